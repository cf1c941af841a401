package com.obroren.dcm.domain.model.others;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class OuiVendor implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * index = true gives oui an SQL index, so queries by OUI can use it; vendorCategory is mapped
     * without one.
     */
    @QuerySqlField(index = true)
    private String oui;
    @QuerySqlField
    private String vendorCategory;

    public String getOui() {
        return oui;
    }

    public void setOui(String oui) {
        this.oui = oui;
    }

    public String getVendorCategory() {
        return vendorCategory;
    }

    public void setVendorCategory(String vendorCategory) {
        this.vendorCategory = vendorCategory;
    }
}
