/*
 * Checked exception for a rejected pool size, declared by setCorePoolSize and setMaxPoolSize,
 * whose constructors forward message and cause to ConcurrentExecutionException.
 */
package com.obroren.dcm.framework.concurrent.contract.exception;

public class InvalidPoolSizeException extends ConcurrentExecutionException {

    private static final long serialVersionUID = 1L;

    public InvalidPoolSizeException() {
        super();
    }

    public InvalidPoolSizeException(String message) {
        super(message);
    }

    public InvalidPoolSizeException(Throwable cause) {
        super(cause);
    }

    public InvalidPoolSizeException(String message, Throwable cause) {
        super(message, cause);
    }
}
