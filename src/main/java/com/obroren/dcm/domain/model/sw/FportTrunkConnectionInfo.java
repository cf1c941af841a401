/*
 * Records one trunk connection between a source and a target switch port within a fabric, as an
 * Ignite cache value. Each end is given twice, by integer id and by UUID, once for the switch and
 * once for its port. Every field is SQL-queryable and only the connection id is indexed.
 * FportTrunkConnectionInfoExample builds filters on the UUID columns.
 */
package com.obroren.dcm.domain.model.sw;

import java.io.Serializable;
import java.util.UUID;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class FportTrunkConnectionInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField
    private Integer fabricId;
    /**
     * The only indexed column; conditions on the switch or port ids and guids cannot use an index.
     */
    @QuerySqlField(index = true)
    private Integer id;
    /**
     * The setters take each id and guid on its own, and no field here is derived from another.
     */
    @QuerySqlField
    private Integer sourceSwitchId;
    @QuerySqlField
    private Integer targetSwitchId;
    /**
     * These are the UUID identities of the source end; the target fields follow the same pattern.
     */
    @QuerySqlField
    private UUID sourceSwitchGuid;
    @QuerySqlField
    private UUID sourceSwitchPortGuid;
    @QuerySqlField
    private UUID targetSwitchGuid;
    @QuerySqlField
    private UUID targetSwitchPortGuid;
    @QuerySqlField
    private Integer sourceSwitchPortId;
    @QuerySqlField
    private Integer targetSwitchPortId;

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

    public Integer getTargetSwitchId() {
        return targetSwitchId;
    }

    public void setTargetSwitchId(Integer targetSwitchId) {
        this.targetSwitchId = targetSwitchId;
    }

    public UUID getSourceSwitchGuid() {
        return sourceSwitchGuid;
    }

    public void setSourceSwitchGuid(UUID sourceSwitchGuid) {
        this.sourceSwitchGuid = sourceSwitchGuid;
    }

    public UUID getSourceSwitchPortGuid() {
        return sourceSwitchPortGuid;
    }

    public void setSourceSwitchPortGuid(UUID sourceSwitchPortGuid) {
        this.sourceSwitchPortGuid = sourceSwitchPortGuid;
    }

    public UUID getTargetSwitchGuid() {
        return targetSwitchGuid;
    }

    public void setTargetSwitchGuid(UUID targetSwitchGuid) {
        this.targetSwitchGuid = targetSwitchGuid;
    }

    public UUID getTargetSwitchPortGuid() {
        return targetSwitchPortGuid;
    }

    public void setTargetSwitchPortGuid(UUID targetSwitchPortGuid) {
        this.targetSwitchPortGuid = targetSwitchPortGuid;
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
}
