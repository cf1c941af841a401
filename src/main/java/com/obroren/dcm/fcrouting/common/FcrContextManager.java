/*
 * Holds the Spring application context in a static field once Spring hands it to this component,
 * so code outside Spring beans can reach it; getAppContext returns null before that happens.
 */
package com.obroren.dcm.fcrouting.common;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class FcrContextManager implements ApplicationContextAware {

	private static ApplicationContext fcrContext;

	public void setApplicationContext (ApplicationContext appContext) throws BeansException {

		fcrContext = appContext;
	}

	public static ApplicationContext getAppContext() {

		return fcrContext;
	}

}
