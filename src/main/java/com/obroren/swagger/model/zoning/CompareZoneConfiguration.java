/*
 * Holds a fabric id, a configuration name and an ordered list of CompareZone objects, forming the
 * middle level of a tree whose leaves are CompareZoneMember entries. Fields are filled by chained
 * fluent calls or by setters, and zones can be grown one element at a time with addZonesItem.
 * equals, hashCode and toString all recurse into the zones, so their cost grows with the number of
 * zones and members.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * CompareZoneConfiguration
 */
public class CompareZoneConfiguration implements Serializable {
  private String fabricId = null;
 private String zoneconfigurationname = null;
 /**
  * Initialised to an empty ArrayList so addZonesItem can append at once. zones(...) and setZones
  * store the given list by reference, so later changes by the caller appear here, and a null list
  * makes addZonesItem throw NullPointerException.
  */
 private List<CompareZone> zones = new ArrayList<CompareZone>();

  public CompareZoneConfiguration fabricId(String fabricId) {
    this.fabricId = fabricId;
    return this;
  }

   /**
   * Get fabricId
   * @return fabricId
  **/
  @ApiModelProperty(value = "")
  public String getFabricId() {
    return fabricId;
  }

  public void setFabricId(String fabricId) {
    this.fabricId = fabricId;
  }

  public CompareZoneConfiguration zoneconfigurationname(String zoneconfigurationname) {
    this.zoneconfigurationname = zoneconfigurationname;
    return this;
  }

   /**
   * zoneconfiguration Name
   * @return zoneconfigurationname
  **/
  @ApiModelProperty(value = "zoneconfiguration Name")
  public String getZoneconfigurationname() {
    return zoneconfigurationname;
  }

  public void setZoneconfigurationname(String zoneconfigurationname) {
    this.zoneconfigurationname = zoneconfigurationname;
  }

  public CompareZoneConfiguration zones(List<CompareZone> zones) {
    this.zones = zones;
    return this;
  }

  public CompareZoneConfiguration addZonesItem(CompareZone zonesItem) {
    this.zones.add(zonesItem);
    return this;
  }

   /**
   * Get zones
   * @return zones
  **/
  @ApiModelProperty(value = "")
  public List<CompareZone> getZones() {
    // Returns the live list, so adding or removing zones through it changes this object's equals
    // and hashCode.
    return zones;
  }

  public void setZones(List<CompareZone> zones) {
    this.zones = zones;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CompareZoneConfiguration compareZoneConfiguration = (CompareZoneConfiguration) o;
    // Zones are compared element by element in list order through CompareZone.equals, which in
    // turn compares each zone's members.
    return Objects.equals(this.fabricId, compareZoneConfiguration.fabricId) &&
        Objects.equals(this.zoneconfigurationname, compareZoneConfiguration.zoneconfigurationname) &&
        Objects.equals(this.zones, compareZoneConfiguration.zones);
  }

  @Override
  public int hashCode() {
    // Objects.hash calls zones.hashCode(), which combines the hash of every CompareZone and so of
    // every member.
    return Objects.hash(fabricId, zoneconfigurationname, zones);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CompareZoneConfiguration {\n");
    
    sb.append("    fabricId: ").append(toIndentedString(fabricId)).append("\n");
    sb.append("    zoneconfigurationname: ").append(toIndentedString(zoneconfigurationname)).append("\n");
    // The list's own toString wraps each zone's multi-line output in brackets separated by ", ".
    // toIndentedString then shifts every inner line four spaces right, so member fields end up
    // indented one level deeper than zone fields.
    sb.append("    zones: ").append(toIndentedString(zones)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

}
