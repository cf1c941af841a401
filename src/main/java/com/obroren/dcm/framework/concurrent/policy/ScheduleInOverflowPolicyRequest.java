/*
 * Runs on the policy pool and moves a batch of waiting tasks off one executor's queue to the
 * controller, targeting the policy's default class of service. The watermark is re-checked at run
 * time because the queue may have drained since scheduling. If the handoff throws, the removed
 * tasks are put back on the same executor. Equality and hashing use only the pool name, so
 * PolicyRequestProcessor can keep one pending request per executor.
 */
package com.obroren.dcm.framework.concurrent.policy;

import com.obroren.dcm.framework.concurrent.common.ConcurrentExecutor;
import com.obroren.dcm.framework.concurrent.contract.ConcurrentExecutionContext;
import com.obroren.dcm.framework.concurrent.contract.ConcurrentExecutionController;
import com.obroren.dcm.framework.concurrent.contract.exception.ConcurrentExecutionContextException;
import com.obroren.dcm.framework.concurrent.contract.runnable.RunnableWithPriority;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;

public class ScheduleInOverflowPolicyRequest extends AbstractPolicyExecutionRequest {

    private static final Logger LOG = LoggerFactory.getLogger(ScheduleInOverflowPolicyRequest.class);

    private ConcurrentExecutor executor;
    /**
     * This is looked up once in the constructor; the constructor declares
     * ConcurrentExecutionContextException.
     */
    private ConcurrentExecutionController controller;
    /**
     * Cached at construction; it drives equals, hashCode and the controller's schedule call.
     */
    private String executorName;

    public ScheduleInOverflowPolicyRequest(ConcurrentExecutor executor) throws ConcurrentExecutionContextException {
        this.executor = executor;
        this.executorName = executor.getConfigParam().getThreadPoolName();
        this.controller = ConcurrentExecutionContext.getConcurrentExecutionController();
    }

    @Override
    public void execute() {
        ConcurrentExecutorPolicy policy = executor.getPolicy();

        int overflowWaterMark = policy.overflowWaitingTaskCount();
        int waitingTasks = executor.getWaitingCount();
        // Unlike BasicPolicyExecutor there is no > 0 guard here, so with a watermark of 0 an empty
        // queue still enters and the loop collects nothing.
        if(waitingTasks >= overflowWaterMark) {//if it is still valid (since this policy request is on some other thread)
            int batchSize = policy.overflowBatchSize();
            BlockingQueue<Runnable> queue = executor.getQueue();
            Runnable r = null;
            List<Runnable> overflowTasks = new ArrayList<Runnable>();
            // poll does not block. For example, a batch size of 20 with 7 queued tasks takes 7 and
            // stops at the first null, and a batch size of 0 or less takes nothing.
            for(int i=0;i < batchSize; i++) {
                r = queue.poll();
                if(r == null) {
                    LOG.debug("Tasks in queue over before we could extract {0} tasks", batchSize);
                    break; //tasks got finished in queue before the batch was filled
                }
                overflowTasks.add(r);
            }

            // An empty batch skips both the handoff and the overflow count.
            if(!overflowTasks.isEmpty()) {
                try {
                    controller.schedule(executorName, overflowTasks, policy.defaultClassOfService());
                    LOG.info("Number of waiting tasks {0} in executor {1} is more or equal to {2}, hence scheduling {3} tasks to overflow/default executor",
                            waitingTasks, executorName, overflowWaterMark, overflowTasks.size());
                    // The overflow count grows only after the controller's schedule returns
                    // without throwing.
                    executor.addToOverflowCount(overflowTasks.size());
                } catch(Exception e) {
                    LOG.error("Couldn't schedule jobs in overflow executor", e);

                    LOG.info("Re-scheduling it back to original executor {0}" , executorName);
                    // Tasks go back in the order they were polled. Tasks that carry a priority
                    // keep it, and plain Runnables are rescheduled with 1.
                    for(Runnable runnable: overflowTasks) {
                        if(runnable instanceof RunnableWithPriority) {
                            RunnableWithPriority rp = (RunnableWithPriority)runnable;
                            executor.schedule(rp, rp.getPriority());
                        } else
                            executor.schedule(runnable, 1);
                    }
                }
            }

        } else {
            LOG.debug("Number of waiting tasks {0} in {1} are less than water mark {2}, hence no overflow required", waitingTasks,
                    executorName, overflowWaterMark);
        }

    }

    @Override
    public int hashCode() {
        // The hash uses executorName alone to match equals; a null name yields 31 * 1 + 0 = 31.
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((executorName == null) ? 0 : executorName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing with getClass means a subclass instance never equals this class, even with the
        // same pool name.
        if (getClass() != obj.getClass())
            return false;
        ScheduleInOverflowPolicyRequest other = (ScheduleInOverflowPolicyRequest) obj;
        if (executorName == null) {
            if (other.executorName != null)
                return false;
        } else if (!executorName.equals(other.executorName))
            return false;
        return true;
    }


}
