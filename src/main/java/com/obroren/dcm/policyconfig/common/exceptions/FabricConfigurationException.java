/*
 * Checked exception that carries its own message text and an FCPReasonCode, plus an optional
 * payload set after construction. Every constructor calls super() with no message and keeps the
 * text in its own field, which getMessage returns. The forms that wrap an exception copy its
 * localized message, and the one-argument form always uses INTERNAL_ERROR as the reason.
 */
package com.obroren.dcm.policyconfig.common.exceptions;

public class FabricConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;
	private final String message;
    private final FCPReasonCode reason;
    private Object payload;

    public enum FCPReasonCode {
		INTERNAL_ERROR(0), NAME_NOT_UNIQUE(1), MAX_SIZE_EXCEEDED(2), DATA_ACCESS(
    	3), OBJECT_CONSTRUCTION_ERROR(4);
    	int value ;
	    
    	FCPReasonCode(int arg)
		{
	    	value = arg;
		}
    };

    public FabricConfigurationException(final FCPReasonCode code, final String msg) {
        super();
        message = msg ;
        reason=code;
    }
    public FabricConfigurationException(final Exception exception, final FCPReasonCode code) {
        super();
        reason = code;
        // A null exception argument throws NullPointerException here, before the exception is
        // built.
        message = exception.getLocalizedMessage();
    }
    public FabricConfigurationException(final Exception exception) {
        super();
        reason = FCPReasonCode.INTERNAL_ERROR;
        message = exception.getLocalizedMessage();
    }

	public String getMessage() {
		return message;
	}
	
	public FCPReasonCode getReason() {
		return reason;
	}
	public Object getPayload() {
		return payload;
	}
	public void setPayload(Object payload) {
		this.payload = payload;
	}

}
