package com.obroren.swagger.model.backuprestore;

/**
 * Day of the week of a weekly backup schedule.
 */
public enum WeekDay {

  /**
   * Constants are declared from Sunday, so SUNDAY.ordinal() is 0.
   */
  SUNDAY("Sunday"),

  MONDAY("Monday"),

  TUESDAY("Tuesday"),

  WEDNESDAY("Wednesday"),

  THURSDAY("Thursday"),

  FRIDAY("Friday"),

  SATURDAY("Saturday");

    private String value;

    WeekDay(String value) {
        this.value = value;
    }

    /**
     * Returns the display text, e.g. "Monday", while name() still gives "MONDAY".
     */
    @Override
    public String toString() {
        return String.valueOf(value);
    }

}
