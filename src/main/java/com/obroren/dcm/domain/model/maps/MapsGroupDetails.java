/*
 * Holds one MAPS group row for the Ignite grid: a checksum id, the group name and the virtual
 * switch GUID. Each field is visible to Ignite SQL and is read or written through a plain getter
 * and setter that makes no checks.
 */
package com.obroren.dcm.domain.model.maps;

import java.io.Serializable;
import java.util.UUID;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class MapsGroupDetails implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField
    private Long checksumId;
    @QuerySqlField
    private String groupName;
    @QuerySqlField
    private UUID virtualSwitchGuid;

    public Long getChecksumId() {
        return checksumId;
    }

    public void setChecksumId(Long checksumId) {
        this.checksumId = checksumId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public UUID getVirtualSwitchGuid() {
        return virtualSwitchGuid;
    }

    public void setVirtualSwitchGuid(UUID virtualSwitchGuid) {
        this.virtualSwitchGuid = virtualSwitchGuid;
    }
}
