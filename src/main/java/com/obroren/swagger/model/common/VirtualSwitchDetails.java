/*
 * Holds the descriptive attributes of a virtual fabric switch as a mutable value object whose
 * fourteen fields all start out null. Each field can be written either through a fluent method
 * that returns the same object, so several values can be chained in one expression, or through a
 * conventional setter; both write the same field, and no call order is required. The getters carry
 * Swagger annotations that describe each property in generated API documentation. The equals,
 * hashCode and toString methods all cover the same fourteen fields, so two instances with matching
 * values behave as one key and print alike.
 */
package com.obroren.swagger.model.common;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * No constructor is declared, so the implicit one leaves every field null until a fluent method or
 * setter assigns it.
 */
public class VirtualSwitchDetails   {

	/**
	 * Flag-like values such as this one are held as Strings, so whatever text the caller supplies
	 * is stored unchanged; this class does no parsing or validation of it.
	 */
	private String baseSwitch = null;

	/**
	 * A boxed Integer rather than int, so null can mark an identifier that was never set; equals
	 * and hashCode treat two nulls as equal.
	 */
	private Integer fid = null;

	private String baseFabric = null;

	private Integer domainId = null;

	private String fcsRole = null;

	private String routingPolicy = null;

	private String backToEdgeRouting = null;

	private String vendor = null;

	private String factorySerial = null;

	private String sequence = null;

	private String addressingMode = null;

	private String hifMode = null;

	private String vfEnabled = null;

	private String defaultSwitch = null;

  /**
   * Indicates whether it is a base switch
   **/
  public VirtualSwitchDetails baseSwitch(String baseSwitch) {
    // Assigns the field and then hands back this, which is what lets calls chain, for example new
    // VirtualSwitchDetails().baseSwitch("yes").fid(128).domainId(1) builds one object with three
    // fields set and the rest still null.
    this.baseSwitch = baseSwitch;
    return this;
  }

  
  /**
   * The annotation only feeds Swagger's generated API documentation; it has no effect on the
   * stored value or on what the getter returns.
   */
  @ApiModelProperty(value = "Indicates whether it is a base switch")
  public String getBaseSwitch() {
    // Returns null if neither the fluent method nor the setter has been called.
    return baseSwitch;
  }
  /**
   * Writes the same field as the fluent method, so mixing both styles on one object is fine and
   * the last call wins.
   */
  public void setBaseSwitch(String baseSwitch) {
    this.baseSwitch = baseSwitch;
  }

  /**
   * Fabric Identifier
   **/
  public VirtualSwitchDetails fid(Integer fid) {
    this.fid = fid;
    return this;
  }

  
  @ApiModelProperty(value = "Fabric Identifier")
  public Integer getFid() {
    return fid;
  }
  public void setFid(Integer fid) {
    this.fid = fid;
  }

  /**
   * Indicates whether base fabric formed from this switch
   **/
  public VirtualSwitchDetails baseFabric(String baseFabric) {
    this.baseFabric = baseFabric;
    return this;
  }

  
  @ApiModelProperty(value = "Indicates whether base fabric formed from this switch")
  public String getBaseFabric() {
    return baseFabric;
  }
  public void setBaseFabric(String baseFabric) {
    this.baseFabric = baseFabric;
  }

  /**
   * The domain id of the switch
   **/
  public VirtualSwitchDetails domainId(Integer domainId) {
    this.domainId = domainId;
    return this;
  }

  
  @ApiModelProperty(value = "The domain id of the switch")
  public Integer getDomainId() {
    return domainId;
  }
  public void setDomainId(Integer domainId) {
    this.domainId = domainId;
  }

  /**
   * The FCS role of the switch. This is applicable only when FCS policy is on.
   **/
  public VirtualSwitchDetails fcsRole(String fcsRole) {
    // The documented restriction to an active FCS policy is not enforced here; the value is stored
    // whatever the policy state.
    this.fcsRole = fcsRole;
    return this;
  }

  
  @ApiModelProperty(value = "The FCS role of the switch. This is applicable only when FCS policy is on.")
  public String getFcsRole() {
    return fcsRole;
  }
  public void setFcsRole(String fcsRole) {
    this.fcsRole = fcsRole;
  }

  /**
   * Routing Policy
   **/
  public VirtualSwitchDetails routingPolicy(String routingPolicy) {
    this.routingPolicy = routingPolicy;
    return this;
  }

  
  @ApiModelProperty(value = "Routing Policy")
  public String getRoutingPolicy() {
    return routingPolicy;
  }
  public void setRoutingPolicy(String routingPolicy) {
    this.routingPolicy = routingPolicy;
  }

  /**
   * Back to edge routing
   **/
  public VirtualSwitchDetails backToEdgeRouting(String backToEdgeRouting) {
    this.backToEdgeRouting = backToEdgeRouting;
    return this;
  }

  
  @ApiModelProperty(value = "Back to edge routing")
  public String getBackToEdgeRouting() {
    return backToEdgeRouting;
  }
  public void setBackToEdgeRouting(String backToEdgeRouting) {
    this.backToEdgeRouting = backToEdgeRouting;
  }

  /**
   * The switch vendor
   **/
  public VirtualSwitchDetails vendor(String vendor) {
    this.vendor = vendor;
    return this;
  }

  
  @ApiModelProperty(value = "The switch vendor")
  public String getVendor() {
    return vendor;
  }
  public void setVendor(String vendor) {
    this.vendor = vendor;
  }

  /**
   * The factory serial number of the switch
   **/
  public VirtualSwitchDetails factorySerial(String factorySerial) {
    this.factorySerial = factorySerial;
    return this;
  }

  
  @ApiModelProperty(value = "The factory serial number of the switch")
  public String getFactorySerial() {
    return factorySerial;
  }
  public void setFactorySerial(String factorySerial) {
    this.factorySerial = factorySerial;
  }

  /**
   * The sequence number of the switch
   **/
  public VirtualSwitchDetails sequence(String sequence) {
    this.sequence = sequence;
    return this;
  }

  
  @ApiModelProperty(value = "The sequence number of the switch")
  public String getSequence() {
    return sequence;
  }
  public void setSequence(String sequence) {
    this.sequence = sequence;
  }

  /**
   * Addressing mode
   **/
  public VirtualSwitchDetails addressingMode(String addressingMode) {
    this.addressingMode = addressingMode;
    return this;
  }

  
  @ApiModelProperty(value = "Addressing mode")
  public String getAddressingMode() {
    return addressingMode;
  }
  public void setAddressingMode(String addressingMode) {
    this.addressingMode = addressingMode;
  }

  /**
   * Whether high integrity fabric(HIF) mode is enabled
   **/
  public VirtualSwitchDetails hifMode(String hifMode) {
    this.hifMode = hifMode;
    return this;
  }

  
  @ApiModelProperty(value = "Whether high integrity fabric(HIF) mode is enabled")
  public String getHifMode() {
    return hifMode;
  }
  public void setHifMode(String hifMode) {
    this.hifMode = hifMode;
  }

  /**
   * Whether virtual fabric enabled
   **/
  public VirtualSwitchDetails vfEnabled(String vfEnabled) {
    this.vfEnabled = vfEnabled;
    return this;
  }

  
  @ApiModelProperty(value = "Whether virtual fabric enabled")
  public String getVfEnabled() {
    return vfEnabled;
  }
  public void setVfEnabled(String vfEnabled) {
    this.vfEnabled = vfEnabled;
  }

  /**
   * Default switch
   **/
  public VirtualSwitchDetails defaultSwitch(String defaultSwitch) {
    this.defaultSwitch = defaultSwitch;
    return this;
  }

  
  @ApiModelProperty(value = "Default switch")
  public String getDefaultSwitch() {
    return defaultSwitch;
  }
  public void setDefaultSwitch(String defaultSwitch) {
    this.defaultSwitch = defaultSwitch;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // a plain VirtualSwitchDetails, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VirtualSwitchDetails virtualSwitchDetails = (VirtualSwitchDetails) o;
    // Objects.equals returns true when both sides are null, so two freshly constructed objects
    // compare equal; a field added to the class must be added here, in hashCode and in toString to
    // keep the three consistent.
    return Objects.equals(baseSwitch, virtualSwitchDetails.baseSwitch) &&
        Objects.equals(fid, virtualSwitchDetails.fid) &&
        Objects.equals(baseFabric, virtualSwitchDetails.baseFabric) &&
        Objects.equals(domainId, virtualSwitchDetails.domainId) &&
        Objects.equals(fcsRole, virtualSwitchDetails.fcsRole) &&
        Objects.equals(routingPolicy, virtualSwitchDetails.routingPolicy) &&
        Objects.equals(backToEdgeRouting, virtualSwitchDetails.backToEdgeRouting) &&
        Objects.equals(vendor, virtualSwitchDetails.vendor) &&
        Objects.equals(factorySerial, virtualSwitchDetails.factorySerial) &&
        Objects.equals(sequence, virtualSwitchDetails.sequence) &&
        Objects.equals(addressingMode, virtualSwitchDetails.addressingMode) &&
        Objects.equals(hifMode, virtualSwitchDetails.hifMode) &&
        Objects.equals(vfEnabled, virtualSwitchDetails.vfEnabled) &&
        Objects.equals(defaultSwitch, virtualSwitchDetails.defaultSwitch);
  }

  @Override
  public int hashCode() {
    // Hashes the same fourteen fields that equals compares, so equal objects yield equal hashes;
    // because every field is mutable, changing one after the object is stored in a HashSet or used
    // as a HashMap key leaves it filed under its old hash.
    return Objects.hash(baseSwitch, fid, baseFabric, domainId, fcsRole, routingPolicy, backToEdgeRouting, vendor, factorySerial, sequence, addressingMode, hifMode, vfEnabled, defaultSwitch);
  }


  @Override
  public String toString()  {
    // Builds one line per field, so an object with only fid set to 128 prints its header, a line "
    // fid: 128", a "null" line for each of the other thirteen fields, and a closing brace.
    StringBuilder sb = new StringBuilder();
    sb.append("class VirtualSwitchDetails {\n");
    
    sb.append("    baseSwitch: ").append(toIndentedString(baseSwitch)).append("\n");
    sb.append("    fid: ").append(toIndentedString(fid)).append("\n");
    sb.append("    baseFabric: ").append(toIndentedString(baseFabric)).append("\n");
    sb.append("    domainId: ").append(toIndentedString(domainId)).append("\n");
    sb.append("    fcsRole: ").append(toIndentedString(fcsRole)).append("\n");
    sb.append("    routingPolicy: ").append(toIndentedString(routingPolicy)).append("\n");
    sb.append("    backToEdgeRouting: ").append(toIndentedString(backToEdgeRouting)).append("\n");
    sb.append("    vendor: ").append(toIndentedString(vendor)).append("\n");
    sb.append("    factorySerial: ").append(toIndentedString(factorySerial)).append("\n");
    sb.append("    sequence: ").append(toIndentedString(sequence)).append("\n");
    sb.append("    addressingMode: ").append(toIndentedString(addressingMode)).append("\n");
    sb.append("    hifMode: ").append(toIndentedString(hifMode)).append("\n");
    sb.append("    vfEnabled: ").append(toIndentedString(vfEnabled)).append("\n");
    sb.append("    defaultSwitch: ").append(toIndentedString(defaultSwitch)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  
  /**
   * A null value prints as the text null instead of throwing; for a value whose own text spans
   * several lines, each line break gets four spaces after it so nested lines stay indented under
   * the field name, e.g. "a\nb" becomes "a\n    b".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
