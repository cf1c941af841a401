/*
 * Checked exception for a job add, update or delete that failed; each constructor forwards to the
 * matching Exception constructor.
 */
package com.obroren.dcm.framework.asyncjobscheduler.exception;

public class FailedToAddUpdateDeleteJobException extends Exception {

    public FailedToAddUpdateDeleteJobException() {

    }

    public FailedToAddUpdateDeleteJobException(String message) {
        super(message);
    }

    public FailedToAddUpdateDeleteJobException(Throwable cause) {
        super(cause);
    }

    public FailedToAddUpdateDeleteJobException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Lets callers turn off recording of suppressed exceptions or stack-trace capture.
     */
    public FailedToAddUpdateDeleteJobException(String message, Throwable cause, boolean enableSuppression,
            boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

}
