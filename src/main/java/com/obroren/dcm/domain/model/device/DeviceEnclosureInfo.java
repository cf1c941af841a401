/*
 * Holds an enclosure's descriptive data as an Ignite grid bean: guid and id, both indexed, plus
 * name, baseType, type, ipAddress and tags. All seven fields are queryable, and
 * DeviceEnclosureInfoExample filters on guid and id.
 */
package com.obroren.dcm.domain.model.device;

import java.io.Serializable;
import java.util.UUID;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class DeviceEnclosureInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * guid is indexed and matches DeviceEnclosureInfoExample's andGuidEqualTo.
     */
    @QuerySqlField(index = true)
    private UUID guid;
    /**
     * id is indexed and matches the "id in" condition of DeviceEnclosureInfoExample.
     */
    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private String name;
    @QuerySqlField
    private String baseType;
    /**
     * The address is kept as text; nothing here parses or checks its format.
     */
    @QuerySqlField
    private String ipAddress;
    /**
     * tags is a plain String here, so any structure inside it is left to callers.
     */
    @QuerySqlField
    private String tags;
    @QuerySqlField
    private String type;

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

    public String getBaseType() {
        return baseType;
    }

    public void setBaseType(String baseType) {
        this.baseType = baseType;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
