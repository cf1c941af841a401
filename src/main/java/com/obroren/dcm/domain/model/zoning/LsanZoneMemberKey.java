package com.obroren.dcm.domain.model.zoning;

import java.io.Serializable;

/**
 * Key of an LSAN zone member: the LSAN zone and the member port WWN.
 */
public class LsanZoneMemberKey implements Serializable {
    /**
     * equals and hashCode come from Object, so two keys with the same zone id and WWN are still
     * different keys.
     */
    private static final long serialVersionUID = 1L;

    private Integer lsanZoneId;
    private String memberPortWwn;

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
}
