/*
 * Jackson bean for one LDAP server entry; every field is a wrapper type, so with NON_NULL a partly
 * filled entry writes only the fields that were set.
 */
package com.obroren.dcm.connector.rest.dto.security;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * One LDAP server entry of the switch's "ldap-server" list; unset fields are left out.
 */
@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "server", "port", "domain", "timeout", "position" })
public class LDAPConfig {

    // Read and written under the key server, the same as the field name; the annotation pins the
    // key even if the field is renamed.
    @JsonProperty("server")
    private String server;

    // port, timeout and position are Integer rather than int, so null, meaning unset and omitted,
    // stays apart from 0.
    @JsonProperty("port")
    private Integer port;

    @JsonProperty("domain")
    private String domain;

    @JsonProperty("timeout")
    private Integer timeout;

    // position is carried as given; this class neither checks nor orders by it.
    @JsonProperty("position")
    private Integer position;

    @JsonProperty("server")
    public String getServer() {
        return server;
    }

    @JsonProperty("server")
    public void setServer(String server) {
        this.server = server;
    }

    @JsonProperty("port")
    public Integer getPort() {
        return port;
    }

    @JsonProperty("port")
    public void setPort(Integer port) {
        this.port = port;
    }

    @JsonProperty("domain")
    public String getDomain() {
        return domain;
    }

    @JsonProperty("domain")
    public void setDomain(String domain) {
        this.domain = domain;
    }

    @JsonProperty("timeout")
    public Integer getTimeout() {
        return timeout;
    }

    @JsonProperty("timeout")
    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

    @JsonProperty("position")
    public Integer getPosition() {
        return position;
    }

    @JsonProperty("position")
    public void setPosition(Integer position) {
        this.position = position;
    }

    // Prints all five fields in the same order as the JSON, with null for unset ones.
    @Override
    public String toString() {
        return "LDAPConfig [server=" + server + ", port=" + port + ", domain=" + domain + ", timeout=" + timeout + ", position=" + position + "]";
    }
}
