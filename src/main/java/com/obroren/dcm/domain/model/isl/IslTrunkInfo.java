/*
 * Holds a trunk's id, source switch name and source switch port id as an Ignite cache value. id is
 * indexed, and IslTrunkInfoExample matches on it with a list.
 */
package com.obroren.dcm.domain.model.isl;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class IslTrunkInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField(index = true)
    private Integer id;
    /**
     * Stored as text, so it can be queried by name directly; the class does not check it against
     * any switch id.
     */
    @QuerySqlField
    private String sourceSwitchName;
    @QuerySqlField
    private Integer sourceSwitchPortId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSourceSwitchName() {
        return sourceSwitchName;
    }

    public void setSourceSwitchName(String sourceSwitchName) {
        this.sourceSwitchName = sourceSwitchName;
    }

    public Integer getSourceSwitchPortId() {
        return sourceSwitchPortId;
    }

    public void setSourceSwitchPortId(Integer sourceSwitchPortId) {
        this.sourceSwitchPortId = sourceSwitchPortId;
    }
}
