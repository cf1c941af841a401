/*
 * Holds one FcrRoute as read from a switch: the router WWN and the switch WWN, the edge switch's
 * name and its IPv4 and IPv6 addresses, the backbone and FCR fabric ids, an fcrpCost, an nrPortId
 * and a row id, each set through its own setter.
 */
package com.obroren.dcm.domain.model.metasan;

import java.io.Serializable;

/**
 * FC routing data read from a switch.
 */
public class FcrRoute implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Every numeric field here is an int, so one that is never set reads 0 rather than null, and 0
     * cannot be told apart from a real value.
     */
    private int bbFabricId;
    private String edgeSwitchIpaddress;
    private String edgeSwitchIpv6address;
    private String edgeSwitchName;
    private int fcrFabricId;
    private int fcrpCost;
    private int id;
    private int nrPortId;
    private String routerWwn;
    /**
     * The switch WWN is the one field that has a getter as well as a setter, so it is the only
     * value the class gives back directly.
     */
    private String switchWwn;

    public void setBbFabricId(int bbFabricId) {
        this.bbFabricId = bbFabricId;
    }

    public void setEdgeSwitchIpaddress(String edgeSwitchIpaddress) {
        this.edgeSwitchIpaddress = edgeSwitchIpaddress;
    }

    public void setEdgeSwitchIpv6address(String edgeSwitchIpv6address) {
        this.edgeSwitchIpv6address = edgeSwitchIpv6address;
    }

    public void setEdgeSwitchName(String edgeSwitchName) {
        this.edgeSwitchName = edgeSwitchName;
    }

    public void setFcrFabricId(int fcrFabricId) {
        this.fcrFabricId = fcrFabricId;
    }

    public void setFcrpCost(int fcrpCost) {
        this.fcrpCost = fcrpCost;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNrPortId(int nrPortId) {
        this.nrPortId = nrPortId;
    }

    public void setRouterWwn(String routerWwn) {
        this.routerWwn = routerWwn;
    }

    public String getSwitchWwn() {
        return switchWwn;
    }

    public void setSwitchWwn(String switchWwn) {
        this.switchWwn = switchWwn;
    }
}
