package com.obroren.dcm.framework.jobexecutor;

import com.obroren.dcm.framework.concurrent.service.ConcurrencyService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.DependsOn;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;

/**
 * Starts the thread pools (ConcurrencyService) and then the job executor on them. The pools read
 * their overrides from the system properties through MapperConfig, so both start once the context
 * is refreshed and the Ignite client node has joined.
 */
@Configuration
public class JobExecutorStartConfig {

    @Bean
    @Lazy
    public ConcurrencyService concurrencyService() {
        return new ConcurrencyService();
    }

    @Bean(initMethod = "start", destroyMethod = "stop")
    @Lazy
    @DependsOn("concurrencyService")
    public JobExecutorService jobExecutorService() {
        return new JobExecutorService();
    }

    @EventListener
    public void handleContextRefresh(ContextRefreshedEvent event) {
        // Fetching the lazy bean is what creates it and runs start, after refresh; without this
        // call it is never built. Later refresh events get the same singleton back.
        event.getApplicationContext().getBean(JobExecutorService.class);
    }
}
