package com.obroren.dcm.configuration;

import org.apache.ignite.springdata.repository.config.EnableIgniteRepositories;
import org.apache.ignite.transactions.TransactionConcurrency;
import org.apache.ignite.transactions.spring.SpringTransactionManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.DependsOn;
import org.springframework.context.annotation.ImportResource;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Primary;
import org.springframework.context.annotation.PropertySource;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;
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
    public PlatformTransactionManager transactionManager()
    {
        // Subclassed so that setup of the Ignite-backed manager is delayed from bean creation
        // until the context has been refreshed.
        SpringTransactionManager springTransactionManager = new SpringTransactionManager()
        {
            // Left empty so Spring's init callback does nothing; the real setup runs in
            // handleContextRefresh.
            @Override
            public void afterPropertiesSet() throws Exception
            {
                // prevent automatic call
            }

            // By the time the context is refreshed, the Ignite instance this manager depends on is
            // fully started.
            @EventListener
            public void handleContextRefresh(ContextRefreshedEvent event) throws Exception
            {
                LOGGER.info("Setting up tx support..");
                super.afterPropertiesSet();
            }
        };
        // Pessimistic concurrency, which matches the transactions begun directly in
        // IgniteTransactionUtil.
        springTransactionManager.setTransactionConcurrency(TransactionConcurrency.PESSIMISTIC);
        return springTransactionManager;
    }
}
