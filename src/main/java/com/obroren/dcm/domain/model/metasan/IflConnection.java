/*
 * Holds one Ifl connection in the Ignite grid, joining a backbone side to an edge side: for each
 * side a fabric id, a switch id, a port WWN and a port id, plus the edge fabric's db id and a row
 * id. Every field is an Integer or a String visible to Ignite SQL, each with a plain getter and
 * setter, and id is the only one that is indexed.
 */
package com.obroren.dcm.domain.model.metasan;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class IflConnection implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The ids are Integer rather than int, so each stays null until it is set, and a query can
     * tell a missing id from 0.
     */
    @QuerySqlField
    private Integer bbFabricId;
    @QuerySqlField
    private String bbPortWwn;
    @QuerySqlField
    private Integer bbSwitchId;
    @QuerySqlField
    private Integer edgeFabricId;
    @QuerySqlField
    private String edgePortWwn;
    @QuerySqlField
    private Integer edgeSwitchId;
    @QuerySqlField
    private Integer bbPortId;
    /**
     * This is kept apart from edgeFabricId, and nothing here ties the two together, so callers
     * must set each one themselves.
     */
    @QuerySqlField
    private Integer edgeFabricDbId;
    @QuerySqlField
    private Integer edgePortId;

    public Integer getBbFabricId() {
        return bbFabricId;
    }

    public void setBbFabricId(Integer bbFabricId) {
        this.bbFabricId = bbFabricId;
    }

    public String getBbPortWwn() {
        return bbPortWwn;
    }

    public void setBbPortWwn(String bbPortWwn) {
        this.bbPortWwn = bbPortWwn;
    }

    public Integer getBbSwitchId() {
        return bbSwitchId;
    }

    public void setBbSwitchId(Integer bbSwitchId) {
        this.bbSwitchId = bbSwitchId;
    }

    public Integer getEdgeFabricId() {
        return edgeFabricId;
    }

    public void setEdgeFabricId(Integer edgeFabricId) {
        this.edgeFabricId = edgeFabricId;
    }

    public String getEdgePortWwn() {
        return edgePortWwn;
    }

    public void setEdgePortWwn(String edgePortWwn) {
        this.edgePortWwn = edgePortWwn;
    }

    public Integer getEdgeSwitchId() {
        return edgeSwitchId;
    }

    public void setEdgeSwitchId(Integer edgeSwitchId) {
        this.edgeSwitchId = edgeSwitchId;
    }

    public Integer getBbPortId() {
        return bbPortId;
    }

    public void setBbPortId(Integer bbPortId) {
        this.bbPortId = bbPortId;
    }

    public Integer getEdgeFabricDbId() {
        return edgeFabricDbId;
    }

    public void setEdgeFabricDbId(Integer edgeFabricDbId) {
        this.edgeFabricDbId = edgeFabricDbId;
    }

    public Integer getEdgePortId() {
        return edgePortId;
    }

    public void setEdgePortId(Integer edgePortId) {
        this.edgePortId = edgePortId;
    }

    /**
     * index = true has Ignite build an SQL index on id, so queries by id can use that index; the
     * field is declared after the accessors but is mapped like the others.
     */
    @QuerySqlField(index = true)
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
