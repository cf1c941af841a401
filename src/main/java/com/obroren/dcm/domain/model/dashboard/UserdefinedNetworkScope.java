/*
 * Holds a scope that a user has defined, as an Ignite grid bean with a name, a tags string, the
 * owning userId and an indexed id.
 */
package com.obroren.dcm.domain.model.dashboard;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class UserdefinedNetworkScope implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField
    private String name;
    /**
     * Here tags is a plain queryable String, unlike the Object-typed tags of DashboardTemplate.
     */
    @QuerySqlField
    private String tags;
    @QuerySqlField
    private Integer userId;
    /**
     * id is indexed even though it is declared last; name, tags and userId have no index.
     */
    @QuerySqlField(index = true)
    private Integer id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
