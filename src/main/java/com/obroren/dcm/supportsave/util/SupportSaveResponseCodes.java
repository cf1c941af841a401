/*
 * Builds the ordered maps that support-save operations return as responses. Each ResponseCodes
 * constant carries a code, an id and a default message. The static generators add a
 * caller-supplied payload under DynamicMessage, and the second generator can replace the default
 * message. LinkedHashMap keeps the keys in insertion order, so serialized responses always list
 * ResponseCode, ResponseId, ResponseMessage, and then DynamicMessage when present.
 */
package com.obroren.dcm.supportsave.util;

import java.util.LinkedHashMap;
import java.util.Map;

public class SupportSaveResponseCodes {
	
    /**
     * The payload is stored as given, including null. SS_SENT with payload "x" yields
     * {ResponseCode=SS_5005, ResponseId=ss.sent, ResponseMessage=Support Data sent successfully,
     * DynamicMessage=x}.
     */
    public static Map<String, Object> generateDynamicResponse(SupportSaveResponseCodes.ResponseCodes responseCode, Object responseMessage) {
        Map<String,Object> response = new LinkedHashMap<>();
        response.put(RESPONSE_CODE, responseCode.getResponseCode());
        response.put(RESPONSE_ID, responseCode.getResponseId());
        response.put(RESPONSE_MESSAGE, responseCode.getResponseMessage());
        response.put(DYNAMIC_MESSAGE, responseMessage);
        return response;
    }

    /**
     * Same shape as the method above, but customMessage replaces the constant's own message under
     * ResponseMessage.
     */
    public static Map<String, Object> generateDynamicResponse(SupportSaveResponseCodes.ResponseCodes responseCode, String customMessage, Object responseMessage) {
        Map<String,Object> response = new LinkedHashMap<>();
        response.put(RESPONSE_CODE, responseCode.getResponseCode());
        response.put(RESPONSE_ID, responseCode.getResponseId());
        response.put(RESPONSE_MESSAGE, customMessage);
        response.put(DYNAMIC_MESSAGE, responseMessage);
        return response;
    }

    public enum ResponseCodes {
        UNKNOWN("SS_5000", "ss.unknown", "Unknown failure"),//Unknown failure
        INFORMATIONAL("SS_5001", "ss.informational", "Information message response"),
        SS_SUCCESS("SS_5002", "ss.success", "Support Data operation successfull"),
        SS_FAILED("SS_5003", "ss.failed", "Support Data operation failed"),
        SS_GENERATED("SS_5004","ss.generated", "Support Data generated successfully"),
        SS_SENT("SS_5005","ss.sent", "Support Data sent successfully"),
        SS_DELETED("SS_5006","ss.deleted", "Support Data deleted successfully"),
        SS_IN_PROGRESS("SS_5007","ss.inprogress", "Support Data is in progress"),
        SS_SAVED_INFO_EMPTY("SS_5008", "ss.saveinfoempty", "save info is empty");
        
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
         * Enum constants are single instances shared by the whole JVM, so a setter call changes
         * what every later response built from that constant contains.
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
         * Same as generateDynamicResponse without the DynamicMessage entry.
         */
        public Map<String, Object> getResponse(){
            Map<String, Object> response = new LinkedHashMap<>();
            response.put(RESPONSE_CODE, this.getResponseCode());
            response.put(RESPONSE_ID, this.getResponseId());
            response.put(RESPONSE_MESSAGE, this.getResponseMessage());
            return response;
        }

        /**
         * Ignores the constant it is called on and searches all constants in declaration order. It
         * matches the input, ignoring case, against the code, then the id, then the message, and
         * returns the first match. For example, "SS.SENT" or "ss_5005" both give the SS_SENT map.
         * Null input or no match returns null.
         */
        public Map<String, Object> getResponse(String responseInfo){
            if(responseInfo != null) {
                for (ResponseCodes codes : ResponseCodes.values()) {
                    boolean isEqual = false;
                    if (responseInfo.equalsIgnoreCase(codes.getResponseCode())) {
                        isEqual = true;
                    } else if (responseInfo.equalsIgnoreCase(codes.getResponseId())) {
                        isEqual = true;
                    } else if (responseInfo.equalsIgnoreCase(codes.getResponseMessage())) {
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
     * Map keys shared by all response builders; clients read responses by these exact names.
     */
    public final static String RESPONSE_CODE = "ResponseCode";
    public final static String RESPONSE_ID = "ResponseId";
    public final static String RESPONSE_MESSAGE = "ResponseMessage";
    public final static String DYNAMIC_MESSAGE = "DynamicMessage";
}
