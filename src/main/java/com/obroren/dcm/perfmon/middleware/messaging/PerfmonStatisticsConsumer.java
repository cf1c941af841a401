/*
 * Receives performance statistics responses from the "perfmon.statistics" Kafka topic and
 * processes them on a fixed pool of worker threads. A static callback checks each record and puts
 * non-null values on a static bounded queue. Workers take responses from that queue and pass each
 * to DataProcessor.doProcess. Call initialize once: it builds the consumer config, starts the
 * workers and then registers the callback. cleanup stops the pool, waits up to five seconds,
 * discards queued responses and interrupts any workers left.
 */
package com.obroren.dcm.perfmon.middleware.messaging;

import com.obroren.dcm.framework.kafka.DCMMessageConsumer;
import com.obroren.dcm.framework.kafka.config.ConsumerConfig;
import com.obroren.dcm.framework.kafka.interfaces.ConsumerMessageCallback;
import com.obroren.dcm.perfmon.middleware.handler.DataProcessor;
import com.obroren.dcm.perfmon.model.PerformanceStatisticsResponse;

import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PerfmonStatisticsConsumer {
    private static Logger LOGGER = LoggerFactory.getLogger(PerfmonStatisticsConsumer.class);

    private static final int DEFAULT_QUEUE_SIZE = 200;
    private static final int DEFAULT_THREAD_COUNT = 5;

    /**
     * The queue is the only link between the static callback and the workers. Its capacity of 200
     * makes put block when it is full, so the delivering thread waits for workers to catch up
     * instead of dropping responses.
     */
    private static BlockingQueue<PerformanceStatisticsResponse> perfmonRawStatsQueue = new LinkedBlockingQueue<>(DEFAULT_QUEUE_SIZE);

    private final ExecutorService executor;
    private DataProcessor dataProcessor;

    private int threadCount = DEFAULT_THREAD_COUNT;

    private ConsumerConfig consumerConfig;

    /**
     * The callback is static, so it cannot reach the instance's fields; it hands responses on only
     * through the static queue.
     */
    private static ConsumerMessageCallback<String, PerformanceStatisticsResponse> callback = new ConsumerMessageCallback<String, PerformanceStatisticsResponse>() {

        private void addMessage(PerformanceStatisticsResponse statsResponse) {
            try {
                perfmonRawStatsQueue.put(statsResponse);
            } catch (InterruptedException e) {
                // The interrupt flag is restored so the calling thread still sees the interrupt;
                // this response is not queued.
                Thread.currentThread().interrupt();
                LOGGER.error("Interrupted queuing the PerformanceStatisticsResponse {}", statsResponse, e);
            }
        }

        @Override
        public void onMessage(ConsumerRecords<String, PerformanceStatisticsResponse> messageList) {
            // A null batch is logged and ignored without touching the queue.
            if (messageList == null) {
                LOGGER.error("Null message received.....");
                return;
            }

            Iterator<ConsumerRecord<String, PerformanceStatisticsResponse>> iterator = messageList.iterator();
            while (iterator.hasNext()) {
                ConsumerRecord<String, PerformanceStatisticsResponse> record = iterator.next();
                PerformanceStatisticsResponse statsResponse;
                try {
                    String key = record.key();
                    LOGGER.debug("Received the Kafka Message. Key is : {}", key);
                    statsResponse = record.value();
                    // A record whose value is null is logged and skipped; nothing is queued for
                    // it.
                    if (statsResponse != null) {
                        LOGGER.debug("Received the PerformanceStatisticsResponse...");
                        addMessage(statsResponse);
                    } else {
                        LOGGER.error("Null PerformanceStatisticsResponse received.....");
                    }
                } catch (Exception ex) {
                    LOGGER.error("Error consuming the PerformanceStatisticsResponse {}", record.value(), ex);
                }
            }
        }

        @Override
        public String setConsumerClientId() {
            return "PM-Middleware-StatsConsumer";
        }
    };

    public PerfmonStatisticsConsumer(DataProcessor dataProcessor) {
        // Field initializers run before the constructor body, so threadCount is already 5 here and
        // the pool has five threads.
        this.executor = Executors.newFixedThreadPool(threadCount);
        this.dataProcessor = dataProcessor;
    }

    /**
     * Workers start before the consumer registers, so the queue is drained from the first
     * delivered message. setupConsumerConfig must come first because consume reads consumerConfig.
     */
    public void initialize() {
        setupConsumerConfig();
        setupDateProcessors();
        consume();
    }

    private void setupConsumerConfig() {
        this.consumerConfig = new ConsumerConfig();
        this.consumerConfig.setConsumerKeyDeserializer("org.apache.kafka.common.serialization.StringDeserializer");
        // Values are deserialized as Java objects of the class named on the next line, with no
        // schema registry.
        this.consumerConfig.setConsumerValueDeserializer("com.obroren.dcm.framework.kafka.deserializer.JavaObjectDeserializer");
        this.consumerConfig.setConsumerValueDeserializerClass("com.obroren.dcm.perfmon.model.PerformanceStatisticsResponse");
        this.consumerConfig.useAvroSchmemaRegistryForMessage(false);
    }

    // Each worker takes responses off the shared queue and hands them to the data processor.
    private void setupDateProcessors() {
        // One long-running task is submitted per pool thread, so all threadCount threads block on
        // the same queue.
        for (int i = 0; i < threadCount; i++) {
            this.executor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        PerformanceStatisticsResponse perfmonStatsResponse = null;
                        // take blocks until a response is available, so the loop runs until the
                        // thread is interrupted, as shutdownNow in cleanup does.
                        while ((perfmonStatsResponse = perfmonRawStatsQueue.take()) != null) {
                            dataProcessor.doProcess(perfmonStatsResponse);
                            LOGGER.debug("Processed the perfmonStatsResponse");
                        }
                    } catch (InterruptedException e) {
                        // Interruption is the normal way a worker ends, so it is logged only at
                        // trace level.
                        LOGGER.trace("Interrupted processing PerformanceStatisticsResponses : {}", e
                                .getLocalizedMessage());
                    }
                }
            });
        }
    }

    private void consume() {
        try {
            DCMMessageConsumer<String, PerformanceStatisticsResponse> consumer = new DCMMessageConsumer<String, PerformanceStatisticsResponse>(
                    callback, this.consumerConfig.getConsumerConfig(),
                    Arrays.asList(new String[]{"perfmon.statistics"}));
            consumer.receive();
            LOGGER.info("PerfmonStatisticsConsumer ready to receive stats from {}",
                    "perfmon.statistics");
        } catch (Exception ex) {
            LOGGER.error("Failed to initialize DCMKafkaMessageConsumer for topic: {} Exception:",
                    "perfmon.statistics", ex);
            ex.printStackTrace();
        }
    }

    public final void cleanup() {
        try {
            // shutdown only refuses new tasks; awaitTermination then waits at most five seconds,
            // and any responses still queued are cleared.
            executor.shutdown();
            executor.awaitTermination(5, TimeUnit.SECONDS);
            perfmonRawStatsQueue.clear();
        } catch (Exception e) {
            LOGGER.warn("Exception on cleanup : {}", e.getLocalizedMessage());
        } finally {
            if (!executor.isTerminated()) {
                LOGGER.debug("Cancelling the unfinished jobs..");
            }
            // shutdownNow interrupts the worker threads, which ends their take loops through
            // InterruptedException.
            executor.shutdownNow();
        }
    }
}
