/*
 * Unchecked exception, so callers need not declare it; every constructor only forwards its
 * arguments to RuntimeException.
 */
package com.obroren.dcm.profiling.exception.runtime;

public class NoApplicableProfileContainerFoundException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public NoApplicableProfileContainerFoundException() {
	}

	public NoApplicableProfileContainerFoundException(String message) {
		super(message);
	}

	public NoApplicableProfileContainerFoundException(String message,
			Throwable cause) {
		super(message, cause);
	}

	/**
	 * The message becomes cause.toString(), or stays null when the cause is null, following the
	 * Throwable(Throwable) constructor.
	 */
	public NoApplicableProfileContainerFoundException(Throwable cause) {
		super(cause);
	}
}
