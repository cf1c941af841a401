/*
 * Unchecked exception that carries an ErrorCode with its message. The code is passed in
 * explicitly, or defaults to FAILED_TO_START_SERVICE when another exception is wrapped; the
 * no-argument constructor leaves it null until setErrorCode is called.
 */
package com.obroren.dcm.util.exception;

public class DCMRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public enum ErrorCode {
        FAILED_TO_START_SERVICE
    };
    private ErrorCode errorCode;

    public DCMRuntimeException() {
        super();
    }

    public DCMRuntimeException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public DCMRuntimeException(Exception e) {
        // Only the wrapped exception's toString becomes the message; it is not attached as the
        // cause, so getCause returns null.
        super(e.toString());
        this.errorCode = ErrorCode.FAILED_TO_START_SERVICE;
    }
    
    public DCMRuntimeException(ErrorCode errorCode, String message, Exception originalException) {
        super(message, originalException);
        this.errorCode = errorCode;
    }

    /**
     * @return the errorCode
     */
    public ErrorCode getErrorCode() {
        return errorCode;
    }

    /**
     * @param errorCode the errorCode to set
     */
    public void setErrorCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }
}
