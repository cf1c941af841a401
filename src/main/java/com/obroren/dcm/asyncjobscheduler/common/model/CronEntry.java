package com.obroren.dcm.asyncjobscheduler.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * When a scheduled job runs: the years, months, days, weekdays, hours and minutes it fires on, and whether the
 * schedule is enabled. A list left unset places no limit on that field.
 */
public class CronEntry   implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Boolean rather than boolean, so a schedule sent without this flag keeps null instead of false.
   */
  @JsonProperty("isEnabled")
  private Boolean isEnabled = null;

  /**
   * A null list means unset. An empty list is not equal to null, so equals and hashCode treat the
   * two as different schedules.
   */
  @JsonProperty("years")
  private List<Integer> years = null;

  @JsonProperty("months")
  private List<Integer> months = null;

  @JsonProperty("days")
  private List<Integer> days = null;

  @JsonProperty("weekdays")
  private List<Integer> weekdays = null;

  @JsonProperty("hours")
  private List<Integer> hours = null;

  @JsonProperty("minutes")
  private List<Integer> minutes = null;

   /**
   * Whether the schedule is enabled
   * @return isEnabled
  **/
  @ApiModelProperty("Whether the schedule is enabled")
  public Boolean getIsEnabled() {
    return isEnabled;
  }

  public void setIsEnabled(Boolean isEnabled) {
    this.isEnabled = isEnabled;
  }

   /**
   * Years in which the job runs
   * @return years
  **/
  @ApiModelProperty("Years in which the job runs")
  public List<Integer> getYears() {
    return years;
  }

  /**
   * Keeps the caller's list itself, not a copy, so later changes to that list show through this
   * entry.
   */
  public void setYears(List<Integer> years) {
    this.years = years;
  }

   /**
   * Months (1-12) in which the job runs
   * @return months
  **/
  @ApiModelProperty("Months (1-12) in which the job runs")
  public List<Integer> getMonths() {
    return months;
  }

  public void setMonths(List<Integer> months) {
    this.months = months;
  }

   /**
   * Days of the month (1-31) on which the job runs
   * @return days
  **/
  @ApiModelProperty("Days of the month (1-31) on which the job runs")
  public List<Integer> getDays() {
    return days;
  }

  public void setDays(List<Integer> days) {
    this.days = days;
  }

   /**
   * Days of the week on which the job runs
   * @return weekdays
  **/
  @ApiModelProperty("Days of the week on which the job runs")
  public List<Integer> getWeekdays() {
    return weekdays;
  }

  public void setWeekdays(List<Integer> weekdays) {
    this.weekdays = weekdays;
  }

   /**
   * Hours (0-23) at which the job runs
   * @return hours
  **/
  @ApiModelProperty("Hours (0-23) at which the job runs")
  public List<Integer> getHours() {
    return hours;
  }

  public void setHours(List<Integer> hours) {
    this.hours = hours;
  }

   /**
   * Minutes (0-59) at which the job runs
   * @return minutes
  **/
  @ApiModelProperty("Minutes (0-59) at which the job runs")
  public List<Integer> getMinutes() {
    return minutes;
  }

  public void setMinutes(List<Integer> minutes) {
    this.minutes = minutes;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CronEntry cronEntry = (CronEntry) o;
    // Lists compare element by element in order, so hours [1, 2] and [2, 1] count as different
    // schedules.
    return Objects.equals(this.isEnabled, cronEntry.isEnabled) &&
        Objects.equals(this.years, cronEntry.years) &&
        Objects.equals(this.months, cronEntry.months) &&
        Objects.equals(this.days, cronEntry.days) &&
        Objects.equals(this.weekdays, cronEntry.weekdays) &&
        Objects.equals(this.hours, cronEntry.hours) &&
        Objects.equals(this.minutes, cronEntry.minutes);
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields that equals compares, so equal entries hash alike.
    return Objects.hash(isEnabled, years, months, days, weekdays, hours, minutes);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Prints all seven fields, one per line, with unset ones shown as null.
    sb.append("class CronEntry {\n");
    
    sb.append("    isEnabled: ").append(toIndentedString(isEnabled)).append("\n");
    sb.append("    years: ").append(toIndentedString(years)).append("\n");
    sb.append("    months: ").append(toIndentedString(months)).append("\n");
    sb.append("    days: ").append(toIndentedString(days)).append("\n");
    sb.append("    weekdays: ").append(toIndentedString(weekdays)).append("\n");
    sb.append("    hours: ").append(toIndentedString(hours)).append("\n");
    sb.append("    minutes: ").append(toIndentedString(minutes)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Nested multi-line values stay under their field. For example "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
