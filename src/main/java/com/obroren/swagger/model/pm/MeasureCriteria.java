/*
 * Holds one nullable Integer measureId under the Jackson key measureId, set either by setMeasureId
 * or by the fluent measureId, which returns this for chaining.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A measure criterion of a port filter request.
 */
public class MeasureCriteria implements Serializable {

  private static final long serialVersionUID = 1L;

  @JsonProperty("measureId")
  private Integer measureId = null;

  public MeasureCriteria measureId(Integer measureId) {
    this.measureId = measureId;
    return this;
  }

  public Integer getMeasureId() {
    return measureId;
  }

  public void setMeasureId(Integer measureId) {
    this.measureId = measureId;
  }
}
