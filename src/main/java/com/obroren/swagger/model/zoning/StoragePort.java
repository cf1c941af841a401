/*
 * Holds the description of one storage port as a mutable, serializable bean: the port's own
 * identifiers and names, the fabric and storage array it belongs to, the switch and switch port it
 * is attached to, device details, status flags and user-defined fields. Each property has three
 * ways in and out: a fluent method that assigns the value and returns this so calls chain, a plain
 * getter carrying a Swagger ApiModelProperty description for generated API docs, and a plain
 * setter. Two list properties also have add methods that append to the current list. equals,
 * hashCode and toString each cover every field, so any change to a field changes both equality and
 * the printed form.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * StoragePort
 */

public class StoragePort implements Serializable {
  /**
   * Every String and Integer property starts as null, meaning not set. Null is compared and
   * printed like any other value, so a port with no id equals another port with no id if the rest
   * also match.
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

  private String tags = null;

  private String guid = null;

  private String zoneAlias = null;

  /**
   * Starts as an empty ArrayList rather than null, so addActiveZonesItem works on a new object
   * without any earlier call to activeZones or setActiveZones.
   */
  private List<String> activeZones = new ArrayList<String>();

  private String type = null;

  private String wwn = null;

  private String activeFC4Types = null;

  private String fcAddress = null;

  /**
   * The capitalised field name is used as it stands in the fluent method, in equals, hashCode and
   * toString; only the getter and setter add the get/set prefix.
   */
  private String PropertyClass = null;

  private String classOfService = null;

  private String connectedSwitchPortName = null;

  private String connectedSwitchName = null;

  /**
   * Boxed Integer, so an unset port number stays null and is not the same as port 0; code that
   * unboxes this value into an int must check for null first.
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
   * Unlike missing, _new and isProxyDevice, this Boolean has no default and starts as null, giving
   * three states: true, false and unset.
   */
  private Boolean unMapAllowed = null;

  private String fdmiDriverVersion = null;

  private String fdmiFirmewareVersion = null;

  private String deviceType = null;

  /**
   * Starts as false rather than null, so a freshly built port compares and prints as not missing
   * until a caller changes it.
   */
  private Boolean missing = false;

  /**
   * The fluent method keeps the underscore name, while the accessors are getNew and setNew, so
   * JavaBeans-style tools see this property under the name "new".
   */
  private Boolean _new = false;

  /**
   * A typed list of CustomField objects, separate from customField below; the two are set,
   * appended to and compared independently, and neither is filled from the other.
   */
  private List<CustomField> customFields = new ArrayList<CustomField>();

  /**
   * Holds user fields as a list of string-to-string maps, one map per list entry; it starts empty
   * so addCustomFieldItem can append at once.
   */
  private List<Map<String, String>> customField = new ArrayList<Map<String, String>>();

  private String tableId = null;

  private String routedPort = null;

  private String switchPortType = null;

  /**
   * Defaults to false like missing and _new; the getter is named getIsProxyDevice.
   */
  private Boolean isProxyDevice = false;

  /**
   * Fluent form of setId: it assigns and returns this same object, so a port can be built in one
   * expression, for example new StoragePort().id("p1").name("Port 1").wwn("w1").
   */
  public StoragePort id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Storage Port Unique Identifier
   * @return id
   **/
  @ApiModelProperty(value = "Storage Port Unique Identifier")


  public String getId() {
    return id;
  }

  /**
   * Has the same effect as the fluent id method but returns nothing; the setters follow the
   * JavaBeans pattern that bean-based tools use to fill the object.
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
   * @return name
   **/
  @ApiModelProperty(value = "Port Name. Editable")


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
   * @return portRole
   **/
  @ApiModelProperty(value = "Port Role")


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
   * @return description
   **/
  @ApiModelProperty(value = "Description. Editable")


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
   * @return fabricId
   **/
  @ApiModelProperty(value = "Fabric unique identifier")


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
   * @return fabricGuid
   **/
  @ApiModelProperty(value = "Fabric unique identifier UUID")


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
   * @return fabricName
   **/
  @ApiModelProperty(value = "Fabric Name")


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
   * @return storageId
   **/
  @ApiModelProperty(value = "Storage Array unique identifier")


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
   * @return storageName
   **/
  @ApiModelProperty(value = "Storage Name")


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
   * @return nodeWwn
   **/
  @ApiModelProperty(value = "Node WWN")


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
   * @return tags
   **/
  @ApiModelProperty(value = "Tags. Editable")


  public String getTags() {
    return tags;
  }

  public void setTags(String tags) {
    this.tags = tags;
  }

  /**
   * guid is a field separate from id; both take part in equals, so two ports with the same id but
   * different guid values are not equal.
   */
  public StoragePort guid(String guid) {
    this.guid = guid;
    return this;
  }

  /**
   * unique id for individual storage port
   * @return guid
   **/
  @ApiModelProperty(value = "unique id for individual storage port")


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
   * @return zoneAlias
   **/
  @ApiModelProperty(value = "Zone Alias")


  public String getZoneAlias() {
    return zoneAlias;
  }

  public void setZoneAlias(String zoneAlias) {
    this.zoneAlias = zoneAlias;
  }

  public StoragePort activeZones(List<String> activeZones) {
    // Stores the caller's list reference itself, so later changes the caller makes to that list
    // show up in this port. Passing null leaves no list, and a later addActiveZonesItem then
    // throws NullPointerException.
    this.activeZones = activeZones;
    return this;
  }

  public StoragePort addActiveZonesItem(String activeZonesItem) {
    // Appends to whatever list is stored now, which may be the caller's own list if one was passed
    // in. Duplicates are kept; adding "zoneA" twice leaves two entries.
    this.activeZones.add(activeZonesItem);
    return this;
  }

  /**
   * Active Zone
   * @return activeZones
   **/
  @ApiModelProperty(value = "Active Zone")


  public List<String> getActiveZones() {
    // Returns the stored list itself, so adding to or removing from the result changes this port
    // and therefore its equals and hashCode.
    return activeZones;
  }

  public void setActiveZones(List<String> activeZones) {
    this.activeZones = activeZones;
  }

  public StoragePort type(String type) {
    this.type = type;
    return this;
  }

  /**
   * N Port
   * @return type
   **/
  @ApiModelProperty(value = "N Port")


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
   * @return wwn
   **/
  @ApiModelProperty(value = "WWN")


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
   * @return activeFC4Types
   **/
  @ApiModelProperty(value = "Active FC4 Types")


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
   * Fluent setter for the PropertyClass field; it shares the field's name as it stands, capital
   * letter included.
   */
  public StoragePort PropertyClass(String PropertyClass) {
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

  public void setPropertyClass(String PropertyClass) {
    this.PropertyClass = PropertyClass;
  }

  public StoragePort classOfService(String classOfService) {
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

  public StoragePort connectedSwitchPortName(String connectedSwitchPortName) {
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

  public StoragePort connectedSwitchName(String connectedSwitchName) {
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
   * Takes a boxed Integer, so an int argument is autoboxed, and null may be passed to clear the
   * value.
   */
  public StoragePort connectedPortNumber(Integer connectedPortNumber) {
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

  public void setConnectedPortNumber(Integer connectedPortNumber) {
    this.connectedPortNumber = connectedPortNumber;
  }

  public StoragePort connectedSlotNumber(Integer connectedSlotNumber) {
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

  public StoragePort manufacturer(String manufacturer) {
    this.manufacturer = manufacturer;
    return this;
  }

  /**
   * Manufacturer
   * @return manufacturer
   **/
  @ApiModelProperty(value = "Manufacturer")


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
   * @return manufacturerPlant
   **/
  @ApiModelProperty(value = "Manufacturer Plant")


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
   * @return serial
   **/
  @ApiModelProperty(value = "Serial Number")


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
   * @return model
   **/
  @ApiModelProperty(value = "Model")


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
   * @return flag
   **/
  @ApiModelProperty(value = "Flag")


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
   * @return symbolicName
   **/
  @ApiModelProperty(value = "Symbolic Name")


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
   * @return connectedSwitchWwn
   **/
  @ApiModelProperty(value = "Connected Switch WWN")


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
   * @return connectedSwitchPortWwn
   **/
  @ApiModelProperty(value = "Connected Switch Port WWN")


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
   * @return connectedSwitchGuid
   **/
  @ApiModelProperty(value = "Connected Switch Guid")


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
   * @return connectedSwitchPortGuid
   **/
  @ApiModelProperty(value = "Connected Switch Port Guid")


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
   * Passing null sets the value back to the unset state; it does not become false.
   */
  public StoragePort unMapAllowed(Boolean unMapAllowed) {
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

  public StoragePort fdmiDriverVersion(String fdmiDriverVersion) {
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

  public StoragePort fdmiFirmewareVersion(String fdmiFirmewareVersion) {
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

  public StoragePort deviceType(String deviceType) {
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
   * Overrides the false default; passing null makes the value null, and equals then treats it as
   * different from false.
   */
  public StoragePort missing(Boolean missing) {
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
   * Sets the same field that setNew sets; both names write the _new field.
   */
  public StoragePort _new(Boolean _new) {
    this._new = _new;
    return this;
  }

  
  /**
   * true - New Switch
   * @return _new
   **/
  @ApiModelProperty(value = "true - New Switch")


  public Boolean getNew() {
    // Returns the boxed value, which can be null if a caller passed null to _new or setNew, even
    // though it starts as false.
    return _new;
  }

  public void setNew(Boolean _new) {
    this._new = _new;
  }

  public StoragePort customFields(List<CustomField> customFields) {
    // Like activeZones, this stores the given list reference, not a copy, so later add calls
    // append to the caller's list.
    this.customFields = customFields;
    return this;
  }

  public StoragePort addCustomFieldsItem(CustomField customFieldsItem) {
    // Appends one CustomField to the current list; a null element is added like any other, and
    // equals later compares elements with their own equals method.
    this.customFields.add(customFieldsItem);
    return this;
  }

  /**
   * List of User defind custom fields 
   * @return customFields
   **/
  @ApiModelProperty(value = "List of User defind custom fields ")


  public List<CustomField> getCustomFields() {
    return customFields;
  }

  public void setCustomFields(List<CustomField> customFields) {
    this.customFields = customFields;
  }
  
  public StoragePort customField(List<Map<String, String>> customField) {
	    // Replaces the whole list of maps with the given reference; each map in it stands for one
	    // user field entry.
	    this.customField = customField;
	    return this;
	  }

	  public StoragePort addCustomFieldItem(Map<String, String> customFieldItem) {
	    // Appends one map as a single new list entry; it does not merge its keys into maps that
	    // are already present.
	    this.customField.add(customFieldItem);
	    return this;
	  }

	  /**
	   * List of User defind custom fields 
	   * @return customField
	   **/
	  @ApiModelProperty(value = "List of User defind custom fields ")


	  public List<Map<String, String>> getCustomField() {
	    return customField;
	  }

	  public void setCustomField(List<Map<String, String>> customField) {
	    this.customField = customField;
	  }

  public StoragePort tableId(String tableId) {
    // A plain string value, assigned and returned as given; nothing here builds or checks it.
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

  public StoragePort routedPort(String routedPort) {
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

  public StoragePort switchPortType(String switchPortType) {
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
   * Passing null replaces the false default with null, and getIsProxyDevice then returns null.
   */
  public StoragePort isProxyDevice(Boolean isProxyDevice) {
	    this.isProxyDevice = isProxyDevice;
	    return this;
	  }

	  /**
	   * used to show whether the storage port is a proxy or not
	   * @return isProxyDevice
	   **/
	  @ApiModelProperty(value = "used to show whether the storage port is a proxy or not")


	  public Boolean getIsProxyDevice() {
	    return isProxyDevice;
	  }

	  public void setIsProxyDevice(Boolean isProxyDevice) {
	    this.isProxyDevice = isProxyDevice;
	  }
  @Override
  public boolean equals(java.lang.Object o) {
    // Same reference: equal at once, without comparing any fields.
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a plain
    // StoragePort; this keeps equals symmetric in both directions.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The class check above ensures this cast cannot fail.
    StoragePort storagePort = (StoragePort) o;
    // Compares field by field and stops at the first difference. Objects.equals treats two nulls
    // as equal and one null as unequal. Lists compare element by element in order, so activeZones
    // ["z1","z2"] and ["z2","z1"] are not equal.
    return Objects.equals(this.id, storagePort.id) &&
        Objects.equals(this.name, storagePort.name) &&
        Objects.equals(this.portRole, storagePort.portRole) &&
        Objects.equals(this.description, storagePort.description) &&
        Objects.equals(this.fabricId, storagePort.fabricId) &&
        Objects.equals(this.fabricGuid, storagePort.fabricGuid) &&
        Objects.equals(this.fabricName, storagePort.fabricName) &&
        Objects.equals(this.storageId, storagePort.storageId) &&
        Objects.equals(this.storageName, storagePort.storageName) &&
        Objects.equals(this.nodeWwn, storagePort.nodeWwn) &&
        Objects.equals(this.tags, storagePort.tags) &&
        Objects.equals(this.guid, storagePort.guid) &&
        Objects.equals(this.zoneAlias, storagePort.zoneAlias) &&
        Objects.equals(this.activeZones, storagePort.activeZones) &&
        Objects.equals(this.type, storagePort.type) &&
        Objects.equals(this.wwn, storagePort.wwn) &&
        Objects.equals(this.activeFC4Types, storagePort.activeFC4Types) &&
        Objects.equals(this.fcAddress, storagePort.fcAddress) &&
        Objects.equals(this.PropertyClass, storagePort.PropertyClass) &&
        Objects.equals(this.classOfService, storagePort.classOfService) &&
        Objects.equals(this.connectedSwitchPortName, storagePort.connectedSwitchPortName) &&
        Objects.equals(this.connectedSwitchName, storagePort.connectedSwitchName) &&
        Objects.equals(this.connectedPortNumber, storagePort.connectedPortNumber) &&
        Objects.equals(this.connectedSlotNumber, storagePort.connectedSlotNumber) &&
        Objects.equals(this.manufacturer, storagePort.manufacturer) &&
        Objects.equals(this.manufacturerPlant, storagePort.manufacturerPlant) &&
        Objects.equals(this.serial, storagePort.serial) &&
        Objects.equals(this.model, storagePort.model) &&
        Objects.equals(this.flag, storagePort.flag) &&
        Objects.equals(this.symbolicName, storagePort.symbolicName) &&
        Objects.equals(this.connectedSwitchWwn, storagePort.connectedSwitchWwn) &&
        Objects.equals(this.connectedSwitchPortWwn, storagePort.connectedSwitchPortWwn) &&
        Objects.equals(this.connectedSwitchGuid, storagePort.connectedSwitchGuid) &&
        Objects.equals(this.connectedSwitchPortGuid, storagePort.connectedSwitchPortGuid) &&
        Objects.equals(this.edgeSwitchPortWwn, storagePort.edgeSwitchPortWwn) &&
        Objects.equals(this.unMapAllowed, storagePort.unMapAllowed) &&
        Objects.equals(this.fdmiDriverVersion, storagePort.fdmiDriverVersion) &&
        Objects.equals(this.fdmiFirmewareVersion, storagePort.fdmiFirmewareVersion) &&
        Objects.equals(this.deviceType, storagePort.deviceType) &&
        Objects.equals(this.missing, storagePort.missing) &&
        Objects.equals(this._new, storagePort._new) &&
        Objects.equals(this.customFields, storagePort.customFields) &&
        Objects.equals(this.customField, storagePort.customField) &&
        Objects.equals(this.tableId, storagePort.tableId) &&
        Objects.equals(this.routedPort, storagePort.routedPort) &&
        Objects.equals(this.switchPortType, storagePort.switchPortType) &&
        Objects.equals(this.isProxyDevice, storagePort.isProxyDevice);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so two equal ports always get the same hash.
    // Because every field is mutable, changing a port after putting it into a HashSet or using it
    // as a HashMap key changes its hash, and the lookup then misses it.
    return Objects.hash(id, name, portRole, description, fabricId, fabricGuid, fabricName, storageId, storageName, nodeWwn, tags, guid, zoneAlias, activeZones, type, wwn, activeFC4Types, fcAddress, PropertyClass, classOfService, connectedSwitchPortName, connectedSwitchName, connectedPortNumber, connectedSlotNumber, manufacturer, manufacturerPlant, serial, model, flag, symbolicName, connectedSwitchWwn, connectedSwitchPortWwn, connectedSwitchGuid, connectedSwitchPortGuid, edgeSwitchPortWwn, unMapAllowed, fdmiDriverVersion, fdmiFirmewareVersion, deviceType, missing, _new, customFields, customField, tableId, routedPort, switchPortType, isProxyDevice);
  }

  @Override
  public String toString() {
    // Builds a multi-line text form: a header, one line per field in declaration order, and a
    // closing brace.
    StringBuilder sb = new StringBuilder();
    sb.append("class StoragePort {\n");
    
    // Every field line is indented four spaces and passes its value through toIndentedString, so a
    // null prints as the word null and nested multi-line values stay aligned under their label.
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
    // A list prints with its own toString, for example [z1, z2]; an empty list prints as [].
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
    // Each CustomField element prints with its own toString; any line breaks in that output get
    // the extra indent from toIndentedString.
    sb.append("    customFields: ").append(toIndentedString(customFields)).append("\n");
    // Maps print as {key=value} inside the list brackets, for example [{color=red}].
    sb.append("    customField: ").append(toIndentedString(customField)).append("\n");
    sb.append("    tableId: ").append(toIndentedString(tableId)).append("\n");
    sb.append("    routedPort: ").append(toIndentedString(routedPort)).append("\n");
    sb.append("    switchPortType: ").append(toIndentedString(switchPortType)).append("\n");
    // The last field line is followed by the closing brace with no newline after it, so the result
    // does not end with a line break.
    sb.append("    isProxyDevice: ").append(toIndentedString(isProxyDevice)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Returns the text "null" instead of calling toString on a null reference, which would throw
    // NullPointerException.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline, so text from a nested object's toString lines up under
    // its field label. For example "a\nb" becomes "a\n    b"; the first line gets no indent
    // because the label and colon are printed before it.
    return o.toString().replace("\n", "\n    ");
  }
}
