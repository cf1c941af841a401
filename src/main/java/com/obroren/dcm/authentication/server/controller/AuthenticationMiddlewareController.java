/*
 * Serves the authentication middleware endpoints over Spring MVC. A login decodes Basic
 * credentials, binds a fresh Shiro subject to the request thread, logs in, and returns the profile
 * stored on the new session. Logout, validation and configuration updates all read the session id
 * from the Authorization header and first check it in SessionRepository. Settings, server test and
 * LDAP list calls go to ExternalAuthenticationSettings. The client address reaches the
 * authenticator only through the AuthenticationConstants.clientIp ThreadLocal, which must be set
 * before login runs.
 */
package com.obroren.dcm.authentication.server.controller;

import com.obroren.dcm.authentication.common.domain.UserProfile;
import com.obroren.dcm.authentication.common.domain.UserSession;
import com.obroren.dcm.authentication.common.interfaces.AuthenticationConstants;
import com.obroren.dcm.authentication.server.UserDetails;
import com.obroren.dcm.authentication.server.util.AuthenticationUtil;
import com.obroren.dcm.authentication.server.util.ExternalAuthenticationSettings;
import com.obroren.dcm.authentication.shared.jms.MessageConstants;
import com.obroren.dcm.authentication.shared.util.AuthenticationContextManager;
import com.obroren.dcm.domain.model.session.SessionInfoCache;
import com.obroren.dcm.domain.repositories.session.SessionRepository;
import com.obroren.dcm.domain.repositories.session.SessionRepositoryCustomImpl;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.swagger.model.authentication.AuthSettings;
import com.obroren.swagger.model.authentication.ServerInfo;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;

import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.session.Session;
import org.apache.shiro.subject.Subject;
import org.apache.shiro.util.ThreadContext;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * The authentication middleware that AuthenticationController forwards /auth/* to (settings auth.middleware.host,
 * .port, .path): the login through the SecurityManager that ShiroInitializer registers (DCMRealmAuthenticator and
 * its realms), logout, session validation, AAA settings, external server test and LDAP server list.
 */
@RestController
@RequestMapping("/auth/middleware")
public class AuthenticationMiddlewareController {

	private static final Logger logger = LoggerFactory.getLogger(AuthenticationMiddlewareController.class.getName());

	@RequestMapping(value = "/login", method = RequestMethod.POST)
	public ResponseEntity<Object> login(@RequestHeader("Authorization") String authorization,
			@RequestHeader(value = "clientAddress", required = false) String clientAddress) {
		// A header without the "Basic " prefix is decoded as it stands, so a bare Base64 value is
		// also accepted.
		String credentials = authorization.startsWith("Basic ") ? authorization.substring(6) : authorization;
		// Invalid Base64 throws IllegalArgumentException here, before the try block, so it is not
		// turned into the 401 response below.
		String userPassword = new String(Base64.getDecoder().decode(credentials.trim()), StandardCharsets.UTF_8);
		// The split is at the first colon, so "user:pa:ss" gives user "user" and password "pa:ss";
		// with no colon at all the request gets 401.
		int colon = userPassword.indexOf(':');
		if (colon < 0) {
			return new ResponseEntity<Object>(Collections.singletonMap("ResponseMessage", "Invalid username and password"),
					HttpStatus.UNAUTHORIZED);
		}
		// Set before the login so authentication code running on this thread can read the caller's
		// address; it is null when the header is absent.
		AuthenticationConstants.clientIp.set(clientAddress);
		Subject subject = new Subject.Builder().buildSubject();
		// The subject is bound to the thread so Shiro calls made during login resolve to it; the
		// finally block unbinds it.
		ThreadContext.bind(subject);
		try {
			subject.login(new UsernamePasswordToken(userPassword.substring(0, colon), userPassword.substring(colon + 1)));
			Session session = subject.getSession();
			// The profile is read from the session attribute that the login process is expected to
			// store.
			UserProfile profile = (UserProfile) session.getAttribute("userProfile");
			return new ResponseEntity<Object>(new UserDetails(profile), HttpStatus.OK);
		} catch (Exception e) {
			logger.error("Login failed: {0}", e.getMessage());
			// When the exception wraps another, the inner message is returned, since it carries
			// the realm's reason.
			Throwable cause = e.getCause() != null ? e.getCause() : e;
			return new ResponseEntity<Object>(Collections.singletonMap("ResponseMessage", cause.getMessage()),
					HttpStatus.UNAUTHORIZED);
		} finally {
			ThreadContext.unbindSubject();
		}
	}

	@RequestMapping(value = "/logout", method = RequestMethod.POST)
	public ResponseEntity<Object> logout(@RequestHeader("Authorization") String sessionId) {
		// On this endpoint the Authorization header holds the session id, not credentials.
		SessionRepository sessions = AuthenticationContextManager.getAppContext().getBean(SessionRepository.class);
		if (sessions.findBySessionId(sessionId) == null) {
			return new ResponseEntity<Object>(HttpStatus.UNAUTHORIZED);
		}
		try {
			// This stops the Shiro session with that id; if it is already gone, the failure is
			// only logged and the cleanup below still runs.
			new Subject.Builder().sessionId(sessionId).buildSubject().logout();
		} catch (Exception e) {
			logger.debug("No Shiro session {0} to stop: {1}", sessionId, e.getMessage());
		}
		// The websocket entry is removed before the session record is deleted, so both lookups
		// still see the same id.
		AuthenticationContextManager.getAppContext().getBean(SessionRepositoryCustomImpl.class)
				.removeWebSocketBySessionId(sessionId);
		sessions.delete(sessionId);
		// as the login announces the new session (CREATED), the logout announces its end (topology views stop on it)
		UserSession ended = new UserSession();
		ended.setSessionId(sessionId);
		// Only the session id is filled in, which is all a DELETED message needs to identify the
		// session.
		new AuthenticationUtil().sendUserSessionMessage(ended, MessageConstants.Action.DELETED);
		return new ResponseEntity<Object>(HttpStatus.OK);
	}

	@RequestMapping(value = "/validatesession", method = { RequestMethod.GET, RequestMethod.POST })
	public ResponseEntity<Object> validateSession(@RequestHeader("Authorization") String sessionId) {
		SessionInfoCache session = AuthenticationContextManager.getAppContext().getBean(SessionRepository.class)
				.findBySessionId(sessionId);
		if (session == null) {
			return new ResponseEntity<Object>(HttpStatus.UNAUTHORIZED);
		}
		try {
			// touch refreshes the Shiro session's last-access time; a failure here does not change
			// the 200 response with the cached session.
			new Subject.Builder().sessionId(sessionId).buildSubject().getSession().touch();
		} catch (Exception e) {
			logger.debug("No Shiro session {0} to touch: {1}", sessionId, e.getMessage());
		}
		return new ResponseEntity<Object>(session, HttpStatus.OK);
	}

	@RequestMapping(value = "/configuration", method = RequestMethod.GET)
	public ResponseEntity<Object> getConfiguration() {
		return new ResponseEntity<Object>(new ExternalAuthenticationSettings().getAAAConfigurationSettings(), HttpStatus.OK);
	}

	@RequestMapping(value = "/configuration", method = RequestMethod.PUT)
	public ResponseEntity<Object> updateConfiguration(@RequestHeader("Authorization") String sessionId,
			@RequestBody AuthSettings authSettings) {
		SessionInfoCache session = AuthenticationContextManager.getAppContext().getBean(SessionRepository.class)
				.findBySessionId(sessionId);
		if (session == null) {
			return new ResponseEntity<Object>(HttpStatus.UNAUTHORIZED);
		}
		// The session's user id is passed along as the user making the change.
		new ExternalAuthenticationSettings().updateAAAConfigurationSettings(authSettings, session.getUserId());
		return new ResponseEntity<Object>(HttpStatus.OK);
	}

	@RequestMapping(value = "/test", method = RequestMethod.PUT)
	public ResponseEntity<Object> testExternalServer(@RequestBody ServerInfo server) throws Exception {
		// Null numbers become 0 through value(), and a null security flag becomes false.
		return new ResponseEntity<Object>(new ExternalAuthenticationSettings().testExternalServer(server.getUserName(),
				server.getPassword(), server.getServerAddress(), value(server.getPortNumber()), value(server.getTimeout()),
				value(server.getRetries()), server.getAuthType(), server.getSharedSecret(),
				Boolean.TRUE.equals(server.getIsSecurityEnabled()), server.getServerType()), HttpStatus.OK);
	}

	@RequestMapping(value = "/ldapserverip", method = RequestMethod.GET)
	public ResponseEntity<Object> getLdapServers() {
		return new ResponseEntity<Object>(new ExternalAuthenticationSettings().getConfiguredLDAPServerInfo(), HttpStatus.OK);
	}

	private static int value(Integer i) {
		// Unboxing a null Integer would throw, so null maps to 0.
		return i == null ? 0 : i;
	}
}
