/*
 * Wraps a list of role id strings under the JSON key role-id. Because UserConfig nests it, the ids
 * appear as an object holding one array rather than as a bare array.
 */
package com.obroren.dcm.connector.rest.dto.security;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonAutoDetect
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "roleId" })
public class VFRoleIDList {

  @JsonProperty("role-id")
  private List<String> roleId;

  @JsonProperty("role-id")
  public List<String> getRoleId() {
    return roleId;
  }

  @JsonProperty("role-id")
  public void setRoleId(List<String> roleId) {
    this.roleId = roleId;
  }

  @Override
  public String toString() {
    return "VFRoleIDList [roleId=" + roleId + "]";
  }
  
  
}
