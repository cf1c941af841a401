/*
 * Identifies a card by the pair of core switch id and slot number, with equals and hashCode built
 * from exactly those two fields.
 */
package com.obroren.dcm.domain.model.sw;

import java.io.Serializable;
import java.util.Objects;

/**
 * Key of the Ignite cache entries; equal when all its fields are equal.
 */
public class CardKey implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer coreSwitchId;
    private Integer slotNumber;

    public CardKey() {
    }

    public CardKey(Integer coreSwitchId, Integer slotNumber) {
        this.coreSwitchId = coreSwitchId;
        this.slotNumber = slotNumber;
    }

    public Integer getCoreSwitchId() {
        return coreSwitchId;
    }

    public void setCoreSwitchId(Integer coreSwitchId) {
        this.coreSwitchId = coreSwitchId;
    }

    public Integer getSlotNumber() {
        return slotNumber;
    }

    public void setSlotNumber(Integer slotNumber) {
        this.slotNumber = slotNumber;
    }

    /**
     * Compares both fields with Objects.equals, so nulls match nulls: CardKey(3, null) equals
     * CardKey(3, null) but not CardKey(3, 7). The instanceof test also accepts subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CardKey)) {
            return false;
        }
        CardKey other = (CardKey) o;
        return Objects.equals(coreSwitchId, other.coreSwitchId) && Objects.equals(slotNumber, other.slotNumber);
    }

    /**
     * Hashes the same two fields that equals uses, so equal keys always have equal hashes. A field
     * changed while the key sits in a hash map leaves the entry filed under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(coreSwitchId, slotNumber);
    }
}
