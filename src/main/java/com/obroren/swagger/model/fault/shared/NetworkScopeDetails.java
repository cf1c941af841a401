/*
 * Wraps one nullable Integer id under the JSON key id; toString renders it as class
 * NetworkScopeDetails {id: 3}, or id: null when unset.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Network scope of an events query (EventCriteria.networkScopeId), by its id.
 */
public class NetworkScopeDetails implements Serializable {

  private static final long serialVersionUID = 1L;

  @JsonProperty("id")
  private Integer id = null;

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  @Override
  public String toString() {
    return "class NetworkScopeDetails {" + "id: " + id + "}";
  }
}
