/*
 * Holds the state of one user session: who is logged in and from which client address, when the
 * session started and was last refreshed, and how it was created, including its session and SSO
 * type. Fields are set one by one through setters with no validation, and the type is
 * Serializable.
 */
package com.obroren.dcm.authentication.common.domain;

import com.obroren.dcm.authentication.common.interfaces.AuthenticationConstants;
import com.obroren.dcm.authentication.common.interfaces.SessionConstants;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Class holding session information
 */
public class UserSession implements Serializable {

	/**
	 * Serialization version ID; changing it breaks reading sessions serialized under the old
	 * value.
	 */
	private static final long serialVersionUID = 20071018L;
	private String sessionId;
	private String userId;
	private String userName;
	private String clientIp;
	/**
	 * Stored as a raw long with no unit enforced here, and toString prints the number as is.
	 */
	private long lastRefreshed;
	private int sessionChangeCode;
	private String message;
	private SessionConstants.SessionType sesionType;
	private AuthenticationConstants.SSOType ssoType;
	/**
	 * Starts null and becomes non-null only through setLoginTime, so getLoginTime returns null for
	 * a session where it was never set.
	 */
	private Date loginTime = null;
	private String jSessionId;
	private String clientTimezone;
	private String loginMode;
	/**
	 * Stored by reference and null until setAdGroupIds is called.
	 */
	private List<Integer> adGroupIds;

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getClientIp() {
		return clientIp;
	}

	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}

	public long getLastRefreshed() {
		return lastRefreshed;
	}

	public void setLastRefreshed(long lastRefreshed) {
		this.lastRefreshed = lastRefreshed;
	}

	public int getSessionChangeCode() {
		return sessionChangeCode;
	}

	public void setSessionChangeCode(int sessionChangeCode) {
		this.sessionChangeCode = sessionChangeCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSesionType(SessionConstants.SessionType sesionType) {
		this.sesionType = sesionType;
	}

	public SessionConstants.SessionType getSesionType() {
		return sesionType;
	}

	public void setSsoType(AuthenticationConstants.SSOType ssoType) {
		this.ssoType = ssoType;
	}

	public AuthenticationConstants.SSOType getSsoType() {
		return ssoType;
	}

	/**
	 * Returns the stored Date object itself, and Date is mutable, so a caller that modifies it
	 * changes this session's login time.
	 */
	public Date getLoginTime() {
		return loginTime;
	}

	/**
	 * Takes milliseconds since the epoch, as the Date(long) constructor expects, and wraps them in
	 * a new Date on each call.
	 */
	public void setLoginTime(long loginTime) {
		this.loginTime = new Date(loginTime);
	}
	
	public String getJSessionId() {
		return jSessionId;
	}

	/**
	 * jSessionId is kept separate from the sessionId field.
	 */
	public void setJSessionId(String jSessionId) {
		this.jSessionId = jSessionId;
	}
	
	public String getClientTimezone() {
		return clientTimezone;
	}

	public void setClientTimezone(String clientTimezone) {
		this.clientTimezone = clientTimezone;
	}

	public String getLoginMode() {
		return loginMode;
	}

	public void setLoginMode(String loginMode) {
		this.loginMode = loginMode;
	}
	
	public List<Integer> getAdGroupIds() {
		return adGroupIds;
	}

	public void setAdGroupIds(List<Integer> adGroupIds) {
		this.adGroupIds = adGroupIds;
	}

	/**
	 * loginTime prints through Date.toString, which uses the JVM default time zone, and null
	 * fields print as the text null.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(UserSession.class.getName()).append(": ");
		sb.append("SessionId='").append(sessionId).append("', ");
		sb.append("userId='").append(userId).append("', ");
		sb.append("userName='").append(userName).append("', ");
		sb.append("lastRefreshed='").append(lastRefreshed).append("', ");
		sb.append("loginTime='").append(loginTime).append("', ");
		sb.append("Client IP='").append(clientIp).append("', ");
		sb.append("SessionChangeCode='").append(sessionChangeCode).append("', ");
		sb.append("jSessionId='").append(jSessionId).append("', ");
		sb.append("Client Timezone='").append(clientTimezone).append("', ");
		sb.append("Message='").append(message).append("'");

		return sb.toString();
	}
}
