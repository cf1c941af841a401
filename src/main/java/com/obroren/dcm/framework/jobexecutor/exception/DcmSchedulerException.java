/*
 * Checked exception holding an integer error code and a root-cause text in its own field, apart
 * from the Throwable message.
 */
package com.obroren.dcm.framework.jobexecutor.exception;

public class DcmSchedulerException extends Exception {

    int errorCode;
    String errorMessage;

    /**
     * The root-cause text is not passed to super, so getMessage() returns null; read it through
     * getRootCause().
     */
    public DcmSchedulerException(String rootCause, int errorCode) {
        setRootCause(rootCause);
        setErrorCode(errorCode);
    }

    public DcmSchedulerException(String rootCause, Exception e, int erc) {
        // super(e) records e as the cause and uses e.toString() as the message, or null when e is
        // null.
        super(e);
        setRootCause(rootCause);
        setErrorCode(erc);
    }

    public String getRootCause() {
        return errorMessage;
    }

    public void setRootCause(String rootCause) {
        this.errorMessage = rootCause;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
