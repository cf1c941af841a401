package com.obroren.dcm.http;

import com.obroren.dcm.http.manager.HttpSessionManager;
import com.obroren.dcm.http.manager.SessionContext;
import com.obroren.dcm.http.manager.SessionContextKey;
import com.obroren.dcm.system.Version;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import com.obroren.dcm.common.util.IPAddressUtil;

/**
 * A convenience wrapper around the HTTP request APIs allowing access to FOS
 * data via HTTP(S).
 * <p>
 * This class lets an application:
 * <ul>
 * <li>Login and logout of a device.</li>
 * <li>Issue Get and Post style requests to a login device.</li>
 * </ul>
 * <p>
 * Unless <code>needsNewSession</code> is set while constructing the connector,
 * the session is shared with other connectors of the same session context
 * whenever session caching is enabled in the session manager.
 */
public class HttpConnector {

    private static final Logger LOG = LoggerFactory
            .getLogger(HttpConnector.class.getName());

    private static final String SANNAVMP = "SANnavMP";

    private static final String CONNECTOR_VERSION = SANNAVMP + '-'
            + Version.getInstance().getMajor() + '.'
            + Version.getInstance().getMinor() + '.'
            + Version.getInstance().getRevision() + '-'
            + System.getenv("SERVICE_NAME");

    /**
     * -1 marks "not configured"; createRequest only applies timeouts that are zero or more,
     * leaving the underlying connection's own default in place otherwise.
     */
    protected static int defaultConnectTimeout = -1;
    protected static int defaultReadTimeout = -1;

    /**
     * Copied from the static default when the instance is created, so later calls to
     * setDefaultConnectTimeout do not affect existing connectors.
     */
    protected int connectTimeout = defaultConnectTimeout;
    protected int readTimeout = defaultReadTimeout;
    protected String contentType = "application/x-www-form-urlencoded";

    protected HttpRequestFactory requestFactory;
    protected HttpResponseFactory responseFactory;
    protected HttpDataSourceFactory dataSourceFactory;

    protected AuthTokenFactory authTokenFactory;
    protected HttpSessionManager httpSessionManager;

    private static final Logger log = LoggerFactory.getLogger(HttpConnector.class);

    public static final String CONNECTOR_HTTP_PORT = "connector.http.port";
    public static final String CONNECTOR_HTTP_SSL_PORT = "connector.http.ssl.port";
    public static final String HTTP = "http";
    public static final String HTTPS = "https";

    /**
     * Create a connector with no application name, protocol or domain name.
     */
    public HttpConnector() {
        this((String) null);
    }

    /**
     * Create a connector with only application name.
     *
     * @param applicationName Name of the application which is used to share the
     *                              token and session.
     */
    public HttpConnector(String applicationName) {
        this(applicationName, null, null);
    }

    /**
     * Create a connector for the given protocol and host.
     *
     * @param protocol protocol to access the switch
     * @param domainName Name of the host (IPv4/IPv6 address or hostname) to which the application
     *                         will log into.
     */
    public HttpConnector(String protocol, String domainName) {
        this(null, protocol, domainName);
    }

    /**
     * Create a connector for the given protocol and host.
     *
     * @param protocol protocol to access the switch
     * @param domainName Name of the host (IPv4/IPv6 address or hostname) to which the application
     *                         will log into.
     * @param needsNewSession If true, create a new session for exclusive use
     *                              by this connector instance. If false, attempt to use an
     *                              existing shared session if one is already available.
     */
    public HttpConnector(String protocol, String domainName, boolean needsNewSession) {
        this(null, protocol, domainName, needsNewSession);
    }

    /**
     * Create a shared connector.
     *
     * @param applicationName Name of the application which is used to share the
     *                              token and session.
     *
     * @param protocol protocol to access the switch
     * @param domainName Name of the host (IPv4/IPv6 address or hostname) to which the application
     *                         will log into.
     */
    public HttpConnector(String applicationName, String protocol, String domainName) {
        this(applicationName, protocol, domainName, false);
    }

    /**
     * Create a connector. The session is shared only if
     * <code>needsNewSession</code> is false and session caching is enabled.
     *
     * @param applicationName Name of the application which is used to share the
     *                              token and session.
     * @param domainName Name of the host (IPv4/IPv6 address or hostname) to which the application
     *                         will log into.
     * @param protocol protocol to access the switch
     * @param needsNewSession If true, create a new session for exclusive use
     *                              by this connector instance. If false, attempt to use an
     *                              existing shared session if one is already available.
     */
    public HttpConnector(String applicationName, String protocol, String domainName, boolean needsNewSession) {
        // Resolves the host first so that an IP with a known protocol mapping is rewritten to
        // "address:port" before the token factory keys the session on it.
        domainName = getDomainName(domainName, protocol);
        // Must run after getDomainName: the domain name may now carry a port, and getProtocol
        // extracts the IP from it before looking up the mapped protocol.
        protocol = getProtocol(domainName, protocol);
        httpSessionManager = HttpSessionManager.getInstance();

        requestFactory = new BasicHttpRequest.Factory();
        responseFactory = new BasicHttpResponse.Factory();
        dataSourceFactory = new BasicHttpDataSource.Factory();

        // Evaluates to false whenever a new session is requested; otherwise sharing follows the
        // session manager's cache mode.
        boolean isSessionShared = needsNewSession ? !needsNewSession : httpSessionManager.isCacheModeEnabled();

        LOG.debug(
                "Creating BasicAuthTokenFactory with applicationName {0}, protocol {1}, domainName {2}, isSessionShared {3}",
                applicationName, protocol, domainName, isSessionShared);

        authTokenFactory = new BasicAuthTokenFactory(applicationName, protocol, domainName, isSessionShared);

        if (applicationName != null) {
            requestFactory.setHeader("User-Agent", applicationName + ' ' + getConnectorVersion());
        } else {
            requestFactory.setHeader("User-Agent", getConnectorVersion());
        }

        if (log.isDebugEnabled()) {
            log.debug("HttpConnector instance {0} created by {1}",
                    authTokenFactory.getSessionContextKey(), HttpUtil.getCallingClassName());
        }
    }

    /**
     * Create a connector. The session is shared only if
     * <code>needsNewSession</code> is false and session caching is enabled.
     * The port used is always the one configured for the resolved protocol.
     *
     * @param applicationName Name of the application which is used to share the
     *                              token and session.
     * @param protocol protocol to access the switch
     * @param domainName Name of the host (IPv4/IPv6 address or hostname) to which the application
     *                         will log into.
     * @param port port value; replaced by the port configured for the protocol
     * @param needsNewSession If true, create a new session for exclusive use
     *                              by this connector instance. If false, attempt to use an
     *                              existing shared session if one is already available.
     */
    public HttpConnector(String applicationName, String protocol, String domainName, int port,
                         boolean needsNewSession) {
        // The supplied port only matters if no protocol is mapped to the host's IP; otherwise the
        // configured port for the mapped protocol is used.
        domainName = getDomainName(domainName, protocol, port);
        protocol = getProtocol(domainName, protocol);
        // The caller's port is always replaced here by the port configured for the resolved
        // protocol, so the session key never uses the passed value.
        port = getPort(protocol);
        httpSessionManager = HttpSessionManager.getInstance();

        requestFactory = new BasicHttpRequest.Factory();
        responseFactory = new BasicHttpResponse.Factory();
        dataSourceFactory = new BasicHttpDataSource.Factory();
        boolean isSessionShared = needsNewSession ? !needsNewSession : httpSessionManager.isCacheModeEnabled();
        LOG.debug(
                "Creating BasicAuthTokenFactory with applicationName {0}, protocol {1}, domainName {2}, isSessionShared {3}",
                applicationName, protocol, domainName, isSessionShared);

        authTokenFactory = new BasicAuthTokenFactory(applicationName, protocol, domainName, port, isSessionShared);

        if (applicationName != null) {
            requestFactory.setHeader("User-Agent", applicationName + ' ' + getConnectorVersion());
        } else {
            requestFactory.setHeader("User-Agent", getConnectorVersion());
        }

        if (log.isDebugEnabled()) {
            log.debug("HttpConnector instance {0} created by {1}",
                    authTokenFactory.getSessionContextKey(), HttpUtil.getCallingClassName());
        }
    }

    /**
     * Creates a connector for the specified device. Protocol, host and port
     * are taken from the URL (Ex: <code>http://abc:2355</code>); the URL path is
     * appended to the host and port to form the domain name.
     *
     * @param authBaseUrl
     *            Protocol, hostname, and port of target login device.
     */
    public HttpConnector(URL authBaseUrl) {
        this(authBaseUrl.getProtocol(), getDomainName(authBaseUrl));
    }

    /**
     * Creates a connector for the specified device. Protocol, host and port
     * are taken from the URL (Ex: <code>http://abc:2355</code>); the URL path is
     * appended to the host and port to form the domain name.
     *
     * @param applicationName Name of the application which is used to share the
     *                              token and session.
     * @param authBaseUrl
     *              The URL can contain protocol/path
     *              information. Ex: <code>http://abc:2355/tmp</code>
     */
    public HttpConnector(String applicationName, URL authBaseUrl) {
        this(applicationName, authBaseUrl.getProtocol(), getDomainName(authBaseUrl));
    }

    /**
    * Gets the user agent header value that will be included in each request.
    *
    * @return the user agent header string
    */
    public String getConnectorVersion() {
        return CONNECTOR_VERSION;
    }

    /**
     * Set the default timeout value (in milliseconds) to be applied to
     * connections. Zero indicates that connections should not time out. Default
     * connection timeout value is infinite.
     *
     * @param timeout Default timeout for all connectors
     */
    public static void setDefaultConnectTimeout(int timeout) {
        // Negative values are rejected so that -1 stays reserved as the unset marker.
        if (timeout < 0) {
            throw new IllegalArgumentException("timeout cannot be negative");
        }
        defaultConnectTimeout = timeout;
    }

    /**
     * Get the default timeout value (in milliseconds) to be applied to
     * connections. Zero indicates that connections should not time out. Default
     * connection timeout value is infinite.
     *
     * @return Default timeout for all connectors
     */
    public static int getDefaultConnectTimeout() {
        return defaultConnectTimeout;
    }

    /**
     * Set the timeout value (in milliseconds) to be applied to the current
     * connection. Zero indicates that connections should not time out. Default
     * connection timeout value is infinite.
     *
     * @param timeout timeout for this connector
     */
    public void setConnectTimeout(int timeout) {
        if (timeout < 0) {
            throw new IllegalArgumentException("timeout cannot be negative");
        }
        connectTimeout = timeout;
    }

    /**
     * Get the timeout value (in milliseconds) to be applied to the current
     * connection. Zero indicates that connections should not time out. Default
     * connection timeout value is infinite.
     *
     * @return timeout for this connector
     */
    public int getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * Set the default read timeout value (in milliseconds) to be applied to
     * connections. A zero value indicates that the reads should not time out.
     * Default connection timeout value is infinite.
     *
     * @param timeout Default timeout for all connectors
     */
    public static void setDefaultReadTimeout(int timeout) {
        if (timeout < 0) {
            throw new IllegalArgumentException("timeout cannot be negative");
        }
        defaultReadTimeout = timeout;
    }

    /**
     * Get the default read timeout value (in milliseconds) to be applied to
     * connections. A zero value indicates that the reads should not time out.
     * Default connection timeout value is infinite.
     *
     * @return Default timeout for all connectors
     */
    public static int getDefaultReadTimeout() {
        return defaultReadTimeout;
    }

    /**
     * Set the timeout value (in milliseconds) to be applied to the current
     * connection. A zero value for timeout indicates that the connection must
     * not time out. Default connection timeout value is infinite.
     *
     * @param timeout timeout for this connector
     */
    public void setReadTimeout(int timeout) {
        if (timeout < 0) {
            throw new IllegalArgumentException("timeout cannot be negative");
        }
        readTimeout = timeout;
    }

    /**
     * Get the timeout value (in milliseconds) to be applied to the current
     * connection. A zero value for timeout indicates that the connection must not
     * time out. Default connection timeout value is infinite.
     *
     * @return timeout for this connector
     */
    public int getReadTimeout() {
        return readTimeout;
    }

    /**
     * Obtain the HTTP content type value that will be included in each request.
     *
     * @return content type
     */
    public String getContentType() {
        return contentType;
    }

    /**
     * Set the HTTP content type value that will be included in each request.
     *
     * @param contentType content type
     */
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Get authentication token factory in use by this connection.
     *
     * @return token factory
     */
    public AuthTokenFactory getAuthTokenFactory() {
        return authTokenFactory;
    }

    /**
     * Set authentication token factory for this connection.
     *
     * @param authTokenFactory token factory to use
     */
    public void setAuthTokenFactory(AuthTokenFactory authTokenFactory) {
        this.authTokenFactory = authTokenFactory;
    }

    /**
     * Set username and password for this connection without a specific
     * VF context.
     *
     * @param username name to use
     * @param password password to use
     *
     * @throws AuthenticationException if authentication fails
     */
    public void setUserCredentials(String username, String password)
            throws AuthenticationException {
        // -1 is passed as the VF ID when no virtual fabric context is requested.
        setUserCredentials(username, password, -1);
    }

    /**
     * Set username and password for this connection with VF context or switch
     * instance.
     *
     * @param username name to use
     * @param password password to use
     * @param vfId target virtual fabric ID or switch instance number in which
     *             application wants to authenticate.
     *
     * @throws AuthenticationException if authentication fails
     */
    public void setUserCredentials(String username, String password, int vfId)
            throws AuthenticationException {
        BasicAuthTokenFactory basicAuthTokenFactory = getBasicAuthTokenFactory();

        basicAuthTokenFactory.setUserCredentials(username, password, vfId);

        // The request factory holds its own copy of the token reference, so it must be refreshed
        // after every credential or context change or requests keep the old token.
        requestFactory.setAuthToken(authTokenFactory.getAuthToken());
    }

    /**
     * Set token for this connection.
     *
     * @param token token to use
     */
    public void setUserToken(String token) {
        BasicAuthTokenFactory basicAuthTokenFactory = getBasicAuthTokenFactory();
        // The previous session is invalidated before the new token is set, so the token factory
        // does not keep the old session alongside the new token.
        basicAuthTokenFactory.invalidate();
        basicAuthTokenFactory.setUserToken(token);

        requestFactory.setAuthToken(authTokenFactory.getAuthToken());
    }

    /**
     * Obtain the current authentication token.
     *
     * @return authentication or null if no authentication requested yet
     */
    public String getAuthToken() {
        AuthToken authToken = authTokenFactory.getAuthToken();

        // Null is passed to getAuthorizationHeader; no token yet yields null rather than an
        // exception.
        return authToken != null ? authToken.getAuthorizationHeader(null) : null;
    }

    /**
     * Get the authorization header of the current authentication token. The
     * supplied application name, credentials and VF ID are not used.
     *
     * @param applicationName unique application identifier
     * @param username name
     * @param password password
     * @param vfId target virtual fabric ID or switch instance number
     *
     * @return authentication token obtained
     *
     * @throws AuthenticationException if authentication fails
     */
    public String getAuthToken(String applicationName, String username, String password,
                               int vfId)
            throws AuthenticationException {
        BasicAuthTokenFactory basicAuthTokenFactory = getBasicAuthTokenFactory();

        // Throws NullPointerException if no token has been obtained, unlike the no-argument
        // getAuthToken which returns null.
        return basicAuthTokenFactory.getAuthToken().getAuthorizationHeader(null);
    }

    /**
     * Set Active Directory context to be used in this connection. The setting
     * of AD ID is mandatory and results in AuthenticationException for invalid
     * AD ID.
     *
     * @param adId Active Directory ID to use in this connection
     *
     * @throws AuthenticationException if switch login attempt fails with the
     * supplied specified adId
     */
    public void setUserAdContext(int adId)
            throws AuthenticationException {
        BasicAuthTokenFactory basicAuthTokenFactory = getBasicAuthTokenFactory();

        basicAuthTokenFactory.setUserAdContext(adId);

        requestFactory.setAuthToken(getAuthTokenFactory().getAuthToken());
    }

    /**
     * Set Virtual Fabric context to be used in this connection. Non-positive
     * IDs are ignored; otherwise the current session is logged out before
     * switching to the new Virtual Fabric.
     *
     * @param vfId Virtual Fabric ID to use in this connection.
     *
     * @throws AuthenticationException if switch login attempt fails with the
     * supplied specified vfId
     */
    public void setUserVfContext(int vfId)
            throws AuthenticationException {
        // Zero and negative IDs leave the current session and VF context untouched.
        if (vfId <= 0) {
            return;
        }
        // Logout runs first so the session for the old VF is released before logging into the new
        // one; a failure is only logged and the switch proceeds.
        try {
            logout();
        } catch (Exception e) {
            log.error(
                    "Potential cause for session leak in switch. Logout of previous session: {0} failed before switching to new VF: {1}",
                    e, getSession(), vfId);
        }
        BasicAuthTokenFactory basicAuthTokenFactory = getBasicAuthTokenFactory();

        basicAuthTokenFactory.setUserVfContext(vfId);

        requestFactory.setAuthToken(getAuthTokenFactory().getAuthToken());
    }

    /**
     * Get the session associated with the context key for the logged-in user.
     *
     * @return associated session or null if one has not been acquired
     */
    public Session getSession() {
        return authTokenFactory.getSession();
    }

    /**
     * Invalidate the current session. Note that this API doesn't invalidate the
     * session if the session is shared and may be in use by other connector
     * instances.
     */
    public void logout() {
        BasicAuthTokenFactory basicAuthTokenFactory = getBasicAuthTokenFactory();

        basicAuthTokenFactory.invalidate();

        // Clearing the request factory's token prevents later requests from sending a header for
        // the invalidated session.
        requestFactory.setAuthToken(null);
    }

    /**
     * Force the invalidation of current session. This API will invalidate the
     * session even if the session may be in use by other connector instances.
     * It is the responsibility of the client to ensure the session will not be
     * used after invoking this API.
     */
    public void forceLogout() {
        BasicAuthTokenFactory basicAuthTokenFactory = getBasicAuthTokenFactory();

        basicAuthTokenFactory.forceInvalidate();

        requestFactory.setAuthToken(null);
    }

    /**
     * Handle an expired session through the authentication token factory and
     * apply the resulting token to subsequent requests.
     *
     * @param sessionExpired expired session to clear
     *
     * @throws HttpConnectorException If session expired handling failed.
     */
    protected void handleSessionExpiredException(SessionExpiredException sessionExpired)
            throws HttpConnectorException {
        authTokenFactory.handleSessionExpiredException(sessionExpired);

        requestFactory.setAuthToken(getAuthTokenFactory().getAuthToken());
    }

    /**
     * Get basic authentication token factory in the type safe manner. In
     * addition, check if it is basic authentication token factory. Custom
     * authentication token factory used with this connector must extend
     * {@link com.obroren.dcm.http.BasicAuthTokenFactory}.
     *
     * @return basic authentication token factory
     */
    private BasicAuthTokenFactory getBasicAuthTokenFactory() {
        // All credential, logout and session-tracking methods depend on the basic factory; any
        // other AuthTokenFactory set via setAuthTokenFactory makes them throw
        // IllegalStateException.
        if (!(authTokenFactory instanceof BasicAuthTokenFactory)) {
            throw new IllegalStateException("Invalid authentication token factory");
        }
        return (BasicAuthTokenFactory) authTokenFactory;
    }

    /**
     * Return current request creation factory.
     *
     * @return factory instance
     */
    public HttpRequestFactory getRequestFactory() {
        return requestFactory;
    }

    /**
     * Use the supplied request creation factory when creating connections.
     *
     * @param requestFactory factory to use
     */
    public void setRequestFactory(HttpRequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    /**
     * Return current response creation factory.
     *
     * @return factory instance
     */
    public HttpResponseFactory getResponseFactory() {
        return responseFactory;
    }

    /**
     * Use the supplied response creation factory when creating responses.
     *
     * @param responseFactory factory to use
     */
    public void setResponseFactory(HttpResponseFactory responseFactory) {
        this.responseFactory = responseFactory;
    }

    /**
     * Return current data source creation factory.
     *
     * @return factory instance
     */
    public HttpDataSourceFactory getDataSourceFactory() {
        return dataSourceFactory;
    }

    /**
     * Use the supplied data source creation factory when creating data sources.
     *
     * @param dataSourceFactory factory to use
     */
    public void setDataSourceFactory(HttpDataSourceFactory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    /**
     * Obtain an HTTP request based on url passed. The configured timeout
     * values are applied to the request.
     *
     * @param type HTTP request method
     * @param requestUrl URL used on get request
     * @param contentType Content type for request
     *
     * @return connection ready to execute
     *
     * @throws HttpConnectorException If request creation failed.
     */
    protected HttpRequest createRequest(HttpRequest.RequestType type, URL requestUrl,
                                        String contentType)
            throws HttpConnectorException {
        // The URL is rebuilt so protocol and port follow the mapping for the host's IP rather than
        // what the caller supplied.
        requestUrl = getURL(requestUrl);
        HttpRequest request = requestFactory.getRequest(type, requestUrl, contentType);
        // Only non-negative values are applied; with -1 the request keeps the connection's own
        // default timeout.
        if (connectTimeout >= 0) {
            request.setConnectTimeout(connectTimeout);
        }
        if (readTimeout >= 0) {
            request.setReadTimeout(readTimeout);
        }
        return request;
    }

    /**
     * Obtain a get request for the URL passed. The configured timeout
     * values are applied to the request.
     *
     * @param requestUrl URL used on get request
     *
     * @return connection ready to execute
     *
     * @throws HttpConnectorException If request creation failed.
     */
    public HttpRequest createGetRequest(URL requestUrl)
            throws HttpConnectorException {
        return createRequest(HttpRequest.RequestType.GET, requestUrl, contentType);
    }

    /**
     * Implements a content fetching operation (GET) from the logged in switch
     * context. Users of this method should
     * call {@link HttpResponse#disconnect()} to close the connection once they
     * are done reading from input stream for the specified request response.
     *
     * @param htmlPage Filename (along with parameters) of the desired HTML
     * file/dynamic response to be retrieved
     *
     * @return HTTP response for the specified file
     *
     * @throws MalformedURLException Malformed URL
     * @throws HttpConnectorException If response creation failed.
     */
    public HttpResponse get(String htmlPage)
            throws HttpConnectorException, MalformedURLException {
        SessionContextKey sessionContextKey = authTokenFactory.getSessionContextKey();

        // The request URL is built from the session context key (its host, without the port the key
        // carries after login), so GETs go to the same protocol,
        // host and port the session was created for.
        URL url = new URL(sessionContextKey.getLoginProtocol(),
                formatIPv6LiteralAddressForURL(getIpAddress(sessionContextKey.getDomainName())),
                sessionContextKey.getPort(), htmlPage);

        return get(url);
    }

    /**
     * Implements a content fetching operation (GET) from the logged in switch
     * context. Users of this method should
     * call {@link HttpResponse#disconnect()} to close the connection once they
     * are done reading from input stream for the specified request response.
     *
     * @param requestUrl URL used on get request
     *
     * @return HTTP response for the specified file
     *
     * @throws HttpConnectorException If response creation failed.
     */
    public HttpResponse get(URL requestUrl)
            throws HttpConnectorException {
        return get(requestUrl, null, 0L);
    }

    /**
     * Implements a content fetching operation (GET) from the logged in switch
     * context. Users of this method should
     * call {@link HttpResponse#disconnect()} to close the connection once they
     * are done reading from input stream for the specified request response.
     *
     * @param requestUrl        URL used on get request
     * @param ifModifiedSince
     *            The object must have been modified since this time when accessing data from a URLConnection.
     *
     * @return HTTP response for the specified file
     *
     * @throws HttpConnectorException If response creation failed.
     */
    public HttpResponse get(URL requestUrl, long ifModifiedSince)
            throws HttpConnectorException {
        return get(requestUrl, null, ifModifiedSince);
    }

    /**
     * Implements a content fetching operation (GET) from the logged in switch
     * context. Users of this method should
     * call {@link HttpResponse#disconnect()} to close the connection once they
     * are done reading from input stream for the specified request response.
     *
     * @param requestUrl URL used on get request
     * @param headers HTTP header name/value map to use for the request
     *
     * @return HTTP response for the specified file
     *
     * @throws HttpConnectorException If response creation failed.
     */
    public HttpResponse get(URL requestUrl, Map<String, String> headers)
            throws HttpConnectorException {
        return get(requestUrl, headers, 0L);
    }

    /**
     * Implements a content fetching operation (GET) from the logged in switch
     * context. Users of this method should
     * call {@link HttpResponse#disconnect()} to close the connection once they
     * are done reading from input stream for the specified request response.
     *
     * @param requestUrl URL used on get request
     * @param headers HTTP header name/value map to use for the request
     * @param ifModifiedSince
     *            The object must have been modified since this time when accessing data from a URLConnection.
     *
     * @return HTTP response for the specified file
     *
     * @throws HttpConnectorException If response creation failed.
     */
    public HttpResponse get(URL requestUrl, Map<String, String> headers, long ifModifiedSince)
            throws HttpConnectorException {
        HttpRequest request = createGetRequest(requestUrl);
        // 0 is passed by the overloads without a timestamp.
        request.setIfModifiedSince(ifModifiedSince);

        // Caller headers are applied after the factory defaults such as User-Agent, so a
        // same-named header here is set last.
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.setHeader(header.getKey(), header.getValue());
            }
        }

        // On failure the cached session is cleaned up for redirect or unauthorized codes before
        // the exception is rethrown to the caller.
        try {
            request.execute();
        } catch (HttpConnectorException e) {
            handleHttpConnectorException(e);
            throw e;
        }

        HttpResponse response = responseFactory.getResponse(request.getConnection());
        // Notified only after a successful execute and response creation; a thrown exception skips
        // it.
        getBasicAuthTokenFactory().requestExecuted();
        return response;
    }

    private void handleHttpConnectorException(HttpConnectorException e) throws AuthenticationException {
        // 301, 302 and 401 are treated as signs the session is no longer valid on the switch.
        if (e.getErrorCode() == HttpURLConnection.HTTP_MOVED_TEMP || e.getErrorCode() == HttpURLConnection.HTTP_UNAUTHORIZED
                || e.getErrorCode() == HttpURLConnection.HTTP_MOVED_PERM) {
            // cleanup the httpSession if the error is for session expiration or moved.
            // remove the ipaddress from scheme list if no sessions are available for an ipaddress
            SessionContextKey contextKey = authTokenFactory.getSessionContextKey();
            // Only the cached context for this key is removed; with nothing cached there is
            // nothing to clean up.
            SessionContext sessionContext = httpSessionManager.getCachedSession(contextKey);
            if (sessionContext != null) {
                log.warn("Session {0} is invalid, removing it from cache", authTokenFactory.getSessionContextKey());
                httpSessionManager.cleanupSession(contextKey, sessionContext);
                log.info("Session has been cleaned for switch Id: {0}", contextKey.getVfId());
            } else {
                log.debug("No associated local session context, ignoring the exception");
            }

            // Remove corresponding entry from ip-protocol mapping if last ip core switch session was removed.
            String sessionContextIp = getIpAddress(contextKey.getDomainName());
            if (sessionContextIp != null) {
                int sessionContextVfId = contextKey.getVfId();
                // The IP-to-protocol mapping is dropped only when no other cached session for the
                // same switch address and VF remains, so later connectors re-resolve the protocol.
                if (!HttpSessionManager.getInstance().isAnySessionActiveForCoreSwitch(sessionContextIp, sessionContextVfId)) {
                    Scheme.removeIpProtocolMap(getIpAddress(contextKey.getDomainName()));
                    log.info(
                            "Protocol has been removed since there are no active sessions in cache for the Core Switch: {0}. current vf: {1}",
                            contextKey.getDomainName(), contextKey.getVfId());
                }
            }
        }
    }

    /**
     * Fetch content as a data source from the logged in switch context.
     *
     * @param htmlPage Filename of the desired HTML file/dynamic response to be
     * retrieved
     *
     * @return data source for the specified file
     *
     * @throws MalformedURLException Malformed URL
     * @throws HttpConnectorException If response creation failed.
     */
    public HttpDataSource getDataSource(String htmlPage)
            throws HttpConnectorException, MalformedURLException {
        SessionContextKey sessionContextKey = authTokenFactory.getSessionContextKey();

        URL url = new URL(sessionContextKey.getLoginProtocol(),
                formatIPv6LiteralAddressForURL(getIpAddress(sessionContextKey.getDomainName())),
                sessionContextKey.getPort(), htmlPage);

        return getDataSource(url);
    }

    /**
     * Fetch content as a data source from the logged in switch context.
     *
     * @param requestUrl URL used on get request
     *
     * @return data source for the specified file
     *
     * @throws HttpConnectorException If response creation failed.
     */
    public HttpDataSource getDataSource(URL requestUrl)
            throws HttpConnectorException {
        return getDataSource(requestUrl, null, 0L);
    }

    /**
     * Fetch content as a data source from the logged in switch context.
     *
     * @param requestUrl URL used on get request
     * @param ifModifiedSince
     *            The object must have been modified since this time when accessing data from a URLConnection.
     *
     * @return data source for the specified file
     *
     * @throws HttpConnectorException If response creation failed.
     */
    public HttpDataSource getDataSource(URL requestUrl, long ifModifiedSince)
            throws HttpConnectorException {
        return getDataSource(requestUrl, null, ifModifiedSince);
    }

    /**
     * Fetch content as a data source from the logged in switch context.
     *
     * @param requestUrl URL used on get request
     * @param headers HTTP header name/value map to use for the request
     *
     * @return data source for the specified file
     *
     * @throws HttpConnectorException If response creation failed.
     */
    public HttpDataSource getDataSource(URL requestUrl, Map<String, String> headers)
            throws HttpConnectorException {
        return getDataSource(requestUrl, headers, 0L);
    }

    /**
     * Fetch content as a data source from the logged in switch context.
     *
     * @param requestUrl URL used on get request
     * @param headers HTTP header name/value map to use for the request
     * @param ifModifiedSince
     *            The object must have been modified since this time when accessing data from a URLConnection.
     *
     * @return data source for the specified file
     *
     * @throws HttpConnectorException If response creation failed.
     */
    public HttpDataSource getDataSource(URL requestUrl, Map<String, String> headers, long ifModifiedSince)
            throws HttpConnectorException {
        // getURL is applied here and again inside createRequest; the second rebuild leaves the URL
        // unchanged.
        requestUrl = getURL(requestUrl);
        HttpRequest request = createGetRequest(requestUrl);
        request.setIfModifiedSince(ifModifiedSince);

        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.setHeader(header.getKey(), header.getValue());
            }
        }

        try {
            request.execute();
        } catch (HttpConnectorException e) {
            handleHttpConnectorException(e);
            throw e;
        }

        HttpDataSource dataSource = dataSourceFactory.getDataSource(request.getConnection());
        getBasicAuthTokenFactory().requestExecuted();
        return dataSource;
    }

    /**
     * Obtain a post request for the URL passed. The configured timeout
     * values are applied to the request.
     *
     * @param requestUrl URL used on post request
     *
     * @return connection ready to execute
     *
     * @throws HttpConnectorException If request creation failed.
     */
    public HttpRequest createPostRequest(URL requestUrl)
            throws HttpConnectorException {
        return createRequest(HttpRequest.RequestType.POST, requestUrl, contentType);
    }

    /**
     * Implements a content posting operation to the logged in
     * switch context. Users of this
     * method should call {@link HttpResponse#disconnect()} to close the
     * connection once they are done reading from input stream for the
     * specified request response.
     *
     * @param file    Name of the file used on post request
     * @param data    Data to be posted to switch
     *
     * @return HTTP response for the specified file
     *
     * @throws MalformedURLException
     *             Malformed URL
     * @throws HttpConnectorException
     *             If response creation failed.
     */
    public HttpResponse post(String file, String data)
            throws HttpConnectorException, MalformedURLException {
        SessionContextKey sessionContextKey = authTokenFactory.getSessionContextKey();

        URL requestUrl = new URL(sessionContextKey.getLoginProtocol(),
                formatIPv6LiteralAddressForURL(getIpAddress(sessionContextKey.getDomainName())),
                sessionContextKey.getPort(), file);

        return post(requestUrl, null, data);
    }

    /**
     * Implements a content posting operation to the logged in
     * switch context. Users of this
     * method should call {@link HttpResponse#disconnect()} to close the
     * connection once they are done reading from input stream for the
     * specified request response.
     *
     * @param  requestUrl URL used on post request
     * @param  data       Data to be posted to switch
     *
     * @return HTTP response for the specified file
     *
     * @throws HttpConnectorException
     *             If response creation failed.
     */
    public HttpResponse post(URL requestUrl, String data)
            throws HttpConnectorException {
        return post(requestUrl, null, data);
    }

    /**
     * Implements a content posting operation to the logged in
     * switch context. Users of this
     * method should call {@link HttpResponse#disconnect()} to close the
     * connection once they are done reading from input stream for the
     * specified request response.
     *
     * @param  requestUrl URL used on post request
     * @param headers HTTP header name/value map to use for the request
     * @param  data       Data to be posted to switch
     *
     * @return HTTP response for the specified file
     *
     * @throws HttpConnectorException If response creation failed.
     */
    public HttpResponse post(URL requestUrl, Map<String, String> headers, String data) throws HttpConnectorException {
        HttpRequest request = createPostRequest(requestUrl);

        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.setHeader(header.getKey(), header.getValue());
            }
        }

        if (data != null) {
            // The length counts characters, not encoded bytes, so it matches the body only when
            // each character encodes to one byte in the default charset.
            request.setHeader("Content-Length", String.valueOf(data.length()));

            OutputStreamWriter streamWriter = null;
            try {
                // The writer uses the platform default charset.
                streamWriter = new OutputStreamWriter(request.getRequestStream());
                streamWriter.write(data);
                streamWriter.flush();
            } catch (IOException ioe) {
                // A write failure is only logged; the request is still executed with whatever was
                // sent.
                log.debug("Failed to POST data: {0}", ioe.getMessage());
            } finally {
                try {
                    if (streamWriter != null) {
                        streamWriter.close();
                    }
                } catch (IOException ioe2) {
                    // Ignored
                }
            }
        }

        // Executed after the body is written and the writer closed, so the full payload is on the
        // stream before the response is read.
        try {
            request.execute();
        } catch (HttpConnectorException e) {
            handleHttpConnectorException(e);
            throw e;
        }

        HttpResponse response = responseFactory.getResponse(request.getConnection());
        getBasicAuthTokenFactory().requestExecuted();
        return response;
    }

    /**
     * Determine whether this connector is using a shared session or a session
     * exclusive to the connector for an application.
     *
     * @return true if the session is shared between applications
     */
    public boolean isSessionShared() {
        return getBasicAuthTokenFactory().isSharedSession();
    }

    /**
     * Force the associated session to be renewed. If no session is associated
     * with this connector, no action will be taken.
     */
    public void renewSession() {
        // Casts without the instanceof check used elsewhere, so a non-basic factory throws
        // ClassCastException here.
        SessionContext localSessionContext = ((BasicAuthTokenFactory) authTokenFactory).getLocalSessionContext();

        // A null session ID means no session was acquired, so there is nothing to renew.
        if (localSessionContext.getSessionId() != null) {
            try {
                // Authentication failure during renewal is logged and not propagated.
                httpSessionManager.validateSession(authTokenFactory.getSessionContextKey(), localSessionContext);
            } catch (AuthenticationException e) {
                log.error("Exception occurred while renewing http session with id {0} : {1}",
                        localSessionContext.getSessionId(), e.toString());
            }
        } else {
            log.debug("No associated local session context, not renewing session");
        }
    }

    /**
     * Set a custom user agent header. Gives the providing application a way to
     * customize the user agent header that is reported to the login device.
     *
     * @param userAgentHeaderName The user agent name to which the package
     * implementation version is appended.
     */
    public void setUserAgentHeader(String userAgentHeaderName) {
        // Appends the package implementation version with no separator; if the manifest has no
        // version the header ends in "null".
        String userAgentHeader = userAgentHeaderName + HttpConnector.class.getPackage().getImplementationVersion();
        requestFactory.setHeader("User-Agent", userAgentHeader);
    }

    /**
     * Gets the domainName with the port configured for the protocol mapped to
     * its IP address, or the domainName unchanged if no mapping exists.
     *
     * @param domainName Domain name of the host.
     * @param protocol The protocol of the connector
     *
     * @return the domain name
     */
    private String getDomainName(String domainName, String protocol) {
        // 80 is passed only as a placeholder: it is returned unused when no protocol mapping
        // exists, and replaced by the configured port when one does.
        return getDomainName(domainName, protocol, 80);
    }

    /**
     * Gets the port associated with the destination host based on protocol.
     *
     * @param protocol The protocol between connector and destination host
     *
     * @return port number to use to connect to the switch
     */
    public static int getPort(String protocol) {
        // The plain HTTP port system property must be set and numeric even for HTTPS, because it
        // is parsed first; a missing property makes parseInt throw NumberFormatException.
        int port = Integer.parseInt(System.getProperty(CONNECTOR_HTTP_PORT));
        if (protocol.equals(HTTPS)) {
            // HTTPS switches to the SSL port property, which is then equally required; the
            // protocol comparison is case-sensitive, so "HTTPS" falls back to the plain port.
            port = Integer.parseInt(System.getProperty(CONNECTOR_HTTP_SSL_PORT));
        }
        return port;
    }

    /**
     * Gets the domainName with the port configured for the protocol mapped to
     * its IP address, or the domainName unchanged if no mapping exists. IPv6
     * addresses are enclosed in square brackets.
     *
     * @param domainName Domain name of the host.
     * @param protocol The protocol of the connector
     * @param port The port assigned to the connector
     *
     * @return the domain name
     */
    public static String getDomainName(String domainName, String protocol, int port) {
        if (domainName != null) {
            // Extracts the bare address so lookup works whether or not the domain name already
            // includes a port or brackets.
            String ipAddress = getIpAddress(domainName);
            String defaultProtocol = Scheme.getProtocolForIP(ipAddress);
            if (defaultProtocol != null) {
                protocol = defaultProtocol; // overwrite the protocol
                // The port follows the overwritten protocol, so a mapped protocol always wins over
                // the caller's port.
                port = getPort(protocol);
                domainName = formatIPv6LiteralAddressForURL(ipAddress) + ':' + port;
            }
        }
        return domainName;
    }

    /**
     * Gets the protocol mapped to the IP address of the domain name, or the
     * given protocol if no mapping exists.
     *
     * @param domainName Domain name of the host.
     * @param protocol The protocol of the connector
     *
     * @return the Protocol information for the Core switch
     */
    public String getProtocol(String domainName, String protocol) {
        if (domainName != null) {
            String defaultProtocol = Scheme.getProtocolForIP(getIpAddress(domainName));
            if (defaultProtocol != null) {
                protocol = defaultProtocol; // overwrite the protocol
            }
        }
        return protocol;
    }

    /**
     * Composes the domain name of a URL: host, ':', port and path. URL.getPort returns -1 when
     * the URL has no explicit port; the protocol's default port is used then. The path is
     * appended directly after the port.
     *
     * @param url the URL, Ex: <code>http://abc:2355/tmp</code>
     *
     * @return the domain name, Ex: <code>abc:2355/tmp</code>
     */
    static String getDomainName(URL url) {
        return url.getHost() + ":" + (url.getPort() == -1 ? url.getDefaultPort() : url.getPort())
                + url.getPath();
    }

    /**
     * Assumes the domainName param has already been formatted by formatIPv6LiteralAddressForURL.
     *
     * @param domainName domain name, optionally with a port
     *
     * @return The IP address portion of the domainName specified on the constructor.
     */
    public static String getIpAddress(String domainName) {
        String ipAddress = null;
        if (domainName != null) {
            if (domainName.indexOf("[") != -1 && domainName.indexOf("]") != -1) {
                // Bracketed form is expected to start with '[', so the address is the text between
                // index 1 and the last ']'; "[FE80::1]:443" yields "FE80::1".
                ipAddress = domainName.substring(1, domainName.lastIndexOf("]"));
            } else if (domainName.indexOf(":") != -1) {
                ipAddress = domainName.split(":")[0]; //Assuming no IPv6 address in URL
            } else {
                ipAddress = domainName;
            }
        }
        return ipAddress;

    }

    /**
     * Format the valid IPv6 literal address by adding a square bracket around the IP address. Also, change the Ipv6
     * address to uppercase if it is not already.
     *
     * @param address the address to be formatted
     *
     * @return the IPv6 literal address with square brackets
     */
    public static String formatIPv6LiteralAddressForURL(String address) {
        if (address != null && IPAddressUtil.isIPv6LiteralAddress(address)) {
            // Upper-casing keeps the same IPv6 address textually identical wherever it appears in
            // session keys and mapping lookups.
            return '[' + address.toUpperCase() + ']';
        } else {
            return address;
        }
    }

    /**
     * Gets the URL with the host and file of the given URL, and the protocol
     * mapped to the host together with the port configured for that protocol.
     *
     * @param url
     *            The destination url of the request.
     *
     * @return the rebuilt URL, or the given URL if it could not be rebuilt
     */
    private URL getURL(URL url) { // NOPMD
        String host = url.getHost();
        // The host is looked up in the IP-to-protocol mapping; without a mapping the URL's own
        // protocol is kept.
        String protocol = getProtocol(host, url.getProtocol());
        // The port always comes from the configured property, so any explicit port in the incoming
        // URL is dropped.
        int port = getPort(protocol);
        // getFile keeps both path and query string, so query parameters survive the rebuild.
        String file = url.getFile();

        StringBuffer id = new StringBuffer();
        id.append(protocol);
        // The host is used as returned by URL.getHost; an IPv6 host keeps its brackets there.
        id.append("://").append(host);
        id.append(':').append(port);
        id.append(file);
        URL newUrl = null;
        try {
            newUrl = new URL(id.toString());
        } catch (MalformedURLException e) {
            log.error("MalformedURL Exception {0}", e.toString());
        }
        //Just to be sure, if newUrl is null, then assign original url instead of null URL.
        if (newUrl == null) {
            // If the rebuilt string is not a valid URL, the original URL is used unchanged rather
            // than failing the request.
            newUrl = url;
        }

        return newUrl;
    }
}
