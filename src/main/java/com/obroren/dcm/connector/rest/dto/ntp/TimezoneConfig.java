package com.obroren.dcm.connector.rest.dto.ntp;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Timezone configuration.
 *
 */
@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "gmtOffsetHours", "gmtOffsetMinutes", "name" })
public class TimezoneConfig {

    // Integer rather than int, so an offset that is not set stays null and is dropped from JSON
    // instead of being sent as 0.
    @JsonProperty("gmt-offset-hours")
    private Integer gmtOffsetHours;

    // The minutes are kept separate from the hours, and the code does not check or limit the range
    // of either value.
    @JsonProperty("gmt-offset-minutes")
    private Integer gmtOffsetMinutes;

    // Nothing here ties the name to the two offsets; each of the three is set and serialized on
    // its own.
    @JsonProperty("name")
    private String name;

    /**
     * Get GMT offset hours.
     *
     * @return GMT offset hours.
     */
    @JsonProperty("gmt-offset-hours")
    public Integer getGmtOffsetHours() {
        return gmtOffsetHours;
    }

    /**
     * Set GMT offset hours.
     *
     * @param gmtOffsetHours
     *            GMT offset hours.
     */
    @JsonProperty("gmt-offset-hours")
    public void setGmtOffsetHours(Integer gmtOffsetHours) {
        this.gmtOffsetHours = gmtOffsetHours;
    }

    /**
     * Get GMT offset min.
     *
     * @return GMT offset min.
     */
    @JsonProperty("gmt-offset-minutes")
    public Integer getGmtOffsetMinutes() {
        return gmtOffsetMinutes;
    }

    /**
     * Set GMT offset min.
     *
     * @param gmtOffsetMinutes
     *            GMT offset min.
     */
    @JsonProperty("gmt-offset-minutes")
    public void setGmtOffsetMinutes(Integer gmtOffsetMinutes) {
        this.gmtOffsetMinutes = gmtOffsetMinutes;
    }

    /**
     * Get name.
     *
     * @return Name.
     */
    @JsonProperty("name")
    public String getName() {
        return name;
    }

    /**
     * Set name.
     *
     * @param name
     *            Name.
     */
    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // All three fields print, and any that are unset show as "null".
        return "TimezoneConfig [gmtOffsetHours=" + gmtOffsetHours + ", gmtOffsetMinutes=" + gmtOffsetMinutes
                + ", name=" + name + "]";
    }
}
