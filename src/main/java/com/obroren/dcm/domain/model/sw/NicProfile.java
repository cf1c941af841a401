/*
 * Holds a NIC profile's integer id and IP address as a serializable bean; Ignite exposes both
 * fields as SQL columns, and only id carries an index.
 */
package com.obroren.dcm.domain.model.sw;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class NicProfile implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Indexed, so queries that filter by id can use the index instead of scanning.
     */
    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private String ipAddress;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }
}
