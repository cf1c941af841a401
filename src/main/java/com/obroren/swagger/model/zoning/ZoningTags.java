/*
 * Groups three lists of ZoningObject (configurations, zones and aliases) with a fabric identifier
 * into one serializable model. Each list can be replaced wholesale through its chainable or bean
 * setter, or grown one element at a time through its add...Item method. The lists are stored and
 * returned by reference, so callers share them with this object. equals, hashCode and toString
 * cover all four fields.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ZoningTags implements Serializable {
	  
  /**
   * Each list starts empty so an add...Item call works without setting a list first.
   */
  private List<ZoningObject> zoneconfigurations = new ArrayList<ZoningObject>();
  private List<ZoningObject> zones = new ArrayList<ZoningObject>();
  private List<ZoningObject> zonealiases = new ArrayList<ZoningObject>();
  private String fabricId = null;

  /**
   * Keeps the caller's list itself rather than a copy, so later changes on either side are visible
   * to both.
   */
  public ZoningTags zoneconfigurations(List<ZoningObject> zoneconfigurations) {
    this.zoneconfigurations = zoneconfigurations;
    return this;
  }
  
  /**
   * Appends to whatever list is currently held. After zoneconfigurations(null) this throws
   * NullPointerException, and an unmodifiable list such as one from List.of throws
   * UnsupportedOperationException.
   */
  public ZoningTags addZoneconfigurationsItem(ZoningObject zoneconfigurationsItem) {
    this.zoneconfigurations.add(zoneconfigurationsItem);
    return this;
  }

  @ApiModelProperty(value = "")
  public List<ZoningObject> getZoneconfigurations() {
    return zoneconfigurations;
  }
  public void setZoneconfigurations(List<ZoningObject> zoneconfigurations) {
    this.zoneconfigurations = zoneconfigurations;
  }

  public ZoningTags zones(List<ZoningObject> zones) {
    this.zones = zones;
    return this;
  }
  
  public ZoningTags addZonesItem(ZoningObject zonesItem) {
    this.zones.add(zonesItem);
    return this;
  }

  @ApiModelProperty(value = "")
  public List<ZoningObject> getZones() {
    return zones;
  }
  public void setZones(List<ZoningObject> zones) {
    this.zones = zones;
  }

  public ZoningTags zonealiases(List<ZoningObject> zonealiases) {
    this.zonealiases = zonealiases;
    return this;
  }
  
  public ZoningTags addZonealiasesItem(ZoningObject zonealiasesItem) {
    this.zonealiases.add(zonealiasesItem);
    return this;
  }

  @ApiModelProperty(value = "")
  public List<ZoningObject> getZonealiases() {
    return zonealiases;
  }
  public void setZonealiases(List<ZoningObject> zonealiases) {
    this.zonealiases = zonealiases;
  }

  public ZoningTags fabricId(String fabricId) {
    this.fabricId = fabricId;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getFabricId() {
    return fabricId;
  }
  public void setFabricId(String fabricId) {
    this.fabricId = fabricId;
  }



  /**
   * Lists are equal only with equal elements in the same order, using ZoningObject's own equality;
   * two null lists also count as equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ZoningTags zoningTags = (ZoningTags) o;
    return Objects.equals(this.zoneconfigurations, zoningTags.zoneconfigurations) &&
        Objects.equals(this.zones, zoningTags.zones) &&
        Objects.equals(this.zonealiases, zoningTags.zonealiases) &&
        Objects.equals(this.fabricId, zoningTags.fabricId);
  }

  /**
   * Built from the same four fields as equals, so list contents and their order affect the hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(zoneconfigurations, zones, zonealiases, fabricId);
  }


  /**
   * Each list prints on its own line using the list's own toString.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ZoningTags {\n");
    
    sb.append("    zoneconfigurations: ").append(toIndentedString(zoneconfigurations)).append("\n");
    sb.append("    zones: ").append(toIndentedString(zones)).append("\n");
    sb.append("    zonealiases: ").append(toIndentedString(zonealiases)).append("\n");
    sb.append("    fabricId: ").append(toIndentedString(fabricId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Prevents a NullPointerException when a list or fabricId has been set to null.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
