/*
 * Carries the settings of one RADIUS server (address, port, timeout, retry count, auth type and
 * shared secret) as a mutable bean. Values are filled through chaining methods that return this or
 * through void setters, and they are read through Swagger-annotated getters. equals and hashCode
 * cover all six fields, while toString prints every field but masks the secret.
 */
package com.obroren.swagger.model.authentication;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * A RADIUS server of the AAA settings.
 */
public class RadiusServerInfo {
  private String serverAddress = null;

  /**
   * Boxed, like timeout and retries, so an unset value stays null and can be told apart from zero;
   * no range is checked here.
   */
  private Integer portNumber = null;

  private Integer timeout = null;

  private Integer retries = null;

  private String authType = null;

  /**
   * Stored and returned by the getter exactly as given; only toString hides it.
   */
  private String sharedSecret = null;

  public RadiusServerInfo serverAddress(String serverAddress) {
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

  public RadiusServerInfo portNumber(Integer portNumber) {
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

  public RadiusServerInfo timeout(Integer timeout) {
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

  public RadiusServerInfo retries(Integer retries) {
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

  public RadiusServerInfo authType(String authType) {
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

  public RadiusServerInfo sharedSecret(String sharedSecret) {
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

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Matching the exact class keeps a subclass instance from ever comparing equal to a
    // RadiusServerInfo.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RadiusServerInfo other = (RadiusServerInfo) o;
    // Objects.equals treats two null fields as equal, so two fresh instances with nothing set are
    // equal.
    return Objects.equals(this.serverAddress, other.serverAddress) &&
        Objects.equals(this.portNumber, other.portNumber) &&
        Objects.equals(this.timeout, other.timeout) &&
        Objects.equals(this.retries, other.retries) &&
        Objects.equals(this.authType, other.authType) &&
        Objects.equals(this.sharedSecret, other.sharedSecret);
  }

  @Override
  public int hashCode() {
    // Built from the same six fields as equals, secret included, so equal instances hash alike.
    return Objects.hash(serverAddress, portNumber, timeout, retries, authType, sharedSecret);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RadiusServerInfo {\n");
    sb.append("    serverAddress: ").append(serverAddress).append("\n");
    sb.append("    portNumber: ").append(portNumber).append("\n");
    sb.append("    timeout: ").append(timeout).append("\n");
    sb.append("    retries: ").append(retries).append("\n");
    sb.append("    authType: ").append(authType).append("\n");
    // A set secret is replaced by a fixed eight-star mask whatever its length, so neither its text
    // nor its length appears in the output. An unset secret makes the expression a null String,
    // which append writes as the text null.
    sb.append("    sharedSecret: ").append(sharedSecret == null ? null : "********").append("\n");
    sb.append("}");
    return sb.toString();
  }
}
