package com.obroren.dcm.fcs.jms;

import com.obroren.dcm.fas.jms.FASMessageDispatcher;
import com.obroren.dcm.framework.kafka.exception.runtime.DCMMessageException;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.event.ContextClosedEvent;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;

/**
 * The registration bridge of the discovery service: switch and fabric changes arriving on the FCS
 * and FAS topics are handed to FCSRegistrationListener and FASRegistrationListener, which publish
 * them as REGISTER/UNREGISTER messages on the registration topic. Started once the context (and
 * so the Ignite caches the listeners read) is up.
 */
@Configuration
public class RegistrationBridgeConfig {

    private static final Logger LOG = LoggerFactory.getLogger(RegistrationBridgeConfig.class);

    /**
     * Each topic's dispatcher gets its own consumer id.
     */
    static final String FCS_CONSUMER_ID = "FCS_REG";
    static final String FAS_CONSUMER_ID = "FAS_REG";

    private FCSJmsDispatcher fcsDispatcher;
    private FASMessageDispatcher fasDispatcher;

    /**
     * Start and stop share the instance lock, so a close event cannot run between the creation of
     * the two dispatchers. A second refresh event, such as one from a child context, finds
     * fcsDispatcher already set and starts nothing.
     */
    @EventListener(ContextRefreshedEvent.class)
    public synchronized void startRegistrationBridge() throws DCMMessageException {
        if (fcsDispatcher == null) {
            fcsDispatcher = new FCSJmsDispatcher(FCS_CONSUMER_ID);
            fcsDispatcher.addFCSJmsListener(new FCSRegistrationListener());
            fasDispatcher = new FASMessageDispatcher(FAS_CONSUMER_ID);
            fasDispatcher.addFASMessageListener(new FASRegistrationListener());
            LOG.info("Registration listeners of the FCS and FAS topics started");
        }
    }

    @EventListener(ContextClosedEvent.class)
    public synchronized void stopRegistrationBridge() throws DCMMessageException {
        // fcsDispatcher serves as the started flag. Clearing both fields below lets a later
        // refresh start new dispatchers.
        if (fcsDispatcher != null) {
            fcsDispatcher.stop();
            fasDispatcher.stop();
            fcsDispatcher = null;
            fasDispatcher = null;
        }
    }
}
