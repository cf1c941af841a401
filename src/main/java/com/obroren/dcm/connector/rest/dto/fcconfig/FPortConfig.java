/*
 * Holds the F-port login settings as six optional integers that Jackson reads from and writes to
 * hyphenated JSON keys such as max-logins. Each field, its getter and its setter carry the same
 * @JsonProperty key, so binding in both directions uses one name per value. Because the fields are
 * boxed and the class is marked NON_NULL, a value left unset stays null and its key is left out of
 * serialized output rather than written as 0.
 */
package com.obroren.dcm.connector.rest.dto.fcconfig;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The order list uses the Java property names rather than the hyphenated JSON keys; it fixes the
 * key sequence on output, and NON_NULL then removes any null entries from that sequence.
 */
@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "maxLogins",
    "maxFlogiRatePerSwitch",
    "stageInterval",
    "freeFdisc",
    "enforceLogin",
    "maxFlogiRatePerPort"
})
public class FPortConfig
{
    // Integer rather than int keeps "not given" (null) apart from an explicit 0; for example,
    // setting only maxLogins to 5 serializes as {"max-logins":5}, with the other five keys absent.
    @JsonProperty("max-logins")
    private Integer maxLogins;
    @JsonProperty("max-flogi-rate-per-switch")
    private Integer maxFlogiRatePerSwitch;
    @JsonProperty("stage-interval")
    private Integer stageInterval;
    @JsonProperty("free-fdisc")
    private Integer freeFdisc;
    @JsonProperty("enforce-login")
    private Integer enforceLogin;
    @JsonProperty("max-flogi-rate-per-port")
    private Integer maxFlogiRatePerPort;

    /**
     * @return The maxLogins
     */
    @JsonProperty("max-logins")
    public Integer getMaxLogins()
    {
        return maxLogins;
    }

    /**
     * @param maxLogins
     *        The max-logins
     */
    @JsonProperty("max-logins")
    public void setMaxLogins(Integer maxLogins)
    {
        // Accepts null, which clears the value and drops max-logins from any later serialized
        // output.
        this.maxLogins = maxLogins;
    }

    /**
     * @return The maxFlogiRatePerSwitch
     */
    @JsonProperty("max-flogi-rate-per-switch")
    public Integer getMaxFlogiRatePerSwitch()
    {
        return maxFlogiRatePerSwitch;
    }

    /**
     * @param maxFlogiRatePerSwitch
     *        The max-flogi-rate-per-switch
     */
    @JsonProperty("max-flogi-rate-per-switch")
    public void setMaxFlogiRatePerSwitch(Integer maxFlogiRatePerSwitch)
    {
        this.maxFlogiRatePerSwitch = maxFlogiRatePerSwitch;
    }

    /**
     * @return The stageInterval
     */
    @JsonProperty("stage-interval")
    public Integer getStageInterval()
    {
        return stageInterval;
    }

    /**
     * @param stageInterval
     *        The stage-interval
     */
    @JsonProperty("stage-interval")
    public void setStageInterval(Integer stageInterval)
    {
        this.stageInterval = stageInterval;
    }

    /**
     * @return The freeFdisc
     */
    @JsonProperty("free-fdisc")
    public Integer getFreeFdisc()
    {
        return freeFdisc;
    }

    /**
     * @param freeFdisc
     *        The free-fdisc
     */
    @JsonProperty("free-fdisc")
    public void setFreeFdisc(Integer freeFdisc)
    {
        this.freeFdisc = freeFdisc;
    }

    /**
     * @return The enforceLogin
     */
    @JsonProperty("enforce-login")
    public Integer getEnforceLogin()
    {
        return enforceLogin;
    }

    /**
     * @param enforceLogin
     *        The enforce-login
     */
    @JsonProperty("enforce-login")
    public void setEnforceLogin(Integer enforceLogin)
    {
        this.enforceLogin = enforceLogin;
    }

    /**
     * @return The maxFlogiRatePerPort
     */
    @JsonProperty("max-flogi-rate-per-port")
    public Integer getMaxFlogiRatePerPort()
    {
        return maxFlogiRatePerPort;
    }

    /**
     * @param maxFlogiRatePerPort
     *        The max-flogi-rate-per-port
     */
    @JsonProperty("max-flogi-rate-per-port")
    public void setMaxFlogiRatePerPort(Integer maxFlogiRatePerPort)
    {
        this.maxFlogiRatePerPort = maxFlogiRatePerPort;
    }

    // Unlike the JSON form, every field is printed here, and unset ones show as null: with only
    // maxLogins set to 5 the result starts "FPortConfig [maxLogins=5, maxFlogiRatePerSwitch=null,"
    // and ends "maxFlogiRatePerPort=null]".
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("FPortConfig [maxLogins=");
        sb.append(maxLogins);
        sb.append(", maxFlogiRatePerSwitch=");
        sb.append(maxFlogiRatePerSwitch);
        sb.append(", stageInterval=");
        sb.append(stageInterval);
        sb.append(", freeFdisc=");
        sb.append(freeFdisc);
        sb.append(", enforceLogin=");
        sb.append(enforceLogin);
        sb.append(", maxFlogiRatePerPort=");
        sb.append(maxFlogiRatePerPort);
        sb.append("]");
        return sb.toString();
    }
}
