/*
 * Holds one count record for a violation category: how many violations and how many network
 * objects were counted, plus a text unit for the object count. It is a Jackson-mapped bean filled
 * through chainable methods that return this or through setters, and equals, hashCode and toString
 * each cover the same four fields.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class MapsOutOfRangeViolationCount implements Serializable {
  @JsonProperty("violationCategory")
  private ViolationCategory violationCategory = null;

  /**
   * Both counts default to 0L rather than null, so a new instance, or one deserialized from JSON
   * that omits these keys, reports zero; setting null explicitly is still accepted.
   */
  @JsonProperty("violationCount")
  private Long violationCount = 0L;

  @JsonProperty("networkObjectCount")
  private Long networkObjectCount = 0L;

  /**
   * Unlike the counts, the unit defaults to null when never set.
   */
  @JsonProperty("networkObjectCountUnit")
  private String networkObjectCountUnit = null;

  public MapsOutOfRangeViolationCount violationCategory(ViolationCategory violationCategory) {
    this.violationCategory = violationCategory;
    return this;
  }

   /**
   * Get violationCategory
   * @return violationCategory
  **/
  @ApiModelProperty("")

  public ViolationCategory getViolationCategory() {
    return violationCategory;
  }

  public void setViolationCategory(ViolationCategory violationCategory) {
    this.violationCategory = violationCategory;
  }

  /**
   * Returns this so calls can chain, e.g. new
   * MapsOutOfRangeViolationCount().violationCount(3L).networkObjectCount(2L).
   */
  public MapsOutOfRangeViolationCount violationCount(Long violationCount) {
    this.violationCount = violationCount;
    return this;
  }

   /**
   * Get violationCount
   * @return violationCount
  **/
  @ApiModelProperty("")

  public Long getViolationCount() {
    return violationCount;
  }

  public void setViolationCount(Long violationCount) {
    this.violationCount = violationCount;
  }

  public MapsOutOfRangeViolationCount networkObjectCount(Long networkObjectCount) {
    this.networkObjectCount = networkObjectCount;
    return this;
  }

   /**
   * Get networkObjectCount
   * @return networkObjectCount
  **/
  @ApiModelProperty("")

  public Long getNetworkObjectCount() {
    return networkObjectCount;
  }

  public void setNetworkObjectCount(Long networkObjectCount) {
    this.networkObjectCount = networkObjectCount;
  }

  public MapsOutOfRangeViolationCount networkObjectCountUnit(String networkObjectCountUnit) {
    this.networkObjectCountUnit = networkObjectCountUnit;
    return this;
  }

   /**
   * Get networkObjectCountUnit
   * @return networkObjectCountUnit
  **/
  @ApiModelProperty("")

  public String getNetworkObjectCountUnit() {
    return networkObjectCountUnit;
  }

  public void setNetworkObjectCountUnit(String networkObjectCountUnit) {
    this.networkObjectCountUnit = networkObjectCountUnit;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MapsOutOfRangeViolationCount mapsOutOfRangeViolationCount = (MapsOutOfRangeViolationCount) o;
    // Because the counts default to 0L, two freshly built instances compare equal, while one whose
    // count was set to null differs from one left at 0L.
    return Objects.equals(this.violationCategory, mapsOutOfRangeViolationCount.violationCategory) &&
        Objects.equals(this.violationCount, mapsOutOfRangeViolationCount.violationCount) &&
        Objects.equals(this.networkObjectCount, mapsOutOfRangeViolationCount.networkObjectCount) &&
        Objects.equals(this.networkObjectCountUnit, mapsOutOfRangeViolationCount.networkObjectCountUnit);
  }

  @Override
  public int hashCode() {
    // Uses exactly the four fields equals compares, so equal records hash alike.
    return Objects.hash(violationCategory, violationCount, networkObjectCount, networkObjectCountUnit);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MapsOutOfRangeViolationCount {\n");
    
    sb.append("    violationCategory: ").append(toIndentedString(violationCategory)).append("\n");
    sb.append("    violationCount: ").append(toIndentedString(violationCount)).append("\n");
    sb.append("    networkObjectCount: ").append(toIndentedString(networkObjectCount)).append("\n");
    sb.append("    networkObjectCountUnit: ").append(toIndentedString(networkObjectCountUnit)).append("\n");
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
    // Indents every line after the first by four spaces so a multi-line child sits under its field
    // label in the enclosing text.
    return o.toString().replace("\n", "\n    ");
  }
}
