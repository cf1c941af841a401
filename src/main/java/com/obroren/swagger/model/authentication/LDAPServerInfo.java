/*
 * Holds the connection settings of one LDAP server: address, port, timeout, retry count, an
 * authentication type string and a security flag. All six fields are boxed types that start null,
 * so an unset value stays distinct from zero or false. Values are stored exactly as given, with no
 * range or format checks. equals, hashCode and toString each cover all six fields, and LDAPServer
 * relies on this equals when it compares its server lists.
 */
package com.obroren.swagger.model.authentication;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class LDAPServerInfo {

  /**
   * Kept as a plain string; it is not parsed or resolved here.
   */
  private String serverAddress = null;
  /**
   * Integer rather than int, so null means not set; any Integer is accepted, including 0 and
   * negatives.
   */
  private Integer portNumber = null;
  /**
   * No unit is fixed by this class; the number is stored and returned unchanged.
   */
  private Integer timeout = null;
  private Integer retries = null;
  private String authType = null;
  /**
   * Null means unset, and equals and toString treat it as distinct from false.
   */
  private Boolean isSecurityEnabled = null;

  /**
   * Like every chainable method here it returns this, so a whole entry can be built in one
   * expression, e.g. new LDAPServerInfo().serverAddress(a).portNumber(p).timeout(t).
   */
  public LDAPServerInfo serverAddress(String serverAddress) {
    this.serverAddress = serverAddress;
    return this;
  }

  /**
   * Ip address
   * @return serverAddress
   **/
  @ApiModelProperty(value = "Ip address")
  public String getServerAddress() {
    return serverAddress;
  }

  public void setServerAddress(String serverAddress) {
    this.serverAddress = serverAddress;
  }

  public LDAPServerInfo portNumber(Integer portNumber) {
    this.portNumber = portNumber;
    return this;
  }

  /**
   * port number
   * @return portNumber
   **/
  @ApiModelProperty(value = "port number")
  public Integer getPortNumber() {
    return portNumber;
  }

  public void setPortNumber(Integer portNumber) {
    this.portNumber = portNumber;
  }

  public LDAPServerInfo timeout(Integer timeout) {
    this.timeout = timeout;
    return this;
  }

  /**
   * server time out
   * @return timeout
   **/
  @ApiModelProperty(value = "server time out")
  public Integer getTimeout() {
    return timeout;
  }

  public void setTimeout(Integer timeout) {
    this.timeout = timeout;
  }

  public LDAPServerInfo retries(Integer retries) {
    this.retries = retries;
    return this;
  }

  /**
   * Retry attempts
   * @return retries
   **/
  @ApiModelProperty(value = "Retry attempts")
  public Integer getRetries() {
    return retries;
  }

  public void setRetries(Integer retries) {
    this.retries = retries;
  }

  public LDAPServerInfo authType(String authType) {
    this.authType = authType;
    return this;
  }

  /**
   * Authentication Type
   * @return authType
   **/
  @ApiModelProperty(value = "Authentication Type")
  public String getAuthType() {
    return authType;
  }

  public void setAuthType(String authType) {
    this.authType = authType;
  }

  public LDAPServerInfo isSecurityEnabled(Boolean isSecurityEnabled) {
    this.isSecurityEnabled = isSecurityEnabled;
    return this;
  }

  /**
   * This server configuration is whether security enabled or not
   * @return isSecurityEnabled
   **/
  @ApiModelProperty(value = "This server configuration is whether security enabled or not")
  public Boolean getIsSecurityEnabled() {
    return isSecurityEnabled;
  }

  public void setIsSecurityEnabled(Boolean isSecurityEnabled) {
    this.isSecurityEnabled = isSecurityEnabled;
  }


  /**
   * Entries are equal only when all six fields match; Objects.equals compares the Integer fields
   * by value, so two separate Integer objects holding 1000 still match.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LDAPServerInfo lDAPServerInfo = (LDAPServerInfo) o;
    return Objects.equals(serverAddress, lDAPServerInfo.serverAddress) &&
        Objects.equals(portNumber, lDAPServerInfo.portNumber) &&
        Objects.equals(timeout, lDAPServerInfo.timeout) &&
        Objects.equals(retries, lDAPServerInfo.retries) &&
        Objects.equals(authType, lDAPServerInfo.authType) &&
        Objects.equals(isSecurityEnabled, lDAPServerInfo.isSecurityEnabled);
  }

  /**
   * Consistent with equals, so entries work as hash-set members and list lookups; mutating a field
   * after insertion into a hash set changes its hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(serverAddress, portNumber, timeout, retries, authType, isSecurityEnabled);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class LDAPServerInfo {\n");
    
    sb.append("    serverAddress: ").append(toIndentedString(serverAddress)).append("\n");
    sb.append("    portNumber: ").append(toIndentedString(portNumber)).append("\n");
    sb.append("    timeout: ").append(toIndentedString(timeout)).append("\n");
    sb.append("    retries: ").append(toIndentedString(retries)).append("\n");
    sb.append("    authType: ").append(toIndentedString(authType)).append("\n");
    sb.append("    isSecurityEnabled: ").append(toIndentedString(isSecurityEnabled)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null fields print as null; Integer and Boolean text has no line breaks, so replace leaves it
    // unchanged.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
