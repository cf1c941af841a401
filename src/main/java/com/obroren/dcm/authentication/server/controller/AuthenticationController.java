package com.obroren.dcm.authentication.server.controller;

import com.obroren.dcm.authentication.common.util.AuthenticationResponseCodes;
import com.obroren.dcm.authentication.shared.util.AuthenticationContextManager;
import com.obroren.dcm.common.util.ServiceHelper;
import com.obroren.dcm.domain.model.session.UserSessionDetailsInfo;
import com.obroren.dcm.domain.repositories.session.SessionRepositoryCustomImpl;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.swagger.api.authentication.AuthApi;
import com.obroren.swagger.model.authentication.About;
import com.obroren.swagger.model.authentication.AuthSettings;
import com.obroren.swagger.model.authentication.LDAPServerInfo;
import com.obroren.swagger.model.authentication.ServerInfo;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

import org.apache.ignite.IgniteSpringBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.web.ServerProperties;
import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.RestTemplate;

/**
 * Each endpoint here except getUserSessiondetails and getAbout forwards the caller's Authorization
 * to the authentication middleware and relays its reply body. Failures go through
 * handleAndParseException.
 */
@RestController
public class AuthenticationController implements AuthApi {

	@Autowired
	private IgniteSpringBean igniteSpringBean;

	private static final Logger logger = LoggerFactory.getLogger(AuthenticationController.class.getName());
	private static String monitorPort = null;
	private static String buildNumber = null;
	private static String oemName = null;
	private static String buildDate = null;
	private static String versionNumber = null;
	HashMap<Integer, Integer> errorMap = new HashMap<>();

	private static final String AMP_SWITCH_SUPPORT = "AMP.switch.support";
	@Value("${auth.middleware.path:/auth/middleware}")
	private String AUTH_PATH_PREFIX;
	@Value("${auth.middleware.host:127.0.0.1}")
	private String AUTH_MIDDLEWARE_HOST;
	@Value("${auth.middleware.port:${server.port:8080}}")
	private String AUTH_MIDDLEWARE_HOST_PORT;

	private final RestTemplate restTemplate;
	/**
	 * Resolved once at class load. If DCM_CONTAINER_HOME is unset, the path begins with the text
	 * null and getAbout cannot open the file.
	 */
	private static final String versionFile = System.getenv("DCM_CONTAINER_HOME") + File.separator + "conf"
			+ File.separator + "version.properties";
	private static final String BUILD = "build ";
	@Autowired
	ServerProperties serverPro;
	private HttpServletRequest httpServletRequest;

	/**
	 * Builds from the injected RestTemplateBuilder, so the template gets the application's
	 * configured customizers.
	 */
	public AuthenticationController(RestTemplateBuilder restTemplateBuilder) {
		restTemplate = restTemplateBuilder.build();
	}

	/**
	 * Spring injects a proxy to the current request, so this singleton controller sees each call's
	 * own headers.
	 */
	@Autowired
	public void setRequest(HttpServletRequest httpServletRequest) {
		this.httpServletRequest = httpServletRequest;
	}

	private String getClientIp() {
		String localAddr = "";
		if (httpServletRequest != null) {
			localAddr = httpServletRequest.getHeader("X-FORWARDED-FOR");
			if (localAddr == null || "".equals(localAddr)) {
				localAddr = httpServletRequest.getRemoteAddr();
			}
		}
		return localAddr;

	}

	/**
	 * Forwards a GET to /configuration. The reply body is returned with 200 whatever 2xx status
	 * the middleware used.
	 */
	@Override
	public ResponseEntity getAAASettings(
			@RequestHeader(value = "Authorization", required = true) String authorization) {


		AuthSettings authSettings = null;

		String clientIpAddress = getClientIp();
		logger.trace("Getting AAA server details for session: {0} from client {1}",
				new Object[]{authorization, clientIpAddress});

		try {

			HttpEntity<?> request = new HttpEntity<Object>(ServiceHelper.getHttpHeaders(authorization));

			final String QUERY_PATH = AUTH_PATH_PREFIX + "/configuration";
			String url = ServiceHelper.uriBuilder(AUTH_MIDDLEWARE_HOST, AUTH_MIDDLEWARE_HOST_PORT, QUERY_PATH);

			ResponseEntity<Object> response = restTemplate.exchange(url, HttpMethod.GET, request,
					Object.class);
			logger.trace("AAA server details for session: {0} from client {1}",
					new Object[]{authorization, clientIpAddress});
			return new ResponseEntity<Object>(response.getBody(), HttpStatus.OK);
		} catch (Exception e) {

			logger.error("Exception in getAAASettings() from client {0}", e,
					new Object[]{clientIpAddress});
			return handleAndParseException(e);
		}
	}

	/**
	 * Forwards a GET to /ldapserverip, in the same way as getAAASettings.
	 */
	@Override
	public ResponseEntity getLDAPServerIp(
			@RequestHeader(value = "Authorization", required = true) String authorization) {


		List<LDAPServerInfo> serverInfos = null;

		String clientIpAddress = getClientIp();
		logger.trace("Getting LDAP server details for session: {0} from client {1}",
				new Object[]{authorization, clientIpAddress});
		try {
			HttpEntity<?> request = new HttpEntity<Object>(ServiceHelper.getHttpHeaders(authorization));

			final String QUERY_PATH = AUTH_PATH_PREFIX + "/ldapserverip";
			String url = ServiceHelper.uriBuilder(AUTH_MIDDLEWARE_HOST, AUTH_MIDDLEWARE_HOST_PORT, QUERY_PATH);

			ResponseEntity<Object> response = restTemplate.exchange(url, HttpMethod.GET, request,
					Object.class);
			logger.trace("LDAP server details returned for session: {0} from client {1}",
					new Object[]{authorization, clientIpAddress});
			return new ResponseEntity<Object>(response.getBody(), HttpStatus.OK);
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("Exception in getLDAPServerIp() from client {0}", e,
					new Object[]{clientIpAddress});
			return handleAndParseException(e);
		}
	}

	/**
	 * Sends the server details to /test as the body of a PUT, and returns the middleware's reply
	 * body unchanged.
	 */
	@Override
	public ResponseEntity testExternalServer(
			@RequestHeader(value = "Authorization", required = true) String authorization,
			@RequestBody ServerInfo serverInfoData) {


		Map<String, String> testResult = null;

		String clientIpAddress = getClientIp();
		logger.trace("Testing external server {0} for session: {1} from client {2}",
				new Object[]{serverInfoData, authorization, clientIpAddress});
		try {
			HttpEntity<ServerInfo> request = new HttpEntity<ServerInfo>(serverInfoData,
					ServiceHelper.getHttpHeaders(authorization));


			final String QUERY_PATH = AUTH_PATH_PREFIX + "/test";
			String url = ServiceHelper.uriBuilder(AUTH_MIDDLEWARE_HOST, AUTH_MIDDLEWARE_HOST_PORT, QUERY_PATH);

			ResponseEntity<Object> response = restTemplate.exchange(url, HttpMethod.PUT, request,
					Object.class);
			logger.trace("Tested external server {0} for session: {1} from client {2}",
					new Object[]{serverInfoData, authorization, clientIpAddress});
			return new ResponseEntity<Object>(response.getBody(), HttpStatus.OK);
		} catch (Exception e) {
			logger.error("Exception in testExternalServer() from client {0}", e,
					new Object[]{clientIpAddress});
			return handleAndParseException(e);
		}

	}

	/**
	 * Sends the new settings to /configuration as a PUT. Middleware errors come back with the
	 * middleware's own status and body.
	 */
	@Override
	public ResponseEntity updateAAASettings(
			@RequestHeader(value = "Authorization", required = true) String authorization,
			@RequestBody AuthSettings authSettings) {

		String clientIpAddress = getClientIp();
		logger.info("Updating AAA settings from client {0}",
				new Object[]{clientIpAddress});
		logger.trace("Updating AAA settings {0}", new Object[]{authSettings});
		try {
			HttpEntity<AuthSettings> request = new HttpEntity<AuthSettings>(authSettings,
					ServiceHelper.getHttpHeaders(authorization));

			final String QUERY_PATH = AUTH_PATH_PREFIX + "/configuration";
			String url = ServiceHelper.uriBuilder(AUTH_MIDDLEWARE_HOST, AUTH_MIDDLEWARE_HOST_PORT, QUERY_PATH);

			ResponseEntity<Object> response = restTemplate.exchange(url, HttpMethod.PUT, request,
					Object.class);
			logger.info("Updated AAA settings from client {0}",
					new Object[]{clientIpAddress});
			return new ResponseEntity<Object>(response.getBody(), HttpStatus.OK);
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("Exception in updateAAASettings() from client {0}", e,
					new Object[]{clientIpAddress});
			return handleAndParseException(e);
		}

	}

	@Override
	public ResponseEntity authLoginPost(
			@RequestHeader(value = "Authorization", required = true) String authenticationToken,
			@RequestHeader(value = "clientIp", required = false) String clientIp) {

		String clientIpAddress = getClientIp();
		logger.info("Login request from client {0}", new Object[]{clientIpAddress});

		if (authenticationToken != null) {

			try {
				HttpHeaders header = ServiceHelper.getHttpHeaders(authenticationToken);
				// The middleware receives the address from getClientIp, which is X-Forwarded-For
				// or the socket address.
				header.add("clientAddress", clientIpAddress);
				HttpEntity<?> request = new HttpEntity<Object>(header);


				final String QUERY_PATH = AUTH_PATH_PREFIX + "/login";
				String url = ServiceHelper.uriBuilder(AUTH_MIDDLEWARE_HOST, AUTH_MIDDLEWARE_HOST_PORT, QUERY_PATH);

				ResponseEntity<Object> response = restTemplate.exchange(url, HttpMethod.POST, request,
						Object.class);
				logger.info("Login successful for client {0}", new Object[]{clientIpAddress});
				return new ResponseEntity<Object>(response.getBody(), HttpStatus.OK);
			} catch (Exception ex) {
				logger.error("Login failed for client {0}", ex, new Object[]{clientIpAddress});
				return handleAndParseException(ex);
			}

		}

		logger.error("Invalid login credentials received:{0} from host {1}",
				new Object[]{authenticationToken, getClientIp()});

		// A null token is answered with code 1001 and HTTP 500.
		return new ResponseEntity<>(
				AuthenticationResponseCodes.ResponseCodes.LOGIN_INVALID_CREDENTIALS_RECEIVED.getResponse(),
				HttpStatus.INTERNAL_SERVER_ERROR);

	}

	@SuppressWarnings({"static-access", "unchecked"})
	@Override
	public ResponseEntity authLogoutPost(
			@RequestHeader(value = "Authorization", required = true) String authorization,
			@RequestHeader(value = "clientIp", required = false) String clientIp) {

		String clientIpAddress = getClientIp();
		logger.info("Logout request from client {0}", new Object[]{clientIpAddress});
		try {

			// Fetched from the application context on each call, not injected.
			SessionRepositoryCustomImpl sessionRepo = AuthenticationContextManager.getAppContext()
					.getBean(SessionRepositoryCustomImpl.class);

			sessionRepo.getAllWsSessionIDsBySession(authorization);
			HttpHeaders header = ServiceHelper.getHttpHeaders(authorization);
			header.add("clientAddress", clientIpAddress);
			HttpEntity<?> request = new HttpEntity<Object>(header);


			final String QUERY_PATH = AUTH_PATH_PREFIX + "/logout";
			String url = ServiceHelper.uriBuilder(AUTH_MIDDLEWARE_HOST, AUTH_MIDDLEWARE_HOST_PORT, QUERY_PATH);

			ResponseEntity<Object> response = restTemplate.exchange(url, HttpMethod.POST, request,
					Object.class);
			logger.info("Client {0} is successfully logged out", new Object[]{clientIpAddress});
			return new ResponseEntity<Object>(response.getBody(), HttpStatus.OK);

		} catch (Exception e) {
			logger.error("logout failed from host {0}", e, new Object[]{clientIpAddress});
			return handleAndParseException(e);
		}
	}

	/**
	 * Posts to /validatesession with the headers built from Authorization only.
	 */
	@Override
	public ResponseEntity validateSessionId(
			@RequestHeader(value = "Authorization", required = true) String authorization,
			@RequestHeader(value = "clientIp", required = false) String clientIp,
			@RequestHeader(value = "skipSessionExtension", required = false) String skipSessionExtension) {

		String clientIpAddress = getClientIp();
		logger.trace("session validate request for session: {0} from client {1}",
				new Object[]{authorization, clientIpAddress});


		try {
			HttpEntity<?> request = new HttpEntity<Object>(ServiceHelper.getHttpHeaders(authorization));

			final String QUERY_PATH = AUTH_PATH_PREFIX + "/validatesession";
			String url = ServiceHelper.uriBuilder(AUTH_MIDDLEWARE_HOST, AUTH_MIDDLEWARE_HOST_PORT, QUERY_PATH);

			ResponseEntity<Object> response = restTemplate.exchange(url, HttpMethod.POST, request,
					Object.class);
			logger.trace("session validated for session: {0} from client {1}",
					new Object[]{authorization, clientIpAddress});
			return new ResponseEntity<Object>(response.getBody(), HttpStatus.OK);
		} catch (Exception e) {
			logger.error("Error occured while validation session from client {0}", e,
					new Object[]{clientIpAddress});
			return handleAndParseException(e);
		}

	}

	/**
	 * Reads the session repository directly, with no middleware call, and uses the Authorization
	 * value as the web socket id. Exceptions are not caught here.
	 */
	@SuppressWarnings("static-access")
	@Override
	public ResponseEntity getUserSessiondetails(
			@RequestHeader(value = "Authorization", required = true) String authorization) {

		String clientIpAddress = getClientIp();
		logger.info("Getting user details (browser refresh) from client {0}",
				new Object[]{clientIpAddress});
		SessionRepositoryCustomImpl sessionRepo = AuthenticationContextManager.getAppContext()
				.getBean(SessionRepositoryCustomImpl.class);
		UserSessionDetailsInfo userDetailsInfo = sessionRepo.getSessionDetailsByWebSocketId(authorization);

		logger.info("Returning user details (browser refresh) from client {0}",
				new Object[]{clientIpAddress});
		return new ResponseEntity<UserSessionDetailsInfo>(userDetailsInfo, HttpStatus.OK);

	}

	@Override
	public ResponseEntity getAbout(@RequestHeader(value = "Authorization", required = true) String authorization) {
		About aboutDetails = null;
		// The reader is closed by try-with-resources on every path, including the error returns.
		try (FileReader reader = new FileReader(versionFile)) {

			aboutDetails = new About();
			Properties properties = new Properties();
			properties.load(reader);
			// A missing key shows up as the text null, for example "2.1.null" when
			// version.revision is absent.
			aboutDetails.setVersion(properties.getProperty("version.major") + "."
					+ properties.getProperty("version.minor") + "." + properties.getProperty("version.revision"));
			aboutDetails.setBuild(BUILD + properties.getProperty("build.number"));
			aboutDetails.setProductType(properties.getProperty("product.type"));
			String time = properties.getProperty("build.time");
			// build.time must be twelve digits: year, month, day, hour, minute. It is parsed in
			// the JVM's default time zone. A missing value makes parse throw, and the call returns
			// 500.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
			Date date = sdf.parse(time);
			long dateInMilliSecs = date.getTime();
			// Sent as epoch milliseconds in decimal text.
			aboutDetails.setGeneratedOn(String.valueOf(dateInMilliSecs));
			logger.debug("Version property file read successfully", new Object[0]);

		} catch (IOException ioe) {
			// When the file cannot be opened, aboutDetails is still null, so the 404 carries an
			// empty body.
			logger.error("IO Exception in reading version property file" + "  :{0}", ioe, new Object[0]);
			return new ResponseEntity(aboutDetails, HttpStatus.NOT_FOUND);
		} catch (Exception ex) {
			// A parse failure returns 500 together with whatever fields were set before it.
			logger.error("Unable to read version property file" + "  :{0}", ex, new Object[0]);
			return new ResponseEntity(aboutDetails, HttpStatus.INTERNAL_SERVER_ERROR);
		}
		return new ResponseEntity(aboutDetails, HttpStatus.OK);
	}

	/**
	 * HTTP errors from the middleware are relayed first, with their own status and raw body.
	 * RestTemplate wraps connection failures in ResourceAccessException, so the cause check is
	 * what turns those into code 1002.
	 */
	private ResponseEntity handleAndParseException(Exception e) {
		if (e instanceof HttpClientErrorException) {
			HttpClientErrorException hc = (HttpClientErrorException) e;
			return new ResponseEntity<>(hc.getResponseBodyAsString(), hc.getStatusCode());
		} else if (e instanceof HttpServerErrorException) {
			HttpServerErrorException hc = (HttpServerErrorException) e;
			return new ResponseEntity<>(hc.getResponseBodyAsString(), hc.getStatusCode());
		} else if (e instanceof UnknownHostException || e instanceof ConnectException) {
			return new ResponseEntity<>(
					AuthenticationResponseCodes.ResponseCodes.LOGIN_FAILED_SERVER_UNREACHABLE.getResponse(),
					HttpStatus.INTERNAL_SERVER_ERROR);
		} else if (e.getCause() instanceof UnknownHostException || e.getCause() instanceof ConnectException) {
			return new ResponseEntity<>(
					AuthenticationResponseCodes.ResponseCodes.LOGIN_FAILED_SERVER_UNREACHABLE.getResponse(),
					HttpStatus.INTERNAL_SERVER_ERROR);
		} else {
			// Anything else gives 500 with the exception message as the body, which may be null.
			return new ResponseEntity<>(e.getMessage(), HttpStatus.INTERNAL_SERVER_ERROR);
		}
	}

}
