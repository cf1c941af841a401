/*
 * Identifies a switch by its IP address and WWN, with value equality over both fields so that
 * instances work as keys in hash maps and sets.
 */
package com.obroren.dcm.perfmon.model;

import java.io.Serializable;

/**
 * A switch as the perfmon collectors address it: its IP address and WWN.
 */
public class SwitchInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String switchIPAddress;
    private String switchWWN;

    public SwitchInfo() {
    }

    public SwitchInfo(String switchIPAddress, String switchWWN) {
        this.switchIPAddress = switchIPAddress;
        this.switchWWN = switchWWN;
    }

    public String getSwitchIPAddress() {
        return switchIPAddress;
    }

    public void setSwitchIPAddress(String switchIPAddress) {
        this.switchIPAddress = switchIPAddress;
    }

    public String getSwitchWWN() {
        return switchWWN;
    }

    public void setSwitchWWN(String switchWWN) {
        this.switchWWN = switchWWN;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SwitchInfo)) {
            return false;
        }
        SwitchInfo other = (SwitchInfo) o;
        return java.util.Objects.equals(switchIPAddress, other.switchIPAddress)
                && java.util.Objects.equals(switchWWN, other.switchWWN);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal instances share a hash. Changing
        // either field through a setter after the instance is in a hash set or map leaves the
        // entry filed under its old hash.
        return java.util.Objects.hash(switchIPAddress, switchWWN);
    }

    @Override
    public String toString() {
        return "SwitchInfo [switchIPAddress=" + switchIPAddress + ", switchWWN=" + switchWWN + "]";
    }
}
