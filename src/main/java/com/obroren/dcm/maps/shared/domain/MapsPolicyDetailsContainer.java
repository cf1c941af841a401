/*
 * Groups, for one switch, its active MAPS policy, the policies that apply to it, rule names, the
 * rules read from the switch and a licence flag, as a serializable bean filled through setters. A
 * static map of exception messages sits beside these per-switch fields and is shared by every
 * instance.
 */
package com.obroren.dcm.maps.shared.domain;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * POJO that contains MAPS Switch Active Policy and all applicable MAPS Policies for the
 * MAPS-capable switch.
 *
 */
public class MapsPolicyDetailsContainer implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer vsId;
    private MapsPolicyDetailsDto activePolicy;
    /**
     * Stays null until set; toString then leaves out the policy count and the policy entries.
     */
    private List<MapsPolicyDetailsDto> policyList = null;
    private List<String> ruleNamesList = null;
    /**
     * Starts true, so a container counts as licensed until setMAPSLicensed(false) is called.
     */
    private boolean isMAPSLicensed = true;
    private List<MapsRule> rulesInSwitch = null;
    /**
     * Static, so it is not part of any instance's serialized state. setCalExceptionMessageMap
     * replaces it for all containers at once, and the getter returns the live map rather than a
     * copy.
     */
    private static HashMap<String, String> calExceptionMessageMap = new HashMap<>();

    public Integer getSwitchId() {
        return vsId;
    }

    public void setSwitchId(Integer vsId) {
        this.vsId = vsId;
    }

    public List<MapsPolicyDetailsDto> getPolicyList() {
        return policyList;
    }

    public void setPolicyList(List<MapsPolicyDetailsDto> policyList) {
        this.policyList = policyList;
    }

    public List<String> getRuleNames() {
        return ruleNamesList;
    }

    public void setRuleNames(List<String> ruleNamesList) {
        this.ruleNamesList = ruleNamesList;
    }

    public MapsPolicyDetailsDto getActivePolicy() {
        return activePolicy;
    }

    public void setActivePolicy(MapsPolicyDetailsDto activePolicy) {
        this.activePolicy = activePolicy;
    }

    public boolean isMAPSLicensed() {
        return isMAPSLicensed;
    }

    public List<MapsRule> getRulesInSwitch() {
        return rulesInSwitch;
    }

    public void setRulesInSwitch(List<MapsRule> rulesInSwitch) {
        this.rulesInSwitch = rulesInSwitch;
    }

    public void setMAPSLicensed(boolean isMAPSLicensed) {
        this.isMAPSLicensed = isMAPSLicensed;
    }

    public static HashMap<String, String> getCalExceptionMessageMap() {
        return calExceptionMessageMap;
    }

    public static void setCalExceptionMessageMap(HashMap<String, String> calExceptionMessageMap) {
        MapsPolicyDetailsContainer.calExceptionMessageMap = calExceptionMessageMap;
    }

    @Override
    public String toString() {
        // The active policy and the policy list are optional parts of the output. Each policy is
        // appended with its own toString; for switch 7 with two policies the result reads
        // "SwitchId=7,ActivePolicy=<name>,PolicyCount=2,vsId=...,vsId=...".
        StringBuffer sb = new StringBuffer();
        sb.append("SwitchId=").append(vsId);

        if (activePolicy != null) {
            sb.append(",ActivePolicy=").append(activePolicy.getPolicyName());
        }

        if (policyList != null) {
            sb.append(",PolicyCount=").append(policyList.size());
            for (MapsPolicyDetailsDto policy : policyList) {
                sb.append(",").append(policy.toString());
            }
        }

        return sb.toString();
    }
}
