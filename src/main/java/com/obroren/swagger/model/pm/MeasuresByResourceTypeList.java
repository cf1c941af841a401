/*
 * Wraps a list of MeasuresByResourceType that starts empty and grows only through
 * addMeasuresByResourceTypeItem. That method returns this, so several types can be added in one
 * chain.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The measures of each requested resource type, one entry per type.
 */
public class MeasuresByResourceTypeList implements Serializable {

  private static final long serialVersionUID = 1L;

  @JsonProperty("measuresByResourceType")
  private List<MeasuresByResourceType> measuresByResourceType = new ArrayList<MeasuresByResourceType>();

  public MeasuresByResourceTypeList addMeasuresByResourceTypeItem(MeasuresByResourceType measuresByResourceTypeItem) {
    // Keeps call order and keeps duplicates; nothing here removes or replaces entries.
    this.measuresByResourceType.add(measuresByResourceTypeItem);
    return this;
  }

}
