/*
 * Identifies a cache entry by fabric id, zone name and device port WWN. equals and hashCode both
 * use exactly these three fields; nulls are allowed, and two nulls count as equal.
 */
package com.obroren.dcm.domain.model.zoning;

import java.io.Serializable;
import java.util.Objects;

/**
 * Key of the Ignite cache entries; equal when all its fields are equal.
 */
public class ZoneDevicePortInfoKey implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer fabricId;
    private String zoneName;
    private String devicePortWwn;

    public ZoneDevicePortInfoKey() {
    }

    public Integer getFabricId() {
        return fabricId;
    }

    public void setFabricId(Integer fabricId) {
        this.fabricId = fabricId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getDevicePortWwn() {
        return devicePortWwn;
    }

    public void setDevicePortWwn(String devicePortWwn) {
        this.devicePortWwn = devicePortWwn;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ZoneDevicePortInfoKey)) {
            return false;
        }
        ZoneDevicePortInfoKey other = (ZoneDevicePortInfoKey) o;
        // Strings are compared with String.equals, which is case sensitive, so the WWNs 10:00:AA
        // and 10:00:aa give two different keys; callers need to use one letter case consistently.
        // As with any hash key, changing a field after the key is stored changes its hash.
        return Objects.equals(fabricId, other.fabricId) && Objects.equals(zoneName, other.zoneName) && Objects.equals(devicePortWwn, other.devicePortWwn);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fabricId, zoneName, devicePortWwn);
    }
}
