/*
 * Describes one user account (identity, password, role, state flags, a home fabric number, an
 * access window and per-fabric role ids) as a Jackson-bound bean. Each field maps to a hyphenated
 * JSON key through matching annotations on field, getter and setter, and every null field is
 * dropped when written. The bean only holds values and checks none of them.
 */
package com.obroren.dcm.connector.rest.dto.security;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * An object with only setName("x") and setAccountLocked(false) writes as
 * {"name":"x","account-locked":false}. The false is kept because only null is dropped.
 */
@JsonAutoDetect
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "name", "password", "role", "accountDescription",
        "accountEnabled", "passwordChangeEnforced", "accountLocked",
        "homeVFId", "chassisAccessRole", "accessStartTime",
        "accessEndTime", "vfRoleIdList" })
public class UserConfig {

    // name
    @JsonProperty("name")
    private String name;

    // password
    @JsonProperty("password")
    private String password;

    // role
    @JsonProperty("role")
    private String role;

    // account-description
    @JsonProperty("account-description")
    private String accountDescription;

    // account-enabled
    @JsonProperty("account-enabled")
    private Boolean accountEnabled;

    // password-change-enforced
    @JsonProperty("password-change-enforced")
    private Boolean passwordChangeEnforced;

    // account-locked
    @JsonProperty("account-locked")
    private Boolean accountLocked;

    // home-virtual-fabric
    @JsonProperty("home-virtual-fabric")
    private Integer homeVFId;

    // chassis-access-role
    @JsonProperty("chassis-access-role")
    private String chassisAccessRole;

    // access-start-time
    @JsonProperty("access-start-time")
    private String accessStartTime;

    // access-end-time
    @JsonProperty("access-end-time")
    private String accessEndTime;

    // virtual-fabric-role-id-list
    @JsonProperty("virtual-fabric-role-id-list")
    private VFRoleIDList vfRoleIdList;

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("password")
    public String getPassword() {
        return password;
    }

    // The password is held as a plain String and is written out with the other fields whenever it
    // is set. toString leaves it out, so logging the object does not print it.
    @JsonProperty("password")
    public void setPassword(String password) {
        this.password = password;
    }

    @JsonProperty("role")
    public String getRole() {
        return role;
    }

    @JsonProperty("role")
    public void setRole(String role) {
        this.role = role;
    }

    @JsonProperty("account-description")
    public String getAccountDescription() {
        return accountDescription;
    }

    @JsonProperty("account-description")
    public void setAccountDescription(String accountDescription) {
        this.accountDescription = accountDescription;
    }

    // Boolean flags here can be true, false or null, and null means the key was missing, not
    // false.
    @JsonProperty("account-enabled")
    public Boolean getAccountEnabled() {
        return accountEnabled;
    }

    @JsonProperty("account-enabled")
    public void setAccountEnabled(Boolean accountEnabled) {
        this.accountEnabled = accountEnabled;
    }

    @JsonProperty("password-change-enforced")
    public Boolean getPasswordChangeEnforced() {
        return passwordChangeEnforced;
    }

    @JsonProperty("password-change-enforced")
    public void setPasswordChangeEnforced(Boolean passwordChangeEnforced) {
        this.passwordChangeEnforced = passwordChangeEnforced;
    }

    @JsonProperty("account-locked")
    public Boolean getAccountLocked() {
        return accountLocked;
    }

    @JsonProperty("account-locked")
    public void setAccountLocked(Boolean accountLocked) {
        this.accountLocked = accountLocked;
    }

    // Boxed Integer that is null when home-virtual-fabric was absent, so unbox it only after a
    // null check.
    @JsonProperty("home-virtual-fabric")
    public Integer getHomeVFId() {
        return homeVFId;
    }

    @JsonProperty("home-virtual-fabric")
    public void setHomeVFId(Integer homeVFId) {
        this.homeVFId = homeVFId;
    }

    @JsonProperty("chassis-access-role")
    public String getChassisAccessRole() {
        return chassisAccessRole;
    }

    @JsonProperty("chassis-access-role")
    public void setChassisAccessRole(String chassisAccessRole) {
        this.chassisAccessRole = chassisAccessRole;
    }

    // Start and end times are kept as raw strings with no parsing or format check, so any
    // comparison between them must parse them first.
    @JsonProperty("access-start-time")
    public String getAccessStartTime() {
        return accessStartTime;
    }

    @JsonProperty("access-start-time")
    public void setAccessStartTime(String accessStartTime) {
        this.accessStartTime = accessStartTime;
    }

    @JsonProperty("access-end-time")
    public String getAccessEndTime() {
        return accessEndTime;
    }

    @JsonProperty("access-end-time")
    public void setAccessEndTime(String accessEndTime) {
        this.accessEndTime = accessEndTime;
    }

    // Returns the nested wrapper, not the ids, which sit one level down as in
    // {"virtual-fabric-role-id-list":{"role-id":["1","2"]}}. They are reached with
    // getVfRoleIdList().getRoleId(), which needs a null check at each step.
    @JsonProperty("virtual-fabric-role-id-list")
    public VFRoleIDList getVfRoleIdList() {
        return vfRoleIdList;
    }

    @JsonProperty("virtual-fabric-role-id-list")
    public void setVfRoleIdList(VFRoleIDList vfRoleIdList) {
        this.vfRoleIdList = vfRoleIdList;
    }

    // Uses the short labels description, enabled and locked for the matching fields, and prints
    // the role list through VFRoleIDList.toString.
    @Override
    public String toString() {
        return "UserConfig [name=" + name + ", role=" + role + ", description="
                + accountDescription + ", enabled=" + accountEnabled
                + ", passwordChangeEnforced=" + passwordChangeEnforced
                + ", locked=" + accountLocked + ", homeVFId=" + homeVFId
                + ", chassisAccessRole=" + chassisAccessRole
                + ", accessStartTime=" + accessStartTime + ", accessEndTime="
                + accessEndTime + ", vfRoleIdList=" + vfRoleIdList + "]";
    }

}
