/*
 * Producer property keys, with defaults for some of them; ProducerConfig sets the keys that have
 * defaults.
 */
package com.obroren.dcm.framework.kafka.common;

public interface KafkaProducerConstants extends KafkaCommonConstants
{
	// Kafka Producer configuration
	public static final String RETRIES="retries";
	/**
	 * No retries, so a failed send is not resent by the client.
	 */
	public static final String RETRIES_DEFAULT="0";
	public static final String KEY_SERIALIZER = "key.serializer";
	public static final String VALUE_SERIALIZER = "value.serializer";
	public static final String DEFAULT_KEY_SERIALIZER = "com.obroren.dcm.framework.kafka.serializer.JavaObjectSerializer";
	public static final String DEFAULT_VALUE_SERIALIZER = "com.obroren.dcm.framework.kafka.serializer.JavaObjectSerializer";
	public static final String CLIENT_ID = "client.id";
	public static final String CONNECTION_MAX_IDLE_MS = "connections.max.idle.ms";
	public static final String LINGER_MS = "linger.ms";
	/**
	 * Waits 1 ms so records sent close together can be batched.
	 */
	public static final String LINGER_MS_DEFAULT = "1";
	public static final String MAX_BLOCK_MS = "max.block.ms";
	public static final String MAX_REQUEST_SIZE = "max.request.size";
	public static final String PARTITIONER_CLASS = "partitioner.class";
}
