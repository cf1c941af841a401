/*
 * Holds the performance settings of one widget as an Ignite grid bean: a measureType and a
 * topOrBottomN count, both queryable and neither checked.
 */
package com.obroren.dcm.domain.model.dashboard;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid: the performance settings of a dashboard widget, keyed by the widget id.
 */
public class PmDashboardWidget implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Only id is indexed. Because the key is the widget id, it pairs this row with a
     * DashboardWidget of the same id.
     */
    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private Integer measureType;
    /**
     * topOrBottomN is a nullable Integer, and nothing here bounds its range or sign.
     */
    @QuerySqlField
    private Integer topOrBottomN;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMeasureType() {
        return measureType;
    }

    public void setMeasureType(Integer measureType) {
        this.measureType = measureType;
    }

    public Integer getTopOrBottomN() {
        return topOrBottomN;
    }

    public void setTopOrBottomN(Integer topOrBottomN) {
        this.topOrBottomN = topOrBottomN;
    }
}
