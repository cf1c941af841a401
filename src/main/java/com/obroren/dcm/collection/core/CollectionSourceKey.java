/*
 * Wraps a CollectionSource as a key whose identity is the source's concrete class name plus its
 * list of persistence ids, not the object reference. equals, hashCode and toString call
 * getPersistenceIds each time they run, so two distinct sources of one class that report equal id
 * lists count as the same key. A source's id list therefore should not change while its key sits
 * in a hash-based collection.
 */
package com.obroren.dcm.collection.core;

import com.obroren.dcm.collection.interfaces.CollectionSource;

import java.util.List;

public class CollectionSourceKey {

    /**
     * Must be non-null, because every method dereferences it.
     */
    private CollectionSource collectionSource;

    public CollectionSourceKey(CollectionSource source) {
        this.collectionSource = source;
    }

    public List<String> getPersistenceIds() {
        return collectionSource.getPersistenceIds();
    }

    public CollectionSource getCollectionSource() {
        return collectionSource;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CollectionSourceKey) {
            CollectionSourceKey rhs = (CollectionSourceKey) o;
            String thisClassName = collectionSource.getClass().getName();
            String rhsClassName = rhs.collectionSource.getClass().getName();
            // The comparison is by exact class name, so a subclass never equals its parent;
            // List.equals is order-sensitive, so ["a","b"] does not equal ["b","a"].
            if (thisClassName.equals(rhsClassName)) {
                return collectionSource.getPersistenceIds().equals(rhs.collectionSource.getPersistenceIds());
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int hash = 1;
        // Mixes the class name hash and the list hash with multiplier 31, consistent with equals,
        // which compares the same two values.
        hash = (hash * prime) + collectionSource.getClass().getName().hashCode();
        hash = (hash * prime) + collectionSource.getPersistenceIds().hashCode();
        return hash;
    }

    @Override
    public String toString() {
        StringBuffer buff = new StringBuffer();
        // Appends the list's text directly after the class name with no separator, for example a
        // class name followed by "[a, b]".
        buff.append(collectionSource.getClass().getName()).append(collectionSource.getPersistenceIds());
        return buff.toString();
    }

}
