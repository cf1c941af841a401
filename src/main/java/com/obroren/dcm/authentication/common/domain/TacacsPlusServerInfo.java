/*
 * Extends ServerInfo with a TACACS+ shared secret and prints the inherited connection settings
 * with that secret masked.
 */
package com.obroren.dcm.authentication.common.domain;

import java.io.Serializable;

public class TacacsPlusServerInfo extends ServerInfo implements Serializable {
	
	private static final long serialVersionUID = 20080205L;
	private String authType;
	private String sharedSecret;
	
	public String getSharedSecret() {
		return sharedSecret;
	}
	public void setSharedSecret(String sharedSecret) {
		this.sharedSecret = sharedSecret;
	}
	
	
	
	/**
	 * The inherited address, port, timeout and retries come first via the super getters; a null
	 * secret prints as null and any other value as four asterisks, so its length is not shown.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(TacacsPlusServerInfo.class.getName()).append(": ");
        sb.append("serverAddress='").append(super.getServerAddress()).append("', ");
        sb.append("portNumber='").append(super.getPortNumber()).append("', ");
        sb.append("timeout='").append(super.getTimeout()).append("', ");
        sb.append("retries='").append(super.getRetries()).append("', ");
        sb.append("authType='").append(authType).append("', ");
        sb.append("sharedSecret='").append(sharedSecret == null ? null : "****").append("'");

		return sb.toString();
	}
}
