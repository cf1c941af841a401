package com.obroren.dcm.authentication.common.interfaces;

/**
 * Error codes carried by {@link AuthenticationServiceException}.
 */
public class AuthenticationServiceErrorCodes {

	/**
	 * These two codes are the only values an AuthenticationServiceException can carry.
	 */
	public enum ErrorCode {
		AUTH_FAILURE_ERROR, INVALID_USER_PRIVILEGE_ERROR
	}
}
