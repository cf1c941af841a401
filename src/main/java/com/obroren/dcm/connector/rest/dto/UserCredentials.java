package com.obroren.dcm.connector.rest.dto;

/**
 * Credentials of a REST session: a user name and password, or an existing session id.
 */
public class UserCredentials {

	private String userName;
	private String password;
	private String sessionId;

	/**
	 * Either userName and password or sessionId is set; the other fields stay null.
	 */
	public UserCredentials(String userName, String password) {
		this.userName = userName;
		this.password = password;
	}

	public UserCredentials(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	public String getSessionId() {
		return sessionId;
	}
}
