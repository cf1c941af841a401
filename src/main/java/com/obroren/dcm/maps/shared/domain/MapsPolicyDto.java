package com.obroren.dcm.maps.shared.domain;

import com.obroren.dcm.domain.model.maps.MapsPolicy;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * MAPS policy with its rules, switch firmware version, device type and MAPS licensing status.
 */
public class MapsPolicyDto extends MapsPolicy implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Rules of the policy, keyed by rule name. */
    private Map<String, MapsRule> ruleMap = null;
    /**
     * Neither the firmware version nor the NOS flag takes part in equals or toString.
     */
    private String switchFirmwareVersion = null;
    private boolean isNOSDevice = false;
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

    public MapsPolicyDto() {

    }

    /**
     * Copies the switch id, the flags and the name only. The rule map, rule lists, firmware, NOS
     * flag and license flag keep their defaults.
     */
    public MapsPolicyDto(MapsPolicy dbPolicy) {
        super();
        this.setVirtualSwitchId(dbPolicy.getVirtualSwitchId());
        this.setIsActive(dbPolicy.getIsActive());
        this.setIsDefault(dbPolicy.getIsDefault());
        this.setName(dbPolicy.getName());
    }

    /**
     * Shares the rule map with the source rather than copying it, so changes to one map show in
     * both. The switch id, rule name lists and license flag are not copied.
     */
    public MapsPolicyDto(MapsPolicyDto copyPolicy) {
        super();
        this.setIsActive(copyPolicy.getIsActive());
        this.setIsDefault(copyPolicy.getIsDefault());
        this.setNOSDevice(copyPolicy.isNOSDevice());
        this.setName(copyPolicy.getName());
        this.setSwitchFirmwareVersion(copyPolicy.getSwitchFirmwareVersion());
        this.ruleMap = copyPolicy.getRuleMap();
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
     * Name, active flag and default flag must be non-null on both sides. The name compares
     * case-insensitively, and the flags compare by int value.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (obj == null)
            return false;

        if (!(obj instanceof MapsPolicyDto)) {
            return false;
        }

        MapsPolicyDto rhs = (MapsPolicyDto) obj;

        if (!getName().equalsIgnoreCase(rhs.getName())) {
            return false;
        }

        if (getIsActive().intValue() != rhs.getIsActive().intValue()) {
            return false;
        }
        if (getIsDefault().intValue() != rhs.getIsDefault().intValue()) {
            return false;
        }

        // Rule maps count only when both are set, so a policy with a null map equals one that has
        // rules when name and flags match.
        if ((getRuleMap() != null) && (rhs.ruleMap != null)) {
            if (!getRuleMap().equals(rhs.ruleMap)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Built from toString, so it depends on the switch id, the name's case, the license flag and
     * the rules, which equals does not all compare. Equal objects can therefore have different
     * hashes.
     */
    @Override
    public int hashCode() {
        return this.toString().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("vsId=").append(this.getVirtualSwitchId());
        sb.append(",PolicyName=").append(this.getName());
        sb.append(",IsDefault=").append(this.getIsDefault());
        sb.append(",IsActive=").append(this.getIsActive());
        sb.append(",isMAPSLicensed=").append(this.isMAPSLicensed);

        if (ruleMap != null) {
            sb.append(",RuleCount=").append(ruleMap.size());
            // The rule order comes from the map's iteration order, which affects the string and so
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

    public boolean isNOSDevice() {
        return isNOSDevice;
    }

    public void setNOSDevice(boolean isNOSDevice) {
        this.isNOSDevice = isNOSDevice;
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
