/*
 * Holds a collector's flags and status as plain fields that subclasses update and callers read
 * through the accessors. A new instance starts uninitialized, unsuccessful, not at discovery time,
 * not on demand, not the last run, and with status 0. The accessors marked final cannot be
 * overridden, so they always report the fields directly. By default no other tasks count as
 * redundant, and every collection source is ready.
 */
package com.obroren.dcm.collection.interfaces;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonControllableCollector implements ControllableCollector {
    protected boolean discoveryTimeCollection = false;
    protected boolean initialized;
    protected boolean collectionSuccessful = false;
    protected boolean onDemandCollection;
    protected int collectionStatus = 0;

    /**
     * This flag is private, so subclasses change it only through setLastRun.
     */
    private boolean lastRun = false;

    public CommonControllableCollector() {
        initialized = false;
    }

    @Override
    public int getCollectionStatus() {
        return collectionStatus;
    }

    @Override
    public final boolean isCollectionSuccessful() {
        return this.collectionSuccessful;
    }

    @Override
    public boolean isDiscoveryTimeCollection() {
        return discoveryTimeCollection;
    }

    @Override
    public final boolean isInitialized() {
        return initialized;
    }

    @Override
    public final boolean isOnDemandCollection() {
        return onDemandCollection;
    }

    @Override
    public void setOnDemandCollection(boolean onDemandCollection) {
        this.onDemandCollection = onDemandCollection;
    }

    @Override
    public final void setDiscoveryTimeCollection(boolean val) {
        this.discoveryTimeCollection = val;
    }

    @Override
    public boolean isLastRun() {
        return lastRun;
    }

    @Override
    public void setLastRun(boolean lastRun) {
        this.lastRun = lastRun;
    }

    /**
     * {@inheritDoc}
     * <p>
     * By default no tasks are considered redundant, so an empty list is returned.
     */
    @Override
    public List<ControllableCollector> redundantTasksToRemove(CollectionSource source) {
        // A new list is built on each call, so a caller can add to it without touching any shared
        // state.
        return new ArrayList<>();
    }

    // By default every collection source is considered ready.
    @Override
    public boolean isReadyForCollection(CollectionSource source) {
        return true;
    }
}
