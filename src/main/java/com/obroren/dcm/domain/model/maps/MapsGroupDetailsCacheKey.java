/*
 * Identifies one MAPS group entry by its group name together with its virtual switch GUID. equals
 * and hashCode use the same two fields, so two keys built separately with equal values find the
 * same entry.
 */
package com.obroren.dcm.domain.model.maps;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

/**
 * Key of the Ignite cache entries; equal when all its fields are equal.
 */
public class MapsGroupDetailsCacheKey implements Serializable {
    private static final long serialVersionUID = 1L;

    private String groupName;
    private UUID virtualSwitchGuid;

    public MapsGroupDetailsCacheKey() {
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public UUID getVirtualSwitchGuid() {
        return virtualSwitchGuid;
    }

    public void setVirtualSwitchGuid(UUID virtualSwitchGuid) {
        this.virtualSwitchGuid = virtualSwitchGuid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MapsGroupDetailsCacheKey)) {
            return false;
        }
        MapsGroupDetailsCacheKey other = (MapsGroupDetailsCacheKey) o;
        // Objects.equals treats two nulls as equal, so two keys with a null group name and the
        // same GUID match.
        return Objects.equals(groupName, other.groupName) && Objects.equals(virtualSwitchGuid, other.virtualSwitchGuid);
    }

    @Override
    public int hashCode() {
        // With both fields null the hash is 31*31 = 961; once a key has been used to store an
        // entry, keep its fields unchanged, or its hash moves and lookups miss.
        return Objects.hash(groupName, virtualSwitchGuid);
    }
}
