/*
 * Carries one device port record for the Ignite data grid. Every instance field is a boxed or
 * reference value with a @QuerySqlField annotation, so each can be read by Ignite SQL and can be
 * null when unset. Only guid and id also carry index = true. The getters and setters neither check
 * nor convert values. DevicePortInfoExample builds query conditions whose text names these fields,
 * and LiteDevicePortInfo carries seventeen of them under the same names and types.
 */
package com.obroren.dcm.domain.model.device;

import java.io.Serializable;
import java.util.UUID;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class DevicePortInfo implements Serializable {
    /**
     * Fixed at 1 so serialized instances stay readable while the fields stay compatible; changing
     * it makes previously serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * agPort and the other Short fields (loggedToAg, managed, npvPhysical, proxyDevice, missing,
     * monitored) are boxed, so a caller testing one must handle null before unboxing or get a
     * NullPointerException.
     */
    @QuerySqlField
    private Short agPort;
    @QuerySqlField
    private UUID deviceEnclosureGuid;
    /**
     * deviceEnclosureGuids is held as one String beside the single UUID deviceEnclosureGuid;
     * nothing in this class parses or checks its content.
     */
    @QuerySqlField
    private String deviceEnclosureGuids;
    @QuerySqlField
    private Integer deviceEnclosureId;
    @QuerySqlField
    private String deviceNodeWwn;
    @QuerySqlField
    private String edgeSwitchPortWwn;
    /**
     * Several related entities appear as both a UUID guid and an Integer id (fabric, switch,
     * switch port, device enclosure); no setter keeps a pair consistent, so a caller that changes
     * one must set the other itself.
     */
    @QuerySqlField
    private UUID fabricGuid;
    @QuerySqlField
    private Integer fabricId;
    /**
     * index = true gives guid an Ignite SQL index, serving lookups that compare guid; the fields
     * without it are queryable but not indexed.
     */
    @QuerySqlField(index = true)
    private UUID guid;
    /**
     * id is the only other indexed field, matching the id equality and in-list conditions that
     * DevicePortInfoExample offers.
     */
    @QuerySqlField(index = true)
    private Integer id;
    @QuerySqlField
    private Short loggedToAg;
    @QuerySqlField
    private Short managed;
    @QuerySqlField
    private Short npvPhysical;
    /**
     * portRole is free text, and portRoleBySwitchGuid is a UUID kept separately; no method here
     * derives one from the other.
     */
    @QuerySqlField
    private String portRole;
    @QuerySqlField
    private UUID portRoleBySwitchGuid;
    @QuerySqlField
    private Short proxyDevice;
    @QuerySqlField
    private UUID switchGuid;
    @QuerySqlField
    private Integer switchId;
    @QuerySqlField
    private UUID switchPortGuid;
    @QuerySqlField
    private Integer switchPortId;
    /**
     * switchPortWwn, switchWwn and wwn are plain Strings; nothing here normalises their format or
     * case, so values written by different sources must already agree for an equality condition on
     * them to match.
     */
    @QuerySqlField
    private String switchPortWwn;
    @QuerySqlField
    private String switchWwn;
    @QuerySqlField
    private String wwn;
    @QuerySqlField
    private String agNPortWwn;
    /**
     * Kept as text, with no address parsing or validation.
     */
    @QuerySqlField
    private String deviceEnclosureIpAddress;
    @QuerySqlField
    private String deviceEnclosureName;
    /**
     * deviceEnclosureUddTags, switchPortUddTags and tags are separate String fields; none is
     * derived from another here.
     */
    @QuerySqlField
    private String deviceEnclosureUddTags;
    @QuerySqlField
    private String deviceEnclosureUddType;
    @QuerySqlField
    private Short missing;
    @QuerySqlField
    private Short monitored;
    @QuerySqlField
    private String name;
    /**
     * nodeId is declared here, but its accessors sit at the end of the class, after
     * fdmiSerialNumber.
     */
    @QuerySqlField
    private Integer nodeId;
    @QuerySqlField
    private String portId;
    /**
     * portIndex, portNumber, slotNumber and userPortNumber are independent Integers; the class
     * computes none from the others, so a caller that changes one must set the rest itself.
     */
    @QuerySqlField
    private Integer portIndex;
    @QuerySqlField
    private Integer portNumber;
    @QuerySqlField
    private String portState;
    @QuerySqlField
    private Integer slotNumber;
    @QuerySqlField
    private String switchName;
    @QuerySqlField
    private String switchPortName;
    @QuerySqlField
    private String switchPortType;
    @QuerySqlField
    private String switchPortUddTags;
    @QuerySqlField
    private String symbolicName;
    @QuerySqlField
    private String tags;
    @QuerySqlField
    private Integer userPortNumber;
    @QuerySqlField
    private Integer virtualFcoePortId;
    @QuerySqlField
    private String zoneAlias;

    /**
     * Returns the stored reference unchanged, possibly null; every accessor in this class follows
     * the same pattern, with no validation.
     */
    public Short getAgPort() {
        return agPort;
    }

    public void setAgPort(Short agPort) {
        this.agPort = agPort;
    }

    public UUID getDeviceEnclosureGuid() {
        return deviceEnclosureGuid;
    }

    public void setDeviceEnclosureGuid(UUID deviceEnclosureGuid) {
        this.deviceEnclosureGuid = deviceEnclosureGuid;
    }

    public String getDeviceEnclosureGuids() {
        return deviceEnclosureGuids;
    }

    public void setDeviceEnclosureGuids(String deviceEnclosureGuids) {
        this.deviceEnclosureGuids = deviceEnclosureGuids;
    }

    public Integer getDeviceEnclosureId() {
        return deviceEnclosureId;
    }

    public void setDeviceEnclosureId(Integer deviceEnclosureId) {
        this.deviceEnclosureId = deviceEnclosureId;
    }

    public String getDeviceNodeWwn() {
        return deviceNodeWwn;
    }

    public void setDeviceNodeWwn(String deviceNodeWwn) {
        this.deviceNodeWwn = deviceNodeWwn;
    }

    public String getEdgeSwitchPortWwn() {
        return edgeSwitchPortWwn;
    }

    public void setEdgeSwitchPortWwn(String edgeSwitchPortWwn) {
        this.edgeSwitchPortWwn = edgeSwitchPortWwn;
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

    public UUID getGuid() {
        return guid;
    }

    /**
     * Accepts null; an instance with a null guid can still be stored, but under SQL rules it never
     * matches a guid equality condition.
     */
    public void setGuid(UUID guid) {
        this.guid = guid;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Short getLoggedToAg() {
        return loggedToAg;
    }

    public void setLoggedToAg(Short loggedToAg) {
        this.loggedToAg = loggedToAg;
    }

    public Short getManaged() {
        return managed;
    }

    public void setManaged(Short managed) {
        this.managed = managed;
    }

    public Short getNpvPhysical() {
        return npvPhysical;
    }

    public void setNpvPhysical(Short npvPhysical) {
        this.npvPhysical = npvPhysical;
    }

    public String getPortRole() {
        return portRole;
    }

    public void setPortRole(String portRole) {
        this.portRole = portRole;
    }

    public UUID getPortRoleBySwitchGuid() {
        return portRoleBySwitchGuid;
    }

    public void setPortRoleBySwitchGuid(UUID portRoleBySwitchGuid) {
        this.portRoleBySwitchGuid = portRoleBySwitchGuid;
    }

    public Short getProxyDevice() {
        return proxyDevice;
    }

    public void setProxyDevice(Short proxyDevice) {
        this.proxyDevice = proxyDevice;
    }

    public UUID getSwitchGuid() {
        return switchGuid;
    }

    public void setSwitchGuid(UUID switchGuid) {
        this.switchGuid = switchGuid;
    }

    public Integer getSwitchId() {
        return switchId;
    }

    public void setSwitchId(Integer switchId) {
        this.switchId = switchId;
    }

    public UUID getSwitchPortGuid() {
        return switchPortGuid;
    }

    public void setSwitchPortGuid(UUID switchPortGuid) {
        this.switchPortGuid = switchPortGuid;
    }

    public Integer getSwitchPortId() {
        return switchPortId;
    }

    public void setSwitchPortId(Integer switchPortId) {
        this.switchPortId = switchPortId;
    }

    public String getSwitchPortWwn() {
        return switchPortWwn;
    }

    public void setSwitchPortWwn(String switchPortWwn) {
        this.switchPortWwn = switchPortWwn;
    }

    public String getSwitchWwn() {
        return switchWwn;
    }

    public void setSwitchWwn(String switchWwn) {
        this.switchWwn = switchWwn;
    }

    public String getWwn() {
        return wwn;
    }

    /**
     * Stores the reference as given; an empty string stays empty and is distinct from null.
     */
    public void setWwn(String wwn) {
        this.wwn = wwn;
    }

    public String getAgNPortWwn() {
        return agNPortWwn;
    }

    public void setAgNPortWwn(String agNPortWwn) {
        this.agNPortWwn = agNPortWwn;
    }

    public String getDeviceEnclosureIpAddress() {
        return deviceEnclosureIpAddress;
    }

    public void setDeviceEnclosureIpAddress(String deviceEnclosureIpAddress) {
        this.deviceEnclosureIpAddress = deviceEnclosureIpAddress;
    }

    public String getDeviceEnclosureName() {
        return deviceEnclosureName;
    }

    public void setDeviceEnclosureName(String deviceEnclosureName) {
        this.deviceEnclosureName = deviceEnclosureName;
    }

    public String getDeviceEnclosureUddTags() {
        return deviceEnclosureUddTags;
    }

    public void setDeviceEnclosureUddTags(String deviceEnclosureUddTags) {
        this.deviceEnclosureUddTags = deviceEnclosureUddTags;
    }

    public String getDeviceEnclosureUddType() {
        return deviceEnclosureUddType;
    }

    public void setDeviceEnclosureUddType(String deviceEnclosureUddType) {
        this.deviceEnclosureUddType = deviceEnclosureUddType;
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

    public Integer getPortIndex() {
        return portIndex;
    }

    public void setPortIndex(Integer portIndex) {
        this.portIndex = portIndex;
    }

    public Integer getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(Integer portNumber) {
        this.portNumber = portNumber;
    }

    public String getPortState() {
        return portState;
    }

    public void setPortState(String portState) {
        this.portState = portState;
    }

    public Integer getSlotNumber() {
        return slotNumber;
    }

    public void setSlotNumber(Integer slotNumber) {
        this.slotNumber = slotNumber;
    }

    public String getSwitchName() {
        return switchName;
    }

    public void setSwitchName(String switchName) {
        this.switchName = switchName;
    }

    public String getSwitchPortName() {
        return switchPortName;
    }

    public void setSwitchPortName(String switchPortName) {
        this.switchPortName = switchPortName;
    }

    public String getSwitchPortType() {
        return switchPortType;
    }

    public void setSwitchPortType(String switchPortType) {
        this.switchPortType = switchPortType;
    }

    public String getSwitchPortUddTags() {
        return switchPortUddTags;
    }

    public void setSwitchPortUddTags(String switchPortUddTags) {
        this.switchPortUddTags = switchPortUddTags;
    }

    public String getSymbolicName() {
        return symbolicName;
    }

    public void setSymbolicName(String symbolicName) {
        this.symbolicName = symbolicName;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public Integer getUserPortNumber() {
        return userPortNumber;
    }

    public void setUserPortNumber(Integer userPortNumber) {
        this.userPortNumber = userPortNumber;
    }

    public Integer getVirtualFcoePortId() {
        return virtualFcoePortId;
    }

    public void setVirtualFcoePortId(Integer virtualFcoePortId) {
        this.virtualFcoePortId = virtualFcoePortId;
    }

    public String getZoneAlias() {
        return zoneAlias;
    }

    public void setZoneAlias(String zoneAlias) {
        this.zoneAlias = zoneAlias;
    }

    /**
     * fdmiSerialNumber is declared after the accessors, yet it is annotated like the other fields
     * and so is queryable just the same; DevicePortInfoExample.andFdmiSerialNumberEqualTo names
     * it.
     */
    @QuerySqlField
    private String fdmiSerialNumber;

    public String getFdmiSerialNumber() {
        return fdmiSerialNumber;
    }

    public void setFdmiSerialNumber(String fdmiSerialNumber) {
        this.fdmiSerialNumber = fdmiSerialNumber;
    }

    /**
     * Accessors for nodeId, whose field is declared near the top; where they sit in the class has
     * no effect on behaviour.
     */
    public Integer getNodeId() {
        return nodeId;
    }

    public void setNodeId(Integer nodeId) {
        this.nodeId = nodeId;
    }
}
