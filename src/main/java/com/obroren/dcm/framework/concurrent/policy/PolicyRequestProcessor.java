/*
 * Queues at most one pending overflow request per executor on the pool named policyThreadPool,
 * found through the global execution controller. ScheduleInOverflowPolicyRequest compares equal by
 * executor pool name, so a second request for the same executor is skipped while one is still
 * queued. Failures are logged and swallowed, so BasicPolicyExecutor's check never fails because of
 * this step.
 */
package com.obroren.dcm.framework.concurrent.policy;

import com.obroren.dcm.framework.concurrent.common.AbstractConcurrentExecutionController;
import com.obroren.dcm.framework.concurrent.common.ConcurrentExecutor;
import com.obroren.dcm.framework.concurrent.contract.ConcurrentExecutionContext;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

public class PolicyRequestProcessor {
    private static final String POLICY_THREAD_POOL = "policyThreadPool";
    private static final Logger LOG = LoggerFactory.getLogger(PolicyRequestProcessor.class);

    public static void scheduleInOverflowExecutor(ConcurrentExecutor executor) {
        String executorName = executor.getConfigParam().getThreadPoolName();
        try {
            ScheduleInOverflowPolicyRequest request = new ScheduleInOverflowPolicyRequest(executor);
            AbstractConcurrentExecutionController controller =
                    (AbstractConcurrentExecutionController)ConcurrentExecutionContext.getConcurrentExecutionController();
            ConcurrentExecutor policyExecutor = controller.getExecutor(POLICY_THREAD_POOL);
            // contains relies on ScheduleInOverflowPolicyRequest.equals, so this new request
            // matches any queued request for the same pool name.
            if(!policyExecutor.getQueue().contains(request)) {
                policyExecutor.schedule(request, 5);
            } else {
                LOG.debug("Overflow request for {0} already present", executorName);
            }
        } catch(Exception e) {
            LOG.error("Couldn't schedule the overflow policy request for executor {0}: {1}",
                    executorName, e.getMessage());
            LOG.debug("Error in scheduling overflow policy request", e);
        }

    }

}
