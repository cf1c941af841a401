/*
 * Jackson-bound group of integer resource ids under one parentId, with fluent setters that return
 * this for chaining.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Resource ids sharing one parent (a switch, a tunnel; -1 when none).
 */
public class ResourceListItems implements Serializable {

  private static final long serialVersionUID = 1L;

  @JsonProperty("resourceIdList")
  private List<Integer> resourceIdList = new ArrayList<Integer>();

  @JsonProperty("parentId")
  private Integer parentId = null;

  public ResourceListItems resourceIdList(List<Integer> resourceIdList) {
    this.resourceIdList = resourceIdList;
    return this;
  }

  public List<Integer> getResourceIdList() {
    return resourceIdList;
  }

  public void setResourceIdList(List<Integer> resourceIdList) {
    this.resourceIdList = resourceIdList;
  }

  public ResourceListItems parentId(Integer parentId) {
    this.parentId = parentId;
    return this;
  }

  public Integer getParentId() {
    return parentId;
  }

  public void setParentId(Integer parentId) {
    this.parentId = parentId;
  }
}
