package com.obroren.dcm.domain.model.zoning;

import java.io.Serializable;

/**
 * Zoning data read from a switch.
 */
public class LsanZoneMemberKey implements Serializable {
    private static final long serialVersionUID = 1L;

    private int lsanZoneId;
    private String memberPortWwn;

    public void setLsanZoneId(int lsanZoneId) {
        this.lsanZoneId = lsanZoneId;
    }

    public String getMemberPortWwn() {
        return memberPortWwn;
    }

    public void setMemberPortWwn(String memberPortWwn) {
        this.memberPortWwn = memberPortWwn;
    }
}
