package com.obroren.dcm.http;

/**
 * The session on the switch has expired.
 */
public class SessionExpiredException extends AuthenticationException {

	private static final long serialVersionUID = -6165640384186839915L;

	/**
	 * This extends AuthenticationException, so handlers for that type also catch expiry.
	 */
	public SessionExpiredException(String message) {
		super(message);
	}

} // end
