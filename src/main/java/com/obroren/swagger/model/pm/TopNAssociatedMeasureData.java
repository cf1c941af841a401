/*
 * Jackson-bound pair of a measure id and its double value, with chained setters that return this.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Value of an associated measure of a Top-N resource.
 */
public class TopNAssociatedMeasureData implements Serializable {

  private static final long serialVersionUID = 1L;

  @JsonProperty("measureId")
  private Integer measureId = null;

  @JsonProperty("value")
  private Double value = null;

  public TopNAssociatedMeasureData measureId(Integer measureId) {
    this.measureId = measureId;
    return this;
  }

  public Integer getMeasureId() {
    return measureId;
  }

  public void setMeasureId(Integer measureId) {
    this.measureId = measureId;
  }

  public TopNAssociatedMeasureData value(Double value) {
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
