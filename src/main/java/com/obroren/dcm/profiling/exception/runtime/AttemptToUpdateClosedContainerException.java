/*
 * Unchecked exception with the four usual RuntimeException constructors, each handing its
 * arguments unchanged to the superclass.
 */
package com.obroren.dcm.profiling.exception.runtime;

public class AttemptToUpdateClosedContainerException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Leaves the message null and records no cause, as the superclass no-argument constructor
	 * does.
	 */
	public AttemptToUpdateClosedContainerException() {
	}

	public AttemptToUpdateClosedContainerException(String message) {
		super(message);
	}

	public AttemptToUpdateClosedContainerException(String message,
			Throwable cause) {
		super(message, cause);
	}

	public AttemptToUpdateClosedContainerException(Throwable cause) {
		super(cause);
	}
}
