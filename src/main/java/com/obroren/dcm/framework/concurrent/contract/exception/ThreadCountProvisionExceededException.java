package com.obroren.dcm.framework.concurrent.contract.exception;

/**
 * Exception to be thrown on exceeding framework thread limits.
 * 
 * 
 */
public class ThreadCountProvisionExceededException extends ConcurrentExecutionException {
    
    /**
     * Serial number
     */
    private static final long serialVersionUID = -7572475269362233456L;
    
    
    /**
     * Constructs a ThreadCountProvisionExceededException with the specified
     * detail message.  A detail message is a String that describes
     * this particular exception.
     * 
     * @param requestedCommitedCorePoolSize
     *            requested core pool size for a family of threads
     * @param totalCoreThreadsCommitedSoFar
     *            sum of all core threads commited so far to other thread families.
     * @param maxThreadsAvailable
     *            total threads provisioned for all thread families.
     */
    
    public ThreadCountProvisionExceededException(int requestedCommitedCorePoolSize, 
            int totalCoreThreadsCommitedSoFar, int maxThreadsAvailable) {
        
        // The message reports the requested count, the total already committed, and the limit. For
        // example, 8, 20 and 25 show that 20 plus 8 is 28, which is over 25.
        super("Requested core thread count (" + requestedCommitedCorePoolSize +") exceeds maximum thread " +
        		"count allowed of ("+maxThreadsAvailable+") since commited core thread count so far is " +
        		"("+totalCoreThreadsCommitedSoFar+").");
    }
}
