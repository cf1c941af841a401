/*
 * Holds descriptive data about one fabric: two string identifiers, three Boolean capability flags,
 * and a pair of minimum and maximum fabric version strings. Each field can be set in two ways:
 * through a chaining method that returns the same instance, or through a conventional setter. Each
 * field is read through a getter whose ApiModelProperty annotation feeds Swagger model
 * documentation. Every field starts as null, so a new instance reports all values as unset.
 * Equality, hashing and the text form all cover the same seven fields, which keeps the hash codes
 * of equal objects equal.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class FabricDetails implements Serializable {
  private String fabricId = null;

  private String fabricGuid = null;

  /**
   * Boxed Boolean rather than boolean, so the flag has three states: true, false, or null when it
   * was never set; callers that unbox it must check for null first.
   */
  private Boolean allSwitchesAbove81 = null;

  private Boolean seedSwitchAbove82 = null;

  private Boolean isPeerZoneSupported = null;

  private String maxFabricVersion = null;

  private String minFabricVersion = null;

  /**
   * Stores the value and returns this, so calls chain, for example new
   * FabricDetails().fabricId("f1").isPeerZoneSupported(true); the matching setter does the same
   * assignment without returning anything.
   */
  public FabricDetails fabricId(String fabricId) {
    this.fabricId = fabricId;
    return this;
  }

   /**
   * Get fabricId
   * @return fabricId
  **/
  @ApiModelProperty(value = "")
  public String getFabricId() {
    return fabricId;
  }

  public void setFabricId(String fabricId) {
    this.fabricId = fabricId;
  }

  public FabricDetails fabricGuid(String fabricGuid) {
    this.fabricGuid = fabricGuid;
    return this;
  }

   /**
   * Get fabricGuid
   * @return fabricGuid
  **/
  @ApiModelProperty(value = "")
  public String getFabricGuid() {
    return fabricGuid;
  }

  public void setFabricGuid(String fabricGuid) {
    this.fabricGuid = fabricGuid;
  }

  public FabricDetails allSwitchesAbove81(Boolean allSwitchesAbove81) {
    this.allSwitchesAbove81 = allSwitchesAbove81;
    return this;
  }

   /**
   * Get allSwitchesAbove81
   * @return allSwitchesAbove81
  **/
  @ApiModelProperty(value = "")
  public Boolean getAllSwitchesAbove81() {
    return allSwitchesAbove81;
  }

  public void setAllSwitchesAbove81(Boolean allSwitchesAbove81) {
    this.allSwitchesAbove81 = allSwitchesAbove81;
  }

  public FabricDetails seedSwitchAbove82(Boolean seedSwitchAbove82) {
    this.seedSwitchAbove82 = seedSwitchAbove82;
    return this;
  }

   /**
   * Get seedSwitchAbove82
   * @return seedSwitchAbove82
  **/
  @ApiModelProperty(value = "")
  public Boolean getSeedSwitchAbove82() {
    return seedSwitchAbove82;
  }

  public void setSeedSwitchAbove82(Boolean seedSwitchAbove82) {
    this.seedSwitchAbove82 = seedSwitchAbove82;
  }

  public FabricDetails isPeerZoneSupported(Boolean isPeerZoneSupported) {
    this.isPeerZoneSupported = isPeerZoneSupported;
    return this;
  }

   /**
   * Get isPeerZoneSupported
   * @return isPeerZoneSupported
  **/
  @ApiModelProperty(value = "")
  public Boolean getIsPeerZoneSupported() {
    return isPeerZoneSupported;
  }

  public void setIsPeerZoneSupported(Boolean isPeerZoneSupported) {
    this.isPeerZoneSupported = isPeerZoneSupported;
  }

  public FabricDetails maxFabricVersion(String maxFabricVersion) {
    this.maxFabricVersion = maxFabricVersion;
    return this;
  }

   /**
   * Get maxFabricVersion
   * @return maxFabricVersion
  **/
  @ApiModelProperty(value = "")
  public String getMaxFabricVersion() {
    return maxFabricVersion;
  }

  public void setMaxFabricVersion(String maxFabricVersion) {
    this.maxFabricVersion = maxFabricVersion;
  }

  public FabricDetails minFabricVersion(String minFabricVersion) {
    this.minFabricVersion = minFabricVersion;
    return this;
  }

   /**
   * Get minFabricVersion
   * @return minFabricVersion
  **/
  @ApiModelProperty(value = "")
  public String getMinFabricVersion() {
    return minFabricVersion;
  }

  public void setMinFabricVersion(String minFabricVersion) {
    this.minFabricVersion = minFabricVersion;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass instead of using instanceof means an instance of a subclass never equals
    // a plain FabricDetails, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FabricDetails fabricDetails = (FabricDetails) o;
    // Objects.equals counts two nulls as equal, so two fresh instances with no fields set compare
    // equal.
    return Objects.equals(this.fabricId, fabricDetails.fabricId) &&
        Objects.equals(this.fabricGuid, fabricDetails.fabricGuid) &&
        Objects.equals(this.allSwitchesAbove81, fabricDetails.allSwitchesAbove81) &&
        Objects.equals(this.seedSwitchAbove82, fabricDetails.seedSwitchAbove82) &&
        Objects.equals(this.isPeerZoneSupported, fabricDetails.isPeerZoneSupported) &&
        Objects.equals(this.maxFabricVersion, fabricDetails.maxFabricVersion) &&
        Objects.equals(this.minFabricVersion, fabricDetails.minFabricVersion);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields compared in equals; both must change together when a field is
    // added, or equal objects could land in different hash buckets.
    return Objects.hash(fabricId, fabricGuid, allSwitchesAbove81, seedSwitchAbove82, isPeerZoneSupported, maxFabricVersion, minFabricVersion);
  }

  
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Builds one line per field; with only fabricId set to "f1" the output runs "class
    // FabricDetails {", "    fabricId: f1", "    fabricGuid: null" and so on, closing with "}".
    sb.append("class FabricDetails {\n");
    
    sb.append("    fabricId: ").append(toIndentedString(fabricId)).append("\n");
    sb.append("    fabricGuid: ").append(toIndentedString(fabricGuid)).append("\n");
    sb.append("    allSwitchesAbove81: ").append(toIndentedString(allSwitchesAbove81)).append("\n");
    sb.append("    seedSwitchAbove82: ").append(toIndentedString(seedSwitchAbove82)).append("\n");
    sb.append("    isPeerZoneSupported: ").append(toIndentedString(isPeerZoneSupported)).append("\n");
    sb.append("    maxFabricVersion: ").append(toIndentedString(maxFabricVersion)).append("\n");
    sb.append("    minFabricVersion: ").append(toIndentedString(minFabricVersion)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the word null instead of throwing a NullPointerException from
    // o.toString().
    if (o == null) {
      return "null";
    }
    // Indents every line after the first of a multi-line value by four spaces so it nests under
    // its label; "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
