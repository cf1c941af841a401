/*
 * Pairs a numeric privilege identifier with a text description. Both fields start null and are set
 * through chainable methods or plain setters, with no validation. equals and hashCode use both
 * fields, so two objects with the same ID but different descriptions are unequal. toString prints
 * each field on its own indented line.
 */
package com.obroren.swagger.model.authentication;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class PrivilegeMap {

  /**
   * Integer, so null can mark an unset ID; nothing in this class enforces uniqueness of IDs.
   */
  private Integer privilageID = null;
  private String privilageDesc = null;

  public PrivilegeMap privilageID(Integer privilageID) {
    this.privilageID = privilageID;
    return this;
  }

  /**
   * Privilege ID
   * @return privilageID
   **/
  @ApiModelProperty(value = "Privilege ID")
  public Integer getPrivilageID() {
    return privilageID;
  }

  public void setPrivilageID(Integer privilageID) {
    this.privilageID = privilageID;
  }

  public PrivilegeMap privilageDesc(String privilageDesc) {
    this.privilageDesc = privilageDesc;
    return this;
  }

  /**
   * privilage description 
   * @return privilageDesc
   **/
  @ApiModelProperty(value = "privilage description")
  public String getPrivilageDesc() {
    return privilageDesc;
  }

  public void setPrivilageDesc(String privilageDesc) {
    this.privilageDesc = privilageDesc;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PrivilegeMap privilegeMap = (PrivilegeMap) o;
    // Objects.equals lets null match null, so two newly built PrivilegeMap objects are equal.
    return Objects.equals(privilageID, privilegeMap.privilageID) &&
        Objects.equals(privilageDesc, privilegeMap.privilageDesc);
  }

  @Override
  public int hashCode() {
    return Objects.hash(privilageID, privilageDesc);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PrivilegeMap {\n");
    
    sb.append("    privilageID: ").append(toIndentedString(privilageID)).append("\n");
    sb.append("    privilageDesc: ").append(toIndentedString(privilageDesc)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Here the indentation matters only for a description with line breaks, e.g. "a\nb" prints as
    // "a\n    b".
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
