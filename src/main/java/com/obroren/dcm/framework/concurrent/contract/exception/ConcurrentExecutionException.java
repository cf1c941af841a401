package com.obroren.dcm.framework.concurrent.contract.exception;

/**
 * Generic exception related to concurrent execution operations.
 * 
 * 
 */
public class ConcurrentExecutionException extends Exception {

    /**
     * Generated Serializable id
     */
    private static final long serialVersionUID = -2312432884845798623L;

    /**
     * Constructs a ConcurrentExecutionException with no additional
     * information.
     */
    public ConcurrentExecutionException() {
        // Root checked exception of this package. Every specific exception here extends it, so
        // callers can catch this one type to handle them all.
        super();
    }

    /**
     * Constructs a ConcurrentExecutionException with the specified
     * detail message.  A detail message is a String that describes
     * this particular exception.
     * 
     * @param message
     *            the String that contains a detailed
     *            message
     */
    public ConcurrentExecutionException(String message) {
        super(message);
    }

    /**
     * Constructs a ConcurrentExecutionException with the specified
     * cause
     * 
     * @param cause
     *            the Throwable that caused this exception
     */
    public ConcurrentExecutionException(Throwable cause) {
        // Under standard Throwable behavior, the message becomes the cause's toString when a cause
        // is given, or null if the cause is null.
        super(cause);
    }

    /**
     * Constructs a ConcurrentExecutionException with the specified
     * detail message and cause.
     * 
     * @param message
     *            the String that contains a detailed
     *            message
     * @param cause
     *            the Throwable that caused this exception
     */
    public ConcurrentExecutionException(String message, Throwable cause) {
        // Keeps the message and the cause separate, so the original stack trace is preserved under
        // a custom message.
        super(message, cause);
    }
    
}
