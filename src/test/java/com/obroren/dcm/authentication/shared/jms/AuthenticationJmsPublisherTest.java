/*
 * Sends one disk-usage authentication message through the AuthenticationJmsPublisher singleton to
 * a Kafka broker started once in this JVM. It then reads the message back with a String key
 * deserializer and AuthenticationMessage as the value deserializer class, and checks that the
 * record key is the action's name and that category, object type, object id and object survive the
 * round trip.
 */
package com.obroren.dcm.authentication.shared.jms;

import static org.junit.Assert.assertEquals;

import com.obroren.dcm.authentication.shared.jms.MessageConstants.Action;
import com.obroren.dcm.authentication.shared.jms.MessageConstants.Category;
import com.obroren.dcm.authentication.shared.jms.MessageConstants.ObjectType;
import com.obroren.dcm.framework.kafka.KafkaTestBroker;
import com.obroren.dcm.framework.kafka.config.ConsumerConfig;

import java.util.List;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.junit.BeforeClass;
import org.junit.Test;

/** AuthenticationJmsPublisher against a real broker (KafkaTestBroker): broadcast an authentication/system message. */
public class AuthenticationJmsPublisherTest {

	@BeforeClass
	public static void startBroker() throws Exception {
		KafkaTestBroker.start();
	}

	@Test
	public void messageIsPublishedOnTheAuthTopicKeyedByItsAction() throws Exception {
		// The message carries object id 3 and object "92%", which the assertions below expect back
		// unchanged.
		AuthenticationJmsPublisher.getInstance().send(new AuthenticationMessage(Action.SYSTEM_DISK_USAGE_THRESHOLD_ABOVE,
				Category.SYSTEM_DISK_USAGE, ObjectType.DISK_USAGE, 3, "92%"));

		ConsumerConfig config = new ConsumerConfig();
		config.setConsumerKeyDeserializer("org.apache.kafka.common.serialization.StringDeserializer");
		config.setConsumerValueDeserializerClass(AuthenticationMessage.class.getName());
		List<ConsumerRecord<String, AuthenticationMessage>> records = KafkaTestBroker.receive(config.getConsumerConfig(),
				MessageConstants.TOPIC_AUTHENTICATION, 1, 60);

		assertEquals(1, records.size());
		// The key is the action constant's name as a plain string.
		assertEquals("SYSTEM_DISK_USAGE_THRESHOLD_ABOVE", records.get(0).key());
		AuthenticationMessage received = records.get(0).value();
		assertEquals(Category.SYSTEM_DISK_USAGE, received.getCategory());
		assertEquals(ObjectType.DISK_USAGE, received.getObjectType());
		assertEquals(3, received.getObjectId());
		assertEquals("92%", received.getObject());
	}
}
