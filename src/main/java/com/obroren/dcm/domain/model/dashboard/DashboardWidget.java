/*
 * Holds a widget's id, title and portType as an Ignite grid bean; all three fields are visible to
 * Ignite SQL.
 */
package com.obroren.dcm.domain.model.dashboard;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid: a dashboard widget definition.
 */
public class DashboardWidget implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Only id is indexed; a search by title or portType gets no index.
     */
    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private String title;
    @QuerySqlField
    private Integer portType;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getPortType() {
        return portType;
    }

    public void setPortType(Integer portType) {
        this.portType = portType;
    }
}
