/*
 * Holds one access gateway as read from a switch: its name, WWN, IPv4 and IPv6 addresses, firmware
 * version, switch type, port count, connectivity and the isEdgeAG flag. Values go in only through
 * setters.
 */
package com.obroren.dcm.domain.model.others;

import java.io.Serializable;

/**
 * Switch data read from a switch.
 */
public class AccessGateway implements Serializable {
    private static final long serialVersionUID = 1L;

    private String connectivity;
    private String firmwareVersion;
    /**
     * A primitive boolean, so it reads false until setIsEdgeAG is called.
     */
    private boolean isEdgeAG;
    /**
     * numPorts and switchType are ints and read 0 when they are never set, the same as a real 0.
     */
    private int numPorts;
    private String switchIpv4;
    private String switchIpv6;
    private String switchName;
    private int switchType;
    private String switchWwn;

    public void setConnectivity(String connectivity) {
        this.connectivity = connectivity;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setIsEdgeAG(boolean isEdgeAG) {
        this.isEdgeAG = isEdgeAG;
    }

    public void setNumPorts(int numPorts) {
        this.numPorts = numPorts;
    }

    public void setSwitchIpv4(String switchIpv4) {
        this.switchIpv4 = switchIpv4;
    }

    public void setSwitchIpv6(String switchIpv6) {
        this.switchIpv6 = switchIpv6;
    }

    public void setSwitchName(String switchName) {
        this.switchName = switchName;
    }

    public void setSwitchType(int switchType) {
        this.switchType = switchType;
    }

    public void setSwitchWwn(String switchWwn) {
        this.switchWwn = switchWwn;
    }
}
