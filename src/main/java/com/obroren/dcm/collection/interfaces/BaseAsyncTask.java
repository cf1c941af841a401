/*
 * A base for asynchronous controllable tasks that fixes most control answers. It is always
 * on-demand, never discovery-time, always initialized, never deduplicated and ready for any
 * source, and it has no redundant tasks to remove. The setters for these flags ignore their
 * arguments. Its only state is a reply destination set through setDestination and a success flag
 * that subclasses write through the protected field. Each getCollectionPolicy call returns a new
 * DefaultAsyncTaskPolicy.
 */
package com.obroren.dcm.collection.interfaces;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.jms.Destination;
import javax.jms.JMSException;

public abstract class BaseAsyncTask implements ControllableAsyncTask {

    /**
     * Subclasses must set this to true on success; otherwise isCollectionSuccessful keeps
     * reporting false.
     */
    protected boolean collectionSuccessful = false;

    protected Destination replyTo;

    public Destination getDestination() {
        return replyTo;
    }

    public final int getCollectionStatus() {
        return 0;
    }

    public int getCollectorFailureStatus() {
        return 0;
    }

    public final boolean isCollectionSuccessful() {
        return collectionSuccessful;
    }

    public final boolean isDiscoveryTimeCollection() {
        return false;
    }

    public final boolean isInitialized() {
        return true;
    }

    public final boolean isOnDemandCollection() {
        return true;
    }

    /**
     * This setter is final and ignores its argument, so isOnDemandCollection stays true and
     * subclasses cannot change either method.
     */
    public final void setOnDemandCollection(boolean onDemandCollection) {
        return;
    }

    public final void setDiscoveryTimeCollection(boolean val) {
        return;
    }

    @Override
    public CollectionPolicy getCollectionPolicy() {
        return new DefaultAsyncTaskPolicy();
    }

    public boolean isLastRun() {
        return false;
    }

    public void setLastRun(boolean lastRun) {
        return;
    }

    public final void setDestination(Destination queue) {
        this.replyTo = queue;
    }

    /**
     * This method is final and sends nothing, so the declared JMSException is never raised from
     * here.
     */
    public final void sendObject(Serializable message) throws JMSException {
        return;
    }

    @Override
    public int compareTo(ControllableCollector collector) {
        // It returns -1 whatever the argument, so this task orders as less than any collector it
        // is compared with.
        return -1;
    }

    @Override
    public List<ControllableCollector> redundantTasksToRemove(CollectionSource collectionSource) {
        return new ArrayList<ControllableCollector>();
    }

    @Override
    public boolean shouldDedup() {
        return false;
    }

    @Override
    public boolean isReadyForCollection(CollectionSource collectionSource) {
        return true;
    }
}
