package com.obroren.swagger.model.template;

import java.io.Serializable;

/**
 * Execution context of a template schedule.
 */
public class JobExecutionConext implements Serializable {
  /**
   * An explicit id keeps the JVM from deriving one from the class shape.
   */
  private static final long serialVersionUID = 1L;

}
