/*
 * Sets up a pool of Kafka consumers for a callback. The constructor fills in the supplied
 * Properties from environment variables: the broker list and, optionally, an Avro schema registry.
 * It also resolves the topic list, and it fails fast with a runtime exception when brokers or
 * topics are missing. receive() then starts DCMMessageConsumerThread workers on a fixed thread
 * pool, giving each one the shared Properties, callback, topics, group id and a worker index, and
 * registers a JVM shutdown hook that stops them. The consumers list is shared by receive(), the
 * hook and closeConsumer(), so receive() must run before either shutdown path has anything to
 * stop.
 */
package com.obroren.dcm.framework.kafka;

import com.obroren.dcm.framework.kafka.common.DCMMessageConsumerThread;
import com.obroren.dcm.framework.kafka.config.ConsumerConfig;
import com.obroren.dcm.framework.kafka.exception.runtime.BrokersNotSetException;
import com.obroren.dcm.framework.kafka.exception.runtime.DCMMessageException;
import com.obroren.dcm.framework.kafka.exception.runtime.IncompatibleSerializerOrDeserializerException;
import com.obroren.dcm.framework.kafka.exception.runtime.InvalidSchemaRegistryException;
import com.obroren.dcm.framework.kafka.interfaces.ConsumerMessageCallback;
import com.obroren.dcm.framework.kafka.util.EnvironmentVariableReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DCMMessageConsumer <T,V> {

	private static final Logger LOGGER = LoggerFactory.getLogger(DCMMessageConsumer.class);

	/**
	 * Supplies the group id at construction and is handed to every worker thread created in
	 * receive().
	 */
	private ConsumerMessageCallback<T, V> consumerCallback;

	private Properties kafkaConsumerConfig = null;
	private List<String> TOPIC_LIST = null;
	/**
	 * Worker count: it sizes both the thread pool and the loop in receive(), so with the value 1
	 * exactly one consumer thread runs.
	 */
	private Integer NUMBER_OF_CONSUMER = 1;
	private String groupID;
    /**
     * Filled only by receive(); closeConsumer() and the shutdown hook iterate it, so before
     * receive() runs they have nothing to stop.
     */
    private final List<DCMMessageConsumerThread<T, V>> consumers = new ArrayList<>();
    private ExecutorService executor;
    /**
     * Read only in receive(), where it is passed to each worker thread.
     */
    private boolean seekToEnd = false;

	public DCMMessageConsumer(ConsumerMessageCallback<T, V> consumerCallback) {
		// Uses the default ConsumerConfig properties and no explicit topics, so the topics must
		// come from the topics.list environment variable.
		this(consumerCallback, new ConsumerConfig().getConsumerConfig(), null);
	}

	public DCMMessageConsumer(ConsumerMessageCallback<T, V> consumerCallback, Properties kafkaConsumerConfig) {
		this(consumerCallback, kafkaConsumerConfig, null);
	}

	public DCMMessageConsumer(ConsumerMessageCallback<T, V> consumerCallback, Properties kafkaConsumerConfig,
			List<String> TOPIC_LIST) {
		this.consumerCallback = consumerCallback;
		this.kafkaConsumerConfig = kafkaConsumerConfig;
		this.TOPIC_LIST = TOPIC_LIST;
		// The group id is read from the callback before any validation, so a null callback fails
		// here with a NullPointerException before any configuration check.
		groupID = consumerCallback.setConsumerClientId();
        // The pool size matches NUMBER_OF_CONSUMER, so every worker submitted in receive() gets
        // its own thread.
        executor = Executors.newFixedThreadPool(NUMBER_OF_CONSUMER);
		// Writes into the Properties object given to this constructor, so that same instance gains
		// bootstrap.servers and possibly the schema registry keys.
		ValidateConfigurationAndUpdate();
	}

    public DCMMessageConsumer(ConsumerMessageCallback<T, V> consumerCallback, Properties kafkaConsumerConfig,
            List<String> TOPIC_LIST, boolean seekToEnd) {
        this(consumerCallback, kafkaConsumerConfig, TOPIC_LIST);
        // Set after the chained constructor has already validated; the order does not matter
        // because seekToEnd is read only when receive() builds the threads.
        this.seekToEnd = seekToEnd;
    }

	/**
	 * Runs three checks in order, each of which can throw before the next: broker list, then Avro
	 * schema registry, then topic list. Every value written goes into kafkaConsumerConfig, which
	 * all worker threads later share.
	 */
	private void ValidateConfigurationAndUpdate() throws BrokersNotSetException,
			IncompatibleSerializerOrDeserializerException, InvalidSchemaRegistryException, DCMMessageException {

		// Check if bootstrap server list set by client
		String CONNECT_BOOTSTRAP_SERVERS = EnvironmentVariableReader.getInstance()
				.getValueForEnvironmentVariable("CONNECT_BOOTSTRAP_SERVERS");
		// Only a non-null, non-empty value is accepted; an unset variable throws
		// BrokersNotSetException, so no consumer is built without brokers.
		if (CONNECT_BOOTSTRAP_SERVERS != null && !CONNECT_BOOTSTRAP_SERVERS.isEmpty()) {
			// Add the bootstrap server list to the consumer configuration
			this.kafkaConsumerConfig.put("bootstrap.servers", CONNECT_BOOTSTRAP_SERVERS);
		} else {
			LOGGER.error(
					"Kafka Broker List is not set. Please set the broker list in environment variable \" bootstrap.servers \"");
			throw new BrokersNotSetException(
					"Kafka Broker List is not set. Please set the broker list in environment variable \" bootstrap.servers \"");
		}

		// get the set avro as message recieved or Not

		String isAvro = this.kafkaConsumerConfig.get("avro.schema.message").toString();
		// Boolean.valueOf is true only for a case-insensitive "true": "TRUE" enables Avro, while
		// "yes" or "1" leave it off. The avro.schema.message key must be present in the
		// properties, because its value is converted with toString().
		boolean isAvroUsed = Boolean.valueOf(isAvro);

		LOGGER.info("=========================> isAvro = {}, isAvro-b {}", isAvro, isAvroUsed);

		if (isAvroUsed) {
			String schemaRegistryUrlHost = EnvironmentVariableReader.getInstance()
					.getValueForEnvironmentVariable("SCHEMA_REGISTRY_HOST_NAME");
			String schemaRegistryUrlPort = EnvironmentVariableReader.getInstance()
					.getValueForEnvironmentVariable("SCHEMA_REGISTRY_PORT");
			StringBuffer sb = new StringBuffer();
			sb.append("http://").append(schemaRegistryUrlHost).append(":");
			sb.append(schemaRegistryUrlPort);
			String schemaRegistryUrl = sb.toString();
			if (schemaRegistryUrl != null && !schemaRegistryUrl.isEmpty()) {
				this.kafkaConsumerConfig.put("schema.registry.url", schemaRegistryUrl);
				// Makes the Avro deserializer return generated specific classes instead of generic
				// records.
				this.kafkaConsumerConfig.put("specific.avro.reader", "true");

			} else {
				LOGGER.error(
						"Client has set AVRO Serialization as true and did not provide schmea registry URL. Please set the schema registry URL in environment variable \" schema.registry.url \"");
				throw new InvalidSchemaRegistryException(
						"Client has set AVRO Serialization as true and did not provide schmea registry URL. Please set the schema registry URL in environment variable \" schema.registry.url \"");
			}
		}

		// Topics passed to the constructor take precedence; the environment variable is read only
		// when none were passed.
		if (TOPIC_LIST == null || TOPIC_LIST.isEmpty()) {
			// Check for Environment variable
			String topicList = EnvironmentVariableReader.getInstance().getValueForEnvironmentVariable("topics.list");
			if (topicList != null && !topicList.isEmpty()) {
				// StringUtils.split drops empty tokens, so "a,,b" gives [a, b] and ",," gives an
				// empty list, which the next check rejects. Arrays.asList returns a fixed-size
				// list.
				this.TOPIC_LIST = Arrays.asList(StringUtils.split(topicList, ','));
				if (this.TOPIC_LIST == null || this.TOPIC_LIST.isEmpty()) {
					LOGGER.error(
							"Topic List set in environment variable \" topics.list \" is not in valid format. Please set the topic list comma seperated");
					throw new DCMMessageException(DCMMessageException.ErrorCode.TOPIC_NOT_SET,
							"Topic List set in environment variable \" topics.list \" is not in valid format. Please set the topic list comma seperated");
				}
			} else {
				LOGGER.error(
						"Topic List is not set. Please provide the list of topics the message need to posted either as constructor parameter or environment variable \" topics.list \"");
				throw new DCMMessageException(DCMMessageException.ErrorCode.TOPIC_NOT_SET,
						"Topic List is not set. Please provide the list of topics the message need to posted either as constructor parameter or environment variable \" topics.list \"");
			}
		}

	}

	/**
	 * Each call creates and submits NUMBER_OF_CONSUMER new threads and registers one more shutdown
	 * hook.
	 */
	public void receive() {
		/* Creating system shutdown interceptor. As part of shutdown hook, system will call shutdown in individual thread to shutdown safely */
		for (int consumer = 0; consumer < NUMBER_OF_CONSUMER; consumer++) {
            // The loop index is passed as the worker number, so with one consumer the only worker
            // gets 0.
            DCMMessageConsumerThread<T, V> consumerThread = new DCMMessageConsumerThread<>(kafkaConsumerConfig, consumerCallback, TOPIC_LIST, groupID, consumer, seekToEnd);
			consumers.add(consumerThread);
			executor.submit(consumerThread);
		}

        // The hook runs at JVM exit. It first asks each worker to stop, then shuts down the pool
        // and waits at most 5000 ms for running workers to finish.
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                for (DCMMessageConsumerThread<T, V> consumer : consumers) {
                    consumer.shutdown();
                }

                executor.shutdown();
                try {
                    executor.awaitTermination(5000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    LOGGER.error("Failed to close the Thread {0} ", e);
                }
            }
        });
    }
    
	/**
	 * Only signals the worker threads to stop; the executor is left as is and is shut down only by
	 * the hook registered in receive().
	 */
	public void closeConsumer() {
        for(DCMMessageConsumerThread<T, V> consumer : consumers) {
            consumer.shutdown();
        }
    }

}
