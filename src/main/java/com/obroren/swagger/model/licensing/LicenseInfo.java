/*
 * Holds a smaller license record of nine nullable fields, whose names and types match their
 * counterparts in LicenseDetails; it has no release key, last-updated time, OEM id or change
 * flags. Each field has a chainable method returning this, plus a getter and setter. equals,
 * hashCode and toString each cover all nine fields in declaration order.
 */
package com.obroren.swagger.model.licensing;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import org.joda.time.DateTime;

public class LicenseInfo   {
  
  /**
   * Null means unset. Unboxing a getter such as getManagedPortCount() into an int before a value
   * is set throws NullPointerException.
   */
  private Integer id = null;
  private String serialNumber = null;
  private Integer type = null;
  private Integer status = null;
  private Integer supportedPortCount = null;
  private Integer managedPortCount = null;
  /**
   * Compared through Joda equality, so both the instant and the chronology have to match.
   */
  private DateTime expirationDate = null;
  private String licenseKey = null;
  private String serverId = null;

  /**
   * License ID
   **/
  public LicenseInfo id(Integer id) {
    // Returns this, so new LicenseInfo().serialNumber(s).serverId(id) builds and fills an instance
    // in one expression.
    this.id = id;
    return this;
  }

  @ApiModelProperty(value = "License ID")
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  /**
   * serial number of license
   **/
  public LicenseInfo serialNumber(String serialNumber) {
    this.serialNumber = serialNumber;
    return this;
  }

  @ApiModelProperty(value = "serial number of license")
  public String getSerialNumber() {
    return serialNumber;
  }

  public void setSerialNumber(String serialNumber) {
    this.serialNumber = serialNumber;
  }

  /**
   * license type
   **/
  public LicenseInfo type(Integer type) {
    this.type = type;
    return this;
  }

  @ApiModelProperty(value = "license type")
  public Integer getType() {
    return type;
  }

  public void setType(Integer type) {
    this.type = type;
  }

  /**
   * status of the license
   **/
  public LicenseInfo status(Integer status) {
    this.status = status;
    return this;
  }

  @ApiModelProperty(value = "status of the license")
  public Integer getStatus() {
    return status;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }

  /**
   * supported port count of the license
   **/
  public LicenseInfo supportedPortCount(Integer supportedPortCount) {
    this.supportedPortCount = supportedPortCount;
    return this;
  }

  @ApiModelProperty(value = "supported port count of the license")
  public Integer getSupportedPortCount() {
    return supportedPortCount;
  }

  public void setSupportedPortCount(Integer supportedPortCount) {
    this.supportedPortCount = supportedPortCount;
  }

  /**
   * Managed port count from the application
   **/
  public LicenseInfo managedPortCount(Integer managedPortCount) {
    this.managedPortCount = managedPortCount;
    return this;
  }

  @ApiModelProperty(value = "Managed port count from the application")
  public Integer getManagedPortCount() {
    return managedPortCount;
  }

  public void setManagedPortCount(Integer managedPortCount) {
    this.managedPortCount = managedPortCount;
  }

  /**
   * Expiration date of the license
   **/
  public LicenseInfo expirationDate(DateTime expirationDate) {
    this.expirationDate = expirationDate;
    return this;
  }

  @ApiModelProperty(value = "Expiration date of the license")
  public DateTime getExpirationDate() {
    return expirationDate;
  }

  public void setExpirationDate(DateTime expirationDate) {
    this.expirationDate = expirationDate;
  }

  /**
   * Encodey key of the license
   **/
  public LicenseInfo licenseKey(String licenseKey) {
    this.licenseKey = licenseKey;
    return this;
  }

  @ApiModelProperty(value = "Encodey key of the license")
  public String getLicenseKey() {
    return licenseKey;
  }

  public void setLicenseKey(String licenseKey) {
    this.licenseKey = licenseKey;
  }

  /**
   * unique id of the server
   **/
  public LicenseInfo serverId(String serverId) {
    this.serverId = serverId;
    return this;
  }

  @ApiModelProperty(value = "unique id of the server")
  public String getServerId() {
    return serverId;
  }

  public void setServerId(String serverId) {
    this.serverId = serverId;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Requires an exact class match: a LicenseDetails carrying the same nine values still compares
    // unequal, and so would any subclass.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LicenseInfo licenseInfo = (LicenseInfo) o;
    // Null-safe field-by-field comparison, so two instances with all fields null are equal.
    return Objects.equals(this.id, licenseInfo.id) &&
        Objects.equals(this.serialNumber, licenseInfo.serialNumber) &&
        Objects.equals(this.type, licenseInfo.type) &&
        Objects.equals(this.status, licenseInfo.status) &&
        Objects.equals(this.supportedPortCount, licenseInfo.supportedPortCount) &&
        Objects.equals(this.managedPortCount, licenseInfo.managedPortCount) &&
        Objects.equals(this.expirationDate, licenseInfo.expirationDate) &&
        Objects.equals(this.licenseKey, licenseInfo.licenseKey) &&
        Objects.equals(this.serverId, licenseInfo.serverId);
  }

  @Override
  public int hashCode() {
    // Hashes the same nine fields that equals compares. Mutating a field after inserting the
    // object into a hash-based collection leaves it filed under its old hash.
    return Objects.hash(id, serialNumber, type, status, supportedPortCount, managedPortCount, expirationDate, licenseKey, serverId);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class LicenseInfo {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    serialNumber: ").append(toIndentedString(serialNumber)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    supportedPortCount: ").append(toIndentedString(supportedPortCount)).append("\n");
    sb.append("    managedPortCount: ").append(toIndentedString(managedPortCount)).append("\n");
    sb.append("    expirationDate: ").append(toIndentedString(expirationDate)).append("\n");
    sb.append("    licenseKey: ").append(toIndentedString(licenseKey)).append("\n");
    sb.append("    serverId: ").append(toIndentedString(serverId)).append("\n");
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
    // Null prints as the word null. Embedded newlines gain four spaces so nested text stays
    // indented under its field.
    return o.toString().replace("\n", "\n    ");
  }
}
