/*
 * Lists the relative time ranges a time scope can name; each constant's JSON form is its value
 * string, and JSON text is mapped back through fromValue.
 */
package com.obroren.dcm.dashboard.common.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Enum for the relative time ranges
 */
public enum TimeScopeTypeEnum {
  THIRTYMINUTES("THIRTYMINUTES"),
  ONEHOUR("ONEHOUR"),
  TWOHOURS("TWOHOURS"),
  SIXHOURS("SIXHOURS"),
  TWELVEHOURS("TWELVEHOURS"),
  ONEDAY("ONEDAY"),
  THREEDAYS("THREEDAYS"),
  ONEWEEK("ONEWEEK"),
  SIXWEEKS("SIXWEEKS"),
  ONEMONTH("ONEMONTH");

  private String value;

  TimeScopeTypeEnum(String value) {
    this.value = value;
  }

  @Override
  @JsonValue
  public String toString() {
    return String.valueOf(value);
  }

  /**
   * Matches text exactly and case-sensitively, so "oneday" gives null; null or unknown text also
   * gives null rather than an exception.
   */
  @JsonCreator
  public static TimeScopeTypeEnum fromValue(String text) {
    for (TimeScopeTypeEnum b : TimeScopeTypeEnum.values()) {
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    return null;
  }
}
