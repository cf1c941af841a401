/*
 * Jackson-bound pairing of a TemplatePreference with a NetworkScope from the common package, both
 * null until set. Template holds one of these as its preferences. Equality, hashing and toString
 * delegate to the two members, so the members' own equals and toString decide the outcome.
 */
package com.obroren.swagger.model.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obroren.dcm.common.NetworkScope;
import java.io.Serializable;
import java.util.Objects;

/**
 * Template preference and network scope of a template.
 */
public class Preference implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("templatePreference")
  private TemplatePreference templatePreference = null;

  @JsonProperty("networkScope")
  private NetworkScope networkScope = null;

  public TemplatePreference getTemplatePreference() {
    return templatePreference;
  }

  public void setTemplatePreference(TemplatePreference templatePreference) {
    this.templatePreference = templatePreference;
  }

  public NetworkScope getNetworkScope() {
    return networkScope;
  }

  public void setNetworkScope(NetworkScope networkScope) {
    this.networkScope = networkScope;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Exact class comparison, so an instance of a subclass never equals a Preference.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Preference other = (Preference) o;
    // Null-safe comparison: two Preferences whose members are both null are equal, and their
    // hashes from Objects.hash also agree.
    return Objects.equals(this.templatePreference, other.templatePreference) &&
        Objects.equals(this.networkScope, other.networkScope);
  }

  @Override
  public int hashCode() {
    return Objects.hash(templatePreference, networkScope);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Members print through their own toString. A member class without an override therefore shows
    // only its class name and hash code.
    sb.append("class Preference {\n");
    sb.append("    templatePreference: ").append(templatePreference).append("\n");
    sb.append("    networkScope: ").append(networkScope).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
