/*
 * Carries a MapsConstants.ErrorCode through two construction paths. The four-argument constructor
 * stores the code, an error id, a response message and an exception in its own fields, and passes
 * nothing to Exception, so getMessage and getCause stay null. The other constructors pass message
 * and cause to Exception and leave those three fields null.
 */
package com.obroren.dcm.maps.shared;

/**
 * Represents MAPS Exception.
 */
public class MapsException extends Exception {
    /**
     * Default
     */
    private static final long serialVersionUID = 1L;
    private final MapsConstants.ErrorCode errorCode;
    @SuppressWarnings("unused")
    private MapsConstants.ErrorCode errorId;
    @SuppressWarnings("unused")
    private Exception exception;
    @SuppressWarnings("unused")
    private String responseMessage;

    public MapsException(MapsConstants.ErrorCode errorCode, MapsConstants.ErrorCode errorId, String responseMessage,Exception exception) {
        this.errorCode = errorCode; 
        this.errorId = errorId;
        this.responseMessage = responseMessage;
        this.exception=exception;
    }

    public MapsException(MapsConstants.ErrorCode errorCode, String message) {
        // A null cause makes this the same as the three-argument form with no underlying
        // throwable.
        this(errorCode, message, null);
    }

    public MapsException(MapsConstants.ErrorCode errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public MapsConstants.ErrorCode getErrorCode() {
        return errorCode;
    }

    public MapsConstants.ErrorCode getErrorId() {
        return errorId;
    }
}
