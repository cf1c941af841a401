/*
 * Holds the connection settings of one external authentication server as plain mutable fields,
 * with no validation of any value.
 */
package com.obroren.dcm.authentication.common.domain;

import java.io.Serializable;

/**
 * Address, port, timeout and retries of an external AAA server (LDAP, RADIUS, TACACS+).
 */
public class ServerInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String serverAddress;
	/**
	 * Port of the server; when the settings are read, a missing port defaults to 1812 for RADIUS
	 * and 49 for TACACS+.
	 */
	private int portNumber;
	/**
	 * Timeout in seconds: callers multiply it by 1000, and a missing value reads back as 3.
	 */
	private int timeout;
	/**
	 * Retry count; a missing value reads back as 1.
	 */
	private int retries;

	public String getServerAddress() {
		return serverAddress;
	}

	public void setServerAddress(String serverAddress) {
		this.serverAddress = serverAddress;
	}

	public int getPortNumber() {
		return portNumber;
	}

	public void setPortNumber(int portNumber) {
		this.portNumber = portNumber;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public int getRetries() {
		return retries;
	}

	public void setRetries(int retries) {
		this.retries = retries;
	}
}
