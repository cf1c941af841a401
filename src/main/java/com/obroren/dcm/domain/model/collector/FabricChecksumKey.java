/*
 * Identifies one fabric checksum by fabric id and checksum key. Equality and hash both use exactly
 * this pair, with nulls handled by Objects.equals and Objects.hash.
 */
package com.obroren.dcm.domain.model.collector;

import java.io.Serializable;
import java.util.Objects;

/**
 * Key of a fabric checksum: the fabric and the checksum kind.
 */
public class FabricChecksumKey implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer fabricId;
    private String checksumKey;

    public Integer getFabricId() {
        return fabricId;
    }

    public void setFabricId(Integer fabricId) {
        this.fabricId = fabricId;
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
        if (!(o instanceof FabricChecksumKey)) {
            return false;
        }
        FabricChecksumKey other = (FabricChecksumKey) o;
        return Objects.equals(fabricId, other.fabricId) && Objects.equals(checksumKey, other.checksumKey);
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since both use the same two fields. Changing a field after the
        // key is stored in a hash-based map makes the entry unreachable.
        return Objects.hash(fabricId, checksumKey);
    }
}
