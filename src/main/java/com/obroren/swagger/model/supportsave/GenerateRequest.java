/*
 * Holds the options a client sends to request a support save: five Boolean flags and a range
 * string. Each option has a default, so a freshly built instance is already a complete request.
 * The fluent methods set a value and return the same object so calls can be chained, while the
 * get/set pairs serve JSON binding. equals, hashCode and toString each cover all six fields.
 */
package com.obroren.swagger.model.supportsave;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class GenerateRequest   {

  /**
   * The defaults apply only until a value is set: a new instance has logsOnly true, range
   * "Last-Day" and every other flag false. The fields are boxed Booleans, so a setter call or a
   * JSON null can store null, and code that unboxes them must allow for that.
   */
  private Boolean logsOnly = true;
  private Boolean partialDb = false;
  private Boolean httpCaptures = false;
  private Boolean historicalAMPData = false;
  /**
   * The range is a free-form string; nothing in this class checks it against a set of allowed
   * values.
   */
  private String range = "Last-Day";
  private Boolean globalRequest = false;

  /**
   * Returns this to allow chaining. For example, new
   * GenerateRequest().logsOnly(false).partialDb(true) gives logsOnly false and partialDb true,
   * with the other four fields left at their defaults.
   */
  public GenerateRequest logsOnly(Boolean logsOnly) {
    this.logsOnly = logsOnly;
    return this;
  }


  @ApiModelProperty(value = "")
  public Boolean getLogsOnly() {
    return logsOnly;
  }

  public void setLogsOnly(Boolean logsOnly) {
    this.logsOnly = logsOnly;
  }
  public GenerateRequest partialDb(Boolean partialDb) {
    this.partialDb = partialDb;
    return this;
  }


  @ApiModelProperty(value = "")
  public Boolean getPartialDb() {
    return partialDb;
  }

  public void setPartialDb(Boolean partialDb) {
    this.partialDb = partialDb;
  }
  public GenerateRequest httpCaptures(Boolean httpCaptures) {
    this.httpCaptures = httpCaptures;
    return this;
  }


  @ApiModelProperty(value = "")
  public Boolean getHttpCaptures() {
    return httpCaptures;
  }

  public void setHttpCaptures(Boolean httpCaptures) {
    this.httpCaptures = httpCaptures;
  }
  public GenerateRequest historicalAMPData(Boolean historicalAMPData) {
    this.historicalAMPData = historicalAMPData;
    return this;
  }


  @ApiModelProperty(value = "")
  public Boolean getHistoricalAMPData() {
    return historicalAMPData;
  }

  public void setHistoricalAMPData(Boolean historicalAMPData) {
    this.historicalAMPData = historicalAMPData;
  }
  public GenerateRequest range(String range) {
    this.range = range;
    return this;
  }


  @ApiModelProperty(value = "")
  public String getRange() {
    return range;
  }

  public void setRange(String range) {
    this.range = range;
  }
  public GenerateRequest globalRequest(Boolean globalRequest) {
    this.globalRequest = globalRequest;
    return this;
  }


  @ApiModelProperty(value = "")
  public Boolean getGlobalRequest() {
    return globalRequest;
  }

  public void setGlobalRequest(Boolean globalRequest) {
    this.globalRequest = globalRequest;
  }


  /**
   * The getClass comparison means a subclass instance never equals a GenerateRequest.
   * Objects.equals treats two null fields as equal, so two requests that both have a null range
   * compare equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    GenerateRequest generateRequest = (GenerateRequest) o;
    return Objects.equals(this.logsOnly, generateRequest.logsOnly) &&
        Objects.equals(this.partialDb, generateRequest.partialDb) &&
        Objects.equals(this.httpCaptures, generateRequest.httpCaptures) &&
        Objects.equals(this.historicalAMPData, generateRequest.historicalAMPData) &&
        Objects.equals(this.range, generateRequest.range) &&
        Objects.equals(this.globalRequest, generateRequest.globalRequest);
  }

  /**
   * Hashes exactly the six fields that equals compares, so equal requests always hash alike, as
   * HashMap and HashSet need.
   */
  @Override
  public int hashCode() {
    return Objects.hash(logsOnly, partialDb, httpCaptures, historicalAMPData, range, globalRequest);
  }


  /**
   * Prints every field on its own line, including nulls. A field whose text spans several lines is
   * indented to stay inside the braces.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class GenerateRequest {\n");
    
    sb.append("    logsOnly: ").append(toIndentedString(logsOnly)).append("\n");
    sb.append("    partialDb: ").append(toIndentedString(partialDb)).append("\n");
    sb.append("    httpCaptures: ").append(toIndentedString(httpCaptures)).append("\n");
    sb.append("    historicalAMPData: ").append(toIndentedString(historicalAMPData)).append("\n");
    sb.append("    range: ").append(toIndentedString(range)).append("\n");
    sb.append("    globalRequest: ").append(toIndentedString(globalRequest)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}
