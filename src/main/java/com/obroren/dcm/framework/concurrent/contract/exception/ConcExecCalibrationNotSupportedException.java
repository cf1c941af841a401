/*
 * Checked exception for unsupported calibration, extending ConcurrentExecutionException; its four
 * constructors forward message and cause unchanged to the superclass, so handlers of the base
 * exception receive it too.
 */
package com.obroren.dcm.framework.concurrent.contract.exception;

public class ConcExecCalibrationNotSupportedException extends ConcurrentExecutionException {

    private static final long serialVersionUID = 1L;

    public ConcExecCalibrationNotSupportedException() {
        super();
    }    

    public ConcExecCalibrationNotSupportedException(String message) {
        super(message);
    }


    public ConcExecCalibrationNotSupportedException(Throwable cause) {
        super(cause);
    }
    
    public ConcExecCalibrationNotSupportedException(String message, Throwable cause) {
        super(message, cause);
    }
}
