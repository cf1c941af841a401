package com.obroren.dcm.framework.concurrent.contract.exception.runtime;

/**
 * Unchecked exception for a lookup of a concurrent executor that does not exist, so callers need
 * not declare or catch it.
 */
public class NoSuchConcurrentExecutorException extends RuntimeException {

    private static final long serialVersionUID = -8491278676333834841L;

    public NoSuchConcurrentExecutorException() {
    }

    /**
     * @param message Exception message
     */
    public NoSuchConcurrentExecutorException(String message) {
        super(message);
    }

    /**
     * @param cause Throwable
     */
    public NoSuchConcurrentExecutorException(Throwable cause) {
        super(cause);
    }

    /**
     * @param message Exception Message
     * @param cause a throwable
     */
    public NoSuchConcurrentExecutorException(String message, Throwable cause) {
        super(message, cause);
    }
}
