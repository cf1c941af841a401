/*
 * Keeps the Spring ApplicationContext in a static field so that static code, such as
 * AssetsUpdateUtil's switch lookup, can fetch beans.
 */
package com.obroren.dcm.fcs.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class DiscoveryContextManager implements ApplicationContextAware{

    private static ApplicationContext discoveryContext;
	
	public void setApplicationContext(ApplicationContext appContext) {
	    discoveryContext = appContext;
	}
	    
	/**
	 * Returns null until Spring has created this component and called setApplicationContext.
	 */
	public static ApplicationContext getAppContext() {
        return discoveryContext;
    }
	
}
