/*
 * Holds a config id and a fabric id, and QuerySqlField exposes both of them to Ignite SQL queries
 * as columns.
 */
package com.obroren.dcm.domain.model.virtualfabric;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class VirtualFabricConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField
    private Integer fabricId;
    /**
     * index = true builds a query index on id only, so filters on fabricId get no index.
     */
    @QuerySqlField(index = true)
    private Integer id;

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
}
