/*
 * A reentrant lock tied to one source key, fair unless the two-argument constructor says
 * otherwise, carrying a caller-managed timestamp and exposing the owner and queue queries of
 * ReentrantLock publicly.
 */
package com.obroren.dcm.collection.core;

import java.util.Collection;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.ignite.cache.query.annotations.QuerySqlField;

public class CollectionSourceLock extends ReentrantLock {
	private static final long serialVersionUID = 387517122659281625L;
	@QuerySqlField
	private CollectionSourceKey collectionSourceKey;
	@QuerySqlField
	private long lockTimeStamp;

	public CollectionSourceLock(CollectionSourceKey key) {
		this(key, true);
	}
	public CollectionSourceLock(CollectionSourceKey key, boolean fair) {
		super(fair);
		this.collectionSourceKey = key;
	}
	
	public CollectionSourceKey getCollectionSourceKey() {
		return collectionSourceKey;
	}
	public long getLockTimeStamp() {
		return lockTimeStamp;
	}
	/**
	 * Locking and unlocking never touch this value; it changes only through this setter.
	 */
	public void setLockTimeStamp(long lockTimeStamp) {
		this.lockTimeStamp = lockTimeStamp;
	}
	/**
	 * Comes from ReentrantLock.getQueuedThreads, a snapshot that may be stale while threads join
	 * or leave the queue.
	 */
	public Collection<Thread> getWaitingThreads() {
		return this.getQueuedThreads();
	}
	public Thread getOwnerThread() {
		return this.getOwner();
	}

}
