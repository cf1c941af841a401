/*
 * Groups ten nullable values into one mutable bean. These are a user name and password, plus a
 * server's address, port, timeout, retry count, auth type, shared secret, security flag and server
 * type. Values are set through chaining methods that return this or through void setters, and they
 * are read through Swagger-annotated getters. equals and hashCode span all ten fields. toString
 * prints all ten, masking only the shared secret.
 */
package com.obroren.swagger.model.authentication;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * An external AAA server to test, with the user and password to test it with.
 */
public class ServerInfo {
  /**
   * Every field starts null, and nothing here validates or requires any of them, so an object may
   * be passed along only partly filled.
   */
  private String userName = null;

  private String password = null;

  private String serverAddress = null;

  private Integer portNumber = null;

  private Integer timeout = null;

  private Integer retries = null;

  private String authType = null;

  private String sharedSecret = null;

  /**
   * A boxed Boolean has three states: null when unset, true or false once set. A caller that
   * unboxes an unset value to a primitive boolean gets a NullPointerException.
   */
  private Boolean isSecurityEnabled = null;

  /**
   * Free text; no list of allowed values is enforced here.
   */
  private String serverType = null;

  /**
   * Returns this so the object can be built in one expression; for example, new
   * ServerInfo().userName(u).password(p).serverAddress(a) leaves the other seven fields null.
   */
  public ServerInfo userName(String userName) {
    this.userName = userName;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public ServerInfo password(String password) {
    this.password = password;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public ServerInfo serverAddress(String serverAddress) {
    this.serverAddress = serverAddress;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getServerAddress() {
    return serverAddress;
  }

  public void setServerAddress(String serverAddress) {
    this.serverAddress = serverAddress;
  }

  public ServerInfo portNumber(Integer portNumber) {
    this.portNumber = portNumber;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getPortNumber() {
    return portNumber;
  }

  public void setPortNumber(Integer portNumber) {
    this.portNumber = portNumber;
  }

  public ServerInfo timeout(Integer timeout) {
    this.timeout = timeout;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getTimeout() {
    return timeout;
  }

  public void setTimeout(Integer timeout) {
    this.timeout = timeout;
  }

  public ServerInfo retries(Integer retries) {
    this.retries = retries;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getRetries() {
    return retries;
  }

  public void setRetries(Integer retries) {
    this.retries = retries;
  }

  public ServerInfo authType(String authType) {
    this.authType = authType;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getAuthType() {
    return authType;
  }

  public void setAuthType(String authType) {
    this.authType = authType;
  }

  public ServerInfo sharedSecret(String sharedSecret) {
    this.sharedSecret = sharedSecret;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getSharedSecret() {
    return sharedSecret;
  }

  public void setSharedSecret(String sharedSecret) {
    this.sharedSecret = sharedSecret;
  }

  /**
   * Named after the field, so the matching getter is getIsSecurityEnabled rather than the usual
   * isSecurityEnabled form for booleans.
   */
  public ServerInfo isSecurityEnabled(Boolean isSecurityEnabled) {
    this.isSecurityEnabled = isSecurityEnabled;
    return this;
  }

  @ApiModelProperty(value = "")
  public Boolean getIsSecurityEnabled() {
    return isSecurityEnabled;
  }

  public void setIsSecurityEnabled(Boolean isSecurityEnabled) {
    this.isSecurityEnabled = isSecurityEnabled;
  }

  public ServerInfo serverType(String serverType) {
    this.serverType = serverType;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getServerType() {
    return serverType;
  }

  public void setServerType(String serverType) {
    this.serverType = serverType;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Matching the exact class rather than using instanceof means a subclass instance never
    // compares equal to a ServerInfo.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ServerInfo other = (ServerInfo) o;
    // All ten fields must match, password and shared secret included; two instances that differ
    // only in password are not equal. Null fields compare equal to null.
    return Objects.equals(this.userName, other.userName) &&
        Objects.equals(this.password, other.password) &&
        Objects.equals(this.serverAddress, other.serverAddress) &&
        Objects.equals(this.portNumber, other.portNumber) &&
        Objects.equals(this.timeout, other.timeout) &&
        Objects.equals(this.retries, other.retries) &&
        Objects.equals(this.authType, other.authType) &&
        Objects.equals(this.sharedSecret, other.sharedSecret) &&
        Objects.equals(this.isSecurityEnabled, other.isSecurityEnabled) &&
        Objects.equals(this.serverType, other.serverType);
  }

  @Override
  public int hashCode() {
    // Hashes the same ten fields that equals compares, so equal objects always produce the same
    // hash.
    return Objects.hash(userName, password, serverAddress, portNumber, timeout, retries, authType, sharedSecret, isSecurityEnabled, serverType);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ServerInfo {\n");
    sb.append("    userName: ").append(userName).append("\n");
    sb.append("    password: ").append(password).append("\n");
    sb.append("    serverAddress: ").append(serverAddress).append("\n");
    sb.append("    portNumber: ").append(portNumber).append("\n");
    sb.append("    timeout: ").append(timeout).append("\n");
    sb.append("    retries: ").append(retries).append("\n");
    sb.append("    authType: ").append(authType).append("\n");
    // Only the shared secret is masked: a set value becomes eight stars regardless of its length,
    // and a null one prints as null.
    sb.append("    sharedSecret: ").append(sharedSecret == null ? null : "********").append("\n");
    sb.append("    isSecurityEnabled: ").append(isSecurityEnabled).append("\n");
    sb.append("    serverType: ").append(serverType).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
