/*
 * Jackson bean for one range bucket, with fluent setters for building request ranges and
 * value-based equality over all three fields.
 */
package com.obroren.dcm.dashboard.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.Objects;

/**
 * A value range of a distribution widget (one bucket of the distribution): the widget preference
 * sends the ranges, the datastore answers them with the count of resources whose value falls in
 * [minValue, maxValue).
 */
public class DistributionRangeBucket implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("minValue")
  private Double minValue = null;

  @JsonProperty("maxValue")
  private Double maxValue = null;

  /**
   * Null until a count is set, so a bucket with no answer yet differs from one that counted 0.
   */
  @JsonProperty("count")
  private Integer count = null;

  /**
   * Fluent form of setMinValue that returns this, e.g. new
   * DistributionRangeBucket().minValue(0.0).maxValue(10.0) builds the range [0.0, 10.0).
   */
  public DistributionRangeBucket minValue(Double minValue) {
    this.minValue = minValue;
    return this;
  }

  public Double getMinValue() {
    return minValue;
  }

  public void setMinValue(Double minValue) {
    this.minValue = minValue;
  }

  public DistributionRangeBucket maxValue(Double maxValue) {
    this.maxValue = maxValue;
    return this;
  }

  public Double getMaxValue() {
    return maxValue;
  }

  public void setMaxValue(Double maxValue) {
    this.maxValue = maxValue;
  }

  public DistributionRangeBucket count(Integer count) {
    this.count = count;
    return this;
  }

  public Integer getCount() {
    return count;
  }

  public void setCount(Integer count) {
    this.count = count;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass, not instanceof, so a subclass instance never equals a plain bucket.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DistributionRangeBucket bucket = (DistributionRangeBucket) o;
    // Objects.equals treats two nulls as equal, so two unset buckets are equal; Double equality
    // also makes 0.0 and -0.0 differ.
    return Objects.equals(this.minValue, bucket.minValue) && Objects.equals(this.maxValue, bucket.maxValue)
        && Objects.equals(this.count, bucket.count);
  }

  /**
   * Hashes the same three fields as equals, so equal buckets hash alike.
   */
  @Override
  public int hashCode() {
    return Objects.hash(minValue, maxValue, count);
  }

  @Override
  public String toString() {
    return "class DistributionRangeBucket {minValue: " + minValue + ", maxValue: " + maxValue + ", count: " + count + "}";
  }
}
