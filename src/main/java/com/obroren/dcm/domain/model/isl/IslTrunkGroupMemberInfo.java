/*
 * Describes one trunk group member port as an Ignite cache value: its port id and number, virtual
 * switch id, master user port, type, speed and WWN. id, switchPortId and virtualSwitchId are
 * indexed. IslTrunkGroupMemberInfoExample filters on id, type, virtualSwitchId and masterUserPort.
 */
package com.obroren.dcm.domain.model.isl;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid: one member port of a trunk group (id is the trunk group id; the cache key is
 * the member's switchPortId).
 */
public class IslTrunkGroupMemberInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField(index = true)
    private Integer id;
    /**
     * Indexed like id and virtualSwitchId, so SQL lookups by member port can use an index; the
     * other fields are queryable without one.
     */
    @QuerySqlField(index = true)
    private Integer switchPortId;
    @QuerySqlField(index = true)
    private Integer virtualSwitchId;
    @QuerySqlField
    private Short portNumber;
    /**
     * A Short, matching the Short argument of andMasterUserPortEqualTo; the class gives its values
     * no meaning.
     */
    @QuerySqlField
    private Short masterUserPort;
    @QuerySqlField
    private String type;
    /**
     * speed is kept as a String, so comparisons on it are textual, not numeric: for example, "16"
     * sorts before "8".
     */
    @QuerySqlField
    private String speed;
    @QuerySqlField
    private String wwn;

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

    public Short getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(Short portNumber) {
        this.portNumber = portNumber;
    }

    public Short getMasterUserPort() {
        return masterUserPort;
    }

    public void setMasterUserPort(Short masterUserPort) {
        this.masterUserPort = masterUserPort;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getWwn() {
        return wwn;
    }

    public void setWwn(String wwn) {
        this.wwn = wwn;
    }
}
