/*
 * Wraps exactly one MapsPortHealthViolationCount, which Jackson reads and writes under the key
 * mapsPortHealthViolationCount, so the counts sit one object level below the entry. The field is
 * null until set, and toString then prints mapsPortHealthViolationCount: null.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One entry of the MAPS port-health widget: a port's violation counts.
 */
public class MapsPortHealthViolationCountMap implements Serializable {

  private static final long serialVersionUID = 1L;

  @JsonProperty("mapsPortHealthViolationCount")
  private MapsPortHealthViolationCount mapsPortHealthViolationCount = null;

  public MapsPortHealthViolationCount getMapsPortHealthViolationCount() {
    return mapsPortHealthViolationCount;
  }

  public void setMapsPortHealthViolationCount(MapsPortHealthViolationCount mapsPortHealthViolationCount) {
    this.mapsPortHealthViolationCount = mapsPortHealthViolationCount;
  }

  @Override
  public String toString() {
    return "class MapsPortHealthViolationCountMap {" + "mapsPortHealthViolationCount: " + mapsPortHealthViolationCount + "}";
  }
}
