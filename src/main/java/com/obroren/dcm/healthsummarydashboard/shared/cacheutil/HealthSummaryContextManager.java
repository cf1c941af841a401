/*
 * Keeps the Spring application context in a static field, so that code outside Spring, such as the
 * health summary cache utilities, can fetch beans from it.
 */
package com.obroren.dcm.healthsummarydashboard.shared.cacheutil;

import javax.annotation.PostConstruct;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Service;

@Service
public class HealthSummaryContextManager implements ApplicationContextAware {

    /**
     * This stays null until Spring calls setApplicationContext, so getAppContext returns null
     * before then.
     */
    private static ApplicationContext collectionContext;

    @Override
    public void setApplicationContext(ApplicationContext appContext) {
        collectionContext = appContext;

    }

    public static ApplicationContext getAppContext() {
        return collectionContext;
    }
    @PostConstruct
    public void init() {
        System.out.println("Intialized collection manager");
    }
}
