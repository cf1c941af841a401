/*
 * Stores one checksum string for each fabric and checksum key, as an Ignite bean whose fields can
 * all be queried by SQL.
 */
package com.obroren.dcm.domain.model.collector;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class FabricChecksum implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Only the fabric id is indexed. FabricChecksumKey pairs this id with the checksum key to
     * identify one entry.
     */
    @QuerySqlField(index = true)
    private Integer fabricId;
    @QuerySqlField
    private String checksumKey;
    @QuerySqlField
    private String checksum;

    public Integer getFabricId() {
        return fabricId;
    }

    public void setFabricId(Integer fabricId) {
        this.fabricId = fabricId;
    }

    public String getChecksumKey() {
        return checksumKey;
    }

    public void setChecksumKey(String checksumKey) {
        this.checksumKey = checksumKey;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }
}
