/*
 * Holds one zone row: its id, name, owning zone database id, type and subtype codes, and five
 * Short activation and failover flags. Every field is a boxed type, so each reads as null until
 * set, and callers that unbox type or a flag must handle that case.
 */
package com.obroren.dcm.domain.model.zoning;

import java.io.Serializable;

/**
 * A zone of a zone database; type 2 is a plain zone, 8 a TI zone.
 */
public class Zone implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String name;
    private Integer zoneDbId;
    /**
     * type and subType are raw Integer codes, and nothing here checks them against a set of
     * allowed values.
     */
    private Integer type;
    private Integer subType;
    /**
     * The activate and failover values are Short rather than boolean, so they can hold codes other
     * than 0 and 1 and can also be null. Each setter stores its argument unchanged.
     */
    private Short activate;
    private Short configuredActivate;
    private Short configuredFailover;
    private Short enabledActivate;
    private Short enabledFailover;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getZoneDbId() {
        return zoneDbId;
    }

    public void setZoneDbId(Integer zoneDbId) {
        this.zoneDbId = zoneDbId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getSubType() {
        return subType;
    }

    public void setSubType(Integer subType) {
        this.subType = subType;
    }

    public Short getActivate() {
        return activate;
    }

    public void setActivate(Short activate) {
        this.activate = activate;
    }

    public Short getConfiguredActivate() {
        return configuredActivate;
    }

    public void setConfiguredActivate(Short configuredActivate) {
        this.configuredActivate = configuredActivate;
    }

    public Short getConfiguredFailover() {
        return configuredFailover;
    }

    public void setConfiguredFailover(Short configuredFailover) {
        this.configuredFailover = configuredFailover;
    }

    public Short getEnabledActivate() {
        return enabledActivate;
    }

    public void setEnabledActivate(Short enabledActivate) {
        this.enabledActivate = enabledActivate;
    }

    public Short getEnabledFailover() {
        return enabledFailover;
    }

    public void setEnabledFailover(Short enabledFailover) {
        this.enabledFailover = enabledFailover;
    }
}
