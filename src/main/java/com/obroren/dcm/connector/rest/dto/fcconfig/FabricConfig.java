/*
 * Carries one optional flag, insistent-domain-id-enabled, for JSON binding through Jackson.
 * Boolean rather than boolean lets null mean "not given", and NON_NULL then omits the key, so a
 * fresh instance serializes as {}.
 */
package com.obroren.dcm.connector.rest.dto.fcconfig;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "insistentDomainIdEnabled" })
public class FabricConfig
{
    // Holds three states: true, false, or null when the key was absent from the input.
    @JsonProperty("insistent-domain-id-enabled")
    private Boolean insistentDomainIdEnabled;

    /**
     * @return The insistentDomainIdEnabled
     */
    @JsonProperty("insistent-domain-id-enabled")
    public Boolean getInsistentDomainIdEnabled()
    {
        return insistentDomainIdEnabled;
    }

    /**
     * @param insistentDomainIdEnabled
     *        The insistent-domain-id-enabled
     */
    @JsonProperty("insistent-domain-id-enabled")
    public void setInsistentDomainIdEnabled(Boolean insistentDomainIdEnabled)
    {
        this.insistentDomainIdEnabled = insistentDomainIdEnabled;
    }

    @Override
    public String toString()
    {
        // Prints null for a flag that was never set, e.g. "FabricConfig
        // [insistentDomainIdEnabled=null]".
        return "FabricConfig [insistentDomainIdEnabled=" + insistentDomainIdEnabled + "]";
    }
}
