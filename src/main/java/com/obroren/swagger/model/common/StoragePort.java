/*
 * Holds one storage port record as a mutable bean whose getters carry Swagger ApiModelProperty
 * text for API documentation. Each property can be set in three ways: a fluent method named after
 * the property that assigns and returns this for chaining, a plain setter, or for the two list
 * properties an add method that appends to the current list. Fields are read only through getters
 * and through equals, hashCode and toString, which each cover the same full set of fields.
 * toString delegates every value to toIndentedString so nested multi-line values stay indented
 * inside the printed block.
 */
package com.obroren.swagger.model.common;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Built only through the implicit no-argument constructor, so a fresh instance has null in most
 * String, Integer and Boolean fields, empty ArrayLists in the three list fields, and false in
 * missing, _new and isProxyDevice. Every field takes part in equals and hashCode, so changing any
 * property of an instance already stored in a HashSet or used as a HashMap key changes its hash
 * and makes it unreachable there.
 */
public class StoragePort
{

    /**
     * Null until id(...) or setId(...) is called. It is compared like every other field in equals,
     * so two ports with the same id but any other differing property are not equal.
     */
    private String id = null;

    private String name = null;

    private String portRole = null;

    private String description = null;

    private String fabricId = null;

    private String fabricGuid = null;

    private String fabricName = null;

    private String storageId = null;

    private String storageName = null;

    private String nodeWwn = null;

    /**
     * Held as a single String, not a list, so any splitting of several tags is left to the code
     * that reads it.
     */
    private String tags = null;

    private String guid = null;

    private String zoneAlias = null;

    /**
     * Starts as an empty ArrayList rather than null so that addActiveZonesItem can append on a
     * brand-new instance without any prior setup.
     */
    private List<String> activeZones = new ArrayList<String>();

    private String type = null;

    private String wwn = null;

    private String activeFC4Types = null;

    private String fcAddress = null;

    /**
     * The capitalised field name is kept as is; its accessors are getPropertyClass,
     * setPropertyClass and the fluent PropertyClass, and toString prints it under the label
     * "PropertyClass".
     */
    private String PropertyClass = null;

    private String classOfService = null;

    private String connectedSwitchPortName = null;

    private String connectedSwitchName = null;

    /**
     * Boxed Integer so that null can mean the value was never supplied; callers that unbox it to
     * int get a NullPointerException while it is still null.
     */
    private Integer connectedPortNumber = null;

    private Integer connectedSlotNumber = null;

    private String manufacturer = null;

    private String manufacturerPlant = null;

    private String serial = null;

    private String model = null;

    private String flag = null;

    private String symbolicName = null;

    private String connectedSwitchWwn = null;

    private String connectedSwitchPortWwn = null;

    private String connectedSwitchGuid = null;

    private String connectedSwitchPortGuid = null;

    private String edgeSwitchPortWwn = null;

    /**
     * Starts as null, unlike missing, _new and isProxyDevice which start as false, so a reader can
     * tell "never set" apart from an explicit false only for this flag.
     */
    private Boolean unMapAllowed = null;

    private String fdmiDriverVersion = null;

    private String fdmiFirmewareVersion = null;

    private String deviceType = null;

    /**
     * Defaults to false, so getMissing returns false, not null, on a fresh instance; setting it to
     * null later is still allowed and then makes the getter return null.
     */
    private Boolean missing = false;

    /**
     * The leading underscore is needed because new is a reserved Java word; the getter and setter
     * drop it (getNew, setNew) while the fluent method and toString keep it (_new).
     */
    private Boolean _new = false;

    /**
     * Starts as an empty list so addCustomFieldsItem can append right away. It is stored
     * separately from customField below; both are compared in equals and both are printed by
     * toString.
     */
    private List<CustomField> customFields = new ArrayList<CustomField>();

    /**
     * Each element is a map of string keys to string values; the list starts empty so
     * addCustomFieldItem works without first calling a setter.
     */
    private List<Map<String, String>> customField = new ArrayList<Map<String, String>>();

    private String tableId = null;

    private String routedPort = null;

    private String switchPortType = null;

    /**
     * Defaults to false; exposed through getIsProxyDevice and setIsProxyDevice, and through the
     * fluent isProxyDevice, which returns the port rather than a boolean despite its name.
     */
    private Boolean isProxyDevice = false;

    /**
     * Assigns and returns the same instance so calls can be chained, for example new
     * StoragePort().id("a").name("b") leaves id "a" and name "b" on one object. The fluent methods
     * for the other properties follow this same pattern.
     */
    public StoragePort id(String id) {
        this.id = id;
        return this;
    }

    /**
     * Storage Port Unique Identifier
     *
     * @return
     */
    @ApiModelProperty("Storage Port Unique Identifier")
    public String getId() {
        return id;
    }

    /**
     * Same assignment as the fluent id method but returns nothing, for frameworks and callers that
     * expect standard bean setters.
     */
    public void setId(String id) {
        this.id = id;
    }

    public StoragePort name(String name) {
        this.name = name;
        return this;
    }

    /**
     * Port Name. Editable
     *
     * @return
     */
    @ApiModelProperty("Port Name. Editable")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public StoragePort portRole(String portRole) {
        this.portRole = portRole;
        return this;
    }

    /**
     * Port Role
     *
     * @return
     */
    @ApiModelProperty("Port Role")
    public String getPortRole() {
        return portRole;
    }

    public void setPortRole(String portRole) {
        this.portRole = portRole;
    }

    public StoragePort description(String description) {
        this.description = description;
        return this;
    }

    /**
     * Description. Editable
     *
     * @return
     */
    @ApiModelProperty("Description. Editable")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public StoragePort fabricId(String fabricId) {
        this.fabricId = fabricId;
        return this;
    }

    /**
     * Fabric unique identifier
     *
     * @return
     */
    @ApiModelProperty("Fabric unique identifier")
    public String getFabricId() {
        return fabricId;
    }

    public void setFabricId(String fabricId) {
        this.fabricId = fabricId;
    }

    public StoragePort fabricGuid(String fabricGuid) {
        this.fabricGuid = fabricGuid;
        return this;
    }

    /**
     * Fabric unique identifier UUID
     *
     * @return
     */
    @ApiModelProperty("Fabric unique identifier UUID")
    public String getFabricGuid() {
        return fabricGuid;
    }

    public void setFabricGuid(String fabricGuid) {
        this.fabricGuid = fabricGuid;
    }

    public StoragePort fabricName(String fabricName) {
        this.fabricName = fabricName;
        return this;
    }

    /**
     * Fabric Name
     *
     * @return
     */
    @ApiModelProperty("Fabric Name")
    public String getFabricName() {
        return fabricName;
    }

    public void setFabricName(String fabricName) {
        this.fabricName = fabricName;
    }

    public StoragePort storageId(String storageId) {
        this.storageId = storageId;
        return this;
    }

    /**
     * Storage Array unique identifier
     *
     * @return
     */
    @ApiModelProperty("Storage Array unique identifier")
    public String getStorageId() {
        return storageId;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    public StoragePort storageName(String storageName) {
        this.storageName = storageName;
        return this;
    }

    /**
     * Storage Name
     *
     * @return
     */
    @ApiModelProperty("Storage Name")
    public String getStorageName() {
        return storageName;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    public StoragePort nodeWwn(String nodeWwn) {
        this.nodeWwn = nodeWwn;
        return this;
    }

    /**
     * Node WWN
     *
     * @return
     */
    @ApiModelProperty("Node WWN")
    public String getNodeWwn() {
        return nodeWwn;
    }

    public void setNodeWwn(String nodeWwn) {
        this.nodeWwn = nodeWwn;
    }

    public StoragePort tags(String tags) {
        this.tags = tags;
        return this;
    }

    /**
     * Tags. Editable
     *
     * @return
     */
    @ApiModelProperty("Tags. Editable")
    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public StoragePort guid(String guid) {
        this.guid = guid;
        return this;
    }

    /**
     * unique id for individual storage port
     *
     * @return
     */
    @ApiModelProperty("unique id for individual storage port")
    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public StoragePort zoneAlias(String zoneAlias) {
        this.zoneAlias = zoneAlias;
        return this;
    }

    /**
     * Zone Alias
     *
     * @return
     */
    @ApiModelProperty("Zone Alias")
    public String getZoneAlias() {
        return zoneAlias;
    }

    public void setZoneAlias(String zoneAlias) {
        this.zoneAlias = zoneAlias;
    }

    /**
     * Keeps the given list object itself, not a copy, so later additions through
     * addActiveZonesItem land in the caller's list and changes the caller makes show up here.
     * Passing null here makes every later addActiveZonesItem call throw NullPointerException.
     */
    public StoragePort activeZones(List<String> activeZones) {
        this.activeZones = activeZones;
        return this;
    }

    /**
     * Appends to whatever list activeZones currently refers to; duplicates are kept and order of
     * calls is preserved, which matters because equals compares the lists element by element in
     * order.
     */
    public StoragePort addActiveZonesItem(String activeZonesItem) {
        this.activeZones.add(activeZonesItem);
        return this;
    }

    /**
     * Active Zone
     *
     * @return
     */
    @ApiModelProperty("Active Zone")
    public List<String> getActiveZones() {
        // Returns the live list, so a caller who adds or removes entries changes this port's state
        // and its hashCode without going through any setter.
        return activeZones;
    }

    /**
     * Replaces the list reference; the old list is no longer touched by this object, and a null
     * argument is stored as is.
     */
    public void setActiveZones(List<String> activeZones) {
        this.activeZones = activeZones;
    }

    public StoragePort type(String type) {
        this.type = type;
        return this;
    }

    /**
     * N Port
     *
     * @return
     */
    @ApiModelProperty("N Port")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public StoragePort wwn(String wwn) {
        this.wwn = wwn;
        return this;
    }

    /**
     * WWN
     *
     * @return
     */
    @ApiModelProperty("WWN")
    public String getWwn() {
        return wwn;
    }

    public void setWwn(String wwn) {
        this.wwn = wwn;
    }

    public StoragePort activeFC4Types(String activeFC4Types) {
        this.activeFC4Types = activeFC4Types;
        return this;
    }

    /**
     * Active FC4 Types
     *
     * @return
     */
    @ApiModelProperty("Active FC4 Types")
    public String getActiveFC4Types() {
        return activeFC4Types;
    }

    public void setActiveFC4Types(String activeFC4Types) {
        this.activeFC4Types = activeFC4Types;
    }

    public StoragePort fcAddress(String fcAddress) {
        this.fcAddress = fcAddress;
        return this;
    }

    /**
     * FC Address
     *
     * @return
     */
    @ApiModelProperty("FC Address")
    public String getFcAddress() {
        return fcAddress;
    }

    public void setFcAddress(String fcAddress) {
        this.fcAddress = fcAddress;
    }

    /**
     * Fluent counterpart of setPropertyClass; it shares its capitalised name with the field and
     * returns this for chaining.
     */
    public StoragePort PropertyClass(String PropertyClass) {
        this.PropertyClass = PropertyClass;
        return this;
    }

    /**
     * Class
     *
     * @return
     */
    @ApiModelProperty("Class")
    public String getPropertyClass() {
        return PropertyClass;
    }

    public void setPropertyClass(String PropertyClass) {
        this.PropertyClass = PropertyClass;
    }

    public StoragePort classOfService(String classOfService) {
        this.classOfService = classOfService;
        return this;
    }

    /**
     * Class Of Service
     *
     * @return
     */
    @ApiModelProperty("Class Of Service")
    public String getClassOfService() {
        return classOfService;
    }

    public void setClassOfService(String classOfService) {
        this.classOfService = classOfService;
    }

    public StoragePort connectedSwitchPortName(String connectedSwitchPortName) {
        this.connectedSwitchPortName = connectedSwitchPortName;
        return this;
    }

    /**
     * Connected Switch Port Name
     *
     * @return
     */
    @ApiModelProperty("Connected Switch Port Name")
    public String getConnectedSwitchPortName() {
        return connectedSwitchPortName;
    }

    public void setConnectedSwitchPortName(String connectedSwitchPortName) {
        this.connectedSwitchPortName = connectedSwitchPortName;
    }

    public StoragePort connectedSwitchName(String connectedSwitchName) {
        this.connectedSwitchName = connectedSwitchName;
        return this;
    }

    /**
     * Connected Switch Name
     *
     * @return
     */
    @ApiModelProperty("Connected Switch Name")
    public String getConnectedSwitchName() {
        return connectedSwitchName;
    }

    public void setConnectedSwitchName(String connectedSwitchName) {
        this.connectedSwitchName = connectedSwitchName;
    }

    public StoragePort connectedPortNumber(Integer connectedPortNumber) {
        this.connectedPortNumber = connectedPortNumber;
        return this;
    }

    /**
     * Connected Port Number
     *
     * @return
     */
    @ApiModelProperty("Connected Port Number")
    public Integer getConnectedPortNumber() {
        return connectedPortNumber;
    }

    /**
     * Accepts null, which restores the "not supplied" state; the value is stored as given with no
     * range check.
     */
    public void setConnectedPortNumber(Integer connectedPortNumber) {
        this.connectedPortNumber = connectedPortNumber;
    }

    public StoragePort connectedSlotNumber(Integer connectedSlotNumber) {
        this.connectedSlotNumber = connectedSlotNumber;
        return this;
    }

    /**
     * Connected Slot Number
     *
     * @return
     */
    @ApiModelProperty("Connected Slot Number")
    public Integer getConnectedSlotNumber() {
        return connectedSlotNumber;
    }

    public void setConnectedSlotNumber(Integer connectedSlotNumber) {
        this.connectedSlotNumber = connectedSlotNumber;
    }

    public StoragePort manufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
        return this;
    }

    /**
     * Manufacturer
     *
     * @return
     */
    @ApiModelProperty("Manufacturer")
    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public StoragePort manufacturerPlant(String manufacturerPlant) {
        this.manufacturerPlant = manufacturerPlant;
        return this;
    }

    /**
     * Manufacturer Plant
     *
     * @return
     */
    @ApiModelProperty("Manufacturer Plant")
    public String getManufacturerPlant() {
        return manufacturerPlant;
    }

    public void setManufacturerPlant(String manufacturerPlant) {
        this.manufacturerPlant = manufacturerPlant;
    }

    public StoragePort serial(String serial) {
        this.serial = serial;
        return this;
    }

    /**
     * Serial Number
     *
     * @return
     */
    @ApiModelProperty("Serial Number")
    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public StoragePort model(String model) {
        this.model = model;
        return this;
    }

    /**
     * Model
     *
     * @return
     */
    @ApiModelProperty("Model")
    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public StoragePort flag(String flag) {
        this.flag = flag;
        return this;
    }

    /**
     * Flag
     *
     * @return
     */
    @ApiModelProperty("Flag")
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public StoragePort symbolicName(String symbolicName) {
        this.symbolicName = symbolicName;
        return this;
    }

    /**
     * Symbolic Name
     *
     * @return
     */
    @ApiModelProperty("Symbolic Name")
    public String getSymbolicName() {
        return symbolicName;
    }

    public void setSymbolicName(String symbolicName) {
        this.symbolicName = symbolicName;
    }

    public StoragePort connectedSwitchWwn(String connectedSwitchWwn) {
        this.connectedSwitchWwn = connectedSwitchWwn;
        return this;
    }

    /**
     * Connected Switch WWN
     *
     * @return
     */
    @ApiModelProperty("Connected Switch WWN")
    public String getConnectedSwitchWwn() {
        return connectedSwitchWwn;
    }

    public void setConnectedSwitchWwn(String connectedSwitchWwn) {
        this.connectedSwitchWwn = connectedSwitchWwn;
    }

    public StoragePort connectedSwitchPortWwn(String connectedSwitchPortWwn) {
        this.connectedSwitchPortWwn = connectedSwitchPortWwn;
        return this;
    }

    /**
     * Connected Switch Port WWN
     *
     * @return
     */
    @ApiModelProperty("Connected Switch Port WWN")
    public String getConnectedSwitchPortWwn() {
        return connectedSwitchPortWwn;
    }

    public void setConnectedSwitchPortWwn(String connectedSwitchPortWwn) {
        this.connectedSwitchPortWwn = connectedSwitchPortWwn;
    }

    public StoragePort connectedSwitchGuid(String connectedSwitchGuid) {
        this.connectedSwitchGuid = connectedSwitchGuid;
        return this;
    }

    /**
     * Connected Switch Guid
     *
     * @return
     */
    @ApiModelProperty("Connected Switch Guid")
    public String getConnectedSwitchGuid() {
        return connectedSwitchGuid;
    }

    public void setConnectedSwitchGuid(String connectedSwitchGuid) {
        this.connectedSwitchGuid = connectedSwitchGuid;
    }

    public StoragePort connectedSwitchPortGuid(String connectedSwitchPortGuid) {
        this.connectedSwitchPortGuid = connectedSwitchPortGuid;
        return this;
    }

    /**
     * Connected Switch Port Guid
     *
     * @return
     */
    @ApiModelProperty("Connected Switch Port Guid")
    public String getConnectedSwitchPortGuid() {
        return connectedSwitchPortGuid;
    }

    public void setConnectedSwitchPortGuid(String connectedSwitchPortGuid) {
        this.connectedSwitchPortGuid = connectedSwitchPortGuid;
    }

    public StoragePort edgeSwitchPortWwn(String edgeSwitchPortWwn) {
        this.edgeSwitchPortWwn = edgeSwitchPortWwn;
        return this;
    }

    /**
     * Edge Switch Port WWN
     *
     * @return
     */
    @ApiModelProperty("Edge Switch Port WWN")
    public String getEdgeSwitchPortWwn() {
        return edgeSwitchPortWwn;
    }

    public void setEdgeSwitchPortWwn(String edgeSwitchPortWwn) {
        this.edgeSwitchPortWwn = edgeSwitchPortWwn;
    }

    /**
     * A null argument is stored as is, so getUnMapAllowed can return null, true or false.
     */
    public StoragePort unMapAllowed(Boolean unMapAllowed) {
        this.unMapAllowed = unMapAllowed;
        return this;
    }

    /**
     * True for Un Map ports
     *
     * @return
     */
    @ApiModelProperty("True for Un Map ports")
    public Boolean getUnMapAllowed() {
        return unMapAllowed;
    }

    public void setUnMapAllowed(Boolean unMapAllowed) {
        this.unMapAllowed = unMapAllowed;
    }

    public StoragePort fdmiDriverVersion(String fdmiDriverVersion) {
        this.fdmiDriverVersion = fdmiDriverVersion;
        return this;
    }

    /**
     * FDMI Version
     *
     * @return
     */
    @ApiModelProperty("FDMI Version")
    public String getFdmiDriverVersion() {
        return fdmiDriverVersion;
    }

    public void setFdmiDriverVersion(String fdmiDriverVersion) {
        this.fdmiDriverVersion = fdmiDriverVersion;
    }

    public StoragePort fdmiFirmewareVersion(String fdmiFirmewareVersion) {
        this.fdmiFirmewareVersion = fdmiFirmewareVersion;
        return this;
    }

    /**
     * FDMI Version
     *
     * @return
     */
    @ApiModelProperty("FDMI Version")
    public String getFdmiFirmewareVersion() {
        return fdmiFirmewareVersion;
    }

    public void setFdmiFirmewareVersion(String fdmiFirmewareVersion) {
        this.fdmiFirmewareVersion = fdmiFirmewareVersion;
    }

    public StoragePort deviceType(String deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    /**
     * Physical or Virtual
     *
     * @return
     */
    @ApiModelProperty("Physical or Virtual")
    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Overwrites the false default; passing null is accepted and makes the getter return null from
     * then on.
     */
    public StoragePort missing(Boolean missing) {
        this.missing = missing;
        return this;
    }

    /**
     * true - Missing Switch
     *
     * @return
     */
    @ApiModelProperty("true - Missing Switch")
    public Boolean getMissing() {
        return missing;
    }

    public void setMissing(Boolean missing) {
        this.missing = missing;
    }

    /**
     * Named with the underscore like the field because a method called new would not compile;
     * returns this for chaining.
     */
    public StoragePort _new(Boolean _new) {
        this._new = _new;
        return this;
    }

    /**
     * true - New Switch
     *
     * @return
     */
    @ApiModelProperty("true - New Switch")
    public Boolean getNew() {
        return _new;
    }

    /**
     * Writes the _new field; paired with getNew so bean tooling sees a property called "new".
     */
    public void setNew(Boolean _new) {
        this._new = _new;
    }

    /**
     * Stores the given list reference directly, so the caller and this object then share one list;
     * a null argument makes addCustomFieldsItem throw NullPointerException.
     */
    public StoragePort customFields(List<CustomField> customFields) {
        this.customFields = customFields;
        return this;
    }

    /**
     * Appends to the current customFields list and returns this, so several items can be added in
     * one chain; the same item may be added more than once.
     */
    public StoragePort addCustomFieldsItem(CustomField customFieldsItem) {
        this.customFields.add(customFieldsItem);
        return this;
    }

    /**
     * List of User defind custom fields 
     *
     * @return
     */
    @ApiModelProperty("List of User defind custom fields ")
    public List<CustomField> getCustomFields() {
        // Returns the live list rather than a copy, so edits made through it alter this port's
        // equality and hash.
        return customFields;
    }

    public void setCustomFields(List<CustomField> customFields) {
        this.customFields = customFields;
    }

    /**
     * Stores the given list of maps itself; it has no effect on customFields, which is a separate
     * list.
     */
    public StoragePort customField(List<Map<String, String>> customField) {
        this.customField = customField;
        return this;
    }

    /**
     * Appends one map to customField; the map object is kept by reference, so later changes to it
     * by the caller are seen here.
     */
    public StoragePort addCustomFieldItem(Map<String, String> customFieldItem) {
        this.customField.add(customFieldItem);
        return this;
    }

    /**
     * List of User defind custom fields 
     *
     * @return
     */
    @ApiModelProperty("List of User defind custom fields ")
    public List<Map<String, String>> getCustomField() {
        // Returns the live list of maps; mutating it or any of its maps changes the result of
        // equals and hashCode.
        return customField;
    }

    public void setCustomField(List<Map<String, String>> customField) {
        this.customField = customField;
    }

    public StoragePort tableId(String tableId) {
        this.tableId = tableId;
        return this;
    }

    /**
     * Table Id used to generate table unique id in web client
     *
     * @return
     */
    @ApiModelProperty("Table Id used to generate table unique id in web client")
    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public StoragePort routedPort(String routedPort) {
        this.routedPort = routedPort;
        return this;
    }

    /**
     * Exported ports are displayed as Routed port
     *
     * @return
     */
    @ApiModelProperty("Exported ports are displayed as Routed port")
    public String getRoutedPort() {
        return routedPort;
    }

    public void setRoutedPort(String routedPort) {
        this.routedPort = routedPort;
    }

    public StoragePort switchPortType(String switchPortType) {
        this.switchPortType = switchPortType;
        return this;
    }

    /**
     * used to show SwitchPortType
     *
     * @return
     */
    @ApiModelProperty("used to show SwitchPortType")
    public String getSwitchPortType() {
        return switchPortType;
    }

    public void setSwitchPortType(String switchPortType) {
        this.switchPortType = switchPortType;
    }

    /**
     * Fluent setter returning this; it does not report whether the port is a proxy, for that use
     * getIsProxyDevice.
     */
    public StoragePort isProxyDevice(Boolean isProxyDevice) {
        this.isProxyDevice = isProxyDevice;
        return this;
    }

    /**
     * used to show whether the storage port is a proxy or not
     *
     * @return
     */
    @ApiModelProperty("used to show whether the storage port is a proxy or not")
    public Boolean getIsProxyDevice() {
        return isProxyDevice;
    }

    public void setIsProxyDevice(Boolean isProxyDevice) {
        this.isProxyDevice = isProxyDevice;
    }

    /**
     * Two ports are equal only when every field matches; Objects.equals treats two nulls as equal
     * and a null against a non-null as unequal, and lists are compared element by element in
     * order.
     */
    @Override
    public boolean equals(Object o) {
        // Same reference short-circuits to true without comparing any fields.
        if (this == o) return true;
        // Requires the exact same runtime class, so an instance of any subclass is never equal to
        // a plain StoragePort even with identical fields, and a null argument yields false.
        if (o == null || getClass() != o.getClass()) return false;
        StoragePort storagePort = (StoragePort)o;
        // The && chain stops at the first differing field, so the order of comparisons affects
        // only speed, not the result; a field added to the class but left out of this chain would
        // be ignored by equality.
        return Objects.equals(id, storagePort.id) &&
               Objects.equals(name, storagePort.name) &&
               Objects.equals(portRole, storagePort.portRole) &&
               Objects.equals(description, storagePort.description) &&
               Objects.equals(fabricId, storagePort.fabricId) &&
               Objects.equals(fabricGuid, storagePort.fabricGuid) &&
               Objects.equals(fabricName, storagePort.fabricName) &&
               Objects.equals(storageId, storagePort.storageId) &&
               Objects.equals(storageName, storagePort.storageName) &&
               Objects.equals(nodeWwn, storagePort.nodeWwn) &&
               Objects.equals(tags, storagePort.tags) &&
               Objects.equals(guid, storagePort.guid) &&
               Objects.equals(zoneAlias, storagePort.zoneAlias) &&
               Objects.equals(activeZones, storagePort.activeZones) &&
               Objects.equals(type, storagePort.type) &&
               Objects.equals(wwn, storagePort.wwn) &&
               Objects.equals(activeFC4Types, storagePort.activeFC4Types) &&
               Objects.equals(fcAddress, storagePort.fcAddress) &&
               Objects.equals(PropertyClass, storagePort.PropertyClass) &&
               Objects.equals(classOfService, storagePort.classOfService) &&
               Objects.equals(connectedSwitchPortName, storagePort.connectedSwitchPortName) &&
               Objects.equals(connectedSwitchName, storagePort.connectedSwitchName) &&
               Objects.equals(connectedPortNumber, storagePort.connectedPortNumber) &&
               Objects.equals(connectedSlotNumber, storagePort.connectedSlotNumber) &&
               Objects.equals(manufacturer, storagePort.manufacturer) &&
               Objects.equals(manufacturerPlant, storagePort.manufacturerPlant) &&
               Objects.equals(serial, storagePort.serial) &&
               Objects.equals(model, storagePort.model) &&
               Objects.equals(flag, storagePort.flag) &&
               Objects.equals(symbolicName, storagePort.symbolicName) &&
               Objects.equals(connectedSwitchWwn, storagePort.connectedSwitchWwn) &&
               Objects.equals(connectedSwitchPortWwn, storagePort.connectedSwitchPortWwn) &&
               Objects.equals(connectedSwitchGuid, storagePort.connectedSwitchGuid) &&
               Objects.equals(connectedSwitchPortGuid, storagePort.connectedSwitchPortGuid) &&
               Objects.equals(edgeSwitchPortWwn, storagePort.edgeSwitchPortWwn) &&
               Objects.equals(unMapAllowed, storagePort.unMapAllowed) &&
               Objects.equals(fdmiDriverVersion, storagePort.fdmiDriverVersion) &&
               Objects.equals(fdmiFirmewareVersion, storagePort.fdmiFirmewareVersion) &&
               Objects.equals(deviceType, storagePort.deviceType) &&
               Objects.equals(missing, storagePort.missing) &&
               Objects.equals(_new, storagePort._new) &&
               Objects.equals(customFields, storagePort.customFields) &&
               Objects.equals(customField, storagePort.customField) &&
               Objects.equals(tableId, storagePort.tableId) &&
               Objects.equals(routedPort, storagePort.routedPort) &&
               Objects.equals(switchPortType, storagePort.switchPortType) &&
               Objects.equals(isProxyDevice, storagePort.isProxyDevice);
    }

    /**
     * Hashes exactly the fields that equals compares, which keeps the rule that equal ports
     * produce equal hash codes; a field added to one method must be added to the other.
     */
    @Override
    public int hashCode() {
        // Objects.hash accepts nulls, so unset fields do not cause an exception; list fields
        // contribute their content-based hash, so adding an item to activeZones changes the
        // result.
        return Objects.hash(id, name, portRole, description, fabricId, fabricGuid, fabricName,
                            storageId, storageName, nodeWwn, tags, guid, zoneAlias, activeZones,
                            type, wwn, activeFC4Types, fcAddress, PropertyClass, classOfService,
                            connectedSwitchPortName, connectedSwitchName, connectedPortNumber,
                            connectedSlotNumber, manufacturer, manufacturerPlant, serial, model,
                            flag, symbolicName, connectedSwitchWwn, connectedSwitchPortWwn,
                            connectedSwitchGuid, connectedSwitchPortGuid, edgeSwitchPortWwn,
                            unMapAllowed, fdmiDriverVersion, fdmiFirmewareVersion, deviceType,
                            missing, _new, customFields, customField, tableId, routedPort,
                            switchPortType, isProxyDevice);
    }

    /**
     * Prints one line per field inside "class StoragePort { ... }", each indented by four spaces,
     * with null fields shown as the text null.
     */
    @Override
    public String toString()  {
        // A single StringBuilder gathers all lines before one toString call at the end, rather
        // than concatenating a new String for each field.
        StringBuilder sb = new StringBuilder();
        sb.append("class StoragePort {\n");

        // Every value goes through toIndentedString rather than being appended directly, so a null
        // prints as "null" and a multi-line value keeps its continuation lines indented under this
        // block.
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    portRole: ").append(toIndentedString(portRole)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    fabricId: ").append(toIndentedString(fabricId)).append("\n");
        sb.append("    fabricGuid: ").append(toIndentedString(fabricGuid)).append("\n");
        sb.append("    fabricName: ").append(toIndentedString(fabricName)).append("\n");
        sb.append("    storageId: ").append(toIndentedString(storageId)).append("\n");
        sb.append("    storageName: ").append(toIndentedString(storageName)).append("\n");
        sb.append("    nodeWwn: ").append(toIndentedString(nodeWwn)).append("\n");
        sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
        sb.append("    guid: ").append(toIndentedString(guid)).append("\n");
        sb.append("    zoneAlias: ").append(toIndentedString(zoneAlias)).append("\n");
        // The list prints through its own toString, for an ArrayList a bracketed comma-separated
        // form such as [z1, z2].
        sb.append("    activeZones: ").append(toIndentedString(activeZones)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    wwn: ").append(toIndentedString(wwn)).append("\n");
        sb.append("    activeFC4Types: ").append(toIndentedString(activeFC4Types)).append("\n");
        sb.append("    fcAddress: ").append(toIndentedString(fcAddress)).append("\n");
        sb.append("    PropertyClass: ").append(toIndentedString(PropertyClass)).append("\n");
        sb.append("    classOfService: ").append(toIndentedString(classOfService)).append("\n");
        sb.append("    connectedSwitchPortName: ").append(toIndentedString(connectedSwitchPortName)).append("\n");
        sb.append("    connectedSwitchName: ").append(toIndentedString(connectedSwitchName)).append("\n");
        sb.append("    connectedPortNumber: ").append(toIndentedString(connectedPortNumber)).append("\n");
        sb.append("    connectedSlotNumber: ").append(toIndentedString(connectedSlotNumber)).append("\n");
        sb.append("    manufacturer: ").append(toIndentedString(manufacturer)).append("\n");
        sb.append("    manufacturerPlant: ").append(toIndentedString(manufacturerPlant)).append("\n");
        sb.append("    serial: ").append(toIndentedString(serial)).append("\n");
        sb.append("    model: ").append(toIndentedString(model)).append("\n");
        sb.append("    flag: ").append(toIndentedString(flag)).append("\n");
        sb.append("    symbolicName: ").append(toIndentedString(symbolicName)).append("\n");
        sb.append("    connectedSwitchWwn: ").append(toIndentedString(connectedSwitchWwn)).append("\n");
        sb.append("    connectedSwitchPortWwn: ").append(toIndentedString(connectedSwitchPortWwn)).append("\n");
        sb.append("    connectedSwitchGuid: ").append(toIndentedString(connectedSwitchGuid)).append("\n");
        sb.append("    connectedSwitchPortGuid: ").append(toIndentedString(connectedSwitchPortGuid)).append("\n");
        sb.append("    edgeSwitchPortWwn: ").append(toIndentedString(edgeSwitchPortWwn)).append("\n");
        sb.append("    unMapAllowed: ").append(toIndentedString(unMapAllowed)).append("\n");
        sb.append("    fdmiDriverVersion: ").append(toIndentedString(fdmiDriverVersion)).append("\n");
        sb.append("    fdmiFirmewareVersion: ").append(toIndentedString(fdmiFirmewareVersion)).append("\n");
        sb.append("    deviceType: ").append(toIndentedString(deviceType)).append("\n");
        sb.append("    missing: ").append(toIndentedString(missing)).append("\n");
        sb.append("    _new: ").append(toIndentedString(_new)).append("\n");
        // Each CustomField in the list prints through its own toString; if that output spans
        // lines, toIndentedString indents the extra lines.
        sb.append("    customFields: ").append(toIndentedString(customFields)).append("\n");
        sb.append("    customField: ").append(toIndentedString(customField)).append("\n");
        sb.append("    tableId: ").append(toIndentedString(tableId)).append("\n");
        sb.append("    routedPort: ").append(toIndentedString(routedPort)).append("\n");
        sb.append("    switchPortType: ").append(toIndentedString(switchPortType)).append("\n");
        sb.append("    isProxyDevice: ").append(toIndentedString(isProxyDevice)).append("\n");
        // The closing brace has no trailing newline, so an enclosing toString that appends this
        // output controls the line break itself.
        sb.append("}");
        return sb.toString();
    }

    /**
     * Turns any value into text for toString, with null handled first so that o.toString() is
     * never called on a null reference.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            // Returns the literal word null for an absent value, matching what String.valueOf
            // would print.
            return "null";
        }
        // Adds four spaces after every newline so nested blocks line up one level deeper; for
        // example a value whose text is "a\nb" becomes "a\n    b", placing b under the field's own
        // indentation.
        return o.toString().replace("\n", "\n    ");
    }

}
