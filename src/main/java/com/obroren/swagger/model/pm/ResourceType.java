/*
 * Lists resource kinds whose JSON form is their value string: toString, as @JsonValue, writes it,
 * and fromValue, as @JsonCreator, reads it back by exact, case-sensitive match.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ResourceType {
  
  FC_PORT("FC_PORT"),
  
  TE_PORT("TE_PORT"),
  
  GE_PORT("GE_PORT"),
  
  FCIP_TUNNEL("FCIP_TUNNEL"),
  
  FCIP_CIRCUIT("FCIP_CIRCUIT"),
  
  FOS_PRODUCT("FOS_PRODUCT"),
  
  E_F_PORT_TRUNK("E_F_PORT_TRUNK"),
  
  E_PORT("E_PORT"),
  
  F_PORT("F_PORT"),
  
  E_F_PORT("E_F_PORT");

  private String value;

  ResourceType(String value) {
    this.value = value;
  }

  @Override
  @JsonValue
  public String toString() {
    return String.valueOf(value);
  }

  @JsonCreator
  public static ResourceType fromValue(String text) {
    // Scans every constant; unknown or null text matches none and yields null rather than an
    // exception.
    for (ResourceType b : ResourceType.values()) {
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    return null;
  }
}
