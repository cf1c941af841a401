/*
 * Collects the message text for discovery events about switches, seed switches, fabrics, VCS
 * clusters, credentials and SNMP access, plus a numeric id constant, the source name and a static
 * method that takes an EventDetails. Templates use one of two placeholder styles. Indexed {0}, {1}
 * markers match java.text.MessageFormat, and %s or %d specifiers match String.format. Each
 * template has to be filled by the formatter of its own style, because the other one leaves the
 * markers in the text as they are. Templates without placeholders are complete sentences and can
 * be used directly.
 */
package com.obroren.dcm.fcs.core;

import com.obroren.dcm.fault.shared.model.EventDetails;

/**
 * Discovery Application Event constants.
 */

public class FCSApplicationEventConstants {

    public static final int   MYSAN_DBID                        = 1;
    public static final String SOURCE = "Discovery";
  
    /**
     * MessageFormat template with one argument: MessageFormat.format(MSG_SWITCH_UNREACHABLE, "t")
     * gives "Switch unreachable since t". A single quote added to any {n} template must be written
     * as two quotes, or MessageFormat treats the text after it as quoted and stops substituting
     * markers there.
     */
    public static final String MSG_SWITCH_UNREACHABLE =  "Switch unreachable since {0}";
    public static final String MSG_NETCONF_UNREACHABLE = "NETCONF not reachable";
    public static final String MSG_NETCONF_REACHABLE   = "NETCONF reachable";
    public static final String MSG_SWITCH_REACHABLE =  "Switch reachable. It had gone unreachable at {0}";
    /**
     * The three pieces are joined at compile time into one constant, and its single %s takes the
     * seed switch, so String.format(MSG_SEED_SWITCH_FIRMWARE_NOT_OK, "sw1") begins "Seed switch
     * sw1 is not running the latest firmware."
     */
    public static final String   MSG_SEED_SWITCH_FIRMWARE_NOT_OK = "Seed switch %s is not running the latest firmware. "
                                                                   + "Please upgrade the firmware or change the seed switch for this fabric with a "
                                                                   + "switch running the latest firmware.";

    public static final String   MSG_SEED_SWITCH_FIRMWARE_OK    = "Seed switch %s is running the latest firmware.";

    /**
     * Takes three %s values in text order: the previous seed switch, the new one, then who changed
     * it. String.format throws MissingFormatArgumentException when fewer than three are given and
     * ignores any extra ones.
     */
    public static final String MSG_SEED_SWITCH_CHANGED = "Seed switch changed from %s to %s by %s.";

    public static final String MSG_SEED_SWITCH_UNREACHABLE = "Seed switch unreachable. Please change the seed switch for "
                                                             + "this fabric with a reachable switch.";

    public static final String MSG_SEED_SWITCH_REACHABLE = "Seed switch reachable.";

    public static final String MSG_SEED_SWITCH_AG_VALID = "Seed switch mode valid for fabric %s.";

    public static final String MSG_SEED_SWITCH_AG_INVALID = "Seed switch mode invalid for fabric %s. Stopped fabric update.";

    public static final String MSG_SEED_SWITCH_NOT_FCS_PRIMARY = "Seed switch is not FCS primary. Please change the "
                                                                 + "seed switch for this fabric with a primary FCS switch.";

    public static final String MSG_SEED_SWITCH_FCS_PRIMARY = "Seed switch is FCS primary.";

    public static final String MSG_FABRIC_ACTIVELY_RECONFIGURING = "Fabric is actively reconfiguring (unstable).";

    public static final String MSG_ETHERNET_FABRIC_ACTIVELY_RECONFIGURING = "Ethernet Fabric is actively reconfiguring (unstable).";

    
    public static final String MSG_FABRIC_STABLE = "Fabric is stable.";

    public static final String MSG_ETHERNET_FABRIC_STABLE = "Ethernet Fabric is stable.";

    public static final String MSG_SEED_SWITCH_WWN_CHANGED = "WWN of seed switch has changed. Please change the seed "
                                                             + "switch or restore the old WWN on the switch.";

    public static final String MSG_SEED_SWITCH_WWN_CHANGE_RESOLVED = "WWN change of seed switch has been resolved.";

    /**
     * Holds the same text as MSG_SEED_SWITCH_CHANGED but is a separate constant, so editing one
     * leaves the other unchanged.
     */
    public static final String   SEED_SWITCH_CHANGED_MESSAGE    = "Seed switch changed from %s to %s by %s.";

    public static final String   FABRIC_DELETED_MESSAGE = "Fabric %s deleted.";
    public static final String   PRODUCT_DELETED_MESSAGE        = "Product %s deleted.";
    public static final String   FABRIC_DISCOVERED_MESSAGE      = "Fabric %s discovered.";
    /**
     * Takes two %s values, the unmonitored fabric and then the fabric it merged with:
     * String.format(FABRIC_UNMONITORED_MERGE_MESSAGE, "A", "B") gives "Fabric: A is unmonitored
     * (cause: merged with B)."
     */
    public static final String   FABRIC_UNMONITORED_MERGE_MESSAGE = "Fabric: %s is unmonitored (cause: merged with %s).";

    public static final String   FABRIC_UNMONITORED_AD_MESSAGE   = "Fabric: %s is unmonitored (cause: user defined ADs found).";

    public static final String   FABRIC_UNMONITORED_USER_MESSAGE = "Fabric: %s is unmonitored (cause: user %s "
                                                                   + "unmonitored the fabric).";

    public static final String   FABRIC_UNMONITORED_MMODEL_MESSAGE= "Fabric %s unmonitored because m-model switch joined the fabric.";
    
    public static final String   FABRIC_UNMONITORED_MMODEL_UNSUPPORTED_MESSAGE = "Fabric %s unmonitored because it has m-model switches," +
                                                                                 " which are not supported.";
    
    public static final String FABRIC_MONITORED_USER_MESSAGE = "Fabric %s is monitored by user %s.";
    public static final String SWITCH_MONITORED_USER_MESSAGE = "Switch %s is monitored by user %s.";
    public static final String SWITCH_UNMONITORED_USER_MESSAGE = "Switch %s is unmonitored by user %s.";

    public static final String  MSG_SWITCH_CERTIFICATE_VALIDATION_ERROR= "Security certificate validation failed for switch: {0}";
    
    public static final String MANAGEMENT_STATE_DESC= "Default management state change for Switch: {0}";
    
    public static final String   MSG_INVALID_CREDENTIALS  = "Switch credentials are invalid {0}";
    
    public static final String   MSG_VALID_CREDENTIALS      = "Switch credentials are valid {0}";
    
    /**
     * MessageFormat formats a numeric {0} with the default locale, so 1500 becomes "1,500" in an
     * English locale, while a String argument is inserted exactly as written.
     */
    public static final String   SWITCH_PASSWORD_EXPIRY_PERIOD="Password will be expired in {0} days for {1}"; 
           
    public static final String  MSG_SWITCH_SNMP_TIMEOUT = "SNMP timeout, either agent unreachable or invalid communitystring set";
    public static final String  MSG_SWITCH_SNMP_TIMEOUT_CLEAR = "SNMP timeout resolved";
    
    
    /**
     * Takes three %s values in order: the unreachable seed switch, its fabric, then the switch
     * taken as the new seed.
     */
    public static final String MSG_AUTO_SEED_SWITCH_CHANGED = "Seed switch %s of fabric %s is unreachable. "
                                                              + "Failing over to switch %s as seed switch.";
    
    
    public static final String MSG_SWITCH_SNMP_V3_NO_VF_LIST = "User supplied SNMP credential does not match with VFaccess list (1-128).";
    
    public static final String MSG_SWITCH_SNMP_NO_CHASSIS_ACCESS = "User supplied SNMP credential does not have VFchassis access.";
    
    public static final String FABRIC_UNMONITORED_FIRMWARE_NOT_SUPPORTED = "Fabric: %s is unmonitored (cause: "
                                                                           + "seed switch firmware is not supported).";
    
    public static final String FABRIC_UNMONITORED_SWITCH_MODE_NOT_OK = "Fabric: %s is unmonitored (cause: Access "
                                                                       + "Gateway cannot be used as seed switch).";
    
    public static final String FABRIC_SEED_SWITCH_NOT_RECOMMENDED = "Current seed switch {0} is not recommended. "
                                                                    + "Change seed switch.";

    public static final String  MSG_SWITCH_MISSING = "Switch {0} is missing from the fabric {1}";
    
    public static final String  MSG_DCB_SWITCH_UNREACHABLE = "Switch is not reachable.";
    public static final String  MSG_DCB_SWITCH_REACHABLE = "Switch is reachable.";
    /**
     * %d needs an integral argument such as Integer or Long, so String.format with 42 gives "VCS
     * aggregation has been completed for fabric ID: 42", while a String argument throws
     * IllegalFormatConversionException.
     */
    public static final String   VCS_ATTRIBUTE_AGGREGATED_MESSAGE = "VCS aggregation has been completed for fabric ID: %d";
    
    public static final String   NEW_SWITCH_JOINED_CLUSTER_MESSAGE = "New member %s has joined the VCS %s";
    
    public static final String   VCS_DELETED_DUE_TO_MODE_CHANGE_MESSAGE = "Deleting VCS: %s as VCS mode on "
                                                                          + "seed switch has been turned off";
    
    public static final String   VCS_MANAGEMENT_IP_CHANGE_MESSAGE = "Management IP address of the VCS has changed from: %s to %s";
    
    public static final String   VCS_MANAGEMENT_CLUSTER_MERGE_MESSAGE = "Deleting VCS: %s as it has merged with VCS: %s";
    
    public static final String VCS_DELETED_DUE_TO_EDITION_VIOLATION_MESSAGE = "Deleting VCS: %s as it has more than "
                                                                              + "one member, which is not supported in "
                                                                              + "non-licensed version. Upgrade to licensed "
                                                                              + "version to discover this cluster.";
    
    public static final String VCS_INSUFFICENT_LICENSE_MESSAGE = "VCS: %s has more than two members, which is "
                                                                 + "not supported in base license version. Upgrade to "
                                                                 + "licensed version with DC bits to discover this cluster.";
    
    public static final String   SWITCH_MISSING_FROM_CLUSTER_MESSAGE = "Member %s is missing from VCS %s";
    
    /**
     * Takes two indexed arguments, with {1} shown in brackets after {0}, the same shape as
     * VCS_MODE_CHANGE_FROM_MC_TO_FC below.
     */
    public static final String  VCS_MODE_CHANGE_FROM_FC_TO_MC ="VCS {0} [{1}] has been changed from local only to distributed config mode";

    public static final String  VCS_MODE_CHANGE_FROM_MC_TO_FC ="VCS {0} [{1}] has been changed from distributed to local only config mode";

    public static final String  VIRTUAL_IP_CREATED ="Cluster {0} [{1}] is set to virtual IP address [{2}]";

    /**
     * Takes three indexed arguments: the cluster, the cleared virtual IP, then the address now in
     * use. If an argument is missing, MessageFormat leaves the literal marker, such as {2}, in the
     * output.
     */
    public static final String  VIRTUAL_IP_DELETED ="Cluster {0} virtual IP address [{1}] has been cleared and Cluster IP is set to Principal Switch IP address [{2}]";

    /**
     * Takes four indexed arguments in order: RBridge ID, IP address, old WWN, new WWN. A numeric
     * RBridge ID gets locale grouping from MessageFormat, and passing it as a String keeps its
     * digits unchanged.
     */
    public static final String   SWITCH_REPLACED_IN_CLUSTER_MESSAGE = "The node with the RBridge ID {0}, IP Address [{1}], " 
    											+ "and WWN {2} has been replaced with new unit having WWN {3}";
    
    public static final String MSG_IP_ADDRESS_CHANGE = "IP address of the device {0} has been changed from {1} to {2}.";
    public static final String MSG_WWN_TO_IP_MAP_MISSING = "The device {0} does not have an Inband IP address mapped.";
    
    /**
     * Has only one {0}, so several devices must be combined into one argument before formatting.
     * NOS_AG_IN_SAN_FABRIC_MESSAGE below has the wording for a single device.
     */
    public static final String   MULTIPLE_NOS_AG_IN_SAN_FABRIC_MESSAGE = "Discovery of the Network OS "
                                                                         + "devices {0}, in Access Gateway "
                                                                         + "mode, were not supported and were skipped.";
    
    public static final String   NOS_AG_IN_SAN_FABRIC_MESSAGE = "Discovery of the Network OS device {0}, in Access "
                                                                + "Gateway mode, was not supported and was skipped.";

    public static final String   INVALID_CHASSIS_WWN_MESSAGE = "An unexpected problem occurred for the fabric - {0}. "
                                                               + "Trigger the Product Support"
                                                               + "Save immediately and contact technical support "
                                                               + "to resolve this issue";

    /**
     * A single %s for the fabric, filled with String.format.
     */
    public static final String  FABRIC_DETAILS_UPDATE = "Fabric - %s updated successfully";

    public static void setSourceNameAndAddress(final EventDetails event) {}


}
