/*
 * Describes one LDAP server group: a fail-over option string, an authorization preference string
 * and an ordered list of LDAPServerInfo entries. The list starts empty. It grows through
 * addServerListItem or is replaced as a whole through serverList or setServerList. equals,
 * hashCode and toString cover all three fields, and they compare and print the list element by
 * element in order.
 */
package com.obroren.swagger.model.authentication;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LDAPServer {

  private String failOverOption = null;
  private String authPref = null;
  /**
   * Starts as an empty ArrayList rather than null, so addServerListItem works on a newly built
   * object.
   */
  private List<LDAPServerInfo> serverList = new ArrayList<LDAPServerInfo>();

  public LDAPServer failOverOption(String failOverOption) {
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

  public LDAPServer authPref(String authPref) {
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
   * Stores the caller's list itself, not a copy, so later changes made through either reference
   * are seen by both.
   */
  public LDAPServer serverList(List<LDAPServerInfo> serverList) {
    this.serverList = serverList;
    return this;
  }

  /**
   * Appends to whatever list is current; after serverList(null) or setServerList(null) this call
   * throws NullPointerException.
   */
  public LDAPServer addServerListItem(LDAPServerInfo serverListItem) {
    this.serverList.add(serverListItem);
    return this;
  }

  /**
   * Get serverList
   * @return serverList
   **/
  @ApiModelProperty(value = "")
  public List<LDAPServerInfo> getServerList() {
    return serverList;
  }

  public void setServerList(List<LDAPServerInfo> serverList) {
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
    LDAPServer lDAPServer = (LDAPServer) o;
    // List equality is order-sensitive: the same servers in a different order make two groups
    // unequal.
    return Objects.equals(failOverOption, lDAPServer.failOverOption) &&
        Objects.equals(authPref, lDAPServer.authPref) &&
        Objects.equals(serverList, lDAPServer.serverList);
  }

  @Override
  public int hashCode() {
    return Objects.hash(failOverOption, authPref, serverList);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class LDAPServer {\n");
    
    sb.append("    failOverOption: ").append(toIndentedString(failOverOption)).append("\n");
    sb.append("    authPref: ").append(toIndentedString(authPref)).append("\n");
    // The list prints through its own toString as [class LDAPServerInfo {...}, ...], and
    // toIndentedString pushes its inner lines four spaces right.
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
