/*
 * Describes one performance measure as a serializable grid bean. Every field is visible to Ignite
 * SQL, and the id is indexed, so lookups by id such as MeasureExample's id-in criterion can use
 * the index. All fields are boxed or reference types, so any of them can be null when a row leaves
 * it unset.
 */
package com.obroren.dcm.domain.model.perfmon;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid: a performance measure; detail holds its SNMP OID or expression.
 */
public class Measure implements Serializable {
    /**
     * Pins the serialized version; changing it breaks deserialization of instances written with
     * the old value.
     */
    private static final long serialVersionUID = 1L;

    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private String name;
    @QuerySqlField
    private String description;
    /**
     * Free text for the measure's source; this class neither parses nor validates it.
     */
    @QuerySqlField
    private String detail;
    @QuerySqlField
    private String unit;
    @QuerySqlField
    private String measureType;
    /**
     * A Short rather than a boolean, so callers compare numeric codes and must allow for null.
     */
    @QuerySqlField
    private Short isSystem;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getMeasureType() {
        return measureType;
    }

    public void setMeasureType(String measureType) {
        this.measureType = measureType;
    }

    public Short getIsSystem() {
        return isSystem;
    }

    public void setIsSystem(Short isSystem) {
        this.isSystem = isSystem;
    }
}
