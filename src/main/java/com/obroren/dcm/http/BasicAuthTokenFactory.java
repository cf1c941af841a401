package com.obroren.dcm.http;

import com.obroren.dcm.http.manager.HttpSessionManager;
import com.obroren.dcm.http.manager.SessionContext;
import com.obroren.dcm.http.manager.SessionContextKey;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.net.URL;
import java.util.Calendar;

/**
 * Implements a basic AuthTokenFactory.  Server connection information and valid
 * user credentials must be provided to create sessions in the
 * server. Sessions can either be created upon request or sessions can be
 * shared among all BasicAuthTokenFactory objects through the
 * HttpSessionManager.
 * 
 */
public class BasicAuthTokenFactory implements AuthTokenFactory {
    /**
     * Logged under this class's name, while the protected log below is keyed to AuthTokenFactory,
     * so messages from this class go to two logger categories.
     */
    private static final Logger LOG = LoggerFactory.getLogger(BasicAuthTokenFactory.class.getName());

    /**
     * Enumeration of the possible supported authentication types.
     */
    public enum AuthenticationType {
        /** Basic Authentication */
        BASIC,
        /** Custom basic authentication */
        CUSTOM_BASIC,
        /** RSA basic authentication */
        RSA_BASIC;
    }

    /**
     * Enumeration of the possible authentication models.
     */
    public enum AuthenticationModel {
        /**
         * AuthenticationModel based on whether the license and/or secinfo files
         * are available.
         */
        LICENSE,
        /**
         * AuthenticationModel based on whether the SwitchSetting.html is
         * available.
         */
        SWITCH_SETTING,
        /**
         * AuthenticationModel based on whether the authenticate.html file is
         * available.
         */
        AUTHENTICATE
    }

    /** The HttpSessionManager object to be used to manage this sesion */
    protected HttpSessionManager httpSessionManager;

    /** The object that holds information about the session context. */
    protected SessionContextKey sessionContextKey;

    /** The object that holds the actual session context */
    protected SessionContext sessionContext;
    /** Indicates that a session is shared */
    protected final boolean sharedSession;
    
    /** The static logger */
    protected static final Logger log = 
        LoggerFactory.getLogger(AuthTokenFactory.class);

    /**
     * A simple AuthToken implementation that uses user credentials
     * to generate an authentication header
     * 
     */
    public static class UserToken implements AuthToken {
        private String token;

        /**
         * Constructs a <code>UserToken</code> with the specified token
         * string values
         * @param token <code>String</code> the token to set.
         */
        public UserToken(String token) {
            this.token = token;
        }

        /**
         * Returns the token value
         * @return <code>String</code> the token
         */
        public String getValue() {
            return token;
        }

        /**
         * Returns the authorization header that, which in this context,
         * is simply the token.
         */
        @Override
        public String getAuthorizationHeader(URL requestUrl) {
            // The URL is ignored; every request gets the raw token string as its header value.
            return token;
        }
    }

    /**
     * Create a new <code>BasicAuthTokenFactory</code>.  
     * 
     * @param applicationName a unique application name 
     * @param protocol login protocol use "http" or "https"
     * @param domainName switch's hostname or ip address
     * @param isSessionShared whether the session is shared
     */
    public BasicAuthTokenFactory(String applicationName, String protocol,
            String domainName, boolean isSessionShared) {

        this.httpSessionManager = HttpSessionManager.getInstance();
        this.sessionContextKey = new SessionContextKey(applicationName,
                protocol, domainName);
        this.sessionContext = new SessionContext();
        this.sharedSession = isSessionShared;
    }

    public BasicAuthTokenFactory(String applicationName, String protocol,
            String domainName, int port, boolean isSessionShared) {

        this.httpSessionManager = HttpSessionManager.getInstance();
        this.sessionContextKey = new SessionContextKey(applicationName,
                protocol, domainName, port);
        this.sessionContext = new SessionContext();
        this.sharedSession = isSessionShared;
    }

    /**
     * Create a new <code>BasicAuthTokenFactory</code>.  
     * 
     * @param applicationName a unique application name 
     * @param authBaseUrl the base <code>URL</code> for the server.
     * @param isSessionShared whether the session is shared
     */
    public BasicAuthTokenFactory(String applicationName, URL authBaseUrl,
            boolean isSessionShared) {
        this(applicationName, authBaseUrl.getProtocol(), HttpConnector.getDomainName(authBaseUrl),
                isSessionShared);
    }

    /**
     * Set the user credentials to use for this session. The credentials might
     * be used immediately for example, establishing the initial session or they
     * might be used later, for example, when the session is invalidated and
     * needs to be reestablished.
     * 
     * @param username username
     * @param password password
     * @throws AuthenticationException if the shared session could not be obtained
     */
    public void setUserCredentials(String username, String password)
            throws AuthenticationException {
        // A vfId of -1 matches the "no virtual fabric context" case that setUserVfContext skips
        // for negative ids.
        setUserCredentials(username, password, -1);
    }

    /**
     * Set the user credentials to use for this session. The credentials might
     * be used immediately for example, establishing the initial session or they
     * might be used later, for example, when the session is invalidated and
     * needs to be reestablished.  <code>setUserVfContext</code> should be
     * called if the switch is Virtual Fabric capable.
     * 
     * @param username username
     * @param password password
     * @param vfId the vfId to be used that should be accessible for the user
     * @throws AuthenticationException if the shared session could not be obtained
     */
    public synchronized void setUserCredentials(String username,
            String password, int vfId) throws AuthenticationException {
        
        LOG.debug("BasicAuthTokenFactory has protocol {0}", new Object[] {sessionContextKey.getLoginProtocol() });
        // The key fields are changed before the lookup so the context is obtained with the new
        // credentials. The key object itself is mutated, not replaced.
        sessionContextKey.setUsername(username);
        sessionContextKey.setPassword(password);
        sessionContextKey.setVfId(vfId);
        setSessionContext(getSessionContext(sessionContextKey));
    }

    public synchronized void setUserVfContext(int vfId)
            throws AuthenticationException {
        // A missing protocol or domain is reported as IllegalStateException, not
        // AuthenticationException.
        if (this.sessionContextKey.getLoginProtocol() == null
                || this.sessionContextKey.getDomainName() == null)
            throw new IllegalStateException(
                    "Login protocol or domain cannot be null");
        // A negative vfId returns before either the key or the context is touched.
        if (vfId < 0) // no virtual fabric context requested
            return;
        // A separate key is used so the current key keeps its old vfId if getSessionContext
        // throws. The vfId is copied into the real key only after the new context is obtained.
        SessionContextKey tempSessionKey = new SessionContextKey(
                this.sessionContextKey.getApplicationName(),
                this.sessionContextKey.getLoginProtocol(),
                this.sessionContextKey.getDomainName(),
                this.sessionContextKey.getUsername(),
                this.sessionContextKey.getPassword(),

                vfId);
        setContextSession(getSessionContext(tempSessionKey));
        this.sessionContextKey.setVfId(vfId);
        if (log.isDebugEnabled()) {
            log.debug("Session (after context switch): " + getSession());
        }
    }

    public synchronized void setUserAdContext(int adId)
            throws AuthenticationException {
        // Fails fast before getSession is called. For a shared session, getSession may itself
        // query the manager.
        if (getAuthToken() == null)
            throw new IllegalStateException(
                    "Authentication token cannot be null");
        if (this.sessionContextKey.getLoginProtocol() == null
                || this.sessionContextKey.getDomainName() == null)
            throw new IllegalStateException(
                    "Login protocol or domain cannot be null");
        if (log.isDebugEnabled()) {
            log.debug("Session (before AD context switch): " + getSession());
        }
        // A negative adId, or a session without AD enabled, returns silently and leaves the
        // current context and key unchanged.
        if (adId < 0 || !getSession().isAdEnabled())
            return;
        SessionContextKey tempSessionKey = new SessionContextKey(
                this.sessionContextKey.getApplicationName(),
                this.sessionContextKey.getLoginProtocol(),
                this.sessionContextKey.getDomainName(),
                this.sessionContextKey.getUsername(),
                this.sessionContextKey.getPassword());
        // As with the VF switch, the real key gets the adId only after the new context is
        // successfully obtained.
        tempSessionKey.setAdId(adId);
        setContextSession(getSessionContext(tempSessionKey));
        this.sessionContextKey.setAdId(adId);
        if (log.isDebugEnabled()) {
            log.debug("Session (after context switch): " + getSession());
        }
    }

    /**
     * Sets the context session of the current SessionContext
     * 
     * @param context SessionContext to set
     */
    private void setContextSession(SessionContext context) {
        this.sessionContext = context;
    }

    /**
     * Set the authentication token for this session.
     * 
     * @param token the authentication token to use.
     */
    public void setUserToken(String token) {
        setAuthToken(new UserToken(token));
    }

    /**
     * Sets the authorization token to use for this session.
     * 
     * @param authToken the <code>AuthToken</code> to set.
     */
    public void setAuthToken(AuthToken authToken) {
        // The local context always gets the token. A shared factory also stores it in the manager
        // under this key, where getAuthToken reads it first.
        this.sessionContext.setAuthToken(authToken);
        if (isSharedSession()) {
            httpSessionManager.setAuthToken(sessionContextKey, authToken);
        }
    }

    /**
     * Returns the Authorization Token.
     * 
     * @return the Authorization Token.
     */
    @Override
    public AuthToken getAuthToken() {

        // For shared sessions the manager's token takes precedence. The local context's token is
        // used only when the manager holds none.
        if (isSharedSession()) {
            AuthToken token = httpSessionManager.getAuthToken(sessionContextKey);
            if (token != null) {
                return token;
            }
        }

        return this.sessionContext.getAuthToken();
    }

    /**
     * Returns the shared session.
     * 
     * @return returns the Session for this AuthenticationTokenFactory or null
     */
    @Override
    public Session getSession() {
        if (isSharedSession()) {
            // we need to sync with other instances of AuthTokenFactories using
            // the same session
            try {
                this.setSessionContext(this.getSessionContext(sessionContextKey));
            } catch (AuthenticationException e) {
                log.warn("This is a shared session, so this should not have happened {0}",
                        e, this.sessionContext);
            }
        }

        return this.sessionContext.getSession();
    }

    /**
     * Gracefully invalidates the current session and any shared sessions.
     * The local session context is cleared afterwards.
     * 
     */
    @Override
    public synchronized void invalidate() {
        // Shared sessions are invalidated through the manager by key, non-shared ones by passing
        // this instance's context. Either way the local context is null afterwards until a new one
        // is assigned.
        boolean isSessionShared = isSharedSession();
        if (isSessionShared) {
            this.httpSessionManager.invalidateSessionContext(
                    this.sessionContextKey, isSessionShared);
        } else {
            this.httpSessionManager.invalidate(this.sessionContextKey,
                    this.sessionContext, false, false);

        }
        this.setSessionContext(null);
    }

    /**
     * Forces the session to be invalidated. The local session context is
     * cleared afterwards.
     */
    @Override
    public synchronized void forceInvalidate() {
        boolean isSessionShared = isSharedSession();
        // Unlike invalidate, this always takes the direct invalidate path and passes the shared
        // flag through as the last argument.
        this.httpSessionManager.invalidate(this.sessionContextKey,
                this.sessionContext, false, isSessionShared);
        this.setSessionContext(null);
    }

    @Override
    public void handleSessionExpiredException(
            SessionExpiredException sessionExpired)
            throws SessionExpiredException, AuthenticationException {

        // The exception argument is not inspected. The replacement context comes entirely from the
        // manager for this factory's key.
        this.sessionContext = httpSessionManager.handleSessionExpired(this.sessionContextKey);
    }

    /**
     * Returns the SessionContext that matches the sessionContextKey
     * 
     * @param sessionContextKey the key of the session context
     * @return SessionContext that matches the sessionContextKey
     * @throws AuthenticationException if the session context could not be obtained
     */
    public synchronized SessionContext getSessionContext(
            SessionContextKey sessionContextKey) throws AuthenticationException {
        // Shared factories look the context up in the manager. Non-shared ones go through
        // createSessionContext on every call, including each setUserCredentials.
        if (isSharedSession()) {
            return httpSessionManager.getSessionContext(sessionContextKey);
        } else {
            return httpSessionManager.createSessionContext(sessionContextKey);
        }
    }

    /**
     * Sets the stored SessionContext to the argument.
     * 
     * @param sessionContext the SessionContext to store
     */
    private void setSessionContext(SessionContext sessionContext) {
        this.sessionContext = sessionContext;
    }

    /**
     * This should be called at the end of each request to ensure that the
     * session in manager knows about the request and can do any post
     * request processing.
     */
    public void requestExecuted() {
        // The local access time is stamped before the manager is notified for the same key.
        this.sessionContext.setLastAccessedTime(Calendar.getInstance()
                .getTimeInMillis());
        httpSessionManager.requestExecuted(sessionContextKey);
    }

    /**
     * Returns if the session is shared
     * 
     * @return true if this session is shared, false otherwise
     */
    public boolean isSharedSession() {
        return sharedSession;
    }

    /**
     * Returns the SessionContextKey for this session
     * 
     * @return the SessionContextKey for this session
     */
    @Override
    public SessionContextKey getSessionContextKey() {
        return this.sessionContextKey;
    }

    public SessionContext getLocalSessionContext() {
        return this.sessionContext;
    }
}
