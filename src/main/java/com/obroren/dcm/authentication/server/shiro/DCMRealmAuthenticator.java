/*
 * Authenticates a login against one primary source chosen by the auth.properties file: the local
 * database, LDAP, RADIUS, TACACS+, or a passwd file under the "Windows Domain" setting. It can
 * then fall back to the local database, and checks lock state, role and AOR mapping and the
 * session limit before opening a session. doAuthenticate first installs four fresh realms so that
 * Shiro's multi-realm path runs, and doMultiRealmAuthentication drives the whole flow, reading
 * results the realms leave in the ExternalServerAAAModelObject singleton. Per-thread state links
 * the steps: hostAddress carries the client IP into createSession, and isFallback tells the
 * LocalDbRealm of the same login whether it is running as a fallback. createSession stores the
 * profile and session in the Shiro session, saves a cache entry, sets the idle timeout and
 * publishes a creation message.
 */
package com.obroren.dcm.authentication.server.shiro;

import com.obroren.dcm.authentication.common.domain.UserProfile;
import com.obroren.dcm.authentication.common.domain.UserSession;
import com.obroren.dcm.authentication.common.interfaces.AuthenticationConstants;
import com.obroren.dcm.authentication.common.interfaces.AuthenticationServiceErrorCodes;
import com.obroren.dcm.authentication.common.interfaces.AuthenticationServiceException;
import com.obroren.dcm.authentication.common.interfaces.SessionManagerException;
import com.obroren.dcm.authentication.common.util.AuthenticationResponseCodes;
import com.obroren.dcm.authentication.server.util.AuthenticationUtil;
import com.obroren.dcm.authentication.server.util.PasswdFileAuthenticator;
import com.obroren.dcm.authentication.shared.jms.MessageConstants;
import com.obroren.dcm.authentication.shared.util.AuthenticationContextManager;
import com.obroren.dcm.common.util.ServiceHelper;
import com.obroren.dcm.domain.model.rbac.User;
import com.obroren.dcm.domain.model.session.SessionInfoCache;
import com.obroren.dcm.domain.model.session.WebSocketCache;
import com.obroren.dcm.domain.repositories.session.SessionRepository;
import com.obroren.dcm.fault.shared.core.ApplicationEventUtil;
import com.obroren.dcm.fault.shared.model.ApplicationEventDetails;
import com.obroren.dcm.fault.shared.util.EventTypeConstants;
import com.obroren.dcm.rbac.shared.domain.PasswordPolicy;
import com.obroren.dcm.rbac.shared.interfaces.RbacConstants;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.util.spring.SpringContextManager;

import java.io.File;
import java.net.Inet4Address;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authc.pam.ModularRealmAuthenticator;
import org.apache.shiro.realm.Realm;
import org.apache.shiro.session.Session;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * The override of doMultiRealmAuthentication ignores the realms collection Shiro passes in and
 * builds its own realm object for each branch it runs.
 */
public class DCMRealmAuthenticator extends ModularRealmAuthenticator {
	


	private static final Logger logger = LoggerFactory.getLogger(DCMRealmAuthenticator.class.getName());
	private RestTemplate restTemplate;
	
	public DCMRealmAuthenticator() {
		// Looks up the Spring bean named restTemplate, so the application context must be
		// initialised before this authenticator is created; every rbac-middleware call below goes
		// through it.
		this.restTemplate = (RestTemplate) SpringContextManager.getAppContext().getBean("restTemplate");
	}
	
	// Per login thread, so the LocalDbRealm of the same login sees it on its own DCMRealmAuthenticator.
	public static final ThreadLocal<Boolean> isFallback = ThreadLocal.withInitial(() -> false);
	/**
	 * One AuthenticationUtil per authenticator, shared by every login this instance handles; its
	 * privilege map is read after validateUserRolesAorsDetails and getUserProfile have run.
	 */
	private AuthenticationUtil authUtil = new AuthenticationUtil();
	/**
	 * Per-thread client IP, captured at the start of each login and read in createSession as the
	 * cached session's client address; it is an empty string until set.
	 */
	final ThreadLocal<String> hostAddress = ThreadLocal.withInitial(() -> "");
	
	/**
	 * Upper bound on stored sessions: a login is refused when the repository already holds 25 or
	 * more, e.g. with 24 stored the login goes through and its new entry makes 25.
	 */
	private static final long DEFAULT_MAX_SESSION_LIMIT = 25L;
	
	/**
	 * Runs the full login: pick the primary source, decide on fallback, optionally re-check
	 * locally, then verify lock state, roles and AORs and the session limit before creating the
	 * session. Any failure inside the main try surfaces as a Shiro AuthenticationException
	 * carrying the original message; on success the AuthenticationInfo from the last step that set
	 * it is returned.
	 */
	@Override
	protected AuthenticationInfo doMultiRealmAuthentication(Collection<Realm> realms, AuthenticationToken token) {
		
		String user = token.getPrincipal().toString();
		// Credentials must be a char array, as in a username/password token; the cast fails
		// otherwise.
		String password = String.valueOf((char[]) token.getCredentials());
		AuthenticationInfo authenticationInfo = null;
		Properties props = null;
		try {
			// Load the authentication properties used to pick the authentication types
			hostAddress.set(AuthenticationConstants.clientIp.get());
			// Reset at the start of each login so a value left by an earlier login on the same
			// thread does not carry over.
			isFallback.set(false);
			// Keys from auth.properties are merged into the system properties, so missing keys
			// leave the defaults set below in force.
			props = loadAuthenticationProperty();
			logger.trace("Authentication Property File Loaded Successfully.");

		}catch(AuthenticationServiceException e){
			logger.error("Failed to Load Authentication Property File, msg: {0} Error {1}",
					new Object[] { e.getMessage(), e });
			logger.debug("Application event raised for authentication failure");
			AuthenticationServiceException ase = new AuthenticationServiceException("Invalid username and password");
			ase.setErrorCode(AuthenticationServiceErrorCodes.ErrorCode.AUTH_FAILURE_ERROR);
			ase.printStackTrace();
		}
		// Set primary and secondary authentication type to do the authentication
		String primaryAuth = "Local Database";
		// Defaults apply when auth.primary or auth.secondary is absent: local database only, with
		// no secondary source. switchtosecondAuth keeps its placeholder only under the
		// local-database and Windows Domain primaries, because the external branches overwrite it
		// from the properties.
		String secondaryAuth = "None";
		boolean fallBack = false;
		String switchtosecondAuth = "switch to secondary";
		String authorizationPreference = null;
		if(props.containsKey("auth.primary")){
			primaryAuth = props.getProperty("auth.primary");
		}
		if(props.containsKey("auth.secondary")){
		    secondaryAuth = props.getProperty("auth.secondary");
		}
		logger.info("Primary authentication setting is {0} and secondary authentication setting is {1}", new Object[]{primaryAuth,secondaryAuth});
		logger.debug("credentials :{0}[****]", new Object[] { token.getPrincipal() });
		
		// reject null or empty user id
		if(token.getPrincipal() == null || token.getPrincipal().toString().trim().length() == 0) {
			logger.warn("Invalid arguments userName: {0}", new Object[]{token.getPrincipal()});
			logger.debug("Application event raised for authentication failure");
			// A blank or whitespace-only user name fails before any realm is contacted.
			throw new AuthenticationException("Invalid username and password");
		}
	
		// authStatus tracks whether some source accepted the password; isLocallyAuthenticated
		// records that the local database did, which later skips the lock-state lookup and is
		// stored on the profile.
		boolean authStatus = false;
		boolean isLocallyAuthenticated = false;
		UserProfile profile = new UserProfile();

		try {
			// Holds the external server's result code; it stays 0 unless an external primary is
			// paired with a local-database secondary below.
			int status=0;
			// At most one primary branch runs, matched case-insensitively; an unrecognised value
			// runs none and leaves authStatus false.
			if (primaryAuth.equalsIgnoreCase("Local Database")) {
				// Local database authentication
				LocalDbRealm dbRealm = new LocalDbRealm(token);
				authenticationInfo = dbRealm.getAuthenticationInfo(token);
				if (authenticationInfo != null) {
					authStatus = true;
				}	
				if(authStatus) {
					isLocallyAuthenticated = true;
				}
				logger.debug("Authentication status for user {0} with Primary Authorization Type Local : {1} Is Locally Authenticated {2}", new Object[]{user,authStatus,isLocallyAuthenticated});
			}
			else if(primaryAuth.equalsIgnoreCase("LDAP Server")) {
				// Ldap authentication
				LdapRealm ldapRealm = new LdapRealm(token);
				// The realm reports its outcome code through the ExternalServerAAAModelObject
				// singleton, which is read after the primary step; authenticationInfo also comes
				// from that singleton rather than from the realm call.
				switchtosecondAuth = props.getProperty("auth.ldap.switchtosecondauth");
				authorizationPreference = props.getProperty("auth.ldap.authorizationpreferences");
				authStatus = ldapRealm.ldapAuthentication(user,password,token,switchtosecondAuth,authorizationPreference);
				//set authentication info
				authenticationInfo = ExternalServerAAAModelObject.getInstance().getAuthenticationInfo();
				
			}
			else if(primaryAuth.equalsIgnoreCase("RADIUS Server")){
				RadiusRealm radiusRealm = new RadiusRealm(token);
				switchtosecondAuth = props.getProperty("auth.radius.switchtosecondauth");
				authorizationPreference = props.getProperty("auth.radius.authorizationpreferences");
				authStatus = radiusRealm.radiusAuthentication(user,password,token,switchtosecondAuth,authorizationPreference);
				//set authentication info	
				authenticationInfo = ExternalServerAAAModelObject.getInstance().getAuthenticationInfo();			
			}			
			else if(primaryAuth.equalsIgnoreCase("TACACS+ Server")){
				TacacsRealm tacacsRealm = new TacacsRealm(token);
				switchtosecondAuth = props.getProperty("auth.tacacsplus.switchtosecondauth");
				authorizationPreference = props.getProperty("auth.tacacspuls.authorizationpreferences");
				authStatus = tacacsRealm.tacacsAuthentication(user,password,token,switchtosecondAuth,authorizationPreference);
				//set authentication info			
				authenticationInfo = ExternalServerAAAModelObject.getInstance().getAuthenticationInfo();
				
			}
			else if(primaryAuth.equalsIgnoreCase("Windows Domain")) {
				// the server's own accounts: the passwd file (PasswdFileAuthenticator); roles and AORs of the local database
				ExternalServerAAAModelObject.getInstance().setVerifyLocalUser(false);
				// Marks the login as external with no local re-check, so the verifyLocalUser step
				// below is skipped and createSession flags the cache entry as externally managed.
				ExternalServerAAAModelObject.getInstance().setExternalUser(true);
				try {
					// A failure from the passwd file check is logged and leaves authStatus false,
					// which allows fallback when the secondary is the local database.
					authStatus = new PasswdFileAuthenticator(user, password).authenticate();
				} catch (com.obroren.dcm.authentication.server.util.AuthenticationException e) {
					logger.error("Passwd file authentication failed: {0}", e.getMessage());
				}
				// Built from the submitted credentials whatever the passwd check returned;
				// authStatus alone decides success.
				authenticationInfo = new SimpleAuthenticationInfo(user, password, primaryAuth);
			}
			logger.info("Done with primary authentication. Auth status: {0}, fallback status: {1}",
					new Object[] { authStatus,status });
			// Fallback decision: only the first matching primary/secondary pair is evaluated, and
			// each pair needs a failed primary plus a result code that matches the configured
			// switch-over reason.
			if(primaryAuth.equalsIgnoreCase("LDAP Server") && secondaryAuth.equalsIgnoreCase("Local Database")) {
				status = ExternalServerAAAModelObject.getInstance().getLdapStatus();
				// For LDAP, status 2 satisfies all three reasons, 3 only "User Not Found in LDAP"
				// and 4 only "LDAP Authentication Failed"; e.g. authStatus false, status 3 and the
				// reason "LDAP Authentication Failed" gives no fallback.
				if (((authStatus == false) && (status == 2)) && switchtosecondAuth.equalsIgnoreCase("LDAP Servers Not Reachable")
						|| (((authStatus == false) && ((status == 3) || (status == 2)))
								&& switchtosecondAuth.equalsIgnoreCase("User Not Found in LDAP"))
						|| (((authStatus == false) && ((status == 4) || (status == 2)))
								&& (switchtosecondAuth.equalsIgnoreCase("LDAP Authentication Failed")))) {
					fallBack = true;
					logger.debug("Secondary Authentication Fallback {0} as Primary Authencation is not Success for LDAP Server",fallBack);
				}
			}
			else if(primaryAuth.equalsIgnoreCase("TACACS+ Server") && secondaryAuth.equalsIgnoreCase("Local Database")) {
				status = ExternalServerAAAModelObject.getInstance().getTacacsStatus();
				// TACACS+ falls back on status 2 with the not-reachable reason or status 0 with
				// the authentication-failed reason; RADIUS below uses the same pair of codes.
				if ((authStatus == false) && (status == 2) && switchtosecondAuth.equalsIgnoreCase("TACACS+ Servers Not Reachable")
						|| ((authStatus == false) && (status == 0) && (switchtosecondAuth.equalsIgnoreCase("TACACS+ Authentication Failed")))) {
					fallBack = true;
					logger.debug("Secondary Authentication Fallback {0} as Primary Authencation is not Success for TACACS+ Server",fallBack);
				}
				
			}
			else if(primaryAuth.equalsIgnoreCase("RADIUS Server") && secondaryAuth.equalsIgnoreCase("Local Database")) {
				status = ExternalServerAAAModelObject.getInstance().getRadiusStatus();
				if ((authStatus == false) && (status == 2) && switchtosecondAuth.equalsIgnoreCase("Radius Servers Not Reachable")
					|| ((authStatus == false) && (status == 0) && (switchtosecondAuth.equalsIgnoreCase("Radius Authentication Failed")))) {
					fallBack = true;
					logger.debug("Secondary Authentication Fallback {0} as Primary Authencation is not Success for RADIUS Server",fallBack);
				}
				
			}
			else if(authStatus ==false && primaryAuth.equalsIgnoreCase("Windows Domain") && secondaryAuth.equalsIgnoreCase("Local Database")) {
				// Windows Domain needs no status code: any failed passwd check falls back when the
				// secondary is the local database.
				fallBack = true ;
				logger.debug("Secondary Authentication Fallback {0} as Primary Authencation is not Success for Windows Domain",fallBack);
			}
			else if (((authStatus == false) && (status == 2)) && secondaryAuth.equalsIgnoreCase("Local Database")) {
				fallBack = true;
				logger.debug("Secondary Authentication Fallback {0} Default as All Host Unreachable",fallBack);
			}
			
			// switch to local flag during login.
			boolean verifyLocalUser=ExternalServerAAAModelObject.getInstance().isVerifyLocalUser();
			// Read after the primary step because the realms and the Windows Domain branch set
			// these on the singleton during this login.
			Map<String, List<String>> rolesAorsFromAAA =ExternalServerAAAModelObject.getInstance().getRolesAorsFromAAA();
			
			logger.info("Falling back to local authentication {0} .....?", new Object[]{fallBack});
			if (fallBack) {
				// Set before the local realm runs so isUserCreatedFromExternalSource can refuse
				// externally created accounts during fallback.
				isFallback.set(true);
				LocalDbRealm dbRealm = new LocalDbRealm(token);
				// Replaces any AuthenticationInfo from the failed primary; authStatus turns true
				// only if the local realm returns one.
				authenticationInfo = dbRealm.getAuthenticationInfo(token);
				if (authenticationInfo!=null) {
					authStatus = true;
				}
				
				if(authStatus) {
					isLocallyAuthenticated = true;
				}
				logger.debug("Authentication status for user {0} with Secondary authType local : {1}", new Object[]{user,authStatus});
			}
			// switch to local flag during login
			if(verifyLocalUser && !fallBack){
				// Re-checks the user against the local database by user-management privilege; a
				// null result keeps authStatus as the primary step left it.
				LocalDbRealm dbRealm = new LocalDbRealm(token);
				authenticationInfo = dbRealm.checkAndAuthenticateUserByUserManagementPrivilege(user,password);
				if (authenticationInfo!=null) {
					authStatus = true;
					isLocallyAuthenticated = true;
				}
				
				logger.debug("Authentication status for user {0} with : {1}", new Object[]{user,authStatus});
			}
						
			logger.info("Login status for user {0} after authentication and user role check: {1} Is locally Authenticated {2}", new Object[]{user,authStatus,isLocallyAuthenticated});
			if(!authStatus) {
				logger.info("Authentication failed for user {0} status {1} ", new Object[]{user,status});
				// Thrown inside the try, so the catch below rewraps it with the same message.
				throw new AuthenticationException("Invalid username and password");
			} else if(authStatus) {
				//Check account is lock or not by user manager
				if (!isLocallyAuthenticated) {
					// External logins only: fetch the local account of the same name from
					// rbac-middleware; any error, including no such account, leaves localAccount
					// null and the login continues.
					HttpEntity<?> request = new HttpEntity<Object>(ServiceHelper.getHttpHeaders(""));
					final String QUERY_PATH = "/rbac/middleware/user/"+user;
					String url=ServiceHelper.uriBuilder("rbac-middleware","7089",QUERY_PATH);
					User localAccount = null;
					try{
						ResponseEntity<User> response = restTemplate.exchange(url, HttpMethod.GET, request,
								User.class);
						localAccount=response.getBody();
					}catch(Exception e){
						logger.error("External User not found in local database");
					}
					// An account status of 0 blocks the login even though the external source
					// accepted the password.
					if (localAccount != null && localAccount.getStatus() == 0) {
						logger.warn("User {0} is locked by User Manager", new Object[]{user});
						throw new AuthenticationServiceException("Your account has been locked out. Contact the user manager to unlock your account.");
					}
				}
				
				logger.debug("Verifying user-role mapping for user {0} Is locally authenticated {1} Roles and Aors Mapping {2}", new Object[]{user,isLocallyAuthenticated,rolesAorsFromAAA});
				// The role and AOR check replaces authStatus, so a valid password with no role and
				// AOR still fails with INVALID_USER_PRIVILEGE_ERROR.
				authStatus=authUtil.validateUserRolesAorsDetails(user,authorizationPreference, fallBack, verifyLocalUser, rolesAorsFromAAA);
				if (!authStatus) {
					logger.error("No user-role mapping for user {0}.", new Object[]{user});
					AuthenticationServiceException ase = new AuthenticationServiceException("Could not log in. You should have at least one role and one Aor assigned. Contact the user manager.");
					ase.setErrorCode(
							AuthenticationServiceErrorCodes.ErrorCode.INVALID_USER_PRIVILEGE_ERROR);
					throw ase;
				}
			}
			// Get the user profile of logged in user
			profile = authUtil.getUserProfile(user);
			// AD-group roles and AORs apply only to a purely external login: no fallback, no local
			// re-check, and the group preference configured for the chosen server.
			if (!fallBack && !verifyLocalUser && "Authentication Server Groups".equalsIgnoreCase(authorizationPreference)) {
				// the privileges and AORs of the roles and AORs mapped to the user's AD groups
				authUtil.setAdGroupRolesAors(profile, rolesAorsFromAAA);
			}
			profile.setAuthenticationSource(isLocallyAuthenticated);
			profile.setPrivilegeMap(authUtil.getPrivilegeMap());
			logger.debug("Going to create User session for User profile {0}", profile);
			// Set the session-id which is generated for this user.
			profile.setSessionId(SecurityUtils.getSubject().getSession().getId().toString());
			//check for maximum session limit.
			SessionRepository sessionRepoCache = AuthenticationContextManager.getAppContext().getBean(SessionRepository.class);
			// Counts sessions before this login's own entry is saved in createSession, so the
			// check sees only earlier sessions.
			long sessionCount = sessionRepoCache.count();
			logger.info(" Maximum session limit: {0} and current session count: {1}", DEFAULT_MAX_SESSION_LIMIT, sessionCount);
			if(sessionCount >= DEFAULT_MAX_SESSION_LIMIT) {
				logger.warn("Maximum session limit reached for application");
				throw new AuthenticationException(AuthenticationResponseCodes.ResponseCodes.SESSION_LIMIT_REACHED.getResponseMessage());
			}
			// Now create the user session for this login
			createSession(Inet4Address.getLocalHost().getHostAddress(), user, AuthenticationConstants.SSOType.UNKNOWN, profile);
		} catch (AuthenticationException e) {
			logger.error("Authentication failed for user {0} authType {1}", new Object[]{user,primaryAuth});
			// Re-thrown with the original as cause so Shiro's caller sees the same message; every
			// other exception, including REST and session failures, is converted the same way
			// below.
			throw new AuthenticationException(e.getMessage(), e);
		} catch (Exception ex) {
			logger.error("Authentication failed for user {0} authType {1}", new Object[]{user,primaryAuth});
			throw new AuthenticationException(ex.getMessage(), ex);
		}

		logger.trace("UserProfile returned after Authentication:{0}", new Object[]{profile});
		// Only the AuthenticationInfo is returned; the profile reaches callers through the Shiro
		// session attributes set in createSession.
		return authenticationInfo;
	}

	/**
	 * Called by the local realm during a login: when that login is a fallback and the account was
	 * created from an external source, it clears the flag and rejects the login with
	 * AUTH_FAILURE_ERROR; in every other case it returns without effect.
	 */
	public void isUserCreatedFromExternalSource(RbacConstants.Source sourceOfCreation) throws AuthenticationServiceException {
		if (sourceOfCreation == RbacConstants.Source.EXTERNAL && isFallback.get()) {
			isFallback.set(false);
			AuthenticationServiceException ase = new AuthenticationServiceException("Invalid User Name or Password");
			ase.setErrorCode(
					AuthenticationServiceErrorCodes.ErrorCode.AUTH_FAILURE_ERROR);
			logger.error("Login error occured as User Source of creation is External : Message - {0}",
					new Object[] { ase.getMessage() });
			throw ase;
		}
		
	}

	/**
	 * Builds the session records for a logged-in user from three rbac-middleware calls (password
	 * policy, user, password-warning period) and the current Shiro session. southboundInterface is
	 * the server's own local host address as passed by doMultiRealmAuthentication; the client's
	 * address comes from the hostAddress thread-local instead.
	 */
	private void createSession(String southboundInterface, String user, AuthenticationConstants.SSOType ssoType, UserProfile profile)
			throws SessionManagerException {
		logger.trace(
				"In method createSession with params SouthboundInterface {0} User {1} SSO Type {2} User profile {3}",
				new Object[] { southboundInterface, user, ssoType, profile });
		// Password Policy
		HttpEntity<?> request = new HttpEntity<Object>(ServiceHelper.getHttpHeaders(""));
		final String QUERY_PATH = "/rbac/middleware/passwordpolicy";
		String url=ServiceHelper.uriBuilder("rbac-middleware","7089",QUERY_PATH);
		
		ResponseEntity<PasswordPolicy> response = restTemplate.exchange(url, HttpMethod.GET, request,
				PasswordPolicy.class);
		PasswordPolicy pwdPolicy=response.getBody();
						
		UserSession session = new UserSession();
		session.setClientIp(southboundInterface);
		session.setSessionId(profile.getSessionId());
		session.setSsoType(ssoType);
		session.setUserName(user);
		session.setUserId(Integer.toString(profile.getUserId()));
		logger.info("User id in session:{0}",session.getUserId());
		session.setLastRefreshed(System.currentTimeMillis());
		session.setLoginTime(System.currentTimeMillis());
		// Login mode comes from the password policy, so that request must succeed first; any
		// failure of the requests here propagates to doMultiRealmAuthentication, which turns it
		// into an AuthenticationException.
		session.setLoginMode(pwdPolicy.getLoginMode());
		logger.debug("Creating user session:{0}", new Object[]{session});

		Session shiroSession = SecurityUtils.getSubject().getSession();
		// Set before the remaining REST calls, so a later failure leaves these attributes on the
		// session even though the login fails.
		shiroSession.setAttribute("userProfile", profile);
		shiroSession.setAttribute("userSession", session);
		logger.info("Session created for user:{0}", new Object[]{user});
		
		HttpEntity<?> userRequest = new HttpEntity<Object>(ServiceHelper.getHttpHeaders(""));
		final String USER_QUERY_PATH = "/rbac/middleware/user/"+user;
		String userUrl=ServiceHelper.uriBuilder("rbac-middleware","7089",USER_QUERY_PATH);
		
		ResponseEntity<User> userResponse = restTemplate.exchange(userUrl, HttpMethod.GET, userRequest,
				User.class);
		User users = userResponse.getBody();
	
		SessionRepository sessionRepoCache = AuthenticationContextManager.getAppContext().getBean(SessionRepository.class);
		SessionInfoCache sessionCache = new SessionInfoCache();
		sessionCache.setSessionId(SecurityUtils.getSubject().getSession().getId().toString());
		// True for logins flagged as external, e.g. by the Windows Domain branch.
		sessionCache.setExternallyManaged(ExternalServerAAAModelObject.getInstance().isExternalUser());
		sessionCache.setServerIp(southboundInterface);
		sessionCache.setSessionCreationTime(System.currentTimeMillis());
		sessionCache.setType(sessionCache.getType());
		
		sessionCache.setUserId(users.getId());
		sessionCache.setUserAlias(users.getUserAlias());
		// Client address from the thread-local captured at the start of
		// doMultiRealmAuthentication.
		sessionCache.setClientIp(hostAddress.get());
		
		WebSocketCache cache = new WebSocketCache();
		cache.setCreationtime(System.currentTimeMillis());
		cache.setSessionId(SecurityUtils.getSubject().getSession().getId().toString());
		cache.setWebsocketSessionId(SecurityUtils.getSubject().getSession().getId().toString());
		// Keyed by the Shiro session id; this entry is what the session-limit count in
		// doMultiRealmAuthentication sees on later logins.
		sessionRepoCache.save(sessionCache.getSessionId(),sessionCache);
		
		// Password expiry warning for the user
		HttpHeaders headers = ServiceHelper.getHttpHeaders("");
		headers.add("Accept", "application/json");
		
		HttpEntity<?> userWarnRequest = new HttpEntity<Object>(headers);
		final String USER_WARN_QUERY_PATH = "/rbac/middleware/userwaringperiod/"+users.getId();
		String userWarnUrl=ServiceHelper.uriBuilder("rbac-middleware","7089",USER_WARN_QUERY_PATH);
		
		ResponseEntity<Integer> userWarnResponse = restTemplate.exchange(userWarnUrl, HttpMethod.GET, userWarnRequest,
				Integer.class);
		
		int expireDays = userWarnResponse.getBody();
		// A positive day count adds a warning to the session: for 5 days the template's {0}
		// becomes "5" and DynamicMessage holds 5; zero or a negative count adds nothing.
		if(expireDays > 0) {
			Map<String, Object> pwdWarningResponse = AuthenticationResponseCodes.ResponseCodes.LOGIN_PASSWORD_INWARNING
					.getResponse();
			String dynamicExpireMessage = pwdWarningResponse.get("ResponseMessage").toString();
			pwdWarningResponse.put("ResponseMessage", dynamicExpireMessage.replace("{0}", expireDays + ""));
			pwdWarningResponse.put("DynamicMessage", expireDays);
			shiroSession.setAttribute("pwdExpireWarning", pwdWarningResponse);
		}
		
		//inactive session logout
		try {
			// Idle timeout in minutes converted to milliseconds, e.g. 15 becomes 900000; zero or
			// negative sets -1, which Shiro treats as never timing out.
			int inActiveLogout = pwdPolicy.getInactiveLogoutTime();
			if(inActiveLogout > 0) {
				long logoutTimeInMillis = TimeUnit.MINUTES.toMillis(inActiveLogout);
				shiroSession.setTimeout(logoutTimeInMillis);
			}else {
				shiroSession.setTimeout(-1);
			}
		}catch(Exception e) {
			// A failure here is logged and does not stop the session from being announced.
			e.printStackTrace();
			logger.error("Invalid session inactive logout property:",e.getMessage());
		}
		
		// Change code 0 with the CREATED action is sent through sendUserSessionMessage as the last
		// step, after all session state is in place.
		session.setSessionChangeCode(0);
		session.setMessage("New Client session created!");
		authUtil.sendUserSessionMessage(session, MessageConstants.Action.CREATED);
		logger.debug("Message sent for new session created {0}", new Object[]{session.getSessionId()});
	}

	// This method is overriden to call the Common Realm Configuration method.
	@Override
	protected AuthenticationInfo doAuthenticate(AuthenticationToken authenticationToken) throws AuthenticationException {
		// Replaces the realms on every call, so there are always four and Shiro takes its
		// multi-realm path into doMultiRealmAuthentication.
		realmConfiguration(authenticationToken);
		return super.doAuthenticate(authenticationToken);
	}

	// This method is the Common Realm Configuration Setting.
	private void realmConfiguration(AuthenticationToken authenticationToken) {
		// Each realm gets the current token at construction; realms from earlier logins are
		// discarded by setRealms.
		LdapRealm ldapRealm = new LdapRealm(authenticationToken);
		LocalDbRealm dbRealm = new LocalDbRealm(authenticationToken);
		RadiusRealm radiusRealm = new RadiusRealm(authenticationToken);
		TacacsRealm tacacsRealm = new TacacsRealm(authenticationToken);

		Collection<Realm> realms = new ArrayList<>();
		realms.add(ldapRealm);
		realms.add(dbRealm);
		realms.add(radiusRealm);
		realms.add(tacacsRealm);

		this.setRealms(realms);
	}

	// This method is the Common Authentication Property Load Setting.
	private Properties loadAuthenticationProperty() throws AuthenticationServiceException{
		// Loads into the system properties object, so auth.properties keys become JVM-wide and
		// earlier values persist between logins; a missing file returns the system properties
		// unchanged, and a read failure returns null.
		Properties props = System.getProperties();
		// The file read is DCM_CONTAINER_HOME/conf/security/auth.properties.
		StringBuilder builder = new StringBuilder(System.getenv("DCM_CONTAINER_HOME"));
		builder.append(File.separator).append("conf").append(File.separator).append("security").append(File.separator);

		try {
			File authFile = new File(builder.toString()+"auth.properties");
            if(authFile.exists()){
                props.load(authFile.toURI().toURL().openConnection().getInputStream());
            }
			return props;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
						
		}
	}

	//This function is used for to raise an APP Event for authentication
	public void raiseEvent(String userName, boolean authStatus, String clientIp, String authType) {
		try {
			logger.debug("Raise App event for authentication: auth status:{0}, user:{1}",
					new Object[] { authStatus, userName });
			StringBuffer sb = new StringBuffer();
			sb.append("Server authentication (Client IP:");
			sb.append(clientIp);
			sb.append(", Authentication Method:");
			sb.append(authType);
			sb.append(", User Id:");
			sb.append(userName);
			ApplicationEventDetails appEvent = new ApplicationEventDetails();
			if (authStatus) {
				appEvent.setSeverity(EventTypeConstants.EventSeverity.INFO);
				sb.append(", Status:Success).");
			} else {
				appEvent.setSeverity(EventTypeConstants.EventSeverity.ERROR);
				sb.append(", Status:Failure).");
			}
			appEvent.setDescription(sb.toString());
			logger.debug("EventDetailsInfo message to log:{0}", new Object[]{sb.toString()});
			appEvent.setModule(EventTypeConstants.Module.AUTHENTICATION_MODULE);
			appEvent.setEventCategory(EventTypeConstants.EventCategory.USER_ACTION_EVENT);
			appEvent.setApplicationEventSubType(
					EventTypeConstants.ApplicationEventSubType.USER_CREDENTIAL_AUTHENTICATION);
			ApplicationEventUtil eventUtil = ApplicationEventUtil.getInstance();
			eventUtil.raiseEvent(appEvent);
		} catch (Exception m) {
			// Event failures are only logged, so raising an event never affects the caller.
			logger.error(m.getMessage(), m);
		}
  
	}

}
