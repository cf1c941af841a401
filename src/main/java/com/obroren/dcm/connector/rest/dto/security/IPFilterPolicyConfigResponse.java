/*
 * Holds the list of IPFilterPolicyConfig entries found under the key "ipfilter-policy" inside a
 * root object named "Response". The list is stored and returned as given, with no per-element
 * handling here.
 */
package com.obroren.dcm.connector.rest.dto.security;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.List;

@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonRootName("Response")
@JsonPropertyOrder("ipFilterPolicyConfigs")
public class IPFilterPolicyConfigResponse {

    /**
     * A null list omits the key entirely, while an empty list is non-null and is written as an
     * empty array.
     */
    @JsonProperty("ipfilter-policy")
    private List<IPFilterPolicyConfig> ipFilterPolicyConfigs;

    @JsonProperty("ipfilter-policy")
    public List<IPFilterPolicyConfig> getIpFilterPolicyConfigs() {
        return ipFilterPolicyConfigs;
    }

    @JsonProperty("ipfilter-policy")
    public void setIpFilterPolicyConfigs(List<IPFilterPolicyConfig> ipFilterPolicyConfigs) {
        this.ipFilterPolicyConfigs = ipFilterPolicyConfigs;
    }

    @Override
    public String toString() {
        return "IPFilterPolicyConfigResponse [ipFilterPolicyConfigs=" + ipFilterPolicyConfigs + "]";
    }
}
