/*
 * Mutable value holder for one license record with fifteen nullable fields. Each field has a
 * chainable method that sets it and returns the same instance, plus a JavaBean getter and setter,
 * and @ApiModelProperty on each getter supplies its Swagger description. Nothing is validated or
 * computed on assignment, so any field may stay null until a caller fills it. equals, hashCode and
 * toString each walk the same field list, so a new field has to be added to all three to keep
 * equal objects hashing alike and appearing in the printed form.
 */
package com.obroren.swagger.model.licensing;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import org.joda.time.DateTime;

/**
 * No constructor is declared, so the implicit no-argument one yields an instance with every field
 * null.
 */
public class LicenseDetails   {
  
  /**
   * Boxed types let null mean "not supplied", which is distinct from 0 or false. Unboxing a getter
   * result before the field is set, e.g. int n = getSupportedPortCount(), throws
   * NullPointerException.
   */
  private Integer id = null;
  private String serialNumber = null;
  private Integer type = null;
  private Integer status = null;
  private Integer supportedPortCount = null;
  /**
   * Joda-Time values: equals compares both the millisecond instant and the chronology, so the same
   * moment expressed in two time zones makes two objects unequal.
   */
  private DateTime expirationDate = null;
  private String serverId = null;
  private String licenseKey = null;
  private String releaseKey = null;
  private Integer managedPortCount = null;
  private DateTime lastUpdated = null;
  private Integer oemId = null;
  /**
   * These three flags are tri-state: true, false, or null when never set.
   */
  private Boolean isLicenseAlreadyActivated = null;
  private Boolean isLicenseCategoryChanged = null;
  private Boolean isOEMChanged = null;

  /**
   * License ID
   **/
  public LicenseDetails id(Integer id) {
    // Returns this so calls chain, e.g. new LicenseDetails().id(5).status(1) yields one instance
    // with both set. The fluent method and setId write the same field, so on one instance the last
    // call wins.
    this.id = id;
    return this;
  }

  
  /**
   * The annotation only documents the property for Swagger and adds no runtime check on the value.
   */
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
  public LicenseDetails serialNumber(String serialNumber) {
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
  public LicenseDetails type(Integer type) {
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
  public LicenseDetails status(Integer status) {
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
  public LicenseDetails supportedPortCount(Integer supportedPortCount) {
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
   * Expiration date of the license
   **/
  public LicenseDetails expirationDate(DateTime expirationDate) {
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
   * unique id of the server
   **/
  public LicenseDetails serverId(String serverId) {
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

  /**
   * Encodey key of the license
   **/
  public LicenseDetails licenseKey(String licenseKey) {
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
   * Release key of the license
   **/
  public LicenseDetails releaseKey(String releaseKey) {
    this.releaseKey = releaseKey;
    return this;
  }

  
  @ApiModelProperty(value = "Release key of the license")
  public String getReleaseKey() {
    return releaseKey;
  }
  public void setReleaseKey(String releaseKey) {
    this.releaseKey = releaseKey;
  }

  /**
   * Managed port count from the application
   **/
  public LicenseDetails managedPortCount(Integer managedPortCount) {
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
   * License last updated status
   **/
  public LicenseDetails lastUpdated(DateTime lastUpdated) {
    this.lastUpdated = lastUpdated;
    return this;
  }

  
  @ApiModelProperty(value = "License last updated status")
  public DateTime getLastUpdated() {
    return lastUpdated;
  }
  public void setLastUpdated(DateTime lastUpdated) {
    this.lastUpdated = lastUpdated;
  }

  /**
   * License OEM ID
   **/
  public LicenseDetails oemId(Integer oemId) {
    this.oemId = oemId;
    return this;
  }

  
  @ApiModelProperty(value = "License OEM ID")
  public Integer getOemId() {
    return oemId;
  }
  public void setOemId(Integer oemId) {
    this.oemId = oemId;
  }

  /**
   * true if any license already activated otherwise false
   **/
  public LicenseDetails isLicenseAlreadyActivated(Boolean isLicenseAlreadyActivated) {
    this.isLicenseAlreadyActivated = isLicenseAlreadyActivated;
    return this;
  }

  
  @ApiModelProperty(value = "true if any license already activated otherwise false")
  public Boolean getIsLicenseAlreadyActivated() {
    // The getter carries the get prefix plus the field's own is prefix, and returns the wrapper,
    // which may be null.
    return isLicenseAlreadyActivated;
  }
  public void setIsLicenseAlreadyActivated(Boolean isLicenseAlreadyActivated) {
    this.isLicenseAlreadyActivated = isLicenseAlreadyActivated;
  }

  /**
   * true if active license category and new license category differs
   **/
  public LicenseDetails isLicenseCategoryChanged(Boolean isLicenseCategoryChanged) {
    this.isLicenseCategoryChanged = isLicenseCategoryChanged;
    return this;
  }

  
  @ApiModelProperty(value = "true if active license category and new license category differs")
  public Boolean getIsLicenseCategoryChanged() {
    return isLicenseCategoryChanged;
  }
  public void setIsLicenseCategoryChanged(Boolean isLicenseCategoryChanged) {
    this.isLicenseCategoryChanged = isLicenseCategoryChanged;
  }

  /**
   * true if active license oem and new license oem differs
   **/
  public LicenseDetails isOEMChanged(Boolean isOEMChanged) {
    this.isOEMChanged = isOEMChanged;
    return this;
  }

  
  @ApiModelProperty(value = "true if active license oem and new license oem differs")
  public Boolean getIsOEMChanged() {
    return isOEMChanged;
  }
  public void setIsOEMChanged(Boolean isOEMChanged) {
    this.isOEMChanged = isOEMChanged;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    // The same reference short-circuits to true before any field is compared.
    if (this == o) {
      return true;
    }
    // getClass() is used rather than instanceof, so a subclass instance, or a LicenseInfo holding
    // identical values, is never equal to a LicenseDetails.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LicenseDetails licenseDetails = (LicenseDetails) o;
    // Objects.equals treats two nulls as equal, so two fresh instances with no fields set compare
    // equal. Otherwise all fifteen fields must match.
    return Objects.equals(this.id, licenseDetails.id) &&
        Objects.equals(this.serialNumber, licenseDetails.serialNumber) &&
        Objects.equals(this.type, licenseDetails.type) &&
        Objects.equals(this.status, licenseDetails.status) &&
        Objects.equals(this.supportedPortCount, licenseDetails.supportedPortCount) &&
        Objects.equals(this.expirationDate, licenseDetails.expirationDate) &&
        Objects.equals(this.serverId, licenseDetails.serverId) &&
        Objects.equals(this.licenseKey, licenseDetails.licenseKey) &&
        Objects.equals(this.releaseKey, licenseDetails.releaseKey) &&
        Objects.equals(this.managedPortCount, licenseDetails.managedPortCount) &&
        Objects.equals(this.lastUpdated, licenseDetails.lastUpdated) &&
        Objects.equals(this.oemId, licenseDetails.oemId) &&
        Objects.equals(this.isLicenseAlreadyActivated, licenseDetails.isLicenseAlreadyActivated) &&
        Objects.equals(this.isLicenseCategoryChanged, licenseDetails.isLicenseCategoryChanged) &&
        Objects.equals(this.isOEMChanged, licenseDetails.isOEMChanged);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, which keeps equal objects on equal hashes. Every
    // field is mutable, so changing one after storing the object in a HashSet or as a HashMap key
    // changes its hash, and the collection may then fail to find it.
    return Objects.hash(id, serialNumber, type, status, supportedPortCount, expirationDate, serverId, licenseKey, releaseKey, managedPortCount, lastUpdated, oemId, isLicenseAlreadyActivated, isLicenseCategoryChanged, isOEMChanged);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // The output is a multi-line block: this header, one four-space-indented "name: value" line
    // per field, and a closing brace.
    sb.append("class LicenseDetails {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    serialNumber: ").append(toIndentedString(serialNumber)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    supportedPortCount: ").append(toIndentedString(supportedPortCount)).append("\n");
    sb.append("    expirationDate: ").append(toIndentedString(expirationDate)).append("\n");
    sb.append("    serverId: ").append(toIndentedString(serverId)).append("\n");
    sb.append("    licenseKey: ").append(toIndentedString(licenseKey)).append("\n");
    sb.append("    releaseKey: ").append(toIndentedString(releaseKey)).append("\n");
    sb.append("    managedPortCount: ").append(toIndentedString(managedPortCount)).append("\n");
    sb.append("    lastUpdated: ").append(toIndentedString(lastUpdated)).append("\n");
    sb.append("    oemId: ").append(toIndentedString(oemId)).append("\n");
    sb.append("    isLicenseAlreadyActivated: ").append(toIndentedString(isLicenseAlreadyActivated)).append("\n");
    sb.append("    isLicenseCategoryChanged: ").append(toIndentedString(isLicenseCategoryChanged)).append("\n");
    sb.append("    isOEMChanged: ").append(toIndentedString(isOEMChanged)).append("\n");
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
    // Indents continuation lines of a multi-line value so it stays inside the block, e.g. a value
    // printing "a\nb" becomes "a\n    b". A null field prints as the word null instead of
    // throwing.
    return o.toString().replace("\n", "\n    ");
  }
}
