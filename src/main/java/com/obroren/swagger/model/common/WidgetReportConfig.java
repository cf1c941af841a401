package com.obroren.swagger.model.common;

import java.io.Serializable;

/**
 * Report configuration of a widget.
 */
public class WidgetReportConfig implements Serializable {
  /**
   * The version id is fixed at 1. Being Serializable lets the widgetReportConfig list of
   * WidgetDataCriteria go through Java serialization.
   */
  private static final long serialVersionUID = 1L;

}
