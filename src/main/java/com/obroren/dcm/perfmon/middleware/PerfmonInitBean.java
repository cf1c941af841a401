/*
 * Wires the performance-monitoring registration flow once the Spring context has been refreshed.
 * On each refresh it creates a registration listener, attaches it to a newly created registration
 * dispatcher under a fixed id, and then has the bind/unbind handler singleton load its state.
 * Nothing is done at property-set time.
 */
package com.obroren.dcm.perfmon.middleware;

import com.obroren.dcm.fcs.jms.RegistrationDispatcher;
import com.obroren.dcm.perfmon.middleware.core.BindUnBindHandler;
import com.obroren.dcm.perfmon.middleware.listener.PerfmonRegistrationListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

@Component
public class PerfmonInitBean implements InitializingBean {

	private static final Logger LOGGER = LoggerFactory.getLogger(PerfmonInitBean.class);

	@Override
	public void afterPropertiesSet() throws Exception {
	}

	/**
	 * Runs on every ContextRefreshedEvent, so a context refreshed more than once gets another
	 * dispatcher, another listener and another load call; the listener is attached before load()
	 * runs.
	 */
	@EventListener
	public void handleContextRefresh(ContextRefreshedEvent event) {						
		PerfmonRegistrationListener listener = new PerfmonRegistrationListener();

		final String FCS_REGISTRATION_DISPATCHER_ID = "pmFCSRegistrationDispatcher";
		LOGGER.info("Initializing  RegistrationDispatcher: {}", FCS_REGISTRATION_DISPATCHER_ID);
		RegistrationDispatcher registrationDispatcher = new RegistrationDispatcher(FCS_REGISTRATION_DISPATCHER_ID);
		registrationDispatcher.addFCSJmsListener(listener);
		LOGGER.info("PerfmonRegistrationListener added to RegistrationDispatcher");		
		BindUnBindHandler.getInstance().load();
	}
}
