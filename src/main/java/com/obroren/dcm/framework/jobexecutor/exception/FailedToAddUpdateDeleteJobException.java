package com.obroren.dcm.framework.jobexecutor.exception;

/**
 * The Class {@link FailedToAddUpdateDeleteJobException}.
 */
public class FailedToAddUpdateDeleteJobException extends Exception {

    /**
     * Instantiates a new exception.
     */
    public FailedToAddUpdateDeleteJobException() {
        // All constructors only delegate to Exception; the class is checked, so callers of the
        // add, update and delete service methods must catch or declare it.
        super();
    }

    /**
     * Instantiates a new exception.
     *
     * @param message the message
     */
    public FailedToAddUpdateDeleteJobException(String message) {
        super(message);
    }

    /**
     * Instantiates a new exception.
     *
     * @param cause the cause
     */
    public FailedToAddUpdateDeleteJobException(Throwable cause) {
        super(cause);
    }

    /**
     * Instantiates a new exception.
     *
     * @param message the message
     * @param cause the cause
     */
    public FailedToAddUpdateDeleteJobException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Instantiates a new exception.
     *
     * @param message the message
     * @param cause the cause
     * @param enableSuppression the enable suppression
     * @param writableStackTrace the writable stack trace
     */
    public FailedToAddUpdateDeleteJobException(String message, Throwable cause,
                                               boolean enableSuppression, boolean writableStackTrace) {
        // With enableSuppression false, addSuppressed has no effect; with writableStackTrace
        // false, no stack trace is filled in.
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
