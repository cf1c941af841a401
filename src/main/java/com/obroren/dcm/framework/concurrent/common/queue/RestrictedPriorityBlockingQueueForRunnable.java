package com.obroren.dcm.framework.concurrent.common.queue;

import com.obroren.dcm.framework.concurrent.contract.exception.FailedToAlterQueueSizeException;
import com.obroren.dcm.framework.concurrent.contract.exception.runtime.QueueFullException;
import com.obroren.dcm.framework.concurrent.contract.runnable.RunnableWithPriorityComparator;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * 
 * Maximum size of the queue can be set by the caller in constructor.
 * When the maximum size is reached, any new {@link Runnable} task addition
 * attempt through add or put results in exception {@link QueueFullException};
 * offer, which a thread pool executor uses, returns false
 * 
 *
 */
public class RestrictedPriorityBlockingQueueForRunnable extends PriorityBlockingQueue<Runnable>
	implements AdjustableQueue {

	private int maxQueueSize;
	/**
	 * Default serial version UID.
	 */
	private static final long serialVersionUID = 5166773203776020330L;
	private Logger logger = LoggerFactory.getLogger(this.getClass());
	
	/**
	 * Returns 1 when either argument is not positive, so super() does not throw before the
	 * argument checks below can report the bad value.
	 */
	private static int min(int initialCapacity, int maxSize) {
		int result = 1;
		if (initialCapacity > 0 && maxSize > 0) {
			if (initialCapacity < maxSize) {
				result = initialCapacity;
			} else {
				result = maxSize;
			}
		}
		return result;
	}
	
	/**
	 * Primary constructor.  Calls
	 * {@link PriorityBlockingQueue#PriorityBlockingQueue(int, java.util.Comparator)}.
	 * 
	 * @param initialCapacity the initial capacity of this blocking queue. 
	 * @param maxSize maximum size of the queue.
	 * @throws IllegalArgumentException if initial capacity or maximum size specified is not a positive number.
	 */
	public RestrictedPriorityBlockingQueueForRunnable(int initialCapacity, int maxSize) {
		// Initial capacity is capped at maxSize; for example, (100, 10) allocates 10.
		super(min(initialCapacity, maxSize), new RunnableWithPriorityComparator());
		if (initialCapacity < 1) {
			throw new IllegalArgumentException("Argument initial capacity is not a positive integer.");
		}

		if (maxSize < 1)
			throw new IllegalArgumentException("Argument maximum queue size is not a positive integer.");
		if (maxSize < initialCapacity) {
			logger.warn("Argument initial capacity ({0}) is greater than maximum queue size ({1}). Initial queue capacity is reduced" +
			       " to the lower value {2}.", initialCapacity, maxSize, maxSize);
		}
		maxQueueSize = maxSize;
	}
	
	@Override
	public boolean add(Runnable r) {
		if (r == null) {
			// A null task returns false rather than throwing.
			return Boolean.FALSE;
		}
		// The size check and insert are done together under this lock; offer checks the size the
		// same way.
		synchronized (this) {
			// The check is against maxQueueSize, so at most maxSize tasks are accepted.
			if (size() >= maxQueueSize) {
				throw new QueueFullException("Number of waiting Runnable tasks exceed the maximum queue size " + maxQueueSize + " allowed");
			} else {
				return super.add(r);
			}
		}
	}
	
	@Override
	public boolean offer(Runnable r) {
		synchronized (this) {
			return size() < maxQueueSize && super.offer(r);
		}
	}

	@Override
	public void put(Runnable r) {
		if (r == null) {
			// A null task is dropped silently instead of throwing.
			return;
		}
		synchronized (this) {
			if (size() >= maxQueueSize) {
				throw new QueueFullException("Number of waiting Runnable tasks exceed the maximum queue size " + maxQueueSize + " allowed");
			} else {
				super.put(r);
			}
		}
	}

	/**
	 * Readjusts the maximum queue size.
	 * @param newSize
	 * @throws FailedToAlterQueueSizeException if more tasks are already waiting than the new size
	 */
	@Override
	public boolean setQueueSize(int newSize) throws FailedToAlterQueueSizeException {
		boolean result = false;
		if (newSize < 1) {
			throw new IllegalArgumentException("Queue size is expected to be greater than zero, it is " + newSize + " here");
		}
		synchronized (this) {
			int currentSize = size();
			// Shrinking is allowed down to the current size, but later add and put calls still
			// fail once the count reaches newSize.
			if (currentSize > newSize) {
				throw new FailedToAlterQueueSizeException("Can not alter queue size. Probably there are more tasks already in the queue waiting that the new value " + newSize);
			} else {
				maxQueueSize = newSize;
				result = true;
			}
		}
		return result;
	}
}
