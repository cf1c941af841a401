package com.obroren.dcm.framework.concurrent.impl.basic;

import com.obroren.dcm.framework.concurrent.common.queue.CosRoundRobinQueue;
import com.obroren.dcm.framework.concurrent.common.queue.QueueFactory;
import com.obroren.dcm.framework.concurrent.contract.ConcurrentExecutionContext;
import com.obroren.dcm.framework.concurrent.contract.exception.FailedToAlterQueueSizeException;
import com.obroren.dcm.framework.concurrent.contract.param.ConcurrentExecutorParam;
import com.obroren.dcm.framework.concurrent.contract.runnable.RunnableWithPriority;
import com.obroren.dcm.framework.concurrent.policy.DefaultConcurrentExecutorPolicy;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

/** 
 * A simple and basic implementation of a <code>ConcurrentExecutor</code>.</br>
 * <p>The basic implementation leverages standard functionality available in 
 * the standard <code>ThreadPoolExecutor</code>. Applications should not use this 
 * class directly. Instead use instances of this class via the 
 * <code>ConcurrentExecutionService</code>.
 * 
 */
public class OverflowConcurrentExecutor extends BasicConcurrentExecutor{
	private static final Logger LOG = LoggerFactory.getLogger(OverflowConcurrentExecutor.class);
	
	private CosRoundRobinQueue roundRobinQueue = null;
	 
	/** Custom constructor.
	 * 
	 * @param  conExecParams The initialization parameters for this ConcurrentExecutor.
	 * 
	 */
	public OverflowConcurrentExecutor(ConcurrentExecutorParam conExecParams) {
		
		// Overflow executors use a round-robin queue whose total credits start at the core pool
		// size, which is why setCorePoolSize below re-syncs the credits.
		super(conExecParams.getCorePoolSize(), 
				conExecParams.getMaximumPoolSize(), 
				conExecParams.getKeepAliveTime(),
				ConcurrentExecutionContext.getConfiguration().getTimeUnit(), 
				QueueFactory.createRoundRobinQueue(conExecParams.getCorePoolSize()),
				ConcurrentExecutionContext.getThreadFactory(conExecParams.getThreadPoolName()));
		this.executorParams = conExecParams;
		// The cast holds because the queue passed to super was created by createRoundRobinQueue.
		roundRobinQueue = (CosRoundRobinQueue)this.getQueue();
		super.allowCoreThreadTimeOut(conExecParams.isAllowCoreThreadTimeout());
		this.executorPolicy = new DefaultConcurrentExecutorPolicy(executorParams);
	}
	

	/** 
	 * Adjusts the queue size.
	 * This API is not supported for <code>OverflowConcurrentExecutor</code>s.
	 * Overflow executors use unbounded queues which cannot be adjusted. Therefore, 
	 * doing so will cause a {FailedToAlterQueueSizeException}.
	 * 
	 * @param  queueSize The new queue size to use.
	 * 
	 */
	@Override
	public void setQueueSize(int queueSize) throws FailedToAlterQueueSizeException {
		throw new FailedToAlterQueueSizeException("Queue used is unbounded");
	}

	@Override
	public void setCorePoolSize(int newCorePoolSize) {
		super.setCorePoolSize(newCorePoolSize);
		// Credits follow the core size so that the number of queued tasks in flight matches the
		// threads that are expected to run.
		roundRobinQueue.setTotalCredits(newCorePoolSize);
	}
	
	/** 
	 * The <code>epilogue</code> routine invoked after a task has executed.
	 * <p>
	 * Returns the credit of a queued task's class of service to the 
	 * round-robin queue and records the thread's completion. 
	 * 
	 */
	@Override 
	protected final void afterExecute(Runnable r, Throwable t) {	
		// A credit is returned only for tasks that went through the queue. Tasks handed directly
		// to a thread never took one.
		if(r instanceof RunnableWithPriority) {
			RunnableWithPriority rp = (RunnableWithPriority)r;
			if(rp.queued()) {
				roundRobinQueue.returnCredit(rp.getClassOfService());
				LOG.debug("Returned credit for {0}", rp.getClassOfService());
			}
			
		}
		// The parent afterExecute is not called, so the policy executor never runs for overflow
		// executors.
		trackThreadCompletion(r, t);
	}
}
