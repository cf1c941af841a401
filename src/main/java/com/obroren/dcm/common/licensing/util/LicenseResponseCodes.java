/*
 * Defines the fixed set of license operation outcomes, each a triple of code, message key and
 * default English text, and turns them into response maps. Every map is a LinkedHashMap keyed by
 * the four string constants below, so iteration order is always code, id, message and, for the
 * dynamic builders, the extra content last. A caller can ask a constant for its own map, look a
 * constant up from any one of its three strings, or build a map with extra content through the
 * static generateDynamicResponse methods.
 */
package com.obroren.dcm.common.licensing.util;

import java.util.LinkedHashMap;
import java.util.Map;

public class LicenseResponseCodes {
	
	/**
	 * Map keys shared by every builder here; a consumer reading a response must use these exact
	 * strings.
	 */
	public static final String RESPONSE_CODE = "ResponseCode";
	public static final String RESPONSE_ID = "ResponseId";
	public static final String RESPONSE_MESSAGE = "ResponseMessage";
	public static final String DYNAMIC_MESSAGE = "DynamicMessage";
	
	/**
	 * Codes run from LICENSE_1000 to LICENSE_1028 in declaration order and each id is a distinct
	 * dotted key, but the messages are not unique, which matters to the lookup in
	 * getResponse(String).
	 */
	public static enum ResponseCodes {
		
		LICENSE_DELETE_SUCCESS ("LICENSE_1000","license.delete.success","License delete operation success"),
		LICENSE_DELETE_EXCEPTION ("LICENSE_1001","license.delete.exception","License delete failed due to some internal server problem"),
		LICENSE_DELETE_INVALID_ID ("LICENSE_1002","license.delete.invalidlicenseId","Invalid License Id"),
		LICENSE_NOT_EXPIRED ("LICENSE_1003","license.delete.unexpired","Invalid License Id or License not expired"),
		LICENSE_GET_INVALID_ID ("LICENSE_1004","license.get.invalidlicenseId","Invalid License Id"),
		LICENSE_FETCH_EXCEPTION ("LICENSE_1005","license.fetch.exception","Fetch all license failed due to some internal server problem"),
		LICENSE_GET_EXCEPTION ("LICENSE_1006","license.get.exception","Get selected license details failed due to some internal server problem"),
		LICENSE_EMPTY_KEY ("LICENSE_1007","license.empty.key","License key should not be empty"), 
		LICENSE_ACTIVATE_SUCCESS ("LICENSE_1008","license.activate.success","Successfully activating the license key"),
		LICENSE_ALREADY_ACTIVE ("LICENSE_1009","license.already.active","License key should not be empty"),
		LICENSE_ACTIVATE_EXCEPTION ("LICENSE_1010","license.activate.exception","License key activation failed due to some internal server problem"),
		LICENSE_RENEW_EXCEPTION ("LICENSE_1011","license.renew.exception","Renew license key operation failed due to some internal server problem"),
		LICENSE_RENEW_SUCCESS ("LICENSE_1012","license.renew.success","Successfully renewed the license key"),
		LICENSE_RENEW_DIFFERENT_SERIAL_NUMBER ("LICENSE_1013","license.renew.different.serial","Renew operation failed due to license serial number mismatch"),
		LICENSE_UPDATE_SUCCESS ("LICENSE_1014","license.update.success","Update license successfully"),
		LICENSE_UPDATE_SAME_SERIAL_NUMBER ("LICENSE_1015","license.update.same.serial","Already other license exists with same serial number do you want to update"),
		LICENSE_ADD_SUCCESS ("LICENSE_1016","license.add.success","Successfully added new license"),
		LICENSE_UPDATE_EXCEPTION ("LICENSE_1017","license.addupdate.exception","Add or update license operation failed due to internal server problem"),
		LICENSE_INVALID_INSTANCE_ID ("LICENSE_1018","license.invalid.instance","Invalid license key"),
		LICENSE_PORT_COUNT_EXCEPTION ("LICENSE_1019","license.portcount.exception","Exception while fetching port count"),
		LICENSE_STATUS_INFO_EXCEPTION("LICENSE_1020", "license.statusinfo.exception", "Exception while getting licenso information"),
		LICENSE_ALREADY_USED ("LICENSE_1021","license.already.used","License already used. Please try with different license"),
		LICENSE_RELEASE_EXCEPTION ("LICENSE_1022","license.release.exception","Release license failed due to some internal server problem"),
		LICENSE_OEM_DIFFERENT ("LICENSE_1023","license.oem.exception","Active License OEM and new License OEM differs. "),
		LICENSE_DIRECTOR_NOT_SUPP("LICENSE_1024","license.director.not.supported","Detected fabric(s) that contain directors. Base license does not support management of directors. Unmonitor fabric(s) containing directors to use Base license or install Enterprise license."),
		LICENSE_UPDATE_MSG_SUCCESS ("LICENSE_1025","license.update.msg.success","Update license successfully for differnt license category"),
		LICENSE_RENEW_MSG_SUCCESS ("LICENSE_1026","license.renew.msg.success","Successfully renewed the license key with differnt license category"), 
		LICENSE_RENEW_OEM_MSG_SUCCESS ("LICENSE_1027","license.renew.oem.msg.success","Successfully renewed the license key with differnt license category and OEM"),		
		LICENSE_UPDATE_OEM_MSG_SUCCESS ("LICENSE_1028", "license.update.oem.msg.success", "Update license successfully for differnt license category and OEM");
		
		/**
		 * These fields are mutable, and each enum constant is a single shared instance, so a
		 * setter call changes the value every caller in the JVM sees from then on.
		 */
		private String responseCode;
		private String responseId;
		private String responseMessage;
		
		private ResponseCodes(String responseCode, String responseId, String responseMessage) {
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
		 * Builds a fresh map from this constant's current values, so edits made through the
		 * setters show up here.
		 */
		public Map<String, Object> getResponse() {
			Map<String, Object> response = new LinkedHashMap<>();
			response.put(RESPONSE_CODE, getResponseCode());
			response.put(RESPONSE_ID, getResponseId());
			response.put(RESPONSE_MESSAGE, getResponseMessage());
			return response;
		}
		
		/**
		 * Ignores the constant it is called on and scans all constants in declaration order. For
		 * each one it compares the input case-insensitively with the code, then the id, then the
		 * message, and returns a new map for the first hit. Because messages repeat, matching on
		 * text picks the earliest constant: "invalid license id" resolves to
		 * LICENSE_DELETE_INVALID_ID (LICENSE_1002), not LICENSE_GET_INVALID_ID. A null input or no
		 * match returns null, so callers must check.
		 */
		public Map<String, Object> getResponse(String responseInfo) {
			if (responseInfo != null) {
				for(ResponseCodes codes : ResponseCodes.values()) {
					boolean isEqual = false;
					if(responseInfo.equalsIgnoreCase(codes.getResponseCode())) {
						isEqual = true;
					} else if(responseInfo.equalsIgnoreCase(codes.getResponseId())) {
						isEqual = true;
					} else if(responseInfo.equalsIgnoreCase(codes.getResponseMessage())) {
						isEqual = true;
					}
					if (isEqual) {
						Map<String, Object> response = new LinkedHashMap<>();
						response.put(RESPONSE_CODE, codes.getResponseCode());
						response.put(RESPONSE_ID, codes.getResponseId());
						response.put(RESPONSE_MESSAGE, codes.getResponseMessage());
						return response;
					}
				}
			}
			return null;
		}
	}
	
	/**
	 * Holds the same three entries as getResponse() plus DYNAMIC_MESSAGE holding dynamicContent,
	 * which may be null because LinkedHashMap accepts null values; a null responseCode throws
	 * NullPointerException.
	 */
	public static Map<String, Object> generateDynamicResponse(ResponseCodes responseCode,  Object dynamicContent) {
		Map<String, Object> response = new LinkedHashMap<>();
		response.put(RESPONSE_CODE, responseCode.getResponseCode());
		response.put(RESPONSE_ID, responseCode.getResponseId());
		response.put(RESPONSE_MESSAGE, responseCode.getResponseMessage());
		response.put(DYNAMIC_MESSAGE, dynamicContent);
		return response;
	}
	
	/**
	 * Keeps the constant's code and id but replaces its stored message with the given text, so
	 * LICENSE_PORT_COUNT_EXCEPTION with a custom message still reports LICENSE_1019.
	 */
	public static Map<String, Object> generateDynamicResponse(ResponseCodes responseCode, String responseMessage, Object dynamicContent) {
		Map<String, Object> response = new LinkedHashMap<>();
		response.put(RESPONSE_CODE, responseCode.getResponseCode());
		response.put(RESPONSE_ID, responseCode.getResponseId());
		response.put(RESPONSE_MESSAGE, responseMessage);
		response.put(DYNAMIC_MESSAGE, dynamicContent);
		return response;
	}

}
