/*
 * Holds one NTPConfig under the JSON key "clock-server". When the mapper wraps or unwraps root
 * values, Jackson can read or write it inside an object named "Response". The field, getter and
 * setter carry the same key, so they form one property.
 */
package com.obroren.dcm.connector.rest.dto.ntp;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonRootName;

/**
 * NTP config response class.
 *
 */
@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonRootName("Response")
@JsonPropertyOrder("ntpConfig")
public class NTPConfigResponse {

    /**
     * Stays null until set or deserialized; NON_NULL inclusion then leaves "clock-server" out of
     * the written JSON.
     */
    @JsonProperty("clock-server")
    private NTPConfig ntpConfig;

    /**
     * Get the NTP configuration.
     *
     * @return NTP configuration.
     */
    @JsonProperty("clock-server")
    public NTPConfig getNtpConfig() {
        return ntpConfig;
    }

    /**
     * Set the NTP configuration.
     *
     * @param ntpConfig
     *            NTP configuration.
     */
    @JsonProperty("clock-server")
    public void setNtpConfig(NTPConfig ntpConfig) {
        this.ntpConfig = ntpConfig;
    }

    @Override
    public String toString() {
        // Prints the nested NTPConfig through its own toString, or "null" when unset.
        return "NTPConfigResponse [ntpConfig=" + ntpConfig + "]";
    }

}
