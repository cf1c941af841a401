/*
 * Holds the fixed texts and integer codes that flow-related code shares: class names, property
 * keys for flow definitions and control, action and feature words, statistic attribute names,
 * payload separators and small mode and option numbers. Nothing is computed. Several constants in
 * different groups hold identical text, so code that compares by value cannot tell which constant
 * a string came from.
 */
package com.obroren.dcm.maps.shared;

/**
 * Only static fields are declared, and the class keeps the implicit public constructor.
 */
public class NetworkPatrollerConstants {

    public static final String NW_PATROLLER_JNDI_NAME = "networkpatroller-server/NetworkPatrollerBean";
    public static final String OBROREN_NETWORK_PATROLLER_CLASS = "Obroren_NetworkPatroller";
    public static final String OBROREN_NETWORK_PATROLLER_STATS_CLASS = "Obroren_NetworkPatroller_Stats";
    /**
     * This and the next constant differ only in the case of the last suffix, "IOS" versus "Ios".
     * Case-sensitive comparisons such as String.equals treat them as different strings.
     */
    public static final String OBROREN_NETWORK_PATROLLER_STATS_IOS_CLASS = "Obroren_NetworkPatroller_Stats_IOS";
    public static final String OBROREN_NETWORK_PATROLLER_STATS_IOS_CLASS_RESPONSE = "Obroren_NetworkPatroller_Stats_Ios";
    /**
     * The text ends in "_Stats_Stats", with the suffix repeated; matches must use it exactly as
     * written.
     */
    public static final String OBROREN_NETWORK_PATROLLER_MONITOR_STATS_CLASS = "Obroren_NetworkPatroller_Stats_Stats";
    public static final String OBROREN_NETWORK_PATROLLER_GENERATOR_STATS_CLASS = "Obroren_NetworkPatroller_Stats_Generator";
    public static final String OBROREN_NETWORK_PATROLLER_MIRROR_STATS_CLASS = "Obroren_NetworkPatroller_Stats_Mirror";
    public static final String OBROREN_NETWORK_PATROLLER_CONTROL_CLASS = "Obroren_NetworkPatroller_Control";
    // TODO remove unused temp
    private static final String AMP_FLOW_NAME = "sys_mon_analytics";
    public static final String OBROREN_NETWORK_PATROLLER_IOS_ASSOC_NAME = "IOStats";

    /**
     * Holds "flowName", the same text as NETWORK_PATROLLER_STATS_FLOW_DEFINITION_NAME.
     */
    public static final String NETWORK_PATROLLER_FLOW_NAME_PROPERTY_KEY = "flowName";
    /**
     * "feature" also appears as NETWORK_PATROLLER_CONTROL_FEATURE_PROPERTY and
     * NETWORK_PATROLLER_STATS_FEATURE. A map keyed by text holds one entry for all three.
     */
    public static final String NETWORK_PATROLLER_FEATURE_PROPERTY = "feature";
    public static final String NETWORK_PATROLLER_SRCDEV_PROPERTY = "srcdev";
    public static final String NETWORK_PATROLLER_DSTDEV_PROPERTY = "dstdev";
    public static final String NETWORK_PATROLLER_SRC_DOMAIN_PROPERTY = "srcdomain";
    public static final String NETWORK_PATROLLER_DST_DOMAIN_PROPERTY = "dstdomain";
    public static final String NETWORK_PATROLLER_OPTION_PROPERTY = "option";
    public static final String NETWORK_PATROLLER_ACTION_PROPERTY = "action";
    public static final String NETWORK_PATROLLER_SRCPORT_PROPERTY = "srcport";
    public static final String NETWORK_PATROLLER_DSTPORT_PROPERTY = "dstport";
    public static final String NETWORK_PATROLLER_MIRRORPORT_PROPERTY = "mirrorPort";
    public static final String NETWORK_PATROLLER_BIDIR_PROPERTY = "bidir";
    public static final String NETWORK_PATROLLER_SFID_PROPERTY = "sfid";
    public static final String NETWORK_PATROLLER_DFID_PROPERTY = "dfid";
    public static final String NETWORK_PATROLLER_LUN_PROPERTY = "lun";
    public static final String NETWORK_PATROLLER_NSID_PROPERTY = "nsid";
    public static final String NETWORK_PATROLLER_OXID_PROPERTY = "oxid";
    public static final String NETWORK_PATROLLER_CSCTL_PROPERTY = "csctl";
    public static final String NETWORK_PATROLLER_QOS_PROPERTY = "qos";
    public static final String NETWORK_PATROLLER_FRAMETYPE_PROPERTY = "frametype";
    public static final String NETWORK_PATROLLER_TYPE_PROPERTY = "type";
    public static final String NETWORK_PATROLLER_RCTL_PROPERTY = "rctl";
    public static final String NETWORK_PATROLLER_PROT_TYPE_PROPERTY = "prottype";
    /**
     * The key text is "offsetstr", not "offset", and lookups must use that exact spelling.
     */
    public static final String NETWORK_PATROLLER_OFFSET_PROPERTY = "offsetstr";
    public static final String NETWORK_PATROLLER_SIZE_PROPERTY = "size";
    public static final String NETWORK_PATROLLER_PATTERN_PROPERTY = "pattern";
    public static final String NETWORK_PATROLLER_MODE_PROPERTY = "mode";
    public static final String NETWORK_PATROLLER_MODE_VALUES_PROPERTY = "modeValues";
    public static final String NETWORK_PATROLLER_MODE_ACTION_PROPERTY = "modeAction";
    public static final String NETWORK_PATROLLER_FEATURE_STATE_PROPERTY = "featureAndState";
    public static final String NETWORK_PATROLLER_MONITOR_FEATURE_PROPERTY = "monitorfeature";
    public static final String NETWORK_PATROLLER_GENERATE_FEATURE_PROPERTY = "generatefeature";
    public static final String NETWORK_PATROLLER_MIRROR_FEATURE_PROPERTY = "mirrorfeature";
    /**
     * "SubFlowId" is capitalised, unlike the lower-case keys around it. A case-sensitive lookup
     * with "subflowid" finds nothing.
     */
    public static final String NETWORK_PATROLLER_SUBFLOWID_PROPERTY = "SubFlowId";
    public static final String NETWORK_PATROLLER_REMOTE_MIRRORPORT_PROPERTY = "remoteMirrorPort";
    /**
     * The text is "mapsPortGroup", which is longer than the constant name suggests.
     */
    public static final String NETWORK_PATROLLER_MAPS_GROUP_PROPERTY = "mapsPortGroup";
    public static final String NETWORK_PATROLLER_SEID_PROPERTY = "seid";

    public static final String NETWORK_PATROLLER_CONTROL_CONTROLLEVEL_PROPERTY = "controllevel";
    public static final String NETWORK_PATROLLER_CONTROL_PORTID_MODE_PROPERTY = "portid";
    public static final String NETWORK_PATROLLER_CONTROL_DEVICEID_MODE_PROPERTY = "deviceid";
    public static final String NETWORK_PATROLLER_CONTROL_SIMPORT_PROPERTY = "simport";
    public static final String NETWORK_PATROLLER_CONTROL_SIMMODE_VALUE_PROPERTY = "simmodevalue";
    public static final String NETWORK_PATROLLER_CONTROL_FEATURE_PROPERTY = "feature";
    public static final String NETWORK_PATROLLER_CONTROL_SIZE_PROPERTY = "size";
    public static final String NETWORK_PATROLLER_CONTROL_PATTERN_PROPERTY = "pattern";
    /**
     * Unlike the keys above it, this is a value, "flow", for the controllevel key.
     */
    public static final String NETWORK_PATROLLER_CONTROL_CONTROLLEVEL_PROPERTY_NAME_FLOW = "flow";

    //Action types for flow activation
    public static final String NETWORK_PATROLLER_ACTION_ENUM_ACTIVATE = "activate";
    /**
     * Action words are all lower case, so an exact comparison with "Activate" or "DELETE" fails.
     */
    public static final String NETWORK_PATROLLER_ACTION_ENUM_DEACTIVATE = "deactivate";
    public static final String NETWORK_PATROLLER_ACTION_ENUM_RESET = "reset";
    public static final String NETWORK_PATROLLER_ACTION_ENUM_CONTROL = "control";
    public static final String NETWORK_PATROLLER_ACTION_ENUM_CLONE = "clone";
    public static final String NETWORK_PATROLLER_ACTION_ENUM_IMPORT = "import";
    public static final String NETWORK_PATROLLER_ACTION_ENUM_DELETE = "delete";

    //Types of QoS for generate feature
    public static final int NETWORK_PATROLLER_QOS_ENUM_LOW = 1;
    /**
     * Quality levels run 1 (low), 2 (medium), 3 (high); zero or any other number matches none of
     * them.
     */
    public static final int NETWORK_PATROLLER_QOS_ENUM_MED = 2;
    public static final int NETWORK_PATROLLER_QOS_ENUM_HIGH = 3;

    //Types of option
    public static final int NETWORK_PATROLLER_OPTION_ENUM_NOACTIVE = 0x1;
    /**
     * The option values are distinct powers of two (0x1, 0x2, 0x4), so they can be OR-ed into one
     * int and each tested with a mask. For example, 0x2 | 0x4 = 0x6, then 0x6 & 0x4 is non-zero
     * and 0x6 & 0x1 is zero.
     */
    public static final int NETWORK_PATROLLER_OPTION_ENUM_NOCONFIG = 0x2;
    public static final int NETWORK_PATROLLER_OPTION_ENUM_NOZONECHECK = 0x4;

    //Features for Monitor,generate and Mirror Feature
    public static final String NETWORK_PATROLLER_FEATURE_ENUM_STATS = "stats";
    /**
     * These feature words are the same text as the *_ASSOC constants below. Either set matches the
     * same strings.
     */
    public static final String NETWORK_PATROLLER_FEATURE_ENUM_GENERATOR = "generator";
    public static final String NETWORK_PATROLLER_FEATURE_ENUM_MIRROR = "mirror";

    public static final String NETWORK_PATROLLER_FEATURE_ENUM_STATS_ASSOC = "stats";
    public static final String NETWORK_PATROLLER_FEATURE_ENUM_GENERATOR_ASSOC = "generator";
    public static final String NETWORK_PATROLLER_FEATURE_ENUM_MIRROR_ASSOC = "mirror";

    //Attributes in NetworkPatroller_Stats class.
    public static final String NETWORK_PATROLLER_STATS_FLOW_DEFINITION_NAME = "flowName";
    /**
     * Stat attribute names repeat the property key texts above, such as "srcdev", "sfid" and
     * "lun", so one string serves as both.
     */
    public static final String NETWORK_PATROLLER_STATS_FEATURE = "feature";
    public static final String NETWORK_PATROLLER_STATS_SRCDEV = "srcdev";
    public static final String NETWORK_PATROLLER_STATS_DSTDEV = "dstdev";
    public static final String NETWORK_PATROLLER_STATS_SFID = "sfid";
    public static final String NETWORK_PATROLLER_STATS_DFID = "dfid";
    public static final String NETWORK_PATROLLER_STATS_SRCDOMAIN = "srcdomain";
    public static final String NETWORK_PATROLLER_STATS_DSTDOMAIN = "dstdomain";
    public static final String NETWORK_PATROLLER_STATS_SRCPORT = "srcport";
    public static final String NETWORK_PATROLLER_STATS_DSTPORT = "dstport";
    public static final String NETWORK_PATROLLER_STATS_LUN = "lun";
    public static final String NETWORK_PATROLLER_STATS_TIME = "time";
    public static final String NETWORK_PATROLLER_STATS_OXID = "oxid";
    public static final String NETWORK_PATROLLER_STATS_RXID = "rxid";
    /**
     * Uses an underscore, "oxid_gen", unlike the camel-case names around it.
     */
    public static final String NETWORK_PATROLLER_STATS_OXID_GEN = "oxid_gen";
    public static final String NETWORK_PATROLLER_STATS_SIZE = "size";
    public static final String NETWORK_PATROLLER_STATS_PATTERN = "pattern";
    /**
     * The text is the short form "nozncheck"; the constant name is spelled out more fully.
     */
    public static final String NETWORK_PATROLLER_STATS_NOZONECHECK = "nozncheck";
    public static final String NETWORK_PATROLLER_STATS_TOTALSUBFLOWS = "totalSubFlows";
    public static final String NETWORK_PATROLLER_STATS_CSCTL = "csctl";
    public static final String NETWORK_PATROLLER_STATS_OPTION = "option";
    /**
     * The count names start with upper-case "TX" and "RX", unlike the "Tx" and "Rx" prefixes used
     * further down.
     */
    public static final String NETWORK_PATROLLER_STATS_TXCOUNT = "TXCount";
    public static final String NETWORK_PATROLLER_STATS_RXCOUNT = "RXCount";
    public static final String NETWORK_PATROLLER_STATS_COMPLETE_RUNS = "completeRuns";
    public static final String NETWORK_PATROLLER_STATS_PERCENT_COMPLETE_RUNS = "percentCompleteRuns";
    //Attributes common to NetworkPatroller_Stats_Mirror, Control and Generator

    public static final String NETWORK_PATROLLER_STATS_FRAMECOUNT = "framecount";

    //Attributes in NetworkPatroller_Stats_Mirror class
    public static final String NETWORK_PATROLLER_STATS_TXMIRRORFRAMES = "TXMirrorFrames";
    /**
     * Mirror frame counters; the names use upper-case "TX" and "RX" prefixes.
     */
    public static final String NETWORK_PATROLLER_STATS_RXMIRRORFRAMES = "RXMirrorFrames";

    //Attributes common to NetworkPatroller_Stats_Stats and NetworkPatroller_Stats_Generator
    public static final String NETWORK_PATROLLER_STATS_TXFCNT = "TxFCnt";
    /**
     * Case varies within pairs, as in "TxFCnt" and "RxFCnt" here, and must be copied exactly for
     * case-sensitive matching.
     */
    public static final String NETWORK_PATROLLER_STATS_RXFCNT = "RxFCnt";
    public static final String NETWORK_PATROLLER_STATS_TXFRT = "TxFrt";
    public static final String NETWORK_PATROLLER_STATS_RXFRT = "RxFrt";
    public static final String NETWORK_PATROLLER_STATS_TXWDCNT = "TxWdCnt";
    public static final String NETWORK_PATROLLER_STATS_RXWDCNT = "RxWdCnt";
    public static final String NETWORK_PATROLLER_STATS_TXTH = "TxTh";
    public static final String NETWORK_PATROLLER_STATS_RXTH = "RxTh";
    public static final String NETWORK_PATROLLER_STATS_AVETXFSIZE = "aveTxFrameSize";
    public static final String NETWORK_PATROLLER_STATS_AVERXFSIZE = "aveRxFrameSize";

    //Attribute in NetworkPatroller_Stats_Stats class
    public static final String NETWORK_PATROLLER_STATS_RDCNT = "RdCnt";
    public static final String NETWORK_PATROLLER_STATS_WCNT = "WCnt";
    /**
     * The read and write texts follow different case patterns: "RDRt" and "WrRt", "RDdata" and
     * "Wrdata", "RDR" and "Wdr". A name cannot be derived by swapping a prefix.
     */
    public static final String NETWORK_PATROLLER_STATS_RDRT = "RDRt";
    public static final String NETWORK_PATROLLER_STATS_WRRT = "WrRt";
    public static final String NETWORK_PATROLLER_STATS_RDDATA = "RDdata";
    public static final String NETWORK_PATROLLER_STATS_WRDATA = "Wrdata";
    public static final String NETWORK_PATROLLER_STATS_RDR = "RDR";
    public static final String NETWORK_PATROLLER_STATS_WDR = "Wdr";
    /**
     * Two separate timestamp names, "time_scsistat" and "time_framestat", alongside the plain
     * "time" above.
     */
    public static final String NETWORK_PATROLLER_STATS_TIME_SCSISTAT = "time_scsistat";
    public static final String NETWORK_PATROLLER_STATS_TIME_FRAMESTAT = "time_framestat";

    // IO Status
    public static final String IOS_STATS_RD1RESPTIME = "RD1RespTime";
    /**
     * Each IO metric comes in three forms, "RD", "WR" and "RdWr", and each form has its own
     * capitalisation. Build names from these constants rather than by string concatenation.
     */
    public static final String IOS_STATS_WR1RESPTIME = "WR1RespTime";
    public static final String IOS_STATS_RDWR1RESPTIME = "RdWr1RespTime";
    public static final String IOS_STATS_RDSTATUSTIME = "RDStatusTime";
    public static final String IOS_STATS_WRSTATUSTIME = "WRStatusTime";
    public static final String IOS_STATS_RDWRSTATUSTIME = "RdWrStatusTime";
    public static final String IOS_STATS_RDPENDINGIOS = "RDPendingIOs";
    public static final String IOS_STATS_WRPENDINGIOS = "WRPendingIOs";
    public static final String IOS_STATS_RDWRPENDINGIOS = "RdWrPendingIOs";
    public static final String IOS_STATS_RDIOCOUNT = "RDIOCount";
    public static final String IOS_STATS_WRIOCOUNT = "WRIOCount";
    public static final String IOS_STATS_RDWRIOCOUNT = "RdWrIOCount";

    /**
     * This is the four-letter text "null", not a null reference. equals matches it only against
     * that literal string.
     */
    public static final String NULL_STRING = "null";
    /** Default deployment handler Id. */
    public static final int DEFAULT_DEPLOYMENT_HANDLER_ID = 0;

    /**
     * Holds "Active", which is different text from NETWORK_PATROLLER_ACTION_ENUM_ACTIVATE
     * ("activate").
     */
    public static final String ACTIVATE = "Active";

    public static final String NETWORK_PATROLLER_VIRTAUL_SWITCH_ID_KEY = "virtualSwitchId";
    /**
     * The key text is "flowDefintionId"; lookups compare it character by character.
     */
    public static final String NETWORK_PATROLLER_FLOW_DEFINITION_ID_KEY = "flowDefintionId";

    /**
     * A single asterisk, "*".
     */
    public static final String WILD_CARD = "*";

    public static final int NETWORK_PATROLLER_COLLECTOR_ID = 21;

    public static final String NETWORK_PATROLLER_DEFINE_FLOW = "DefineFlow";

    public static final String NETWORK_PATROLLER_DEFINE_FLOW_NAME = "DefineFlowName";
    public static final String NOT_ENABLED = "Not Enabled";

    /**
     * Mode flags use 1 for enable and 0 for disable.
     */
    public static final int MODE_ENABLE = 1;
    public static final int MODE_DISABLE = 0;
    public static final String PRE_DEFINED_FLOW = "sys_gen_all_simports";
    public static final String NETWORK_PATROLLER_PORT_MODE = "portMode";
    public static final String NETWORK_PATROLLER_DEVICE_MODE = "deviceMode";
    public static final String NETWORK_PATROLLER_TEMP_QUEUE = "tempQueue";
    public static final String NETWORK_PATROLLER_SWITCH_NAME = "switchName";

    public static final String IS_ADD_FLOW_JOB = "isAddFlowJob";

    public static final String NETWORK_PATROLLER_DEPLOYMENT_PAYLOAD = "deploymentPayload";
    /**
     * Payload text joins key and value with "=" and pairs with ";", so two pairs read "a=1;b=2". A
     * key or value that contains either character splits in the wrong place.
     */
    public static final String KEY_VALUE_SEPERATOR = "=";
    public static final String PAIR_SEPARATOR = ";";
    public static final String NETWORK_PATROLLER_MODULE_NAME = "Flow Vision";
    public static final String IS_PRE_DEFINED_FLOW = "isPredefined";
}
