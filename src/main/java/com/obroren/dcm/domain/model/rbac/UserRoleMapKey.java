/*
 * Links one user id to one role id as a serializable grid bean. Both fields are queryable, and
 * userId is indexed for the per-user lookups that UserRoleMapExample builds with its userId
 * equality.
 */
package com.obroren.dcm.domain.model.rbac;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid: a role of a user.
 */
public class UserRoleMapKey implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField(index = true)
    private Integer userId;
    @QuerySqlField
    private Integer roleId;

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
}
