/*
 * Jackson writes each collection state as its own name through toString and parses it back through
 * fromValue, matching exact case.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * PM data collection state.
 */
public enum State {
  ENABLE("ENABLE"),

  DISABLE("DISABLE"),

  UNSET("UNSET"),

  ENABLE_AND_INCLUDE_ALL_NEWFABRICS("ENABLE_AND_INCLUDE_ALL_NEWFABRICS");

  private String value;

  State(String value) {
    this.value = value;
  }

  @Override
  @JsonValue
  public String toString() {
    return String.valueOf(value);
  }

  @JsonCreator
  public static State fromValue(String text) {
    for (State b : State.values()) {
      // Unknown or null text, such as "enable", falls through to return null, so the factory
      // yields null instead of failing.
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    return null;
  }
}
