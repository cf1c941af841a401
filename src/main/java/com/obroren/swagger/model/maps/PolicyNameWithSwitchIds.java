/*
 * Carries a policy name, three Boolean flags and a list of virtual switch identifiers. Going by
 * their annotations, the flags control activation, forced distribution and overwriting of a
 * distributed policy. activate starts true while forcedDistribute and overWrite start false, and
 * the list starts empty. Each field has a chained method returning this instance, a plain setter
 * and an annotated getter. Equality, hashing and toString cover all five fields.
 */
package com.obroren.swagger.model.maps;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PolicyNameWithSwitchIds {
  private String policyName = null;

  /**
   * Starts true while the other two flags start false, so a new instance reports activate as true
   * without any set call.
   */
  private Boolean activate = true;

  private Boolean forcedDistribute = false;

  private Boolean overWrite = false;

  /**
   * Starts empty, so addVirtualSwitchesListItem can append before any list is set.
   */
  private List<VSwitchId> virtualSwitchesList = new ArrayList<VSwitchId>();

  public PolicyNameWithSwitchIds policyName(String policyName) {
    this.policyName = policyName;
    return this;
  }

  /**
   * Policy Name.
   * @return policyName
  **/
  @ApiModelProperty("Policy Name.")
  public String getPolicyName() {
    return policyName;
  }

  public void setPolicyName(String policyName) {
    this.policyName = policyName;
  }

  public PolicyNameWithSwitchIds activate(Boolean activate) {
    this.activate = activate;
    return this;
  }

  /**
   * Boolean to indicate whether to activate the distributed policy.
   * @return activate
  **/
  @ApiModelProperty("Boolean to indicate whether to activate the distributed policy.")
  public Boolean getActivate() {
    return activate;
  }

  public void setActivate(Boolean activate) {
    this.activate = activate;
  }

  public PolicyNameWithSwitchIds forcedDistribute(Boolean forcedDistribute) {
    this.forcedDistribute = forcedDistribute;
    return this;
  }

  /**
   * Boolean to indicate whether to show warning to user when he distributes a policy which already exists.
   * @return forcedDistribute
  **/
  @ApiModelProperty("Boolean to indicate whether to show warning to user when he distributes a policy which already exists.")
  public Boolean getForcedDistribute() {
    return forcedDistribute;
  }

  public void setForcedDistribute(Boolean forcedDistribute) {
    this.forcedDistribute = forcedDistribute;
  }

  public PolicyNameWithSwitchIds overWrite(Boolean overWrite) {
    this.overWrite = overWrite;
    return this;
  }

  /**
   * Boolean to indicate whether to overwrite even if policy already exists or not.
   * @return overWrite
  **/
  @ApiModelProperty("Boolean to indicate whether to overwrite even if policy already exists or not.")
  public Boolean getOverWrite() {
    return overWrite;
  }

  public void setOverWrite(Boolean overWrite) {
    this.overWrite = overWrite;
  }

  /**
   * Keeps the given list reference rather than a copy, so later edits through either reference are
   * shared.
   */
  public PolicyNameWithSwitchIds virtualSwitchesList(List<VSwitchId> virtualSwitchesList) {
    this.virtualSwitchesList = virtualSwitchesList;
    return this;
  }

  /**
   * Appends to whichever list is currently held, so it needs that list to be non-null.
   */
  public PolicyNameWithSwitchIds addVirtualSwitchesListItem(VSwitchId virtualSwitchesListItem) {
    this.virtualSwitchesList.add(virtualSwitchesListItem);
    return this;
  }

  /**
   * List of switches. 
   * @return virtualSwitchesList
  **/
  @ApiModelProperty("List of switches. ")
  public List<VSwitchId> getVirtualSwitchesList() {
    // Returns the live list, so changes made by a caller alter this object's equality and hash
    // code.
    return virtualSwitchesList;
  }

  public void setVirtualSwitchesList(List<VSwitchId> virtualSwitchesList) {
    this.virtualSwitchesList = virtualSwitchesList;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass means subclass instances never compare equal to this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PolicyNameWithSwitchIds policyNameWithSwitchIds = (PolicyNameWithSwitchIds) o;
    // Boolean fields compare by value through Objects.equals, and the switch list must match
    // element by element in the same order.
    return Objects.equals(this.policyName, policyNameWithSwitchIds.policyName) &&
        Objects.equals(this.activate, policyNameWithSwitchIds.activate) &&
        Objects.equals(this.forcedDistribute, policyNameWithSwitchIds.forcedDistribute) &&
        Objects.equals(this.overWrite, policyNameWithSwitchIds.overWrite) &&
        Objects.equals(this.virtualSwitchesList, policyNameWithSwitchIds.virtualSwitchesList);
  }

  @Override
  public int hashCode() {
    // Uses the same five fields as equals, keeping hash codes consistent with equality.
    return Objects.hash(policyName, activate, forcedDistribute, overWrite, virtualSwitchesList);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PolicyNameWithSwitchIds {\n");
    
    sb.append("    policyName: ").append(toIndentedString(policyName)).append("\n");
    sb.append("    activate: ").append(toIndentedString(activate)).append("\n");
    sb.append("    forcedDistribute: ").append(toIndentedString(forcedDistribute)).append("\n");
    sb.append("    overWrite: ").append(toIndentedString(overWrite)).append("\n");
    // The switch list prints through its own toString, with inner newlines indented four spaces.
    sb.append("    virtualSwitchesList: ").append(toIndentedString(virtualSwitchesList)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the word null.
    if (o == null) {
      return "null";
    }
    // Indents each line after the first by four spaces, so "p\nq" becomes "p\n    q".
    return o.toString().replace("\n", "\n    ");
  }
}
