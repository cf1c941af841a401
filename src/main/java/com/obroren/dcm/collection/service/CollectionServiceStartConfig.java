package com.obroren.dcm.collection.service;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.DependsOn;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;

/**
 * Starts the collection framework on the thread pools (the bean concurrencyService), once the
 * context is refreshed and the Ignite client node, which holds its tables, has joined.
 */
@Configuration
public class CollectionServiceStartConfig {

    @Bean(initMethod = "start", destroyMethod = "stop")
    @Lazy
    @DependsOn("concurrencyService")
    public CollectionService collectionService() {
        return new CollectionService();
    }

    @EventListener
    public void handleContextRefresh(ContextRefreshedEvent event) {
        // The bean is lazy, so this lookup is what creates it and runs start. Later refresh events
        // get the same singleton and do not start it again.
        event.getApplicationContext().getBean(CollectionService.class);
    }
}
