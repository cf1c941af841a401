package com.obroren.swagger.model.template;

/**
 * Recurrence type of a template schedule.
 */
public enum ScheduleType {
}
