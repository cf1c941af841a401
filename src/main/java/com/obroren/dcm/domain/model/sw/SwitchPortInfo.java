/*
 * Holds the full record for one switch port as a serializable Ignite cache bean. It groups
 * identity (id, guid), placement (switch, fabric, slot and several port numbers), link data
 * (remote WWNs and port ids, trunk flags) and status strings. Every field carries QuerySqlField,
 * so all are visible to SQL, but only id and guid are indexed. SwitchPortInfoExample builds
 * filters over a subset of these fields, and SwitchPortInfoKey pairs id with fabricId. Values are
 * only set and read through plain accessors; nothing here validates a value or derives one field
 * from another.
 */
package com.obroren.dcm.domain.model.sw;

import java.io.Serializable;
import java.util.UUID;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class SwitchPortInfo implements Serializable {
    /**
     * Kept at 1, so Java serialization treats layouts that only add fields as compatible; fields
     * missing from the stream are left at their defaults, which is null for these wrapper types.
     */
    private static final long serialVersionUID = 1L;

    /**
     * fabricGuid and fabricId both refer to the fabric in different types; SwitchPortInfoExample
     * filters on fabricGuid (equality or IN) but offers nothing for fabricId.
     */
    @QuerySqlField
    private UUID fabricGuid;
    @QuerySqlField
    private Integer fabricId;
    /**
     * The flag-like fields (fabricMonitored, fakePort, missing, monitored, physicalPort,
     * trunkMaster, trunked) are wrapper Shorts, not booleans, so each may be null and must be
     * compared as a number rather than tested as true or false.
     */
    @QuerySqlField
    private Short fabricMonitored;
    /**
     * guid and id are the only indexed columns, and the Example offers both equality and IN
     * filters on each.
     */
    @QuerySqlField(index = true)
    private UUID guid;
    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private String ipAddress;
    @QuerySqlField
    private String macAddress;
    @QuerySqlField
    private Integer managedElementId;
    @QuerySqlField
    private String name;
    /**
     * A String here, whereas TopologyDefinitionCustomizations.health is a Short.
     */
    @QuerySqlField
    private String health;
    /**
     * portId, portIndex, portNumber, slotNumber, userPortNumber and masterPortNumber are separate
     * columns of different types; none is computed from another here, so each must be set on its
     * own.
     */
    @QuerySqlField
    private String portId;
    @QuerySqlField
    private Short portIndex;
    @QuerySqlField
    private Integer portNumber;
    /**
     * remotePortWwn, remoteNodeWwn and wwn are plain Strings with no format check; the Example
     * matches wwn with = or in, so callers must pass values in the same text form as the stored
     * ones.
     */
    @QuerySqlField
    private String remotePortWwn;
    @QuerySqlField
    private Integer slotNumber;
    /**
     * switchGuid and physicalSwitchGuid are separate UUID columns, each with its own Example
     * filters (switchGuid by = and IN, physicalSwitchGuid by = only).
     */
    @QuerySqlField
    private UUID switchGuid;
    /**
     * type and protocol are free-form Strings; the Example filters type by = or IN and protocol by
     * = only.
     */
    @QuerySqlField
    private String type;
    @QuerySqlField
    private Integer userPortNumber;
    /**
     * An Integer here but a Short in VirtualSwitch and SwitchSnmpInfo, so copying it between those
     * beans needs a conversion.
     */
    @QuerySqlField
    private Integer virtualFabricId;
    /**
     * The Example filters this with = or IN; like SwitchPort.virtualSwitchId it is an Integer.
     */
    @QuerySqlField
    private Integer virtualSwitchId;
    @QuerySqlField
    private String wwn;
    @QuerySqlField
    private Integer areaId;
    @QuerySqlField
    private Short category;
    /**
     * connectedDevicePorts and tags are single Strings, not lists or PGobjects, so any structure
     * inside them is left to callers.
     */
    @QuerySqlField
    private String connectedDevicePorts;
    @QuerySqlField
    private String connectedDeviceType;
    @QuerySqlField
    private String description;
    @QuerySqlField
    private String fabricName;
    @QuerySqlField
    private Short fakePort;
    @QuerySqlField
    private String kind;
    @QuerySqlField
    private Integer masterPortNumber;
    @QuerySqlField
    private Short missing;
    @QuerySqlField
    private Short monitored;
    @QuerySqlField
    private Short physicalPort;
    @QuerySqlField
    private Integer portAdminProgState;
    @QuerySqlField
    private String protocol;
    @QuerySqlField
    private Integer remoteDevicePortId;
    @QuerySqlField
    private String remoteNodeWwn;
    @QuerySqlField
    private Integer remoteSwitchPortId;
    /**
     * A String here, while SwitchModel.speed is an Integer.
     */
    @QuerySqlField
    private String speed;
    @QuerySqlField
    private String state;
    @QuerySqlField
    private String status;
    @QuerySqlField
    private String switchName;
    @QuerySqlField
    private String tags;
    @QuerySqlField
    private Short trunkMaster;
    @QuerySqlField
    private Short trunked;
    @QuerySqlField
    private String virtualSwitchWwn;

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

    public Short getFabricMonitored() {
        return fabricMonitored;
    }

    public void setFabricMonitored(Short fabricMonitored) {
        this.fabricMonitored = fabricMonitored;
    }

    public UUID getGuid() {
        return guid;
    }

    public void setGuid(UUID guid) {
        this.guid = guid;
    }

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

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortId() {
        return portId;
    }

    public void setPortId(String portId) {
        this.portId = portId;
    }

    public Short getPortIndex() {
        return portIndex;
    }

    public void setPortIndex(Short portIndex) {
        this.portIndex = portIndex;
    }

    public Integer getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(Integer portNumber) {
        this.portNumber = portNumber;
    }

    public String getRemotePortWwn() {
        return remotePortWwn;
    }

    public void setRemotePortWwn(String remotePortWwn) {
        this.remotePortWwn = remotePortWwn;
    }

    public Integer getSlotNumber() {
        return slotNumber;
    }

    public void setSlotNumber(Integer slotNumber) {
        this.slotNumber = slotNumber;
    }

    public UUID getSwitchGuid() {
        return switchGuid;
    }

    public void setSwitchGuid(UUID switchGuid) {
        this.switchGuid = switchGuid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getUserPortNumber() {
        return userPortNumber;
    }

    public void setUserPortNumber(Integer userPortNumber) {
        this.userPortNumber = userPortNumber;
    }

    public Integer getVirtualFabricId() {
        return virtualFabricId;
    }

    public void setVirtualFabricId(Integer virtualFabricId) {
        this.virtualFabricId = virtualFabricId;
    }

    public Integer getVirtualSwitchId() {
        return virtualSwitchId;
    }

    public void setVirtualSwitchId(Integer virtualSwitchId) {
        this.virtualSwitchId = virtualSwitchId;
    }

    public String getWwn() {
        return wwn;
    }

    public void setWwn(String wwn) {
        this.wwn = wwn;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public Short getCategory() {
        return category;
    }

    public void setCategory(Short category) {
        this.category = category;
    }

    public String getConnectedDevicePorts() {
        return connectedDevicePorts;
    }

    public void setConnectedDevicePorts(String connectedDevicePorts) {
        this.connectedDevicePorts = connectedDevicePorts;
    }

    public String getConnectedDeviceType() {
        return connectedDeviceType;
    }

    public void setConnectedDeviceType(String connectedDeviceType) {
        this.connectedDeviceType = connectedDeviceType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFabricName() {
        return fabricName;
    }

    public void setFabricName(String fabricName) {
        this.fabricName = fabricName;
    }

    public Short getFakePort() {
        return fakePort;
    }

    public void setFakePort(Short fakePort) {
        this.fakePort = fakePort;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public Integer getMasterPortNumber() {
        return masterPortNumber;
    }

    public void setMasterPortNumber(Integer masterPortNumber) {
        this.masterPortNumber = masterPortNumber;
    }

    public Short getMissing() {
        return missing;
    }

    public void setMissing(Short missing) {
        this.missing = missing;
    }

    public Short getMonitored() {
        return monitored;
    }

    public void setMonitored(Short monitored) {
        this.monitored = monitored;
    }

    public Short getPhysicalPort() {
        return physicalPort;
    }

    public void setPhysicalPort(Short physicalPort) {
        this.physicalPort = physicalPort;
    }

    public Integer getPortAdminProgState() {
        return portAdminProgState;
    }

    public void setPortAdminProgState(Integer portAdminProgState) {
        this.portAdminProgState = portAdminProgState;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public Integer getRemoteDevicePortId() {
        return remoteDevicePortId;
    }

    public void setRemoteDevicePortId(Integer remoteDevicePortId) {
        this.remoteDevicePortId = remoteDevicePortId;
    }

    public String getRemoteNodeWwn() {
        return remoteNodeWwn;
    }

    public void setRemoteNodeWwn(String remoteNodeWwn) {
        this.remoteNodeWwn = remoteNodeWwn;
    }

    public Integer getRemoteSwitchPortId() {
        return remoteSwitchPortId;
    }

    public void setRemoteSwitchPortId(Integer remoteSwitchPortId) {
        this.remoteSwitchPortId = remoteSwitchPortId;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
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

    public String getSwitchName() {
        return switchName;
    }

    public void setSwitchName(String switchName) {
        this.switchName = switchName;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public Short getTrunkMaster() {
        return trunkMaster;
    }

    public void setTrunkMaster(Short trunkMaster) {
        this.trunkMaster = trunkMaster;
    }

    public Short getTrunked() {
        return trunked;
    }

    public void setTrunked(Short trunked) {
        this.trunked = trunked;
    }

    public String getVirtualSwitchWwn() {
        return virtualSwitchWwn;
    }

    public void setVirtualSwitchWwn(String virtualSwitchWwn) {
        this.virtualSwitchWwn = virtualSwitchWwn;
    }

    /**
     * It is declared after the accessor block but annotated like the rest, so it is a query column
     * just like the fields at the top.
     */
    @QuerySqlField
    private UUID physicalSwitchGuid;

    public UUID getPhysicalSwitchGuid() {
        return physicalSwitchGuid;
    }

    public void setPhysicalSwitchGuid(UUID physicalSwitchGuid) {
        this.physicalSwitchGuid = physicalSwitchGuid;
    }

    /**
     * The health and managedElementId fields are declared near the top; these accessors at the end
     * read and write those same fields.
     */
    public String getHealth() {
        return health;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public Integer getManagedElementId() {
        return managedElementId;
    }

    public void setManagedElementId(Integer managedElementId) {
        this.managedElementId = managedElementId;
    }
}
