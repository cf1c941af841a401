/*
 * Runs DCMMessageProducer, DCMMessageConsumer and the Java object serializer pair against the
 * in-JVM broker that KafkaTestBroker starts once per JVM. The round-trip test publishes one map to
 * two topics, closes the producer, then consumes both topics through a callback that copies
 * records into a blocking queue, which the test thread polls. The remaining tests check the
 * serializers and the producer's argument check directly, without the broker.
 */
package com.obroren.dcm.framework.kafka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obroren.dcm.framework.kafka.config.ConsumerConfig;
import com.obroren.dcm.framework.kafka.config.ProducerConfig;
import com.obroren.dcm.framework.kafka.deserializer.JavaObjectDeserializer;
import com.obroren.dcm.framework.kafka.exception.runtime.DCMMessageException;
import com.obroren.dcm.framework.kafka.interfaces.ConsumerMessageCallback;
import com.obroren.dcm.framework.kafka.serializer.JavaObjectSerializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.common.errors.SerializationException;
import org.junit.BeforeClass;
import org.junit.Test;

/** DCMMessageProducer and DCMMessageConsumer against a real broker (KafkaTestBroker): publish an object to topics, consume with a callback. */
public class DCMMessagingTest {

	/**
	 * Starts the broker only on the first call in this JVM, so several test classes can each call
	 * it.
	 */
	@BeforeClass
	public static void startBroker() throws Exception {
		KafkaTestBroker.start();
	}

	@Test
	public void objectSentToTwoTopicsReachesTheCallbackFromEach() throws Exception {
		List<String> topics = Arrays.asList("test_messaging_a", "test_messaging_b");
		HashMap<String, Integer> message = new HashMap<>();
		message.put("switchId", 7);

		DCMMessageProducer<String, HashMap<String, Integer>> producer = new DCMMessageProducer<>(new ProducerConfig(), topics);
		producer.sendMessage("key-1", message);
		// A topic created by this send has one partition, numbered 0.
		assertEquals(Collections.singletonList(0), producer.getPartitionIdsForTopics().get("test_messaging_b"));
		// Closed before consuming; the consumer then has to read the topics from a position that
		// still includes the message.
		producer.closeProducer();

		final BlockingQueue<ConsumerRecord<String, HashMap<String, Integer>>> received = new LinkedBlockingQueue<>();
		ConsumerConfig config = new ConsumerConfig();
		config.setConsumerKeyDeserializerClass(String.class.getName());
		// Names HashMap as the value class, the only class the value deserializer will rebuild.
		config.setConsumerValueDeserializerClass(HashMap.class.getName());
		// The callback runs on the consumer's thread, so it only hands records to the queue and
		// the asserts stay on the test thread.
		DCMMessageConsumer<String, HashMap<String, Integer>> consumer = new DCMMessageConsumer<>(
				new ConsumerMessageCallback<String, HashMap<String, Integer>>() {
					@Override
					public void onMessage(ConsumerRecords<String, HashMap<String, Integer>> records) {
						for (ConsumerRecord<String, HashMap<String, Integer>> record : records) {
							received.add(record);
						}
					}

					@Override
					public String setConsumerClientId() {
						return "test-messaging";
					}
				}, config.getConsumerConfig(), topics);
		consumer.receive();
		List<String> topicsSeen = new ArrayList<>();
		for (int i = 0; i < 2; i++) {
			// Waits up to 60 s per record, enough for group join and partition assignment on a
			// fresh broker.
			ConsumerRecord<String, HashMap<String, Integer>> record = received.poll(60, TimeUnit.SECONDS);
			assertEquals("key-1", record.key());
			assertEquals(message, record.value());
			topicsSeen.add(record.topic());
		}
		consumer.closeConsumer();
		// Records from the two topics may arrive in either order, so the topics are sorted before
		// comparing.
		Collections.sort(topicsSeen);
		assertEquals(topics, topicsSeen);
	}

	@Test
	public void onlyTheConfiguredClassIsDeserialized() {
		JavaObjectDeserializer<Object> deserializer = new JavaObjectDeserializer<>();
		// The false argument configures it as a value deserializer, limited to HashMap.
		deserializer.configure(Collections.singletonMap(JavaObjectDeserializer.VALUE_DESERIALIZER_CLASS_NAME, HashMap.class.getName()), false);
		HashMap<String, Integer> map = new HashMap<>();
		map.put("switchId", 7);
		JavaObjectSerializer<Object> serializer = new JavaObjectSerializer<>();
		assertEquals(map, deserializer.deserialize("t", serializer.serialize("t", map)));
		// A serialized ArrayList holding the same values deserializes to null, because it is not
		// the configured class.
		assertNull(deserializer.deserialize("t", serializer.serialize("t", new ArrayList<>(map.values()))));
	}

	@Test(expected = SerializationException.class)
	public void valueThatIsNotSerializableFailsInsteadOfBecomingNull() {
		// Object is not Serializable, so the serializer throws SerializationException instead of
		// returning null.
		new JavaObjectSerializer<Object>().serialize("t", new Object());
	}

	@Test(expected = DCMMessageException.class)
	public void producerWithoutTopicsIsRefused() {
		// A null topic list is refused when the producer is built.
		new DCMMessageProducer<String, String>(new ProducerConfig(), null);
	}
}
