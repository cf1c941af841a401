/*
 * Tunnel is a serializable data holder whose fifteen nullable fields are bound to JSON keys by
 * Jackson annotations: a tunnel name and id, one switch's name, IP, status, port, slot and config
 * id, and the same six values for a peer switch. Each field can be set either through a fluent
 * method that returns this, so calls can be chained, or through a plain void setter; both write
 * the same field. Getters carry Swagger model annotations. equals, hashCode and toString each
 * cover all fifteen fields, so a new field must be added to all three as well as to the JSON
 * mapping.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * Every field is a String or an Integer, and both types are serializable, so a whole instance can
 * go through Java serialization.
 */
public class Tunnel implements Serializable {
  /**
   * Each JSON key is taken from the annotation, not the field name, so renaming a Java field
   * leaves the wire format unchanged, while editing an annotation value changes it.
   */
  @JsonProperty("name")
  private String name = null;

  /**
   * Boxed Integer rather than int, so an absent or null JSON value stays null instead of turning
   * into 0; callers unboxing the getter result must handle null.
   */
  @JsonProperty("tunnelId")
  private Integer tunnelId = null;

  @JsonProperty("investigateName")
  private String investigateName = null;

  /**
   * switchName, switchIP, status, portNo, slotNo and configSwitchId describe one switch; the six
   * peer fields from peerSwitchName onward hold the same values for the other switch.
   */
  @JsonProperty("switchName")
  private String switchName = null;

  @JsonProperty("switchIP")
  private String switchIP = null;

  @JsonProperty("status")
  private String status = null;

  @JsonProperty("portNo")
  private Integer portNo = null;

  @JsonProperty("slotNo")
  private Integer slotNo = null;

  @JsonProperty("configSwitchId")
  private Integer configSwitchId = null;

  /**
   * First of the peer fields, which mirror the local switch fields one for one with a peer prefix.
   */
  @JsonProperty("peerSwitchName")
  private String peerSwitchName = null;

  @JsonProperty("peerSwitchIP")
  private String peerSwitchIP = null;

  @JsonProperty("peerStatus")
  private String peerStatus = null;

  @JsonProperty("peerPortNo")
  private Integer peerPortNo = null;

  @JsonProperty("peerSlotNo")
  private Integer peerSlotNo = null;

  @JsonProperty("peerConfigSwitchId")
  private Integer peerConfigSwitchId = null;

  /**
   * Fluent variant of setName, returning this so calls chain, e.g. new
   * Tunnel().name("t1").tunnelId(7) leaves name "t1" and tunnelId 7 on the same object.
   */
  public Tunnel name(String name) {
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

  /**
   * Void bean-style setter with the same effect as name(String); it simply returns nothing.
   */
  public void setName(String name) {
    this.name = name;
  }

  public Tunnel tunnelId(Integer tunnelId) {
    this.tunnelId = tunnelId;
    return this;
  }

  /**
   * Get tunnelId
   * @return tunnelId
   **/
  @ApiModelProperty(value = "")
  public Integer getTunnelId() {
    return tunnelId;
  }

  public void setTunnelId(Integer tunnelId) {
    this.tunnelId = tunnelId;
  }

  public Tunnel investigateName(String investigateName) {
    this.investigateName = investigateName;
    return this;
  }

  /**
   * Represents the name used in performanceInvestigationView and Dashboard displayName.
   * @return investigateName
   **/
  @ApiModelProperty(value = "Represents the name used in performanceInvestigationView and Dashboard displayName.")
  public String getInvestigateName() {
    return investigateName;
  }

  /**
   * Setting null is accepted here as in every setter; no field is validated.
   */
  public void setInvestigateName(String investigateName) {
    this.investigateName = investigateName;
  }

  public Tunnel switchName(String switchName) {
    this.switchName = switchName;
    return this;
  }

  /**
   * Get switchName
   * @return switchName
   **/
  @ApiModelProperty(value = "")
  public String getSwitchName() {
    return switchName;
  }

  public void setSwitchName(String switchName) {
    this.switchName = switchName;
  }

  public Tunnel switchIP(String switchIP) {
    this.switchIP = switchIP;
    return this;
  }

  /**
   * Get switchIP
   * @return switchIP
   **/
  @ApiModelProperty(value = "")
  public String getSwitchIP() {
    return switchIP;
  }

  public void setSwitchIP(String switchIP) {
    this.switchIP = switchIP;
  }

  public Tunnel status(String status) {
    this.status = status;
    return this;
  }

  /**
   * Get status
   * @return status
   **/
  @ApiModelProperty(value = "")
  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public Tunnel portNo(Integer portNo) {
    this.portNo = portNo;
    return this;
  }

  /**
   * Get portNo
   * @return portNo
   **/
  @ApiModelProperty(value = "")
  public Integer getPortNo() {
    return portNo;
  }

  public void setPortNo(Integer portNo) {
    this.portNo = portNo;
  }

  public Tunnel slotNo(Integer slotNo) {
    this.slotNo = slotNo;
    return this;
  }

  /**
   * Get slotNo
   * @return slotNo
   **/
  @ApiModelProperty(value = "")
  public Integer getSlotNo() {
    return slotNo;
  }

  public void setSlotNo(Integer slotNo) {
    this.slotNo = slotNo;
  }

  public Tunnel configSwitchId(Integer configSwitchId) {
    this.configSwitchId = configSwitchId;
    return this;
  }

  /**
   * Get configSwitchId
   * @return configSwitchId
   **/
  @ApiModelProperty(value = "")
  public Integer getConfigSwitchId() {
    return configSwitchId;
  }

  public void setConfigSwitchId(Integer configSwitchId) {
    this.configSwitchId = configSwitchId;
  }

  public Tunnel peerSwitchName(String peerSwitchName) {
    this.peerSwitchName = peerSwitchName;
    return this;
  }

  /**
   * Get peerSwitchName
   * @return peerSwitchName
   **/
  @ApiModelProperty(value = "")
  public String getPeerSwitchName() {
    return peerSwitchName;
  }

  public void setPeerSwitchName(String peerSwitchName) {
    this.peerSwitchName = peerSwitchName;
  }

  public Tunnel peerSwitchIP(String peerSwitchIP) {
    this.peerSwitchIP = peerSwitchIP;
    return this;
  }

  /**
   * Get peerSwitchIP
   * @return peerSwitchIP
   **/
  @ApiModelProperty(value = "")
  public String getPeerSwitchIP() {
    return peerSwitchIP;
  }

  public void setPeerSwitchIP(String peerSwitchIP) {
    this.peerSwitchIP = peerSwitchIP;
  }

  public Tunnel peerStatus(String peerStatus) {
    this.peerStatus = peerStatus;
    return this;
  }

  /**
   * Get peerStatus
   * @return peerStatus
   **/
  @ApiModelProperty(value = "")
  public String getPeerStatus() {
    return peerStatus;
  }

  public void setPeerStatus(String peerStatus) {
    this.peerStatus = peerStatus;
  }

  public Tunnel peerPortNo(Integer peerPortNo) {
    this.peerPortNo = peerPortNo;
    return this;
  }

  /**
   * Get peerPortNo
   * @return peerPortNo
   **/
  @ApiModelProperty(value = "")
  public Integer getPeerPortNo() {
    return peerPortNo;
  }

  public void setPeerPortNo(Integer peerPortNo) {
    this.peerPortNo = peerPortNo;
  }

  public Tunnel peerSlotNo(Integer peerSlotNo) {
    this.peerSlotNo = peerSlotNo;
    return this;
  }

  /**
   * Get peerSlotNo
   * @return peerSlotNo
   **/
  @ApiModelProperty(value = "")
  public Integer getPeerSlotNo() {
    return peerSlotNo;
  }

  public void setPeerSlotNo(Integer peerSlotNo) {
    this.peerSlotNo = peerSlotNo;
  }

  public Tunnel peerConfigSwitchId(Integer peerConfigSwitchId) {
    this.peerConfigSwitchId = peerConfigSwitchId;
    return this;
  }

  /**
   * Get peerConfigSwitchId
   * @return peerConfigSwitchId
   **/
  @ApiModelProperty(value = "")
  public Integer getPeerConfigSwitchId() {
    return peerConfigSwitchId;
  }

  public void setPeerConfigSwitchId(Integer peerConfigSwitchId) {
    this.peerConfigSwitchId = peerConfigSwitchId;
  }


  /**
   * Two Tunnels are equal only when all fifteen fields match.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass() is compared rather than using instanceof, so an instance of a subclass is never
    // equal to a plain Tunnel, even with identical field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Tunnel tunnel = (Tunnel) o;
    // Objects.equals counts two nulls as equal, so two fresh instances with every field null are
    // equal; the chain stops at the first field that differs.
    return Objects.equals(this.name, tunnel.name) &&
            Objects.equals(this.tunnelId, tunnel.tunnelId) &&
            Objects.equals(this.investigateName, tunnel.investigateName) &&
            Objects.equals(this.switchName, tunnel.switchName) &&
            Objects.equals(this.switchIP, tunnel.switchIP) &&
            Objects.equals(this.status, tunnel.status) &&
            Objects.equals(this.portNo, tunnel.portNo) &&
            Objects.equals(this.slotNo, tunnel.slotNo) &&
            Objects.equals(this.configSwitchId, tunnel.configSwitchId) &&
            Objects.equals(this.peerSwitchName, tunnel.peerSwitchName) &&
            Objects.equals(this.peerSwitchIP, tunnel.peerSwitchIP) &&
            Objects.equals(this.peerStatus, tunnel.peerStatus) &&
            Objects.equals(this.peerPortNo, tunnel.peerPortNo) &&
            Objects.equals(this.peerSlotNo, tunnel.peerSlotNo) &&
            Objects.equals(this.peerConfigSwitchId, tunnel.peerConfigSwitchId);
  }

  /**
   * Hashes the same fifteen fields that equals compares, which keeps equal objects at equal hash
   * codes. Because every field is mutable, changing one while the object is held in a hash-based
   * set or map key changes its hash, and lookups for it will then miss.
   */
  @Override
  public int hashCode() {
    return Objects.hash(name, tunnelId, investigateName, switchName, switchIP, status, portNo, slotNo, configSwitchId, peerSwitchName, peerSwitchIP, peerStatus, peerPortNo, peerSlotNo, peerConfigSwitchId);
  }


  /**
   * Builds a multi-line text form with one field per line, each indented four spaces.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Tunnel {\n");
    
    // With name "t1" this line is "    name: t1"; a null name is shown as "    name: null".
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    tunnelId: ").append(toIndentedString(tunnelId)).append("\n");
    sb.append("    investigateName: ").append(toIndentedString(investigateName)).append("\n");
    sb.append("    switchName: ").append(toIndentedString(switchName)).append("\n");
    sb.append("    switchIP: ").append(toIndentedString(switchIP)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    portNo: ").append(toIndentedString(portNo)).append("\n");
    sb.append("    slotNo: ").append(toIndentedString(slotNo)).append("\n");
    sb.append("    configSwitchId: ").append(toIndentedString(configSwitchId)).append("\n");
    sb.append("    peerSwitchName: ").append(toIndentedString(peerSwitchName)).append("\n");
    sb.append("    peerSwitchIP: ").append(toIndentedString(peerSwitchIP)).append("\n");
    sb.append("    peerStatus: ").append(toIndentedString(peerStatus)).append("\n");
    sb.append("    peerPortNo: ").append(toIndentedString(peerPortNo)).append("\n");
    sb.append("    peerSlotNo: ").append(toIndentedString(peerSlotNo)).append("\n");
    sb.append("    peerConfigSwitchId: ").append(toIndentedString(peerConfigSwitchId)).append("\n");
    // The closing brace has no trailing newline, so the result ends with "}".
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Without this check o.toString() would throw a NullPointerException for any unset field.
    if (o == null) {
      return "null";
    }
    // Each newline inside a value gets four spaces after it, so a multi-line value such as "a\nb"
    // prints as "a\n    b" and stays lined up under its field label.
    return o.toString().replace("\n", "\n    ");
  }
}
