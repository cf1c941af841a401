/*
 * Describes a performance data collector as a serializable grid bean. All five fields are visible
 * to Ignite SQL, and only the id is indexed. PmDataCollectorExample filters these rows by status
 * and isSystem, which are not indexed here.
 */
package com.obroren.dcm.domain.model.perfmon;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid: a performance data collector.
 */
public class PmDataCollector implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private String name;
    /**
     * status and isSystem are boxed Short codes, so either can be null; PmDataCollectorExample
     * matches them with equality conditions.
     */
    @QuerySqlField
    private Short status;
    @QuerySqlField
    private Short isSystem;
    @QuerySqlField
    private Integer pollingInterval;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Short getStatus() {
        return status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    public Short getIsSystem() {
        return isSystem;
    }

    public void setIsSystem(Short isSystem) {
        this.isSystem = isSystem;
    }

    public Integer getPollingInterval() {
        return pollingInterval;
    }

    /**
     * Stored as given: this bean accepts zero, negative or null intervals, and it does not fix the
     * interval's unit.
     */
    public void setPollingInterval(Integer pollingInterval) {
        this.pollingInterval = pollingInterval;
    }
}
