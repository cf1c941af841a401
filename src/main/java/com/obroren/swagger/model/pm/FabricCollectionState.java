/*
 * Pairs a fabric's Integer id with its State, which Jackson maps under the keys fabricID and
 * state. Fluent setters return this, so both can be set in one chain, e.g. new
 * FabricCollectionState().fabricID(5).state(s). Both fields stay null until set or deserialized.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * PM data collection state of one fabric.
 */
public class FabricCollectionState implements Serializable {

  private static final long serialVersionUID = 1L;

  @JsonProperty("fabricID")
  private Integer fabricID = null;

  @JsonProperty("state")
  private State state = null;

  public FabricCollectionState fabricID(Integer fabricID) {
    this.fabricID = fabricID;
    return this;
  }

  public Integer getFabricID() {
    return fabricID;
  }

  public void setFabricID(Integer fabricID) {
    this.fabricID = fabricID;
  }

  public FabricCollectionState state(State state) {
    this.state = state;
    return this;
  }

  public State getState() {
    return state;
  }

  public void setState(State state) {
    this.state = state;
  }
}
