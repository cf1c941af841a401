package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Severity group of the events or violations asked for; its values are the fault backend's (none is named in this code base).
 */
public enum SeverityGroup {
  /**
   * No constants are declared, so values() is empty and fromValue returns null for every text.
   */
  ;

  private Object value;

  SeverityGroup(Object value) {
    this.value = value;
  }

  @Override
  @JsonValue
  public String toString() {
    return String.valueOf(value);
  }

  @JsonCreator
  public static SeverityGroup fromValue(String text) {
    for (SeverityGroup b : SeverityGroup.values()) {
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    return null;
  }
}
