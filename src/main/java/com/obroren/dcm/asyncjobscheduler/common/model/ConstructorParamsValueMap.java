package com.obroren.dcm.asyncjobscheduler.common.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Constructor parameters of a job class: parameter name to its value (values must be Serializable, the map is
 * stored serialized).
 */
public class ConstructorParamsValueMap extends HashMap<String, Object> implements Serializable {
  private static final long serialVersionUID = 1L;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ConstructorParamsValueMap {\n");
    // Each value prints through its own toString, and an empty map prints as {} between the header
    // lines.
    sb.append("    ").append(super.toString()).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
