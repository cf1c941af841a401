/*
 * Wraps the indexed integer id of a collection type as an Ignite bean that SQL can query. The id
 * is null until it is set.
 */
package com.obroren.dcm.domain.model.collection;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class CollectionType implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField(index = true)
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
