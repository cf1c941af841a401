package com.obroren.dcm.framework.concurrent.contract.exception;

/**
 * Exception to be thrown if some exception occurs with context or scheduling task with context.
 *
 */
public class ConcurrentExecutionContextException extends ConcurrentExecutionException {

    /**
     * The fixed serial id keeps serialized forms compatible across builds; change it only when the
     * class changes incompatibly.
     */
    private static final long serialVersionUID = -8755322032920442771L;

    public ConcurrentExecutionContextException() {
        super();
    }

    public ConcurrentExecutionContextException(String message) {
        super(message);
    }


    /**
     * Wraps an underlying cause raised while handling a context or scheduling a task that carries
     * one.
     */
    public ConcurrentExecutionContextException(Throwable cause) {
        super(cause);
    }
    
    public ConcurrentExecutionContextException(String message, Throwable cause) {
        super(message, cause);
    }

}
