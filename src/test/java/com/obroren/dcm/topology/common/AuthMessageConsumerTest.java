/*
 * Drives AuthMessageConsumer against an in-process Kafka broker, using AuthenticationJmsPublisher
 * as the sender and a lambda handler that collects what arrives in a queue. Each test calls
 * consume() before publishing, keeps sending until a message is handled or 60 rounds pass, and
 * calls cleanup() before asserting, so the consumer is cleaned up even when nothing arrived.
 */
package com.obroren.dcm.topology.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.obroren.dcm.authentication.shared.jms.AuthenticationJmsPublisher;
import com.obroren.dcm.authentication.shared.jms.AuthenticationMessage;
import com.obroren.dcm.authentication.shared.jms.MessageConstants.Action;
import com.obroren.dcm.authentication.shared.jms.MessageConstants.Category;
import com.obroren.dcm.authentication.shared.jms.MessageConstants.ObjectType;
import com.obroren.dcm.framework.kafka.KafkaTestBroker;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.BeforeClass;
import org.junit.Test;

/** AuthMessageConsumer against a real broker (KafkaTestBroker): a logout published by AuthenticationJmsPublisher reaches the handler. */
public class AuthMessageConsumerTest {

	@BeforeClass
	public static void startBroker() throws Exception {
		KafkaTestBroker.start();
	}

	@Test
	public void sessionMessageReachesTheHandler() throws Exception {
		final BlockingQueue<AuthenticationMessage> handled = new LinkedBlockingQueue<>();
		// Every message the consumer passes to the handler lands in this queue, which the loop
		// below polls.
		AuthMessageConsumer consumer = new AuthMessageConsumer(handled::add);
		consumer.consume();

		// The consumer starts at the end of the topic once it has joined, so publish until one arrives.
		AuthenticationMessage logout = new AuthenticationMessage(Action.SESSION_CLEANED, Category.USER_SESSION_MESSAGE,
				ObjectType.USER_SESSION_TYPE, 12, "session-12");
		AuthenticationMessage received = null;
		// Up to 60 rounds of one send and a one-second poll give the consumer about a minute to
		// join; received stays null if nothing comes.
		for (int i = 0; i < 60 && received == null; i++) {
			AuthenticationJmsPublisher.getInstance().send(logout);
			received = handled.poll(1, TimeUnit.SECONDS);
		}
		consumer.cleanup();

		assertNotNull(received);
		assertEquals(Action.SESSION_CLEANED, received.getAction());
		assertEquals(12, received.getObjectId());
		assertEquals("session-12", received.getObject());
	}

	@Test
	public void workersOutliveAHandlerThatThrows() throws Exception {
		final AtomicInteger calls = new AtomicInteger();
		final BlockingQueue<AuthenticationMessage> handled = new LinkedBlockingQueue<>();
		// The handler throws on its first ten messages, one for each of the consumer's ten workers.
		AuthMessageConsumer consumer = new AuthMessageConsumer(m -> {
			// incrementAndGet counts across all worker threads: calls 1 to 10 throw, and the 11th
			// and later are queued.
			if (calls.incrementAndGet() <= 10) {
				throw new IllegalStateException("handler failure");
			}
			handled.add(m);
		});
		consumer.consume();

		AuthenticationMessage logout = new AuthenticationMessage(Action.SESSION_CLEANED, Category.USER_SESSION_MESSAGE,
				ObjectType.USER_SESSION_TYPE, 13, "session-13");
		AuthenticationMessage received = null;
		for (int i = 0; i < 60 && received == null; i++) {
			// Eleven sends per round (j from 0 to 10), so even if each of the first ten deliveries
			// fails, one more message is left in the first round to reach the handler.
			for (int j = 0; j <= 10; j++) {
				AuthenticationJmsPublisher.getInstance().send(logout);
			}
			received = handled.poll(1, TimeUnit.SECONDS);
		}
		consumer.cleanup();

		assertNotNull("a message after ten handler failures is still handled", received);
	}
}
