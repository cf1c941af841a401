/*
 * Describes one ISL connection as an Ignite cache value: source and destination switch ids and
 * GUIDs, source and target port ids, the source port GUID, the source switch IP, the fabric id and
 * trunk data. Every field carries QuerySqlField, so each can appear in SQL over the cache, but
 * only id is indexed. IslConnectionInfoExample builds conditions on several of these fields by
 * name.
 */
package com.obroren.dcm.domain.model.isl;

import java.io.Serializable;
import java.util.UUID;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class IslConnectionInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * All numeric fields are boxed, so an unset value stays null. Assigning a getter result such
     * as getTrunkId() to an int while the field is null throws NullPointerException.
     */
    @QuerySqlField
    private Integer destSwitchId;
    @QuerySqlField
    private Integer fabricId;
    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private Integer sourceSwitchId;
    @QuerySqlField
    private Integer sourceSwitchPortId;
    @QuerySqlField
    private Integer targetSwitchPortId;
    @QuerySqlField
    private Integer trunkMasterId;
    /**
     * The UUID fields hold UUID objects, so criteria such as andSrcSwitchGuidEqualTo must be given
     * a UUID, not its string form.
     */
    @QuerySqlField
    private UUID destSwitchGuid;
    @QuerySqlField
    private UUID srcSwitchGuid;
    @QuerySqlField
    private Integer trunkId;
    /**
     * A Short rather than a Boolean, so the class keeps whatever number is stored and gives no
     * value special meaning.
     */
    @QuerySqlField
    private Short trunked;

    public Integer getDestSwitchId() {
        return destSwitchId;
    }

    public void setDestSwitchId(Integer destSwitchId) {
        this.destSwitchId = destSwitchId;
    }

    public Integer getFabricId() {
        return fabricId;
    }

    public void setFabricId(Integer fabricId) {
        this.fabricId = fabricId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSourceSwitchId() {
        return sourceSwitchId;
    }

    public void setSourceSwitchId(Integer sourceSwitchId) {
        this.sourceSwitchId = sourceSwitchId;
    }

    public Integer getSourceSwitchPortId() {
        return sourceSwitchPortId;
    }

    public void setSourceSwitchPortId(Integer sourceSwitchPortId) {
        this.sourceSwitchPortId = sourceSwitchPortId;
    }

    public Integer getTargetSwitchPortId() {
        return targetSwitchPortId;
    }

    public void setTargetSwitchPortId(Integer targetSwitchPortId) {
        this.targetSwitchPortId = targetSwitchPortId;
    }

    public Integer getTrunkMasterId() {
        return trunkMasterId;
    }

    public void setTrunkMasterId(Integer trunkMasterId) {
        this.trunkMasterId = trunkMasterId;
    }

    public UUID getDestSwitchGuid() {
        return destSwitchGuid;
    }

    public void setDestSwitchGuid(UUID destSwitchGuid) {
        this.destSwitchGuid = destSwitchGuid;
    }

    public UUID getSrcSwitchGuid() {
        return srcSwitchGuid;
    }

    public void setSrcSwitchGuid(UUID srcSwitchGuid) {
        this.srcSwitchGuid = srcSwitchGuid;
    }

    public Integer getTrunkId() {
        return trunkId;
    }

    public void setTrunkId(Integer trunkId) {
        this.trunkId = trunkId;
    }

    public Short getTrunked() {
        return trunked;
    }

    public void setTrunked(Short trunked) {
        this.trunked = trunked;
    }

    /**
     * Declared after the accessors but annotated like the fields above, so it is queryable in the
     * same way; where a field is declared has no effect on this.
     */
    @QuerySqlField
    private String srcSwitchIpAddress;

    public String getSrcSwitchIpAddress() {
        return srcSwitchIpAddress;
    }

    public void setSrcSwitchIpAddress(String srcSwitchIpAddress) {
        this.srcSwitchIpAddress = srcSwitchIpAddress;
    }

    @QuerySqlField
    private UUID srcSwitchPortGuid;

    public UUID getSrcSwitchPortGuid() {
        return srcSwitchPortGuid;
    }

    public void setSrcSwitchPortGuid(UUID srcSwitchPortGuid) {
        this.srcSwitchPortGuid = srcSwitchPortGuid;
    }
}
