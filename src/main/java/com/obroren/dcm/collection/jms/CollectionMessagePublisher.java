package com.obroren.dcm.collection.jms;

import com.obroren.dcm.framework.kafka.DCMMessageProducer;
import com.obroren.dcm.framework.kafka.config.ProducerConfig;
import com.obroren.dcm.framework.kafka.exception.runtime.DCMMessageException;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * <code>CollectionMessagePublisher</code> class provides methods to send collection messages. It is internally used by
 * other collection classes to publish collection messages.
 * 
 */
public class CollectionMessagePublisher {

    /**
     * Package-private and shared across all instances.
     */
    static Logger log = LoggerFactory.getLogger((CollectionMessagePublisher.class).getName());

    private static CollectionMessagePublisher instance = null;
    private DCMMessageProducer<String, CollectionMessage> dcmMessageProducer = null;

    /**
     * Lazy singleton. The first call builds the producer and may throw. On failure instance stays
     * null, so the next call retries.
     */
    public static synchronized CollectionMessagePublisher getInstance() throws DCMMessageException {
        if (instance == null) {
            instance = new CollectionMessagePublisher();
        }
        return instance;
    }

    private CollectionMessagePublisher() throws DCMMessageException {
        init();
    }

    private void init() throws DCMMessageException {

        List<String> topics = new ArrayList<>();
        topics.add(CollectionJmsConstants.TOPIC_COLLECTION);

        ProducerConfig produceConfig = new ProducerConfig();
        // Keys are strings because publishMessage uses the action name as the key.
        produceConfig.setProducerKeySerializer("org.apache.kafka.common.serialization.StringSerializer");

        dcmMessageProducer = new DCMMessageProducer<String, CollectionMessage>(produceConfig, topics);
    }

    /**
     * Only drops the producer and does not clear the singleton. A later publish then fails, and
     * the failure is logged and rethrown.
     */
    public void stop() throws DCMMessageException {
        dcmMessageProducer = null;
    }

    public synchronized void publishMessages(List<CollectionMessage> messages) throws DCMMessageException {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        // The message size is passed as an extra argument to the log call.
        log.debug("Publishing messages on collection topic. Number of messages: ", messages.size());
        for (CollectionMessage collectionMessage : messages) {
            this.publishMessage(collectionMessage);
        }
    }

    public synchronized void publishMessage(CollectionMessage collectionMessage) throws DCMMessageException {
        try {
            // A null collection action throws NullPointerException inside the try, which is
            // caught, logged and rethrown.
            dcmMessageProducer.sendMessage(collectionMessage.getCollectionAction().toString(), collectionMessage);
        } catch (Exception e) {
            // Every failure is logged and rethrown, so callers learn that the send failed.
            log.error("Failed to Publish messages on collection topic."+e.getMessage());
            throw new DCMMessageException(DCMMessageException.ErrorCode.UNKNOWN, e);
        }
    }

}
