/*
 * Holds the network scope attached to one template preference as an Ignite grid bean. Its three
 * Integer fields are all queryable, and none has a value check.
 */
package com.obroren.dcm.domain.model.dashboard;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid: the network scope of a template preference, keyed by the preference id.
 */
public class DashboardTemplatePreferencesScopeMapKey implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * templatePreferenceId is the only indexed field, so a lookup by preference id is the fast
     * path.
     */
    @QuerySqlField(index = true)
    private Integer templatePreferenceId;
    @QuerySqlField
    private Integer networkScopeId;
    /**
     * Like networkScopeId, this field has no index, so Ignite SQL filters on it alone cannot use
     * one.
     */
    @QuerySqlField
    private Integer networkScopeTypeId;

    public Integer getTemplatePreferenceId() {
        return templatePreferenceId;
    }

    public void setTemplatePreferenceId(Integer templatePreferenceId) {
        this.templatePreferenceId = templatePreferenceId;
    }

    public Integer getNetworkScopeId() {
        return networkScopeId;
    }

    public void setNetworkScopeId(Integer networkScopeId) {
        this.networkScopeId = networkScopeId;
    }

    public Integer getNetworkScopeTypeId() {
        return networkScopeTypeId;
    }

    public void setNetworkScopeTypeId(Integer networkScopeTypeId) {
        this.networkScopeTypeId = networkScopeTypeId;
    }
}
