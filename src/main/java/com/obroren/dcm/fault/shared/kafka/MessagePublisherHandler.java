/*
 * Wraps a DCMMessageProducer for one topic with string keys. The constructor sets JSON value
 * serialization only when isJson is true. sendMessage forwards each keyed value and logs it at
 * debug level.
 */
package com.obroren.dcm.fault.shared.kafka;

import com.obroren.dcm.framework.kafka.DCMMessageProducer;
import com.obroren.dcm.framework.kafka.config.ProducerConfig;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.Arrays;
import java.util.concurrent.ExecutionException;

import org.apache.kafka.common.serialization.StringSerializer;
import org.apache.kafka.connect.json.JsonSerializer;

public class MessagePublisherHandler<T> {

	private static final Logger LOGGER = LoggerFactory.getLogger(MessagePublisherHandler.class);
	private DCMMessageProducer<String, T> dcmMessageProducer;
	/**
	 * This field is class-wide: each new handler replaces it with its own config before building
	 * its producer.
	 */
	private static ProducerConfig producerConfig;

	public MessagePublisherHandler(boolean isJson, String topicName) {

		producerConfig = new ProducerConfig();
		producerConfig.setProducerKeySerializer(StringSerializer.class.getName());
		if (isJson) {
			// When isJson is false, no value serializer is set here.
			producerConfig.setProducerValueSerializer(JsonSerializer.class.getName());
		}
		dcmMessageProducer = new DCMMessageProducer<String, T>(producerConfig, Arrays.asList(topicName));
	}

	public void sendMessage(String key, T t) throws InterruptedException, ExecutionException {
		dcmMessageProducer.sendMessage(key, t);
		LOGGER.debug("Sent the message to Kafka successfully: {0}", t.toString());
	}
}
