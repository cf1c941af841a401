/*
 * Unchecked exception that only forwards its message, cause and suppression settings to
 * RuntimeException; it adds no fields, so callers can tell it apart only by its type.
 */
package com.obroren.dcm.framework.kafka.exception.runtime;

public class BrokersNotSetException extends RuntimeException {
	public BrokersNotSetException() {
		super();
	}

	public BrokersNotSetException(String message) {
		super(message);
	}

	public BrokersNotSetException(Throwable cause) {
		super(cause);
	}

	public BrokersNotSetException(String message, Throwable cause) {
		super(message, cause);
	}

	public BrokersNotSetException(String message, Throwable cause,
			boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

}
