/*
 * Holds the settings for a remote file-transfer target (host, user name, password, remote
 * directory, protocol type and time interval) as a configuration element with setting type 1 under
 * CONFIG_KEY. Fields are filled through plain setters and read back through getters, with no
 * checks on their values. Equality and hashing agree on one rule: a null or empty host counts as
 * the same "None" value, and hosts compare case-insensitively. Password and the completeness flag
 * are left out of both, so two configurations that differ only in those count as equal.
 */
package com.obroren.dcm.policyconfig.common.domain.compass;

import com.obroren.dcm.policyconfig.common.domain.ConfigurationElement;

import java.util.Objects;

public class FTPConfiguration extends ConfigurationElement {
    private static final long serialVersionUID = -3766749883950771620L;

    public static final String CONFIG_KEY = "FTPConfigSettings";

    private static final int CONFIG_SETTING_TYPE_ID = 1;

    private String hostNameOrIpAddress;

    private String userName;

    private String password;

    private String remoteDirectory;

    private int protocolType;

    /**
     * Defaults to 1, so a new instance and one explicitly set to 1 match on this field in equals.
     */
    private int timeInterval = 1;

    /**
     * Returned by the isSettingComplete override but never compared in equals or mixed into
     * hashCode.
     */
    private boolean isSettingComplete;

    @Override
    public String getConfigKey() {
        return CONFIG_KEY;
    }

    @Override
    public int getConfigSettingTypeId() {
        return CONFIG_SETTING_TYPE_ID;
    }

    public String getHostNameOrIpAddress() {
        return this.hostNameOrIpAddress;
    }

    public void setHostNameOrIpAddress(final String hostName) {
        this.hostNameOrIpAddress = hostName;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(final String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    public final String getRemoteDirectory() {
        return this.remoteDirectory;
    }

    public final void setRemoteDirectory(final String remoteDirectory) {
        this.remoteDirectory = remoteDirectory;
    }

    public int getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    /**
     * @return the timeInterval
     */
    public int getTimeInterval() {
        return timeInterval;
    }

    /**
     * @param timeInterval
     *            the timeInterval to set
     */
    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    @Override
    public boolean isSettingComplete() {
        return this.isSettingComplete;
    }

    public void setSettingComplete(boolean isSettingComplete) {
        this.isSettingComplete = isSettingComplete;
    }

    @Override
    public String toString() {
        StringBuilder ftpBuff = new StringBuilder();
        // Objects.toString renders absent text fields as "null"; the two int fields are appended
        // as numbers and the completeness flag is not shown.
        ftpBuff.append("HostNameOrIpAddress:").append(Objects.toString(this.hostNameOrIpAddress)).append(", ")
                .append("userName :").append(Objects.toString(this.userName)).append(", ").append("password :")
                .append(Objects.toString(this.password)).append(", ").append("remoteDirectory :")
                .append(Objects.toString(this.remoteDirectory)).append(", ").append("protocolType :")
                .append(this.protocolType).append(", ").append("timeInterval :").append(this.timeInterval);

        return ftpBuff.toString();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;

        // Normalizing and then lowercasing the host keeps the hash consistent with the
        // case-insensitive host match in equals: null, "" and "NONE" all hash as "none", and
        // "Server1" and "SERVER1" hash alike.
        result = prime * result + normalizedHost(hostNameOrIpAddress).toLowerCase().hashCode();
        result = prime * result + Objects.hashCode(userName);
        // Password and isSettingComplete take no part, as equals never compares them.
        result = prime * result + Objects.hashCode(remoteDirectory);
        result = prime * result + protocolType;
        result = prime * result + timeInterval;

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        FTPConfiguration other = (FTPConfiguration) obj;

        // Missing host names on either side are normalized to "None" before comparing
        String thisHost = normalizedHost(this.hostNameOrIpAddress);
        String otherHost = normalizedHost(other.hostNameOrIpAddress);
        // For example "Server1" matches "SERVER1", and a null host matches an empty one because
        // both become "None".
        if (!thisHost.equalsIgnoreCase(otherHost)) {
            return false;
        }

        if (!Objects.equals(userName, other.userName)) {
            return false;
        }
        if (!Objects.equals(remoteDirectory, other.remoteDirectory)) {
            return false;
        }
        if (protocolType != other.protocolType) {
            return false;
        }
        if (timeInterval != other.timeInterval) {
            return false;
        }

        return true;
    }

    /**
     * Because null and "" become "None", a host literally named "None" (in any case) is
     * indistinguishable from a missing host in equals and hashCode.
     */
    private static String normalizedHost(String host) {
        return (host == null || host.equals("")) ? "None" : host;
    }

}
