package com.obroren.dcm.connector;

/**
 * The connection to a switch's connector service could not be opened.
 */
public class ConnectionFailedException extends Exception {

	private static final long serialVersionUID = 1L;

	public ConnectionFailedException(String message) {
		super(message);
	}

	/**
	 * Keeps the cause, so the underlying failure's stack trace is reported along with this one.
	 */
	public ConnectionFailedException(String message, Throwable cause) {
		super(message, cause);
	}

}
