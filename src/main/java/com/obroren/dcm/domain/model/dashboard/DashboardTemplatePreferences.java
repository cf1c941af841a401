/*
 * Holds one user's preferences for one template as an Ignite grid bean that links templateId and
 * userId. The preferences field stays outside Ignite SQL, while the other three fields are
 * queryable.
 */
package com.obroren.dcm.domain.model.dashboard;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid: a user's preferences of a template (preferences: a jsonb PGobject holding a TemplatePreference).
 */
public class DashboardTemplatePreferences implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Only id is indexed; filters on templateId or userId have no index of their own.
     */
    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private Integer templateId;
    @QuerySqlField
    private Integer userId;
    /**
     * Without QuerySqlField, preferences cannot appear in an Ignite SQL condition.
     */
    private Object preferences;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * Returned untyped, so the caller must cast it back to the type it was stored as.
     */
    public Object getPreferences() {
        return preferences;
    }

    public void setPreferences(Object preferences) {
        this.preferences = preferences;
    }
}
