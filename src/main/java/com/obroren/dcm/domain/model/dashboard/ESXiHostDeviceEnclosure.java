/*
 * Holds a plain serializable pair, deviceEnclosureId and devicePortId, with getters and setters.
 * Unlike the grid beans beside it, no field carries QuerySqlField, so neither is exposed to Ignite
 * SQL.
 */
package com.obroren.dcm.domain.model.dashboard;

import java.io.Serializable;

/**
 * A device port of an ESXi host's device enclosure.
 */
public class ESXiHostDeviceEnclosure implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer deviceEnclosureId;
    private Integer devicePortId;

    public Integer getDeviceEnclosureId() {
        return deviceEnclosureId;
    }

    public void setDeviceEnclosureId(Integer deviceEnclosureId) {
        this.deviceEnclosureId = deviceEnclosureId;
    }

    public Integer getDevicePortId() {
        return devicePortId;
    }

    public void setDevicePortId(Integer devicePortId) {
        this.devicePortId = devicePortId;
    }
}
