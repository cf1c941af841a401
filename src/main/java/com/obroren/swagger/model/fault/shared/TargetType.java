package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Type of the target of a MAPS violation; its values are the fault backend's (none is named in this code base).
 */
public enum TargetType {
  /**
   * With no constants, values() is empty, so fromValue returns null for every text, including
   * null.
   */
  ;

  private Object value;

  TargetType(Object value) {
    this.value = value;
  }

  @Override
  @JsonValue
  public String toString() {
    return String.valueOf(value);
  }

  @JsonCreator
  public static TargetType fromValue(String text) {
    for (TargetType b : TargetType.values()) {
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    return null;
  }
}
