/*
 * Jackson bean for one TACACS+ server entry with six optional fields; unlike the RADIUS entry it
 * has no encryption type, and NON_NULL writes only the fields that were set.
 */
package com.obroren.dcm.connector.rest.dto.security;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * One TACACS+ server entry of the switch's "tacacs-server" list; unset fields are left out.
 */
@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "server", "port", "secret", "timeout", "authentication", "position" })
public class TACACSConfig {

    // Each key equals its Java name and is pinned by @JsonProperty on field and accessors, so
    // renaming a member leaves the JSON unchanged.
    @JsonProperty("server")
    private String server;

    // Integer fields let null, meaning unset and omitted, stay apart from 0 for port, timeout and
    // position.
    @JsonProperty("port")
    private Integer port;

    @JsonProperty("secret")
    private String secret;

    @JsonProperty("timeout")
    private Integer timeout;

    // authentication is a free string; no values are checked here.
    @JsonProperty("authentication")
    private String authentication;

    // position is carried as given; this class neither checks nor sorts by it.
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

    @JsonProperty("secret")
    public String getSecret() {
        return secret;
    }

    @JsonProperty("secret")
    public void setSecret(String secret) {
        this.secret = secret;
    }

    @JsonProperty("timeout")
    public Integer getTimeout() {
        return timeout;
    }

    @JsonProperty("timeout")
    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

    @JsonProperty("authentication")
    public String getAuthentication() {
        return authentication;
    }

    @JsonProperty("authentication")
    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    @JsonProperty("position")
    public Integer getPosition() {
        return position;
    }

    @JsonProperty("position")
    public void setPosition(Integer position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "TACACSConfig [server=" + server + ", port=" + port + ", secret=" + secret + ", timeout=" + timeout + ", authentication=" + authentication + ", position=" + position + "]";
    }
}
