/*
 * Unchecked exception that passes every constructor argument straight to RuntimeException and adds
 * no state of its own, so only its type sets it apart.
 */
package com.obroren.dcm.framework.kafka.exception.runtime;

public class IncompatibleSerializerOrDeserializerException extends RuntimeException {
	public IncompatibleSerializerOrDeserializerException() {
		super();
	}

	public IncompatibleSerializerOrDeserializerException(String message) {
		super(message);
	}

	public IncompatibleSerializerOrDeserializerException(Throwable cause) {
		super(cause);
	}

	public IncompatibleSerializerOrDeserializerException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * enableSuppression and writableStackTrace are the standard Throwable switches for suppressed
	 * exceptions and stack capture.
	 */
	public IncompatibleSerializerOrDeserializerException(String message, Throwable cause,
			boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

}
