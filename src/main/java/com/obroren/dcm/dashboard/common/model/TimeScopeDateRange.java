/*
 * Holds a time scope's start and end as epoch-millisecond Long values, both null until set, and is
 * read and written as JSON under the keys "startDate" and "endDate".
 */
package com.obroren.dcm.dashboard.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.Objects;

/**
 * Start and end of a time scope, epoch milliseconds.
 */
public class TimeScopeDateRange implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("startDate")
  private Long startDate = null;

  @JsonProperty("endDate")
  private Long endDate = null;

  /**
   * Fluent setter that returns this, so a range can be built in one expression, e.g. new
   * TimeScopeDateRange().startDate(1000L).endDate(2000L).
   */
  public TimeScopeDateRange startDate(Long startDate) {
    this.startDate = startDate;
    return this;
  }

  public Long getStartDate() {
    return startDate;
  }

  public void setStartDate(Long startDate) {
    this.startDate = startDate;
  }

  public TimeScopeDateRange endDate(Long endDate) {
    this.endDate = endDate;
    return this;
  }

  public Long getEndDate() {
    return endDate;
  }

  public void setEndDate(Long endDate) {
    this.endDate = endDate;
  }

  /**
   * Two ranges are equal when both bounds match, with null equal to null; the getClass check means
   * a subclass instance never equals a plain range.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TimeScopeDateRange other = (TimeScopeDateRange) o;
    return Objects.equals(this.startDate, other.startDate) &&
        Objects.equals(this.endDate, other.endDate);
  }

  @Override
  public int hashCode() {
    return Objects.hash(startDate, endDate);
  }

  /**
   * An unset bound prints as "null".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TimeScopeDateRange {\n");
    sb.append("    startDate: ").append(startDate).append("\n");
    sb.append("    endDate: ").append(endDate).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
