/*
 * Holds a measure's id, display name, unit and operator strings under Jackson keys of the same
 * names. Only setters are declared, so other code fills it, and Jackson writes the private fields
 * through their JsonProperty annotations.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One performance measure: id, display name, unit and the operators it can be compared with.
 */
public class Measure implements Serializable {

  private static final long serialVersionUID = 1L;

  @JsonProperty("measureId")
  private Integer measureId = null;

  @JsonProperty("measureDisplayName")
  private String measureDisplayName = null;

  @JsonProperty("measureUnit")
  private String measureUnit = null;

  /**
   * Starts empty rather than null, so an unset list serializes as []; setOperators replaces it
   * with the caller's list.
   */
  @JsonProperty("operators")
  private List<String> operators = new ArrayList<String>();

  public void setMeasureId(Integer measureId) {
    this.measureId = measureId;
  }

  public void setMeasureDisplayName(String measureDisplayName) {
    this.measureDisplayName = measureDisplayName;
  }

  public void setMeasureUnit(String measureUnit) {
    this.measureUnit = measureUnit;
  }

  public void setOperators(List<String> operators) {
    this.operators = operators;
  }
}
