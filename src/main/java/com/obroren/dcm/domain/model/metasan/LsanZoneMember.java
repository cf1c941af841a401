/*
 * Ties one member port WWN to the id of its LSAN zone and to the name of its fabric, with a plain
 * getter and setter for each.
 */
package com.obroren.dcm.domain.model.metasan;

import java.io.Serializable;

/**
 * A member port of an LSAN zone, with the fabric it sits in.
 */
public class LsanZoneMember implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The zone id is an Integer, so it stays null until it is set.
     */
    private Integer lsanZoneId;
    private String memberPortWwn;
    private String fabricName;

    public Integer getLsanZoneId() {
        return lsanZoneId;
    }

    public void setLsanZoneId(Integer lsanZoneId) {
        this.lsanZoneId = lsanZoneId;
    }

    public String getMemberPortWwn() {
        return memberPortWwn;
    }

    public void setMemberPortWwn(String memberPortWwn) {
        this.memberPortWwn = memberPortWwn;
    }

    public String getFabricName() {
        return fabricName;
    }

    public void setFabricName(String fabricName) {
        this.fabricName = fabricName;
    }
}
