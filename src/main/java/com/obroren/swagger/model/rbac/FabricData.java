/*
 * Pairs a fabric id with its name for the API, with a chaining method, getter and setter for each
 * field. equals, hashCode and toString all use both fields.
 */
package com.obroren.swagger.model.rbac;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class FabricData {
  /**
   * Boxed and null until set; two FabricData objects whose ids are both null can still be equal if
   * their names match.
   */
  private Integer fabricId = null;

  private String fabricName = null;

  public FabricData fabricId(Integer fabricId) {
    this.fabricId = fabricId;
    return this;
  }

   /**
   * Fabric Id
   * @return fabricId
  **/
  @ApiModelProperty(value = "Fabric Id")
  public Integer getFabricId() {
    return fabricId;
  }

  public void setFabricId(Integer fabricId) {
    this.fabricId = fabricId;
  }

  public FabricData fabricName(String fabricName) {
    this.fabricName = fabricName;
    return this;
  }

   /**
   * Name /wwn of the Fabric
   * @return fabricName
  **/
  @ApiModelProperty(value = "Name /wwn of the Fabric")
  public String getFabricName() {
    return fabricName;
  }

  public void setFabricName(String fabricName) {
    this.fabricName = fabricName;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass check means a subclass instance never equals a FabricData, even when both
    // fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FabricData fabricData = (FabricData) o;
    // Both fields must match, and the name comparison is case-sensitive: "Fab1" and "fab1" make
    // two objects unequal.
    return Objects.equals(this.fabricId, fabricData.fabricId) &&
        Objects.equals(this.fabricName, fabricData.fabricName);
  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equals, so equal objects hash equally.
    return Objects.hash(fabricId, fabricName);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FabricData {\n");
    
    sb.append("    fabricId: ").append(toIndentedString(fabricId)).append("\n");
    sb.append("    fabricName: ").append(toIndentedString(fabricName)).append("\n");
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
    // Indents each line after the first by four spaces, so a multi-line name stays nested under
    // its label.
    return o.toString().replace("\n", "\n    ");
  }

}
