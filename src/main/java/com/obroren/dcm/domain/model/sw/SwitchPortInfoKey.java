/*
 * Composite key for switch port cache entries, built from id and fabricId. equals and hashCode
 * both use exactly these two fields, so keys with the same pair select the same entry.
 * getSwitchPortId and setSwitchPortId use id under another name and add no third field.
 */
package com.obroren.dcm.domain.model.sw;

import java.io.Serializable;
import java.util.Objects;

/**
 * Key of the Ignite cache entries; equal when all its fields are equal.
 */
public class SwitchPortInfoKey implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer fabricId;

    public SwitchPortInfoKey() {
    }

    public SwitchPortInfoKey(int id, int fabricId) {
        this.id = id;
        this.fabricId = fabricId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getFabricId() {
        return fabricId;
    }

    public void setFabricId(Integer fabricId) {
        this.fabricId = fabricId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SwitchPortInfoKey)) {
            return false;
        }
        SwitchPortInfoKey other = (SwitchPortInfoKey) o;
        // Objects.equals treats two nulls as equal, so two keys made with the no-arg constructor
        // compare equal.
        return Objects.equals(id, other.id) && Objects.equals(fabricId, other.fabricId);
    }

    @Override
    public int hashCode() {
        // Both fields feed the hash, so changing id or fabricId on a key already stored in a
        // hash-based map leaves the entry filed under the old hash.
        return Objects.hash(id, fabricId);
    }

    public Integer getSwitchPortId() {
        return id;
    }

    public void setSwitchPortId(Integer switchPortId) {
        this.id = switchPortId;
    }
}
