/*
 * Groups measures under one ResourceType. The list starts empty and grows only through
 * addMeasuresItem, while Jackson reads both private fields through their annotations.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The measures of one resource type.
 */
public class MeasuresByResourceType implements Serializable {

  private static final long serialVersionUID = 1L;

  @JsonProperty("resourceType")
  private ResourceType resourceType = null;

  @JsonProperty("measures")
  private List<Measure> measures = new ArrayList<Measure>();

  public void setResourceType(ResourceType resourceType) {
    this.resourceType = resourceType;
  }

  public MeasuresByResourceType addMeasuresItem(Measure measuresItem) {
    // Appends in call order, and adding the same Measure twice keeps both entries.
    this.measures.add(measuresItem);
    return this;
  }
}
