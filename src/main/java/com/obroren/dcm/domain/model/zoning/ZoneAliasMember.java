/*
 * Holds one alias member row: its own id, the alias id in zoneAliasId, a Short type code and a
 * string value. The type is stored as given, so how value should be read depends on a code that
 * this class does not interpret.
 */
package com.obroren.dcm.domain.model.zoning;

import java.io.Serializable;

/**
 * A member of a zone alias: its type code and value.
 */
public class ZoneAliasMember implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer zoneAliasId;
    private Short type;
    private String value;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getZoneAliasId() {
        return zoneAliasId;
    }

    public void setZoneAliasId(Integer zoneAliasId) {
        this.zoneAliasId = zoneAliasId;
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
