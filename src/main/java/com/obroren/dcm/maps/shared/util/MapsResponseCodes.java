package com.obroren.dcm.maps.shared.util;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapsResponseCodes {
	
	/**
	 * These strings are the map keys used by every response builder in this class. Renaming one
	 * changes the key that consumers of the maps see.
	 */
	public static final String RESPONSE_CODE="ResponseCode";
	public static final String RESPONSE_ID="ResponseId";
	public static final String RESPONSE_MESSAGE="ResponseMessage";
	public static final String DYNAMIC_MESSAGE="DynamicMessage";
	
	/**
	 * Each constant holds a code, a message key (the id) and a default message. The two
	 * getResponse methods expose these triples as ordered maps under the key names defined above.
	 */
	public enum ResponseCodes{
		FETCH_SWITCH_POLICY_FAILED("MAPS_1000",
				"maps.switch.policy.failed",
				"switch response failed while retrive policy details"),
				
		CAL_CONNECTION_FAILED("MAPS_1001",
				"maps.switch.cal.failed",
				"CAL connection failed while connecting switch for policy retrival"),
		FETCH_ENABLE_ACTION_FAILED("MAPS_1002",
				"maps.switch.action.failed",
				"Failed while retriving enable action for switch"),
		SET_ENABLE_ACTION_FAILED("MAPS_1003",
				"maps.switch.setaction.failed",
				"Failed while set action to switch"),
		ACTIVATE_POLICY_FAILED("MAPS_1004",
				"maps.activate.policy.failed",
				"Failed activate policy to switch"),
		FETCH_GROUP_DETAILS_SUCCESS("MAPS_1005",
				"maps.group.details.success",
				"group details received from switches"),
		FETCH_GROUP_DETAILS_FAILED("MAPS_1006",
				"maps.group.details.failed",
				"not able to receive group details from switches"),
		FETCH_POLICY_DETAILS_FAILED("MAPS_1048",
				"maps.policy.details.failed",
				"not able to receive policy details from switches"),
		FETCH_EMAIL_DETAILS_FAILED("MAPS_1007",
				"maps.email.getDetails.failed",
				"not able to receive email details from switch"),
		UPDATE_EMAIL_DETAILS_FAILED("MAPS_1008",
				"maps.email.updateDetails.failed",
				"not able to update email details for switch"), 
		UPDATE_EMAIL_DETAILS_SUCCESS("MAPS_1009",
				"maps.email.updateDetails.success",
				"Email details updated successfully for switch"),
		FETCH_PORT_DETAILS_FAILED("MAPS_1010",
				"maps.port.details.failed",
				"not able to receive port details."),
		DELETE_GROUP_FAILED("MAPS_1012",
					"maps.group.delete.failed",
					"Group delete failed in switch."), 
		FETCH_CIRCUIT_DETAILS_FAILED("MAPS_1011", 
				"maps.circuit.details.failed",
				"not able to receive circuit details."), 
		SAVE_CUSTOM_GROUP_DETAILS_FAILED("MAPS_1013", 
				"maps.save.customGroup.details.failed",
				"failed to save the customgroup details "), 
		SAVE_CUSTOM_GROUP_DETAILS("MAPS_1014", 
				"maps.save.customGroup.details",
				"CustomGroup details saved successully "), 
		UPDATE_CUSTOM_GROUP_DETAILS_FAILED("MAPS_1015", 
				"maps.update.customGroup.details.failed", 
				"failed to update the customgroup details "), 
		UPDATE_CUSTOM_GROUP_DETAILS("MAPS_1016", 
				"maps.update.customGroup.details", 
				"CustomGroup details updated successully "), 
		FETCH_CUSTOMGROUP_DETAILS_FAILED("MAPS_1017", 
				"maps.fetch.customGroup.details", 
				"failed to receive the customgroup details"), 
		FETCH_CATEGORY_DETAILS_FAILED("MAPS_1018", 
				"maps.fetch.category.details", 
				"failed to receive the category details"),
		CUSTOM_GROUP_FAILED("MAPS_1019", 
				"maps.group.creationFailed", 
				"Custom group creation failed. "),
		SAVE_POLICY_DETAILS("MAPS_1020",
				"maps.savePolicyDetails", 
				"Policy Details saved Successfully"), 
		FETCH_POLICY_DEATILS_FAILED("MAPS_1021",
				"maps.fetchPolicyDetails",
				"retrieving policy details failed"),
		SAVE_POLICY_FAILED("MAPS_1022",
				"maps.savePolicyDetailsFailed",
				"Failed to save Policy"), 
		DELETE_POLICY_FAILED("MAPS_1023",
				"maps.delete.policy.Failed",
				"delete Policy operation Failed"),
		DELETE_POLICY_STATUS("MAPS_1024",
				"maps.delete.policy.Status",
				"status of delete policy operation "), 
		DISTRIBUTE_POLICY_FAILED("MAPS_1025", 
				"maps.distributePolicyFailed",
				"Distributing policy to switches failed"), 
		DISTRIBUTE_POLICY_SUCCESS("MAPS_1026", 
				"maps.distributePolicySuccess",
				"Distributing policy to switches success"), 
		UPDATE_POLICYDETAILS_SUCCESS("MAPS_1027", 
				"maps.updatePolicyDetailsSuccess",
				"Update policy details to switches success"), 
		UPDATE_POLICYDETAILS_FAILED("MAPS_1028", 
					"maps.updatePolicyDetailsFailed",
					"Update policy details to switches failed"),
		/**
		 * The message is a single space, so getResponse still fills ResponseMessage with " "
		 * rather than null or an empty string.
		 */
		POLICY_ALREADY_EXIST("MAPS_1029",
				"maps.policy.alreadyExist"," "),
		GROUP_ALREADY_EXIST("MAPS_1030",
				"maps.group.alreadyExist"," "),
		SET_ENABLE_ACTION_SUCCESS("MAPS_1031",
				"maps.switch.setaction.success",
				"Success while set action to switch"),
		DELETE_GROUP_SUCCESS("MAPS_1032",
				"maps.group.delete.success",
				"Group delete success in switch."), 
		MERGE_POLICY_DEATILS_FAILED("MAPS_1033",
				"maps.mergePolicyDetails",
				"merging policy details failed"),
		DELETE_ASSOCIATED_GROUP_FAILED("MAPS_1034",
				"maps.associated.group.delete.failed",
				"Associated Group delete failed in switch."), 
		EXPORT_FAILED("MAPS_1035", 
				"maps.export.policy.xml.failed", 
				"Failed to Export Policy "), EXPORT_FAILED_CLOSE("MAPS_1036", 
						"maps.export.close.stream", 
						"Failed to close the writer stream after export policy"), EXPORT_SUCCESS("MAPS_1037",
								"maps.export.policy.success",
								"Export Policy is successfull"), IMPORT_POLICY_SUCCESS("MAPS_1038", 
										"maps.import.policy.success", 
										"Import Policy is successfull"), IMPORT_POLICY_FAILED("MAPS_1039", 
												"maps.import.policy.failed", 
												"Failed to Import Policy"), 
		TEST_EMAIL_FAILED("MAPS_1040",
				"maps.testEmailFailed",
				"Failed to send test email from switch"),
		TEST_EMAIL_SUCCESS("MAPS_1041",
				"maps.testEmailSuccess",
				"Test email sent successfully"), 
		ACTIVATE_POLICY_SUCCESS("MAPS_1042",
				"maps.activate.policy.success",
				"Successfully activated policy on switch"),
		RULE_LIMIT_EXCEEDED("MAPS_1043",
				"maps.policy.ruleLimitExceeded",
				"Number of rules per policy Exceeded"),
		ROR_LIMIT_EXCEEDED("MAPS_1044",
				"maps.policy.roRLimitExceeded",
				"Number of RoRs per policy Exceeded"),
		POLICY_LIMIT_EXCEEDED("MAPS_1045",
				"maps.policy.limitExceeded",
				"Number of policies per logical switch Exceeded"),
		GROUP_LIMIT_EXCEEDED("MAPS_1046",
				"maps.group.limitExceeded",
				"Number of groups per logical switch Exceeded"),
		TOTAL_RULE_LIMIT_EXCEEDED("MAPS_1047",
				"maps.policy.totalRuleLimitExceeded",
				"Number of rules per logical switch Exceeded"),
				/**
				 * The lone semicolon ends the constant list. The trailing comma before it lets new
				 * constants be appended without editing the previous line.
				 */
				;
		
		private String responseCode;
		private String responseId;
		private String responseMessage;
		
		ResponseCodes(String responseCode,String responseId, String responseMessage){
			this.responseCode=responseCode;
			this.responseId=responseId;
			this.responseMessage=responseMessage;
		}
			
		public String getResponseCode() {
			return responseCode;
		}
		/**
		 * The setters change the single shared enum instance. A change is seen by every later
		 * caller of this constant, and by the getResponse lookup, for as long as the class stays
		 * loaded.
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
		 * Returns a map containing the response code, response Id and response message based on the corresponding values of 
		 * the Enum constant of the object 
		 * Sample output format :
		 * [
		 * 		ResponseCode	: 	MAPS_1000
		 * 		ResponseId 		:	maps.switch.policy.failed
		 * 		ResponseMessage	:	switch response failed while retrive policy details
		 * ]
		 * @return the Response details of this constant in a Map format
		 */
		public Map<String, Object> getResponse(){
			// LinkedHashMap keeps insertion order, so the entries always come out as code, id,
			// message, in that sequence.
			Map<String, Object> respMap = new LinkedHashMap<>();
			
			respMap.put(MapsResponseCodes.RESPONSE_CODE, this.getResponseCode());
			respMap.put(MapsResponseCodes.RESPONSE_ID, this.getResponseId());
			respMap.put(MapsResponseCodes.RESPONSE_MESSAGE, this.getResponseMessage());
			
			return respMap;
		}
		
		/**
		 * Attempts to get the ResponseCode, ResponseID, and ResponseMessage of the Response Code whose 
		 * values equal to the responseInfo param by iterating through all of the constants of ResponseCodes Enumeration.
		 * This method returns a map in the following format:
		 * eg. for MAPS_1000, maps.switch.policy.failed, switch response failed while retrive policy details:
		 * resp: [
		 * 			ResponseCode 		:	MAPS_1000
		 * 			ResponseId 			:	maps.switch.policy.failed
		 * 			ResponseMessage		:	switch response failed while retrive policy details
		 * ]
		 * @param responseInfo
		 * @return the Response details in a Map format if the responseInfo matches any of the values of the ResponseCodes Enum, 
		 * returns a null otherwise
		 */
		public Map<String, Object> getResponse(String responseInfo){
			//check if the param is null
			if(responseInfo != null){
				//iterate through all ENUM constants, checking all values for a match
				for(ResponseCodes e: ResponseCodes.values()){
					// Constants are checked in declaration order and the first match wins. Because
					// of this, a value shared by several constants always resolves to the earliest
					// one. For example, " " yields POLICY_ALREADY_EXIST, never GROUP_ALREADY_EXIST.
					boolean isEqual = false;
					
					// Code, id and message are all compared case-insensitively. An input matching
					// any one of them selects the constant, so "maps_1000" and
					// "MAPS.SWITCH.POLICY.FAILED" both return the MAPS_1000 entry.
					if(responseInfo.equalsIgnoreCase(e.getResponseCode())){
						isEqual = true;
					}else if(responseInfo.equalsIgnoreCase(e.getResponseId())){
						isEqual = true;
					}else if (responseInfo.equalsIgnoreCase(e.getResponseMessage())){
						isEqual = true;
					}
					
					// The map is built from the matched constant e, not from this. Which constant
					// the method is called on has no effect on the result.
					if(isEqual){
						Map<String, Object> respMap = new LinkedHashMap<>();
						
						respMap.put(MapsResponseCodes.RESPONSE_CODE, e.getResponseCode());
						respMap.put(MapsResponseCodes.RESPONSE_ID, e.getResponseId());
						respMap.put(MapsResponseCodes.RESPONSE_MESSAGE, e.getResponseMessage());
						
						return respMap;
					}
				}
			}
			
			// A null input, or one that matches no code, id or message, returns null rather than
			// an empty map, so callers must check for null.
			return null;
		}
	}
	
	/**
	 * Gets the ResponseCode, ResponseID, and the ResponseMessage tagged with another additional object provided by the
	 * param dynamicContent into the DynamicMessage field. This method returns a map in the following format:<br>
	 * eg. for MAPS_1000, maps.switch.policy.failed, switch response failed while retrive policy details.
	 * resp: [<br>
	 * 			ResponseCode 		:	MAPS_1000<br>
	 * 			ResponseId 			:	maps.switch.policy.failed<br>
	 * 			ResponseMessage		:	switch response failed while retrive policy details<br>
	 * 			DynamicMessage		:	....<br>
	 * ]<br>
	 * 
	 * @param responseCode			: The calling response code object
	 * @param dynamicContent		: The additional object attached to the DynamicMessage field
	 * @return						: a Map containing the ResponseCode, ResponseId, ResponseMessage and DynamicMessage
	 */
	public static Map<String, Object> generateDynamicResponse(ResponseCodes responseCode, Object dynamicContent){
		// responseCode must not be null, because its getters are called directly. dynamicContent
		// may be null and is then stored as a null DynamicMessage value.
		Map<String, Object> resp = new LinkedHashMap<>();
		
		resp.put(MapsResponseCodes.RESPONSE_CODE, responseCode.getResponseCode());
		resp.put(MapsResponseCodes.RESPONSE_ID, responseCode.getResponseId());
		resp.put(MapsResponseCodes.RESPONSE_MESSAGE, responseCode.getResponseMessage());
		// DynamicMessage is always the last key and holds the caller's object as given, so its
		// type is whatever the caller passed.
		resp.put(MapsResponseCodes.DYNAMIC_MESSAGE, dynamicContent);
		
		return resp;
	}
	
	/**
	 * Gets the ResponseCode, ResponseID, and the ResponseMessage tagged with another additional object provided by the
	 * param dynamicContent into the DynamicMessage field. Instead of using the default message of the ResponseCodes as the 
	 * response message, this method enables the user to specify their own message and tag it to the return constant. Still, the 
	 * response id of this constant will be retrieved from the enumeration. This method returns a map in the following 
	 * format:<br>
	 * eg. for MAPS_1000, maps.switch.policy.failed, switch response failed while retrive policy details.
	 * resp: [<br>
	 * 			ResponseCode 		:	MAPS_1000<br>
	 * 			ResponseId 			:	maps.switch.policy.failed<br>
	 * 			ResponseMessage		:	The user defined message passed to the param<br>
	 * 			DynamicMessage		:	....<br>
	 * ]<br>
	 * 
	 * @param responseCode			: The calling response code object
	 * @param responseMessage		: The user defined message to be attached as response message
	 * @param dynamicContent		: The additional object attached to the DynamicMessage field
	 * @return						: a Map containing the response code, response id, the user defined response message and the dynamic content
	 */
	public static Map<String, Object> generateDynamicResponse(ResponseCodes responseCode, String responseMessage, Object dynamicContent){
		// Same layout as the two-argument overload. Only ResponseMessage differs: it comes from
		// the caller, while the code and id still come from the constant.
		Map<String, Object> resp = new LinkedHashMap<>();
		
		resp.put(MapsResponseCodes.RESPONSE_CODE, responseCode.getResponseCode());
		resp.put(MapsResponseCodes.RESPONSE_ID, responseCode.getResponseId());
		// A null responseMessage is stored as a null value rather than falling back to the
		// constant's default message.
		resp.put(MapsResponseCodes.RESPONSE_MESSAGE, responseMessage);
		resp.put(MapsResponseCodes.DYNAMIC_MESSAGE, dynamicContent);
		
		return resp;
	}
}
