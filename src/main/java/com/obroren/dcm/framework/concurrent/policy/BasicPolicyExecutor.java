/*
 * Checks one executor's waiting queue against its overflow policy, and hands the executor to
 * PolicyRequestProcessor once the watermark is reached. PolicyRequestProcessor then queues a
 * ScheduleInOverflowPolicyRequest, which moves tasks elsewhere. Nothing happens when the policy
 * disallows overflow.
 */
package com.obroren.dcm.framework.concurrent.policy;

import com.obroren.dcm.framework.concurrent.common.ConcurrentExecutor;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

/**
 *
 * Used to apply overflow policy check applied before executing an associated class of service
 */
public class BasicPolicyExecutor {
    private static final Logger LOG = LoggerFactory.getLogger(BasicPolicyExecutor.class);

    private ConcurrentExecutor executor;

    public BasicPolicyExecutor(ConcurrentExecutor executor) {
        this.executor = executor;
    }

    public void applyPolicy() {
        ConcurrentExecutorPolicy policy = executor.getPolicy();
        if(policy.canOverflow()) {
            int overflowWaterMark = policy.overflowWaitingTaskCount();
            int waitingTasks = executor.getWaitingCount();
            // The waitingTasks > 0 guard stops a watermark of zero or less from firing on an empty
            // queue. With a watermark of 10, the check fires at 10 waiting tasks but not at 9.
            if(waitingTasks > 0 && waitingTasks >= overflowWaterMark) {
                PolicyRequestProcessor.scheduleInOverflowExecutor(executor);
                LOG.debug("Number of waiting tasks {0} in executor {1} is more than {2}, hence scheduling overflow request",
                        waitingTasks, executor.getConfigParam().getThreadPoolName(), overflowWaterMark);
            }
        }

    }


}
