/*
 * Consumer property keys with default values that ConsumerConfig loads, plus the fixed partition
 * count used by DCMMessageConsumerThread when it seeks to the end.
 */
package com.obroren.dcm.framework.kafka.common;

public interface KafkaConsumerConstants extends KafkaCommonConstants {

	// Kafka Consumer configuration
	public static final String KEY_DESERIALIZER = "key.deserializer";
	public static final String VALUE_DESERIALIZER = "value.deserializer";
	/**
	 * Both defaults name the same framework class, so keys and values are read the same way unless
	 * overridden.
	 */
	public static final String DEFAULT_KEY_DESERIALIZER = "com.obroren.dcm.framework.kafka.deserializer.JavaObjectDeserializer";
	public static final String DEFAULT_VALUE_DESERIALIZER = "com.obroren.dcm.framework.kafka.deserializer.JavaObjectDeserializer";
	public static final String ENABLE_AUTO_COMMIT = "enable.auto.commit";
	public static final String ENABLE_AUTO_COMMIT_DEFAULT = "true";
	public static final String AUTO_COMMIT_INTERVAL_MS = "auto.commit.interval.ms";
	public static final String AUTO_COMMIT_INTERVAL_MS_DEFAULT = "5000";

	public static final String SESSION_TIMEOUT_MS = "session.timeout.ms";
	public static final String SESSION_TIMEOUT_MS_DEFAULT = "30000";

	public static final String AUTO_OFFSET_RESET = "auto.offset.reset";
	/**
	 * "earliest" makes a group with no committed offset start from the oldest record.
	 */
	public static final String AUTO_OFFSET_RESET_DEFAULT = "earliest";
  public static final String AUTO_OFFSET_RESET_LATEST = "latest";

  public static final String MAX_POLL_RECORDS = "max.poll.records";
  /**
   * With a value of 1, each poll returns at most one record, so the callback receives one-record
   * batches.
   */
  public static final String MAX_POLL_RECORDS_DEFAULT = "1";
  public static final String MAX_POLL_INTERVAL_MS = "max.poll.interval.ms";
	public static final String MAX_POLL_INTERVAL_MS_DEFAULT = "300000";

	public static final String REQUEST_TIMEOUT_MS = "request.timeout.ms";
	/**
	 * 305000 is 5000 ms above the 300000 poll interval.
	 */
	public static final String REQUEST_TIMEOUT_MS_DEFAULT = "305000";

	public static final String CONSUMER_GROUP_ID = "group.id";
	public static final String SPECIFIC_AVRO_READER = "specific.avro.reader";
	/**
	 * DCMMessageConsumerThread builds partitions 0 to 15 from this value.
	 */
	public static final Integer NUMBER_OF_PARTIONS = 16;

}
