/*
 * Holds every property of one switch port as a mutable data object that Jackson maps to and from
 * JSON, using the name in each field's @JsonProperty. The Swagger @ApiModelProperty on each getter
 * describes that property in the API model. A property can be written three ways: by Jackson, by a
 * void setter, or by a fluent method that returns this so calls chain. All three store the same
 * field, and no method checks, trims or converts a value. equals, hashCode and toString each walk
 * the same full list of fields, so they agree on what makes two ports the same.
 */
package com.obroren.swagger.model.pm;

import com.obroren.swagger.model.common.CustomField;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The SwitchPort entity represents an individual Switch port and all of its properties.
 */
public class SwitchPort implements Serializable {
    /**
     * Free-text key with no format check. It takes part in equals and hashCode like every other
     * field, so two objects with the same id but any other differing field, such as status, are
     * not equal.
     */
    @JsonProperty("id")
    private String id = null;

    /**
     * Stored as a String even though it names a port number, so values compare as text: "01" and
     * "1" are different in equals.
     */
    @JsonProperty("physicalPort")
    private String physicalPort = null;

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("type")
    private String type = null;

    /**
     * Kept as given. No casing or separator normalisation is applied before it is compared in
     * equals.
     */
    @JsonProperty("wwn")
    private String wwn = null;

    /**
     * fabricName, fabricId and fabricGuid are set independently. Nothing here keeps them in step,
     * so a caller that changes one must update the others itself.
     */
    @JsonProperty("fabricName")
    private String fabricName = null;

    @JsonProperty("fabricId")
    private String fabricId = null;

    /**
     * switchName, switchId and switchGuid follow the same rule as the fabric fields: each is
     * written on its own and none is derived from another.
     */
    @JsonProperty("switchName")
    private String switchName = null;

    @JsonProperty("switchId")
    private String switchId = null;

    /**
     * status and state are separate free strings rather than enums, so any text, including an
     * empty string, is accepted and returned unchanged.
     */
    @JsonProperty("status")
    private String status = null;

    @JsonProperty("state")
    private String state = null;

    @JsonProperty("health")
    private String health = null;

    /**
     * Starts as false rather than null, so a newly built port reports false. The setter and fluent
     * method still accept null, so callers that unbox the getter's result to boolean must allow
     * for null.
     */
    @JsonProperty("maintenanceEnabled")
    private Boolean maintenanceEnabled = false;

    /**
     * Holds the on/off value as a String, not a Boolean, so it keeps whatever text the source
     * supplies.
     */
    @JsonProperty("persistentDisable")
    private String persistentDisable = null;

    @JsonProperty("speed")
    private String speed = null;

    /**
     * The single attachedPort string and the attachedPorts list below are separate fields. Adding
     * to the list does not change this one, and the reverse also holds.
     */
    @JsonProperty("attachedPort")
    private String attachedPort = null;

    /**
     * Starts as an empty ArrayList, so addAttachedPortsItem works on a new object without first
     * setting a list.
     */
    @JsonProperty("attachedPorts")
    private List<String> attachedPorts = new ArrayList<String>();

    @JsonProperty("connectedDevice")
    private String connectedDevice = null;

    @JsonProperty("connectedDeviceGuid")
    private String connectedDeviceGuid = null;

    @JsonProperty("connectedPortGuid")
    private String connectedPortGuid = null;

    @JsonProperty("connectedDeviceType")
    private String connectedDeviceType = null;

    @JsonProperty("protocol")
    private String protocol = null;

    /**
     * An Integer rather than an int, so it stays null until set and can be set back to null.
     */
    @JsonProperty("userPort")
    private Integer userPort = null;

    @JsonProperty("areaId")
    private String areaId = null;

    @JsonProperty("portIndex")
    private String portIndex = null;

    @JsonProperty("additionalPortInfo")
    private String additionalPortInfo = null;

    /**
     * The address is kept as text; no parsing into numeric parts happens here.
     */
    @JsonProperty("fcAddress")
    private String fcAddress = null;

    @JsonProperty("longDistSetting")
    private String longDistSetting = null;

    @JsonProperty("fwdErrCorrection")
    private String fwdErrCorrection = null;

    @JsonProperty("encryption")
    private String encryption = null;

    @JsonProperty("compression")
    private String compression = null;

    @JsonProperty("npiv")
    private String npiv = null;

    @JsonProperty("calculatedStatus")
    private String calculatedStatus = null;

    @JsonProperty("zoneAlias")
    private String zoneAlias = null;

    /**
     * Starts empty for the same reason as attachedPorts: addActiveZonesItem appends without a
     * prior set call.
     */
    @JsonProperty("activeZones")
    private List<String> activeZones = new ArrayList<String>();

    @JsonProperty("analyticalPort")
    private String analyticalPort = null;

    @JsonProperty("portKind")
    private String portKind = null;

    /**
     * port and slot are numeric, while portPropertiesGroup below is a separate String that is not
     * computed from them.
     */
    @JsonProperty("port")
    private Integer port = null;

    @JsonProperty("slot")
    private Integer slot = null;

    @JsonProperty("portPropertiesGroup")
    private String portPropertiesGroup = null;

    @JsonProperty("macAddress")
    private String macAddress = null;

    @JsonProperty("lagId")
    private String lagId = null;

    @JsonProperty("l2Mode")
    private String l2Mode = null;

    @JsonProperty("routingPolicy")
    private String routingPolicy = null;

    @JsonProperty("vlanId")
    private String vlanId = null;

    @JsonProperty("ipSecSupported")
    private String ipSecSupported = null;

    @JsonProperty("tags")
    private String tags = null;

    @JsonProperty("guid")
    private String guid = null;

    @JsonProperty("description")
    private String description = null;

    @JsonProperty("switchGuid")
    private String switchGuid = null;

    @JsonProperty("fabricGuid")
    private String fabricGuid = null;

    /**
     * Stores any Integer, including null and values outside the codes its getter describes. No
     * range check is made on write.
     */
    @JsonProperty("adminProgressState")
    private Integer adminProgressState = null;

    @JsonProperty("iscsiCapable")
    private String iscsiCapable = null;

    @JsonProperty("fcipCapable")
    private String fcipCapable = null;

    @JsonProperty("inbandManagementstate")
    private String inbandManagementstate = null;

    @JsonProperty("portBufferAllocated")
    private String portBufferAllocated = null;

    @JsonProperty("portBufferDesired")
    private String portBufferDesired = null;

    /**
     * Both distance fields are Strings, so no unit conversion or numeric comparison is made on
     * them here.
     */
    @JsonProperty("portDistanceActual")
    private String portDistanceActual = null;

    @JsonProperty("portDistanceEstimated")
    private String portDistanceEstimated = null;

    @JsonProperty("portBlocked")
    private String portBlocked = null;

    @JsonProperty("portModule")
    private String portModule = null;

    /**
     * Nullable Integer; null means no value has been set or received.
     */
    @JsonProperty("qsfpUnit")
    private Integer qsfpUnit = null;

    @JsonProperty("prohibited")
    private String prohibited = null;

    @JsonProperty("physicalLogical")
    private String physicalLogical = null;

    /**
     * Like maintenanceEnabled, it starts as false rather than null but can be set to null
     * afterwards.
     */
    @JsonProperty("missing")
    private Boolean missing = false;

    /**
     * The JSON name is "new", which is a Java keyword and so cannot be a field name. The field is
     * therefore _new, and the annotation maps it back to "new".
     */
    @JsonProperty("new")
    private Boolean _new = false;

    @JsonProperty("portLicense")
    private String portLicense = null;

    /**
     * customFields holds typed CustomField objects, while customField below holds plain string
     * maps. The two lists are independent, and both are written to JSON under their own names.
     */
    @JsonProperty("customFields")
    private List<CustomField> customFields = new ArrayList<CustomField>();

    /**
     * Each element is a separate map of string keys to string values. Both the list and the maps
     * may hold any number of entries, and an empty list is the starting value.
     */
    @JsonProperty("customField")
    private List<Map<String, String>> customField = new ArrayList<Map<String, String>>();

    @JsonProperty("tableId")
    private String tableId = null;

    /**
     * Fluent form of setId. It stores the value and returns this same instance, not a copy, so new
     * SwitchPort().id("p1").name("port1") yields one object with both fields set.
     */
    public SwitchPort id(String id) {
        this.id = id;
        return this;
    }

    /**
     * Port unique identifier
     *
     * @return id
     **/
    @ApiModelProperty("Port unique identifier")
    public String getId() {
        // Returns null until a value is set or deserialized, because the field starts as null.
        return id;
    }

    /**
     * Bean-style setter. It writes the same field as id(String) but returns nothing, so it cannot
     * be chained.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Every fluent method below follows this shape: assign the field, then return this. Chained
     * calls therefore apply in order, and a later call on the same property overwrites an earlier
     * one.
     */
    public SwitchPort physicalPort(String physicalPort) {
        this.physicalPort = physicalPort;
        return this;
    }

    /**
     * Physical port number
     *
     * @return physicalPort
     **/
    @ApiModelProperty("Physical port number")
    public String getPhysicalPort() {
        return physicalPort;
    }

    public void setPhysicalPort(String physicalPort) {
        this.physicalPort = physicalPort;
    }

    /**
     * Stores the name as given. Nothing here checks that it is non-null or unique among ports.
     */
    public SwitchPort name(String name) {
        this.name = name;
        return this;
    }

    /**
     * Port name
     *
     * @return name
     **/
    @ApiModelProperty("Port name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SwitchPort type(String type) {
        this.type = type;
        return this;
    }

    /**
     * Port type
     *
     * @return type
     **/
    @ApiModelProperty("Port type")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * No validation of the name's form is done. An empty string is stored and later compared like
     * any other value.
     */
    public SwitchPort wwn(String wwn) {
        this.wwn = wwn;
        return this;
    }

    /**
     * World wide name of the port
     *
     * @return wwn
     **/
    @ApiModelProperty("World wide name of the port")
    public String getWwn() {
        return wwn;
    }

    public void setWwn(String wwn) {
        this.wwn = wwn;
    }

    /**
     * Setting fabricName leaves fabricId and fabricGuid untouched.
     */
    public SwitchPort fabricName(String fabricName) {
        this.fabricName = fabricName;
        return this;
    }

    /**
     * Fabric name
     *
     * @return fabricName
     **/
    @ApiModelProperty("Fabric name")
    public String getFabricName() {
        return fabricName;
    }

    public void setFabricName(String fabricName) {
        this.fabricName = fabricName;
    }

    public SwitchPort fabricId(String fabricId) {
        this.fabricId = fabricId;
        return this;
    }

    /**
     * Fabric Unique Identifier
     *
     * @return fabricId
     **/
    @ApiModelProperty("Fabric Unique Identifier")
    public String getFabricId() {
        return fabricId;
    }

    public void setFabricId(String fabricId) {
        this.fabricId = fabricId;
    }

    public SwitchPort switchName(String switchName) {
        this.switchName = switchName;
        return this;
    }

    /**
     * Switch name
     *
     * @return switchName
     **/
    @ApiModelProperty("Switch name")
    public String getSwitchName() {
        return switchName;
    }

    public void setSwitchName(String switchName) {
        this.switchName = switchName;
    }

    public SwitchPort switchId(String switchId) {
        this.switchId = switchId;
        return this;
    }

    /**
     * Switch Unique identifier
     *
     * @return switchId
     **/
    @ApiModelProperty("Switch Unique identifier")
    public String getSwitchId() {
        return switchId;
    }

    public void setSwitchId(String switchId) {
        this.switchId = switchId;
    }

    /**
     * Accepts any String, so a status value not known to the rest of the program is still kept.
     */
    public SwitchPort status(String status) {
        this.status = status;
        return this;
    }

    /**
     * Status of the port
     *
     * @return status
     **/
    @ApiModelProperty("Status of the port")
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public SwitchPort state(String state) {
        this.state = state;
        return this;
    }

    /**
     * State of the port
     *
     * @return state
     **/
    @ApiModelProperty("State of the port")
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public SwitchPort health(String health) {
        this.health = health;
        return this;
    }

    /**
     * health
     *
     * @return health
     **/
    @ApiModelProperty("health")
    public String getHealth() {
        return health;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    /**
     * Passing null replaces the default false with null, after which getMaintenanceEnabled returns
     * null.
     */
    public SwitchPort maintenanceEnabled(Boolean maintenanceEnabled) {
        this.maintenanceEnabled = maintenanceEnabled;
        return this;
    }

    /**
     * Shows whether the switch in maintenance mode or not.
     *
     * @return maintenanceEnabled
     **/
    @ApiModelProperty("Shows whether the switch in maintenance mode or not.")
    public Boolean getMaintenanceEnabled() {
        // May return null when null was set, even though the field starts as false.
        return maintenanceEnabled;
    }

    public void setMaintenanceEnabled(Boolean maintenanceEnabled) {
        this.maintenanceEnabled = maintenanceEnabled;
    }

    /**
     * Takes the on/off value as text, so "On", "on" and "ON" are stored and compared as three
     * different values.
     */
    public SwitchPort persistentDisable(String persistentDisable) {
        this.persistentDisable = persistentDisable;
        return this;
    }

    /**
     * On / Off
     *
     * @return persistentDisable
     **/
    @ApiModelProperty("On / Off")
    public String getPersistentDisable() {
        return persistentDisable;
    }

    public void setPersistentDisable(String persistentDisable) {
        this.persistentDisable = persistentDisable;
    }

    public SwitchPort speed(String speed) {
        this.speed = speed;
        return this;
    }

    /**
     * Port speed
     *
     * @return speed
     **/
    @ApiModelProperty("Port speed")
    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    /**
     * Writes only the single attachedPort field. The attachedPorts list keeps its current
     * contents.
     */
    public SwitchPort attachedPort(String attachedPort) {
        this.attachedPort = attachedPort;
        return this;
    }

    /**
     * Attached port name
     *
     * @return attachedPort
     **/
    @ApiModelProperty("Attached port name")
    public String getAttachedPort() {
        return attachedPort;
    }

    public void setAttachedPort(String attachedPort) {
        this.attachedPort = attachedPort;
    }

    /**
     * Replaces the list with the caller's own list object, not a copy. Later calls to
     * addAttachedPortsItem then add to that caller's list, and passing null makes those calls
     * throw NullPointerException.
     */
    public SwitchPort attachedPorts(List<String> attachedPorts) {
        this.attachedPorts = attachedPorts;
        return this;
    }

    /**
     * Appends to whatever list the field holds at the time, keeping duplicates and order. For
     * example, adding "a", "b", "a" to the default empty list gives [a, b, a].
     */
    public SwitchPort addAttachedPortsItem(String attachedPortsItem) {
        this.attachedPorts.add(attachedPortsItem);
        return this;
    }

    /**
     * Attached port name as array
     *
     * @return attachedPorts
     **/
    @ApiModelProperty("Attached port name as array")
    public List<String> getAttachedPorts() {
        // Returns the field's list itself, so adding or removing through the result changes this
        // object, its equals outcome and its hashCode.
        return attachedPorts;
    }

    /**
     * Same effect as attachedPorts(List) without the chaining return value; the list object is
     * kept as passed.
     */
    public void setAttachedPorts(List<String> attachedPorts) {
        this.attachedPorts = attachedPorts;
    }

    public SwitchPort connectedDevice(String connectedDevice) {
        this.connectedDevice = connectedDevice;
        return this;
    }

    /**
     * Connected device name
     *
     * @return connectedDevice
     **/
    @ApiModelProperty("Connected device name")
    public String getConnectedDevice() {
        return connectedDevice;
    }

    public void setConnectedDevice(String connectedDevice) {
        this.connectedDevice = connectedDevice;
    }

    /**
     * The device and port GUID fields are set separately; setting one does not check or fill the
     * other.
     */
    public SwitchPort connectedDeviceGuid(String connectedDeviceGuid) {
        this.connectedDeviceGuid = connectedDeviceGuid;
        return this;
    }

    /**
     * Connected switch GUID
     *
     * @return connectedDeviceGuid
     **/
    @ApiModelProperty("Connected switch GUID")
    public String getConnectedDeviceGuid() {
        return connectedDeviceGuid;
    }

    public void setConnectedDeviceGuid(String connectedDeviceGuid) {
        this.connectedDeviceGuid = connectedDeviceGuid;
    }

    public SwitchPort connectedPortGuid(String connectedPortGuid) {
        this.connectedPortGuid = connectedPortGuid;
        return this;
    }

    /**
     * Connected Port GUID
     *
     * @return connectedPortGuid
     **/
    @ApiModelProperty("Connected Port GUID")
    public String getConnectedPortGuid() {
        return connectedPortGuid;
    }

    public void setConnectedPortGuid(String connectedPortGuid) {
        this.connectedPortGuid = connectedPortGuid;
    }

    public SwitchPort connectedDeviceType(String connectedDeviceType) {
        this.connectedDeviceType = connectedDeviceType;
        return this;
    }

    /**
     * Connected device type
     *
     * @return connectedDeviceType
     **/
    @ApiModelProperty("Connected device type")
    public String getConnectedDeviceType() {
        return connectedDeviceType;
    }

    public void setConnectedDeviceType(String connectedDeviceType) {
        this.connectedDeviceType = connectedDeviceType;
    }

    public SwitchPort protocol(String protocol) {
        this.protocol = protocol;
        return this;
    }

    /**
     * Protocol
     *
     * @return protocol
     **/
    @ApiModelProperty("Protocol")
    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    /**
     * Accepts null to clear the value; unboxing the getter's result to int would then fail.
     */
    public SwitchPort userPort(Integer userPort) {
        this.userPort = userPort;
        return this;
    }

    /**
     * User port
     *
     * @return userPort
     **/
    @ApiModelProperty("User port")
    public Integer getUserPort() {
        return userPort;
    }

    public void setUserPort(Integer userPort) {
        this.userPort = userPort;
    }

    public SwitchPort areaId(String areaId) {
        this.areaId = areaId;
        return this;
    }

    /**
     * Area Id
     *
     * @return areaId
     **/
    @ApiModelProperty("Area Id")
    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public SwitchPort portIndex(String portIndex) {
        this.portIndex = portIndex;
        return this;
    }

    /**
     * Port Index
     *
     * @return portIndex
     **/
    @ApiModelProperty("Port Index")
    public String getPortIndex() {
        return portIndex;
    }

    public void setPortIndex(String portIndex) {
        this.portIndex = portIndex;
    }

    public SwitchPort additionalPortInfo(String additionalPortInfo) {
        this.additionalPortInfo = additionalPortInfo;
        return this;
    }

    /**
     * Additional port information
     *
     * @return additionalPortInfo
     **/
    @ApiModelProperty("Additional port information")
    public String getAdditionalPortInfo() {
        return additionalPortInfo;
    }

    public void setAdditionalPortInfo(String additionalPortInfo) {
        this.additionalPortInfo = additionalPortInfo;
    }

    /**
     * Stores the address text unchanged; no check of its form is made.
     */
    public SwitchPort fcAddress(String fcAddress) {
        this.fcAddress = fcAddress;
        return this;
    }

    /**
     * FC Address
     *
     * @return fcAddress
     **/
    @ApiModelProperty("FC Address")
    public String getFcAddress() {
        return fcAddress;
    }

    public void setFcAddress(String fcAddress) {
        this.fcAddress = fcAddress;
    }

    public SwitchPort longDistSetting(String longDistSetting) {
        this.longDistSetting = longDistSetting;
        return this;
    }

    /**
     * Indicates if long distance setting is enabled
     *
     * @return longDistSetting
     **/
    @ApiModelProperty("Indicates if long distance setting is enabled")
    public String getLongDistSetting() {
        return longDistSetting;
    }

    public void setLongDistSetting(String longDistSetting) {
        this.longDistSetting = longDistSetting;
    }

    public SwitchPort fwdErrCorrection(String fwdErrCorrection) {
        this.fwdErrCorrection = fwdErrCorrection;
        return this;
    }

    /**
     * Forward error correction
     *
     * @return fwdErrCorrection
     **/
    @ApiModelProperty("Forward error correction")
    public String getFwdErrCorrection() {
        return fwdErrCorrection;
    }

    public void setFwdErrCorrection(String fwdErrCorrection) {
        this.fwdErrCorrection = fwdErrCorrection;
    }

    public SwitchPort encryption(String encryption) {
        this.encryption = encryption;
        return this;
    }

    /**
     * Encryption
     *
     * @return encryption
     **/
    @ApiModelProperty("Encryption")
    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public SwitchPort compression(String compression) {
        this.compression = compression;
        return this;
    }

    /**
     * Whether compression is enabled or disabled
     *
     * @return compression
     **/
    @ApiModelProperty("Whether compression is enabled or disabled")
    public String getCompression() {
        return compression;
    }

    public void setCompression(String compression) {
        this.compression = compression;
    }

    public SwitchPort npiv(String npiv) {
        this.npiv = npiv;
        return this;
    }

    /**
     * Indicates whether NPIV Capable is enabled
     *
     * @return npiv
     **/
    @ApiModelProperty("Indicates whether NPIV Capable is enabled")
    public String getNpiv() {
        return npiv;
    }

    public void setNpiv(String npiv) {
        this.npiv = npiv;
    }

    /**
     * Despite the name, nothing in this class calculates this value. It only holds what a caller
     * or the JSON input provides.
     */
    public SwitchPort calculatedStatus(String calculatedStatus) {
        this.calculatedStatus = calculatedStatus;
        return this;
    }

    /**
     * Calculated Status
     *
     * @return calculatedStatus
     **/
    @ApiModelProperty("Calculated Status")
    public String getCalculatedStatus() {
        return calculatedStatus;
    }

    public void setCalculatedStatus(String calculatedStatus) {
        this.calculatedStatus = calculatedStatus;
    }

    public SwitchPort zoneAlias(String zoneAlias) {
        this.zoneAlias = zoneAlias;
        return this;
    }

    /**
     * Zone alias
     *
     * @return zoneAlias
     **/
    @ApiModelProperty("Zone alias")
    public String getZoneAlias() {
        return zoneAlias;
    }

    public void setZoneAlias(String zoneAlias) {
        this.zoneAlias = zoneAlias;
    }

    /**
     * Stores the given list reference in place of the default one. A null here makes
     * addActiveZonesItem throw NullPointerException.
     */
    public SwitchPort activeZones(List<String> activeZones) {
        this.activeZones = activeZones;
        return this;
    }

    /**
     * Appends in call order and keeps duplicates. Because equals compares lists in order, [z1, z2]
     * and [z2, z1] make two ports unequal.
     */
    public SwitchPort addActiveZonesItem(String activeZonesItem) {
        this.activeZones.add(activeZonesItem);
        return this;
    }

    /**
     * Active Zone
     *
     * @return activeZones
     **/
    @ApiModelProperty("Active Zone")
    public List<String> getActiveZones() {
        // Returns the live list, not a copy, so callers share it with this object.
        return activeZones;
    }

    public void setActiveZones(List<String> activeZones) {
        this.activeZones = activeZones;
    }

    public SwitchPort analyticalPort(String analyticalPort) {
        this.analyticalPort = analyticalPort;
        return this;
    }

    /**
     * Analytical port
     *
     * @return analyticalPort
     **/
    @ApiModelProperty("Analytical port")
    public String getAnalyticalPort() {
        return analyticalPort;
    }

    public void setAnalyticalPort(String analyticalPort) {
        this.analyticalPort = analyticalPort;
    }

    public SwitchPort portKind(String portKind) {
        this.portKind = portKind;
        return this;
    }

    /**
     * Port Kind
     *
     * @return portKind
     **/
    @ApiModelProperty("Port Kind")
    public String getPortKind() {
        return portKind;
    }

    public void setPortKind(String portKind) {
        this.portKind = portKind;
    }

    /**
     * Sets only port. slot and portPropertiesGroup keep their values, so a caller changing the
     * port position may need to update those too.
     */
    public SwitchPort port(Integer port) {
        this.port = port;
        return this;
    }

    /**
     * Port Number
     *
     * @return port
     **/
    @ApiModelProperty("Port Number")
    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    /**
     * Nullable Integer, like port; null clears it.
     */
    public SwitchPort slot(Integer slot) {
        this.slot = slot;
        return this;
    }

    /**
     * Slot Number
     *
     * @return slot
     **/
    @ApiModelProperty("Slot Number")
    public Integer getSlot() {
        return slot;
    }

    public void setSlot(Integer slot) {
        this.slot = slot;
    }

    /**
     * Stored independently of port and slot; nothing derives this string from them.
     */
    public SwitchPort portPropertiesGroup(String portPropertiesGroup) {
        this.portPropertiesGroup = portPropertiesGroup;
        return this;
    }

    /**
     * Slot and port information
     *
     * @return portPropertiesGroup
     **/
    @ApiModelProperty("Slot and port information")
    public String getPortPropertiesGroup() {
        return portPropertiesGroup;
    }

    public void setPortPropertiesGroup(String portPropertiesGroup) {
        this.portPropertiesGroup = portPropertiesGroup;
    }

    public SwitchPort macAddress(String macAddress) {
        this.macAddress = macAddress;
        return this;
    }

    /**
     * MAC address
     *
     * @return macAddress
     **/
    @ApiModelProperty("MAC address")
    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public SwitchPort lagId(String lagId) {
        this.lagId = lagId;
        return this;
    }

    /**
     * LAG Id
     *
     * @return lagId
     **/
    @ApiModelProperty("LAG Id")
    public String getLagId() {
        return lagId;
    }

    public void setLagId(String lagId) {
        this.lagId = lagId;
    }

    public SwitchPort l2Mode(String l2Mode) {
        this.l2Mode = l2Mode;
        return this;
    }

    /**
     * L2 mode
     *
     * @return l2Mode
     **/
    @ApiModelProperty("L2 mode")
    public String getL2Mode() {
        return l2Mode;
    }

    public void setL2Mode(String l2Mode) {
        this.l2Mode = l2Mode;
    }

    public SwitchPort routingPolicy(String routingPolicy) {
        this.routingPolicy = routingPolicy;
        return this;
    }

    /**
     * Routing policy
     *
     * @return routingPolicy
     **/
    @ApiModelProperty("Routing policy")
    public String getRoutingPolicy() {
        return routingPolicy;
    }

    public void setRoutingPolicy(String routingPolicy) {
        this.routingPolicy = routingPolicy;
    }

    public SwitchPort vlanId(String vlanId) {
        this.vlanId = vlanId;
        return this;
    }

    /**
     * Vlan Identifier
     *
     * @return vlanId
     **/
    @ApiModelProperty("Vlan Identifier")
    public String getVlanId() {
        return vlanId;
    }

    public void setVlanId(String vlanId) {
        this.vlanId = vlanId;
    }

    public SwitchPort ipSecSupported(String ipSecSupported) {
        this.ipSecSupported = ipSecSupported;
        return this;
    }

    /**
     * Whether IP Sec supported
     *
     * @return ipSecSupported
     **/
    @ApiModelProperty("Whether IP Sec supported")
    public String getIpSecSupported() {
        return ipSecSupported;
    }

    public void setIpSecSupported(String ipSecSupported) {
        this.ipSecSupported = ipSecSupported;
    }

    /**
     * tags is a single String rather than a list, so several tags, if present, live in one text
     * value.
     */
    public SwitchPort tags(String tags) {
        this.tags = tags;
        return this;
    }

    /**
     * Get tags
     *
     * @return tags
     **/
    @ApiModelProperty("")
    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Written independently of id; nothing here requires the two to match.
     */
    public SwitchPort guid(String guid) {
        this.guid = guid;
        return this;
    }

    /**
     * unique id for individual Switch port
     *
     * @return guid
     **/
    @ApiModelProperty("unique id for individual Switch port")
    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public SwitchPort description(String description) {
        this.description = description;
        return this;
    }

    /**
     * Get description
     *
     * @return description
     **/
    @ApiModelProperty("")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Sets switchGuid only. switchId and switchName keep their values.
     */
    public SwitchPort switchGuid(String switchGuid) {
        this.switchGuid = switchGuid;
        return this;
    }

    /**
     * unique id for individual Switch port
     *
     * @return switchGuid
     **/
    @ApiModelProperty("unique id for individual Switch port")
    public String getSwitchGuid() {
        return switchGuid;
    }

    public void setSwitchGuid(String switchGuid) {
        this.switchGuid = switchGuid;
    }

    public SwitchPort fabricGuid(String fabricGuid) {
        this.fabricGuid = fabricGuid;
        return this;
    }

    /**
     * fabric guid
     *
     * @return fabricGuid
     **/
    @ApiModelProperty("fabric guid")
    public String getFabricGuid() {
        return fabricGuid;
    }

    public void setFabricGuid(String fabricGuid) {
        this.fabricGuid = fabricGuid;
    }

    /**
     * Stores the Integer as given, with no check against the codes listed on its getter.
     */
    public SwitchPort adminProgressState(Integer adminProgressState) {
        this.adminProgressState = adminProgressState;
        return this;
    }

    /**
     * 1 : Enabling, 2 :Disabling, 3 : Decommissioing, 4 : Recommissioning, 5 : Persistently Enabling, 5 : Persistently Disabling
     *
     * @return adminProgressState
     **/
    @ApiModelProperty("1 : Enabling, 2 :Disabling, 3 : Decommissioing, 4 : Recommissioning, 5 : Persistently Enabling, 5 : Persistently Disabling")
    public Integer getAdminProgressState() {
        // Returns null when no progress state has been set.
        return adminProgressState;
    }

    public void setAdminProgressState(Integer adminProgressState) {
        this.adminProgressState = adminProgressState;
    }

    /**
     * Stores the capability flag as text, so its casing is kept and compared exactly.
     */
    public SwitchPort iscsiCapable(String iscsiCapable) {
        this.iscsiCapable = iscsiCapable;
        return this;
    }

    /**
     * if ISCSI capable then Yes else No
     *
     * @return iscsiCapable
     **/
    @ApiModelProperty("if ISCSI capable then Yes else No")
    public String getIscsiCapable() {
        return iscsiCapable;
    }

    public void setIscsiCapable(String iscsiCapable) {
        this.iscsiCapable = iscsiCapable;
    }

    public SwitchPort fcipCapable(String fcipCapable) {
        this.fcipCapable = fcipCapable;
        return this;
    }

    /**
     * if FCIP capable then Yes else No
     *
     * @return fcipCapable
     **/
    @ApiModelProperty("if FCIP capable then Yes else No")
    public String getFcipCapable() {
        return fcipCapable;
    }

    public void setFcipCapable(String fcipCapable) {
        this.fcipCapable = fcipCapable;
    }

    public SwitchPort inbandManagementstate(String inbandManagementstate) {
        this.inbandManagementstate = inbandManagementstate;
        return this;
    }

    /**
     * If Inband Management status is enabled then Enabled else Disabled
     *
     * @return inbandManagementstate
     **/
    @ApiModelProperty("If Inband Management status is enabled then Enabled else Disabled")
    public String getInbandManagementstate() {
        return inbandManagementstate;
    }

    public void setInbandManagementstate(String inbandManagementstate) {
        this.inbandManagementstate = inbandManagementstate;
    }

    /**
     * Buffer figures are held as text, so any arithmetic on them needs parsing by the caller.
     */
    public SwitchPort portBufferAllocated(String portBufferAllocated) {
        this.portBufferAllocated = portBufferAllocated;
        return this;
    }

    /**
     * Port buffer allocated info
     *
     * @return portBufferAllocated
     **/
    @ApiModelProperty("Port buffer allocated info")
    public String getPortBufferAllocated() {
        return portBufferAllocated;
    }

    public void setPortBufferAllocated(String portBufferAllocated) {
        this.portBufferAllocated = portBufferAllocated;
    }

    public SwitchPort portBufferDesired(String portBufferDesired) {
        this.portBufferDesired = portBufferDesired;
        return this;
    }

    /**
     * Port buffer desired info
     *
     * @return portBufferDesired
     **/
    @ApiModelProperty("Port buffer desired info")
    public String getPortBufferDesired() {
        return portBufferDesired;
    }

    public void setPortBufferDesired(String portBufferDesired) {
        this.portBufferDesired = portBufferDesired;
    }

    /**
     * Stored as text without a unit; comparing two distances here is a string comparison, not a
     * numeric one.
     */
    public SwitchPort portDistanceActual(String portDistanceActual) {
        this.portDistanceActual = portDistanceActual;
        return this;
    }

    /**
     * Port actual distance in (km)
     *
     * @return portDistanceActual
     **/
    @ApiModelProperty("Port actual distance in (km)")
    public String getPortDistanceActual() {
        return portDistanceActual;
    }

    public void setPortDistanceActual(String portDistanceActual) {
        this.portDistanceActual = portDistanceActual;
    }

    public SwitchPort portDistanceEstimated(String portDistanceEstimated) {
        this.portDistanceEstimated = portDistanceEstimated;
        return this;
    }

    /**
     * Port estimated distance in (km)
     *
     * @return portDistanceEstimated
     **/
    @ApiModelProperty("Port estimated distance in (km)")
    public String getPortDistanceEstimated() {
        return portDistanceEstimated;
    }

    public void setPortDistanceEstimated(String portDistanceEstimated) {
        this.portDistanceEstimated = portDistanceEstimated;
    }

    public SwitchPort portBlocked(String portBlocked) {
        this.portBlocked = portBlocked;
        return this;
    }

    /**
     * Port blocked status
     *
     * @return portBlocked
     **/
    @ApiModelProperty("Port blocked status")
    public String getPortBlocked() {
        return portBlocked;
    }

    public void setPortBlocked(String portBlocked) {
        this.portBlocked = portBlocked;
    }

    public SwitchPort portModule(String portModule) {
        this.portModule = portModule;
        return this;
    }

    /**
     * Port module
     *
     * @return portModule
     **/
    @ApiModelProperty("Port module")
    public String getPortModule() {
        return portModule;
    }

    public void setPortModule(String portModule) {
        this.portModule = portModule;
    }

    /**
     * Nullable Integer; null is kept as set.
     */
    public SwitchPort qsfpUnit(Integer qsfpUnit) {
        this.qsfpUnit = qsfpUnit;
        return this;
    }

    /**
     * QSFP unit number for ports that have QSFP
     *
     * @return qsfpUnit
     **/
    @ApiModelProperty("QSFP unit number for ports that have QSFP")
    public Integer getQsfpUnit() {
        return qsfpUnit;
    }

    public void setQsfpUnit(Integer qsfpUnit) {
        this.qsfpUnit = qsfpUnit;
    }

    public SwitchPort prohibited(String prohibited) {
        this.prohibited = prohibited;
        return this;
    }

    /**
     * Port Porhibited status
     *
     * @return prohibited
     **/
    @ApiModelProperty("Port Porhibited status")
    public String getProhibited() {
        return prohibited;
    }

    public void setProhibited(String prohibited) {
        this.prohibited = prohibited;
    }

    public SwitchPort physicalLogical(String physicalLogical) {
        this.physicalLogical = physicalLogical;
        return this;
    }

    /**
     * Port type physical or logical
     *
     * @return physicalLogical
     **/
    @ApiModelProperty("Port type physical or logical")
    public String getPhysicalLogical() {
        return physicalLogical;
    }

    public void setPhysicalLogical(String physicalLogical) {
        this.physicalLogical = physicalLogical;
    }

    /**
     * Accepts null, which replaces the default false.
     */
    public SwitchPort missing(Boolean missing) {
        this.missing = missing;
        return this;
    }

    /**
     * true - Missing Switch
     *
     * @return missing
     **/
    @ApiModelProperty("true - Missing Switch")
    public Boolean getMissing() {
        return missing;
    }

    public void setMissing(Boolean missing) {
        this.missing = missing;
    }

    /**
     * The fluent method carries the underscore name because "new" is a keyword and cannot name a
     * method.
     */
    public SwitchPort _new(Boolean _new) {
        this._new = _new;
        return this;
    }

    /**
     * true - New Switch
     *
     * @return _new
     **/
    @ApiModelProperty("true - New Switch")
    public Boolean getNew() {
        // The getter and setter are named getNew and setNew while the field is _new, so the bean
        // property name is "new", matching the JSON name in the field annotation.
        return _new;
    }

    /**
     * Writes the same field as _new(Boolean), including null.
     */
    public void setNew(Boolean _new) {
        this._new = _new;
    }

    public SwitchPort portLicense(String portLicense) {
        this.portLicense = portLicense;
        return this;
    }

    /**
     * Whether the Port has license or not
     *
     * @return portLicense
     **/
    @ApiModelProperty("Whether the Port has license or not")
    public String getPortLicense() {
        return portLicense;
    }

    public void setPortLicense(String portLicense) {
        this.portLicense = portLicense;
    }

    /**
     * Keeps the passed list object itself. Later addCustomFieldsItem calls add to that list, and a
     * null list makes them throw NullPointerException.
     */
    public SwitchPort customFields(List<CustomField> customFields) {
        this.customFields = customFields;
        return this;
    }

    /**
     * Appends one CustomField to the current list, keeping order and duplicates.
     */
    public SwitchPort addCustomFieldsItem(CustomField customFieldsItem) {
        this.customFields.add(customFieldsItem);
        return this;
    }

    /**
     * List of User defind custom fields 
     *
     * @return customFields
     **/
    @ApiModelProperty("List of User defind custom fields ")
    public List<CustomField> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<CustomField> customFields) {
        this.customFields = customFields;
    }

    /**
     * Replaces the whole list of maps with the caller's list reference; the customFields list is
     * not affected.
     */
    public SwitchPort customField(List<Map<String, String>> customField) {
        this.customField = customField;
        return this;
    }

    /**
     * Adds the map object itself, so later changes the caller makes to that map also show in this
     * port's customField list.
     */
    public SwitchPort addCustomFieldItem(Map<String, String> customFieldItem) {
        this.customField.add(customFieldItem);
        return this;
    }

    /**
     * List of User defind custom fields 
     *
     * @return customField
     **/
    @ApiModelProperty("List of User defind custom fields ")
    public List<Map<String, String>> getCustomField() {
        // Returns the live list of maps; changes to it or to its maps change this object's
        // equality and hash.
        return customField;
    }

    public void setCustomField(List<Map<String, String>> customField) {
        this.customField = customField;
    }

    /**
     * Stored as given; nothing in this class generates or checks it.
     */
    public SwitchPort tableId(String tableId) {
        this.tableId = tableId;
        return this;
    }

    /**
     * Table Id used to generate table unique id in web client
     *
     * @return tableId
     **/
    @ApiModelProperty("Table Id used to generate table unique id in web client")
    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }


    /**
     * Value equality over every field, so the object's identity is ignored.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        // The same reference is equal to itself at once, which skips comparing every field.
        if (this == o) {
            return true;
        }
        // Compares exact runtime classes rather than using instanceof, so an instance of a
        // subclass never equals a plain SwitchPort. This keeps a.equals(b) and b.equals(a) in
        // agreement.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The cast cannot fail here, because the class check above has already passed.
        SwitchPort switchPort = (SwitchPort) o;
        // Objects.equals treats two nulls as equal and null against a value as unequal, without
        // throwing. Lists are compared element by element in order, and the && chain stops at the
        // first field that differs. The field list must stay the same as in hashCode, so that
        // equal objects always hash alike.
        return Objects.equals(this.id, switchPort.id) &&
                Objects.equals(this.physicalPort, switchPort.physicalPort) &&
                Objects.equals(this.name, switchPort.name) &&
                Objects.equals(this.type, switchPort.type) &&
                Objects.equals(this.wwn, switchPort.wwn) &&
                Objects.equals(this.fabricName, switchPort.fabricName) &&
                Objects.equals(this.fabricId, switchPort.fabricId) &&
                Objects.equals(this.switchName, switchPort.switchName) &&
                Objects.equals(this.switchId, switchPort.switchId) &&
                Objects.equals(this.status, switchPort.status) &&
                Objects.equals(this.state, switchPort.state) &&
                Objects.equals(this.health, switchPort.health) &&
                Objects.equals(this.maintenanceEnabled, switchPort.maintenanceEnabled) &&
                Objects.equals(this.persistentDisable, switchPort.persistentDisable) &&
                Objects.equals(this.speed, switchPort.speed) &&
                Objects.equals(this.attachedPort, switchPort.attachedPort) &&
                Objects.equals(this.attachedPorts, switchPort.attachedPorts) &&
                Objects.equals(this.connectedDevice, switchPort.connectedDevice) &&
                Objects.equals(this.connectedDeviceGuid, switchPort.connectedDeviceGuid) &&
                Objects.equals(this.connectedPortGuid, switchPort.connectedPortGuid) &&
                Objects.equals(this.connectedDeviceType, switchPort.connectedDeviceType) &&
                Objects.equals(this.protocol, switchPort.protocol) &&
                Objects.equals(this.userPort, switchPort.userPort) &&
                Objects.equals(this.areaId, switchPort.areaId) &&
                Objects.equals(this.portIndex, switchPort.portIndex) &&
                Objects.equals(this.additionalPortInfo, switchPort.additionalPortInfo) &&
                Objects.equals(this.fcAddress, switchPort.fcAddress) &&
                Objects.equals(this.longDistSetting, switchPort.longDistSetting) &&
                Objects.equals(this.fwdErrCorrection, switchPort.fwdErrCorrection) &&
                Objects.equals(this.encryption, switchPort.encryption) &&
                Objects.equals(this.compression, switchPort.compression) &&
                Objects.equals(this.npiv, switchPort.npiv) &&
                Objects.equals(this.calculatedStatus, switchPort.calculatedStatus) &&
                Objects.equals(this.zoneAlias, switchPort.zoneAlias) &&
                Objects.equals(this.activeZones, switchPort.activeZones) &&
                Objects.equals(this.analyticalPort, switchPort.analyticalPort) &&
                Objects.equals(this.portKind, switchPort.portKind) &&
                Objects.equals(this.port, switchPort.port) &&
                Objects.equals(this.slot, switchPort.slot) &&
                Objects.equals(this.portPropertiesGroup, switchPort.portPropertiesGroup) &&
                Objects.equals(this.macAddress, switchPort.macAddress) &&
                Objects.equals(this.lagId, switchPort.lagId) &&
                Objects.equals(this.l2Mode, switchPort.l2Mode) &&
                Objects.equals(this.routingPolicy, switchPort.routingPolicy) &&
                Objects.equals(this.vlanId, switchPort.vlanId) &&
                Objects.equals(this.ipSecSupported, switchPort.ipSecSupported) &&
                Objects.equals(this.tags, switchPort.tags) &&
                Objects.equals(this.guid, switchPort.guid) &&
                Objects.equals(this.description, switchPort.description) &&
                Objects.equals(this.switchGuid, switchPort.switchGuid) &&
                Objects.equals(this.fabricGuid, switchPort.fabricGuid) &&
                Objects.equals(this.adminProgressState, switchPort.adminProgressState) &&
                Objects.equals(this.iscsiCapable, switchPort.iscsiCapable) &&
                Objects.equals(this.fcipCapable, switchPort.fcipCapable) &&
                Objects.equals(this.inbandManagementstate, switchPort.inbandManagementstate) &&
                Objects.equals(this.portBufferAllocated, switchPort.portBufferAllocated) &&
                Objects.equals(this.portBufferDesired, switchPort.portBufferDesired) &&
                Objects.equals(this.portDistanceActual, switchPort.portDistanceActual) &&
                Objects.equals(this.portDistanceEstimated, switchPort.portDistanceEstimated) &&
                Objects.equals(this.portBlocked, switchPort.portBlocked) &&
                Objects.equals(this.portModule, switchPort.portModule) &&
                Objects.equals(this.qsfpUnit, switchPort.qsfpUnit) &&
                Objects.equals(this.prohibited, switchPort.prohibited) &&
                Objects.equals(this.physicalLogical, switchPort.physicalLogical) &&
                Objects.equals(this.missing, switchPort.missing) &&
                Objects.equals(this._new, switchPort._new) &&
                Objects.equals(this.portLicense, switchPort.portLicense) &&
                Objects.equals(this.customFields, switchPort.customFields) &&
                Objects.equals(this.customField, switchPort.customField) &&
                Objects.equals(this.tableId, switchPort.tableId);
    }

    /**
     * Hash built from the same fields that equals compares, keeping the contract that equal
     * objects share a hash.
     */
    @Override
    public int hashCode() {
        // Objects.hash folds the fields in order as 31 * h + fieldHash, starting from 1, with null
        // counting as 0. For two fields "a" and null: (31 * 1 + 97) * 31 + 0 = 3968. Because every
        // field is mutable, changing one after the object is used as a HashMap key or HashSet
        // element changes its hash, and lookups then miss it.
        return Objects.hash(id, physicalPort, name, type, wwn, fabricName, fabricId, switchName, switchId, status, state, health, maintenanceEnabled, persistentDisable, speed, attachedPort, attachedPorts, connectedDevice, connectedDeviceGuid, connectedPortGuid, connectedDeviceType, protocol, userPort, areaId, portIndex, additionalPortInfo, fcAddress, longDistSetting, fwdErrCorrection, encryption, compression, npiv, calculatedStatus, zoneAlias, activeZones, analyticalPort, portKind, port, slot, portPropertiesGroup, macAddress, lagId, l2Mode, routingPolicy, vlanId, ipSecSupported, tags, guid, description, switchGuid, fabricGuid, adminProgressState, iscsiCapable, fcipCapable, inbandManagementstate, portBufferAllocated, portBufferDesired, portDistanceActual, portDistanceEstimated, portBlocked, portModule, qsfpUnit, prohibited, physicalLogical, missing, _new, portLicense, customFields, customField, tableId);
    }


    /**
     * Debug text listing every field as "    name: value" on its own line inside "class SwitchPort
     * { ... }".
     */
    @Override
    public String toString() {
        // A single builder is used for the whole text rather than string concatenation in a loop.
        StringBuilder sb = new StringBuilder();
        // Header line. The field lines that follow each start with four spaces so they sit inside
        // the braces.
        sb.append("class SwitchPort {\n");

        // Each value goes through toIndentedString, so null prints as "null" and multi-line values
        // are indented to match.
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    physicalPort: ").append(toIndentedString(physicalPort)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    wwn: ").append(toIndentedString(wwn)).append("\n");
        sb.append("    fabricName: ").append(toIndentedString(fabricName)).append("\n");
        sb.append("    fabricId: ").append(toIndentedString(fabricId)).append("\n");
        sb.append("    switchName: ").append(toIndentedString(switchName)).append("\n");
        sb.append("    switchId: ").append(toIndentedString(switchId)).append("\n");
        sb.append("    status: ").append(toIndentedString(status)).append("\n");
        sb.append("    state: ").append(toIndentedString(state)).append("\n");
        sb.append("    health: ").append(toIndentedString(health)).append("\n");
        // Boolean fields print as "true" or "false", or "null" when set to null.
        sb.append("    maintenanceEnabled: ").append(toIndentedString(maintenanceEnabled)).append("\n");
        sb.append("    persistentDisable: ").append(toIndentedString(persistentDisable)).append("\n");
        sb.append("    speed: ").append(toIndentedString(speed)).append("\n");
        sb.append("    attachedPort: ").append(toIndentedString(attachedPort)).append("\n");
        // A list prints through its own toString, for example "[a, b]" for two entries or "[]" for
        // the empty default.
        sb.append("    attachedPorts: ").append(toIndentedString(attachedPorts)).append("\n");
        sb.append("    connectedDevice: ").append(toIndentedString(connectedDevice)).append("\n");
        sb.append("    connectedDeviceGuid: ").append(toIndentedString(connectedDeviceGuid)).append("\n");
        sb.append("    connectedPortGuid: ").append(toIndentedString(connectedPortGuid)).append("\n");
        sb.append("    connectedDeviceType: ").append(toIndentedString(connectedDeviceType)).append("\n");
        sb.append("    protocol: ").append(toIndentedString(protocol)).append("\n");
        sb.append("    userPort: ").append(toIndentedString(userPort)).append("\n");
        sb.append("    areaId: ").append(toIndentedString(areaId)).append("\n");
        sb.append("    portIndex: ").append(toIndentedString(portIndex)).append("\n");
        sb.append("    additionalPortInfo: ").append(toIndentedString(additionalPortInfo)).append("\n");
        sb.append("    fcAddress: ").append(toIndentedString(fcAddress)).append("\n");
        sb.append("    longDistSetting: ").append(toIndentedString(longDistSetting)).append("\n");
        sb.append("    fwdErrCorrection: ").append(toIndentedString(fwdErrCorrection)).append("\n");
        sb.append("    encryption: ").append(toIndentedString(encryption)).append("\n");
        sb.append("    compression: ").append(toIndentedString(compression)).append("\n");
        sb.append("    npiv: ").append(toIndentedString(npiv)).append("\n");
        sb.append("    calculatedStatus: ").append(toIndentedString(calculatedStatus)).append("\n");
        sb.append("    zoneAlias: ").append(toIndentedString(zoneAlias)).append("\n");
        sb.append("    activeZones: ").append(toIndentedString(activeZones)).append("\n");
        sb.append("    analyticalPort: ").append(toIndentedString(analyticalPort)).append("\n");
        sb.append("    portKind: ").append(toIndentedString(portKind)).append("\n");
        sb.append("    port: ").append(toIndentedString(port)).append("\n");
        sb.append("    slot: ").append(toIndentedString(slot)).append("\n");
        sb.append("    portPropertiesGroup: ").append(toIndentedString(portPropertiesGroup)).append("\n");
        sb.append("    macAddress: ").append(toIndentedString(macAddress)).append("\n");
        sb.append("    lagId: ").append(toIndentedString(lagId)).append("\n");
        sb.append("    l2Mode: ").append(toIndentedString(l2Mode)).append("\n");
        sb.append("    routingPolicy: ").append(toIndentedString(routingPolicy)).append("\n");
        sb.append("    vlanId: ").append(toIndentedString(vlanId)).append("\n");
        sb.append("    ipSecSupported: ").append(toIndentedString(ipSecSupported)).append("\n");
        sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
        sb.append("    guid: ").append(toIndentedString(guid)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    switchGuid: ").append(toIndentedString(switchGuid)).append("\n");
        sb.append("    fabricGuid: ").append(toIndentedString(fabricGuid)).append("\n");
        sb.append("    adminProgressState: ").append(toIndentedString(adminProgressState)).append("\n");
        sb.append("    iscsiCapable: ").append(toIndentedString(iscsiCapable)).append("\n");
        sb.append("    fcipCapable: ").append(toIndentedString(fcipCapable)).append("\n");
        sb.append("    inbandManagementstate: ").append(toIndentedString(inbandManagementstate)).append("\n");
        sb.append("    portBufferAllocated: ").append(toIndentedString(portBufferAllocated)).append("\n");
        sb.append("    portBufferDesired: ").append(toIndentedString(portBufferDesired)).append("\n");
        sb.append("    portDistanceActual: ").append(toIndentedString(portDistanceActual)).append("\n");
        sb.append("    portDistanceEstimated: ").append(toIndentedString(portDistanceEstimated)).append("\n");
        sb.append("    portBlocked: ").append(toIndentedString(portBlocked)).append("\n");
        sb.append("    portModule: ").append(toIndentedString(portModule)).append("\n");
        sb.append("    qsfpUnit: ").append(toIndentedString(qsfpUnit)).append("\n");
        sb.append("    prohibited: ").append(toIndentedString(prohibited)).append("\n");
        sb.append("    physicalLogical: ").append(toIndentedString(physicalLogical)).append("\n");
        sb.append("    missing: ").append(toIndentedString(missing)).append("\n");
        // The label here is "_new", the Java field name, while JSON uses "new".
        sb.append("    _new: ").append(toIndentedString(_new)).append("\n");
        sb.append("    portLicense: ").append(toIndentedString(portLicense)).append("\n");
        // Each CustomField prints through its own toString. Any line breaks in that text are
        // pushed four spaces right by toIndentedString.
        sb.append("    customFields: ").append(toIndentedString(customFields)).append("\n");
        // Maps print through their own toString inside the list's brackets.
        sb.append("    customField: ").append(toIndentedString(customField)).append("\n");
        sb.append("    tableId: ").append(toIndentedString(tableId)).append("\n");
        // Closing brace with no trailing newline, so a caller nesting this text controls what
        // follows.
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Null is turned into the text "null" before o.toString() is called, which would otherwise
        // throw NullPointerException.
        if (o == null) {
            return "null";
        }
        // Every line break gains four spaces after it, so a nested value's later lines line up
        // under this object's fields. For example, "x\ny" becomes "x\n    y". The first line is
        // left alone because it follows the field label on the same line.
        return o.toString().replace("\n", "\n    ");
    }
}
