package com.obroren.dcm.framework.concurrent.contract.exception.runtime;

/**
 * Unchecked exception for failures while running work concurrently, so callers need not declare
 * it; the serial version is fixed at 1.
 */
public class ConcurrentExecutionRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ConcurrentExecutionRuntimeException() {
    }

    /**
     * @param message Exception message
     */
    public ConcurrentExecutionRuntimeException(String message) {
        super(message);
    }

    /**
     * @param cause a throwable
     */
    public ConcurrentExecutionRuntimeException(Throwable cause) {
        super(cause);
    }

    /**
     * @param message the detail message
     * @param cause the cause
     */
    public ConcurrentExecutionRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
