/*
 * Shared property keys and defaults for the producer and consumer constant sets; keys ending in
 * _ENV name environment variables rather than Kafka settings.
 */
package com.obroren.dcm.framework.kafka.common;

public interface KafkaCommonConstants {
	// Kafka Broker Configuration
	public static final String BOOTSTRAP_SERVERS = "bootstrap.servers";
	public static final String BOOTSTRAP_SERVERS_ENV = "CONNECT_BOOTSTRAP_SERVERS";
	public static final String TOPICS_LIST = "topics.list";

	public static final String SCHEMA_REGISTRY_URL = "schema.registry.url";
	/**
	 * A full registry URL variable, alongside separate host and port variables for building one.
	 */
	public static final String SCHEMA_REGISTRY_URL_ENV = "KAFKA_SCHEMA_URL";
	public static final String SCHEMA_REGISTRY_URL_HOST_ENV = "SCHEMA_REGISTRY_HOST_NAME";
	public static final String SCHEMA_REGISTRY_URL_PORT_ENV = "SCHEMA_REGISTRY_PORT";
	
	public static final String ACKS = "acks";
	/**
	 * "all" makes the broker wait for every in-sync replica before acknowledging a write.
	 */
	public static final String ACKS_DEFAULT = "all";
	
	/**
	 * Framework flag, not a Kafka setting, marking whether messages go through the Avro schema
	 * registry; it is off by default.
	 */
	public static final String AVRO_SCHMEA_SUPPORT_PROPERTY = "avro.schema.message";
	public static final String AVRO_SCHMEA_SUPPORT_PROPERTY_DEF = "false";
}
