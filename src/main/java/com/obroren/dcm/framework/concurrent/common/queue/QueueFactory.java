package com.obroren.dcm.framework.concurrent.common.queue;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.concurrent.BlockingQueue;

/**
 * General queue factory class This returns instance for queues.
 * However, internally it can use some implementation you chose.
 * 
 *
 */
public class QueueFactory {

    /**
     * Acts as a sentinel: only this exact value selects the unbounded queue.
     */
    public static final int NO_LIMIT_QUEUE_SIZE = Integer.MAX_VALUE;
    private static Logger logger = LoggerFactory.getLogger(QueueFactory.class.getName());

    /**
     * Creates a priority blocking queue. Internally it creates
     * <code>PriorityBlockingQueueForRunnable</code> with no maximum queue size limit or
     * <code>RestrictedPriorityBlockingQueueForRunnable</code> with maximum queue size limit.
     * 
     * 
     * @param initialCapacity the initial capacity of the queue
     * @param queueSize size limit for the queue. If no limit necessary, pass <code>NO_LIMIT_QUEUE_SIZE</code>.
     * @return instance of PriorityBlockingQueue
     * 
     * @see PriorityBlockingQueueForRunnable
     * @see RestrictedPriorityBlockingQueueForRunnable
     * 
     */
    public static BlockingQueue<Runnable> createBlockingPriorityQueue(int initialCapacity, int queueSize) {
        BlockingQueue<Runnable> result = null;
        // Any other value, even a very large one, produces the bounded queue, which rejects sizes
        // below 1.
        if (queueSize == NO_LIMIT_QUEUE_SIZE) {
            result = new PriorityBlockingQueueForRunnable(initialCapacity);
            logger.debug("Created PriorityBlockingQueueForRunnable with no limit");
        } else {
            result = new RestrictedPriorityBlockingQueueForRunnable(initialCapacity, queueSize);
            logger.debug("Created PriorityBlockingQueueForRunnable with size={0}", queueSize);
        }

        return result;
    }

    /**
     * Creates a round robin queue. 
     * 
     * 
     * @param totalCredits total credits of the queue
     * @return instance of Round robin queue
     * 
     * @see CosRoundRobinQueue
     * 
     */
    public static BlockingQueue<Runnable> createRoundRobinQueue(int totalCredits) {
        // Credits are passed straight through to CosRoundRobinQueue.
        return new CosRoundRobinQueue(totalCredits);
    }
}
