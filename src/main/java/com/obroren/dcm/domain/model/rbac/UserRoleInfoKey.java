/*
 * Identifies a cache entry by userId, roleId and privilegeId. equals and hashCode use these three
 * fields in the same order, so equal keys hash alike.
 */
package com.obroren.dcm.domain.model.rbac;

import java.io.Serializable;
import java.util.Objects;

/**
 * Key of the Ignite cache entries; equal when all its fields are equal.
 */
public class UserRoleInfoKey implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer userId;
    private Integer roleId;
    private Integer privilegeId;

    public UserRoleInfoKey() {
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public Integer getPrivilegeId() {
        return privilegeId;
    }

    public void setPrivilegeId(Integer privilegeId) {
        this.privilegeId = privilegeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Rejects null and other types, yet accepts subclasses because it tests with instanceof.
        if (!(o instanceof UserRoleInfoKey)) {
            return false;
        }
        UserRoleInfoKey other = (UserRoleInfoKey) o;
        // Through Objects.equals, a null field compares equal to a null field.
        return Objects.equals(userId, other.userId) && Objects.equals(roleId, other.roleId) && Objects.equals(privilegeId, other.privilegeId);
    }

    @Override
    public int hashCode() {
        // For (5, 1, 7) this gives ((31+5)*31+1)*31+7 = 34634. Changing a field of a key already
        // in a hash map strands its entry under the old hash.
        return Objects.hash(userId, roleId, privilegeId);
    }
}
