/*
 * Holds a named zone database with its id and an ordered list of zone sets, as a mutable bean with
 * chaining methods, getters and setters. The list starts empty and is held by reference. equals,
 * hashCode and toString use all three fields, and toString indents each nested zone set's text.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ZoneDbObject implements Serializable {
  
  private String name = null;
  private String zoneDbId = null;
  /**
   * Starts empty so addZoneSetsItem can append at once; zoneSets(list) or setZoneSets swaps in the
   * caller's list itself, and a null there makes addZoneSetsItem throw NullPointerException.
   */
  private List<ZoneSetObject> zoneSets = new ArrayList<ZoneSetObject>();

  public ZoneDbObject name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Get name
   * @return name
  **/
  @ApiModelProperty(value = "")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public ZoneDbObject zoneDbId(String zoneDbId) {
    this.zoneDbId = zoneDbId;
    return this;
  }

   /**
   * Get zoneDbId
   * @return zoneDbId
  **/
  @ApiModelProperty(value = "")
  public String getZoneDbId() {
    return zoneDbId;
  }

  public void setZoneDbId(String zoneDbId) {
    this.zoneDbId = zoneDbId;
  }

  public ZoneDbObject zoneSets(List<ZoneSetObject> zoneSets) {
    this.zoneSets = zoneSets;
    return this;
  }

  public ZoneDbObject addZoneSetsItem(ZoneSetObject zoneSetsItem) {
    zoneSets.add(zoneSetsItem);
    return this;
  }

   /**
   * Get zoneSets
   * @return zoneSets
  **/
  @ApiModelProperty(value = "")
  public List<ZoneSetObject> getZoneSets() {
    // Returns the live list, so edits through it change this object, including its equals and
    // hashCode results.
    return zoneSets;
  }

  public void setZoneSets(List<ZoneSetObject> zoneSets) {
    this.zoneSets = zoneSets;
  }


  /**
   * Equal only when the runtime class, name, id and zone set lists all match; the lists compare
   * element by element in order, and two nulls count as equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ZoneDbObject zoneDbObject = (ZoneDbObject) o;
    return Objects.equals(this.name, zoneDbObject.name) &&
        Objects.equals(this.zoneDbId, zoneDbObject.zoneDbId) &&
        Objects.equals(this.zoneSets, zoneDbObject.zoneSets);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, zoneDbId, zoneSets);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ZoneDbObject {\n");
    
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    zoneDbId: ").append(toIndentedString(zoneDbId)).append("\n");
    sb.append("    zoneSets: ").append(toIndentedString(zoneSets)).append("\n");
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
    // Multi-line nested text, such as each zone set's own toString output, gets four spaces after
    // every newline so it stays under its field.
    return o.toString().replace("\n", "\n    ");
  }
}
