package com.obroren.dcm.domain.model.sw;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class FportTrunkConnectionInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField
    private Integer fabricId;
    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private Integer sourceSwitchId;
    @QuerySqlField
    private Integer targetSwitchId;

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

    public Integer getSourceSwitchId() {
        return sourceSwitchId;
    }

    public void setSourceSwitchId(Integer sourceSwitchId) {
        this.sourceSwitchId = sourceSwitchId;
    }

    public Integer getTargetSwitchId() {
        return targetSwitchId;
    }

    public void setTargetSwitchId(Integer targetSwitchId) {
        this.targetSwitchId = targetSwitchId;
    }
}
