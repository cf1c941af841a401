package com.obroren.dcm.framework.jobexecutor.exception;

/**
 * The Class {@link JobNotFoundException}: the job named in an update or delete is not known.
 */
public class JobNotFoundException extends Exception {

    /**
     * Instantiates a new exception.
     */
    public JobNotFoundException() {
        // A checked exception, so every caller must catch or declare it.
        super();
    }

    /**
     * Instantiates a new exception.
     *
     * @param message the message
     */
    public JobNotFoundException(String message) {
        super(message);
    }

    /**
     * Instantiates a new exception.
     *
     * @param cause the cause
     */
    public JobNotFoundException(Throwable cause) {
        super(cause);
    }

    /**
     * Instantiates a new exception.
     *
     * @param message the message
     * @param cause the cause
     */
    public JobNotFoundException(String message, Throwable cause) {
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
    public JobNotFoundException(String message, Throwable cause,
                                boolean enableSuppression, boolean writableStackTrace) {
        // False for writableStackTrace skips capturing the stack trace, and false for
        // enableSuppression makes addSuppressed ignore later exceptions.
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
