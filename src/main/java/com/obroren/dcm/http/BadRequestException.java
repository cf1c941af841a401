package com.obroren.dcm.http;

/**
 * A BadRequestException is thrown when a 400 bad request
 * error is returned by the server.
 *  
 */
public class BadRequestException extends HttpConnectorException {

    /**
     * Default serial numeric version id for objects of this class type.
     */
    private static final long serialVersionUID = 8913923440358748892L;

    /**
     * Instantiates a new bad request exception.
     */
    public BadRequestException() {
        super("Bad Request");
        // Constructors without an error code get 400 via initErrorCode, matching the HTTP status
        // this exception stands for.
        initErrorCode();
    }

    /**
     * Instantiates a new bad request exception with a custom message.
     * @param message a custom message
     */
    public BadRequestException(String message) {
        super(message);
        initErrorCode();
    }

    /**
     * Instantiates a new bad request exception with a custom message and
     * error code.
     * @param message a custom message
     * @param errorCode error code
     */
    public BadRequestException(String message, int errorCode) {
        // No initErrorCode call, so the caller's errorCode is kept rather than forced to 400.
        super(message, errorCode);
    }

    /**
     * Instantiates a new bad request exception with a custom message and
     * cause.
     * @param message a custom message
     * @param cause the cause
     */
    public BadRequestException(String message, Throwable cause) {
        super(message, cause);
        initErrorCode();
    }

    /**
     * Instantiates a new bad request exception with a custom message,
     * cause, and error code.
     * @param message a custom message
     * @param errorCode error code 
     * @param cause the cause
     */
    public BadRequestException(String message, int errorCode, Throwable cause) {
        // The explicit errorCode is kept here too; only constructors without one default to 400.
        super(message, errorCode, cause);
    }

    /**
     * Instantiates a new bad request exception with a cause.
     * @param cause the cause
     */
    public BadRequestException(Throwable cause) {
        super(cause);
        initErrorCode();
    }
    
    /**
     * Initializes the error code for BadRequestException.
     */
    private void initErrorCode() {
        setErrorCode(400);
    }
}
