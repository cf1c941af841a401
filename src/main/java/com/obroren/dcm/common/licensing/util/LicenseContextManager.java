package com.obroren.dcm.common.licensing.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Returns the application context which is used as holder.
 */
@Component
public class LicenseContextManager implements ApplicationContextAware  {
    
    /**
     * Static so that code not managed by Spring can reach the context; it stays null until Spring
     * creates this bean.
     */
    private static ApplicationContext licenseContext;

    /**
     * Set application context.
     * 
     * @param appContext
     *            application context
     */
    @Override
    public void setApplicationContext(ApplicationContext appContext) {
        // Spring calls this once the bean is created; every instance writes the same static field.
        licenseContext = appContext;
    }

    /**
     * returns application context.
     * 
     * @return application context
     */
    public static ApplicationContext getAppContext() {
        // Returns null when called before the Spring context has created this bean.
        return licenseContext; 
    }
   
}
