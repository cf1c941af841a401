/*
 * Holds the list of IPFilterRuleConfig entries found under the key "ipfilter-rule" inside a root
 * object named "Response". The list reference is stored and returned as given.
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
@JsonPropertyOrder("ipFilterRules")
public class IPFilterRuleResponse {

    /**
     * A null list drops the key, while an empty list is still written as an empty array.
     */
    @JsonProperty("ipfilter-rule")
    private List<IPFilterRuleConfig> ipFilterRules;

    @JsonProperty("ipfilter-rule")
    public List<IPFilterRuleConfig> getIpFilterRules() {
        return ipFilterRules;
    }

    @JsonProperty("ipfilter-rule")
    public void setIpFilterRules(List<IPFilterRuleConfig> ipFilterRules) {
        this.ipFilterRules = ipFilterRules;
    }

    @Override
    public String toString() {
        return "IPFilterRuleResponse [ipFilterRules=" + ipFilterRules + "]";
    }
}
