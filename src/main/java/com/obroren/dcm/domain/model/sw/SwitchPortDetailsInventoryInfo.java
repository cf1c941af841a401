/*
 * Holds a few inventory values for one switch port as a serializable Ignite cache bean, every
 * field queryable but none indexed. It has no id field; switchPortDbId is the column that
 * SwitchPortDetailsInventoryInfoExample filters on, with an IN list.
 */
package com.obroren.dcm.domain.model.sw;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class SwitchPortDetailsInventoryInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * It has no index annotation even though it is the one column the criteria class filters on.
     */
    @QuerySqlField
    private Integer switchPortDbId;
    @QuerySqlField
    private Integer virtualSwitchId;
    @QuerySqlField
    private String portType;
    @QuerySqlField
    private String remoteDeviceName;
    /**
     * An Integer, the same type as SwitchPortInfo.remoteDevicePortId.
     */
    @QuerySqlField
    private Integer remoteDevicePortId;

    public Integer getSwitchPortDbId() {
        return switchPortDbId;
    }

    public void setSwitchPortDbId(Integer switchPortDbId) {
        this.switchPortDbId = switchPortDbId;
    }

    public Integer getVirtualSwitchId() {
        return virtualSwitchId;
    }

    public void setVirtualSwitchId(Integer virtualSwitchId) {
        this.virtualSwitchId = virtualSwitchId;
    }

    public String getPortType() {
        return portType;
    }

    public void setPortType(String portType) {
        this.portType = portType;
    }

    public String getRemoteDeviceName() {
        return remoteDeviceName;
    }

    public void setRemoteDeviceName(String remoteDeviceName) {
        this.remoteDeviceName = remoteDeviceName;
    }

    public Integer getRemoteDevicePortId() {
        return remoteDevicePortId;
    }

    public void setRemoteDevicePortId(Integer remoteDevicePortId) {
        this.remoteDevicePortId = remoteDevicePortId;
    }
}
