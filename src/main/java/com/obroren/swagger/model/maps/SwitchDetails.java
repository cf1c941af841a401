/*
 * Holds the details of one switch as a mutable bean. Each property has a chaining method that
 * assigns the value and returns this, plus a plain getter and setter, so callers can build an
 * instance in one expression or fill it field by field. equals and hashCode give value semantics
 * over all eight fields, and toString prints every field on its own indented line through
 * toIndentedString. Instances are collected in SwitchResponse, and the nested SwitchActions object
 * is compared and printed through its own equals and toString.
 */
package com.obroren.swagger.model.maps;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * switch details of a fabric
 */
public class SwitchDetails {
  private String switchId = null;

  private String switchName = null;

  private String activePolicyName = null;

  /**
   * Accepts any Integer, including null; nothing here limits it to the two codes named on the
   * getter.
   */
  private Integer policyType = null;

  private String ipAddress = null;

  private String switchWWN = null;

  /**
   * Starts as false rather than null, so a fresh instance reports false; setting it to null later
   * makes equals treat it as different from an instance left at false.
   */
  private Boolean isFCIPCircuitSupported = false;

  /**
   * Held by reference, and the getter returns the same SwitchActions object, so changes made
   * through it show up here and in equals, hashCode and toString.
   */
  private SwitchActions enabledActionsInSwitch = null;

  /**
   * Assigns and returns this so calls chain; for example new
   * SwitchDetails().switchId("s1").switchName("core") ends with both fields set on one instance.
   */
  public SwitchDetails switchId(String switchId) {
    this.switchId = switchId;
    return this;
  }

  /**
   * Switch unique identifier.
   * @return switchId
   **/
  @ApiModelProperty(value = "Switch unique identifier.")
  public String getSwitchId() {
    return switchId;
  }

  public void setSwitchId(String switchId) {
    this.switchId = switchId;
  }

  public SwitchDetails switchName(String switchName) {
    this.switchName = switchName;
    return this;
  }

  /**
   * Switch Name
   * @return switchName
   **/
  @ApiModelProperty(value = "Switch Name")
  public String getSwitchName() {
    return switchName;
  }

  public void setSwitchName(String switchName) {
    this.switchName = switchName;
  }

  public SwitchDetails activePolicyName(String activePolicyName) {
    this.activePolicyName = activePolicyName;
    return this;
  }

  /**
   * Switch Policy Name
   * @return activePolicyName
   **/
  @ApiModelProperty(value = "Switch Policy Name")
  public String getActivePolicyName() {
    return activePolicyName;
  }

  public void setActivePolicyName(String activePolicyName) {
    this.activePolicyName = activePolicyName;
  }

  public SwitchDetails policyType(Integer policyType) {
    this.policyType = policyType;
    return this;
  }

  /**
   * Type of the policy, 0 : Default, 1 : Custom
   * @return policyType
   **/
  @ApiModelProperty(value = "Type of the policy, 0 : Default, 1 : Custom")
  public Integer getPolicyType() {
    return policyType;
  }

  public void setPolicyType(Integer policyType) {
    this.policyType = policyType;
  }

  public SwitchDetails ipAddress(String ipAddress) {
    this.ipAddress = ipAddress;
    return this;
  }

  /**
   * Switch Ip Address
   * @return ipAddress
   **/
  @ApiModelProperty(value = "Switch Ip Address")
  public String getIpAddress() {
    return ipAddress;
  }

  public void setIpAddress(String ipAddress) {
    this.ipAddress = ipAddress;
  }

  public SwitchDetails switchWWN(String switchWWN) {
    this.switchWWN = switchWWN;
    return this;
  }

  /**
   * Switch WWN
   * @return switchWWN
   **/
  @ApiModelProperty(value = "Switch WWN")
  public String getSwitchWWN() {
    return switchWWN;
  }

  public void setSwitchWWN(String switchWWN) {
    this.switchWWN = switchWWN;
  }

  public SwitchDetails isFCIPCircuitSupported(Boolean isFCIPCircuitSupported) {
    this.isFCIPCircuitSupported = isFCIPCircuitSupported;
    return this;
  }

  /**
   * True, if the given switch  is FCIP circuit capable.
   * @return isFCIPCircuitSupported
   **/
  @ApiModelProperty(value = "True, if the given switch  is FCIP circuit capable.")
  public Boolean getIsFCIPCircuitSupported() {
    return isFCIPCircuitSupported;
  }

  public void setIsFCIPCircuitSupported(Boolean isFCIPCircuitSupported) {
    this.isFCIPCircuitSupported = isFCIPCircuitSupported;
  }

  public SwitchDetails enabledActionsInSwitch(SwitchActions enabledActionsInSwitch) {
    this.enabledActionsInSwitch = enabledActionsInSwitch;
    return this;
  }

  /**
   * enabled actions in switch.
   * @return enabledActionsInSwitch
   **/
  @ApiModelProperty(value = "enabled actions in switch.")
  public SwitchActions getEnabledActionsInSwitch() {
    return enabledActionsInSwitch;
  }

  public void setEnabledActionsInSwitch(SwitchActions enabledActionsInSwitch) {
    this.enabledActionsInSwitch = enabledActionsInSwitch;
  }

  /**
   * Compares exact runtime classes, so a subclass instance never equals a SwitchDetails, then
   * checks all eight fields with Objects.equals, which counts two nulls as equal and a null
   * against a value as different.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SwitchDetails switchDetails = (SwitchDetails) o;
    return Objects.equals(this.switchId, switchDetails.switchId) &&
        Objects.equals(this.switchName, switchDetails.switchName) &&
        Objects.equals(this.activePolicyName, switchDetails.activePolicyName) &&
        Objects.equals(this.policyType, switchDetails.policyType) &&
        Objects.equals(this.ipAddress, switchDetails.ipAddress) &&
        Objects.equals(this.switchWWN, switchDetails.switchWWN) &&
        Objects.equals(this.isFCIPCircuitSupported, switchDetails.isFCIPCircuitSupported) &&
        Objects.equals(this.enabledActionsInSwitch, switchDetails.enabledActionsInSwitch);
  }

  /**
   * Hashes the same eight fields that equals compares, so two equal instances always produce the
   * same hash, as hash-based collections require.
   */
  @Override
  public int hashCode() {
    return Objects.hash(switchId, switchName, activePolicyName, policyType, ipAddress, switchWWN, isFCIPCircuitSupported, enabledActionsInSwitch);
  }


  /**
   * Writes a header line, one line per field with four leading spaces, and a closing brace; nested
   * values pass through toIndentedString so their inner lines stay indented under this block.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SwitchDetails {\n");
    
    sb.append("    switchId: ").append(toIndentedString(switchId)).append("\n");
    sb.append("    switchName: ").append(toIndentedString(switchName)).append("\n");
    sb.append("    activePolicyName: ").append(toIndentedString(activePolicyName)).append("\n");
    sb.append("    policyType: ").append(toIndentedString(policyType)).append("\n");
    sb.append("    ipAddress: ").append(toIndentedString(ipAddress)).append("\n");
    sb.append("    switchWWN: ").append(toIndentedString(switchWWN)).append("\n");
    sb.append("    isFCIPCircuitSupported: ").append(toIndentedString(isFCIPCircuitSupported)).append("\n");
    sb.append("    enabledActionsInSwitch: ").append(toIndentedString(enabledActionsInSwitch)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text null instead of failing on toString; otherwise every newline
    // in the value's text gains four spaces after it, so a value printing as the two lines a and b
    // comes out as a, then four spaces and b, while its first line gets no extra indent.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
