/*
 * Checked exception whose message embeds the rejected executor name, e.g. pool1 gives Executor
 * name pool1 is duplicated.
 */
package com.obroren.dcm.framework.concurrent.contract.exception;

public class DuplicateNameException extends ConcurrentExecutionException {
    private static final long serialVersionUID = -2920898779377247762L;
    
    public DuplicateNameException(String duplicateName) {
        super("Executor name " + duplicateName + " is duplicated.");
    }
}
