/*
 * Holds a zone alias by its id and name, with zoneDbId as a plain Integer for the zone database.
 * Nothing here checks that this id exists, and each field stays null until it is set.
 */
package com.obroren.dcm.domain.model.zoning;

import java.io.Serializable;

/**
 * A zone alias of a zone database.
 */
public class ZoneAlias implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String name;
    private Integer zoneDbId;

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
}
