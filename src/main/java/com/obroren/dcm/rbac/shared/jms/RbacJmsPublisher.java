/*
 * Publishes RBAC change messages to a Kafka topic through one lazily created shared instance.
 * getInstance builds it once, and init sets up a producer bound to the RBAC topic with a string
 * key serializer. publishMessage wraps a payload and action into a message and sends it keyed by
 * the action name.
 */
package com.obroren.dcm.rbac.shared.jms;

import com.obroren.dcm.framework.kafka.DCMMessageProducer;
import com.obroren.dcm.framework.kafka.config.ProducerConfig;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Class for publishing messages form RBAC to kafka topic
 */
public class RbacJmsPublisher {
	private static Logger LOGGER = LoggerFactory
			.getLogger(RbacJmsPublisher.class.getName());
	/**
	 * Built on the first getInstance call; that method is synchronized so only one producer is
	 * created.
	 */
	private static RbacJmsPublisher instance = null;
	private DCMMessageProducer<String, RbacJmsMessage> dcmMessageProducer = null;

    public static synchronized RbacJmsPublisher getInstance() {
        if (instance == null) {
            instance = new RbacJmsPublisher();
        }
        return instance;
    }

    private RbacJmsPublisher() {
        init();
    }

    private void init() {

        List<String> topics = new ArrayList<>();
        topics.add(RbacJmsConstants.RBAC_TOPIC);
        ProducerConfig config = new ProducerConfig();
        config.setProducerKeySerializer("org.apache.kafka.common.serialization.StringSerializer");
        dcmMessageProducer = new DCMMessageProducer<String, RbacJmsMessage>(config, topics);
    }

    /**
     * Publish message to the RBAC topic
     * 
     * @param msgBody
     *            - object value
     * @param action
     *            - action like created,deleted,configured,deconfigured
     */
    public void publishMessage(Serializable msgBody, RbacJmsConstants.Action action) {    	 
        try {
            RbacJmsMessage message=new RbacJmsMessage();
            message.setObject(msgBody);
            message.setAction(action);
            // Sends are serialized on this instance so concurrent callers use the producer one at
            // a time.
            synchronized(this) {
                dcmMessageProducer.sendMessage(message.getAction().toString(), message);
            }
                
            LOGGER.debug("RBAC JMS published", new Object[0]); 
        } catch (Exception e) {
            // Send failures are only logged and printed; callers get no exception.
            LOGGER.debug("Error occured while sending message to kafka. {0}", e.getMessage());
            e.printStackTrace();
        }
        
    }

    /**
     * Does nothing; the producer stays open.
     */
    public void stop() {        
    }
}
