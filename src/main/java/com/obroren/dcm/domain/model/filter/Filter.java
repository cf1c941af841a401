/*
 * Names a filter and its type as an Ignite cache value. Both fields carry QuerySqlField, so SQL
 * queries over the cache can select and match on them, though neither is indexed.
 */
package com.obroren.dcm.domain.model.filter;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class Filter implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField
    private String name;
    @QuerySqlField
    private String type;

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
