package com.obroren.dcm.framework.concurrent.common;

import com.obroren.dcm.framework.concurrent.contract.ClassOfService;
import com.obroren.dcm.framework.concurrent.contract.ConcurrentExecutorMetrics;
import com.obroren.dcm.framework.concurrent.contract.exception.FailedToAlterQueueSizeException;
import com.obroren.dcm.framework.concurrent.contract.param.ConcurrentExecutorParam;
import com.obroren.dcm.framework.concurrent.policy.ConcurrentExecutorPolicy;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.TimeUnit;

/**
 * The interface represents the process of concurrent and asynchronous execution of tasks (Runnable instances).
 * The implementation class is required to be thread safe.
 * This is an internal interface.
 * <ul>
 * <li>Core pool size - the intended minimum number of threads</li>
 * <li>Max pool size - the maximum number of threads</li>
 * <li>Keep alive time - the amount of time, in the configured time unit, through which the extra created threads
 *     (above the core count) can be alive
 * </li>
 * </ul>
 * 
 * @see ConcurrentExecutorParam
 */
public interface ConcurrentExecutor {

   /**
    * @see {@link ConcurrentExecutionController#isShutdown()}
    */
   public boolean awaitTermination() throws InterruptedException;

   /**
    * @see {@link ConcurrentExecutionManagement#getActiveCount(String)}
    */
   public int getActiveCount() throws UnsupportedOperationException;

   /**
    * @see {@link ConcurrentExecutionManagement#getConfigParam(String)}
    */
   public ConcurrentExecutorParam getConfigParam();

   /**
    * @see {@link ConcurrentExecutionController#schedule(Runnable, int)}
    */
   public void schedule(Runnable task, int priority, Object... otherExecutionArguments);

   /**
    * @see {@link ConcurrentExecutionController#schedule(String, Runnable, int, Object...)}
    */
   public void schedule(String threadPoolName, Runnable task, int priority, Object... otherExecutionArguments);
   
   /**
    * Schedules with a class of service; the identifier is passed through by the controller and is
    * not used here to choose an executor.
    */
   public void schedule(String identifier, Runnable task, ClassOfService cos);

   /**
    * Returns a Future for the task's result, run under the given class of service.
    */
   public <T> Future<T> submit(String identifier, Callable<T> task, ClassOfService cos);

   /**
    * Blocks until all tasks finish; the controller passes REGULAR when the caller gives no class
    * of service.
    */
   public <T> List<Future<T>> invokeAll(String identifier, Collection<? extends Callable<T>> tasks,
         ClassOfService cos) throws InterruptedException;

   /**
    * As the other invokeAll, but waits at most the given timeout in the given unit.
    */
   public <T> List<Future<T>> invokeAll(String identifier, Collection<? extends Callable<T>> tasks,
         ClassOfService cos, long timeout, TimeUnit unit) throws InterruptedException;
   /**
    * 
    * @param newCorePoolSize - the new core pool size
    * @see {@link ConcurrentExecutionManagement#setCorePoolSize(String, int)}
    */
   public void setCorePoolSize(int newCorePoolSize);

   /**
    * @see {@link ConcurrentExecutionManagement#setKeepAliveTime(String, long)}
    */
   public void setKeepAliveTime(long newKeepAliveTime);

   /**
    * @see {@link ConcurrentExecutionManagement#setMaxPoolSize(String, int)}
    */
   public void setMaximumPoolSize(int newMaxPoolSize);

   /**
    * @see {@link ConcurrentExecutionManagement#setQueueSize(String, int)}
    */
   public void setQueueSize(int queueSize) throws FailedToAlterQueueSizeException;
   
   /**
    * @see {@link AbstractConcurrentExecutionController#setRejectedExecutionHandler(String, RejectedExecutionHandler)}
    */
   public void setRejectedExecutionHandler(RejectedExecutionHandler newHandler);

   /**
    * @see {@link ConcurrentExecutionController#shutdown(String)}
    */
   public void shutdown();

   /**
    * @see {@link ConcurrentExecutionController#shutdownNow(String)}
    */
   public List<Runnable> shutdownNow();
   
   /**
    * Number of tasks waiting to run in this executor.
    */
   public int getWaitingCount();

   public ConcurrentExecutorPolicy getPolicy();
   /**
    * The executor's work queue, returned as a BlockingQueue of pending tasks.
    */
   public BlockingQueue<Runnable> getQueue();

   ConcurrentExecutorMetrics getMetrics();

   /**
    * Adds the given number to this executor's overflow count.
    */
   void addToOverflowCount(int overflowCount);
}
