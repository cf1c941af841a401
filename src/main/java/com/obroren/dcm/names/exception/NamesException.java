/*
 * Unchecked exception that carries an optional NamesErrorConstants code and String parameters
 * alongside the usual message and cause. The code-based constructors chain through one another, so
 * each one sets only the field it adds.
 */
package com.obroren.dcm.names.exception;

public class NamesException extends RuntimeException{

	private NamesErrorConstants errorConstant;
	private String[] params;
	
	public NamesException() {
		super();
	}
	
	public NamesException(String defaultMessage) {
		super(defaultMessage);
	}
	
	public NamesException(Throwable cause) {
		super(cause);
	}
	
	public NamesException(String defaultMessage, Throwable cause) {
		super(defaultMessage, cause);
	}

	public NamesException(NamesErrorConstants errorId) {
		super();
		this.errorConstant = errorId;
	}
	
	public NamesException(NamesErrorConstants errorId , Throwable cause) {
		this(cause);
		this.errorConstant = errorId;
	}

	/**
	 * Passing no extra strings stores an empty array, so getParams then returns an empty array
	 * rather than null.
	 */
	public NamesException(NamesErrorConstants errorId , String... params) {
		this(errorId);
		this.params = params;
	}
	
	/**
	 * Chains through (errorId, cause) and then (cause), so the message is the cause's toString
	 * when the cause is non-null.
	 */
	public NamesException(NamesErrorConstants errorId , Throwable cause, String... params) {
		this(errorId, cause);
		this.params = params;
	}

	public NamesErrorConstants getErrorConstant() {
		return errorConstant;
	}

	public void setErrorConstant(NamesErrorConstants errorConstant) {
		this.errorConstant = errorConstant;
	}

	public void setParams(String... params) {
		this.params = params;
	}

	/**
	 * Returns a copy, so edits to the returned array do not reach the stored one; returns null
	 * when params were never set.
	 */
	public String[] getParams() {
		String[] localParams = null;
		if (params != null) {
			localParams = params.clone();
		}
		return localParams;
	} 
}
