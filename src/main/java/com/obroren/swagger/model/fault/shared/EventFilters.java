package com.obroren.swagger.model.fault.shared;

import java.io.Serializable;

/**
 * Filters of an events query (EventCriteria); the fault backend's, none is read in this code base.
 */
public class EventFilters implements Serializable {

  private static final long serialVersionUID = 1L;

  @Override
  public String toString() {
    // There are no fields, so every instance prints this same text.
    return "class EventFilters {}";
  }
}
