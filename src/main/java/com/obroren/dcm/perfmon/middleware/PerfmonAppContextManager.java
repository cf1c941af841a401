/*
 * Keeps a static reference to the Spring context so that objects created with new, outside the
 * container, can look up beans. Spring fills the field when it creates this component; until then
 * getAppContext returns null.
 */
package com.obroren.dcm.perfmon.middleware;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class PerfmonAppContextManager implements ApplicationContextAware {

    /**
     * Static so it can be read without a bean reference; each new context that creates this
     * component overwrites it.
     */
    private static ApplicationContext perfmonAppContext;

    @Override
    public void setApplicationContext(ApplicationContext appContext) {
        perfmonAppContext = appContext;
    }

    /**
     * Get Spring context
     *
     * @return ApplicationContext
     */
    public static ApplicationContext getAppContext() {
        return perfmonAppContext;
    }
}
