/*
 * Checked exception for a failed queue size change; it only accepts a caller-supplied message.
 */
package com.obroren.dcm.framework.concurrent.contract.exception;

public class FailedToAlterQueueSizeException extends ConcurrentExecutionException {
    
    private static final long serialVersionUID = -1165356938447441718L;

    public FailedToAlterQueueSizeException(String message) {
        super(message);
    }     
}
