package com.obroren.dcm.framework.kafka.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnvironmentVariableReader {
	/**
	 * Set the logger
	 */
	private static final Logger LOGGER = LoggerFactory
			.getLogger(EnvironmentVariableReader.class);
	/**
	 * Instance Object of EnvironmentVariableReader type
	 */
	private static EnvironmentVariableReader reader = null;
	/**
	 * Constructor for EnvironmentVariableReader
	 */
	private EnvironmentVariableReader() {
	}
	/**
	 * Synchronized method to provide the instance of EnvironmentVariableReader
	 * @return
	 */
	public synchronized static EnvironmentVariableReader getInstance() {
		// Lazy creation; the synchronized method keeps two threads from each building an instance.
		if (reader == null) {
			reader = new EnvironmentVariableReader();
		}
		return reader;
	}
	
	/**
	 * Method to retrieve the value associated with the key of the
	 * environment variable
	 * @param envVariable
	 * @return
	 */
	public String getValueForEnvironmentVariable(String envVariable) {
		// A null key returns an empty string, but an unset variable returns null, so callers must
		// check both.
		String envVariableValue = "";
		if (envVariable != null) {
			envVariableValue = System.getenv(envVariable);
			if (envVariableValue == null) {
				LOGGER.error("Environment Variable not set for Key: {}", envVariable);
			}
		}
		else {
			LOGGER.error("Environment Variable cannot be null");
		}
		return envVariableValue;
	}
}
