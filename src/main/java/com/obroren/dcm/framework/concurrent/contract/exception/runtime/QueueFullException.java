package com.obroren.dcm.framework.concurrent.contract.exception.runtime;

/**
 * Unchecked exception for a task offered to a bounded queue that already holds its maximum number
 * of waiting tasks.
 */
public class QueueFullException extends ConcurrentExecutionRuntimeException {

    /**
     * A fixed UID keeps serialized instances readable across rebuilds of this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Leaves message and cause unset.
     */
    public QueueFullException() {
    }

    /**
     * @param message Exception message
     */
    public QueueFullException(String message) {
        super(message);
    }

    /**
     * @param cause a throwable
     */
    public QueueFullException(Throwable cause) {
        super(cause);
    }

    /**
     * @param message the detail message
     * @param cause the cause
     */
    public QueueFullException(String message, Throwable cause) {
        super(message, cause);
    }
}
