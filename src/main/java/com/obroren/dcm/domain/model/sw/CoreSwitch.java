/*
 * Describes a core switch as an Ignite cache value in which every field is SQL-queryable. Indexes
 * on the numeric id and on the UUID guid let it be looked up by either. Model, type and the
 * registration flag are wrapper Shorts, so each may be null when unset.
 */
package com.obroren.dcm.domain.model.sw;

import com.obroren.dcm.common.util.SwitchOsType;
import java.io.Serializable;
import java.util.UUID;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class CoreSwitch implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * An Integer identity indexed by Ignite; the UUID guid below is a second indexed identity.
     */
    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField(index = true)
    private UUID guid;
    @QuerySqlField
    private String ipAddress;
    @QuerySqlField
    private Short model;
    @QuerySqlField
    private Short snmpRegistered;
    /**
     * Typed as SwitchOsType, so only values of that type can be assigned.
     */
    @QuerySqlField
    private SwitchOsType switchOs;
    @QuerySqlField
    private Short type;
    /**
     * A plain String stored as given; its format is not checked here.
     */
    @QuerySqlField
    private String wwn;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public UUID getGuid() {
        return guid;
    }

    public void setGuid(UUID guid) {
        this.guid = guid;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public Short getModel() {
        return model;
    }

    public void setModel(Short model) {
        this.model = model;
    }

    public Short getSnmpRegistered() {
        return snmpRegistered;
    }

    public void setSnmpRegistered(Short snmpRegistered) {
        this.snmpRegistered = snmpRegistered;
    }

    public SwitchOsType getSwitchOs() {
        return switchOs;
    }

    public void setSwitchOs(SwitchOsType switchOs) {
        this.switchOs = switchOs;
    }

    public Short getType() {
        return type;
    }

    public void setType(Short type) {
        this.type = type;
    }

    public String getWwn() {
        return wwn;
    }

    public void setWwn(String wwn) {
        this.wwn = wwn;
    }
}
