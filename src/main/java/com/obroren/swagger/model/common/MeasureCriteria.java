package com.obroren.swagger.model.common;

import java.io.Serializable;

/**
 * MeasureCriteria: a model that InventoryCondtionsDetails and PortFilterRequest name only as a field or list type; nothing reads or
 * sets a member of it, so it has none.
 */
public class MeasureCriteria implements Serializable {
  /**
   * The version id is fixed, and with no fields every serialized instance reads back the same.
   */
  private static final long serialVersionUID = 1L;
}
