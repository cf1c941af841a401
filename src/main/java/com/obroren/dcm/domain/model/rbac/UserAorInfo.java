/*
 * Ties a user, given by id and alias, to an AOR and to a fabric, given by both id and UUID, as a
 * serializable grid bean. All fields are queryable and none is indexed. Its userId, aorId and
 * fabricId match the three fields of UserAorInfoKey, which compares entries by exactly those
 * values.
 */
package com.obroren.dcm.domain.model.rbac;

import java.io.Serializable;
import java.util.UUID;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class UserAorInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField
    private String userAlias;
    @QuerySqlField
    private Integer userId;
    @QuerySqlField
    private Integer aorId;
    /**
     * java.util.UUID is immutable, so sharing the returned instance cannot change this bean.
     */
    @QuerySqlField
    private UUID fabricGuid;
    @QuerySqlField
    private Integer fabricId;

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

    public Integer getAorId() {
        return aorId;
    }

    public void setAorId(Integer aorId) {
        this.aorId = aorId;
    }

    public UUID getFabricGuid() {
        return fabricGuid;
    }

    public void setFabricGuid(UUID fabricGuid) {
        this.fabricGuid = fabricGuid;
    }

    public Integer getFabricId() {
        return fabricId;
    }

    public void setFabricId(Integer fabricId) {
        this.fabricId = fabricId;
    }
}
