/*
 * Describes one member of a simplified zone as thirteen string attributes, covering its identity,
 * its kind, where it attaches to the fabric and which host or storage it belongs to. Each
 * attribute has a chaining method that sets it and returns this, plus a getter and a void setter;
 * the getters carry Swagger annotations that feed the API docs. No method validates or derives a
 * value, so every field holds exactly what was last set. equals, hashCode and toString all read
 * the same thirteen fields.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/** SimplifiedZoneMember */
public class SimplifiedZoneMember implements Serializable {
  /**
   * All fields start null, meaning unset; a member built with no calls is equal to any other such
   * member.
   */
  private String id = null;

  private String membername = null;

  /**
   * Free text: the codes named on getMembertype are not enforced, and nothing here ties this value
   * to whether host or storage is filled.
   */
  private String membertype = null;

  /**
   * Stored as the caller's text with no parsing or format check.
   */
  private String fcaddress = null;

  private String switchname = null;

  private String aliasname = null;

  /**
   * Kept exactly as given with no case or separator normalisation, and equals compares it as a
   * plain String, so two spellings of one address make two members unequal.
   */
  private String wwn = null;

  /**
   * fabric, fabricid and fabricname are set independently; the class never derives one from
   * another, so they can disagree.
   */
  private String fabric = null;

  private String fabricid = null;

  /**
   * Stays null unless a caller sets it; setting membertype neither fills nor clears host or
   * storage.
   */
  private String host = null;

  private String storage = null;

  /**
   * Independent of membertype: whatever is stored here is not checked against the member's kind.
   */
  private String type = null;

  private String fabricname = null;

  /**
   * Chaining form of setId: sets the field and returns this, e.g. new
   * SimplifiedZoneMember().id("m1").membertype("HP").wwn("w1") builds a member in one expression.
   */
  public SimplifiedZoneMember id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Zone Member Id
   *
   * @return id
   */
  @ApiModelProperty(value = "Zone Member Id")
  public String getId() {
    return id;
  }

  /**
   * Same effect as id(String) but returns nothing, so it cannot be chained.
   */
  public void setId(String id) {
    this.id = id;
  }

  public SimplifiedZoneMember membername(String membername) {
    this.membername = membername;
    return this;
  }

  /**
   * Zone Member Name
   *
   * @return membername
   */
  @ApiModelProperty(value = "Zone Member Name")
  public String getMembername() {
    return membername;
  }

  public void setMembername(String membername) {
    this.membername = membername;
  }

  public SimplifiedZoneMember membertype(String membertype) {
    this.membertype = membertype;
    return this;
  }

  /**
   * Zone Member type (H - Host or HP - Host port or S - Storage or SP - Storage port)
   *
   * @return membertype
   */
  @ApiModelProperty(
      value =
          "Zone Member type (H - Host or HP - Host port or S - Storage or SP - Storage port)")
  public String getMembertype() {
    return membertype;
  }

  public void setMembertype(String membertype) {
    this.membertype = membertype;
  }

  public SimplifiedZoneMember fcaddress(String fcaddress) {
    this.fcaddress = fcaddress;
    return this;
  }

  /**
   * Get fcaddress
   *
   * @return fcaddress
   */
  @ApiModelProperty(value = "")
  public String getFcaddress() {
    return fcaddress;
  }

  public void setFcaddress(String fcaddress) {
    this.fcaddress = fcaddress;
  }

  public SimplifiedZoneMember switchname(String switchname) {
    this.switchname = switchname;
    return this;
  }

  /**
   * Connected switch Name
   *
   * @return switchname
   */
  @ApiModelProperty(value = "Connected switch Name")
  public String getSwitchname() {
    return switchname;
  }

  public void setSwitchname(String switchname) {
    this.switchname = switchname;
  }

  public SimplifiedZoneMember aliasname(String aliasname) {
    this.aliasname = aliasname;
    return this;
  }

  /**
   * Zone Alias of this member
   *
   * @return aliasname
   */
  @ApiModelProperty(value = "Zone Alias of this member")
  public String getAliasname() {
    return aliasname;
  }

  public void setAliasname(String aliasname) {
    this.aliasname = aliasname;
  }

  public SimplifiedZoneMember wwn(String wwn) {
    this.wwn = wwn;
    return this;
  }

  /**
   * Get wwn
   *
   * @return wwn
   */
  @ApiModelProperty(value = "")
  public String getWwn() {
    return wwn;
  }

  public void setWwn(String wwn) {
    this.wwn = wwn;
  }

  public SimplifiedZoneMember fabric(String fabric) {
    this.fabric = fabric;
    return this;
  }

  /**
   * Get fabric
   *
   * @return fabric
   */
  @ApiModelProperty(value = "")
  public String getFabric() {
    return fabric;
  }

  public void setFabric(String fabric) {
    this.fabric = fabric;
  }

  public SimplifiedZoneMember fabricid(String fabricid) {
    this.fabricid = fabricid;
    return this;
  }

  /**
   * Get fabricid
   *
   * @return fabricid
   */
  @ApiModelProperty(value = "")
  public String getFabricid() {
    return fabricid;
  }

  public void setFabricid(String fabricid) {
    this.fabricid = fabricid;
  }

  public SimplifiedZoneMember host(String host) {
    this.host = host;
    return this;
  }

  /**
   * set if member is host port. Host which this port belongs
   *
   * @return host
   */
  @ApiModelProperty(value = "set if member is host port. Host which this port belongs")
  public String getHost() {
    return host;
  }

  public void setHost(String host) {
    this.host = host;
  }

  public SimplifiedZoneMember storage(String storage) {
    this.storage = storage;
    return this;
  }

  /**
   * set if member is storage port. Storage which this port belongs
   *
   * @return storage
   */
  @ApiModelProperty(value = "set if member is storage port. Storage which this port belongs")
  public String getStorage() {
    return storage;
  }

  public void setStorage(String storage) {
    this.storage = storage;
  }

  public SimplifiedZoneMember type(String type) {
    this.type = type;
    return this;
  }

  /**
   * Initiator or Target
   *
   * @return type
   */
  @ApiModelProperty(value = "Initiator or Target")
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public SimplifiedZoneMember fabricname(String fabricname) {
    this.fabricname = fabricname;
    return this;
  }

  /**
   * Get fabricname
   *
   * @return fabricname
   */
  @ApiModelProperty(value = "")
  public String getFabricname() {
    return fabricname;
  }

  public void setFabricname(String fabricname) {
    this.fabricname = fabricname;
  }

  /**
   * Equal only when both objects are exactly SimplifiedZoneMember (getClass, so a subclass never
   * matches) and all thirteen fields match through null-safe Objects.equals, where two nulls count
   * as equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SimplifiedZoneMember simplifiedZoneMember = (SimplifiedZoneMember) o;
    return Objects.equals(this.id, simplifiedZoneMember.id)
        && Objects.equals(this.membername, simplifiedZoneMember.membername)
        && Objects.equals(this.membertype, simplifiedZoneMember.membertype)
        && Objects.equals(this.fcaddress, simplifiedZoneMember.fcaddress)
        && Objects.equals(this.switchname, simplifiedZoneMember.switchname)
        && Objects.equals(this.aliasname, simplifiedZoneMember.aliasname)
        && Objects.equals(this.wwn, simplifiedZoneMember.wwn)
        && Objects.equals(this.fabric, simplifiedZoneMember.fabric)
        && Objects.equals(this.fabricid, simplifiedZoneMember.fabricid)
        && Objects.equals(this.host, simplifiedZoneMember.host)
        && Objects.equals(this.storage, simplifiedZoneMember.storage)
        && Objects.equals(this.type, simplifiedZoneMember.type)
        && Objects.equals(this.fabricname, simplifiedZoneMember.fabricname);
  }

  /**
   * Hashes the same thirteen fields that equals compares, in one Objects.hash call, so members
   * that are equal always hash alike; a field added to one method must be added to the other to
   * keep that true.
   */
  @Override
  public int hashCode() {
    return Objects.hash(
        id,
        membername,
        membertype,
        fcaddress,
        switchname,
        aliasname,
        wwn,
        fabric,
        fabricid,
        host,
        storage,
        type,
        fabricname);
  }

  @Override
  public String toString() {
    // Prints one field per line, each indented four spaces under the class header, so a member
    // nested in another object's toString stays readable.
    StringBuilder sb = new StringBuilder();
    sb.append("class SimplifiedZoneMember {\n");

    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    membername: ").append(toIndentedString(membername)).append("\n");
    sb.append("    membertype: ").append(toIndentedString(membertype)).append("\n");
    sb.append("    fcaddress: ").append(toIndentedString(fcaddress)).append("\n");
    sb.append("    switchname: ").append(toIndentedString(switchname)).append("\n");
    sb.append("    aliasname: ").append(toIndentedString(aliasname)).append("\n");
    sb.append("    wwn: ").append(toIndentedString(wwn)).append("\n");
    sb.append("    fabric: ").append(toIndentedString(fabric)).append("\n");
    sb.append("    fabricid: ").append(toIndentedString(fabricid)).append("\n");
    sb.append("    host: ").append(toIndentedString(host)).append("\n");
    sb.append("    storage: ").append(toIndentedString(storage)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    fabricname: ").append(toIndentedString(fabricname)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text null instead of throwing NullPointerException.
    if (o == null) {
      return "null";
    }
    // Indents each line after the first by four spaces, e.g. "x\ny" becomes "x\n    y", keeping
    // multi-line values aligned under their field name.
    return o.toString().replace("\n", "\n    ");
  }
}
