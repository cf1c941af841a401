package com.obroren.dcm.framework.concurrent.contract.exception;

/**
 * Exception relating to invalid concurrent executor parameters.
 * 
 * 
 */
public class InvalidConcurrentExecutorParameterException extends ConcurrentExecutionException {
    
    /**
     * Serial number
     */
    private static final long serialVersionUID = 6094940779577159420L;

    /**
     * Constructs a InvalidConcurrentExecutorParameterException with the specified
     * detail message.  A detail message is a String that describes
     * this particular exception.
     * 
     * @param msg
     *            the String that contains a detailed
     *            message
     */
    public InvalidConcurrentExecutorParameterException(String msg) {
        // Only a message constructor exists, so the text must name which parameter was invalid and
        // why.
        super(msg);
    }
}
