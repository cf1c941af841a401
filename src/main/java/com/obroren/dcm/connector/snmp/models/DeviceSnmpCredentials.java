/*
 * Mutable holder of SNMP access settings for one device: the community and the V3 user settings
 * sit side by side, and nothing here checks which of them suit the chosen snmpVersion.
 */
package com.obroren.dcm.connector.snmp.models;

import java.io.Serializable;

/**
 * SNMP credentials of a device: the version, the v1 community, or the v3 user with its
 * authentication and privacy settings, plus retries and timeout (ms) of the requests.
 */
public class DeviceSnmpCredentials implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The three protocol versions a device can be set to; snmpVersion stays null until set.
	 */
	public enum SnmpVersion {
		V1, V2C, V3
	}

	private SnmpVersion snmpVersion;
	private String community;
	/**
	 * retries and timeout are plain ints, so an unset holder has 0 retries and a 0 ms timeout.
	 */
	private int retries;
	private int timeout;
	private String securityName;
	/**
	 * Protocols are stored as strings, not enums, so their spelling is not checked here.
	 */
	private String authProtocol;
	private String authPassphrase;
	private String privacyProtocol;
	private String privacyPassphrase;
	private String contextName;
	/**
	 * Kept as a string like the other V3 settings, and printed by toString as stored.
	 */
	private String snmpV3AuthratativeEngineID;

	public SnmpVersion getSnmpVersion() {
		return snmpVersion;
	}

	public void setSnmpVersion(SnmpVersion snmpVersion) {
		this.snmpVersion = snmpVersion;
	}

	public String getCommunity() {
		return community;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	public int getRetries() {
		return retries;
	}

	public void setRetries(int retries) {
		this.retries = retries;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public String getSecurityName() {
		return securityName;
	}

	public void setSecurityName(String securityName) {
		this.securityName = securityName;
	}

	public String getAuthProtocol() {
		return authProtocol;
	}

	public void setAuthProtocol(String authProtocol) {
		this.authProtocol = authProtocol;
	}

	public String getAuthPassphrase() {
		return authPassphrase;
	}

	public void setAuthPassphrase(String authPassphrase) {
		this.authPassphrase = authPassphrase;
	}

	public String getPrivacyProtocol() {
		return privacyProtocol;
	}

	public void setPrivacyProtocol(String privacyProtocol) {
		this.privacyProtocol = privacyProtocol;
	}

	public String getPrivacyPassphrase() {
		return privacyPassphrase;
	}

	public void setPrivacyPassphrase(String privacyPassphrase) {
		this.privacyPassphrase = privacyPassphrase;
	}

	public String getContextName() {
		return contextName;
	}

	public void setContextName(String contextName) {
		this.contextName = contextName;
	}

	public String getSnmpV3AuthratativeEngineID() {
		return snmpV3AuthratativeEngineID;
	}

	public void setSnmpV3AuthratativeEngineID(String snmpV3AuthratativeEngineID) {
		this.snmpV3AuthratativeEngineID = snmpV3AuthratativeEngineID;
	}

	/**
	 * Prints **** in place of the community and both passphrases whatever their values, so
	 * toString output never contains them; all other fields are shown as stored.
	 */
	@Override
	public String toString() {
		return "DeviceSnmpCredentials [snmpVersion=" + snmpVersion + ", community=****, retries=" + retries
				+ ", timeout=" + timeout + ", securityName=" + securityName + ", authProtocol=" + authProtocol
				+ ", authPassphrase=****, privacyProtocol=" + privacyProtocol + ", privacyPassphrase=****, contextName="
				+ contextName + ", snmpV3AuthratativeEngineID=" + snmpV3AuthratativeEngineID + "]";
	}
}
