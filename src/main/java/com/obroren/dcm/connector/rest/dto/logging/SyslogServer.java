/*
 * Jackson bean for one syslog server; every field is a wrapper type and NON_NULL is set, so only
 * fields given a value appear in the written JSON.
 */
package com.obroren.dcm.connector.rest.dto.logging;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * One entry of the switch's "syslog-server" list; unset fields are left out.
 */
@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "server", "port", "secureMode" })
public class SyslogServer {

    @JsonProperty("server")
    private String server;

    // A null port is omitted rather than sent as 0.
    @JsonProperty("port")
    private Integer port;

    // Written as secure-mode; a Boolean, so an unset mode (null, omitted) stays apart from an
    // explicit false.
    @JsonProperty("secure-mode")
    private Boolean secureMode;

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

    @JsonProperty("secure-mode")
    public Boolean getSecureMode() {
        return secureMode;
    }

    @JsonProperty("secure-mode")
    public void setSecureMode(Boolean secureMode) {
        this.secureMode = secureMode;
    }

    // Lists all three fields, with null for unset ones.
    @Override
    public String toString() {
        return "SyslogServer [server=" + server + ", port=" + port + ", secureMode=" + secureMode + "]";
    }
}
