package com.obroren.dcm.authentication.server.util;

/**
 * Callers must treat false as a rejection; the documented contract is that the pending
 * authentication request is then deleted.
 */
public interface Authenticator {
	/**
	 * Provide methods that all different authentication methods implementation
	 * should have
	 * 
	 * @return boolean true if the authenticator indicate that the user is a
	 *         valid user; otherwise false meaning that the authentication
	 *         request should be deleted
	 * 
	 * @throws AuthenticationException
	 *             if any exceptions happen during calling the authentication
	 *             method
	 */
	public boolean authenticate() throws AuthenticationException;
}
