package com.obroren.swagger.model.switchsupportsave;

/**
 * Monthly part of a JobSchedule (null unless the schedule is monthly).
 */
public class MonthlySchedule   {

}
