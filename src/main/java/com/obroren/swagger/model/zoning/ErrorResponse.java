/*
 * Carries an error report: a numeric code, a short and a detailed message, a key string, and
 * strings naming zone sets, zones to delete, a fabric and an invalid alias. It also holds a map
 * from string keys to lists of unknown alias strings. It has no logic of its own: each field is
 * filled by a fluent method returning this, so a response can be built in one chained expression,
 * or by a setter, and is read back through getters. equals and hashCode compare all nine fields,
 * and toString prints each on its own line.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * ErrorResponse
 */
public class ErrorResponse implements Serializable {
  /**
   * Boxed Integer, null until set, so a missing code can be told apart from 0. Unboxing getCode()
   * into an int throws NullPointerException while it is null.
   */
  private Integer code = null;
 private String errorMessage = null;
 private String detailedErrorMessage = null;
 private String errorKey = null;
 /**
  * Held as one String. The class neither splits nor joins names, so how several names are put into
  * it is left to the code that sets it; zoneNamesToDelete works the same way.
  */
 private String zoneSetNames = null;
 private String zoneNamesToDelete = null;
 private String fabricName = null;
 /**
  * Maps a key string to a list of alias strings and starts as an empty HashMap so
  * putUnknowAliasesItem can be used straight away. unknowAliases(...) and setUnknowAliases keep
  * the caller's map by reference, and a null map makes putUnknowAliasesItem throw
  * NullPointerException.
  */
 private Map<String, List<String>> unknowAliases = new HashMap<String, List<String>>();
 private String invalidAlias = null;

  public ErrorResponse code(Integer code) {
    this.code = code;
    return this;
  }

   /**
   * Error Code
   * @return code
  **/
  @ApiModelProperty(value = "Error Code")
  public Integer getCode() {
    return code;
  }

  public void setCode(Integer code) {
    this.code = code;
  }

  public ErrorResponse errorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
    return this;
  }

   /**
   * Get errorMessage
   * @return errorMessage
  **/
  @ApiModelProperty(value = "")
  public String getErrorMessage() {
    return errorMessage;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public ErrorResponse detailedErrorMessage(String detailedErrorMessage) {
    this.detailedErrorMessage = detailedErrorMessage;
    return this;
  }

   /**
   * Detailed Error Message
   * @return detailedErrorMessage
  **/
  @ApiModelProperty(value = "Detailed Error Message")
  public String getDetailedErrorMessage() {
    return detailedErrorMessage;
  }

  public void setDetailedErrorMessage(String detailedErrorMessage) {
    this.detailedErrorMessage = detailedErrorMessage;
  }

  public ErrorResponse errorKey(String errorKey) {
    this.errorKey = errorKey;
    return this;
  }

   /**
   * Get errorKey
   * @return errorKey
  **/
  @ApiModelProperty(value = "")
  public String getErrorKey() {
    return errorKey;
  }

  public void setErrorKey(String errorKey) {
    this.errorKey = errorKey;
  }

  public ErrorResponse zoneSetNames(String zoneSetNames) {
    this.zoneSetNames = zoneSetNames;
    return this;
  }

   /**
   * Get zoneSetNames
   * @return zoneSetNames
  **/
  @ApiModelProperty(value = "")
  public String getZoneSetNames() {
    return zoneSetNames;
  }

  public void setZoneSetNames(String zoneSetNames) {
    this.zoneSetNames = zoneSetNames;
  }

  public ErrorResponse zoneNamesToDelete(String zoneNamesToDelete) {
    this.zoneNamesToDelete = zoneNamesToDelete;
    return this;
  }

   /**
   * Get zoneNamesToDelete
   * @return zoneNamesToDelete
  **/
  @ApiModelProperty(value = "")
  public String getZoneNamesToDelete() {
    return zoneNamesToDelete;
  }

  public void setZoneNamesToDelete(String zoneNamesToDelete) {
    this.zoneNamesToDelete = zoneNamesToDelete;
  }

  public ErrorResponse fabricName(String fabricName) {
    this.fabricName = fabricName;
    return this;
  }

   /**
   * Get fabricName
   * @return fabricName
  **/
  @ApiModelProperty(value = "")
  public String getFabricName() {
    return fabricName;
  }

  public void setFabricName(String fabricName) {
    this.fabricName = fabricName;
  }

  public ErrorResponse unknowAliases(Map<String, List<String>> unknowAliases) {
    this.unknowAliases = unknowAliases;
    return this;
  }

  /**
   * HashMap.put replaces the list already stored under a key instead of merging, so calling this
   * twice with key "k" leaves only the second list. The list itself is stored, not copied.
   */
  public ErrorResponse putUnknowAliasesItem(String key, List<String> unknowAliasesItem) {
    this.unknowAliases.put(key, unknowAliasesItem);
    return this;
  }

   /**
   * Get unknowAliases
   * @return unknowAliases
  **/
  @ApiModelProperty(value = "null")
  public Map<String, List<String>> getUnknowAliases() {
    // Returns the live map; callers that change it alter this response's equals and hashCode.
    return unknowAliases;
  }

  public void setUnknowAliases(Map<String, List<String>> unknowAliases) {
    this.unknowAliases = unknowAliases;
  }

  public ErrorResponse invalidAlias(String invalidAlias) {
    this.invalidAlias = invalidAlias;
    return this;
  }

   /**
   * Get invalidAlias
   * @return invalidAlias
  **/
  @ApiModelProperty(value = "")
  public String getInvalidAlias() {
    return invalidAlias;
  }

  public void setInvalidAlias(String invalidAlias) {
    this.invalidAlias = invalidAlias;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ErrorResponse errorResponse = (ErrorResponse) o;
    // Map equality ignores insertion order but compares each key's list in order, so ["a","b"] and
    // ["b","a"] under the same key make two responses unequal.
    return Objects.equals(this.code, errorResponse.code) &&
        Objects.equals(this.errorMessage, errorResponse.errorMessage) &&
        Objects.equals(this.detailedErrorMessage, errorResponse.detailedErrorMessage) &&
        Objects.equals(this.errorKey, errorResponse.errorKey) &&
        Objects.equals(this.zoneSetNames, errorResponse.zoneSetNames) &&
        Objects.equals(this.zoneNamesToDelete, errorResponse.zoneNamesToDelete) &&
        Objects.equals(this.fabricName, errorResponse.fabricName) &&
        Objects.equals(this.unknowAliases, errorResponse.unknowAliases) &&
        Objects.equals(this.invalidAlias, errorResponse.invalidAlias);
  }

  @Override
  public int hashCode() {
    // Hashes the same nine fields that equals compares, so equal responses always produce the same
    // hash code.
    return Objects.hash(code, errorMessage, detailedErrorMessage, errorKey, zoneSetNames, zoneNamesToDelete, fabricName, unknowAliases, invalidAlias);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ErrorResponse {\n");
    
    sb.append("    code: ").append(toIndentedString(code)).append("\n");
    sb.append("    errorMessage: ").append(toIndentedString(errorMessage)).append("\n");
    sb.append("    detailedErrorMessage: ").append(toIndentedString(detailedErrorMessage)).append("\n");
    sb.append("    errorKey: ").append(toIndentedString(errorKey)).append("\n");
    sb.append("    zoneSetNames: ").append(toIndentedString(zoneSetNames)).append("\n");
    sb.append("    zoneNamesToDelete: ").append(toIndentedString(zoneNamesToDelete)).append("\n");
    sb.append("    fabricName: ").append(toIndentedString(fabricName)).append("\n");
    // HashMap.toString prints entries as {key=[v1, v2]} in hash order, which need not match the
    // order the keys were added.
    sb.append("    unknowAliases: ").append(toIndentedString(unknowAliases)).append("\n");
    sb.append("    invalidAlias: ").append(toIndentedString(invalidAlias)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the word null, so an unset code or message shows up explicitly in the
    // output.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
