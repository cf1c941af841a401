/*
 * Carries one circuit record for the Ignite data grid. It has shared fields (circuitId,
 * circuitIds, tunnelId, circuitName), a src group and a dst group. Each group gives a circuit id
 * and number, port guid, id, name and number, slot number, status text, switch id and tunnel id,
 * and only the src group adds srcSwitchIds and srcMaxCommRate. Every field is annotated for Ignite
 * SQL, and none is indexed. Accessors store and return values unchanged and never check that the
 * groups agree.
 */
package com.obroren.dcm.domain.model.extensiontunnel;

import java.io.Serializable;
import java.util.UUID;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class ExtnCircuitInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField
    private Integer circuitId;
    /**
     * circuitIds is one String beside the Integer circuitId; nothing here splits or checks it.
     */
    @QuerySqlField
    private String circuitIds;
    /**
     * srcCircuitId and dstCircuitId are separate from circuitId, and no accessor keeps them in
     * step.
     */
    @QuerySqlField
    private Integer srcCircuitId;
    /**
     * srcSwitchIds is a String with no dst counterpart, stored apart from the Integer srcSwitchId;
     * neither is derived from the other.
     */
    @QuerySqlField
    private String srcSwitchIds;
    /**
     * tunnelId sits beside srcTunnelId and dstTunnelId, and all three are set independently.
     */
    @QuerySqlField
    private Integer tunnelId;
    @QuerySqlField
    private String circuitName;
    /**
     * The dst group mirrors the src group field for field, except that it has no switch-id list
     * and no maxCommRate counterpart.
     */
    @QuerySqlField
    private Integer dstCircuitId;
    @QuerySqlField
    private Integer dstCircuitNumber;
    /**
     * Each port appears as a UUID guid, an Integer id and a String name, plus a port number and a
     * slot number; the setters leave consistency among them to the caller.
     */
    @QuerySqlField
    private UUID dstPortGuid;
    @QuerySqlField
    private Integer dstPortId;
    @QuerySqlField
    private String dstPortName;
    @QuerySqlField
    private Integer dstPortNumber;
    @QuerySqlField
    private Integer dstSlotNumber;
    /**
     * The status fields are free text, not an enum, so any comparison must match the exact string
     * stored.
     */
    @QuerySqlField
    private String dstStatusString;
    @QuerySqlField
    private Integer dstSwitchId;
    @QuerySqlField
    private Integer dstTunnelId;
    @QuerySqlField
    private Integer srcCircuitNumber;
    /**
     * srcMaxCommRate is a Long like ExtnCircuitConfig.maxCommRate, so the same value range fits;
     * there is no dst rate field.
     */
    @QuerySqlField
    private Long srcMaxCommRate;
    @QuerySqlField
    private UUID srcPortGuid;
    @QuerySqlField
    private Integer srcPortId;
    @QuerySqlField
    private String srcPortName;
    @QuerySqlField
    private Integer srcPortNumber;
    @QuerySqlField
    private Integer srcSlotNumber;
    @QuerySqlField
    private String srcStatusString;
    @QuerySqlField
    private Integer srcSwitchId;
    @QuerySqlField
    private Integer srcTunnelId;

    public Integer getCircuitId() {
        return circuitId;
    }

    public void setCircuitId(Integer circuitId) {
        this.circuitId = circuitId;
    }

    /**
     * Returns the stored String as it is; no list parsing happens on read.
     */
    public String getCircuitIds() {
        return circuitIds;
    }

    public void setCircuitIds(String circuitIds) {
        this.circuitIds = circuitIds;
    }

    public Integer getSrcCircuitId() {
        return srcCircuitId;
    }

    public void setSrcCircuitId(Integer srcCircuitId) {
        this.srcCircuitId = srcCircuitId;
    }

    public String getSrcSwitchIds() {
        return srcSwitchIds;
    }

    public void setSrcSwitchIds(String srcSwitchIds) {
        this.srcSwitchIds = srcSwitchIds;
    }

    public Integer getTunnelId() {
        return tunnelId;
    }

    public void setTunnelId(Integer tunnelId) {
        this.tunnelId = tunnelId;
    }

    public String getCircuitName() {
        return circuitName;
    }

    public void setCircuitName(String circuitName) {
        this.circuitName = circuitName;
    }

    public Integer getDstCircuitId() {
        return dstCircuitId;
    }

    public void setDstCircuitId(Integer dstCircuitId) {
        this.dstCircuitId = dstCircuitId;
    }

    public Integer getDstCircuitNumber() {
        return dstCircuitNumber;
    }

    public void setDstCircuitNumber(Integer dstCircuitNumber) {
        this.dstCircuitNumber = dstCircuitNumber;
    }

    public UUID getDstPortGuid() {
        return dstPortGuid;
    }

    public void setDstPortGuid(UUID dstPortGuid) {
        this.dstPortGuid = dstPortGuid;
    }

    public Integer getDstPortId() {
        return dstPortId;
    }

    public void setDstPortId(Integer dstPortId) {
        this.dstPortId = dstPortId;
    }

    public String getDstPortName() {
        return dstPortName;
    }

    public void setDstPortName(String dstPortName) {
        this.dstPortName = dstPortName;
    }

    public Integer getDstPortNumber() {
        return dstPortNumber;
    }

    public void setDstPortNumber(Integer dstPortNumber) {
        this.dstPortNumber = dstPortNumber;
    }

    public Integer getDstSlotNumber() {
        return dstSlotNumber;
    }

    public void setDstSlotNumber(Integer dstSlotNumber) {
        this.dstSlotNumber = dstSlotNumber;
    }

    public String getDstStatusString() {
        return dstStatusString;
    }

    public void setDstStatusString(String dstStatusString) {
        this.dstStatusString = dstStatusString;
    }

    public Integer getDstSwitchId() {
        return dstSwitchId;
    }

    public void setDstSwitchId(Integer dstSwitchId) {
        this.dstSwitchId = dstSwitchId;
    }

    public Integer getDstTunnelId() {
        return dstTunnelId;
    }

    public void setDstTunnelId(Integer dstTunnelId) {
        this.dstTunnelId = dstTunnelId;
    }

    public Integer getSrcCircuitNumber() {
        return srcCircuitNumber;
    }

    public void setSrcCircuitNumber(Integer srcCircuitNumber) {
        this.srcCircuitNumber = srcCircuitNumber;
    }

    /**
     * May return null; unboxing it into a long without a check throws a NullPointerException.
     */
    public Long getSrcMaxCommRate() {
        return srcMaxCommRate;
    }

    public void setSrcMaxCommRate(Long srcMaxCommRate) {
        this.srcMaxCommRate = srcMaxCommRate;
    }

    public UUID getSrcPortGuid() {
        return srcPortGuid;
    }

    public void setSrcPortGuid(UUID srcPortGuid) {
        this.srcPortGuid = srcPortGuid;
    }

    public Integer getSrcPortId() {
        return srcPortId;
    }

    public void setSrcPortId(Integer srcPortId) {
        this.srcPortId = srcPortId;
    }

    public String getSrcPortName() {
        return srcPortName;
    }

    public void setSrcPortName(String srcPortName) {
        this.srcPortName = srcPortName;
    }

    public Integer getSrcPortNumber() {
        return srcPortNumber;
    }

    public void setSrcPortNumber(Integer srcPortNumber) {
        this.srcPortNumber = srcPortNumber;
    }

    public Integer getSrcSlotNumber() {
        return srcSlotNumber;
    }

    public void setSrcSlotNumber(Integer srcSlotNumber) {
        this.srcSlotNumber = srcSlotNumber;
    }

    public String getSrcStatusString() {
        return srcStatusString;
    }

    public void setSrcStatusString(String srcStatusString) {
        this.srcStatusString = srcStatusString;
    }

    public Integer getSrcSwitchId() {
        return srcSwitchId;
    }

    public void setSrcSwitchId(Integer srcSwitchId) {
        this.srcSwitchId = srcSwitchId;
    }

    /**
     * Returns srcTunnelId only; tunnelId and dstTunnelId are read through their own getters.
     */
    public Integer getSrcTunnelId() {
        return srcTunnelId;
    }

    public void setSrcTunnelId(Integer srcTunnelId) {
        this.srcTunnelId = srcTunnelId;
    }
}
