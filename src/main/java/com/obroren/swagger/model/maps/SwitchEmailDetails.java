/*
 * Carries one switch's mail-notification settings as a mutable bean, with a chaining method and a
 * plain getter and setter for each of its five fields. equals and hashCode treat two instances as
 * equal only when every field matches, and toString prints one indented line per field.
 */
package com.obroren.swagger.model.maps;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * consists EmailDetails details specific to switch
 */
public class SwitchEmailDetails {
  /**
   * Held as a single String with no splitting or address checking, so any text, including an empty
   * string, is stored exactly as given.
   */
  private String emailTo = null;

  private String from = null;

  private String relayHost = null;

  private String domainName = null;

  /**
   * Defaults to false, so unlike the other four fields it is not null on a fresh instance, though
   * both setters still accept null.
   */
  private Boolean isfromSupported = false;

  public SwitchEmailDetails emailTo(String emailTo) {
    this.emailTo = emailTo;
    return this;
  }

  /**
   * consists email ids who need to receive mailnotification.
   * @return emailTo
   **/
  @ApiModelProperty(value = "consists email ids who need to receive mailnotification.")
  public String getEmailTo() {
    return emailTo;
  }

  public void setEmailTo(String emailTo) {
    this.emailTo = emailTo;
  }

  /**
   * Chaining counterpart of setFrom; for example new
   * SwitchEmailDetails().emailTo("ops").from("sw1") yields one instance with both fields set.
   */
  public SwitchEmailDetails from(String from) {
    this.from = from;
    return this;
  }

  /**
   * informs who sent mail.
   * @return from
   **/
  @ApiModelProperty(value = "informs who sent mail.")
  public String getFrom() {
    return from;
  }

  public void setFrom(String from) {
    this.from = from;
  }

  public SwitchEmailDetails relayHost(String relayHost) {
    this.relayHost = relayHost;
    return this;
  }

  /**
   * to which host switch relay.
   * @return relayHost
   **/
  @ApiModelProperty(value = "to which host switch relay.")
  public String getRelayHost() {
    return relayHost;
  }

  public void setRelayHost(String relayHost) {
    this.relayHost = relayHost;
  }

  public SwitchEmailDetails domainName(String domainName) {
    this.domainName = domainName;
    return this;
  }

  /**
   * to which Domain switch belongs.
   * @return domainName
   **/
  @ApiModelProperty(value = "to which Domain switch belongs.")
  public String getDomainName() {
    return domainName;
  }

  public void setDomainName(String domainName) {
    this.domainName = domainName;
  }

  public SwitchEmailDetails isfromSupported(Boolean isfromSupported) {
    this.isfromSupported = isfromSupported;
    return this;
  }

  /**
   * switch supports from field or not.
   * @return isfromSupported
   **/
  @ApiModelProperty(value = "switch supports from field or not.")
  public Boolean getIsfromSupported() {
    return isfromSupported;
  }

  public void setIsfromSupported(Boolean isfromSupported) {
    this.isfromSupported = isfromSupported;
  }

  /**
   * Requires the exact same class and then matches all five fields with Objects.equals, so strings
   * that differ only in letter case make two instances unequal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SwitchEmailDetails switchEmailDetails = (SwitchEmailDetails) o;
    return Objects.equals(this.emailTo, switchEmailDetails.emailTo) &&
        Objects.equals(this.from, switchEmailDetails.from) &&
        Objects.equals(this.relayHost, switchEmailDetails.relayHost) &&
        Objects.equals(this.domainName, switchEmailDetails.domainName) &&
        Objects.equals(this.isfromSupported, switchEmailDetails.isfromSupported);
  }

  /**
   * Uses the same five fields as equals, so equal instances always hash alike.
   */
  @Override
  public int hashCode() {
    return Objects.hash(emailTo, from, relayHost, domainName, isfromSupported);
  }


  /**
   * Builds the same block layout as the other models here: a header, one four-space-indented line
   * per field, and a closing brace.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SwitchEmailDetails {\n");
    
    sb.append("    emailTo: ").append(toIndentedString(emailTo)).append("\n");
    sb.append("    from: ").append(toIndentedString(from)).append("\n");
    sb.append("    relayHost: ").append(toIndentedString(relayHost)).append("\n");
    sb.append("    domainName: ").append(toIndentedString(domainName)).append("\n");
    sb.append("    isfromSupported: ").append(toIndentedString(isfromSupported)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Returns the text null for a missing field; any multi-line text is re-indented with four
    // spaces after each newline.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
