/*
 * Spring MVC interceptor that checks each request's authorization token against the session
 * validation endpoint of an auth middleware before the handler runs. preHandle first lets through
 * monitoring, API-docs, logout, external login and the validation path itself. It then lets
 * through login paths, and every request while SESSION_VALIDATE is not "true". Otherwise it takes
 * the token from the Authorization header or, for multipart requests, from a form part of that
 * name, and sends it by GET to a URI built by RestUtil. A 200 reply admits the request; any other
 * outcome throws UnAuthorizedException, or InternalServerErrorException when the call itself
 * fails.
 */
package com.obroren.dcm.common.util;

import com.obroren.dcm.exception.InternalServerErrorException;
import com.obroren.dcm.exception.UnAuthorizedException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * Interceptor to intercept all the incoming request to DCM, and perform the pre-request processing.
 */
@Component
public final class DCMRequestInterceptor extends HandlerInterceptorAdapter {
    private static final Logger LOGGER = LoggerFactory.getLogger(DCMRequestInterceptor.class);
    private static final String LOGIN_EP = "/auth/login";
    private static final String LOGOUT_EP = "/auth/logout";
    private static final String AUTH_HEADER_KEY = "Authorization";
    // the authentication middleware: the settings that AuthenticationController forwards /auth/* to
    @Value("${auth.middleware.host:127.0.0.1}")
    private String AUTH_SERVICE_LABEL;
    /**
     * Falls back to server.port and then 8080, so by default the validation call targets this same
     * process on 127.0.0.1.
     */
    @Value("${auth.middleware.port:${server.port:8080}}")
    private String AUTH_SERVICE_PORT;
    /**
     * The path property plus a fixed suffix; with the default it is
     * "/auth/middleware/validatesession", which preHandle both calls and exempts from checking.
     */
    @Value("${auth.middleware.path:/auth/middleware}/validatesession")
    private String AUTH_SERVICE_PATH;
    /**
     * With the default it is "/auth/middleware/login", exempted from validation together with
     * LOGIN_EP.
     */
    @Value("${auth.middleware.path:/auth/middleware}/login")
    private String AUTH_SERVICE_LOGIN;
    private static final String EXTERNAL_API = "/external-api/v1/login";
    private static final String SYS_MONITOR_EP = "/dcmsystemmonitor/isServiceUp/";
    private static final String CLIENT_LOGGING_API = "/supportsave/saveclientlogs";
    private static final String SKIP_SESSION_EXTENSTION = "skipSessionExtension";
    private static final String MULTIPART = "multipart/";
    /**
     * Never filled in this class, so the validation URI carries no query string.
     */
    private static final HashMap<String, List<Object>> queryParamMap = new HashMap<>();
    @Autowired
    @Lazy
    private RestTemplate restTemplate;
    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler)
            throws Exception {

        // API to get servie status or api-docs will not have authorization,skip them
        // also for logout operation, do not check for auth header,
        // also for external login api do not perform authorization,
        // nor for the session validation itself (the middleware in this program, which checks the session)
        // nor, below, for the middleware's login that /auth/login forwards to.
        String requestPath = getRequestPath(request);
        // Monitoring and Swagger paths match by prefix, the others exactly. The regex accepts
        // "/api-docs" and "/v2/api-docs/group", but not "/v2x/api-docs".
        if (requestPath.startsWith(SYS_MONITOR_EP)
                || requestPath.startsWith("/swagger")
                || requestPath.startsWith("/webjars/springfox-swagger-ui/")
                || requestPath.matches("/(v\\d+/)?api-docs(/.*)?")
                || requestPath.equals(LOGOUT_EP)
                || requestPath.equals(AUTH_SERVICE_PATH)
                || requestPath.equals(EXTERNAL_API)) {
            return true;
        }
        // The client address is used only in log messages.
        String clientIp = getClientIp(request);
        // Check if session validation is required
        if (requestPath.equals(LOGIN_EP) || requestPath.equals(AUTH_SERVICE_LOGIN)
                || (!"true".equalsIgnoreCase(System.getenv("SESSION_VALIDATE"))
                        && !"true".equalsIgnoreCase(System.getProperty("SESSION_VALIDATE")))) {
            // Reached for login paths, or when SESSION_VALIDATE is not "true" (ignoring case) in
            // either the environment or the system properties. For example, with the env variable
            // unset and -DSESSION_VALIDATE=TRUE, validation still runs.
            return true;
        }
        // The header wins; the form part is read only when the header is absent.
        String authToken = request.getHeader(AUTH_HEADER_KEY);
        if (authToken == null && isMultiPartRequest(request)) {
            authToken = getAuthTokenFromFormData(request, clientIp);
        }
        // A failed read of the form part also lands here, because getAuthTokenFromFormData returns
        // null on any exception.
        if (authToken == null) {
            LOGGER.warn("Authorization token is missing in the request, for URI {} from client {}", 
                    request.getRequestURI(), clientIp);
            throw new UnAuthorizedException("Authorization token is missing in the request.");
        }
        try {
            HttpEntity<?> requestEntity = null;
            // Matched with contains, so any path holding this segment sends the extra
            // skipSessionExtension header.
            if (requestPath.contains(CLIENT_LOGGING_API)) {
                //Add header if request comes from supportsave for client log
                requestEntity = RestUtil.buildHttpEntity(authToken, SKIP_SESSION_EXTENSTION, "true");
            } else {
                requestEntity = RestUtil.buildHttpEntity(authToken);
            }
            ResponseEntity<Map> responseEntity = restTemplate.exchange(
                    RestUtil.buildURIString(AUTH_SERVICE_LABEL, AUTH_SERVICE_PORT, 
                            AUTH_SERVICE_PATH, queryParamMap),
                    HttpMethod.GET, requestEntity, Map.class);
            // Only exactly 200 passes; another non-error status such as 204 is rejected, with the
            // response body in the message.
            if (responseEntity.getStatusCode() == HttpStatus.OK) {
                return true;
            } else {
                LOGGER.warn("Invalid authorization token was passed for request {} from client {}." ,
                        request.getRequestURI(), clientIp);
                throw new UnAuthorizedException(String.format("Invalid authorization token in the request: %s", responseEntity.getBody()));
            }
        } catch (HttpStatusCodeException e) {
            // Must stay before the RestClientException catch, since HttpStatusCodeException is its
            // subclass. Error statuses from the middleware thus count as a bad token, not an
            // internal error.
            LOGGER.warn("Failed authenticating the auth token for request {} from client {} with auth middleware. Reason : {}" ,
                    request.getRequestURI(), clientIp, e);
            throw new UnAuthorizedException(String.format("Invalid authorization token in the request: %s", e.getResponseBodyAsString()));
        } catch (RestClientException e) {
            // Other client failures, such as a refused connection, are reported as an internal
            // error, not as an authorization failure.
            LOGGER.error("Failed processing the auth token for request {} from client {} with auth middleware. Exception : {}" ,
                    request.getRequestURI(), clientIp, e);
            throw new InternalServerErrorException("Unable to authenticate the request due to internal error");
        }

    }

    /**
     * returns true, if its multi part request
     *
     * @param request http request
     * @return boolean
     */
    private boolean isMultiPartRequest(HttpServletRequest request) {
        String contentType = request.getContentType();
        boolean result = false;
        // Lower-casing with Locale.ENGLISH keeps the check independent of the default locale. For
        // example, "Multipart/form-data; boundary=x" yields true.
        if (contentType != null && contentType.toLowerCase(Locale.ENGLISH).startsWith(MULTIPART)) {
            result = true;
        }
        return result;
    }

    /**
     * gets auth token, if passed through multi-part request
     *
     * @param request http request
     * @return String
     */
    private String getAuthTokenFromFormData(HttpServletRequest request, String clientIp) {

        String token = null;
        Part part = null;
        try {
            // getPart returns null when no part has this name, and the call on it then throws. The
            // catch below turns that into a null token.
            part = request.getPart(AUTH_HEADER_KEY);
            BufferedReader reader = new BufferedReader(new InputStreamReader(part.getInputStream(), "UTF-8"));
            StringBuilder value = new StringBuilder();
            char[] buffer = new char[1024];
            int length = 0;
            // read returns -1 at end of stream. A 1500-char token is read as 1024 chars, then 476,
            // then stops.
            while ((length = reader.read(buffer)) > 0) {
                value.append(buffer, 0, length);
            }
            token = value.toString();
        } catch (Exception ex) {
            //ignoring exception as it will validate in the next stage
            LOGGER.error("Error while parsing multipart request for authorization token from request {} received from {}. Exception : {}" ,
                    request.getRequestURI(), clientIp, ex);
        }
        return token;
    }

    /**
     * returns the decoded and normalized request path within the application
     *
     * @param request http request
     * @return String
     */
    private String getRequestPath(HttpServletRequest request) {
        // Joins servlet path and path info, without context path or query string; for example
        // "/auth" plus "/login" gives "/auth/login". A null part counts as empty.
        String servletPath = request.getServletPath();
        String pathInfo = request.getPathInfo();
        return (servletPath != null ? servletPath : "") + (pathInfo != null ? pathInfo : "");
    }

    private String getClientIp(HttpServletRequest request) {

        String localAddr = "";
        if (request != null) {
            // X-Forwarded-For is taken as sent, so it may be a comma-separated list; the remote
            // address is used when it is absent or empty.
            localAddr = request.getHeader("X-FORWARDED-FOR");
            if (localAddr == null || "".equals(localAddr)) {
                localAddr = request.getRemoteAddr();
            }
        }
        return localAddr;
    }
}
