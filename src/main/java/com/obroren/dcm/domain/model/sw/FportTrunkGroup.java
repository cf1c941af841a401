/*
 * Collects a trunk group as read from a switch. The scalar fields are set one at a time, and
 * member ports are appended through addMember.
 */
package com.obroren.dcm.domain.model.sw;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Switch data read from a switch.
 */
public class FportTrunkGroup implements Serializable {
    private static final long serialVersionUID = 1L;

    private Short masterUserPort;
    private Short trunkArea;
    /**
     * A primitive int, so an unset virtual switch id reads as 0, not null.
     */
    private int virtualSwitchId;
    private String wwn;
    /**
     * Starts as an empty list, so addMember works before any setter is called. Members keep
     * insertion order, and duplicates are not filtered.
     */
    private List<FportTrunkMember> members = new ArrayList<FportTrunkMember>();

    public void setMasterUserPort(Short masterUserPort) {
        this.masterUserPort = masterUserPort;
    }

    public void setTrunkArea(Short trunkArea) {
        this.trunkArea = trunkArea;
    }

    public void setVirtualSwitchId(int virtualSwitchId) {
        this.virtualSwitchId = virtualSwitchId;
    }

    public void setWwn(String wwn) {
        this.wwn = wwn;
    }

    public void addMember(FportTrunkMember member) {
        members.add(member);
    }
}
