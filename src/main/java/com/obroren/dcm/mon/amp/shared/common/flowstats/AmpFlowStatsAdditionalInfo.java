package com.obroren.dcm.mon.amp.shared.common.flowstats;

import com.obroren.dcm.mon.amp.shared.common.AmpStatsAdditionalInfo;

/**
 * The Class AmpFlowStatsAdditionalInfo holds additional key fields of a flow. <br>
 */
public class AmpFlowStatsAdditionalInfo implements AmpStatsAdditionalInfo {

    /**
     * Every field starts as null and is set only through its setter. Unlike the flow key, nothing
     * here is validated or required.
     */
    private static final long serialVersionUID = 1L;

    /**
     * These fields take no part in equality or hashing of the owning request or response, which is
     * identified by its AmpFlowKey alone.
     */
    private Integer dbId;
    private Integer fabricId;
    /**
     * The names here are separate from the identifiers inside AmpFlowKey. Changing them does not
     * change which flow the owning object refers to.
     */
    private String  srcDevName;
    private String  dstDevName;
    private String  vtapName;

    /**
     * Gets the db id.
     *
     * @return the db id
     */
    public Integer getDbId() {

        return dbId;
    }

    /**
     * Sets the db id.
     *
     * @param dbId the new db id
     */
    public void setDbId(Integer dbId) {

        this.dbId = dbId;
    }

    /**
     * Gets the fabric id.
     *
     * @return the fabric id
     */
    public Integer getFabricId() {

        return fabricId;
    }

    /**
     * Sets the fabric id.
     *
     * @param fabricId the new fabric id
     */
    public void setFabricId(Integer fabricId) {

        this.fabricId = fabricId;
    }

    /**
     * Gets the src dev name.
     *
     * @return the src dev name
     */
    public String getSrcDevName() {

        return srcDevName;
    }

    /**
     * Sets the src dev name.
     *
     * @param srcDevName the new src dev name
     */
    public void setSrcDevName(String srcDevName) {

        this.srcDevName = srcDevName;
    }

    /**
     * Gets the dst dev name.
     *
     * @return the dst dev name
     */
    public String getDstDevName() {

        return dstDevName;
    }

    /**
     * Sets the dst dev name.
     *
     * @param dstDevName the new dst dev name
     */
    public void setDstDevName(String dstDevName) {

        this.dstDevName = dstDevName;
    }

    /**
     * Gets the vtap name.
     *
     * @return the vtap name
     */
    public String getVtapName() {

        return vtapName;
    }

    /**
     * Sets the vtap name.
     *
     * @param vtapName the new vtap name
     */
    public void setVtapName(String vtapName) {

        this.vtapName = vtapName;
    }
}
