package com.obroren.dcm.framework.concurrent.contract;

import com.obroren.dcm.framework.concurrent.contract.diag.ConcurrentExecutionDiagnosticsProvider;
import com.obroren.dcm.framework.concurrent.contract.diag.DiagnosticsNotSupportedException;
import com.obroren.dcm.framework.concurrent.contract.exception.FailedToAlterQueueSizeException;
import com.obroren.dcm.framework.concurrent.contract.exception.InvalidPoolSizeException;
import com.obroren.dcm.framework.concurrent.contract.exception.ThreadCountProvisionExceededException;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Interface that defines operations on executors. This interface methods are
 * used internally by application components to schedule and submit task to
 * executors. This interface consists of:<br>
 * - operation to change thread pool parameters<br>
 * - operation to monitor ConcurrentService operations.<br>
 * 
 */
public interface ConcurrentExecutionController {

    /**
     * Gets diagnostics provider of ConcurrentExecutionFramework
     * 
     * @return Diagnostics provider to obtain diagnostic info of service.
     * @throws DiagnosticsNotSupportedException if diagnostics is not supported
     */
    ConcurrentExecutionDiagnosticsProvider getDiagnosticsProvider() throws DiagnosticsNotSupportedException;

    /**
     * Gets maximum number of threads ConcurrentExecutionFramework can provision.
     * 
     * @return maximum number of threads ConcurrentExecutionFramework can provision.
     */
    int getTotalThreadCountProvision();

    /**
     * Sets the maximum number of threads ConcurrentExecutionFramework can provision.
     * 
     * @param totalThreadCountProvision - the maximum number of threads.
     */
    void setTotalThreadCountProvision(int totalThreadCountProvision);

    /**
     * Schedules the element for execution in Executor queue
     * 
     * This method is same as {@link ConcurrentExecutionController#schedule(String, Runnable, ClassOfService)}
     * except that it does not enforce the user to pass a mandatory name. The framework
     * generates a name based on the provided object.
     * 
     * @param runnable to be scheduled
     */
    void schedule(Runnable runnable);
    
    /**
     * Schedules the runnable for execution in Executor queue.
     * 
     * This method is same as {@link ConcurrentExecutionController#schedule(String, Runnable, ClassOfService)}
     * except that it does not enforce the user to pass a mandatory name. The framework
     * generates a name based on the provided object.
     * 
     * @param runnable to be scheduled
     * @param priority for execution
     */
    void schedule(Runnable runnable, int priority);
    
    /**
     * Schedules Runnable task with priority for execution in executor queue
     * 
     * The element that is scheduled on this method needs an identifier so as to identify
     * the corresponding Runnable in the queue for removal or drop
     * 
     * @param name of the element to be scheduled
     * @param runnable acting on an element to be scheduled
     * @param priority of element to be scheduled
     * @param obj object for which the Runnable is scheduled
     */
    void schedule(String name, Runnable runnable, int priority, Object... obj);
    
    /**
     * Schedules Runnable task with Class of Service for execution in executor queue.
     * No need for an identifier since no removal or dropping of queue elements is required.
     * 
     * @param runnable acting on an element to be scheduled
     * @param classOfService of element to be scheduled
     */
    void schedule(Runnable runnable, ClassOfService classOfService);
    
    /**
     * Schedules the element for execution in Executor queue with Class Of Service
     * 
     * The element that is scheduled on this method needs an identifier so as to identify
     * the corresponding Runnable in the queue for removal or drop
     * 
     * @param name of the element to be scheduled
     * @param runnable acting on an element to be scheduled
     * @param classOfService for element to be scheduled (oldest or newest)
     */
    void schedule(String name, Runnable runnable, ClassOfService classOfService);
   
    /**
     * Schedules Runnable list for execution in executor queue with Class of Service
     * 
     * The element that is scheduled on this method needs an identifier so as to identify
     * the corresponding Runnable in the queue for removal or drop
     * 
     * @param name of the list elements
     * @param runnableList list of runnable that needs to be scheduled
     * @param classOfService for scheduling
     */
    void schedule(String name, List<Runnable> runnableList, ClassOfService classOfService);
    
    
    /**
     * Schedules a list of Runnables in a bulk to the queue, each with its own priority, based on the name of the first Runnable
     * 
     * @param name name of the bulk (can be any string describing the bulk as a whole)
     * @param runnablePriorityMap map of Runnable tasks with priorities (Runnable is key and its priority is value)
     */
    void scheduleBulk(String name, Map<Runnable, Integer> runnablePriorityMap);

    /**
     * Schedules a list of Runnables in a bulk to the queue, each with its own priority, based on the name of the first Runnable
     * The name of the bulk will be the name of the first Runnable
     * 
     * @param runnablePriorityMap map of Runnable tasks with priorities (Runnable is key and its priority is value)
     */
    void scheduleBulk(Map<Runnable, Integer> runnablePriorityMap);

    /**
     * Schedules a list of Runnables in a bulk to the queue, each with the lowest priority, based on the name of the first Runnable
     * 
     * @param runnables list of Runnables
     */
    void scheduleBulk(Collection<Runnable> runnables);

    
    /**
     * Submits a value-returning task for execution<br> and returns a Future representing the pending results of the task.
     * The Future's <tt>get</tt> method will return the task's result upon successful completion.
     * 
     * @param name of the element that is scheduled on this method
     * @param callable - task that has result to be retrieved
     * @return Future<T> of callable task
     */
    <T> Future<T> submit(String name, Callable<T> callable);
    
    /**
     * Submits a value-returning task for execution<br> and returns a Future representing the pending results of the task.
     * The Future's <tt>get</tt> method will return the task's result upon successful completion.
     * 
     * @param name of the element that is scheduled on this method
     * @param callable - task that has result to be retrieved
     * @param classOfService of callable task
     * @return Future<T> of callable task
     */
    <T> Future<T> submit(String name, Callable<T> callable, ClassOfService classOfService);
    /**
     * Executes the given tasks, returning a list of Futures holding their
     * status and results when all complete.
     * {@link Future#isDone} is <tt>true</tt> for each
     * element of the returned list.
     * Note that a <em>completed</em> task could have
     * terminated either normally or by throwing an exception.
     * The results of this method are undefined if the given
     * collection is modified while this operation is in progress.
     *
     * @param name of the element that is scheduled on this method
     * @param tasks the collection of tasks
     * @return A list of Futures representing the tasks, in the same
     *         sequential order as produced by the iterator for the
     *         given task list, each of which has completed.
     * @throws InterruptedException if interrupted while waiting, in
     *         which case unfinished tasks are cancelled.
     * @throws NullPointerException if tasks or any of its elements are {@code null}
     * @throws RejectedExecutionException if any task cannot be
     *         scheduled for execution
     */
    <T> List<Future<T>> invokeAll(String name, Collection<? extends Callable<T>> tasks) throws InterruptedException;
    
    /**
     * Executes the given tasks, returning a list of Futures holding their
     * status and results when all complete or the timeout expires, whichever happens first.
     * {@link Future#isDone} is <tt>true</tt> for each
     * element of the returned list.
     * Upon return, tasks that have not completed are cancelled.
     * Note that a <em>completed</em> task could have
     * terminated either normally or by throwing an exception.
     * The results of this method are undefined if the given
     * collection is modified while this operation is in progress.
     *
     * @param name        of the element scheduled
     * @param tasks       the collection of tasks
     * @param timeout     the maximum time to wait
     * @param unit        the time unit of the timeout argument
     * @return a list of Futures representing the tasks, in the same
     *         sequential order as produced by the iterator for the
     *         given task list. If the operation did not time out,
     *         each task will have completed. If it did time out, some
     *         of these tasks will not have completed.
     * @throws InterruptedException if interrupted while waiting, in
     *         which case unfinished tasks are cancelled
     * @throws NullPointerException if tasks, any of its elements, or
     *         unit are {@code null}
     * @throws RejectedExecutionException if any task cannot be scheduled
     *         for execution
     */
    <T> List<Future<T>> invokeAll(String name, Collection<? extends Callable<T>> tasks,
            long timeout, TimeUnit unit) throws InterruptedException;
    
    /**
     * Executes the given tasks, returning a list of Futures holding their
     * status and results when all complete.
     * {@link Future#isDone} is <tt>true</tt> for each
     * element of the returned list.
     * Note that a <em>completed</em> task could have
     * terminated either normally or by throwing an exception.
     * The results of this method are undefined if the given
     * collection is modified while this operation is in progress.
     *
     * @param name of the element scheduled
     * @param tasks the collection of tasks
     * @param classOfService related to task
     * @return A list of Futures representing the tasks, in the same
     *         sequential order as produced by the iterator for the
     *         given task list, each of which has completed.
     * @throws InterruptedException if interrupted while waiting, in
     *         which case unfinished tasks are cancelled.
     * @throws NullPointerException if tasks or any of its elements are {@code null}
     * @throws RejectedExecutionException if any task cannot be
     *         scheduled for execution
     */
    <T> List<Future<T>> invokeAll(String name, Collection<? extends Callable<T>> tasks, ClassOfService classOfService) throws InterruptedException;
    
    /**
     * Executes the given tasks, returning a list of Futures holding their
     * status and results when all complete or the timeout expires, whichever happens first.
     * {@link Future#isDone} is <tt>true</tt> for each
     * element of the returned list.
     * Upon return, tasks that have not completed are cancelled.
     * Note that a <em>completed</em> task could have
     * terminated either normally or by throwing an exception.
     * The results of this method are undefined if the given
     * collection is modified while this operation is in progress.
     *
     * @param name of the element scheduled
     * @param tasks       the collection of tasks
     * @param timeout     the maximum time to wait
     * @param unit        the time unit of the timeout argument
     * @param classOfService related to task
     * @return a list of Futures representing the tasks, in the same
     *         sequential order as produced by the iterator for the
     *         given task list. If the operation did not time out,
     *         each task will have completed. If it did time out, some
     *         of these tasks will not have completed.
     * @throws InterruptedException if interrupted while waiting, in
     *         which case unfinished tasks are cancelled
     * @throws NullPointerException if tasks, any of its elements, or
     *         unit are {@code null}
     * @throws RejectedExecutionException if any task cannot be scheduled
     *         for execution
     */
    <T> List<Future<T>> invokeAll(String name, Collection<? extends Callable<T>> tasks,
            ClassOfService classOfService, long timeout, TimeUnit unit) throws InterruptedException;
    
    /**
     * Sets the core number of threads.
     * If the new value is smaller than the current value,
     * excess existing threads will be terminated when they next become idle.
     * If larger, new threads will, if needed, be started to execute any queued
     * tasks.
     *
     * @param name of executor for which the pool size has to be updated
     * @param corePoolSize the new core size
     * @throws InvalidPoolSizeException if the pool size is invalid
     */
    void setCorePoolSize(String name, int corePoolSize) throws InvalidPoolSizeException;

    /**
     * Sets the maximum allowed number of threads.
     * If the new value is smaller than the current
     * value, excess existing threads will be terminated when they next
     * become idle.
     *
     * @param name of executor for which the pool size has to be updated
     * @param maxPoolSize the new maximum
     * @throws InvalidPoolSizeException if the pool size is invalid
     * @throws ThreadCountProvisionExceededException if maxPoolSize exceeds threads allocated to Framework.
     */
    void setMaxPoolSize(String name, int maxPoolSize) throws InvalidPoolSizeException, ThreadCountProvisionExceededException;
    
    /**
     * Sets the thread keep-alive time, which is the amount of time
     * that threads in excess of the core pool size may remain
     * idle before being terminated.
     * If the pool currently has more than corePoolSize threads,
     * excess threads will be terminated if they have been idle for more
     * than the keepAliveTime.
     * 
     * @param itemName of the element for which the keep alive has been set
     * @param duration the time to wait.  A time value of zero will cause
     *        excess threads to terminate immediately after executing tasks.
     */
    void setKeepAliveTime(String itemName, long duration);
    
    /**
     * Sets the target queue size to the specified size <br>
     * This method can be used to lower the total queue size, where the queue contents may exceed the new set size.<br>
     * The overall queue size will be at the new size after all the elements of the queue are consumed.<br>
     *
     * @param itemName of the element for which the queue size has to be updated
     * @param size the new maximum
     * @throws FailedToAlterQueueSizeException If any error occurred while altering queue size.
     */
    void setQueueSize(String itemName, int size) throws FailedToAlterQueueSizeException;
    
    /**
     * Returns  metrics of ConcurrentService instance.
     *
     * @return thread pool metric
     */
    ConcurrencyServiceMetrics getMetrics();

    /**
     * Returns  metrics of ConcurrentExecutor instance.
     *
     * @param itemName of executor
     * @return executor metric
     */
    ConcurrentExecutorMetrics getMetrics(String itemName);
}
