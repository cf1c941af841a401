/*
 * Unchecked exception whose constructors all delegate directly to the matching RuntimeException
 * constructor.
 */
package com.obroren.dcm.profiling.exception.runtime;

public class ProfileContainerStoreInUseException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ProfileContainerStoreInUseException() {
	}

	public ProfileContainerStoreInUseException(String message) {
		super(message);
	}

	/**
	 * Stores message and cause exactly as given; a null cause is accepted and means no cause is
	 * known.
	 */
	public ProfileContainerStoreInUseException(String message, Throwable cause) {
		super(message, cause);
	}

	public ProfileContainerStoreInUseException(Throwable cause) {
		super(cause);
	}
}
