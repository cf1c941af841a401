package com.obroren.dcm.authentication.server.util;

/**
 * A failed authentication against an external AAA server, with an optional error code
 * (e.g. server not reachable).
 */
public class AuthenticationException extends Exception {

	private static final long serialVersionUID = 1L;

	private int errorCode;

	public AuthenticationException(String message) {
		super(message);
	}

	public AuthenticationException(String message, int errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
