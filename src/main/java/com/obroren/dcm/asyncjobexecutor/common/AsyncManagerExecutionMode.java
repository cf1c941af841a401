package com.obroren.dcm.asyncjobexecutor.common;

/**
 * Asynchronous Job Manager Execution mode.
 */
public enum AsyncManagerExecutionMode {
    /**
     * Execute job on ignite.
     */
    IGNITE,
    /**
     * Executes on local executor.
     */
    LOCAL;
}
