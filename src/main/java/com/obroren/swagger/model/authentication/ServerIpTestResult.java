/*
 * Wraps one map from text keys to text outcomes as a mutable bean with a chaining setter, a void
 * setter and a Swagger-annotated getter. Equality, hashing and printing all defer to that map.
 */
package com.obroren.swagger.model.authentication;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * The steps of an external AAA server test and their outcome.
 */
public class ServerIpTestResult {
  private java.util.Map<String, String> testResult = null;

  public ServerIpTestResult testResult(java.util.Map<String, String> testResult) {
    // Keeps the caller's map itself rather than a copy, so later changes made through either
    // reference show up in both.
    this.testResult = testResult;
    return this;
  }

  @ApiModelProperty(value = "")
  public java.util.Map<String, String> getTestResult() {
    return testResult;
  }

  public void setTestResult(java.util.Map<String, String> testResult) {
    this.testResult = testResult;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ServerIpTestResult other = (ServerIpTestResult) o;
    // Two results are equal when their maps hold the same key-value pairs, or when both maps are
    // null.
    return Objects.equals(this.testResult, other.testResult);
  }

  @Override
  public int hashCode() {
    return Objects.hash(testResult);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ServerIpTestResult {\n");
    // Prints the map through its own toString, or the text null when no map was set.
    sb.append("    testResult: ").append(testResult).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
