/*
 * Holds which user generated a report output, as an Ignite grid bean with an indexed id and a
 * queryable generatedBy.
 */
package com.obroren.dcm.domain.model.dashboard;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid: a generated report output of a user.
 */
public class ReportOutputInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField(index = true)
    private Integer id;
    /**
     * generatedBy has no index; ReportOutputInfoExample filters on it by equality.
     */
    @QuerySqlField
    private Integer generatedBy;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getGeneratedBy() {
        return generatedBy;
    }

    public void setGeneratedBy(Integer generatedBy) {
        this.generatedBy = generatedBy;
    }
}
