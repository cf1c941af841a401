/*
 * Names a source and a target policy, which the annotations describe as the policies rules are
 * merged from and into, plus a forcedMerge flag that starts true. Each of the three fields has a
 * chained method that returns this instance, a plain setter and an annotated getter. equals,
 * hashCode and toString all cover the same three fields.
 */
package com.obroren.swagger.model.maps;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class PolicyNames {
  private String frmPolicyName = null;

  private String toPolicyName = null;

  /**
   * Starts true, so an instance built without calling forcedMerge or setForcedMerge reports true;
   * the getter's annotation ties false to a merge in detail view.
   */
  private Boolean forcedMerge = true;

  public PolicyNames frmPolicyName(String frmPolicyName) {
    this.frmPolicyName = frmPolicyName;
    return this;
  }

  /**
   * from which policy we are going to merge rules.
   * @return frmPolicyName
  **/
  @ApiModelProperty("from which policy we are going to merge rules.")
  public String getFrmPolicyName() {
    return frmPolicyName;
  }

  public void setFrmPolicyName(String frmPolicyName) {
    this.frmPolicyName = frmPolicyName;
  }

  public PolicyNames toPolicyName(String toPolicyName) {
    this.toPolicyName = toPolicyName;
    return this;
  }

  /**
   * to which policy we are going to merge rules.
   * @return toPolicyName
  **/
  @ApiModelProperty("to which policy we are going to merge rules.")
  public String getToPolicyName() {
    return toPolicyName;
  }

  public void setToPolicyName(String toPolicyName) {
    this.toPolicyName = toPolicyName;
  }

  public PolicyNames forcedMerge(Boolean forcedMerge) {
    this.forcedMerge = forcedMerge;
    return this;
  }

  /**
   * False, if the merge is in detail view.
   * @return forcedMerge
  **/
  @ApiModelProperty("False, if the merge is in detail view.")
  public Boolean getForcedMerge() {
    return forcedMerge;
  }

  public void setForcedMerge(Boolean forcedMerge) {
    this.forcedMerge = forcedMerge;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass means a subclass instance never equals a PolicyNames.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PolicyNames policyNames = (PolicyNames) o;
    // Source and target are compared separately, so swapping the two names gives an unequal
    // instance.
    return Objects.equals(this.frmPolicyName, policyNames.frmPolicyName) &&
        Objects.equals(this.toPolicyName, policyNames.toPolicyName) &&
        Objects.equals(this.forcedMerge, policyNames.forcedMerge);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, keeping equal instances at equal hash
    // codes.
    return Objects.hash(frmPolicyName, toPolicyName, forcedMerge);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PolicyNames {\n");
    
    sb.append("    frmPolicyName: ").append(toIndentedString(frmPolicyName)).append("\n");
    sb.append("    toPolicyName: ").append(toIndentedString(toPolicyName)).append("\n");
    sb.append("    forcedMerge: ").append(toIndentedString(forcedMerge)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // An unset name prints as the word null.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline, so "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
