package com.obroren.dcm.domain.model.sw;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class CoreSwitch implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private String ipAddress;
    @QuerySqlField
    private String model;
    @QuerySqlField
    private String snmpRegistered;
    @QuerySqlField
    private String switchOs;
    @QuerySqlField
    private String type;
    @QuerySqlField
    private String wwn;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSnmpRegistered() {
        return snmpRegistered;
    }

    public void setSnmpRegistered(String snmpRegistered) {
        this.snmpRegistered = snmpRegistered;
    }

    public String getSwitchOs() {
        return switchOs;
    }

    public void setSwitchOs(String switchOs) {
        this.switchOs = switchOs;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWwn() {
        return wwn;
    }

    public void setWwn(String wwn) {
        this.wwn = wwn;
    }
}
