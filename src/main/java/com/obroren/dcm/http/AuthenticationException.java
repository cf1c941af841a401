package com.obroren.dcm.http;

/**
 * A AuthenticationException is thrown when an error occurs during 
 * an authentication handshake.
 */
public class AuthenticationException extends HttpConnectorException {

    /**
     * Default serial numeric version id for objects of this class type.
     */
    private static final long serialVersionUID = 3733760799467008093L;
    
    /**
     * Instantiates a new Authentication exception with the specified 
     * message.
     * 
     * @param message message 
     */
    public AuthenticationException(String message) {
        super(message);
        // Constructors that take no error code fall back to 1000 through initErrorCode, which runs
        // after super so it overrides whatever the parent set.
        initErrorCode();
    }
    
    /**
     * Instantiates a new Authentication exception with a specified message
     * and error code.
     * 
     * @param message message
     * @param errorCode errorCode
     */
    public AuthenticationException(String message, int errorCode) {
        // No initErrorCode call here, so the caller's errorCode is kept instead of being
        // overwritten with 1000.
        super(message, errorCode);
    }
    
    /**
     * Instantiates a new Authentication exception with the specified message
     * and cause.
     * 
     * @param message message
     * @param cause cause
     */
    public AuthenticationException(String message, Throwable cause) {
        super(message, cause);
        initErrorCode();
    }
    
    /**
     * Instantiates a new Authentication exception with the specified message,
     * cause, and error code.
     * 
     * @param message message
     * @param errorCode errorCode
     * @param cause cause
     */
    public AuthenticationException(String message, int errorCode, Throwable cause) {
        // Same rule as the two-argument form: the explicit errorCode wins.
        super(message, errorCode, cause);
    }
    
    /**
     * Instantiates a new Authentication exception with the 
     * specified cause.
     * 
     * @param cause cause
     */
    public AuthenticationException(Throwable cause) {
        super(cause);
        initErrorCode();
    }
    
    /**
     * Initializes the error code for AuthenticationException.
     */
    private void initErrorCode() {
        setErrorCode(HttpConstants.GENERAL_AUTH_FAILURE);
    }
}
