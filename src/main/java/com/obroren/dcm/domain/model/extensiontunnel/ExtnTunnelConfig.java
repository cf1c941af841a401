/*
 * Serializable record that links a config id to a switch port id and a virtual switch id.
 * @QuerySqlField exposes all three fields to Ignite SQL, and only id is indexed.
 */
package com.obroren.dcm.domain.model.extensiontunnel;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class ExtnTunnelConfig implements Serializable {
    /**
     * Explicit version for Java serialization, so the stored form stays readable while the field
     * set is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Indexed, so lookups by id, such as the "id in" condition of ExtnTunnelConfigExample, can use
     * the index.
     */
    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private Integer switchPortId;
    @QuerySqlField
    private Integer virtualSwitchId;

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

    public Integer getVirtualSwitchId() {
        return virtualSwitchId;
    }

    public void setVirtualSwitchId(Integer virtualSwitchId) {
        this.virtualSwitchId = virtualSwitchId;
    }
}
