/*
 * Checked exception signalling that a worker was started with invalid configuration; each
 * constructor passes its arguments straight to the matching Exception constructor.
 */
package com.obroren.dcm.asyncjobexecutor.execption;

/**
 * Thrown when the worker is launched with invalid configuration.
 */
public class InvalidWorkerConfigurationException extends Exception {
    /**
     * Message and cause both stay null.
     */
    public InvalidWorkerConfigurationException() {
    }

    public InvalidWorkerConfigurationException(String message) {
        super(message);
    }

    public InvalidWorkerConfigurationException(Throwable cause) {
        super(cause);
    }

    public InvalidWorkerConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * The flags choose whether suppressed exceptions are kept and whether a stack trace is filled
     * in.
     */
    public InvalidWorkerConfigurationException(String message, Throwable cause, boolean enableSuppression,
                                               boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
