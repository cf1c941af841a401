/*
 * Serializable, query-ready summary of a fabric for the Ignite grid, wider than Fabric. Besides
 * guid, id, name and seed switch WWN, it carries the seed switch id and IP address, the principal
 * switch WWN, a switch count, a switch GUID, a virtual fabric id, the last scan time, status, tags
 * and management state. guid and id are indexed, and the other fields can be queried through
 * @QuerySqlField without an index. FabricInfoExample filters it by guid, id and switchGuid. The
 * accessors store and return references without any checks.
 */
package com.obroren.dcm.domain.model.fabric;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class FabricInfo implements Serializable {
    /**
     * Explicit serialization version for the grid's stored form.
     */
    private static final long serialVersionUID = 1L;

    @QuerySqlField(index = true)
    private UUID guid;
    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private String name;
    @QuerySqlField
    private Integer seedSwitchId;
    @QuerySqlField
    private String seedSwitchWwn;
    /**
     * A nullable Integer, so an unknown count reads as null and not 0.
     */
    @QuerySqlField
    private Integer switchCount;
    /**
     * The GUID that andSwitchGuidEqualTo in FabricInfoExample compares against.
     */
    @QuerySqlField
    private UUID switchGuid;
    @QuerySqlField
    private Integer virtualFabricId;
    @QuerySqlField
    private String description;
    /**
     * java.util.Date is mutable, and the getter returns the held object, so changing that object
     * changes this record.
     */
    @QuerySqlField
    private Date lastScanTime;
    /**
     * This class has no helper like Fabric.isFabricManaged, so callers read the raw Short, which
     * may be null.
     */
    @QuerySqlField
    private Short managed;
    @QuerySqlField
    private Short managementState;
    @QuerySqlField
    private String principalSwitchWwn;
    @QuerySqlField
    private String seedSwitchIpAddress;
    @QuerySqlField
    private String status;
    @QuerySqlField
    private String tags;
    /**
     * Held as a String here, whereas Fabric stores trackChanges as a Short; moving the value
     * between the two needs explicit conversion.
     */
    @QuerySqlField
    private String trackChanges;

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

    public Integer getSeedSwitchId() {
        return seedSwitchId;
    }

    public void setSeedSwitchId(Integer seedSwitchId) {
        this.seedSwitchId = seedSwitchId;
    }

    public String getSeedSwitchWwn() {
        return seedSwitchWwn;
    }

    public void setSeedSwitchWwn(String seedSwitchWwn) {
        this.seedSwitchWwn = seedSwitchWwn;
    }

    public Integer getSwitchCount() {
        return switchCount;
    }

    public void setSwitchCount(Integer switchCount) {
        this.switchCount = switchCount;
    }

    public UUID getSwitchGuid() {
        return switchGuid;
    }

    public void setSwitchGuid(UUID switchGuid) {
        this.switchGuid = switchGuid;
    }

    public Integer getVirtualFabricId() {
        return virtualFabricId;
    }

    public void setVirtualFabricId(Integer virtualFabricId) {
        this.virtualFabricId = virtualFabricId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getLastScanTime() {
        return lastScanTime;
    }

    /**
     * Keeps the caller's Date object itself and not a copy.
     */
    public void setLastScanTime(Date lastScanTime) {
        this.lastScanTime = lastScanTime;
    }

    public Short getManaged() {
        return managed;
    }

    public void setManaged(Short managed) {
        this.managed = managed;
    }

    public Short getManagementState() {
        return managementState;
    }

    public void setManagementState(Short managementState) {
        this.managementState = managementState;
    }

    public String getPrincipalSwitchWwn() {
        return principalSwitchWwn;
    }

    public void setPrincipalSwitchWwn(String principalSwitchWwn) {
        this.principalSwitchWwn = principalSwitchWwn;
    }

    public String getSeedSwitchIpAddress() {
        return seedSwitchIpAddress;
    }

    public void setSeedSwitchIpAddress(String seedSwitchIpAddress) {
        this.seedSwitchIpAddress = seedSwitchIpAddress;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getTrackChanges() {
        return trackChanges;
    }

    /**
     * Stores the text as given, with no parsing.
     */
    public void setTrackChanges(String trackChanges) {
        this.trackChanges = trackChanges;
    }
}
