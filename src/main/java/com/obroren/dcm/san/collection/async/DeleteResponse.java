/*
 * Holds the outcome of a fabric delete request (fabric id, response code and response text).
 * FabricAsyncTask.sendDeleteReply stores it in a static map keyed by fabric id, where it stays
 * until removed.
 */
package com.obroren.dcm.san.collection.async;

import com.obroren.dcm.constants.fcs.FCSJmsConstants;

public class DeleteResponse {
	private int fabid;
	private FCSJmsConstants.ResponseCode responseCode;

	public int getFabid() {
		return fabid;
	}

	public void setFabid(int fabid) {
		this.fabid = fabid;
	}

	public FCSJmsConstants.ResponseCode getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(FCSJmsConstants.ResponseCode responseCode) {
		this.responseCode = responseCode;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	private String response;

	@Override
	public String toString() {
		return "DeleteResponse [fabid=" + fabid + ", responseCode="
				+ responseCode + ", response=" + response + "]";
	}
}
