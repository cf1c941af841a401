/*
 * Authenticates a user against TACACS+ servers for Shiro and records the outcome on the thread's
 * ExternalServerAAAModelObject. tacacsAuthentication drives the work: it resets the model object,
 * gets the reachable servers and one shared authenticator, then points the realm at each server in
 * turn through setServerInformations. It calls doGetAuthenticationInfo until one server accepts.
 * If the preference asks for it, it then loads roles and permissions through
 * doGetAuthorizationInfo. The status field and rolesAorsFromAAA are instance state shared by these
 * steps, so calls on one instance must not overlap.
 */
package com.obroren.dcm.authentication.server.shiro;

import com.obroren.dcm.authentication.common.domain.ServerInfo;
import com.obroren.dcm.authentication.common.domain.TacacsPlusServerInfo;
import com.obroren.dcm.authentication.server.util.AuthenticationUtil;
import com.obroren.dcm.authentication.server.util.TacacsPlusAuthenticator;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.List;
import java.util.Map;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.subject.PrincipalCollection;

/**
 * Shiro realm that authenticates against reachable TACACS+ servers and records the outcome on the
 * login thread's ExternalServerAAAModelObject.
 */
public class TacacsRealm extends AuthorizingRealm {
	private AuthenticationToken authenticationToken;
	/**
	 * The authenticator and server currently being tried; both must be set, through
	 * setServerInformations, before doGetAuthenticationInfo can succeed.
	 */
	TacacsPlusAuthenticator tacacsPlusAuthenticator;
	TacacsPlusServerInfo serverInfo;
	/**
	 * Map read under the keys "Roles" and "Aors". It keeps its last value across calls on the same
	 * instance.
	 */
	private Map<String, List<String>> rolesAorsFromAAA;

	public Map<String, List<String>> getRolesAorsFromAAA() {
		return rolesAorsFromAAA;
	}

	private static final Logger logger = LoggerFactory.getLogger(TacacsRealm.class.getName());
	private AuthenticationUtil authUtil = new AuthenticationUtil();
	/**
	 * Result codes: -1 while an attempt is starting, 2 when no server is reachable, and 1 or 0 for
	 * success or failure on the server tried last.
	 */
	private int status = 0;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public TacacsRealm() {
		super();
	}

	public TacacsRealm(AuthenticationToken authenticationToken) {
		super();
		this.authenticationToken = authenticationToken;
	}

	public void setServerInformations(TacacsPlusAuthenticator tacacsPlusAuthenticator,
			TacacsPlusServerInfo serverInfo) {
		this.tacacsPlusAuthenticator = tacacsPlusAuthenticator;
		this.serverInfo = serverInfo;
	}

	@Override
	protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken token) throws AuthenticationException {
		// Returns null when either the authenticator or the server is missing, when the server
		// rejects the user, or when the authenticator throws. Otherwise it returns info built from
		// the token's own principal and credentials, so the TACACS+ answer alone decides the
		// result.
		if (this.tacacsPlusAuthenticator != null && this.serverInfo != null) {

			try {

				if (!this.tacacsPlusAuthenticator.authenticate(serverInfo)) {
					return null;
				}
				return new SimpleAuthenticationInfo(token.getPrincipal(), token.getCredentials(), getName());
			} catch (com.obroren.dcm.authentication.server.util.AuthenticationException e) {
				logger.error("Tacacs authentication failed: {0}", e.getMessage());
				e.printStackTrace();
				return null;
			}
		} else {
			return null;
		}

	}

	@Override
	protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals) {
		// The principals argument is never read; roles and permissions come from the
		// authenticator's last exchange, which is why tacacsAuthentication can pass null.
		if (this.tacacsPlusAuthenticator != null) {
			try {
				rolesAorsFromAAA = this.tacacsPlusAuthenticator.getAuthorizationDetails();
				if (rolesAorsFromAAA == null) {
					return null;
				}
				SimpleAuthorizationInfo authorizationInfo = new SimpleAuthorizationInfo();
				authorizationInfo.addRoles(rolesAorsFromAAA.get("Roles"));
				authorizationInfo.addStringPermissions(rolesAorsFromAAA.get("Aors"));
				return authorizationInfo;
			} catch (com.obroren.dcm.authentication.server.util.AuthenticationException e) {
				logger.error("Tacacs authorization failed: {0}", e.getMessage());
				e.printStackTrace();
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Tries each reachable server in list order and stops at the first success. It returns true
	 * only if one server accepted the user. Any exception is rethrown as a Shiro
	 * AuthenticationException before the model object's roles and info are written.
	 */
	public boolean tacacsAuthentication(String user, String password, AuthenticationToken token,
			String switchtosecondAuth, String authorizationPreference) {
		boolean authStatus = false;
		// These resets make sure a new attempt never reports an earlier attempt's TACACS status or
		// local-user flag.
		setStatus(-1);
		AuthenticationInfo authenticationInfo = null;
		ExternalServerAAAModelObject.getInstance().setVerifyLocalUser(false);
		ExternalServerAAAModelObject.getInstance().setExternalUser(true);
		ExternalServerAAAModelObject.getInstance().setTacacsStatus(0);
		try {
			List<ServerInfo> reachableServer = authUtil.getReachableTacacsPlusServer(user, password);
			if (reachableServer == null || reachableServer.isEmpty()) {
				logger.debug(
						"Configured Tacacs+ server(s) are not reachable. Fall back will happen if secondary authentication is configured");
				// Status 2 with authStatus still false means verifyLocalUser is set to true below,
				// so local verification can take over.
				setStatus(2);
				ExternalServerAAAModelObject.getInstance().setTacacsStatus(getStatus());
			} else {
				logger.info(
						"Reachable Tacacs+ Server(s) List : {0} FailOver options {1} Authorization Preferences {2}",
						reachableServer.toString(), switchtosecondAuth, authorizationPreference);
				// A single authenticator is built for the whole list; the loop only swaps the
				// target server on it.
				TacacsPlusAuthenticator tacacsplusAuthenticator = authUtil.getTacacsPlusAuthenticator(user, password,
						reachableServer);
				for (int i = 0; i < reachableServer.size(); i++) {
					// Each entry is cast to TacacsPlusServerInfo, so the reachable list must
					// contain only that type.
					setServerInformations(tacacsplusAuthenticator, (TacacsPlusServerInfo) reachableServer.get(i));
					// Primary Tacacs + Authentication
					setStatus(doGetAuthenticationInfo(token) != null ? 1 : 0);

					// The model object is updated after every server. For servers A, B and C,
					// where A rejects and B accepts, it gets 0 and then 1, the loop breaks, and C
					// is never contacted.
					ExternalServerAAAModelObject.getInstance().setTacacsStatus(getStatus());

					logger.debug("Authentication Status for Server {0} is {1}", reachableServer.get(i), getStatus());
					authStatus = (getStatus() == 1);
					if (authStatus) {
						authenticationInfo = new SimpleAuthenticationInfo(token.getPrincipal(), token.getCredentials(),
								this.getName());
						break;
					}
				}

				if (authStatus) {
					// Authorization runs only when the preference equals "Primary Authentication
					// Server", ignoring case. For any other preference the roles field keeps
					// whatever value this instance already held.
					if (authorizationPreference.equalsIgnoreCase("Primary Authentication Server")) {
						// Primary Tacacs + Authorization
						doGetAuthorizationInfo(null);
						// getAuthorizationDetails is called a second time here, so
						// rolesAorsFromAAA ends up holding this second result.
						rolesAorsFromAAA = tacacsplusAuthenticator.getAuthorizationDetails();
					}

				}
			}
			logger.debug("Authentication status for user {0} with Primary authType Tacacs Plus: {1}", user, authStatus);
		} catch (AuthenticationException ae) {
			logger.error("Exception message:{0}", ae.getMessage());
			logger.error("Authentication or Authorization failed for TACACS user {0} and reason :{1}", user, ae);
			throw new AuthenticationException(ae.getMessage(), ae);
		} catch (Exception e) {
			logger.error("Exception message:{0}", e.getMessage());
			logger.error("Authentication or Authorization failed for TACACS user {0} and reason :{1}", user, e);
			throw new AuthenticationException(e.getMessage(), e);
		}
		// On any non-exception failure, including unreachable servers, the model object is told to
		// fall back to local user verification.
		if (!authStatus) {
			ExternalServerAAAModelObject.getInstance().setVerifyLocalUser(true);
		}
		ExternalServerAAAModelObject.getInstance().setRolesAorsFromAAA(rolesAorsFromAAA);
		// authenticationInfo is still null unless a server accepted the user.
		ExternalServerAAAModelObject.getInstance().setAuthenticationInfo(authenticationInfo);
		return authStatus;
	}
}
