/*
 * Carries the fields of a schedule reply: a scheduled time, a switch IP, a server location and two
 * enabled flags, all nullable. Each field has a getter, a setter and a chainable method that
 * stores the value and returns this. equals, hashCode and toString all cover the same five fields,
 * and toString lays them out one per line.
 */
package com.obroren.swagger.model.switchsupportsave;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class JobScheduleResponse   {

  /**
   * Strings and Boolean flags start null, so a value never set stays distinct from an empty string
   * or false, and equals treats it that way.
   */
  private String scheduledTime = null;
  private String switchIp = null;
  private Boolean isScheduleEnabled = null;
  private String serverLocation = null;
  private Boolean isResetEnabled = null;
 /**
   * Get scheduledTime
   * @return scheduledTime
  **/
  @ApiModelProperty(value = "")
  public String getScheduledTime() {
    return scheduledTime;
  }

  /**
   * Stores the value and returns this, so a response can be filled in one chained expression such
   * as new JobScheduleResponse().switchIp("x").isScheduleEnabled(true).
   */
  public JobScheduleResponse scheduledTime(String newScheduledTime) {
    this.scheduledTime = newScheduledTime;
    return this;
  }

  public void setScheduledTime(String newScheduledTime) {
    this.scheduledTime = newScheduledTime;
  }

 /**
   * Get switchIp
   * @return switchIp
  **/
  @ApiModelProperty(value = "")
  public String getSwitchIp() {
    return switchIp;
  }

  public JobScheduleResponse switchIp(String newSwitchIp) {
    this.switchIp = newSwitchIp;
    return this;
  }

  public void setSwitchIp(String newSwitchIp) {
    this.switchIp = newSwitchIp;
  }

 /**
   * Get isScheduleEnabled
   * @return isScheduleEnabled
  **/
  @ApiModelProperty(value = "")
  public Boolean getIsScheduleEnabled() {
    return isScheduleEnabled;
  }

  public JobScheduleResponse isScheduleEnabled(Boolean newIsScheduleEnabled) {
    this.isScheduleEnabled = newIsScheduleEnabled;
    return this;
  }

  public void setIsScheduleEnabled(Boolean newIsScheduleEnabled) {
    this.isScheduleEnabled = newIsScheduleEnabled;
  }

 /**
   * Get serverLocation
   * @return serverLocation
  **/
  @ApiModelProperty(value = "")
  public String getServerLocation() {
    return serverLocation;
  }

  public JobScheduleResponse serverLocation(String newServerLocation) {
    this.serverLocation = newServerLocation;
    return this;
  }

  public void setServerLocation(String newServerLocation) {
    this.serverLocation = newServerLocation;
  }

 /**
   * Get isResetEnabled
   * @return isResetEnabled
  **/
  @ApiModelProperty(value = "")
  public Boolean getIsResetEnabled() {
    return isResetEnabled;
  }

  public JobScheduleResponse isResetEnabled(Boolean newIsResetEnabled) {
    this.isResetEnabled = newIsResetEnabled;
    return this;
  }

  public void setIsResetEnabled(Boolean newIsResetEnabled) {
    this.isResetEnabled = newIsResetEnabled;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o)
      return true;
    // The getClass comparison means a subclass instance never equals a plain JobScheduleResponse,
    // even with the same field values.
    if (o == null || getClass() != o.getClass())
      return false;
    JobScheduleResponse JobScheduleResponse = (JobScheduleResponse) o;
    // Two responses are equal only when all five fields match, with null matching null through
    // Objects.equals.
    return Objects.equals(scheduledTime, JobScheduleResponse.scheduledTime) &&
        Objects.equals(switchIp, JobScheduleResponse.switchIp) &&
        Objects.equals(isScheduleEnabled, JobScheduleResponse.isScheduleEnabled) &&
        Objects.equals(serverLocation, JobScheduleResponse.serverLocation) &&
        Objects.equals(isResetEnabled, JobScheduleResponse.isResetEnabled);
  }

  @Override
  public int hashCode() {
    // Uses the same five fields as equals, so equal responses always produce the same hash code.
    return Objects.hash(scheduledTime, switchIp, isScheduleEnabled, serverLocation, isResetEnabled);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class JobScheduleResponse {\n");
    
    sb.append("    scheduledTime: ").append(toIndentedString(scheduledTime)).append("\n");
    sb.append("    switchIp: ").append(toIndentedString(switchIp)).append("\n");
    sb.append("    isScheduleEnabled: ").append(toIndentedString(isScheduleEnabled)).append("\n");
    sb.append("    serverLocation: ").append(toIndentedString(serverLocation)).append("\n");
    sb.append("    isResetEnabled: ").append(toIndentedString(isResetEnabled)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null fields print as the text null instead of failing.
    if (o == null) {
      return "null";
    }
    // Newlines inside a value get four spaces after them so continuation lines stay indented under
    // the field label; the String and Boolean fields here normally contain none, so they print
    // unchanged.
    return o.toString().replace("\n", "\n    ");
  }

}
