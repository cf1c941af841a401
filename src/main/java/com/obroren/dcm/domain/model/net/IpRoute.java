/*
 * Holds one IP route as read from a switch: its destination address and net mask, its gateway,
 * metric and flag, and the slot, port, data path number and gigePortType it applies to, each with
 * a getter and a setter.
 */
package com.obroren.dcm.domain.model.net;

import java.io.Serializable;

/**
 * IP network data read from a switch.
 */
public class IpRoute implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * dpNumber, portNumber and slotNumber are Integer, but their setters take an int, so each
     * getter returns null only until its setter has run; unboxing one earlier throws a
     * NullPointerException.
     */
    private Integer dpNumber;
    /**
     * flag and metric are plain ints and read 0 until they are set.
     */
    private int flag;
    private String gateway;
    /**
     * gigePortType follows the same pattern: it is stored as a Short, set from a short, and stays
     * null until set.
     */
    private Short gigePortType;
    private String ipAddress;
    private int metric;
    private String netMask;
    private Integer portNumber;
    private Integer slotNumber;

    public Integer getDpNumber() {
        return dpNumber;
    }

    public void setDpNumber(int dpNumber) {
        this.dpNumber = dpNumber;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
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

    public int getMetric() {
        return metric;
    }

    public void setMetric(int metric) {
        this.metric = metric;
    }

    public String getNetMask() {
        return netMask;
    }

    public void setNetMask(String netMask) {
        this.netMask = netMask;
    }

    public Integer getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(int portNumber) {
        this.portNumber = portNumber;
    }

    public Integer getSlotNumber() {
        return slotNumber;
    }

    public void setSlotNumber(int slotNumber) {
        this.slotNumber = slotNumber;
    }
}
