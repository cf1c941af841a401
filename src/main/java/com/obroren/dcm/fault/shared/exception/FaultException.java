/*
 * Checked exception for fault code that carries, besides its message, an optional wrapped
 * exception, an integer error code, a custom flag and an HTTP status. Every constructor passes
 * through the (message, exception) form and sets the code, status or flag afterwards, so anything
 * left unset keeps its default of 0, false or INTERNAL_SERVER_ERROR. The wrapped exception is
 * stored in its own field and not passed to super as the cause, so getCause returns null and
 * toString reports the wrapped exception instead.
 */
package com.obroren.dcm.fault.shared.exception;

import org.springframework.http.HttpStatus;

/**
 * FaultExeption is custom exception class for Fault software
 */
public class FaultException extends Exception{

    /**
     * Unique identifier used to serialize to byte stream
     */
    private static final long serialVersionUID = 3776689775587594458L;

    /**
     * Object of generic Exception
     */
    private Exception exception;

    /**
     * Contains errocode which will be sent to outside scope.
     */
    private int errorCode;
    
    /**
     * true implies it is custom exception
     */
    private boolean isCustom;

    /**
     * Stays 500 unless a constructor or setHttpStatus changes it; passing null to either replaces
     * it with null.
     */
    private HttpStatus httpStatus = HttpStatus.INTERNAL_SERVER_ERROR;

    public FaultException(){
        this(null, null);
    }
    
    public FaultException(String message){
        this(message, null);
    }
    
    /**
     * Only the message goes to super; the wrapped exception is reachable through getException
     * alone.
     */
    public FaultException(String message, Exception exception){
        super(message);
        this.exception = exception;
    }
    
    /**
     * The error code is assigned after delegation because the delegated constructor leaves it at
     * 0.
     */
    public FaultException(String errMsg, int code){
        this(errMsg, null);        
        this.errorCode = code;
    }

    public FaultException(String errMsg, int code, HttpStatus httpStatus){
        this(errMsg, null);
        this.errorCode = code;
        setHttpStatus(httpStatus);
    }
    
    public FaultException(String errMsg, int code, Exception cause,
            HttpStatus httpStatus) {
        this(errMsg, cause);
        this.errorCode = code;
        setHttpStatus(httpStatus);
    }

    public FaultException(String errMsg, int code, Exception cause, boolean isCustom){
        this(errMsg, cause);
        this.errorCode = code;
        setCustom(isCustom);
    }

    public FaultException(String errMsg, int code, boolean isCustom){
        this(errMsg, null);
        this.errorCode = code;
        setCustom(isCustom);
    }

    /**
     * @return the exception
     */
    public Exception getException() {
        return exception;
    }
    
    public int getErrorCode(){
        return errorCode;
    }
    
    public void setErrorCode(int value){
        errorCode = value;
    }
    
    @Override
    public String toString(){
        // When an exception is wrapped, its text replaces this one's, so the message given here is
        // not shown; wrapping an IOException, for example, prints that IOException's class and
        // message.
        return exception == null ? super.toString() : exception.toString();
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean isCustom) {
        this.isCustom = isCustom;
    }

    public HttpStatus getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(HttpStatus httpStatus) {
        this.httpStatus = httpStatus;
    }
    
}
