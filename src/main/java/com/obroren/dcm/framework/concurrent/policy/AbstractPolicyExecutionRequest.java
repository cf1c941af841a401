/*
 * Adapts a policy request to Runnable so that an executor can run its execute step.
 */
package com.obroren.dcm.framework.concurrent.policy;

public abstract class AbstractPolicyExecutionRequest implements PolicyExecutionRequest, Runnable {

    @Override
    public void run() {
        execute();
    }

}
