/*
 * Stores a local AD group with the ids of the roles and AORs mapped to it, as a grid bean whose id
 * and name are queryable, with the id indexed.
 */
package com.obroren.dcm.domain.model.rbac;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid: an AD group of the local database with the roles and AORs (ids) mapped to it.
 */
public class AdGroupMap implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private String name;
    /**
     * Both lists start out empty, so a new bean returns empty lists rather than null. They carry
     * no QuerySqlField, so Ignite SQL cannot filter on them, yet they are serialized with the
     * bean.
     */
    private List<Integer> mappedRole = new ArrayList<Integer>();
    private List<Integer> mappedAor = new ArrayList<Integer>();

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

    public List<Integer> getMappedRole() {
        return mappedRole;
    }

    /**
     * Stores the given list reference without copying it, and the getter hands back that same
     * list. Changes made later by either side therefore show in this bean, and passing null makes
     * the getter return null.
     */
    public void setMappedRole(List<Integer> mappedRole) {
        this.mappedRole = mappedRole;
    }

    public List<Integer> getMappedAor() {
        return mappedAor;
    }

    public void setMappedAor(List<Integer> mappedAor) {
        this.mappedAor = mappedAor;
    }
}
