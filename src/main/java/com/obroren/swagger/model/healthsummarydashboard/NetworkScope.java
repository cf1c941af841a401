/*
 * Describes which part of the network a request covers: a scope type drawn from a fixed enum and
 * an integer id for the chosen scope. Both fields are filled through fluent methods or setters and
 * read through getters whose annotations mark them as required in the API description, though the
 * setters themselves accept null. equals, hashCode and toString cover both fields.
 */
package com.obroren.swagger.model.healthsummarydashboard;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class NetworkScope implements Serializable {
  
  /**
   * Each constant carries a string equal to its own name, and toString returns that string, so
   * printing a constant gives ALL, FABRIC or USER_DEFINED.
   */
  public enum NetworkScopeTypeEnum{
    ALL("ALL"),
    FABRIC("FABRIC"),
    USER_DEFINED("USER_DEFINED");

    private String value;

    NetworkScopeTypeEnum(String value){
      this.value=value;
    }

    @Override
    public String toString(){
      // Every constant passes a string literal to the constructor, so value is never null here and
      // String.valueOf never falls back to the text null.
      return String.valueOf(value);
    }
  }
  private NetworkScopeTypeEnum networkScopeType = null;
  private Integer networkScopeId = null;

  public NetworkScope networkScopeType(NetworkScopeTypeEnum networkScopeType) {
    this.networkScopeType = networkScopeType;
    return this;
  }

   /**
   * Network scope type
   * @return networkScopeType
  **/
  @ApiModelProperty(value = "Network scope type", required = true)
  public NetworkScopeTypeEnum getNetworkScopeType() {
    return networkScopeType;
  }

  public void setNetworkScopeType(NetworkScopeTypeEnum networkScopeType) {
    this.networkScopeType = networkScopeType;
  }

  public NetworkScope networkScopeId(Integer networkScopeId) {
    this.networkScopeId = networkScopeId;
    return this;
  }

   /**
   * Network scope id. Eg. Fabric id if user selected a fabric in the scope
   * @return networkScopeId
  **/
  @ApiModelProperty(value = "Network scope id. Eg. Fabric id if user selected a fabric in the scope", required = true)
  public Integer getNetworkScopeId() {
    return networkScopeId;
  }

  public void setNetworkScopeId(Integer networkScopeId) {
    this.networkScopeId = networkScopeId;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NetworkScope networkScope = (NetworkScope) o;
    return Objects.equals(this.networkScopeType, networkScope.networkScopeType) &&
        Objects.equals(this.networkScopeId, networkScope.networkScopeId);
  }

  @Override
  public int hashCode() {
    // Enum hashCode is identity-based, so this hash is consistent within one run but may differ
    // between JVM runs for the same scope type and id.
    return Objects.hash(networkScopeType, networkScopeId);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class NetworkScope {\n");
    
    sb.append("    networkScopeType: ").append(toIndentedString(networkScopeType)).append("\n");
    sb.append("    networkScopeId: ").append(toIndentedString(networkScopeId)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

}
