/*
 * Holds the matching port ids as a list of Integer under the Jackson key portIds. portIds and
 * setPortIds swap in the caller's list, and the fluent portIds returns this.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Ports that pass the measure criteria of a port filter request.
 */
public class PortFilterResponse implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Empty by default, so a fresh response serializes as portIds: [].
   */
  @JsonProperty("portIds")
  private List<Integer> portIds = new ArrayList<Integer>();

  public PortFilterResponse portIds(List<Integer> portIds) {
    this.portIds = portIds;
    return this;
  }

  public List<Integer> getPortIds() {
    return portIds;
  }

  public void setPortIds(List<Integer> portIds) {
    this.portIds = portIds;
  }
}
