/*
 * Holds one tunnel circuit record as plain mutable state: identity, names, local and peer status,
 * addresses, ports, tuning numbers, and the switch and fabric identifiers at each end. Every field
 * can be set in either of two ways, a fluent method that returns the same object for chaining or a
 * void JavaBean setter, and each field has a getter carrying a Swagger description annotation.
 * Nothing is validated, parsed or converted on the way in or out. The equals, hashCode and
 * toString methods each walk the same full list of fields, so the three must change together
 * whenever a field is added or removed.
 */
package com.obroren.swagger.model.common;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * There is no declared constructor, so the implicit no-argument one leaves every field null until
 * a fluent method or setter assigns it.
 */
public class ExtensionTunnelCircuit {

  /**
   * Wrapper types let every field, numeric ones included, hold null as the unset state; the
   * explicit null initializers match Java's default for object fields.
   */
  private Integer id = null;
  private String circuitName = null;
  private String circuitNumber = null;
  private String investigateName = null;
  private String status = null;
  private String peerStatus = null;
  private String ipAddress = null;
  private String peerIpAddress = null;
  private String haIpAddress = null;
  private String peerHaIpAddress = null;
  /**
   * The VLAN identifier is stored as text, so no numeric range or format is enforced here.
   */
  private String vlanID = null;
  /**
   * Stored as a String even though the numeric tuning values below are Integers, so callers must
   * parse it themselves.
   */
  private String mtu = null;
  /**
   * Integer fields from here on can be null; code that unboxes one of them into an int while it is
   * unset throws NullPointerException.
   */
  private Integer metric = null;
  private Integer pathgroup = null;
  /**
   * The minimum and maximum bandwidth are independent fields, and nothing checks that the minimum
   * is at or below the maximum.
   */
  private Integer minBandWidth = null;
  private Integer maxBandWidth = null;
  private Integer minRetransmitTime = null;
  private Integer maxRetransmits = null;
  private Integer keepAliveTimeOut = null;
  /**
   * The field name is used as it stands in its fluent method, getter, setter and toString label,
   * so renaming it changes all four and the model property name.
   */
  private String arlAlogorithm = null;
  private String l2COSClass = null;
  private String dscpClass = null;
  /**
   * Local and peer port numbers are kept as text, like the port names below.
   */
  private String portNumber = null;
  private String peerPortNumber = null;
  private String portName = null;
  private String peerPortName = null;
  /**
   * Source and destination addresses are stored verbatim, with no check that they are well-formed
   * addresses.
   */
  private String sourceSwitchIpAddress = null;
  private String destinationSwitchIpAddress = null;
  private Integer tunnelId = null;
  private Integer sourceSwitchId = null;
  private Integer destinationSwitchId = null;
  /**
   * The two fabric identifier fields pair with the source and destination switch ids above them,
   * but no relation between them is enforced.
   */
  private Integer sourceSwitchFid = null;
  private Integer destinationSwitchFid = null;

  /**
   * Assigns the field and returns this same object rather than a copy, so calls chain on one
   * instance: new ExtensionTunnelCircuit().id(7).tunnelId(3) ends with id 7 and tunnelId 3 on that
   * one object.
   */
  public ExtensionTunnelCircuit id(Integer id) {
    this.id = id;
    return this;
  }


  /**
   * The annotation value is the description text published for the property; here it is the
   * literal four-letter string "null", not a Java null.
   */
  @ApiModelProperty("null")
  public Integer getId() {
    return id;
  }

  /**
   * Performs the same assignment as the fluent id method but returns void, matching the setter
   * shape that JavaBean-style tools look for.
   */
  public void setId(Integer id) {
    this.id = id;
  }

  public ExtensionTunnelCircuit circuitName(String circuitName) {
    this.circuitName = circuitName;
    return this;
  }


  @ApiModelProperty("null")
  public String getCircuitName() {
    return circuitName;
  }

  public void setCircuitName(String circuitName) {
    this.circuitName = circuitName;
  }

  public ExtensionTunnelCircuit circuitNumber(String circuitNumber) {
    this.circuitNumber = circuitNumber;
    return this;
  }


  @ApiModelProperty("null")
  public String getCircuitNumber() {
    return circuitNumber;
  }

  public void setCircuitNumber(String circuitNumber) {
    this.circuitNumber = circuitNumber;
  }

  /**
   * Name for Investigate
   **/
  public ExtensionTunnelCircuit investigateName(String investigateName) {
    this.investigateName = investigateName;
    return this;
  }


  /**
   * This description matches the Javadoc on the fluent method above it; if one is edited, the
   * other should be edited too.
   */
  @ApiModelProperty("Name for Investigate")
  public String getInvestigateName() {
    return investigateName;
  }

  public void setInvestigateName(String investigateName) {
    this.investigateName = investigateName;
  }

  /**
   * Local and peer status are free text, with no set of allowed values checked here.
   */
  public ExtensionTunnelCircuit status(String status) {
    this.status = status;
    return this;
  }


  @ApiModelProperty("null")
  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public ExtensionTunnelCircuit peerStatus(String peerStatus) {
    this.peerStatus = peerStatus;
    return this;
  }


  @ApiModelProperty("null")
  public String getPeerStatus() {
    return peerStatus;
  }

  public void setPeerStatus(String peerStatus) {
    this.peerStatus = peerStatus;
  }

  /**
   * Local, peer and high-availability addresses are four separate strings; setting one never fills
   * in or clears another.
   */
  public ExtensionTunnelCircuit ipAddress(String ipAddress) {
    this.ipAddress = ipAddress;
    return this;
  }


  @ApiModelProperty("null")
  public String getIpAddress() {
    return ipAddress;
  }

  public void setIpAddress(String ipAddress) {
    this.ipAddress = ipAddress;
  }

  public ExtensionTunnelCircuit peerIpAddress(String peerIpAddress) {
    this.peerIpAddress = peerIpAddress;
    return this;
  }


  @ApiModelProperty("null")
  public String getPeerIpAddress() {
    return peerIpAddress;
  }

  public void setPeerIpAddress(String peerIpAddress) {
    this.peerIpAddress = peerIpAddress;
  }

  public ExtensionTunnelCircuit haIpAddress(String haIpAddress) {
    this.haIpAddress = haIpAddress;
    return this;
  }


  @ApiModelProperty("null")
  public String getHaIpAddress() {
    return haIpAddress;
  }

  public void setHaIpAddress(String haIpAddress) {
    this.haIpAddress = haIpAddress;
  }

  public ExtensionTunnelCircuit peerHaIpAddress(String peerHaIpAddress) {
    this.peerHaIpAddress = peerHaIpAddress;
    return this;
  }


  @ApiModelProperty("null")
  public String getPeerHaIpAddress() {
    return peerHaIpAddress;
  }

  public void setPeerHaIpAddress(String peerHaIpAddress) {
    this.peerHaIpAddress = peerHaIpAddress;
  }

  public ExtensionTunnelCircuit vlanID(String vlanID) {
    this.vlanID = vlanID;
    return this;
  }


  @ApiModelProperty("null")
  public String getVlanID() {
    return vlanID;
  }

  public void setVlanID(String vlanID) {
    this.vlanID = vlanID;
  }

  public ExtensionTunnelCircuit mtu(String mtu) {
    this.mtu = mtu;
    return this;
  }


  @ApiModelProperty("null")
  public String getMtu() {
    return mtu;
  }

  public void setMtu(String mtu) {
    this.mtu = mtu;
  }

  public ExtensionTunnelCircuit metric(Integer metric) {
    this.metric = metric;
    return this;
  }


  @ApiModelProperty("null")
  public Integer getMetric() {
    return metric;
  }

  public void setMetric(Integer metric) {
    this.metric = metric;
  }

  public ExtensionTunnelCircuit pathgroup(Integer pathgroup) {
    this.pathgroup = pathgroup;
    return this;
  }


  @ApiModelProperty("null")
  public Integer getPathgroup() {
    return pathgroup;
  }

  public void setPathgroup(Integer pathgroup) {
    this.pathgroup = pathgroup;
  }

  /**
   * As with every fluent method, passing null resets the field to its unset state rather than
   * being rejected.
   */
  public ExtensionTunnelCircuit minBandWidth(Integer minBandWidth) {
    this.minBandWidth = minBandWidth;
    return this;
  }


  @ApiModelProperty("null")
  public Integer getMinBandWidth() {
    return minBandWidth;
  }

  public void setMinBandWidth(Integer minBandWidth) {
    this.minBandWidth = minBandWidth;
  }

  public ExtensionTunnelCircuit maxBandWidth(Integer maxBandWidth) {
    this.maxBandWidth = maxBandWidth;
    return this;
  }


  @ApiModelProperty("null")
  public Integer getMaxBandWidth() {
    return maxBandWidth;
  }

  public void setMaxBandWidth(Integer maxBandWidth) {
    this.maxBandWidth = maxBandWidth;
  }

  /**
   * The retransmit time and retransmit count are stored as given, with no lower bound, so zero or
   * negative values pass through.
   */
  public ExtensionTunnelCircuit minRetransmitTime(Integer minRetransmitTime) {
    this.minRetransmitTime = minRetransmitTime;
    return this;
  }


  @ApiModelProperty("null")
  public Integer getMinRetransmitTime() {
    return minRetransmitTime;
  }

  public void setMinRetransmitTime(Integer minRetransmitTime) {
    this.minRetransmitTime = minRetransmitTime;
  }

  public ExtensionTunnelCircuit maxRetransmits(Integer maxRetransmits) {
    this.maxRetransmits = maxRetransmits;
    return this;
  }


  @ApiModelProperty("null")
  public Integer getMaxRetransmits() {
    return maxRetransmits;
  }

  public void setMaxRetransmits(Integer maxRetransmits) {
    this.maxRetransmits = maxRetransmits;
  }

  /**
   * Keep alive timeout
   **/
  public ExtensionTunnelCircuit keepAliveTimeOut(Integer keepAliveTimeOut) {
    // Stores the timeout exactly as supplied; no unit is attached or converted here.
    this.keepAliveTimeOut = keepAliveTimeOut;
    return this;
  }


  @ApiModelProperty("Keep alive timeout")
  public Integer getKeepAliveTimeOut() {
    return keepAliveTimeOut;
  }

  public void setKeepAliveTimeOut(Integer keepAliveTimeOut) {
    this.keepAliveTimeOut = keepAliveTimeOut;
  }

  public ExtensionTunnelCircuit arlAlogorithm(String arlAlogorithm) {
    this.arlAlogorithm = arlAlogorithm;
    return this;
  }


  @ApiModelProperty("null")
  public String getArlAlogorithm() {
    return arlAlogorithm;
  }

  public void setArlAlogorithm(String arlAlogorithm) {
    this.arlAlogorithm = arlAlogorithm;
  }

  public ExtensionTunnelCircuit l2COSClass(String l2COSClass) {
    this.l2COSClass = l2COSClass;
    return this;
  }


  @ApiModelProperty("null")
  public String getL2COSClass() {
    return l2COSClass;
  }

  public void setL2COSClass(String l2COSClass) {
    this.l2COSClass = l2COSClass;
  }

  public ExtensionTunnelCircuit dscpClass(String dscpClass) {
    this.dscpClass = dscpClass;
    return this;
  }


  @ApiModelProperty("null")
  public String getDscpClass() {
    return dscpClass;
  }

  public void setDscpClass(String dscpClass) {
    this.dscpClass = dscpClass;
  }

  public ExtensionTunnelCircuit portNumber(String portNumber) {
    this.portNumber = portNumber;
    return this;
  }


  @ApiModelProperty("null")
  public String getPortNumber() {
    return portNumber;
  }

  public void setPortNumber(String portNumber) {
    this.portNumber = portNumber;
  }

  public ExtensionTunnelCircuit peerPortNumber(String peerPortNumber) {
    this.peerPortNumber = peerPortNumber;
    return this;
  }


  @ApiModelProperty("null")
  public String getPeerPortNumber() {
    return peerPortNumber;
  }

  public void setPeerPortNumber(String peerPortNumber) {
    this.peerPortNumber = peerPortNumber;
  }

  /**
   * src gige port name of the circuit connection
   **/
  public ExtensionTunnelCircuit portName(String portName) {
    this.portName = portName;
    return this;
  }


  /**
   * The source port name description pairs with the destination description on peerPortName below.
   */
  @ApiModelProperty("src gige port name of the circuit connection")
  public String getPortName() {
    return portName;
  }

  public void setPortName(String portName) {
    this.portName = portName;
  }

  /**
   * dst gige port name of the circuit connection
   **/
  public ExtensionTunnelCircuit peerPortName(String peerPortName) {
    this.peerPortName = peerPortName;
    return this;
  }


  @ApiModelProperty("dst gige port name of the circuit connection")
  public String getPeerPortName() {
    return peerPortName;
  }

  public void setPeerPortName(String peerPortName) {
    this.peerPortName = peerPortName;
  }

  public ExtensionTunnelCircuit sourceSwitchIpAddress(String sourceSwitchIpAddress) {
    this.sourceSwitchIpAddress = sourceSwitchIpAddress;
    return this;
  }


  @ApiModelProperty("null")
  public String getSourceSwitchIpAddress() {
    return sourceSwitchIpAddress;
  }

  public void setSourceSwitchIpAddress(String sourceSwitchIpAddress) {
    this.sourceSwitchIpAddress = sourceSwitchIpAddress;
  }

  public ExtensionTunnelCircuit destinationSwitchIpAddress(String destinationSwitchIpAddress) {
    this.destinationSwitchIpAddress = destinationSwitchIpAddress;
    return this;
  }


  @ApiModelProperty("null")
  public String getDestinationSwitchIpAddress() {
    return destinationSwitchIpAddress;
  }

  public void setDestinationSwitchIpAddress(String destinationSwitchIpAddress) {
    this.destinationSwitchIpAddress = destinationSwitchIpAddress;
  }

  /**
   * The tunnel id is held separately from the circuit id, and no link between them is checked
   * here.
   */
  public ExtensionTunnelCircuit tunnelId(Integer tunnelId) {
    this.tunnelId = tunnelId;
    return this;
  }


  @ApiModelProperty("null")
  public Integer getTunnelId() {
    return tunnelId;
  }

  public void setTunnelId(Integer tunnelId) {
    this.tunnelId = tunnelId;
  }

  public ExtensionTunnelCircuit sourceSwitchId(Integer sourceSwitchId) {
    this.sourceSwitchId = sourceSwitchId;
    return this;
  }


  @ApiModelProperty("null")
  public Integer getSourceSwitchId() {
    return sourceSwitchId;
  }

  public void setSourceSwitchId(Integer sourceSwitchId) {
    this.sourceSwitchId = sourceSwitchId;
  }

  public ExtensionTunnelCircuit destinationSwitchId(Integer destinationSwitchId) {
    this.destinationSwitchId = destinationSwitchId;
    return this;
  }


  @ApiModelProperty("null")
  public Integer getDestinationSwitchId() {
    return destinationSwitchId;
  }

  public void setDestinationSwitchId(Integer destinationSwitchId) {
    this.destinationSwitchId = destinationSwitchId;
  }

  /**
   * Source Fabric Identifier
   **/
  public ExtensionTunnelCircuit sourceSwitchFid(Integer sourceSwitchFid) {
    this.sourceSwitchFid = sourceSwitchFid;
    return this;
  }


  @ApiModelProperty("Source Fabric Identifier")
  public Integer getSourceSwitchFid() {
    return sourceSwitchFid;
  }

  public void setSourceSwitchFid(Integer sourceSwitchFid) {
    this.sourceSwitchFid = sourceSwitchFid;
  }

  /**
   * Destination Fabric Identifier
   **/
  public ExtensionTunnelCircuit destinationSwitchFid(Integer destinationSwitchFid) {
    this.destinationSwitchFid = destinationSwitchFid;
    return this;
  }


  @ApiModelProperty("Destination Fabric Identifier")
  public Integer getDestinationSwitchFid() {
    return destinationSwitchFid;
  }

  public void setDestinationSwitchFid(Integer destinationSwitchFid) {
    this.destinationSwitchFid = destinationSwitchFid;
  }


  /**
   * Two objects are equal only when every one of the fields compared below matches.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    // Identity shortcut: an object is always equal to itself without comparing any fields.
    if (this == o) {
        return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass is never
    // equal to a plain ExtensionTunnelCircuit, which keeps the check symmetric in both directions.
    if (o == null || getClass() != o.getClass()) {
        return false;
    }
    ExtensionTunnelCircuit extensionTunnelCircuit = (ExtensionTunnelCircuit) o;
    // Objects.equals treats two nulls as equal, so two freshly built objects compare equal; after
    // a.id(1) they differ. The && chain stops at the first field that does not match.
    return Objects.equals(id, extensionTunnelCircuit.id) &&
        Objects.equals(circuitName, extensionTunnelCircuit.circuitName) &&
        Objects.equals(circuitNumber, extensionTunnelCircuit.circuitNumber) &&
        Objects.equals(investigateName, extensionTunnelCircuit.investigateName) &&
        Objects.equals(status, extensionTunnelCircuit.status) &&
        Objects.equals(peerStatus, extensionTunnelCircuit.peerStatus) &&
        Objects.equals(ipAddress, extensionTunnelCircuit.ipAddress) &&
        Objects.equals(peerIpAddress, extensionTunnelCircuit.peerIpAddress) &&
        Objects.equals(haIpAddress, extensionTunnelCircuit.haIpAddress) &&
        Objects.equals(peerHaIpAddress, extensionTunnelCircuit.peerHaIpAddress) &&
        Objects.equals(vlanID, extensionTunnelCircuit.vlanID) &&
        Objects.equals(mtu, extensionTunnelCircuit.mtu) &&
        Objects.equals(metric, extensionTunnelCircuit.metric) &&
        Objects.equals(pathgroup, extensionTunnelCircuit.pathgroup) &&
        Objects.equals(minBandWidth, extensionTunnelCircuit.minBandWidth) &&
        Objects.equals(maxBandWidth, extensionTunnelCircuit.maxBandWidth) &&
        Objects.equals(minRetransmitTime, extensionTunnelCircuit.minRetransmitTime) &&
        Objects.equals(maxRetransmits, extensionTunnelCircuit.maxRetransmits) &&
        Objects.equals(keepAliveTimeOut, extensionTunnelCircuit.keepAliveTimeOut) &&
        Objects.equals(arlAlogorithm, extensionTunnelCircuit.arlAlogorithm) &&
        Objects.equals(l2COSClass, extensionTunnelCircuit.l2COSClass) &&
        Objects.equals(dscpClass, extensionTunnelCircuit.dscpClass) &&
        Objects.equals(portNumber, extensionTunnelCircuit.portNumber) &&
        Objects.equals(peerPortNumber, extensionTunnelCircuit.peerPortNumber) &&
        Objects.equals(portName, extensionTunnelCircuit.portName) &&
        Objects.equals(peerPortName, extensionTunnelCircuit.peerPortName) &&
        Objects.equals(sourceSwitchIpAddress, extensionTunnelCircuit.sourceSwitchIpAddress) &&
        Objects.equals(destinationSwitchIpAddress, extensionTunnelCircuit.destinationSwitchIpAddress) &&
        Objects.equals(tunnelId, extensionTunnelCircuit.tunnelId) &&
        Objects.equals(sourceSwitchId, extensionTunnelCircuit.sourceSwitchId) &&
        Objects.equals(destinationSwitchId, extensionTunnelCircuit.destinationSwitchId) &&
        Objects.equals(sourceSwitchFid, extensionTunnelCircuit.sourceSwitchFid) &&
        Objects.equals(destinationSwitchFid, extensionTunnelCircuit.destinationSwitchFid);
  }

  /**
   * Hashes the same fields that equals compares, so objects that are equal always produce the same
   * hash; a field added to one method must be added to the other.
   */
  @Override
  public int hashCode() {
    // Objects.hash accepts null elements, so unset fields add nothing special. Because the object
    // is mutable, changing any field after it has been put into a HashSet or used as a HashMap key
    // changes its hash and can make it unfindable there.
    return Objects.hash(id, circuitName, circuitNumber, investigateName, status, peerStatus, ipAddress, peerIpAddress, haIpAddress, peerHaIpAddress, vlanID, mtu, metric, pathgroup, minBandWidth, maxBandWidth, minRetransmitTime, maxRetransmits, keepAliveTimeOut, arlAlogorithm, l2COSClass, dscpClass, portNumber, peerPortNumber, portName, peerPortName, sourceSwitchIpAddress, destinationSwitchIpAddress, tunnelId, sourceSwitchId, destinationSwitchId, sourceSwitchFid, destinationSwitchFid);
  }


  /**
   * Produces a multi-line dump of every field, for example "class ExtensionTunnelCircuit {", then
   * "    id: 7", and so on, ending with a closing brace.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // Header line; the field lines follow in declaration order, each on its own line.
    sb.append("class ExtensionTunnelCircuit {\n");
    
    // Each line is four spaces, the field name, a colon and the value; toIndentedString turns an
    // unset field into the text null instead of throwing.
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    circuitName: ").append(toIndentedString(circuitName)).append("\n");
    sb.append("    circuitNumber: ").append(toIndentedString(circuitNumber)).append("\n");
    sb.append("    investigateName: ").append(toIndentedString(investigateName)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    peerStatus: ").append(toIndentedString(peerStatus)).append("\n");
    sb.append("    ipAddress: ").append(toIndentedString(ipAddress)).append("\n");
    sb.append("    peerIpAddress: ").append(toIndentedString(peerIpAddress)).append("\n");
    sb.append("    haIpAddress: ").append(toIndentedString(haIpAddress)).append("\n");
    sb.append("    peerHaIpAddress: ").append(toIndentedString(peerHaIpAddress)).append("\n");
    sb.append("    vlanID: ").append(toIndentedString(vlanID)).append("\n");
    sb.append("    mtu: ").append(toIndentedString(mtu)).append("\n");
    sb.append("    metric: ").append(toIndentedString(metric)).append("\n");
    sb.append("    pathgroup: ").append(toIndentedString(pathgroup)).append("\n");
    sb.append("    minBandWidth: ").append(toIndentedString(minBandWidth)).append("\n");
    sb.append("    maxBandWidth: ").append(toIndentedString(maxBandWidth)).append("\n");
    sb.append("    minRetransmitTime: ").append(toIndentedString(minRetransmitTime)).append("\n");
    sb.append("    maxRetransmits: ").append(toIndentedString(maxRetransmits)).append("\n");
    sb.append("    keepAliveTimeOut: ").append(toIndentedString(keepAliveTimeOut)).append("\n");
    sb.append("    arlAlogorithm: ").append(toIndentedString(arlAlogorithm)).append("\n");
    sb.append("    l2COSClass: ").append(toIndentedString(l2COSClass)).append("\n");
    sb.append("    dscpClass: ").append(toIndentedString(dscpClass)).append("\n");
    sb.append("    portNumber: ").append(toIndentedString(portNumber)).append("\n");
    sb.append("    peerPortNumber: ").append(toIndentedString(peerPortNumber)).append("\n");
    sb.append("    portName: ").append(toIndentedString(portName)).append("\n");
    sb.append("    peerPortName: ").append(toIndentedString(peerPortName)).append("\n");
    sb.append("    sourceSwitchIpAddress: ").append(toIndentedString(sourceSwitchIpAddress)).append("\n");
    sb.append("    destinationSwitchIpAddress: ").append(toIndentedString(destinationSwitchIpAddress)).append("\n");
    sb.append("    tunnelId: ").append(toIndentedString(tunnelId)).append("\n");
    sb.append("    sourceSwitchId: ").append(toIndentedString(sourceSwitchId)).append("\n");
    sb.append("    destinationSwitchId: ").append(toIndentedString(destinationSwitchId)).append("\n");
    sb.append("    sourceSwitchFid: ").append(toIndentedString(sourceSwitchFid)).append("\n");
    sb.append("    destinationSwitchFid: ").append(toIndentedString(destinationSwitchFid)).append("\n");
    // The closing brace has no trailing newline, so a caller nesting this output controls what
    // follows it.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the word null, which keeps toString from throwing
    // NullPointerException on unset fields.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces so that a multi-line value stays nested
    // under its label: "a\nb" becomes "a\n    b". The first line gets no extra indent because the
    // label before it already supplies that.
    return o.toString().replace("\n", "\n    ");
  }
}
