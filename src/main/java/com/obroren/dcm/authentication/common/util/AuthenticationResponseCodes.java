/*
 * Defines the fixed login response codes, each pairing a numeric code string with a user-facing
 * message, and builds the two-entry map that a response carries.
 */
package com.obroren.dcm.authentication.common.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Response codes of the authentication server: login failures, session limit and password state.
 */
public class AuthenticationResponseCodes {

    public static final String RESPONSE_CODE = "ResponseCode";
    public static final String RESPONSE_MESSAGE = "ResponseMessage";

    public enum ResponseCodes {
        LOGIN_INVALID_CREDENTIALS_RECEIVED("1001", "Invalid login credentials received."),
        LOGIN_FAILED_SERVER_UNREACHABLE("1002", "Login failed: the authentication server is not reachable."),
        SESSION_LIMIT_REACHED("1003", "Maximum session limit reached. Try again later."),
        /**
         * getResponse returns this message with the {0} placeholder still in it; nothing here
         * substitutes the day count.
         */
        LOGIN_PASSWORD_INWARNING("1004", "Your password expires in {0} day(s)."),
        LOGIN_PASSWORD_EXPIRED("1005", "Your password has expired. Change your password."),
        LOGIN_PASSWORD_POLICY_VIOLATED("1006", "Your password violates the password policy. Change your password."),
        LOGIN_LOCKED_BY_MANAGER("1007", "Your account has been locked out. Contact the user manager to unlock your account."),
        LOGIN_LOCKED_BY_THRESHOLD("1008", "Your account has been locked out after too many failed logins.");

        private final String responseCode;
        private final String responseMessage;

        ResponseCodes(String responseCode, String responseMessage) {
            this.responseCode = responseCode;
            this.responseMessage = responseMessage;
        }

        public String getResponseCode() {
            return responseCode;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        /**
         * Builds a new LinkedHashMap on each call, so ResponseCode always comes before
         * ResponseMessage in iteration order and callers can add entries without touching shared
         * state. For example, SESSION_LIMIT_REACHED gives {ResponseCode=1003,
         * ResponseMessage=Maximum session limit reached. Try again later.}.
         */
        public Map<String, Object> getResponse() {
            Map<String, Object> response = new LinkedHashMap<>();
            response.put(RESPONSE_CODE, getResponseCode());
            response.put(RESPONSE_MESSAGE, getResponseMessage());
            return response;
        }
    }
}
