/*
 * Holds a set of switch action settings for the REST model, mostly Booleans plus two Integers, as
 * a mutable bean. Each field has a chainable method, a void setter and a getter annotated for
 * Swagger documentation. The chainable and plain setters write the same field, so either may be
 * used and calls can be mixed in any order. A new instance starts with every Boolean false,
 * unQuarantine at -1 and toggle at 0, so two fresh instances compare equal. equals, hashCode and
 * toString all cover the same thirteen fields and must be edited together when a field is added.
 */
package com.obroren.swagger.model.maps;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class SwitchActions {
    /**
     * Every Boolean field starts false rather than null; a setter can still store null, which
     * equals then treats as different from false and toString prints as null.
     */
    private Boolean rasLogEvent = false;
    private Boolean snmpTrap = false;
    private Boolean email = false;
    private Boolean portDecommission = false;
    private Boolean fence = false;
    private Boolean sfpStatusMarginal = false;
    private Boolean fms = false;
    private Boolean sddq = false;
    /**
     * Starts at -1 rather than null, so an instance that never had this field set still carries a
     * number that equals and hashCode compare like any other value.
     */
    private Integer unQuarantine = -1;
    /**
     * Starts at 0 rather than null; the value is stored and compared as given with no range check,
     * so any Integer, including a negative one or null, is accepted.
     */
    private Integer toggle = 0;
    private Boolean switchStatusCritical = false;
    private Boolean switchStatusMarginal = false;
    private Boolean reBalance = false;

    /**
     * RAS event.
     **/
    public SwitchActions rasLogEvent(Boolean rasLogEvent) {
        this.rasLogEvent = rasLogEvent;
        return this;
    }

    @ApiModelProperty(value = "RAS event.")
    public Boolean getRasLogEvent() {
        return rasLogEvent;
    }

    public void setRasLogEvent(Boolean rasLogEvent) {
        this.rasLogEvent = rasLogEvent;
    }

    /**
     * SNMP trap event.
     **/
    public SwitchActions snmpTrap(Boolean snmpTrap) {
        this.snmpTrap = snmpTrap;
        return this;
    }

    @ApiModelProperty(value = "SNMP trap event.")
    public Boolean getSnmpTrap() {
        return snmpTrap;
    }

    public void setSnmpTrap(Boolean snmpTrap) {
        this.snmpTrap = snmpTrap;
    }

    /**
     * e-mail notification.
     **/
    public SwitchActions email(Boolean email) {
        this.email = email;
        return this;
    }

    @ApiModelProperty(value = "e-mail notification.")
    public Boolean getEmail() {
        return email;
    }

    public void setEmail(Boolean email) {
        this.email = email;
    }

    /**
     * decommission the offending port.
     **/
    public SwitchActions portDecommission(Boolean portDecommission) {
        this.portDecommission = portDecommission;
        return this;
    }

    @ApiModelProperty(value = "decommission the offending port.")
    public Boolean getPortDecommission() {
        return portDecommission;
    }

    public void setPortDecommission(Boolean portDecommission) {
        this.portDecommission = portDecommission;
    }

    /**
     * fence the offending port.
     **/
    public SwitchActions fence(Boolean fence) {
        this.fence = fence;
        return this;
    }

    @ApiModelProperty(value = "fence the offending port.")
    public Boolean getFence() {
        return fence;
    }

    public void setFence(Boolean fence) {
        this.fence = fence;
    }

    /**
     * set the SFP status to marginal.
     **/
    public SwitchActions sfpStatusMarginal(Boolean sfpStatusMarginal) {
        this.sfpStatusMarginal = sfpStatusMarginal;
        return this;
    }

    @ApiModelProperty(value = "set the SFP status to marginal.")
    public Boolean getSfpStatusMarginal() {
        return sfpStatusMarginal;
    }

    public void setSfpStatusMarginal(Boolean sfpStatusMarginal) {
        this.sfpStatusMarginal = sfpStatusMarginal;
    }

    /**
     * to notify the FICON Host management service of MAPS violations.
     **/
    public SwitchActions fms(Boolean fms) {
        this.fms = fms;
        return this;
    }

    @ApiModelProperty(value = "to notify the FICON Host management service of MAPS violations.")
    public Boolean getFms() {
        return fms;
    }

    public void setFms(Boolean fms) {
        this.fms = fms;
    }

    /**
     * isolate the traffic targeted to slow-drain devices.
     **/
    public SwitchActions sddq(Boolean sddq) {
        this.sddq = sddq;
        return this;
    }

    @ApiModelProperty(value = "isolate the traffic targeted to slow-drain devices.")
    public Boolean getSddq() {
        return sddq;
    }

    public void setSddq(Boolean sddq) {
        this.sddq = sddq;
    }

    /**
     * seconds to unQuarantine a port. -1: unsupported, 0: supported. -1: unchecked, 0: checked
     **/
    public SwitchActions unQuarantine(Integer unQuarantine) {
        this.unQuarantine = unQuarantine;
        return this;
    }

    @ApiModelProperty(value = "seconds to unQuarantine a port. -1: unsupported, 0: supported. -1: unchecked, 0: checked")
    public Integer getUnQuarantine() {
        return unQuarantine;
    }

    public void setUnQuarantine(Integer unQuarantine) {
        this.unQuarantine = unQuarantine;
    }

    /**
     * type of the toggle. 0: false.
     **/
    public SwitchActions toggle(Integer toggle) {
        this.toggle = toggle;
        return this;
    }

    @ApiModelProperty(value = "type of the toggle. 0: false. ")
    public Integer getToggle() {
        return toggle;
    }

    public void setToggle(Integer toggle) {
        this.toggle = toggle;
    }

    /**
     * set the switch status to critical.
     **/
    public SwitchActions switchStatusCritical(Boolean switchStatusCritical) {
        this.switchStatusCritical = switchStatusCritical;
        return this;
    }

    @ApiModelProperty(value = "set the switch status to critical.")
    public Boolean getSwitchStatusCritical() {
        return switchStatusCritical;
    }

    public void setSwitchStatusCritical(Boolean switchStatusCritical) {
        this.switchStatusCritical = switchStatusCritical;
    }

    /**
     * set the switch status to marginal.
     **/
    public SwitchActions switchStatusMarginal(Boolean switchStatusMarginal) {
        this.switchStatusMarginal = switchStatusMarginal;
        return this;
    }

    @ApiModelProperty(value = "set the switch status to marginal.")
    public Boolean getSwitchStatusMarginal() {
        return switchStatusMarginal;
    }

    public void setSwitchStatusMarginal(Boolean switchStatusMarginal) {
        this.switchStatusMarginal = switchStatusMarginal;
    }

    /**
     * RE balance.
     **/
    public SwitchActions reBalance(Boolean reBalance) {
        this.reBalance = reBalance;
        return this;
    }

    @ApiModelProperty(value = "RE balance.")
    public Boolean getReBalance() {
        return reBalance;
    }

    public void setReBalance(Boolean reBalance) {
        this.reBalance = reBalance;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // The exact class test makes subclass instances unequal to this class even with matching
        // fields, and a null argument returns false before the cast.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SwitchActions switchActions = (SwitchActions) o;
        // Compares all thirteen fields with Objects.equals, so two null fields match while a null
        // against false does not; the && chain stops at the first mismatch.
        return Objects.equals(this.rasLogEvent, switchActions.rasLogEvent) &&
               Objects.equals(this.snmpTrap, switchActions.snmpTrap) &&
               Objects.equals(this.email, switchActions.email) &&
               Objects.equals(this.portDecommission, switchActions.portDecommission) &&
               Objects.equals(this.fence, switchActions.fence) &&
               Objects.equals(this.sfpStatusMarginal, switchActions.sfpStatusMarginal) &&
               Objects.equals(this.fms, switchActions.fms) &&
               Objects.equals(this.sddq, switchActions.sddq) &&
               Objects.equals(this.unQuarantine, switchActions.unQuarantine) &&
               Objects.equals(this.toggle, switchActions.toggle) &&
               Objects.equals(this.switchStatusCritical, switchActions.switchStatusCritical) &&
               Objects.equals(this.switchStatusMarginal, switchActions.switchStatusMarginal) &&
               Objects.equals(this.reBalance, switchActions.reBalance);
    }

    @Override
    public int hashCode() {
        // Hashes the same thirteen fields in the same order as equals compares them, keeping equal
        // objects on equal hash codes for use as map keys or set members.
        return Objects.hash(rasLogEvent, snmpTrap, email, portDecommission, fence, sfpStatusMarginal, fms, sddq, unQuarantine, toggle, switchStatusCritical, switchStatusMarginal, reBalance);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Builds a class-style block with one labelled line per field, in the same order as the
        // field declarations.
        sb.append("class SwitchActions {\n");

        // Boolean and Integer values print as their plain text, such as true or -1, since their
        // toString has no line breaks for toIndentedString to indent.
        sb.append("    rasLogEvent: ").append(toIndentedString(rasLogEvent)).append("\n");
        sb.append("    snmpTrap: ").append(toIndentedString(snmpTrap)).append("\n");
        sb.append("    email: ").append(toIndentedString(email)).append("\n");
        sb.append("    portDecommission: ").append(toIndentedString(portDecommission)).append("\n");
        sb.append("    fence: ").append(toIndentedString(fence)).append("\n");
        sb.append("    sfpStatusMarginal: ").append(toIndentedString(sfpStatusMarginal)).append("\n");
        sb.append("    fms: ").append(toIndentedString(fms)).append("\n");
        sb.append("    sddq: ").append(toIndentedString(sddq)).append("\n");
        sb.append("    unQuarantine: ").append(toIndentedString(unQuarantine)).append("\n");
        // When never set, the Integer fields keep their defaults in the printout, so an untouched
        // instance shows unQuarantine: -1 and toggle: 0 rather than null.
        sb.append("    toggle: ").append(toIndentedString(toggle)).append("\n");
        sb.append("    switchStatusCritical: ").append(toIndentedString(switchStatusCritical)).append("\n");
        sb.append("    switchStatusMarginal: ").append(toIndentedString(switchStatusMarginal)).append("\n");
        sb.append("    reBalance: ").append(toIndentedString(reBalance)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Null is turned into the word null here, so toString never calls a method on a missing
        // field.
        if (o == null) {
            return "null";
        }
        // Indents each line after the first by four spaces, so that when this object is printed
        // inside another, such as SwitchActionsDetails, its block nests one level deeper.
        return o.toString().replace("\n", "\n    ");
    }
}
