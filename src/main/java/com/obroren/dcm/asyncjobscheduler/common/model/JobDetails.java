/*
 * Carries the description of one job to schedule: the module and user asking for it, an identity
 * string, the job class name and two nested constructor-parameter objects. Jackson binds each
 * field through its @JsonProperty key, Swagger annotations document the getters, and callers fill
 * it through plain setters or through chained methods that return this. equals, hashCode and
 * toString all walk the same six fields, so a new field has to be added to all three to keep them
 * consistent.
 */
package com.obroren.dcm.asyncjobscheduler.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

import javax.validation.Valid;

public class JobDetails   implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("moduleName")
  private String moduleName = null;

  @JsonProperty("jobIdentity")
  private String jobIdentity = null;

  @JsonProperty("userId")
  private Integer userId = null;

  @JsonProperty("jobClassName")
  private String jobClassName = null;

  /**
   * Unlike the other keys, this JSON key starts with a capital letter, so incoming JSON must use
   * exactly this spelling for Jackson to bind the field.
   */
  @JsonProperty("ConstructorParamsClassMap")
  private ConstructorParamsClassMap constructorParamsClassMap = null;

  @JsonProperty("ConstructorParamsValueMap")
  private ConstructorParamsValueMap constructorParamsValueMap = null;

  /**
   * Fluent setter that stores the value and returns this object so calls chain, for example new
   * JobDetails().moduleName(m).jobIdentity(id).userId(7).
   */
  public JobDetails moduleName(String moduleName) {
    this.moduleName = moduleName;
    return this;
  }

   /**
   * Name of the module schduling a Job. E.g Configuration Management
   * @return moduleName
  **/
  @ApiModelProperty("Name of the module schduling a Job. E.g Configuration Management")
  public String getModuleName() {
    return moduleName;
  }

  public void setModuleName(String moduleName) {
    this.moduleName = moduleName;
  }

  public JobDetails jobIdentity(String jobIdentity) {
    this.jobIdentity = jobIdentity;
    return this;
  }

   /**
   * Unique identity of the Job. E.g configUpload
   * @return jobIdentity
  **/
  @ApiModelProperty("Unique identity of the Job. E.g configUpload")
  public String getJobIdentity() {
    return jobIdentity;
  }

  public void setJobIdentity(String jobIdentity) {
    this.jobIdentity = jobIdentity;
  }

  public JobDetails userId(Integer userId) {
    this.userId = userId;
    return this;
  }

   /**
   * ID of the user who is scheduling this job
   * @return userId
  **/
  @ApiModelProperty("ID of the user who is scheduling this job")
  public Integer getUserId() {
    return userId;
  }

  public void setUserId(Integer userId) {
    this.userId = userId;
  }

  public JobDetails jobClassName(String jobClassName) {
    this.jobClassName = jobClassName;
    return this;
  }

   /**
   * Fully qualified name of the Job class that will be executed when job is triggered
   * @return jobClassName
  **/
  @ApiModelProperty("Fully qualified name of the Job class that will be executed when job is triggered")
  public String getJobClassName() {
    return jobClassName;
  }

  public void setJobClassName(String jobClassName) {
    this.jobClassName = jobClassName;
  }

  public JobDetails constructorParamsClassMap(ConstructorParamsClassMap constructorParamsClassMap) {
    this.constructorParamsClassMap = constructorParamsClassMap;
    return this;
  }

   /**
   * Get constructorParamsClassMap
   * @return constructorParamsClassMap
  **/
  @ApiModelProperty("")
  @Valid
  public ConstructorParamsClassMap getConstructorParamsClassMap() {
    // The @Valid on this getter makes bean validation cascade into the nested object, so its own
    // constraints are checked when a JobDetails is validated; a null value is skipped.
    return constructorParamsClassMap;
  }

  public void setConstructorParamsClassMap(ConstructorParamsClassMap constructorParamsClassMap) {
    this.constructorParamsClassMap = constructorParamsClassMap;
  }

  public JobDetails constructorParamsValueMap(ConstructorParamsValueMap constructorParamsValueMap) {
    this.constructorParamsValueMap = constructorParamsValueMap;
    return this;
  }

   /**
   * Get constructorParamsValueMap
   * @return constructorParamsValueMap
  **/
  @ApiModelProperty("")
  @Valid
  public ConstructorParamsValueMap getConstructorParamsValueMap() {
    return constructorParamsValueMap;
  }

  public void setConstructorParamsValueMap(ConstructorParamsValueMap constructorParamsValueMap) {
    this.constructorParamsValueMap = constructorParamsValueMap;
  }


  /**
   * Requires exactly the same class, so a subclass instance never equals a JobDetails;
   * Objects.equals treats two nulls as equal, and the nested objects are compared by their own
   * equals.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    JobDetails jobDetails = (JobDetails) o;
    return Objects.equals(this.moduleName, jobDetails.moduleName) &&
        Objects.equals(this.jobIdentity, jobDetails.jobIdentity) &&
        Objects.equals(this.userId, jobDetails.userId) &&
        Objects.equals(this.jobClassName, jobDetails.jobClassName) &&
        Objects.equals(this.constructorParamsClassMap, jobDetails.constructorParamsClassMap) &&
        Objects.equals(this.constructorParamsValueMap, jobDetails.constructorParamsValueMap);
  }

  /**
   * Hashes the same six fields that equals compares, so equal objects get equal hashes; because
   * every field can be changed by a setter, changing one after using the object as a HashMap key
   * or HashSet element leaves it unreachable under its old hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(moduleName, jobIdentity, userId, jobClassName, constructorParamsClassMap, constructorParamsValueMap);
  }


  /**
   * Writes one field per line; values pass through toIndentedString so a nested multi-line
   * toString stays indented under its field name.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class JobDetails {\n");
    
    sb.append("    moduleName: ").append(toIndentedString(moduleName)).append("\n");
    sb.append("    jobIdentity: ").append(toIndentedString(jobIdentity)).append("\n");
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    jobClassName: ").append(toIndentedString(jobClassName)).append("\n");
    sb.append("    constructorParamsClassMap: ").append(toIndentedString(constructorParamsClassMap)).append("\n");
    sb.append("    constructorParamsValueMap: ").append(toIndentedString(constructorParamsValueMap)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the word null instead of throwing on toString.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, so "a\nb" becomes "a\n    b" and lines up
    // under the field label.
    return o.toString().replace("\n", "\n    ");
  }
}
