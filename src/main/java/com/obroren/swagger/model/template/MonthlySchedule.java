package com.obroren.swagger.model.template;

import java.io.Serializable;

/**
 * Monthly recurrence of a template schedule.
 */
public class MonthlySchedule implements Serializable {
  /**
   * A fixed id stops the JVM from computing one from the class layout.
   */
  private static final long serialVersionUID = 1L;

}
