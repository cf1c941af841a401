package com.obroren.swagger.model.switchsupportsave;

/**
 * Recurrence type of a JobSchedule; None runs the job once.
 */
public enum ScheduleType {

  NONE("None"),

  DAILY("Daily"),

  WEEKLY("Weekly"),

  MONTHLY("Monthly");

    private String value;

    ScheduleType(String value) {
        this.value = value;
    }

    /**
     * Gives the mixed-case text, so DAILY prints as "Daily" and not as its constant name.
     */
    @Override
    public String toString() {
        return String.valueOf(value);
    }

}
