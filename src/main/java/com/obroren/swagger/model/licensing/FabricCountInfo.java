/*
 * Holds one count record: a fabric id and name plus switch and port counts, all kept as strings
 * that start out null. Each field has a fluent setter that returns this for chaining, a getter
 * that carries the Swagger description, and a plain setter. DiscoveredPortCountInfo keeps these
 * records in its two lists. Equality, hashing and toString all use the four fields.
 */
package com.obroren.swagger.model.licensing;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class FabricCountInfo  {
  
  private String fabricId = null;
  private String fabricName = null;
  /**
   * Counts are held as text, so no numeric range or format is enforced here; a caller must parse
   * them to do arithmetic, and null means no value was set.
   */
  private String switchCount = null;
  private String portCount = null;

  /**
   * fabric database identifier
   **/
  public FabricCountInfo fabricId(String fabricId) {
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
  public FabricCountInfo fabricName(String fabricName) {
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
   * swithc count for fabric
   **/
  public FabricCountInfo switchCount(String switchCount) {
    this.switchCount = switchCount;
    return this;
  }

  
  @ApiModelProperty(value = "swithc count for fabric")
  public String getSwitchCount() {
    return switchCount;
  }
  public void setSwitchCount(String switchCount) {
    this.switchCount = switchCount;
  }

  /**
   * switch Port count for fabric
   **/
  public FabricCountInfo portCount(String portCount) {
    this.portCount = portCount;
    return this;
  }

  
  @ApiModelProperty(value = "switch Port count for fabric")
  public String getPortCount() {
    return portCount;
  }
  public void setPortCount(String portCount) {
    this.portCount = portCount;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FabricCountInfo fabricCountInfo = (FabricCountInfo) o;
    // All four fields must match; Objects.equals treats two nulls as equal, so two fresh instances
    // are equal.
    return Objects.equals(fabricId, fabricCountInfo.fabricId) &&
        Objects.equals(fabricName, fabricCountInfo.fabricName) &&
        Objects.equals(switchCount, fabricCountInfo.switchCount) &&
        Objects.equals(portCount, fabricCountInfo.portCount);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, which keeps the two consistent; a field
    // added to one must be added to the other.
    return Objects.hash(fabricId, fabricName, switchCount, portCount);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class FabricCountInfo {\n");
    
    // A null field prints as the word null, via toIndentedString, instead of throwing.
    sb.append("    fabricId: ").append(toIndentedString(fabricId)).append("\n");
    sb.append("    fabricName: ").append(toIndentedString(fabricName)).append("\n");
    sb.append("    switchCount: ").append(toIndentedString(switchCount)).append("\n");
    sb.append("    portCount: ").append(toIndentedString(portCount)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Any line break inside a field value is followed by four spaces, so continued lines stay
    // aligned under the field inside the class block.
    return o.toString().replace("\n", "\n    ");
  }
}
