/*
 * Carries one MAPS policy for the Ignite grid: its name, its virtual switch GUID, a checksum id,
 * the policy data, a description, tags, the active and default flags and the last change time.
 * Every field is marked @QuerySqlField, so SQL on the cache can select or filter on any of them,
 * and each has a plain getter and setter that makes no checks.
 */
package com.obroren.dcm.domain.model.maps;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class MapsPolicyDetails implements Serializable {
    /**
     * The fixed serialVersionUID of 1 keeps older serialized objects readable only while later
     * field changes stay compatible; changing a field's type breaks them.
     */
    private static final long serialVersionUID = 1L;

    @QuerySqlField
    private Long checksumId;
    @QuerySqlField
    private String data;
    @QuerySqlField
    private String description;
    /**
     * isActive and isDefault are Integer rather than boolean, so each stays null until set, and
     * any integer is accepted.
     */
    @QuerySqlField
    private Integer isActive;
    @QuerySqlField
    private Integer isDefault;
    /**
     * The setter keeps the caller's Date object itself and the getter hands that same object back,
     * so a later change to that Date shows here as well.
     */
    @QuerySqlField
    private Date lastModifiedTime;
    @QuerySqlField
    private String policyName;
    @QuerySqlField
    private String tags;
    @QuerySqlField
    private UUID virtualSwitchGuid;

    public Long getChecksumId() {
        return checksumId;
    }

    public void setChecksumId(Long checksumId) {
        this.checksumId = checksumId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public Date getLastModifiedTime() {
        return lastModifiedTime;
    }

    public void setLastModifiedTime(Date lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public UUID getVirtualSwitchGuid() {
        return virtualSwitchGuid;
    }

    public void setVirtualSwitchGuid(UUID virtualSwitchGuid) {
        this.virtualSwitchGuid = virtualSwitchGuid;
    }
}
