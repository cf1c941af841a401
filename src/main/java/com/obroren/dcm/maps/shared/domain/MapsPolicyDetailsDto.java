package com.obroren.dcm.maps.shared.domain;

import com.obroren.dcm.domain.model.maps.MapsPolicyDetails;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * MAPS policy details with its rules, switch firmware version and MAPS licensing status.
 */
public class MapsPolicyDetailsDto extends MapsPolicyDetails implements Serializable{
    private static final long serialVersionUID = 1L;

    /** Rules of the policy, keyed by rule name. */
    private Map<String, MapsRule> ruleMap = null;
    private String switchFirmwareVersion = null;
    /** List of rules belonging to a Policy. */
    private List<String> ruleNamesInPolicy = null;
    /** List of rules belonging to a Policy to be deleted. */
    private List<String> ruleNamesToDeleteFromPolicy = null;
    /** True if MAPS is licensed on device; else false. */
    private boolean isMAPSLicensed = true;

    public String getSwitchFirmwareVersion() {
        return switchFirmwareVersion;
    }

    public void setSwitchFirmwareVersion(String policyFirmwareVersion) {
        this.switchFirmwareVersion = policyFirmwareVersion;
    }

    public MapsPolicyDetailsDto() {

    }

    /**
     * Copies the persisted fields, which are switch GUID, flags, name, tags, description, data,
     * modification time and checksum. The rule map, rule name lists and license flag keep their
     * defaults.
     */
    public MapsPolicyDetailsDto(MapsPolicyDetails dbPolicy) {
        super();
        this.setVirtualSwitchGuid(dbPolicy.getVirtualSwitchGuid());
        this.setIsActive(dbPolicy.getIsActive());
        this.setIsDefault(dbPolicy.getIsDefault());
        this.setPolicyName(dbPolicy.getPolicyName());
        this.setTags(dbPolicy.getTags());
        this.setDescription(dbPolicy.getDescription());
        this.setData(dbPolicy.getData());
        this.setLastModifiedTime(dbPolicy.getLastModifiedTime());
        this.setChecksumId(dbPolicy.getChecksumId());
    }

    /**
     * Copies only the active and default flags, the name and the firmware version. The switch
     * GUID, rule map, rule lists, license flag and the other persisted fields are not copied.
     */
    public MapsPolicyDetailsDto(MapsPolicyDetailsDto copyPolicy) {
        super();
        this.setIsActive(copyPolicy.getIsActive());
        this.setIsDefault(copyPolicy.getIsDefault());
        this.setPolicyName(copyPolicy.getPolicyName());
        this.setSwitchFirmwareVersion(copyPolicy.getSwitchFirmwareVersion());
    }

    /**
     * Retrieves the rule map.
     *
     * @return ruleMap. Rule map.
     */
    public Map<String, MapsRule> getRuleMap() {
        return ruleMap;
    }

    /**
     * Sets the rule map.
     *
     * @param ruleMap. Rule map to be set.
     */
    public void setRuleMap(Map<String, MapsRule> ruleMap) {
        this.ruleMap = ruleMap;
    }

    /**
     * Policy name, active flag and default flag must be non-null on both sides. The name compares
     * case-insensitively.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (obj == null)
            return false;

        if (!(obj instanceof MapsPolicyDetailsDto)) {
            return false;
        }

        MapsPolicyDetailsDto rhs = (MapsPolicyDetailsDto) obj;

        if (!getPolicyName().equalsIgnoreCase(rhs.getPolicyName())) {
            return false;
        }

        if (getIsActive().intValue() != rhs.getIsActive().intValue()) {
            return false;
        }
        if (getIsDefault().intValue() != rhs.getIsDefault().intValue()) {
            return false;
        }

        // Rule maps are compared only when both are present, so a policy with no map equals one
        // with rules when name and flags match.
        if ((getRuleMap() != null) && (rhs.ruleMap != null)) {
            if (!getRuleMap().equals(rhs.ruleMap)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Derived from toString, which includes the GUID, the license flag and every rule. So two
     * objects that equals accepts can differ here, for example names differing only in case, or
     * one with a null rule map.
     */
    @Override
    public int hashCode() {
        return this.toString().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("vsId=").append(this.getVirtualSwitchGuid());
        sb.append(",PolicyName=").append(this.getPolicyName());
        sb.append(",IsDefault=").append(this.getIsDefault());
        sb.append(",IsActive=").append(this.getIsActive());
        sb.append(",isMAPSLicensed=").append(this.isMAPSLicensed);

        if (ruleMap != null) {
            sb.append(",RuleCount=").append(ruleMap.size());
            // The order of rules follows the map's iteration order, which shapes both the text and
            // the hash.
            for (String ruleName : ruleMap.keySet()) {
                MapsRule rule = ruleMap.get(ruleName);
                if (rule != null) {
                    sb.append(",").append(rule.toString());
                }
            }
        }
        return sb.toString();
    }

    /**
     * Sets the rule names belonging to the Policy.
     *
     * @param ruleNamesInPolicy. List of rules belonging to a Policy.
     */
    public void setRuleNamesInPolicy(List<String> ruleNamesInPolicy) {
        this.ruleNamesInPolicy = ruleNamesInPolicy;
    }

    /**
     * Retrieves the rule names belonging to the Policy.
     *
     * @return ruleNamesInPolicy. The list of rules belonging to a Policy.
     */
    public List<String> getRuleNamesInPolicy() {
        return ruleNamesInPolicy;
    }

    /**
     * Retrieves MAPS licensing status.
     *
     * @return isMAPSLicensed. true if MAPS licence is installed; else false.
     */

    public boolean isMAPSLicensed() {
        return isMAPSLicensed;
    }

    /**
     * Sets the MAPS license.
     *
     * @param isMAPSLicensed. Status of MAPS licensing.
     */
    public void setMAPSLicensed(boolean isMAPSLicensed) {
        this.isMAPSLicensed = isMAPSLicensed;
    }

    /**
     * Retrieves the rules list to be deleted in case if MAPS license is removed from the switch.
     *
     * @return ruleNamesToDeleteFromPolicy. rules names to be deleted.
     */

    public List<String> getRuleNamesToDeleteFromPolicy() {
        return ruleNamesToDeleteFromPolicy;
    }

    /**
     * Sets the list of rules to be deleted in case MAPS license is removed from the switch.
     *
     * @param ruleNamesToDeleteFromPolicy. List of rule names deleted.
     */
    public void setRuleNamesToDeleteFromPolicy(List<String> ruleNamesToDeleteFromPolicy) {
        this.ruleNamesToDeleteFromPolicy = ruleNamesToDeleteFromPolicy;
    }
}
