/*
 * Holds one circuit configuration row for the Ignite data grid: an indexed id, a tunnelId, a
 * circuitNumber and a Long maxCommRate, all behind plain accessors.
 */
package com.obroren.dcm.domain.model.extensiontunnel;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class ExtnCircuitConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Only id is indexed; ExtnCircuitConfigExample also filters on tunnelId, which has no index
     * declared here.
     */
    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private Integer tunnelId;
    @QuerySqlField
    private Integer circuitNumber;
    /**
     * maxCommRate is a Long, not an Integer, so values above Integer.MAX_VALUE fit.
     */
    @QuerySqlField
    private Long maxCommRate;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTunnelId() {
        return tunnelId;
    }

    public void setTunnelId(Integer tunnelId) {
        this.tunnelId = tunnelId;
    }

    public Integer getCircuitNumber() {
        return circuitNumber;
    }

    public void setCircuitNumber(Integer circuitNumber) {
        this.circuitNumber = circuitNumber;
    }

    public Long getMaxCommRate() {
        return maxCommRate;
    }

    public void setMaxCommRate(Long maxCommRate) {
        this.maxCommRate = maxCommRate;
    }
}
