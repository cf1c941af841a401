package com.obroren.dcm.framework.concurrent.service;

import com.obroren.dcm.framework.concurrent.contract.ConcurrencyServiceMetrics;
import com.obroren.dcm.framework.concurrent.contract.exception.FailedToAlterQueueSizeException;
import com.obroren.dcm.framework.concurrent.contract.exception.InvalidPoolSizeException;
import com.obroren.dcm.framework.concurrent.contract.exception.ThreadCountProvisionExceededException;
import com.obroren.dcm.util.exception.DCMRuntimeException;

import javax.management.MXBean;

/**
 * Exposed as an MXBean, so these operations can be invoked remotely through JMX. Argument and
 * return types must therefore be open-type mappable.
 */
@MXBean(true)
public interface ConcurrencyServiceManagement {
    /**
     * Creates all executors from the current configuration. Any startup failure is wrapped in
     * DCMRuntimeException.
     */
    public void start() throws DCMRuntimeException;

    /**
     * Shuts down all executors. A failure during shutdown is logged and not propagated.
     */
    public void stop();

    /**
     * Shutsdown the thread pool for a given thread pool name
     * @param threadPoolName - name of the thread pool
     */
    public void shutdown(String threadPoolName);

    /**
     * Stops all actively executing tasks, halts the processing of waiting
     * tasks, and logs the number of tasks that were awaiting execution.
     * @param threadPoolName - name of the thread pool
     */
    public void shutdownNow(String threadPoolName);

    /**
     * Total number of threads that all executors may share, as currently stored in the
     * configuration.
     */
    public int getTotalThreadCountProvision();

    /**
     * Sets the core number of threads.
     * @param threadPoolName - name of the thread pool
     * @param newCorePoolSize - the new core size
     */
    public void setCorePoolSize(String threadPoolName, int newCorePoolSize) throws InvalidPoolSizeException;

    /**
     * Sets the maximum allowed number of threads. This overrides any value set
     * in the configuration.
     * @param threadPoolName - name of the thread pool
     * @param newMaxPoolSize - the new maximum
     */
    public void setMaxPoolSize(String threadPoolName, int newMaxPoolSize) throws InvalidPoolSizeException, ThreadCountProvisionExceededException;

    /**
     * Sets the time limit for which threads may remain idle before being
     * terminated.
     * @param threadPoolName - name of the thread pool
     * @param newKeepAliveTime - the keep alive time
     */
    public void setKeepAliveTime(String threadPoolName, long newKeepAliveTime);

    /**
     * Alters the queue size. Care should be taken while using this API to avoid
     * overriding elements in the queue.
     * @param threadPoolName - name of the thread pool
     * @param queueSize - queue size denoting total number of tasks to wait.
     * @throws FailedToAlterQueueSizeException
     */
    public abstract void setQueueSize(String threadPoolName, int queueSize) throws FailedToAlterQueueSizeException;

    /**
     * Sets the total number of threads available to be consumed by concurrent
     * executors. This overrides any value set from configuration.
     * @param totalThreadCount - total thread count.
     */
    public void setTotalThreadCountProvision(int totalThreadCount);

    /**
     * Borrowing is the term used for the temporary allocation of total threads
     * from one group of threads to the other Since there are reserved threads
     * such allocation is subject to thread availability.
     * @param enabled
     */
    public void setBorrowingEnabled(boolean enabled);


    /**
     * Reports whether threads may be borrowed from one group for another.
     */
    public boolean getBorrowing();

    /**
     * Share of the thread provision held in reserve, as stored in the execution context.
     */
    public double getReservedPercentage();

    /**
     * Changes the reserved share in the execution context only. The stored configuration is not
     * updated.
     */
    public void setReservedPercentage(double reservedPercentage);

    /**
     * Sets the weight for each Class of Service.
     * @param crWeight Critical Weight
     * @param imWeight Important weight
     * @param rgWeight  Regular weight
     * @param lwWeight  Low weight
     */
    public void setWeightByCos(float crWeight, float imWeight, float rgWeight, float lwWeight);

    /**
     * Current metrics as reported by the execution controller.
     */
    public ConcurrencyServiceMetrics getMetrics();

    /**
     * Returns the threshold for long running threads
     * @param threadPoolName - name of the thread pool
     */
    public long getLongRunningThreshold(String threadPoolName);

    /**
     * Sets the threshold for long running threads.
     * @param threadPoolName - name of the thread pool
     * @param longRunningThreshold - threshold value
     */
    public void setLongRunningThreshold(String threadPoolName, long longRunningThreshold);

}
