package com.obroren.dcm.connector.rest.dto.ntp;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * NTP server address list.
 *
 */
@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "serverAddress" })
public class NTPServer {

    /**
     * Addresses of NTP servers.
     */
    @JsonProperty("server-address")
    private List<String> serverAddress;

    /**
     * Get the NTP server address.
     *
     * @return List of NTP servers.
     */
    @JsonProperty("server-address")
    public List<String> getServerAddress() {
        // The list is returned as held, so callers share it with this object, and a null list
        // means the key was absent.
        return serverAddress;
    }

    /**
     * Set NTP servers.
     *
     * @param serverAddress
     *            NTP servers.
     */
    @JsonProperty("server-address")
    public void setServerAddress(List<String> serverAddress) {
        // Stores the given list reference as is; an empty list is still written, since only null
        // is omitted.
        this.serverAddress = serverAddress;
    }

    @Override
    public String toString() {
        // The printed label differs from the class name, so a log search for NTPServer will not
        // match this text.
        return "NTPServerList [serverAddress=" + serverAddress + "]";
    }
}
