/*
 * Holds one device port's place in a zone: the fabric id, the device port id and WWN, the port
 * role string and the zone name. All five fields are visible to Ignite SQL queries, and none of
 * them is indexed because no QuerySqlField here sets index.
 */
package com.obroren.dcm.domain.model.zoning;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class ZoneDevicePortInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField
    private Integer fabricId;
    @QuerySqlField
    private Integer devicePortId;
    @QuerySqlField
    private String devicePortWwn;
    /**
     * portRole is a free string, and nothing here limits it to known roles.
     */
    @QuerySqlField
    private String portRole;
    @QuerySqlField
    private String zoneName;

    public Integer getFabricId() {
        return fabricId;
    }

    public void setFabricId(Integer fabricId) {
        this.fabricId = fabricId;
    }

    public Integer getDevicePortId() {
        return devicePortId;
    }

    public void setDevicePortId(Integer devicePortId) {
        this.devicePortId = devicePortId;
    }

    public String getDevicePortWwn() {
        return devicePortWwn;
    }

    public void setDevicePortWwn(String devicePortWwn) {
        this.devicePortWwn = devicePortWwn;
    }

    public String getPortRole() {
        return portRole;
    }

    public void setPortRole(String portRole) {
        this.portRole = portRole;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }
}
