/*
 * Holds a mutable row describing one zone: its id, name, member count, zone type text and tags.
 * Each field has a chaining method that assigns the field and returns this, alongside a plain
 * getter and setter, and equals, hashCode and toString each use all five fields.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class ZoneConfigurationTabZone implements Serializable {
  
  /**
   * All fields start null and stay so until set; zonetype is free text and is not checked against
   * any set of types.
   */
  private String zoneid = null;
  private String zonename = null;
  /**
   * Boxed so a missing count is null rather than 0.
   */
  private Long membercount = null;
  private String zonetype = null;
  private String tags = null;

  public ZoneConfigurationTabZone zoneid(String zoneid) {
    this.zoneid = zoneid;
    return this;
  }

   /**
   * Zone Id
   * @return zoneid
  **/
  @ApiModelProperty(value = "Zone Id")
  public String getZoneid() {
    return zoneid;
  }

  public void setZoneid(String zoneid) {
    this.zoneid = zoneid;
  }

  public ZoneConfigurationTabZone zonename(String zonename) {
    this.zonename = zonename;
    return this;
  }

   /**
   * Zone Name
   * @return zonename
  **/
  @ApiModelProperty(value = "Zone Name")
  public String getZonename() {
    return zonename;
  }

  public void setZonename(String zonename) {
    this.zonename = zonename;
  }

  public ZoneConfigurationTabZone membercount(Long membercount) {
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

  public ZoneConfigurationTabZone zonetype(String zonetype) {
    this.zonetype = zonetype;
    return this;
  }

   /**
   * Type of zone (Standard/Peer/LSAN zone
   * @return zonetype
  **/
  @ApiModelProperty(value = "Type of zone (Standard/Peer/LSAN zone")
  public String getZonetype() {
    return zonetype;
  }

  public void setZonetype(String zonetype) {
    this.zonetype = zonetype;
  }

  public ZoneConfigurationTabZone tags(String tags) {
    this.tags = tags;
    return this;
  }

   /**
   * Tags associated to zone
   * @return tags
  **/
  @ApiModelProperty(value = "Tags associated to zone")
  public String getTags() {
    return tags;
  }

  public void setTags(String tags) {
    this.tags = tags;
  }


  /**
   * Equal only for exactly the same class with all five fields equal by Objects.equals, where two
   * nulls match; a subclass instance never equals a plain one.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ZoneConfigurationTabZone zoneConfigurationTabZone = (ZoneConfigurationTabZone) o;
    return Objects.equals(this.zoneid, zoneConfigurationTabZone.zoneid) &&
        Objects.equals(this.zonename, zoneConfigurationTabZone.zonename) &&
        Objects.equals(this.membercount, zoneConfigurationTabZone.membercount) &&
        Objects.equals(this.zonetype, zoneConfigurationTabZone.zonetype) &&
        Objects.equals(this.tags, zoneConfigurationTabZone.tags);
  }

  /**
   * Uses the same five fields as equals, so equal rows hash alike; changing a field afterwards
   * changes the hash, so a stored instance must not be changed while it is a set member or map
   * key.
   */
  @Override
  public int hashCode() {
    return Objects.hash(zoneid, zonename, membercount, zonetype, tags);
  }

  /**
   * Prints one line per field in declaration order, between a class header and a closing brace.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ZoneConfigurationTabZone {\n");
    
    sb.append("    zoneid: ").append(toIndentedString(zoneid)).append("\n");
    sb.append("    zonename: ").append(toIndentedString(zonename)).append("\n");
    sb.append("    membercount: ").append(toIndentedString(membercount)).append("\n");
    sb.append("    zonetype: ").append(toIndentedString(zonetype)).append("\n");
    sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null prints as the word null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Adding four spaces after each newline keeps a multi-line value indented under its field
    // name.
    return o.toString().replace("\n", "\n    ");
  }
}
