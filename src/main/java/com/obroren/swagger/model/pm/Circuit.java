/*
 * Holds one circuit record as plain mutable data: Jackson maps each field to and from the JSON key
 * in its JsonProperty annotation, and ApiModelProperty describes the getters for Swagger. Every
 * field has a chaining method that sets it and returns this, plus a getter and setter pair. The
 * fields form a local side (switch name, IP, status, port, slot, config switch id) and a matching
 * peer side. equals, hashCode and toString each cover the same fifteen fields, so a new field must
 * be added to all three. Nothing is validated, and every field starts as null.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * Serializable holds because every field is a String or an Integer.
 */
public class Circuit implements Serializable {

  /**
   * The JSON key comes from this annotation string, not the Java field name, so renaming the field
   * alone leaves the wire format unchanged.
   */
  @JsonProperty("name")
  private String name = null;

  /**
   * Boxed Integer rather than int, so a key missing from the JSON stays null instead of becoming
   * 0.
   */
  @JsonProperty("circuitId")
  private Integer circuitId = null;

  @JsonProperty("investigateName")
  private String investigateName = null;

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
   * Peer fields mirror the switch, status, port, slot and config switch id fields above, one for
   * one.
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
   * Returns this so setters chain, for example new Circuit().name("c1").circuitId(7).portNo(2),
   * all on one instance.
   */
  public Circuit name(String name) {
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
   * Same effect as name(String) but returns void, which matches the plain bean setter form.
   */
  public void setName(String name) {
    this.name = name;
  }

  public Circuit circuitId(Integer circuitId) {
    this.circuitId = circuitId;
    return this;
  }

   /**
   * Get circuitId
   * @return circuitId
  **/
  @ApiModelProperty(value = "")
  public Integer getCircuitId() {
    return circuitId;
  }

  public void setCircuitId(Integer circuitId) {
    this.circuitId = circuitId;
  }

  public Circuit investigateName(String investigateName) {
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

  public void setInvestigateName(String investigateName) {
    this.investigateName = investigateName;
  }

  public Circuit switchName(String switchName) {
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

  public Circuit switchIP(String switchIP) {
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

  public Circuit status(String status) {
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

  /**
   * A null port and a port of 0 are distinct values here, and equals tells them apart.
   */
  public Circuit portNo(Integer portNo) {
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

  public Circuit slotNo(Integer slotNo) {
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

  public Circuit configSwitchId(Integer configSwitchId) {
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

  public Circuit peerSwitchName(String peerSwitchName) {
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

  public Circuit peerSwitchIP(String peerSwitchIP) {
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

  public Circuit peerStatus(String peerStatus) {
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

  public Circuit peerPortNo(Integer peerPortNo) {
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

  public Circuit peerSlotNo(Integer peerSlotNo) {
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

  public Circuit peerConfigSwitchId(Integer peerConfigSwitchId) {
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
   * Equality is by value over all fields, so two Circuits built separately with the same data
   * compare equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    // Identity check returns early before any field is compared.
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // a plain Circuit, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Circuit circuit = (Circuit) o;
    // Objects.equals treats two nulls as equal, so two freshly constructed Circuits with every
    // field null are equal.
    return Objects.equals(this.name, circuit.name) &&
        Objects.equals(this.circuitId, circuit.circuitId) &&
        Objects.equals(this.investigateName, circuit.investigateName) &&
        Objects.equals(this.switchName, circuit.switchName) &&
        Objects.equals(this.switchIP, circuit.switchIP) &&
        Objects.equals(this.status, circuit.status) &&
        Objects.equals(this.portNo, circuit.portNo) &&
        Objects.equals(this.slotNo, circuit.slotNo) &&
        Objects.equals(this.configSwitchId, circuit.configSwitchId) &&
        Objects.equals(this.peerSwitchName, circuit.peerSwitchName) &&
        Objects.equals(this.peerSwitchIP, circuit.peerSwitchIP) &&
        Objects.equals(this.peerStatus, circuit.peerStatus) &&
        Objects.equals(this.peerPortNo, circuit.peerPortNo) &&
        Objects.equals(this.peerSlotNo, circuit.peerSlotNo) &&
        Objects.equals(this.peerConfigSwitchId, circuit.peerConfigSwitchId);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields compared in equals, so equal Circuits always get equal hash codes;
    // Objects.hash accepts null elements.
    return Objects.hash(name, circuitId, investigateName, switchName, switchIP, status, portNo, slotNo, configSwitchId, peerSwitchName, peerSwitchIP, peerStatus, peerPortNo, peerSlotNo, peerConfigSwitchId);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Output has a header line, one indented "field: value" line per field, and a closing brace.
    // For example, it begins "class Circuit {\n    name: c1\n".
    sb.append("class Circuit {\n");
    
    // A null field prints as the text null rather than throwing.
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    circuitId: ").append(toIndentedString(circuitId)).append("\n");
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
    // The closing brace has no trailing newline, so a caller can embed the result in a larger
    // string.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Returning the literal text lets toString print unset fields without a null check at each
    // call.
    if (o == null) {
      return "null";
    }
    // Indents each line after the first, for example "a\nb" becomes "a\n    b", so a multi-line
    // value stays aligned under its label.
    return o.toString().replace("\n", "\n    ");
  }

}
