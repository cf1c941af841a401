/*
 * Carries an inventory type string in the Ignite grid, which SQL can select and filter on and
 * callers reach through its getter and setter.
 */
package com.obroren.dcm.domain.model.others;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class InventoryCustomFields implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField
    private String inventoryType;

    public String getInventoryType() {
        return inventoryType;
    }

    public void setInventoryType(String inventoryType) {
        this.inventoryType = inventoryType;
    }
}
