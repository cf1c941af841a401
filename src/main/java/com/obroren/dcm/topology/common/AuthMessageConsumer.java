/*
 * Receives authentication messages from the topic_dcm_auth Kafka topic and hands each one to a
 * caller-supplied handler on a pool of worker threads. consume() creates a bounded queue and a
 * thread pool, registers a consumer whose callback offers each non-null record value to the queue,
 * and then starts workers that take from the queue and call the handler. The queue is the only
 * hand-off between the consumer side and the workers. cleanup() closes the consumer, stops the
 * workers and empties the queue.
 */
package com.obroren.dcm.topology.common;

import com.obroren.dcm.authentication.shared.jms.AuthenticationMessage;
import com.obroren.dcm.framework.kafka.DCMMessageConsumer;
import com.obroren.dcm.framework.kafka.config.ConsumerConfig;
import com.obroren.dcm.framework.kafka.interfaces.ConsumerMessageCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Consumes {@link AuthenticationMessage}s and passes them to an {@link AuthMessageHandler}.
 */

public final class AuthMessageConsumer {

  private static final Logger LOGGER = LoggerFactory.getLogger(AuthMessageConsumer.class);

  /**
   * Capacity of the bounded queue; once 50 messages are waiting, the callback drops further ones.
   */
  private final Integer authMessageCnt = Integer.valueOf(50);

  private BlockingQueue<AuthenticationMessage> authMessageQueue;

  /**
   * Sizes both the pool and the number of workers; each worker holds one pool thread for its whole
   * life, so the two must match.
   */
  private final Integer processorThreadCnt = Integer.valueOf(10);

  private ExecutorService executorService;

  private final AuthMessageHandler authMessageHandler;

  private final List<String> topicsList = new ArrayList<>();

  private DCMMessageConsumer<String, AuthenticationMessage> consumer = null;

  /**
   * Called from worker threads, with up to ten calls at once, so implementations must tolerate
   * concurrent use.
   */
  public interface AuthMessageHandler {

    public void handle(final AuthenticationMessage authenticationMessage);

  }

  /**
   * Never blocks: offer returns false instead of waiting when the queue is full, so slow handlers
   * lose messages rather than stalling consumption.
   */
  private final ConsumerMessageCallback<String, AuthenticationMessage> callback =
      new ConsumerMessageCallback<String, AuthenticationMessage>() {

        @Override
        public void onMessage(ConsumerRecords<String, AuthenticationMessage> messageList) {
          if (messageList == null) {
            LOGGER.warn("AuthMessage list is null.");
            return;
          }
          for (ConsumerRecord<String, AuthenticationMessage> record : messageList) {
            String key = record.key();
            LOGGER.info("Received AuthMessage key is : {}", key);
            AuthenticationMessage authenticationMessage = record.value();
            // Records without a value are skipped and never queued.
            if (authenticationMessage == null) {
              LOGGER.error("Invalid AuthMessage.");
              continue;
            }
            try {
              if (authMessageQueue.offer(authenticationMessage)) {
                LOGGER.info("Successfully added AuthMessage to queue.");
              } else {
                LOGGER.error("Failed adding AuthMessage to queue.");
              }
            } catch (Exception e) {
              LOGGER.error("Error in processing AuthMessage : {}", e, e.getLocalizedMessage());
            }
          }
        }

        @Override
        public String setConsumerClientId() {
          // Builds the handler class name with its hash code appended, e.g. class a.B with hash 42
          // gives a.B42, so distinct handler instances usually get distinct ids.
          return new StringBuilder(authMessageHandler.getClass().getName())
              .append(authMessageHandler.hashCode()).toString();
        }
      };

  /**
   * Only records the topic; nothing is received until consume() is called.
   */
  public AuthMessageConsumer(final AuthMessageHandler authMessageHandler) {
    topicsList.add("topic_dcm_auth");
    this.authMessageHandler = authMessageHandler;
  }

  // Each worker takes queued messages and hands them to the handler until interrupted.
  private final void setupMessageProcessors() {
    for (int i = 0; i < processorThreadCnt.intValue(); i++) {
      executorService.submit(() -> {
        AuthenticationMessage authenticationMessage = null;
        try {
          while ((authenticationMessage = authMessageQueue.take()) != null) {
            try {
              authMessageHandler.handle(authenticationMessage);
              LOGGER.info("Processed AuthMessage {}", authenticationMessage);
            } catch (RuntimeException e) {
              LOGGER.error("Error in handling AuthMessage : {}", e, e.getLocalizedMessage());
            }
          }
        } catch (InterruptedException e) {
          LOGGER.trace("Interrupted processing AuthMessages : {}", e, e.getLocalizedMessage());
        }
      });
    }
  }

  private final void listenForUpdates() {
    ConsumerConfig consumerConfig = new ConsumerConfig();
    consumerConfig.setConsumerKeyDeserializer("org.apache.kafka.common.serialization.StringDeserializer");
    consumerConfig.setConsumerValueDeserializer("com.obroren.dcm.framework.kafka.deserializer.JavaObjectDeserializer");
    consumerConfig.setConsumerValueDeserializerClass(AuthenticationMessage.class.getName());
    // When this consumer has no committed offset, reading starts at the newest records, so earlier
    // messages are not replayed.
    consumerConfig.getConsumerConfig().setProperty("auto.offset.reset", "latest");
    try {
      consumer =
          new DCMMessageConsumer<String, AuthenticationMessage>(callback,
              consumerConfig.getConsumerConfig(), topicsList);
      consumer.receive();
    } catch (Exception ex) {
      // Setup failures are only logged; consume() still starts the workers, which then wait on an
      // empty queue.
      LOGGER.error("Error setting up consumer for topic: {}. Error: {}", topicsList,
          ex.getLocalizedMessage());
    }
  }

  public final void consume() {
    // The queue must exist before the consumer is created, because the callback offers into it.
    authMessageQueue = new ArrayBlockingQueue<AuthenticationMessage>(authMessageCnt);
    executorService = Executors.newFixedThreadPool(processorThreadCnt);
    listenForUpdates();
    setupMessageProcessors();
  }

  public final void cleanup() {
    try {
      if (consumer != null) {
        // Closing the consumer first stops new messages being offered while the workers shut down.
        consumer.closeConsumer();
      }
      if (executorService != null) {
        executorService.shutdown();
        // shutdown() does not interrupt workers blocked in take(), so with an idle queue this wait
        // usually runs its full two seconds.
        executorService.awaitTermination(2, TimeUnit.SECONDS);
      }
      if (authMessageQueue != null) {
        authMessageQueue.clear();
        authMessageQueue = null;
      }
    } catch (Exception e) {
      LOGGER.warn("Exception on cleanup : {}", e, e.getLocalizedMessage());
    } finally {
      // shutdownNow() interrupts the workers, making take() throw InterruptedException so that
      // each worker leaves its loop.
      if (executorService != null && !executorService.isTerminated()) {
        LOGGER.debug("Cancelling unfinished jobs..");
        executorService.shutdownNow();
      }
    }
  }
}
