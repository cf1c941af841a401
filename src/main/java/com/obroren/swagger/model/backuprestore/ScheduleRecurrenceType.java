/*
 * Two recurrence choices for a backup schedule; toString returns the label, Daily or Weekly,
 * rather than the constant name.
 */
package com.obroren.swagger.model.backuprestore;

/**
 * Gets or Sets scheduleRecurrenceType
 */
public enum ScheduleRecurrenceType {

  DAILY("Daily"),

  WEEKLY("Weekly");

    private String value;

    ScheduleRecurrenceType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

}
