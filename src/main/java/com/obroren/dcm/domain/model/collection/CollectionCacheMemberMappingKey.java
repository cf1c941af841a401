/*
 * Identifies one collection-to-member link, by the pair of ids, as a cache key. Equality and hash
 * both use exactly these two fields, so two keys holding the same pair find the same entry.
 */
package com.obroren.dcm.domain.model.collection;

import java.io.Serializable;
import java.util.Objects;

/**
 * Key of the Ignite cache entries; equal when all its fields are equal.
 */
public class CollectionCacheMemberMappingKey implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer collectionId;
    private Integer memberId;

    /**
     * Both ids stay null until they are set. Two keys whose ids are both null are equal.
     */
    public CollectionCacheMemberMappingKey() {
    }

    public Integer getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(Integer collectionId) {
        this.collectionId = collectionId;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Also returns false for null, because instanceof is false for null.
        if (!(o instanceof CollectionCacheMemberMappingKey)) {
            return false;
        }
        CollectionCacheMemberMappingKey other = (CollectionCacheMemberMappingKey) o;
        return Objects.equals(collectionId, other.collectionId) && Objects.equals(memberId, other.memberId);
    }

    @Override
    public int hashCode() {
        // The fields are mutable. Changing one after the key is stored in a hash-based map changes
        // its hash, and the entry can no longer be found.
        return Objects.hash(collectionId, memberId);
    }
}
