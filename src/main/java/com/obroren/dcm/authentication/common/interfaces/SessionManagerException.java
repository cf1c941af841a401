package com.obroren.dcm.authentication.common.interfaces;

/**
 * A failure to create or manage a user session.
 */
public class SessionManagerException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Only a message is kept. No constructor takes a cause.
	 */
	public SessionManagerException(String message) {
		super(message);
	}
}
