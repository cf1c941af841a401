/*
 * Gathers the inputs of a count query: a list of entity id strings, one entity type, a list of
 * event types and one time scope, each a Jackson-mapped field under its own name. The nested enums
 * declare no JsonValue, so Jackson writes and reads their constant names as they stand, e.g.
 * VIRTUAL_SWITCH. All four fields start null and are filled only by the setters or by
 * deserialization.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Request for the event (alarm) counts of topology entities: entity ids and type, event types and time scope.
 */
public class EventCountDataTopologyRequest {

  public enum EntityTypeEnum { FABRIC, VIRTUAL_SWITCH, PORT }

  public enum EventTypeEnum { FPI, MAPS, SPECIALEVENTS }

  /**
   * ONE_HOUR is the only time scope this enum offers.
   */
  public enum TimeScopeEnum { ONE_HOUR }

  @JsonProperty("entityIds")
  private ArrayList<String> entityIds = null;

  @JsonProperty("entityType")
  private EntityTypeEnum entityType = null;

  @JsonProperty("eventType")
  private List<EventTypeEnum> eventType = null;

  @JsonProperty("timeScope")
  private TimeScopeEnum timeScope = null;

  @ApiModelProperty(value = "")
  public ArrayList<String> getEntityIds() {
    return entityIds;
  }

  /**
   * The parameter is typed as ArrayList, not List, so callers must pass that concrete class.
   */
  public void setEntityIds(ArrayList<String> entityIds) {
    this.entityIds = entityIds;
  }

  @ApiModelProperty(value = "")
  public EntityTypeEnum getEntityType() {
    return entityType;
  }

  public void setEntityType(EntityTypeEnum entityType) {
    this.entityType = entityType;
  }

  @ApiModelProperty(value = "")
  public List<EventTypeEnum> getEventType() {
    return eventType;
  }

  public void setEventType(List<EventTypeEnum> eventType) {
    this.eventType = eventType;
  }

  @ApiModelProperty(value = "")
  public TimeScopeEnum getTimeScope() {
    return timeScope;
  }

  public void setTimeScope(TimeScopeEnum timeScope) {
    this.timeScope = timeScope;
  }
}
