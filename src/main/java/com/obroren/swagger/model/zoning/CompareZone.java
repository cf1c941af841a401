/*
 * Carries a zone's name, a type string and an ordered list of CompareZoneMember entries as a plain
 * serializable value object. Each field has a fluent method that sets it and returns the same
 * instance for chaining, plus a getter and a setter. equals, hashCode and toString all read the
 * same three fields, and toString indents nested member output through toIndentedString.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * CompareZone
 */
public class CompareZone implements Serializable {
  private String zonename = null;
 private String zonetype = null;
 /**
  * Starts as an empty ArrayList so addMembersItem works on a fresh object. members(...) and
  * setMembers store the caller's list itself rather than a copy, so later changes to that list
  * show here, and a null list makes addMembersItem throw NullPointerException.
  */
 private List<CompareZoneMember> members = new ArrayList<CompareZoneMember>();

  public CompareZone zonename(String zonename) {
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

  public CompareZone zonetype(String zonetype) {
    this.zonetype = zonetype;
    return this;
  }

   /**
   * Get zonetype
   * @return zonetype
  **/
  @ApiModelProperty(value = "")
  public String getZonetype() {
    return zonetype;
  }

  public void setZonetype(String zonetype) {
    this.zonetype = zonetype;
  }

  public CompareZone members(List<CompareZoneMember> members) {
    this.members = members;
    return this;
  }

  public CompareZone addMembersItem(CompareZoneMember membersItem) {
    this.members.add(membersItem);
    return this;
  }

   /**
   * Get members
   * @return members
  **/
  @ApiModelProperty(value = "")
  public List<CompareZoneMember> getMembers() {
    return members;
  }

  public void setMembers(List<CompareZoneMember> members) {
    this.members = members;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing classes rather than using instanceof means an instance of a subclass is never
    // equal to a CompareZone, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CompareZone compareZone = (CompareZone) o;
    // Members are compared with List.equals, position by position, so the same members in a
    // different order make two zones unequal.
    return Objects.equals(this.zonename, compareZone.zonename) &&
        Objects.equals(this.zonetype, compareZone.zonetype) &&
        Objects.equals(this.members, compareZone.members);
  }

  @Override
  public int hashCode() {
    return Objects.hash(zonename, zonetype, members);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CompareZone {\n");
    
    sb.append("    zonename: ").append(toIndentedString(zonename)).append("\n");
    sb.append("    zonetype: ").append(toIndentedString(zonetype)).append("\n");
    sb.append("    members: ").append(toIndentedString(members)).append("\n");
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
    // Each newline gains four spaces, so a value printing as "x\ny" becomes "x\n    y". Nested
    // member blocks then line up under their field label, and each level of nesting adds four more
    // spaces.
    return o.toString().replace("\n", "\n    ");
  }

}
