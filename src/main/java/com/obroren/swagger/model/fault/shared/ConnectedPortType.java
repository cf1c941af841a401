package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Type of a port connected to a violating port; its values are the fault backend's (none is named in this code base).
 */
public enum ConnectedPortType {
  /**
   * There are no constants, so the loop in fromValue never runs and it returns null for any text,
   * null included.
   */
  ;

  private Object value;

  ConnectedPortType(Object value) {
    this.value = value;
  }

  @Override
  @JsonValue
  public String toString() {
    return String.valueOf(value);
  }

  @JsonCreator
  public static ConnectedPortType fromValue(String text) {
    for (ConnectedPortType b : ConnectedPortType.values()) {
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    return null;
  }
}
