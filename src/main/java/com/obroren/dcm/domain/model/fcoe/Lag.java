/*
 * Gathers a link aggregation group's attributes read from a switch: its ids, interface index, name
 * and modes, addresses, MAC ACL policy and VLAN list. Like CeePort, it is filled through setters
 * and exposes only getMacAclPolicy for reading. The two classes share many field names but not
 * every type.
 */
package com.obroren.dcm.domain.model.fcoe;

import java.io.Serializable;

/**
 * CEE/FCoE data read from a switch.
 */
public class Lag implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * active, enabled, type and lagMode are plain shorts. The class assigns no meaning to their
     * values, and each defaults to 0.
     */
    private short active;
    private short amppProfileMode;
    private short enabled;
    private int ifIndex;
    private String ifMode;
    private String ifName;
    private String ipAddress;
    private String l2Mode;
    /**
     * An int, wider than CeePort's short lagId, so any value CeePort holds also fits here without
     * loss.
     */
    private int lagId;
    private short lagMode;
    private String macAclPolicy;
    private String macAddress;
    private String netMask;
    private short type;
    private int virtualSwitchId;
    /**
     * Kept as one String, where CeePort has a single vlanId; the class does not parse or split it.
     */
    private String vlanList;

    public void setActive(short active) {
        this.active = active;
    }

    public void setAmppProfileMode(short amppProfileMode) {
        this.amppProfileMode = amppProfileMode;
    }

    public void setEnabled(short enabled) {
        this.enabled = enabled;
    }

    public void setIfIndex(int ifIndex) {
        this.ifIndex = ifIndex;
    }

    public void setIfMode(String ifMode) {
        this.ifMode = ifMode;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setL2Mode(String l2Mode) {
        this.l2Mode = l2Mode;
    }

    public void setLagId(int lagId) {
        this.lagId = lagId;
    }

    public void setLagMode(short lagMode) {
        this.lagMode = lagMode;
    }

    public String getMacAclPolicy() {
        return macAclPolicy;
    }

    public void setMacAclPolicy(String macAclPolicy) {
        this.macAclPolicy = macAclPolicy;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setNetMask(String netMask) {
        this.netMask = netMask;
    }

    public void setType(short type) {
        this.type = type;
    }

    public void setVirtualSwitchId(int virtualSwitchId) {
        this.virtualSwitchId = virtualSwitchId;
    }

    public void setVlanList(String vlanList) {
        this.vlanList = vlanList;
    }
}
