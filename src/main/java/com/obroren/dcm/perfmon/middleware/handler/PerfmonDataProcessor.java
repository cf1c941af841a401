/*
 * Receives performance statistics responses from a PerfmonStatisticsConsumer and sends each one to
 * a handler chosen by its request type. Spring calls init after construction, which creates the
 * consumer with this processor as its callback target, and calls cleanup before destruction to
 * stop it. Each message gets a newly created handler, so no handler state carries over from one
 * message to the next. Failures are logged and not passed back to the consumer.
 */
package com.obroren.dcm.perfmon.middleware.handler;

import com.obroren.dcm.perfmon.common.ProtocolType;
import com.obroren.dcm.perfmon.middleware.messaging.PerfmonStatisticsConsumer;
import com.obroren.dcm.perfmon.model.PerfmonStatsCollectionRequest;
import com.obroren.dcm.perfmon.model.PerformanceStatisticsResponse;
import com.obroren.dcm.perfmon.model.PortPerfmonStatsCollectionRequest;
import com.obroren.dcm.perfmon.model.ProductPerfmonStatsCollectionRequest;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * DataProcessor interface implementation to process the received perf mon stats.
 */
@Service
public class PerfmonDataProcessor implements DataProcessor {

    /**
     * Logger for this class
     */
    private static final Logger LOGGER =
            LoggerFactory.getLogger(PerfmonDataProcessor.class.getName());

    /**
     * Task for consuming the stats.
     */
    private PerfmonStatisticsConsumer perfmonStatisticsConsumer;

    /**
     * Inits the task for consuming the stats.
     */
    @PostConstruct
    private final void init() {
        // The consumer is given this instance so it can call doProcess for each response it
        // receives; the field is assigned only here, and cleanup depends on it.
        perfmonStatisticsConsumer = new PerfmonStatisticsConsumer(this);
        perfmonStatisticsConsumer.initialize();

        LOGGER.info("Initialized the PerfmonStatisticsConsumer");
    }

    /**
     * cleanup the Task which was used for consuming stats.
     */
    @PreDestroy
    private final void cleanup() {
        try {
            // If init did not complete, the field is null; the resulting exception is caught below
            // and logged only at debug level, so shutdown continues.
            perfmonStatisticsConsumer.cleanup();
            LOGGER.info("Stopped the PerfmonStatisticsConsumer");
        } catch (Exception e) {
            LOGGER.debug("Exception on cleanup : {0}", e.getLocalizedMessage());
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void doProcess(PerformanceStatisticsResponse statsResponse) {
        try {
            LOGGER.debug("Processing message: {}", statsResponse);
            // Returns null for request types with no matching handler, and such messages are
            // dropped without any log beyond the debug line above.
            DataHandler dataHandler = getDataHandler(statsResponse.getRequest());

            if (dataHandler != null) {
                dataHandler.handleMessage(statsResponse);
            }
        } catch (Exception e) {
            // Catching every exception keeps one bad message, or a handler failure, from reaching
            // the consumer that called doProcess.
            LOGGER.error("Failed to process  message: ", e);
        }
    }

    /**
     * Gets the data handler.
     *
     * @param request the request
     * @return the data handler, or null if the request type is not handled
     */
    private DataHandler getDataHandler(PerfmonStatsCollectionRequest request) {
        DataHandler dataHandler = null;
        // Port requests with protocol FCIP_TUNNEL or FCIP_CIRCUIT go to ExtnTunnelDataHandler, all
        // other port protocols go to PortDataHandler, product requests go to SwitchDataHandler,
        // and anything else yields null.
        if (request instanceof PortPerfmonStatsCollectionRequest) {
            ProtocolType protocolType = ((PortPerfmonStatsCollectionRequest) request).getProtocolType();

            if (protocolType == ProtocolType.FCIP_TUNNEL || protocolType == ProtocolType.FCIP_CIRCUIT) {
                dataHandler = new ExtnTunnelDataHandler();
            } else {
                dataHandler = new PortDataHandler();
            }
        } else if (request instanceof ProductPerfmonStatsCollectionRequest) {
            dataHandler = new SwitchDataHandler();
        }
        return dataHandler;
    }

}
