package com.obroren.dcm.domain.model.dashboard;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid: a setting of the health score computation.
 */
public class HealthScoreConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * name is the indexed key. value is a String, so numeric settings must be parsed after
     * reading.
     */
    @QuerySqlField(index = true)
    private String name;
    @QuerySqlField
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
