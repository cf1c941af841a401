/*
 * Holds one TimezoneConfig under the JSON key "time-zone". When the mapper wraps or unwraps root
 * values, Jackson can read or write it inside an object named "Response". The field and both
 * accessors carry the same key, so they form one property, and a null member is dropped on output.
 */
package com.obroren.dcm.connector.rest.dto.ntp;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonRootName;

/**
 * Timezone configuration response.
 *
 */
@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonRootName("Response")
@JsonPropertyOrder("timezoneConfig")
public class TimezoneConfigResponse {

    /**
     * Null until set or deserialized, in which case the "time-zone" key is omitted entirely rather
     * than written as null.
     */
    @JsonProperty("time-zone")
    private TimezoneConfig timezoneConfig;

    /**
     * Get timezone configuration.
     *
     * @return Timezone configuration.
     */
    @JsonProperty("time-zone")
    public TimezoneConfig getTimezoneConfig() {
        return timezoneConfig;
    }

    /**
     * Set timezone configuration.
     *
     * @param timezoneConfig
     *            Timezone configuration.
     */
    @JsonProperty("time-zone")
    public void setTimezoneConfig(TimezoneConfig timezoneConfig) {
        this.timezoneConfig = timezoneConfig;
    }

    @Override
    public String toString() {
        return "TimezoneConfigResponse [timezoneConfig=" + timezoneConfig + "]";
    }

}
