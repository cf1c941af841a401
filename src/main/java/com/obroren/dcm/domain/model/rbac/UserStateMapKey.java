package com.obroren.dcm.domain.model.rbac;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid: a state of a user; state 2 is an expired password.
 */
public class UserStateMapKey implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField(index = true)
    private Integer userId;
    /**
     * There is no equals or hashCode, so instances compare by identity. This is a boxed Integer
     * and state may be null.
     */
    @QuerySqlField
    private Integer state;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
