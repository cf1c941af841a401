/*
 * Gathers one switch port's CEE/FCoE attributes for serialization: interface index, name and mode,
 * addresses, LAG and VLAN ids, QoS, role and speed. Callers fill it field by field through the
 * setters. Only ifName and macAclPolicy have getters, so the other values are read back only after
 * serialization or by reflection.
 */
package com.obroren.dcm.domain.model.fcoe;

import java.io.Serializable;

/**
 * CEE/FCoE data read from a switch.
 */
public class CeePort implements Serializable {
    /**
     * Stays 1 as fields change. Adding fields keeps old streams readable, but changing a field's
     * type makes Java serialization reject streams written earlier.
     */
    private static final long serialVersionUID = 1L;

    private short amppProfileMode;
    private int connectedStorageType;
    private int edgeType;
    /**
     * enabled and occupied are shorts rather than booleans, so any number the source reports is
     * kept unchanged. The class gives no value special meaning.
     */
    private short enabled;
    private int ifIndex;
    private String ifMode;
    private String ifName;
    private String ipAddress;
    private String l2Mode;
    /**
     * A short here, while Lag.setLagId takes an int. Copying a Lag id above 32767 into this field
     * needs a cast that wraps: for example, 40000 becomes -25536.
     */
    private short lagId;
    private String macAclPolicy;
    private String macAddress;
    private String netMask;
    private short occupied;
    private String portRole;
    private int portSpeed;
    private String protocolDownReason;
    private String qosName;
    private String qosType;
    private int virtualSwitchId;
    private String vlanId;

    public void setAmppProfileMode(short amppProfileMode) {
        this.amppProfileMode = amppProfileMode;
    }

    public void setConnectedStorageType(int connectedStorageType) {
        this.connectedStorageType = connectedStorageType;
    }

    public void setEdgeType(int edgeType) {
        this.edgeType = edgeType;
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

    /**
     * With getMacAclPolicy, this is one of only two read accessors; code that needs any other
     * field must add a getter for it.
     */
    public String getIfName() {
        return ifName;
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

    public void setLagId(short lagId) {
        this.lagId = lagId;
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

    public void setOccupied(short occupied) {
        this.occupied = occupied;
    }

    public void setPortRole(String portRole) {
        this.portRole = portRole;
    }

    public void setPortSpeed(int portSpeed) {
        this.portSpeed = portSpeed;
    }

    public void setProtocolDownReason(String protocolDownReason) {
        this.protocolDownReason = protocolDownReason;
    }

    public void setQosName(String qosName) {
        this.qosName = qosName;
    }

    public void setQosType(String qosType) {
        this.qosType = qosType;
    }

    public void setVirtualSwitchId(int virtualSwitchId) {
        this.virtualSwitchId = virtualSwitchId;
    }

    public void setVlanId(String vlanId) {
        this.vlanId = vlanId;
    }
}
