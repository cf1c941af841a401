/*
 * Spring service that, once its dependencies are injected, sets up a PerfmonFCSMessageConsumer
 * with a discovery handler and a fabric data collection handler and starts consuming. It cleans
 * the consumer up when the bean is destroyed.
 */
package com.obroren.dcm.perfmon.middleware.service;

import com.obroren.dcm.perfmon.middleware.collection.PerfmonCollectionHandler;
import com.obroren.dcm.perfmon.middleware.handler.PerfmonDataProcessor;
import com.obroren.dcm.perfmon.middleware.messaging.FabricDataCollectionHandler;
import com.obroren.dcm.perfmon.middleware.messaging.PerfmonDiscoveryMessageHandler;
import com.obroren.dcm.perfmon.middleware.messaging.PerfmonFCSMessageConsumer;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PerformanceManagementService {

    private static final Logger LOGGER = LoggerFactory
            .getLogger(PerformanceManagementService.class);

    @Autowired
    private PerfmonDataProcessor perfmonDataProcessor;
    
    @Autowired
    private PerfmonCollectionHandler perfmonCollectionHandler;
    
    private PerfmonFCSMessageConsumer fcsMessageConsumer;
    
    @PostConstruct
    private final void initialize() {
        // The consumer is built here rather than injected, and both handlers are registered before
        // initializeAndConsumeMessages is called.
        fcsMessageConsumer = new PerfmonFCSMessageConsumer();
        fcsMessageConsumer.addMessageHandler(new PerfmonDiscoveryMessageHandler());
        fcsMessageConsumer.addMessageHandler(new FabricDataCollectionHandler());
        fcsMessageConsumer.initializeAndConsumeMessages();
    }
    
    @PreDestroy
    private final void cleanup() {
    	// Runs at bean destruction and relies on initialize having already set the consumer.
    	fcsMessageConsumer.cleanup();
    }
}
