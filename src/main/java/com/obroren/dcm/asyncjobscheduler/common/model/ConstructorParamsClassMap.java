package com.obroren.dcm.asyncjobscheduler.common.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Constructor parameters of a job class: parameter name to the fully qualified name of its class.
 */
public class ConstructorParamsClassMap extends HashMap<String, String> implements Serializable {
  private static final long serialVersionUID = 1L;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ConstructorParamsClassMap {\n");
    // HashMap prints its entries as {name=className, ...}, and an empty map prints as {}.
    sb.append("    ").append(super.toString()).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
