package com.obroren.swagger.model.common;

import java.io.Serializable;

/**
 * DropdownValue: a model that InventoryDropDownInfo names only as a field or list type; nothing reads or
 * sets a member of it, so it has none.
 */
public class DropdownValue implements Serializable {
  /**
   * The version id is fixed, so serialized instances of this empty class stay readable.
   */
  private static final long serialVersionUID = 1L;
}
