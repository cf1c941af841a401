/*
 * Turns on Spring scheduling and @Configurable support, and runs scheduled tasks on a thread pool
 * whose size comes from the topology-scheduled-task-pool-size property. configureTasks hands the
 * registrar the pool that createTaskScheduler builds, then logs the size.
 */
package com.obroren.dcm;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.aspectj.EnableSpringConfigured;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.SchedulingConfigurer;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;
import org.springframework.scheduling.config.ScheduledTaskRegistrar;

/**
 * Contains the general configuration for the application.
 */
@Configuration
@EnableSpringConfigured
@EnableScheduling
@SuppressWarnings("synthetic-access")
class AppConfig implements SchedulingConfigurer {

    private static final Logger LOGGER = LoggerFactory.getLogger(AppConfig.class);

    /**
     * Injected from the property named above, so startup fails if the property is missing or is
     * not an int.
     */
    @Value("${topology-scheduled-task-pool-size}")
    private int POOL_SIZE;

    @Override
    public final void configureTasks(final ScheduledTaskRegistrar scheduledTaskRegistrar) {
        // Gives the registrar this pool, so scheduled methods run on its threads instead of
        // Spring's default single-thread scheduler.
        scheduledTaskRegistrar.setTaskScheduler(createTaskScheduler());
        LOGGER.info("Created topology scheduled task thread pool of size {}.", POOL_SIZE);
    }

    /**
     * destroyMethod shutdown stops the pool's threads when the context closes.
     */
    @Bean(name = "threadPoolTaskScheduler", destroyMethod = "shutdown")
    ThreadPoolTaskScheduler createTaskScheduler() {
        final ThreadPoolTaskScheduler threadPoolTaskScheduler = new ThreadPoolTaskScheduler();
        threadPoolTaskScheduler.setPoolSize(POOL_SIZE);
        threadPoolTaskScheduler.setThreadNamePrefix("topology-scheduled-task-pool-");
        // initialize() builds the executor from the settings above, so the pool size and name
        // prefix must be set before this call.
        threadPoolTaskScheduler.initialize();
        return threadPoolTaskScheduler;
    }

}
