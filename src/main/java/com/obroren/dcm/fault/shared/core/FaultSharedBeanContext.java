package com.obroren.dcm.fault.shared.core;

import com.obroren.dcm.fault.shared.messaging.ProcessedEventConsumer;
import com.obroren.dcm.fault.shared.messaging.RawEventConsumer;
import com.obroren.dcm.fault.shared.rest.FaultBackendRestClient;
import com.obroren.dcm.fault.shared.rest.FaultBackendRestClientImpl;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Lazy;
import org.springframework.web.client.RestTemplate;

/**
 * The Class FaultSharedBeanContext.
 * 
 */
@Lazy
@Configuration
public class FaultSharedBeanContext {

    /**
     * Processed event consumer.
     * 
     * @param consumerId
     *            the consumer id
     * @param threadCount
     *            the thread count
     * @return the processed event consumer
     */
    @Bean
    public ProcessedEventConsumer processedEventConsumer(String consumerId, int threadCount) {
        // Spring supplies the bean method arguments. The returned object comes from
        // ProcessedEventConsumer.getInstance.
        return ProcessedEventConsumer.getInstance(consumerId, threadCount);
    }

    /**
     * Raw event consumer.
     * 
     * @param consumerId
     *            the consumer id
     * @param threadCount
     *            the thread count
     * @return the raw event consumer
     */
    @Bean
    public RawEventConsumer rawEventConsumer(String consumerId, int threadCount) {
        // Spring supplies the bean method arguments. The returned object comes from
        // RawEventConsumer.getInstance.
        return RawEventConsumer.getInstance(consumerId, threadCount);
    }

    /**
     * The fault backend client that the dashboard summary providers look up (ContextProvider.getBean), on the plain
     * RestTemplate (restTemplatePure).
     */
    @Bean
    public FaultBackendRestClient faultBackendRestClient(
            @Qualifier("restTemplatePure") RestTemplate restTemplate) {
        return new FaultBackendRestClientImpl(restTemplate);
    }
}
