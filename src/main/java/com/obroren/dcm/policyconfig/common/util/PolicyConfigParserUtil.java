/*
 * Turns a MAPS configuration dump from a switch into a MapsPolicyContainer of policy and rule
 * objects. createMapsPolicyContainer reads the dump line by line and records the active policy
 * name. It builds a policy object for each maps.policy line, a MapsRule for each maps.rule line
 * via createMapsRule, and the container's rule-name list from the rules list line. After the scan
 * it links each non-default policy to its parsed rules, adds the default policies that are not
 * active, and stores them all in the container. getActiveMapsPolicyDto runs the same parse and
 * returns only the active policy.
 */
package com.obroren.dcm.policyconfig.common.util;

import com.obroren.dcm.maps.shared.MapsConstants;
import com.obroren.dcm.maps.shared.Operand;
import com.obroren.dcm.maps.shared.ThresholdType;
import com.obroren.dcm.maps.shared.TimeBase;
import com.obroren.dcm.maps.shared.domain.MapsPolicyContainer;
import com.obroren.dcm.maps.shared.domain.MapsPolicyDto;
import com.obroren.dcm.maps.shared.domain.MapsRule;
import com.obroren.dcm.maps.shared.util.MapsCommonUtil;
import com.obroren.dcm.policyconfig.common.domain.PolicyConfigConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Parser for Policy Configuration Manager.
 */
public class PolicyConfigParserUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(PolicyConfigParserUtil.class);

    /**
     * The prefixes are matched literally by startsWith, but createMapsRule passes
     * MAPS_RULE_PATTERN to String.split, where each dot acts as a regex wildcard.
     */
    public static final String MAPS_RULE_PATTERN = "maps.rule.";
    public static final String MAPS_POLICY_PATTERN = "maps.policy.";
    public static final String MAPS_ACTIVE_POLICY_PATTERN = "maps.activePolicy:";
    public static final String MAPS_RULES_LIST_PATTERN = "maps.rules.list:";
    public static final String TOGGLE_TIME_STRING = "tt";
    public static final String QUIET_TIME_STRING = "qt";
    public static final String EQUAL_STRING = "=";
    public static final String COLON_STRING = ":";
    public static final String COMMA_STRING = ",";
    public static final String LINE_SEPERATOR = "\n";
    public static final String DOT_STRING = ".";
    public static final String PARAM_NAME_STRING = "PARAM_NAME";
    public static final String PARAM_VALUE_STRING = "PARAM_VALUE";
    public static final String PARAM_INDEX_STRING = "PARAM_INDEX";

    private PolicyConfigParserUtil() {

    }
    /** Parser to parse the MAPS configuration blocks.
     * @param mapsConfigBlockStr MAPS configuration dump retrieved from the switch.
     * @return MapsPolicyDto object for the active policy in the switch.
     */
    public static MapsPolicyDto getActiveMapsPolicyDto(String mapsConfigBlockStr) {
        // Passes switch id -1, an empty firmware version and an unlicensed flag, so the base
        // default policy is never added. It returns whatever the container holds as active, which
        // is set only when the scan matches an active policy.
        MapsPolicyContainer mapsPolicyContainer = createMapsPolicyContainer(-1, "", false, mapsConfigBlockStr, true);
        return mapsPolicyContainer.getActivePolicy();
    }

    /** Parser to parse the MAPS configuration block.
     * @param virtualSwitchId Virtual switch identifier.
     * @param mapsConfigBlockStr MAPS configuration string
     * @param activePolicyOnly flag whether only the active policy is requested; the parser always returns all the policies.
     * @param firmwareVersion Product(Switch) firmware version.
     * @return mapsPolicyContainer MapsPolicyContainer object
     */
    public static MapsPolicyContainer createMapsPolicyContainer(Integer virtualSwitchId, String firmwareVersion, boolean mapsLicensed,
            String mapsConfigBlockStr, boolean activePolicyOnly) {
        LOGGER.debug("createMapsPolicyContainer: virtualSwithcId {}, firmwareVersion: {}, configBlockStr: {}, activePolicyOnly {}",
                virtualSwitchId, firmwareVersion, mapsConfigBlockStr, activePolicyOnly);
        MapsPolicyContainer mapsPolicyContainer = new MapsPolicyContainer();
        mapsPolicyContainer.setMAPSLicensed(mapsLicensed);
        mapsPolicyContainer.setSwitchId(virtualSwitchId);
        List<MapsPolicyDto> nonDefaultPolicyList = new ArrayList<>();
        List<MapsPolicyDto> allPolicyList = new ArrayList<>();
        // The dump is split on newline only; each line is classified by its prefix, and lines
        // matching none of them are ignored.
        String[] mapsConfigBlockStrArray = mapsConfigBlockStr.split(LINE_SEPERATOR);
        Map<String, MapsRule> mapsRules = new HashMap<>();
        // Stays empty until the active-policy line is read, so a policy line is marked active only
        // if that line came earlier in the dump.
        String activePolicyName = "";
        for (String configBlockStr : mapsConfigBlockStrArray) {

            if (configBlockStr.startsWith(MAPS_ACTIVE_POLICY_PATTERN)) {

                activePolicyName = configBlockStr.substring(MAPS_ACTIVE_POLICY_PATTERN.length(), configBlockStr.length());
                LOGGER.debug("Active policy name {}", activePolicyName);

                // A default active policy is created here, flagged both active and default, and
                // placed first in the full list; populateDefaultPolicyDtos later skips this name
                // so it is not added twice.
                if (activePolicyName.startsWith("dflt_")) {
                    MapsPolicyDto defaultActivePolicyDto = createMapsPolicyDto(activePolicyName, virtualSwitchId, firmwareVersion, 1, 1, mapsLicensed);
                    allPolicyList.add(defaultActivePolicyDto);
                    mapsPolicyContainer.setActivePolicy(defaultActivePolicyDto);
                }
                /**
                 * For non default active policies, active policy object is set when that policy is processed from the config.
                 */
            } else if (configBlockStr.startsWith(MAPS_POLICY_PATTERN)) {

                // The policy list line shares the prefix and is skipped. Every other policy line
                // must contain a colon, since the name is the text between the prefix and the
                // first colon.
                if (!configBlockStr.contains(MAPS_POLICY_PATTERN + "list:")) {
                    String policyName = configBlockStr.substring(MAPS_POLICY_PATTERN.length(), configBlockStr.indexOf(COLON_STRING));

                    Integer isActive = 0;
                    if (policyName.equals(activePolicyName)) {
                        isActive = 1;
                    }
                    MapsPolicyDto mapsPolicyDto = createMapsPolicyDto(policyName, virtualSwitchId, firmwareVersion, isActive, 0, mapsLicensed);

                    // Example: maps.policy.p1:r1,r2 gives name p1 and rule names [r1, r2], while
                    // maps.policy.p1: gives p1 with no rule names set.
                    String rulesStr = configBlockStr.substring(configBlockStr.indexOf(COLON_STRING) + 1, configBlockStr.length());
                    if (!rulesStr.isEmpty()) {
                        mapsPolicyDto.setRuleNamesInPolicy(Arrays.asList(rulesStr.split(COMMA_STRING)));
                    }
                    if (isActive == 1) {
                        mapsPolicyContainer.setActivePolicy(mapsPolicyDto);
                    }
                    // Non-default policies are kept apart so that rules are attached only to them,
                    // and they are appended after the defaults.
                    nonDefaultPolicyList.add(mapsPolicyDto);

                }


            } else if (configBlockStr.startsWith(MAPS_RULE_PATTERN)) {
                MapsRule mapsRule = createMapsRule(configBlockStr);
                // createMapsRule returns null for a line it cannot parse, so that rule is dropped;
                // a later rule with the same name replaces the earlier one in the map.
                if (mapsRule != null) {
                    mapsRules.put(mapsRule.getRuleName(), mapsRule);
                }
            } else if (configBlockStr.startsWith(MAPS_RULES_LIST_PATTERN)) {
                // Because the line starts with the pattern, indexOf is 0 and the substring is
                // everything after the colon; an empty list leaves the container's rule names
                // unset.
                String ruleNamesStr = configBlockStr.substring(configBlockStr.indexOf(MAPS_RULES_LIST_PATTERN) + MAPS_RULES_LIST_PATTERN.length(), configBlockStr.length());
                if (!ruleNamesStr.isEmpty()) {
                    mapsPolicyContainer.setRuleNames(Arrays.asList(ruleNamesStr.split(COMMA_STRING)));
                }
            }
        }

        // Populate the rules now
        populatePolicyRules(nonDefaultPolicyList, mapsRules);
        // Order of the final list: the default active policy if there is one, then the other
        // default policies, then the non-default policies in dump order.
        populateDefaultPolicyDtos(allPolicyList, virtualSwitchId, firmwareVersion, activePolicyName, mapsLicensed);
        if (!nonDefaultPolicyList.isEmpty()) {
            allPolicyList.addAll(nonDefaultPolicyList);
        }

        mapsPolicyContainer.setPolicyList(allPolicyList);
        LOGGER.debug("Created the mapsPolicyContainer {}", mapsPolicyContainer.toString());
        return mapsPolicyContainer;
    }
    private static void populateDefaultPolicyDtos(List<MapsPolicyDto> policyList, Integer virtualSwitchId,
            String firmwareVersion, String activePolicyName, boolean mapsLicensed) {

        List<String> defaultPolicyNames = new ArrayList<>();
        defaultPolicyNames.addAll(Arrays.asList(PolicyConfigConstants.MAPS_DEFAULT_POLICIES));
        // The extra base default policy is listed only when a non-empty firmware version passes
        // MapsCommonUtil.isCoruscantFirmware.
        if (firmwareVersion != null && !firmwareVersion.isEmpty() && MapsCommonUtil.isCoruscantFirmware(firmwareVersion)) {
            defaultPolicyNames.add("dflt_base_policy");
        }

        for (String policyName : defaultPolicyNames) {

            // Names are compared ignoring case, so the active default the caller already added is
            // not repeated; when the active policy is non-default, every default name is added.
            if (!policyName.equalsIgnoreCase(activePolicyName)) {
                policyList.add(createMapsPolicyDto(policyName, virtualSwitchId, firmwareVersion, 0, 1, mapsLicensed));
            }
        }
    }

    private static void populatePolicyRules(List<MapsPolicyDto> policyList, Map<String, MapsRule> ruleMap) {

        // If no rules were parsed at all, no policy gets a rule map.
        if (!policyList.isEmpty() && !ruleMap.isEmpty()) {

            for (MapsPolicyDto policyDto : policyList) {

                List<String> ruleNamesInPolicy = policyDto.getRuleNamesInPolicy();

                if (ruleNamesInPolicy != null && !ruleNamesInPolicy.isEmpty()) {
                    Map<String, MapsRule> rulesInPolicyMap = new HashMap<>();
                    LOGGER.debug("Populating rules for policy {} ", policyDto.getName());
                    for (String ruleName : ruleNamesInPolicy) {
                        // Names listed in a policy but absent from the parsed rules are left out
                        // rather than mapped to null.
                        if (ruleMap.containsKey(ruleName)) {
                            rulesInPolicyMap.put(ruleName, ruleMap.get(ruleName));
                        }
                    }
                    policyDto.setRuleMap(rulesInPolicyMap);
                } else {
                    // A policy without rule names is only logged and gets no rule map set here.
                    LOGGER.debug("Rules in policy {} is empty", policyDto.getName());
                }
            }
        }
    }

    /** Create MapsPolicyDto with the given active and default flags.
     * @param policyName MAPS policy name.
     * @param virtualSwitchId Virtual switch ID.
     * @param firmwareVersion Firmware version.
     * @return MapsPolicyDto object.
     */
    public static MapsPolicyDto createMapsPolicyDto(String policyName, Integer virtualSwitchId, String firmwareVersion, Integer isActive, Integer isDefault, boolean mapsLicensed) {
        LOGGER.debug("Creating MapsPolicyDto for {},{},{},{},{}", policyName, virtualSwitchId, firmwareVersion, isActive, isDefault);
        MapsPolicyDto mapsPolicyDto = new MapsPolicyDto();
        mapsPolicyDto.setName(policyName);
        mapsPolicyDto.setVirtualSwitchId(virtualSwitchId);
        mapsPolicyDto.setSwitchFirmwareVersion(firmwareVersion);
        mapsPolicyDto.setMAPSLicensed(mapsLicensed);
        // isActive and isDefault are 0/1 integers chosen by the caller; the parser uses 1,1 for
        // the active default, 0,1 for the other defaults and 0 or 1, then 0, for the rest.
        mapsPolicyDto.setIsActive(isActive);
        mapsPolicyDto.setIsDefault(isDefault);

        return mapsPolicyDto;
    }

    /** Create MapsRule object from the maps config string.
     * @param ruleDefinition Rule definition from the MAPS config.
     * @return MapsRule object.
     */
    public static MapsRule createMapsRule(String ruleDefinition) {

        MapsRule mapsRule = null;
        try {

            // Splitting on the rule prefix yields an empty first token and the rest of the line;
            // any other token count, as when the prefix text recurs, leaves the result null.
            String[] ruleParts = ruleDefinition.split(MAPS_RULE_PATTERN);
            if (ruleParts.length == 2) { // Tokens from config dump, arr[0] will contain empty string.
                LOGGER.debug(" Maps Rule split strings: {}, {}", ruleParts[0], ruleParts[1]);
                // Example: maps.rule.r1:ALL_PORTS(CRC/MIN>10) RASLOG,EMAIL 0 tt=30 qt=60 gives
                // name r1, group ALL_PORTS, check CRC/MIN>10, and a tail holding the actions and
                // times.
                ruleParts = ruleParts[1].split(COLON_STRING);
                String ruleName = ruleParts[0];
                LOGGER.debug("RuleName: {}, Rule part: {}", ruleName, ruleParts[1]);

                ruleParts = ruleParts[1].split("\\(");
                String groupName = ruleParts[0];
                LOGGER.debug("Group name: {},  Rule part: {}", groupName, ruleParts[1]);

                ruleParts = ruleParts[1].split("\\)");
                String ruleContent = ruleParts[0];
                LOGGER.debug("Rule check: {}, Rule Part: {}", ruleContent, ruleParts[1]);
                // The tail is split on whitespace; the leading space yields an empty token that
                // matches none of the branches below.
                ruleParts = ruleParts[1].split("\\s");

                String actionsStr = null;
                Integer toggleTime = null;
                Integer quietTime = null;
                for (int i = 0; i < ruleParts.length; i++) {
                    String ruleParam = ruleParts[i];

                    // A token of only letters, underscores and commas is taken as the action list,
                    // RASLOG,EMAIL in the example; if several tokens match, the last one wins.
                    if (ruleParam.matches("[a-zA-Z_,]+")) {
                        LOGGER.debug("Rule actions {}", ruleParam);
                        actionsStr = ruleParam;
                    } else if (ruleParam.matches("[0-9]")) {
                        LOGGER.debug("Skipping the rule parameter {}", ruleParam);
                    } else if (ruleParam.matches("[a-zA-Z]+=\\d{1,}")) {
                        String[] timeArr = ruleParam.split(EQUAL_STRING);
                        try {
                            Integer time = Integer.parseInt(timeArr[1]);
                            if (TOGGLE_TIME_STRING.equalsIgnoreCase(timeArr[0])) {
                                toggleTime = time;
                            } else if (QUIET_TIME_STRING.equalsIgnoreCase(timeArr[0])) {
                                quietTime = time;
                            }
                        } catch (NumberFormatException nfe) {
                            LOGGER.error("Error while parsing the toggle/quiet time {} for rule {} ", nfe, ruleName, timeArr[1]);
                        }
                    }
                }

                // The check must contain a slash: CRC/MIN>10 gives threshold type CRC and the
                // remainder MIN>10.
                ruleParts = ruleContent.split("/");
                LOGGER.debug("ThresholdType: {}, ThresholdValue {}", ruleParts[0], ruleParts[1]);

                String thresholdType = ruleParts[0];
                String timebaseOpValue = ruleParts[1];

                // The operator is one or two characters from <, = and >, so MIN>10 and MIN>=10
                // both split into MIN and 10.
                ruleParts = timebaseOpValue.split("[<=>]{1,2}");

                String timeBase = ruleParts[0];
                String operandValue = ruleParts[1];
                LOGGER.debug("Timebase: {}, Opvalue: {} ", timeBase, operandValue);

                // The operator is the text between the time base and the value: for MIN>10 this is
                // substring(3, 4), which is >.
                String operand = timebaseOpValue.substring(timeBase.length(), timebaseOpValue.length()-operandValue.length());

                mapsRule = new MapsRule();
                mapsRule.setRuleName(ruleName);
                mapsRule.setGroupName(groupName);
                // Group, threshold type, time base and operand are stored as indexes looked up
                // from their text.
                Integer groupType = MapsConstants.SystemGroup.getIndex(groupName);
                mapsRule.setGroupType(groupType);
                mapsRule.setThresholdType(ThresholdType.getIndex(thresholdType));
                mapsRule.setTimeBase(TimeBase.getIndex(timeBase));
                // A == in the dump is mapped to the Operand.EQUAL operator string before its index
                // is looked up.
                if (operand.equalsIgnoreCase("==")) {
                    operand = Operand.EQUAL.getOperand();
                }
                mapsRule.setOperand(Operand.getIndex(operand));

                mapsRule.setOpValue(operandValue);
                mapsRule.setActions(MapsCommonUtil.parseActions(actionsStr));
                mapsRule.setToggleTime(toggleTime);
                mapsRule.setQuietTime(quietTime);

                LOGGER.debug("MapsRule from config file: {} ", mapsRule.toString());
            }
        } catch (Exception ex) {
            LOGGER.error("Exception while creating the MapsRule for {}", ex, ruleDefinition);
        }

        return mapsRule;
    }
}
