package com.obroren.dcm.connector.rest;

import com.obroren.dcm.connector.rest.dto.Errors;

/**
 * Failure of a REST call to a switch: a transport failure, a failed login, or an error reply of the
 * switch, whose parsed errors are kept (null when the reply could not be parsed).
 */
public class RestException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Null when built from a message or a cause alone; set only by the Errors constructor.
	 */
	private Errors errors;

	public RestException(String message) {
		super(message);
	}

	public RestException(Throwable cause) {
		super(cause);
	}

	public RestException(Errors errors, String message) {
		super(message);
		this.errors = errors;
	}

	public Errors getErrors() {
		return errors;
	}
}
