/*
 * Carries two lists of FabricCountInfo, fabricCountInfo and switchCountInfo, as the body
 * documented for the port-count endpoint, with fluent and bean-style accessors for each. Both
 * lists start empty, so the add methods work on a fresh instance. A setter or fluent call stores
 * the caller's list reference itself, so later changes to that list show through here. Equality,
 * hashing and toString all use both lists.
 */
package com.obroren.swagger.model.licensing;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DiscoveredPortCountInfo  {
  
  private List<FabricCountInfo> fabricCountInfo = new ArrayList<>();
  private List<FabricCountInfo> switchCountInfo = new ArrayList<>();

  public DiscoveredPortCountInfo fabricCountInfo(List<FabricCountInfo> fabricCountInfo) {
    this.fabricCountInfo = fabricCountInfo;
    return this;
  }

  /**
   * Appends to whatever list is currently held. After fabricCountInfo(null) or
   * setFabricCountInfo(null), this throws NullPointerException.
   */
  public DiscoveredPortCountInfo addFabricCountInfoItem(FabricCountInfo fabricCountInfoItem) {
    this.fabricCountInfo.add(fabricCountInfoItem);
    return this;
  }

  
  @ApiModelProperty(value = "")
  public List<FabricCountInfo> getFabricCountInfo() {
    return fabricCountInfo;
  }
  public void setFabricCountInfo(List<FabricCountInfo> fabricCountInfo) {
    this.fabricCountInfo = fabricCountInfo;
  }

  public DiscoveredPortCountInfo switchCountInfo(List<FabricCountInfo> switchCountInfo) {
    this.switchCountInfo = switchCountInfo;
    return this;
  }

  /**
   * Same rule as the fabric variant: it adds to the current switchCountInfo reference and fails if
   * that reference was set to null.
   */
  public DiscoveredPortCountInfo addSwitchCountInfoItem(FabricCountInfo switchCountInfoItem) {
    this.switchCountInfo.add(switchCountInfoItem);
    return this;
  }

  
  @ApiModelProperty(value = "")
  public List<FabricCountInfo> getSwitchCountInfo() {
    return switchCountInfo;
  }
  public void setSwitchCountInfo(List<FabricCountInfo> switchCountInfo) {
    this.switchCountInfo = switchCountInfo;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DiscoveredPortCountInfo discoveredPortCountInfo = (DiscoveredPortCountInfo) o;
    // List equality is element by element in order, so the same entries in a different order make
    // two instances unequal.
    return Objects.equals(fabricCountInfo, discoveredPortCountInfo.fabricCountInfo) &&
        Objects.equals(switchCountInfo, discoveredPortCountInfo.switchCountInfo);
  }

  @Override
  public int hashCode() {
    return Objects.hash(fabricCountInfo, switchCountInfo);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class DiscoveredPortCountInfo {\n");
    
    sb.append("    fabricCountInfo: ").append(toIndentedString(fabricCountInfo)).append("\n");
    sb.append("    switchCountInfo: ").append(toIndentedString(switchCountInfo)).append("\n");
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
    // Indents nested lines so that a FabricCountInfo's multi-line toString sits under its field
    // name; for example, "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
