/*
 * A collection source that stands for one persistence id fixed at construction. It reports that id
 * back as a one-element list and accepts a restore only when handed exactly that id. It keeps no
 * associated information, and its lock timeout comes from the framework's global parameters.
 * Immutability is a one-way flag.
 */
package com.obroren.dcm.collection.interfaces;

import com.obroren.dcm.collection.CollectionFramework;

import java.util.ArrayList;
import java.util.List;

public class AggregateCollectionSource implements CollectionSource {

    protected boolean immutable;

    protected String persistenceId;

    /**
     * Rejecting null here means getPersistenceIds never returns a list holding null.
     */
    public AggregateCollectionSource(String csPersistenceId) {
        if (csPersistenceId != null) {
            persistenceId = csPersistenceId;
        } else {
            throw new IllegalArgumentException("Unique Persistence id expected, got null.");
        }
    }

    @Override
    public List<String> getPersistenceIds() {
        // A new list is built on each call, so a caller can change it without touching this
        // source.
        List<String> persistenceIds = new ArrayList<String>();
        persistenceIds.add(persistenceId);
        return persistenceIds;
    }

    @Override
    public boolean isImmutable() {
        return immutable;
    }

    @Override
    public void markImmutable() {
        immutable = true;
    }

    @Override
    public boolean populate(List<String> persistedIds) {
        // Only a list of exactly one element equal to this id is accepted. For a source with id
        // "a", ["a"] gives true, while ["a","b"], ["b"], an empty list or null give false.
        if (persistedIds != null && persistedIds.size() != 0) {
            if (persistedIds.size() == 1) {
                String persistenceId = persistedIds.get(0);
                if (persistenceId.equals(this.persistenceId)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void addAssociatedInformation(List<Object> associatedInformation) {
        // The input is dropped, and getAssociatedInformation returns null rather than an empty
        // list, so callers must handle null.
        return;
    }

    @Override
    public List<Object> getAssociatedInformation() {
        return null;
    }

    @Override
    public boolean useDefaultLockTimeOut() {
        // The lock timer reads getLockTimeOut only when this returns false, so this source is
        // judged by the timer's own framework-wide timeout.
        return true;
    }

    @Override
    public long getLockTimeOut() {
        return CollectionFramework.getSingletonInstance().getParameters().getLockTimeOut();
    }
}
