/*
 * Unchecked exception with the same five RuntimeException constructors and no added fields; catch
 * blocks can single it out only by its type.
 */
package com.obroren.dcm.framework.kafka.exception.runtime;

public class InvalidSchemaRegistryException extends RuntimeException {
	public InvalidSchemaRegistryException() {
		super();
	}

	public InvalidSchemaRegistryException(String message) {
		super(message);
	}

	public InvalidSchemaRegistryException(Throwable cause) {
		super(cause);
	}

	public InvalidSchemaRegistryException(String message, Throwable cause) {
		super(message, cause);
	}

	public InvalidSchemaRegistryException(String message, Throwable cause,
			boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

}
