package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Granularity of the time series the datastore returns (AUTO and AUTOREPORT let it choose from the time range).
 */
public enum Granularity {
  /**
   * Each value equals its constant name, so JSON text, toString and name() agree; fromValue
   * returns null for anything else.
   */
  AUTO("AUTO"),

  AUTOREPORT("AUTOREPORT"),

  FIVEMINUTES("FIVEMINUTES"),

  ONEHOUR("ONEHOUR"),

  ONEDAY("ONEDAY");

  private String value;

  Granularity(String value) {
    this.value = value;
  }

  @Override
  @JsonValue
  public String toString() {
    return String.valueOf(value);
  }

  @JsonCreator
  public static Granularity fromValue(String text) {
    for (Granularity b : Granularity.values()) {
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    return null;
  }
}
