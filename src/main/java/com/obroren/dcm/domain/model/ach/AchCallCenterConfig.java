/*
 * Holds one key/value setting of a call center as an Ignite cache bean. All three fields are
 * visible to Ignite SQL queries, so entries can be filtered by call center, key or value.
 */
package com.obroren.dcm.domain.model.ach;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid: a setting of a call-home call center.
 */
public class AchCallCenterConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Indexed, so a query for all settings of one call center can use the index.
     */
    @QuerySqlField(index = true)
    private Integer callCenterId;
    @QuerySqlField
    private String key;
    @QuerySqlField
    private String value;

    public Integer getCallCenterId() {
        return callCenterId;
    }

    public void setCallCenterId(Integer callCenterId) {
        this.callCenterId = callCenterId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
