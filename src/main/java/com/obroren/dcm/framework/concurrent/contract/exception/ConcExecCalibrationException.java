/*
 * Checked exception for a calibration failure, extending ConcurrentExecutionException; its four
 * constructors hand message and cause straight to the superclass, so catching the base type also
 * catches it.
 */
package com.obroren.dcm.framework.concurrent.contract.exception;

public class ConcExecCalibrationException extends ConcurrentExecutionException {

    private static final long serialVersionUID = 1L;

    public ConcExecCalibrationException() {
        super();
    }    

    public ConcExecCalibrationException(String message) {
        super(message);
    }


    public ConcExecCalibrationException(Throwable cause) {
        super(cause);
    }
    
    public ConcExecCalibrationException(String message, Throwable cause) {
        super(message, cause);
    }
}
