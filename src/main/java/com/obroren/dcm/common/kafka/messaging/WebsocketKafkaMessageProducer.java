/*
 * Publishes WebsocketMessage objects to the websocket Kafka topic as JSON, keyed by the websocket
 * session id. A single shared instance builds one producer, with a String key serializer and a
 * JSON value serializer bound to WS_TOPIC_NAME, and takes the ObjectMapper bean from the Spring
 * context. sendMessage turns each message into a JsonNode tree and hands it to that producer.
 * Because the first getInstance call runs initialize, the Spring context must already be reachable
 * through SpringContextManager at that point.
 */
package com.obroren.dcm.common.kafka.messaging;

import com.obroren.dcm.framework.kafka.DCMMessageProducer;
import com.obroren.dcm.framework.kafka.config.ProducerConfig;
import com.obroren.dcm.util.spring.SpringContextManager;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;
import java.util.concurrent.ExecutionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebsocketKafkaMessageProducer {

	private static final Logger LOGGER = LoggerFactory
			.getLogger(WebsocketKafkaMessageProducer.class);

	private DCMMessageProducer<String, JsonNode> dcmMessageProducer;
	private ObjectMapper objectMapper;

	/**
	 * The holder class is initialized on the first getInstance call, and the JVM runs class
	 * initialization once, so the instance is built once and lazily.
	 */
	private static class SingletonHelper {
		private static final WebsocketKafkaMessageProducer INSTANCE = new WebsocketKafkaMessageProducer();
	}

	public static WebsocketKafkaMessageProducer getInstance() {
		return SingletonHelper.INSTANCE;
	}

	private WebsocketKafkaMessageProducer() {
		initialize();
	}

	private void initialize() {
		ProducerConfig produceConfig = new ProducerConfig();
		produceConfig.setProducerKeySerializer("org.apache.kafka.common.serialization.StringSerializer");
		produceConfig.setProducerValueSerializer("org.apache.kafka.connect.json.JsonSerializer");
		dcmMessageProducer = new DCMMessageProducer<>(produceConfig, Arrays.asList(MessageConstants.WS_TOPIC_NAME));
		objectMapper = SpringContextManager.getAppContext().getBean(ObjectMapper.class);
	}

	/**
	 * Synchronized, so callers use the shared producer and mapper one at a time. Only the two
	 * checked exceptions from the send are caught and logged; any runtime exception, such as a
	 * failing conversion, reaches the caller.
	 */
	public synchronized void sendMessage(WebsocketMessage wsMessage) {
		try {
			JsonNode jsonNode = objectMapper.valueToTree(wsMessage);
			// The session id becomes the record key, and the message tree becomes the record
			// value.
			dcmMessageProducer.sendMessage(wsMessage.getWsSessionId(), jsonNode);
			LOGGER.debug("Successfully published websocket message: {}", wsMessage);
		} catch (InterruptedException | ExecutionException e) {
			LOGGER.error("Error occured while sending kafka message.", e);
		}

	}

}
