/*
 * Converts rule actions between a RuleAction bitmask and delimited action names, supplies default
 * action lists and minimum quiet times for rules, and answers firmware-version and system-group
 * questions asked while building and checking policies. convertActions and parseActions work as a
 * pair over the named bits: the comma form, or the space form for NOS devices, feeds back through
 * parseActions, which picks its split character by looking for a comma. Each firmware check builds
 * a VersionRange from a version constant and tests a Version parsed from the switch string; the
 * try-wrapped checks turn any failure into false, while isPreDagobahRelease and the "AndAbove"
 * checks let it propagate. The group checks resolve a rule's group name through
 * MapsConstants.SystemGroup and differ mainly in how they treat a name that is not a system group.
 * Shared state is only static: the public limit fields, read once from system properties when the
 * class loads, and a public firmware string.
 */
package com.obroren.dcm.maps.shared.util;

import com.obroren.dcm.common.util.StringUtil;
import com.obroren.dcm.common.util.Version;
import com.obroren.dcm.common.util.VersionRange;
import com.obroren.dcm.maps.shared.GroupType;
import com.obroren.dcm.maps.shared.MapsConstants;
import com.obroren.dcm.maps.shared.RuleAction;
import com.obroren.dcm.maps.shared.ThresholdType;
import com.obroren.dcm.maps.shared.ViolationsCategory;
import com.obroren.dcm.maps.shared.domain.MapsPolicyDto;
import com.obroren.dcm.maps.shared.domain.MapsRule;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import org.springframework.core.io.InputStreamResource;

/**
 * This utility class contains the common methods of MAPS.
 */
public class MapsCommonUtil {
    private static final Logger LOG = LoggerFactory.getLogger(MapsCommonUtil.class.getName());

    /**
     * Each constant in this block is a range string that one of the firmware checks below passes
     * unchanged to VersionRange; the checks differ mainly in which constant they use.
     */
    public static final String DAGOBAH_VERSION = "v7.3-";
    public static final String DAGOBAH_PATCH_VERSION = "v7.3.0b-";
    public static final String CORUSCANT_VERSION = "v7.4-";
    public static final String CORUSCANT_PLUS_VERSION = "v7.4.1-";
    public static final String TATOOINE_VERSION = "v8.0-";
    public static final String TATOOINE_PLUS_VERSION = "v8.0.1-";
    public static final String ENDOR_VERSION = "v8.1.0-";

    public static String swFirmWareVerison = "";
    /**
     * Used both as a VersionRange and, in isAMPPatchFirmware, as the plain string that the
     * firmware version must compare at or above.
     */
    public static final String AMP_PATCH_VERSION = "v7.4.0_amp3";

    public static final String NOS_CRUX_VERSION = "v7.0-";
    public static final String HOTH_VERSION = "v8.2.0-";
    public static final String NETWORK_OS = "NetworkOS";
    /**
     * These limits are filled from the system properties named in MAPS_LIMITS when the class
     * loads (conf/server.properties is copied into them at start); a limit not set stays 0.
     */
    public static int MAX_RULE_IN_POLICY_FOS;
    public static int MAX_RULE_IN_SWITCH_FOS;
    public static int MAX_ROR_RULES_IN_POLICY;
    public static int MAX_SUPPORTED_POLICIES_FOS;
    public static int MAX_SUPPORTED_POLICIES_NOS;
    /**
     * Property keys for the limits above; they are gathered into MAPS_LIMITS, and the static block
     * reads that array by position.
     */
    public static final String maxRulesPerPolicy = "maps.fos.maxRulesPerPolicy";
    public static final String maxRulesPerSwitch = "maps.fos.maxRulesPerSwitch";
    public static final String maxRuleOverRulePerPolicy = "maps.fos.maxRuleOverRulePerPolicy";
    public static final String fosMaxPoliciesPerSwitch = "maps.fos.maxPoliciesPerSwitch";
    public static final String nosMaxPoliciesPerSwitch = "maps.nos.maxPoliciesPerSwitch";
    /**
     * The static block indexes this array, so each key's position must match the limit field it
     * feeds; swapping two entries would load one property into the other's field.
     */
    public static final String[] MAPS_LIMITS = {maxRulesPerPolicy, maxRulesPerSwitch, maxRuleOverRulePerPolicy,
                                                fosMaxPoliciesPerSwitch, nosMaxPoliciesPerSwitch};

    static {
        // Integer.getInteger reads a system property and returns the default 0 both when the
        // property is absent and when its text cannot be decoded as an integer, so a malformed
        // value quietly reads as 0.
        MAX_RULE_IN_POLICY_FOS = Integer.getInteger(MAPS_LIMITS[0], 0);
        MAX_RULE_IN_SWITCH_FOS = Integer.getInteger(MAPS_LIMITS[1], 0);
        MAX_ROR_RULES_IN_POLICY = Integer.getInteger(MAPS_LIMITS[2], 0);
        MAX_SUPPORTED_POLICIES_FOS = Integer.getInteger(MAPS_LIMITS[3], 0);
        MAX_SUPPORTED_POLICIES_NOS = Integer.getInteger(MAPS_LIMITS[4], 0);
    }

    /**
     * Turns a RuleAction bitmask into comma-separated action names, always in the order of the
     * tests below. Each test requires every bit of the action's value to be set in the mask. For a
     * mask holding the RASLOG and EMAIL bits, the buffer becomes "raslog,email," and the final
     * substring drops the trailing comma, giving "raslog,email".
     */
    public static String convertActions(Integer actionBitmask) {
        StringBuffer actionStr = new StringBuffer("");
        String actionDelimiter = ",";
        if(actionBitmask == null || actionBitmask == 0) {
            // Null and zero both mean no actions; parseActions has no branch for "NONE", so that
            // word contributes no bit when parsed back.
            return "NONE";
        } else {
            int action = actionBitmask;
            if((action & RuleAction.RASLOG.getValue()) == RuleAction.RASLOG.getValue()) {
                actionStr.append("raslog");
                actionStr.append(actionDelimiter);
            }

            if((action & RuleAction.SNMP.getValue()) == RuleAction.SNMP.getValue()) {
                actionStr.append("snmp");
                actionStr.append(actionDelimiter);
            }

            if((action & RuleAction.FENCE_PORT.getValue()) == RuleAction.FENCE_PORT.getValue()) {
                actionStr.append("fence");
                actionStr.append(actionDelimiter);
            }

            if((action & RuleAction.EMAIL.getValue()) == RuleAction.EMAIL.getValue()) {
                actionStr.append("email");
                actionStr.append(actionDelimiter);
            }

            // The SW_DOWN bit is written under the name "SW_CRITICAL", the same name parseActions
            // maps back to SW_DOWN.
            if((action & RuleAction.SW_DOWN.getValue()) == RuleAction.SW_DOWN.getValue()) {
                actionStr.append("SW_CRITICAL");
                actionStr.append(actionDelimiter);
            }

            if((action & RuleAction.SW_MARGINAL.getValue()) == RuleAction.SW_MARGINAL.getValue()) {
                actionStr.append("SW_MARGINAL");
                actionStr.append(actionDelimiter);
            }
            if((action & RuleAction.SFP_MARGINAL.getValue()) == RuleAction.SFP_MARGINAL.getValue()) {
                actionStr.append("SFP_MARGINAL");
                actionStr.append(actionDelimiter);
            }
            if((action & RuleAction.DECOM.getValue()) == RuleAction.DECOM.getValue()) {
                actionStr.append("DECOM");
                actionStr.append(actionDelimiter);
            }
            if((action & RuleAction.FMS.getValue()) == RuleAction.FMS.getValue()) {
                actionStr.append("FMS");
                actionStr.append(actionDelimiter);
            }
            if((action & RuleAction.SDDQ.getValue()) == RuleAction.SDDQ.getValue()) {
                actionStr.append("SDDQ");
                actionStr.append(actionDelimiter);
            }

            if((action & RuleAction.TOGGLE.getValue()) == RuleAction.TOGGLE.getValue()) {
                actionStr.append("toggle");
                actionStr.append(actionDelimiter);
            }
            if((action & RuleAction.UNQUAR.getValue()) == RuleAction.UNQUAR.getValue()) {
                actionStr.append("unquar");
                actionStr.append(actionDelimiter);
            }

            if((action & RuleAction.UNINSTALL_VTAP.getValue()) == RuleAction.UNINSTALL_VTAP.getValue()) {
                actionStr.append("uninstall_vtap");
                actionStr.append(actionDelimiter);
            }

            if((action & RuleAction.RE_BALANCE.getValue()) == RuleAction.RE_BALANCE.getValue()) {
                actionStr.append("RE_BALANCE");
                actionStr.append(actionDelimiter);
            }

            LOG.debug("convertActions: {0} > {1}", actionBitmask, actionStr.toString());

            // Removes the single trailing delimiter. If the mask is nonzero but holds none of the
            // listed bits, nothing was appended and substring(0, -1) throws
            // StringIndexOutOfBoundsException.
            return actionStr.substring(0, actionStr.length() - 1);
        }
    }

    /**
     * Creates the default actions of RoR rules for the given category.
     * @return Comma separated list of actions.
     */
    public static String createActionsForRoR(ViolationsCategory category) {
        // Every branch, default included, appends "NONE" last, so the trimmed result always ends
        // in ",NONE", a token parseActions skips. A null category throws NullPointerException at
        // the switch before any case runs.
        StringBuffer actionStr = new StringBuffer("");
        String actionDelimiter = ",";

        // In case of PORT_HEALTH, fence action should be added as default action.
        switch(category) {
            // For PORT_HEALTH the result is "raslog,snmp,fence,email,DECOM,SFP_MARGINAL,NONE".
            case PORT_HEALTH:
                actionStr.append("raslog");
                actionStr.append(actionDelimiter);

                actionStr.append("snmp");
                actionStr.append(actionDelimiter);

                actionStr.append("fence");
                actionStr.append(actionDelimiter);

                actionStr.append("email");
                actionStr.append(actionDelimiter);

                actionStr.append("DECOM");
                actionStr.append(actionDelimiter);

                actionStr.append("SFP_MARGINAL");
                actionStr.append(actionDelimiter);

                actionStr.append("NONE");
                actionStr.append(actionDelimiter);
                break;

            // Keeps fence but not DECOM or SFP_MARGINAL, giving "raslog,snmp,fence,email,NONE".
            case EXTN_HEALTH:
                actionStr.append("raslog");
                actionStr.append(actionDelimiter);

                actionStr.append("snmp");
                actionStr.append(actionDelimiter);

                actionStr.append("fence");
                actionStr.append(actionDelimiter);

                actionStr.append("email");
                actionStr.append(actionDelimiter);

                actionStr.append("NONE");
                actionStr.append(actionDelimiter);
                break;

            // The two categories share one list through the fall-through, adding SW_MARGINAL and
            // SW_CRITICAL to the notifications and no fence.
            case SW_RESOURCES:
            case SW_POLICY_STATUS:
                actionStr.append("raslog");
                actionStr.append(actionDelimiter);

                actionStr.append("snmp");
                actionStr.append(actionDelimiter);

                actionStr.append("email");
                actionStr.append(actionDelimiter);

                actionStr.append("SW_MARGINAL");
                actionStr.append(actionDelimiter);

                actionStr.append("SW_CRITICAL");
                actionStr.append(actionDelimiter);

                actionStr.append("NONE");
                actionStr.append(actionDelimiter);
                break;

            // Same as the list just above except that SW_CRITICAL is left out.
            case SEC_VIOLATIONS:
                actionStr.append("raslog");
                actionStr.append(actionDelimiter);

                actionStr.append("snmp");
                actionStr.append(actionDelimiter);

                actionStr.append("email");
                actionStr.append(actionDelimiter);

                actionStr.append("SW_MARGINAL");
                actionStr.append(actionDelimiter);

                actionStr.append("NONE");
                actionStr.append(actionDelimiter);
                break;

            // SDDQ and toggle appear as defaults only in this category's list.
            case FABRIC_PERF_IMPACT:
                actionStr.append("raslog");
                actionStr.append(actionDelimiter);

                actionStr.append("snmp");
                actionStr.append(actionDelimiter);

                actionStr.append("email");
                actionStr.append(actionDelimiter);

                actionStr.append("SDDQ");
                actionStr.append(actionDelimiter);

                actionStr.append("toggle");
                actionStr.append(actionDelimiter);

                actionStr.append("NONE");
                actionStr.append(actionDelimiter);
                break;

            default:
                // Only notification actions.
                actionStr.append("raslog");
                actionStr.append(actionDelimiter);

                actionStr.append("snmp");
                actionStr.append(actionDelimiter);

                actionStr.append("email");
                actionStr.append(actionDelimiter);

                actionStr.append("NONE");
                actionStr.append(actionDelimiter);
        }

        LOG.debug("createActions for RoR: {0}", actionStr.toString());
        return actionStr.substring(0, actionStr.length() - 1);
    }
    
    
    
    
    /**
     * Builds a bitmask by OR-ing the RuleAction value of each recognised name, matched
     * case-insensitively. Unknown names and "NONE" add nothing, a repeated name sets the same bit
     * again, and a null string throws NullPointerException at contains. Example:
     * "RasLog,fence,foo" yields only the RASLOG and FENCE_PORT bits.
     */
    public static Integer parseActions(String actionStr) {
        int actionBitmask = 0;

        String actions [] = null;
        // Any comma makes commas the only separator, so "raslog snmp,email" splits into "raslog
        // snmp" and "email", and the first token matches no name.
        if(actionStr.contains(",")) {
            actions = StringUtil.split(actionStr, ",");
        } else {
            actions = StringUtil.split(actionStr, " ");
        }

        if(actions != null) {
            for(String action : actions) {
                if(action.equalsIgnoreCase("raslog")) {
                    actionBitmask  |= RuleAction.RASLOG.getValue();
                }else if(action.equalsIgnoreCase("snmp")) {
                    actionBitmask  |= RuleAction.SNMP.getValue();
                }else if(action.equalsIgnoreCase("fence")) {
                    actionBitmask  |= RuleAction.FENCE_PORT.getValue();
                }else if(action.equalsIgnoreCase("email")) {
                    actionBitmask  |= RuleAction.EMAIL.getValue();
                }else if(action.equalsIgnoreCase("SW_CRITICAL")) {
                    actionBitmask  |= RuleAction.SW_DOWN.getValue();
                }else if(action.equalsIgnoreCase("SW_MARGINAL")) {
                    actionBitmask  |= RuleAction.SW_MARGINAL.getValue();
                }else if(action.equalsIgnoreCase("SFP_MARGINAL")) {
                    actionBitmask  |= RuleAction.SFP_MARGINAL.getValue();
                }else if(action.equalsIgnoreCase("DECOM")) {
                    actionBitmask  |= RuleAction.DECOM.getValue();
                }else if(action.equalsIgnoreCase("FMS")) {
                    actionBitmask  |= RuleAction.FMS.getValue();
                }else if(action.equalsIgnoreCase("SDDQ")) {
                    actionBitmask  |= RuleAction.SDDQ.getValue();
                }else if(action.equalsIgnoreCase("toggle")) {
                    actionBitmask  |= RuleAction.TOGGLE.getValue();
                }else if(action.equalsIgnoreCase("unquar")) {
                    actionBitmask  |= RuleAction.UNQUAR.getValue();
                }else if(action.equalsIgnoreCase("uninstall_vtap")) {
                    actionBitmask  |= RuleAction.UNINSTALL_VTAP.getValue();
                }else if(action.equalsIgnoreCase("RE_BALANCE")) {
                    actionBitmask  |= RuleAction.RE_BALANCE.getValue();
                }
            }
        } else {
            // Reached only if StringUtil.split returns null; the mask is then 0.
            LOG.warn("parseActions: actions is NULL!  {0} > {1}", actionStr, actionBitmask);
        }
        return actionBitmask;
    }

    /**
     * Recovers the measure from a rule name: take the third underscore-separated piece, keep only
     * ASCII letters, then strip a comparison code. When the letters end in GE, LE or EQ that pair
     * is removed; otherwise only the last letter is dropped. Example: "a_b_CRCGE10" gives "CRCGE"
     * and then "CRC"; "a_b_TEMPL3" gives "TEMPL" and then "TEMP". Fewer than three pieces throws
     * ArrayIndexOutOfBoundsException, and fewer than two letters makes substring throw.
     */
    public static String getMonitorFromRuleName(String rorRuleName) {
        String[] rorSubName = rorRuleName.split("_");
        String rorMeasure = rorSubName[2];
        rorMeasure = rorMeasure.replaceAll("[^a-zA-Z]", "");

        String rorCondition = rorMeasure.substring(rorMeasure.length() - 2, rorMeasure.length());
        if (rorCondition.equals("GE") || rorCondition.equals("LE") || rorCondition.equals("EQ")) {
            // replaceAll removes every occurrence of the pair, not only the suffix, so "GEGE"
            // becomes empty; the pair is letters only, so its regex meaning is literal.
            rorMeasure = rorMeasure.replaceAll(rorCondition, "");
            rorMeasure.trim();
        } else {
            rorMeasure = rorMeasure.substring(0, rorMeasure.length() - 1);
        }

        return rorMeasure;
    }

    /**
     * This method check if the policy is a Dagobah firmware or not.
     * @param policyFirmwareVersion - firmware version of switches on which policy is to be activated.
     * @return true, if policy is a Dagobah firmware.
     */
    public static boolean isDagobahFirmware(String policyFirmwareVersion) {
        // Any exception while building either version object, including one from a null or
        // unparseable string, is logged and leaves the result false, so callers cannot tell a
        // parse failure from a version outside the range.
        boolean isRunningDagobah = false;
        try {
            VersionRange dagobahRange = new VersionRange(DAGOBAH_VERSION);
            Version switchVersion = new Version(policyFirmwareVersion);
            if (dagobahRange.isInRange(switchVersion)) {
                isRunningDagobah = true;
            }
        } catch (Exception e) {
            LOG.warn("Unable to check if firmware compatibility is present", e);
        }
        return isRunningDagobah;
    }

    /**
     * Same pattern as isDagobahFirmware with CORUSCANT_VERSION: true only when VersionRange
     * accepts the parsed version, false on any exception.
     */
    public static boolean isCoruscantFirmware(String firmwareVersion) {
        boolean isRunningCoruscant = false;
        try {
            VersionRange coruscantRange = new VersionRange(CORUSCANT_VERSION);
            Version switchVersion = new Version(firmwareVersion);
            if (coruscantRange.isInRange(switchVersion)) {
                isRunningCoruscant = true;
            }
        } catch (Exception e) {
            LOG.warn("Unable to check if coruscant firmware compatibility is present", e);
        }
        return isRunningCoruscant;
    }

    /**
     * Uses the same range as isTatooineAndAbove, but here a parse failure is caught and gives
     * false instead of propagating.
     */
    public static boolean isTatooineFirmware(String firmwareVersion) {
        boolean isRunningTatooine = false;
        try {
            VersionRange tatooineRange = new VersionRange(TATOOINE_VERSION);
            Version switchVersion = new Version(firmwareVersion);
            if (tatooineRange.isInRange(switchVersion)) {
                isRunningTatooine = true;
            }
        } catch (Exception e) {
            LOG.warn("Unable to check if Tatooine firmware compatibility is present", e);
        }
        return isRunningTatooine;
    }

    /**
     * Same range as isTatooinePlusAndAbove; the difference is that exceptions are logged and
     * swallowed here.
     */
    public static boolean isTatooinePlusFirmware(String firmwareVersion) {
        boolean isRunningTatooinePlus = false;
        try {
            VersionRange TatooinePlus = new VersionRange(TATOOINE_PLUS_VERSION);
            Version switchVersion = new Version(firmwareVersion);
            if (TatooinePlus.isInRange(switchVersion)) {
                isRunningTatooinePlus = true;
            }
        } catch (Exception e) {
            LOG.warn("Unable to check if coruscant firmware compatibility is present", e);
        }
        return isRunningTatooinePlus;
    }
    /**
     * Same try-wrapped pattern using ENDOR_VERSION; any failure gives false.
     */
    public static boolean isEndorFirmware(String firmwareVersion) {
        boolean isRunningEndor = false;
        try {
            VersionRange endorFirmware = new VersionRange(ENDOR_VERSION);
            Version switchVersion = new Version(firmwareVersion);
            if (endorFirmware.isInRange(switchVersion)) {
                isRunningEndor = true;
            }
        } catch (Exception e) {
            LOG.warn("Unable to check if coruscant firmware compatibility is present", e);
        }
        return isRunningEndor;
    }

    /**
     * Returns true only when the version falls outside the DAGOBAH_VERSION range. There is no try
     * block, so whatever Version or VersionRange throws reaches the caller, whereas
     * isDagobahFirmware turns the same input into false.
     */
    public static boolean isPreDagobahRelease(String switchFirmwareVersion) {
        boolean isXwing = true;
        Version switchVersion = new Version(switchFirmwareVersion);
        VersionRange dagobahRange = new VersionRange(DAGOBAH_VERSION);

        if (dagobahRange.isInRange(switchVersion)) {
            isXwing = false;
        }
        return isXwing;
    }

    /**
     * This method check if the policy is a Dagobah 7.3.0B or not.
     * @param policyFirmwareVersion - firmware version of switches on which policy is to be activated.
     * @return true, if policy is a Dagobah 7.3.0B firmware.
     */
    public static boolean isDagobahPatchFirmware(String policyFirmwareVersion) {
        // Same as isDagobahFirmware but with DAGOBAH_PATCH_VERSION; failures are logged under this
        // method's own prefix and give false.
        boolean isRunningDagobahPatch = false;
        try {
            VersionRange dagobahRange = new VersionRange(DAGOBAH_PATCH_VERSION);
            Version switchVersion = new Version(policyFirmwareVersion);
            if (dagobahRange.isInRange(switchVersion)) {
                isRunningDagobahPatch = true;
            }
        } catch (Exception e) {
            LOG.warn("isDagobahPatchFirmwareCheck: Unable to check if firmware compatibility is present", e);
        }
        return isRunningDagobahPatch;
    }

    /**
     * This method check if the policy is a Coruscant AMP_PATCH_VERSION or not.
     * @param policyFirmwareVersion - firmware version of switches on which policy is to be activated.
     * @return true, if policy is a Coruscant AMP_PATCH_VERSION firmware.
     */
    public static boolean isAMPPatchFirmware(String policyFirmwareVersion) {
        // Two conditions must hold: the version, parsed with the GENERIC naming convention instead
        // of the one-argument constructor used elsewhere, must lie in the AMP_PATCH_VERSION range,
        // and the raw string must compare at or above AMP_PATCH_VERSION. So "v7.4.0_amp3" itself
        // passes the second test and "v7.4.0_amp2" fails it. Any exception is logged at error
        // level and gives false.
        boolean isRunningAmpPatch = false;
        try {
            VersionRange ampRange = new VersionRange(AMP_PATCH_VERSION);
            Version switchVersion = new Version(policyFirmwareVersion, Version.NamingConvention.GENERIC);
            if (ampRange.isInRange(switchVersion)) {
                // String.compareTo compares character by character by char value, not by numeric
                // version parts.
                if (policyFirmwareVersion.compareTo(AMP_PATCH_VERSION) >= 0) {
                    isRunningAmpPatch = true;
                } else {
                    isRunningAmpPatch = false;
                }
            }
        } catch (Exception e) {
            LOG.error("isAMPPatchFirmwareCheck: Unable to check if firmware compatibility is present", e);
        }
        return isRunningAmpPatch;
    }

    /**
     * This method check if the policy is an AMP firmware (1.5.0 and above) or not.
     * @param policyFirmwareVersion - firmware version of switches on which policy is to be activated.
     * @return true, if policy is an AMP firmware.
     */
    public static boolean isAmpFirmware(String policyFirmwareVersion) {
        // Uses the literal range "1.5.0-" instead of a named constant; failures are logged at
        // error level and give false.
        boolean isRunningAmp = false;
        try {
            VersionRange ampRange = new VersionRange("1.5.0-");
            Version switchVersion = new Version(policyFirmwareVersion);
            if (ampRange.isInRange(switchVersion)) {
                isRunningAmp = true;
            }
        } catch (Exception e) {
            LOG.error("isAmpFirmwareCheck: Unable to check if firmware compatibility is present", e);
        }
        return isRunningAmp;
    }

    /**
     * This method check if groupName is supported by Dagobah or not.
     * @param mapsRule
     * @return
     */
    public static boolean isSystemGroupDagobahSupported(MapsRule mapsRule) {
        // getIndex returns -1 for a name that is not a SystemGroup. A system group passes if
        // isXWingSystemGroup or isDagobahSystemGroup holds; any other name, such as a user-defined
        // group, passes unconditionally. A null rule throws NullPointerException.
        boolean isSysGroupDagobahSupported = false;
        int index = MapsConstants.SystemGroup.getIndex(mapsRule.getGroupName());
        if (index != -1) {
            // Looks the group up by upper-cased name, while isSystemGroupDagobahPatchSupported,
            // isSystemGroupXWingSupported and isSystemGroupCoruscantSupported use valueOf(index);
            // every such lookup runs only after getIndex has matched.
            MapsConstants.SystemGroup sysGroup = MapsConstants.SystemGroup.valueOf(mapsRule.getGroupName().toUpperCase());
            if (sysGroup.isXWingSystemGroup()) {
                isSysGroupDagobahSupported = true;
            } else if (sysGroup.isDagobahSystemGroup()) {
                isSysGroupDagobahSupported = true;
            }
        } else {  // It may be a User_Defined groups and support all types of features.
            isSysGroupDagobahSupported = true;
        }
        return isSysGroupDagobahSupported;
    }

    /**
     * This method check if groupName is supported by Dagobah patch or not.
     * @param mapsRule
     * @return
     */
    public static boolean isSystemGroupDagobahPatchSupported(MapsRule mapsRule) {
        // Accepts every system group isSystemGroupDagobahSupported accepts plus those flagged
        // isDagobahPatchBSystemGroup; non-system names also pass.
        boolean isSysGroupDagobahPatchSupported = false;
        int index = MapsConstants.SystemGroup.getIndex(mapsRule.getGroupName());
        if (index != -1) {
            MapsConstants.SystemGroup sysGroup = MapsConstants.SystemGroup.valueOf(index);
            if (sysGroup.isXWingSystemGroup()) {
                isSysGroupDagobahPatchSupported = true;
            } else if (sysGroup.isDagobahSystemGroup()) {
                isSysGroupDagobahPatchSupported = true;
            } else if (sysGroup.isDagobahPatchBSystemGroup()) {
                isSysGroupDagobahPatchSupported = true;
            }
        } else {  // It may be a User_Defined groups and support all types of features.
            isSysGroupDagobahPatchSupported = true;
        }
        return isSysGroupDagobahPatchSupported;
    }

    /**
     * This method check if groupName is supported by X-Wing.
     * @param mapsRule
     * @return
     */
    public static boolean isSystemGroupXWingSupported(MapsRule mapsRule) {
        // A system group passes only if isXWingSystemGroup holds; non-system names pass
        // unconditionally.
        boolean isSysGroupXWingSupported = false;
        int index = MapsConstants.SystemGroup.getIndex(mapsRule.getGroupName());
        if (index != -1) {
            MapsConstants.SystemGroup sysGroup = MapsConstants.SystemGroup.valueOf(index);
            if (sysGroup.isXWingSystemGroup()) {
                isSysGroupXWingSupported = true;
            }
        } else {  // It may be a User_Defined groups and support all types of features.
            isSysGroupXWingSupported = true;
        }
        return isSysGroupXWingSupported;
    }

    /**
     * This method check if groupName is supported by Coruscant or not.
     * @param mapsRule
     * @return
     */
    public static boolean isSystemGroupCoruscantSupported(MapsRule mapsRule) {
        // A system group passes only when isCoruscantSystemGroup holds; the X-Wing and Dagobah
        // flags are not consulted here, so any overlap has to come from SystemGroup's own flags.
        boolean isSysGroupCorsucantSupported = false;
        int index = MapsConstants.SystemGroup.getIndex(mapsRule.getGroupName());
        if (index != -1) {
            MapsConstants.SystemGroup sysGroup = MapsConstants.SystemGroup.valueOf(index);
            if (sysGroup.isCoruscantSystemGroup()) {
                isSysGroupCorsucantSupported = true;
            }
        } else {  // It's User_Defined groups and support all types of features.
            isSysGroupCorsucantSupported = true;
        }
        return isSysGroupCorsucantSupported;
    }

    /**
     * This method check if groupName is supported by Skybolt or not.
     * @param mapsRule
     * @return
     */
    public static boolean isSystemGroupSkyboltSupported(MapsRule mapsRule) {
        // Unlike the checks above, a name that is not a system group returns false. A system group
        // passes if it is a Skybolt group or a Coruscant FCIP group.
        boolean isSysGroupSkyboltSupported = false;
        int index = MapsConstants.SystemGroup.getIndex(mapsRule.getGroupName());
        if (index != -1) {
            MapsConstants.SystemGroup sysGroup = MapsConstants.SystemGroup.valueOf(mapsRule.getGroupName().toUpperCase());
            if (sysGroup.isSkyboltSystemGroup()) {
                isSysGroupSkyboltSupported = true;
            }else if(sysGroup.isCoruscantFCIPSystemGroup()) {
                isSysGroupSkyboltSupported = true;
            }
        }
        return isSysGroupSkyboltSupported;
    }

    /**
     * This method check if groupName is supported by Wedge or not.
     * @param mapsRule
     * @return
     */
    public static boolean isSystemGroupWedgeSupported(MapsRule mapsRule) {
        // True only for system groups with isWedgeSystemGroup set; non-system names give false.
        boolean isSysGroupWedgeSupported = false;
        int index = MapsConstants.SystemGroup.getIndex(mapsRule.getGroupName());
        if (index != -1) {
            MapsConstants.SystemGroup sysGroup = MapsConstants.SystemGroup.valueOf(mapsRule.getGroupName().toUpperCase());
            if (sysGroup.isWedgeSystemGroup()) {
                isSysGroupWedgeSupported = true;
            }
        }
        return isSysGroupWedgeSupported;
    }

    /**
     * True only for system groups whose isNosRigelSwitchGroup flag is set; user-defined names give
     * false.
     */
    public static boolean isSystemGroupRigelSupported(MapsRule mapsRule) {
        boolean isSysGroupRigelSupported = false;
        int index = MapsConstants.SystemGroup.getIndex(mapsRule.getGroupName());
        if (index != -1) {
            MapsConstants.SystemGroup sysGroup = MapsConstants.SystemGroup.valueOf(mapsRule.getGroupName().toUpperCase());
            if (sysGroup.isNosRigelSwitchGroup()) {
                isSysGroupRigelSupported = true;
            }
        }
        return isSysGroupRigelSupported;
    }

    /**
     * This method check if groupName is a Coruscant FCIP system group or not.
     * @param mapsRule
     * @return
     */
    public static boolean isSystemGroupFCIPSupported(MapsRule mapsRule) {
        // Non-system names give false; otherwise returns the isCoruscantFCIPSystemGroup flag,
        // which isSystemGroupSkyboltSupported also accepts.
        boolean isSysGroupFCIPSupported = false;
        int index = MapsConstants.SystemGroup.getIndex(mapsRule.getGroupName());
        if (index != -1) {
            MapsConstants.SystemGroup sysGroup = MapsConstants.SystemGroup.valueOf(mapsRule.getGroupName().toUpperCase());
            if (sysGroup.isCoruscantFCIPSystemGroup()) {
                isSysGroupFCIPSupported = true;
            }
        }
        return isSysGroupFCIPSupported;
    }

    /**
     * This method check if groupName is a Tatooine plus FCIP system group or not.
     * @param groupName
     * @return
     */
    public static boolean isSystemGroupTPlusFCIPSupported(String groupName) {
        // Takes the group name directly instead of a MapsRule; non-system names give false, and
        // system groups return their isTatooinePlusFCIPSystemGroup flag.
        boolean isSysGroupTPlusFCIPSupported = false;
        int index = MapsConstants.SystemGroup.getIndex(groupName);
        if (index != -1) {
            MapsConstants.SystemGroup sysGroup = MapsConstants.SystemGroup.valueOf(groupName.toUpperCase());
            if (sysGroup.isTatooinePlusFCIPSystemGroup()) {
                isSysGroupTPlusFCIPSupported = true;
            }
        }
        return isSysGroupTPlusFCIPSupported;
    }


    /**
     * This method check if group name is a backend port category.
     * @param groupName
     * @return
     */
    public static boolean isBackEndPortCategory(String groupName) {
        // Same name-based lookup; true only for a system group flagged isBackendPortSystemGroup.
        boolean isBackendPortCategory = false;
        int index = MapsConstants.SystemGroup.getIndex(groupName);
        if (index != -1) {
            MapsConstants.SystemGroup sysGroup = MapsConstants.SystemGroup.valueOf(groupName.toUpperCase());
            if (sysGroup.isBackendPortSystemGroup()) {
                isBackendPortCategory = true;
            }
        }
        return isBackendPortCategory;
    }

    /**
     * This method is used to check if policy contains a rule for FPI Monitoring.
     * @param policy - policy which needs to be checked.
     * @return
     */
    public static boolean checkIfPolicyContainsFPIRule(MapsPolicyDto policy) {
        // Only firmware in the Dagobah range is examined; otherwise the rules are never read and
        // the result is false. The loop stops at the first rule whose ThresholdType, found from
        // the rule's numeric threshold type, reports isFPIMonitoringSupportedThreshold. A null
        // rule map, a null threshold type or any other failure is logged and gives false.
        boolean isFPISupported = false;

        try {
            String switchFirmwareVersion = policy.getSwitchFirmwareVersion();
            if (isDagobahFirmware(switchFirmwareVersion)) {
                Map<String, MapsRule> ruleMap = policy.getRuleMap();
                // The answer only asks whether some rule matches, so map iteration order decides
                // which matching rule ends the loop, not the result.
                Iterator<String> iterator = ruleMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String ruleName = iterator.next();
                    MapsRule mapsRule = ruleMap.get(ruleName);
                    ThresholdType threshold = ThresholdType.valueOf(mapsRule.getThresholdType().intValue());
                    if (threshold.isFPIMonitoringSupportedThreshold()) {
                        isFPISupported = true;
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            LOG.error("checkIfPolicyContainsFPIRule: Exception occurred:", ex);
        }
        return isFPISupported;
    }

    /**
     * This method set a flag, indicating whether FPI need to be enabled for selected policy or not.
     * @param firmwareVersion
     * @return
     */
    public static boolean isFpiNeedToBeEnabled(String firmwareVersion) {
        boolean isFpiNeedToBeEnabled = false;
        // The && short-circuits, so isTatooineAndAbove, which can throw, runs only after
        // isDagobahFirmware has parsed the version and found it in range; a version that failed to
        // parse there returns false without reaching it.
        isFpiNeedToBeEnabled = isDagobahFirmware(firmwareVersion)
                               && !(isTatooineAndAbove(firmwareVersion));
        return isFpiNeedToBeEnabled;
    }

    /**
     * This method will the check the firmware support for tatooine firmware version and above
     * @param firmwareVersion
     * @return
     */
    public static boolean isTatooineAndAbove(String firmwareVersion) {
        // Same range as isTatooineFirmware but with no try block, so a failure to parse the
        // version propagates to the caller instead of yielding false.
        boolean isTatooineAndAbove = false;
        VersionRange tatooineRange = new VersionRange(TATOOINE_VERSION);
        Version switchVersion = new Version(firmwareVersion);
        if (tatooineRange.isInRange(switchVersion)) {
            isTatooineAndAbove = true;
        }
        return isTatooineAndAbove;
    }

    /**
     * This method will the check the firmware support for coruscant plus firmware version and above
     * @param firmwareVersion
     * @return
     */
    public static boolean isCoruscantPlusAndAbove(String firmwareVersion) {
        // Tests CORUSCANT_PLUS_VERSION and, like isTatooineAndAbove, lets parse failures
        // propagate.
        boolean isCoruscantPlusAndAbove = false;
        VersionRange coruscantPlusRange = new VersionRange(CORUSCANT_PLUS_VERSION);
        Version switchVersion = new Version(firmwareVersion);
        if (coruscantPlusRange.isInRange(switchVersion)) {
            isCoruscantPlusAndAbove = true;
        }
        return isCoruscantPlusAndAbove;
    }

    /**
     * This method will the check the firmware support for tatooine plus firmware version and above
     * @param firmwareVersion
     * @return
     */
    public static boolean isTatooinePlusAndAbove(String firmwareVersion) {
        // Same range as isTatooinePlusFirmware without its exception handling.
        boolean isTatooinePlusAndAbove = false;
        VersionRange tatooinePlusRange = new VersionRange(TATOOINE_PLUS_VERSION);
        Version switchVersion = new Version(firmwareVersion);
        if (tatooinePlusRange.isInRange(switchVersion)) {
            isTatooinePlusAndAbove = true;
        }
        return isTatooinePlusAndAbove;
    }

    /**
     * Determines the minimum unquarantine time for various ThresholdType.
     * @param measure
     * @return
     */
    public static String minimunUnQuarTimeout(ThresholdType measure) {
        // Every path returns "60": both named cases and the default leave 60, and the assignment
        // after the switch sets it again. A null measure still throws NullPointerException at
        // getThresholdName.
        String minValue = "60";
        switch (measure.getThresholdName()) {
            case "DEV_LATENCY_IMPACT":
            case "BE_LATENCY_IMPACT":
                minValue = "60";
                break;
            default:
                break;
        }

        minValue = "60";
        return minValue;
    }

    /**
     * Determines the minimum quiet time of RoR rules for various ThresholdType.
     * @param measure
     * @return
     */
    public static String minimunQuietTime(ThresholdType measure) {
        // Maps the threshold name to a minimum quiet time as a decimal string; names not listed
        // keep the initial "60". For example CPU gives "120", SFP_TEMP "360", PS_STATE "15" and
        // DEV_NPIV_LOGINS "3600". Matching is exact and case-sensitive, and a null name from
        // getThresholdName throws NullPointerException in the string switch.
        String minValue = "60";
        switch (measure.getThresholdName()) {
            case "DEV_LATENCY_IMPACT":
            case "BE_LATENCY_IMPACT":
            case "FLASH_USAGE":
            case "TEMP":
            case "BAD_TEMP":
            case "BAD_PWR":
            case "BAD_FAN":
                minValue = "60";
                break;
            case "PS_STATE":
            case "FAN_STATE":
            case "BLADE_STATE":
                minValue = "15";
                break;
            case "CPU":
            case "MEMORY_USAGE":
                minValue = "120";
                break;
            case "SFP_TEMP":
            case "VOLTAGE":
            case "CURRENT":
            case "RXP":
            case "TXP":
            case "PWR_HRS":
                minValue = "360";
                break;

            case "DEV_NPIV_LOGINS":
                minValue = "3600";
                break;
            default:

                break;
        }

        return minValue;
    }

    /**
     * Check if System group is supported by Chewbacca, need to added to this method as soon
     * as new cliType supports any group. Performed the check of group names at one central place.
     * @param mapsRule
     * @return
     */
    public static boolean isSystemGroupChewbaccaSupported(MapsRule mapsRule) {
        // Unlike the other group checks, a non-system name passes only if it equals
        // GroupType.RULE.name() exactly, case included; every other user group name gives false. A
        // system group passes when isChewbaccaSystemGroup holds.
        boolean isSystemGroupChewbaccaSupported = false;

        int index = MapsConstants.SystemGroup.getIndex(mapsRule.getGroupName());
        if (index != -1) {
            MapsConstants.SystemGroup sysGroup = MapsConstants.SystemGroup.valueOf(mapsRule.getGroupName().toUpperCase());
            if (sysGroup.isChewbaccaSystemGroup()) {
                isSystemGroupChewbaccaSupported = true;
            }
        } else if (mapsRule.getGroupName().equals(GroupType.RULE.name())) {
            isSystemGroupChewbaccaSupported = true;
        }
        return isSystemGroupChewbaccaSupported;
    }

    /**
     * Converting Action with whitespace , This is needed for Nos Switches
     * @param actionBitmask
     * @param isNosDevice
     * @return
     */
    public static String convertActions(Integer actionBitmask, boolean isNosDevice) {
        // Same bit tests, order and names as the one-argument convertActions; only the delimiter
        // changes to a space for NOS devices. Example: the RASLOG and SNMP bits give "raslog snmp"
        // for NOS and "raslog,snmp" otherwise, and parseActions reads both back because it splits
        // on spaces when no comma is present.
        StringBuffer actionStr = new StringBuffer("");
        String actionDelimiter = ",";
        if(isNosDevice) {
        	actionDelimiter = " ";
        }
        // "NONE" is returned for null or zero whatever the delimiter.
        if(actionBitmask == null || actionBitmask == 0) {
            return "NONE";
        } else {
            int action = actionBitmask;
            if((action & RuleAction.RASLOG.getValue()) == RuleAction.RASLOG.getValue()) {
                actionStr.append("raslog");
                actionStr.append(actionDelimiter);
            }

            if((action & RuleAction.SNMP.getValue()) == RuleAction.SNMP.getValue()) {
                actionStr.append("snmp");
                actionStr.append(actionDelimiter);
            }

            if((action & RuleAction.FENCE_PORT.getValue()) == RuleAction.FENCE_PORT.getValue()) {
                actionStr.append("fence");
                actionStr.append(actionDelimiter);
            }

            if((action & RuleAction.EMAIL.getValue()) == RuleAction.EMAIL.getValue()) {
                actionStr.append("email");
                actionStr.append(actionDelimiter);
            }

            if((action & RuleAction.SW_DOWN.getValue()) == RuleAction.SW_DOWN.getValue()) {
                actionStr.append("SW_CRITICAL");
                actionStr.append(actionDelimiter);
            }

            if((action & RuleAction.SW_MARGINAL.getValue()) == RuleAction.SW_MARGINAL.getValue()) {
                actionStr.append("SW_MARGINAL");
                actionStr.append(actionDelimiter);
            }
            if((action & RuleAction.SFP_MARGINAL.getValue()) == RuleAction.SFP_MARGINAL.getValue()) {
                actionStr.append("SFP_MARGINAL");
                actionStr.append(actionDelimiter);
            }
            if((action & RuleAction.DECOM.getValue()) == RuleAction.DECOM.getValue()) {
                actionStr.append("DECOM");
                actionStr.append(actionDelimiter);
            }
            if((action & RuleAction.FMS.getValue()) == RuleAction.FMS.getValue()) {
                actionStr.append("FMS");
                actionStr.append(actionDelimiter);
            }
            if((action & RuleAction.SDDQ.getValue()) == RuleAction.SDDQ.getValue()) {
                actionStr.append("SDDQ");
                actionStr.append(actionDelimiter);
            }

            if((action & RuleAction.TOGGLE.getValue()) == RuleAction.TOGGLE.getValue()) {
                actionStr.append("toggle");
                actionStr.append(actionDelimiter);
            }
            if((action & RuleAction.UNQUAR.getValue()) == RuleAction.UNQUAR.getValue()) {
                actionStr.append("unquar");
                actionStr.append(actionDelimiter);
            }

            if((action & RuleAction.UNINSTALL_VTAP.getValue()) == RuleAction.UNINSTALL_VTAP.getValue()) {
                actionStr.append("uninstall_vtap");
                actionStr.append(actionDelimiter);
            }

            if((action & RuleAction.RE_BALANCE.getValue()) == RuleAction.RE_BALANCE.getValue()) {
                actionStr.append("RE_BALANCE");
                actionStr.append(actionDelimiter);
            }

            LOG.debug("convertActions: {0} > {1}", actionBitmask, actionStr.toString());
            
            // Trims the one-character delimiter, comma or space; a nonzero mask with none of the
            // listed bits again makes substring(0, -1) throw.
            return actionStr.substring(0, actionStr.length() - 1);
        }
    }

    /**
     * This method check if the firmware is a Hoth firmware or above.
     * @param firmwareVersion
     * @return
     */
    public static boolean isHothFirmware(String firmwareVersion) {
        // Same try-wrapped pattern using HOTH_VERSION; failures are logged and give false.
        boolean isRunningHoth = false;
        try {
            VersionRange HothFirmware = new VersionRange(HOTH_VERSION);
            Version switchVersion = new Version(firmwareVersion);
            if (HothFirmware.isInRange(switchVersion)) {
                isRunningHoth = true;
            }
        } catch (Exception e) {
            LOG.warn("Unable to check if Hoth firmware compatibility is present", e);
        }
        return isRunningHoth;
    }

    public static boolean isFirmware(String firmwareVersion) {
        // True when the string contains "8.2.0_ad_" or the parsed version lies in the literal
        // range "8.2.1-". The Version is built before the substring test, so a string containing
        // "8.2.0_ad_" that Version rejects still lands in the catch block and returns false; a
        // null string also lands there and returns false.
        boolean isRunningHoth = false;
        try {
        	VersionRange kesselRunFirmware = new VersionRange("8.2.1-");
            Version switchVersion = new Version(firmwareVersion);
            if (firmwareVersion.contains("8.2.0_ad_")) {
                isRunningHoth = true;
            }else if(kesselRunFirmware.isInRange(switchVersion)) {
                isRunningHoth = true;
            }else {
                isRunningHoth = false;
            }
        } catch (Exception e) {
            LOG.warn("Unable to check if Hoth firmware compatibility is present", e);
        }
        LOG.debug("Is Firmware Version", isRunningHoth);
        return isRunningHoth;
    }
    
    /**
     * This method will be returning the Policy as a file that will be downloaded in the client system
     * @param content
     * @return
     * @throws Exception
     */
    public static InputStreamResource getFileForExport(String content) throws Exception {
        
        // Writes the content to one fixed path at the filesystem root and returns a stream over
        // that file. An existing file is deleted first; the delete result is not checked, and
        // FileWriter would replace the contents in any case.
        File jsonFile = new File("/policyDetails.json");
        if (jsonFile.exists()) {
            jsonFile.delete();
        }
        BufferedWriter writer = null;
        try {
            // FileWriter encodes with the JVM's default charset, so how non-ASCII content is
            // written depends on that default.
            writer = new BufferedWriter(new FileWriter(jsonFile));
            writer.write(content);
            writer.flush();
        } catch (Exception e) {
            LOG.error("Failed to export the policy", e);
            // The write failure is logged and rethrown; the finally block still closes the writer.
            throw e;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    LOG.warn("Failed to close the writer stream after export policy", e);
                    // A close failure is rethrown from the finally block; if a write error is
                    // already propagating, this IOException replaces it.
                    throw e;
                }
            }
        }
        // The stream is opened only after the writer is closed, so it sees the complete content;
        // the returned resource holds an open FileInputStream that whoever consumes it must close.
        return new InputStreamResource(new FileInputStream(jsonFile));
    }
}
