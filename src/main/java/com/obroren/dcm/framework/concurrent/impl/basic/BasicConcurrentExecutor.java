package com.obroren.dcm.framework.concurrent.impl.basic;

import com.obroren.dcm.framework.concurrent.common.ConcurrentExecutor;
import com.obroren.dcm.framework.concurrent.common.queue.AdjustableQueue;
import com.obroren.dcm.framework.concurrent.common.queue.QueueFactory;
import com.obroren.dcm.framework.concurrent.contract.ClassOfService;
import com.obroren.dcm.framework.concurrent.contract.ConcurrentExecutionContext;
import com.obroren.dcm.framework.concurrent.contract.ConcurrentExecutorMetrics;
import com.obroren.dcm.framework.concurrent.contract.exception.FailedToAlterQueueSizeException;
import com.obroren.dcm.framework.concurrent.contract.param.ConcurrentExecutorParam;
import com.obroren.dcm.framework.concurrent.contract.runnable.CallableEnclosure;
import com.obroren.dcm.framework.concurrent.contract.runnable.RunnableEnclosure;
import com.obroren.dcm.framework.concurrent.contract.runnable.RunnableFutureWithPriority;
import com.obroren.dcm.framework.concurrent.policy.BasicPolicyExecutor;
import com.obroren.dcm.framework.concurrent.policy.ConcurrentExecutorPolicy;
import com.obroren.dcm.framework.concurrent.policy.DefaultConcurrentExecutorPolicy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** 
 * A simple and basic implementation of a <code>ConcurrentExecutor</code>.</br>
 * <p>The basic implementation leverages standard functionality available in 
 * the standard <code>ThreadPoolExecutor</code>. Applications should not use this 
 * class directly. Instead use instances of this class via the 
 * <code>ConcurrentExecutionService</code>.
 * 
 */
public class BasicConcurrentExecutor extends ThreadPoolExecutor implements ConcurrentExecutor{
	protected ConcurrentExecutorParam executorParams;
	protected ConcurrentExecutorPolicy executorPolicy;
	private BasicPolicyExecutor policyExecutor = new BasicPolicyExecutor(this);
	
	/**
	 * Updated by addToOverflowCount without synchronization, so concurrent callers can lose
	 * increments.
	 */
	private long overflowCount = 0L;
	
	/*
    * Map containing details of running threads
    * */
	private Map<Long, ThreadRuntimeDetails> threadDetails = new ConcurrentHashMap<Long, ThreadRuntimeDetails>();
	
	/**
	 * Ordered by ThreadComparator, so tasks with equal run times count as duplicates and only one
	 * is kept. Guarded by synchronized(this).
	 */
	private TreeSet<ThreadRuntimeDetails> longestRunningCompletedThreads = new TreeSet<ThreadRuntimeDetails>(new ThreadRuntimeDetails.ThreadComparator());
	
	/** Custom constructor.
	 * 
	 * @param  conExecParams The initialization parameters for this ConcurrentExecutor.
	 * 
	 */
	public BasicConcurrentExecutor(ConcurrentExecutorParam conExecParams) {
		// The queue is created with the configured initial capacity and the per-executor bound
		// from the params.
		this(
				conExecParams.getCorePoolSize(), 
				conExecParams.getMaximumPoolSize(), 
				conExecParams.getKeepAliveTime(),
				ConcurrentExecutionContext.getConfiguration().getTimeUnit(), 
				QueueFactory.createBlockingPriorityQueue(ConcurrentExecutionContext.getConfiguration().getInitialQueueCapacity(), conExecParams.getQueueSize()),
				ConcurrentExecutionContext.getThreadFactory(conExecParams.getThreadPoolName()));
		this.executorParams = conExecParams;
		// Core-thread timeout is applied after super() returns, because executorParams cannot be
		// read before the superclass constructor has finished.
		super.allowCoreThreadTimeOut(conExecParams.isAllowCoreThreadTimeout());
		this.executorPolicy = new DefaultConcurrentExecutorPolicy(executorParams);
	}
	
	
	/** ThreadPoolExecutor constructor.
	 * 
	 */
	public BasicConcurrentExecutor(int corePoolSize,
			int maximumPoolSize,
			long keepAliveTime,
			TimeUnit unit,
			BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
	}

	/** 
	 * Accepts work/tasks on this executor. The use of this API is 
	 * strongly discouraged in favor of the other specific APIs available to 
	 * the user.
	 * 
	 */
	@Override
	public void schedule(Runnable task, int priority, Object ... otherExecutionArguments) {
		// The given identifier is replaced by the pool name and the extra arguments are dropped.
		schedule(executorParams.getThreadPoolName(), task, priority, new Object[0]);		
	}

	/** 
	 * Accepts work on this executor.
	 * 
	 */
	@Override
	public void schedule(String identifier, Runnable task, int priority, Object ... otherExecutionArguments) {
		execute(RunnableEnclosure.enclose(task, priority, identifier));
	}
	
	/** 
	 * Accepts work on this executor.
	 * 
	 */
	@Override
	public void schedule(String identifier, Runnable task, ClassOfService cos) {
		execute(RunnableEnclosure.enclose(task, cos, identifier));
	}

	/** Accepts callable tasks to be executed. Implementors override this 
	 * 	method and enclose the user provided task. 
	 *  
	 */
	@Override
	public 
	<T> Future<T> submit(String identifier, Callable<T> task, ClassOfService cos) {
		// Wrapping in CallableEnclosure makes newTaskFor produce a RunnableFutureWithPriority,
		// which keeps the class of service for queue ordering.
		return submit(new CallableEnclosure<T>(task, cos, identifier));
	}
	

	/** Implementation of the <code>invokeAll</code> 
	 * 
	 */
	@Override
	public
	<T> List<Future<T>> invokeAll(
			String identifier, Collection<? extends Callable<T>> tasks, ClassOfService cos) throws InterruptedException {		
		return this.invokeAll(wrapCallables(tasks, cos, identifier));
	}


	/** Implementation of the <code>invokeAll</code> 
	 * 
	 */
	@Override
	public
	<T> List<Future<T>> invokeAll(
			String identifier, Collection<? extends Callable<T>> tasks, ClassOfService cos,
			long timeout, TimeUnit unit) throws InterruptedException {		
		return this.invokeAll(wrapCallables(tasks, cos, identifier), timeout, unit);
	}
	
	/**
	 * Wraps each callable with the same class of service and identifier, keeping iteration order.
	 * An empty input gives an empty list.
	 */
	private <T>
	Collection<CallableEnclosure<T>> wrapCallables(Collection<? extends Callable<T>> tasks, ClassOfService cos, String identifier) {
		Collection<CallableEnclosure<T>> wrappedTasks = new ArrayList<CallableEnclosure<T>>();
		for(Callable<T> callable : tasks) {
			CallableEnclosure<T> callableEnclosure = new CallableEnclosure<T>(callable, cos, identifier);
			wrappedTasks.add(callableEnclosure);
		}
		return wrappedTasks;
	}	
	
	/** 
	 * Adjusts the queue size.
	 * This API is only as effective as the implementation of {@link BlockingQueue}
	 * being used in this <code>ThreadPoolExecutor</code>. If the 
	 * <code>BlockingQueue</code> is of an adjustable-size type, this API will 
	 * effectively adjust the queue size on the fly.</br>
	 * 
	 * 
	 * @param  queueSize The new queue size to use.
	 * 
	 */
	@Override
	public void setQueueSize(int queueSize) throws FailedToAlterQueueSizeException {
		BlockingQueue<Runnable> queue = getQueue();
		// The size is recorded in the params only after the queue accepts it, so the params never
		// hold a size the queue rejected.
		if(queue instanceof AdjustableQueue) {
			((AdjustableQueue)queue).setQueueSize(queueSize);
			executorParams.setQueueSize(queueSize);
		}
		else {
			throw new FailedToAlterQueueSizeException("Queue used by the executor " + 
					this.getName() + " is not of size " + "adjustable type.");
		}
	}
   
	/*
    * (non-Javadoc)
    * @see com.obroren.dcm.framework.concurrent.common.ConcurrentExecutor#setKeepAliveTime(long)
    * Effective immediately
    * */
	@Override
	public void setKeepAliveTime(long newKeepAliveTime) {
		// The unit comes from the global configuration, so newKeepAliveTime must be given in that
		// unit.
		super.setKeepAliveTime(newKeepAliveTime, ConcurrentExecutionContext.getConfiguration().getTimeUnit());
		executorParams.setKeepAliveTime(newKeepAliveTime);
	}

	@Override
	public void setCorePoolSize(int newCorePoolSize) {
		// The pool is changed first, so if super throws IllegalArgumentException the params keep
		// the old value.
		super.setCorePoolSize(newCorePoolSize);
		executorParams.setCorePoolSize(newCorePoolSize);
	}

	@Override
	public void setMaximumPoolSize(int newMaxPoolSize) {
		super.setMaximumPoolSize(newMaxPoolSize);
		executorParams.setMaximumPoolSize(newMaxPoolSize);
	}

	@Override
	public boolean awaitTermination() throws InterruptedException {
		return super.awaitTermination(
				ConcurrentExecutionContext.getConfiguration().getTerminationAwaitTimeout(), 
				ConcurrentExecutionContext.getConfiguration().getTimeUnit());
	}
	

	/*
	 * (non-Javadoc)
	 * @see java.util.concurrent.ThreadPoolExecutor#beforeExecute(java.lang.Thread, java.lang.Runnable)
	 */
	@Override
	protected void beforeExecute(Thread t, Runnable r) {
		// Tracking only takes place when it is enabled. Entries are keyed by thread id, so each
		// worker holds at most one entry.
		if (this.executorParams.isTrackLongRunningThreads())
			threadDetails.put(t.getId(), new ThreadRuntimeDetails(t.getId(), t.getName(), System.currentTimeMillis(), r.toString()));
	}

	@Override
	protected void afterExecute(Runnable r, Throwable t) {		
		// The policy runs before completion tracking, and it runs on the worker thread that
		// executed the task.
		policyExecutor.applyPolicy();
		trackThreadCompletion(r, t);
	}
	
	protected void trackThreadCompletion(Runnable r, Throwable t) {
		
		Thread thread = Thread.currentThread();
		// The entry is removed even when tracking is off, so toggling tracking cannot leave stale
		// entries behind.
		ThreadRuntimeDetails details = threadDetails.remove(thread.getId());
		if(this.executorParams.isTrackLongRunningThreads())
		{	
			if(details != null) {
				details.recordEndTime();
				long totalRunTime = details.getTotalRunTime();
	
				// Only tasks that ran longer than the threshold are retained.
				if(totalRunTime > this.executorParams.getLongRunningThreadThreshold()) {					
					synchronized(this) {
						longestRunningCompletedThreads.add(details);
						// The set is capped at the maximum pool size. pollFirst drops the shortest
						// run, so the longest runs are kept.
						if(longestRunningCompletedThreads.size() > this.executorParams.getMaximumPoolSize()) {
							longestRunningCompletedThreads.pollFirst();
						}					
					}
				}
			}
		}
	}
	
	public String getName() {
		return this.executorParams.getThreadPoolName();
	}	
	
	
	/**
     * Modifies and returns the given task for execution.
     *
     * <p>This implementation converts all submitted tasks that are of type 
     * {@link CallableEnclosure} into a {@link RunnableFutureWithPriority}.
     * This implementation is done so that tasks can be queued in an ordered 
     * fashion.
     * 
     * @return a <code>RunnableFutureWithPriority</code> that will execute the given
     *         callable
     */
	@Override 
	protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
		// Only enclosed callables carry a class of service. Plain callables get an ordinary
		// FutureTask.
		if(callable instanceof CallableEnclosure) {
			CallableEnclosure<T> callableEnclosure = (CallableEnclosure<T>)callable;
			return new RunnableFutureWithPriority<T>(callableEnclosure);
		}
		
		return new FutureTask<T>(callable);
	}
	
	void getDiagnosticsDetails() {
		
		
	}

	@Override
	public ConcurrentExecutorParam getConfigParam() {
		return this.executorParams;
	}

	@Override
	public int getWaitingCount() {		
		return getQueue().size();
	}

	@Override
	public ConcurrentExecutorPolicy getPolicy() {
		return this.executorPolicy;
	}


	@Override
	public ConcurrentExecutorMetrics getMetrics() {
		ConcurrentExecutorMetrics metrics = new ConcurrentExecutorMetrics();
		metrics.setName(this.executorParams.getThreadPoolName());
		metrics.setCoreSize(this.getCorePoolSize());
		metrics.setMaxSize(this.getMaximumPoolSize());
		metrics.setKeepAliveTime(this.getKeepAliveTime(ConcurrentExecutionContext.getConfiguration().getTimeUnit()));
		metrics.setActiveTaskCount(this.getActiveCount());
		metrics.setWaitingTaskCount(this.getQueue().size());
		metrics.setScheduledTaskCount(this.getTaskCount());
		metrics.setCompletedTaskCount(this.getCompletedTaskCount());
		// Copied under the same lock used by trackThreadCompletion, because TreeSet is not
		// thread-safe.
		synchronized(this) {
			List<ThreadRuntimeDetails> treeSet = new ArrayList<ThreadRuntimeDetails>(longestRunningCompletedThreads);
			metrics.setLongRunningCompletedThreads(treeSet);
		}
		List<ThreadRuntimeDetails> longRunningInProgress = new ArrayList<ThreadRuntimeDetails>();
			// In-progress entries are compared against the current time, since they have no end
			// time yet.
			long now = System.currentTimeMillis();
			for (ThreadRuntimeDetails threadRuntimeDetails : this.threadDetails.values()) {
				long elapsedTime = now - threadRuntimeDetails.getStartTime(); 
			if(elapsedTime > this.executorParams.getLongRunningThreadThreshold())
				longRunningInProgress.add(threadRuntimeDetails);
			}
		metrics.setLongRunningThreads(longRunningInProgress);
		metrics.setOverflowCount(overflowCount);		
		return metrics;
	}


	@Override
	public void addToOverflowCount(int count) {
		overflowCount = overflowCount + count;
	}
}
