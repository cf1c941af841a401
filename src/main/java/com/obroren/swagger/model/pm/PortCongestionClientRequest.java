/*
 * Describes a client's query for congested ports: a time window that the getters mark required,
 * plus an optional top-N count, port type and network-scope filters. Jackson maps each field to a
 * JSON key of the same name. Each property has a chaining fluent method, a getter and a setter,
 * and equals, hashCode and toString each use all six fields.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

import javax.validation.constraints.NotNull;

@ApiModel(description = "provide time interval during which to find the ports which have congestion optionally provide filter - resource type       ")
/**
 * provide time interval during which to find the ports which have congestion optionally provide filter - resource type       
 **/

public class PortCongestionClientRequest implements Serializable {

  /**
   * No field here is a list, so every property starts null and there are no add-item methods; a
   * freshly built request has no time window until startTime and endTime are set.
   */
  @JsonProperty("numberOfEntitesForTopN")
  private Integer numberOfEntitesForTopN = null;

  /**
   * Free-form String; any value, including an empty one, is kept exactly as given.
   */
  @JsonProperty("portType")
  private String portType = null;

  /**
   * The NotNull on getStartTime makes a request without this value fail Bean Validation when a
   * validator checks it; the constraint sits on the getter, so validation reads the value through
   * getStartTime.
   */
  @JsonProperty("startTime")
  private Long startTime = null;

  @JsonProperty("endTime")
  private Long endTime = null;

  /**
   * networkScopeTypeId picks the kind of scope and networkScopeId names one scope of that kind,
   * for example a fabric id when the chosen type is a fabric, per the getter descriptions.
   */
  @JsonProperty("networkScopeTypeId")
  private Integer networkScopeTypeId = null;

  @JsonProperty("networkScopeId")
  private Integer networkScopeId = null;

  public PortCongestionClientRequest numberOfEntitesForTopN(Integer numberOfEntitesForTopN) {
    this.numberOfEntitesForTopN = numberOfEntitesForTopN;
    return this;
  }

   /**
   * number of entities to pick from top
   * @return numberOfEntitesForTopN
  **/
  @ApiModelProperty(value = "number of entities to pick from top")
  public Integer getNumberOfEntitesForTopN() {
    return numberOfEntitesForTopN;
  }

  public void setNumberOfEntitesForTopN(Integer numberOfEntitesForTopN) {
    this.numberOfEntitesForTopN = numberOfEntitesForTopN;
  }

  public PortCongestionClientRequest portType(String portType) {
    this.portType = portType;
    return this;
  }

   /**
   * Get portType
   * @return portType
  **/
  @ApiModelProperty(value = "")
  public String getPortType() {
    return portType;
  }

  public void setPortType(String portType) {
    this.portType = portType;
  }

  public PortCongestionClientRequest startTime(Long startTime) {
    this.startTime = startTime;
    return this;
  }

   /**
   * The start timestamp for which to retrieve data. In seconds since epoch (1970/01/01-00:00:00 UTC). 
   * @return startTime
  **/
  @ApiModelProperty(required = true, value = "The start timestamp for which to retrieve data. In seconds since epoch (1970/01/01-00:00:00 UTC). ")
  @NotNull
  public Long getStartTime() {
    return startTime;
  }

  public void setStartTime(Long startTime) {
    this.startTime = startTime;
  }

  public PortCongestionClientRequest endTime(Long endTime) {
    this.endTime = endTime;
    return this;
  }

   /**
   * The end timestamp for which to retrieve data. In seconds since epoch (1970/01/01-00:00:00 UTC). 
   * @return endTime
  **/
  @ApiModelProperty(required = true, value = "The start timestamp for which to retrieve data. In seconds since epoch (1970/01/01-00:00:00 UTC). ")
  @NotNull
  public Long getEndTime() {
    // Same NotNull rule as startTime; nothing in this class compares the two, so an end before the
    // start passes validation here.
    return endTime;
  }

  public void setEndTime(Long endTime) {
    this.endTime = endTime;
  }

  public PortCongestionClientRequest networkScopeTypeId(Integer networkScopeTypeId) {
    this.networkScopeTypeId = networkScopeTypeId;
    return this;
  }

   /**
   * Network scope Type Id. Eg. All (1), Fabric (2), User Defined (2)
   * @return networkScopeTypeId
  **/
  @ApiModelProperty(value = "Network scope Type Id. Eg. All (1), Fabric (2), User Defined (2)")
  public Integer getNetworkScopeTypeId() {
    return networkScopeTypeId;
  }

  public void setNetworkScopeTypeId(Integer networkScopeTypeId) {
    this.networkScopeTypeId = networkScopeTypeId;
  }

  public PortCongestionClientRequest networkScopeId(Integer networkScopeId) {
    this.networkScopeId = networkScopeId;
    return this;
  }

   /**
   * Network scope id. Eg. Fabric id if user selected a fabric in the scope
   * @return networkScopeId
  **/
  @ApiModelProperty(value = "Network scope id. Eg. Fabric id if user selected a fabric in the scope")
  public Integer getNetworkScopeId() {
    return networkScopeId;
  }

  public void setNetworkScopeId(Integer networkScopeId) {
    this.networkScopeId = networkScopeId;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // The getClass check means a subclass instance is never equal to a plain
    // PortCongestionClientRequest, even with identical field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PortCongestionClientRequest portCongestionClientRequest = (PortCongestionClientRequest) o;
    return Objects.equals(this.numberOfEntitesForTopN, portCongestionClientRequest.numberOfEntitesForTopN) &&
        Objects.equals(this.portType, portCongestionClientRequest.portType) &&
        Objects.equals(this.startTime, portCongestionClientRequest.startTime) &&
        Objects.equals(this.endTime, portCongestionClientRequest.endTime) &&
        Objects.equals(this.networkScopeTypeId, portCongestionClientRequest.networkScopeTypeId) &&
        Objects.equals(this.networkScopeId, portCongestionClientRequest.networkScopeId);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields equals compares, so two requests that are equal always land in
    // the same hash bucket.
    return Objects.hash(numberOfEntitesForTopN, portType, startTime, endTime, networkScopeTypeId, networkScopeId);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PortCongestionClientRequest {\n");
    
    // Each field goes on its own line after a four-space indent; for example, a top-N count of 10
    // prints as "    numberOfEntitesForTopN: 10".
    sb.append("    numberOfEntitesForTopN: ").append(toIndentedString(numberOfEntitesForTopN)).append("\n");
    sb.append("    portType: ").append(toIndentedString(portType)).append("\n");
    sb.append("    startTime: ").append(toIndentedString(startTime)).append("\n");
    sb.append("    endTime: ").append(toIndentedString(endTime)).append("\n");
    sb.append("    networkScopeTypeId: ").append(toIndentedString(networkScopeTypeId)).append("\n");
    sb.append("    networkScopeId: ").append(toIndentedString(networkScopeId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Multi-line values get four extra spaces after each newline so they nest under their label;
    // null becomes the text "null".
    return o.toString().replace("\n", "\n    ");
  }
}
