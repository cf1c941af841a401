package com.obroren.swagger.model.switchsupportsave;

/**
 * Weekly part of a JobSchedule (null unless the schedule is weekly).
 */
public class WeeklySchedule   {

}
