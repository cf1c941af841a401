/*
 * Carries facts about a template's filter definitions: the template id, how many filter
 * definitions were deleted, and their names in one comma-separated string, each mapped to the JSON
 * key of the same name. Each field has a fluent setter returning this, a getter and a plain
 * setter. equals, hashCode and toString compare, hash and print all three fields in declaration
 * order.
 */
package com.obroren.swagger.model.template;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class TemplateIntegrityDetails   {
  @JsonProperty("templateId")
  private Integer templateId = null;

  /**
   * Kept apart from deletedFilterNames; nothing in this class derives the count from the names or
   * checks that they agree, so whoever fills the object sets both.
   */
  @JsonProperty("deletedFilterCount")
  private Integer deletedFilterCount = null;

  /**
   * A single string rather than a list; two deleted filters named a and b would be held as a,b in
   * one value.
   */
  @JsonProperty("deletedFilterNames")
  private String deletedFilterNames = null;

  public TemplateIntegrityDetails templateId(Integer templateId) {
    this.templateId = templateId;
    return this;
  }

   /**
   * Template definitions Id.
   * @return templateId
  **/
  @ApiModelProperty("Template definitions Id.")
  public Integer getTemplateId() {
    return templateId;
  }

  public void setTemplateId(Integer templateId) {
    this.templateId = templateId;
  }

  public TemplateIntegrityDetails deletedFilterCount(Integer deletedFilterCount) {
    this.deletedFilterCount = deletedFilterCount;
    return this;
  }

   /**
   * Deleted filter definitions count.
   * @return deletedFilterCount
  **/
  @ApiModelProperty("Deleted filter definitions count.")
  public Integer getDeletedFilterCount() {
    return deletedFilterCount;
  }

  public void setDeletedFilterCount(Integer deletedFilterCount) {
    this.deletedFilterCount = deletedFilterCount;
  }

  public TemplateIntegrityDetails deletedFilterNames(String deletedFilterNames) {
    this.deletedFilterNames = deletedFilterNames;
    return this;
  }

   /**
   * Deleted filter definition names separated by comma.
   * @return deletedFilterNames
  **/
  @ApiModelProperty("Deleted filter definition names separated by comma.")
  public String getDeletedFilterNames() {
    return deletedFilterNames;
  }

  public void setDeletedFilterNames(String deletedFilterNames) {
    this.deletedFilterNames = deletedFilterNames;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass is never
    // equal to a plain TemplateIntegrityDetails.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TemplateIntegrityDetails templateIntegrityDetails = (TemplateIntegrityDetails) o;
    return Objects.equals(this.templateId, templateIntegrityDetails.templateId) &&
        Objects.equals(this.deletedFilterCount, templateIntegrityDetails.deletedFilterCount) &&
        Objects.equals(this.deletedFilterNames, templateIntegrityDetails.deletedFilterNames);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal objects get equal hash codes;
    // null fields are allowed and hash without error.
    return Objects.hash(templateId, deletedFilterCount, deletedFilterNames);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TemplateIntegrityDetails {\n");
    
    sb.append("    templateId: ").append(toIndentedString(templateId)).append("\n");
    sb.append("    deletedFilterCount: ").append(toIndentedString(deletedFilterCount)).append("\n");
    sb.append("    deletedFilterNames: ").append(toIndentedString(deletedFilterNames)).append("\n");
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
