package com.obroren.dcm.authentication.common.interfaces;

/**
 * Constants of the authentication server: the single sign-on type of a session, the client address of the
 * login in progress, and the status texts sent to the browsers over the websocket.
 */
public class AuthenticationConstants {

	/** Address of the client whose login is in progress on this thread (set by the login, read by the authenticator). */
	public static final ThreadLocal<String> clientIp = new ThreadLocal<String>();

	public static final String LICENSE_EXPIRED = "LICENSE_EXPIRED";
	public static final String LICENSE_PORT_EXCEEDED = "LICENSE_PORT_EXCEEDED";
	public static final String LICENSE_CATEGORY_CHANGED = "LICENSE_CATEGORY_CHANGED";
	public static final String USER_CONFIGURED = "USER_CONFIGURED";
	public static final String USER_CONFIGURED_DELETE = "USER_CONFIGURED_DELETE";
	public static final String DASHBOARD_UPDATE_ENABLED = "DASHBOARD_UPDATE_ENABLED";
	public static final String DASHBOARD_UPDATE_DISABLED = "DASHBOARD_UPDATE_DISABLED";

	public enum SSOType {
		UNKNOWN
	}
}
