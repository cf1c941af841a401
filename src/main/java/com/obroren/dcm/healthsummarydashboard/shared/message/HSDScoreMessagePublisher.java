/*
 * Publishes health-summary score messages to one Kafka topic through a single producer created on
 * first use and shared by the whole process. getInstance builds the instance under a class lock.
 * Its constructor runs init, which sets a String key serializer and a Java-object value
 * serializer. send keys each message by its entity type's text, and because send is synchronized,
 * concurrent callers publish one at a time through the shared producer.
 */
package com.obroren.dcm.healthsummarydashboard.shared.message;

import com.obroren.dcm.framework.kafka.DCMMessageProducer;
import com.obroren.dcm.framework.kafka.config.ProducerConfig;
import com.obroren.dcm.framework.kafka.exception.runtime.DCMMessageException;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class HSDScoreMessagePublisher {

    private static HSDScoreMessagePublisher instance;

    private DCMMessageProducer<String, HSDScoreMessage> dcmMessageProducer = null;

    private static final Logger LOG = LoggerFactory.getLogger(HSDScoreMessagePublisher.class.getName());

    /**
     * Instances come only from getInstance; if init throws, the exception leaves getInstance,
     * instance stays null, and the next call tries again.
     */
    private HSDScoreMessagePublisher() throws DCMMessageException {
        init();
    }

    public static HSDScoreMessagePublisher getInstance() throws DCMMessageException  {

        if(instance == null) {
            synchronized (HSDScoreMessagePublisher.class) {
                if(instance == null) {
                    instance = new HSDScoreMessagePublisher();
                }
            }
        }
        return instance;
    }

    private void init() throws DCMMessageException {
        LOG.debug("Initializing the HSDScoreMessagePublisher");
        List<String> topics = new ArrayList<String>();
        topics.add("topic_dcm_HSD_SCORE_DETAILS");

        ProducerConfig produceConfig = new ProducerConfig();
        produceConfig.setProducerKeySerializer("org.apache.kafka.common.serialization.StringSerializer");
        produceConfig.setProducerValueSerializer("com.obroren.dcm.framework.kafka.serializer.JavaObjectSerializer");

        dcmMessageProducer = new DCMMessageProducer<String, HSDScoreMessage>(produceConfig, topics);
        LOG.debug("HSDScoreMessagePublisher is initialized:\n" + produceConfig.getProducerConfig());
    }

    public synchronized void send(HSDScoreMessage message) throws DCMMessageException {

        try {
            LOG.debug("** Sending HSD score details for Entity: " + message.getEntityType());
            // The key is the entity type's toString, so all messages of one entity type share a
            // key; a null entity type throws a NullPointerException here, which the catch below
            // does not handle.
            dcmMessageProducer.sendMessage(message.getEntityType().toString(), message);
            if (LOG.isTraceEnabled())
                LOG.trace("Produced: " + message.toString());
            LOG.debug("Successfully published HSD score details for Entity: " + message.getEntityType().toString());
        } catch (InterruptedException | ExecutionException e) {
            LOG.error("Failed to Publish message on topic topic_dcm_HSD_SCORE_DETAILS. Entity : " + e.getMessage());
        }
    }

    public void stop() throws DCMMessageException {

        dcmMessageProducer = null;
    }
}
