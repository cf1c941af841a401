/*
 * Holds the whole authentication configuration in one object: optional LDAP, RADIUS and TACACS+
 * server groups, a primary and a secondary authentication type, and a flag for whether the AAA
 * server lists changed. Every field starts null and is filled either through the chainable
 * methods, which return this, or through the plain setters. equals and hashCode compare all six
 * fields by value, so the nested server groups and their server lists must also match. toString
 * prints each field on its own line and nests each child object's multi-line text beneath it with
 * extra indentation.
 */
package com.obroren.swagger.model.authentication;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class AuthSettings {

  /**
   * Each server group is optional; null means the group is absent, and its getter returns null
   * until a value is set.
   */
  private LDAPServer ldapServer = null;
  private RadiusServer radiusServer = null;
  private TacacsPlusServer tacacsplusServer = null;
  /**
   * Both auth types are free-form strings stored exactly as given; no value, including null or an
   * empty string, is checked here.
   */
  private String primaryAuthType = null;
  private String secondaryAuthType = null;
  /**
   * Boxed Boolean, so it has three states: true, false, and null for not set.
   */
  private Boolean isAAAServerUpdated = null;

  /**
   * Chainable form of the setter: it stores the value and returns this object, e.g. new
   * AuthSettings().ldapServer(l).primaryAuthType(p).
   */
  public AuthSettings ldapServer(LDAPServer ldapServer) {
    this.ldapServer = ldapServer;
    return this;
  }

  /**
   * Ldap server informations
   * @return ldapServer
   **/
  @ApiModelProperty(value = "Ldap server informations")
  public LDAPServer getLdapServer() {
    return ldapServer;
  }

  public void setLdapServer(LDAPServer ldapServer) {
    this.ldapServer = ldapServer;
  }

  public AuthSettings radiusServer(RadiusServer radiusServer) {
    this.radiusServer = radiusServer;
    return this;
  }

  /**
   * Radius server informations
   * @return radiusServer
   **/
  @ApiModelProperty(value = "Radius server informations")
  public RadiusServer getRadiusServer() {
    return radiusServer;
  }

  public void setRadiusServer(RadiusServer radiusServer) {
    this.radiusServer = radiusServer;
  }

  public AuthSettings tacacsplusServer(TacacsPlusServer tacacsplusServer) {
    this.tacacsplusServer = tacacsplusServer;
    return this;
  }

  /**
   * Tacacs server informations
   * @return tacacsplusServer
   **/
  @ApiModelProperty(value = "Tacacs server informations")
  public TacacsPlusServer getTacacsplusServer() {
    return tacacsplusServer;
  }

  public void setTacacsplusServer(TacacsPlusServer tacacsplusServer) {
    this.tacacsplusServer = tacacsplusServer;
  }

  public AuthSettings primaryAuthType(String primaryAuthType) {
    this.primaryAuthType = primaryAuthType;
    return this;
  }

  /**
   * Primary Authentication Type
   * @return primaryAuthType
   **/
  @ApiModelProperty(value = "Primary Authentication Type")
  public String getPrimaryAuthType() {
    return primaryAuthType;
  }

  public void setPrimaryAuthType(String primaryAuthType) {
    this.primaryAuthType = primaryAuthType;
  }

  public AuthSettings secondaryAuthType(String secondaryAuthType) {
    this.secondaryAuthType = secondaryAuthType;
    return this;
  }

  /**
   * Secondary Authentication Type
   * @return secondaryAuthType
   **/
  @ApiModelProperty(value = "Secondary Authentication Type")
  public String getSecondaryAuthType() {
    return secondaryAuthType;
  }

  public void setSecondaryAuthType(String secondaryAuthType) {
    this.secondaryAuthType = secondaryAuthType;
  }

  public AuthSettings isAAAServerUpdated(Boolean isAAAServerUpdated) {
    this.isAAAServerUpdated = isAAAServerUpdated;
    return this;
  }

  /**
   * Boolean to know AAA server list are modified or not
   * @return isAAAServerUpdated
   **/
  @ApiModelProperty(value = "Boolean to know AAA server list are modified or not")
  public Boolean getIsAAAServerUpdated() {
    return isAAAServerUpdated;
  }

  public void setIsAAAServerUpdated(Boolean isAAAServerUpdated) {
    this.isAAAServerUpdated = isAAAServerUpdated;
  }


  /**
   * Value equality over all six fields; Objects.equals treats two nulls as equal, and the getClass
   * check means a subclass instance never equals a plain AuthSettings.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AuthSettings authSettings = (AuthSettings) o;
    return Objects.equals(ldapServer, authSettings.ldapServer) &&
        Objects.equals(radiusServer, authSettings.radiusServer) &&
        Objects.equals(tacacsplusServer, authSettings.tacacsplusServer) &&
        Objects.equals(primaryAuthType, authSettings.primaryAuthType) &&
        Objects.equals(secondaryAuthType, authSettings.secondaryAuthType) &&
        Objects.equals(isAAAServerUpdated, authSettings.isAAAServerUpdated);
  }

  /**
   * Hashes the same six fields that equals compares, so equal objects get equal hash codes;
   * changing a field after the object is placed in a hash set or map changes its hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(ldapServer, radiusServer, tacacsplusServer, primaryAuthType, secondaryAuthType, isAAAServerUpdated);
  }


  @Override
  public String toString() {
    // Nested server groups print their own multi-line text, which toIndentedString shifts right so
    // it sits under the field name.
    StringBuilder sb = new StringBuilder();
    sb.append("class AuthSettings {\n");
    
    sb.append("    ldapServer: ").append(toIndentedString(ldapServer)).append("\n");
    sb.append("    radiusServer: ").append(toIndentedString(radiusServer)).append("\n");
    sb.append("    tacacsplusServer: ").append(toIndentedString(tacacsplusServer)).append("\n");
    sb.append("    primaryAuthType: ").append(toIndentedString(primaryAuthType)).append("\n");
    sb.append("    secondaryAuthType: ").append(toIndentedString(secondaryAuthType)).append("\n");
    sb.append("    isAAAServerUpdated: ").append(toIndentedString(isAAAServerUpdated)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Worked example: child text "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n
    // }", so every inner line gains four spaces.
    return o.toString().replace("\n", "\n    ");
  }

}
