/*
 * Models one threshold rule of a policy as a Jackson-bound bean. Each named JSON key maps to a
 * field through its annotated getter and setter. Any key not declared is caught by the any-setter
 * into additionalProperties and written back out by the any-getter, so unknown input keys survive
 * a read-write round trip, while null fields are left out of the output. Rule attributes are held
 * as plain strings and integers, and the nested enums supply the vocabularies and the conversions
 * between display strings, constants, names and ordinal codes that callers apply to those values.
 */
package com.obroren.dcm.policyconfig.common.domain.maps;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is used to represent the  Rule classes used in a policy.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "name",
    "ruleCategory",
    "groupName",
    "measure",
    "operator",
    "thresholdValue",
    "timeBase",
    "enabledAction",
    "toggle",
    "unquarantine",
    "quietTime"
})
public class MapsPolicyRule implements Serializable
{

    // Fixed stream version for Java serialization; changing it makes instances serialized under
    // the old value unreadable.
    private static final long serialVersionUID = 1L;
    @JsonProperty("name")

    private String name;
    // Held as a plain string, like measure and operator below; the matching nested enums are used
    // for conversion, not as the field types, so no value check happens when JSON is read.
    @JsonProperty("ruleCategory")
    private String ruleCategory;
    @JsonProperty("groupName")
    private String groupName;
    @JsonProperty("measure")
    private String measure;
    @JsonProperty("operator")
    private String operator;
    // Kept as a string, so nothing parses it or checks its range on read; any numeric comparison
    // must parse it first.
    @JsonProperty("thresholdValue")
    private String thresholdValue;
    // Stored as a string; TimeBase.getTimeBaseValue converts a name such as "DAY" to its code 2
    // when a number is needed.
    @JsonProperty("timeBase")
    private String timeBase;
    // Starts as null so that, with NON_NULL, the key is left out of output until a list is set;
    // callers must null-check before iterating.
    @JsonProperty("enabledAction")
    private List<EnabledAction> enabledAction = null;
    @JsonProperty("toggle")
    private Integer toggle;
    // Bound to the JSON key "unQuarantine" with a capital Q; its accessors carry no annotation, so
    // this field annotation alone sets the key name.
    @JsonProperty("unQuarantine")
    private Integer unQuarantine;
    @JsonProperty("quietTime")
    private QuietTime quietTime;
    // Catch-all for input keys with no matching property; JsonIgnore keeps it out of normal
    // binding, so it is filled only through the any-setter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("name")
    public String getName()
    {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name)
    {
        this.name = name;
    }

    @JsonProperty("ruleCategory")
    public String getRuleCategory()
    {
        return ruleCategory;
    }

    @JsonProperty("ruleCategory")
    public void setRuleCategory(String ruleCategory)
    {
        this.ruleCategory = ruleCategory;
    }

    @JsonProperty("groupName")
    public String getGroupName()
    {
        return groupName;
    }

    @JsonProperty("groupName")
    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    @JsonProperty("measure")
    public String getMeasure()
    {
        return measure;
    }

    @JsonProperty("measure")
    public void setMeasure(String measure)
    {
        this.measure = measure;
    }

    @JsonProperty("operator")
    public String getOperator()
    {
        return operator;
    }

    @JsonProperty("operator")
    public void setOperator(String operator)
    {
        this.operator = operator;
    }

    @JsonProperty("thresholdValue")
    public String getThresholdValue()
    {
        return thresholdValue;
    }

    @JsonProperty("thresholdValue")
    public void setThresholdValue(String thresholdValue)
    {
        this.thresholdValue = thresholdValue;
    }

    @JsonProperty("timeBase")
    public String getTimeBase()
    {
        return timeBase;
    }

    @JsonProperty("timeBase")
    public void setTimeBase(String timeBase)
    {
        this.timeBase = timeBase;
    }

    @JsonProperty("enabledAction")
    public List<EnabledAction> getEnabledAction()
    {
        // Returns the stored list itself, not a copy, so changes made through it change this rule.
        return enabledAction;
    }

    @JsonProperty("enabledAction")
    public void setEnabledAction(List<EnabledAction> enabledAction)
    {
        this.enabledAction = enabledAction;
    }

    @JsonProperty("toggle")
    public Integer getToggle()
    {
        return toggle;
    }

    @JsonProperty("toggle")
    public void setToggle(Integer toggle)
    {
        this.toggle = toggle;
    }

    public Integer getUnQuarantine()
    {
        return unQuarantine;
    }

    public void setUnQuarantine(Integer unQuarantine)
    {
        this.unQuarantine = unQuarantine;
    }

    @JsonProperty("quietTime")
    public QuietTime getQuietTime()
    {
        return quietTime;
    }

    @JsonProperty("quietTime")
    public void setQuietTime(QuietTime quietTime)
    {
        this.quietTime = quietTime;
    }

    // Jackson writes each entry of this map as a top-level key beside the declared properties; the
    // live map is returned, so callers can add or remove entries directly.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties()
    {
        return this.additionalProperties;
    }

    // Called by Jackson for each input key that matches no declared property; a repeated key
    // overwrites the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value)
    {
        this.additionalProperties.put(name, value);
    }
    
    // Rule categories keyed by display string, e.g. "Switch Status" for SWITCH_STATUS; through
    // value() and fromValue Jackson reads and writes the display string rather than the constant
    // name.
    public static enum RuleCategory {

        PORT("Port"),
        SWITCH_STATUS("Switch Status"),
        FABRIC("Fabric"),
        FRU("Fru"),
        SECURITY("Security"),
        RESOURCE("Resource"),
        TRAFFIC_FLOWS("Traffic Flows"),
        FPI("FPI"),
        EXTENSION_TUNNEL("Extension Tunnel"),
        EXTENSION_GE_PORT("Extension GE Port"),
        BACKEND_PORT("Backend Port"),
        IO_LATENCY("IO Latency"),
        IO_PERFORMANCE("IO Performance"),
        IO_SCSI("IO SCSI"),
        AMP_HEALTH("AMP Health");
        private final String value;
        /**
         * Reverse lookup from display string to constant, filled once in the static block;
         * matching is exact and case-sensitive, so "switch status" is not found.
         */
        private final static Map<String, MapsPolicyRule.RuleCategory> CONSTANTS = new HashMap<String, MapsPolicyRule.RuleCategory>();

        static {
            // Runs once at class load after every constant exists, giving one entry per distinct
            // display string.
            for (MapsPolicyRule.RuleCategory c : values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private RuleCategory(String value)
        {
            this.value = value;
        }

        /**
         * Returns the display string, so logging shows "Traffic Flows" rather than TRAFFIC_FLOWS,
         * and valueOf(toString()) throws for any constant whose display string differs from its
         * name, such as PORT versus "Port".
         */
        @Override
        public String toString()
        {
            return this.value;
        }

        @JsonValue
        public String value()
        {
            return this.value;
        }

        /**
         * Rejects any string not in CONSTANTS, null included, with IllegalArgumentException
         * carrying that value as message, so JSON with an unknown category fails to bind to this
         * enum.
         */
        @JsonCreator
        public static MapsPolicyRule.RuleCategory fromValue(String value)
        {
            MapsPolicyRule.RuleCategory constant = CONSTANTS.get(value);
            if (constant == null) {
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

    }
    
    // Measure codes; most display strings equal the constant names, but some differ, e.g. C_3_TXTO
    // is "C3TXTO" and RD_1_ST_DATA_TIME_LT_8_K is "RD_1stDATA_TIME_LT_8K", so string lookups must
    // go through fromValue, not Enum.valueOf.
    public static enum Measure {

        CRC("CRC"),
        ITW("ITW"),
        LOSS_SYNC("LOSS_SYNC"),
        LF("LF"),
        LOSS_SIGNAL("LOSS_SIGNAL"),
        PE("PE"),
        LR("LR"),
        C_3_TXTO("C3TXTO"),
        STATE_CHG("STATE_CHG"),
        CURRENT("CURRENT"),
        RXP("RXP"),
        TXP("TXP"),
        VOLTAGE("VOLTAGE"),
        SFP_TEMP("SFP_TEMP"),
        PWR_HRS("PWR_HRS"),
        DEV_NPIV_LOGINS("DEV_NPIV_LOGINS"),
        ENCR_BLK("ENCR_BLK"),
        ENCR_DISC("ENCR_DISC"),
        ENCR_SHRT_FRM("ENCR_SHRT_FRM"),
        PID("PID"),
        BAD_OS("BAD_OS"),
        FRM_TRUNC("FRM_TRUNC"),
        FRM_LONG("FRM_LONG"),
        GE_CRC("GE_CRC"),
        GE_INV_LEN("GE_INV_LEN"),
        GE_LOS_OF_SIG("GE_LOS_OF_SIG"),
        PS_STATE("PS_STATE"),
        FAN_STATE("FAN_STATE"),
        BLADE_STATE("BLADE_STATE"),
        SFP_STATE("SFP_STATE"),
        WWN("WWN"),
        CIR_STATE("CIR_STATE"),
        CIR_UTIL("CIR_UTIL"),
        CIR_PKTLOSS("CIR_PKTLOSS"),
        RTT("RTT"),
        JITTER("JITTER"),
        UTIL("UTIL"),
        PKTLOSS("PKTLOSS"),
        IP_UTIL("IP_UTIL"),
        IP_PKTLOSS("IP_PKTLOSS"),
        IP_RTT("IP_RTT"),
        IP_JITTER("IP_JITTER"),
        DEV_LATENCY_IMPACT("DEV_LATENCY_IMPACT"),
        BE_LATENCY_IMPACT("BE_LATENCY_IMPACT"),
        RX("RX"),
        TX("TX"),
        IT_FLOW("IT_FLOW"),
        SEC_DCC("SEC_DCC"),
        SEC_HTTP("SEC_HTTP"),
        SEC_CMD("SEC_CMD"),
        SEC_IDB("SEC_IDB"),
        SEC_LV("SEC_LV"),
        SEC_CERT("SEC_CERT"),
        SEC_FCS("SEC_FCS"),
        SEC_SCC("SEC_SCC"),
        SEC_AUTH_FAIL("SEC_AUTH_FAIL"),
        SEC_TELNET("SEC_TELNET"),
        SEC_TS("SEC_TS"),
        DAYS_TO_EXPIRE("DAYS_TO_EXPIRE"),
        EXPIRED_CERTS("EXPIRED_CERTS"),
        DID_CHG("DID_CHG"),
        FLOGI("FLOGI"),
        FAB_CFG("FAB_CFG"),
        EPORT_DOWN("EPORT_DOWN"),
        FAB_SEG("FAB_SEG"),
        ZONE_CHG("ZONE_CHG"),
        L_2_DEVCNT_PER("L2_DEVCNT_PER"),
        LSAN_DEVCNT_PER("LSAN_DEVCNT_PER"),
        ZONE_CFGSZ_PER("ZONE_CFGSZ_PER"),
        BB_FCR_CNT("BB_FCR_CNT"),
        TEMP("TEMP"),
        FLASH_USAGE("FLASH_USAGE"),
        CPU("CPU"),
        MEMORY_USAGE("MEMORY_USAGE"),
        ETH_MGMT_PORT_STATE("ETH_MGMT_PORT_STATE"),
        VTAP_IOPS("VTAP_IOPS"),
        MARG_PORTS("MARG_PORTS"),
        FAULTY_PORTS("FAULTY_PORTS"),
        MISSING_SFP("MISSING_SFP"),
        ERR_PORTS("ERR_PORTS"),
        WWN_DOWN("WWN_DOWN"),
        DOWN_CORE("DOWN_CORE"),
        FAULTY_BLADE("FAULTY_BLADE"),
        HA_SYNC("HA_SYNC"),
        FAN_AIRFLOW_MISMATCH("FAN_AIRFLOW_MISMATCH"),
        BAD_PWR("BAD_PWR"),
        BAD_TEMP("BAD_TEMP"),
        BAD_FAN("BAD_FAN"),
        TX_FCNT("TX_FCNT"),
        RX_FCNT("RX_FCNT"),
        TX_THPUT("TX_THPUT"),
        RX_THPUT("RX_THPUT"),
        IO_RD("IO_RD"),
        IO_WR("IO_WR"),
        IO_RD_BYTES("IO_RD_BYTES"),
        IO_WR_BYTES("IO_WR_BYTES"),
        RD_STATUS_TIME_LT_8_K("RD_STATUS_TIME_LT_8K"),
        RD_STATUS_TIME_8_64_K("RD_STATUS_TIME_8_64K"),
        RD_STATUS_TIME_64_512_K("RD_STATUS_TIME_64_512K"),
        RD_STATUS_TIME_GE_512_K("RD_STATUS_TIME_GE_512K"),
        WR_STATUS_TIME_LT_8_K("WR_STATUS_TIME_LT_8K"),
        WR_STATUS_TIME_8_64_K("WR_STATUS_TIME_8_64K"),
        WR_STATUS_TIME_64_512_K("WR_STATUS_TIME_64_512K"),
        WR_STATUS_TIME_GE_512_K("WR_STATUS_TIME_GE_512K"),
        RD_1_ST_DATA_TIME_LT_8_K("RD_1stDATA_TIME_LT_8K"),
        RD_1_ST_DATA_TIME_8_64_K("RD_1stDATA_TIME_8_64K"),
        RD_1_ST_DATA_TIME_64_512_K("RD_1stDATA_TIME_64_512K"),
        RD_1_ST_DATA_TIME_GE_512_K("RD_1stDATA_TIME_GE_512K"),
        WR_1_ST_XFER_RDY_LT_8_K("WR_1stXFER_RDY_LT_8K"),
        WR_1_ST_XFER_RDY_8_64_K("WR_1stXFER_RDY_8_64K"),
        WR_1_ST_XFER_RDY_64_512_K("WR_1stXFER_RDY_64_512K"),
        WR_1_ST_XFER_RDY_GE_512_K("WR_1stXFER_RDY_GE_512K"),
        RD_PENDING_IO_LT_8_K("RD_PENDING_IO_LT_8K"),
        RD_PENDING_IO_8_64_K("RD_PENDING_IO_8_64K"),
        RD_PENDING_IO_64_512_K("RD_PENDING_IO_64_512K"),
        RD_PENDING_IO_GE_512_K("RD_PENDING_IO_GE_512K"),
        WR_PENDING_IO_LT_8_K("WR_PENDING_IO_LT_8K"),
        WR_PENDING_IO_8_64_K("WR_PENDING_IO_8_64K"),
        WR_PENDING_IO_64_512_K("WR_PENDING_IO_64_512K"),
        WR_PENDING_IO_GE_512_K("WR_PENDING_IO_GE_512K");
        private final String value;
        /**
         * Keyed by display string: fromValue("L2_DEVCNT_PER") returns L_2_DEVCNT_PER, while
         * fromValue("L_2_DEVCNT_PER") throws.
         */
        private final static Map<String, MapsPolicyRule.Measure> CONSTANTS = new HashMap<String, MapsPolicyRule.Measure>();

        static {
            for (MapsPolicyRule.Measure c : values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private Measure(String value)
        {
            this.value = value;
        }

        @Override
        public String toString()
        {
            return this.value;
        }

        @JsonValue
        public String value()
        {
            return this.value;
        }

        /**
         * Same contract as RuleCategory.fromValue: unknown or null input throws
         * IllegalArgumentException.
         */
        @JsonCreator
        public static MapsPolicyRule.Measure fromValue(String value)
        {
            MapsPolicyRule.Measure constant = CONSTANTS.get(value);
            if (constant == null) {
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

    }
    
    // Comparison operators identified by name and by ordinal code; declaration order fixes the
    // codes L=0, LE=1, G=2, GE=3, EQ=4, so inserting or reordering constants changes every code
    // after that point.
    public static enum Operator {

        L,
        LE,
        G,
        GE,
        EQ;

        /**
         * Maps a numeric code to its name, e.g. 3 gives "GE"; an unknown code such as 7, or null,
         * returns null rather than throwing.
         */
        public static String getOperatorName(Integer operator)
        {
            return ORDINAL_OPERATOR_MAP.get(operator);
        }

        /**
         * Inverse of getOperatorName: "LE" gives 1; lookup is case-sensitive, so "le" or null
         * returns null.
         */
        public static Integer getOperatorValue(String operator)
        {
            return OPERATOR_ORDINAL_MAP.get(operator);
        }

        private static final Map<Integer, String> ORDINAL_OPERATOR_MAP = new HashMap<>();
        private static final Map<String, Integer> OPERATOR_ORDINAL_MAP = new HashMap<>();
        static {
            // Static code in an enum runs in text order after the constants are built, so both
            // maps already exist here; each constant fills both directions from its name and
            // ordinal.
            for (Operator c : values()) {
                ORDINAL_OPERATOR_MAP.put(c.ordinal(), c.name());
                OPERATOR_ORDINAL_MAP.put(c.name(), c.ordinal());
            }
        }
    }
    
    // Time bases coded the same way as Operator, by declaration order: MIN=0, HOUR=1, DAY=2,
    // NONE=3.
    public static enum TimeBase {

        MIN,
        HOUR,
        DAY,
        NONE;
        private final static Map<Integer, String> CONSTANTS = new HashMap<>();
        private final static Map<String, Integer> TIMECONSTANTS = new HashMap<>();

        static {
            for (TimeBase c : values()) {
                CONSTANTS.put(c.ordinal(), c.name());
                TIMECONSTANTS.put(c.name(), c.ordinal());
            }
        }

        /**
         * @param timeBaseValue
         *            time base value
         * @return time base name.
         */
        public static String getTimeBaseName(Integer timeBaseValue)
        {
            // Unknown codes or null give null, e.g. getTimeBaseName(4) returns null.
            return CONSTANTS.get(timeBaseValue);
        }

        /**
         * @param timeStr
         *            String time base name
         * @return time base value.
         */
        public static Integer getTimeBaseValue(String timeStr)
        {
            // Case-sensitive: "DAY" gives 2, "day" gives null.
            return TIMECONSTANTS.get(timeStr);
        }
    }
}
