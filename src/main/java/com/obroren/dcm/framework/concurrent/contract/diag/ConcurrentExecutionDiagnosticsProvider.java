/*
 * Declares one diagnostics operation, which takes no arguments and returns nothing.
 */
package com.obroren.dcm.framework.concurrent.contract.diag;

public interface ConcurrentExecutionDiagnosticsProvider {
    
    /**
     * Gets diagnostics of ConcurrentExecutionFramework
     */
    void getDiagnostics();
}
