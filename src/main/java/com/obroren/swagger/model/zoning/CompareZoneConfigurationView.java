/*
 * Top of the nesting: a fabric id, an ordered list of CompareZoneConfiguration objects and one
 * untyped value, kept together as a serializable value object. Every field has a fluent method
 * that sets it and returns this, plus a getter and a setter. equals, hashCode and toString walk
 * all three fields, including the whole tree of configurations, zones and members below the list.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * CompareZoneConfigurationView
 */
public class CompareZoneConfigurationView implements Serializable {
  private String fabricid = null;
 /**
  * Starts as an empty ArrayList so addSwitchconfigurationItem can append without first setting a
  * list.
  */
 private List<CompareZoneConfiguration> switchconfiguration = new ArrayList<CompareZoneConfiguration>();
 /**
  * Declared as Object, so any value, including a map or another model object, can be stored.
  * Serializing the view then needs that value to be Serializable, and toString prints whatever the
  * value's own toString returns.
  */
 private Object futureconfiguration = null;

  public CompareZoneConfigurationView fabricid(String fabricid) {
    this.fabricid = fabricid;
    return this;
  }

   /**
   * Get fabricid
   * @return fabricid
  **/
  @ApiModelProperty(value = "")
  public String getFabricid() {
    return fabricid;
  }

  public void setFabricid(String fabricid) {
    this.fabricid = fabricid;
  }

  public CompareZoneConfigurationView switchconfiguration(List<CompareZoneConfiguration> switchconfiguration) {
    this.switchconfiguration = switchconfiguration;
    return this;
  }

  public CompareZoneConfigurationView addSwitchconfigurationItem(CompareZoneConfiguration switchconfigurationItem) {
    // Appends to whatever list is currently held, so after switchconfiguration(list) the item also
    // lands in the caller's list. With a null list this throws NullPointerException.
    this.switchconfiguration.add(switchconfigurationItem);
    return this;
  }

   /**
   * Get switchconfiguration
   * @return switchconfiguration
  **/
  @ApiModelProperty(value = "")
  public List<CompareZoneConfiguration> getSwitchconfiguration() {
    // Returns the live list, not a copy, so callers that add or remove elements change this view
    // and its hashCode.
    return switchconfiguration;
  }

  public void setSwitchconfiguration(List<CompareZoneConfiguration> switchconfiguration) {
    this.switchconfiguration = switchconfiguration;
  }

  public CompareZoneConfigurationView futureconfiguration(Object futureconfiguration) {
    this.futureconfiguration = futureconfiguration;
    return this;
  }

   /**
   * Get futureconfiguration
   * @return futureconfiguration
  **/
  @ApiModelProperty(value = "")
  public Object getFutureconfiguration() {
    return futureconfiguration;
  }

  public void setFutureconfiguration(Object futureconfiguration) {
    this.futureconfiguration = futureconfiguration;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CompareZoneConfigurationView compareZoneConfigurationView = (CompareZoneConfigurationView) o;
    // Two views holding the same configurations in a different order are unequal, because
    // List.equals compares position by position.
    return Objects.equals(this.fabricid, compareZoneConfigurationView.fabricid) &&
        Objects.equals(this.switchconfiguration, compareZoneConfigurationView.switchconfiguration) &&
        Objects.equals(this.futureconfiguration, compareZoneConfigurationView.futureconfiguration);
  }

  @Override
  public int hashCode() {
    return Objects.hash(fabricid, switchconfiguration, futureconfiguration);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CompareZoneConfigurationView {\n");
    
    sb.append("    fabricid: ").append(toIndentedString(fabricid)).append("\n");
    // The whole configuration tree is rendered here, with every nesting level indented four spaces
    // further by toIndentedString, so the output grows with the total number of zones and members.
    sb.append("    switchconfiguration: ").append(toIndentedString(switchconfiguration)).append("\n");
    sb.append("    futureconfiguration: ").append(toIndentedString(futureconfiguration)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

}
