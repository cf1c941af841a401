/*
 * Holds one zone configuration as a mutable bean described to Swagger: ids, name, description,
 * tags, owning fabric, member count, last-modified text, an active flag, a three-state flag, the
 * zones it contains and the zones to remove in a PUT. Each property has a fluent method that
 * assigns the field and returns this, so calls chain, plus a getter and setter that reach the same
 * field, so whichever call runs last wins. The two zone lists start empty and are held by
 * reference, never copied. equals, hashCode and toString all read every field, and toString nests
 * each value's own text through toIndentedString.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ZoneConfiguration implements Serializable {
  
  /**
   * Scalar fields start null, meaning not set, and getters return that null rather than any
   * default.
   */
  private String zoneconfigurationid = null;
  private String configurationname = null;
  private String description = null;
  private String tags = null;
  private String fabric = null;
  private String fabricGuid = null;
  /**
   * Boxed Long so an absent count stays null instead of reading as 0.
   */
  private Long membercount = null;
  private String lastmodified = null;
  /**
   * Boxed Boolean, so it has three states: true, false, and null when not set.
   */
  private Boolean status = null;
  /**
   * Starts as an empty list so addZonesItem works without first calling zones or setZones.
   */
  private List<Zone> zones = new ArrayList<Zone>();
  /**
   * Zones to drop, kept apart from zones; it also starts empty so addRemovedzonesItem can append
   * at once.
   */
  private List<Zone> removedzones = new ArrayList<Zone>();
  private Boolean isLsanWithDPinCfg = null;

  /**
   * Fluent form of the setter: it assigns and returns this, so calls chain, e.g. new
   * ZoneConfiguration().zoneconfigurationid("id").configurationname("cfg").
   */
  public ZoneConfiguration zoneconfigurationid(String zoneconfigurationid) {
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

  public ZoneConfiguration configurationname(String configurationname) {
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

  public ZoneConfiguration description(String description) {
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

  public ZoneConfiguration tags(String tags) {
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

  public ZoneConfiguration fabric(String fabric) {
    this.fabric = fabric;
    return this;
  }

   /**
   * Fabric Name to which Zone Configuration belong
   * @return fabric
  **/
  @ApiModelProperty(value = "Fabric Name to which Zone Configuration belong")
  public String getFabric() {
    return fabric;
  }

  public void setFabric(String fabric) {
    this.fabric = fabric;
  }

  public ZoneConfiguration fabricGuid(String fabricGuid) {
    this.fabricGuid = fabricGuid;
    return this;
  }

   /**
   * Get fabricGuid
   * @return fabricGuid
  **/
  @ApiModelProperty(value = "")
  public String getFabricGuid() {
    return fabricGuid;
  }

  public void setFabricGuid(String fabricGuid) {
    this.fabricGuid = fabricGuid;
  }

  public ZoneConfiguration membercount(Long membercount) {
    this.membercount = membercount;
    return this;
  }

   /**
   * Get membercount
   * @return membercount
  **/
  @ApiModelProperty(value = "")
  public Long getMembercount() {
    return membercount;
  }

  public void setMembercount(Long membercount) {
    this.membercount = membercount;
  }

  public ZoneConfiguration lastmodified(String lastmodified) {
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

  public ZoneConfiguration status(Boolean status) {
    this.status = status;
    return this;
  }

   /**
   *Active/Inactive Zone configuration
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
   * Stores the caller's list itself, not a copy, so later changes through either reference show in
   * both; passing null makes addZonesItem throw NullPointerException.
   */
  public ZoneConfiguration zones(List<Zone> zones) {
    this.zones = zones;
    return this;
  }

  /**
   * Appends to whatever list is held now, so after zones(list) the item also lands in the caller's
   * list.
   */
  public ZoneConfiguration addZonesItem(Zone zonesItem) {
    zones.add(zonesItem);
    return this;
  }

   /**
   * Get zones
   * @return zones
  **/
  @ApiModelProperty(value = "")
  public List<Zone> getZones() {
    // Returns the live list; changing it changes this object and its equals and hashCode results.
    return zones;
  }

  public void setZones(List<Zone> zones) {
    this.zones = zones;
  }

  /**
   * Same sharing rule as zones: the given list is kept by reference, and null makes
   * addRemovedzonesItem throw.
   */
  public ZoneConfiguration removedzones(List<Zone> removedzones) {
    this.removedzones = removedzones;
    return this;
  }

  public ZoneConfiguration addRemovedzonesItem(Zone removedzonesItem) {
	  removedzones.add(removedzonesItem);
    return this;
  }

   /**
   * To remove a list of zones from this zoneset in PUT operation
   * @return removedzones
  **/
  @ApiModelProperty(value = "To remove a list of zones from this zoneset in PUT operation")
  public List<Zone> getRemovedzones() {
    return removedzones;
  }

  public void setRemovedzones(List<Zone> removedzones) {
    this.removedzones = removedzones;
  }

  public ZoneConfiguration isLsanWithDPinCfg(Boolean isLsanWithDPinCfg) {
    this.isLsanWithDPinCfg = isLsanWithDPinCfg;
    return this;
  }

   /**
   * Describes the configuration contains Lsan Zone with D,P member
   * @return isLsanWithDPinCfg
  **/
  @ApiModelProperty(value = "Describes the configuration contains Lsan Zone with D,P member")
  public Boolean getIsLsanWithDPinCfg() {
    return isLsanWithDPinCfg;
  }

  public void setIsLsanWithDPinCfg(Boolean isLsanWithDPinCfg) {
    this.isLsanWithDPinCfg = isLsanWithDPinCfg;
  }


  /**
   * Two configurations are equal only when they have exactly the same runtime class and all twelve
   * fields match by Objects.equals, which treats two nulls as equal; the lists compare element by
   * element in order.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ZoneConfiguration zoneConfiguration = (ZoneConfiguration) o;
    return Objects.equals(this.zoneconfigurationid, zoneConfiguration.zoneconfigurationid) &&
        Objects.equals(this.configurationname, zoneConfiguration.configurationname) &&
        Objects.equals(this.description, zoneConfiguration.description) &&
        Objects.equals(this.tags, zoneConfiguration.tags) &&
        Objects.equals(this.fabric, zoneConfiguration.fabric) &&
        Objects.equals(this.fabricGuid, zoneConfiguration.fabricGuid) &&
        Objects.equals(this.membercount, zoneConfiguration.membercount) &&
        Objects.equals(this.lastmodified, zoneConfiguration.lastmodified) &&
        Objects.equals(this.status, zoneConfiguration.status) &&
        Objects.equals(this.zones, zoneConfiguration.zones) &&
        Objects.equals(this.removedzones, zoneConfiguration.removedzones) &&
        Objects.equals(this.isLsanWithDPinCfg, zoneConfiguration.isLsanWithDPinCfg);
  }

  /**
   * Hashes the same twelve fields that equals compares, so equal objects share a hash; because the
   * fields are mutable, an instance must not change while it is stored in a hash set or used as a
   * map key, or lookups miss it.
   */
  @Override
  public int hashCode() {
    return Objects.hash(zoneconfigurationid, configurationname, description, tags, fabric, fabricGuid, membercount, lastmodified, status, zones, removedzones, isLsanWithDPinCfg);
  }

  /**
   * Builds a multi-line dump with one "name: value" line per field in declaration order; nested
   * values such as the zone lists go through toIndentedString so their inner lines sit indented
   * under the field.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ZoneConfiguration {\n");
    
    sb.append("    zoneconfigurationid: ").append(toIndentedString(zoneconfigurationid)).append("\n");
    sb.append("    configurationname: ").append(toIndentedString(configurationname)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
    sb.append("    fabric: ").append(toIndentedString(fabric)).append("\n");
    sb.append("    fabricGuid: ").append(toIndentedString(fabricGuid)).append("\n");
    sb.append("    membercount: ").append(toIndentedString(membercount)).append("\n");
    sb.append("    lastmodified: ").append(toIndentedString(lastmodified)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    zones: ").append(toIndentedString(zones)).append("\n");
    sb.append("    removedzones: ").append(toIndentedString(removedzones)).append("\n");
    sb.append("    isLsanWithDPinCfg: ").append(toIndentedString(isLsanWithDPinCfg)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces: a value whose text is the two lines a and
    // b comes back as a, a newline, four spaces, then b.
    return o.toString().replace("\n", "\n    ");
  }
}
