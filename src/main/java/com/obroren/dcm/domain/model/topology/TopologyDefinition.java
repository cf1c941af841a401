/*
 * Holds one topology definition as a serializable Ignite cache bean, with every field a
 * QuerySqlField and only id indexed. tags is a PostgreSQL PGobject, which holds a type name and a
 * string value from the JDBC driver rather than a Java collection.
 */
package com.obroren.dcm.domain.model.topology;

import java.io.Serializable;
import java.util.Date;
import org.postgresql.util.PGobject;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class TopologyDefinition implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private Integer createdBy;
    /**
     * A mutable java.util.Date kept by reference: the setter stores the caller's object and the
     * getter returns it, so changing that Date later changes this bean.
     */
    @QuerySqlField
    private Date creationTime;
    @QuerySqlField
    private String description;
    /**
     * isShared and isSystem are Shorts, so each flag can be null and must be compared as a number.
     */
    @QuerySqlField
    private Short isShared;
    @QuerySqlField
    private Short isSystem;
    @QuerySqlField
    private String name;
    @QuerySqlField
    private PGobject tags;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PGobject getTags() {
        return tags;
    }

    public void setTags(PGobject tags) {
        this.tags = tags;
    }
}
