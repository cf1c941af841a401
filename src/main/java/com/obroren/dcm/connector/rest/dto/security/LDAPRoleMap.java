/*
 * Describes one role mapping as a JSON object of four keys and is used as the element type of
 * LDAPRoleMapResponse. Jackson binds every key through the annotated field and accessors, and null
 * members are skipped on output.
 */
package com.obroren.dcm.connector.rest.dto.security;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "ldapRole", "switchRole", "homeVirtualFabric", "chassisAccessRole" })
public class LDAPRoleMap {

    @JsonProperty("ldap-role")
    private String ldapRole;

    @JsonProperty("switch-role")
    private String switchRole;

    // Integer so a missing fabric number stays null and is omitted rather than written as 0.
    @JsonProperty("home-virtual-fabric")
    private Integer homeVirtualFabric;

    @JsonProperty("chassis-access-role")
    private String chassisAccessRole;

    // Bean naming alone would turn getLDAPRole into a property called "ldaprole". The annotation
    // keeps the JSON key "ldap-role" on the field and both accessors.
    @JsonProperty("ldap-role")
    public String getLDAPRole() {
        return ldapRole;
    }

    @JsonProperty("ldap-role")
    public void setLDAPRole(String ldapRole) {
        this.ldapRole = ldapRole;
    }

    @JsonProperty("switch-role")
    public String getSwitchRole() {
        return switchRole;
    }

    @JsonProperty("switch-role")
    public void setSwitchRole(String switchRole) {
        this.switchRole = switchRole;
    }

    // The accessors say HomeVf while the field says homeVirtualFabric; the shared annotation makes
    // all three the single key "home-virtual-fabric".
    @JsonProperty("home-virtual-fabric")
    public Integer getHomeVf() {
        return homeVirtualFabric;
    }

    @JsonProperty("home-virtual-fabric")
    public void setHomeVf(Integer homeVirtualFabric) {
        this.homeVirtualFabric = homeVirtualFabric;
    }

    @JsonProperty("chassis-access-role")
    public String getChassisAccessRole() {
        return chassisAccessRole;
    }

    @JsonProperty("chassis-access-role")
    public void setChassisAccessRole(String chassisAccessRole) {
        this.chassisAccessRole = chassisAccessRole;
    }

    @Override
    public String toString() {
        return "LDAPRoleMap [ldapRole=" + ldapRole + ", switchRole=" + switchRole + ", homeVirtualFabric="
                + homeVirtualFabric + ", chassisAccessRole=" + chassisAccessRole + "]";
    }

}
