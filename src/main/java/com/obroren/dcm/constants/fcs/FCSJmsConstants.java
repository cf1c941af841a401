/*
 * Defines the shared names for FCS messaging: destination and component names, string keys for
 * message fields, and enums for the coded values those fields carry. Each enum declares UNKNOWN
 * first, so ordinal 0 always decodes to UNKNOWN. Each enum's static valueOf(int) turns a number
 * back into a constant by declaration position and returns UNKNOWN for any number with no match.
 * Inserting, removing or reordering constants therefore changes which constant an existing number
 * decodes to, while appending at the end leaves earlier numbers unchanged.
 */
package com.obroren.dcm.constants.fcs;

/**
 * Holds only static constants and nested enums, so it carries no state and never needs an
 * instance.
 */
public class FCSJmsConstants {

    /**
     * Destination names are compared as literal text, so changing a value points callers at a
     * different destination even though the constant name stays the same.
     */
    public static final String TOPIC_FCS = "topic_dcm_FCS";
    public static final String REQUEST_QUEUE = "queue_dcm_FCS";
    public static final String TOPIC_REGISTER = "register_topic";
    /**
     * Field keys; the quoted text is the key, not the constant name, e.g. ERRMSG is the key
     * errorMessage.
     */
    public static final String ACTION="action";
    public static final String CATEGORY="category";
    public static final String OBJECT_TYPE="objectType";
    public static final String MODEL_TYPE="modelType";
    /**
     * The current and previous seed switch model types use separate keys, so a message can hold
     * both values at once.
     */
    public static final String SEED_SWITCH_MODEL_TYPE="seedSwModelType";
    public static final String OLD_SEED_SW_MODEL_TYPE="oldSeedSwModelType";
    public static final String OBJECT_ID ="objectId";
    public static final String FABRIC_ID ="fabricId";
    public static final String RESULT="result";
    public static final String ERRMSG="errorMessage";
    public static final String DISCOVERY_TIME="discoveryTime";
    public static final String COMMAND="command";
    public static final String MESSAGE_SOURCE="messageSource";
    public static final String SWITCH_MODE="switchMode";
    public static final String AOR_IDS="aorIds";
    public static final String FABRIC_NAME="fabricName";
    /**
     * Component names, kept apart from the destination names above.
     */
    public static final String FCS_MESSAGE_CONSUMER = "FCS_Messages_Consumer";
    public static final String FCS_MESSAGE_DISPATCHER = "FCS_Messages_Dispatcher";

    /**
     * Each constant's position is its number: UNKNOWN is 0 and COMPLETED is 21, the last.
     */
    public enum Action {
        UNKNOWN,CREATED,MODIFIED,DELETED,CHASSIS_DELETED,SWITCH_JOINED,SWITCH_LEFT,
        SWITCH_FOUND,SWITCH_MISSING,SWITCH_MONITORED,SWITCH_UNMONITORED,SWITCH_MAINTENANCE_ON,
        SWITCH_MAINTENANCE_OFF,FABRIC_MONITORED,FABRIC_UNMONITORED,FABRIC_MEMBERSHIP_DISCOVERY_DONE,FABRIC_MERGED,
        FABRIC_SEGMENTED,FABRIC_CONVERTED_TO_FULL,VCS_CLUSTER_MODE_CHANGED,
        VCS_CLUSTER_TYPE_CHANGED,COMPLETED;
        /**
         * This overloads the implicit valueOf(String) by parameter type rather than replacing it.
         * It scans values() in order and returns the constant whose ordinal equals the argument,
         * e.g. 5 passes UNKNOWN, CREATED, MODIFIED, DELETED and CHASSIS_DELETED and returns
         * SWITCH_JOINED.
         */
        public static Action valueOf(int ordinal) {
            int typeId = ordinal;
            for(Action action : Action.values()) {
                if(typeId == action.ordinal()){
                    return action;
                }
            }
            // Reached for negative numbers or numbers of 22 and above, so a bad number gives
            // UNKNOWN instead of the ArrayIndexOutOfBoundsException that values()[n] would throw.
            return Action.UNKNOWN;
        }

    }

    /**
     * Shares some constant names with other enums, but the numbers differ: CHASSIS_DELETED is 5
     * here and 4 in Action, so each number must be decoded with its own enum.
     */
    public enum Category {
        UNKNOWN,FABRIC_DISCOVERY,FABRIC_UDD,SWITCH_UDD,SWITCH_DISCOVERY,CHASSIS_DELETED,FABRIC_MEMBERSHIP,
        SNMP,DOMAIN_CONFIGURATION,SWITCH_MODE_CHANGED,SWITCH_MAINTENANCE_MODE_CHANGED,FABRIC_CLUSTER_MAP,
        CREDENTIALS_EDITED_BY_USER,ZONE_MAPPING,ACCEPT_CHANGES,SWITCH_UNMONITORED,REGISTER,UN_REGISTER;
        /**
         * Same ordinal scan as in Action, e.g. 4 gives SWITCH_DISCOVERY and any number past
         * UN_REGISTER gives UNKNOWN.
         */
        public static Category valueOf(int ordinal) {
            int typeId = ordinal;
            for(Category category : Category.values()) {
                if(typeId == category.ordinal()){
                    return category;
                }
            }
            return Category.UNKNOWN;
        }
    }

    /**
     * UNKNOWN is 0 and DEVICE_PORT_INFO_COLLECTION is 19, the last.
     */
    public enum ObjectType {
        UNKNOWN,SAN,FABRIC,FABRIC_MEMBER,SWITCH,CORE_SWITCH,FABRIC_DETAILS,SWITCH_DETAILS,
        SEED_SWITCH_CHANGE_REQUEST,DISCOVERY_REQUEST,INTEGER,STRING,SNMP_CREDENTIALS,MONITOR_REQUEST,
        UNMONITOR_REQUEST,FABRIC_DELETE_REQUEST,FABRIC_VCS_CLUSTER_MAP,SWITCH_MONITOR_REQUEST,SWITCH_UNMONITOR_REQUEST,
        DEVICE_PORT_INFO_COLLECTION;
        /**
         * Same scan, e.g. 4 gives SWITCH and 20 or more gives UNKNOWN.
         */
        public static ObjectType valueOf(int ordinal) {
            int typeId = ordinal;
            for(ObjectType objtype : ObjectType.values()) {
                if(typeId == objtype.ordinal()){
                    return objtype;
                }
            }
            return ObjectType.UNKNOWN;
        }
    }

    /**
     * NOT_APPLICABLE (1) is a value of its own, separate from UNKNOWN (0), so a decoded 1 does not
     * fall into the fallback case.
     */
    public enum ModelType {
        UNKNOWN,NOT_APPLICABLE,B_MODEL,M_MODEL;
        /**
         * Only 0 to 3 match, e.g. 3 gives M_MODEL, and anything else gives UNKNOWN.
         */
        public static ModelType valueOf (int ordinal) {
            int typeId = ordinal;
            for(ModelType objtype : ModelType.values()) {
                if(typeId == objtype.ordinal()){
                    return objtype;
                }
            }
            return ModelType.UNKNOWN;
        }
    }

    public enum MessageSource{
        UNKNOWN,FCS,FAS;
        /**
         * Only 0 to 2 match, e.g. 2 gives FAS and 1 gives FCS.
         */
        public static MessageSource valueOf (int ordinal) {
            int typeId = ordinal;
            for(MessageSource objtype :MessageSource.values()) {
                if(typeId == objtype.ordinal()){
                    return objtype;
                }
            }
            return MessageSource.UNKNOWN;
        }
    }

    public enum RequestCommand {
        /**
         * CHANGE_SEED_SWITCH is 6, after UNKNOWN, CREATE, MODIFY, DELETE, MANAGE and UNMANAGE;
         * UNMONITOR is 9, the last.
         */
        UNKNOWN,CREATE,MODIFY,DELETE,MANAGE,UNMANAGE,CHANGE_SEED_SWITCH,RESOLVE_MEMBERSHIP,MONITOR,UNMONITOR;

        /**
         * Returns the bare UNKNOWN, the same constant as RequestCommand.UNKNOWN, for any number
         * with no match.
         */
        public static RequestCommand valueOf(int ordinal) {
            int typeId = ordinal;
            for (RequestCommand rc : RequestCommand.values()) {
                if (typeId == rc.ordinal()) {
                    return rc;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * The section comments mark where a group starts, but later constants are not held to that
     * group, e.g. DISCOVERY_NO_CHASSIS_ACCESS comes after the resolution codes. DISCOVERY_SUCCESS
     * is 2 because UNKNOWN and INFORMATIONAL come first.
     */
    public enum ResponseCode {
        UNKNOWN,
        INFORMATIONAL,
        // Fabric discovery responses starts from here
        DISCOVERY_SUCCESS,
        DISCOVERY_FAILED,
        DISCOVERY_SWITCH_LOGIN_RESULTS,
        DISCOVERY_SEED_SWITCH_AUTH_FAILURE,
        DISCOVERY_INVALID_SNMP_VERSION,
        DISCOVERY_PASSWORD_DECRYPTION_FAILURE,
        DISCOVERY_DNS_ERROR,
        DISCOVERY_FABRIC_UNSTABLE,
        DISCOVERY_REDUNDANT,
        SEED_SWITCH_NOT_IN_FABRIC,
        SEED_SWITCH_HTTP_NOT_OK,
        SEED_SWITCH_HTTPS_NOT_OK,
        SEED_SWITCH_FIRMWARE_NOT_OK,
        SEED_SWITCH_NOT_FCS_PRIMARY,
        UNSUPPORTED_FIRMWARE_VERSION,
        SEED_SWITCH_HOSTNAME_VERIFICATION_FAILURE,
        SEED_SWITCH_SSL_CERTIFICATE_VALIDATION_FAILURE,
        SEED_SWITCH_WEB_LICENSE_ERROR,
        DUPLICATE_FABRIC_NAME,
        UNSUPPORTED_SWITCH_MODE,
        UNSUPPORTED_SWITCH_MODE_SOLO,
        UNSUPPORTED_VENDOR,
        UNSUPPORTED_VDX_SWITCH,
        UNDISCOVERED_M_MODEL_SWITCH,
        DISCOVERY_IO_ERROR,
        DISCOVERY_AD_DETECTED,
        FABRIC_NAME_EXISTS,
        DISCOVERY_MALFORMED_URL,
        DISCOVERY_INTERNAL_ERROR,
        DISCOVERY_SYSLOG_REGISTRATION_WARNING,
        DISCOVERY_MULTIPLE_VIRTUAL_FABRICS_FOUND,
        DISCOVERY_ALL_VIRTUAL_FABRICS_DISCOVERED,
        DISCOVERY_DEPLETED_SUPPORT_FOR_MIXED_MODEL_FABRIC,
        DISCOVERY_INVALID_FIRMWARE,
        // Deletion related responses starts from here
        DELETE_SUCCESS,
        DELETE_FAILED,
        DELETE_NO_SUCH_ENTITY,
        DELETE_INTERNAL_ERROR,
        // Seed switch change responses starts from here
        CHANGE_SEED_SWITCH_SUCCESS,
        CHANGE_SEED_SWITCH_FAILED,
        // Discovery of fabric membership responses starts from here
        RESOLUTION_SUCCESS,
        RESOLUTION_FAILED,
        RESOLUTION_INTERNAL_ERROR,
        DISCOVERY_NO_CHASSIS_ACCESS,
        DISCOVERY_INSUFFICIENT_PRIVILEGE,
        DISCOVERY_VF_LIST_NOT_VISIBLE,
        SESSION_LIMIT_REACHED_ERROR,
        ACCOUNT_LOCKED_ERROR,
        ACCOUNT_DISABLED_ERROR,
        CONNECTION_TIMEOUT_ERROR,
        SWITCH_NOT_REACHABLE,
        SERVICE_UNAVAILABLE,
        CONNECTION_FAILURE,
        GENERAL_IO_FAILURE,
        FCOE_NOT_SUPPORTED,
        DCB_ONLY_SUPPORTED,
        PARTIAL_DISCOVEY_SUCCESS,
        SWITCH_INCLUSTION_LIST_EMPTY,
        UNSUPPORTED_EDITION,
        SWITCH_INVALID_PRODUCT_TYPE,
        SWITCH_INITIALIZING,
        SWITCH_INVALID_NETWORK_ADDRESS,
        SWITCH_LINK_DISABLED,
        SWITCH_NO_AVAILABLE_TRAP_REGISTRATIONS,
        SWITCH_PRODUCT_DELETED,
        SWITCH_PROTOCOL_ERROR,
        SWITCH_PROTOCOL_MISMATCH,
        SWITCH_TIMEOUT,
        SWITCH_TOOMANY_SESSIONS,
        SWITCH_TRAP_REGISTRATION_FAILED,
        SWITCH_TRAP_REGISTRATION_LOST,
        LINK_NEVER_CONNECTED,
        UNSUPPORTED_EOS_FIRMWARE_VERSION,
        CONNECTION_LOST,
        SWITCH_UNMANAGEABLE,
        SNMP_SURVEY_FAILED,
        SWITCH_UNMANAGEABLE_UNKOWN_FIRMWARE,
        NOT_CAPABLE,
        REQUEST_FAILED,
        DISCOVERY_MIXED_FABRIC,
        SEED_SWITCH_NOT_SUPPORTED,
        DISCOVERY_MIXED_FABRIC_WITH_I10K_VS,
        FABRIC_COUNT_LIMIT_REACHED,
        EOS_FABRIC_COUNT_LIMIT_REACHED,
        DISCOVERY_PRE_REQ_SUCCESSFUL,
        DISCOVERY_PRINCIPAL_SWITCH_WWN_EMPTY,
        DISCOVERY_OWNERSHIP_LOCK_FAILURE,
        DISCOVERY_CONNECTION_TIMED_OUT,
        CAL_CONNECTION_ERROR,
        AG_CAL_CONNECTION_ERROR,
        FABRIC_DOES_NOT_EXIST_ERROR,
        SEED_SWITCH_DOES_NOT_EXIST_ERROR,
        HTTP_ERROR,
        INVALID_CREDENTIALS_ERROR,
        INVALID_USER_ID_ERROR,
        FABRIC_ALREADY_MONITORED,
        FABRIC_MONITOR_SUCCESS,
        FABRIC_MONITOR_FAILED,
        FABRIC_UNMONITOR_SUCCESS,
        FABRIC_UNMONITOR_FAILED,
        SWITCH_SNMP_V3_USER_NOT_FOUND,
        SWITCH_SNMP_V3_NO_CHASSIS_ACCESS,
        UNKNOWN_HOST_ERROR,
        VCS_AGGREGATE_NO_SUCH_FABRIC,
        VCS_AGGREGATE_SUCCESS,
        VCS_AGGREGATION_MSG_ERROR,
        VCS_AGGREGATION_FAILED,
        INSUFFICIENT_LICENSE,
        UNSUPPORTED_EDITION_FOR_CLUSTER_DISCOVERY,
        SWITCH_MONITOR_SUCCESS,
        SWITCH_UNMONITOR_SUCCESS,
        SWITCH_DOES_NOT_EXIST_ERROR,
        UNSUPPORTED_MODEL_FOR_MONITOR,
        DISCOVERY_UNMONITORED_SWITCH,
        SEED_SWITCH_UNMONITOR_ERROR,
        DISCOVERY_FAILED_M_MODEL_NOT_SUPPORTED,
        MONITOR_FAILED_M_MODEL_NOT_SUPPORTED,
        DISCOVERY_UNMONITORED_SWITCH_IN_UNMONITORED_FABRIC,
        SWITCH_UNREACHABLE_USING_PREFFERED_IP_ADDRESS,
        DISCOVERY_FAILED_MEMBER_SWITCH_HAS_INVALID_IP,
        MONITOR_CONNECTION_TIMED_OUT,
        /**
         * As the last constant, this is where new codes can be appended without moving any
         * existing number.
         */
        SEED_SWITCH_BUSY;

        /**
         * Scans the long list from the start on every call, so the cost grows with the position of
         * the code. A number past SEED_SWITCH_BUSY, or a negative one, returns UNKNOWN.
         */
        public static ResponseCode valueOf(int ordinal) {
            int typeId = ordinal;
            for (ResponseCode rc : ResponseCode.values()) {
                if (typeId == rc.ordinal()) {
                    return rc;
                }
            }
            return UNKNOWN;
        }
    }
}
