/*
 * A Spring service that consumes investigation statistics from Kafka and processes each one on a
 * worker pool. The constructor prepares the deserializer settings and a 10-thread pool. init, run
 * after construction, starts a consumer on the perfmon.statistics.investigation topic with the
 * static callback. For each record, the callback only logs it and submits an IViewFCPortHandler
 * built from the record value, so the handlers run off the consuming thread. Up to ten records can
 * be processed at once, so completion order may differ from arrival order.
 */
package com.obroren.dcm.perfmon.middleware.messaging;

import com.obroren.dcm.framework.kafka.DCMMessageConsumer;
import com.obroren.dcm.framework.kafka.config.ConsumerConfig;
import com.obroren.dcm.framework.kafka.interfaces.ConsumerMessageCallback;
import com.obroren.dcm.perfmon.middleware.handler.IViewFCPortHandler;
import com.obroren.dcm.perfmon.model.PerformanceStatisticsResponse;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * StatsConsumer Microservice Kafka Consumer.
 * 
 *
 */
@Service
public class PerfmonIViewStatsConsumer {

    private static Logger LOGGER = LoggerFactory.getLogger(PerfmonIViewStatsConsumer.class);

    /**
     * At most ten handler tasks run concurrently. Further submissions wait in the pool's unbounded
     * queue.
     */
    private static final Integer THREAD_POOL_SIZE = 10;
    
    /**
     * This pool is static but created in the constructor, and the static callback reads it when
     * messages arrive, so the constructor must run before any message is handled.
     */
    private static ExecutorService executorService = null;
    
    private ConsumerConfig consumerConfig;

    public PerfmonIViewStatsConsumer() {
        consumerConfig = new ConsumerConfig();
        consumerConfig.setConsumerKeyDeserializer("org.apache.kafka.common.serialization.StringDeserializer");
        consumerConfig.setConsumerValueDeserializer("com.obroren.dcm.framework.kafka.deserializer.JavaObjectDeserializer");
        consumerConfig.setConsumerValueDeserializerClass("com.obroren.dcm.perfmon.model.PerformanceStatisticsResponse");
        // The schema registry is turned off, so values are decoded by the Java object deserializer
        // into PerformanceStatisticsResponse.
        consumerConfig.useAvroSchmemaRegistryForMessage(false);
        executorService = Executors.newFixedThreadPool(THREAD_POOL_SIZE);
    }
    
   private static ConsumerMessageCallback<String, PerformanceStatisticsResponse> callback = new ConsumerMessageCallback<String, PerformanceStatisticsResponse>() {

        @Override
        public void onMessage(ConsumerRecords<String, PerformanceStatisticsResponse> message) {
            // Each record in the batch is logged and becomes one separate task on the pool.
            message.forEach(msg -> {
                LOGGER.info("Received a Response for Perfmon IView statistics. Key: {} Value: {} ", msg.key(),
                        msg.value());
                executorService.submit(new IViewFCPortHandler(msg.value()));
            });
        }

        @Override
        public String setConsumerClientId() {
            return "PerfmonIViewStatsConsumer";
        }
        
    };

    /**
     * Initialize perfmon stats message consumer 
     */
    @PostConstruct
    public void init() {
        // Any failure while creating or starting the consumer is caught and logged. Bean
        // initialization still completes, but no statistics are consumed.
        try {
            DCMMessageConsumer<String, PerformanceStatisticsResponse> consumer = new DCMMessageConsumer<>(callback,
                    consumerConfig.getConsumerConfig(), Arrays.asList("perfmon.statistics.investigation"));
            consumer.receive();
            LOGGER.info("PerfmonStatisticsConsumer ready to receive stats from {}", "perfmon.statistics.investigation");
        } catch (Exception ex) {
            LOGGER.error("Failed to initialize DCMKafkaMessageConsumer for topic: {} Exception:",
                    "perfmon.statistics.investigation", ex);
        }
    }
    
    @PreDestroy
    public void cleanUp() {
    }

}
