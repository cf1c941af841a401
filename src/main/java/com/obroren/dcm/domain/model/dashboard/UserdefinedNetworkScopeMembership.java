/*
 * Holds one member of a user-defined scope as an Ignite grid bean. A row can record a fabricId, a
 * productMeId, a switchPortId and zone alias and name strings, each with a scopeId. Every field is
 * queryable, but none has an index, and nothing forces any field to be set.
 */
package com.obroren.dcm.domain.model.dashboard;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class UserdefinedNetworkScopeMembership implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * scopeId has no index, so collecting a scope's members is a filter without one.
     */
    @QuerySqlField
    private Integer scopeId;
    @QuerySqlField
    private Integer fabricId;
    /**
     * productMeId is used as it stands; it is a nullable Integer like the other ids.
     */
    @QuerySqlField
    private Integer productMeId;
    @QuerySqlField
    private Integer switchPortId;
    /**
     * zoneAlias and zoneName are plain Strings with no format check.
     */
    @QuerySqlField
    private String zoneAlias;
    @QuerySqlField
    private String zoneName;

    public Integer getScopeId() {
        return scopeId;
    }

    public void setScopeId(Integer scopeId) {
        this.scopeId = scopeId;
    }

    public Integer getFabricId() {
        return fabricId;
    }

    public void setFabricId(Integer fabricId) {
        this.fabricId = fabricId;
    }

    public Integer getProductMeId() {
        return productMeId;
    }

    public void setProductMeId(Integer productMeId) {
        this.productMeId = productMeId;
    }

    public Integer getSwitchPortId() {
        return switchPortId;
    }

    public void setSwitchPortId(Integer switchPortId) {
        this.switchPortId = switchPortId;
    }

    public String getZoneAlias() {
        return zoneAlias;
    }

    public void setZoneAlias(String zoneAlias) {
        this.zoneAlias = zoneAlias;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }
}
