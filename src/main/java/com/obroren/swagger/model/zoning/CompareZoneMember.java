/*
 * Describes one zone member by three strings, a member name, a member type and an alias name, as a
 * serializable value object that CompareZone keeps in its members list. Each field is set by a
 * fluent method that returns this or by a setter. Nothing checks or normalises the values, so
 * empty strings and nulls are stored as given. equals and hashCode use all three fields, which is
 * what CompareZone's list comparison relies on.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * CompareZoneMember
 */
public class CompareZoneMember implements Serializable {
  private String membername = null;
 private String membertype = null;
 /**
  * Null until set; while it stays null, toString prints the literal text null for it.
  */
 private String aliasname = null;

  public CompareZoneMember membername(String membername) {
    this.membername = membername;
    return this;
  }

   /**
   * Zone Member Name
   * @return membername
  **/
  @ApiModelProperty(value = "Zone Member Name")
  public String getMembername() {
    return membername;
  }

  public void setMembername(String membername) {
    this.membername = membername;
  }

  public CompareZoneMember membertype(String membertype) {
    this.membertype = membertype;
    return this;
  }

   /**
   * Get membertype
   * @return membertype
  **/
  @ApiModelProperty(value = "")
  public String getMembertype() {
    return membertype;
  }

  public void setMembertype(String membertype) {
    this.membertype = membertype;
  }

  public CompareZoneMember aliasname(String aliasname) {
    this.aliasname = aliasname;
    return this;
  }

   /**
   * Get aliasname
   * @return aliasname
  **/
  @ApiModelProperty(value = "")
  public String getAliasname() {
    return aliasname;
  }

  public void setAliasname(String aliasname) {
    this.aliasname = aliasname;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CompareZoneMember compareZoneMember = (CompareZoneMember) o;
    // Comparison is exact and case-sensitive: members whose names differ only in letter case are
    // unequal, and a null alias differs from an empty one.
    return Objects.equals(this.membername, compareZoneMember.membername) &&
        Objects.equals(this.membertype, compareZoneMember.membertype) &&
        Objects.equals(this.aliasname, compareZoneMember.aliasname);
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, so equal members hash alike and can be found in a
    // HashSet or HashMap as long as they are not changed after insertion.
    return Objects.hash(membername, membertype, aliasname);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CompareZoneMember {\n");
    
    sb.append("    membername: ").append(toIndentedString(membername)).append("\n");
    sb.append("    membertype: ").append(toIndentedString(membertype)).append("\n");
    sb.append("    aliasname: ").append(toIndentedString(aliasname)).append("\n");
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
    // Field values here are plain strings, so they usually contain no newline and pass through
    // unchanged. A name "a\nb" would print as "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
