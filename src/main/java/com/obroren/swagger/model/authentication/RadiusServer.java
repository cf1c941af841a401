/*
 * Describes one RADIUS server group: a fail-over option string, an authorization preference string
 * and an ordered list of RadiusServerInfo entries. The list starts empty. Entries are appended
 * through addServerListItem, or the whole list is swapped through serverList or setServerList.
 * equals and hashCode compare all three fields, including the list in order. toString nests the
 * list's own text beneath the field name.
 */
package com.obroren.swagger.model.authentication;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RadiusServer {

  private String failOverOption = null;
  private String authPref = null;
  /**
   * A non-null empty list by default, so addServerListItem needs no setup on a new object.
   */
  private List<RadiusServerInfo> serverList = new ArrayList<RadiusServerInfo>();

  public RadiusServer failOverOption(String failOverOption) {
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

  public RadiusServer authPref(String authPref) {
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
   * Keeps a reference to the caller's list; entries added later through addServerListItem land in
   * that same list, which the caller can see.
   */
  public RadiusServer serverList(List<RadiusServerInfo> serverList) {
    this.serverList = serverList;
    return this;
  }

  /**
   * Appends at the end, so insertion order is the order that equals compares and toString prints;
   * throws NullPointerException if the list was set to null.
   */
  public RadiusServer addServerListItem(RadiusServerInfo serverListItem) {
    this.serverList.add(serverListItem);
    return this;
  }

  /**
   * Get serverList
   * @return serverList
   **/
  @ApiModelProperty(value = "")
  public List<RadiusServerInfo> getServerList() {
    return serverList;
  }

  public void setServerList(List<RadiusServerInfo> serverList) {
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
    RadiusServer radiusServer = (RadiusServer) o;
    // The list comparison goes through List.equals, which checks sizes and then calls equals on
    // each pair of entries in order.
    return Objects.equals(failOverOption, radiusServer.failOverOption) &&
        Objects.equals(authPref, radiusServer.authPref) &&
        Objects.equals(serverList, radiusServer.serverList);
  }

  @Override
  public int hashCode() {
    return Objects.hash(failOverOption, authPref, serverList);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RadiusServer {\n");
    
    sb.append("    failOverOption: ").append(toIndentedString(failOverOption)).append("\n");
    sb.append("    authPref: ").append(toIndentedString(authPref)).append("\n");
    // An empty list prints as [], and a null list prints as null through toIndentedString.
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
