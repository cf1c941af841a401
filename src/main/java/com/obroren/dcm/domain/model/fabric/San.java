/*
 * Serializable SAN record for the Ignite grid, with an indexed id and a statsCollection flag.
 */
package com.obroren.dcm.domain.model.fabric;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class San implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField(index = true)
    private Integer id;
    /**
     * A Short flag that may be null. SanExample defines no condition on it.
     */
    @QuerySqlField
    private Short statsCollection;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Short getStatsCollection() {
        return statsCollection;
    }

    public void setStatsCollection(Short statsCollection) {
        this.statsCollection = statsCollection;
    }
}
