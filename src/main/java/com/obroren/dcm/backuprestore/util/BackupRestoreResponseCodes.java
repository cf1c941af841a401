/*
 * Builds ordered response maps for the backup API from a fixed set of codes. Each ResponseCodes
 * constant holds a code, a message id and a message. getResponse turns a constant into a
 * three-entry map, and the static generateDynamicResponse methods add a fourth DynamicMessage
 * entry, optionally replacing the message. getResponse(String) looks a constant up by any of its
 * three texts. The setters change the shared enum constants for the whole JVM.
 */
package com.obroren.dcm.backuprestore.util;

import java.util.LinkedHashMap;
import java.util.Map;

public class BackupRestoreResponseCodes {

	
	/**
	 * Map keys shared by every builder in this class; renaming one changes the field names that
	 * clients receive.
	 */
	public static final String RESPONSE_CODE="ResponseCode";
	public static final String RESPONSE_ID="ResponseId";
	public static final String RESPONSE_MESSAGE="ResponseMessage";
	public static final String DYNAMIC_MESSAGE="DynamicMessage";

	/**
	 * These prefixes match how the SCHEDULE_* messages and the non-schedule space and permission
	 * messages begin.
	 */
	public static final String FAILED_TO_SAVE = "Failed to save schedule. ";

	public static final String BACKUP_FAILED = "Backup failed. ";

	/**
	 * This method is used to generate a response map with dynamic content.
	 * @param responseCode
	 * @param dynamicContent
	 * @return Map<String, Object>
	 */
	public static Map<String, Object> generateDynamicResponse(ResponseCodes responseCode, Object dynamicContent) {
		// LinkedHashMap keeps insertion order, so the map iterates as code, id, message, then
		// dynamic content.
		Map<String, Object> responseMap = new LinkedHashMap<>();
		responseMap.put(RESPONSE_CODE, responseCode.getResponseCode());
		responseMap.put(RESPONSE_ID, responseCode.getResponseId());
		responseMap.put(RESPONSE_MESSAGE, responseCode.getResponseMessage());
		responseMap.put(DYNAMIC_MESSAGE, dynamicContent);
		return responseMap;
	}
	
	/**
	 * This method is used to generate a response map with a custom message and dynamic content.
	 * @param responseCode
	 * @param responseMessage
	 * @param dynamicContent
	 * @return Map<String, Object>
	 */
	public static Map<String, Object> generateDynamicResponse(ResponseCodes responseCode, String responseMessage, Object dynamicContent) {
		Map<String, Object> responseMap = new LinkedHashMap<>();
		responseMap.put(RESPONSE_CODE, responseCode.getResponseCode());
		responseMap.put(RESPONSE_ID, responseCode.getResponseId());
		// The caller's text replaces the enum message. Nothing here fills the {0} placeholder, so
		// a filled-in text has to be passed in this way.
		responseMap.put(RESPONSE_MESSAGE, responseMessage);
		responseMap.put(DYNAMIC_MESSAGE, dynamicContent);
		return responseMap;
	}
	
	/**
	 * Codes and ids are not unique: BACKUP_5007 and BACKUP_5008 are each shared by three
	 * constants, and ids such as insufficient.space appear twice. A lookup by code or id therefore
	 * cannot tell those constants apart.
	 */
	public static enum ResponseCodes {
		
		ONDEMAND_TRIGGRED("BACKUP_5000", "ondemand.triggred", "Backup has been initiated. It might take some time to complete."), 
		VALIDATE_LOCATION_SUCCESS("BACKUP_5001", "validate.location.success", "Validation success."),
		INVALID_CHARACTERS_OR_DIRECTORY("BACKUP_5002", "invalid.characters", "Invalid location."), 
		PERMISSION_DENIED("BACKUP_5003", "permission.denied", "Unable to access location. Permission denied."), 
		ONDEMAND_IN_PROGRESS("BACKUP_5004", "ondemand.inprogress", "Backup generation is already in progress."), 
		SCHEDULE_SUCCESS("BACKUP_5005", "scheduled.success", "Scheduled backup initiated"), 
		FAILURE("BACKUP_5006", "backuprestore.failed", "Failed due to internal server error"),
		INSUFFICIENT_TEMP_DIRECTORY_SPACE("BACKUP_5007","insufficient.temp.space","Backup failed. Not enough disk space to process. At least {0} is required."),
		INSUFFICIENT_DIRECTORY_SPACE("BACKUP_5007","insufficient.space","Backup failed. Not enough disk space to store backup. At least {0} is required."),
		WRITE_PERMISSION_DENIED("BACKUP_5007", "write.permission.denied", "Backup failed. Permission denied for the backup location."),
		SCHEDULE_INSUFFICIENT_TEMP_DIRECTORY_SPACE("BACKUP_5008","insufficient.temp.space","Failed to save schedule. Not enough disk space to process. At least {0} is required."),
		SCHEDULE_INSUFFICIENT_DIRECTORY_SPACE("BACKUP_5008","insufficient.space","Failed to save schedule. Not enough disk space to store backup. At least {0} is required."),
		SCHEDULE_WRITE_PERMISSION_DENIED("BACKUP_5008", "write.permission.denied", "Failed to save schedule. Permission denied for the backup location.");
		
		
		private String responseCode;
		private String responseId;
		private String responseMessage;
		
		ResponseCodes(String responseCode, String responseId, String responseMessage){
			this.responseCode = responseCode;
			this.responseId = responseId;
			this.responseMessage = responseMessage;
		}

		public String getResponseCode() {
			return responseCode;
		}

		/**
		 * Enum constants are single shared instances, so any setter call changes the value seen by
		 * every later caller in the JVM.
		 */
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
		 * This method is used to return the response map associated with response code.
		 * 
		 * @return Map<String, Object>
		 */
		public Map<String, Object> getResponse() {
			// A new map is built on every call, so callers may change the result without affecting
			// later responses.
			Map<String, Object> responseMap = new LinkedHashMap<>();
			responseMap.put(RESPONSE_CODE, getResponseCode());
			responseMap.put(RESPONSE_ID, getResponseId());
			responseMap.put(RESPONSE_MESSAGE, getResponseMessage());
			return responseMap;
		}

		/**
		 * This method is used to return the response map associated with responseInfo.
		 * 
		 * @param responseInfo
		 * @return Map<String, Object>
		 */
		public Map<String, Object> getResponse(String responseInfo) {
			// Stays null when the input is null or nothing matches, so callers must check the
			// result.
			Map<String, Object> responseMap = null;
			if (null != responseInfo) {
				for (ResponseCodes response : ResponseCodes.values()) {
					boolean isEqual = false;
					if (responseInfo.equalsIgnoreCase(response.getResponseCode())) {
						isEqual = true;
					} else if (responseInfo.equalsIgnoreCase(response.getResponseId())) {
						isEqual = true;
					} else if (responseInfo.equalsIgnoreCase(response.getResponseMessage())) {
						isEqual = true;
					}
					if (isEqual) {
						responseMap = new LinkedHashMap<>();
						responseMap.put(RESPONSE_CODE, response.getResponseCode());
						responseMap.put(RESPONSE_ID, response.getResponseId());
						responseMap.put(RESPONSE_MESSAGE, response.getResponseMessage());
						// Stops at the first match, which is why declaration order decides between
						// constants that share a code or id.
						break;
					}
				}
			}
			return responseMap;
		}
	}
}
