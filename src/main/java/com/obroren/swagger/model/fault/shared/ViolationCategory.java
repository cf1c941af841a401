/*
 * Names the violation categories an event can belong to and converts them to and from JSON. Each
 * constant's JSON string is identical to its constant name, so PORT_HEALTH is written and read as
 * "PORT_HEALTH". An unmatched string parses to null.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Violation category of an event.
 */
public enum ViolationCategory {
  UNKNOWN("UNKNOWN"),

  PORT_HEALTH("PORT_HEALTH"),

  TRAF_PERF("TRAF_PERF"),

  EXTN_HEALTH("EXTN_HEALTH"),

  FABRIC_HEALTH("FABRIC_HEALTH"),

  SW_RESOURCES("SW_RESOURCES"),

  SW_POLICY_STATUS("SW_POLICY_STATUS"),

  FRU_HEALTH("FRU_HEALTH"),

  SEC_VIOLATIONS("SEC_VIOLATIONS"),

  VM_VIOLATIONS("VM_VIOLATIONS"),

  FABRIC_PERF_IMPACT("FABRIC_PERF_IMPACT"),

  BACK_END_PORT_HEALTH("BACK_END_PORT_HEALTH"),

  IO_LATENCY("IO_LATENCY"),

  IO_PERFORMANCE("IO_PERFORMANCE"),

  IO_SCSI("IO_SCSI"),

  SWITCH_HEALTH("SWITCH_HEALTH"),

  EXTN_GE_PORT_HEALTH("EXTN_GE_PORT_HEALTH");

  /**
   * Declared as Object, but every constant passes a String, so String.valueOf yields the same text
   * in toString and fromValue.
   */
  private Object value;

  ViolationCategory(Object value) {
    this.value = value;
  }

  @Override
  @JsonValue
  public String toString() {
    return String.valueOf(value);
  }

  @JsonCreator
  public static ViolationCategory fromValue(String text) {
    for (ViolationCategory b : ViolationCategory.values()) {
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    return null;
  }
}
