package com.obroren.dcm.http;

import com.obroren.dcm.http.manager.SessionContextKey;

/**
 * A class that implements this interface will provide access to 
 * authorization tokens.
 */
public interface AuthTokenFactory {

    /**
     * Returns the authentication token.  The authentication token can 
     * then be used to construct the authorization header for a request.
     * 
     * @return the authentication header to add to the request.
     */
    public AuthToken getAuthToken();

    /**
     * Returns the active <code>Session</code> for this Authentication Token
     * Factory.  If no <code>Session</code> exists, one should be created.
     * 
     * @return a <code>Session</code> object
     */
    public Session getSession();

    /**
     * Invalidates the session.
     */
    public void invalidate();

    /**
     * Invalidates the session aggressively.
     */
    public void forceInvalidate();

    /**
     * Handle the condition where a <code>SessionExpiredException</code> was returned.
     * 
     * @param sessionExpiredExc the <code>SessionExpiredException</code> that was 
     *      thrown.
     * @throws SessionExpiredException if the <code>SessionExpiredException</code>
     *     cannot be handled
     * @throws AuthenticationException if an exception is thrown while handling 
     *     the <code>SessionExpiredException</code>
     */
    public void handleSessionExpiredException(SessionExpiredException sessionExpiredExc) throws SessionExpiredException, AuthenticationException;

    /**
     * Will return the key that uniquely determines the session context
     * 
     * @return the key of the session context
     */
    public SessionContextKey getSessionContextKey();
}
