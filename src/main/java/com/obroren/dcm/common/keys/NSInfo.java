/*
 * Gathers the string keys under which node and device-port attributes are stored, the fixed texts
 * some of them may hold, integer device-status codes, and lengths listed beside the FDMI keys.
 * Keys start with "node." or "deviceport.", so related keys share a namespace. The only logic is
 * mapHostTarget, which turns a host/target text into its position in fullDeviceTypeMap; the class
 * cannot be instantiated.
 */
package com.obroren.dcm.common.keys;

public class NSInfo {
    private NSInfo() {
    }

    /**
     * Each joined pair of literals is still a constant expression, so these keys stay compile-time
     * constants; for example, MANUFACTURER equals "node.Manufacturer".
     */
    public static final String MANUFACTURER = "node." + "Manufacturer";
    public static final String MODEL = "node." + "Model";
    public static final String TYPE = "node." + "Type";
    public static final String MANUFACTURE_PLANT = "node." + "ManufacturePlant";
    public static final String TAG = "node." + "Tag";
    public static final String CAPABILITY = "node." + "Capability";
    public static final String INQ_NAME_KEY = "node." + "inqname";
    public static final String NODE_WWN_KEY = "node." + "wwn";
    public static final String NODE_FLAG_KEY = "node." + "Flag";
    public static final String NODE_PARM_KEY = "node." + "Parm";
    public static final String NODE_PCP_KEY = "node." + "pcp";
    public static final String FICON_SEQ_NUM = "node." + "SequenceNumber";
    public static final String FDMI_HOST_NAME = "node." + "fdmihostname";
    /**
     * Keys from here through PORT_SYMBOLIC_NAME use the "deviceport." prefix. PORT_TYPE_KEY and
     * PORT_NUMBER_KEY also exist in PortInfo with different texts, so the import decides which one
     * a caller gets.
     */
    public static final String PORT_NUMBER_KEY = "deviceport." + "portnum";
    public static final String PORT_ID_KEY = "deviceport." + "portid";
    public static final String PORT_TYPE_KEY = "deviceport." + "porttype";
    public static final String PORT_WWN_KEY = "deviceport." + "portwwn";
    public static final String FC4TYPE_KEY = "deviceport." + "fc4type";
    public static final String COS_KEY = "deviceport." + "cos";
    public static final String FXP_NAME_KEY = "deviceport." + "fxpname";
    public static final String IP_PORT_KEY = "deviceport." + "ipport";
    public static final String HARD_ADDR_KEY = "deviceport." + "hardaddr";
    public static final String DOMAIN_ID_KEY = "deviceport." + "domain";
    public static final String XLATED_DOMAIN_KEY = "deviceport." + "xlatedomain";
    public static final String PORT_SYMBOLIC_NAME = "deviceport." + "portSymbolicName";
    /**
     * The key text ends with a space after "IsConnectedViaAG", so a lookup matches only through
     * this constant or an identical string.
     */
    public static final String DEVICE_LOGGED_VIA_AG = "node." + "IsConnectedViaAG ";
    /*
     * Host/Target and Physical/Virtual Key and Value Strings
     */
    public static final String HOST_TARGET_KEY = "node." + "hostVsTarget";
    public static final String PHY_VIRTUAL_KEY = "node." + "physicalVsVirtual";
    public static final String SIMULATED_PORT_KEY = "node." + "portType";
    public static final String HOST_TARGET_VALUE_HOST = "Initiator";
    public static final String HOST_TARGET_VALUE_TARGET = "Target";
    public static final String HOST_TARGET_VALUE_BOTH = "Initiator+Target";
    public static final String HOST_TARGET_VALUE_UNKNOWN = "Unknown(Initiator or Target)";
    /**
     * This second unknown spelling is not in fullDeviceTypeMap; mapHostTarget still returns 0 for
     * it, but only through its not-found fallback.
     */
    public static final String HOST_TARGET_VALUE_UNKNOWN_2 = "Unknown(initiator/target)";
    public static final String PHYS_VIRT_VALUE_PHYSICAL = "Physical";
    public static final String PHYS_VIRT_VALUE_VIRTUAL = "Virtual";
    public static final String PHYS_VIRT_VALUE_NPV = "NPIV";
    public static final String PHYS_VIRT_VALUE_BOTH = "Physical+Virtual";
    public static final String PHYS_VIRT_VALUE_ISCSI = "iSCSI";
    public static final String PHYS_VIRT_VALUE_FCOE = "FCoE";

    /**
     * Status codes run 0, 1 and 2 for offline, partly online and online, while unknown jumps to
     * 99, so a range check on 0..2 excludes it.
     */
    public static final int DEVICE_STATUS_OFFLINE = 0;
    public static final int DEVICE_STATUS_PARTIAL_ONLINE = 1;
    public static final int DEVICE_STATUS_ONLINE = 2;
    public static final int DEVICE_STATUS_UNKNOWN = 99;

    /*
     * FDMI attribute keys :
     */
    public static final String FDMI_NODE_NAME = "node." + "fdminodename";
    public static final String FDMI_MANUFACTURER = "node." + "fdmimanufacturer";
    public static final String FDMI_SERIAL_NUMBER = "node." + "fdmiserialnumber";
    public static final String FDMI_MODEL = "node." + "fdmimodel";
    public static final String FDMI_MODEL_DESCRIPTION = "node." + "fdmimodeldescription";
    public static final String FDMI_HARDWARE_VERSION = "node." + "fdmihardwareversion";
    public static final String FDMI_DRIVER_VERSION = "node." + "fdmidriverversion";
    public static final String FDMI_FIRMWARE_VERSION = "node." + "fdmifirmwareversion";
    public static final String FDMI_OS_DETAILS = "node." + "fdmiosnameandversion";
    public static final String FDMI_SUPPORTED_SPEED = "node." + "supportedspeed";

    /**
     * Each length sits beside the FDMI key of the same name; nothing in this class enforces them.
     */
    public static final int FDMI_NODE_NAME_LEN = 64;
    public static final int FDMI_MANUFACTURER_LEN = 64;
    public static final int FDMI_SERIAL_NUMBER_LEN = 128;
    public static final int FDMI_MODEL_LEN = 64;
    public static final int FDMI_MODEL_DESCRIPTION_LEN = 64;
    public static final int FDMI_HARDWARE_VERSION_LEN = 64;
    public static final int FDMI_DRIVER_VERSION_LEN = 64;
    public static final int FDMI_FIRMWARE_VERSION_LEN = 64;
    public static final int FDMI_OS_DETAILS_LEN = 256;
    public static final int FDMI_SUPPORTED_SPEED_LEN = 128;

    /**
     * Array position is the host/target code: 0 unknown, 1 initiator, 2 target, 3 both. Reordering
     * the entries changes what mapHostTarget returns.
     */
    public static final String[] fullDeviceTypeMap = {
            HOST_TARGET_VALUE_UNKNOWN,
            HOST_TARGET_VALUE_HOST,
            HOST_TARGET_VALUE_TARGET,
            HOST_TARGET_VALUE_BOTH
    };

    /**
     * map the host/target type name to its index in fullDeviceTypeMap.
     *
     * @param v The host/target type name
     * @return the index of the type, 0 (unknown) if not found
     */
    public static int mapHostTarget(String v) {
        // Because the result starts at 0, a null or unmatched name gets the same result as the
        // unknown entry, and callers cannot tell them apart.
        int index = 0;
        if (v == null)
            return index;
        // Trimming first lets padded input match: "  target " becomes "target", which equals
        // "Target" ignoring case at position 2, so 2 is returned.
        v = v.trim();
        for (int i = 0; i < fullDeviceTypeMap.length; i++) {
            if (v.equalsIgnoreCase(fullDeviceTypeMap[i])) {
                return i;
            }
        }
        return index;
    }
}
