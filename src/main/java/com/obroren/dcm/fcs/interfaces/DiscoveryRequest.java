/*
 * Carries the inputs for discovering a fabric or switch: fabric name and address, switch login,
 * SNMP community strings and SNMP user, authentication and privacy settings, a CHAP secret and a
 * few numeric options, each set and read through plain accessors. It is Serializable, so every
 * field, the password strings included, is written out when an instance is serialized. Value
 * equality covers every field except nicProfileId and isValidated. hashCode folds in a subset of
 * those same fields, so two equal requests always get the same hash.
 */
package com.obroren.dcm.fcs.interfaces;

import java.io.Serializable;
import java.util.Objects;

/**
 * Discovery data holder model.
 */
public class DiscoveryRequest implements Serializable {

    /**
     * As long as this explicit value stays the same, instances serialized before compatible field
     * changes still deserialize. Changing it makes those instances fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -930645192120090973L;

    private String            fabricName;

    private String            ipOrName;

    private String            swUserName;

    private String            swPassword;

    private String            efcmUserName;

    /**
     * Starts at -1 and keeps that value until setVfid is called. It takes part in equals but not
     * in hashCode.
     */
    private int               vfid             = -1;

    private int               snmpPort;

    private int               retries;

    private int               timeout;

    private String            snmpVersion;

    private String            readCommunityString;

    private String            writeCommunityString;

    private String            userName;
    
    private String            contextName;

    private String            authProtocol;

    private String            authPassword;

    private String            privProtocol;

    private String            privPassword;

    private String            chapSecret;

    /**
     * Starts at -1. It is left out of both equals and hashCode, so requests that differ only here
     * compare equal.
     */
    private int               nicProfileId     = -1;

    /**
     * Left out of equals and hashCode, so marking a request validated does not move it within a
     * HashSet or HashMap that already holds it.
     */
    private boolean           isValidated;

    /**
     * A nullable Short: hashCode treats null as 0, so null and 0 hash alike, while equals still
     * tells them apart.
     */
    private Short autoSnmpEnabled;
    
    public String getFabricName() {
        return fabricName;
    }

    public void setFabricName(final String fabricName) {
        this.fabricName = fabricName;
    }

    public String getIpOrName() {
        return ipOrName;
    }

    public void setIpOrName(final String ipOrName) {
        this.ipOrName = ipOrName;
    }

    public String getSwUserName() {
        return swUserName;
    }

    public void setSwUserName(final String swUserName) {
        this.swUserName = swUserName;
    }

    public String getSwPassword() {
        return swPassword;
    }

    public void setSwPassword(final String swPassword) {
        this.swPassword = swPassword;
    }

    public String getEfcmUserName() {
        return efcmUserName;
    }

    public void setEfcmUserName(final String efcmUserName) {
        this.efcmUserName = efcmUserName;
    }

    public int getVfid() {
        return vfid;
    }

    public void setVfid(final int vfid) {
        this.vfid = vfid;
    }

    public int getSnmpPort() {
        return snmpPort;
    }

    public void setSnmpPort(final int snmpPort) {
        this.snmpPort = snmpPort;
    }

    public int getRetries() {
        return retries;
    }

    public void setRetries(final int retries) {
        this.retries = retries;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(final int timeout) {
        this.timeout = timeout;
    }

    public String getSnmpVersion() {
        return snmpVersion;
    }

    public void setSnmpVersion(final String snmpVersion) {
        this.snmpVersion = snmpVersion;
    }

    public String getReadCommunityString() {
        return readCommunityString;
    }

    public void setReadCommunityString(final String readCommunityString) {
        this.readCommunityString = readCommunityString;
    }

    public String getWriteCommunityString() {
        return writeCommunityString;
    }

    public void setWriteCommunityString(final String writeCommunityString) {
        this.writeCommunityString = writeCommunityString;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(final String userName) {
        this.userName = userName;
    }
    
    public String getContextName() {
        return contextName;
    }

    public void setContextName(final String contextName) {
        this.contextName = contextName;
    }

    public String getAuthProtocol() {
        return authProtocol;
    }

    public void setAuthProtocol(final String authProtocol) {
        this.authProtocol = authProtocol;
    }

    public String getAuthPassword() {
        return authPassword;
    }

    public void setAuthPassword(final String authPassword) {
        this.authPassword = authPassword;
    }

    public String getPrivProtocol() {
        return privProtocol;
    }

    public void setPrivProtocol(final String privProtocol) {
        this.privProtocol = privProtocol;
    }

    public String getPrivPassword() {
        return privPassword;
    }

    public void setPrivPassword(final String privPassword) {
        this.privPassword = privPassword;
    }

    public void setChapSecret(final String chapSecret) {
        this.chapSecret = chapSecret;
    }

    public String getChapSecret() {
        return chapSecret;
    }

    /**
     * Starts at 1 and, for each listed string field and then autoSnmpEnabled, multiplies the
     * running value by PRIME and adds that field's hash, counting null as 0. int arithmetic wraps
     * on overflow. vfid, snmpPort, retries and timeout are compared in equals but not hashed,
     * which keeps equal objects hashing alike at the cost of more collisions.
     */
    @Override
    public int hashCode() {

        // With PRIME 2, each step shifts the running value left one bit. There are sixteen steps,
        // so all-null fields give 1 << 16 = 65536, and autoSnmpEnabled 3 with everything else null
        // gives 65539. fabricName's hash ends up multiplied by 2^15, so only its low 17 bits
        // affect the result.
        final int PRIME = 2;
        int result = 1 ;

            result = (PRIME * result) + ((fabricName == null) ? 0 : fabricName.hashCode());
            result = (PRIME * result) + ((ipOrName == null) ? 0 : ipOrName.hashCode());
            result = (PRIME * result) + ((efcmUserName == null) ? 0 : efcmUserName.hashCode());
            result = (PRIME * result) + ((swUserName == null) ? 0 : swUserName.hashCode());
            result = (PRIME * result) + ((swPassword == null) ? 0 : swPassword.hashCode());
            result = (PRIME * result) + ((snmpVersion == null) ? 0 : snmpVersion.hashCode());
            result = (PRIME * result) + ((readCommunityString == null) ? 0 : readCommunityString.hashCode());
            result = (PRIME * result) + ((writeCommunityString == null) ? 0 : writeCommunityString.hashCode());
            result = (PRIME * result) + ((userName == null) ? 0 : userName.hashCode());
            result = (PRIME * result) + ((contextName == null) ? 0 : contextName.hashCode());
            result = (PRIME * result) + ((authProtocol == null) ? 0 : authProtocol.hashCode());
            result = (PRIME * result) + ((authPassword == null) ? 0 : authPassword.hashCode());
            result = (PRIME * result) + ((privProtocol == null) ? 0 : privProtocol.hashCode());
            result = (PRIME * result) + ((privPassword == null) ? 0 : privPassword.hashCode());
            result = (PRIME * result) + ((chapSecret == null) ? 0 : chapSecret.hashCode());
        
            // Adds the numeric short value, which equals Short.hashCode for the same value, so -1
            // lowers the result by one.
            result = (PRIME * result) + ((autoSnmpEnabled == null) ? 0 : autoSnmpEnabled.shortValue());

        return result;

    }

    /**
     * Compares every field hashed above plus vfid, snmpPort, retries and timeout, while
     * nicProfileId and isValidated are ignored. Object fields are compared null-safely, so two
     * null fields count as equal and a null against a non-null value returns false. A null
     * argument returns false through the instanceof check.
     */
    @Override
    public boolean equals(final Object obj) {

        // instanceof also accepts subclasses, so a subclass instance with the same field values
        // compares equal to a plain DiscoveryRequest.
        if (!(obj instanceof DiscoveryRequest)) {
            return false;
        }
        final DiscoveryRequest rhs = (DiscoveryRequest) obj;

        if (!Objects.equals(this.fabricName, rhs.fabricName)) {
            return false;
        }

        if (!Objects.equals(this.ipOrName, rhs.ipOrName)) {
            return false;
        }

        if (!Objects.equals(this.swUserName, rhs.swUserName)) {
            return false;
        }

        if (!Objects.equals(this.swPassword, rhs.swPassword)) {
            return false;
        }

        if (!Objects.equals(this.efcmUserName, rhs.efcmUserName)) {
            return false;
        }

        // The four int settings are compared here although hashCode skips them. Requests that
        // differ only in timeout, say 30 versus 60, are unequal but hash the same.
        if (this.vfid != rhs.vfid) {
            return false;
        }

        if (this.snmpPort != rhs.snmpPort) {
            return false;
        }

        if (this.retries != rhs.retries) {
            return false;
        }

        if (this.timeout != rhs.timeout) {
            return false;
        }

        if (!Objects.equals(this.snmpVersion, rhs.snmpVersion)) {
            return false;
        }

        if (!Objects.equals(this.readCommunityString, rhs.readCommunityString)) {
            return false;
        }

        if (!Objects.equals(this.writeCommunityString, rhs.writeCommunityString)) {
            return false;
        }

        if (!Objects.equals(this.userName, rhs.userName)) {
            return false;
        }

        if (!Objects.equals(this.contextName, rhs.contextName)) {
            return false;
        }

        if (!Objects.equals(this.authProtocol, rhs.authProtocol)) {
            return false;
        }

        if (!Objects.equals(this.authPassword, rhs.authPassword)) {
            return false;
        }

        if (!Objects.equals(this.privProtocol, rhs.privProtocol)) {
            return false;
        }

        if (!Objects.equals(this.privPassword, rhs.privPassword)) {
            return false;
        }

        if (!Objects.equals(this.chapSecret, rhs.chapSecret)) {
            return false;
        }

        // Objects.equals compares the boxed values, so two separately created Short objects
        // holding 5 are equal, and null matches only null.
        if (!Objects.equals(this.autoSnmpEnabled, rhs.autoSnmpEnabled)) {
            return false;
        }
        return true;
    }

    public int getNicProfileId() {
        return nicProfileId;
    }

    public void setNicProfileId(final int nicProfileId) {
        this.nicProfileId = nicProfileId;
    }

    public boolean isValidated() {
        return isValidated;
    }

    public void setValidated(final boolean isValidated) {
        this.isValidated = isValidated;
    }

	public Short getAutoSnmpEnabled() {
		return autoSnmpEnabled;
	}

	public void setAutoSnmpEnabled(Short autoSnmpEnabled) {
		this.autoSnmpEnabled = autoSnmpEnabled;
	}

}
