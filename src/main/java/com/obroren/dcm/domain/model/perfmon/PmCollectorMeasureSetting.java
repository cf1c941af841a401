/*
 * Links a collector id to a measure id as a serializable grid bean. Both ids can be queried
 * through Ignite SQL, but only collectorId is indexed, which suits lookups by collector such as
 * the collectorId-in criterion of PmCollectorMeasureSettingExample.
 */
package com.obroren.dcm.domain.model.perfmon;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid: a measure that a performance data collector collects.
 */
public class PmCollectorMeasureSetting implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField(index = true)
    private Integer collectorId;
    @QuerySqlField
    private Integer measureId;

    public Integer getCollectorId() {
        return collectorId;
    }

    public void setCollectorId(Integer collectorId) {
        this.collectorId = collectorId;
    }

    public Integer getMeasureId() {
        return measureId;
    }

    public void setMeasureId(Integer measureId) {
        this.measureId = measureId;
    }
}
