/*
 * Jackson-bound request part that pairs a list of ResourceListItems groups with a single
 * ResourceType. The fluent setters return this, so a whole request can be built in one chained
 * expression.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The resources a datastore request is about: id lists grouped by parent, all of one resource type.
 */
public class ResourceList implements Serializable {

  private static final long serialVersionUID = 1L;

  @JsonProperty("items")
  private List<ResourceListItems> items = new ArrayList<ResourceListItems>();

  @JsonProperty("resourceType")
  private ResourceType resourceType = null;

  public ResourceList items(List<ResourceListItems> items) {
    // Keeps the caller's list itself, not a copy, so later edits to that list show here and
    // addItemsItem appends to it.
    this.items = items;
    return this;
  }

  public ResourceList addItemsItem(ResourceListItems itemsItem) {
    this.items.add(itemsItem);
    return this;
  }

  public List<ResourceListItems> getItems() {
    return items;
  }

  public void setItems(List<ResourceListItems> items) {
    this.items = items;
  }

  public ResourceList resourceType(ResourceType resourceType) {
    this.resourceType = resourceType;
    return this;
  }

  public ResourceType getResourceType() {
    return resourceType;
  }

  public void setResourceType(ResourceType resourceType) {
    this.resourceType = resourceType;
  }
}
