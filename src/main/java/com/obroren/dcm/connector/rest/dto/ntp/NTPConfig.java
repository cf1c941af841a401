package com.obroren.dcm.connector.rest.dto.ntp;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * NTP server configuration.
 *
 */
@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "ntpServers", "activeServer" })
public class NTPConfig {

    // The field has package access, not private, so same-package code can read it without the
    // getter; the JSON key is singular although the value holds a list of addresses.
    @JsonProperty("ntp-server-address")
    NTPServer ntpServers;

    // Left null, this key is dropped from output by the NON_NULL rule instead of being written as
    // null.
    @JsonProperty("active-server")
    private String activeServer;

    /**
     * Get NTP servers.
     *
     * @return List of NTP servers.
     */
    @JsonProperty("ntp-server-address")
    public NTPServer getNtpServers() {
        return ntpServers;
    }

    /**
     * Set the NTP servers.
     *
     * @param ntpServers
     *            List of NTP servers.
     */
    @JsonProperty("ntp-server-address")
    public void setNtpServers(NTPServer ntpServers) {
        this.ntpServers = ntpServers;
    }

    /**
     * Get active NTP server.
     *
     * @return String representing active server.
     */
    @JsonProperty("active-server")
    public String getActiveServer() {
        return activeServer;
    }

    /**
     * Set active NTP server.
     *
     * @param activeServer
     *            String representing active server.
     */
    @JsonProperty("active-server")
    public void setActiveServer(String activeServer) {
        this.activeServer = activeServer;
    }

    @Override
    public String toString() {
        // Nested values print through their own toString, so the server list shows in the form
        // given by NTPServer.
        return "NTPConfig [ntpServers=" + ntpServers + ", activeServer=" + activeServer + "]";
    }
}
