/*
 * Holds one zone alias record as nine nullable fields: identity, descriptive text, member count,
 * principal flag, alias type and fabric id. Each field is written by a void setter or a chaining
 * setter that returns the instance, and read by getters whose ApiModelProperty annotations
 * describe the property to Swagger. equals, hashCode and toString each walk all nine fields in one
 * order, so a field added to one must be added to all three.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class ZoneTabZoneAlias  implements Serializable {
  
  private String zonealiasid = null;
  private String aliasname = null;
  private String description = null;
  /**
   * tags is a single String, not a collection, and this class does no splitting of it into
   * separate tags.
   */
  private String tags = null;
  /**
   * lastmodified is kept as text and never parsed, so equals compares it character by character;
   * two spellings of the same moment are unequal.
   */
  private String lastmodified = null;
  /**
   * membercount is stored on its own and starts null. This class holds no member list, so nothing
   * here keeps the count in step with actual members.
   */
  private Long membercount = null;
  /**
   * A three-state Boolean: null (unset), TRUE or FALSE. Unboxing it while unset throws
   * NullPointerException.
   */
  private Boolean isprincipalalias = null;
  private String aliastype = null;
  private Long fabricid = null;

 /**
   * Zone Alias Id
   * @return zonealiasid
  **/
  @ApiModelProperty(value = "Zone Alias Id")
  public String getZonealiasid() {
    return zonealiasid;
  }

  public void setZonealiasid(String zonealiasid) {
    this.zonealiasid = zonealiasid;
  }

  public ZoneTabZoneAlias zonealiasid(String zonealiasid) {
    this.zonealiasid = zonealiasid;
    return this;
  }

 /**
   * Zone Alias Name
   * @return aliasname
  **/
  @ApiModelProperty(value = "Zone Alias Name")
  public String getAliasname() {
    return aliasname;
  }

  public void setAliasname(String aliasname) {
    this.aliasname = aliasname;
  }

  public ZoneTabZoneAlias aliasname(String aliasname) {
    this.aliasname = aliasname;
    return this;
  }

 /**
   * Description about zone Alias
   * @return description
  **/
  @ApiModelProperty(value = "Description about zone Alias")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public ZoneTabZoneAlias description(String description) {
    this.description = description;
    return this;
  }

 /**
   * Tags associated to zone alias
   * @return tags
  **/
  @ApiModelProperty(value = "Tags associated to zone alias")
  public String getTags() {
    return tags;
  }

  public void setTags(String tags) {
    this.tags = tags;
  }

  public ZoneTabZoneAlias tags(String tags) {
    this.tags = tags;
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

  public ZoneTabZoneAlias lastmodified(String lastmodified) {
    this.lastmodified = lastmodified;
    return this;
  }

 /**
   * Get membercount
   * @return membercount
  **/
  @ApiModelProperty(value = "")
  public Long getMembercount() {
    // Returns null until a count is set; unboxing that null into a long throws.
    return membercount;
  }

  public void setMembercount(Long membercount) {
    this.membercount = membercount;
  }

  public ZoneTabZoneAlias membercount(Long membercount) {
    this.membercount = membercount;
    return this;
  }

 /**
   * Set true if its principal alias (used in peer zones)
   * @return isprincipalalias
  **/
  @ApiModelProperty(value = "Set true if its principal alias (used in peer zones)")
  public Boolean getIsprincipalalias() {
    return isprincipalalias;
  }

  public void setIsprincipalalias(Boolean isprincipalalias) {
    this.isprincipalalias = isprincipalalias;
  }

  public ZoneTabZoneAlias isprincipalalias(Boolean isprincipalalias) {
    this.isprincipalalias = isprincipalalias;
    return this;
  }

 /**
   * Zone Alias Type (WWN/DP/MIXED)
   * @return aliastype
  **/
  @ApiModelProperty(value = "Zone Alias Type (WWN/DP/MIXED)")
  public String getAliastype() {
    return aliastype;
  }

  public void setAliastype(String aliastype) {
    // Any string is accepted; no check against the WWN, DP or MIXED values takes place.
    this.aliastype = aliastype;
  }

  public ZoneTabZoneAlias aliastype(String aliastype) {
    this.aliastype = aliastype;
    return this;
  }

 /**
   * Get fabricid
   * @return fabricid
  **/
  @ApiModelProperty(value = "")
  public Long getFabricid() {
    return fabricid;
  }

  public void setFabricid(Long fabricid) {
    this.fabricid = fabricid;
  }

  public ZoneTabZoneAlias fabricid(Long fabricid) {
    this.fabricid = fabricid;
    return this;
  }

  /**
   * Two aliases are equal only when both have exactly this runtime class and all nine fields match
   * through Objects.equals, with two nulls counting as equal. A subclass instance never matches.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // A null or a different runtime class returns false before the cast, so the cast below cannot
    // fail.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ZoneTabZoneAlias zoneTabZoneAlias = (ZoneTabZoneAlias) o;
    return Objects.equals(this.zonealiasid, zoneTabZoneAlias.zonealiasid) &&
        Objects.equals(this.aliasname, zoneTabZoneAlias.aliasname) &&
        Objects.equals(this.description, zoneTabZoneAlias.description) &&
        Objects.equals(this.tags, zoneTabZoneAlias.tags) &&
        Objects.equals(this.lastmodified, zoneTabZoneAlias.lastmodified) &&
        Objects.equals(this.membercount, zoneTabZoneAlias.membercount) &&
        Objects.equals(this.isprincipalalias, zoneTabZoneAlias.isprincipalalias) &&
        Objects.equals(this.aliastype, zoneTabZoneAlias.aliastype) &&
        Objects.equals(this.fabricid, zoneTabZoneAlias.fabricid);
  }

  /**
   * Hashes the same nine fields that equals compares, so equal aliases share a hash and null
   * fields contribute 0. Mutating a field after using the alias as a hash key can make it
   * impossible to find.
   */
  @Override
  public int hashCode() {
    return Objects.hash(zonealiasid, aliasname, description, tags, lastmodified, membercount, isprincipalalias, aliastype, fabricid);
  }


  /**
   * Produces a header line, nine "    field: value" lines and a closing brace. For example, an
   * alias with only aliasname set to a1 prints "    aliasname: a1", and all other fields print as
   * null.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ZoneTabZoneAlias {\n");
    
    sb.append("    zonealiasid: ").append(toIndentedString(zonealiasid)).append("\n");
    sb.append("    aliasname: ").append(toIndentedString(aliasname)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
    sb.append("    lastmodified: ").append(toIndentedString(lastmodified)).append("\n");
    sb.append("    membercount: ").append(toIndentedString(membercount)).append("\n");
    sb.append("    isprincipalalias: ").append(toIndentedString(isprincipalalias)).append("\n");
    sb.append("    aliastype: ").append(toIndentedString(aliastype)).append("\n");
    sb.append("    fabricid: ").append(toIndentedString(fabricid)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Returns the text null so that an unset field prints instead of causing a
    // NullPointerException.
    if (o == null) {
      return "null";
    }
    // Puts four spaces after each embedded newline, so a multi-line description stays indented
    // under its field name.
    return o.toString().replace("\n", "\n    ");
  }
}
