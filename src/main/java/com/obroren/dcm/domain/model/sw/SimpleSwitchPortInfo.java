/*
 * Carries a switch port's identity as a serializable Ignite bean: a numeric id, a UUID guid, a
 * WWN, a type, and the fabric and virtual switch it belongs to. Every field is a SQL column, and
 * both id and guid are indexed, so a port can be found through either.
 */
package com.obroren.dcm.domain.model.sw;

import java.io.Serializable;
import java.util.UUID;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class SimpleSwitchPortInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField
    private Integer fabricId;
    @QuerySqlField(index = true)
    private UUID guid;
    @QuerySqlField(index = true)
    private Integer id;
    /**
     * A String here, whereas SwitchInfo keeps its type as a Short.
     */
    @QuerySqlField
    private String type;
    /**
     * A plain integer reference; nothing in this bean checks it against an existing switch.
     */
    @QuerySqlField
    private Integer virtualSwitchId;
    @QuerySqlField
    private String wwn;

    public Integer getFabricId() {
        return fabricId;
    }

    public void setFabricId(Integer fabricId) {
        this.fabricId = fabricId;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getVirtualSwitchId() {
        return virtualSwitchId;
    }

    public void setVirtualSwitchId(Integer virtualSwitchId) {
        this.virtualSwitchId = virtualSwitchId;
    }

    public String getWwn() {
        return wwn;
    }

    public void setWwn(String wwn) {
        this.wwn = wwn;
    }
}
