/*
 * Defines the response codes for support-save outcomes, each enum constant holding a code, a
 * message id and a default message. getResponse() turns a constant into an ordered map under the
 * key names declared at the top, and getResponse(String) finds the constant whose code, id or
 * message matches a given text and builds the same map for it. The setters change the fields of
 * the enum constant itself, which is a single shared instance, so any change is seen by every
 * later call on that constant, including lookups.
 */
package com.obroren.dcm.switchsupportsave;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 
 * <H4>Description:</H4> This class is used for the error codes and messages
 * for the save support.
 * 
 *
 */
public class SwitchSupportResponseCodes {

	public static final String RESPONSE_CODE = "ResponseCode";
	public static final String RESPONSE_ID = "ResponseId";
	public static final String RESPONSE_MESSAGE = "ResponseMessage";
	public static final String DYNAMIC_MESSAGE = "DynamicMessage";

	public enum ResponseCodes {

		/**
		 * Codes use two prefixes, SWITCHESUPPORTSAVE_ and SWITCHSUPPORTSAVE_, so a lookup by code
		 * must use the exact prefix of the wanted constant; the numbers run 1000 to 1014 in
		 * declaration order.
		 */
		FETCH_SWITCHES("SWITCHESUPPORTSAVE_1000", "fetch.switch.failed",
				"failed to retrive switches"), SAVE_DETAILS(
                    "SWITCHESUPPORTSAVE_1001", "save.details.failed",
                    "failed to save details"), FILES_LIST("SWITCHESUPPORTSAVE_1002",
				"fetch.files.failed", "failed to retrive files"), SAVE_FILE_DETAILS(
                    "SWITCHESUPPORTSAVE_1003", "save.tracedumpfiles.failed",
                    "failed to save tracedumpfiles"), DELETE_SWITCHSUPPORTSAVE_FILES(
                    "SWITCHESUPPORTSAVE_1004", "delete.files.failed",
                    "failed to delete generated files"), SCHEDULE_SWITCHSUPPORT_SAVE(
                    "SWITCHESUPPORTSAVE_1005",
                    "scheduling.switchsupportsave.failed",
                    "failed to schedule switchsupportsave"), SEND_ERROR(
                    "SWITCHSUPPORTSAVE_1006", "sending.switchsupportsave.failed",
                    "failed to send switchsupportsave"), SSS_FAILED(
                    "SWITCHSUPPORTSAVE_1007", "sss.failed",
                    "SwitchSupportSave operation failed"), SSS_SUCCESS(
					"SWITCHSUPPORTSAVE_1008",
					"sss.success",
					"SwitchSupportSave operation successful"),
		TRACEDUMP_DETAILS_FAILED("SWITCHSUPPORTSAVE_1009",
				"TraceDumpDetails.fetching.failed",
				"failed to traceDumpDetails"), SCHEDULE_SSS_SUCCESS(
				"SWITCHESUPPORTSAVE_1010",
				"scheduling.switchsupportsave.success",
				"successfully scheduled switchsupportsave"),INVALID_DIRECTORY(
				"SWITCHESUPPORTSAVE_1011", "switchsupportsave.invalid.dir",
			    "The given path is invalid"),SWITCH_CONNECTION_ERROR(
				"SWITCHESUPPORTSAVE_1012", "switchsupportsave.switchcon.error",
					"Failed to connect to the switch"),INVALID_HOST(
				"SWITCHESUPPORTSAVE_1013", "switchsupportsave.hostconnection.error",
						"Failed to connect to the host"),
		AUTHENTICATION_FAILED("SWITCHESUPPORTSAVE_1014", "switchsupportsave.hostauthentication.error",
							"Authentication failed");

		
		/**
		 * Not final: the setters below replace these values on the one instance of each constant
		 * that every caller shares.
		 */
		private String responseCode;
		private String responseId;
		private String responseMessage;

		ResponseCodes(String responseCode, String responseId,
				String responseMessage) {
			this.responseCode = responseCode;
			this.responseId = responseId;
			this.responseMessage = responseMessage;
		}

		/**
		 * @return the responseCode
		 */
		public String getResponseCode() {
			return responseCode;
		}

		/**
		 * @param responseCode
		 *            the responseCode to set
		 */
		public void setResponseCode(String responseCode) {
			this.responseCode = responseCode;
		}

		/**
		 * @return the responseId
		 */
		public String getResponseId() {
			return responseId;
		}

		/**
		 * @param responseId
		 *            the responseId to set
		 */
		public void setResponseId(String responseId) {
			this.responseId = responseId;
		}

		/**
		 * @return the responseMessage
		 */
		public String getResponseMessage() {
			return responseMessage;
		}

		/**
		 * @param responseMessage
		 *            the responseMessage to set
		 */
		public void setResponseMessage(String responseMessage) {
			this.responseMessage = responseMessage;
		}

		public Map<String, Object> getResponse() {
			// LinkedHashMap keeps insertion order, so entries come out as code, id, message; a new
			// map is built each call, so callers can change it without touching the constant.
			Map<String, Object> response = new LinkedHashMap<String, Object>();
			response.put(RESPONSE_CODE, this.getResponseCode());
			response.put(RESPONSE_ID, this.getResponseId());
			response.put(RESPONSE_MESSAGE, this.getResponseMessage());
			return response;
		}

		/**
		 * Does not read this constant's own fields, so it gives the same result whichever constant
		 * it is called on.
		 */
		public Map<String, Object> getResponse(String responseInfo) {
			if (responseInfo != null) {
				// Scans constants in declaration order and returns the first match, comparing
				// without regard to case; "SSS.FAILED" matches the id of SSS_FAILED.
				for (ResponseCodes codes : ResponseCodes.values()) {
					boolean isEqual = false;
					if (responseInfo.equalsIgnoreCase(codes.getResponseCode())) {
						isEqual = true;
					} else if (responseInfo.equalsIgnoreCase(codes
							.getResponseId())) {
						isEqual = true;
					} else if (responseInfo.equalsIgnoreCase(codes
							.getResponseMessage())) {
						isEqual = true;
					}
					if (isEqual) {
						Map<String, Object> response = new LinkedHashMap<String, Object>();
						response.put(RESPONSE_CODE, codes.getResponseCode());
						response.put(RESPONSE_ID, codes.getResponseId());
						response.put(RESPONSE_MESSAGE,
								codes.getResponseMessage());
						return response;
					}
				}
			}
			// Reached when the input is null or matches no code, id or message, so callers must
			// handle a null map.
			return null;
		}
	}

}
