/*
 * Holds one switch model record as a serializable bean for an Ignite cache, with every field
 * exposed to Ignite SQL queries through QuerySqlField and read or written only through plain
 * getters and setters. Only id carries index = true, so the other columns, such as chassisType
 * that SwitchModelExample filters on, have no index declared here.
 */
package com.obroren.dcm.domain.model.sw;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class SwitchModel implements Serializable {
    /**
     * Fixed at 1 so serialized copies stay compatible; changing it makes instances written under
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * All fields use wrapper types, so a column that was never set stays null rather than becoming
     * zero.
     */
    @QuerySqlField
    private Integer swbdType;
    @QuerySqlField
    private String description;
    @QuerySqlField
    private String model;
    @QuerySqlField
    private Integer speed;
    @QuerySqlField
    private Short subtype;
    @QuerySqlField
    private String sysOid;
    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private Integer chassisType;

    public Integer getSwbdType() {
        return swbdType;
    }

    public void setSwbdType(Integer swbdType) {
        this.swbdType = swbdType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Integer getSpeed() {
        return speed;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public Short getSubtype() {
        return subtype;
    }

    public void setSubtype(Short subtype) {
        this.subtype = subtype;
    }

    public String getSysOid() {
        return sysOid;
    }

    public void setSysOid(String sysOid) {
        this.sysOid = sysOid;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getChassisType() {
        return chassisType;
    }

    public void setChassisType(Integer chassisType) {
        this.chassisType = chassisType;
    }
}
