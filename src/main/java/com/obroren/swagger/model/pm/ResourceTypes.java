package com.obroren.swagger.model.pm;

import java.util.ArrayList;

/**
 * A list of resource types.
 */
public class ResourceTypes extends ArrayList<ResourceType> {

  /**
   * Extends ArrayList, so Jackson reads and writes it as a plain JSON array.
   */
  private static final long serialVersionUID = 1L;
}
