/*
 * Pairs a switch id with a fabric id as a serializable key whose equality and hash both use the
 * two fields.
 */
package com.obroren.dcm.domain.model.sw;

import java.io.Serializable;
import java.util.Objects;

/**
 * Key of the Ignite cache entries; equal when all its fields are equal.
 */
public class SwitchInfoKey implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer fabricId;

    public SwitchInfoKey() {
    }

    public SwitchInfoKey(Integer id, Integer fabricId) {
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

    /**
     * Uses instanceof, so an instance of a subclass can equal a SwitchInfoKey, and Objects.equals
     * counts two nulls as equal. Example: (5, 2) equals (5, 2) but not (5, null).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SwitchInfoKey)) {
            return false;
        }
        SwitchInfoKey other = (SwitchInfoKey) o;
        return Objects.equals(id, other.id) && Objects.equals(fabricId, other.fabricId);
    }

    /**
     * Built from the same two fields as equals, so equal keys hash alike; changing either field
     * while the key sits in a hash-based map leaves the key stored under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, fabricId);
    }

    /**
     * Sets the same id field as setId.
     */
    public void setSwitchId(Integer switchId) {
        this.id = switchId;
    }
}
