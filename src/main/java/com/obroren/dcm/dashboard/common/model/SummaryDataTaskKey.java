/*
 * Groups a websocket session id, a global request id, a template id and a user id into a mutable
 * JSON bean with fluent and plain setters. equals and hashCode are built from all four values, so
 * two instances filled with the same values are interchangeable in hash-based collections.
 * getWebSocketId gives a second, JSON-hidden name for the session id.
 */
package com.obroren.dcm.dashboard.common.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

import javax.validation.constraints.NotNull;

/**
 * SummaryDataTaskKey
 */

public class SummaryDataTaskKey  implements Serializable {
  @JsonProperty("wsSessionId")
  private String wsSessionId = null;

  @JsonProperty("globalRequestId")
  private String globalRequestId = null;

  @JsonProperty("templateId")
  private Integer templateId = null;

  @JsonProperty("userId")
  private Integer userId = null;

  public SummaryDataTaskKey wsSessionId(String wsSessionId) {
    this.wsSessionId = wsSessionId;
    return this;
  }

   /**
   * Get wsSessionId
   * @return wsSessionId
  **/
  @ApiModelProperty(required = true, value = "")
  @NotNull
  public String getWsSessionId() {
    // The @NotNull on this getter only takes effect when Bean Validation is run on the object; the
    // field itself starts null and both setters accept null.
    return wsSessionId;
  }

  public void setWsSessionId(String wsSessionId) {
    this.wsSessionId = wsSessionId;
  }

  public SummaryDataTaskKey globalRequestId(String globalRequestId) {
    this.globalRequestId = globalRequestId;
    return this;
  }

   /**
   * Get globalRequestId
   * @return globalRequestId
  **/
  @ApiModelProperty(value = "")
  public String getGlobalRequestId() {
    return globalRequestId;
  }

  public void setGlobalRequestId(String globalRequestId) {
    this.globalRequestId = globalRequestId;
  }

  public SummaryDataTaskKey templateId(Integer templateId) {
    this.templateId = templateId;
    return this;
  }

   /**
   * Get templateId
   * @return templateId
  **/
  @ApiModelProperty(required = true, value = "")
  @NotNull
  public Integer getTemplateId() {
    // Like wsSessionId, templateId is marked required for Swagger and @NotNull for validation,
    // while globalRequestId and userId carry neither mark.
    return templateId;
  }

  public void setTemplateId(Integer templateId) {
    this.templateId = templateId;
  }

  public SummaryDataTaskKey userId(Integer userId) {
    this.userId = userId;
    return this;
  }

   /**
   * Id of the user whose widget is summarized
   * @return userId
  **/
  @ApiModelProperty(value = "")
  public Integer getUserId() {
    return userId;
  }

  public void setUserId(Integer userId) {
    this.userId = userId;
  }

  /**
   * The websocket session the summary is pushed to: the wsSessionId.
   */
  @JsonIgnore
  public String getWebSocketId() {
    // @JsonIgnore keeps this derived getter out of the JSON, so the session id is written once,
    // under wsSessionId. Setting wsSessionId changes what this returns.
    return wsSessionId;
  }

  /**
   * Compares all four fields with Objects.equals, so null matches null. The getClass test keeps
   * subclass instances unequal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SummaryDataTaskKey summaryDataTaskKey = (SummaryDataTaskKey) o;
    return Objects.equals(this.wsSessionId, summaryDataTaskKey.wsSessionId) &&
        Objects.equals(this.globalRequestId, summaryDataTaskKey.globalRequestId) &&
        Objects.equals(this.templateId, summaryDataTaskKey.templateId) &&
        Objects.equals(this.userId, summaryDataTaskKey.userId);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares. Changing a field while the object is a
    // HashMap key leaves the entry under its old hash.
    return Objects.hash(wsSessionId, globalRequestId, templateId, userId);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SummaryDataTaskKey {\n");
    
    sb.append("    wsSessionId: ").append(toIndentedString(wsSessionId)).append("\n");
    sb.append("    globalRequestId: ").append(toIndentedString(globalRequestId)).append("\n");
    sb.append("    templateId: ").append(toIndentedString(templateId)).append("\n");
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
