/*
 * Answers each overflow policy question by reading the matching getter of one
 * ConcurrentExecutorParam. Changes made to that param object therefore show up on the next call.
 */
package com.obroren.dcm.framework.concurrent.policy;

import com.obroren.dcm.framework.concurrent.contract.ClassOfService;
import com.obroren.dcm.framework.concurrent.contract.param.ConcurrentExecutorParam;

public class DefaultConcurrentExecutorPolicy implements ConcurrentExecutorPolicy {

    /**
     * The reference is stored as given; no policy value is cached in this class.
     */
    private ConcurrentExecutorParam executorParam;

    public DefaultConcurrentExecutorPolicy(ConcurrentExecutorParam param) {
        this.executorParam = param;
    }

    @Override
    public boolean canOverflow() {
        return executorParam.isOverflow();
    }

    @Override
    public int overflowWaitingTaskCount() {
        return executorParam.getOverflowWatermark();
    }

    @Override
    public int overflowBatchSize() {
        return executorParam.getOverflowBatchSize();
    }

    @Override
    public ClassOfService defaultClassOfService() {
        return executorParam.getClassOfService();
    }

}
