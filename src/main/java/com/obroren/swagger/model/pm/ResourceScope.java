package com.obroren.swagger.model.pm;

import java.io.Serializable;

/**
 * Scope of a congested-ports request; the providers leave it unset. Nothing reads or sets a member of it, so it has none.
 */
public class ResourceScope implements Serializable {
  /**
   * Fixed at 1L; the class declares no fields.
   */
  private static final long serialVersionUID = 1L;
}
