package com.obroren.swagger.model.pm;

import java.io.Serializable;

/**
 * Congestion type of a congested-ports summary request; the providers leave it unset. Nothing reads or sets a member of it, so it has none.
 */
public class CongestionType implements Serializable {
  /**
   * Fixed at 1L; the class declares no fields to serialize.
   */
  private static final long serialVersionUID = 1L;
}
