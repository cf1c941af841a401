/*
 * Wraps one nullable Integer id, mapped by Jackson under the key id; toString renders it as class
 * Severity {id: 4}, or id: null when unset.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Severity of an event, by its id.
 */
public class Severity implements Serializable {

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
    return "class Severity {" + "id: " + id + "}";
  }
}
