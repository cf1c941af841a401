/*
 * Holds a connection record as an Ignite grid bean with its own id, a switchPortId and an
 * agPortId, all three queryable.
 */
package com.obroren.dcm.domain.model.device;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid: a device connection to a switch port.
 */
public class DeviceConnection implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Unlike most beans here, id has QuerySqlField without index = true, so no field of this type
     * is indexed.
     */
    @QuerySqlField
    private Integer id;

    @QuerySqlField
    private Integer switchPortId;

    /**
     * agPortId is used as it stands and, like switchPortId, can be null.
     */
    @QuerySqlField
    private Integer agPortId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSwitchPortId() {
        return switchPortId;
    }

    public void setSwitchPortId(Integer switchPortId) {
        this.switchPortId = switchPortId;
    }

    public Integer getAgPortId() {
        return agPortId;
    }

    public void setAgPortId(Integer agPortId) {
        this.agPortId = agPortId;
    }
}
