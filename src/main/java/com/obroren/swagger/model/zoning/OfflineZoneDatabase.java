/*
 * Represents an offline zone database: its id and name, a fabric id and name, a last-modified
 * timestamp held as text, and a list of ZoneConfigurationViewObject entries. Scalar fields start
 * null and the list starts empty. All fields can be set by chaining methods that return this or by
 * void setters, and the list can also grow one item at a time. equals, hashCode and toString each
 * cover all six fields, with the list formatted through toIndentedString so nested multi-line text
 * stays indented.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OfflineZoneDatabase implements Serializable {
  private String id = null;

  private String name = null;

  private String fabricId = null;

  private String fabricName = null;

  /**
   * Stored as a String, so no date parsing or format check happens in this class.
   */
  private String lastModified = null;

  /**
   * Starts as an empty ArrayList so addZoneConfigurationsItem can be called on a fresh instance
   * without setting a list first.
   */
  private List<ZoneConfigurationViewObject> zoneConfigurations = new ArrayList<ZoneConfigurationViewObject>();

  public OfflineZoneDatabase id(String id) {
    this.id = id;
    return this;
  }

   /**
   * Offline zone database identifier
   * @return id
  **/
  @ApiModelProperty(value = "Fffline zonedatabase Identifier")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public OfflineZoneDatabase name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Offline ZoneDatabase Name
   * @return name
  **/
  @ApiModelProperty(value = "Offline ZoneDatabase Name")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public OfflineZoneDatabase fabricId(String fabricId) {
    this.fabricId = fabricId;
    return this;
  }

   /**
   * Fabric Id
   * @return fabricId
  **/
  @ApiModelProperty(value = "Fabric Id")
  public String getFabricId() {
    return fabricId;
  }

  public void setFabricId(String fabricId) {
    this.fabricId = fabricId;
  }

  public OfflineZoneDatabase fabricName(String fabricName) {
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

  public OfflineZoneDatabase lastModified(String lastModified) {
    this.lastModified = lastModified;
    return this;
  }

   /**
   * Last Modified date time
   * @return lastModified
  **/
  @ApiModelProperty(value = "Last Modified date time")
  public String getLastModified() {
    return lastModified;
  }

  public void setLastModified(String lastModified) {
    this.lastModified = lastModified;
  }

  public OfflineZoneDatabase zoneConfigurations(List<ZoneConfigurationViewObject> zoneConfigurations) {
    // Stores the given reference as is; if it is null, later addZoneConfigurationsItem calls throw
    // NullPointerException.
    this.zoneConfigurations = zoneConfigurations;
    return this;
  }

  public OfflineZoneDatabase addZoneConfigurationsItem(ZoneConfigurationViewObject zoneConfigurationsItem) {
    this.zoneConfigurations.add(zoneConfigurationsItem);
    return this;
  }

   /**
   * List of Zone Configurations
   * @return zoneConfigurations
  **/
  @ApiModelProperty(value = "List of Zone Configurations")
  public List<ZoneConfigurationViewObject> getZoneConfigurations() {
    // Returns the live list, not a copy, so changes made through it alter this object's state,
    // equality and hash code.
    return zoneConfigurations;
  }

  public void setZoneConfigurations(List<ZoneConfigurationViewObject> zoneConfigurations) {
    this.zoneConfigurations = zoneConfigurations;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OfflineZoneDatabase offlineZoneDatabase = (OfflineZoneDatabase) o;
    // The zoneConfigurations comparison is order-sensitive list equality and depends on each
    // ZoneConfigurationViewObject's own equals.
    return Objects.equals(this.id, offlineZoneDatabase.id) &&
        Objects.equals(this.name, offlineZoneDatabase.name) &&
        Objects.equals(this.fabricId, offlineZoneDatabase.fabricId) &&
        Objects.equals(this.fabricName, offlineZoneDatabase.fabricName) &&
        Objects.equals(this.lastModified, offlineZoneDatabase.lastModified) &&
        Objects.equals(this.zoneConfigurations, offlineZoneDatabase.zoneConfigurations);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name, fabricId, fabricName, lastModified, zoneConfigurations);
  }

  
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class OfflineZoneDatabase {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    fabricId: ").append(toIndentedString(fabricId)).append("\n");
    sb.append("    fabricName: ").append(toIndentedString(fabricName)).append("\n");
    sb.append("    lastModified: ").append(toIndentedString(lastModified)).append("\n");
    sb.append("    zoneConfigurations: ").append(toIndentedString(zoneConfigurations)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // For the zoneConfigurations list, four spaces go after each newline in the list's text,
    // including newlines from its elements, so nested entries line up under the label.
    return o.toString().replace("\n", "\n    ");
  }
}
