/*
 * Holds the shared constants for monitoring rules: attribute keys, action tokens, message IDs,
 * SNMP OID strings, time ranges in milliseconds and lists of supported values. Nested enums pair
 * each constant with a display string or code, and most offer an int lookup that scans values() by
 * ordinal and returns a fallback constant instead of throwing. FWThresholdType maps message IDs to
 * ThresholdType. Several of its constants share an ID, so its lookups depend on declaration order,
 * on a fabric flag or on a subtype text. Static helpers build a new lookup map on every call, and
 * they filter value lists or pick a firmware constant through MapsCommonUtil predicates.
 */
package com.obroren.dcm.maps.shared;

import com.obroren.dcm.maps.shared.util.MapsCommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MAPS Constants class.
 */
public class MapsConstants {

    /**
     * TRUE and FALSE are int flags, while active_TRUE and active_FALSE below carry the same 1 and
     * 0 as short, so pick the pair whose type matches the field being compared or assigned.
     */
    public static final int TRUE = 1;
    public static final int FALSE = 0;
    /**
     * The opening bracket carries a leading space, so appending a name, OPEN_SQUARE_BRACKET, a
     * value and CLOSE_SQUARE_BRACKET gives text like "name [value]".
     */
    public static final String OPEN_SQUARE_BRACKET = " [";
    public static final String CLOSE_SQUARE_BRACKET = "]";
    public static final short active_TRUE = 1;
    public static final short active_FALSE = 0;
    /**
     * Display labels for on, off and not-applicable settings; NA_STRING is the long form and is a
     * different string from the short NA value "N/A" declared further down.
     */
    public static final String ENABLED_STRING = "Enabled";
    public static final String DISABLED_STRING = "Disabled";
    public static final String NA_STRING = "Not Applicable";
    /**
     * SAN_IP_STRING is written out as its own literal rather than built from the two labels above,
     * so changing one of those labels does not change it.
     */
    public static final String SAN_STRING = "SAN";
    public static final String IP_STRING = "IP";
    public static final String SAN_IP_STRING = "SAN - IP";
    /**
     * These OID strings have no leading dot, while the bottleneck OIDs further down start with
     * "."; String.equals treats that dot as a difference, so compare each only with strings
     * written in the same form.
     */
    public static final String MAPS_TRAP_OID = "1.3.6.1.4.1.1588.3.1.4.0.1";
    public static final String BOTTLENECK_DETECTED_TRAP_OID = "1.3.6.1.4.1.1588.2.1.1.51.0.1";
    /**
     * These message IDs follow a different pattern from the "FW-" IDs in FWThresholdType and the
     * "SSMP-MAPS-" IDs further down, so they cannot be looked up through those helpers.
     */
    public static final String VM_STATS_MESSAGE_ID = "VMM-0001";
    public static final String LATENCY_BOTTLENECK_MESSAGE_ID = "AN-1010";

    // Constants Related to MAPS Database Store
    public static final String MAPS_VIOLATION_OBJECT = "mapsConfigObjectKeyValue";
    /**
     * Keys for the violation store; MAPS_VIOLATION_OBJECT above and PORT_NUMBER below hold the
     * same string, so both constants address the same field.
     */
    public static final String MAPS_VIOLATION_RULENAME = "mapsConfigRuleName";
    public static final String MAPS_VIOLATION_GROUP_TYPE = "mapsConfigObjectGroupType";
    public static final String MAPS_VIOLATION_MS_LIST = "mapsConfigMsList";
    public static final String MAPS_RULE_CONFIG_CONDITION = "mapsConfigCondition";
    public static final String MAPS_RULE_ACTION = "mapsConfigAction";
    public static final String MAPS_PORT_DISABLE_REASON = "MAPS Violation";

    /**
     * Declared as a String, not an int, so compare it with equals against string fields rather
     * than with a numeric comparison.
     */
    public static final String MAPS_PORT_DISABLE_VALUE = "6";
    public static final String PORT_DECOM_QUEUE_NAME = "portDecomQueue";
    public static final String PORT_NUMBER = "mapsConfigObjectKeyValue";
    public static final String MAPS_VIOLATION_CATEGORY = "mapsDbCategory";

    // OIDs Related to Bottleneck Detection Feature
    public static final String BOTTLENECK_THRESHOLD_OID = ".1.3.6.1.4.1.1588.2.1.1.51.1.6";
    /**
     * These OIDs start with a leading dot, unlike MAPS_TRAP_OID and BOTTLENECK_DETECTED_TRAP_OID
     * above.
     */
    public static final String BOTTLENECK_USERPORT_OID = ".1.3.6.1.4.1.1588.2.1.1.51.2.2.1.1";
    public static final String BOTTLENECK_TYPE_OID = ".1.3.6.1.4.1.1588.2.1.1.51.1.7";

    /**
     * NA is the short "N/A" form; HYPHON is a single dash, and the constant keeps its spelling as
     * written.
     */
    public static final String NA = "N/A";
    public static final String HYPHON = "-";

    public static final String FABRIC_STATE_CHANGES = "Fabric State Changes";
    public static final String FABRIC_HEALTH = "Fabric Health";

    /**
     * Each product stays int until the final 1000L factor widens it to long. The int part stays
     * small: the month range reaches only 30*24*60*60 = 2,592,000 before widening. The month total
     * of 2,592,000,000 ms is above Integer.MAX_VALUE, so these values must stay long.
     */
    public static final long MAPS_TIME_RANGE_30MIN_IN_MSEC = 30 * 60 * 1000L;
    /**
     * One hour is 60*60*1000 = 3,600,000 ms; the leading 1 keeps the same pattern as the
     * multi-hour ranges below.
     */
    public static final long MAPS_TIME_RANGE_HOUR_IN_MSEC = 1 * 60 * 60 * 1000L;
    public static final long MAPS_TIME_RANGE_HOUR_6_IN_MSEC = 6 * 60 * 60 * 1000L;
    public static final long MAPS_TIME_RANGE_HOUR_12_IN_MSEC = 12 * 60 * 60 * 1000L;
    /**
     * One day is 24*60*60*1000 = 86,400,000 ms, and the 3-day and week ranges below are
     * 259,200,000 and 604,800,000 ms.
     */
    public static final long MAPS_TIME_RANGE_DAY_IN_MSEC = 24 * 60 * 60 * 1000L;
    public static final long MAPS_TIME_RANGE_3_DAY_IN_MSEC = 3 * 24 * 60 * 60 * 1000L;
    public static final long MAPS_TIME_RANGE_WEEK_IN_MSEC = 7 * 24 * 60 * 60 * 1000L;
    public static final long MAPS_TIME_RANGE_MONTH_IN_MSEC = 30 * 24 * 60 * 60 * 1000L;

    /**
     * Option codes for the FPI choice: 0 cancels, 1 enables and activates, 2 only activates; the
     * three values are distinct, so a switch over them needs one case each.
     */
    public static final int FPI_ENABLE_ACTIVATE_OPTION = 1;
    public static final int FPI_ACTIVATE_ONLY_OPTION = 2;
    public static final int FPI_CANCEL_OPTION = 0;

    /**
     * Keys for email settings; DOMIANNAME keeps its spelling as a field name, but its value is the
     * correctly spelled "DOMAINNAME".
     */
    public static final String EMAILADDS = "EMAIL";
    public static final String RELAYIP = "RELAYIP";
    public static final String DOMIANNAME = "DOMAINNAME";

    public static final int HARPOON_BLADE = 186;
    public static final int STRIKER_BLADE = 75;

    // Constants related to MAPS event count limit, aging and purging.
    public static final int DEFAULT_MAPS_EVENT_COUNT_LIMIT = 10000000;
    /**
     * These two hold property names, not values, unlike DEFAULT_MAPS_EVENT_COUNT_LIMIT above,
     * which is the number itself, 10,000,000.
     */
    public static final String MAPS_EVENT_AGING_PERIOD_PROP = "fault.event.agingperiod";
    public static final String MAPS_EVENTS_PURGE_BATCH_SIZE = "fault.event.purge.batch.size";

    public static final String IS_SOLO_SUPPORTED_PROPERTY = "AMP.switch.support";

    /**
     * MILLISEC_IN_MINUTE is an int (60,000), so multiplying it by a large int count overflows
     * unless one operand is long; 60,000 * 40,000 is already above Integer.MAX_VALUE.
     */
    public static final int MILLISEC_IN_MINUTE = 60 * 1000;

    /**
     * The value arrays keep the order written here. getSupportedFPIValues removes whichever
     * element is last, so adding a value at the end of an array passed to it changes which value
     * older firmware loses.
     */
    public static final String[] FRU_HEALTH_SUPPORTED_VALUES = {
        "IN", "READY", "UP", "ON", "OFF", "FAULTY"};

    public static final String[] TEMP_SUPPORTED_VALUES = {
        "IN_RANGE", "OUT_OF_RANGE"};

    public static final String[] ETH_MGMT_SUPPORTED_VALUES = {
        "UP", "DOWN"};

    // Supported Device Impact Values
    public static final String[] DEVICE_IMPACT_SUPPORTED_VALUES = {
        "IO_FRAME_LOSS", "IO_PERF_IMPACT", "IO_LATENCY_CLEAR"};

    // Supported fru 7.4 values for Fan, Power supply, WWN, Slot and SFP
    public static final String[] FRU_7_4_FAN_PS_WWN_SUPPORTED_VALUES = {
        "ON", "OUT", "FAULTY"};
    /**
     * This list holds only "FAULTY", while the fan, power supply and WWN list just above it also
     * allows "ON" and "OUT".
     */
    public static final String[] FRU_7_4_FAN_PS_SUPPORTED_VALUES = {
        "FAULTY"};
    public static final String[] FRU_7_4_SLOT_SUPPORTED_VALUES = {
        "ON", "OUT", "OFF", "FAULTY"};
    public static final String[] FRU_7_4_SFP_SUPPORTED_VALUES = {
        "IN", "OUT", "FAULTY"};

    /**
     * These are the strings "TRUE" and "FALSE", unrelated to the int TRUE and FALSE constants at
     * the top of the class.
     */
    public static final String[] SW_STATUS_FAN_SUPPORTED_VALUES = {
        "TRUE", "FALSE"};

    /**
     * Fully qualified class names kept as plain strings, so the compiler does not check them.
     * getMAPSCollectorClassName returns the first one, and renaming that class without updating
     * this text is not caught at build time.
     */
    public static final String CLASS_NAME_MAPS_COLLECTOR = "com.obroren.dcm.maps.dataprovider.MAPSCollector";
    public static final String CLASS_NAME_MAPS_GROUPS_POLICY_COLLECTOR = "com.obroren.dcm.maps.dataprovider.MapsPolicyGroupDataCollector";

    /**
     * The action tokens mix case: raslog, snmp, fence, email and toggle are lowercase, while NONE,
     * SW_CRITICAL, DECOM and the rest are uppercase, and equals is case-sensitive. ACTION_SW_DOWN
     * holds "SW_CRITICAL", the same text as METADATA_SW_CRITICAL.
     */
    public static final String ACTION_NONE = "NONE";
    public static final String ACTION_RASLOG = "raslog";
    public static final String ACTION_SNMP = "snmp";
    public static final String ACTION_FENCE = "fence";
    public static final String ACTION_EMAIL = "email";
    public static final String ACTION_SW_DOWN = "SW_CRITICAL";
    public static final String ACTION_SW_MARGINAL = "SW_MARGINAL";
    public static final String ACTION_SFP_MARGINAL = "SFP_MARGINAL";
    public static final String ACTION_PORT_DECOM = "DECOM";
    /**
     * Several actions joined into one string are separated by a comma, so no single token may
     * contain ","; splitting "raslog,snmp" on it yields the two tokens.
     */
    public static final String ACTION_DELIMITER = ",";
    public static final String ACTION_FMS = "FMS";
    public static final String ACTION_SDDQ = "SDDQ";
    public static final String ACTION_TOGGLE = "toggle";
    /**
     * These name action parameters rather than actions; TOGGLE_TIME_OUT_UNITS below gives "sec" as
     * the unit of the toggle timeout.
     */
    public static final String ACTION_TOGGLE_TIMEOUT = "ToggleTime";
    public static final String ACTION_QUIET_TIME = "QuietTime";
    public static final String ACTION_UNQUAR_TIMEOUT = "unquar";
    public static final String ACTION_UNINSTALL_VTAP = "uninstall_vtap";
    public static final String ACTION_RE_BALANCE = "RE_BALANCE";

    public static final String RULENAME = "RuleName";
    public static final String CONDITION = "Condition";

    /**
     * These are char constants, so compare them with == or pass them to indexOf, not to
     * String.equals.
     */
    public static final char EQUAL_OPERATOR = '=';
    public static final char OPEN_PARANTHESES = '(';
    public static final char CLOSE_PARANTHESES = ')';
    public static final char FORWARD_SLASH = '/';
    /**
     * The tunnel and circuit QoS utilisation names differ only by the "CIR_" prefix, so a prefix
     * check on "QOS_UTIL" alone would match both.
     */
    public static final String FCIP_TUNNEL_QOS_UTIL = "QOS_UTIL";
    public static final String FCIP_CIRCUIT_QOS_UTIL = "CIR_QOS_UTIL";

    public static final String TOGGLE_TIME_OUT_UNITS = "sec";
    /**
     * These three values equal the toString results of SystemGroup.ALL_ISCSI_PORTS, ALL_NAS_PORTS
     * and ALL_DAS_PORTS, including the mixed-case "iSCSI".
     */
    public static final String ALL_iSCSI_PORTS = "ALL_iSCSI_PORTS";
    public static final String ALL_NAS_PORTS = "ALL_NAS_PORTS";
    public static final String ALL_DAS_PORTS = "ALL_DAS_PORTS";

    /**
     * Mode strings for distinguishing a new object from a change to an existing one; they are
     * lowercase, unlike MapsOperationType's ADD and MODIFY.
     */
    public static final String CREATE = "create";
    public static final String UPDATE = "update";

    /**
     * Attribute keys for a group: its name list, the object, its type and its single name.
     */
    public static final String GROUPNAME_LIST = "groupnamelist";
    public static final String GROUP_OBJECT = "groupObject";
    public static final String GROUPTYPE = "groupType";
    public static final String GROUPNAME = "groupName";

    /**
     * Attribute keys for measure metadata; THRESHOLDDEFSEVERITY ends in "Operand" while
     * THRESHOLDVALUEDEFSEVERITY further down ends in "Value", so the two keys are distinct.
     */
    public static final String MEASUREOBJECT = "measureObject";
    public static final String MEASUREID = "measureId";
    public static final String DESCRIPTION = "description";
    public static final String CATEGORY = "category";
    public static final String THRESHOLDDEFSEVERITY = "thresholdOperandDefaultSeverity";
    public static final String MINQUIETTIME = "minQuietTimeValue";
    public static final String THRESHOLDUNIT = "thresholdUnit";
    public static final String TIMEBASE = "timeBase";
    public static final String THRESHOLDOPERAND = "thresholdOperandValue";
    public static final String THRESHOLDOPERANDDATATYPE = "thresholdOperandDatatype";
    public static final String ISSEVERITYSUPPORTED = "isSeveritySupported";

    /**
     * Attribute keys for rule content; RORLIST holds a list and RORTIMEBASE its companion map of
     * time bases.
     */
    public static final String MEASURELIST = "mslist";
    public static final String RORLIST = "rorlist";
    public static final String OPERATOR = "operator";
    public static final String SEVERITY = "severity";
    public static final String ACTION = "action";
    public static final String RULENAMELENGTH = "ruleNameLength";
    public static final String RORTIMEBASE = "rorTimeBaseMap";

    /**
     * Operator codes; getOperatorMap maps "g" to "2" and "ge" to "3".
     */
    public static final String GREATER_THAN = "g";
    public static final String GREATER_THAN_EQUAL = "ge";
    public static final String THRESHOLDVALUEDEFSEVERITY = "thresholdValueDefaultSeverity";
    public static final String VALUE = "value";
    /**
     * DEFAULT_SWITCH and ISDEFAULTSWITCH further down hold the same "defaultLogicalSwitch" text,
     * so either one reads the same key.
     */
    public static final String DEFAULT_SWITCH = "defaultLogicalSwitch";

    /**
     * The IDs run from 1001 to 1017, but the group-created ID 1017 sits out of numeric order among
     * them, so check the whole block before taking a new number.
     */
    public static final String MAPS_POLICY_ACTIVATED_MSGID = "SSMP-MAPS-1001";
    public static final String MAPS_POLICY_FAILED_TO_ACTIVATE_MSGID = "SSMP-MAPS-1002";
    public static final String MAPS_GROUP_FAILED_TO_DELETE_MSGID = "SSMP-MAPS-1003";
    public static final String MAPS_GROUP_DELETED_SUCCESS_MSGID = "SSMP-MAPS-1004";
    public static final String MAPS_DELETED_POLICY_MSGID = "SSMP-MAPS-1005";
    public static final String MAPS_POLICY_FAILED_DELETED_MSGID = "SSMP-MAPS-1006";
    public static final String MAPS_CONFIGURED_SWITCH_ACTIONS_MSGID = "SSMP-MAPS-1007";
    public static final String MAPS_FAILED_TO_CONFIGURE_SWITCH_ACTIONS_MSGID = "SSMP-MAPS-1008";
    public static final String MAPS_FAILED_TO_CREATE_GROUP_MSGID = "SSMP-MAPS-1009";
    public static final String MAPS_SUCCESS_TO_CREATE_GROUP_MSGID = "SSMP-MAPS-1017";
    public static final String MAPS_FAILED_TO_CREATE_POLICY_MSGID = "SSMP-MAPS-1010";
    public static final String MAPS_CREATED_POLICY_MSGID = "SSMP-MAPS-1011";
    public static final String MAPS_FAILED_TO_MODIFY_POLICY_MSGID = "SSMP-MAPS-1012";
    public static final String MAPS_FAILED_TO_CONFIGURE_EMAIL_MSGID = "SSMP-MAPS-1013";
    public static final String MAPS_MODIFIED_POLICY_MSGID = "SSMP-MAPS-1014";
    public static final String MAPS_TESTEMAIL_SUCCESS_MSGID = "SSMP-MAPS-1015";
    public static final String MAPS_TESTEMAIL_FAILURE_MSGID = "SSMP-MAPS-1016";
    public static final String BE_PORT = "Beport";
    public static final String ISDEFAULTSWITCH = "defaultLogicalSwitch";
    /**
     * These two are keys of getThresholdDataTypeMap, which maps "enum" to "4" and "unsigned-int32"
     * to "1".
     */
    public static final String ENUM_DATA_TYPE = "enum";
    public static final String INT_DATA_TYPE = "unsigned-int32";
    /**
     * The range is a single "min-max" string, 0 to 999,999,999; splitting it on "-" gives the two
     * bounds, which works only while both bounds are non-negative.
     */
    public static final String INT_MIN_MAX_LIMIT = "0-999999999";
    /**
     * Escaped markup forms of ">" and ">=", so they match text in escaped XML or HTML rather than
     * a raw ">".
     */
    public static final String GREATER_OP = "&gt;";
    public static final String GREATER_EQ_OP = "&gt;=";
    /**
     * WARN holds "WARNING", the same value that getThresholdSeverityMap returns for the key
     * "WARN".
     */
    public static final String WARN = "WARNING";
    /**
     * The metadata names are uppercase. METADATA_RASLOG "RASLOG" and ACTION_RASLOG "raslog" match
     * only under equalsIgnoreCase, and the same holds for SNMP, EMAIL, FENCE and TOGGLE.
     */
    public static final String METADATA_RASLOG = "RASLOG";
    public static final String METADATA_SNMP = "SNMP";
    public static final String METADATA_EMAIL = "EMAIL";
    public static final String METADATA_FENCE = "FENCE";
    public static final String METADATA_SFP_MARGINAL = "SFP_MARGINAL";
    public static final String METADATA_DECOM = "DECOM";
    public static final String METADATA_TOGGLE = "TOGGLE";
    public static final String METADATA_FMS = "FMS";
    public static final String METADATA_UNQUAR = "UNQUAR";
    public static final String METADATA_SW_CRITICAL = "SW_CRITICAL";
    public static final String METADATA_SW_MARGINAL = "SW_MARGINAL";
    public static final String METADATA_SDDQ = "SDDQ";
    public static final String METADATA_RE_BALANCE = "RE_BALANCE";

    /**
     * Keys for the configuration limits; the matching "exceeded" flag keys follow below.
     */
    public static final String MAXPOLICY = "maxPolicy";
    public static final String MAXUDRULES = "maxUDRules";
    public static final String MAXRORPOLICY = "maxRORInPolicy";
    public static final String MAXRULES = "maxRuleInPolicy";
    public static final String MAXUDGROUP = "maxUDGroups";

    public static final String RULELIMITEXCEEDED = "ruleLimitExceeded";
    public static final String RORLIMITEXCEEDED = "roRLimitExceeded";
    public static final String POLICYLIMITEXCEEDED = "policyLimitExceeded";
    public static final String GROUPLIMITEXCEEDED = "groupLimitExceeded";
    public static final String TOTALRULELIMITEXCEEDED = "totalRuleLimitExceeded";
    /**
     * NONE is the lowercase string "none". It is not equal under equals to ACTION_NONE "NONE", and
     * it has no link to the ThresholdUnit.NONE or BDType.NONE enum constants.
     */
    public static final String NONE = "none";
    public static final String READONLY = "readOnly";

    public static final String MAPS_EVENT_MESSAGE_CONSUMER = "MAPS_EVENT_Messages_Consumer";

    // Provider Types related Enum...
    public static enum ProviderType {

        /**
         * Each provider code equals the constant's ordinal, 0 to 4. This is why valueOf(int) can
         * compare against ordinal() and still round-trip getValue(). Inserting a constant or
         * renumbering one would break that match.
         */
        UNKNOWN(0),
        MAPS_VIOLATIONS_PROVIDER(1),
        BOTTLENECK_VIOLATIONS_PROVIDER(2),
        VM_VIOLATIONS_PROVIDER(3),
        PORT_HEALTH_PROVIDER(4);

        private final int providerType;

        private ProviderType(int providerType) {
            this.providerType = providerType;
        }

        public int getValue() {
            return this.providerType;
        }

        /**
         * A linear scan returns the constant whose ordinal equals the argument, so 2 gives
         * BOTTLENECK_VIOLATIONS_PROVIDER; any other int, such as -1 or 5, gives UNKNOWN instead of
         * an exception. This overload sits beside the enum's implicit valueOf(String).
         */
        public static ProviderType valueOf(int ordinal) {
            for (ProviderType pt : ProviderType.values()) {
                if (ordinal == pt.ordinal()) {
                    return pt;
                }
            }
            return UNKNOWN;
        }
    }

    public static enum ThresholdUnit implements Serializable {

        /**
         * NONE prints as an empty string, so a value without a unit gets no suffix. The
         * declaration order sets the ordinals that valueOf(int) relies on, so insert new units
         * only at the end.
         */
        NONE(""),
        COUNT("Count"),
        MILLIAMP("mA"),
        MICROWATTS("microWatts"),
        MILLIVOLT("mV"),
        DEGREES_C("Degrees C"),
        PERCENT("%"),
        MBPS("mbps"),
        BYTES("bytes"),
        KILOBYTES("KB"),
        KILOBTESPERSEC("KBps"),
        MILLISECONDS("mSec"),
        ERRORS("Errors"),
        MICROSECS("microSec"),
        IOPS("IOPS"),
        TIMEOUTS("Timeout"),
        FRAMES("Frame"),
        FLOWS("Flow"),
        FRAMEDROP("Frame Drop"),
        ABORTS("Aborts"),
        DAYS("Days"),
        LOS("LOS"),
        CRC("CRCs");
        private final String unitName;

        private ThresholdUnit(String unitName) {
            this.unitName = unitName;
        }

        /**
         * Ordinal lookup: 6 gives PERCENT, which prints "%"; anything outside 0 to 22 gives NONE
         * rather than an exception.
         */
        public static ThresholdUnit valueOf(int ordinal) {
            for (ThresholdUnit code : ThresholdUnit.values()) {
                if (ordinal == code.ordinal()) {
                    return code;
                }
            }
            return NONE;
        }

        /**
         * toString returns the display unit, for example "KBps" for KILOBTESPERSEC, so use name()
         * where the constant's own name is needed.
         */
        @Override
        public String toString() {
            return unitName;
        }
    }

    public static enum SystemGroup implements Serializable {

        /**
         * Each constant pairs a group name with its GroupType. toString returns that name, which
         * differs from name() for ALL_25KM_16GLWL_SFP ("ALL_25Km_16GLWL_SFP"), ALL_ISCSI_PORTS
         * ("ALL_iSCSI_PORTS") and the two flow groups below.
         */
        ALL_PORTS("ALL_PORTS", GroupType.PORT),
        ALL_F_PORTS("ALL_F_PORTS", GroupType.PORT),
        ALL_E_PORTS("ALL_E_PORTS", GroupType.PORT),
        ALL_D_PORTS("ALL_D_PORTS", GroupType.PORT),
        ALL_TARGET_PORTS("ALL_TARGET_PORTS", GroupType.PORT),
        ALL_HOST_PORTS("ALL_HOST_PORTS", GroupType.PORT),
        ALL_OTHER_F_PORTS("ALL_OTHER_F_PORTS", GroupType.PORT),
        NON_E_F_PORTS("NON_E_F_PORTS", GroupType.PORT),
        ALL_BE_PORTS("ALL_BE_PORTS", GroupType.BEPORT),
        ALL_SFP("ALL_SFP", GroupType.SFP),
        ALL_OTHER_SFP("ALL_OTHER_SFP", GroupType.SFP),
        ALL_QSFP("ALL_QSFP", GroupType.SFP),
        ALL_16GLWL_SFP("ALL_16GLWL_SFP", GroupType.SFP),
        ALL_16GSWL_SFP("ALL_16GSWL_SFP", GroupType.SFP),
        ALL_10GLWL_SFP("ALL_10GLWL_SFP", GroupType.SFP),
        ALL_10GSWL_SFP("ALL_10GSWL_SFP", GroupType.SFP),
        ALL_32GSWL_QSFP("ALL_32GSWL_QSFP", GroupType.SFP),
        ALL_32GSWL_SFP("ALL_32GSWL_SFP", GroupType.SFP),
        ALL_32GLWL_SFP("ALL_32GLWL_SFP", GroupType.SFP),
        ALL_25KM_16GLWL_SFP("ALL_25Km_16GLWL_SFP", GroupType.SFP),
        ALL_SLOTS("ALL_SLOTS", GroupType.SLOT),
        ALL_SW_BLADES("ALL_SW_BLADES", GroupType.SLOT),
        ALL_CORE_BLADES("ALL_CORE_BLADES", GroupType.SLOT),
        ALL_PS("ALL_PS", GroupType.PS),
        ALL_TS("ALL_TS", GroupType.TS),
        ALL_FAN("ALL_FAN", GroupType.FAN),
        ALL_CIRCUITS("ALL_CIRCUITS", GroupType.CIRCUIT),
        ALL_TUNNELS("ALL_TUNNELS", GroupType.TUNNEL),
        ALL_CIRCUIT_IP_HIGH_QOS("ALL_CIRCUIT_IP_HIGH_QOS", GroupType.CIRCUITQOS),
        ALL_CIRCUIT_IP_MED_QOS("ALL_CIRCUIT_IP_MED_QOS", GroupType.CIRCUITQOS),
        ALL_CIRCUIT_IP_LOW_QOS("ALL_CIRCUIT_IP_LOW_QOS", GroupType.CIRCUITQOS),
        ALL_TUNNEL_IP_HIGH_QOS("ALL_TUNNEL_IP_HIGH_QOS", GroupType.TUNNELQOS),
        ALL_TUNNEL_IP_MED_QOS("ALL_TUNNEL_IP_MED_QOS", GroupType.TUNNELQOS),
        ALL_TUNNEL_IP_LOW_QOS("ALL_TUNNEL_IP_LOW_QOS", GroupType.TUNNELQOS),
        ALL_TUNNEL_HIGH_QOS("ALL_TUNNEL_HIGH_QOS", GroupType.TUNNELQOS),
        ALL_TUNNEL_MED_QOS("ALL_TUNNEL_MED_QOS", GroupType.TUNNELQOS),
        ALL_TUNNEL_LOW_QOS("ALL_TUNNEL_LOW_QOS", GroupType.TUNNELQOS),
        ALL_TUNNEL_F_QOS("ALL_TUNNEL_F_QOS", GroupType.TUNNELQOS),
        SWITCH("SWITCH", GroupType.SWITCH),
        CHASSIS("CHASSIS", GroupType.CHASSIS),
        ALL_FLASH("ALL_FLASH", GroupType.FLASH),
        ALL_WWN("ALL_WWN", GroupType.WWN),
        ALL_2K_QSFP("ALL_2K_QSFP", GroupType.SFP),
        D_PORTS_GROUP("D_PORTS_GROUP", GroupType.PORT),
        ALL_QUARANTINED_PORTS("ALL_QUARANTINED_PORTS", GroupType.PORT),
        ALL_CIRCUIT_HIGH_QOS("ALL_CIRCUIT_HIGH_QOS", GroupType.CIRCUITQOS),
        ALL_CIRCUIT_MED_QOS("ALL_CIRCUIT_MED_QOS", GroupType.CIRCUITQOS),
        ALL_CIRCUIT_LOW_QOS("ALL_CIRCUIT_LOW_QOS", GroupType.CIRCUITQOS),
        ALL_CIRCUIT_F_QOS("ALL_CIRCUIT_F_QOS", GroupType.CIRCUITQOS),
        ALL_ETH_PORTS("ALL_ETH_PORTS", GroupType.PORT),
        ALL_100M_16GSWL_QSFP("ALL_100M_16GSWL_QSFP", GroupType.SFP),
        /**
         * The flow group names are lowercased at construction, giving "sys_mon_analytics" and
         * "sys_ofi_flows"; getIndex still finds them because it ignores case.
         */
        SYS_MON_ANALYTICS("SYS_MON_ANALYTICS".toLowerCase(), GroupType.FLOW),
        SYS_OFI_FLOWS("SYS_OFI_FLOWS".toLowerCase(), GroupType.FLOW),
        ALL_DP("ALL_DP", GroupType.DP),
        ALL_ASICS("ALL_ASICS", GroupType.ASIC),
        ALL_1G_SFP("ALL_1G_SFP", GroupType.SFP),
        ALL_1GSR_SFP("ALL_1GSR_SFP", GroupType.SFP),
        ALL_1GLR_SFP("ALL_1GLR_SFP", GroupType.SFP),
        ALL_10G_SFP("ALL_10G_SFP", GroupType.SFP),
        ALL_10GSR_SFP("ALL_10GSR_SFP", GroupType.SFP),
        ALL_100GSR_SFP("ALL_100GSR_SFP", GroupType.SFP),
        ALL_10GLR_SFP("ALL_10GLR_SFP", GroupType.SFP),
        ALL_100GLR_SFP("ALL_100GLR_SFP", GroupType.SFP),
        ALL_10GUSR_SFP("ALL_10GUSR_SFP", GroupType.SFP),
        ALL_100GUSR_SFP("ALL_100GUSR_SFP", GroupType.SFP),
        ALL_QSFP_SR("ALL_QSFP_SR", GroupType.SFP),
        ALL_QSFP_LR("ALL_QSFP_LR", GroupType.SFP),
        ALL_QSFP28_SR("ALL_QSFP28_SR", GroupType.SFP),
        ALL_QSFP28_LR("ALL_QSFP28_LR", GroupType.SFP),
        ALL_100G_SFP("ALL_100G_SFP", GroupType.SFP),
        ALL_ISCSI_PORTS("ALL_iSCSI_PORTS", GroupType.PORT),
        ALL_NAS_PORTS("ALL_NAS_PORTS", GroupType.PORT),
        ALL_DAS_PORTS("ALL_DAS_PORTS", GroupType.PORT),
        ALL_CERTS("ALL_CERTS", GroupType.CERTIFICATE),
        ALL_EXT_GE_PORTS("ALL_EXT_GE_PORTS", GroupType.GEPORT),
        ALL_LOCAL_PIDS("ALL_LOCAL_PIDS", GroupType.PID);
        private final String systemGroupName;
        private final GroupType groupType;

        private SystemGroup(String systemGroupName, GroupType groupType) {
            this.systemGroupName = systemGroupName;
            this.groupType = groupType;
        }

        /**
         * Out-of-range ordinals fall back to ALL_PORTS, which is a real group, so a caller cannot
         * tell an invalid index from index 0.
         */
        public static SystemGroup valueOf(int ordinal) {
            for (SystemGroup code : SystemGroup.values()) {
                if (ordinal == code.ordinal()) {
                    return code;
                }
            }
            return ALL_PORTS;
        }

        public GroupType getGroupType() {
            return this.groupType;
        }

        @Override
        public String toString() {
            return systemGroupName;
        }

        /**
         * Case-insensitive match on the group name that returns its ordinal: "all_ports" gives 0
         * and "ALL_SFP" gives 9. An unknown name gives -1, unlike valueOf(int), which never
         * signals a miss. A null name throws NullPointerException because equalsIgnoreCase is
         * called on it.
         */
        public static int getIndex(String systemGroupName) {
            for (SystemGroup code : SystemGroup.values()) {
                if (systemGroupName.equalsIgnoreCase(code.systemGroupName
                                                         .toString())) {
                    return code.ordinal();
                }
            }
            return -1;
        }

        /**
         * Each support predicate returns true only for the constants listed in its switch. This
         * one covers seven groups, including both ALL_D_PORTS and D_PORTS_GROUP.
         */
        public boolean isDagobahSystemGroup() {
            boolean isSupported = false;
            switch (this) {
                case ALL_D_PORTS:
                case ALL_TUNNELS:
                case ALL_TUNNEL_F_QOS:
                case ALL_TUNNEL_HIGH_QOS:
                case ALL_TUNNEL_LOW_QOS:
                case ALL_TUNNEL_MED_QOS:
                case D_PORTS_GROUP:
                    isSupported = true;
                    break;
                default:
                    isSupported = false;
            }
            return isSupported;

        }

        /**
         * Covers the same two QSFP groups as isDirectorSwitchGroup below.
         */
        public boolean isDagobahPatchBSystemGroup() {
            boolean isSupported = false;
            switch (this) {
                case ALL_2K_QSFP:
                case ALL_100M_16GSWL_QSFP:
                    isSupported = true;
                    break;
                default:
                    isSupported = false;
            }
            return isSupported;
        }
        /**
         * These five tunnel groups are a subset of the list in isDagobahSystemGroup.
         */
        public boolean isSkyboltSystemGroup() {
            boolean isSkyboltGroup = false;
            switch (this) {
                case ALL_TUNNELS:
                case ALL_TUNNEL_F_QOS:
                case ALL_TUNNEL_HIGH_QOS:
                case ALL_TUNNEL_LOW_QOS:
                case ALL_TUNNEL_MED_QOS:
                    isSkyboltGroup = true;
                    break;
                default:
                    isSkyboltGroup = false;
            }
            return isSkyboltGroup;
        }

        /**
         * True for the three 32G groups and the 25 km 16G group only.
         */
        public boolean isWedgeSystemGroup() {
            boolean isWedgeGroup = false;
            switch (this) {
                case ALL_32GSWL_QSFP:
                case ALL_32GSWL_SFP:
                case ALL_32GLWL_SFP:
                case ALL_25KM_16GLWL_SFP:
                    isWedgeGroup = true;
                    break;
                default:
                    isWedgeGroup = false;
            }
            return isWedgeGroup;
        }

        /**
         * Inverted rule: true by default and false only for the nine QSFP and WWN groups listed,
         * so any constant added later answers true here unless it is added to the list.
         */
        public boolean isChewbaccaSystemGroup() {
            boolean isChewbaccaGroup = true;
            switch (this) {
                case ALL_2K_QSFP:
                case ALL_100M_16GSWL_QSFP:
                case ALL_32GSWL_QSFP:
                case ALL_QSFP:
                case ALL_QSFP_SR:
                case ALL_QSFP_LR:
                case ALL_QSFP28_SR:
                case ALL_QSFP28_LR:
                case ALL_WWN:
                    isChewbaccaGroup = false;
                    break;
                default:
                    isChewbaccaGroup = true;
            }
            return isChewbaccaGroup;
        }
        /**
         * Six groups: the backend port group, the four non-IP circuit QoS groups and the
         * quarantined port group.
         */
        public boolean isCoruscantSystemGroup() {
            boolean isSupported = false;
            switch (this) {
                case ALL_BE_PORTS:
                case ALL_CIRCUIT_F_QOS:
                case ALL_CIRCUIT_HIGH_QOS:
                case ALL_CIRCUIT_LOW_QOS:
                case ALL_CIRCUIT_MED_QOS:
                case ALL_QUARANTINED_PORTS:
                    isSupported = true;
                    break;
                default:
                    isSupported = false;
            }
            return isSupported;

        }

        /**
         * The nine non-IP tunnel and circuit QoS groups; the IP QoS variants are covered by
         * isTatooinePlusFCIPSystemGroup instead.
         */
        public boolean isCoruscantFCIPSystemGroup() {
            boolean isSupported = false;
            switch (this) {
                case ALL_TUNNELS:
                case ALL_TUNNEL_F_QOS:
                case ALL_TUNNEL_HIGH_QOS:
                case ALL_TUNNEL_LOW_QOS:
                case ALL_TUNNEL_MED_QOS:
                case ALL_CIRCUIT_F_QOS:
                case ALL_CIRCUIT_HIGH_QOS:
                case ALL_CIRCUIT_LOW_QOS:
                case ALL_CIRCUIT_MED_QOS:
                    isSupported = true;
                    break;
                default:
                    isSupported = false;
            }
            return isSupported;

        }
        
        /**
         * The six IP QoS groups for tunnels and circuits only.
         */
        public boolean isTatooinePlusFCIPSystemGroup() {
            boolean isSupported = false;
            switch (this) {
                case ALL_CIRCUIT_IP_HIGH_QOS:
                case ALL_CIRCUIT_IP_LOW_QOS:
                case ALL_CIRCUIT_IP_MED_QOS:
                case ALL_TUNNEL_IP_HIGH_QOS:
                case ALL_TUNNEL_IP_LOW_QOS:
                case ALL_TUNNEL_IP_MED_QOS:
                    isSupported = true;
                    break;
                default:
                    isSupported = false;
            }
            return isSupported;

        }

        /**
         * Returns from inside the switch and covers the same two groups as
         * isDagobahPatchBSystemGroup.
         */
        public boolean isDirectorSwitchGroup() {
            switch (this) {
                case ALL_2K_QSFP:
                case ALL_100M_16GSWL_QSFP:
                    return true;
                default:
                    return false;
            }
        }

        /**
         * True only for the two QSFP28 groups.
         */
        public boolean isNosRigelSwitchGroup() {
            switch (this) {
                case ALL_QSFP28_SR:
                case ALL_QSFP28_LR:
                    return true;
                default:
                    return false;
            }
        }

        /**
         * A fixed list of 25 base groups. It leaves out ALL_D_PORTS, ALL_BE_PORTS, the tunnel
         * groups, the 32G groups and all QoS groups, so any group added later answers false.
         */
        public boolean isXWingSystemGroup() {
            switch (this) {
                case ALL_QSFP:
                case ALL_WWN:
                case ALL_PORTS:
                case ALL_F_PORTS:
                case ALL_E_PORTS:
                case ALL_TARGET_PORTS:
                case ALL_HOST_PORTS:
                case ALL_OTHER_F_PORTS:
                case NON_E_F_PORTS:
                case ALL_SFP:
                case ALL_OTHER_SFP:
                case ALL_16GLWL_SFP:
                case ALL_16GSWL_SFP:
                case ALL_10GLWL_SFP:
                case ALL_10GSWL_SFP:
                case ALL_SLOTS:
                case ALL_SW_BLADES:
                case ALL_CORE_BLADES:
                case ALL_PS:
                case ALL_TS:
                case ALL_FAN:
                case ALL_CIRCUITS:
                case SWITCH:
                case CHASSIS:
                case ALL_FLASH:
                    return true;
                default:
                    return false;
            }
        }

        /**
         * Only ALL_BE_PORTS answers true; it is also the only constant with GroupType.BEPORT, so
         * both checks agree for the current list.
         */
        public boolean isBackendPortSystemGroup() {
            boolean isSupported = false;
            switch (this) {
                case ALL_BE_PORTS:
                    isSupported = true;
                    break;
                default:
                    isSupported = false;
            }
            return isSupported;
        }
    }

    // type of measure ID based on FW
    public static enum FWThresholdType implements Serializable {
        /**
         * Several constants share one message ID: "FW-1440" appears in FW1440FAN, FW1440BLADE,
         * FW1440SFPNOS and FW1440WWN, and "FW-1182" and "FW-3102" both map to CRC. Lookups by ID
         * therefore depend on declaration order, and constant names do not always match their IDs;
         * FW11432 carries "FW-1432".
         */
        FW1182("FW-1182", ThresholdType.CRC),            //CRC
        FW1178("FW-1178", ThresholdType.ITW), // ITW- Invalid Transmit Word
        FW1166("FW-1166", ThresholdType.LOSS_SYNC), // Loss of Sync
        FW1162("FW-1162", ThresholdType.LINK_FAIL), // Link Failure
        FW1170("FW-1170", ThresholdType.LOSS_SIGNAL), // Loss of Signal
        FW1174("FW-1174", ThresholdType.PROTO_ERR), // Protocol Error
        FW1198("FW-1198", ThresholdType.LINK_RESET), // Link Reset
        FW1202("FW-1202", ThresholdType.C3_TIMEOUTS), // Class 3 Timeouts
        FW1194("FW-1194", ThresholdType.STATE_CHANGES), // State Changes
        FW1046("FW-1046", ThresholdType.SFP_CURRENT), // SFP Current
        FW1047("FW-1047", ThresholdType.SFP_CURRENT), // SFP Current
        FW1038("FW-1038", ThresholdType.SFP_RX_POWER), // SFP Rx Power
        FW1039("FW-1039", ThresholdType.SFP_RX_POWER), // SFP Rx Power
        FW1042("FW-1042", ThresholdType.SFP_TX_POWER), // SFP Tx Power
        FW1043("FW-1043", ThresholdType.SFP_TX_POWER), // SFP Tx Power
        FW1050("FW-1050", ThresholdType.SFP_VOLTAGE), // SFP Voltage
        FW1051("FW-1051", ThresholdType.SFP_VOLTAGE), // SFP Voltage
        FW1034("FW-1034", ThresholdType.SFP_TEMP), // SFP Temperature
        FW1035("FW-1035", ThresholdType.SFP_TEMP), // SFP Temperature
        FW1053("FW-1053", ThresholdType.SFP_POWER_ON), // SFP power on time
        FW1054("FW-1054", ThresholdType.SFP_POWER_ON), // SFP power on time
        FW3020("FW-3020", ThresholdType.CIR_STATE), // Circuit_state   FCIP
        FW3012("FW-3012", ThresholdType.CIR_UTIL), // Circuit_util
        FW3016("FW-3016", ThresholdType.PACKET_LOSS), // Packet_loss
        FW1186("FW-1186", ThresholdType.RX_BW_USAGE),
        FW1190("FW-1190", ThresholdType.TX_BW_USAGE),
        FW1206("FW-1206", ThresholdType.TRUNK_UTIL),
        FW1338("FW-1338", ThresholdType.DCC),
        FW1302("FW-1302", ThresholdType.HTTP),
        FW1378("FW-1378", ThresholdType.ILLEGAL_CMD),
        FW1374("FW-1374", ThresholdType.INCOMPAT_DB),
        FW1342("FW-1342", ThresholdType.LOGIN_VIOL),
        FW1354("FW-1354", ThresholdType.INVALID_CERT),
        FW1370("FW-1370", ThresholdType.NO_FCS),
        FW1334("FW-1334", ThresholdType.SCC_VIOL),
        FW1358("FW-1358", ThresholdType.AUTH_FAIL),
        FW1298("FW-1298", ThresholdType.TELNET_VIOL),
        FW1366("FW-1366", ThresholdType.TS_OUT_SYNC),
        FW1123("FW-1123", ThresholdType.DOMAINID),
        FW1135("FW-1135", ThresholdType.FLOGI),
        FW1119("FW-1119", ThresholdType.FABRIC_RECONFIG),
        FW1115("FW-1115", ThresholdType.EPORT_DOWN),
        FW1127("FW-1127", ThresholdType.SEGMENT),
        FW1131("FW-1131", ThresholdType.ZONE_CHANGES),
        /**
         * Constants with a third argument carry a subtype text. getThresholdType(String, String)
         * uses it to choose among constants that share an ID by checking whether the caller's
         * subtype contains it.
         */
        FW1441PS("FW-1441", ThresholdType.PS_STATE,"Power Supply"),
        FW1442PS("FW-1442", ThresholdType.PS_STATE,"Power Supply"),
        FW1443PS("FW-1443", ThresholdType.PS_STATE,"Power Supply"),
        FW1444PS("FW-1444", ThresholdType.PS_STATE,"Power Supply"),
        FW1440FAN("FW-1440", ThresholdType.FAN_STATE, "Fan"),
        FW1441FAN("FW-1441", ThresholdType.FAN_STATE, "Fan"),
        FW1442FAN("FW-1442", ThresholdType.FAN_STATE, "Fan"),
        FW1443FAN("FW-1443", ThresholdType.FAN_STATE, "Fan"),
        FW1444FAN("FW-1444", ThresholdType.FAN_STATE, "Fan"),
        FW1440BLADE("FW-1440", ThresholdType.BLADE_STATE, "Slot"),
        FW1441BLADE("FW-1441", ThresholdType.BLADE_STATE, "Slot"),
        FW1442BLADE("FW-1442", ThresholdType.BLADE_STATE, "Slot"),
        FW1443BLADE("FW-1443", ThresholdType.BLADE_STATE, "Slot"),
        FW1444BLADE("FW-1444", ThresholdType.BLADE_STATE, "Slot"),
        FW1337("FW-1337", ThresholdType.SFP_STATE, "SFP"),
        FW1440SFPNOS("FW-1440", ThresholdType.SFP_STATE, "SFP"),
        FW1440WWN("FW-1440", ThresholdType.WWN ,"WWN"),
        FW1441WWN("FW-1441", ThresholdType.WWN ,"WWN"),
        FW1442WWN("FW-1442", ThresholdType.WWN ,"WWN"),
        FW1443WWN("FW-1443", ThresholdType.WWN ,"WWN"),
        FW1444WWN("FW-1444", ThresholdType.WWN ,"WWN"),
        FW1002("FW-1002", ThresholdType.TEMP_SENSOR),
        FW1003("FW-1003", ThresholdType.TEMP_SENSOR),
        FW1004("FW-1004", ThresholdType.TEMP_SENSOR),
        FW1402("FW-1402", ThresholdType.FLASH_USAGE),
        FW1404("FW-1404", ThresholdType.CPU_USAGE),
        FW1406("FW-1406", ThresholdType.MEM_USAGE),
        FW1426("FW-1426", ThresholdType.POWER),
        FW1427("FW-1427", ThresholdType.POWER),
        FW1428("FW-1428", ThresholdType.POWER),
        FW1429("FW-1429", ThresholdType.POWER),
        FW1430("FW-1430", ThresholdType.TEMP),
        FW1431("FW-1431", ThresholdType.FAN),
        FW1435("FW-1435", ThresholdType.FLASH),
        FW1436("FW-1436", ThresholdType.MARG_PORTS),
        FW1437("FW-1437", ThresholdType.FAULTY_PORTS),
        FW1438("FW-1438", ThresholdType.MISSING_SFPS),
        FW1448("FW-1448", ThresholdType.ERROR_PORTS),
        FW11432("FW-1432", ThresholdType.WWN_DOWN),
        FW11447("FW-1447", ThresholdType.CORE_BLADE),
        FW11434("FW-1434", ThresholdType.FAULTY_BLADE),
        FW11433("FW-1433", ThresholdType.HA_SYNC),
        FW3108("FW-3108", ThresholdType.ABNORMAL_FRAME_TERMINATIONS),
        FW3114("FW-3114", ThresholdType.SYMBOL_ERRORS),
        FW3120("FW-3120", ThresholdType.IFG_ERRORS),
        FW3126("FW-3126", ThresholdType.ABOVE_HIGH_CFI_ERRORS),
        FW3129("FW-3129", ThresholdType.BELOW_HIGH_CFI_ERRORS),
        FW1510("FW-1510", ThresholdType.PORT_FENCE),
        FW3102("FW-3102", ThresholdType.CRC),
        FW1424("FW-1424", ThresholdType.SWITCH_STATUS),
        FW1432CID("FW-1432", ThresholdType.BAD_CID_CARD),
        FW1433CP("FW-1433", ThresholdType.BAD_CP_NUMBER);

        /**
         * subType is set to "" by the two-argument constructor, so it is never null and isEmpty
         * can be called on it without a check.
         */
        private final String messageId;
        private final ThresholdType thresholdType;
        private final String subType;

        private FWThresholdType(String messageId, ThresholdType thresholdType) {
            this.messageId = messageId;
            this.thresholdType = thresholdType;
            subType = "";
        }

        private FWThresholdType(String messageId, ThresholdType thresholdType,String subType) {
            this.messageId = messageId;
            this.thresholdType = thresholdType;
            this.subType = subType;

        }

        public String getMessageId() {
            return messageId;
        }

        public ThresholdType getThresholdType() {
            return thresholdType;
        }

        public String getSubType() {
            return this.subType;
        }

        /**
         * Compares IDs only, ignoring case: true for "FW-1337" and "FW-1440" through "FW-1444".
         * Those IDs also belong to the fan, power supply and blade constants, so any event with
         * such an ID counts whatever its subtype; null gives false.
         */
        public static boolean isFruEvent(String messageId) {
            boolean fruEvent = false;
            if (FW1337.getMessageId().equalsIgnoreCase(messageId)
                || FW1440WWN.getMessageId().equalsIgnoreCase(messageId)
                || FW1441WWN.getMessageId().equalsIgnoreCase(messageId)
                || FW1442WWN.getMessageId().equalsIgnoreCase(messageId)
                || FW1443WWN.getMessageId().equalsIgnoreCase(messageId)
                || FW1444WWN.getMessageId().equalsIgnoreCase(messageId)) {
                fruEvent = true;
            }
            return fruEvent;
        }

        /**
         * "FW-1440" counts as an SFP event only when isEthernetFabric is true, and "FW-1337"
         * always counts. The Boolean is unboxed in the first test, so a null flag throws
         * NullPointerException.
         */
        public static boolean isFruSfpEvent(String messageId, Boolean isEthernetFabric) {
            boolean fruSFPEvent = false;

            if (isEthernetFabric && FW1440SFPNOS.getMessageId().equalsIgnoreCase(messageId)) {
                fruSFPEvent = true;
            } else if (FW1337.getMessageId().equalsIgnoreCase(messageId)) {
                fruSFPEvent = true;
            }

            return fruSFPEvent;
        }

        // returns true if it is tunnel or circuit event
        public static boolean isFcipHealthEvent(String messageId) {
            // True for the three circuit state, circuit utilisation and packet loss IDs, compared
            // ignoring case.
            boolean isFcipHealthEvent = false;
            if (FW3020.getMessageId().equalsIgnoreCase(messageId)
                || FW3012.getMessageId().equalsIgnoreCase(messageId)
                || FW3016.getMessageId().equalsIgnoreCase(messageId)) {
                isFcipHealthEvent = true;
            }
            return isFcipHealthEvent;
        }

        /**
         * Collects each distinct ID in declaration order. The contains check keeps only the first
         * occurrence, so "FW-1441" appears once, at the position of FW1441PS. A new list is built
         * on every call, with a quadratic scan over the constants.
         */
        public static List<String> getFWMessageIds() {
            List<String> messageIds = new ArrayList<String>();
            for (FWThresholdType code : FWThresholdType.values()) {
                String messageId = code.getMessageId();
                if (!messageIds.contains(messageId)) {
                    messageIds.add(messageId);
                }
            }
            return messageIds;
        }

        /**
         * Returns the type of the first constant in declaration order whose ID matches, ignoring
         * case, or null if none does. "FW-1440" gives FAN_STATE from FW1440FAN when the flag is
         * false. When it is true, FW1440FAN and FW1440BLADE are skipped, giving SFP_STATE from
         * FW1440SFPNOS.
         */
        public static ThresholdType getThresholdType(String fwMessagaeID, Boolean isEthernetFabric) {
            ThresholdType thresholdType = null;
            for (FWThresholdType code : FWThresholdType.values()) {
                // On an Ethernet fabric, five constants are skipped, so shared IDs fall through to
                // later constants: "FW-1432" gives BAD_CID_CARD instead of WWN_DOWN, and "FW-1433"
                // gives BAD_CP_NUMBER instead of HA_SYNC. A null flag throws when unboxed.
                if (isEthernetFabric
                    && (code.equals(FW1440BLADE)
                    || code.equals(FW1440FAN)
                    || code.equals(FW1440WWN)
                    || code.equals(FW11432)
                    || code.equals(FW11433))){
                    continue;
                }else{
                    String messageId = code.getMessageId();
                    if (messageId.equalsIgnoreCase(fwMessagaeID)) {
                        thresholdType = code.getThresholdType();
                        break;
                    }
                }

            }
            return thresholdType;
        }

        /**
         * Takes the first constant with a matching ID whose subtype is empty or contained in
         * fwSubType. For "FW-1441" with "Fan 2", FW1441PS ("Power Supply") is passed over and
         * FW1441FAN matches, giving FAN_STATE. The result is null if no constant fits.
         */
        public static ThresholdType getThresholdType(String fwMessagaeID, String fwSubType) {
            ThresholdType thresholdType = null;
            for (FWThresholdType code : FWThresholdType.values()) {
                String messageId = code.getMessageId();
                String subtype = code.getSubType();
                if (messageId.equalsIgnoreCase(fwMessagaeID)) {
                    // An empty subtype means the constant fits every caller subtype, and fwSubType
                    // is not read in that case. A null fwSubType throws only when the ID matches a
                    // constant that has a subtype.
                    if(subtype.isEmpty() ) {
                        thresholdType = code.getThresholdType();
                        break;
                    } else if(fwSubType.contains(subtype)) {
                        thresholdType = code.getThresholdType();
                        break;
                    }
                }
            }
            return thresholdType;
        }

        /**
         * True for 24 port and SFP IDs, compared ignoring case; "FW-3102" is not among them even
         * though it also maps to CRC.
         */
        public static boolean isPortHealthEvent(String messageId) {
            boolean isPortHealthEvent = false;
            if (FW1182.getMessageId().equalsIgnoreCase(messageId)
                || FW1178.getMessageId().equalsIgnoreCase(messageId)
                || FW1166.getMessageId().equalsIgnoreCase(messageId)
                || FW1162.getMessageId().equalsIgnoreCase(messageId)
                || FW1170.getMessageId().equalsIgnoreCase(messageId)
                || FW1174.getMessageId().equalsIgnoreCase(messageId)
                || FW1198.getMessageId().equalsIgnoreCase(messageId)
                || FW1202.getMessageId().equalsIgnoreCase(messageId)
                || FW1194.getMessageId().equalsIgnoreCase(messageId)
                || FW1046.getMessageId().equalsIgnoreCase(messageId)
                || FW1047.getMessageId().equalsIgnoreCase(messageId)
                || FW1038.getMessageId().equalsIgnoreCase(messageId)
                || FW1039.getMessageId().equalsIgnoreCase(messageId)
                || FW1042.getMessageId().equalsIgnoreCase(messageId)
                || FW1043.getMessageId().equalsIgnoreCase(messageId)
                || FW1050.getMessageId().equalsIgnoreCase(messageId)
                || FW1051.getMessageId().equalsIgnoreCase(messageId)
                || FW1034.getMessageId().equalsIgnoreCase(messageId)
                || FW1035.getMessageId().equalsIgnoreCase(messageId)
                || FW1053.getMessageId().equalsIgnoreCase(messageId)
                || FW1054.getMessageId().equalsIgnoreCase(messageId)
                || FW1186.getMessageId().equalsIgnoreCase(messageId)
                || FW1190.getMessageId().equalsIgnoreCase(messageId)
                || FW1206.getMessageId().equalsIgnoreCase(messageId)) {
                isPortHealthEvent = true;
            }
            return isPortHealthEvent;
        }

        /**
         * True for the six IDs in the 3100 range, from "FW-3102" to "FW-3129".
         */
        public static boolean isNOSInterfaceFwEvent(String messageId) {
            boolean nosEvent = false;
            if(FW3102.getMessageId().equalsIgnoreCase(messageId)
               ||FW3108.getMessageId().equalsIgnoreCase(messageId)
               || FW3114.getMessageId().equalsIgnoreCase(messageId)
               || FW3120.getMessageId().equalsIgnoreCase(messageId)
               || FW3126.getMessageId().equalsIgnoreCase(messageId)
               || FW3129.getMessageId().equalsIgnoreCase(messageId)) {
                nosEvent = true;
            }
            return nosEvent;
        }
    }

    // Error codes with their messages
    public static enum ErrorCode implements Serializable {

        /**
         * toString returns the message, so string concatenation shows this text rather than the
         * constant's name. valueOf(int) resolves by ordinal, so inserting a constant shifts the
         * codes of every later one.
         */
        UNKNOWN("Unknown error occured"),
        SUCCESS("Success"),
        GROUP_DISCOVERY_FAILED("CAL getGroup failed"),
        POLICY_DISCOVERY_FAILED("CAL getPolicy failed"),
        RULE_DISCOVERY_FAILED("CAL getRule failed"),
        ACTIONS_SET_FAILED("Set actions failed"),
        EMAIL_SET_FAILED("Set E-mail failed"),
        EMAIL_GET_FAILED("Get E-mail failed"),
        TEST_EMAIL_REQUEST_FAILED("Test Email Initialisation failed"),
        ACTIVATE_POLICY_FAILED("Policy activation failed"),
        CREATE_MODIFY_POLICY_FAILED("Create/Modify policy failed"),
        DATABASE_OPERATION_FAILED("Failed to retreive the Database Object "),
        DELETE_POLICY_FAILED("Policy delete failed"),
        DELETE_GROUP_FAILED("Failed to delete the group from switch"),
        CREATE_MODIFY_GROUP_FAILED("Create/Modify Group failed"),
        RETRIEVE_VIOLATON_DETAILS_FAILED("Retrieve Violation Details failed"),
        DISTRIBUTE_POLICY_FAILED("Distribute policy failed"),
        IMPORT_POLICY_FAILED("Import policy failed"),
        ENABLE_MAPS_FAILED("Enable MAPS failed"),
        RETRIEVE_POLICY_LIST("Retrieve Policy List failed"),
        IMPORT_FLOW_FAILED("Import Flow Definitions failed"),
        REMOVE_FLOW_FAILED("Remove Flow Definitions failed"),
        IMPORT_FILE_FAILED("Invalid policy XML for import"),
        DISABLE_BD_FAILED("Failed to disable bottleneck detection"),
        ENABLE_FPI_FAILED("Failed to enable FPI Monitoring"),
        DISABLE_FPI_FAILED("Failed to disable FPI Monitoring"),
        UNABLE_TO_RETRIEVE_DATA("Unable to retrieve data from switch"),
        FAILED("Failed"),
        SWITCH_DISCOVERY_FAILED("Failed policy details"),
        CAL_CONNECTION_FAILED("Failed cal connection failed for policy"),
        POLICY_RETRIVE_FAILED("Failed retrive policy details"),
        SWITCH_RETRIVE_ACTION_FAILED("Failed retrives action"),
        MAPS_GET_ACTION_FAILED_RESCODE("Failed get maps enable action failed"),
        MAPS_SET_ACTION_FAILED("Failed set maps enable action failed"),
        CAL_POLICY_FAILED_RESCODE("CAL_policy_0001"),
        CAL_POLICY_FAILED_RESID("CAL.policy.failed"),
        MAPS_DELETE_GROUP_FAILED("Failed to delete delete in switch");

        private final String errorMessage;

        private ErrorCode(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        /**
         * Ordinal lookup: 1 gives SUCCESS, and anything outside the declared range gives UNKNOWN
         * instead of an exception.
         */
        public static ErrorCode valueOf(int ordinal) {
            for (ErrorCode code : ErrorCode.values()) {
                if (ordinal == code.ordinal()) {
                    return code;
                }
            }
            return UNKNOWN;
        }

        @Override
        public String toString() {
            return errorMessage;
        }
    }

    public static enum MapsOperationType implements Serializable {

        /**
         * Plain constants with no fields; name() and toString both give "ADD", "DELETE", "MODIFY"
         * or "MIGRATE".
         */
        ADD, DELETE, MODIFY, MIGRATE
    }

    public static enum BDType implements Serializable {

        /**
         * toString gives the capitalised label, for example "Latency", while name() gives
         * "LATENCY".
         */
        NONE("None"), CONGESTION("Congestion"), LATENCY("Latency");
        private final String bdType;

        private BDType(String bdType) {
            this.bdType = bdType;
        }

        /**
         * 0 gives NONE, 1 gives CONGESTION and 2 gives LATENCY; any other int also gives NONE.
         */
        public static BDType valueOf(int ordinal) {
            for (BDType code : BDType.values()) {
                if (ordinal == code.ordinal()) {
                    return code;
                }
            }
            return NONE;
        }

        @Override
        public String toString() {
            return bdType;
        }
    }

    /**
     * Port measure monitor names with their decommission and fence reason
     * codes.
     */
    public static enum PortMeasureReasonCode {

        /**
         * Each constant pairs a monitor name with a decommission reason code and a fence reason
         * code; the lookups below match on the monitor name, not on the constant name.
         */
        CRCErrors("CRC", 238, 110),
        InvalidTxWords("ITW", 237, 109),
        LossofSync("LOSS_SYNC", 235, 106),
        ProtocolErrors("PE", 236, 107),
        LinkResets("LR", 239, 120),
        C3TxTimeouts("C3TXTO", 241, 151),
        StateChanges("STATE_CHG", 240, 150);
        private String monitorName = "";
        private final int decomReasonCode;
        private final int fenceReasonCode;

        private PortMeasureReasonCode(String name, int decomCode, int fenceCode) {
            monitorName = name;
            decomReasonCode = decomCode;
            fenceReasonCode = fenceCode;
        }

        /**
         * Scans every constant and keeps the code of the last one whose name matches exactly. The
         * names are distinct, so at most one matches: "CRC" gives 238, while "crc", an unknown
         * name or null gives 0.
         */
        public static int getDecomCodeByMonitor(String monitorName) {
            int decomCode = 0;
            for (PortMeasureReasonCode portMeasureReasonCode : PortMeasureReasonCode.values()) {
                if (portMeasureReasonCode.getMonitorName().equals(monitorName)) {
                    decomCode = portMeasureReasonCode.decomReasonCode;
                }
            }
            return decomCode;
        }

        /**
         * Works like getDecomCodeByMonitor but returns the fence code: "LR" gives 120, and no
         * match gives 0.
         */
        public static int getFenceCodeByMonitor(String monitorName) {
            int fenceCode = 0;
            for (PortMeasureReasonCode portMeasureReasonCode : PortMeasureReasonCode.values()) {
                if (portMeasureReasonCode.getMonitorName().equals(monitorName)) {
                    fenceCode = portMeasureReasonCode.fenceReasonCode;
                }
            }
            return fenceCode;
        }

        public String getMonitorName() {
            return monitorName;
        }

        /**
         * Joins the three fields with no separator, so CRCErrors prints "CRC238110" and the text
         * cannot be split back into its parts.
         */
        @Override
        public String toString() {
            StringBuilder portMeasureReason = new StringBuilder();
            portMeasureReason = portMeasureReason.append(monitorName).append(decomReasonCode).append(fenceReasonCode);
            return portMeasureReason.toString();
        }

    }

    public static enum MapsFPIOperationType implements Serializable {

        /**
         * Plain operation constants with no fields; they are compared by identity and printed by
         * name.
         */
        ENABLE_FPI, DISABLE_BD, ENABLE_MAPS
    }

    public static enum SwitchFirmwareVersion implements Serializable {

        /**
         * Each firmware name equals its constant name, so toString gives the same text as name().
         */
        XWING("XWING"), DAGOBAH("DAGOBAH"),DAGOBAH_B_PATCH("DAGOBAH_B_PATCH"),
        CORUSCANT("CORUSCANT"), TATOOINE("TATOOINE"),TATOOINE_PLUS("TATOOINE_PLUS");

        private String firmwareName = "";

        private SwitchFirmwareVersion(String name) {
            firmwareName = name;
        }

        @Override
        public String toString() {
            StringBuilder swFirmwareVersion = new StringBuilder();
            swFirmwareVersion = swFirmwareVersion.append(firmwareName);
            return swFirmwareVersion.toString();
        }

        /**
         * The first MapsCommonUtil predicate that returns true decides the result, so the order of
         * the checks sets precedence. If none matches, the starting value TATOOINE_PLUS is
         * returned, the same result as the first branch.
         */
        public static SwitchFirmwareVersion getSwFirmwareRelease(String swFirmwareVersion) {
            SwitchFirmwareVersion firmware = SwitchFirmwareVersion.TATOOINE_PLUS;
            if (MapsCommonUtil.isTatooinePlusAndAbove(swFirmwareVersion)) {
                firmware = SwitchFirmwareVersion.TATOOINE_PLUS;
            } else if (MapsCommonUtil.isTatooineAndAbove(swFirmwareVersion)) {
                firmware = SwitchFirmwareVersion.TATOOINE;
            } else if (MapsCommonUtil.isCoruscantFirmware(swFirmwareVersion)) {
                firmware = SwitchFirmwareVersion.CORUSCANT;
            } else if (MapsCommonUtil.isDagobahPatchFirmware(swFirmwareVersion)) {
                firmware = SwitchFirmwareVersion.DAGOBAH_B_PATCH;
            } else if (MapsCommonUtil.isDagobahFirmware(swFirmwareVersion)) {
                firmware = SwitchFirmwareVersion.DAGOBAH;
            } else if (MapsCommonUtil.isPreDagobahRelease(swFirmwareVersion)) {
                firmware = SwitchFirmwareVersion.XWING;
            }
            return firmware;
        }
    }

    public static enum SelectedOSType implements Serializable {

        /**
         * toString gives "Mixed" or "FOS", which differs from name() only for MIXED.
         */
        MIXED("Mixed"), FOS("FOS");

        private String osType = "";

        private SelectedOSType(String switchOSType) {
            osType = switchOSType;
        }

        @Override
        public String toString() {
            StringBuilder osType = new StringBuilder();
            osType = osType.append(this.osType);
            return osType.toString();
        }
    }

    /**
     * The result of isCoruscantFirmware alone decides the filtering. When it is true, the caller's
     * own array is returned unchanged. Otherwise the last element is removed from a copy, so
     * {"IO_FRAME_LOSS", "IO_PERF_IMPACT", "IO_LATENCY_CLEAR"} becomes the first two.
     */
    public static String[] getSupportedFPIValues(String[] supportedValues, String firmWareVersion) {
        boolean isCoruscantFirmwareAndAbove = MapsCommonUtil.isCoruscantFirmware(firmWareVersion);
        // drop the last supported value for firmware that is not Coruscant
        if (!isCoruscantFirmwareAndAbove) {
            // The copy through ArrayList leaves the caller's array untouched. At least one value
            // is required, because an empty array makes remove(-1) throw
            // IndexOutOfBoundsException.
            List<String> fpiValues = new ArrayList<String>(Arrays.asList(supportedValues));
            fpiValues.remove(fpiValues.size() - 1);
            // Arrays.copyOf with String[].class turns the Object[] from toArray back into a
            // String[], which a plain cast of that Object[] could not do.
            supportedValues = Arrays.copyOf(fpiValues.toArray(), fpiValues.toArray().length, String[].class);
        }
        return supportedValues;

    }

    //Supported Invoking Widgets
    public static enum MapsAMPWidgets implements Serializable {

        /**
         * Each widget carries a display title; getInvokingWidget matches on that title, not on the
         * constant name.
         */
        UNKNOWN("Unknown"),
        INITIATOR_PORT_WIDGET("Initiator Port Violations"),
        ISL_PORT_WIDGET("ISL Port Violations"),
        TARGET_PORT_WIDGET("Target Port Violations"),
        AMP_SW_HEALTH_WIDGET("Analytics Health Violations");

        private String widgetTitle = "";

        private MapsAMPWidgets(String widgetTitle) {
            this.widgetTitle = widgetTitle;
        }

        public String getWidgetTitle() {
            return this.widgetTitle;
        }

        @Override
        public String toString() {
            StringBuilder ampMapsWidget = new StringBuilder();
            ampMapsWidget = ampMapsWidget.append(widgetTitle);
            return ampMapsWidget.toString();
        }

        /**
         * Exact, case-sensitive title match, so "ISL Port Violations" gives ISL_PORT_WIDGET. Any
         * other title, including a change in case, gives UNKNOWN, and a null name throws
         * NullPointerException.
         */
        public static MapsAMPWidgets getInvokingWidget(String widgetName) {
            for (MapsAMPWidgets mapsWidget : MapsAMPWidgets.values()) {
                if (widgetName.equals(mapsWidget.getWidgetTitle())) {
                    return mapsWidget;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Returns the collector class name string as stored, with no check that such a class can be
     * loaded.
     */
    public static String getMAPSCollectorClassName(){
        return CLASS_NAME_MAPS_COLLECTOR;
    }

    public static enum RuleCategory {

        /**
         * Plain category constants with no display text; the display labels used with switches
         * come from getSwitchCategoryMap instead.
         */
        PORT, SWITCH_STATUS, FABRIC, FRU, SECURITY, RESOURCE, TRAFFIC_FLOWS,
        FPI, EXTENSION_TUNNEL, EXTENSION_GE_PORT, BACKEND_PORT, IO_LATENCY,
        IO_PERFORMANCE, IO_SCSI, AMP_HEALTH
    }

    public static enum RuleDetails {

        /**
         * Plain rule detail constants; MEAUSRE_ID keeps its spelling, so references must use the
         * name as written.
         */
        MEAUSRE_ID, TIMEBASE, SWITCH_ACTION, QUIET_TIME
    }

    /**
     * Builds a new map on each call, so callers may change it without affecting others. Most keys
     * map to themselves, but "Fabric Performance" maps to "FPI", "BE Port" to "Backend Port" and
     * "Switch Resource" to "Resource". Lookups are case-sensitive, so "port" returns null.
     */
    public static Map<String, String> getSwitchCategoryMap() {
        Map<String, String> switchCategory = new HashMap<String, String>();
        switchCategory.put("Port", "Port");
        switchCategory.put("Fabric Performance", "FPI");
        switchCategory.put("Traffic", "Traffic");
        switchCategory.put("Extension GE Port", "Extension GE Port");
        switchCategory.put("BE Port", "Backend Port");
        switchCategory.put("Extension", "Extension");
        switchCategory.put("Switch Resource", "Resource");
        switchCategory.put("Fru", "Fru");
        switchCategory.put("Security", "Security");
        switchCategory.put("Fabric", "Fabric");
        switchCategory.put("Switch Status", "Switch Status");
        switchCategory.put("IO Latency", "IO Latency");
        switchCategory.put("IO SCSI", "IO SCSI");
        switchCategory.put("IO_PERFORMANCE", "IO_PERFORMANCE");
        switchCategory.put("AMP Health", "AMP Health");
        return switchCategory;
    }

    /**
     * "WARN" expands to "WARNING" and "CRIT" to "CRITICAL", while INFO, ERROR and DEFAULT map to
     * themselves; an unknown key gives null.
     */
    public static Map<String, String> getThresholdSeverityMap() {
        Map<String, String> severityMap = new HashMap<String, String>();
        severityMap.put("WARN", "WARNING");
        severityMap.put("INFO", "INFO");
        severityMap.put("ERROR", "ERROR");
        severityMap.put("DEFAULT", "DEFAULT");
        severityMap.put("CRIT", "CRITICAL");
        return severityMap;
    }

    /**
     * Both "unsigned-int32" and "unsigned-int64" map to "1", so the reverse direction cannot be
     * recovered from this map; "float" gives "2", "int32" "3" and "enum" "4".
     */
    public static Map<String, String> getThresholdDataTypeMap() {
        Map<String, String> dataTypeMap = new HashMap<String, String>();
        dataTypeMap.put("unsigned-int32", "1");
        dataTypeMap.put("float", "2");
        dataTypeMap.put("enum", "4");
        dataTypeMap.put("int32", "3");
        dataTypeMap.put("unsigned-int64", "1");
        return dataTypeMap;
    }

    /**
     * Maps operator tokens to numeric codes in ascending order, "l" 0 to "eq" 4; the "g" and "ge"
     * keys equal GREATER_THAN and GREATER_THAN_EQUAL.
     */
    public static Map<String, String> getOperatorMap() {
        Map<String, String> operatorMap = new HashMap<String, String>();
        operatorMap.put("l", "0");
        operatorMap.put("le", "1");
        operatorMap.put("g", "2");
        operatorMap.put("ge", "3");
        operatorMap.put("eq", "4");
        return operatorMap;
    }
}
