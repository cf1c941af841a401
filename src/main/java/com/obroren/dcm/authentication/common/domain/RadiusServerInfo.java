/*
 * Extends ServerInfo with a RADIUS auth type and a shared secret; the secret is stored and
 * returned in plain form, and only toString hides it.
 */
package com.obroren.dcm.authentication.common.domain;

import java.io.Serializable;

public class RadiusServerInfo extends ServerInfo implements Serializable {
	
	private static final long serialVersionUID = 20080205L;
	private String authType;
	/**
	 * getSharedSecret returns this value unmasked; only toString replaces it.
	 */
	private String sharedSecret;
	
	
	public String getAuthType() {
		return authType;
	}
	public void setAuthType(String authType) {
		this.authType = authType;
	}
	public String getSharedSecret() {
		return sharedSecret;
	}
	public void setSharedSecret(String sharedSecret) {
		this.sharedSecret = sharedSecret;
	}
	
	
	/**
	 * Prints the inherited connection fields first, then authType exactly as stored, and a mask
	 * in place of sharedSecret.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(RadiusServerInfo.class.getName()).append(": ");
        sb.append("serverAddress='").append(super.getServerAddress()).append("', ");
        sb.append("portNumber='").append(super.getPortNumber()).append("', ");
        sb.append("timeout='").append(super.getTimeout()).append("', ");
        sb.append("retries='").append(super.getRetries()).append("', ");
        sb.append("authType='").append(authType).append("', ");
        // A null secret prints as the text null, while any other value, an empty string included,
        // prints as the same eight asterisks, so the output shows whether a secret is set but
        // never its length.
        sb.append("sharedSecret='").append(sharedSecret == null ? null : "********").append("'");

		return sb.toString();
	}
}
