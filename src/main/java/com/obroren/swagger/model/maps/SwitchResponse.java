/*
 * Describes a fabric by its identifier, name and seed switch address, plus the SwitchDetails of
 * its member switches. The list starts empty so addSwitchesListItem can append right after
 * construction, while switchesList and setSwitchesList replace it by reference. equals, hashCode
 * and toString cover all four fields, and the list is compared element by element in order.
 */
package com.obroren.swagger.model.maps;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * response will look like ** seedSwitchIpAddress will be configured switch which we use to create fabric. ** switchesList consists of switches within the Fabric
 */
public class SwitchResponse {
  private String fabricId = null;

  private String fabricName = null;

  private String seedSwitchIpAddress = null;

  /**
   * Starts as an empty ArrayList; replacing it with null makes a later addSwitchesListItem throw
   * NullPointerException.
   */
  private List<SwitchDetails> switchesList = new ArrayList<SwitchDetails>();

  public SwitchResponse fabricId(String fabricId) {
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

  public SwitchResponse fabricName(String fabricName) {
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

  public SwitchResponse seedSwitchIpAddress(String seedSwitchIpAddress) {
    this.seedSwitchIpAddress = seedSwitchIpAddress;
    return this;
  }

  /**
   * seed Switch Ip Address with which we will discover fabric.
   * @return seedSwitchIpAddress
   **/
  @ApiModelProperty(value = "seed Switch Ip Address with which we will discover fabric.")
  public String getSeedSwitchIpAddress() {
    return seedSwitchIpAddress;
  }

  public void setSeedSwitchIpAddress(String seedSwitchIpAddress) {
    this.seedSwitchIpAddress = seedSwitchIpAddress;
  }

  /**
   * Stores the caller's list itself rather than a copy, so later changes to that list, or items
   * added here, are seen by both sides.
   */
  public SwitchResponse switchesList(List<SwitchDetails> switchesList) {
    this.switchesList = switchesList;
    return this;
  }

  /**
   * Appends to whatever list is currently held, including one passed in earlier; a list that
   * rejects add, such as one from Collections.unmodifiableList, makes this throw
   * UnsupportedOperationException.
   */
  public SwitchResponse addSwitchesListItem(SwitchDetails switchesListItem) {
    this.switchesList.add(switchesListItem);
    return this;
  }

  /**
   * List of switches. 
   * @return switchesList
   **/
  @ApiModelProperty(value = "List of switches. ")
  public List<SwitchDetails> getSwitchesList() {
    // Returns the live list, so callers can add or remove switches directly.
    return switchesList;
  }

  public void setSwitchesList(List<SwitchDetails> switchesList) {
    this.switchesList = switchesList;
  }

  /**
   * Checks for the exact class, then compares field by field with Objects.equals; for the list
   * this uses List equality, so the same switches in a different order make two responses unequal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SwitchResponse switchResponse = (SwitchResponse) o;
    return Objects.equals(this.fabricId, switchResponse.fabricId) &&
        Objects.equals(this.fabricName, switchResponse.fabricName) &&
        Objects.equals(this.seedSwitchIpAddress, switchResponse.seedSwitchIpAddress) &&
        Objects.equals(this.switchesList, switchResponse.switchesList);
  }

  @Override
  public int hashCode() {
    return Objects.hash(fabricId, fabricName, seedSwitchIpAddress, switchesList);
  }


  /**
   * The list prints as its own bracketed text, and any newlines from nested SwitchDetails blocks
   * gain four spaces so those lines sit under the switchesList label.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SwitchResponse {\n");
    
    sb.append("    fabricId: ").append(toIndentedString(fabricId)).append("\n");
    sb.append("    fabricName: ").append(toIndentedString(fabricName)).append("\n");
    sb.append("    seedSwitchIpAddress: ").append(toIndentedString(seedSwitchIpAddress)).append("\n");
    sb.append("    switchesList: ").append(toIndentedString(switchesList)).append("\n");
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
