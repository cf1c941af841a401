package com.obroren.swagger.model.template;

import java.io.Serializable;

/**
 * Weekly recurrence of a template schedule.
 */
public class WeeklySchedule implements Serializable {
  /**
   * An explicit id keeps serialized forms from depending on a JVM-computed value.
   */
  private static final long serialVersionUID = 1L;

}
