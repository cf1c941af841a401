/*
 * Describes one TACACS+ server group: a fail-over option string, an authorization preference
 * string and an ordered list of TacacsPlusServerInfo entries. The list starts empty. It is
 * extended with addServerListItem or replaced through serverList or setServerList. equals,
 * hashCode and toString cover all three fields, so two groups match only when their options and
 * their server lists, in the same order, match.
 */
package com.obroren.swagger.model.authentication;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TacacsPlusServer {

  private String failOverOption = null;
  private String authPref = null;
  /**
   * Initialised to an empty ArrayList so a newly built group can take entries at once through
   * addServerListItem.
   */
  private List<TacacsPlusServerInfo> serverList = new ArrayList<TacacsPlusServerInfo>();

  public TacacsPlusServer failOverOption(String failOverOption) {
    this.failOverOption = failOverOption;
    return this;
  }

  /**
   * fail over option
   * @return failOverOption
   **/
  @ApiModelProperty(value = "fail over option")
  public String getFailOverOption() {
    return failOverOption;
  }

  public void setFailOverOption(String failOverOption) {
    this.failOverOption = failOverOption;
  }

  public TacacsPlusServer authPref(String authPref) {
    this.authPref = authPref;
    return this;
  }

  /**
   * authorization preference
   * @return authPref
   **/
  @ApiModelProperty(value = "authorization preference")
  public String getAuthPref() {
    return authPref;
  }

  public void setAuthPref(String authPref) {
    this.authPref = authPref;
  }

  /**
   * Stores the given list by reference, so the caller and this object share one list; passing null
   * makes later addServerListItem calls throw NullPointerException.
   */
  public TacacsPlusServer serverList(List<TacacsPlusServerInfo> serverList) {
    this.serverList = serverList;
    return this;
  }

  /**
   * Adds to the end of the current list and returns this, e.g.
   * group.addServerListItem(a).addServerListItem(b) gives the list [a, b].
   */
  public TacacsPlusServer addServerListItem(TacacsPlusServerInfo serverListItem) {
    this.serverList.add(serverListItem);
    return this;
  }

  /**
   * Get serverList
   * @return serverList
   **/
  @ApiModelProperty(value = "")
  public List<TacacsPlusServerInfo> getServerList() {
    return serverList;
  }

  public void setServerList(List<TacacsPlusServerInfo> serverList) {
    this.serverList = serverList;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TacacsPlusServer tacacsPlusServer = (TacacsPlusServer) o;
    // Lists with the same entries in a different order, e.g. [a, b] and [b, a], are unequal, so
    // the whole group is unequal.
    return Objects.equals(failOverOption, tacacsPlusServer.failOverOption) &&
        Objects.equals(authPref, tacacsPlusServer.authPref) &&
        Objects.equals(serverList, tacacsPlusServer.serverList);
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, so the list's hash, which depends on element order,
    // feeds into the group's hash.
    return Objects.hash(failOverOption, authPref, serverList);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TacacsPlusServer {\n");
    
    sb.append("    failOverOption: ").append(toIndentedString(failOverOption)).append("\n");
    sb.append("    authPref: ").append(toIndentedString(authPref)).append("\n");
    // The list's text spans several lines when its entries do, and toIndentedString shifts those
    // lines four spaces so they nest under serverList.
    sb.append("    serverList: ").append(toIndentedString(serverList)).append("\n");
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
