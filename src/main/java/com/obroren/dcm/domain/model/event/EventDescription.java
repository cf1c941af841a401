/*
 * Pairs an indexed Integer id with a String description for Ignite SQL queries, through plain
 * accessors.
 */
package com.obroren.dcm.domain.model.event;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid: the id of an event description.
 */
public class EventDescription implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * index = true gives id an Ignite SQL index; description has none.
     */
    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private String description;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
