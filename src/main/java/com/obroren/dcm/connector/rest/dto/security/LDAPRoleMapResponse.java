/*
 * Holds the list of LDAPRoleMap entries under the key "ldap-role-map" inside a root object named
 * "Response". The list reference is stored and returned as given.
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
@JsonPropertyOrder("ldapRoleMaps")
public class LDAPRoleMapResponse {

    /**
     * Package-private rather than private, so code in this package can assign it directly; Jackson
     * maps it through the annotation either way.
     */
    @JsonProperty("ldap-role-map")
    List<LDAPRoleMap> ldapRoleMaps;

    @JsonProperty("ldap-role-map")
    public List<LDAPRoleMap> getLDAPRoleMaps() {
        return ldapRoleMaps;
    }

    @JsonProperty("ldap-role-map")
    public void setLDAPRoleMaps(List<LDAPRoleMap> ldapRoleMaps) {
        this.ldapRoleMaps = ldapRoleMaps;
    }

    @Override
    public String toString() {
        return "LDAPRoleMapResponse [ldapRoleMaps=" + ldapRoleMaps + "]";
    }

}
