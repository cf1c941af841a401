/*
 * Holds a device enclosure as an Ignite grid bean with an id, a guid, a name and a type, all
 * visible to Ignite SQL.
 */
package com.obroren.dcm.domain.model.device;

import java.io.Serializable;
import java.util.UUID;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class DeviceEnclosure implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both id and guid are indexed, so either key can locate an enclosure.
     */
    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField(index = true)
    private UUID guid;
    @QuerySqlField
    private String name;
    /**
     * type is a free String; nothing here lists its allowed values.
     */
    @QuerySqlField
    private String type;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public UUID getGuid() {
        return guid;
    }

    public void setGuid(UUID guid) {
        this.guid = guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
