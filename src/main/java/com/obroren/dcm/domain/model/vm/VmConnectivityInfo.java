/*
 * Holds two UUIDs, a host GUID and a VM GUID. QuerySqlField makes both of them visible to Ignite
 * SQL queries as plain columns, and neither is indexed because no annotation here sets index.
 */
package com.obroren.dcm.domain.model.vm;

import java.io.Serializable;
import java.util.UUID;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class VmConnectivityInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField
    private UUID hostGuid;
    @QuerySqlField
    private UUID vmGuid;

    public UUID getHostGuid() {
        return hostGuid;
    }

    public void setHostGuid(UUID hostGuid) {
        this.hostGuid = hostGuid;
    }

    public UUID getVmGuid() {
        return vmGuid;
    }

    public void setVmGuid(UUID vmGuid) {
        this.vmGuid = vmGuid;
    }
}
