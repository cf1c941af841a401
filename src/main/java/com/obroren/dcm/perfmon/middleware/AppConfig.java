/*
 * Registers a dedicated thread pool with Spring as the scheduler for this context's scheduled
 * tasks. configureTasks builds the scheduler through the createTaskScheduler bean method, which
 * sizes the pool from THREAD_POOL_SIZE, names its threads and starts it before returning. The
 * bean's shutdown method runs when the context closes, stopping the pool's threads.
 */
package com.obroren.dcm.perfmon.middleware;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.aspectj.EnableSpringConfigured;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.SchedulingConfigurer;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;
import org.springframework.scheduling.config.ScheduledTaskRegistrar;

@Configuration("perfmonAppConfig")
@EnableSpringConfigured
@EnableScheduling
class AppConfig implements SchedulingConfigurer {

	private static final Logger LOGGER = LoggerFactory.getLogger(AppConfig.class);

	private int THREAD_POOL_SIZE = 50;

	/**
	 * Called by Spring while scheduling is set up, so the log line records the size the pool was
	 * actually given.
	 */
	@Override
	public final void configureTasks(ScheduledTaskRegistrar scheduledTaskRegistrar) {
		scheduledTaskRegistrar.setTaskScheduler(createTaskScheduler());
		LOGGER.info("Created perfmon midleware scheduler thread pool of size {}.", THREAD_POOL_SIZE);
	}

	/**
	 * initialize() is called here so the pool is ready as soon as the registrar receives it,
	 * without waiting for bean initialisation callbacks.
	 */
	@Bean(name = "perfmonTaskScheduler", destroyMethod = "shutdown")
	ThreadPoolTaskScheduler createTaskScheduler() {
		ThreadPoolTaskScheduler threadPoolTaskScheduler = new ThreadPoolTaskScheduler();
		threadPoolTaskScheduler.setPoolSize(THREAD_POOL_SIZE);
		threadPoolTaskScheduler.setThreadNamePrefix("perfmon-middleware-scheduler");
		threadPoolTaskScheduler.initialize();
		return threadPoolTaskScheduler;
	}
}
