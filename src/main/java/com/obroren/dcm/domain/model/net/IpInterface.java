/*
 * Holds one IP interface as read from a switch: its address, net mask, MTU size, VLAN id, data
 * path number and gigePortType, each with a getter and a setter.
 */
package com.obroren.dcm.domain.model.net;

import java.io.Serializable;

/**
 * IP network data read from a switch.
 */
public class IpInterface implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The int fields read 0 until they are set, so a 0 cannot be told apart from a value that was
     * never given.
     */
    private int dpNumber;
    /**
     * gigePortType is stored as a Short but set from a short, so getGigePortType returns null only
     * before the setter has run; callers that unbox it must check for that.
     */
    private Short gigePortType;
    private String ipAddress;
    private int mtuSize;
    private String netMask;
    private int vlanId;

    public int getDpNumber() {
        return dpNumber;
    }

    public void setDpNumber(int dpNumber) {
        this.dpNumber = dpNumber;
    }

    public Short getGigePortType() {
        return gigePortType;
    }

    public void setGigePortType(short gigePortType) {
        this.gigePortType = gigePortType;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getMtuSize() {
        return mtuSize;
    }

    public void setMtuSize(int mtuSize) {
        this.mtuSize = mtuSize;
    }

    public String getNetMask() {
        return netMask;
    }

    public void setNetMask(String netMask) {
        this.netMask = netMask;
    }

    public int getVlanId() {
        return vlanId;
    }

    public void setVlanId(int vlanId) {
        this.vlanId = vlanId;
    }
}
