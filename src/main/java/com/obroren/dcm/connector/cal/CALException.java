/*
 * A checked exception that carries an optional error code and the list of Response objects behind
 * a failure, next to the usual message and cause. Most constructors chain to a four-argument form
 * with an empty code and a fresh empty list. getErrorMessages turns the response list into
 * distinct messages.
 */
package com.obroren.dcm.connector.cal;

import com.obroren.dcm.connector.cal.dto.Response;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CALException extends Exception {
	private static final long serialVersionUID = 3258410612563718962L;
	String errorCode;
	List<Response> errorResponseList;
	
	public CALException() {
		// The no-argument form gives an empty message and error code, an empty response list and
		// no cause.
		this("", "", new ArrayList<Response>(), null);
	}
	public CALException(String message) {
		this(message, "", new ArrayList<Response>(), null);
	}

	public CALException(String message, String erc) {
		this(message, erc, new ArrayList<Response>(), null);
	}

	public CALException(String message, Throwable cause) {
		this(message, "", new ArrayList<Response>(), cause);
	}
	/**
	 * The list is stored by reference, not copied, so later changes the caller makes to it show up
	 * in getErrorResponseList and getErrorMessages.
	 */
	public CALException(String message, String erc, List<Response> responseList) {
		super(message);
		this.errorCode = erc;
		this.errorResponseList = responseList;
	}
	
	public CALException(String message, String erc, List<Response> responseList, Throwable cause) {
		super(message, cause);
		this.errorCode = erc;
		this.errorResponseList = responseList;
	}
	/**
	 * Unlike the other constructors, this one leaves errorCode null; errorResponseList starts
	 * empty.
	 */
	public CALException(Throwable cause) {
		super(cause);
		this.errorResponseList = new ArrayList<Response>();
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public List<Response> getErrorResponseList() {
		return errorResponseList;
	}

	public void setErrorResponseList(List<Response> errorResponseList) {
		this.errorResponseList = errorResponseList;
	}
	public List<String> getErrorMessages() {
		// The LinkedHashSet drops repeated messages but keeps the order in which each first
		// appears; responses with messages "A", "B", "A" yield ["A", "B"].
		Set<String> errorMessages = new LinkedHashSet<String>();
		for (Response resp:errorResponseList) {		
			errorMessages.add(resp.getErrorMessage());
		}
		// A new ArrayList is built on each call, so changing the result does not affect the
		// exception.
		return new ArrayList<String>(errorMessages);
	}	
}
