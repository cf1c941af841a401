/*
 * Records the permission code that one role holds on one privilege, as a serializable grid bean.
 * All fields are queryable and roleId is indexed. RolePrivilegeMapExample filters these rows by a
 * roleId list and by privilegeId and permission equality.
 */
package com.obroren.dcm.domain.model.rbac;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid: the permission a role has on a privilege.
 */
public class RolePrivilegeMap implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField(index = true)
    private Integer roleId;
    @QuerySqlField
    private Integer privilegeId;
    /**
     * A boxed Short, so a row may hold null as well as a numeric code.
     */
    @QuerySqlField
    private Short permission;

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

    public Short getPermission() {
        return permission;
    }

    public void setPermission(Short permission) {
        this.permission = permission;
    }
}
