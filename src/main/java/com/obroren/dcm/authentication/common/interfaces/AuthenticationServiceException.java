/*
 * Checked exception of the authentication service that carries an optional error code.
 */
package com.obroren.dcm.authentication.common.interfaces;

/**
 * A failure of the authentication service, with its error code.
 */
public class AuthenticationServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * The constructor does not set this, so it stays null until setErrorCode is called.
	 */
	private AuthenticationServiceErrorCodes.ErrorCode errorCode;

	public AuthenticationServiceException(String message) {
		super(message);
	}

	public AuthenticationServiceErrorCodes.ErrorCode getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(AuthenticationServiceErrorCodes.ErrorCode errorCode) {
		this.errorCode = errorCode;
	}
}
