/*
 * Declares the operations, each keyed by SessionContextKey, for creating, fetching, expiring and
 * invalidating SessionContext objects and for reading or storing their AuthToken. Four of them
 * declare AuthenticationException; invalidation and setAuthToken declare none.
 */
package com.obroren.dcm.http.manager;

import com.obroren.dcm.http.AuthToken;
import com.obroren.dcm.http.AuthenticationException;

/**
 * The interface to manage the session context 
 *
 */
public interface HttpSessionManagement {
    public SessionContext createSessionContext(SessionContextKey sessionKey) throws AuthenticationException;

    public  SessionContext getSessionContext(SessionContextKey sessionKey) throws AuthenticationException;

    public SessionContext handleSessionExpired(SessionContextKey sessionKey) throws AuthenticationException;

    public void invalidateSessionContext(SessionContextKey sessionKey, boolean invalidateSessionOnApp);
    
    public AuthToken getAuthToken(SessionContextKey sessionKey) throws AuthenticationException;
    
    public void setAuthToken(SessionContextKey sessionKey, AuthToken authToken);
    
    public void invalidateAllSessions();
}
