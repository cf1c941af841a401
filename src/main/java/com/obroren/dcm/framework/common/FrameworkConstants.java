/*
 * Collects shared int codes and display strings for states, roles, addressing modes, device kinds
 * and status labels, plus a few dotted setting keys; it has no methods, so callers only read and
 * compare these values.
 */
package com.obroren.dcm.framework.common;

public class FrameworkConstants {
    public static final int MISSING = 1;
    public static final int TRUSTED = 1;
    public static final String BLOCKED = "Blocked";
    public static final String UNBLOCKED = "Unblocked";
    public static final String UNKNOWN = "Unknown";
    public static final String OFFLINE = "Offline";
    public static final String MISSING_DISCOVERY_MSG = "No longer discovered";
    public static final String OBROREN = "OBROREN";
    public static final String EMC = "EMC";
    public static final String HP = "HP";
    public static final String IBM = "IBM";
    public static final String NMS = "NMS";
    public static final String DELL = "DELL";
    public static final String QLOGIC = "QLOGIC";
    public static final String PRINCIPAL_SW_ROLE = "Principal";
    public static final String PRIMARY_SW_ROLE = "Primary";
    public static final String ENABLED = "Enabled";
    public static final String DISABLED = "Disabled";
    /**
     * Begins with the text of DISABLED, so a startsWith("Disabled") test matches both labels while
     * equals matches only one.
     */
    public static final String DISABLED_FMSMODE = "Disabled (FMS mode)";
    /**
     * This and the two flyover constants below are dotted key strings rather than display labels.
     */
    public static final String HBA_MAPPED_TO_ENCLOSURE =
            "hba.mappedto.enclosure";
    public static final String ENABLE_FLYOVERS = "flyover.display.enabled";
    public static final String INCLUDE_FLYOVER_LABELS =
            "flyover.includelabel.enabled";

    public static final int MCDATA_DOMAIN_ID_OFFSET = 96;

    public static final String ADDRESS_MODE_DEF = "Auto Addressing Mode";
    public static final String ADDRESS_MODE_ONE =
        "Zero Based Addressing Mode";
    public static final String ADDRESS_MODE_TWO =
        "Port Based Addressing Mode";
    /**
     * The mode codes are 0, 2 and 3; no constant here takes 1.
     */
    public static final int OBROREN_NATIVE_MODE = 0;
    public static final int MC_DATA_NATIVE_MODE = 2;
    public static final int MC_DATA_OPEN_MODE =  3;
    /**
     * The fabric kind codes run 0 to 2 and overlap in value with the mode codes above, so an int
     * alone does not say which set it came from.
     */
    public static final int FOS_FABRIC =  0;  /* This indicates a Fabric is FOS
    			                                    	only fabric */
    public static final int MIXED_FABRIC =  1; /* This indicates a Fabric is
                                                	contains both MC DATA and FOS
                                                	switches */
    public static final int EOS_FABRIC =  2; /* This indicates a Fabric is MC
                                                	DATA only fabric */

    public static final String INITIATOR = "Initiator";
    public static final String TARGET = "Target";
    /**
     * Differs in text from UNKNOWN, so equals against one of them never matches the other.
     */
    public static final String UNKNOWN_DEVICE = "Unknown(initiator/target)";

    public static final String NOT_PROHIBITED = "Not Prohibited";
    public static final String PROHIBITED = "Prohibited";
    public static final String DUMMY_SWITCH_PWWN = "00:00:00:00:00:00:00:00";

    public static final String BOTTLENECKED = "Bottlenecked";
    /**
     * The label for the non-bottlenecked state is "OK", not a negated form of BOTTLENECKED.
     */
    public static final String BOTTLENECK_OK = "OK";
    public static final String YES = "Yes";
    public static final String NO = "No";

    public static final String DOWN = "Down";

    /**
     * A visible placeholder in parentheses, not an empty string or null.
     */
    public static final String NONE = "(none)";

    /** AMP switch Support Key */
    public static final String AMP_SWITCH_SUPPORT = "AMP.switch.support";
}
