/*
 * Pairs a time base identifier with its value in a small mutable bean, with chaining and plain
 * accessors, value-based equals and hashCode over both fields, and an indented toString.
 */
package com.obroren.swagger.model.maps;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * to keep the configured timeBases in a switch
 */
public class TimeBaseDetailsUnderCategory {
  /**
   * Kept as text, so equality is textual: values that differ only in spelling or spacing count as
   * different.
   */
  private String timeBaseValue = null;

  private String timeBaseId = null;

  public TimeBaseDetailsUnderCategory timeBaseValue(String timeBaseValue) {
    this.timeBaseValue = timeBaseValue;
    return this;
  }

  /**
   * value of the timeBase.
   * @return timeBaseValue
   **/
  @ApiModelProperty(value = "value of the timeBase.")
  public String getTimeBaseValue() {
    return timeBaseValue;
  }

  public void setTimeBaseValue(String timeBaseValue) {
    this.timeBaseValue = timeBaseValue;
  }

  public TimeBaseDetailsUnderCategory timeBaseId(String timeBaseId) {
    this.timeBaseId = timeBaseId;
    return this;
  }

  /**
   * Unique identifier of the timeBase
   * @return timeBaseId
   **/
  @ApiModelProperty(value = "Unique identifier of the timeBase")
  public String getTimeBaseId() {
    return timeBaseId;
  }

  public void setTimeBaseId(String timeBaseId) {
    this.timeBaseId = timeBaseId;
  }

  /**
   * Two objects are equal only when they have the exact same class and both value and id match
   * under Objects.equals; two instances with both fields null are equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TimeBaseDetailsUnderCategory timeBaseDetailsUnderCategory = (TimeBaseDetailsUnderCategory) o;
    return Objects.equals(this.timeBaseValue, timeBaseDetailsUnderCategory.timeBaseValue) &&
        Objects.equals(this.timeBaseId, timeBaseDetailsUnderCategory.timeBaseId);
  }

  /**
   * Hashes the same two fields as equals; for example, two instances with value "1" and id "a"
   * always share a hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(timeBaseValue, timeBaseId);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TimeBaseDetailsUnderCategory {\n");
    
    sb.append("    timeBaseValue: ").append(toIndentedString(timeBaseValue)).append("\n");
    sb.append("    timeBaseId: ").append(toIndentedString(timeBaseId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Prints null for an unset field rather than calling toString on it.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
