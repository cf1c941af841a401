/*
 * Jackson-bound timestamp and value pair, with fluent setters that return this for chaining.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One point of a time series: timestamp (epoch seconds) and value.
 */
public class TimeseriesData implements Serializable {

  private static final long serialVersionUID = 1L;

  @JsonProperty("timestamp")
  private Long timestamp = null;

  @JsonProperty("value")
  private Double value = null;

  public TimeseriesData timestamp(Long timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  public Long getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(Long timestamp) {
    this.timestamp = timestamp;
  }

  public TimeseriesData value(Double value) {
    this.value = value;
    return this;
  }

  public Double getValue() {
    return value;
  }

  public void setValue(Double value) {
    this.value = value;
  }
}
