/*
 * Sets up the standalone Ignite client's Spring context: it scans the application package for
 * components and Ignite repositories, loads the client XML configuration and properties file, and
 * turns on scheduling and annotation-driven transactions. Its one bean is the primary transaction
 * manager, created lazily and only after the bean named igniteInstance.
 */
package com.obroren.dcm.configuration;

import org.apache.ignite.IgniteState;
import org.apache.ignite.Ignition;
import org.apache.ignite.springdata.repository.config.EnableIgniteRepositories;
import org.apache.ignite.transactions.TransactionConcurrency;
import org.apache.ignite.transactions.spring.SpringTransactionManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.DependsOn;
import org.springframework.context.annotation.ImportResource;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Primary;
import org.springframework.context.annotation.PropertySource;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * This is base level standalone client configuration.
 */

@Configuration
@EnableScheduling
@ComponentScan(value = "com.obroren.dcm")
@EnableIgniteRepositories(basePackages = "com.obroren.dcm")
@ImportResource(value = { "classpath:ignite-client-conf.xml" })
@PropertySource(value = { "classpath:ignite-client.properties" })
@EnableTransactionManagement
public class IgniteClientConfig
{
    private static final Logger LOGGER = LoggerFactory.getLogger(IgniteClientConfig.class);

    @Bean
    @DependsOn("igniteInstance")
    @Primary
    @Lazy
    public PlatformTransactionManager transactionManager(ApplicationContext applicationContext)
    {
        // Ignite 2.8 sets the manager up itself on the context refresh, once the Ignite instance it
        // depends on is fully started. Created lazily after that refresh, it is set up here.
        SpringTransactionManager springTransactionManager = new SpringTransactionManager();
        // Ignition.state() without a name reports the default instance; the manager is wired up
        // here only when that instance is already running.
        if (Ignition.state() == IgniteState.STARTED)
        {
            LOGGER.info("Setting up tx support..");
            // Hands the manager a refresh event for this context so it runs the set-up it would
            // normally do on the real refresh.
            springTransactionManager.onApplicationEvent(new ContextRefreshedEvent(applicationContext));
        }
        // Pessimistic concurrency, the same as IgniteTransactionUtil uses for the transactions it
        // starts directly.
        springTransactionManager.setTransactionConcurrency(TransactionConcurrency.PESSIMISTIC);
        return springTransactionManager;
    }
}
