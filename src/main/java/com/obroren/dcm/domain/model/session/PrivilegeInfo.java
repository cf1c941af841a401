/*
 * Holds one privilege as an Ignite cache value. Its name and id are SQL-queryable fields, and its
 * permission level is one of the two Permission constants.
 */
package com.obroren.dcm.domain.model.session;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class PrivilegeInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Has no QuerySqlField, so Ignite SQL queries cannot filter on it, but it is still carried
     * inside the serialized object.
     */
    private Permission permission;
    @QuerySqlField
    private String privilegeName;
    @QuerySqlField
    private Integer privilegeId;

    public Permission getPermission() {
        return permission;
    }

    public void setPermission(Permission permission) {
        this.permission = permission;
    }

    public String getPrivilegeName() {
        return privilegeName;
    }

    public void setPrivilegeName(String privilegeName) {
        this.privilegeName = privilegeName;
    }

    public Integer getPrivilegeId() {
        return privilegeId;
    }

    public void setPrivilegeId(Integer privilegeId) {
        this.privilegeId = privilegeId;
    }

    public enum Permission {
        READ_ONLY, READ_WRITE
    }
}
