/*
 * Describes one IP filter rule as a flat JSON object of nine keys and is used as the element type
 * of IPFilterRuleResponse. Each value passes through its annotated accessor pair without
 * conversion or validation. Any member left null is omitted when the object is written.
 */
package com.obroren.dcm.connector.rest.dto.security;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "policyName", "index", "sourceIP", "destinationStartPort", "destinationEndPort", "protocol",
        "permission", "trafficType", "destinationIP" })
public class IPFilterRuleConfig {

    // Holds a policy name as plain text; nothing here checks that it matches the name of any
    // IPFilterPolicyConfig.
    @JsonProperty("policy-name")
    private String policyName;

    // Integer rather than int, so a rule without an index deserializes to null and is left out on
    // write instead of being sent as 0.
    @JsonProperty("index")
    private Integer index;

    // Addresses are kept as unparsed strings, so any text received is written back exactly as it
    // came.
    @JsonProperty("source-ip")
    private String sourceIP;

    // Start and end ports are two separate Integers. Setting one never changes the other, and
    // either may be null alone, in which case only the other port key is written.
    @JsonProperty("destination-start-port")
    private Integer destinationStartPort;

    @JsonProperty("destination-end-port")
    private Integer destinationEndPort;

    // Protocol, permission and traffic type are free strings, and whatever value is received is
    // stored verbatim.
    @JsonProperty("protocol")
    private String protocol;

    @JsonProperty("permission")
    private String permission;

    @JsonProperty("traffic-type")
    private String trafficType;

    @JsonProperty("destination-ip")
    private String destinationIP;

    @JsonProperty("policy-name")
    public String getPolicyName() {
        return policyName;
    }

    @JsonProperty("policy-name")
    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    @JsonProperty("index")
    public Integer getIndex() {
        return index;
    }

    @JsonProperty("index")
    public void setIndex(Integer index) {
        this.index = index;
    }

    @JsonProperty("source-ip")
    public String getSourceIP() {
        return sourceIP;
    }

    @JsonProperty("source-ip")
    public void setSourceIP(String sourceIP) {
        this.sourceIP = sourceIP;
    }

    @JsonProperty("destination-start-port")
    public Integer getDestinationStartPort() {
        return destinationStartPort;
    }

    @JsonProperty("destination-start-port")
    public void setDestinationStartPort(Integer destinationStartPort) {
        this.destinationStartPort = destinationStartPort;
    }

    @JsonProperty("destination-end-port")
    public Integer getDestinationEndPort() {
        return destinationEndPort;
    }

    @JsonProperty("destination-end-port")
    public void setDestinationEndPort(Integer destinationEndPort) {
        this.destinationEndPort = destinationEndPort;
    }

    @JsonProperty("protocol")
    public String getProtocol() {
        return protocol;
    }

    @JsonProperty("protocol")
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    @JsonProperty("permission")
    public String getPermission() {
        return permission;
    }

    @JsonProperty("permission")
    public void setPermission(String permission) {
        this.permission = permission;
    }

    @JsonProperty("traffic-type")
    public String getTrafficType() {
        return trafficType;
    }

    @JsonProperty("traffic-type")
    public void setTrafficType(String trafficType) {
        this.trafficType = trafficType;
    }

    @JsonProperty("destination-ip")
    public String getDestinationIP() {
        return destinationIP;
    }

    @JsonProperty("destination-ip")
    public void setDestinationIP(String destinationIP) {
        this.destinationIP = destinationIP;
    }

    @Override
    public String toString() {
        // The text is labelled IPFilterRule and lists all nine members, printing unset ones as
        // "null". This helps when matching log lines to individual rules.
        return "IPFilterRule [policyName=" + policyName + ", index=" + index + ", sourceIP=" + sourceIP
                + ", destinationStartPort=" + destinationStartPort + ", destinationEndPort=" + destinationEndPort
                + ", protocol=" + protocol + ", permission=" + permission + ", trafficType=" + trafficType
                + ", destinationIP=" + destinationIP + "]";
    }

}
