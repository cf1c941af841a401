/*
 * Holds the outcome of a fabric test (fabric id, response code, response text and an optional HTTP
 * status), which FabricAsyncTask.sendTestReply stores in its monitor map.
 */
package com.obroren.dcm.san.collection.async;

import com.obroren.dcm.constants.fcs.FCSJmsConstants;

import org.springframework.http.HttpStatus;

public class MonitorResponse {
	private int id;
	private FCSJmsConstants.ResponseCode responseCode;
	private String response;
	public HttpStatus httpResponse;

	public HttpStatus getHttpResponse() {
		return httpResponse;
	}

	public void setHttpResponse(HttpStatus httpResponse) {
		this.httpResponse = httpResponse;
	}

	/**
	 * The FabId accessors read and write the id field.
	 */
	public int getFabId() {
		return id;
	}

	public void setFabId(int fabId) {
		this.id = fabId;
	}

	/**
	 * The ErrorCode and ErrorResponse accessors map to responseCode and response, whether or not
	 * the outcome is an error.
	 */
	public FCSJmsConstants.ResponseCode getErrorCode() {
		return responseCode;
	}

	public void setErrorCode(FCSJmsConstants.ResponseCode errorCode) {
		this.responseCode = errorCode;
	}

	public String getErrorResponse() {
		return response;
	}

	public void setErrorResponse(String errorResponse) {
		this.response = errorResponse;
	}

	@Override
	public String toString() {
		return "MonitorResponse [id=" + id + ", responseCode="
				+ responseCode + ", response=" + response + ", httpResponse="
				+ httpResponse + "]";
	}
}
