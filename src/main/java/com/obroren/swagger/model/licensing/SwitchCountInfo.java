/*
 * Holds per-switch data: switch and fabric identifiers and names, a port count and a seed-switch
 * flag. All fields are nullable and can be set through chainable methods that return this or
 * through plain setters. Values are stored as given, with no parsing or validation. equals and
 * hashCode compare the same six fields, and toString prints them one per line.
 */
package com.obroren.swagger.model.licensing;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class SwitchCountInfo   {
  
  private String switchId = null;
  private String switchName = null;
  private String fabricId = null;
  private String fabricName = null;
  /**
   * The port count is kept as text, so equality is textual: "08" and "8" make two objects unequal.
   */
  private String portCount = null;
  /**
   * Tri-state flag: true, false, or null if never set.
   */
  private Boolean seedSwitch = null;

  /**
   * Switch database identifier
   **/
  public SwitchCountInfo switchId(String switchId) {
    this.switchId = switchId;
    return this;
  }

  @ApiModelProperty(value = "Switch database identifier")
  public String getSwitchId() {
    return switchId;
  }

  public void setSwitchId(String switchId) {
    this.switchId = switchId;
  }

  /**
   * Name of the switch
   **/
  public SwitchCountInfo switchName(String switchName) {
    this.switchName = switchName;
    return this;
  }

  @ApiModelProperty(value = "Name of the switch")
  public String getSwitchName() {
    return switchName;
  }

  public void setSwitchName(String switchName) {
    this.switchName = switchName;
  }

  /**
   * fabric database identifier
   **/
  public SwitchCountInfo fabricId(String fabricId) {
    this.fabricId = fabricId;
    return this;
  }

  @ApiModelProperty(value = "fabric database identifier")
  public String getFabricId() {
    return fabricId;
  }

  public void setFabricId(String fabricId) {
    this.fabricId = fabricId;
  }

  /**
   * Name of the fabric where switch belongs
   **/
  public SwitchCountInfo fabricName(String fabricName) {
    this.fabricName = fabricName;
    return this;
  }

  @ApiModelProperty(value = "Name of the fabric where switch belongs")
  public String getFabricName() {
    return fabricName;
  }

  public void setFabricName(String fabricName) {
    this.fabricName = fabricName;
  }

  /**
   * Port count for switch
   **/
  public SwitchCountInfo portCount(String portCount) {
    // Stores the string unchanged, so a non-numeric value such as "n/a" is accepted.
    this.portCount = portCount;
    return this;
  }

  @ApiModelProperty(value = "Port count for switch")
  public String getPortCount() {
    return portCount;
  }

  public void setPortCount(String portCount) {
    this.portCount = portCount;
  }

  /**
   * Seed Switch of the Fabric
   **/
  public SwitchCountInfo seedSwitch(Boolean seedSwitch) {
    this.seedSwitch = seedSwitch;
    return this;
  }

  @ApiModelProperty(value = "Seed Switch of the Fabric")
  public Boolean getSeedSwitch() {
    return seedSwitch;
  }

  public void setSeedSwitch(Boolean seedSwitch) {
    this.seedSwitch = seedSwitch;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Only another instance of exactly this class can be equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SwitchCountInfo switchCountInfo = (SwitchCountInfo) o;
    // All six fields must match, with null equal to null, so two switches that differ only in name
    // are unequal.
    return Objects.equals(this.switchId, switchCountInfo.switchId) &&
        Objects.equals(this.switchName, switchCountInfo.switchName) &&
        Objects.equals(this.fabricId, switchCountInfo.fabricId) &&
        Objects.equals(this.fabricName, switchCountInfo.fabricName) &&
        Objects.equals(this.portCount, switchCountInfo.portCount) &&
        Objects.equals(this.seedSwitch, switchCountInfo.seedSwitch);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields as equals, so changing any of them after the object is placed in a
    // HashSet alters its hash.
    return Objects.hash(switchId, switchName, fabricId, fabricName, portCount, seedSwitch);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SwitchCountInfo {\n");
    
    sb.append("    switchId: ").append(toIndentedString(switchId)).append("\n");
    sb.append("    switchName: ").append(toIndentedString(switchName)).append("\n");
    sb.append("    fabricId: ").append(toIndentedString(fabricId)).append("\n");
    sb.append("    fabricName: ").append(toIndentedString(fabricName)).append("\n");
    sb.append("    portCount: ").append(toIndentedString(portCount)).append("\n");
    sb.append("    seedSwitch: ").append(toIndentedString(seedSwitch)).append("\n");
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
    // Nulls print as null, and newlines inside a value get four spaces of indent to keep it within
    // the block.
    return o.toString().replace("\n", "\n    ");
  }
}
