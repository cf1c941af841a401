/*
 * Serializable fabric record for the Ignite grid, made of its identity (guid and id, both
 * indexed), name, seed switch WWN, active zoneset name and several Short flags. isFabricManaged
 * turns the nullable managed flag into a boolean, and FabricType names the values that the type
 * field stores by ordinal.
 */
package com.obroren.dcm.domain.model.fabric;

import java.io.Serializable;
import java.util.UUID;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class Fabric implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField
    private String activeZonesetName;
    @QuerySqlField(index = true)
    private UUID guid;
    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private String name;
    @QuerySqlField
    private String seedSwitchWwn;
    @QuerySqlField
    private Short statsCollection;
    /**
     * These Short flags hold small codes; a null wrapper means no value has been set.
     */
    @QuerySqlField
    private Short trackChanges;
    /**
     * To get the enum, FabricType.values()[type] works for 0 and 1; a larger value throws
     * ArrayIndexOutOfBoundsException, and null throws on unboxing.
     */
    @QuerySqlField
    private Short type;
    @QuerySqlField
    private Short managed;

    public String getActiveZonesetName() {
        return activeZonesetName;
    }

    public void setActiveZonesetName(String activeZonesetName) {
        this.activeZonesetName = activeZonesetName;
    }

    public UUID getGuid() {
        return guid;
    }

    public void setGuid(UUID guid) {
        this.guid = guid;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSeedSwitchWwn() {
        return seedSwitchWwn;
    }

    public void setSeedSwitchWwn(String seedSwitchWwn) {
        this.seedSwitchWwn = seedSwitchWwn;
    }

    public Short getStatsCollection() {
        return statsCollection;
    }

    public void setStatsCollection(Short statsCollection) {
        this.statsCollection = statsCollection;
    }

    public Short getTrackChanges() {
        return trackChanges;
    }

    public void setTrackChanges(Short trackChanges) {
        this.trackChanges = trackChanges;
    }

    public Short getType() {
        return type;
    }

    public void setType(Short type) {
        this.type = type;
    }

    public Short getManaged() {
        return managed;
    }

    public void setManaged(Short managed) {
        this.managed = managed;
    }

    /**
     * Managed fabrics have managed = 1.
     */
    public boolean isFabricManaged() {
        // Null gives false, 1 gives true, and any other value, such as 0 or 2, gives false.
        return managed != null && managed.shortValue() == 1;
    }

    /**
     * Kinds of fabric; the type column holds the ordinal.
     */
    public enum FabricType {
        /**
         * The ordinals are 0 for PARTIAL_FABRIC and 1 for ETHERNET_FABRIC, so inserting or
         * reordering constants changes the meaning of stored type values.
         */
        PARTIAL_FABRIC,
        ETHERNET_FABRIC
    }
}
