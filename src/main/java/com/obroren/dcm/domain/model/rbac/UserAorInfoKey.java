/*
 * Identifies a cache entry by userId, aorId and fabricId. equals and hashCode both use exactly
 * these three fields in the same order, so equal keys always hash alike.
 */
package com.obroren.dcm.domain.model.rbac;

import java.io.Serializable;
import java.util.Objects;

/**
 * Key of the Ignite cache entries; equal when all its fields are equal.
 */
public class UserAorInfoKey implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer userId;
    private Integer aorId;
    private Integer fabricId;

    public UserAorInfoKey() {
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getAorId() {
        return aorId;
    }

    public void setAorId(Integer aorId) {
        this.aorId = aorId;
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
        // instanceof rejects null and other types but also accepts subclasses.
        if (!(o instanceof UserAorInfoKey)) {
            return false;
        }
        UserAorInfoKey other = (UserAorInfoKey) o;
        // Objects.equals treats two nulls as equal, so keys with the same null fields match.
        return Objects.equals(userId, other.userId) && Objects.equals(aorId, other.aorId) && Objects.equals(fabricId, other.fabricId);
    }

    @Override
    public int hashCode() {
        // Hashes the way Arrays.hashCode does over the Integer values: for (1, 2, 3) it gives
        // ((31+1)*31+2)*31+3 = 30817. The fields are mutable, so changing one after the key is
        // stored in a hash map leaves the entry under its old hash.
        return Objects.hash(userId, aorId, fabricId);
    }
}
