/*
 * Describes one SAN connection as a serializable Ignite bean: a source side and a destination
 * side, each given as a switch id, a port id and a port WWN, plus the fabric they sit in. All
 * eight fields are SQL columns, so queries can select or filter on any of them, but only id is
 * indexed. The setters store whatever they are given, null included, and nothing here checks that
 * the two ends or the fabric agree.
 */
package com.obroren.dcm.domain.model.sw;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class SanConnection implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The destination fields mirror the source fields below, one for one, so a new column on one
     * side usually needs its twin on the other.
     */
    @QuerySqlField
    private Integer destinationPortId;
    @QuerySqlField
    private String destinationPortWwn;
    @QuerySqlField
    private Integer destinationSwitchId;
    @QuerySqlField
    private Integer fabricId;
    /**
     * The only indexed column; SQL filters on any other field here scan the table.
     */
    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private Integer sourcePortId;
    @QuerySqlField
    private String sourcePortWwn;
    @QuerySqlField
    private Integer sourceSwitchId;

    public Integer getDestinationPortId() {
        return destinationPortId;
    }

    public void setDestinationPortId(Integer destinationPortId) {
        this.destinationPortId = destinationPortId;
    }

    public String getDestinationPortWwn() {
        return destinationPortWwn;
    }

    public void setDestinationPortWwn(String destinationPortWwn) {
        this.destinationPortWwn = destinationPortWwn;
    }

    public Integer getDestinationSwitchId() {
        return destinationSwitchId;
    }

    public void setDestinationSwitchId(Integer destinationSwitchId) {
        this.destinationSwitchId = destinationSwitchId;
    }

    public Integer getFabricId() {
        return fabricId;
    }

    public void setFabricId(Integer fabricId) {
        this.fabricId = fabricId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSourcePortId() {
        return sourcePortId;
    }

    public void setSourcePortId(Integer sourcePortId) {
        this.sourcePortId = sourcePortId;
    }

    public String getSourcePortWwn() {
        return sourcePortWwn;
    }

    public void setSourcePortWwn(String sourcePortWwn) {
        this.sourcePortWwn = sourcePortWwn;
    }

    public Integer getSourceSwitchId() {
        return sourceSwitchId;
    }

    public void setSourceSwitchId(Integer sourceSwitchId) {
        this.sourceSwitchId = sourceSwitchId;
    }
}
