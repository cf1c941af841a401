/*
 * Holds one zone for the zoning API: identity and description, the fabric it sits in, a type, a
 * member count, two lists (zone aliases and zone members), an action code, a mixed-member flag, a
 * last-modified stamp and the active configuration name. Each property has a chaining method that
 * sets it and returns this, plus a getter and a void setter whose annotations feed Swagger's API
 * docs. The two lists start empty, grow through the add methods and are held by reference. equals,
 * hashCode and toString all read the same fifteen fields, with no validation or derived value
 * anywhere.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Zone */
public class Zone implements Serializable {
  /**
   * Every scalar field starts null, meaning unset; equals and toString treat null as an ordinary
   * value.
   */
  private String zoneid = null;

  private String zonename = null;

  private String description = null;

  private String tags = null;

  /**
   * fabric, fabricGuid and fabricName are stored independently; none is filled from another, so
   * they can name different fabrics.
   */
  private String fabric = null;

  private String fabricGuid = null;

  private String fabricName = null;

  /**
   * Stored as given; nothing keeps it equal to members.size(), so after addMembersItem the count
   * can be stale.
   */
  private Long membercount = null;

  /**
   * Free text; the kinds named on getZonetype are not enforced.
   */
  private String zonetype = null;

  /**
   * Starts as an empty list so addZonealiasesItem works on a fresh zone without a prior set call.
   */
  private List<ZoneTabZoneAlias> zonealiases = new ArrayList<ZoneTabZoneAlias>();

  /**
   * Also starts empty for addMembersItem; it holds ZoneMember objects, a type separate from
   * SimplifiedZoneMember.
   */
  private List<ZoneMember> members = new ArrayList<ZoneMember>();

  /**
   * Kept as a String, so the numeric codes on the getter are compared as text: "1" and "01" count
   * as different actions in equals.
   */
  private String actiontype = null;

  /**
   * A Boolean with three states: null means unset and is distinct from false in equals and
   * toString.
   */
  private Boolean ismixedmemberzone = null;

  /**
   * Held as plain text and never parsed; because equals includes it, two zones differing only in
   * this stamp are unequal.
   */
  private String lastmodified = null;

  private String activeZoneConfigName = null;

  /**
   * Chaining form of setZoneid: sets the field and returns this, e.g. new
   * Zone().zoneid("z1").zonename("n1").fabric("f1").
   */
  public Zone zoneid(String zoneid) {
    this.zoneid = zoneid;
    return this;
  }

  /**
   * Zone Id
   *
   * @return zoneid
   */
  @ApiModelProperty(value = "Zone Id")
  public String getZoneid() {
    return zoneid;
  }

  public void setZoneid(String zoneid) {
    this.zoneid = zoneid;
  }

  public Zone zonename(String zonename) {
    this.zonename = zonename;
    return this;
  }

  /**
   * Zone Name
   *
   * @return zonename
   */
  @ApiModelProperty(value = "Zone Name")
  public String getZonename() {
    return zonename;
  }

  public void setZonename(String zonename) {
    this.zonename = zonename;
  }

  public Zone description(String description) {
    this.description = description;
    return this;
  }

  /**
   * Description about zone
   *
   * @return description
   */
  @ApiModelProperty(value = "Description about zone")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public Zone tags(String tags) {
    this.tags = tags;
    return this;
  }

  /**
   * Tags associated to zone
   *
   * @return tags
   */
  @ApiModelProperty(value = "Tags associated to zone")
  public String getTags() {
    return tags;
  }

  public void setTags(String tags) {
    this.tags = tags;
  }

  public Zone fabric(String fabric) {
    this.fabric = fabric;
    return this;
  }

  /**
   * Fabric Name to which Zone Configuration belong
   *
   * @return fabric
   */
  @ApiModelProperty(value = "Fabric Name to which Zone Configuration belong")
  public String getFabric() {
    return fabric;
  }

  public void setFabric(String fabric) {
    this.fabric = fabric;
  }

  public Zone fabricGuid(String fabricGuid) {
    this.fabricGuid = fabricGuid;
    return this;
  }

  /**
   * Get fabricGuid
   *
   * @return fabricGuid
   */
  @ApiModelProperty(value = "")
  public String getFabricGuid() {
    return fabricGuid;
  }

  public void setFabricGuid(String fabricGuid) {
    this.fabricGuid = fabricGuid;
  }

  /**
   * Sets fabricName only; fabric(String) writes a separate field, so calling one leaves the other
   * unchanged.
   */
  public Zone fabricName(String fabricName) {
    this.fabricName = fabricName;
    return this;
  }

  /**
   * Get fabricName
   *
   * @return fabricName
   */
  @ApiModelProperty(value = "")
  public String getFabricName() {
    return fabricName;
  }

  public void setFabricName(String fabricName) {
    this.fabricName = fabricName;
  }

  public Zone membercount(Long membercount) {
    this.membercount = membercount;
    return this;
  }

  /**
   * Get membercount
   *
   * @return membercount
   */
  @ApiModelProperty(value = "")
  public Long getMembercount() {
    return membercount;
  }

  public void setMembercount(Long membercount) {
    this.membercount = membercount;
  }

  public Zone zonetype(String zonetype) {
    this.zonetype = zonetype;
    return this;
  }

  /**
   * Type of zone (Standard/Peer/LSAN zone
   *
   * @return zonetype
   */
  @ApiModelProperty(value = "Type of zone (Standard/Peer/LSAN zone")
  public String getZonetype() {
    return zonetype;
  }

  public void setZonetype(String zonetype) {
    this.zonetype = zonetype;
  }

  /**
   * Stores the caller's list itself, not a copy; passing null makes a later addZonealiasesItem
   * throw NullPointerException.
   */
  public Zone zonealiases(List<ZoneTabZoneAlias> zonealiases) {
    this.zonealiases = zonealiases;
    return this;
  }

  /**
   * Appends to the current list, including one a caller passed in; that list must support add, so
   * one from Arrays.asList or List.of throws UnsupportedOperationException.
   */
  public Zone addZonealiasesItem(ZoneTabZoneAlias zonealiasesItem) {
    this.zonealiases.add(zonealiasesItem);
    return this;
  }

  /**
   * Get zonealiases
   *
   * @return zonealiases
   */
  @ApiModelProperty(value = "")
  public List<ZoneTabZoneAlias> getZonealiases() {
    // Returns the live list, so changes made through it alter this zone and its hash.
    return zonealiases;
  }

  public void setZonealiases(List<ZoneTabZoneAlias> zonealiases) {
    this.zonealiases = zonealiases;
  }

  /**
   * Same by-reference rule as zonealiases: the caller's list is kept as is, and null breaks a
   * later addMembersItem.
   */
  public Zone members(List<ZoneMember> members) {
    this.members = members;
    return this;
  }

  public Zone addMembersItem(ZoneMember membersItem) {
    this.members.add(membersItem);
    return this;
  }

  /**
   * Get members
   *
   * @return members
   */
  @ApiModelProperty(value = "")
  public List<ZoneMember> getMembers() {
    // Returns the live member list, not a copy.
    return members;
  }

  public void setMembers(List<ZoneMember> members) {
    this.members = members;
  }

  public Zone actiontype(String actiontype) {
    this.actiontype = actiontype;
    return this;
  }

  /**
   * Set the value according to crud operation zone is Create -1, Update-2, Delete-3, No-Change -0
   *
   * @return actiontype
   */
  @ApiModelProperty(
      value =
          "Set the value according to crud operation zone is Create -1, Update-2, Delete-3, No-Change -0")
  public String getActiontype() {
    return actiontype;
  }

  public void setActiontype(String actiontype) {
    this.actiontype = actiontype;
  }

  public Zone ismixedmemberzone(Boolean ismixedmemberzone) {
    this.ismixedmemberzone = ismixedmemberzone;
    return this;
  }

  /**
   * Set true if its has mixed members including wwn,dp, aliases
   *
   * @return ismixedmemberzone
   */
  @ApiModelProperty(value = "Set true if its has mixed members including wwn,dp, aliases")
  public Boolean getIsmixedmemberzone() {
    return ismixedmemberzone;
  }

  public void setIsmixedmemberzone(Boolean ismixedmemberzone) {
    this.ismixedmemberzone = ismixedmemberzone;
  }

  public Zone lastmodified(String lastmodified) {
    this.lastmodified = lastmodified;
    return this;
  }

  /**
   * Last Modified date time
   *
   * @return lastmodified
   */
  @ApiModelProperty(value = "Last Modified date time")
  public String getLastmodified() {
    return lastmodified;
  }

  public void setLastmodified(String lastmodified) {
    this.lastmodified = lastmodified;
  }

  public Zone activeZoneConfigName(String activeZoneConfigName) {
    this.activeZoneConfigName = activeZoneConfigName;
    return this;
  }

  /**
   * Active zone config name in which the zone is present
   *
   * @return activeZoneConfigName
   */
  @ApiModelProperty(value = "Active zone config name in which the zone is present")
  public String getActiveZoneConfigName() {
    return activeZoneConfigName;
  }

  public void setActiveZoneConfigName(String activeZoneConfigName) {
    this.activeZoneConfigName = activeZoneConfigName;
  }

  /**
   * Equal only when both objects are exactly Zone (getClass, so subclasses never match) and all
   * fifteen fields match via null-safe Objects.equals; lists compare in order, so the same members
   * in another order make the zones unequal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Zone zone = (Zone) o;
    return Objects.equals(this.zoneid, zone.zoneid)
        && Objects.equals(this.zonename, zone.zonename)
        && Objects.equals(this.description, zone.description)
        && Objects.equals(this.tags, zone.tags)
        && Objects.equals(this.fabric, zone.fabric)
        && Objects.equals(this.fabricGuid, zone.fabricGuid)
        && Objects.equals(this.fabricName, zone.fabricName)
        && Objects.equals(this.membercount, zone.membercount)
        && Objects.equals(this.zonetype, zone.zonetype)
        && Objects.equals(this.zonealiases, zone.zonealiases)
        && Objects.equals(this.members, zone.members)
        && Objects.equals(this.actiontype, zone.actiontype)
        && Objects.equals(this.ismixedmemberzone, zone.ismixedmemberzone)
        && Objects.equals(this.lastmodified, zone.lastmodified)
        && Objects.equals(this.activeZoneConfigName, zone.activeZoneConfigName);
  }

  /**
   * Hashes the same fifteen fields equals compares, so equal zones hash alike; since both mutable
   * lists are included, changing members or aliases after the zone is placed in a HashSet or used
   * as a HashMap key changes its hash and the entry can no longer be found.
   */
  @Override
  public int hashCode() {
    return Objects.hash(
        zoneid,
        zonename,
        description,
        tags,
        fabric,
        fabricGuid,
        fabricName,
        membercount,
        zonetype,
        zonealiases,
        members,
        actiontype,
        ismixedmemberzone,
        lastmodified,
        activeZoneConfigName);
  }

  @Override
  public String toString() {
    // Prints one field per line under the class header, each indented four spaces; nested list
    // elements are indented one more level by toIndentedString.
    StringBuilder sb = new StringBuilder();
    sb.append("class Zone {\n");

    sb.append("    zoneid: ").append(toIndentedString(zoneid)).append("\n");
    sb.append("    zonename: ").append(toIndentedString(zonename)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
    sb.append("    fabric: ").append(toIndentedString(fabric)).append("\n");
    sb.append("    fabricGuid: ").append(toIndentedString(fabricGuid)).append("\n");
    sb.append("    fabricName: ").append(toIndentedString(fabricName)).append("\n");
    sb.append("    membercount: ").append(toIndentedString(membercount)).append("\n");
    sb.append("    zonetype: ").append(toIndentedString(zonetype)).append("\n");
    sb.append("    zonealiases: ").append(toIndentedString(zonealiases)).append("\n");
    sb.append("    members: ").append(toIndentedString(members)).append("\n");
    sb.append("    actiontype: ").append(toIndentedString(actiontype)).append("\n");
    sb.append("    ismixedmemberzone: ").append(toIndentedString(ismixedmemberzone)).append("\n");
    sb.append("    lastmodified: ").append(toIndentedString(lastmodified)).append("\n");
    sb.append("    activeZoneConfigName: ")
        .append(toIndentedString(activeZoneConfigName))
        .append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text null instead of throwing NullPointerException.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, e.g. "a\nb" becomes "a\n    b", so a
    // multi-line member's text stays under its field name.
    return o.toString().replace("\n", "\n    ");
  }
}
