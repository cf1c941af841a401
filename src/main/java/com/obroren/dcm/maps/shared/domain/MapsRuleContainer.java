package com.obroren.dcm.maps.shared.domain;

import java.io.Serializable;
import java.util.Map;

/**
 * POJO that holds the MAPS RULEs
 *
 */
public class MapsRuleContainer implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Every field starts out null, including the map, so callers must set the map before reading
     * from it.
     */
    private Integer vsId;
    private Integer fabricId;
    /**
     * The map is stored and returned as the same reference, so changes made by the caller show up
     * in this container and the reverse.
     */
    private Map<String, MapsRule> policyRuleMap;

    /**
     * Sets the value of Virtual Switch ID
     *
     * @param vsId
     *            value to be assigned to Virtual Switch ID
     */
    public void setVsId(Integer vsId) {
        this.vsId = vsId;
    }

    /**
     * Gets the value of Virtual Switch ID
     *
     * @return VSID
     */
    public Integer getVsId() {

        return vsId;
    }

    /**
     * This method sets the map of MAPS Rules
     *
     * @param policyRuleMap
     */
    public void setPolicyRuleMap(Map<String, MapsRule> policyRuleMap) {
        this.policyRuleMap = policyRuleMap;
    }

    /**
     * This method gets the map of MAPS Rules
     *
     * @return policyRuleMap
     */
    public Map<String, MapsRule> getPolicyRuleMap() {

        return policyRuleMap;
    }

    /**
     * Set value for the Fabric Id
     *
     * @param fabricId
     */
    public void setFabricId(Integer fabricId) {
        this.fabricId = fabricId;
    }

    /**
     * Gets the value for the Fabric Id
     *
     * @return the fabricId
     */
    public Integer getFabricId() {
        return fabricId;
    }
}
