/*
 * Carries the SNMP settings for one switch as a serializable bean. The settings are the protocol
 * version; the user with its authentication and privacy protocols, passwords, context and engine
 * ID; and the timeout, port and retry count. Enums limit the version and protocols to the listed
 * constants, while securityLevel stays free text. toString prints a mask in place of both
 * passwords, so logging an instance does not show them.
 */
package com.obroren.dcm.perfmon.model;

import java.io.Serializable;

/**
 * SNMP credentials of a switch as the perfmon requests carry them (timeout in seconds).
 */
public class SnmpCredentials implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Java serialization and valueOf look enum constants up by name, so renaming a constant breaks
     * reading older serialised data or text that names it.
     */
    public enum SNMP_VERSION {
        V1, V2C, V3
    }

    public enum SNMP_AUTH_PROTOCOL {
        MD5, SHA
    }

    public enum SNMP_PRIV_PROTOCOL {
        DES, AES_128, AES_256
    }

    private SNMP_VERSION version;
    private String userName;
    private SNMP_AUTH_PROTOCOL authProtocol;
    private String authPassword;
    private SNMP_PRIV_PROTOCOL privProtocol;
    private String privPassword;
    private String contextName;
    private String snmpEngineID;
    private String securityLevel;
    /**
     * Timeout, port and retry count are boxed Shorts, so each can be null when not set. Unboxing a
     * null one into a primitive short throws NullPointerException, so callers must check first.
     */
    private Short timeout;
    private Short portNumber;
    private Short retryCount;

    public SNMP_VERSION getVersion() {
        return version;
    }

    public void setVersion(SNMP_VERSION version) {
        this.version = version;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public SNMP_AUTH_PROTOCOL getAuthProtocol() {
        return authProtocol;
    }

    public void setAuthProtocol(SNMP_AUTH_PROTOCOL authProtocol) {
        this.authProtocol = authProtocol;
    }

    public String getAuthPassword() {
        return authPassword;
    }

    public void setAuthPassword(String authPassword) {
        this.authPassword = authPassword;
    }

    public SNMP_PRIV_PROTOCOL getPrivProtocol() {
        return privProtocol;
    }

    public void setPrivProtocol(SNMP_PRIV_PROTOCOL privProtocol) {
        this.privProtocol = privProtocol;
    }

    public String getPrivPassword() {
        return privPassword;
    }

    public void setPrivPassword(String privPassword) {
        this.privPassword = privPassword;
    }

    public String getContextName() {
        return contextName;
    }

    public void setContextName(String contextName) {
        this.contextName = contextName;
    }

    public String getSnmpEngineID() {
        return snmpEngineID;
    }

    public void setSnmpEngineID(String snmpEngineID) {
        this.snmpEngineID = snmpEngineID;
    }

    public String getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(String securityLevel) {
        this.securityLevel = securityLevel;
    }

    public Short getTimeout() {
        return timeout;
    }

    public void setTimeout(Short timeout) {
        this.timeout = timeout;
    }

    public Short getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(Short portNumber) {
        this.portNumber = portNumber;
    }

    public Short getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(Short retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public String toString() {
        // Both passwords print as "****" whatever they hold, even null, so the output cannot tell
        // a set password from a missing one. Every other field prints as stored.
        return "SnmpCredentials [version=" + version + ", userName=" + userName + ", authProtocol=" + authProtocol + ", authPassword=" + "****" + ", privProtocol=" + privProtocol + ", privPassword=" + "****" + ", contextName=" + contextName + ", snmpEngineID=" + snmpEngineID + ", securityLevel=" + securityLevel + ", timeout=" + timeout + ", portNumber=" + portNumber + ", retryCount=" + retryCount + "]";
    }
}
