/*
 * Records the filter type of a type-ahead definition in the Ignite cache; filterType is queryable
 * by SQL but not indexed.
 */
package com.obroren.dcm.domain.model.filter;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class TypeAheadDefinition implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField
    private String filterType;

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }
}
