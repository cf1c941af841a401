package com.obroren.dcm.framework.concurrent.policy;

/**
 * Represents request to execute some logical task based on some executor policy
 */
public interface PolicyExecutionRequest {

    /**
     * Execute the underlying logical request
     */
    public void execute();
}
