/*
 * Publishes EventDetails objects as JSON to the dcm_raw_events Kafka topic through a single
 * process-wide producer. getInstance returns one instance, which the nested holder class creates
 * on first use. Its constructor builds the producer config, with string keys and JSON values, and
 * the DCMMessageProducer, and stores both in static fields. sendAppEvent turns each event into a
 * Jackson tree and passes it to that producer with the caller's key.
 */
package com.obroren.dcm.fault.shared.kafka;

import com.obroren.dcm.fault.shared.model.EventDetails;
import com.obroren.dcm.framework.kafka.DCMMessageProducer;
import com.obroren.dcm.framework.kafka.config.ProducerConfig;
import com.obroren.dcm.framework.kafka.exception.runtime.BrokersNotSetException;
import com.obroren.dcm.framework.kafka.exception.runtime.DCMMessageException;
import com.obroren.dcm.framework.kafka.exception.runtime.IncompatibleSerializerOrDeserializerException;
import com.obroren.dcm.framework.kafka.exception.runtime.InvalidSchemaRegistryException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;
import java.util.concurrent.ExecutionException;

import org.apache.kafka.common.serialization.StringSerializer;
import org.apache.kafka.connect.json.JsonSerializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Application Event Producer publishes Application events to the Kafka queue
 */
public class ApplicationEventProducer {
	private static final Logger LOGGER = LoggerFactory.getLogger(ApplicationEventProducer.class);
	/**
	 * These fields are static but are set by the private constructor, which the holder runs once;
	 * every sendAppEvent call uses the producer stored here.
	 */
	private static ProducerConfig producerConfig = null;
	private static DCMMessageProducer<String, JsonNode> messageProducer = null;
	ObjectMapper objectMapper = null;

	private ApplicationEventProducer() {
		objectMapper = new ObjectMapper();

		producerConfig = new ProducerConfig();
		producerConfig.setProducerKeySerializer(StringSerializer.class.getName());
		producerConfig.setProducerValueSerializer(JsonSerializer.class.getName());
		// The topic list has one entry, dcm_raw_events, which is the topic RawEventConsumer
		// subscribes to.
		messageProducer = new DCMMessageProducer<String, JsonNode>(producerConfig, Arrays.asList("dcm_raw_events"));
	}

	/**
	 * Synchronous initialization of Kafka Producer to make sure only one producer
	 * is setup for the Topic
	 * 
	 * @return ApplicationEventProducer
	 * @throws BrokersNotSetException
	 * @throws IncompatibleSerializerOrDeserializerException
	 * @throws InvalidSchemaRegistryException
	 * @throws DCMMessageException 	 
	 */
	
	public static synchronized ApplicationEventProducer getInstance()
			throws BrokersNotSetException, IncompatibleSerializerOrDeserializerException,
			InvalidSchemaRegistryException, DCMMessageException {
		// The JVM initializes LazyHolder once, on first access, so the producer setup runs a
		// single time; if the constructor throws, the class fails to initialize and later calls
		// fail as well.
		return LazyHolder.INSTANCE;
	}

	private static class LazyHolder {
		private static final ApplicationEventProducer INSTANCE = new ApplicationEventProducer();
	}

	/**
	 * 
	 * @param key message key
	 * @param value event to publish
	 * @throws InterruptedException
	 * @throws ExecutionException
	 */
	
	public void sendAppEvent(String key, EventDetails value) throws InterruptedException, ExecutionException {
		// valueToTree maps the bean's properties to a JsonNode, which matches the JsonSerializer
		// configured as the value serializer.
		JsonNode valueToJson = objectMapper.valueToTree(value);
		messageProducer.sendMessage(key, valueToJson);
		LOGGER.debug("Sent the Application Event successfully: {}", value.toString());
	}
}
