/*
 * Publishes AuthenticationMessage objects to the authentication topic through one process-wide
 * producer that is created lazily. The first getInstance call builds the instance, and its
 * constructor runs init to configure a producer for that single topic with a string key
 * serializer. send then keys each message by its action name. Send failures are logged and
 * swallowed, so callers never see an exception.
 */
package com.obroren.dcm.authentication.shared.jms;

import com.obroren.dcm.framework.kafka.DCMMessageProducer;
import com.obroren.dcm.framework.kafka.config.ProducerConfig;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationJmsPublisher {

	private static AuthenticationJmsPublisher instance;

	private DCMMessageProducer<String, AuthenticationMessage> dcmMessageProducer = null;
	private Logger logger = LoggerFactory.getLogger(AuthenticationJmsPublisher.class.getName());

	private AuthenticationJmsPublisher() {
		init();
	}

	/**
	 * Synchronized so that concurrent first calls still create only one instance and one producer.
	 */
	public static synchronized AuthenticationJmsPublisher getInstance() {
		if (instance == null) {
			instance = new AuthenticationJmsPublisher();
		}
		return instance;
	}

	private void init() {
		List<String> topics = new ArrayList<>();
		topics.add(MessageConstants.TOPIC_AUTHENTICATION);
		ProducerConfig config = new ProducerConfig();
		config.setProducerKeySerializer("org.apache.kafka.common.serialization.StringSerializer");
		dcmMessageProducer = new DCMMessageProducer<String, AuthenticationMessage>(config, topics);
	}

	public synchronized void send(AuthenticationMessage message) {
		try {
			// The key is the enum constant name, for example "CREATED". A message with a null
			// action throws a NullPointerException here, and it is caught and logged like any send
			// failure.
			dcmMessageProducer.sendMessage(message.getAction().toString(), message);
		} catch (Exception e) {
			logger.error("Failed to Publish message on topic " + MessageConstants.TOPIC_AUTHENTICATION + ". {0}", new Object[]{e.getMessage()});
			e.printStackTrace();
		}
	}

	public void close() {

	}
}
