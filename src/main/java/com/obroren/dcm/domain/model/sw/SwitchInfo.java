/*
 * Describes one switch as a serializable Ignite bean: its ids and GUIDs, its fabric and
 * physical-switch links, network address and login, model and firmware, status text, capability
 * flags and scan times. Nearly every field is a SQL column; coreSwitch, virtualSwitch and
 * previousValues are not, so they ride along when the bean is serialized but stay invisible to
 * SQL. Only id and guid are indexed. The accessors store and return fields as given, with no
 * checks or copies; SwitchInfoExample builds its query conditions on these field names, and
 * SwitchInfoKey pairs an id with a fabricId.
 */
package com.obroren.dcm.domain.model.sw;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class SwitchInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField
    private Integer coreManagedElementId;
    @QuerySqlField
    private Short domainId;
    /**
     * The fabric is referenced twice, by fabricGuid and by fabricId, and the physical switch
     * likewise by GUID and by id; no setter keeps a pair in step, so callers set both.
     */
    @QuerySqlField
    private UUID fabricGuid;
    @QuerySqlField
    private Integer fabricId;
    /**
     * A String column, unlike the single Integer fabricId; nothing in this class parses it.
     */
    @QuerySqlField
    private String fabricIdArray;
    /**
     * Flags such as fabricManaged, mapsEnabled and missing are Short, so each may be null or hold
     * any short value; SwitchInfoExample matches fabricManaged by equality with a Short.
     */
    @QuerySqlField
    private Short fabricManaged;
    /**
     * Indexed together with id, so lookups by either GUID or id can use an index;
     * SwitchInfoExample offers an equality condition on each.
     */
    @QuerySqlField(index = true)
    private UUID guid;
    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private String ipAddress;
    /**
     * A SQL column that SwitchInfoExample filters with an in-list; it has no index, so such
     * queries scan.
     */
    @QuerySqlField
    private Integer managedElementId;
    @QuerySqlField
    private Short mapsEnabled;
    @QuerySqlField
    private Short missing;
    /**
     * An Integer while the neighbouring flags are Short; andMonitoredEqualTo takes an Integer to
     * match.
     */
    @QuerySqlField
    private Integer monitored;
    @QuerySqlField
    private String name;
    @QuerySqlField
    private Integer physicalId;
    @QuerySqlField
    private UUID physicalSwitchGuid;
    /**
     * physicalSwitchId and physicalSwitchGuid each have an equality condition in
     * SwitchInfoExample, but neither is indexed.
     */
    @QuerySqlField
    private Integer physicalSwitchId;
    /**
     * Short here, which is why andTypeIn and andTypeNotIn in SwitchInfoExample take List<Short>.
     */
    @QuerySqlField
    private Short type;
    @QuerySqlField
    private Integer virtualFabricId;
    /**
     * A String with no format check; andWwnEqualTo matches only an identical string.
     */
    @QuerySqlField
    private String wwn;
    @QuerySqlField
    private Short accessGatewayOperMode;
    @QuerySqlField
    private Short bound;
    @QuerySqlField
    private String boundBnaIpAddress;
    @QuerySqlField
    private Integer chassisType;
    /**
     * Not a SQL column: the linked object is serialized with this bean when it is not null, so its
     * type must be serializable too, yet queries cannot reach it.
     */
    private CoreSwitch coreSwitch;
    @QuerySqlField
    private Integer discoveredPortCount;
    @QuerySqlField
    private String displayProductType;
    @QuerySqlField
    private String displaySwitchStatus;
    @QuerySqlField
    private String fabricName;
    @QuerySqlField
    private Short fcipCircuitCapable;
    @QuerySqlField
    private Short fcrCapable;
    @QuerySqlField
    private String fcsRole;
    /**
     * Firmware version, model number, state, status and status reason are free-form strings that
     * this bean never checks.
     */
    @QuerySqlField
    private String firmwareVersion;
    /**
     * lastScanTime and lastUpdateTime are mutable Date objects, and the accessors hand over the
     * same instance in both directions.
     */
    @QuerySqlField
    private Date lastScanTime;
    @QuerySqlField
    private Date lastUpdateTime;
    @QuerySqlField
    private Short maintenanceMode;
    @QuerySqlField
    private Long managementState;
    /**
     * Declared here among the SQL columns, while its accessors sit at the end of the class.
     */
    @QuerySqlField
    private Integer edgeHoldTime;
    @QuerySqlField
    private Short model;
    @QuerySqlField
    private String modelNumber;
    @QuerySqlField
    private String password;
    @QuerySqlField
    private String principalSwitchWwn;
    @QuerySqlField
    private Integer protocol;
    @QuerySqlField
    private String seedSwitchWwn;
    @QuerySqlField
    private String state;
    @QuerySqlField
    private String status;
    @QuerySqlField
    private String statusReason;
    @QuerySqlField
    private String subType;
    @QuerySqlField
    private Short switchMode;
    /**
     * A single String column; this class does not split or parse it.
     */
    @QuerySqlField
    private String tags;
    @QuerySqlField
    private Short trusted;
    @QuerySqlField
    private String userName;
    @QuerySqlField
    private Short vfEnabled;
    @QuerySqlField
    private Short vfSupported;
    /**
     * Like coreSwitch, kept out of SQL but serialized with the bean.
     */
    private VirtualSwitch virtualSwitch;
    /**
     * A primitive boolean, so it defaults to false and can never be null, unlike the Short and
     * Integer flags; its getter is named isManaged, as the JavaBeans rules for booleans require.
     */
    @QuerySqlField
    private boolean managed;

    public Integer getCoreManagedElementId() {
        return coreManagedElementId;
    }

    public void setCoreManagedElementId(Integer coreManagedElementId) {
        this.coreManagedElementId = coreManagedElementId;
    }

    public Short getDomainId() {
        return domainId;
    }

    public void setDomainId(Short domainId) {
        this.domainId = domainId;
    }

    public UUID getFabricGuid() {
        return fabricGuid;
    }

    public void setFabricGuid(UUID fabricGuid) {
        this.fabricGuid = fabricGuid;
    }

    public Integer getFabricId() {
        return fabricId;
    }

    public void setFabricId(Integer fabricId) {
        this.fabricId = fabricId;
    }

    public String getFabricIdArray() {
        return fabricIdArray;
    }

    public void setFabricIdArray(String fabricIdArray) {
        this.fabricIdArray = fabricIdArray;
    }

    public Short getFabricManaged() {
        return fabricManaged;
    }

    public void setFabricManaged(Short fabricManaged) {
        this.fabricManaged = fabricManaged;
    }

    public UUID getGuid() {
        return guid;
    }

    public void setGuid(UUID guid) {
        this.guid = guid;
    }

    /**
     * SwitchInfoExample has two methods, andIdEqualTo and andSwitchIdEqualTo, that both filter on
     * this column.
     */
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

    public Integer getManagedElementId() {
        return managedElementId;
    }

    public void setManagedElementId(Integer managedElementId) {
        this.managedElementId = managedElementId;
    }

    public Short getMapsEnabled() {
        return mapsEnabled;
    }

    public void setMapsEnabled(Short mapsEnabled) {
        this.mapsEnabled = mapsEnabled;
    }

    public Short getMissing() {
        return missing;
    }

    public void setMissing(Short missing) {
        this.missing = missing;
    }

    public Integer getMonitored() {
        return monitored;
    }

    public void setMonitored(Integer monitored) {
        this.monitored = monitored;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPhysicalId() {
        return physicalId;
    }

    public void setPhysicalId(Integer physicalId) {
        this.physicalId = physicalId;
    }

    public UUID getPhysicalSwitchGuid() {
        return physicalSwitchGuid;
    }

    public void setPhysicalSwitchGuid(UUID physicalSwitchGuid) {
        this.physicalSwitchGuid = physicalSwitchGuid;
    }

    public Integer getPhysicalSwitchId() {
        return physicalSwitchId;
    }

    public void setPhysicalSwitchId(Integer physicalSwitchId) {
        this.physicalSwitchId = physicalSwitchId;
    }

    public Short getType() {
        return type;
    }

    public void setType(Short type) {
        this.type = type;
    }

    public Integer getVirtualFabricId() {
        return virtualFabricId;
    }

    public void setVirtualFabricId(Integer virtualFabricId) {
        this.virtualFabricId = virtualFabricId;
    }

    public String getWwn() {
        return wwn;
    }

    public void setWwn(String wwn) {
        this.wwn = wwn;
    }

    public Short getAccessGatewayOperMode() {
        return accessGatewayOperMode;
    }

    public void setAccessGatewayOperMode(Short accessGatewayOperMode) {
        this.accessGatewayOperMode = accessGatewayOperMode;
    }

    public Short getBound() {
        return bound;
    }

    public void setBound(Short bound) {
        this.bound = bound;
    }

    public String getBoundBnaIpAddress() {
        return boundBnaIpAddress;
    }

    public void setBoundBnaIpAddress(String boundBnaIpAddress) {
        this.boundBnaIpAddress = boundBnaIpAddress;
    }

    public Integer getChassisType() {
        return chassisType;
    }

    public void setChassisType(Integer chassisType) {
        this.chassisType = chassisType;
    }

    /**
     * Returns the stored reference; nothing in this class loads it, so it stays null until
     * setCoreSwitch is called.
     */
    public CoreSwitch getCoreSwitch() {
        return coreSwitch;
    }

    public void setCoreSwitch(CoreSwitch coreSwitch) {
        this.coreSwitch = coreSwitch;
    }

    public Integer getDiscoveredPortCount() {
        return discoveredPortCount;
    }

    public void setDiscoveredPortCount(Integer discoveredPortCount) {
        this.discoveredPortCount = discoveredPortCount;
    }

    public String getDisplayProductType() {
        return displayProductType;
    }

    public void setDisplayProductType(String displayProductType) {
        this.displayProductType = displayProductType;
    }

    public String getDisplaySwitchStatus() {
        return displaySwitchStatus;
    }

    public void setDisplaySwitchStatus(String displaySwitchStatus) {
        this.displaySwitchStatus = displaySwitchStatus;
    }

    public String getFabricName() {
        return fabricName;
    }

    public void setFabricName(String fabricName) {
        this.fabricName = fabricName;
    }

    public Short getFcipCircuitCapable() {
        return fcipCircuitCapable;
    }

    public void setFcipCircuitCapable(Short fcipCircuitCapable) {
        this.fcipCircuitCapable = fcipCircuitCapable;
    }

    public Short getFcrCapable() {
        return fcrCapable;
    }

    public void setFcrCapable(Short fcrCapable) {
        this.fcrCapable = fcrCapable;
    }

    public String getFcsRole() {
        return fcsRole;
    }

    public void setFcsRole(String fcsRole) {
        this.fcsRole = fcsRole;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public Date getLastScanTime() {
        return lastScanTime;
    }

    /**
     * Keeps the caller's Date instance, so a caller that later mutates it alters this bean's scan
     * time as well.
     */
    public void setLastScanTime(Date lastScanTime) {
        this.lastScanTime = lastScanTime;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public Short getMaintenanceMode() {
        return maintenanceMode;
    }

    public void setMaintenanceMode(Short maintenanceMode) {
        this.maintenanceMode = maintenanceMode;
    }

    public Long getManagementState() {
        return managementState;
    }

    public void setManagementState(Long managementState) {
        this.managementState = managementState;
    }

    public Short getModel() {
        return model;
    }

    public void setModel(Short model) {
        this.model = model;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPrincipalSwitchWwn() {
        return principalSwitchWwn;
    }

    public void setPrincipalSwitchWwn(String principalSwitchWwn) {
        this.principalSwitchWwn = principalSwitchWwn;
    }

    public Integer getProtocol() {
        return protocol;
    }

    public void setProtocol(Integer protocol) {
        this.protocol = protocol;
    }

    public String getSeedSwitchWwn() {
        return seedSwitchWwn;
    }

    public void setSeedSwitchWwn(String seedSwitchWwn) {
        this.seedSwitchWwn = seedSwitchWwn;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusReason() {
        return statusReason;
    }

    public void setStatusReason(String statusReason) {
        this.statusReason = statusReason;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public Short getSwitchMode() {
        return switchMode;
    }

    public void setSwitchMode(Short switchMode) {
        this.switchMode = switchMode;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public Short getTrusted() {
        return trusted;
    }

    public void setTrusted(Short trusted) {
        this.trusted = trusted;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Short getVfEnabled() {
        return vfEnabled;
    }

    public void setVfEnabled(Short vfEnabled) {
        this.vfEnabled = vfEnabled;
    }

    public Short getVfSupported() {
        return vfSupported;
    }

    public void setVfSupported(Short vfSupported) {
        this.vfSupported = vfSupported;
    }

    public VirtualSwitch getVirtualSwitch() {
        return virtualSwitch;
    }

    public void setVirtualSwitch(VirtualSwitch virtualSwitch) {
        this.virtualSwitch = virtualSwitch;
    }

    public boolean isManaged() {
        return managed;
    }

    /**
     * Takes a primitive, so managed cannot be set to null.
     */
    public void setManaged(boolean managed) {
        this.managed = managed;
    }

    /**
     * Declared after the accessors but still a SQL column like the fields above.
     */
    @QuerySqlField
    private Short clusterMode;

    /** The values this switch had before an update, carried to the consumers of its update message. */
    private SwitchInfo previousValues;

    public Short getClusterMode() {
        return clusterMode;
    }

    public void setClusterMode(Short clusterMode) {
        this.clusterMode = clusterMode;
    }

    /**
     * Keeps a reference to previous rather than copying its fields, so later changes to that
     * object show through here, and passing null removes the link. Because previousValues is
     * itself a SwitchInfo that is serialized with this bean, any chain of earlier values is
     * serialized along with it, though none of it is a SQL column. Example: after
     * b.copyFromPreviousValues(a), calling a.setName("x") leaves b's previous values naming "x".
     */
    public void copyFromPreviousValues(SwitchInfo previous) {
        this.previousValues = previous;
    }

    /**
     * Accessors for the edgeHoldTime field declared among the SQL columns above.
     */
    public Integer getEdgeHoldTime() {
        return edgeHoldTime;
    }

    public void setEdgeHoldTime(Integer edgeHoldTime) {
        this.edgeHoldTime = edgeHoldTime;
    }
}
