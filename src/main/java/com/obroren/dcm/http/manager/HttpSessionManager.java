/*
 * Keeps one process-wide manager that logs in to switches over HTTP or HTTPS, optionally caches
 * each resulting session under its key, and later keeps it alive or logs it out. New sessions come
 * from createSessionInfo, which takes a per-key lock, settles protocol and port, probes
 * secInfo.html to choose basic or custom basic login, and puts the session in sessionMap only when
 * caching applies. A daemon timer task, run once per expiration period, logs out idle sessions and
 * revalidates the rest. It then drains staleSessionHandles, where replaced or failed sessions wait
 * for logout. Both maps are static, and one lock per key from SessionKeyLocks serializes creation,
 * invalidation and cleanup.
 */
package com.obroren.dcm.http.manager;

import com.obroren.dcm.http.AuthToken;
import com.obroren.dcm.http.AuthenticationException;
import com.obroren.dcm.http.BasicAuthTokenFactory;
import com.obroren.dcm.http.BasicAuthTokenFactory.AuthenticationModel;
import com.obroren.dcm.http.BasicAuthTokenFactory.AuthenticationType;
import com.obroren.dcm.http.HttpConnector;
import com.obroren.dcm.http.HttpConnectorException;
import com.obroren.dcm.http.HttpResponse;
import com.obroren.dcm.http.HttpUtil;
import com.obroren.dcm.http.RedirectRequiredException;
import com.obroren.dcm.http.ResourceNotFoundException;
import com.obroren.dcm.http.Scheme;
import com.obroren.dcm.http.util.HttpPost;
import com.obroren.dcm.util.StringUtil;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Singleton HTTP session manager. Creates, caches, renews and releases HTTP sessions to switches
 * and keeps track of stale sessions that still have to be closed.
 */
public class HttpSessionManager implements HttpSessionManagement {
    /**
     * Logger for this class.
     */
    protected static final Logger log = LoggerFactory.getLogger(HttpSessionManager.class);
    /**
     * Active cached sessions, at most one per key. Entries are added only by cacheSession, which
     * stores a clone() of the caller's key, so a caller that later rewrites its own key does not
     * move the entry.
     */
    private final static Map<SessionContextKey, SessionContext> sessionMap = new ConcurrentHashMap<SessionContextKey, SessionContext>();
    /**
     * Sessions that were displaced from sessionMap or failed revalidation and still need a logout.
     * The cleanup task logs each one out and then clears the whole map. Readers and writers of a
     * per-key list synchronize on that list.
     */
    private final static Map<SessionContextKey, Collection<SessionContext>> staleSessionHandles = new ConcurrentHashMap<SessionContextKey, Collection<SessionContext>>();
    /**
     * Read once, in initialize. Boolean.valueOf accepts "true" in any letter case, and any other
     * value or a missing property leaves caching off.
     */
    private static final String CACHE_PROPERTY_KEY = "dcm.httpsession.cache.enabled";
    /**
     * Decides whether getCachedSession returns anything and whether handleSessionExpired and
     * getSession cache what they create. enableCaching and disableCaching flip it.
     */
    private boolean cacheMode = false;
    /**
     * Static and replaced on each scheduleCleanUpTimer call, which cancels the previous timer
     * first, so only the newest cleanup task keeps running.
     */
    private static Timer timer;
    
    private static final long MINUTE = 60*1000;
    private static final long DEFAULT_SESSION_EXPIRATION_PERIOD = 30*MINUTE;
    /**
     * Held in milliseconds. It is the timer's first delay and its period, and, converted to
     * minutes, the idle limit. Thirty minutes gives 1,800,000 ms.
     */
    private long expirationPeriod = 30*MINUTE;
    
    private static final String PROTO_DOMAIN_SEPERATOR = "://";
    private static final String HTTP = "http";
    private static final String HTTPS = "https";
    
    /**
     * Parsed as an int on each createSessionInfo call. 0 selects http, 1 selects https, and 2
     * tries https and then http. If the property is missing or not numeric, Integer.valueOf throws
     * NumberFormatException.
     */
    private static final String DISCOVERY_CONECTOR_PROTCOL = "dcm.server.switch.comm.preference";
    /**
     * The two port properties below are parsed on every login attempt and have the same
     * precondition. Each must hold a number.
     */
    private static final String CONNECTOR_HTTP_PORT = "connector.http.port";
    private static final String CONNECTOR_SSL_PORT = "connector.http.ssl.port";

    /**
     * Only the holder class calls this. initialize reads the cache property and starts the cleanup
     * timer, so building the instance also starts the timer thread.
     */
    private HttpSessionManager() {
        initialize();
    }

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so concurrent
     * first callers all receive the same instance.
     */
    private static class HttpSessionManagerHolder {
        private final static HttpSessionManager instance = new HttpSessionManager();
    }

    public static HttpSessionManager getInstance() {
        return HttpSessionManagerHolder.instance;
    }

    /**
     * Caching mode comes from the system property at start-up. After that only enableCaching or
     * disableCaching change it.
     */
    private void initialize() {
        boolean cacheEnabled = Boolean.valueOf(System.getProperty(CACHE_PROPERTY_KEY, "false"));
        setCacheMode(cacheEnabled);
        scheduleCleanUpTimer();
        log.info("HTTP Session Manager running in cache mode = {0}", cacheEnabled);
    }

    /**
     * A new connector is built for every call. Connectors are not kept between requests.
     */
    private HttpConnector createHttpConnector(String applicationName,String protocol,String domainName){
    	return new HttpConnector(applicationName,protocol , domainName);
    }
    
    /**
     * The timer is a daemon, so it does not keep the JVM alive. With the 30-minute default the
     * task first runs 30 minutes after scheduling and then every 30 minutes.
     */
    private void scheduleCleanUpTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer("HttpSessionCleanupTimer", true);       
        timer.schedule(new SessionCleanUpTimerTask(), expirationPeriod, expirationPeriod);
    }

    /**
     * Clears only the active map. Stale sessions stay queued for the timer.
     */
    private void resetCache() {
        sessionMap.clear();
    }

    private void setCacheMode(boolean cache) {
        cacheMode = cache;
    }

    /**
     * Synchronized on the instance so it cannot interleave with disableCaching. Known sessions are
     * logged out before the map is cleared, because invalidate needs each session's token to send
     * the logout.
     */
    public synchronized void enableCaching() {
        if (isCacheModeEnabled()) {
            log.info("HTTP Session Manager is already running in cache mode");
            return;
        }
        invalidateAllSessions();
        resetCache();
        setCacheMode(true);
        log.info("HTTP Session Manager Caching is enabled");
    }

    /**
     * Same sequence as enableCaching. Afterwards getCachedSession returns null, so each
     * getSessionContext call performs a fresh login that the caller owns.
     */
    public synchronized void disableCaching() {
        if (!isCacheModeEnabled()) {
            log.info("HTTP Session Manager is already running in cache mode OFF");
            return;
        }
        invalidateAllSessions();
        resetCache();
        setCacheMode(false);
        log.info("HTTP Session Manager Caching is disabled");
    }
    
    public boolean isCacheModeEnabled() {
        return cacheMode;
    }

    /**
     * Passes false as the cache flag, so createSessionInfo neither looks in sessionMap nor stores
     * the result. Each call therefore logs in again, and the caller must invalidate the session
     * itself.
     */
    @Override
    public SessionContext createSessionContext(SessionContextKey sessionKey) throws AuthenticationException {
        log.trace("Request to create brand new session to {0}", sessionKey);
        return createSessionInfo(sessionKey, false);
    }

    /**
     * Delegates with the current cache mode as the flag. When caching is on, the new session is
     * stored, and any previous entry under the same key with a different session id is moved to
     * the stale sessions by cacheSession.
     */
    @Override
    public SessionContext handleSessionExpired(SessionContextKey sessionKey) throws AuthenticationException {
        log.trace("Handling session expiration for {0}", sessionKey);
        return createSessionInfo(sessionKey, isCacheModeEnabled());
    }

    @Override
    public void invalidateSessionContext(SessionContextKey sessionKey, boolean sharedSession) {
    	 // A shared session in cache mode is left open for other users of the key. In every other
    	 // case, the session cached for the key (null when caching is off) is logged out and
    	 // removed.
    	 log.trace("Invalidate session {0}", sessionKey);
         if (isCacheModeEnabled() && sharedSession) {
        	 log.debug("request to invalidate session {0} has been ignored since it is cached", sessionKey);
             return;
         }
         invalidate(sessionKey, getCachedSession(sessionKey), false, true);
    }

    @Override
    public SessionContext getSessionContext(SessionContextKey sessionKey) throws AuthenticationException {
    	log.trace("Request to retrieve session for {0}", sessionKey);
    	
    	String ipAddress = HttpConnector.getIpAddress(sessionKey.getDomainName());
		String protocolForIp = Scheme.getProtocolForIP(ipAddress);
		if(protocolForIp != null) {
			sessionKey.setLoginProtocol(protocolForIp);
			int port = HttpConnector.getPort(protocolForIp);
			sessionKey.setPort(port);
			sessionKey.setDomainName(HttpConnector.formatIPv6LiteralAddressForURL(ipAddress)+ ":" + port);
		}
        return getSession(sessionKey);
    }

    @Override
    public AuthToken getAuthToken(SessionContextKey sessionKey) {
        log.trace("Request to get Auth Token for {0}", sessionKey);
        AuthToken cachedToken = null;
        SessionContext cachedSession = getCachedSession(sessionKey); 
        if (cachedSession != null) {
            cachedToken = cachedSession.getAuthToken();
        }
        log.debug("Auth Token {0} for {1}", cachedToken, sessionKey);
        return cachedToken;
    }
    
    @Override
    public void setAuthToken(SessionContextKey sessionKey, AuthToken token){
    	SessionContext cachedSession = getCachedSession(sessionKey);
    	log.trace("Request to set Auth Token for {0}", sessionKey);
    	if (cachedSession != null) {
    		cachedSession.setAuthToken(token);
        }
    }
    
    @Override
    public void invalidateAllSessions() {
    	 log.trace("Invalidating all sessions ");
        for (Map.Entry<SessionContextKey, Collection<SessionContext>> sessionCacheEntry : getAllCachedSessions().entrySet()) {
            for (SessionContext session : sessionCacheEntry.getValue()) {
                invalidate(sessionCacheEntry.getKey(), session, false , true);
            }
        }
    }

    /**
     * Returns the cached session when there is one, and otherwise creates one, caching it only in
     * cache mode.
     */
    private SessionContext getSession(SessionContextKey sessionKey) throws AuthenticationException {
        SessionContext cachedSession = getCachedSession(sessionKey);
        String ipAddress = HttpConnector.getIpAddress(sessionKey.getDomainName());
        String protocolForIp = Scheme.getProtocolForIP(ipAddress);
        if (cachedSession == null) {
            log.debug("could not find a cached session for {0}... so creating a new one", sessionKey);
            cachedSession = createSessionInfo(sessionKey, isCacheModeEnabled());
        }else if (protocolForIp == null) {
        	String protocol = sessionKey.getLoginProtocol();
        	log.debug("Setting protocol {0} from cached session for IP address {1}", protocol, ipAddress);
        	Scheme.updateIpProtocolMap(ipAddress, protocol);
        }
        
        return cachedSession;
    }
    
    /**
     * Only custom basic sessions are renewed. Sessions of any other type pass through untouched.
     * With a VF id above zero, the VF context is applied again before the renew request. The
     * attributes from the renew response then replace the session's user attributes.
     */
    public void validateSession(SessionContextKey sessionKey, SessionContext session) throws AuthenticationException {
    	 log.trace("validating session {0} with sessionId={1}", sessionKey, session.getSessionId());
    	 if(session.isAuthTypeCustomBasic()) {
			// Read before any request so the finally block can restore it. Whatever these calls
			// change, the idle measure used by the cleanup task keeps the value set before this
			// renewal.
			long lastAccessedTime = session.getLastAccessedTime();
			log.debug("Session {0} was last accessed on {1}", session, lastAccessedTime);
			try {
				Map<String, String> sessionAttribs = new HashMap<String, String>();
				String sessionToken = session.getAuthToken().getAuthorizationHeader(null);
				if(sessionKey.getVfId() > 0){
					changeVfContext(sessionKey, sessionToken);
				}
				sessionAttribs = renewSessionAttribs(sessionKey, sessionToken);
				session.setUserSessionAttributes(sessionAttribs);
			} finally {
				log.debug("Restoring the last accessed time for session {0} to {1}", session, lastAccessedTime);
                session.setLastAccessedTime(lastAccessedTime);
			}
		}
    }

	private SessionContext createSessionInfo(SessionContextKey sessionKey, boolean cacheSession) throws AuthenticationException {
		// An empty password is rejected with code 1008 before any lock is taken or any request is
		// sent.
		if (StringUtil.isStringEmpty(sessionKey.getPassword())) {
		    log.debug("Password is empty for the session on the switch {0}",sessionKey);
		    throw new AuthenticationException("Password is empty", 1008);
		}
        
        SessionContext session = new SessionContext();        
        log.trace("going to create session on the switch {0}", sessionKey);
        log.debug("Getting lock for key:{0} cacheSession:{1}", sessionKey, cacheSession);
        /** A lock is used to make sure the session is created only once at a time for
         * a switch.
         */
	    ReentrantLock sessionLock = SessionKeyLocks.getLock(sessionKey);
	    // The lock is taken outside the try below. The early return just after must unlock by
	    // hand, because the finally block does not cover it.
	    sessionLock.lock();
	    
	    //Check if the session is created earlier than getting a lock
    	SessionContext context = getCachedSession(sessionKey,cacheSession);
    	if(context != null){
    		log.debug("Session for key {0} is already created, using the same",sessionKey);
    		sessionLock.unlock();
    		return context;
    	}
    	
	    try { 
	        String authenToken = null; 
	        boolean securityEnabled = false;
	        long randomNumber = -1;
	        AuthenticationType authType = AuthenticationType.CUSTOM_BASIC;
	        AuthenticationModel authModel = AuthenticationModel.AUTHENTICATE;
	        int authVersion = 0;
	        
	        // Missing or non-numeric properties fail here with NumberFormatException, inside the
	        // try, so the finally block still releases the lock.
	        int connectorProtocol = Integer.valueOf(System.getProperty(DISCOVERY_CONECTOR_PROTCOL));
	        int httpPort = Integer.parseInt(System.getProperty(CONNECTOR_HTTP_PORT));
	        int httpsPort = Integer.parseInt(System.getProperty(CONNECTOR_SSL_PORT));
	        HttpResponse secInfoResp = null;
	        
	        String ipOrDnsOnSession = HttpConnector.getIpAddress(sessionKey.getDomainName());
	        
	        String ipAddress = sessionKey.getDomainName();
	        // The host part from HttpConnector.getIpAddress is resolved, so "host:port" gives the
	        // host and a bracketed IPv6 literal is kept whole.
	        try{
	        	// If resolution fails, ipAddress keeps the caller's full domainName text. Later
	        	// keys and Scheme entries are then built from that text.
	        	ipAddress =InetAddress.getByName(ipOrDnsOnSession).getHostAddress();
	        	log.debug("The ipaddress: {0} from domain name",ipAddress);
	        } catch(UnknownHostException uhe){
	        	log.error("The host would not be reachable for the domain name: {0}",ipAddress);
	        }
	        
	        String protocolForIp = null;
	        String domainName = null;
	      
	        //Get protocol for the IP from the map
	        protocolForIp = Scheme.getProtocolForIP(ipAddress);
	        // The connector is built before any protocol is chosen, so protocolForIp may be null
	        // here. Every URL below takes its protocol from sessionKey, which each branch sets
	        // first.
	        HttpConnector hc = createHttpConnector(sessionKey.getApplicationName(), protocolForIp, ipAddress);
			// No protocol is remembered for this address, so the configured preference decides. A
			// value other than 0, 1 or 2 skips all three branches. In that case no probe is sent,
			// secInfoResp stays null and authType keeps its CUSTOM_BASIC default.
			if(protocolForIp == null){
		   		if(connectorProtocol == 0){
		   			//http
		   			sessionKey.setLoginProtocol(HTTP);
		   			sessionKey.setPort(httpPort);
		   			domainName = HttpConnector.formatIPv6LiteralAddressForURL(ipAddress)+":"+ httpPort;
		   			sessionKey.setDomainName(domainName);
		   			// This is the lookup repeated on the rewritten key. Returning from inside the
		   			// try still runs the finally block, so the lock is released.
		   			SessionContext contextHttp = getCachedSession(sessionKey,cacheSession);
		    		if(contextHttp != null){
		        		return contextHttp;
		           	}
		   			// A null result means secInfo.html returned not found. The login then falls
		   			// back to plain basic authentication.
		   			secInfoResp = getSecInfoResponse(hc, sessionKey, authModel, authType);
		   			if(secInfoResp == null){
		   				authType = AuthenticationType.BASIC;
		   			}
		   			//Save the protocol information
	        		Scheme.updateIpProtocolMap(ipAddress, HTTP);
	        		
	        		//Save the protocol with supplied IP or DNS if different
	        		if(!ipOrDnsOnSession.equals(ipAddress)){
	        			Scheme.updateIpProtocolMap(ipOrDnsOnSession, HTTP);
	        		}
		   		} else if(connectorProtocol == 1){
		   			//https
		   			sessionKey.setLoginProtocol(HTTPS);
		   			sessionKey.setPort(httpsPort);
		   			domainName = HttpConnector.formatIPv6LiteralAddressForURL(ipAddress) +":"+ httpsPort;
		   			sessionKey.setDomainName(domainName);
		   			SessionContext contextHttps = getCachedSession(sessionKey,cacheSession);
		    		if(contextHttps != null){
		        		return contextHttps;
		           	}
		   			secInfoResp = getSecInfoResponse(hc, sessionKey, authModel, authType);
		   			if(secInfoResp == null){
		   				authType = AuthenticationType.BASIC;
		   			}
		   			Scheme.updateIpProtocolMap(ipAddress, HTTPS);
		   			//Save the protocol with supplied IP or DNS if different
		   			if(!ipOrDnsOnSession.equals(ipAddress)){
	        			Scheme.updateIpProtocolMap(ipOrDnsOnSession, HTTPS);
	        		}
		   		} else if(connectorProtocol == 2){
	        		//try with https then http
	        		String[] protocols = {HTTPS,HTTP};
		   			int[] ports = {httpsPort,httpPort};
	        		String protocol = protocols[0];
	        		int port = ports[0];
		   			// connectorProtocol is 2 in this branch, so the loop makes exactly two
		   			// attempts: index 0 with https and its port, then index 1 with http. A probe
		   			// that returns, even with null, ends the loop through break.
		   			for(int i = 0; i < connectorProtocol ; i++) {
		   				protocol = protocols[i];
		   				port = ports[i];
	        			sessionKey.setLoginProtocol(protocol);
	    		   		sessionKey.setPort(port);
	    		   		domainName = HttpConnector.formatIPv6LiteralAddressForURL(ipAddress) +":"+ port;
	    		   		sessionKey.setDomainName(domainName);
	    		   		
	    		   		SessionContext contextHttps = getCachedSession(sessionKey,cacheSession);
	    		    	if(contextHttps != null){
	    		    		log.debug("Session for key {0} is already created, using the same in HTTPS then HTTP",sessionKey);
	    		    		return contextHttps;
	    		    	}
	    		    	
	    		   		try{
	    		   			secInfoResp = getSecInfoResponse(hc, sessionKey, authModel, authType);
	    		   			if(secInfoResp == null){
	    		   				authType = AuthenticationType.BASIC;
	    		   			}
	    		   			Scheme.updateIpProtocolMap(ipAddress,protocol);
	    		   			//Save the protocol with supplied IP or DNS if different
			   				if(!ipOrDnsOnSession.equals(ipAddress)){
			        			Scheme.updateIpProtocolMap(ipOrDnsOnSession, protocol);
			        		}
	    		   			break;
	    		   		} catch (AuthenticationException ae) {
	        		   		int errorCode = ae.getErrorCode();
	        		   		switch (errorCode) {
	        		   			// These four codes move on to the next protocol. If both attempts
	        		   			// end this way, the key is left on the http settings, secInfoResp
	        		   			// is null and authType is still CUSTOM_BASIC.
	        		   			case 3000:
	        		   			case 3001:
	        		   			case 3002:
	        		   			case 4000:
	        		   				log.warn("Got Exception while querying switch {0} with protocol {1} and port {2}. Error Code {3}",ipAddress,protocol,port,errorCode);
	        		   				break;
	        		   			default:
	        		   				//saving the ones that are different other than the above
	        		   				Scheme.updateIpProtocolMap(ipAddress, protocol);
	        		   				if(!ipOrDnsOnSession.equals(ipAddress)){
	        		        			Scheme.updateIpProtocolMap(ipOrDnsOnSession, protocol);
	        		        		}
	        		   				//just throw the exception
	        		   				throw ae;
	        		   		}
	        		   	}
	        		}
		   		}
		  	}else{
		   		//protocol discovered earlier
		   		sessionKey.setLoginProtocol(protocolForIp);
		   		// The port comes from HttpConnector.getPort for the remembered protocol, and the
		   		// key is rewritten to "address:port" before the cache check.
		   		int port = HttpConnector.getPort(protocolForIp);
		   		sessionKey.setPort(port);
		   		domainName = HttpConnector.formatIPv6LiteralAddressForURL(ipAddress)+":"+ port;
	   			sessionKey.setDomainName(domainName);
	   			SessionContext sessionContext = getCachedSession(sessionKey,cacheSession);
		    	if(sessionContext != null){
		    		return sessionContext;
		    	}
	   			secInfoResp = getSecInfoResponse(hc, sessionKey, authModel, authType);
	   			if(secInfoResp == null){
	   				authType = AuthenticationType.BASIC;
	   			}
		    }
			
			log.debug("Login Protocol in SessionKey is {0}",sessionKey.getLoginProtocol());
			
			
		 	// A null secInfoResp means secInfo.html was not found (BASIC was set above), or no
		 	// request was made. The other defaults then stay in force: version 0, random -1.
		 	if (secInfoResp != null) {
		         // The body is read as key=value lines between the two marker lines, split on "\n"
		         // and "=".
		         Map<String, String> secInfoAttrs = HttpUtil.parseBlock(secInfoResp.getResponseBodyAsString(),
		             "--BEGIN SECINFO", "--END SECINFO", "\n", "=");
		         if (log.isDebugEnabled()) {
		             log.debug("Security information response:\n" + secInfoResp, new Object[0]);
		             log.debug("Security information attributes: " + secInfoAttrs, new Object[0]);
		         }
		
		         // A missing or unparsable AUTHVERSION counts as 0.
		         authVersion = HttpUtil.parseInt(secInfoAttrs.get("AUTHVERSION"), 0);
		
		         // Authentication version 3 always uses custom basic authentication.
				if (authVersion == 3) {
					authType = AuthenticationType.CUSTOM_BASIC;
				} else {
					
					securityEnabled = HttpUtil.parseBoolean(
							secInfoAttrs.get("SECURITY"), false);
					randomNumber = HttpUtil.parseLong(
							secInfoAttrs.get("RANDOM"), -1);
					
					// SECURITY=true picks RSA_BASIC, which the switch below rejects with
					// UnsupportedOperationException. Otherwise RANDOM=12345 picks CUSTOM_BASIC,
					// and a missing or non-positive RANDOM (-1 by default) picks BASIC.
					authType = (securityEnabled ? AuthenticationType.RSA_BASIC
							: (randomNumber > 0 ? AuthenticationType.CUSTOM_BASIC
									: AuthenticationType.BASIC));

					authVersion = HttpUtil.parseInt(
							secInfoAttrs.get("AUTHVERSION"), 0);
				}
		         
		         if (log.isDebugEnabled()) {
		             log.debug("Authentication type: " + authType, new Object[0]);
		             log.debug("Authentication model: " + authModel, new Object[0]);
		             log.debug("Authentication version: " + authVersion, new Object[0]);
		         }
		     }
		     
		     // The default case covers CUSTOM_BASIC. An exception from either login path or the
		     // RSA case leaves the method through the finally block, so the lock is always
		     // released and nothing is cached.
		     switch (authType) {
		         case BASIC:
		             log.debug("HTTP Basic authentication", new Object[0]);
		             authenToken = getAuthTokenUsingBasic(sessionKey, session, hc );
		             break;
		
		         case RSA_BASIC:
		             log.debug("RSA Basic authentication", new Object[0]);
		             throw new UnsupportedOperationException("SFOS (RSA Basic) authentication not supported");
		
		         default:
		             log.debug("Custom Basic authentication", new Object[0]);
		             authModel = AuthenticationModel.AUTHENTICATE;
		             authenToken = getAuthTokenUsingCustomBasic(sessionKey, session, hc, randomNumber, authVersion);
		             break;
		     }
		     // The stored token is whatever the login path returned. For custom basic that is the
		     // derived session token, not the password-bearing one.
		     session.setAuthToken(new BasicAuthTokenFactory.UserToken(authenToken));
		     session.setAuthType(authType);
		     
		     // Only a cached session is later revalidated, expired or logged out by the cleanup
		     // task. An uncached session is just returned, and its caller must invalidate it.
		     if(cacheSession){
		    	cacheSession(sessionKey, session);  
		     }else {
		    	log.info("session to [peer={0} with sessionid={1}] is shared, so it will not be closed by SANnav", sessionKey, session.getSessionId()); 
		     }
	    }finally{
	    	log.debug("Unlocking the session lock for key :{0}",sessionKey);
	    	sessionLock.unlock();
	    }
        return session;
    }


	/**
	 * Unlike the public getCachedSession, this ignores cacheMode and uses only the given flag.
	 * With false it always returns null, so uncached logins never reuse an entry.
	 */
	private SessionContext getCachedSession(SessionContextKey sessionKey,boolean cacheSession) {
		SessionContext context = null;
		if(cacheSession){
			context = sessionMap.get(sessionKey);
		}
		return context;
	}

    /**
     * Sends logout.html for the session's token under the key's lock. With sharedSession true, a
     * successful attempt also removes the matching active entry. If the attempt throws, the
     * session is moved to the stale sessions unless forciblyRemoveSession is true. A null session
     * or token does nothing. A key without protocol or domain skips the request but still removes
     * the entry.
     */
    public void invalidate(SessionContextKey sessionKey, SessionContext session, boolean forciblyRemoveSession, boolean sharedSession) {
        ReentrantLock sessionLock = SessionKeyLocks.getLock(sessionKey);
        sessionLock.lock();
    	try{
	    	log.debug("invalidating session for {0} with sessionId={1}", sessionKey, session == null ? null : session.getSessionId());
	        if (session != null && session.getAuthToken() != null) {
	            Map<String, String> headers = new HashMap<String, String>();
	            // The header is built from the token stored on the session. The request needs no
	            // credentials beyond that.
	            headers.put("Authorization", session.getAuthToken().getAuthorizationHeader(null));
	            //skip communication with switch if the pointer to protocol is null
	            if(sessionKey.getLoginProtocol() != null && sessionKey.getDomainName() != null){
	            	HttpConnector hc = createHttpConnector(sessionKey.getApplicationName(),sessionKey.getLoginProtocol(),sessionKey.getDomainName());
	            	HttpResponse response = hc.get(new URL(sessionKey.getLoginProtocol() + PROTO_DOMAIN_SEPERATOR + sessionKey.getDomainName() + "/logout.html"), headers);
		            if(response!=null){
		            	log.debug("Logout response: {0}",response.getResponseBodyAsString());
		            	Map<String, String> logoutAttrs = HttpUtil.parseBlock(response.getResponseBodyAsString(), "--BEGIN LOGOUT", "--END LOGOUT", "\n", "=");
		                log.debug("Logout attributes: {0}", logoutAttrs);
		                if (logoutAttrs != null) {
		                    // Only an explicit logout=true counts as released. A missing value
		                    // parses as false and is logged as a failure, but the session is still
		                    // removed below.
		                    boolean logout = HttpUtil.parseBoolean(logoutAttrs.get("logout"), false);
		                    if (!logout) {
		                        log.warn("Logout failed for session [peer={0} with sessionid={1}] with reason: {2}", sessionKey, session.getSessionId(), logoutAttrs.get("errorCode"));
		                    } else {
		                        log.info("Released session [peer={0} with sessionid={1}]", sessionKey, session.getSessionId());
		                        if(log.isTraceEnabled()){
		                        	log.trace("Released session [peer={0} with sessionId={1}] - {2}", sessionKey, session.getSessionId(), getFullStackTraceOfCallingMethod());
		                        }
		                    }
		                } else {
		                    log.warn("Logout failed with null logoutAttrs for session [peer={0} with sessionid={1}] with response: {2}", sessionKey, session.getSessionId(), response);
		                }
		            } else {
		                log.warn("Logout failed with null response for session [peer={0} with sessionid={1}]", sessionKey, session.getSessionId());
		            }
	            }
	            
	            // removeSession deletes the entry only when the cached session id matches. A newer
	            // session that replaced this one stays cached.
	            if(sharedSession){
	            	removeSession(sessionKey, session);
	            }	            
	        }
        }catch(Exception e){
        	log.warn("Logout failed with exception for session [peer={0} with sessionid={1}]", e, sessionKey, session.getSessionId());
            // The lock is reentrant, so cleanupSession can take the same key's lock again while
            // this thread holds it. cleanupSession queues the session as stale so the timer
            // retries the logout.
            if (sharedSession) {
            	if (true == forciblyRemoveSession) {
            		return;
            	}
            	cleanupSession(sessionKey, session);
            }
        }finally{
    		sessionLock.unlock();
    	}
    }

    /*
     * Moves a session from the active cache to the stale sessions.
     */
    public void cleanupSession(SessionContextKey sessionKey, SessionContext session){
    	// Queues the session as stale before removing it from the active map, so it is never out
    	// of both maps. As with invalidate, removal happens only when the active entry has the
    	// same session id.
    	ReentrantLock sessionLock = SessionKeyLocks.getLock(sessionKey);
        sessionLock.lock();
        try{
    		log.info("Session {0} will be removed from active sessions and moved to stale sessions",session);
        	cacheOldSession(sessionKey, session);
        	removeSession(sessionKey, session);
        } finally{
    		sessionLock.unlock();
    	}  	
    }
    
    
	/**
	 * The token is "Basic " plus base64 of "user:password". The credentials are checked by
	 * fetching SwitchSetting.html, or license.htm when that page is not found. The response bodies
	 * are only logged. A redirect counts as bad credentials (1008), a malformed URL gives 3000,
	 * and other connector errors keep their own code.
	 */
	private String getAuthTokenUsingBasic(SessionContextKey sessionKey, SessionContext session, HttpConnector hc) throws AuthenticationException {
		log.trace("getting authtoken using basic for {0}", sessionKey);
        String authenToken = "Basic " + HttpUtil.base64Encode(sessionKey.getUsername() + ':' + sessionKey.getPassword());
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", authenToken);
        Map<String, String> userAttrs = new HashMap<String, String>();
        userAttrs.put("user", sessionKey.getUsername());
        // The username fills both the user and userRole attributes. No role is read from the
        // switch on this path.
        userAttrs.put("userRole", sessionKey.getUsername());
        
        try {
            HttpResponse ssResp = hc.get(new URL(sessionKey.getLoginProtocol() + PROTO_DOMAIN_SEPERATOR + sessionKey.getDomainName() + "/SwitchSetting.html"), headers);
            if (log.isDebugEnabled()) {
                log.debug("Switch setting response:\n" + ssResp, new Object[0]);
            }
        } catch (ResourceNotFoundException rnfe) {
            try {
                HttpResponse licenseResp = hc.get(new URL(sessionKey.getLoginProtocol() + PROTO_DOMAIN_SEPERATOR + sessionKey.getDomainName() + "/license.htm"), headers);
                if (log.isDebugEnabled()) {
                    log.debug("License response:\n" + licenseResp, new Object[0]);
                }
            } catch (MalformedURLException mue) {
                throw new AuthenticationException(mue.getMessage(), 3000, mue);
            } catch (RedirectRequiredException rre) {
                throw new AuthenticationException("Invalid credentials", 1008, rre);
            } catch (HttpConnectorException hce) {
                throw new AuthenticationException(hce.getMessage(), hce.getErrorCode(), hce);
            }
        } catch (MalformedURLException mue) {
            throw new AuthenticationException(mue.getMessage(), 3000, mue);
        } catch (RedirectRequiredException rre) {
            throw new AuthenticationException("Invalid credentials", 1008, rre);
        } catch (HttpConnectorException hce) {
            throw new AuthenticationException(hce.getMessage(), hce.getErrorCode(), hce);
        }

        setSessionAttributes(session, userAttrs);
        return authenToken;
    }


    /**
     * The login token is "Custom_Basic " plus base64 of "user:password" for version 3, or
     * "user:password:random" otherwise. With user admin, password pw and random 12345, the encoded
     * text is "admin:pw:12345". The authenticate.html reply decides success, and session.html then
     * supplies the attributes and the VF or AD context.
     */
    private String getAuthTokenUsingCustomBasic(SessionContextKey sessionKey, SessionContext session, HttpConnector hc, long randomNumber, int authVersion) throws AuthenticationException {
    	log.trace("getting authtoken using basic for {0}", sessionKey);
    	
    	String authenToken = "";
    	if(authVersion == 3){
    		authenToken = "Custom_Basic "+ HttpUtil.base64Encode(sessionKey.getUsername() + ':' + sessionKey.getPassword());
    	}else{
    		authenToken = "Custom_Basic "+ HttpUtil.base64Encode(sessionKey.getUsername() + ':' + sessionKey.getPassword() + ':' + randomNumber);
    	}
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", authenToken);
        try {
            HttpResponse authResp = hc.get(new URL(sessionKey.getLoginProtocol() + PROTO_DOMAIN_SEPERATOR + sessionKey.getDomainName() + "/authenticate.html"), headers);
            Map<String, String> authRespAttrs = HttpUtil.parseBlock(authResp.getResponseBodyAsString(), "--BEGIN AUTHENTICATE", "--END AUTHENTICATE", "\n", "=");
            if (log.isDebugEnabled()) {
                log.debug("Authenticate response:\n" + authResp.getResponseBodyAsString(), new Object[0]);
                log.debug("Authenticate attributes: " + authRespAttrs, new Object[0]);
            }

            boolean authenticated = HttpUtil.parseBoolean(authRespAttrs.get("authenticated"), false);
            // The failed attempt is logged out with sharedSession false, so the cache is not
            // touched. The error code is 1000 plus the absolute errCode: errCode -5 gives 1005,
            // and a missing errCode gives 1000.
            if (!authenticated) {
            	//log out the failed authentication attempt
            	invalidate(sessionKey, session, false, false);
                throw new AuthenticationException("Authentication failed", 1000 + Math.abs(HttpUtil.parseInt(authRespAttrs.get("errCode"), 0)));
            }

            /*
             * Build the session token for the following requests from the authentication
             * version and the authenticate.html response.
             */
			String sessionToken = authenToken;
			// Version 1 replaces the password with "xxx" and keeps the random number, so user
			// admin and random 12345 encode "admin:xxx:12345". Version 3 uses the Identifier from
			// the authenticate reply instead. Versions 0 and 2 keep the login token.
			if (authVersion == 1) {
				sessionToken = "Custom_Basic "
						+ HttpUtil
								.base64Encode(sessionKey.getUsername() + ":"
										+ "xxx" + ":" + randomNumber);
			} else if (authVersion == 3) {
				String identifier = authRespAttrs.get("Identifier");
				sessionToken = "Custom_Basic "
						+ HttpUtil.base64Encode(sessionKey.getUsername() + ":"
								+ "xxx" + ":" + identifier);
			}
			log.debug("created session token for switch {0}", sessionKey);

            Map<String, String> sessRespAttrs = getSessionAttribs(sessionKey, sessionToken);
            // Defaults when attributes are missing: VF id 0, AD id 255, and both features off.
            // With the features off, no context change is tried.
            int currentVfId = HttpUtil.parseInt(sessRespAttrs.get("sessionLFId"), 0);

            int currentAdId = HttpUtil.parseInt(sessRespAttrs.get("currentADId"), 255);

            boolean isVfEnabled = HttpUtil.parseBoolean(sessRespAttrs.get("vfEnabled"), false);
			boolean isTrueAdEnvironment = HttpUtil.parseBoolean(sessRespAttrs.get("trueADEnvironment"), false);
			boolean changeContextSuccess = false;
            boolean changeContextNeeded = false;
            try {
                   // At most one context change happens, and VF is checked first. For example,
                   // vfEnabled true, current VF 128 and key VF 10 call changeVfContext. The AD
                   // branch runs only when the VF branch does not apply. A negative id on the key
                   // means no change is wanted.
                   if (isVfEnabled && sessionKey.getVfId() >= 0 && currentVfId != sessionKey.getVfId()) {
                          changeContextNeeded = true;
                          sessRespAttrs = changeVfContext(sessionKey, sessionToken);
                          changeContextSuccess = true;
                          } 
                    else if (isTrueAdEnvironment && sessionKey.getAdId() >= 0 &&  currentAdId != sessionKey.getAdId()) {
                           changeContextNeeded = true;
                           sessRespAttrs = changeAdContext(sessionKey, sessionToken);
                           changeContextSuccess = true;
                          }      
                   } finally {
                          // A change that was started but threw leaves a fresh session open on the
                          // switch. That session is logged out with the session token here, and
                          // the exception still propagates to the caller.
                          if (changeContextNeeded && !changeContextSuccess) {
                               headers.put("Authorization", sessionToken);
                                logout(hc, sessionKey, headers);
                          }
                   }
            
            authenToken = sessionToken;
     
            // Session attributes overwrite authenticate attributes that share a key, because
            // putAll replaces existing entries.
            authRespAttrs.putAll(sessRespAttrs);
            setSessionAttributes(session, authRespAttrs);
            log.info("Acquired session [peer={0} with sessionid={1}]", sessionKey, session.getSessionId());
            if(log.isDebugEnabled()){
            	log.debug("Acquired session [peer={0} with sessionid={1}] - {2}", sessionKey, session.getSessionId(), getFullStackTraceOfCallingMethod());
            }
            return authenToken;
            	
        } catch (MalformedURLException mue) {
            throw new AuthenticationException(mue.getMessage(), 3000, mue);
        } catch (HttpConnectorException hce) {
            throw new AuthenticationException(hce.getMessage(), hce.getErrorCode(), hce);
        }
    }
    
    
    /**
     * A best-effort logout. Every exception is swallowed and logged at debug level. The reply is
     * parsed only when debug logging is on, so a failed logout shows only in that log.
     */
    private void logout(HttpConnector hc, SessionContextKey sessionKey, Map<String, String> headers) {
		try {
			HttpResponse logoutResp = hc.get(new URL(sessionKey.getLoginProtocol() + PROTO_DOMAIN_SEPERATOR + sessionKey.getDomainName() + "/logout.html"), headers);

			if (log.isDebugEnabled()) {
				log.debug("Logout response:\n" + logoutResp.getResponseBodyAsString(), new Object[0]);
				Map<String, String> logoutAttrs = HttpUtil.parseBlock(logoutResp.getResponseBodyAsString(), "--BEGIN LOGOUT", "--END LOGOUT", "\n", "=");
				log.debug("Logout attributes: " + logoutAttrs, new Object[0]);

				boolean logout = HttpUtil.parseBoolean(logoutAttrs.get("logout"), false);
				if (!logout) {
					log.debug("Logout failed: {0}", logoutAttrs.get("errorCode"));
				}
			}
		} catch (Exception e) {
			log.debug("Forced logout failed", e, new Object[0]);
		}
	}
    
    /**
     * Queries the session with the derived token. The reply fails only when valid is false and rc
     * is nonzero. valid=false with rc=0 passes, and a missing rc counts as -1, giving code 1001.
     * rc=-7 gives 1007.
     */
    private Map<String, String> getSessionAttribs(SessionContextKey sessionKey, String sessionToken) throws AuthenticationException {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", sessionToken);
        HttpConnector hc = createHttpConnector(sessionKey.getApplicationName(),sessionKey.getLoginProtocol(),sessionKey.getDomainName());
        try {
            HttpResponse sessResp = hc.get(new URL(sessionKey.getLoginProtocol() + PROTO_DOMAIN_SEPERATOR + sessionKey.getDomainName() + "/session.html?action=query"), headers);
            Map<String, String> sessRespAttrs = HttpUtil.parseBlock(sessResp.getResponseBodyAsString(), "--BEGIN SESSION", "--END SESSION", "\n", "=");
            if (log.isDebugEnabled()) {
                  log.debug("Session information response:\n" + sessResp.getResponseBodyAsString(), new Object[0]);
                  log.debug("Session information attributes: " + sessRespAttrs, new Object[0]);
            }
            
            boolean isSessionValid = HttpUtil.parseBoolean(sessRespAttrs.get("valid"), false);
            int  rc = HttpUtil.parseInt(sessRespAttrs.get("rc"), -1);
            
            if (!isSessionValid && rc != 0) {         
            	log.warn(" Session query failed for {0} with error code {1} ", sessionKey, rc);
            	throw new AuthenticationException("Session Query Failed : ", 1000 + Math.abs(rc));          
            }

            return sessRespAttrs;
        } catch (MalformedURLException mue) {
            throw new AuthenticationException(mue.getMessage(), 3000, mue);
        } catch (HttpConnectorException hce) {
            throw new AuthenticationException(hce.getMessage(), hce.getErrorCode(), hce);
        }
    }
    
    /**
     * Same request and the same pass or fail rule as getSessionAttribs, but with action=renew.
     * validateSession uses the returned attributes as the session's new user attributes.
     */
    private Map<String, String> renewSessionAttribs(SessionContextKey sessionKey, String sessionToken) throws AuthenticationException {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", sessionToken);
        HttpConnector hc = createHttpConnector(sessionKey.getApplicationName(),sessionKey.getLoginProtocol(),sessionKey.getDomainName());
        try {
            HttpResponse sessResp = hc.get(new URL(sessionKey.getLoginProtocol() + PROTO_DOMAIN_SEPERATOR + sessionKey.getDomainName() + "/session.html?action=renew"), headers);
            Map<String, String> sessRespAttrs = HttpUtil.parseBlock(sessResp.getResponseBodyAsString(), "--BEGIN SESSION", "--END SESSION", "\n", "=");
            if (log.isDebugEnabled()) {
                  log.debug("Session information response:\n" + sessResp.getResponseBodyAsString(), new Object[0]);
                  log.debug("Session information attributes: " + sessRespAttrs, new Object[0]);
            }
            
            boolean isSessionValid = HttpUtil.parseBoolean(sessRespAttrs.get("valid"), false);
            int  rc = HttpUtil.parseInt(sessRespAttrs.get("rc"), -1);
            
            if (!isSessionValid && rc != 0) {         
            	log.warn(" Session renewal failed for {0} with error code {1} ", sessionKey, rc);
            	throw new AuthenticationException("Session Query Failed : ", 1000 + Math.abs(rc));          
            }

            return sessRespAttrs;
        } catch (MalformedURLException mue) {
            throw new AuthenticationException(mue.getMessage(), 3000, mue);
        } catch (HttpConnectorException hce) {
            throw new AuthenticationException(hce.getMessage(), hce.getErrorCode(), hce);
        }
    }
	
    /**
     * Posts an apply block as the form field Session, encoded with HttpUtil.utfEncode. For VF 10
     * the block is "--BEGIN SESSION", "action=apply", "LFId=10", "--END SESSION" joined by
     * newlines. A query then confirms the switch reports that VF. The returned attributes come
     * from the query, not from the apply.
     */
    private Map<String, String> changeVfContext(SessionContextKey sessionKey, String token) throws AuthenticationException {
        log.trace("chaning vf context for {0}", sessionKey);
        
        StringBuilder data = new StringBuilder();
        data.append("--BEGIN SESSION").append("\n");
        data.append("action").append("=").append("apply").append("\n");
        data.append("LFId").append("=").append( sessionKey.getVfId()).append("\n");
        data.append("--END SESSION");

        try {
              Map<String, String> headers = new HashMap<String, String>();
              headers.put("Authorization", token);
              StringBuilder encodedData = new StringBuilder();
              encodedData.append("Session").append("=").append(HttpUtil.utfEncode(data.toString()));
              HttpConnector hc = createHttpConnector(sessionKey.getApplicationName(),sessionKey.getLoginProtocol(),sessionKey.getDomainName());
              HttpResponse sessionApplyResp = hc.post(new URL(sessionKey.getLoginProtocol() + PROTO_DOMAIN_SEPERATOR + sessionKey.getDomainName() + "/session.html"), headers, encodedData.toString());
              Map<String, String> sessionApplyAttrs = HttpUtil.parseBlock(sessionApplyResp.getResponseBodyAsString(), "--BEGIN SESSION", "--END SESSION", "\n", "=");
              if (log.isDebugEnabled()) {
                     log.debug("Session apply action response:\n" + sessionApplyResp.getResponseBodyAsString(), new Object[0]);
                     log.debug("Session apply action attributes: " + sessionApplyAttrs, new Object[0]);
              }

              int rc = HttpUtil.parseInt(sessionApplyAttrs.get("rc"), -1);
              // A missing rc parses as -1 and fails as 1001. With a negative VF id on the key,
              // neither this check nor the one below can fail.
              if (rc != 0 && sessionKey.getVfId() >= 0) {
                     throw new AuthenticationException("VF context change failed: " + sessionKey.getVfId(), 1000 + Math.abs(rc));
              }

              HttpResponse sessionStatusResp = hc.get(new URL(sessionKey.getLoginProtocol() + PROTO_DOMAIN_SEPERATOR + sessionKey.getDomainName() + "/session.html?action=query"), headers);
              Map<String, String> sessionAttrs = HttpUtil.parseBlock(sessionStatusResp.getResponseBodyAsString(), "--BEGIN SESSION", "--END SESSION", "\n", "=");
              if (log.isDebugEnabled()) {
                     log.debug("Query session response:\n" + sessionStatusResp.getResponseBodyAsString(), new Object[0]);
                     log.debug("Queried session attributes: " + sessionAttrs, new Object[0]);
              }
 
              // A missing sessionLFId parses as -1, so it never matches a nonnegative VF id and
              // fails as 1028.
              int currentVfId = HttpUtil.parseInt(sessionAttrs.get("sessionLFId"), -1);
              if (sessionKey.getVfId() >= 0 && currentVfId != sessionKey.getVfId()) {
                     throw new AuthenticationException("VF context change failed: " + sessionKey.getVfId(), 1028);
              }

              return sessionAttrs;
        } catch (MalformedURLException mue) {
              throw new AuthenticationException(mue.getMessage(), 3000, mue);
        } catch (HttpConnectorException hce) {
              throw new AuthenticationException(hce.getMessage(), hce.getErrorCode(), hce);
        }
    }
    
    /**
     * Same apply-then-query sequence as changeVfContext, with the field adId. A rejected apply
     * gives 1000 plus the absolute rc, and a query reporting another AD gives 2000.
     */
    private Map<String, String> changeAdContext(SessionContextKey sessionKey, String token) throws AuthenticationException {
		StringBuilder data = new StringBuilder();
		data.append("--BEGIN SESSION").append("\n");
		data.append("action").append("=").append("apply").append("\n");
		data.append("adId").append("=").append(sessionKey.getAdId()).append("\n");
		data.append("--END SESSION");
		try {
			Map<String, String> headers = new HashMap<String, String>();
			headers.put("Authorization", token);
			StringBuilder encodedData = new StringBuilder();
			encodedData.append("Session").append("=")
					.append(HttpUtil.utfEncode(data.toString()));
			HttpConnector hc = createHttpConnector(sessionKey.getApplicationName(), sessionKey.getLoginProtocol(), sessionKey.getDomainName());
			HttpResponse sessionApplyResp = hc.post(new URL(
					sessionKey.getLoginProtocol() + PROTO_DOMAIN_SEPERATOR + sessionKey.getDomainName() + "/session.html"),
					headers, encodedData.toString());
			Map<String, String> sessionApplyAttrs = HttpUtil.parseBlock(
					sessionApplyResp.getResponseBodyAsString(),
					"--BEGIN SESSION", "--END SESSION", "\n", "=");
			if (log.isDebugEnabled()) {
				log.debug("Session apply action response:\n"
						+ sessionApplyResp.getResponseBodyAsString(),
						new Object[0]);
				log.debug("Session apply action attributes: "
						+ sessionApplyAttrs, new Object[0]);
			}
			int rc = HttpUtil.parseInt(sessionApplyAttrs.get("rc"), -1);
			if (rc != 0 && sessionKey.getAdId() >= 0) {
				throw new AuthenticationException("AD context change failed: "
						+ sessionKey.getAdId(), 1000
						+ Math.abs(rc));
			}
			HttpResponse sessionStatusResp = hc.get(new URL(
					sessionKey.getLoginProtocol() + PROTO_DOMAIN_SEPERATOR + sessionKey.getDomainName()
							+ "/session.html?action=query"), headers);
			Map<String, String> sessionAttrs = HttpUtil.parseBlock(
					sessionStatusResp.getResponseBodyAsString(),
					"--BEGIN SESSION", "--END SESSION", "\n", "=");
			if (log.isDebugEnabled()) {
				log.debug("Query session response:\n"
						+ sessionStatusResp.getResponseBodyAsString(),
						new Object[0]);
				log.debug("Queried session attributes: " + sessionAttrs,
						new Object[0]);
			}
			// A missing currentADId parses as -1, so any nonnegative AD id on the key fails the
			// check.
			int currentAdId = HttpUtil.parseInt(
					sessionAttrs.get("currentADId"), -1);
			if (sessionKey.getAdId() >= 0 && currentAdId != sessionKey.getAdId()) {
				throw new AuthenticationException(
						"AD context change failed: " + sessionKey.getAdId(),
						2000);
			}
			return sessionAttrs;
		} catch (MalformedURLException mue) {
			throw new AuthenticationException(mue.getMessage(),
					3000, mue);
		} catch (HttpConnectorException hce) {
			throw new AuthenticationException(hce.getMessage(),
					hce.getErrorCode(), hce);
		}
	}


	/**
	 * When the key already holds a session with a different id, the old one goes to the stale
	 * sessions so the timer logs it out before it is overwritten. The same id is simply replaced.
	 * The new entry is stored under a clone of the key.
	 */
	private void cacheSession(SessionContextKey sessionKey, SessionContext session) {
      log.debug("caching session for {0} with sessionid=[{1}]", sessionKey, session.getSessionId());
      if(session!=null){
    	  if(sessionMap.containsKey(sessionKey)){
    		  SessionContext oldSession = sessionMap.get(sessionKey);
    		  log.debug("session for {0} already exists in cache with sessionid={1}", sessionKey, oldSession.getSessionId());
    		  if(!oldSession.getSessionId().equals(session.getSessionId())){
    			  log.warn("The session handle {0} on switch {1} is over-written. It will be closed in the next cleanup cycle ",session.getSessionId(),sessionKey);
    			  cacheOldSession(sessionKey, oldSession);    			  
    		  }    		  
    	  }    	  
    	  if(log.isDebugEnabled()){
    		  log.debug("session map {0} before adding session key {1}", getAllCachedSessionsAsString(), sessionKey);	  
    	  }    	  
    	  SessionContextKey key = sessionKey.clone();
          sessionMap.put(key, session);
          if(log.isDebugEnabled()){
        	  log.debug("session map {0} after adding session key {1}", getAllCachedSessionsAsString(), sessionKey);
          }
      }
	}
	
	private void cacheOldSession(SessionContextKey sessionKey, SessionContext session){
	      // staleSessionHandles is a ConcurrentHashMap. Access to the per-key lists is synchronized
	      // on each list.
	      session.setStaleSession(true);
	      // The session is flagged stale before it is queued. computeIfAbsent creates the list
	      // once per key even when callers race, and the add holds the same list monitor that the
	      // copying readers take.
	      Collection<SessionContext> sessionsList = staleSessionHandles.computeIfAbsent(sessionKey, k -> new ArrayList<SessionContext>());
	      synchronized (sessionsList) {
			 sessionsList.add(session);
		  }
	}

	private void removeSession(SessionContextKey sessionKey, SessionContext session) {
	      // Removes only an entry whose session id equals the given session's. An absent key or a
	      // different id only logs.
	      if(sessionMap.containsKey(sessionKey)){
	    	  SessionContext sessionFromMap = sessionMap.get(sessionKey);
	          if(sessionFromMap.getSessionId().equals(session.getSessionId())){
	        	  log.debug("removing the session for [{0}] with sessionid=[{1}] from cache", sessionKey, sessionFromMap.getSessionId());
	        	  sessionMap.remove(sessionKey);
	          }else{
	        	  log.debug("session for [{0}] with sessionId=[{1}] not found in cache", sessionKey, session.getSessionId());
	          }
	      }else{
	    	  log.debug("session for [{0}] not found in cache", sessionKey);
	      }
    }

    /**
     * Replaces the session's attribute map as a whole. No merge with earlier attributes happens.
     */
    private void setSessionAttributes(SessionContext session, Map<String, String> authRespAttrs) {
    	session.setUserSessionAttributes(authRespAttrs);
	}
    
    /**
     * Builds one "file:method():line" line per frame of a fresh exception's stack. The first line
     * is this method itself and the next is its caller. Used only in trace and debug logs of
     * acquired and released sessions.
     */
    private static String getFullStackTraceOfCallingMethod(){
		StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
		StringBuilder buff = new StringBuilder();
		for(int i=0;i<stackTraceElements.length;i++){
			StackTraceElement stackTraceElement = stackTraceElements[i];
			buff.append(stackTraceElement.getFileName());
			buff.append(':');
			buff.append(stackTraceElement.getMethodName());
			buff.append("():");
			buff.append(stackTraceElement.getLineNumber());
			buff.append('\n');
		}
		return buff.toString();
    }

    /**
     * Returns null whenever caching is off, even if sessionMap still holds entries.
     */
    public SessionContext getCachedSession(SessionContextKey sessionKey) {
    	SessionContext cachedSession = null;
        if (isCacheModeEnabled() && sessionMap.containsKey(sessionKey)) {
            cachedSession = sessionMap.get(sessionKey);
        }
        log.debug("getting cached session for {0} is  sessionid={1}", sessionKey, cachedSession == null ? "" : cachedSession.getSessionId());
        return cachedSession;
    }
    
    /**
     * For logs only: one line per active session, then one per stale session. Each stale list is
     * copied under its monitor before it is read.
     */
    public String getAllCachedSessionsAsString(){
    	StringBuilder builder = new StringBuilder();
    	final String KEY = "Key :";
        final String VALUE = "VALUE :";
        final String QUOTE = "'";
        final String NEW_LINE = "\n";
        
        builder.append(" **** active session handlers ****");
        builder.append(NEW_LINE);
    	for(Map.Entry<SessionContextKey, SessionContext> sessionEntry : sessionMap.entrySet()){
    		 builder.append(KEY).append(QUOTE);            
             builder.append(sessionEntry.getKey()).append(QUOTE);
             builder.append(VALUE).append(QUOTE);
             builder.append(sessionEntry.getValue().getSessionId()).append(QUOTE);
             builder.append(NEW_LINE);
    	}
    	
    	builder.append(" **** end of active session handlers ****");
    	builder.append(NEW_LINE);
    	
    	builder.append(" **** stale session handlers ****");
    	builder.append(NEW_LINE);
    	for(Map.Entry<SessionContextKey, Collection<SessionContext>> staleSessionHandlesEntry : staleSessionHandles.entrySet()){
    		SessionContextKey entryKey = staleSessionHandlesEntry.getKey();
    		Collection<SessionContext> staleSessionHandleValues = staleSessionHandlesEntry.getValue();
     	    Collection<SessionContext> staleSessionsCopy = getClonedSessionContexts(staleSessionHandleValues);
    	    
           	for(SessionContext staleSessionHandle : staleSessionsCopy){
           		builder.append(KEY).append(QUOTE);            
                builder.append(entryKey).append(QUOTE);
                builder.append(VALUE).append(QUOTE);
                builder.append(staleSessionHandle.getSessionId()).append(QUOTE);
                builder.append(NEW_LINE);
           	}
        }
    	
    	builder.append(" **** end of stale session handlers ****");
    	builder.append(NEW_LINE);
    	return builder.toString();
    }
    
    /**
     * Returns a new map in which each active key lists its active session first and then its stale
     * ones, copied under the list's monitor. Stale sessions whose key has no active entry are left
     * out.
     */
    public Map<SessionContextKey, Collection<SessionContext>> getAllCachedSessions() {
        Map<SessionContextKey, Collection<SessionContext>> copyOfSessions = new HashMap<SessionContextKey, Collection<SessionContext>>();
        for(Map.Entry<SessionContextKey, SessionContext> sessionEntry : sessionMap.entrySet()){
             Collection<SessionContext> sessionList = new ArrayList<SessionContext>();
             sessionList.add(sessionEntry.getValue());
             if(staleSessionHandles.containsKey(sessionEntry.getKey())){
            	 Collection<SessionContext> lst = staleSessionHandles.get(sessionEntry.getKey());
            	 synchronized (lst) {
            		 sessionList.addAll(lst);
				 }
             }
             copyOfSessions.put(sessionEntry.getKey(), sessionList);
        }
        return copyOfSessions;
    }
    
    /**
     * An unmodifiable view that still reflects later changes to sessionMap.
     */
    public Map<SessionContextKey, SessionContext> getActiveCachedSessions() {
        return Collections.unmodifiableMap(sessionMap);
    }
    
    /**
     * The per-key lists inside are the live ones. Iterating one needs its monitor, as
     * getClonedSessionContexts takes it.
     */
    public Map<SessionContextKey, Collection<SessionContext>> getStaleCachedSessions() {
        return Collections.unmodifiableMap(staleSessionHandles);
    }

    /**
     * Stamps the current time on the cached session. The cleanup task measures idle time from this
     * stamp. Without a cached session, as when caching is off, nothing changes.
     */
    public void requestExecuted(SessionContextKey sessionKey) {
       SessionContext cachedSession = getCachedSession(sessionKey);
       if(cachedSession != null){
    	  cachedSession.setLastAccessedTime(Calendar.getInstance().getTimeInMillis());
    	  log.debug("updated set last access time for {0}", sessionKey);
       }
    }
    
    public int getExpirationPeriod(){
    	// Integer minutes: 1,800,000 ms divided by 60,000 gives 30.
    	return (int)(expirationPeriod/MINUTE);
    }
    
    public void setExpirationPeriod(int sessionExpirationPeriod){
    	// Accepts 1 to 120 minutes. 120 × 60 × 1000 = 7,200,000 fits in an int, so the
    	// multiplication below cannot overflow.
    	if(sessionExpirationPeriod < 1){
    		throw new IllegalArgumentException("session expiration period must be atleast 1 minute");
    	}
    	if(sessionExpirationPeriod > 120){
    		throw new IllegalArgumentException("session expiration period cannot be more than 2 hrs");
    	}
    	// An unchanged value keeps the running timer. A new value, such as 45 minutes (2,700,000
    	// ms), restarts the schedule, and the first run comes one full new period later.
    	if(getExpirationPeriod() != sessionExpirationPeriod){
    		expirationPeriod = sessionExpirationPeriod * 60 * 1000;
	    	scheduleCleanUpTimer();
    	}
    }
    
    /**
     * Each run has two phases. First, every active session is either expired or revalidated. Then
     * every stale session, including those queued during the first phase, is logged out and the
     * stale map is cleared.
     */
    private class SessionCleanUpTimerTask extends TimerTask {

        @Override
        public void run(){
        	try {
        		log.info("Checking for stale Http Session handles");
                // Works on a copy because invalidate and cleanupSession remove entries from
                // sessionMap during the loop.
                Map<SessionContextKey, SessionContext> sessionMapCopy = new HashMap<SessionContextKey, SessionContext>(sessionMap);
                for(Map.Entry<SessionContextKey, SessionContext> sessionEntry : sessionMapCopy.entrySet()){
                    long lastAccessedTime = sessionEntry.getValue().getLastAccessedTime();
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    // Whole minutes, truncated, so 29 min 59 s counts as 29 and is not yet expired
                    // at a 30-minute limit. Runs come once per period, so a session is logged out
                    // between one and two periods after its last use.
                    long timeSinceLastUsed = (currentTime - lastAccessedTime)/MINUTE;
                    log.info("session [{0}] with switch sessionid=[{1}], timeSinceLastUsed [{2}min]", sessionEntry.getKey(), sessionEntry.getValue().getSessionId(), timeSinceLastUsed);
                    
                    if(timeSinceLastUsed >= getExpirationPeriod()){
                    	log.info("Session [{0}]  with sessionid=[{1}] has not been used for [{2}min], invalidating", sessionEntry.getKey(), sessionEntry.getValue().getSessionId(), timeSinceLastUsed);
                    	// sharedSession true removes the entry after a successful logout. If the
                    	// logout throws, the session moves to the stale sessions and is retried in
                    	// the second phase of this run.
                    	invalidate(sessionEntry.getKey(), sessionEntry.getValue(), false, true);
                    }else{
                    	 log.debug("Renewing the session {0} with sessionid=[{1}]", sessionEntry.getKey(), sessionEntry.getValue().getSessionId());
                    	 //Move the stale session to later removal if validation fails
                    	 try {
							// A failed revalidation moves the session to the stale sessions. It is
							// logged out in the second phase of this same run.
							validateSession(sessionEntry.getKey(), sessionEntry.getValue());
						} catch (AuthenticationException ae) {
							log.warn("Exception while validating session {0}, with sessionid={1}, exception msg={2}, exception code={3}. Moving to stale sessions.", sessionEntry.getKey(), sessionEntry.getValue().getSessionId(), ae.getMessage(), ae.getErrorCode());
							cleanupSession(sessionEntry.getKey(), sessionEntry.getValue());
						}
                    }
                }
                
                // Copied after the first phase so the sessions it just queued are included.
                // invalidate is called with sharedSession false, so nothing is moved or re-queued,
                // and a failed logout is only logged.
                Map<SessionContextKey, Collection<SessionContext>> staleSessionHandlesCopy = new HashMap<SessionContextKey, Collection<SessionContext>>(staleSessionHandles);
                
                for(Map.Entry<SessionContextKey, Collection<SessionContext>> staleSessionHandlesEntry : staleSessionHandlesCopy.entrySet()){
                	
                	SessionContextKey entryKey = staleSessionHandlesEntry.getKey();
                	Collection<SessionContext> staleSessionHandleValues = staleSessionHandlesEntry.getValue();
                     
                     Collection<SessionContext> staleSessionsCopy = getClonedSessionContexts(staleSessionHandleValues);
                    
                     for(SessionContext staleSessionHandle : staleSessionsCopy){
                         
                         log.info("Invalidating stale sessionid={0} to {1}", staleSessionHandle.getSessionId(), entryKey);
                         invalidate(entryKey, staleSessionHandle, true, false);
                     }
                }
                // Every stale entry is dropped after the pass, whether its logout succeeded or
                // not.
                staleSessionHandles.clear();
        	} catch (Exception e) {
        		log.warn("Uknown Exception in HTTP Session Cleanup timer task",e);
			}
        }
    }

	/**
	 * Fetches secInfo.html with the key's protocol and domain, sending no headers. A malformed URL
	 * becomes code 3000, and other connector errors keep their own code. The caller's protocol
	 * loop depends on those codes to decide whether to try the next protocol.
	 */
	private HttpResponse getSecInfoResponse(HttpConnector hc,SessionContextKey sessionKey,AuthenticationModel authModel,AuthenticationType authType) throws AuthenticationException{
		HttpResponse secInfoResp = null;
		try { 
	        // This request carries no Authorization header. A missing page gives null, and the
	        // caller then uses plain basic authentication. The values assigned to authModel and
	        // authType here only change local copies of the parameters, so only the log lines see
	        // them; the caller sets its own authType on null.
	        secInfoResp = hc.get(new URL(sessionKey.getLoginProtocol() + PROTO_DOMAIN_SEPERATOR + sessionKey.getDomainName() + "/secInfo.html"));
	        return secInfoResp;
	    } catch (ResourceNotFoundException rnfe) {
            log.debug("secInfo.html not found", rnfe);
            authModel = AuthenticationModel.SWITCH_SETTING;
            authType = AuthenticationType.BASIC;
            if (log.isDebugEnabled()) {
                log.debug("Authentication type override: " + authType, new Object[0]);
                log.debug("Authentication model override: " + authModel, new Object[0]);
            }
           return secInfoResp;
        } catch (MalformedURLException mue) {
            throw new AuthenticationException(mue.getMessage(), 3000, mue);
        }catch (HttpConnectorException hce) {
			log.warn("HttpConnectorException occured while  getSecInfoResponse", hce);
	        throw new AuthenticationException(hce.getMessage(), hce.getErrorCode(), hce);
		}
	}
	
    /**
     * @param collection {@link Collection} of {@link SessionContext}.
     * @return a cloned {@link Collection} of {@link SessionContext}.
     */
    private Collection<SessionContext> getClonedSessionContexts(Collection<SessionContext> collection) {
    	// A null collection gives an empty list. Copying under the collection's monitor lets
    	// callers iterate, and log out, without holding that monitor.
    	Collection<SessionContext> clonedList = new ArrayList<SessionContext>();
        if (collection != null) {
            synchronized (collection) {
            	clonedList.addAll(collection);
            }
        }
        return clonedList;
    }
    
    /*
     * Logs out the active cached sessions of the given switch address and VF id and
     * moves them to the stale sessions.
     */
    public void cleanSwitchSession(String ipAddress, int vfId) {
    	
    	log.debug("Cleaning session for switch {0}", ipAddress);
    	try {
    		// Any exception in this method, including one from this lookup, is caught and logged
    		// below. The method never throws.
    		String switchIp = HttpPost.getIpAddress(ipAddress);
	    	Map<SessionContextKey, SessionContext> sessionsTobeCleaned = new HashMap<SessionContextKey, SessionContext>();
	    	Map<SessionContextKey, SessionContext> allSessions = HttpSessionManager.getInstance().getActiveCachedSessions();
	    	if(!allSessions.isEmpty()){
	    		for(Map.Entry<SessionContextKey, SessionContext> entry : allSessions.entrySet()) {
	       		 SessionContextKey sessionContextKey = entry.getKey();
	       		 String domainName = sessionContextKey.getDomainName();
	       		 String domain = domainName.split(":")[0];
	       		 int id = sessionContextKey.getVfId();
	       		 //Sessions open for the given IP and VF id
	       		  if(domain.equals(switchIp) && vfId == id){
	       			  log.debug("Domain name matches ip address and vfId");
	       			  sessionsTobeCleaned.put(sessionContextKey, entry.getValue());
	       		  }
	    		}
	    		// Matches are collected first and handled afterwards, so sessionMap is not changed
	    		// while its view is being iterated.
	    		if(!sessionsTobeCleaned.isEmpty()){
	    			for(Map.Entry<SessionContextKey, SessionContext> entry : sessionsTobeCleaned.entrySet()) {
	    				SessionContextKey sessionContextKey = entry.getKey();
	    				SessionContext sessionContext = entry.getValue();
	    				//Logout DCM sessions
	    				HttpSessionManager.getInstance().invalidate(sessionContextKey,sessionContext, true, true);
	    				log.debug("Cleaning session context for key: {0}, Session:{1} ", sessionContextKey, sessionContext);
	    				HttpSessionManager.getInstance().cleanupSession(sessionContextKey,sessionContext);
	    			}
	    			log.info("The clean up all session completed for switch {0}",ipAddress);
	    		}
	    	}
	    	log.debug("Session and protocol cache cleaned for switch {0}", ipAddress);
    	} catch (Exception e) {
    		log.error("Error while cleaning session for {0}",e,ipAddress);
		}
    }

    /*
     * Returns true if a cached session exists for the given address with a VF id other than vfId.
     */
    public boolean isAnySessionActiveForCoreSwitch(String virtualSwIp, int vfId) {
    	boolean isActive = false;
    	if(virtualSwIp != null){
    		Map<SessionContextKey, SessionContext> activeSessions = getActiveCachedSessions();
    		for(SessionContextKey contextKey : activeSessions.keySet()){
    			String contextIp = HttpConnector.getIpAddress(contextKey.getDomainName());
    			if(contextIp != null){
    				if(contextIp.equals(virtualSwIp)){
    					if(vfId != contextKey.getVfId()){
    						isActive = true;
    						break;
    					}	
    				}
    			}
    		}
    	}
    	return isActive;
    }
}
