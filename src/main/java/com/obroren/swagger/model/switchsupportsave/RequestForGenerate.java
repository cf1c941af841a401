/*
 * Gathers the inputs of one generate request. These are path, protocol, host and location strings,
 * a user name and password, the saveLogin and resetCounter flags, a triggered location, and a list
 * of switch IP strings. Values go in through setters or through chainable methods that return
 * this, and addSwitchIpDetailsItem appends to the held list in place. equals, hashCode and
 * toString cover all ten fields, the list included.
 */
package com.obroren.swagger.model.switchsupportsave;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Request object to generate switch support save
 */
@ApiModel(description = "Request object to generate switch support save")
public class RequestForGenerate   {

  /**
   * Scalar fields start null, so an unset value stays distinct from an empty string or false.
   */
  private String path = null;
  private String protocol = null;
  private String userName = null;
  private String password = null;
  private Boolean saveLogin = null;
  private String host = null;
  private String location = null;
  private Boolean resetCounter = null;
  private String triggeredLocation = null;
  /**
   * Unlike the other fields this list starts as an empty ArrayList, so addSwitchIpDetailsItem
   * works on a new instance without any setup; after the list is replaced with null through a
   * setter, the next addSwitchIpDetailsItem throws NullPointerException.
   */
  private List<String> switchIpDetails = new ArrayList<String>();
 /**
   * Get path
   * @return path
  **/
  @ApiModelProperty(value = "")
  public String getPath() {
    return path;
  }

  public RequestForGenerate path(String newPath) {
    this.path = newPath;
    return this;
  }

  public void setPath(String newPath) {
    this.path = newPath;
  }

 /**
   * Get protocol
   * @return protocol
  **/
  @ApiModelProperty(value = "")
  public String getProtocol() {
    return protocol;
  }

  public RequestForGenerate protocol(String newProtocol) {
    this.protocol = newProtocol;
    return this;
  }

  public void setProtocol(String newProtocol) {
    this.protocol = newProtocol;
  }

 /**
   * Get userName
   * @return userName
  **/
  @ApiModelProperty(value = "")
  public String getUserName() {
    return userName;
  }

  public RequestForGenerate userName(String newUserName) {
    this.userName = newUserName;
    return this;
  }

  public void setUserName(String newUserName) {
    this.userName = newUserName;
  }

 /**
   * Get password
   * @return password
  **/
  @ApiModelProperty(value = "")
  public String getPassword() {
    return password;
  }

  public RequestForGenerate password(String newPassword) {
    this.password = newPassword;
    return this;
  }

  public void setPassword(String newPassword) {
    this.password = newPassword;
  }

 /**
   * Get saveLogin
   * @return saveLogin
  **/
  @ApiModelProperty(value = "")
  public Boolean getSaveLogin() {
    return saveLogin;
  }

  public RequestForGenerate saveLogin(Boolean newSaveLogin) {
    this.saveLogin = newSaveLogin;
    return this;
  }

  public void setSaveLogin(Boolean newSaveLogin) {
    this.saveLogin = newSaveLogin;
  }

 /**
   * Get host
   * @return host
  **/
  @ApiModelProperty(value = "")
  public String getHost() {
    return host;
  }

  public RequestForGenerate host(String newHost) {
    this.host = newHost;
    return this;
  }

  public void setHost(String newHost) {
    this.host = newHost;
  }

 /**
   * Get location
   * @return location
  **/
  @ApiModelProperty(value = "")
  public String getLocation() {
    return location;
  }

  public RequestForGenerate location(String newLocation) {
    this.location = newLocation;
    return this;
  }

  public void setLocation(String newLocation) {
    this.location = newLocation;
  }

 /**
   * Get resetCounter
   * @return resetCounter
  **/
  @ApiModelProperty(value = "")
  public Boolean getResetCounter() {
    return resetCounter;
  }

  public RequestForGenerate resetCounter(Boolean newResetCounter) {
    this.resetCounter = newResetCounter;
    return this;
  }

  public void setResetCounter(Boolean newResetCounter) {
    this.resetCounter = newResetCounter;
  }

 /**
   * Get triggeredLocation
   * @return triggeredLocation
  **/
  @ApiModelProperty(value = "")
  public String getTriggeredLocation() {
    return triggeredLocation;
  }

  public RequestForGenerate triggeredLocation(String newTriggeredLocation) {
    this.triggeredLocation = newTriggeredLocation;
    return this;
  }

  public void setTriggeredLocation(String newTriggeredLocation) {
    this.triggeredLocation = newTriggeredLocation;
  }

 /**
   * Get switchIpDetails
   * @return switchIpDetails
  **/
  @ApiModelProperty(value = "")
  public List<String> getSwitchIpDetails() {
    // Returns the held list itself, not a copy, so adding or removing through it changes this
    // object's equals, hashCode and toString results.
    return switchIpDetails;
  }

  /**
   * Keeps the caller's list by reference; later changes to that list show up here, and if it is
   * unmodifiable, addSwitchIpDetailsItem will throw UnsupportedOperationException.
   */
  public RequestForGenerate switchIpDetails(List<String> newSwitchIpDetails) {
    this.switchIpDetails = newSwitchIpDetails;
    return this;
  }

  public void setSwitchIpDetails(List<String> newSwitchIpDetails) {
    this.switchIpDetails = newSwitchIpDetails;
  }

  /**
   * Appends to whichever list is currently held. For example, calling it with "a" and then "b" on
   * a new instance leaves [a, b], and it returns this so the calls can be chained.
   */
  public RequestForGenerate addSwitchIpDetailsItem(String switchIpDetailsItem) {
    this.switchIpDetails.add(switchIpDetailsItem);
    return this;
  }
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o)
      return true;
    // The getClass check means a subclass instance never equals a plain RequestForGenerate with
    // the same values.
    if (o == null || getClass() != o.getClass())
      return false;
    RequestForGenerate RequestForGenerate = (RequestForGenerate) o;
    // List fields compare element by element in order, so requests holding [a, b] and [b, a] are
    // not equal, while two requests with empty lists and all other fields null are equal.
    return Objects.equals(path, RequestForGenerate.path) &&
        Objects.equals(protocol, RequestForGenerate.protocol) &&
        Objects.equals(userName, RequestForGenerate.userName) &&
        Objects.equals(password, RequestForGenerate.password) &&
        Objects.equals(saveLogin, RequestForGenerate.saveLogin) &&
        Objects.equals(host, RequestForGenerate.host) &&
        Objects.equals(location, RequestForGenerate.location) &&
        Objects.equals(resetCounter, RequestForGenerate.resetCounter) &&
        Objects.equals(triggeredLocation, RequestForGenerate.triggeredLocation) &&
        Objects.equals(switchIpDetails, RequestForGenerate.switchIpDetails);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields equals compares, and the list's hash depends on its elements and
    // their order, so appending an item changes the result.
    return Objects.hash(path, protocol, userName, password, saveLogin, host, location, resetCounter, triggeredLocation, switchIpDetails);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RequestForGenerate {\n");
    
    sb.append("    path: ").append(toIndentedString(path)).append("\n");
    sb.append("    protocol: ").append(toIndentedString(protocol)).append("\n");
    sb.append("    userName: ").append(toIndentedString(userName)).append("\n");
    sb.append("    password: ").append(toIndentedString(password)).append("\n");
    sb.append("    saveLogin: ").append(toIndentedString(saveLogin)).append("\n");
    sb.append("    host: ").append(toIndentedString(host)).append("\n");
    sb.append("    location: ").append(toIndentedString(location)).append("\n");
    sb.append("    resetCounter: ").append(toIndentedString(resetCounter)).append("\n");
    sb.append("    triggeredLocation: ").append(toIndentedString(triggeredLocation)).append("\n");
    // The list prints through its own toString. For example, [a, b] appears as "
    // switchIpDetails: [a, b]", with no extra indentation unless an element itself contains a
    // newline.
    sb.append("    switchIpDetails: ").append(toIndentedString(switchIpDetails)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null prints as the text null, so toString works even before any field is set.
    if (o == null) {
      return "null";
    }
    // Each newline in the value is followed by four added spaces so that continuation lines line
    // up under the field label, while the first line stays on the label's line.
    return o.toString().replace("\n", "\n    ");
  }

}
