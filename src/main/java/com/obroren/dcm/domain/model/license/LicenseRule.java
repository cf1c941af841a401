/*
 * Holds a licence rule's id, name, category and enable value as an Ignite cache value. id is
 * indexed, and LicenseRuleExample filters on category and enable.
 */
package com.obroren.dcm.domain.model.license;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid: a licence rule; category 2 are the switch-based rules.
 */
public class LicenseRule implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private String name;
    /**
     * category and enable are Shorts, so they may be null. The class gives no value special
     * meaning, and queries must compare them with Short arguments.
     */
    @QuerySqlField
    private Short category;
    @QuerySqlField
    private Short enable;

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

    public Short getCategory() {
        return category;
    }

    public void setCategory(Short category) {
        this.category = category;
    }

    public Short getEnable() {
        return enable;
    }

    public void setEnable(Short enable) {
        this.enable = enable;
    }
}
