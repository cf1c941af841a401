/*
 * Holds one fabric zone policy record as six nullable String fields. Each field is set through a
 * void setter or a chaining setter that returns the instance, and is read back through annotated
 * getters. equals, hashCode and toString each cover all six fields in the same order and must be
 * kept in step.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class ZonePolicyObject implements Serializable {
  
  /**
   * fabricId is held as text, so "12" and "012" are different values to equals.
   */
  private String fabricId = null;
  private String fabricGuid = null;
  private String fabricName = null;
  private String fabricWwn = null;
  private String seedSwitchIp = null;
  /**
   * Starts null like the other fields; a policy whose status was never set is neither of the
   * documented access values.
   */
  private String status = null;

 /**
   * Get fabricId
   * @return fabricId
  **/
  @ApiModelProperty(value = "")
  public String getFabricId() {
    return fabricId;
  }

  public void setFabricId(String fabricId) {
    this.fabricId = fabricId;
  }

  public ZonePolicyObject fabricId(String fabricId) {
    this.fabricId = fabricId;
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

  public ZonePolicyObject fabricGuid(String fabricGuid) {
    this.fabricGuid = fabricGuid;
    return this;
  }

 /**
   * Get fabricName
   * @return fabricName
  **/
  @ApiModelProperty(value = "")
  public String getFabricName() {
    return fabricName;
  }

  public void setFabricName(String fabricName) {
    this.fabricName = fabricName;
  }

  public ZonePolicyObject fabricName(String fabricName) {
    this.fabricName = fabricName;
    return this;
  }

 /**
   * Get fabricWwn
   * @return fabricWwn
  **/
  @ApiModelProperty(value = "")
  public String getFabricWwn() {
    return fabricWwn;
  }

  public void setFabricWwn(String fabricWwn) {
    this.fabricWwn = fabricWwn;
  }

  public ZonePolicyObject fabricWwn(String fabricWwn) {
    this.fabricWwn = fabricWwn;
    return this;
  }

 /**
   * Get seedSwitchIp
   * @return seedSwitchIp
  **/
  @ApiModelProperty(value = "")
  public String getSeedSwitchIp() {
    return seedSwitchIp;
  }

  public void setSeedSwitchIp(String seedSwitchIp) {
    this.seedSwitchIp = seedSwitchIp;
  }

  public ZonePolicyObject seedSwitchIp(String seedSwitchIp) {
    this.seedSwitchIp = seedSwitchIp;
    return this;
  }

 /**
   * All Access or No Access
   * @return status
  **/
  @ApiModelProperty(value = "All Access or No Access")
  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    // Any string is stored; nothing limits it to the two documented access values.
    this.status = status;
  }

  public ZonePolicyObject status(String status) {
    this.status = status;
    return this;
  }

  /**
   * Two policies are equal only when they have exactly this class and all six fields are equal by
   * Objects.equals. Two freshly built, unset objects are therefore equal to each other.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ZonePolicyObject zonePolicyObject = (ZonePolicyObject) o;
    return Objects.equals(this.fabricId, zonePolicyObject.fabricId) &&
        Objects.equals(this.fabricGuid, zonePolicyObject.fabricGuid) &&
        Objects.equals(this.fabricName, zonePolicyObject.fabricName) &&
        Objects.equals(this.fabricWwn, zonePolicyObject.fabricWwn) &&
        Objects.equals(this.seedSwitchIp, zonePolicyObject.seedSwitchIp) &&
        Objects.equals(this.status, zonePolicyObject.status);
  }

  /**
   * Uses the same six fields as equals, so equal objects always hash alike. Changing a field while
   * the object is a hash key can make it impossible to find.
   */
  @Override
  public int hashCode() {
    return Objects.hash(fabricId, fabricGuid, fabricName, fabricWwn, seedSwitchIp, status);
  }


  /**
   * Prints one indented "name: value" line per field between a header line and a closing brace,
   * and unset fields show as null.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ZonePolicyObject {\n");
    
    sb.append("    fabricId: ").append(toIndentedString(fabricId)).append("\n");
    sb.append("    fabricGuid: ").append(toIndentedString(fabricGuid)).append("\n");
    sb.append("    fabricName: ").append(toIndentedString(fabricName)).append("\n");
    sb.append("    fabricWwn: ").append(toIndentedString(fabricWwn)).append("\n");
    sb.append("    seedSwitchIp: ").append(toIndentedString(seedSwitchIp)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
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
    // Indents embedded newlines by four spaces, so "x\ny" becomes "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }
}
