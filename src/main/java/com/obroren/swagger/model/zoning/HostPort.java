/*
 * Holds the descriptive state of one host port as a plain mutable bean that can go through Java
 * serialization, with Swagger's ApiModelProperty annotations on the getters supplying each
 * property's API description. Every property has a fluent method that returns this for chaining, a
 * bean getter and a bean setter, all reading or writing one field. The three list properties also
 * have an add method that appends to the list already held. No method validates or copies its
 * argument, so whatever a caller passes, including null, is stored as is. The equals, hashCode and
 * toString methods each read every field, so all three must be updated together when a field is
 * added.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A fresh instance has every scalar property null except three flags that default to false, and
 * holds three empty lists, so new HostPort() equals another new HostPort() until either one is
 * changed. Equality and hash code follow the current field values. If a property changes on an
 * instance already held in a HashSet or used as a HashMap key, the instance stays stored under its
 * old hash and lookups no longer find it.
 */
public class HostPort implements Serializable {
    /**
     * Starts null like most properties here. Objects.equals and Objects.hash treat two nulls as
     * matching, so an unset id on one instance matches an unset id on another.
     */
    private String id = null;

    private String name = null;

    private String portRole = null;

    private String fabricId = null;

    /**
     * Kept apart from fabricId above, and nothing in this class keeps the two consistent. Each is
     * stored, compared and printed on its own.
     */
    private String fabricGuid = null;

    private String fabricName = null;

    private String hostId = null;

    private String hostName = null;

    /**
     * Held as a plain String with no format check, so equals compares it exactly and
     * case-sensitively: two spellings of the same value in different letter case make two
     * instances unequal.
     */
    private String wwn = null;

    private String nodeWwn = null;

    /**
     * A single String. This class does not split or normalise it into separate tags, so equality
     * depends on the exact text, including separators and their order.
     */
    private String tags = null;

    private String manufacturer = null;

    private String manufacturerPlant = null;

    private String serial = null;

    private String model = null;

    private String connectedSwitchName = null;

    private String connectedSwitchPortName = null;

    /**
     * Boxed Integer rather than int, so an unknown value is null rather than 0. Unboxing the
     * getter's result into an int without a null check throws NullPointerException.
     */
    private Integer connectedPortNumber = null;

    private Integer connectedSlotNumber = null;

    private String connectedSwitchGuid = null;

    private String connectedSwitchPortGuid = null;

    private String type = null;

    private String fcAddress = null;

    private String flag = null;

    private String PropertyClass = null;

    private String symbolicName = null;

    private String activeFC4Types = null;

    private String classOfService = null;

    private String associatedVMs = null;

    private String zoneAlias = null;

    /**
     * Starts as an empty ArrayList rather than null, so addActiveZonesItem works on a fresh
     * instance. If null is stored through activeZones or setActiveZones, a later
     * addActiveZonesItem throws NullPointerException. If an unmodifiable list is stored, the add
     * throws UnsupportedOperationException.
     */
    private List<String> activeZones = new ArrayList<String>();

    private String connectedSwitchWwn = null;

    private String connectedSwitchPortWwn = null;

    private String edgeSwitchPortWwn = null;

    private String description = null;

    /**
     * Separate from id. Both fields take part in equals, so two instances with the same guid but
     * different ids are unequal.
     */
    private String guid = null;

    /**
     * Unlike missing, _new and isProxyDevice, this flag starts null, so a fresh instance reports
     * it as unset rather than false. Equals also treats null and false as different values.
     */
    private Boolean unMapAllowed = null;

    private String fdmiDriverVersion = null;

    private String fdmiFirmewareVersion = null;

    private String deviceType = null;

    private String adpaterModel = null;

    private String hostOs = null;

    /**
     * Defaults to false rather than null, so getMissing on a fresh instance can be unboxed safely.
     * Passing null to missing or setMissing removes that guarantee.
     */
    private Boolean missing = false;

    /**
     * Same false default as missing. The fluent _new method and the bean pair getNew and setNew
     * all read or write this one field.
     */
    private Boolean _new = false;

    /**
     * Typed list of CustomField objects. It is kept apart from customField below, and nothing here
     * converts between them, so an item added to one never appears in the other.
     */
    private List<CustomField> customFields = new ArrayList<CustomField>();

    /**
     * Untyped form of the custom fields: each entry maps string keys to string values. List
     * equality compares entries in order, while two maps are equal when they hold the same
     * key-value pairs, whatever order those were inserted in.
     */
    private List<Map<String, String>> customField = new ArrayList<Map<String, String>>();

    private String tableId = null;

    private String routedPort = null;

    private String switchPortType = null;

    /**
     * Starts false. The getter getIsProxyDevice, the setter setIsProxyDevice and the fluent
     * isProxyDevice method all work on this one field.
     */
    private Boolean isProxyDevice = false;

   /**
    * Host Port Unique Identifier
    **/
    public HostPort id(String id) {
        // Assigns the value and returns the same instance so calls can be chained. For example,
        // new HostPort().id("p1").name("port1") leaves id "p1" and name "port1" on one object.
        // Every fluent method in the class follows this pattern.
        this.id = id;
        return this;
    }

    
   /**
    * Host Port Unique Identifier
    * @return id
    **/
    @ApiModelProperty(value = "Host Port Unique Identifier")
    public String getId() {
        // Returns the stored reference directly, which is null when nothing has been set.
        return id;
    }

    /**
     * Writes the same field as the fluent id method, but returns void, so it cannot sit in a
     * chain.
     */
    public void setId(String id) {
        this.id = id;
    }

   /**
    * Port Name
    **/
    public HostPort name(String name) {
        this.name = name;
        return this;
    }

    
   /**
    * Port Name
    * @return name
    **/
    @ApiModelProperty(value = "Port Name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

   /**
    * Port Role
    **/
    public HostPort portRole(String portRole) {
        this.portRole = portRole;
        return this;
    }

    
   /**
    * Port Role
    * @return portRole
    **/
    @ApiModelProperty(value = "Port Role")
    public String getPortRole() {
        return portRole;
    }

    public void setPortRole(String portRole) {
        this.portRole = portRole;
    }

   /**
    * Fabric unique identifier
    **/
    public HostPort fabricId(String fabricId) {
        // No check ties this value to fabricName or fabricGuid. Setting one leaves the others as
        // they were.
        this.fabricId = fabricId;
        return this;
    }

    
   /**
    * Fabric unique identifier
    * @return fabricId
    **/
    @ApiModelProperty(value = "Fabric unique identifier")
    public String getFabricId() {
        return fabricId;
    }

    public void setFabricId(String fabricId) {
        this.fabricId = fabricId;
    }

   /**
    * Fabric unique identifier UUID
    **/
    public HostPort fabricGuid(String fabricGuid) {
        this.fabricGuid = fabricGuid;
        return this;
    }

    
   /**
    * Fabric unique identifier UUID
    * @return fabricGuid
    **/
    @ApiModelProperty(value = "Fabric unique identifier UUID")
    public String getFabricGuid() {
        return fabricGuid;
    }

    public void setFabricGuid(String fabricGuid) {
        this.fabricGuid = fabricGuid;
    }

   /**
    * Fabric Name
    **/
    public HostPort fabricName(String fabricName) {
        this.fabricName = fabricName;
        return this;
    }

    
   /**
    * Fabric Name
    * @return fabricName
    **/
    @ApiModelProperty(value = "Fabric Name")
    public String getFabricName() {
        return fabricName;
    }

    public void setFabricName(String fabricName) {
        this.fabricName = fabricName;
    }

   /**
    * Host Unique Identifier
    **/
    public HostPort hostId(String hostId) {
        // Stored independently of hostName, so a caller that changes the host must update both
        // fields to keep them describing the same host.
        this.hostId = hostId;
        return this;
    }

    
   /**
    * Host Unique Identifier
    * @return hostId
    **/
    @ApiModelProperty(value = "Host Unique Identifier")
    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

   /**
    * Device Name
    **/
    public HostPort hostName(String hostName) {
        this.hostName = hostName;
        return this;
    }

    
   /**
    * Device Name
    * @return hostName
    **/
    @ApiModelProperty(value = "Device Name")
    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

   /**
    * Port WWN
    **/
    public HostPort wwn(String wwn) {
        // Any String is accepted, including null or an empty string. Nothing here checks it
        // against nodeWwn or the connected switch fields.
        this.wwn = wwn;
        return this;
    }

    
   /**
    * Port WWN
    * @return wwn
    **/
    @ApiModelProperty(value = "Port WWN")
    public String getWwn() {
        return wwn;
    }

    public void setWwn(String wwn) {
        this.wwn = wwn;
    }

   /**
    * Node WWN
    **/
    public HostPort nodeWwn(String nodeWwn) {
        this.nodeWwn = nodeWwn;
        return this;
    }

    
   /**
    * Node WWN
    * @return nodeWwn
    **/
    @ApiModelProperty(value = "Node WWN")
    public String getNodeWwn() {
        return nodeWwn;
    }

    public void setNodeWwn(String nodeWwn) {
        this.nodeWwn = nodeWwn;
    }

   /**
    * Tags
    **/
    public HostPort tags(String tags) {
        this.tags = tags;
        return this;
    }

    
   /**
    * Tags
    * @return tags
    **/
    @ApiModelProperty(value = "Tags")
    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

   /**
    * Manufacturer Name
    **/
    public HostPort manufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
        return this;
    }

    
   /**
    * Manufacturer Name
    * @return manufacturer
    **/
    @ApiModelProperty(value = "Manufacturer Name")
    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

   /**
    * Manufacturer Plant
    **/
    public HostPort manufacturerPlant(String manufacturerPlant) {
        this.manufacturerPlant = manufacturerPlant;
        return this;
    }

    
   /**
    * Manufacturer Plant
    * @return manufacturerPlant
    **/
    @ApiModelProperty(value = "Manufacturer Plant")
    public String getManufacturerPlant() {
        return manufacturerPlant;
    }

    public void setManufacturerPlant(String manufacturerPlant) {
        this.manufacturerPlant = manufacturerPlant;
    }

   /**
    * Serial
    **/
    public HostPort serial(String serial) {
        this.serial = serial;
        return this;
    }

    
   /**
    * Serial
    * @return serial
    **/
    @ApiModelProperty(value = "Serial")
    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

   /**
    * Model
    **/
    public HostPort model(String model) {
        this.model = model;
        return this;
    }

    
   /**
    * Model
    * @return model
    **/
    @ApiModelProperty(value = "Model")
    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

   /**
    * Connected Switch Name
    **/
    public HostPort connectedSwitchName(String connectedSwitchName) {
        this.connectedSwitchName = connectedSwitchName;
        return this;
    }

    
   /**
    * Connected Switch Name
    * @return connectedSwitchName
    **/
    @ApiModelProperty(value = "Connected Switch Name")
    public String getConnectedSwitchName() {
        return connectedSwitchName;
    }

    public void setConnectedSwitchName(String connectedSwitchName) {
        this.connectedSwitchName = connectedSwitchName;
    }

   /**
    * Connected Switch Port Name
    **/
    public HostPort connectedSwitchPortName(String connectedSwitchPortName) {
        this.connectedSwitchPortName = connectedSwitchPortName;
        return this;
    }

    
   /**
    * Connected Switch Port Name
    * @return connectedSwitchPortName
    **/
    @ApiModelProperty(value = "Connected Switch Port Name")
    public String getConnectedSwitchPortName() {
        return connectedSwitchPortName;
    }

    public void setConnectedSwitchPortName(String connectedSwitchPortName) {
        this.connectedSwitchPortName = connectedSwitchPortName;
    }

   /**
    * Connected Port Number
    **/
    public HostPort connectedPortNumber(Integer connectedPortNumber) {
        // Takes any Integer, including null or negative values. No range is checked here, so
        // callers that need a valid port number must check it themselves.
        this.connectedPortNumber = connectedPortNumber;
        return this;
    }

    
   /**
    * Connected Port Number
    * @return connectedPortNumber
    **/
    @ApiModelProperty(value = "Connected Port Number")
    public Integer getConnectedPortNumber() {
        return connectedPortNumber;
    }

    /**
     * Same field as the fluent connectedPortNumber method. Passing null clears it back to the
     * unset state of a fresh instance.
     */
    public void setConnectedPortNumber(Integer connectedPortNumber) {
        this.connectedPortNumber = connectedPortNumber;
    }

   /**
    * Connected Slot Number
    **/
    public HostPort connectedSlotNumber(Integer connectedSlotNumber) {
        // Like the port number, any Integer is stored without a range check, and null means
        // unknown.
        this.connectedSlotNumber = connectedSlotNumber;
        return this;
    }

    
   /**
    * Connected Slot Number
    * @return connectedSlotNumber
    **/
    @ApiModelProperty(value = "Connected Slot Number")
    public Integer getConnectedSlotNumber() {
        return connectedSlotNumber;
    }

    public void setConnectedSlotNumber(Integer connectedSlotNumber) {
        this.connectedSlotNumber = connectedSlotNumber;
    }

   /**
    * Connected Switch Guid
    **/
    public HostPort connectedSwitchGuid(String connectedSwitchGuid) {
        this.connectedSwitchGuid = connectedSwitchGuid;
        return this;
    }

    
   /**
    * Connected Switch Guid
    * @return connectedSwitchGuid
    **/
    @ApiModelProperty(value = "Connected Switch Guid")
    public String getConnectedSwitchGuid() {
        return connectedSwitchGuid;
    }

    public void setConnectedSwitchGuid(String connectedSwitchGuid) {
        this.connectedSwitchGuid = connectedSwitchGuid;
    }

   /**
    * Connected Switch Port Guid
    **/
    public HostPort connectedSwitchPortGuid(String connectedSwitchPortGuid) {
        this.connectedSwitchPortGuid = connectedSwitchPortGuid;
        return this;
    }

    
   /**
    * Connected Switch Port Guid
    * @return connectedSwitchPortGuid
    **/
    @ApiModelProperty(value = "Connected Switch Port Guid")
    public String getConnectedSwitchPortGuid() {
        return connectedSwitchPortGuid;
    }

    public void setConnectedSwitchPortGuid(String connectedSwitchPortGuid) {
        this.connectedSwitchPortGuid = connectedSwitchPortGuid;
    }

   /**
    * Type
    **/
    public HostPort type(String type) {
        // A free-form String with no fixed set of allowed values. Equality compares the exact
        // text.
        this.type = type;
        return this;
    }

    
   /**
    * Type
    * @return type
    **/
    @ApiModelProperty(value = "Type")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

   /**
    * FC Address
    **/
    public HostPort fcAddress(String fcAddress) {
        this.fcAddress = fcAddress;
        return this;
    }

    
   /**
    * FC Address
    * @return fcAddress
    **/
    @ApiModelProperty(value = "FC Address")
    public String getFcAddress() {
        return fcAddress;
    }

    public void setFcAddress(String fcAddress) {
        this.fcAddress = fcAddress;
    }

   /**
    * Flag
    **/
    public HostPort flag(String flag) {
        this.flag = flag;
        return this;
    }

    
   /**
    * Flag
    * @return flag
    **/
    @ApiModelProperty(value = "Flag")
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

   /**
    * Class
    **/
    public HostPort PropertyClass(String PropertyClass) {
        // The field and this fluent method share the same capitalised identifier. The bean pair
        // getPropertyClass and setPropertyClass writes the same field, and toString labels it
        // "PropertyClass".
        this.PropertyClass = PropertyClass;
        return this;
    }

    
   /**
    * Class
    * @return PropertyClass
    **/
    @ApiModelProperty(value = "Class")
    public String getPropertyClass() {
        return PropertyClass;
    }

    /**
     * Same field as the fluent PropertyClass method above.
     */
    public void setPropertyClass(String PropertyClass) {
        this.PropertyClass = PropertyClass;
    }

   /**
    * Symbolic Name
    **/
    public HostPort symbolicName(String symbolicName) {
        this.symbolicName = symbolicName;
        return this;
    }

    
   /**
    * Symbolic Name
    * @return symbolicName
    **/
    @ApiModelProperty(value = "Symbolic Name")
    public String getSymbolicName() {
        return symbolicName;
    }

    public void setSymbolicName(String symbolicName) {
        this.symbolicName = symbolicName;
    }

   /**
    * Active FC4 Types
    **/
    public HostPort activeFC4Types(String activeFC4Types) {
        this.activeFC4Types = activeFC4Types;
        return this;
    }

    
   /**
    * Active FC4 Types
    * @return activeFC4Types
    **/
    @ApiModelProperty(value = "Active FC4 Types")
    public String getActiveFC4Types() {
        return activeFC4Types;
    }

    public void setActiveFC4Types(String activeFC4Types) {
        this.activeFC4Types = activeFC4Types;
    }

   /**
    * Class Of Service
    **/
    public HostPort classOfService(String classOfService) {
        this.classOfService = classOfService;
        return this;
    }

    
   /**
    * Class Of Service
    * @return classOfService
    **/
    @ApiModelProperty(value = "Class Of Service")
    public String getClassOfService() {
        return classOfService;
    }

    public void setClassOfService(String classOfService) {
        this.classOfService = classOfService;
    }

   /**
    * Associated VMs
    **/
    public HostPort associatedVMs(String associatedVMs) {
        // Held as one String rather than a list, so this class never counts or separates the
        // entries it may describe.
        this.associatedVMs = associatedVMs;
        return this;
    }

    
   /**
    * Associated VMs
    * @return associatedVMs
    **/
    @ApiModelProperty(value = "Associated VMs")
    public String getAssociatedVMs() {
        return associatedVMs;
    }

    public void setAssociatedVMs(String associatedVMs) {
        this.associatedVMs = associatedVMs;
    }

   /**
    * Zone Alias
    **/
    public HostPort zoneAlias(String zoneAlias) {
        this.zoneAlias = zoneAlias;
        return this;
    }

    
   /**
    * Zone Alias
    * @return zoneAlias
    **/
    @ApiModelProperty(value = "Zone Alias")
    public String getZoneAlias() {
        return zoneAlias;
    }

    public void setZoneAlias(String zoneAlias) {
        this.zoneAlias = zoneAlias;
    }

   /**
    * Active Zone
    **/
    public HostPort activeZones(List<String> activeZones) {
        // Stores the caller's list itself, not a copy. Later changes the caller makes to that list
        // appear in this object, in equals, hashCode and toString, and changes made through this
        // object appear to the caller.
        this.activeZones = activeZones;
        return this;
    }

    public HostPort addActiveZonesItem(String activeZonesItem) {
        // Appends to whichever list is currently held, which may belong to a caller. Duplicates
        // are kept and call order is preserved. Order matters for equality: zones ["a","b"] do not
        // equal ["b","a"].
        this.activeZones.add(activeZonesItem);
        return this;
    }

    
   /**
    * Active Zone
    * @return activeZones
    **/
    @ApiModelProperty(value = "Active Zone")
    public List<String> getActiveZones() {
        // Returns the live list, not a copy. A caller who adds to or removes from the result
        // changes this object's state and its hash code.
        return activeZones;
    }

    /**
     * Replaces the list reference with the same sharing as the fluent activeZones method. Passing
     * null makes the next addActiveZonesItem throw NullPointerException.
     */
    public void setActiveZones(List<String> activeZones) {
        this.activeZones = activeZones;
    }

   /**
    * Connected Switch WWN
    **/
    public HostPort connectedSwitchWwn(String connectedSwitchWwn) {
        this.connectedSwitchWwn = connectedSwitchWwn;
        return this;
    }

    
   /**
    * Connected Switch WWN
    * @return connectedSwitchWwn
    **/
    @ApiModelProperty(value = "Connected Switch WWN")
    public String getConnectedSwitchWwn() {
        return connectedSwitchWwn;
    }

    public void setConnectedSwitchWwn(String connectedSwitchWwn) {
        this.connectedSwitchWwn = connectedSwitchWwn;
    }

   /**
    * Connected Switch Port WWN
    **/
    public HostPort connectedSwitchPortWwn(String connectedSwitchPortWwn) {
        this.connectedSwitchPortWwn = connectedSwitchPortWwn;
        return this;
    }

    
   /**
    * Connected Switch Port WWN
    * @return connectedSwitchPortWwn
    **/
    @ApiModelProperty(value = "Connected Switch Port WWN")
    public String getConnectedSwitchPortWwn() {
        return connectedSwitchPortWwn;
    }

    public void setConnectedSwitchPortWwn(String connectedSwitchPortWwn) {
        this.connectedSwitchPortWwn = connectedSwitchPortWwn;
    }

   /**
    * Edge Switch Port WWN
    **/
    public HostPort edgeSwitchPortWwn(String edgeSwitchPortWwn) {
        this.edgeSwitchPortWwn = edgeSwitchPortWwn;
        return this;
    }

    
   /**
    * Edge Switch Port WWN
    * @return edgeSwitchPortWwn
    **/
    @ApiModelProperty(value = "Edge Switch Port WWN")
    public String getEdgeSwitchPortWwn() {
        return edgeSwitchPortWwn;
    }

    public void setEdgeSwitchPortWwn(String edgeSwitchPortWwn) {
        this.edgeSwitchPortWwn = edgeSwitchPortWwn;
    }

   /**
    * Description.
    **/
    public HostPort description(String description) {
        this.description = description;
        return this;
    }

    
   /**
    * Description.
    * @return description
    **/
    @ApiModelProperty(value = "Description.")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

   /**
    * unique id for individual host port
    **/
    public HostPort guid(String guid) {
        this.guid = guid;
        return this;
    }

    
   /**
    * unique id for individual host port
    * @return guid
    **/
    @ApiModelProperty(value = "unique id for individual host port")
    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

   /**
    * True for Un Map ports
    **/
    public HostPort unMapAllowed(Boolean unMapAllowed) {
        // Accepts null as well as true and false. Null restores the unset default that a fresh
        // instance has for this flag.
        this.unMapAllowed = unMapAllowed;
        return this;
    }

    
   /**
    * True for Un Map ports
    * @return unMapAllowed
    **/
    @ApiModelProperty(value = "True for Un Map ports")
    public Boolean getUnMapAllowed() {
        return unMapAllowed;
    }

    public void setUnMapAllowed(Boolean unMapAllowed) {
        this.unMapAllowed = unMapAllowed;
    }

   /**
    * FDMI Version
    **/
    public HostPort fdmiDriverVersion(String fdmiDriverVersion) {
        // Stored separately from fdmiFirmewareVersion. The two are independent fields, even though
        // their API descriptions are the same.
        this.fdmiDriverVersion = fdmiDriverVersion;
        return this;
    }

    
   /**
    * FDMI Version
    * @return fdmiDriverVersion
    **/
    @ApiModelProperty(value = "FDMI Version")
    public String getFdmiDriverVersion() {
        return fdmiDriverVersion;
    }

    public void setFdmiDriverVersion(String fdmiDriverVersion) {
        this.fdmiDriverVersion = fdmiDriverVersion;
    }

   /**
    * FDMI Version
    **/
    public HostPort fdmiFirmewareVersion(String fdmiFirmewareVersion) {
        this.fdmiFirmewareVersion = fdmiFirmewareVersion;
        return this;
    }

    
   /**
    * FDMI Version
    * @return fdmiFirmewareVersion
    **/
    @ApiModelProperty(value = "FDMI Version")
    public String getFdmiFirmewareVersion() {
        return fdmiFirmewareVersion;
    }

    public void setFdmiFirmewareVersion(String fdmiFirmewareVersion) {
        this.fdmiFirmewareVersion = fdmiFirmewareVersion;
    }

   /**
    * Physical or Virtual
    **/
    public HostPort deviceType(String deviceType) {
        // A free String with no check against the values named in its description, so any text,
        // including differently cased text, is stored and compared as given.
        this.deviceType = deviceType;
        return this;
    }

    
   /**
    * Physical or Virtual
    * @return deviceType
    **/
    @ApiModelProperty(value = "Physical or Virtual")
    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

   /**
    * Model
    **/
    public HostPort adpaterModel(String adpaterModel) {
        this.adpaterModel = adpaterModel;
        return this;
    }

    
   /**
    * Model
    * @return adpaterModel
    **/
    @ApiModelProperty(value = "Model")
    public String getAdpaterModel() {
        return adpaterModel;
    }

    public void setAdpaterModel(String adpaterModel) {
        this.adpaterModel = adpaterModel;
    }

   /**
    * Host Os and Version
    **/
    public HostPort hostOs(String hostOs) {
        this.hostOs = hostOs;
        return this;
    }

    
   /**
    * Host Os and Version
    * @return hostOs
    **/
    @ApiModelProperty(value = "Host Os and Version")
    public String getHostOs() {
        return hostOs;
    }

    public void setHostOs(String hostOs) {
        this.hostOs = hostOs;
    }

   /**
    * true - Missing Switch
    **/
    public HostPort missing(Boolean missing) {
        // Accepts null, which replaces the false default. After that, getMissing returns null and
        // unboxing it throws NullPointerException.
        this.missing = missing;
        return this;
    }

    
   /**
    * true - Missing Switch
    * @return missing
    **/
    @ApiModelProperty(value = "true - Missing Switch")
    public Boolean getMissing() {
        return missing;
    }

    public void setMissing(Boolean missing) {
        this.missing = missing;
    }

   /**
    * true - New Switch
    **/
    public HostPort _new(Boolean _new) {
        // Fluent counterpart of setNew. Like every fluent method, it writes the field and returns
        // this.
        this._new = _new;
        return this;
    }

    
   /**
    * true - New Switch
    * @return _new
    **/
    @ApiModelProperty(value = "true - New Switch")
    public Boolean getNew() {
        // Returns the _new field. The getter name leaves out the underscore that the field and the
        // fluent method carry.
        return _new;
    }

    /**
     * Writes _new, the same field the fluent _new method sets.
     */
    public void setNew(Boolean _new) {
        this._new = _new;
    }

   /**
    * List of User defind custom fields 
    **/
    public HostPort customFields(List<CustomField> customFields) {
        // Keeps the caller's list reference, so later outside changes to that list show through
        // this object.
        this.customFields = customFields;
        return this;
    }

    public HostPort addCustomFieldsItem(CustomField customFieldsItem) {
        // Appends to the current customFields list, keeping duplicates and call order. It fails if
        // a caller has replaced the list with null or with an unmodifiable list.
        this.customFields.add(customFieldsItem);
        return this;
    }

    
   /**
    * List of User defind custom fields 
    * @return customFields
    **/
    @ApiModelProperty(value = "List of User defind custom fields ")
    public List<CustomField> getCustomFields() {
        // Returns the live list, so changes made through the result change this object's equality
        // and hash code.
        return customFields;
    }

    public void setCustomFields(List<CustomField> customFields) {
        this.customFields = customFields;
    }

   /**
    * List of User defind custom fields 
    **/
    public HostPort customField(List<Map<String, String>> customField) {
        // Replaces the untyped custom field list by reference, with no copy. It does not touch
        // customFields.
        this.customField = customField;
        return this;
    }

    public HostPort addCustomFieldItem(Map<String, String> customFieldItem) {
        // Appends one map as given. Later changes to that map through another reference also
        // change this object's state.
        this.customField.add(customFieldItem);
        return this;
    }

    
   /**
    * List of User defind custom fields 
    * @return customField
    **/
    @ApiModelProperty(value = "List of User defind custom fields ")
    public List<Map<String, String>> getCustomField() {
        // Returns the live list of maps, shared with this object.
        return customField;
    }

    public void setCustomField(List<Map<String, String>> customField) {
        this.customField = customField;
    }

   /**
    * Table Id used to generate table unique id in web client
    **/
    public HostPort tableId(String tableId) {
        // Stored without any check for uniqueness. Nothing in this class produces or compares
        // table ids beyond the usual equality of all fields.
        this.tableId = tableId;
        return this;
    }

    
   /**
    * Table Id used to generate table unique id in web client
    * @return tableId
    **/
    @ApiModelProperty(value = "Table Id used to generate table unique id in web client")
    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

   /**
    * Exported ports are displayed as Routed port
    **/
    public HostPort routedPort(String routedPort) {
        // Held as a String rather than a Boolean, so any text value is stored and compared as
        // given.
        this.routedPort = routedPort;
        return this;
    }

    
   /**
    * Exported ports are displayed as Routed port
    * @return routedPort
    **/
    @ApiModelProperty(value = "Exported ports are displayed as Routed port")
    public String getRoutedPort() {
        return routedPort;
    }

    public void setRoutedPort(String routedPort) {
        this.routedPort = routedPort;
    }

   /**
    * used to show SwitchPortType
    **/
    public HostPort switchPortType(String switchPortType) {
        // Free-form text with no fixed set of allowed values checked here.
        this.switchPortType = switchPortType;
        return this;
    }

    
   /**
    * used to show SwitchPortType
    * @return switchPortType
    **/
    @ApiModelProperty(value = "used to show SwitchPortType")
    public String getSwitchPortType() {
        return switchPortType;
    }

    public void setSwitchPortType(String switchPortType) {
        this.switchPortType = switchPortType;
    }

   /**
    * used to show whether the host port is a proxy or not
    **/
    public HostPort isProxyDevice(Boolean isProxyDevice) {
        // Accepts null, which replaces the false default. Callers reading getIsProxyDevice must
        // then handle null before unboxing.
        this.isProxyDevice = isProxyDevice;
        return this;
    }

    
   /**
    * used to show whether the host port is a proxy or not
    * @return isProxyDevice
    **/
    @ApiModelProperty(value = "used to show whether the host port is a proxy or not")
    public Boolean getIsProxyDevice() {
        return isProxyDevice;
    }

    public void setIsProxyDevice(Boolean isProxyDevice) {
        this.isProxyDevice = isProxyDevice;
    }


    /**
     * Value equality over every field, taking part in the same contract as hashCode below.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        // Identity shortcut: the same reference is always equal, and no field comparison is done.
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain HostPort, even with identical field values. This keeps equals symmetric
        // in both directions.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HostPort hostPort = (HostPort) o;
        // Each field is compared with Objects.equals. This is true when both values are null, and
        // otherwise uses the first value's equals method. Lists compare element by element in
        // order, and maps by their key-value pairs. The && chain stops at the first field that
        // differs.
        return Objects.equals(this.id, hostPort.id) &&
                Objects.equals(this.name, hostPort.name) &&
                Objects.equals(this.portRole, hostPort.portRole) &&
                Objects.equals(this.fabricId, hostPort.fabricId) &&
                Objects.equals(this.fabricGuid, hostPort.fabricGuid) &&
                Objects.equals(this.fabricName, hostPort.fabricName) &&
                Objects.equals(this.hostId, hostPort.hostId) &&
                Objects.equals(this.hostName, hostPort.hostName) &&
                Objects.equals(this.wwn, hostPort.wwn) &&
                Objects.equals(this.nodeWwn, hostPort.nodeWwn) &&
                Objects.equals(this.tags, hostPort.tags) &&
                Objects.equals(this.manufacturer, hostPort.manufacturer) &&
                Objects.equals(this.manufacturerPlant, hostPort.manufacturerPlant) &&
                Objects.equals(this.serial, hostPort.serial) &&
                Objects.equals(this.model, hostPort.model) &&
                Objects.equals(this.connectedSwitchName, hostPort.connectedSwitchName) &&
                Objects.equals(this.connectedSwitchPortName, hostPort.connectedSwitchPortName) &&
                Objects.equals(this.connectedPortNumber, hostPort.connectedPortNumber) &&
                Objects.equals(this.connectedSlotNumber, hostPort.connectedSlotNumber) &&
                Objects.equals(this.connectedSwitchGuid, hostPort.connectedSwitchGuid) &&
                Objects.equals(this.connectedSwitchPortGuid, hostPort.connectedSwitchPortGuid) &&
                Objects.equals(this.type, hostPort.type) &&
                Objects.equals(this.fcAddress, hostPort.fcAddress) &&
                Objects.equals(this.flag, hostPort.flag) &&
                Objects.equals(this.PropertyClass, hostPort.PropertyClass) &&
                Objects.equals(this.symbolicName, hostPort.symbolicName) &&
                Objects.equals(this.activeFC4Types, hostPort.activeFC4Types) &&
                Objects.equals(this.classOfService, hostPort.classOfService) &&
                Objects.equals(this.associatedVMs, hostPort.associatedVMs) &&
                Objects.equals(this.zoneAlias, hostPort.zoneAlias) &&
                Objects.equals(this.activeZones, hostPort.activeZones) &&
                Objects.equals(this.connectedSwitchWwn, hostPort.connectedSwitchWwn) &&
                Objects.equals(this.connectedSwitchPortWwn, hostPort.connectedSwitchPortWwn) &&
                Objects.equals(this.edgeSwitchPortWwn, hostPort.edgeSwitchPortWwn) &&
                Objects.equals(this.description, hostPort.description) &&
                Objects.equals(this.guid, hostPort.guid) &&
                Objects.equals(this.unMapAllowed, hostPort.unMapAllowed) &&
                Objects.equals(this.fdmiDriverVersion, hostPort.fdmiDriverVersion) &&
                Objects.equals(this.fdmiFirmewareVersion, hostPort.fdmiFirmewareVersion) &&
                Objects.equals(this.deviceType, hostPort.deviceType) &&
                Objects.equals(this.adpaterModel, hostPort.adpaterModel) &&
                Objects.equals(this.hostOs, hostPort.hostOs) &&
                Objects.equals(this.missing, hostPort.missing) &&
                Objects.equals(this._new, hostPort._new) &&
                Objects.equals(this.customFields, hostPort.customFields) &&
                Objects.equals(this.customField, hostPort.customField) &&
                Objects.equals(this.tableId, hostPort.tableId) &&
                Objects.equals(this.routedPort, hostPort.routedPort) &&
                Objects.equals(this.switchPortType, hostPort.switchPortType) &&
                Objects.equals(this.isProxyDevice, hostPort.isProxyDevice);
    }

    /**
     * Must stay consistent with equals: any field compared there has to be hashed here. Otherwise
     * equal instances could land in different hash buckets.
     */
    @Override
    public int hashCode() {
        // Objects.hash packs the fields into an array and folds them as 31 times the running
        // result plus each element's hash, starting from 1 and counting null as 0. Changing any
        // field, including adding an item to one of the lists, changes the result.
        return Objects.hash(id, name, portRole, fabricId, fabricGuid, fabricName, hostId, hostName, wwn, nodeWwn, tags, manufacturer, manufacturerPlant, serial, model, connectedSwitchName, connectedSwitchPortName, connectedPortNumber, connectedSlotNumber, connectedSwitchGuid, connectedSwitchPortGuid, type, fcAddress, flag, PropertyClass, symbolicName, activeFC4Types, classOfService, associatedVMs, zoneAlias, activeZones, connectedSwitchWwn, connectedSwitchPortWwn, edgeSwitchPortWwn, description, guid, unMapAllowed, fdmiDriverVersion, fdmiFirmewareVersion, deviceType, adpaterModel, hostOs, missing, _new, customFields, customField, tableId, routedPort, switchPortType, isProxyDevice);
    }


    /**
     * Produces a multi-line text view meant for reading. Each field has its own line, and nested
     * values are indented one level deeper than their labels.
     */
    @Override
    public String toString()  {
        // For a port with only id "p1" set, the output is "class HostPort {", then "    id: p1",
        // then "    name: null", and so on through every field, ending with "}".
        StringBuilder sb = new StringBuilder();
        sb.append("class HostPort {\n");
        
        // Each value goes through toIndentedString, so null prints as the word null and a value
        // that spans several lines stays indented under its label.
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    portRole: ").append(toIndentedString(portRole)).append("\n");
        sb.append("    fabricId: ").append(toIndentedString(fabricId)).append("\n");
        sb.append("    fabricGuid: ").append(toIndentedString(fabricGuid)).append("\n");
        sb.append("    fabricName: ").append(toIndentedString(fabricName)).append("\n");
        sb.append("    hostId: ").append(toIndentedString(hostId)).append("\n");
        sb.append("    hostName: ").append(toIndentedString(hostName)).append("\n");
        sb.append("    wwn: ").append(toIndentedString(wwn)).append("\n");
        sb.append("    nodeWwn: ").append(toIndentedString(nodeWwn)).append("\n");
        sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
        sb.append("    manufacturer: ").append(toIndentedString(manufacturer)).append("\n");
        sb.append("    manufacturerPlant: ").append(toIndentedString(manufacturerPlant)).append("\n");
        sb.append("    serial: ").append(toIndentedString(serial)).append("\n");
        sb.append("    model: ").append(toIndentedString(model)).append("\n");
        sb.append("    connectedSwitchName: ").append(toIndentedString(connectedSwitchName)).append("\n");
        sb.append("    connectedSwitchPortName: ").append(toIndentedString(connectedSwitchPortName)).append("\n");
        sb.append("    connectedPortNumber: ").append(toIndentedString(connectedPortNumber)).append("\n");
        sb.append("    connectedSlotNumber: ").append(toIndentedString(connectedSlotNumber)).append("\n");
        sb.append("    connectedSwitchGuid: ").append(toIndentedString(connectedSwitchGuid)).append("\n");
        sb.append("    connectedSwitchPortGuid: ").append(toIndentedString(connectedSwitchPortGuid)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    fcAddress: ").append(toIndentedString(fcAddress)).append("\n");
        sb.append("    flag: ").append(toIndentedString(flag)).append("\n");
        sb.append("    PropertyClass: ").append(toIndentedString(PropertyClass)).append("\n");
        sb.append("    symbolicName: ").append(toIndentedString(symbolicName)).append("\n");
        sb.append("    activeFC4Types: ").append(toIndentedString(activeFC4Types)).append("\n");
        sb.append("    classOfService: ").append(toIndentedString(classOfService)).append("\n");
        sb.append("    associatedVMs: ").append(toIndentedString(associatedVMs)).append("\n");
        sb.append("    zoneAlias: ").append(toIndentedString(zoneAlias)).append("\n");
        // The default ArrayList prints as bracketed, comma-separated items, for example "[zoneA,
        // zoneB]", and an empty list prints "[]".
        sb.append("    activeZones: ").append(toIndentedString(activeZones)).append("\n");
        sb.append("    connectedSwitchWwn: ").append(toIndentedString(connectedSwitchWwn)).append("\n");
        sb.append("    connectedSwitchPortWwn: ").append(toIndentedString(connectedSwitchPortWwn)).append("\n");
        sb.append("    edgeSwitchPortWwn: ").append(toIndentedString(edgeSwitchPortWwn)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    guid: ").append(toIndentedString(guid)).append("\n");
        sb.append("    unMapAllowed: ").append(toIndentedString(unMapAllowed)).append("\n");
        sb.append("    fdmiDriverVersion: ").append(toIndentedString(fdmiDriverVersion)).append("\n");
        sb.append("    fdmiFirmewareVersion: ").append(toIndentedString(fdmiFirmewareVersion)).append("\n");
        sb.append("    deviceType: ").append(toIndentedString(deviceType)).append("\n");
        sb.append("    adpaterModel: ").append(toIndentedString(adpaterModel)).append("\n");
        sb.append("    hostOs: ").append(toIndentedString(hostOs)).append("\n");
        sb.append("    missing: ").append(toIndentedString(missing)).append("\n");
        sb.append("    _new: ").append(toIndentedString(_new)).append("\n");
        // Each CustomField prints through its own toString inside the list brackets. Any newlines
        // in that text get the extra four-space indent.
        sb.append("    customFields: ").append(toIndentedString(customFields)).append("\n");
        sb.append("    customField: ").append(toIndentedString(customField)).append("\n");
        sb.append("    tableId: ").append(toIndentedString(tableId)).append("\n");
        sb.append("    routedPort: ").append(toIndentedString(routedPort)).append("\n");
        sb.append("    switchPortType: ").append(toIndentedString(switchPortType)).append("\n");
        sb.append("    isProxyDevice: ").append(toIndentedString(isProxyDevice)).append("\n");
        // The closing brace has no indent, so it lines up with the "class HostPort {" header.
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Null is checked first because calling toString on null would throw NullPointerException.
        // The literal text "null" is returned instead.
        if (o == null) {
            return "null";
        }
        // A value whose toString is "line1\nline2" comes back as "line1\n    line2". The first
        // line gets no extra spaces because the caller has already written the field label in
        // front of it. Only "\n" is matched, so with a "\r\n" separator the indent is still
        // inserted after the "\n".
        return o.toString().replace("\n", "\n    ");
    }
}
