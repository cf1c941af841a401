/*
 * Extends ServerInfo with an LDAP auth type string and a security flag.
 */
package com.obroren.dcm.authentication.common.domain;

import java.io.Serializable;

public class LDAPServerInfo extends ServerInfo implements Serializable {
	
	private static final long serialVersionUID = 20080205L;
	private String authType;
	/**
	 * Defaults to false until setSecurityEnabled is called.
	 */
	private boolean isSecurityEnabled;
	
	public String getAuthType() {
		return authType;
	}
	public void setAuthType(String authType) {
		this.authType = authType;
	}
	public boolean isSecurityEnabled() {
		return isSecurityEnabled;
	}
	public void setSecurityEnabled(boolean isSecurityEnabled) {
		this.isSecurityEnabled = isSecurityEnabled;
	}
    /**
     * Mixes inherited and own fields in one line: the server address from ServerInfo comes first,
     * then authType and the security flag, then the inherited port, timeout and retry values read
     * through the super getters.
     */
    public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(LDAPServerInfo.class.getName()).append(": ");
        sb.append("serverAddress='").append(super.getServerAddress()).append("', ");
        sb.append("authType='").append(authType).append("', ");
        sb.append("isSecurityEnabled='").append(isSecurityEnabled).append("'");
        sb.append("portNumber='").append(super.getPortNumber()).append("', ");
        sb.append("timeout='").append(super.getTimeout()).append("', ");
        sb.append("retries='").append(super.getRetries()).append("', ");
        
		
		return sb.toString();
	}
}
