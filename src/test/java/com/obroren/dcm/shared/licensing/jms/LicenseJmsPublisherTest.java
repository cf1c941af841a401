/*
 * Publishes one licence-expired message through the singleton publisher, then reads the licence
 * topic back from the in-process broker, with string keys and the message class as the value
 * deserializer. It checks the key, the action and the text. The broker is started once for the
 * class before any test runs.
 */
package com.obroren.dcm.shared.licensing.jms;

import static org.junit.Assert.assertEquals;

import com.obroren.dcm.framework.kafka.KafkaTestBroker;
import com.obroren.dcm.framework.kafka.config.ConsumerConfig;

import java.util.List;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.junit.BeforeClass;
import org.junit.Test;

/** LicenseJmsPublisher against a real broker (KafkaTestBroker): broadcast a licence-state change, read as its consumer reads it. */
public class LicenseJmsPublisherTest {

	@BeforeClass
	public static void startBroker() throws Exception {
		KafkaTestBroker.start();
	}

	@Test
	public void licenceExpiryIsPublishedWithItsAction() throws Exception {
		// The test expects the record key to be the action's name, "EXPIRED", and the text to
		// arrive as the message object.
		LicenseJmsPublisher.getInstance().publishMessage("License Expired", LicenseJmsConstants.Action.EXPIRED);

		ConsumerConfig config = new ConsumerConfig();
		config.setConsumerKeyDeserializer("org.apache.kafka.common.serialization.StringDeserializer");
		config.setConsumerValueDeserializerClass(LicenseJmsMessage.class.getName());
		// Asks for at most one record, with 60 passed to KafkaTestBroker as the wait limit.
		List<ConsumerRecord<String, LicenseJmsMessage>> records = KafkaTestBroker.receive(config.getConsumerConfig(),
				LicenseJmsConstants.LICENSE_TOPIC, 1, 60);

		assertEquals(1, records.size());
		assertEquals("EXPIRED", records.get(0).key());
		assertEquals(LicenseJmsConstants.Action.EXPIRED, records.get(0).value().getAction());
		assertEquals("License Expired", records.get(0).value().getObject());
	}
}
