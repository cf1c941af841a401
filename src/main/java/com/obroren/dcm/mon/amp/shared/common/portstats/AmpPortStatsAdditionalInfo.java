package com.obroren.dcm.mon.amp.shared.common.portstats;

import com.obroren.dcm.mon.amp.shared.common.AmpStatsAdditionalInfo;

/**
 * Holds per-port extras carried beside a stats request or response; every field is nullable and
 * nothing here validates or links them to the key.
 */
public class AmpPortStatsAdditionalInfo implements AmpStatsAdditionalInfo {
    private static final long serialVersionUID = 1L;

    private Integer dbId;

    private Integer fabricId;

    private String aliasName;
    /**
     * Kept as text exactly as supplied, so no unit or number format is enforced here.
     */
    private String speed;

    /**
     * @return the alias name
     */
    public String getAliasName() {
        return aliasName;
    }

    /**
     * @param aliasName the alias name
     */
    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    /**
     * @return the speed
     */
    public String getSpeed() {
        return speed;
    }

    /**
     * @param speed the speed
     */
    public void setSpeed(String speed) {
        this.speed = speed;
    }

    /**
     * @return the database ID
     */
    public Integer getDbId() {
        return dbId;
    }

    /**
     * @param dbId the database ID
     */
    public void setDbId(Integer dbId) {
        this.dbId = dbId;
    }

    /**
     * @return the fabricId
     */
    public Integer getFabricId() {
        return fabricId;
    }

    /**
     * @param fabricId the fabricId to set
     */
    public void setFabricId(Integer fabricId) {
        this.fabricId = fabricId;
    }
}
