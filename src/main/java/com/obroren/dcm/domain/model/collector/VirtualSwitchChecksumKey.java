/*
 * Identifies one virtual switch checksum by virtual switch id and checksum key. Equality and hash
 * both use exactly this pair, with nulls compared through Objects.equals.
 */
package com.obroren.dcm.domain.model.collector;

import java.io.Serializable;
import java.util.Objects;

/**
 * Key of a virtual switch checksum: the virtual switch and the checksum kind.
 */
public class VirtualSwitchChecksumKey implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer virtualSwitchId;
    private String checksumKey;

    public Integer getVirtualSwitchId() {
        return virtualSwitchId;
    }

    public void setVirtualSwitchId(Integer virtualSwitchId) {
        this.virtualSwitchId = virtualSwitchId;
    }

    public String getChecksumKey() {
        return checksumKey;
    }

    public void setChecksumKey(String checksumKey) {
        this.checksumKey = checksumKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Returns false for null and for other types, because instanceof is false for null.
        if (!(o instanceof VirtualSwitchChecksumKey)) {
            return false;
        }
        VirtualSwitchChecksumKey other = (VirtualSwitchChecksumKey) o;
        return Objects.equals(virtualSwitchId, other.virtualSwitchId) && Objects.equals(checksumKey, other.checksumKey);
    }

    @Override
    public int hashCode() {
        // Agrees with equals because both use the same fields. Changing a field while the key is
        // stored in a hash-based map makes the entry unreachable.
        return Objects.hash(virtualSwitchId, checksumKey);
    }
}
