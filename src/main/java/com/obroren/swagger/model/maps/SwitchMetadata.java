/*
 * Holds a severity-support flag, six limit values kept as Strings, and a nested
 * CategoryDetailsObject in a mutable bean. Each field has a chaining setter that returns this,
 * plus a plain getter and setter. Nothing converts or checks the strings, so callers that need
 * numbers must parse them and handle null or non-numeric text themselves. equals, hashCode and
 * toString all cover the same eight fields in the same order.
 */
package com.obroren.swagger.model.maps;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * contains different details which comes from switch
 */
public class SwitchMetadata {
  /**
   * Defaults to true, the opposite of the false defaults on the boolean fields of SwitchDetails
   * and SwitchEmailDetails, so an instance built without this value reports support.
   */
  private Boolean isSeveritySupported = true;

  /**
   * Stored as text, so equals compares it textually: "32" and "032" make two otherwise identical
   * instances unequal.
   */
  private String ruleNameLength = null;

  /**
   * Like the other limit fields below, this stays null until set; no code here substitutes a
   * default number.
   */
  private String maxPolicy = null;

  private String maxUDRules = null;

  private String maxRORInPolicy = null;

  private String maxRuleInPolicy = null;

  private String maxUDGroups = null;

  /**
   * Nested object held by reference; equals and hashCode delegate to its own equals and hashCode,
   * and toString indents its text under this block.
   */
  private CategoryDetailsObject categoryDetailsObject = null;

  /**
   * Chaining setter; for example new SwitchMetadata().isSeveritySupported(false).maxPolicy("10")
   * leaves the flag false and maxPolicy as the string 10, with the other fields at their defaults.
   */
  public SwitchMetadata isSeveritySupported(Boolean isSeveritySupported) {
    this.isSeveritySupported = isSeveritySupported;
    return this;
  }

  /**
   * False, if the firmware version is less than 8.2
   * @return isSeveritySupported
   **/
  @ApiModelProperty(value = "False, if the firmware version is less than 8.2")
  public Boolean getIsSeveritySupported() {
    return isSeveritySupported;
  }

  public void setIsSeveritySupported(Boolean isSeveritySupported) {
    this.isSeveritySupported = isSeveritySupported;
  }

  public SwitchMetadata ruleNameLength(String ruleNameLength) {
    this.ruleNameLength = ruleNameLength;
    return this;
  }

  /**
   * length of RuleName
   * @return ruleNameLength
   **/
  @ApiModelProperty(value = "length of RuleName")
  public String getRuleNameLength() {
    return ruleNameLength;
  }

  public void setRuleNameLength(String ruleNameLength) {
    this.ruleNameLength = ruleNameLength;
  }

  /**
   * Accepts any text, including null or non-numeric values, without validation.
   */
  public SwitchMetadata maxPolicy(String maxPolicy) {
    this.maxPolicy = maxPolicy;
    return this;
  }

  /**
   * Indicates the maximum number of policies supported per LS
   * @return maxPolicy
   **/
  @ApiModelProperty(value = "Indicates the maximum number of policies supported per LS")
  public String getMaxPolicy() {
    return maxPolicy;
  }

  public void setMaxPolicy(String maxPolicy) {
    this.maxPolicy = maxPolicy;
  }

  public SwitchMetadata maxUDRules(String maxUDRules) {
    this.maxUDRules = maxUDRules;
    return this;
  }

  /**
   * Indicates the maximum number of user defined rules per LS, including RoR and base rules
   * @return maxUDRules
   **/
  @ApiModelProperty(value = "Indicates the maximum number of user defined rules per LS, including RoR and base rules")
  public String getMaxUDRules() {
    return maxUDRules;
  }

  public void setMaxUDRules(String maxUDRules) {
    this.maxUDRules = maxUDRules;
  }

  public SwitchMetadata maxRORInPolicy(String maxRORInPolicy) {
    this.maxRORInPolicy = maxRORInPolicy;
    return this;
  }

  /**
   * Indicates the maximum number of RoR rules in the policy per LS
   * @return maxRORInPolicy
   **/
  @ApiModelProperty(value = "Indicates the maximum number of RoR rules in the policy per LS")
  public String getMaxRORInPolicy() {
    return maxRORInPolicy;
  }

  public void setMaxRORInPolicy(String maxRORInPolicy) {
    this.maxRORInPolicy = maxRORInPolicy;
  }

  public SwitchMetadata maxRuleInPolicy(String maxRuleInPolicy) {
    this.maxRuleInPolicy = maxRuleInPolicy;
    return this;
  }

  /**
   * Indicates the maximum rules in a policy per LS, including base and RoR rules
   * @return maxRuleInPolicy
   **/
  @ApiModelProperty(value = "Indicates the maximum rules in a policy per LS, including base and RoR rules")
  public String getMaxRuleInPolicy() {
    return maxRuleInPolicy;
  }

  public void setMaxRuleInPolicy(String maxRuleInPolicy) {
    this.maxRuleInPolicy = maxRuleInPolicy;
  }

  public SwitchMetadata maxUDGroups(String maxUDGroups) {
    this.maxUDGroups = maxUDGroups;
    return this;
  }

  /**
   * Indicates the maximum number of user defined groups per LS
   * @return maxUDGroups
   **/
  @ApiModelProperty(value = "Indicates the maximum number of user defined groups per LS")
  public String getMaxUDGroups() {
    return maxUDGroups;
  }

  public void setMaxUDGroups(String maxUDGroups) {
    this.maxUDGroups = maxUDGroups;
  }

  /**
   * Passing null clears the nested object, and toString then prints null for it.
   */
  public SwitchMetadata categoryDetailsObject(CategoryDetailsObject categoryDetailsObject) {
    this.categoryDetailsObject = categoryDetailsObject;
    return this;
  }

  /**
   * Get categoryDetailsObject
   * @return categoryDetailsObject
   **/
  @ApiModelProperty(value = "")
  public CategoryDetailsObject getCategoryDetailsObject() {
    return categoryDetailsObject;
  }

  public void setCategoryDetailsObject(CategoryDetailsObject categoryDetailsObject) {
    this.categoryDetailsObject = categoryDetailsObject;
  }

  /**
   * Requires the exact runtime class, then compares the flag, the six strings and the nested
   * object pairwise with Objects.equals, stopping at the first mismatch.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SwitchMetadata switchMetadata = (SwitchMetadata) o;
    return Objects.equals(this.isSeveritySupported, switchMetadata.isSeveritySupported) &&
        Objects.equals(this.ruleNameLength, switchMetadata.ruleNameLength) &&
        Objects.equals(this.maxPolicy, switchMetadata.maxPolicy) &&
        Objects.equals(this.maxUDRules, switchMetadata.maxUDRules) &&
        Objects.equals(this.maxRORInPolicy, switchMetadata.maxRORInPolicy) &&
        Objects.equals(this.maxRuleInPolicy, switchMetadata.maxRuleInPolicy) &&
        Objects.equals(this.maxUDGroups, switchMetadata.maxUDGroups) &&
        Objects.equals(this.categoryDetailsObject, switchMetadata.categoryDetailsObject);
  }

  /**
   * Hashes exactly the fields that equals compares, so equal instances always produce the same
   * hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(isSeveritySupported, ruleNameLength, maxPolicy, maxUDRules, maxRORInPolicy, maxRuleInPolicy, maxUDGroups, categoryDetailsObject);
  }


  /**
   * Emits one line per field in declaration order; when categoryDetailsObject prints several
   * lines, toIndentedString shifts its later lines four spaces right so they nest under its label.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SwitchMetadata {\n");
    
    sb.append("    isSeveritySupported: ").append(toIndentedString(isSeveritySupported)).append("\n");
    sb.append("    ruleNameLength: ").append(toIndentedString(ruleNameLength)).append("\n");
    sb.append("    maxPolicy: ").append(toIndentedString(maxPolicy)).append("\n");
    sb.append("    maxUDRules: ").append(toIndentedString(maxUDRules)).append("\n");
    sb.append("    maxRORInPolicy: ").append(toIndentedString(maxRORInPolicy)).append("\n");
    sb.append("    maxRuleInPolicy: ").append(toIndentedString(maxRuleInPolicy)).append("\n");
    sb.append("    maxUDGroups: ").append(toIndentedString(maxUDGroups)).append("\n");
    sb.append("    categoryDetailsObject: ").append(toIndentedString(categoryDetailsObject)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Maps null to the text null; otherwise it inserts four spaces after every newline, so the
    // second line of a two-line value stays aligned inside the enclosing block.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
