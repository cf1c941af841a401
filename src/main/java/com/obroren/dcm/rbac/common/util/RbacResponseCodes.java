/*
 * Builds response maps for RBAC operations from a fixed catalogue of outcomes, where each
 * ResponseCodes constant carries a code, a message-key id and a default English message. A caller
 * picks a constant and either asks it for a three-entry map via getResponse(), or passes it to a
 * static generateDynamicResponse overload. That overload adds a fourth entry with caller-supplied
 * content and can replace the message. getResponse(String) works the other way, turning any one of
 * a constant's three strings back into that constant's map. All maps use the key constants
 * declared here, and the enum constants are JVM-wide singletons whose fields can be changed
 * through setters.
 */
package com.obroren.dcm.rbac.common.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Response Codes required for RBAC module to process an operation.
 *
 */
public class RbacResponseCodes {

    /**
     * These keys are shared by every map built in this file, so a reader of a response can look
     * values up through these constants; DYNAMIC_MESSAGE appears only in maps from
     * generateDynamicResponse.
     */
    public static final String RESPONSE_CODE = "ResponseCode";
    public static final String RESPONSE_ID = "ResponseId";
    public static final String RESPONSE_MESSAGE = "ResponseMessage";
    public static final String DYNAMIC_MESSAGE = "DynamicMessage";

    /**
     * Copies the three strings of the given constant into a new map and adds dynamicContent under
     * DYNAMIC_MESSAGE; the content is stored as given, even when null, so that key is always
     * present. A null responseCode throws NullPointerException at the first getter call.
     */
    public static Map<String, Object> generateDynamicResponse(ResponseCodes responseCode, Object dynamicContent) {
        // LinkedHashMap keeps insertion order, so iteration yields ResponseCode, ResponseId,
        // ResponseMessage, DynamicMessage; for USER_CREATION_SUCCESS with content 42 that is
        // RBAC_1000, rbac.users.createUser.success, User create operation success, 42.
        Map<String, Object> response = new LinkedHashMap<>();
        response.put(RESPONSE_CODE, responseCode.getResponseCode());
        response.put(RESPONSE_ID, responseCode.getResponseId());
        response.put(RESPONSE_MESSAGE, responseCode.getResponseMessage());
        response.put(DYNAMIC_MESSAGE, dynamicContent);
        return response;
    }

    /**
     * Same as the two-argument overload except that the constant's default message is replaced by
     * responseMessage, so a caller can keep the code and id of, say, USER_UPDATE_EXCEPTION while
     * reporting its own text; the constant itself is left unchanged.
     */
    public static Map<String, Object> generateDynamicResponse(ResponseCodes responseCode, String responseMessage, Object dynamicContent) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put(RESPONSE_CODE, responseCode.getResponseCode());
        response.put(RESPONSE_ID, responseCode.getResponseId());
        // A null responseMessage is stored as null rather than falling back to the constant's
        // default message.
        response.put(RESPONSE_MESSAGE, responseMessage);
        response.put(DYNAMIC_MESSAGE, dynamicContent);
        return response;
    }

    /**
     * All Rbac Response codes
     */
    public static enum ResponseCodes {

        /* CreateUser response codes */
        USER_CREATION_SUCCESS("RBAC_1000", "rbac.users.createUser.success", "User create operation success"),
        /**
         * Codes rise by one per constant in declaration order from RBAC_1000 to RBAC_1092 with
         * none repeated, and every id differs too, but several messages repeat across constants,
         * which decides what the reverse lookup in getResponse(String) returns.
         */
        USER_CREATION_INVALID_USER_INFO("RBAC_1001", "rbac.users.createUser.invalidUserInfo", "Invalid user informations received"),
        USER_CRATION_ALREADY_EXIST("RBAC_1002", "rbac.users.createUser.userAlreadyExist", "User Already Exist"),
        USER_CREATION_EXCEPTION("RBAC_1003", "rbac.users.createUser.exception", "User creation failed due to some internal server problem"),
        /* DeleteUser response codes */
        USER_DELETE_SUCESS("RBAC_1004", "rbac.users.deleteUser.success", "User delete operation success"),
        USER_DELETE_INVALID_USER_ID("RBAC_1005", "rbac.users.deleteUser.invalidUserId", "Invalid User id received"),
        USER_DELETE_USER_NOT_EXIST("RBAC_1006", "rbac.users.deleteUser.notExist", "User not exist"),
        USER_DELETE_EXCEPTION("RBAC_1007", "rbac.users.deleteUser.exception", "User delete failed due to some internal server problem"),
        /* FetchUser response codes */
        USER_FETCH_EXCEPTION("RBAC_1008", "rbac.users.fetchUsers.exception", "User list fetch failed due to some internal server problem"),
        /* UpdateUser response codes */
        USER_UPDATE_SUCCESS("RBAC_1009", "rbac.users.updateUser.success", "User informations update success"),
        USER_UPDATE_INVALID_USER_INFO("RBAC_1010", "rbac.users.updateUser.invalidUserInfo", "Invalid user informations received"),
        USER_UPDATE_USER_ENABLE_SUCCESS("RBAC_1011", "rbac.users.updateUser.userEnableSuccess", "User enable operation success"),
        USER_UPDATE_USER_DISABLE_SUCCESS("RBAC_1012", "rbac.users.updateUser.userDisableSuccess", "User disable operation success"),
        USER_UPDATE_USER_UNLOCK_SUCCESS("RBAC_1013", "rbac.users.updateUser.userUnlockSuccess", "User unlock operation success"),
        USER_UPDATE_USER_ENABLE_FAILED("RBAC_1014", "rbac.users.updateUser.userEnableFailed", "User enable operation failed"),
        USER_UPDATE_USER_DISABLE_FAILED("RBAC_1015", "rbac.users.updateUser.userDisableFailed", "User disable operation failed"),
        USER_UPDATE_USER_UNLOCK_FAILED("RBAC_1016", "rbac.users.updateUser.userUnlockFailed", "User unlock operation failed"),
        USER_UPDATE_USER_NOT_FOUND("RBAC_1017", "rbac.users.updateUser.userNotFound", "User not found"),
        USER_UPDATE_EXCEPTION("RBAC_1018", "rbac.users.updateUser.exception", "User update failed due to some internal server problem"),
        /* getUser response codes */
        USER_GET_INVALID_USER_ID("RBAC_1019", "rbac.users.getUser.invalidUserId", "Invalid user id received"),
        USER_GET_USER_NOT_EXIST("RBAC_1020", "rbac.users.getUser.userNotExist", "User not exist"),
        USER_GET_EXCEPTION("RBAC_1021", "rbac.users.getUser.exception", "User information retrieve failed due to some internal server problem"),
        /* Violate user response codes */
        VIOLATED_USER_EXCEPTION("RBAC_1022", "rbac.users.violatedUsers.exception", "Violated user list fetch failed due to some internal server problem"),
        /* User profile get response codes */
        USER_PROFILE_GET_INVALID_USER_ID("RBAC_1023", "rbac.users.getUserProfile.invalidUserId", "Invalid user id received"),
        USER_PROFILE_GET_EXCEPTION("RBAC_1024", "rbac.users.getUserProfile.exception", "User profile retrieve failed due to some internal server problem"),
        /* User profile Update response codes */
        USER_PROFILE_UPDATE_INVALID_USER_ID("RBAC_1025", "rbac.users.updateUserProfile.invalidUserId", "Invalid user id received"),
        USER_PROFILE_UPDATE_INVALID_PROFILE_INFO("RBAC_1026", "rbac.users.updateUserProfile.invalidProfileInfo", "Invalid user profile informations received"),
        USER_PROFILE_UPDATE_SUCCESS("RBAC_1027", "rbac.users.updateUserProfile.success", "User profile information update success"),
        USER_PROFILE_UPDATE_EXCEPTION("RBAC_1028", "rbac.users.updateUserProfile.exception", "User profile update failed due to some internal server problem"),
        /* User Change password response codes */
        USER_CHANGEPASSWORD_SUCCESS("RBAC_1029", "rbac.users.changePassword.success", "User password change success"),
        USER_CHANGEPASSWORD_INVALID_PASSWORD_INFO("RBAC_1030", "rbac.users.changePassword.invalidPasswordInfo", "Invalid password info received"),
        USER_CHANGEPASSWORD_INCORRECT_OLD_PASSWORD("RBAC_1031", "rbac.users.changePassword.incorrectOldPassword", "Incorrect old password"),
        USER_CHANGEPASSWORD_EXCEPTION("RBAC_1032", "rbac.users.changePassword.exception", "User change password operation failed due to some internal server problem"),
        /* Create Aor response codes */
        AOR_CREATION_SUCCESS("RBAC_1033", "rbac.aor.createAor.success", "Aor creation success"),
        AOR_CREATION_INVALID_AOR_INFO("RBAC_1034", "rbac.aor.createAor.invalidAorInfo", "Invalid Aor informations received"),
        AOR_CREATION_ALREADY_EXIST("RBAC_1035", "rbac.aor.createAor.alreadyExist", "Aor already exist, Please try with some other name"),
        AOR_CREATION_EXCEPTION("RBAC_1036", "rbac.aor.createAor.exception", "Aor creation failed due to some internal server problem"),
        /* Delete Aor response codes */
        AOR_DELETE_SUCCESS("RBAC_1037", "rbac.aor.deleteAor.success", "Aor delete success"),
        AOR_DELETE_INVALID_AOR_ID("RBAC_1038", "rbac.aor.deleteAor.invalidAorId", "Invalid Aor id received"),
        AOR_DELETE_NOT_EXIST("RBAC_1039", "rbac.aor.deleteAor.aorNotExist", "Aor not exist"),
        AOR_DELETE_EXCEPTION("RBAC_1040", "rbac.aor.deleteAor.exception", "Aor delete failed due to some internal server problem"),
        /* Fetch Aor response codes */
        AOR_FETCH_EXCEPTION("RBAC_1041", "rbac.aor.fetch.exception", "Aor fetch list failed due to some internal server problem"),
        /* Update Aor response codes */
        AOR_UPDATE_SUCCESS("RBAC_1042", "rbac.aor.updateAor.success", "Aor update success"),
        AOR_UPDATE_INVALID_AOR_ID("RBAC_1043", "rbac.aor.updateAor.invalidAorId", "Invalid Aor id received"),
        AOR_UPDATE_INVALID_AOR_INFO("RBAC_1044", "rbac.aor.updateAor.invalidAorInfo", "Invalid Aor information received"),
        AOR_UPDATE_AOR_NOT_EXIST("RBAC_1045", "rbac.aor.updateAor.aorNotExist", "Aor not exist"),
        AOR_UPDATE_EXCEPTION("RBAC_1046", "rbac.aor.exception", "Aor update failed due to some internal server problem"),
        /* GetAor response code */
        AOR_GET_INVALID_AOR_ID("RBAC_1047", "rbac.aor.getAor.invalidAorId", "Invalid Aor id received"),
        AOR_GET_AOR_NOT_EXIST("RBAC_1048", "rbac.aor.getAor.aorNotExist", "Aor not exist"),
        AOR_GET_EXCEPTION("RBAC_1049", "rbac.aor.getAor.exception", "Aor retrieve failed due to some internal server problem"),
        /* Create Role response codes */
        ROLE_CREATION_SUCCESS("RBAC_1050", "rbac.role.createRole.success", "Role create success"),
        ROLE_CREATION_INVALID_ROLE_INFO("RBAC_1051", "rbac.role.createRole.invalidRoleInfo", "Invalid role information received"),
        ROLE_CREATION_ALREADY_EXIST("RBAC_1052", "rbac.role.createRole.alreadyExist", "Role Already exist"),
        ROLE_CREATION_EXCEPTION("RBAC_1053", "rbac.role.createRole.exception", "Role create failed due to some internal server problem"),
        /* Delete Role response codes */
        ROLE_DELETE_SUCCESS("RBAC_1054", "rbac.role.deleteRole.success", "Delete Role success"),
        ROLE_DELETE_INVALID_ROLE_ID("RBAC_1055", "rbac.role.deleteRole.invalidRoleId", "Invalid Role id received"),
        ROLE_DELETE_ROLE_NOT_EXIST("RBAC_1056", "rbac.role.deleteRole.roleNotExist", "Role not exist"),
        ROLE_DELETE_EXCEPTION("RBAC_1057", "rbac.role.deleteRole.exception", "Role Delete failed due to some internal server problem"),
        /* Fetch Role response codes */
        ROLE_FETCH_EXCEPTION("RBAC_1058", "rbac.role.getch.exception", "Role list fetch failed due to some internal server problem"),
        /* Update Role response codes */
        ROLE_UPDATE_SUCCESS("RBAC_1059", "rbac.role.updateRole.success", "Role update success"),
        ROLE_UPDATE_INVALID_ROLE_ID("RBAC_1060", "rbac.role.updateRole.invalidRoleId", "Invalid Role id received"),
        ROLE_UPDATE_INVALID_ROLE_INFO("RBAC_1061", "rbac.role.updateRole.invalidRoleInfor", "Invalid Role informations received"),
        ROLE_UPDATE_ROLE_NOT_EXIST("RBAC_1062", "rbac.role.updateRole.roleNotExist", "Role not exist"),
        ROLE_UPDATE_EXCEPTION("RBAC_1063", "rbac.role.updateRole.exception", "Role update failed due to some internal server problem"),
        /* Get Role response codes */
        ROLE_GET_INVALID_ROLE_ID("RBAC_1064", "rbac.role.getRole.invalidRoleId", "Invalid Role id received"),
        ROLE_GET_EXCEPTION("RBAC_1065", "rbac.role.getRole.exception", "Role retrieve failed due to some internal server problem"),
        /* Update Ad group response codes */
        ADGROUP_UPDATE_SUCCESS("RBAC_1066", "rbac.adGroup.updateAdGroup.success", "Update AdGroup success"),
        ADGROUP_UPDATE_INVALID_ADGROUP_INFO("RBAC_1067", "rbac.adGroup.updateAdGroup.invalidAdGroupInfo", "Invalid ad group informations received"),
        ADGROUP_UPDATE_EXCEPTION("RBAC_1068", "rbac.adGroup.updateAdGroup.exception", "Ad group update failed due to some internal server problem"),
        /* Fetch Ad group response codes */
        ADGROUP_FETCH_INVALID_LDAP_INFO("RBAC_1069", "rbac.adGroup.fetch.invalidLDAPInfo", "Invalid LDAP server info received"),
        ADGROUP_FETCH_NO_ADGROUP_FOUND("RBAC_1070", "rbac.adGroup.fetch.noAdGroupFound", "No Ad group found from ldap server"),
        ADGROUP_FETCH_EXCEPTION("RBAC_1071", "rbac.adGroup.fetch.exception", "AdGroup fetch failed due to some internal server problem"),
        /* Getting Ad group List response codes */
        ADGROUP_GET_ADGROUP_LIST_EXCEPTION("RBAC_1072", "rbac.adGroup.getAdGroupList.exception", "AdGroup retrieve list failed due to some internal server problem"),
        /* Delete Ad group response codes */
        ADGROUP_DELETE_SUCCESS("RBAC_1073", "rbac.adGroup.deleteAdGroup.success", "AdGroup delete success"),
        ADGROUP_DELETE_INVALID_ADGROUP_ID("RBAC_1074", "rbac.adGroup.deleteAdGroup.invalidAdGroupId", "Invalid AdGroup id received"),
        ADGROUP_DELETE_ADGROUP_NOT_EXIST("RBAC_1075", "rbac.adGroup.deleteAdGroup.adGroupNotExist", "AdGroup not exist"),
        ADGROUP_DELETE_ADGROUP_EXCEPTION("RBAC_1076", "rbac.adGroup.exception", "AdGroup delete failed due to some internal server problem"),
        /* Fetch privilege response codes */
        PRIVILEGE_FETCH_EXCEPTION("RBAC_1077", "rbac.privilege.fetch.exception", "Privilege list fetch failed due to some internal server problem"),
        /* Get password policy response codes */
        PASSWORD_POLICY_GET_EXCEPTION("RBAC_1078", "rbac.passwordPolicy.getPolicy.exception", "Password policy retrieve failed due to some internal server problem"),
        /* Password policy response codes */
        PASSWORD_POLICY_UPDATE_SUCCESS("RBAC_1079", "rbac.passwordPolicy.updatePolicy.success", "Password policy update success"),
        PASSWORD_POLICY_UPDATE_INVALID_POLICY_INFO("RBAC_1080", "rbac.passwordPolicy.updatePolicy.invalidPolicyInfo", "Invalid policy info received"),
        PASSWORD_POLICY_UPDATE_EXCEPTION("RBAC_1081", "rbac.passwordPolicy.updatePolicy.exception", "Password policy update failed due to some internal server problem"),
        /* Password validation response codes */
        PASSWORD_VALIDATION_MAXCHAR_127("RBAC_1082", "rbac.passwordValidation.maxChar127", "Password character should not exceed 127 character"),
        PASSWORD_VALIDATION_MINLENGTH("RBAC_1083", "rbac.passwordValidation.minLength", "Password character length is below compare to password policy requirement"),
        PASSWORD_VALIDATION_MINUPPERCASE("RBAC_1084", "rbac.passwordValidation.minUpperCase", "Password contains less number of upper case characters compare to password policy requirements"),
        PASSWORD_VALIDATION_MINLOWERCASE("RBAC_1085", "rbac.passwordValidation.minLowerCase", "Password contains less number of lower case characters compare to password policy requirements"),
        PASSWORD_VALIDATION_MINNUMBERS("RBAC_1086", "rbac.passwordValidation.minNumbers", "Password contains less number of number compare to password policy requirements"),
        PASSWORD_VALIDATION_MINSPECIALCHAR("RBAC_1087", "rbac.passwordValidation.minSpecialChar", "Password contains less number of special characters compare to password policy requirements"),
        PASSWORD_VALIDATION_MAXREPEATCHAR("RBAC_1088", "rbac.passwordValidation.maxRepeatChar", "Password contains maximum number of repeating characters"),
        PASSWORD_VALIDATION_MAXSEQUENCE("RBAC_1089", "rbac.passwordValidation.maxSequence", "Password character has reached maximum sequence limit"),
        PASSWORD_VALIDATION_REPEATEDHISTORY("RBAC_1090", "rbac.passwordValidation.repeatedHistory", "Password should not repeat any previous password history"),
        /* User profile Update email codes */
        USER_PROFILE_UPDATE_EMAIL_SETUP_UNAVAILABLE("RBAC_1091", "rbac.users.updateUserProfile.emailSetupUnavailable", "Email setup unavailable to send email event notifications"),
        /**
         * The semicolon after this last constant closes the constant list, so the constructor,
         * fields and methods below belong to every constant.
         */
        USER_PROFILE_UPDATE_EMAIL_SETUP_DISABLED("RBAC_1092", "rbac.users.updateUserProfile.emailSetupDisabled", "Enable email setup to send email event notifications");
        /**
         * Runs once per constant when the enum class is initialised; argument order is code, id,
         * message, matching the three literals written in each constant.
         */
        private ResponseCodes(String responseCode, String responseId, String responseMessage) {
            this.responseCode = responseCode;
            this.responseId = responseId;
            this.responseMessage = responseMessage;
        }

        /**
         * These fields are not final, so the setters below can overwrite the values declared
         * above.
         */
        private String responseCode;
        private String responseId;
        private String responseMessage;

        public String getResponseCode() {
            return responseCode;
        }

        /**
         * Changes the value on the shared constant itself, so every later getResponse,
         * generateDynamicResponse and reverse lookup anywhere in the JVM sees the new code;
         * nothing restores the declared value.
         */
        public void setResponseCode(String responseCode) {
            this.responseCode = responseCode;
        }

        public String getResponseId() {
            return responseId;
        }

        /**
         * Like setResponseCode, this affects every user of the constant and also changes which
         * string getResponse(String) will match for it.
         */
        public void setResponseId(String responseId) {
            this.responseId = responseId;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        /**
         * Affects every later response built from this constant, and a reverse lookup by the old
         * message text will no longer find it.
         */
        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }

        /**
         * Builds a fresh three-entry map from this constant's current values, including any setter
         * changes; each call returns a new map, so a caller can add entries to it without
         * affecting other responses.
         */
        public Map<String, Object> getResponse() {
            Map<String, Object> response = new LinkedHashMap<>();
            response.put(RESPONSE_CODE, getResponseCode());
            response.put(RESPONSE_ID, getResponseId());
            response.put(RESPONSE_MESSAGE, getResponseMessage());
            return response;
        }

        /**
         * This reverse lookup ignores the constant it is called on. It scans all constants in
         * declaration order and returns the map of the first one whose code, id or message equals
         * responseInfo, ignoring case. It returns null when responseInfo is null or nothing
         * matches.
         */
        public Map<String, Object> getResponse(String responseInfo) {
            // Without this guard a null responseInfo would throw NullPointerException at the first
            // equalsIgnoreCase call.
            if (responseInfo != null) {
                // The first match wins, so a repeated message resolves to the earliest constant:
                // "invalid user id received" hits USER_DELETE_INVALID_USER_ID (RBAC_1005) before
                // USER_GET_INVALID_USER_ID (RBAC_1019), and "Aor not exist" always gives
                // RBAC_1039, never RBAC_1045 or RBAC_1048.
                for (ResponseCodes codes : ResponseCodes.values()) {
                    boolean isEqual = false;
                    // Matching ignores case, so "rbac_1000" resolves to USER_CREATION_SUCCESS
                    // exactly as "RBAC_1000" does.
                    if (responseInfo.equalsIgnoreCase(codes.getResponseCode())) {
                        isEqual = true;
                    } else if (responseInfo.equalsIgnoreCase(codes.getResponseId())) {
                        isEqual = true;
                    } else if (responseInfo.equalsIgnoreCase(codes.getResponseMessage())) {
                        isEqual = true;
                    }
                    // The map is built from the matched constant, not from the one the method was
                    // called on, so it holds the same three entries that codes.getResponse() would
                    // return.
                    if (isEqual) {
                        Map<String, Object> response = new LinkedHashMap<>();
                        response.put(RESPONSE_CODE, codes.getResponseCode());
                        response.put(RESPONSE_ID, codes.getResponseId());
                        response.put(RESPONSE_MESSAGE, codes.getResponseMessage());
                        return response;
                    }
                }
            }
            // This is reached when responseInfo is null or no constant matches, so callers have to
            // check for null before reading the map.
            return null;
        }

    }
}
