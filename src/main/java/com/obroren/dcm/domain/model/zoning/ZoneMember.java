/*
 * Holds one zone member row: its own id, its zoneId, a Short type code and a string value, each
 * stored as given and null until set. Nothing checks that zoneId points to an existing Zone or
 * that the type matches the format of value.
 */
package com.obroren.dcm.domain.model.zoning;

import java.io.Serializable;

/**
 * A member of a zone: its type code and value.
 */
public class ZoneMember implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer zoneId;
    private Short type;
    private String value;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getZoneId() {
        return zoneId;
    }

    public void setZoneId(Integer zoneId) {
        this.zoneId = zoneId;
    }

    public Short getType() {
        return type;
    }

    public void setType(Short type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
