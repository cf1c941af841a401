/*
 * Carries a summary of a fabric as six strings: its identifier, a second identifier named
 * fabricGuid, display name, seed switch WWN, description and monitor status. Values go in through
 * chaining methods that return this or through void setters. They come out through getters
 * annotated for Swagger documentation. equals, hashCode and toString each walk the same six fields
 * in the same order, and toString relies on the private toIndentedString helper to format each
 * value.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class FabricResponse implements Serializable {
  private String fabricId = null;

  private String fabricGuid = null;

  private String fabricName = null;

  private String seedSwitchWWN = null;

  private String description = null;

  /**
   * Held as a free-form String; this class places no restriction on which status values are
   * stored.
   */
  private String fabricMonitorStatus = null;

  /**
   * Chaining setter: assigns the field and returns the same instance, so several values can be set
   * in one expression before the object is passed on.
   */
  public FabricResponse fabricId(String fabricId) {
    this.fabricId = fabricId;
    return this;
  }

   /**
   * Fabric unique identifier.
   * @return fabricId
  **/
  @ApiModelProperty(value = "Fabric unique identifier.")
  public String getFabricId() {
    return fabricId;
  }

  public void setFabricId(String fabricId) {
    this.fabricId = fabricId;
  }

  public FabricResponse fabricGuid(String fabricGuid) {
    this.fabricGuid = fabricGuid;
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

  public FabricResponse fabricName(String fabricName) {
    this.fabricName = fabricName;
    return this;
  }

   /**
   * Fabric name
   * @return fabricName
  **/
  @ApiModelProperty(value = "Fabric name")
  public String getFabricName() {
    return fabricName;
  }

  public void setFabricName(String fabricName) {
    this.fabricName = fabricName;
  }

  public FabricResponse seedSwitchWWN(String seedSwitchWWN) {
    this.seedSwitchWWN = seedSwitchWWN;
    return this;
  }

   /**
   * Seed Switch WWN
   * @return seedSwitchWWN
  **/
  @ApiModelProperty(value = "Seed Switch WWN")
  public String getSeedSwitchWWN() {
    return seedSwitchWWN;
  }

  public void setSeedSwitchWWN(String seedSwitchWWN) {
    this.seedSwitchWWN = seedSwitchWWN;
  }

  public FabricResponse description(String description) {
    this.description = description;
    return this;
  }

   /**
   * Fabric description
   * @return description
  **/
  @ApiModelProperty(value = "Fabric description")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public FabricResponse fabricMonitorStatus(String fabricMonitorStatus) {
    this.fabricMonitorStatus = fabricMonitorStatus;
    return this;
  }

   /**
   * Fabric monitor status
   * @return fabricMonitorStatus
  **/
  @ApiModelProperty(value = "Fabric monitor status")
  public String getFabricMonitorStatus() {
    return fabricMonitorStatus;
  }

  public void setFabricMonitorStatus(String fabricMonitorStatus) {
    this.fabricMonitorStatus = fabricMonitorStatus;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // A null argument, or any object of another runtime class including subclasses, yields false
    // before the cast below can fail.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FabricResponse fabricResponse = (FabricResponse) o;
    // Compares field by field with Objects.equals, which treats null and null as equal, and stops
    // at the first mismatch.
    return Objects.equals(this.fabricId, fabricResponse.fabricId) &&
        Objects.equals(this.fabricGuid, fabricResponse.fabricGuid) &&
        Objects.equals(this.fabricName, fabricResponse.fabricName) &&
        Objects.equals(this.seedSwitchWWN, fabricResponse.seedSwitchWWN) &&
        Objects.equals(this.description, fabricResponse.description) &&
        Objects.equals(this.fabricMonitorStatus, fabricResponse.fabricMonitorStatus);
  }

  @Override
  public int hashCode() {
    // Uses the same six fields as equals so that equal responses always share a hash code.
    return Objects.hash(fabricId, fabricGuid, fabricName, seedSwitchWWN, description, fabricMonitorStatus);
  }

  
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Output is multi-line: a header, one indented "name: value" line per field and a closing
    // brace, with unset fields shown as null.
    sb.append("class FabricResponse {\n");
    
    sb.append("    fabricId: ").append(toIndentedString(fabricId)).append("\n");
    sb.append("    fabricGuid: ").append(toIndentedString(fabricGuid)).append("\n");
    sb.append("    fabricName: ").append(toIndentedString(fabricName)).append("\n");
    sb.append("    seedSwitchWWN: ").append(toIndentedString(seedSwitchWWN)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    fabricMonitorStatus: ").append(toIndentedString(fabricMonitorStatus)).append("\n");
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
    // Adds four spaces after each newline so a value containing line breaks stays aligned inside
    // this object's block; the first line is left as is because the caller already wrote the label
    // before it.
    return o.toString().replace("\n", "\n    ");
  }
}
