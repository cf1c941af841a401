/*
 * Holds one zone member record as a mutable bean of twenty-seven nullable fields, each with a
 * getter, a void setter and a same-named chaining setter that returns the instance. Values go in
 * through either setter form and come back out through the getters, whose ApiModelProperty
 * annotations describe each property to Swagger. equals, hashCode and toString each walk the full
 * field list in one fixed order, so all three must change together when a field is added or
 * removed. No call order is required, and a field that is never set stays null.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class ZoneMember  implements Serializable {
  
  /**
   * Every field starts as null rather than as an empty string or zero. A null from a getter
   * therefore means the value was never set or was set to null, and callers must check for it
   * before dereferencing.
   */
  private String name = null;
  private String id = null;
  private String membername = null;
  private String membertype = null;
  private String fcaddress = null;
  private String switchname = null;
  private String zonealiasname = null;
  private String portname = null;
  private String portType = null;
  /**
   * Long is boxed, so domainid can be null; unboxing it, as in long d = getDomainid(), throws
   * NullPointerException while it is unset.
   */
  private Long domainid = null;
  private Long portindex = null;
  private String wwn = null;
  private String deviceportwwn = null;
  private String deviceportname = null;
  private String devicenodewwn = null;
  private String devicenodename = null;
  private String switchportwwn = null;
  private String switchportId = null;
  private String vendor = null;
  /**
   * Boolean has three states here: null, TRUE and FALSE. A test like if (getIsprincipalmember())
   * throws NullPointerException when the flag is unset, while
   * Boolean.TRUE.equals(getIsprincipalmember()) treats null as false.
   */
  private Boolean isprincipalmember = null;
  private String type = null;
  private String fabricname = null;
  private Long fabricid = null;
  private String fabricGuid = null;
  private String devicePortId = null;
  private String devicePortGuid = null;
  private String deviceStatus = null;

 /**
   * Name
   * @return name
  **/
  @ApiModelProperty(value = "Name")
  public String getName() {
    // Returns the stored reference as-is; String is immutable, so callers cannot alter this object
    // through it.
    return name;
  }

  /**
   * The void form suits bean-style frameworks that look for setX methods; it stores the argument
   * unchanged, including null.
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * The chaining form assigns the same field as setName and returns this same instance. For
   * example, new ZoneMember().name("z1").id("7") yields one object with both fields set.
   */
  public ZoneMember name(String name) {
    this.name = name;
    return this;
  }

 /**
   * Zone Member Id
   * @return id
  **/
  @ApiModelProperty(value = "Zone Member Id")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public ZoneMember id(String id) {
    this.id = id;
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

  public ZoneMember membername(String membername) {
    this.membername = membername;
    return this;
  }

 /**
   * Zone Member type (DP or WWN)
   * @return membertype
  **/
  @ApiModelProperty(value = "Zone Member type (DP or WWN)")
  public String getMembertype() {
    return membertype;
  }

  public void setMembertype(String membertype) {
    // No check is made against the documented DP or WWN values; any string is stored, including an
    // empty string or null.
    this.membertype = membertype;
  }

  public ZoneMember membertype(String membertype) {
    this.membertype = membertype;
    return this;
  }

 /**
   * Get fcaddress
   * @return fcaddress
  **/
  @ApiModelProperty(value = "")
  public String getFcaddress() {
    return fcaddress;
  }

  public void setFcaddress(String fcaddress) {
    this.fcaddress = fcaddress;
  }

  public ZoneMember fcaddress(String fcaddress) {
    this.fcaddress = fcaddress;
    return this;
  }

 /**
   * Get switchname
   * @return switchname
  **/
  @ApiModelProperty(value = "")
  public String getSwitchname() {
    return switchname;
  }

  public void setSwitchname(String switchname) {
    this.switchname = switchname;
  }

  public ZoneMember switchname(String switchname) {
    this.switchname = switchname;
    return this;
  }

 /**
   * Get zonealiasname
   * @return zonealiasname
  **/
  @ApiModelProperty(value = "")
  public String getZonealiasname() {
    return zonealiasname;
  }

  public void setZonealiasname(String zonealiasname) {
    this.zonealiasname = zonealiasname;
  }

  public ZoneMember zonealiasname(String zonealiasname) {
    this.zonealiasname = zonealiasname;
    return this;
  }

 /**
   * Get portname
   * @return portname
  **/
  @ApiModelProperty(value = "")
  public String getPortname() {
    return portname;
  }

  public void setPortname(String portname) {
    this.portname = portname;
  }

  public ZoneMember portname(String portname) {
    this.portname = portname;
    return this;
  }

 /**
   * Port Type
   * @return portType
  **/
  @ApiModelProperty(value = "Port Type")
  public String getPortType() {
    return portType;
  }

  public void setPortType(String portType) {
    this.portType = portType;
  }

  public ZoneMember portType(String portType) {
    this.portType = portType;
    return this;
  }

 /**
   * Get domainid
   * @return domainid
  **/
  @ApiModelProperty(value = "")
  public Long getDomainid() {
    return domainid;
  }

  public void setDomainid(Long domainid) {
    this.domainid = domainid;
  }

  public ZoneMember domainid(Long domainid) {
    this.domainid = domainid;
    return this;
  }

 /**
   * Get portindex
   * @return portindex
  **/
  @ApiModelProperty(value = "")
  public Long getPortindex() {
    return portindex;
  }

  public void setPortindex(Long portindex) {
    this.portindex = portindex;
  }

  public ZoneMember portindex(Long portindex) {
    this.portindex = portindex;
    return this;
  }

 /**
   * Get wwn
   * @return wwn
  **/
  @ApiModelProperty(value = "")
  public String getWwn() {
    return wwn;
  }

  public void setWwn(String wwn) {
    this.wwn = wwn;
  }

  public ZoneMember wwn(String wwn) {
    this.wwn = wwn;
    return this;
  }

 /**
   * Get deviceportwwn
   * @return deviceportwwn
  **/
  @ApiModelProperty(value = "")
  public String getDeviceportwwn() {
    return deviceportwwn;
  }

  public void setDeviceportwwn(String deviceportwwn) {
    this.deviceportwwn = deviceportwwn;
  }

  public ZoneMember deviceportwwn(String deviceportwwn) {
    this.deviceportwwn = deviceportwwn;
    return this;
  }

 /**
   * Get deviceportname
   * @return deviceportname
  **/
  @ApiModelProperty(value = "")
  public String getDeviceportname() {
    return deviceportname;
  }

  public void setDeviceportname(String deviceportname) {
    this.deviceportname = deviceportname;
  }

  public ZoneMember deviceportname(String deviceportname) {
    this.deviceportname = deviceportname;
    return this;
  }

 /**
   * Get devicenodewwn
   * @return devicenodewwn
  **/
  @ApiModelProperty(value = "")
  public String getDevicenodewwn() {
    return devicenodewwn;
  }

  public void setDevicenodewwn(String devicenodewwn) {
    this.devicenodewwn = devicenodewwn;
  }

  public ZoneMember devicenodewwn(String devicenodewwn) {
    this.devicenodewwn = devicenodewwn;
    return this;
  }

 /**
   * Get devicenodename
   * @return devicenodename
  **/
  @ApiModelProperty(value = "")
  public String getDevicenodename() {
    return devicenodename;
  }

  public void setDevicenodename(String devicenodename) {
    this.devicenodename = devicenodename;
  }

  public ZoneMember devicenodename(String devicenodename) {
    this.devicenodename = devicenodename;
    return this;
  }

 /**
   * Get switchportwwn
   * @return switchportwwn
  **/
  @ApiModelProperty(value = "")
  public String getSwitchportwwn() {
    return switchportwwn;
  }

  public void setSwitchportwwn(String switchportwwn) {
    this.switchportwwn = switchportwwn;
  }

  public ZoneMember switchportwwn(String switchportwwn) {
    this.switchportwwn = switchportwwn;
    return this;
  }

 /**
   * Get switchportId
   * @return switchportId
  **/
  @ApiModelProperty(value = "")
  public String getSwitchportId() {
    return switchportId;
  }

  public void setSwitchportId(String switchportId) {
    this.switchportId = switchportId;
  }

  public ZoneMember switchportId(String switchportId) {
    this.switchportId = switchportId;
    return this;
  }

 /**
   * Get vendor
   * @return vendor
  **/
  @ApiModelProperty(value = "")
  public String getVendor() {
    return vendor;
  }

  public void setVendor(String vendor) {
    this.vendor = vendor;
  }

  public ZoneMember vendor(String vendor) {
    this.vendor = vendor;
    return this;
  }

 /**
   * Set true if its principal member (used in peer zones)
   * @return isprincipalmember
  **/
  @ApiModelProperty(value = "Set true if its principal member (used in peer zones)")
  public Boolean getIsprincipalmember() {
    return isprincipalmember;
  }

  public void setIsprincipalmember(Boolean isprincipalmember) {
    // Storing null leaves the flag unset, and equals then treats the member as different from one
    // whose flag is FALSE.
    this.isprincipalmember = isprincipalmember;
  }

  public ZoneMember isprincipalmember(Boolean isprincipalmember) {
    this.isprincipalmember = isprincipalmember;
    return this;
  }

 /**
   * Initiator or Target
   * @return type
  **/
  @ApiModelProperty(value = "Initiator or Target")
  public String getType() {
    return type;
  }

  public void setType(String type) {
    // Stored verbatim; nothing here limits the value to initiator or target.
    this.type = type;
  }

  public ZoneMember type(String type) {
    this.type = type;
    return this;
  }

 /**
   * Get fabricname
   * @return fabricname
  **/
  @ApiModelProperty(value = "")
  public String getFabricname() {
    return fabricname;
  }

  public void setFabricname(String fabricname) {
    this.fabricname = fabricname;
  }

  public ZoneMember fabricname(String fabricname) {
    this.fabricname = fabricname;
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
    // fabricid is a Long while fabricname and fabricGuid are Strings. equals compares each of them
    // on its own, so two members with the same fabricid but different fabricname are unequal.
    this.fabricid = fabricid;
  }

  public ZoneMember fabricid(Long fabricid) {
    this.fabricid = fabricid;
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

  public ZoneMember fabricGuid(String fabricGuid) {
    this.fabricGuid = fabricGuid;
    return this;
  }

 /**
   * Get devicePortId
   * @return devicePortId
  **/
  @ApiModelProperty(value = "")
  public String getDevicePortId() {
    return devicePortId;
  }

  public void setDevicePortId(String devicePortId) {
    this.devicePortId = devicePortId;
  }

  public ZoneMember devicePortId(String devicePortId) {
    this.devicePortId = devicePortId;
    return this;
  }

 /**
   * Get devicePortGuid
   * @return devicePortGuid
  **/
  @ApiModelProperty(value = "")
  public String getDevicePortGuid() {
    return devicePortGuid;
  }

  public void setDevicePortGuid(String devicePortGuid) {
    this.devicePortGuid = devicePortGuid;
  }

  public ZoneMember devicePortGuid(String devicePortGuid) {
    this.devicePortGuid = devicePortGuid;
    return this;
  }

 /**
   * Get deviceStatus
   * @return deviceStatus
  **/
  @ApiModelProperty(value = "")
  public String getDeviceStatus() {
    return deviceStatus;
  }

  public void setDeviceStatus(String deviceStatus) {
    this.deviceStatus = deviceStatus;
  }

  public ZoneMember deviceStatus(String deviceStatus) {
    this.deviceStatus = deviceStatus;
    return this;
  }

  /**
   * Two members are equal only when both have exactly this runtime class and all twenty-seven
   * fields match through Objects.equals, where two nulls count as equal. The getClass test means a
   * subclass instance never equals a ZoneMember.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    // The same reference short-circuits to true without comparing any fields.
    if (this == o) {
      return true;
    }
    // A null or a different runtime class returns false before the cast below, so that cast cannot
    // throw ClassCastException.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ZoneMember zoneMember = (ZoneMember) o;
    // The && chain stops at the first differing field. Long and Boolean fields compare by value,
    // so a domainid of 5 in each of two distinct objects counts as equal.
    return Objects.equals(this.name, zoneMember.name) &&
        Objects.equals(this.id, zoneMember.id) &&
        Objects.equals(this.membername, zoneMember.membername) &&
        Objects.equals(this.membertype, zoneMember.membertype) &&
        Objects.equals(this.fcaddress, zoneMember.fcaddress) &&
        Objects.equals(this.switchname, zoneMember.switchname) &&
        Objects.equals(this.zonealiasname, zoneMember.zonealiasname) &&
        Objects.equals(this.portname, zoneMember.portname) &&
        Objects.equals(this.portType, zoneMember.portType) &&
        Objects.equals(this.domainid, zoneMember.domainid) &&
        Objects.equals(this.portindex, zoneMember.portindex) &&
        Objects.equals(this.wwn, zoneMember.wwn) &&
        Objects.equals(this.deviceportwwn, zoneMember.deviceportwwn) &&
        Objects.equals(this.deviceportname, zoneMember.deviceportname) &&
        Objects.equals(this.devicenodewwn, zoneMember.devicenodewwn) &&
        Objects.equals(this.devicenodename, zoneMember.devicenodename) &&
        Objects.equals(this.switchportwwn, zoneMember.switchportwwn) &&
        Objects.equals(this.switchportId, zoneMember.switchportId) &&
        Objects.equals(this.vendor, zoneMember.vendor) &&
        Objects.equals(this.isprincipalmember, zoneMember.isprincipalmember) &&
        Objects.equals(this.type, zoneMember.type) &&
        Objects.equals(this.fabricname, zoneMember.fabricname) &&
        Objects.equals(this.fabricid, zoneMember.fabricid) &&
        Objects.equals(this.fabricGuid, zoneMember.fabricGuid) &&
        Objects.equals(this.devicePortId, zoneMember.devicePortId) &&
        Objects.equals(this.devicePortGuid, zoneMember.devicePortGuid) &&
        Objects.equals(this.deviceStatus, zoneMember.deviceStatus);
  }

  /**
   * Hashes the same twenty-seven fields that equals compares, so equal members always give equal
   * hashes, and a null field contributes 0. Changing any field after the object is used as a
   * HashSet element or HashMap key changes its hash and can make it impossible to find there.
   */
  @Override
  public int hashCode() {
    return Objects.hash(name, id, membername, membertype, fcaddress, switchname, zonealiasname, portname, portType, domainid, portindex, wwn, deviceportwwn, deviceportname, devicenodewwn, devicenodename, switchportwwn, switchportId, vendor, isprincipalmember, type, fabricname, fabricid, fabricGuid, devicePortId, devicePortGuid, deviceStatus);
  }


  /**
   * Builds multi-line text: a header line with the class name, one line per field, then a closing
   * brace. Each field line is four spaces, the field name, a colon and the value. For example,
   * with only name set to z1 the second line is "    name: z1" and every other field prints as
   * null.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ZoneMember {\n");
    
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    membername: ").append(toIndentedString(membername)).append("\n");
    sb.append("    membertype: ").append(toIndentedString(membertype)).append("\n");
    sb.append("    fcaddress: ").append(toIndentedString(fcaddress)).append("\n");
    sb.append("    switchname: ").append(toIndentedString(switchname)).append("\n");
    sb.append("    zonealiasname: ").append(toIndentedString(zonealiasname)).append("\n");
    sb.append("    portname: ").append(toIndentedString(portname)).append("\n");
    sb.append("    portType: ").append(toIndentedString(portType)).append("\n");
    // Numeric and Boolean fields also pass through toIndentedString, which calls their own
    // toString, so a domainid of 5 prints as 5.
    sb.append("    domainid: ").append(toIndentedString(domainid)).append("\n");
    sb.append("    portindex: ").append(toIndentedString(portindex)).append("\n");
    sb.append("    wwn: ").append(toIndentedString(wwn)).append("\n");
    sb.append("    deviceportwwn: ").append(toIndentedString(deviceportwwn)).append("\n");
    sb.append("    deviceportname: ").append(toIndentedString(deviceportname)).append("\n");
    sb.append("    devicenodewwn: ").append(toIndentedString(devicenodewwn)).append("\n");
    sb.append("    devicenodename: ").append(toIndentedString(devicenodename)).append("\n");
    sb.append("    switchportwwn: ").append(toIndentedString(switchportwwn)).append("\n");
    sb.append("    switchportId: ").append(toIndentedString(switchportId)).append("\n");
    sb.append("    vendor: ").append(toIndentedString(vendor)).append("\n");
    sb.append("    isprincipalmember: ").append(toIndentedString(isprincipalmember)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    fabricname: ").append(toIndentedString(fabricname)).append("\n");
    sb.append("    fabricid: ").append(toIndentedString(fabricid)).append("\n");
    sb.append("    fabricGuid: ").append(toIndentedString(fabricGuid)).append("\n");
    sb.append("    devicePortId: ").append(toIndentedString(devicePortId)).append("\n");
    sb.append("    devicePortGuid: ").append(toIndentedString(devicePortGuid)).append("\n");
    sb.append("    deviceStatus: ").append(toIndentedString(deviceStatus)).append("\n");
    // No newline follows the closing brace, so the text ends at "}".
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Turns null into the text null instead of letting o.toString() throw.
    if (o == null) {
      return "null";
    }
    // Each newline inside a value gets four spaces after it, so continuation lines line up under
    // the field. For example, "a\nb" becomes "a\n    b", and a value without newlines comes back
    // unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
