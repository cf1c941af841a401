/*
 * Carries three nullable per-severity event counts with no entity identity, using the same bean
 * pattern as its sibling models. Chained setters return this, plain setters return void, and
 * Jackson binds each field under its own name. equals and hashCode cover all three counts, so two
 * summaries with the same counts are equal and hash alike.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class EventSeveritySummary implements Serializable {

    /**
     * A null count means unset and differs from 0 in equals. No total is kept here, so a caller
     * wanting one must add the three counts and handle null itself.
     */
    @JsonProperty("alertEventCount")
    private Integer alertEventCount = null;

    @JsonProperty("errorEventCount")
    private Integer errorEventCount = null;

    @JsonProperty("warningEventCount")
    private Integer warningEventCount = null;

    
   

    /**
     * 
     * @param alertEventCount alertEventCount
     * @return alertEventCount
     */
  
    public EventSeveritySummary alertEventCount(Integer alertEventCount) {
        // Returns this so the three counts can be set in one chain, for example new
        // EventSeveritySummary().alertEventCount(1).errorEventCount(0).
        this.alertEventCount = alertEventCount;
        return this;
    }

  /**
   * 
   * @return alertEventCount
   */
  @ApiModelProperty
  public Integer getAlertEventCount() {
    return alertEventCount;
  }

  /**
   * Writes the same field as the chained method, for callers that use the bean setter form.
   */
  public void setAlertEventCount(Integer alertEventCount) {
    this.alertEventCount = alertEventCount;
  }

    /**
     * 
     * @param errorEventCount errorEventCount
     * @return errorEventCount
     */
  
    public EventSeveritySummary errorEventCount(Integer errorEventCount) {
        this.errorEventCount = errorEventCount;
        return this;
    }

  /**
   * 
   * @return errorEventCount
   */
  @ApiModelProperty
  public Integer getErrorEventCount() {
    return errorEventCount;
  }

  public void setErrorEventCount(Integer errorEventCount) {
    this.errorEventCount = errorEventCount;
  }

    /**
     * 
     * @param warningEventCount warningEventCount
     * @return warningEventCount
     */
  
    public EventSeveritySummary warningEventCount(Integer warningEventCount) {
        this.warningEventCount = warningEventCount;
        return this;
    }

  /**
   * 
   * @return warningEventCount
   */
  @ApiModelProperty
  public Integer getWarningEventCount() {
    return warningEventCount;
  }

  public void setWarningEventCount(Integer warningEventCount) {
    this.warningEventCount = warningEventCount;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o)
      return true;
    // The getClass() check means an instance of a subclass never equals an EventSeveritySummary,
    // even when it holds the same counts.
    if (o == null || getClass() != o.getClass())
      return false;
    EventSeveritySummary eventSeveritySummary = (EventSeveritySummary) o;
    return Objects.equals(this.alertEventCount, eventSeveritySummary.alertEventCount) &&
        Objects.equals(this.errorEventCount, eventSeveritySummary.errorEventCount) &&
        Objects.equals(this.warningEventCount, eventSeveritySummary.warningEventCount);
  }

  @Override
  public int hashCode() {
    // Covers exactly the three fields that equals compares, which keeps hashing consistent with
    // equality.
    return Objects.hash(alertEventCount, errorEventCount, warningEventCount);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EventSeveritySummary {\n");
    
    // With alert set to 2 and the other two counts unset, the body lines read alertEventCount: 2,
    // errorEventCount: null and warningEventCount: null.
    sb.append("    alertEventCount: ").append(toIndentedString(alertEventCount)).append("\n");
    sb.append("    errorEventCount: ").append(toIndentedString(errorEventCount)).append("\n");
    sb.append("    warningEventCount: ").append(toIndentedString(warningEventCount)).append("\n");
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
    // An Integer's text contains no newline, so for these fields the replace leaves the text
    // unchanged; only null needs special handling.
    return o.toString().replace("\n", "\n    ");
  }
}
