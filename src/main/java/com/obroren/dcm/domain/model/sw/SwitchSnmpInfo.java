/*
 * Holds SNMP-related settings for a switch as a serializable Ignite cache bean, with every field
 * queryable and id indexed; SwitchSnmpInfoExample filters it by id equality.
 */
package com.obroren.dcm.domain.model.sw;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class SwitchSnmpInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField(index = true)
    private Integer id;
    /**
     * model is a Short here but a String in SwitchModel.
     */
    @QuerySqlField
    private Short model;
    /**
     * A Short, as in VirtualSwitch, but an Integer in SwitchPortInfo.
     */
    @QuerySqlField
    private Short virtualFabricId;
    @QuerySqlField
    private String snmpContextName;
    @QuerySqlField
    private Integer fabricId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Short getModel() {
        return model;
    }

    public void setModel(Short model) {
        this.model = model;
    }

    public Short getVirtualFabricId() {
        return virtualFabricId;
    }

    public void setVirtualFabricId(Short virtualFabricId) {
        this.virtualFabricId = virtualFabricId;
    }

    public String getSnmpContextName() {
        return snmpContextName;
    }

    public void setSnmpContextName(String snmpContextName) {
        this.snmpContextName = snmpContextName;
    }

    public Integer getFabricId() {
        return fabricId;
    }

    public void setFabricId(Integer fabricId) {
        this.fabricId = fabricId;
    }
}
