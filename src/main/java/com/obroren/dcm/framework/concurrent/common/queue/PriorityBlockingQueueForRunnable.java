package com.obroren.dcm.framework.concurrent.common.queue;

import com.obroren.dcm.framework.concurrent.contract.exception.FailedToAlterQueueSizeException;
import com.obroren.dcm.framework.concurrent.contract.runnable.RunnableWithPriorityComparator;

import java.util.concurrent.PriorityBlockingQueue;

/**  
 * 
 * It is wrapper class for {@link PriorityBlockingQueue}
 * This executes {@link Runnable} tasks in certain order {@link RunnableWithPriorityComparator}
 *
 */
public class PriorityBlockingQueueForRunnable extends PriorityBlockingQueue<Runnable> implements AdjustableQueue {

    /**
     * Default serial version UID.
     */
    private static final long serialVersionUID = -1743421794922780832L;

    /**
     * Primary constructor.  Calls
     * {@link PriorityBlockingQueue#PriorityBlockingQueue(int, java.util.Comparator)}.
     * 
     * @param initialCapacity the initial capacity of this blocking queue.
     * @throws IllegalArgumentException if initial capacity specified is not a positive number.
     */
    public PriorityBlockingQueueForRunnable(int initialCapacity) {
        // Ordering comes entirely from RunnableWithPriorityComparator and not from insertion
        // order.
        super(initialCapacity, new RunnableWithPriorityComparator());
    }

    /*
     * This implementation does not restrict the queue size; it always reports success.
     * @see com.obroren.dcm.framework.concurrent.common.queue.AdjustableQueue#setQueueSize(int)
     */
    @Override
    public boolean setQueueSize(int queueSize) throws FailedToAlterQueueSizeException {
        // There is no cap to change here, so every requested size is accepted.
        return true;
    }

}
