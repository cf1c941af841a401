/*
 * Describes one IP filter policy as a JSON object of five keys, used as the list element type of
 * IPFilterPolicyConfigResponse. Jackson binds each key through the annotated field and accessors
 * and leaves out null members.
 */
package com.obroren.dcm.connector.rest.dto.security;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "name", "ipVersion", "action", "isPolicyActive", "isDefaultPolicy" })
public class IPFilterPolicyConfig {

    @JsonProperty("name")
    private String name;

    // IP version and action are free strings; nothing in this class restricts their values, so
    // whatever text is received is kept and sent back unchanged.
    @JsonProperty("ip-version")
    private String ipVersion;

    @JsonProperty("action")
    private String action;

    // The accessor names getIsPolicyActive and setIsPolicyActive would not by themselves produce
    // this key. The same annotation on the field and both accessors fixes it as
    // "is-policy-active".
    @JsonProperty("is-policy-active")
    private Boolean isPolicyActive;

    // Boolean wrappers keep "not given" (null, omitted on write) apart from an explicit false,
    // which is written.
    @JsonProperty("is-default-policy")
    private Boolean isDefaultPolicy;

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("ip-version")
    public String getIpVersion() {
        return ipVersion;
    }

    @JsonProperty("ip-version")
    public void setIpVersion(String ipVersion) {
        this.ipVersion = ipVersion;
    }

    @JsonProperty("action")
    public String getAction() {
        return action;
    }

    @JsonProperty("action")
    public void setAction(String action) {
        this.action = action;
    }

    @JsonProperty("is-policy-active")
    public Boolean getIsPolicyActive() {
        return isPolicyActive;
    }

    @JsonProperty("is-policy-active")
    public void setIsPolicyActive(Boolean isPolicyActive) {
        this.isPolicyActive = isPolicyActive;
    }

    @JsonProperty("is-default-policy")
    public Boolean getIsDefaultPolicy() {
        return isDefaultPolicy;
    }

    @JsonProperty("is-default-policy")
    public void setIsDefaultPolicy(Boolean isDefaultPolicy) {
        this.isDefaultPolicy = isDefaultPolicy;
    }

    @Override
    public String toString() {
        return "IPFilterPolicyConfig [name=" + name + ", ipVersion=" + ipVersion + ", isPolicyActive=" + isPolicyActive
                + ", isDefaultPolicy=" + isDefaultPolicy + "]";
    }
}
