/*
 * Defines the fixed set of fibre channel routing failure responses. Each response carries a code,
 * a message key and a readable message, and any one of them can be turned into a map keyed by the
 * three name constants declared below.
 */
package com.obroren.dcm.fcrouting.common;

import java.util.LinkedHashMap;
import java.util.Map;

public class FCRResponseCodes {

	/**
	 * These are the map keys used by getResponse, so anything reading a response map must look
	 * values up under these exact names.
	 */
	public static final String RESPONSE_CODE="ResponseCode";
	public static final String RESPONSE_ID="ResponseId";
	public static final String RESPONSE_MESSAGE="ResponseMessage";
	
	public enum ResponseCodes{	

		CREATE_BACKBONE_FAILED("FCR_1001","fcr.createFailed","Failed to create fibre channel backbone configuration"),
		UPDATE_BACKBONE_FAILED("FCR_1002","fcr.updatedFailed","Failed to updated fibre channel backbone configuration"),
		DELETE_BACKBONE_FAILED("FCR_1003","fcr.deletefailed","Failed to Delete fibre channel backbone configuration"),
		GET_BACKBONE_FAILED("FCR_1004","fcr.getFailed","Failed to get fibre channel backbone configuration"),
		
		EDGE_FABRIC_VALIDATION_FAILED("FCR_1005","fcr.edgeFabricValidationFailed","One or more ports configured with wrong configuration " + 
						"Verify backbone fabric id, edge fabric id and front domain id. " + 
						"Two edges cannot have same fabric id " +
						"Bacbone and edge fabric id cannot be same. " +
						"Edge fabric id cannot be same as front domain id")
		; 	


		/**
		 * The constructor sets these once per constant from the values listed above; the setters
		 * can change them afterwards for that constant.
		 */
		private String responseCode;
		private String responseId;
		private String responseMessage;

		ResponseCodes(String responseCode , String responseId, String responseMessage){
			this.responseCode = responseCode;
			this.responseId = responseId;
			this.responseMessage = responseMessage;
		}
		public String getResponseCode() {
			return responseCode;
		}
		public void setResponseCode(String responseCode) {
			this.responseCode = responseCode;
		}
		public String getResponseId() {
			return responseId;
		}
		public void setResponseId(String responseId) {
			this.responseId = responseId;
		}
		public String getResponseMessage() {
			return responseMessage;
		}
		public void setResponseMessage(String responseMessage) {
			this.responseMessage = responseMessage;
		}

		/**
		 * Builds a fresh LinkedHashMap on each call, so entries iterate as code, id, then message;
		 * for GET_BACKBONE_FAILED the map reads ResponseCode=FCR_1004, then
		 * ResponseId=fcr.getFailed, then the message.
		 */
		public Map<String, Object> getResponse(){
			Map<String, Object> response = new LinkedHashMap<>();
			response.put(FCRResponseCodes.RESPONSE_CODE,getResponseCode());
			response.put(FCRResponseCodes.RESPONSE_ID, getResponseId());
			response.put(FCRResponseCodes.RESPONSE_MESSAGE, getResponseMessage());
			return response;
		}
	}
}
