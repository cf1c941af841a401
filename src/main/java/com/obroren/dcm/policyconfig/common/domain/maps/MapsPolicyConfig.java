package com.obroren.dcm.policyconfig.common.domain.maps;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyDescription;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.List;

/**
 * JSON model for MAPS policies; null fields are left out of output and properties are written in
 * the order activePolicy, policies.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "activePolicy", "policies" })
public class MapsPolicyConfig implements Serializable {

    /**
     * Serial version UID
     */
    private static final long serialVersionUID = 1L;

    /**
     * The name of the MAPS policy to be activated.
     * 
     */
    @JsonProperty("activePolicy")
    @JsonPropertyDescription("The name of the MAPS policy to be activated.")
    private String activePolicy;

    /**
     * List of policy definitions to be configured on the switch.
     * 
     */
    @JsonProperty("policies")
    @JsonPropertyDescription("List of policy definitions to be configured on the switch.")
    private List<MapsPolicy> policies = null;

    /**
     * The name of the MAPS policy to be activated.
     * 
     * @return The activePolicy
     */
    @JsonProperty("activePolicy")
    public String getActivePolicy() {
        return activePolicy;
    }

    /**
     * The name of the MAPS policy to be activated.
     * 
     * @param activePolicy
     *          The activePolicy
     */
    @JsonProperty("activePolicy")
    public void setActivePolicy(String activePolicy) {
        this.activePolicy = activePolicy;
    }

    /**
     * List of policy definitions to be configured on the switch.
     * 
     * @return The policies
     */
    @JsonProperty("policies")
    public List<MapsPolicy> getPolicies() {
        return policies;
    }

    /**
     * List of policy definitions to be configured on the switch.
     * 
     * @param policies
     *          The policies
     */
    @JsonProperty("policies")
    public void setPolicies(List<MapsPolicy> policies) {
        this.policies = policies;
    }

    // Covers the same two fields as equals, with null counted as 0, so equal objects hash equally.
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((activePolicy == null) ? 0 : activePolicy.hashCode());
        result = prime * result + ((policies == null) ? 0 : policies.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof MapsPolicyConfig)) {
            return false;
        }
        MapsPolicyConfig other = (MapsPolicyConfig) obj;
        if (activePolicy == null) {
            if (other.activePolicy != null) {
                return false;
            }
        } else if (!activePolicy.equals(other.activePolicy)) {
            return false;
        }
        if (policies == null) {
            if (other.policies != null) {
                return false;
            }
        } else if (!policies.equals(other.policies)) {
            return false;
        }
        return true;
    }

}
