package com.obroren.dcm.maps.shared.domain;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * POJO that contains MAPS Switch Active Policy and all applicable MAPS Policies for the
 * MAPS-capable switch.
 *
 */
public class MapsPolicyContainer implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer vsId;
    private MapsPolicyDto activePolicy;
    private List<MapsPolicyDto> policyList = null;
    private List<String> ruleNamesList = null;
    /**
     * Starts true, so a container counts as licensed until setMAPSLicensed(false) is called.
     */
    private boolean isMAPSLicensed = true;
    private List<MapsRule> rulesInSwitch = null;
    /**
     * Static, so one map is shared by every container in the JVM. Being static, it is not
     * serialized with the container, and replacing it through the setter affects all instances.
     */
    private static HashMap<String, String> calExceptionMessageMap = new HashMap<>();

    /**
     * Retrieves the switch id.
     *
     * @return vsId. Switch Id.
     */
    public Integer getSwitchId() {
        return vsId;
    }

    /**
     * Sets the switch id.
     *
     * @param vsId. Switch to be set.
     */
    public void setSwitchId(Integer vsId) {
        this.vsId = vsId;
    }

    /**
     * Retrieves the policy list.
     *
     * @return policyList. Policy list.
     */
    public List<MapsPolicyDto> getPolicyList() {
        return policyList;
    }

    /**
     * Sets the policy list.
     *
     * @param policyList. Policy list.
     */
    public void setPolicyList(List<MapsPolicyDto> policyList) {
        this.policyList = policyList;
    }

    /**
     * Retrieves the MAPS rule names.
     *
     * @return ruleNamesList. The MAPS rule names.
     */

    public List<String> getRuleNames() {
        return ruleNamesList;
    }

    /**
     * Sets the rule names.
     *
     * @param ruleNamesList. MAPS rule names.
     */

    public void setRuleNames(List<String> ruleNamesList) {
        this.ruleNamesList = ruleNamesList;
    }

    /**
     * Retrieves the active policy.
     *
     * @return activePolicy. Active policy.
     */
    public MapsPolicyDto getActivePolicy() {
        return activePolicy;
    }

    /**
     * Sets the active policy.
     *
     * @param activePolicy. set Active policy.
     */
    public void setActivePolicy(MapsPolicyDto activePolicy) {
        this.activePolicy = activePolicy;
    }

    /**
     * Retrieves the status of the MAPS Licence.
     *
     * @return isMAPSLicensed. Status of the MAPS Licence.
     */

    public boolean isMAPSLicensed() {
        return isMAPSLicensed;
    }

    public List<MapsRule> getRulesInSwitch() {
        return rulesInSwitch;
    }

    public void setRulesInSwitch(List<MapsRule> rulesInSwitch) {
        this.rulesInSwitch = rulesInSwitch;
    }

    /**
     * Sets the MAPS Licence status.
     *
     * @param isMAPSLicensed. identifies the MAPS Licence.
     */
    public void setMAPSLicensed(boolean isMAPSLicensed) {
        this.isMAPSLicensed = isMAPSLicensed;
    }

    /**
     * Returns the shared map itself, so a change through it is seen by all callers.
     */
    public static HashMap<String, String> getCalExceptionMessageMap() {
        return calExceptionMessageMap;
    }

    public static void setCalExceptionMessageMap(HashMap<String, String> calExceptionMessageMap) {
        MapsPolicyContainer.calExceptionMessageMap = calExceptionMessageMap;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("SwitchId=").append(vsId);

        // Both the active policy and the policy list may be null; they are left out of the text
        // rather than printed.
        if (activePolicy != null) {
            sb.append(",ActivePolicy=").append(activePolicy.getName());
        }

        if (policyList != null) {
            sb.append(",PolicyCount=").append(policyList.size());
            // Appends each policy's full text, rules included, so the output grows with the number
            // of policies and rules.
            for (MapsPolicyDto policy : policyList) {
                sb.append(",").append(policy.toString());
            }
        }

        return sb.toString();
    }
}
