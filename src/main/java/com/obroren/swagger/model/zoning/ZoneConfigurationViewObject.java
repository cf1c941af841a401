/*
 * Holds a flat, mutable summary of one zone configuration: id, name, description, tags,
 * last-modified text, an active flag, a modified flag and a separate active label. Unlike
 * ZoneConfiguration it carries no zone lists or fabric fields. Each field has a chaining method
 * that assigns the field and returns this, plus a getter and setter that write the same field.
 * equals, hashCode and toString each cover all eight fields.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class ZoneConfigurationViewObject implements Serializable {
  
  /**
   * Every field starts null, and getters hand back null until a value is set, never a default.
   */
  private String zoneconfigurationid = null;
  private String configurationname = null;
  private String description = null;
  private String tags = null;
  /**
   * Kept as text; this class neither parses nor checks its format.
   */
  private String lastmodified = null;
  /**
   * status and isModified are boxed, so each can be true, false, or null when unset.
   */
  private Boolean status = null;
  private Boolean isModified = null;
  /**
   * Separate from status and not derived from it: setting status leaves activelabel unchanged, so
   * callers must keep the two in step themselves.
   */
  private String activelabel = null;

  public ZoneConfigurationViewObject zoneconfigurationid(String zoneconfigurationid) {
    this.zoneconfigurationid = zoneconfigurationid;
    return this;
  }

   /**
   * Zone configuration Id
   * @return zoneconfigurationid
  **/
  @ApiModelProperty(value = "Zone configuration Id")
  public String getZoneconfigurationid() {
    return zoneconfigurationid;
  }

  public void setZoneconfigurationid(String zoneconfigurationid) {
    this.zoneconfigurationid = zoneconfigurationid;
  }

  public ZoneConfigurationViewObject configurationname(String configurationname) {
    this.configurationname = configurationname;
    return this;
  }

   /**
   * Zone Configuration Name
   * @return configurationname
  **/
  @ApiModelProperty(value = "Zone Configuration Name")
  public String getConfigurationname() {
    return configurationname;
  }

  public void setConfigurationname(String configurationname) {
    this.configurationname = configurationname;
  }

  public ZoneConfigurationViewObject description(String description) {
    this.description = description;
    return this;
  }

   /**
   * Description about Zone Configuration
   * @return description
  **/
  @ApiModelProperty(value = "Description about Zone Configuration")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public ZoneConfigurationViewObject tags(String tags) {
    this.tags = tags;
    return this;
  }

   /**
   * Tags associated to Zone Configuration
   * @return tags
  **/
  @ApiModelProperty(value = "Tags associated to Zone Configuration")
  public String getTags() {
    return tags;
  }

  public void setTags(String tags) {
    this.tags = tags;
  }

  public ZoneConfigurationViewObject lastmodified(String lastmodified) {
    this.lastmodified = lastmodified;
    return this;
  }

   /**
   * Last Modified date time
   * @return lastmodified
  **/
  @ApiModelProperty(value = "Last Modified date time")
  public String getLastmodified() {
    return lastmodified;
  }

  public void setLastmodified(String lastmodified) {
    this.lastmodified = lastmodified;
  }

  public ZoneConfigurationViewObject status(Boolean status) {
    this.status = status;
    return this;
  }

   /**
   * Active/Inactive Zone configuration
   * @return status
  **/
  @ApiModelProperty(value = "Active/Inactive Zone configuration")
  public Boolean getStatus() {
    return status;
  }

  public void setStatus(Boolean status) {
    this.status = status;
  }

  /**
   * Fluent setter for isModified; like the others it returns this for chaining, e.g. new
   * ZoneConfigurationViewObject().status(false).isModified(true).
   */
  public ZoneConfigurationViewObject isModified(Boolean isModified) {
    this.isModified = isModified;
    return this;
  }

   /**
   * Sets true if inactive Zone configuration is modified
   * @return isModified
  **/
  @ApiModelProperty(value = "Sets true if inactive Zone configuration is modified")
  public Boolean getIsModified() {
    return isModified;
  }

  public void setIsModified(Boolean isModified) {
    this.isModified = isModified;
  }

  public ZoneConfigurationViewObject activelabel(String activelabel) {
    this.activelabel = activelabel;
    return this;
  }

   /**
   * Active/Inactive Zone configuration - Display only
   * @return activelabel
  **/
  @ApiModelProperty(value = "Active/Inactive Zone configuration - Display only")
  public String getActivelabel() {
    return activelabel;
  }

  public void setActivelabel(String activelabel) {
    this.activelabel = activelabel;
  }


  /**
   * Equality needs exactly the same runtime class and all eight fields equal under Objects.equals,
   * where two nulls count as equal; a subclass instance is never equal to a plain one.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ZoneConfigurationViewObject zoneConfigurationViewObject = (ZoneConfigurationViewObject) o;
    return Objects.equals(this.zoneconfigurationid, zoneConfigurationViewObject.zoneconfigurationid) &&
        Objects.equals(this.configurationname, zoneConfigurationViewObject.configurationname) &&
        Objects.equals(this.description, zoneConfigurationViewObject.description) &&
        Objects.equals(this.tags, zoneConfigurationViewObject.tags) &&
        Objects.equals(this.lastmodified, zoneConfigurationViewObject.lastmodified) &&
        Objects.equals(this.status, zoneConfigurationViewObject.status) &&
        Objects.equals(this.isModified, zoneConfigurationViewObject.isModified) &&
        Objects.equals(this.activelabel, zoneConfigurationViewObject.activelabel);
  }

  /**
   * Built from the same eight fields as equals, so equal objects share a hash; changing a field
   * after the object is stored in a hash set or used as a map key changes its hash, and lookups
   * then miss it.
   */
  @Override
  public int hashCode() {
    return Objects.hash(zoneconfigurationid, configurationname, description, tags, lastmodified, status, isModified, activelabel);
  }

  /**
   * Prints a class header, one indented "field: value" line per field in declaration order, and a
   * closing brace.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ZoneConfigurationViewObject {\n");
    
    sb.append("    zoneconfigurationid: ").append(toIndentedString(zoneconfigurationid)).append("\n");
    sb.append("    configurationname: ").append(toIndentedString(configurationname)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
    sb.append("    lastmodified: ").append(toIndentedString(lastmodified)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    isModified: ").append(toIndentedString(isModified)).append("\n");
    sb.append("    activelabel: ").append(toIndentedString(activelabel)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null is rendered as the text null rather than throwing.
    if (o == null) {
      return "null";
    }
    // Each line after the first gets four extra spaces, so a two-line value stays indented beneath
    // its field name.
    return o.toString().replace("\n", "\n    ");
  }
}
