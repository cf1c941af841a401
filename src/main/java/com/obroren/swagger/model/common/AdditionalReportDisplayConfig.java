package com.obroren.swagger.model.common;

import java.io.Serializable;

/**
 * Additional display configuration of a report widget.
 */
public class AdditionalReportDisplayConfig implements Serializable {
  /**
   * This class has no fields, and the fixed version id keeps its serialized form stable.
   */
  private static final long serialVersionUID = 1L;

}
