/*
 * Wraps one Properties object holding consumer settings, filled with defaults on construction;
 * setters overwrite single keys, and getConsumerConfig hands out that same object for building a
 * consumer.
 */
package com.obroren.dcm.framework.kafka.config;

import com.obroren.dcm.framework.kafka.common.KafkaConsumerConstants;

import java.io.Serializable;
import java.util.Properties;

public class ConsumerConfig implements Serializable, KafkaConsumerConstants {
	private Properties kafkaConsumerProperties = null;

	public ConsumerConfig() {
		kafkaConsumerProperties = setDefaultConsumerConfig();
	}

	/**
	 * Fills in every default from KafkaConsumerConstants; group.id is not among them and is added
	 * by DCMMessageConsumerThread.
	 */
	private Properties setDefaultConsumerConfig() {
		Properties defaultConfig = new Properties();

		defaultConfig.setProperty(ENABLE_AUTO_COMMIT, ENABLE_AUTO_COMMIT_DEFAULT);
		defaultConfig.setProperty(AUTO_COMMIT_INTERVAL_MS, AUTO_COMMIT_INTERVAL_MS_DEFAULT);
		defaultConfig.setProperty(SESSION_TIMEOUT_MS, SESSION_TIMEOUT_MS_DEFAULT);
		defaultConfig.setProperty(AUTO_OFFSET_RESET, AUTO_OFFSET_RESET_DEFAULT);
    defaultConfig.setProperty(MAX_POLL_RECORDS, MAX_POLL_RECORDS_DEFAULT);
		defaultConfig.setProperty(MAX_POLL_INTERVAL_MS, MAX_POLL_INTERVAL_MS_DEFAULT);
		defaultConfig.setProperty(REQUEST_TIMEOUT_MS, REQUEST_TIMEOUT_MS_DEFAULT);

		defaultConfig.setProperty(KEY_DESERIALIZER, DEFAULT_KEY_DESERIALIZER);
		defaultConfig.setProperty(VALUE_DESERIALIZER, DEFAULT_VALUE_DESERIALIZER);
		defaultConfig.setProperty(ACKS, ACKS_DEFAULT);

		defaultConfig.setProperty(AVRO_SCHMEA_SUPPORT_PROPERTY, AVRO_SCHMEA_SUPPORT_PROPERTY_DEF);

		return defaultConfig;
	}

	public void setConsumerKeyDeserializer(String KEY_DESERIALIZER_OVERRIDE) {
		kafkaConsumerProperties.setProperty(KEY_DESERIALIZER, KEY_DESERIALIZER_OVERRIDE);
	}

	public void setConsumerValueDeserializer(String VALUE_DESERIALIZER_OVERRIDE) {
		kafkaConsumerProperties.setProperty(VALUE_DESERIALIZER, VALUE_DESERIALIZER_OVERRIDE);
	}
	
	public void setConsumerValueDeserializerClass(String VALUE_DESERIALIZER_CLASS) {
		// Stores the class name under its own key, apart from value.deserializer, so a
		// deserializer that wraps another class can read it.
		kafkaConsumerProperties.setProperty("value.deserializer.class.name", VALUE_DESERIALIZER_CLASS);
	}
	
	public void setConsumerKeyDeserializerClass(String KEY_DESERIALIZER_CLASS) {
		kafkaConsumerProperties.setProperty("key.deserializer.class.name", KEY_DESERIALIZER_CLASS);
	}
  public void setMaxRecordsToPoll(Integer MAX_POLL_RECORDS_COUNT) {
    // Throws NullPointerException when given null, since toString is called on it.
    kafkaConsumerProperties.setProperty(MAX_POLL_RECORDS, MAX_POLL_RECORDS_COUNT.toString());
  }

	/**
	 * Passing true also sets specific.avro.reader; passing false does not clear a value set
	 * earlier.
	 */
	public void useAvroSchmemaRegistryForMessage(Boolean useAvroSchmeaReader) {
		kafkaConsumerProperties.setProperty(AVRO_SCHMEA_SUPPORT_PROPERTY, useAvroSchmeaReader.toString());

		if (useAvroSchmeaReader) {
			kafkaConsumerProperties.setProperty(SPECIFIC_AVRO_READER, "true");
		}
	}

	/**
	 * Returns the live object, not a copy, so changes made through it, such as the group id added
	 * by the consumer thread, alter this config.
	 */
	public Properties getConsumerConfig() {
		return kafkaConsumerProperties;
	}

	public void setProperty(String propName, String propValue) {
		kafkaConsumerProperties.setProperty(propName, propValue);
	}
}
