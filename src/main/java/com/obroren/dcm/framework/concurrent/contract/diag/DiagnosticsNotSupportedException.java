package com.obroren.dcm.framework.concurrent.contract.diag;

/**
 * To be used if diagnostics provider is unable to support a particular type diagnostics
 *
 */
public class DiagnosticsNotSupportedException extends Exception {
    private static final long serialVersionUID = -50252754662492813L;
    
    /**
     * The default message describes the whole controller's diagnostics as unsupported.
     */
    public DiagnosticsNotSupportedException() {
        super("Concurrent Execution Controller Diagnostics is not supported");
    }
    
    /**
     * Use this constructor when only one kind of diagnostics is unavailable.
     */
    public DiagnosticsNotSupportedException(String msg) {
        super(msg);
    }
    
}
