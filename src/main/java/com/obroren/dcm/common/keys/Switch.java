/*
 * Holds the string keys, and a few numeric codes, for switch, blade, port, FRU, sensor and related
 * attributes, plus two enums that turn numeric port disable codes into answers or messages. Every
 * field declared directly in Switch is a static final compile-time constant. Such values are
 * inlined into each class that reads them, so a changed value reaches dependents only after they
 * are recompiled. Several constants in different groups hold the same string, so they name one key
 * and cannot be told apart once used. PortAutoDisableReason answers whether an int is one of its
 * nine codes. PortDisableReason maps an int to a constant carrying a message, with
 * R_USER_DEFINED_MESSAGE as the fallback.
 */
package com.obroren.dcm.common.keys;

/**
 * The comment headings only group the constants visually and create no namespace. Every constant
 * is referenced as Switch.NAME whatever its group, and each name must be unique across the class
 * even where values repeat.
 */
public class Switch {
    /**
     * Private, so no other class can instantiate Switch; all members are static and need no
     * instance.
     */
    private Switch() {
        // intentionally blank.
    }
    /**
     * Unlike most entries, this value is an uppercase phrase with spaces. String equality is
     * sensitive to case and spacing, so a lookup must use this exact text.
     */
    public static final String NEW_SWITCH_INFO = "NEW SWITCH INFORMATION";
    /**
     * Keys are case-sensitive. SWITCH_ID starts with a lowercase sw while STATUS_KEY starts with a
     * capital S, so keys typed by hand instead of taken from these constants can silently miss.
     */
    public static final String SWITCH_ID = "swSwitchId";
    public static final String STATUS_KEY = "SwitchStatus";
    public static final String STATUS_TEXT_KEY = "SwitchStatusText";
    public static final String SUBSWITCH_KEY = "subSwitch";
    /**
     * STATUS_REASON_KEY, END_REASON_TAG and REASON_EQUALS are declared together. The last two hold
     * an uppercase marker and a single equals sign rather than camelCase names, and nothing here
     * defines how they are combined, so changing one means checking every user of all three.
     */
    public static final String STATUS_REASON_KEY = "statusReason";
    public static final String END_REASON_TAG = "STATUS_END";
    public static final String REASON_EQUALS = "=";
    /**
     * The switch keys from here to the blade heading mix prefixes: sw, is, plain words and
     * capitalised words. No rule turns a constant name into its value, so read the literal rather
     * than infer it from the name.
     */
    public static final String MAXPORT_KEY = "maxPort";
    public static final String SW_VERSION = "swFWVersion";
    public static final String MCDATA_FABRIC_MODE = "McDataFabricMode";
    public static final String INTEROP_MODE = "interOpMode";
    public static final String SWITCH_DOMAIN = "swDomain";
    public static final String SWITCH_DOMAIN_NAME = "domainname";
    public static final String SWITCH_DOMAIN_OFFSET = "didOffset";
    public static final String SWITCH_TYPE = "swType";
    public static final String SWITCH_ROLE = "swRole";
    public static final String SWITCH_WWN = "swWwn";
    public static final String SWITCH_NAME = "swName";
    public static final String SWITCH_STATE = "swState";
    /**
     * FW_STATUS holds thLicense, a value that shares no word with the constant name. Refer to it
     * through the constant, since the name gives no hint of the string.
     */
    public static final String FW_STATUS = "thLicense";
    public static final String CHECK_BEACON = "checkBeacon";
    public static final String TIMEZONE = "TimeZone";
    public static final String SWITCH_PART_NUMBER = "SwitchPartNumber";
    public static final String FC_CERTIFICATE = "certificate";
    public static final String SUPPLIER_SERIAL_NUMBER = "SupplierSerialNumber";
    public static final String LASTUPDATEALERTEVENT = "lastUpdateAlertEvent";
    public static final String SWITCH_ETHERNET_MASK = "swEtherMsk";
    public static final String SWITCH_IPFC_MASK = "swFCMsk";
    public static final String SWITCH_FCIP = "swFCIP";
    public static final String SWITCH_BAYID = "BayId";
    public static final String SWITCH_CHASSIS_SERVICE_TAG = "ChassisServiceTag";
    public static final String SWITCH_LICENSE_ID = "swLicenseId";
    /**
     * SWITCH_FCIP_CAPABLE_KEY starts with a capital I, unlike the lowercase is prefix of
     * IS_FICON_SUPPORTED and the keys below it; the case is part of the key.
     */
    public static final String SWITCH_FCIP_CAPABLE_KEY = "IsFCIPCapable";
    public static final String SWITCH_EGM_CAPABLE = "isEGMLicensed";
    public static final String SWITCH_SUB_TYPE = "swModelType";
    public static final String SWITCH_INSISTENT_DOMAIN_ID_MODE = "InsistentDomainIdMode";
    public static final String IS_FICON_SUPPORTED = "isFiconSupported";
    public static final String IS_TT_SUPPORTED = "isTTSupported";
    public static final String IS_LOSSLESS_DLS_SUPPORTED = "isLosslessDLSSupported";
    /**
     * LOSSLESS_DLS_ENABLED_KEY (Lossless), IS_LOSSLESS_DLS_SUPPORTED above it and
     * DYNAMIC_LOAD_SHARING (DLS) further down are three distinct strings, so none of them can
     * stand in for another.
     */
    public static final String LOSSLESS_DLS_ENABLED_KEY = "Lossless";
    public static final String IS_HIF_ENABLED = "isHIFEnabled";
    public static final String CHASSIS_PACKAGE_TYPE = "ChassisPackageType";
    public static final String IS_HA_DOWNLOAD_CAPABLE = "isHADownloadPossible";
    public static final String SWITCH_ETHER_IPV6 = "swEtherIPV6";
    public static final String IS_NP_CAPABLE = "isNpCapable";
    public static final String IS_FLOW_VISION_LICENSED = "isFlowVisionLicensed";
    public static final String IS_PAD_MODE_ENABLED = "PadMode";
    public static final String SUPPLIER_ID_KEY = "SupplierID";
    /*
     * Blade Specific keywords
     */

    public static final String BLADE_STATE_KEY = "blBladeState";
    /**
     * The blade keys mostly share the bl prefix. BLADE_ABSENT, BLADE_POWERED_OFF, BLADE_GIGE_MODE,
     * BLADE_IPSEC_SUPPORTED and BLADE_IPEXTN_ENABLED do not, so the prefix alone does not pick out
     * every blade constant.
     */
    public static final String BLADE_POWER_KEY = "blPowerState";
    public static final String BLADE_ATTN_KEY = "blAttnState";
    public static final String BLADE_TYPE_KEY = "blBladeType";
    public static final String BLADE_ID_KEY = "blBladeId";
    public static final String BLADE_SERIAL_NUMBER = "blSerialNumber";
    public static final String BLADE_CP_INDEX = "blCpIndex";
    public static final String BLADE_HA_STATE = "blHaState";
    public static final String BLADE_ETHER_IP = "blEtherIP";
    public static final String BLADE_ETHER_MASK = "blEtherMask";
    public static final String BLADE_ETHER_GW_IP = "blEtherGwIP";
    public static final String VIRTUAL_BLADE_KEY = "blVirtualBlade";
    public static final String BLADE_PRIMARY_FW_VERSION = "blBladePrimaryFWVersion";
    public static final String BLADE_SECONDARY_FW_VERSION = "blBladeSecondaryFWVersion";
    /**
     * BLADE_ABSENT and BLADE_POWERED_OFF hold uppercase phrases, the second with a comma and
     * spaces, instead of a bl key name. An equals comparison against them needs that exact text.
     */
    public static final String BLADE_ABSENT = "ABSENT";
    public static final String BLADE_POWERED_OFF = "INSERTED, NOT POWERED ON";
    public static final String BLADE_NUM_PORTS = "blNumPorts";
    public static final String BLADE_PART_NUMBER = "blPartNumber";
    public static final String BLADE_HEADER_VERSION = "blBladeVersion";
    /**
     * BLADE_GIGE_MODE is the only snake_case value among the blade keys.
     */
    public static final String BLADE_GIGE_MODE = "gige_mode";
    public static final String BLADE_IPSEC_SUPPORTED = "IsIPSecSupported";
    /**
     * BLADE_IPEXTN_ENABLED has the same value as IS_IP_EXTENSION_MODE_ENABLED declared later. As
     * equal compile-time constants they are the same interned String, so both names read and write
     * one key.
     */
    public static final String BLADE_IPEXTN_ENABLED = "isIPExtModeEnabled";
    /*
     * Port Specific keywords
     */
    public static final String PORT_SWITCH_KEY = "jVirtualSwitch";
    /**
     * Port keys mostly carry a j prefix, but VF_CONTEXT_KEY, PORT_KIND, PORT_TYPE_EXT_KEY, the
     * distance and credit keys and others do not, so check each literal before relying on a
     * pattern.
     */
    public static final String VF_CONTEXT_KEY = "VfContext";
    public static final String PORT_KIND = "portKind";
    public static final String PORT_NAME_KEY = "jPortName";
    public static final String LIGHT_STATE_KEY = "jlightState";
    public static final String PORT_MODULE_KEY = "jPortMod";
    public static final String PORT_THRUPUT_KEY = "jPortThroughput";
    public static final String PORT_STATUS_KEY = "jPortStatus";
    public static final String PORT_STATE_KEY = "jPortState";
    public static final String PORT_TYPE_KEY = "jPortType";
    public static final String PORT_TYPE_EXT_KEY = "portTypeExt";
    public static final String PORT_WWN_KEY = "jPortWwn";
    public static final String PORT_SPEED_KEY = "jPortSpeed";
    public static final String PORT_PROTOCOL_KEY = "jPortProtocol";
    public static final String PORT_FCIPTUNNELUP_KEY = "jFcipTunnelUp";
    public static final String TUNNEL_CONF_KEY = "isTunnelConfigured";
    /**
     * BLADE_NUMBER_KEY, PORT_NUMBER_KEY and USER_PORT_KEY hold the same values (SlotNum, PortNum,
     * UserPortNum) as the SWITCHTEPORT slot, port and user port constants below. A value stored
     * under one name is read under the other, and changing only one literal would split them into
     * two keys.
     */
    public static final String BLADE_NUMBER_KEY = "SlotNum";
    public static final String PORT_NUMBER_KEY = "PortNum";
    public static final String USER_PORT_KEY = "UserPortNum";
    /**
     * GIGE_USER_PORT_KEY puts a ge prefix on the UserPortNum stem, so it is a different key from
     * USER_PORT_KEY.
     */
    public static final String GIGE_USER_PORT_KEY = "geUserPortNum";
    public static final String AREA_ID_KEY = "jAreaID";
    public static final String PORT_ID_KEY = "jPortID";
    public static final String PORT_INDEX_ID_KEY = "jIndexID";
    public static final String PORT_FCR_FABRICID_KEY = "jPortFcrFabricId";
    public static final String PORT_FCR_INTEROP_MODE_KEY = "jPortFCRInteropMode";
    public static final String PORT_HEALTH_KEY = "jFwHealth";
    public static final String PORT_LICENSED_KEY = "jLicensedPort";
    public static final String PORT_DEGRADED_KEY = "jDegradedPort";
    /**
     * PORT_ACTUAL_DIST_KEY, PORT_ESTIMATED_DIST_KEY and PORT_DISTANCE_SETTING_KEY are three
     * separate keys; the last is the bare word distance. The two credit keys hold desiredCredits
     * and bufferAllocated, words that do not follow their constant names.
     */
    public static final String PORT_ACTUAL_DIST_KEY = "actualDistance";
    public static final String PORT_ESTIMATED_DIST_KEY = "estimatedDistance";
    public static final String PORT_DESIRED_BC_KEY = "desiredCredits";
    public static final String PORT_ACTUAL_BC_KEY = "bufferAllocated";
    public static final String PORT_DISTANCE_SETTING_KEY = "distance";
    public static final String PORT_SWAPPED_KEY = "isSwapped";
    public static final String PORT_TRUNKED_KEY = "jPortTrunked";
    public static final String PORT_MASTER_KEY = "jPortMaster";
    public static final String PORT_SPEEDS_SUPPORTED_KEY = "portSpeedsSupported";
    public static final String MAX_PORT_SPEED_KEY = "maxPortSpeed";
    public static final String PORT_PHYSICAL_KEY = "isPhysical";
    public static final String PORT_FICON_SUPPORTED = "ficonSupported";
    public static final String PORT_DEFAULT_AREA_ID = "defaultArea";
    public static final String PORT_LATENCY_BN_DETECTION_ID = "isLatencyBNDetectionSupported";
    public static final String LOGICAL_PORT_NUMBER = "logicalPortNumber";
    public static final String LOGICAL_PORT_WWN = "logicalPortWWN";
    public static final String PORT_BIT_MASK = "portBM";
    public static final String PORT_MASTER_PORT_NUMBER = "masterPort";
    public static final String IS_SPEED_NEGOTIATED = "isSpeedNegotiated";
    /**
     * PORT_CAPABILITY holds Portcapability, capitalised only at the first letter; exact case is
     * needed.
     */
    public static final String PORT_CAPABILITY = "Portcapability";
    public static final String XISL_PORT_LIST_KEY = "xislPortList";
    public static final String PORT_ENCRYPTION_KEY = "PortEncryption";
    public static final String PORT_COMPRESSION_KEY = "PortCompression";
    /**
     * PORT_FEC_ENABLED_KEY and PORT_FEC_STATE_KEY differ only in the word after isPortFEC, so
     * swapping them still compiles but addresses the other key.
     */
    public static final String PORT_FEC_ENABLED_KEY = "isPortFECEnabled";
    public static final String PORT_FEC_STATE_KEY = "isPortFECState";

    /* Switchteport specific keywords*/
    public static final String SWITCHTEPORT_SLOT_NUMBER = "SlotNum";
    /**
     * The slot, port and user port keys of this group repeat the general port keys, and
     * SWITCHTEPORT_LIGHT_STATE repeats LIGHT_STATE_KEY. The other keys here drop the j prefix, so
     * SWITCHTEPORT_PORT_STATUS (PortStatus) and PORT_STATUS_KEY (jPortStatus) are different keys.
     */
    public static final String SWITCHTEPORT_PORT_NUMBER = "PortNum";
    public static final String SWITCHTEPORT_USER_PORT_NUMBER = "UserPortNum";
    public static final String SWITCHTEPORT_LIGHT_STATE = "jlightState";
    public static final String SWITCHTEPORT_PORT_SPEED_LED_STATE = "jPortSpeedLedState";
    public static final String SWITCHTEPORT_PORT_STATUS = "PortStatus";
    public static final String SWITCHTEPORT_PORT_PROTOCOL = "PortProtocol";
    public static final String SWITCHTEPORT_MAC_ADDRESS = "MACAddress";
    /**
     * SWITCHVIRTUALFCOEPORT_MAC_ADDRESSES differs from SWITCHTEPORT_MAC_ADDRESS only by a trailing
     * es. MAC_ADDRESS further down is jMACaddress and SWITCHTEPORT_REMOTE_MAC_ADDRESS is
     * jRemotePortMACaddress. These are four separate keys whose case and suffix must match
     * exactly.
     */
    public static final String SWITCHVIRTUALFCOEPORT_MAC_ADDRESSES = "MACAddresses";
    public static final String SWITCHTEPORT_REMOTE_MAC_ADDRESS = "jRemotePortMACaddress";
    public static final String SWITCHTEPORT_PORT_TYPE = "PortType";
    public static final String SWITCHTEPORT_PORT_STATE = "PortState";
    public static final String SWITCHTEPORT_PORT_SPEED = "PortSpeed";
    public static final String SWITCHTEPORT_PORT_MOD = "PortMod";

    /**
     * VFCOEPORT_PORT_NUMBER and VFCOEPORT_PORT_PORT_NUMBER both hold PortNum, the same value as
     * PORT_NUMBER_KEY and SWITCHTEPORT_PORT_NUMBER, so all four name one key.
     */
    public static final String VFCOEPORT_PORT_NUMBER = "PortNum";

    public static final String VFCOEPORT_PORT_PORT_NUMBER = "PortNum";
    public static final String VFCOEPORT_PORT_TRUNK_INDEX = "TrunkIndex";
    public static final String VFCOEPORT_PORT_WWN = "PortWWN";
    /**
     * The VFCOEPORT type, status, state and speed keys equal the SWITCHTEPORT keys with the same
     * suffix. Only VFCOEPORT_PORT_TRUNK_INDEX and VFCOEPORT_PORT_WWN are unique to this group.
     */
    public static final String VFCOEPORT_PORT_TYPE = "PortType";
    public static final String VFCOEPORT_PORT_STATUS = "PortStatus";
    public static final String VFCOEPORT_PORT_STATE = "PortState";
    public static final String VFCOEPORT_PORT_SPEED = "PortSpeed";
    public static final String REMOTE_NODE_WWN = "Remotenode";
    public static final String REMOTE_PORT_WWN = "Remoteport";
    public static final String PORT_PERSISTENT_DISABLE = "persistentDisable";
	/**
	 * The Rnid keys share one prefix. SWITCH_SERIAL_NUMBER_KEY (swSsn) sits among them but uses
	 * the sw prefix, and RNID_TAG_KEY (RnidTag) is a different key from FRU_TAG (Tag).
	 */
	public static final String RNID_TYPE_NUMBER_KEY = "RnidTypeNumber";
    public static final String RNID_MODEL_NUMBER_KEY = "RnidModelNumber";
    public static final String RNID_MANUFACTURER_KEY = "RnidManufacturer";
    public static final String RNID_PLANT_OF_MF_KEY = "RnidPlantOfManufacturer";
    public static final String RNID_SEQUENCE_NUMBER_KEY = "RnidSequenceNumber";
    public static final String SWITCH_SERIAL_NUMBER_KEY = "swSsn";
    public static final String RNID_TAG_KEY = "RnidTag";
    public static final String FMSMODE_KEY = "fmsMode";
    public static final String FABRICIDIDMODE_KEY = "fabricIdidMode";
    public static final String PORT_LOCKED_TYPE = "jLockedPortType";
    public static final String NPIV_PORT = "isNPIVPort";
    public static final String NPIV_CAPABLE = "npivCapable";
    public static final String NPIV_ENABLED = "npivEnabled";
    public static final String PORT_STATUS_MSG = "portStatusMsg";
    public static final String EPORT_DISABLED = "ePortDisabled";
    public static final String PROHIBIT_KEY = "prohibitPorts";
    public static final String BLOCKED_KEY = "isBlocked";
    /**
     * FIRMWARE_KEY is a single uppercase word, unlike the four camelCase firmware version keys
     * after it; active and standby, primary and secondary each have their own string.
     */
    public static final String FIRMWARE_KEY = "FIRMWARE";
    public static final String ACT_CP_PRI_FW_VERSION = "activeCPPrimaryFWVersion";
    public static final String ACT_CP_SEC_FW_VERSION = "activeCPSecondaryFWVersion";
    public static final String STBY_CP_PRI_FW_VERSION = "standbyCPPrimaryFWVersion";
    public static final String STBY_CP_SEC_FW_VERSION = "standbyCPSecondaryFWVersion";
    public static final String SAS_VERSION = "sasVersion";
    public static final String IS_FCR_SUPPORTED = "isFCRSupported";
    public static final String IS_FCR_ENABLED = "isFCREnabled";
    public static final String IS_FCR_LICENSED = "isFCRLicensed";

    /**
     * DYNAMIC_LOAD_SHARING and IN_ORDER_DELIVER hold short uppercase values, DLS and IOD, while
     * APT_POLICY is all lowercase aptpolicy.
     */
    public static final String DYNAMIC_LOAD_SHARING = "DLS";
    public static final String PORT_BASED_ROUTING = "portRouting";
    public static final String APT_POLICY = "aptpolicy";
    public static final String IN_ORDER_DELIVER = "IOD";
    /**
     * IS_CRYPTO_CAPABLE and IS_CRYPTO_ENABLED hold isSwitchEncryptionCapable and isEEEnabled,
     * values that do not contain the word crypto. Search for the constants, not for a literal
     * guessed from the name.
     */
    public static final String IS_CRYPTO_CAPABLE = "isSwitchEncryptionCapable";
    public static final String IS_CRYPTO_ENABLED = "isEEEnabled";

    public static final String IS_FCOE_SUPPORTED = "isFCoESupported";
    public static final String IS_FCOE_ENABLED = "isFCoEEnabled";
    // FCoE Login Mnagement
    public static final String IS_L2_SUPPORTED = "isL2Supported";
    public static final String IS_L3_SUPPORTED = "isL3Supported";
    public static final String IS_FCOE_LOGIN_MGMT_ENABLED = "isFCoELoginMgmtEnabled";
    public static final String MAC_ADDRESS = "jMACaddress";

    /**
     * GIGEPORT_TYPE (2) and FCPORT_TYPE (1) are the only int constants in the class. They are
     * distinct, so an int compared against both matches at most one.
     */
    public static final int GIGEPORT_TYPE = 2;
    public static final int FCPORT_TYPE = 1;

    public static final String LF_ENABLED = "isLFEnabled";
    public static final String VF_ENABLED = "isVFEnabled";
    public static final String VF_SUPPORTED = "isVFSupported";
    public static final String MAX_PARTITION = "maxPartitions";
    public static final String CURRENT_PARTITION_COUNT = "currentPartitionCount";
    public static final String CHASSIS_NAME = "chassisName";
    public static final String IS_BASE_SWITCH = "isBaseSwitch";
    public static final String IS_DEFAULT_SWITCH = "isDefaultSwitch";
    public static final String CHASSIS_WWN = "chassisWwn";
    public static final String PARTITION_ADDRESSING_MODE = "addressingMode";

    /**
     * PORT_AUTO_DISABLE and PORT_DISABLED_REASON are only key strings. The mapping from numeric
     * disable codes to constants and messages lives in the two enums at the end of the class.
     */
    public static final String PORT_AUTO_DISABLE = "portAutoDisable";
    public static final String PORT_DISABLED_REASON = "portDisableReason";
    public static final String IS_IP_EXTENSION_MODE_ENABLED = "isIPExtModeEnabled";
    public static final String PORT_RUNNING_MODE = "jPortRunningMode";
    /**
     * IS_BLADE_FCIP_CIRCUIT_CAPABLE and IS_SWITCH_FCIP_CIRCUIT_CAPABLE differ only in the case of
     * their first letter, isFCIP against IsFCIP. equals treats them as two keys, but
     * equalsIgnoreCase or a case-folding map would merge them.
     */
    public static final String IS_BLADE_FCIP_CIRCUIT_CAPABLE = "isFCIPCircuitCapable";
    public static final String IS_SWITCH_FCIP_CIRCUIT_CAPABLE = "IsFCIPCircuitCapable";
    public static final String MAXFCIPTUNNELSCOUNT = "maxFCIPTunnelsCount";
    public static final String MAXFCIPCIRCUITSCOUNT = "maxFCIPCircuitsCount";
    public static final String ISSLOTLICENSED ="isSlotLicensed";
    // SNMP Contact Information
    public static final String SNMP_INFORMS_ENABLED = "isSnmpInformsEnabled";
    /**
     * SNMP_CONTACT, SNMP_DESCRIPTION and SNMP_LOCATION are bare lowercase words: name, description
     * and location. SNMP_DESCRIPTION differs from SENSOR_DESCRIPTION only by its lowercase d, so
     * the two are separate keys under case-sensitive comparison.
     */
    public static final String SNMP_CONTACT = "name";
    public static final String SNMP_DESCRIPTION = "description";
    public static final String SNMP_LOCATION = "location";
    /**
     * The blade IPv6 keys keep the bl prefix of the blade group. BLADE_ETHERNET_IPV6_ADDRESS is
     * blEtherIPV6, parallel to the switch key SWITCH_ETHER_IPV6 (swEtherIPV6).
     */
    public static final String BLADE_ETHERNET_IPV6_ADDRESS = "blEtherIPV6";
    public static final String BLADE_ETHERNET_IPV6_GATEWAY_ADDRESS = "blEtherGwIPV6";

    /**
     * FRU keys are plain capitalised words with no prefix, such as Tag, PartNumber and
     * SerialNumber. FRU_SERIAL_NUMBER is a different string from BLADE_SERIAL_NUMBER and
     * SUPPLIER_SERIAL_NUMBER.
     */
    public static final String FRU_TAG ="Tag";
    public static final String FRU_PART_NUMBER = "PartNumber";
    public static final String FRU_SERIAL_NUMBER = "SerialNumber";
    public static final String FRU_VENDOR_PART_NUMBER = "VendorPartNumber";
    public static final String FRU_VENDOR_SERIAL_NUMBER = "VendorSerialNumber";
    public static final String FRU_IS_REMOVABLE = "IsRemovable";
    public static final String FRU_SLOT_NUMBER ="SlotNumber";
    public static final String FRU_MANUFACTURE_DATE = "ManufactureDate";
    public static final String FRU_UPDATE_DATE  = "UpdateDate";
    public static final String FRU_VERSION = "Version";
    public static final String FRU_MANUFACTURER  = "Manufacturer";
    public static final String FRU_VENDOR_EQUIPMENT_TYPE = "VendorEquipmentType";
    public static final String FRU_POWERED_ON = "PoweredOn";
    public static final String FRU_OPERATIONAL_STATUS = "OperationalStatus";
    public static final String FRU_SPEED = "Speed";

    public static final String FRU_TOTAL_OUTPUT_POWER = "TotalOutputPower";

    /**
     * The sensor keys use generic words such as Type, Value, Status and Description. SENSOR_TYPE
     * (Type), SENSOR_SUB_TYPE (SubType) and SENSOR_TYPE_VALUE (Typevalue, lowercase v) are three
     * distinct keys.
     */
    public static final String FRU_VENDOR_ID="VendorID";
    public static final String SENSOR_DEVICE_ID="DeviceID";
    public static final String SENSOR_TYPE = "Type";
    public static final String SENSOR_SUB_TYPE = "SubType";
    public static final String SENSOR_VALUE = "Value";
    public static final String SENSOR_DESCRIPTION="Description";
    public static final String SENSOR_STATUS = "Status";
    /**
     * CLASS_NAME holds CreationClassName and sits among the sensor keys, though its name has no
     * sensor prefix.
     */
    public static final String CLASS_NAME = "CreationClassName";

    public static final String SENSOR_TYPE_VALUE = "Typevalue";
    public static final String SENSOR_FRU_TYPE ="FRUtype";

    public static final String SENSOR_UNIT_NUMBER = "UnitNumber";
    /**
     * SENSOR_STATE is lowercase state while SENSOR_STATUS is Status, so the two keys never
     * collide.
     */
    public static final String SENSOR_STATE = "state";

    /**
     * N_PORT_NUM holds portNumber, which is distinct from PORT_NUMBER_KEY (PortNum) and from
     * LOGICAL_PORT_NUMBER. MAPPED_FPORTS and MAPPED_WWNS hold mappedPortNums and mappedWWNS.
     */
    public static final String N_PORT_NUM = "portNumber";
    public static final String MAPPED_FPORTS = "mappedPortNums";
    public static final String MAPPED_WWNS = "mappedWWNS";
    public static final String SWITCH_MODE = "swMode";

    /**
     * MAX_FRAME_MONITOR_OFF_SET holds MaxFrameMonitorOffsetLimit. It also ends in Limit, so it
     * differs from MAX_FRAME_MONITOR_LIMIT only by the word Offset.
     */
    public static final String MAX_FRAME_MONITOR_LIMIT = "MaxFrameMonitorLimit";
    public static final String MAX_FRAME_MONITOR_OFF_SET = "MaxFrameMonitorOffsetLimit";
    public static final String PORT_TOP_TALKER_SUPPORT = "isPortTTSupported";
    public static final String DISCARDED_FRAME_COUNT = "DiscardFrameCount";

    public static final String FRAME_VIEWER_ENABLED = "isFrameViewerEnabled";

    /**
     * The four MAPS keys use three casing styles: MAPSEnabled, MAPSGlobalActionTriggerStatus and
     * MAPSLicensed with an uppercase acronym, and isFPIMonEnabled with the is prefix.
     */
    public static final String MAPS_ENABLED = "MAPSEnabled";
    public static final String MAPS_GLOBAL_ACTIONS = "MAPSGlobalActionTriggerStatus";
    public static final String MAPS_FPI_MON_ENABLED = "isFPIMonEnabled";
    public static final String MAPS_LICENSE_STATUS = "MAPSLicensed";
    /**
     * MAPS_ENABLED_WITH_LICENSE, MAPS_ENABLED_WITHOUT_LICENSE and MAPS_DISABLED are the distinct
     * short values 1, 2 and 0. A short widens to int in ==, so comparing an int with them needs no
     * cast, while storing an int into a short variable does.
     */
    public static final short MAPS_ENABLED_WITH_LICENSE = 1;
    public static final short MAPS_ENABLED_WITHOUT_LICENSE = 2;
    public static final short MAPS_DISABLED = 0;

    public static final String QSFP_UNIT_NUMBER = "QsfpUnitNumber";

    /**
     * The value vTapQosHiZnCompMod abbreviates words that the constant name spells out in full, so
     * it must be matched as written.
     */
    public static final String VTAP_QOS_HIGH_ZONE_COMP_MODE = "vTapQosHiZnCompMod";

    public static final String RFM_ENABLED = "isRFMEnabled";
    /**
     * COLLECTION_BIND_ADDRESS holds BoundApplication; the value does not follow the constant name.
     */
    public static final String COLLECTION_BIND_ADDRESS = "BoundApplication";

    public static final String EDGE_HOLD_TIME = "edgeHoldTime";

    /**
     * Lists nine integer codes from 106 to 188 and exists to answer membership.
     * isPortAutoDisableReason is the only public way to use a code, because the getter is private.
     * Only the ints are compared, so the constant names play no part in the result.
     */
    public enum PortAutoDisableReason {
        R_FPORT_NOT_SUPPORTED(106),
        R_PORT_SYNL_TH_EXCEEDED(109),
        F_PORT_DISABLE_NO_TRK_LIC(111),
        R_PORT_AUTO_DISABLE(112),
        R_PORT_AUTO_DISABLE_LOSN(184),
        R_PORT_AUTO_DISABLE_OLS(185),
        R_PORT_AUTO_DISABLE_LOSG(186),
        R_PORT_AUTO_DISABLE_NOS(187),
        R_PORT_AUTO_DISABLE_LIP(188)
        ;
        /**
         * Set once by the constructor and not reassigned anywhere in the enum.
         */
        private int autoDisabledReasonCode;
        /**
         * Enum constructors are implicitly private, so the nine constants above are the only
         * instances.
         */
        PortAutoDisableReason(int reasonCode) {
            autoDisabledReasonCode = reasonCode;
        }

        /**
         * Private, so code outside the enum cannot read a constant's code; only the static check
         * below uses it.
         */
        private int getAutoDisableReasonCodeVal() {
            return this.autoDisabledReasonCode;
        }

        /**
         * Scans all constants in declaration order and returns true at the first equal code, so
         * the result is true exactly for 106, 109, 111, 112 and 184 through 188. For example, 112
         * matches R_PORT_AUTO_DISABLE and returns true, while 113, 0 or a negative value falls
         * through to false. values() returns a new array on each call, so every check copies the
         * nine constants.
         */
        public static boolean isPortAutoDisableReason(int reasonCode) {
            for (PortAutoDisableReason pad : values()) {
                if (reasonCode == pad.getAutoDisableReasonCodeVal()) {
                    return true;
                }
            }
            // Reached only when no constant's code equals the argument.
            return false;
        }

    }

    /**
     * Pairs each integer port disable code with a display message. Codes run from -2 up to 226
     * with 228 last; 227 is not listed and 25 is used twice. Many constants carry an empty
     * message, and several messages repeat for different codes (16 and 41, 37 and 38, 36 and 58),
     * so a message cannot be mapped back to one code.
     */
    public enum PortDisableReason {
        /**
         * R_NO_REASON, R_RECOVER_FAIL and R_INVALID_REASON take -2, -1 and 0, so negative and zero
         * inputs to getByReasonCode resolve to these rather than to the fallback.
         */
        R_NO_REASON(-2, ""),
        R_RECOVER_FAIL(-1, ""),
        R_INVALID_REASON(0, ""),
        R_FORCED(1, ""),
        R_SW_DISABLED(2, ""),
        R_BL_DISABLED(3, ""),
        R_SLOT_OFF(4, ""),
        R_SW_ENABLED(5, ""),
        R_BL_ENABLED(6, ""),
        R_SLOT_ON(7, ""),
        R_PERSISTID(8, "Persistent DID"),
        R_SW_VIOLATION(9, "SW Security Violation - SCC Policy Violation, Peer WWN not in ACL list"),
        R_PRV_DEV_VIOLATION(10, "Private Device Security Violation"),
        R_PUB_DEV_VIOLATION(11, "Public Device Security Violation"),
        R_PORT_DATA_FAIL(12, ""),
        R_ONLINE_INCOMPLETE(13, ""),
        R_ONLINE_ROUTE_FAIL(14, ""),
        R_INCONSISTENT(15, "Marked offline After Failover"),
        R_SET_VCC_FAIL(16, "Setting VC Credits failed"),
        R_ECP_IN_TESTING(17, "Received ECP during POST"),
        R_ELP_IN_TESTING(18, "Received ELP during POST"),
        R_ECP_RETRIES_EXCEEDED(19, "ECP (LD) retries exceeded"),
        R_INVALID_ECP_STATE(20, "ECP retry in invalid state"),
        R_BAD_ECP_RCVD(21, "Invalid ECP received"),
        R_SEND_RTMARK_FAIL(22, "Could not send LD mark"),
        R_SEND_ECP_FAIL(23, "Could not send ECP"),
        R_SAVE_LINK_RTT_FAIL(24, "Roundtrip time detection failure"),
        R_EM_INCNST(25, ""),
        /**
         * R_EM_BLD_INCNST shares code 25 with R_EM_INCNST on the line above. getByReasonCode stops
         * at the first match in declaration order, so a lookup of 25 yields R_EM_INCNST and never
         * this constant.
         */
        R_EM_BLD_INCNST(25, ""),
        R_PCI_ATTACH_FAIL(26, ""),
        R_BUF_STARV(27, "Insufficient frame buffers"),
        R_ELP_FCTL_MISMATCH(28, "Fctl mode mis-match in ELP ACC"),
        R_EPORT_DISABLED(29, "E-Port Disabled"),
        R_TRUNK_WITH_VCXLT(30, "Trunk port not ready"),
        R_SW_FL_PORT_NOT_READY(31, "Switch not ready for F or L ports"),
        R_LINK_REINIT(32, "Too many link re-inits"),
        R_DOMAIN_ID_CHANGE(33, "Domain Id Change"),
        R_AUTH_REJECTED(34, "Authentication Rejected"),
        R_AUTH_TIMEOUT(35, "Authentication Timeout"),
        R_AUTH_FAIL_RETRY(36, "Authentication Failure"),
        R_FCR_CONF_MISMATCH1(37, "EX_Port incoming ELP and port mode mis-match"),
        R_FCR_CONF_MISMATCH2(38, "EX_Port incoming ELP and port mode mis-match"),
        R_FCR_PORT_LD_MODE_MISMATCH(39, "LD request received in non LD port mode"),
        R_FCR_LD_CREDIT_MISMATCH(40, "LD credit mismatch"),
        R_FCR_SET_VCC_FAILED(41, "Setting VC Credits failed"),
        R_FCR_SET_RTC_FAILED(42, "Setting ECP RT Credits failed"),
        R_FCR_ELP_VER_INCONSIS(43, "ELP version inconsistent"),
        R_FCR_ELP_FCTL_MISMATCH(44, "Flow control mismatch"),
        R_FCR_PID_MISMATCH(45, "PID format mismatch"),
        R_FCR_TOV_MISMATCH(46, "EDTOV or RATOV mismatch"),
        R_FCR_LD_INCOMPAT(47, "Long distance incompatability"),
        R_FCR_ISOLATED(48, "EX_Port isolated"),
        R_ELP_RETRIES_EXCEEDED(49, "ELP retries exceeded"),
        R_FCR_EXPORTS_EXCEEDED(50, "Too many EX_Ports active"),
        R_FCR_LICENSE(51, "No Integrated Routing license"),
        R_FCR_CONF_EX(52, "Conflicting EX_Port already online"),
        R_FCR_FTAG_OVER(53, "Fabric ID oversubscribed"),
        R_FCR_FTAG_CONFLICT(54, "Fabric ID conflict"),
        R_FCR_FOWNER_CONFLICT(55, "Fabric Owner conflict"),
        R_FCR_ZONE_RESOURCE(56, "Exceeded max number of zone resources"),
        R_FCR_PORT_STATE_TO(57, "Failed to init in time"),
        R_FCR_AUTHN_REJECT(58, "Authentication Failure"),
        R_FCR_SEC_FCS_LIST(59, "Invalid member(s) in FCS list"),
        R_FCR_SEC_FAILURE(60, "Fail to join secure fabric"),
        R_FCR_INCOMPATIBLE_MODE(61, "Incompatible port mode"),
        R_FCR_SEC_SCC_LIST(62, "Invalid member(s) in SCC list"),
        R_FCR_GENERIC(63, "FC router error"),
        R_SW_EX_PORT_NOT_READY(64, "Switch not ready for EX_Ports"),
        R_FCR_CLASS_F_INCOMPAT(65, "Class F parameters mismatch"),
        R_FCR_CLASS_N_INCOMPAT(66, "Class N parameters mismatch"),
        R_FCR_INVALID_FLOW_RCVD(67, "Invalid flow contol mode received"),
        R_FCR_STATE_DISABLED(68, "FC router is disabled"),
        R_FDD_STRICT_EXIST(69, "FDD conflict - Strict policy - not supported on peer"),
        R_LAST_PORT_DISABLE_MSG(70, ""),
        R_SW_L_PORT_NOT_SUPPORT(71, "Port does not support L-port"),
        R_PEER_PORT_IN_DI_ZONE(72, "Zone member of (d, peer index) is on a pre-5.2 switch"),
        R_ZONE_INCOMPAT(73, "Zone database incompatibility"),
        R_SW_CONFIG_L_PORT_NOT_SUPPORT(74, "Port does not support configured L-port"),
        R_SW_PORT_MIRROR_CONFIGURED(75, "Port Mirroring Configured"),
        R_NPORTLOGIN_INPROGRESS(76, "N-Port Login in progress"),
        R_NONPIV(77, "NPIV not supported by Fabric port"),
        R_NOMAPPING(78, "No mapping for F-Port"),
        R_UNKNOWNTYPE(79, "Port type not detected"),
        R_NPORTOFFLINE(80, "N-Port Offline for F-Port"),
        R_FLOGIFAILED(81, "Fabric Login Failed"),
        R_NPORTBUSY(82, "N-Port Busy"),
        R_NOFLOGI(83, "Fabric Login not received for F-Port"),
        R_NOFLOGIRESP(84, "Fabric Login response not received for N-Port"),
        R_FLOGIDUPALPA(85, "Fabric Login failed zero/duplicate AL_PA"),
        R_LOOPCFG(86, ""),
        R_NOENCLICENSE(87, "No Encryption Performance Upgrade License"),
        R_NOFIPORTMAPPING(88, "N_Port not available"),
        R_BRCDFABCONN(89, "Port connected to unsupported Fabric"),
        R_PORT_RESET(90, ""),
        R_FLOGINPORT(91, "Initiator/Target connected to N-Port"),
        R_FDD_STRICT_CONFLICT(92, "FDD conflict - Strict policy conflict"),
        R_FDD_CFG_CONFLICT(93, "FDD conflict - Fabric wide consistency policy conflict"),
        /**
         * The message for code 94 continues on the next line only for width; it is one string
         * literal.
         */
        R_FDD_CFG_CONFLICT_NA_NEIGH(94,
        "FDD conflict - Fabric wide consistency policy conflict - not supported on peer"),
        R_FCR_INSISTENT_FRONT_DID_MISMATCH(95, "Insistent front domain id mismatch"),
        R_FCR_FABRIC_BINDING_FAILURE(96, "Fabric binding failure"),
        R_FCR_NON_STANDARD_DOMAIN_OFFSET(97, "Non-standard domain offset received"),
        R_AREA_IN_USE(98, "Area has been acquired"),
        R_MSTR_DIFF_PG(99, "Master port has different port group"),
        R_MSTR_DIFF_AREA(100, "Master port has different area"),
        R_TA_NOT_SUPPORTED(101, "Trunk area enabled on port"),
        /**
         * R_EPORT_NOT_SUPPORTED and R_FPORT_NOT_SUPPORTED carry the same message, so only the code
         * tells 102 from 103.
         */
        R_EPORT_NOT_SUPPORTED(102, "Trunk area enabled, F port trunks only"),
        R_FPORT_NOT_SUPPORTED(103, "Trunk area enabled, F port trunks only"),
        R_CFG_NOT_SUPPORTED(104, ""),
        R_PORT_LL_TH_EXCEEDED(105, "Port Link Loss threshold exceeded"),
        R_PORT_SYNL_TH_EXCEEDED(106, "Port Sync Loss threshold exceeded"),
        R_PORT_PE_TH_EXCEEDED(107, "Port Protocol Error threshold exceeded"),
        F_PORT_DISABLE_NO_TRK_LIC(108, "No trunking license, F port trunking is enabled"),
        R_PORT_INW_TH_EXCEEDED(109, "Port Invalid Words threshold exceeded"),
        R_PORT_CRC_TH_EXCEEDED(110, "Port Invalid CRC threshold exceeded"),
        F_PORT_TR_DISABLE_SPEED_NOT_OK(111, "Speed not supported with F-port trunking enabled"),
        R_PORT_AUTO_DISABLE(112, "Port being automatically disabled"),
        R_FCR_EXPORT_IN_NON_BASE_SW(113, "ExPort in non base switch"),
        R_BASE_SWITCH_SUPPORTS_NO_DEVICE(114, "F/L ports not supported for base switch"),
        R_PORT_TRUNK_PROTO_ERROR(115, "Trunking protocol error"),
        R_NO_AREA_AVAIL(116, "no area available for PID assignment"),
        R_CANNOT_UNBIND_EXISTING_AREA(117, "existing area bound by user - cannot unbind"),
        R_CANNOT_USE_10BIT_AREA(118, "10-bit address bound by user - cannot support L/EX ports"),
        R_AUTHENTICATION_REQUIRED(119, "Authentication required"),
        R_PORT_LR_TH_EXCEEDED(120, "Port Link Reset threshold exceeded"),
        R_FCR_EXPORT_LF_CONFLICT(121, "ExPort - XISL capable domain conflict"),
        R_INCOMPAT(122, "Switch incompatible"),
        R_DID_OVERLAP(123, "Domain ID overlap"),
        R_ZONE_CONFLICT(124, "Zone conflict"),
        R_EPORT_SEG(125, "Generic Eport Segment"),
        R_NO_LICENSE(126, "No License"),
        R_PLATFORM_DB(127, "Incompatible Platform DB"),
        R_SEC_INCOMPAT(128, "Security incompatibility"),
        R_SEC_VIOLATION(129, "Security Violation"),
        R_ECP_LONGDIST(130, "ECP ejected"),
        R_DUP_WWN(131, "Duplicate WWN"),
        R_EPORT_ISOLATED(132, "Eport Isolated"),
        R_AD(133, "AD Conflict"),
        R_ESC_DID_OFFSET(134, "DID Offset Conflict"),
        R_ESC_ETIZ(135, "ESC Enhanced TI Zone Conflict"),
        R_ESC_FID(136, "Fabric ID Conflict"),
        R_SAFE_ZONE(137, "McData SafeZone Conflict "),
        R_VF(138, "VF AD Conflict"),
        R_VF_BS_INCOMPAT(139, "Base Switch Conflict"),
        R_PERS_PID_ON_LPORT(140, "PPID set on Loop device "),
        R_PERS_PID_PORTADDR_COLLISION(141, "PID binding collison, area is bound to other port"),
        R_PERS_PID_PORT_ON_SAME_AREA(142, "PPID set on device, other port online with area"),
        R_PERS_PID_PORT_ADDR_BND(143, "PPID binding collison, port has user bound address"),
        R_MSFR(144, "MSFR/RD Conflict"),
        R_SW_HALFBW_LIC(145, "Full BW ICL license required"),
        R_1G_MODE_INCOMPAT(146, ""),
        R_10G_MODE_INCOMPAT(147, ""),
        R_DUAL_MODE_INCOMPAT(148, ""),
        R_IMPLICT_PLT_SERVICE_BLOCK(149, "Implicit Platform Service Enable operation blocked"),
        R_PORT_ST_TH_EXCEEDED(150, "Port State Change threshold exceeded"),
        R_PORT_C3TXTO_TH_EXCEEDED(151, "Port C3 TX TO threshold exceeded"),
        R_EPORT_NOT_SUPPORTED_DEF_SW(152, "Port does not support E-Port"),
        R_EPORT_LL_TH_EXCEEDED(153, "E-Port Link Loss threshold exceeded"),
        R_EPORT_SYNL_TH_EXCEEDED(154, "E-Port Sync Loss threshold exceeded"),
        R_EPORT_PE_TH_EXCEEDED(155, "E-Port Protocol Error threshold exceeded"),
        R_EPORT_INW_TH_EXCEEDED(156, "E-Port Invalid Words threshold exceeded"),
        R_EPORT_CRC_TH_EXCEEDED(157, "E-Port Invalid CRC threshold exceeded"),
        R_EPORT_LR_TH_EXCEEDED(158, "E-Port Link Reset threshold exceeded"),
        R_EPORT_ST_TH_EXCEEDED(159, "E-Port State Change threshold exceeded"),
        R_EPORT_C3TXTO_TH_EXCEEDED(160, "E-Port C3 TX TO threshold exceeded"),
        R_FOPPORT_LL_TH_EXCEEDED(161, "FOP Port Link Loss threshold exceeded"),
        R_FOPPORT_SYNL_TH_EXCEEDED(162, "FOP Port Sync Loss threshold exceeded"),
        R_FOPPORT_PE_TH_EXCEEDED(163, "FOP Port Protocol Error threshold exceeded"),
        R_FOPPORT_INW_TH_EXCEEDED(164, "FOP Port Invalid Words threshold exceeded"),
        R_FOPPORT_CRC_TH_EXCEEDED(165, "FOP Port Invalid CRC threshold exceeded"),
        R_FOPPORT_LR_TH_EXCEEDED(166, "FOP Port Link Reset threshold exceeded"),
        R_FOPPORT_ST_TH_EXCEEDED(167, "FOP Port State Change threshold exceeded"),
        R_FOPPORT_C3TXTO_TH_EXCEEDED(168, "FOP Port C3 TX TO threshold exceeded"),
        R_FCUPORT_LL_TH_EXCEEDED(169, "FCU Port Link Loss threshold exceeded"),
        R_FCUPORT_SYNL_TH_EXCEEDED(170, "FCU Port Sync Loss threshold exceeded"),
        R_FCUPORT_PE_TH_EXCEEDED(171, "FCU Port Protocol Error threshold exceeded"),
        R_FCUPORT_INW_TH_EXCEEDED(172, "FCU Port Invalid Words threshold exceeded"),
        R_FCUPORT_CRC_TH_EXCEEDED(173, "FCU Port Invalid CRC threshold exceeded"),
        R_FCUPORT_LR_TH_EXCEEDED(174, "FCU Port Link Reset threshold exceeded"),
        R_FCUPORT_ST_TH_EXCEEDED(175, "FCU Port State Change threshold exceeded"),
        R_FCUPORT_C3TXTO_TH_EXCEEDED(176, "FCU Port C3 TX TO threshold exceeded"),
        /**
         * The message for 177 repeats that of R_NO_AREA_AVAIL (116) except for the capital N, so a
         * case-insensitive match on text finds both.
         */
        R_PORT_NO_AREA_AVAIL_PERS_DISABLE(177, "No area available for PID assignment"),
        R_EPORT_LOCKED(178, "Locked as E-port"),
        R_ENH_TIZONE(179, "Enhanced TI Zone Conflict"),
        R_SW_PORT_SWAP_NOT_SUPPORTED(180, "Port Swap Not Supported"),
        R_FPORT_SLOW_DRAIN_CONDITION(181, "Sustained latency bottleneck condition"),
        R_ESC_VLANID(182, "VLAN ID conflict"),
        R_PORT_RECOV_STATE(183, ""),
        R_PORT_AUTO_DISABLE_LOSN(184, "Port being automatically disabled due to Loss of Sync"),
        R_PORT_AUTO_DISABLE_LOSG(185, "Port being automatically disabled due to Loss of Signal"),
        R_PORT_AUTO_DISABLE_OLS(186, "Port being automatically disabled due to OLS"),
        R_PORT_AUTO_DISABLE_NOS(187, "Port being automatically disabled due to NOS"),
        R_PORT_AUTO_DISABLE_LIP(188, "Port being automatically disabled due to LIP"),
        R_PORT_COMPRESSION(189, "Compression configuration mismatch"),
        R_PORT_ENCRYPTION(190, "Encryption configuration mismatch"),
        R_PORT_ENCCOMP_RES(191, "Encryption/Compression enabled but resource unavailable"),
        R_PORT_DECOMMISSIONED(192, "Decommissioned"),
        R_PORT_DPORTMODE(193, "D-Port mode mismatch"),
        R_PORT_DPORT_INCOMPAT(194, "D-Port mode mismatch with E-Port"),
        R_PORT_ENC_COMP_MISMATCH(195, "FLOGI request received in Encryption/Compression configured port"),
        R_NON_RCS_REM_DOM(196, "Remote domain is RCS incapable"),
        R_PORT_FIPS_COMP_MISMATCH(197, "FIPS compliance mismatch with Encrypted E-port"),
        R_PORT_NON_FIPS_COMP_MISMATCH(198, "Both Encrypted/Non-Encrypted connections exist to neighboring switch"),
        R_PORT_ENC_AUTH_DISABLED(199, "Authentication disabled for Encryption port"),
        R_PORT_DISABLE_ON_ZEROIZE(200, "Zeroized Authentication Protocol DHCHAP/FCAP Secret"),
        R_CFGSPEED_NOT_SUPPORTED(201,"Port configured speed is not valid"),
        R_FCR_EX_PORT_NOT_ALLOWED(202, "FC Routing on this port not supported"),
        R_PORT_DUPLICATE_PWWN(203, "Duplicate Port WWN detected"),
        R_FCR_TRUNK_MASTER_SFID_NOT_SET(204, "Trunk Master Ex-Port SFID is not set"),
        R_NPORTISTRUNKMEM(205,"N-Port is trunked for Static F-Port"),
        R_POLICYNOTSUPPORTED(206, "Policy not supported for Static F-Port"),
        R_NO_ICL_LICENSE(207, "No ICL License"),
        R_NO_TEN_GIG_LICENSE(208, "No 10G License"),
        R_FDD_STRICT_SCC_CONFLICT(209, "FDD conflict - Strict SCC policy WWN list conflict"),
        R_FDD_STRICT_DCC_CONFLICT(210, "FDD conflict - Strict DCC policy WWN list conflict"),
        R_FDD_STRICT_FCS_CONFLICT(211, "FDD conflict - Strict FCS policy WWN list conflict"),
        R_FDD_STRICT_FABWIDE_CONFLICT(212, "FDD conflict - Strict Fabric Wide policy conflict"),
        R_FDD_STRICT_PWD_CONFLICT(213, "FDD conflict - Strict Password Distirbution policy conflict"),
        R_FCR_INTEROP_CONF(214, "Interop mode conflict"),
        R_PORT_ENC_INTEROP_CONFLICT(215, "Encryption Interop mode conflict"),
        R_PORT_COMP_INTEROP_CONFLICT(216, "Compression Interop mode conflict"),
        R_NO_PORT_OPEN_RSP(217, "Authentication Failed"),
        R_NO_EICL_LICENSE(218, "No EICL License"),
        R_EICL_LICENSE_LIMITED(219, "EICL License Limited"),
        R_ESC_BASE_SW(220, "Base Switch Conflict"),
        R_SW_CPU_OVERLOAD(221,"Port Throttled"),
        R_NO_ICL_POD2_LICENSE(222, "2nd ICL POD license required"),
        R_PORT_AREA_MISMATCH_PERS_DISABLE(223,""),
        R_UNAUTHORIZED_DEVICE(224, "Un-authorized device"),
        R_MAX_FLOGI_REACHED(225, "Too many Fabric Logins received"),
        R_AUTH_NOT_SUPPORTED_IN_SWITCH(226, "Authentication not supported on Fabric Port"),
        /**
         * Also the fallback of getByReasonCode, so this constant is returned both for 228 and for
         * any unlisted code, such as 227 or 500.
         */
        R_USER_DEFINED_MESSAGE(228, "User Defined Message")
        ;

        /**
         * Set only in the constructor and exposed only through getters, so a constant's code and
         * message stay fixed once the enum is loaded.
         */
        private int disableReasonCode;
        private String disableReasonMessage;

        /**
         * Every constant passes a string literal, so the message is never null, though for many
         * constants it is empty.
         */
        PortDisableReason(int disableReasonCode, String disableReasonMessage) {
            this.disableReasonCode = disableReasonCode;
            this.disableReasonMessage = disableReasonMessage;
        }

        /**
         * Finds a raw code's constant by linear search over values() in declaration order. For
         * example, 110 returns R_PORT_CRC_TH_EXCEEDED, -2 returns R_NO_REASON, 25 returns
         * R_EM_INCNST, and 227 or any other unlisted code returns R_USER_DEFINED_MESSAGE. It never
         * returns null. An unknown code is told apart from a real 228 only by comparing the
         * result's getDisableReasonCode with the input.
         */
        public static final PortDisableReason getByReasonCode(int disableReasonCode) {
            // Starting from the fallback means an unmatched code falls through the loop and still
            // yields a constant.
            PortDisableReason returnValue = R_USER_DEFINED_MESSAGE;

            for (PortDisableReason disableReason : PortDisableReason.values()) {
                if (disableReasonCode == disableReason.disableReasonCode) {
                    returnValue = disableReason;
                    // Breaking at the first match makes the earliest declared constant win when
                    // two share a code.
                    break;
                }
            }

            return returnValue;
        }

        /**
         * Returns the code stored in this constant. After a fallback lookup that is 228, even
         * though the lookup was given a different code.
         */
        public int getDisableReasonCode() {
            return disableReasonCode;
        }

        /**
         * Returns the message from the constant's declaration. It is empty for entries such as
         * R_NO_REASON, R_FORCED and R_PORT_RESET, so a display that needs text must supply its own
         * when this returns an empty string.
         */
        public String getDisableReasonMessage() {
            return disableReasonMessage;
        }

    }
}
