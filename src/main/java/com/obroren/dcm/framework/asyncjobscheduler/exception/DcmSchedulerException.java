/*
 * Checked exception for scheduler failures that carries an integer error code and a root-cause
 * text stored apart from the Throwable message.
 */
package com.obroren.dcm.framework.asyncjobscheduler.exception;

public class DcmSchedulerException extends Exception{
	
	int errorCode;
	String errorMessage;
	
	/**
	 * The text is not passed to super, so getMessage returns null here; read it through
	 * getRootCause.
	 */
	public DcmSchedulerException(String rootCause, int errorCode){
		this.setRootCause(rootCause);
		this.setErrorCode(errorCode);
	}
	
	public DcmSchedulerException(String rootCause, Exception e,int errorCode) {
		super(e);
		this.setRootCause(rootCause);
		this.setErrorCode(errorCode);
	}

	public String getRootCause() {
		return errorMessage;
	}

	public void setRootCause(String rootCause) {
		this.errorMessage = rootCause;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

}
