/*
 * Sends a logout request for a stale session to the authentication middleware over HTTP and
 * reports whether the call succeeded. The endpoint comes from Spring environment properties with
 * fallbacks, and any failure is logged and returned as false instead of thrown.
 */
package com.obroren.dcm.authentication.server;

import com.obroren.dcm.authentication.shared.util.AuthenticationContextManager;
import com.obroren.dcm.common.util.ServiceHelper;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class AuthServiceUtil {

	private static final Logger logger = LoggerFactory.getLogger(AuthServiceUtil.class.getName());

	public static final String AUTH_PATH_PREFIX = "/auth";
	public static final String AUTH_MIDDLEWARE_HOST = "authentication-middleware";
	public static final String AUTH_MIDDLEWARE_HOST_PORT = "7082";

	/**
	 * Returns true only when the exchange finishes without an exception; RestTemplate's default
	 * error handler throws on 4xx and 5xx responses, so those also yield false.
	 */
	public static boolean logoutStaleSession(String sessionId) {

		boolean result = false;
		try {
			RestTemplateBuilder restTemplateBuilder = new RestTemplateBuilder();

			RestTemplate restTemplate = restTemplateBuilder.build();

			HttpHeaders header = ServiceHelper.getHttpHeaders(sessionId);
			header.add("clientAddress", "authentication-fe");
			HttpEntity<?> request = new HttpEntity<Object>(header);

			Environment env = AuthenticationContextManager.getAppContext().getEnvironment();
			// With no properties set, the path resolves to "/auth/middleware/logout".
			final String QUERY_PATH = env.getProperty("auth.middleware.path", AUTH_PATH_PREFIX + "/middleware") + "/logout";
			String url = ServiceHelper.uriBuilder(env.getProperty("auth.middleware.host", "127.0.0.1"),
					env.getProperty("auth.middleware.port", env.getProperty("server.port", "8080")), QUERY_PATH);

			ResponseEntity<Object> response = restTemplate.exchange(url, HttpMethod.POST, request, Object.class);

			logger.info("Stale Session with session id {0} successfully logged out with status code {1}", new Object[]{sessionId, response.getStatusCode()});
			result = true;
		} catch (Exception excp) {
			// The exception is swallowed here, so callers see only the false result.
			logger.error("Failed to logout stale session with id {0}", excp, new Object[]{sessionId});
		}
		return result;
	}

}
