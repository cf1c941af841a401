/*
 * Holds an error's numeric code, a short message and a detailed message as a serializable bean.
 * Each field has a fluent setter that returns this, so a response can be built in one chain, e.g.
 * new ErrorResponse().code(404).errorMessage(m).detailedErrorMessage(d), as well as a plain getter
 * and setter. equals, hashCode and toString all read the same three fields, so they stay
 * consistent with one another.
 */
package com.obroren.swagger.model.common;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * ErrorResponse: the JSON body of every error answer (GlobalExceptionHandler), with the members of
 * the zoning ErrorResponse that the services here set.
 */
public class ErrorResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  private Integer code = null;
  private String errorMessage = null;
  private String detailedErrorMessage = null;

  /**
   * Same effect as setCode but returns this, so it can start or continue a chain.
   */
  public ErrorResponse code(Integer code) {
    this.code = code;
    return this;
  }

   /**
   * Error Code
   * @return code
  **/
  @ApiModelProperty(value = "Error Code")
  public Integer getCode() {
    return code;
  }

  public void setCode(Integer code) {
    this.code = code;
  }

  public ErrorResponse errorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
    return this;
  }

   /**
   * Get errorMessage
   * @return errorMessage
  **/
  @ApiModelProperty(value = "")
  public String getErrorMessage() {
    return errorMessage;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public ErrorResponse detailedErrorMessage(String detailedErrorMessage) {
    this.detailedErrorMessage = detailedErrorMessage;
    return this;
  }

   /**
   * Detailed Error Message
   * @return detailedErrorMessage
  **/
  @ApiModelProperty(value = "Detailed Error Message")
  public String getDetailedErrorMessage() {
    return detailedErrorMessage;
  }

  public void setDetailedErrorMessage(String detailedErrorMessage) {
    this.detailedErrorMessage = detailedErrorMessage;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact class, so a subclass with equal fields is still unequal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ErrorResponse errorResponse = (ErrorResponse) o;
    return Objects.equals(this.code, errorResponse.code) &&
        Objects.equals(this.errorMessage, errorResponse.errorMessage) &&
        Objects.equals(this.detailedErrorMessage, errorResponse.detailedErrorMessage);
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, so equal objects hash alike, and null fields are
    // accepted.
    return Objects.hash(code, errorMessage, detailedErrorMessage);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ErrorResponse {\n");
    // Each value goes through toIndentedString, so a multi-line value stays nested under its
    // label.
    sb.append("    code: ").append(toIndentedString(code)).append("\n");
    sb.append("    errorMessage: ").append(toIndentedString(errorMessage)).append("\n");
    sb.append("    detailedErrorMessage: ").append(toIndentedString(detailedErrorMessage)).append("\n");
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
    // Example: "a\nb" becomes "a\n    b", while a null value prints as the text null instead of
    // throwing.
    return o.toString().replace("\n", "\n    ");
  }

}
