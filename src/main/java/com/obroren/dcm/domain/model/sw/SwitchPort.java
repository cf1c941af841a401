/*
 * Holds one switch port as a serializable Ignite cache bean, all six fields queryable through
 * QuerySqlField and only id indexed. SwitchPortExample filters it by a list of ids and by
 * virtualSwitchId.
 */
package com.obroren.dcm.domain.model.sw;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class SwitchPort implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private Integer portNumber;
    /**
     * SwitchPortExample.andVirtualSwitchIdEqualTo filters on this column, yet it carries no index
     * annotation.
     */
    @QuerySqlField
    private Integer virtualSwitchId;
    @QuerySqlField
    private String name;
    /**
     * portId is a String while portNumber is an Integer; they are separate columns, and neither is
     * derived from the other in this class.
     */
    @QuerySqlField
    private String portId;
    @QuerySqlField
    private String wwn;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(Integer portNumber) {
        this.portNumber = portNumber;
    }

    public Integer getVirtualSwitchId() {
        return virtualSwitchId;
    }

    public void setVirtualSwitchId(Integer virtualSwitchId) {
        this.virtualSwitchId = virtualSwitchId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortId() {
        return portId;
    }

    public void setPortId(String portId) {
        this.portId = portId;
    }

    public String getWwn() {
        return wwn;
    }

    public void setWwn(String wwn) {
        this.wwn = wwn;
    }
}
