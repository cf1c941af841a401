package com.obroren.dcm.domain.model.maps;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

/**
 * Key of the Ignite cache entries; equal when all its fields are equal.
 */
public class MapsPolicyDetailsCacheKey implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Key of one MAPS policy entry, made from the policy name and the virtual switch GUID. Both
     * fields take part in equals and in hashCode.
     */
    private String policyName;
    private UUID virtualSwitchGuid;

    public MapsPolicyDetailsCacheKey() {
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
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
        if (!(o instanceof MapsPolicyDetailsCacheKey)) {
            return false;
        }
        MapsPolicyDetailsCacheKey other = (MapsPolicyDetailsCacheKey) o;
        // Objects.equals matches null with null, so two keys whose policy names are both null are
        // equal when their GUIDs match.
        return Objects.equals(policyName, other.policyName) && Objects.equals(virtualSwitchGuid, other.virtualSwitchGuid);
    }

    @Override
    public int hashCode() {
        // Two null fields give 31*31 = 961; keep a stored key unchanged, since a new field value
        // changes its hash and the entry can no longer be found by it.
        return Objects.hash(policyName, virtualSwitchGuid);
    }
}
