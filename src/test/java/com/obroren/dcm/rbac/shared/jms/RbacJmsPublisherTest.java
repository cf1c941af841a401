/*
 * Publishes a user-deletion change for two users and reads it back from the RBAC topic with a
 * consumer configured for the message type, checking the record's key, action and payload.
 */
package com.obroren.dcm.rbac.shared.jms;

import static org.junit.Assert.assertEquals;

import com.obroren.dcm.framework.kafka.KafkaTestBroker;
import com.obroren.dcm.framework.kafka.config.ConsumerConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.junit.BeforeClass;
import org.junit.Test;

/** RbacJmsPublisher against a real broker (KafkaTestBroker): broadcast an RBAC change, read as its consumer (AuthenticationKafkaConsumer) reads it. */
public class RbacJmsPublisherTest {

	@BeforeClass
	public static void startBroker() throws Exception {
		// Runs in the class setup so the broker is up before the publisher sends.
		KafkaTestBroker.start();
	}

	@Test
	public void changedUsersArePublishedWithTheirAction() throws Exception {
		ArrayList<Integer> userIds = new ArrayList<>(Arrays.asList(4, 9));
		RbacJmsPublisher.getInstance().publishMessage(userIds, RbacJmsConstants.Action.USER_CONFIGURED_DELETE);

		ConsumerConfig config = new ConsumerConfig();
		config.setConsumerKeyDeserializer("org.apache.kafka.common.serialization.StringDeserializer");
		config.setConsumerValueDeserializerClass(RbacJmsMessage.class.getName());
		// Waits for one record on the RBAC topic, decoded into RbacJmsMessage by the configured
		// value deserializer.
		List<ConsumerRecord<String, RbacJmsMessage>> records = KafkaTestBroker.receive(config.getConsumerConfig(),
				RbacJmsConstants.RBAC_TOPIC, 1, 60);

		assertEquals(1, records.size());
		// The record key is the action's name, and the value carries the action and the same list
		// of user ids.
		assertEquals("USER_CONFIGURED_DELETE", records.get(0).key());
		assertEquals(RbacJmsConstants.Action.USER_CONFIGURED_DELETE, records.get(0).value().getAction());
		assertEquals(userIds, records.get(0).value().getObject());
	}
}
