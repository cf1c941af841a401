/*
 * Lazily creates one process-wide publisher whose constructor builds a producer bound to the
 * license topic, with string keys. publishMessage wraps a serializable body and an Action in a
 * LicenseJmsMessage and sends it keyed by the action's name, so every message for one action
 * shares a key. Send failures are caught and logged only at debug level; the caller sees no error.
 */
package com.obroren.dcm.shared.licensing.jms;

import com.obroren.dcm.framework.kafka.DCMMessageProducer;
import com.obroren.dcm.framework.kafka.config.ProducerConfig;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LicenseJmsPublisher {

	private static Logger LOGGER = LoggerFactory.getLogger(LicenseJmsPublisher.class.getName());
	private static LicenseJmsPublisher instance = null;
	private DCMMessageProducer<String, LicenseJmsMessage> dcmMessageProducer = null;


	/**
	 * Synchronized so concurrent first calls create only one instance and one producer.
	 */
	public static synchronized LicenseJmsPublisher getInstance() {

		if (instance == null) {
			instance = new LicenseJmsPublisher();
		}

		return instance;
	}

	private LicenseJmsPublisher() {
		init();
	}

	private void init() {
		List<String> topics = new ArrayList<>();
		topics.add(LicenseJmsConstants.LICENSE_TOPIC);
		ProducerConfig config = new ProducerConfig();
		config.setProducerKeySerializer("org.apache.kafka.common.serialization.StringSerializer");
		dcmMessageProducer = new DCMMessageProducer<>(config, topics);
	}

	public void publishMessage(Serializable msgBody, LicenseJmsConstants.Action action) {

		try {
			LicenseJmsMessage message = new LicenseJmsMessage();
			message.setObject(msgBody);
			message.setAction(action);

			// One lock on the instance hands messages to the shared producer one at a time.
			synchronized (this) {
				dcmMessageProducer.sendMessage(message.getAction().toString(),message);
			}
			LOGGER.debug("Liense JMS published", new Object[0]);
		} catch (Exception e) {
			LOGGER.debug("Error occured while sending message to kafka. {0}", e, new Object[0]);
		}
	}

	public void stop() {
	}
}
