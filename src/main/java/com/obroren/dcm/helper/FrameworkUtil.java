/*
 * Builds a readable management-state message for a switch by testing bit flags in the fabric's and
 * the switch's management-state values, and joining one looked-up text for each flag that is set.
 * In getManagementStateMessage, it first decides whether this switch is the fabric's seed switch.
 * It then adds fabric-level texts only for the seed switch and switch-level texts for every
 * monitored switch, each one through appendMessageWithSeperator. Each text constant is used as a
 * key for the shared static rm, so the shown string is whatever that lookup returns. Smaller
 * helpers test reachability from the same switch flag word, check the model type, make unique copy
 * names and dump all thread stacks.
 */
package com.obroren.dcm.helper;

import com.obroren.dcm.constants.fcs.FCSJmsConstants;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.sw.CoreSwitch;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helper utilities for building fabric and switch status messages.
 */

public class FrameworkUtil {

    /**
     * Shared resource manager, fetched once when the class loads; every message constant below is
     * passed to its getString as the key, so editing a constant's text changes the key that is
     * looked up.
     */
    private static IResourceManager rm = CommonResourceManager.getInstance();

    private final static String FABRIC_SEED_SWITCH_TEXT = "Seed Switch";

    private final static String FABRIC_UNMONITOR_TEXT = "Unmonitored";

    private final static String FABRIC_DISCOVERED_TEXT = "Discovered";

    private final static String FABRIC_UNDISCOVERED_TEXT = "Not Discovered";

    /**
     * VS specific messages
     */
    private final static String FABRIC_AUTH_FAILURE_TEXT = "Authentication Failure";

    private final static String FABRIC_UNMANAGABLE_TEXT = "Not Manageable";
    
  private  final static String FABRIC_UNMANAGEABLE_UNKNOWN_FIRMWARE= "Unknown Firmware Version";
    
  private final static String FABRIC_UNMANAGEABLE_UNSUPPORTED_FIRMWARE= "Unsupported Firmware Version";

    private final static String FABRIC_UNREACHABLE_TEXT = "Not Reachable";

    private final static String FABRIC_UNSTABLE_TEXT = "Unstable Fabric";

    private final static String FABRIC_FIRMWARE_INVALID = "Invalid Firmware";

    private final static String FABRIC_SEED_SWITCH_NOT_RECOMMENDED = "Current seed switch is not recommended. Change Seed Switch";

    private final static String FABRIC_NOT_FCS_PRIMARY = "Not FCS Primary";

    private final static String FABRIC_PASSWD_DECRYPT_FAILED = "Password Decryption Failed";

    private final static String M_MODEL_SWITCH_TIMEOUT = "Switch timed out";

    private final static String M_MODEL_SWITCH_PROTOCOL_MISMATCH = "Switch protocol mismatch";

    private final static String M_MODEL_SWITCH_TOOMANY_SESSIONS = "Switch has too many sessions";

    private final static String M_MODEL_SWITCH_INVALID_PRODUCT_TYPE = "Invalid product";

    private final static String M_MODEL_SWITCH_INVALID_NETWORK_ADDRESS = "Invalid address";

    private final static String M_MODEL_SWITCH_PROTOCOL_ERROR = "Protocol error";

    private final static String M_MODEL_SWITCH_PRODUCT_DELETED = "Product deleted";

    private final static String M_MODEL_SWITCH_INITIALIZING = "Switch is initializing";

    private final static String M_MODEL_SWITCH_TRAP_REGISTRATION_FAILED = "Switch trap registration failed";

    private final static String M_MODEL_SWITCH_NO_AVAILABLE_TRAP_REGISTRATIONS = "No available trap registration";

    private final static String M_MODEL_SWITCH_SSL_FAILURE = "SSL Failure";

    private final static String M_MODEL_SWITCH_LINK_DISABLED = "Link disabled";

    private final static String M_MODEL_SWITCH_TRAP_REGISTRATION_LOST = "Trap registration lost";

    private final static String SWITCH_SNMP_TIMEOUT = "SNMP Timeout";

    private final static String SWITCH_WWN_CHANGED = "Switch WWN changed";

    /**
     * The {0} in this key and the next three is the slot for the argument passed with the key to
     * rm.getString: the switch's user name for the first two, the SNMP user for the two SNMP V3
     * ones.
     */
    private final static String NO_CHASSIS_ACCESS = "User {0} should have Chassis Admin role";

    private final static String VF_LIST_NOT_VISIBLE = "User {0} should have access rights to all logical switches";

    private final static String SWITCH_SNMP_V3_NO_CHASSIS_ACCESS = "SNMP V3 user {0} should have Chassis Admin role";

    private final static String SWITCH_SNMP_V3_VF_LIST_NOT_VISIBLE = "SNMP user {0} should have access rights to all logical switches";

    private final static String SWITCH_SNMP_V3_USER_NOT_FOUND = "The SNMP User ID entered is not defined as a Fabric OS based switch user";

    private static final String VIRTUAL_SWITCH_DELETED = "Chassis reachable; Logical switch not found";

    private static final String SEED_SWITCH_WWN_CHANGED = "Seed Switch WWN changed. Change Seed Switch";

    private static final String SNMPV3_USER_NOT_USED = "SNMP V3 configuration is needed for VF enabled switch";

    private static final String WEB_TOOLS_LICENSE_ERROR = "Switch is missing WebTool's license";

    private static final String SWITCH_SNMP_CREDENTIALS_INVALID = "SNMP user credentials are invalid";

    private static final String FABRIC_SEED_SWITCH_AG_INVALID = "Access gateway cannot be used as a seed switch";

    private static final String SWITCH_SNMP_NOT_REGISTERED = "Not registered for SNMP Traps";

    private final static String SWITCH_SUPPORT_SAVE_INPROGRESS = "Support save collection is in progress and this process will suspend all other collectors till completion";

    private static final String MMODEL_LINK_NEVER_CONNECTED = "Link Never Connected";

    private static final String MMODEL_CONNECTION_LOST = "Connection Lost";

    private static final String MMODEL_SNMP_SURVEY_FAILED = "Survey Failed";

    private static final String SNMP_COMMUNICATION_FAILED = "SNMP communication failed. SNMP credentials may be invalid";

    private static final String UNSUPPORTED_VENDOR = "Unsupported Vendor";

    private static final String CERTIFICATE_VALIDATION_FAILED = "Security certificate validation error";

    private static final String SWITCH_BUSY_ERROR = "Switch is busy";

    public static final String DECOMMISSIONED_N_PORT = "Decommissioned N Port";

    public static final String DECOMMISSION_IN_PROGRESS = "Decommission In Progress";

    public static final String DECOMMISSION_E_PORT = "Decommissioned E Port";

    public static final String DECOMMISSION_F_PORT = "Decommissioned F Port";

    public static final String DECOMMISSION_F_PORT_SWITCHPORT_ONLINE = "Decommissioned F Port (Switch Port Online)";

    public static final String RECOMMISSION_IN_PROGRESS = "Recommission In Progress";

    public static final String RECOMMISSIONED = "Recommissioned";

    public static final String ONLINE = "Online";

    public static final String DECOMMISSIONED = "Decommissioned";

    private static final Logger LOG = LoggerFactory.getLogger(FrameworkUtil.class.getName());

    public static int SUPPORTED_SWITCH_PORT_COUNT = 9000;

    public static int PORT_COUNT_THRESHOLD = 102;

    /**
     * Returns every applicable message joined by ":" separators, or an empty string when
     * vs.getMonitored() is null, since all checks sit inside that block. fabric, vs and cs are
     * dereferenced unconditionally, so none may be null; snmpUser may be null. The order of the
     * checks below is the order the texts appear in the result.
     */
    public static String getManagementStateMessage(
            FabricInfo fabric, VirtualSwitch vs, CoreSwitch cs, String snmpUser) {

        // This debug call already reads fabric.getId() and vs.getId(), so a null fabric or switch
        // fails here, before any message is built.
        LOG.debug("In getManagementStateMessage fabric {0} vs {1} cs {2} snmpUser{3} ",
                new Object[] { fabric.getId(), vs.getId(), cs, snmpUser });

        String seedSwitchWwn = fabric.getSeedSwitchWwn();
        String switchWwn = vs.getWwn();

        // Narrowed through shortValue, so only the low 16 bits of the fabric state are kept; all
        // fabric flags tested below, up to 0x2000, fit in that range.
        int fabricStatus = (fabric.getManagementState()).shortValue();
        // The switch state is a long because its flags reach bit 48 (0x1000000000000L), far beyond
        // int range; every high mask below carries the L suffix for that reason.
        long status = vs.getManagementState();
        // A null managed value counts as managed (1); any value other than 1 makes the fabric
        // unmanaged.
        int fabricMgmt = (fabric.getManaged() == null) ? 1
                : fabric.getManaged().shortValue();
        boolean fabricManaged;

        boolean snmpRegistered = false;

        // The SNMP registration flag is read only for B-model switches; a null value leaves
        // snmpRegistered false, so such a switch is later reported as not registered for traps.
        if (isDeviceObrorenType(cs) && (cs.getSnmpRegistered() != null)) {
            snmpRegistered = cs.getSnmpRegistered().shortValue() == 1;
        }

        fabricManaged = fabricMgmt == 1;

        StringBuilder value = new StringBuilder();

        // Replacing null with an empty string means the two SNMP V3 messages that take {0} get an
        // empty name instead of null.
        if (snmpUser == null) {
            snmpUser = "";
        }

        // True only when the fabric has a seed WWN and it equals this switch's WWN; the
        // seed/non-seed choice below decides which flag word several conditions are read from.
        boolean isSeedSwitch = FrameworkUtil.isSeedSwitch(seedSwitchWwn, switchWwn);

        if (vs.getMonitored() != null) {

            LOG.debug("isFabricManaged {0} , vs.getMonitored {1} ",
                    new Object[] { Boolean.valueOf(fabricManaged), vs.getMonitored() });
            // "Unmonitored" is added when either the fabric is unmanaged or the switch's monitored
            // value is 0; the discovery text that follows is added regardless.
            if (!fabricManaged || vs.getMonitored().intValue() == 0) {
                appendMessageWithSeperator(value, rm.getString(FABRIC_UNMONITOR_TEXT), ":");
            }
            // Exactly one of Not Discovered or Discovered is always appended here, chosen by
            // fabric bit 0x2000; on a seed switch that same bit also adds the
            // logical-switch-not-found text below.
            if ((fabricStatus & 0x2000) == 0x2000) {
                appendMessageWithSeperator(value, rm.getString(FABRIC_UNDISCOVERED_TEXT), ":");
            } else {
                appendMessageWithSeperator(value, rm.getString(FABRIC_DISCOVERED_TEXT), ":");
            }

            if ((status & 0x800000000000L) == 0x800000000000L) {
                appendMessageWithSeperator(value, rm.getString(SWITCH_SUPPORT_SAVE_INPROGRESS), ":");
            }

            // Fabric-level flags are only reported in the seed switch's message, so other members
            // of the same fabric never show them.
            if (isSeedSwitch) {
                if ((fabricStatus & 0x0004) == 0x0004) {
                    appendMessageWithSeperator(value, rm.getString(FABRIC_UNREACHABLE_TEXT), ":");
                }

                if ((fabricStatus & 0x2000) == 0x2000) {
                    appendMessageWithSeperator(value, rm.getString(VIRTUAL_SWITCH_DELETED), ":");
                }

                if ((fabricStatus & 0x0400) == 0x0400) {
                    appendMessageWithSeperator(value, rm.getString(SEED_SWITCH_WWN_CHANGED), ":");
                }

                if ((fabricStatus & 0x0010) == 0x0010) {
                    appendMessageWithSeperator(value, rm.getString(FABRIC_UNSTABLE_TEXT), ":");
                }

                if ((fabricStatus & 0x0040) == 0x0040) {
                    appendMessageWithSeperator(value, rm.getString(FABRIC_FIRMWARE_INVALID), ":");
                }

                if ((fabricStatus & 0x0100) == 0x0100) {
                    appendMessageWithSeperator(value, rm.getString(FABRIC_NOT_FCS_PRIMARY), ":");
                }

                if ((fabricStatus & 0x0200) == 0x0200) {
                    appendMessageWithSeperator(value, rm.getString(FABRIC_PASSWD_DECRYPT_FAILED), ":");
                }

                if ((fabricStatus & 0x0800) == 0x0800) {
                    appendMessageWithSeperator(value, rm.getString(FABRIC_SEED_SWITCH_NOT_RECOMMENDED), ":");
                }

                if ((fabricStatus & 0x1000) == 0x1000) {
                    appendMessageWithSeperator(value, rm.getString(FABRIC_SEED_SWITCH_AG_INVALID), ":");
                }
            }

            // Authentication failure comes from either switch bit 0x4 or bit 0x40000000000L; with
            // both set, the text is still added once.
            if ((status & 0x0004) == 0x0004
                    || (status & 0x0040000000000L) == 0x0040000000000L) {
                appendMessageWithSeperator(value, rm.getString(FABRIC_AUTH_FAILURE_TEXT), ":");
            }

            // The two firmware sub-reasons are only checked inside this block, so bits 0x20000000
            // or 0x40000000 without bit 0x20 add nothing.
            if ((status & 0x0020) == 0x0020) {
                appendMessageWithSeperator(value, rm.getString(FABRIC_UNMANAGABLE_TEXT), ":");
                
                if((status & 0x20000000) == 0x20000000) {
                    appendMessageWithSeperator(value, rm.getString(FABRIC_UNMANAGEABLE_UNKNOWN_FIRMWARE), ":");
                } 
                
                if((status & 0x40000000) == 0x40000000) {
                    appendMessageWithSeperator(value, rm.getString(FABRIC_UNMANAGEABLE_UNSUPPORTED_FIRMWARE), ":");
                }
            }

            // For a non-seed switch, unreachability comes from switch bit 0x10; a seed switch
            // reports it from fabric bit 0x4 above instead, so the text appears at most once.
            if (!(isSeedSwitch)) {
                if ((status & 0x0010) == 0x0010) {
                    appendMessageWithSeperator(value, rm.getString(FABRIC_UNREACHABLE_TEXT), ":");
                }
            }

            if ((status & 0x10000000000L) == 0x10000000000L) {
                appendMessageWithSeperator(value, rm.getString(M_MODEL_SWITCH_TIMEOUT), ":");
            }

            if ((status & 0x100) == 0x100) {
                appendMessageWithSeperator(value, rm.getString(M_MODEL_SWITCH_PROTOCOL_MISMATCH), ":");
            }

            if ((status & 0x200) == 0x200) {
                appendMessageWithSeperator(value, rm.getString(M_MODEL_SWITCH_TOOMANY_SESSIONS), ":");
            }

            if ((status & 0x400) == 0x400) {
                appendMessageWithSeperator(value, rm.getString(M_MODEL_SWITCH_INVALID_PRODUCT_TYPE), ":");
            }

            if ((status & 0x800) == 0x800) {
                appendMessageWithSeperator(value, rm.getString(M_MODEL_SWITCH_INVALID_NETWORK_ADDRESS), ":");
            }

            if ((status & 0x1000) == 0x1000) {
                appendMessageWithSeperator(value, rm.getString(M_MODEL_SWITCH_PROTOCOL_ERROR), ":");
            }

            if ((status & 0x2000) == 0x2000) {
                appendMessageWithSeperator(value, rm.getString(M_MODEL_SWITCH_PRODUCT_DELETED), ":");
            }

            if ((status & 0x4000) == 0x4000) {
                appendMessageWithSeperator(value, rm.getString(M_MODEL_SWITCH_INITIALIZING), ":");
            }

            if ((status & 0x8000) == 0x8000) {
                appendMessageWithSeperator(value, rm.getString(M_MODEL_SWITCH_TRAP_REGISTRATION_FAILED), ":");
            }

            if ((status & 0x10000) == 0x10000) {
                appendMessageWithSeperator(value, rm.getString(M_MODEL_SWITCH_NO_AVAILABLE_TRAP_REGISTRATIONS), ":");
            }

            if ((status & 0x20000) == 0x20000) {
                appendMessageWithSeperator(value, rm.getString(M_MODEL_SWITCH_TRAP_REGISTRATION_LOST), ":");
            }

            if ((status & 0x40000) == 0x40000) {
                appendMessageWithSeperator(value, rm.getString(M_MODEL_SWITCH_SSL_FAILURE), ":");
            }

            if ((status & 0x80000) == 0x80000) {
                appendMessageWithSeperator(value, rm.getString(M_MODEL_SWITCH_LINK_DISABLED), ":");
            }

            if ((status & 0x100000) == 0x100000) {
                appendMessageWithSeperator(value, rm.getString(SWITCH_SNMP_TIMEOUT), ":");
            }

            // Same seed split as reachability: a non-seed switch reports a WWN change from switch
            // bit 0x8, while the seed uses fabric bit 0x400 and its own text.
            if (!(isSeedSwitch)) {
                if ((status & 0x0008) == 0x0008) {
                    appendMessageWithSeperator(value, rm.getString(SWITCH_WWN_CHANGED), ":");
                }
            }

            if ((status & 0x80000000000L) == 0x80000000000L) {
                // The switch's user name fills the placeholder here and in the next check; the
                // SNMP V3 checks use snmpUser instead.
                appendMessageWithSeperator(value, rm.getString(NO_CHASSIS_ACCESS, vs.getUserName()), ":");
            }

            if ((status & 0x0080) == 0x0080) {
                appendMessageWithSeperator(value, rm.getString(VF_LIST_NOT_VISIBLE, vs.getUserName()), ":");
            }

            if ((status & 0x400000) == 0x400000) {
                appendMessageWithSeperator(value, rm.getString(SWITCH_SNMP_V3_NO_CHASSIS_ACCESS, snmpUser), ":");
            }

            if ((status & 0x200000) == 0x200000) {
                appendMessageWithSeperator(value, rm.getString(SWITCH_SNMP_V3_VF_LIST_NOT_VISIBLE, snmpUser), ":");
            }

            if ((status & 0x800000) == 0x800000) {
                appendMessageWithSeperator(value, rm.getString(SWITCH_SNMP_V3_USER_NOT_FOUND), ":");
            }

            if ((status & 0x2000000) == 0x2000000) {
                appendMessageWithSeperator(value, rm.getString(SNMPV3_USER_NOT_USED), ":");
            }

            // Non-seed switches report a missing logical switch from switch bit 0x10000000; the
            // seed uses fabric bit 0x2000 for the same text.
            if (!(isSeedSwitch)) {
                if ((status & 0x10000000) == 0x10000000) {
                    appendMessageWithSeperator(value, rm.getString(VIRTUAL_SWITCH_DELETED), ":");
                }
            }

            // Bit 0x2 always adds exactly one SNMP text: communication failed when bit
            // 0x200000000000L is also set, otherwise credentials invalid.
            if ((status & 0x0002) == 0x0002) {
                if ((status & 0x200000000000L) == 0x200000000000L) {
                    appendMessageWithSeperator(value, rm.getString(SNMP_COMMUNICATION_FAILED), ":");
                } else {
                    appendMessageWithSeperator(value, rm.getString(SWITCH_SNMP_CREDENTIALS_INVALID), ":");
                }
            }

            if ((status & 0x08000000) == 0x08000000) {
                appendMessageWithSeperator(value, rm.getString(WEB_TOOLS_LICENSE_ERROR), ":");
            }

            if ((status & 0x100000000L) == 0x100000000L) {
                appendMessageWithSeperator(value, rm.getString(MMODEL_LINK_NEVER_CONNECTED), ":");
            }

            if ((status & 0x800000000L) == 0x800000000L) {
                appendMessageWithSeperator(value, rm.getString(MMODEL_CONNECTION_LOST), ":");
            }

            if ((status & 0x2000000000L) == 0x2000000000L) {
                appendMessageWithSeperator(value, rm.getString(MMODEL_SNMP_SURVEY_FAILED), ":");
            }

            if ((status & 0x80000000L) == 0x80000000L) {
                appendMessageWithSeperator(value, rm.getString(UNSUPPORTED_VENDOR), ":");
            }

            if ((status & 0x400000000000L) == 0x400000000000L) {
                appendMessageWithSeperator(value, rm.getString(CERTIFICATE_VALIDATION_FAILED), ":");
            }

            if ((status & 0x1000000000000L) == 0x1000000000000L) {
                LOG.debug("Switch management state is set to busy. Management_State of switch {0} is {1}",
                        new Object[] { vs.getWwn(), Long.valueOf(status) });
                appendMessageWithSeperator(value, rm.getString(SWITCH_BUSY_ERROR), ":");
            }

            // The Seed Switch label is held back while the busy bit is set, so a busy seed switch
            // shows only the busy text for this pair.
            if (isSeedSwitch && (status & 0x1000000000000L) != 0x1000000000000L) {
                appendMessageWithSeperator(value, rm.getString(FABRIC_SEED_SWITCH_TEXT), ":");
            }

            // Only B-model switches can get the not-registered text; for any other model it is
            // never added.
            if (isDeviceObrorenType(cs)) {
                if ((!snmpRegistered)) {
                    appendMessageWithSeperator(value, rm.getString(SWITCH_SNMP_NOT_REGISTERED), ":");
                }
            }
        }

        // The result can end in a trailing space, because every piece after the first is appended
        // with a space after it.
        return value.toString();
    }

    /**
     * This is a separate method due to the logic needed to determine the correct
     * seperator value.
     * 
     * @param builder   - String buider.
     * @param msg       - Message to be added.
     * @param seperator - Corresponding seperator value.
     */
    private static void appendMessageWithSeperator(StringBuilder builder, String msg, String seperator) {
        // The first piece goes in bare, and each later one as separator, space, text, space. For
        // example, texts A, B, C build "A", then "A: B ", then "A: B : C ".
        builder.append(builder.length() == 0 ? msg : seperator + " " + msg + " ");
    }

    /**
     * A null seed WWN means no switch is the seed; a null switchWwn with a non-null seed gives
     * false through equals.
     */
    private static boolean isSeedSwitch(String seedSwitchWwn, String switchWwn) {
        if (seedSwitchWwn != null) {
            return seedSwitchWwn.equals(switchWwn);
        }
        return false;
    }

    /**
     * Reads only the switch's own state word. The four bits tested match the switch bits that
     * getManagementStateMessage reports as not reachable (non-seed), authentication failure, too
     * many sessions and logical switch not found.
     */
    public static boolean isSwitchReachable(VirtualSwitch vs) {
        long mgmtState = vs.getManagementState();
        // Any of these state flags marks the switch as unreachable.
        if (((mgmtState & 0x0010) != 0x0010) && ((mgmtState & 0x0004) != 0x0004) && ((mgmtState & 0x0200) != 0x0200)
                && ((mgmtState & 0x10000000) != 0x10000000)) {
            return true;
        }

        return false;
    }

    /**
     * Compares the stored model number with the ordinal of B_MODEL, so the result depends on that
     * enum constant's position; a null model throws on unboxing, and callers above rely on a
     * non-null cs.
     */
    public static boolean isDeviceObrorenType(CoreSwitch cs) {
        return cs.getModel().shortValue() == FCSJmsConstants.ModelType.B_MODEL.ordinal();
    }

    /**
     * Tries "name copy1", "name copy2" and so on until a candidate is not in names. For example,
     * with "X copy1" and "X copy2" present, it returns "X copy3"; with an empty list, it returns
     * "X copy1". MessageFormat formats the counter as a locale number, so large counts may include
     * grouping separators.
     */
    public static String getDuplicateName(List<String> names, String name) {
        int i = 1;
        String messageFormat = "{0} copy{1}";
        String copy = MessageFormat.format(messageFormat, name, i);
        boolean exists = names.contains(copy);
        while (exists) {
            i++;
            copy = MessageFormat.format(messageFormat, name, i);
            exists = names.contains(copy);
        }
        return copy;
    }

    /**
     * Takes one snapshot of every live thread's stack. Each thread's toString goes on its own
     * line, followed by one tab-indented line per frame; a thread with no frames gets only its
     * header line. The builder is returned, so callers can append to it before logging.
     */
    public static StringBuilder getThreadStackTraces() {
        StringBuilder builder = new StringBuilder();
        Map<Thread, StackTraceElement[]> stackTraces = Thread.getAllStackTraces();
        Set<Thread> threads = stackTraces.keySet();

        for (Thread thread : threads) {
            builder.append(thread.toString()).append("\n");
            StackTraceElement[] stackTraceElements = stackTraces.get(thread);

            for (StackTraceElement stackTraceElement : stackTraceElements) {
                builder.append("\t").append(stackTraceElement.toString());
                builder.append("\n");
            }
        }

        return builder;
    }

}
