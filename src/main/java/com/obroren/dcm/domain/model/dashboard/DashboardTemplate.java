/*
 * Holds one saved template as a mutable bean that the Ignite data grid can store and query. Every
 * field except tags carries QuerySqlField, so it is visible to Ignite SQL, and only id has an
 * index. Callers fill it through the setters and read it back through the getters; no method
 * checks or converts a value.
 */
package com.obroren.dcm.domain.model.dashboard;

import java.io.Serializable;
import java.util.Date;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid: a saved dashboard/report template (tags: a jsonb PGobject holding a JSON array of strings).
 */
public class DashboardTemplate implements Serializable {
    /**
     * Java serialization rejects a stream whose serialVersionUID differs from the class's, so this
     * value must stay the same while stored copies have to remain readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * index = true gives id an Ignite SQL index, so lookups by id can use it instead of scanning
     * the cache.
     */
    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private String name;
    @QuerySqlField
    private String description;
    @QuerySqlField
    private Integer createdBy;
    @QuerySqlField
    private Date creationTime;
    @QuerySqlField
    private Integer templateType;
    /**
     * isShared and isSystem are Short flags rather than booleans, and nothing here limits which
     * values they may hold.
     */
    @QuerySqlField
    private Short isShared;
    @QuerySqlField
    private Short isSystem;
    /**
     * tags has no QuerySqlField, so Ignite SQL can neither select nor filter on it; it travels
     * only inside the stored object.
     */
    private Object tags;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public Date getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(Date creationTime) {
        this.creationTime = creationTime;
    }

    public Integer getTemplateType() {
        return templateType;
    }

    public void setTemplateType(Integer templateType) {
        this.templateType = templateType;
    }

    public Short getIsShared() {
        return isShared;
    }

    public void setIsShared(Short isShared) {
        this.isShared = isShared;
    }

    public Short getIsSystem() {
        return isSystem;
    }

    public void setIsSystem(Short isSystem) {
        this.isSystem = isSystem;
    }

    /**
     * The result is a plain Object, so a caller must cast it to whatever type was passed to
     * setTags.
     */
    public Object getTags() {
        return tags;
    }

    public void setTags(Object tags) {
        this.tags = tags;
    }
}
