/*
 * Provides a reentrant lock bound to one CollectionSourceKey, fair unless the caller asks
 * otherwise, which also carries a timestamp the caller sets. It exposes the owning thread and the
 * queued threads that ReentrantLock keeps protected.
 */
package com.obroren.dcm.collection.core;

import java.util.Collection;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Lock serializing the access to a single collection source.
 */
@SuppressWarnings("serial")
public class CollectionSourceLock extends ReentrantLock
{
    private CollectionSourceKey collectionSourceKey;
    /**
     * This class never sets it, so it stays 0 until setLockTimeStamp is called.
     */
    private long lockTimeStamp;

    public CollectionSourceLock(CollectionSourceKey key) {
        // Fairness hands the lock to the longest-waiting thread when it is released.
        this(key, true);
    }

    public CollectionSourceLock(CollectionSourceKey key, boolean fair) {
        super(fair);
        collectionSourceKey = key;
    }

    public CollectionSourceKey getCollectionSourceKey() {
        return collectionSourceKey;
    }

    public long getLockTimeStamp() {
        return lockTimeStamp;
    }

    public void setLockTimeStamp(long lockTimeStamp) {
        this.lockTimeStamp = lockTimeStamp;
    }

    public Collection<Thread> getWaitingThreads() {
        // The returned collection is a snapshot and may be stale as soon as threads join or leave
        // the queue.
        return super.getQueuedThreads();
    }

    public Thread getOwnerThread() {
        // Returns null when no thread holds the lock.
        return super.getOwner();
    }
}
