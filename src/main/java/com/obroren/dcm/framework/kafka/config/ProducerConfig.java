/*
 * Wraps one Properties object of producer settings, filled with defaults on construction and
 * changed by its setters; getProducerConfig returns that same object.
 */
package com.obroren.dcm.framework.kafka.config;

import com.obroren.dcm.framework.kafka.common.KafkaProducerConstants;

import java.io.Serializable;
import java.util.Properties;

public class ProducerConfig implements Serializable, KafkaProducerConstants {

	private Properties kafkaProducerProperties = null;

	public ProducerConfig() {
		kafkaProducerProperties = setDefaultProducerConfig();
	}

	/**
	 * Only the keys with defaults are set; client id, idle time, block time, request size and
	 * partitioner stay unset unless added.
	 */
	private Properties setDefaultProducerConfig() {
		Properties defaultConfig = new Properties();

		defaultConfig.setProperty(KEY_SERIALIZER, DEFAULT_KEY_SERIALIZER);
		defaultConfig.setProperty(VALUE_SERIALIZER, DEFAULT_VALUE_SERIALIZER);
		defaultConfig.setProperty(ACKS, ACKS_DEFAULT);
		defaultConfig.setProperty(RETRIES, RETRIES_DEFAULT);
		defaultConfig.setProperty(LINGER_MS, LINGER_MS_DEFAULT);

		defaultConfig.setProperty(AVRO_SCHMEA_SUPPORT_PROPERTY, AVRO_SCHMEA_SUPPORT_PROPERTY_DEF);

		return defaultConfig;
	}

	public void setProducerKeySerializer(String KEY_SERIALIZER_OVERRIDE) {
		kafkaProducerProperties.setProperty(KEY_SERIALIZER, KEY_SERIALIZER_OVERRIDE);
	}

	public void setProducerValueSerializer(String VALUE_SERIALIZER_OVERRIDE) {
		kafkaProducerProperties.setProperty(VALUE_SERIALIZER, VALUE_SERIALIZER_OVERRIDE);
	}

	/**
	 * Unlike the consumer version, this sets only the flag and never specific.avro.reader.
	 */
	public void useAvroSchmemaRegistryForMessage(Boolean useAvroSchmeaReader) {
		kafkaProducerProperties.setProperty(AVRO_SCHMEA_SUPPORT_PROPERTY, useAvroSchmeaReader.toString());
	}

	/**
	 * Returns the live object, so later setter calls still affect it.
	 */
	public Properties getProducerConfig() {
		return kafkaProducerProperties;
	}

	public void setClientId(String clientId) {
		kafkaProducerProperties.put(CLIENT_ID, clientId);
	}
}
