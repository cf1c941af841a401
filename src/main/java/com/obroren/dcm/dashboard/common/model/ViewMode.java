package com.obroren.dcm.dashboard.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.Objects;

/**
 * View mode of a widget preference.
 */
public class ViewMode implements Serializable {
  /**
   * Fixed at 1 so serialized instances stay readable across compatible changes.
   */
  private static final long serialVersionUID = 1L;

}
