/*
 * Holds the list of LDAPConfig entries found under the key "ldap-server" inside a root object
 * named "Response". The list reference is stored and returned unchanged.
 */
package com.obroren.dcm.connector.rest.dto.security;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.List;

@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonRootName("Response")
@JsonPropertyOrder("ldapConfigs")
public class LDAPConfigResponse {

    /**
     * A null list leaves out "ldap-server", while an empty list is written as an empty array.
     */
    @JsonProperty("ldap-server")
    private List<LDAPConfig> ldapConfigs;

    @JsonProperty("ldap-server")
    public List<LDAPConfig> getLdapConfigs() {
        return ldapConfigs;
    }

    @JsonProperty("ldap-server")
    public void setLdapConfigs(List<LDAPConfig> ldapConfigs) {
        this.ldapConfigs = ldapConfigs;
    }

    @Override
    public String toString() {
        return "LDAPConfigResponse [ldapConfigs=" + ldapConfigs + "]";
    }

}
