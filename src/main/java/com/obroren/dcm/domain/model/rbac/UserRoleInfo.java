/*
 * Combines a user, given by id and alias, with a role and one of its privileges, given by id and
 * name, plus the permission code on that privilege, as a serializable grid bean. All fields are
 * queryable and none is indexed. Its userId, roleId and privilegeId match UserRoleInfoKey's
 * fields, and that key compares entries by those values only.
 */
package com.obroren.dcm.domain.model.rbac;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class UserRoleInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField
    private String userAlias;
    @QuerySqlField
    private Integer userId;
    /**
     * A boxed Short like the permission in RolePrivilegeMap, so it may be null as well as a code.
     */
    @QuerySqlField
    private Short permission;
    @QuerySqlField
    private Integer privilegeId;
    @QuerySqlField
    private String privilegeName;
    @QuerySqlField
    private Integer roleId;

    public String getUserAlias() {
        return userAlias;
    }

    public void setUserAlias(String userAlias) {
        this.userAlias = userAlias;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Short getPermission() {
        return permission;
    }

    public void setPermission(Short permission) {
        this.permission = permission;
    }

    public Integer getPrivilegeId() {
        return privilegeId;
    }

    public void setPrivilegeId(Integer privilegeId) {
        this.privilegeId = privilegeId;
    }

    public String getPrivilegeName() {
        return privilegeName;
    }

    public void setPrivilegeName(String privilegeName) {
        this.privilegeName = privilegeName;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }
}
