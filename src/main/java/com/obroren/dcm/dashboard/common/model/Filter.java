package com.obroren.dcm.dashboard.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.Objects;

/**
 * Filter definitions of a widget preference.
 */
public class Filter implements Serializable {
  /**
   * Fixed at 1 so serialized instances stay readable across compatible changes.
   */
  private static final long serialVersionUID = 1L;

}
