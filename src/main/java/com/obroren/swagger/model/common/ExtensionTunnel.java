/*
 * A mutable data holder that describes one tunnel between two switches, with matching fields for
 * the local side and the peer side. Each property has three accessors: a getter, a void setter,
 * and a fluent method that sets the value and returns the same instance so calls can be chained.
 * None of them check their input, so any value, null included, is stored as given. equals and
 * hashCode both use all 29 fields, and toString prints every field on its own line through
 * toIndentedString.
 */
package com.obroren.swagger.model.common;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import org.joda.time.DateTime;

/**
 * Nothing here is final, and hashCode depends on every field. If an instance is changed after it
 * has been put into a hash-based set or used as a map key, its hash changes and lookups for it can
 * miss.
 */
public class ExtensionTunnel {

  /**
   * Every field starts as null rather than a primitive default, so "never set" stays distinct from
   * a real value such as 0 or an empty string. Two newly constructed instances are therefore equal
   * to each other.
   */
  private Integer id = null;
  private String name = null;
  private String investigateName = null;
  private String tags = null;
  private String description = null;
  private String tunnelMode = null;
  private String switchName = null;
  private String peerSwitchName = null;
  /**
   * The slot and port numbers come as a local pair and a peer pair, mirroring the switchName and
   * peerSwitchName split. Nothing in this class requires both sides of a pair to be filled in
   * together.
   */
  private Integer slotNumber = null;
  private Integer portNumber = null;
  private Integer peerSlotNumber = null;
  private Integer peerPortNumber = null;
  private String status = null;
  private String peerStatus = null;
  private String haStatus = null;
  private String peerHaStatus = null;
  /**
   * connectedCircuits and circuitcount are stored independently. No code here compares them or
   * derives one from the other, so the caller must keep them consistent if that matters.
   */
  private Integer connectedCircuits = null;
  private Integer circuitcount = null;
  private String fcCompression = null;
  private String ipCompression = null;
  private String fcQOS = null;
  private String ipQOS = null;
  private String presharedKey = null;
  private String ipsecPolicy = null;
  private String wwn = null;
  private String peerWwn = null;
  /**
   * A Joda DateTime, so equality goes through DateTime.equals, which compares both the instant and
   * the chronology, time zone included. The same moment held in two different zones makes two
   * tunnels unequal.
   */
  private DateTime lastModified = null;
  /**
   * The numeric switch ids are kept apart from the switchName and peerSwitchName strings, and
   * nothing in this class keeps the two in sync.
   */
  private Integer srcSwitchId = null;
  private Integer dstSwitchId = null;


  /**
   * local spectre unique ID
   **/
  @ApiModelProperty(value = "local spectre unique ID")
  public Integer getId() {
    return id;

  }

  /**
   * Plain bean setter that returns nothing, so it suits frameworks expecting void setters. Passing
   * null clears the field.
   */
  public void setId(Integer id) {
 this.id = id;
 }

  /**
   * The fluent form does the same assignment as setId but returns this. For example, new
   * ExtensionTunnel().id(7).name("t1") yields one instance with id 7 and name "t1". Every other
   * property follows this same getter, setter and fluent pattern.
   */
  public ExtensionTunnel id(Integer id) {
    this.id = id;
    return this;
  }

  /**
   * User defined tunnel name
   **/
  @ApiModelProperty(value = "User defined tunnel name")
  public String getName() {
    return name;

  }

  public void setName(String name) {
 this.name = name;
 }

  public ExtensionTunnel name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Name for Investigate
   **/
  @ApiModelProperty(value = "Name for Investigate")
  public String getInvestigateName() {
    return investigateName;

  }

  public void setInvestigateName(String investigateName) {
 this.investigateName = investigateName;
 }

  public ExtensionTunnel investigateName(String investigateName) {
    this.investigateName = investigateName;
    return this;
  }

  /**
   * tags
   **/
  @ApiModelProperty(value = "tags")
  public String getTags() {
    return tags;

  }

  public void setTags(String tags) {
 this.tags = tags;
 }

  public ExtensionTunnel tags(String tags) {
    this.tags = tags;
    return this;
  }

  /**
   * description of the tunnel
   **/
  @ApiModelProperty(value = "description of the tunnel")
  public String getDescription() {
    return description;

  }

  public void setDescription(String description) {
 this.description = description;
 }

  public ExtensionTunnel description(String description) {
    this.description = description;
    return this;
  }

  /**
   * Tunnel modes FCIP/Hybrid (FCIP + IPEX)
   **/
  @ApiModelProperty(value = "Tunnel modes FCIP/Hybrid (FCIP + IPEX)")
  public String getTunnelMode() {
    return tunnelMode;

  }

  public void setTunnelMode(String tunnelMode) {
 this.tunnelMode = tunnelMode;
 }

  public ExtensionTunnel tunnelMode(String tunnelMode) {
    this.tunnelMode = tunnelMode;
    return this;
  }

  /**
   * switch name where the tunnel is deployed
   **/
  @ApiModelProperty(value = "switch name where the tunnel is deployed")
  public String getSwitchName() {
    return switchName;

  }

  public void setSwitchName(String switchName) {
 this.switchName = switchName;
 }

  public ExtensionTunnel switchName(String switchName) {
    this.switchName = switchName;
    return this;
  }

  /**
   * Connected switch name
   **/
  @ApiModelProperty(value = "Connected switch name")
  public String getPeerSwitchName() {
    return peerSwitchName;

  }

  public void setPeerSwitchName(String peerSwitchName) {
 this.peerSwitchName = peerSwitchName;
 }

  public ExtensionTunnel peerSwitchName(String peerSwitchName) {
    this.peerSwitchName = peerSwitchName;
    return this;
  }

  /**
   * The annotation text here is the literal string "null", so the generated API description shows
   * that word and not an empty description. The same holds for every other property annotated this
   * way.
   */
  @ApiModelProperty(value = "null")
  public Integer getSlotNumber() {
    return slotNumber;

  }

  public void setSlotNumber(Integer slotNumber) {
 this.slotNumber = slotNumber;
 }

  public ExtensionTunnel slotNumber(Integer slotNumber) {
    this.slotNumber = slotNumber;
    return this;
  }

  @ApiModelProperty(value = "null")
  public Integer getPortNumber() {
    return portNumber;

  }

  public void setPortNumber(Integer portNumber) {
 this.portNumber = portNumber;
 }

  public ExtensionTunnel portNumber(Integer portNumber) {
    this.portNumber = portNumber;
    return this;
  }

  @ApiModelProperty(value = "null")
  public Integer getPeerSlotNumber() {
    return peerSlotNumber;

  }

  public void setPeerSlotNumber(Integer peerSlotNumber) {
 this.peerSlotNumber = peerSlotNumber;
 }

  public ExtensionTunnel peerSlotNumber(Integer peerSlotNumber) {
    this.peerSlotNumber = peerSlotNumber;
    return this;
  }

  @ApiModelProperty(value = "null")
  public Integer getPeerPortNumber() {
    return peerPortNumber;

  }

  public void setPeerPortNumber(Integer peerPortNumber) {
 this.peerPortNumber = peerPortNumber;
 }

  public ExtensionTunnel peerPortNumber(Integer peerPortNumber) {
    this.peerPortNumber = peerPortNumber;
    return this;
  }

  @ApiModelProperty(value = "null")
  public String getStatus() {
    return status;

  }

  public void setStatus(String status) {
 this.status = status;
 }

  public ExtensionTunnel status(String status) {
    this.status = status;
    return this;
  }

  @ApiModelProperty(value = "null")
  public String getPeerStatus() {
    return peerStatus;

  }

  public void setPeerStatus(String peerStatus) {
 this.peerStatus = peerStatus;
 }

  public ExtensionTunnel peerStatus(String peerStatus) {
    this.peerStatus = peerStatus;
    return this;
  }

  @ApiModelProperty(value = "null")
  public String getHaStatus() {
    return haStatus;

  }

  public void setHaStatus(String haStatus) {
 this.haStatus = haStatus;
 }

  public ExtensionTunnel haStatus(String haStatus) {
    this.haStatus = haStatus;
    return this;
  }

  @ApiModelProperty(value = "null")
  public String getPeerHaStatus() {
    return peerHaStatus;

  }

  public void setPeerHaStatus(String peerHaStatus) {
 this.peerHaStatus = peerHaStatus;
 }

  public ExtensionTunnel peerHaStatus(String peerHaStatus) {
    this.peerHaStatus = peerHaStatus;
    return this;
  }

  @ApiModelProperty(value = "null")
  public Integer getConnectedCircuits() {
    return connectedCircuits;

  }

  public void setConnectedCircuits(Integer connectedCircuits) {
 this.connectedCircuits = connectedCircuits;
 }

  public ExtensionTunnel connectedCircuits(Integer connectedCircuits) {
    this.connectedCircuits = connectedCircuits;
    return this;
  }

  /**
   * Number of circuits
   **/
  @ApiModelProperty(value = "Number of circuits")
  public Integer getCircuitcount() {
    return circuitcount;

  }

  public void setCircuitcount(Integer circuitcount) {
 this.circuitcount = circuitcount;
 }

  public ExtensionTunnel circuitcount(Integer circuitcount) {
    this.circuitcount = circuitcount;
    return this;
  }

  @ApiModelProperty(value = "null")
  public String getFcCompression() {
    return fcCompression;

  }

  public void setFcCompression(String fcCompression) {
 this.fcCompression = fcCompression;
 }

  public ExtensionTunnel fcCompression(String fcCompression) {
    this.fcCompression = fcCompression;
    return this;
  }

  @ApiModelProperty(value = "null")
  public String getIpCompression() {
    return ipCompression;

  }

  public void setIpCompression(String ipCompression) {
 this.ipCompression = ipCompression;
 }

  public ExtensionTunnel ipCompression(String ipCompression) {
    this.ipCompression = ipCompression;
    return this;
  }

  /**
   * High/Medium/Low
   **/
  @ApiModelProperty(value = "High/Medium/Low")
  public String getFcQOS() {
    return fcQOS;

  }

  public void setFcQOS(String fcQOS) {
 this.fcQOS = fcQOS;
 }

  public ExtensionTunnel fcQOS(String fcQOS) {
    this.fcQOS = fcQOS;
    return this;
  }

  /**
   * High/Medium/Low or NA
   **/
  @ApiModelProperty(value = "High/Medium/Low or NA")
  public String getIpQOS() {
    return ipQOS;

  }

  public void setIpQOS(String ipQOS) {
 this.ipQOS = ipQOS;
 }

  public ExtensionTunnel ipQOS(String ipQOS) {
    this.ipQOS = ipQOS;
    return this;
  }

  /**
   * The key is stored and returned exactly as given. It also takes part in equals and hashCode,
   * and toString prints it, like every other field.
   */
  @ApiModelProperty(value = "null")
  public String getPresharedKey() {
    return presharedKey;

  }

  public void setPresharedKey(String presharedKey) {
 this.presharedKey = presharedKey;
 }

  public ExtensionTunnel presharedKey(String presharedKey) {
    this.presharedKey = presharedKey;
    return this;
  }

  @ApiModelProperty(value = "null")
  public String getIpsecPolicy() {
    return ipsecPolicy;

  }

  public void setIpsecPolicy(String ipsecPolicy) {
 this.ipsecPolicy = ipsecPolicy;
 }

  public ExtensionTunnel ipsecPolicy(String ipsecPolicy) {
    this.ipsecPolicy = ipsecPolicy;
    return this;
  }

  @ApiModelProperty(value = "null")
  public String getWwn() {
    return wwn;

  }

  public void setWwn(String wwn) {
 this.wwn = wwn;
 }

  public ExtensionTunnel wwn(String wwn) {
    this.wwn = wwn;
    return this;
  }

  @ApiModelProperty(value = "null")
  public String getPeerWwn() {
    return peerWwn;

  }

  public void setPeerWwn(String peerWwn) {
 this.peerWwn = peerWwn;
 }

  public ExtensionTunnel peerWwn(String peerWwn) {
    this.peerWwn = peerWwn;
    return this;
  }

  /**
   * Last Modified Date & Time
   **/
  @ApiModelProperty(value = "Last Modified Date & Time")
  public DateTime getLastModified() {
    return lastModified;

  }

  public void setLastModified(DateTime lastModified) {
 this.lastModified = lastModified;
 }

  public ExtensionTunnel lastModified(DateTime lastModified) {
    this.lastModified = lastModified;
    return this;
  }

  @ApiModelProperty(value = "null")
  public Integer getSrcSwitchId() {
    return srcSwitchId;

  }

  public void setSrcSwitchId(Integer srcSwitchId) {
 this.srcSwitchId = srcSwitchId;
 }

  public ExtensionTunnel srcSwitchId(Integer srcSwitchId) {
    this.srcSwitchId = srcSwitchId;
    return this;
  }

  @ApiModelProperty(value = "null")
  public Integer getDstSwitchId() {
    return dstSwitchId;

  }

  public void setDstSwitchId(Integer dstSwitchId) {
 this.dstSwitchId = dstSwitchId;
 }

  public ExtensionTunnel dstSwitchId(Integer dstSwitchId) {
    this.dstSwitchId = dstSwitchId;
    return this;
  }


  /**
   * Value equality over all fields, so two instances built separately with identical values
   * compare equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    // Same reference means equal at once, without comparing fields.
    if (this == o) {
      return true;
    }
    // Comparing getClass() instead of using instanceof means an instance of a subclass never
    // equals a plain ExtensionTunnel, even when all fields match. This keeps the comparison
    // symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ExtensionTunnel extensionTunnel = (ExtensionTunnel) o;
    // Objects.equals treats two nulls as equal and a null against a non-null as unequal, so unset
    // fields match only other unset fields. The chain of && stops at the first field that differs.
    return Objects.equals(id, extensionTunnel.id) &&
        Objects.equals(name, extensionTunnel.name) &&
        Objects.equals(investigateName, extensionTunnel.investigateName) &&
        Objects.equals(tags, extensionTunnel.tags) &&
        Objects.equals(description, extensionTunnel.description) &&
        Objects.equals(tunnelMode, extensionTunnel.tunnelMode) &&
        Objects.equals(switchName, extensionTunnel.switchName) &&
        Objects.equals(peerSwitchName, extensionTunnel.peerSwitchName) &&
        Objects.equals(slotNumber, extensionTunnel.slotNumber) &&
        Objects.equals(portNumber, extensionTunnel.portNumber) &&
        Objects.equals(peerSlotNumber, extensionTunnel.peerSlotNumber) &&
        Objects.equals(peerPortNumber, extensionTunnel.peerPortNumber) &&
        Objects.equals(status, extensionTunnel.status) &&
        Objects.equals(peerStatus, extensionTunnel.peerStatus) &&
        Objects.equals(haStatus, extensionTunnel.haStatus) &&
        Objects.equals(peerHaStatus, extensionTunnel.peerHaStatus) &&
        Objects.equals(connectedCircuits, extensionTunnel.connectedCircuits) &&
        Objects.equals(circuitcount, extensionTunnel.circuitcount) &&
        Objects.equals(fcCompression, extensionTunnel.fcCompression) &&
        Objects.equals(ipCompression, extensionTunnel.ipCompression) &&
        Objects.equals(fcQOS, extensionTunnel.fcQOS) &&
        Objects.equals(ipQOS, extensionTunnel.ipQOS) &&
        Objects.equals(presharedKey, extensionTunnel.presharedKey) &&
        Objects.equals(ipsecPolicy, extensionTunnel.ipsecPolicy) &&
        Objects.equals(wwn, extensionTunnel.wwn) &&
        Objects.equals(peerWwn, extensionTunnel.peerWwn) &&
        Objects.equals(lastModified, extensionTunnel.lastModified) &&
        Objects.equals(srcSwitchId, extensionTunnel.srcSwitchId) &&
        Objects.equals(dstSwitchId, extensionTunnel.dstSwitchId);
  }

  /**
   * Hashes the same 29 fields that equals compares, which keeps the contract that equal objects
   * have equal hashes. Adding a field to one method without the other breaks that contract.
   */
  @Override
  public int hashCode() {
    // Objects.hash puts its arguments into an array and folds them as 31 * result + element hash,
    // starting from 1, with null adding 0. Argument order changes the result, so reordering these
    // fields changes every hash value even though equality stays the same.
    return Objects.hash(id, name, investigateName, tags, description, tunnelMode, switchName, peerSwitchName, slotNumber, portNumber, peerSlotNumber, peerPortNumber, status, peerStatus, haStatus, peerHaStatus, connectedCircuits, circuitcount, fcCompression, ipCompression, fcQOS, ipQOS, presharedKey, ipsecPolicy, wwn, peerWwn, lastModified, srcSwitchId, dstSwitchId);
  }

  /**
   * Produces a multi-line text form for logging and debugging. It starts with the class header,
   * then lists each field name and value indented by four spaces, and ends with a closing brace.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ExtensionTunnel {\n");
    // Each value goes through toIndentedString, so a null field prints as the word null and a
    // value whose own text spans several lines stays aligned under its field.
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    investigateName: ").append(toIndentedString(investigateName)).append("\n");
    sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    tunnelMode: ").append(toIndentedString(tunnelMode)).append("\n");
    sb.append("    switchName: ").append(toIndentedString(switchName)).append("\n");
    sb.append("    peerSwitchName: ").append(toIndentedString(peerSwitchName)).append("\n");
    sb.append("    slotNumber: ").append(toIndentedString(slotNumber)).append("\n");
    sb.append("    portNumber: ").append(toIndentedString(portNumber)).append("\n");
    sb.append("    peerSlotNumber: ").append(toIndentedString(peerSlotNumber)).append("\n");
    sb.append("    peerPortNumber: ").append(toIndentedString(peerPortNumber)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    peerStatus: ").append(toIndentedString(peerStatus)).append("\n");
    sb.append("    haStatus: ").append(toIndentedString(haStatus)).append("\n");
    sb.append("    peerHaStatus: ").append(toIndentedString(peerHaStatus)).append("\n");
    sb.append("    connectedCircuits: ").append(toIndentedString(connectedCircuits)).append("\n");
    sb.append("    circuitcount: ").append(toIndentedString(circuitcount)).append("\n");
    sb.append("    fcCompression: ").append(toIndentedString(fcCompression)).append("\n");
    sb.append("    ipCompression: ").append(toIndentedString(ipCompression)).append("\n");
    sb.append("    fcQOS: ").append(toIndentedString(fcQOS)).append("\n");
    sb.append("    ipQOS: ").append(toIndentedString(ipQOS)).append("\n");
    sb.append("    presharedKey: ").append(toIndentedString(presharedKey)).append("\n");
    sb.append("    ipsecPolicy: ").append(toIndentedString(ipsecPolicy)).append("\n");
    sb.append("    wwn: ").append(toIndentedString(wwn)).append("\n");
    sb.append("    peerWwn: ").append(toIndentedString(peerWwn)).append("\n");
    // The DateTime is printed with its own toString, which is an ISO-8601 timestamp including the
    // offset.
    sb.append("    lastModified: ").append(toIndentedString(lastModified)).append("\n");
    sb.append("    srcSwitchId: ").append(toIndentedString(srcSwitchId)).append("\n");
    sb.append("    dstSwitchId: ").append(toIndentedString(dstSwitchId)).append("\n");
    // The closing brace has no trailing newline, so the caller decides what follows the text.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Returning the literal "null" avoids a NullPointerException from calling toString on an unset
    // field.
    if (o == null) {
      return "null";
    }
    // Each newline inside the value is followed by four spaces, so the continuation lines line up
    // with the field indentation. For example, "a\nb" becomes "a\n    b", while a single-line
    // value such as 42 comes back unchanged as "42".
    return o.toString().replace("\n", "\n    ");
  }

}
