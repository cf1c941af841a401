package com.obroren.dcm.connector;

/**
 * A request to a switch's connector service failed.
 */
public class ConnectException extends Exception {

	private static final long serialVersionUID = 1L;

	public ConnectException(String message) {
		super(message);
	}

	/**
	 * Keeps the cause, so the underlying failure's stack trace stays attached.
	 */
	public ConnectException(String message, Throwable cause) {
		super(message, cause);
	}

}
