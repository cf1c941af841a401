/*
 * Holds four text values about the server (version, build, product type and generation time) as a
 * mutable bean whose getters carry Swagger annotations. Each value can be set through a chaining
 * method that returns the same instance or through a plain void setter. Equality, hashing and
 * printing all cover the same four fields.
 */
package com.obroren.swagger.model.authentication;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Version, build, product type and build time of the server.
 */
public class About {
  /**
   * All four fields start as null and stay null until set; nothing here checks their format, so
   * generatedOn holds whatever text the caller supplies.
   */
  private String version = null;

  private String build = null;

  private String productType = null;

  private String generatedOn = null;

  /**
   * Returns this so calls chain; for example, new About().version(v).build(b) leaves productType
   * and generatedOn null.
   */
  public About version(String version) {
    this.version = version;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public About build(String build) {
    this.build = build;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getBuild() {
    return build;
  }

  public void setBuild(String build) {
    this.build = build;
  }

  public About productType(String productType) {
    this.productType = productType;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getProductType() {
    return productType;
  }

  public void setProductType(String productType) {
    this.productType = productType;
  }

  public About generatedOn(String generatedOn) {
    this.generatedOn = generatedOn;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getGeneratedOn() {
    return generatedOn;
  }

  public void setGeneratedOn(String generatedOn) {
    this.generatedOn = generatedOn;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Matching the exact class rather than using instanceof means a subclass instance never equals
    // an About, even with the same four values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    About other = (About) o;
    return Objects.equals(this.version, other.version) &&
        Objects.equals(this.build, other.build) &&
        Objects.equals(this.productType, other.productType) &&
        Objects.equals(this.generatedOn, other.generatedOn);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, so equal objects get equal hashes; null fields
    // are allowed.
    return Objects.hash(version, build, productType, generatedOn);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class About {\n");
    sb.append("    version: ").append(version).append("\n");
    sb.append("    build: ").append(build).append("\n");
    sb.append("    productType: ").append(productType).append("\n");
    sb.append("    generatedOn: ").append(generatedOn).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
