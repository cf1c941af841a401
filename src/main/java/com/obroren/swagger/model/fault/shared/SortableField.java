/*
 * Lists the event fields that can be used for sorting, each constant holding the exact camel-case
 * string used in JSON. Jackson writes a constant as that string through toString and reads it back
 * through fromValue. fromValue checks every constant in turn and returns null, rather than
 * throwing, when no string matches.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Sortable Fileds in Events
 */
public enum SortableField {
  SEVERITY("severity"),

  SOURCENAME("sourceName"),

  DESCRIPTION("description"),

  SOURCEADDRESS("sourceAddress"),

  EVENTCATEGORY("eventCategory"),

  EVENTCOUNT("eventCount"),

  LASTOCCURRENCEHOSTTIME("lastOccurrenceHostTime"),

  CONTRIBUTORS("contributors"),

  FABRICNAME("fabricName"),

  FIRSTOCCURENCEHOSTTIME("firstOccurenceHostTime"),

  MESSAGEID("messageId"),

  OPERATIONALSTATUS("operationalStatus"),

  ORIGIN("origin"),

  PORTNAME("portName"),

  PROBABLECAUSE("probableCause"),

  RECOMMENDEDACTIONS("recommendedActions"),

  RULENAME("ruleName"),

  RULEPOLICY("rulePolicy"),

  ACKNOWLEDGED("acknowledged"),

  ACKBY("ackBy"),

  SPECIALEVENT("specialEvent"),

  PRODUCTNAME("productName"),

  PRODUCTADDRESS("productAddress"),

  USERNAME("userName"),

  SOURCEWWN("sourceWwn");

  private String value;

  SortableField(String value) {
    this.value = value;
  }

  @Override
  @JsonValue
  public String toString() {
    return String.valueOf(value);
  }

  @JsonCreator
  public static SortableField fromValue(String text) {
    for (SortableField b : SortableField.values()) {
      // The match is exact and case-sensitive, so "Severity" or "severity " finds no constant, and
      // a null text matches nothing because equals never returns true for null.
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    return null;
  }
}
