/*
 * Carries a core switch id as an Ignite bean. Its one field is visible to SQL queries but not
 * indexed, and it is null until set.
 */
package com.obroren.dcm.domain.model.ach;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class AchDeviceKey implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField
    private Integer coreSwitchId;

    public Integer getCoreSwitchId() {
        return coreSwitchId;
    }

    public void setCoreSwitchId(Integer coreSwitchId) {
        this.coreSwitchId = coreSwitchId;
    }
}
