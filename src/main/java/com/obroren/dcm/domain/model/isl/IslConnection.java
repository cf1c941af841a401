/*
 * Keeps an ISL connection's id and source switch port id as an Ignite cache value. id is indexed
 * for SQL lookups; the port id is queryable but not indexed.
 */
package com.obroren.dcm.domain.model.isl;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class IslConnection implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField(index = true)
    private Integer id;
    /**
     * Boxed, so it is null until set, and unboxing it into an int before then throws
     * NullPointerException.
     */
    @QuerySqlField
    private Integer sourceSwitchPortId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSourceSwitchPortId() {
        return sourceSwitchPortId;
    }

    public void setSourceSwitchPortId(Integer sourceSwitchPortId) {
        this.sourceSwitchPortId = sourceSwitchPortId;
    }
}
