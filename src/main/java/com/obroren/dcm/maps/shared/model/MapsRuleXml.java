/*
 * Maps one rule to XML attributes through JAXB, which reads and writes the fields directly because
 * of FIELD access, so the getters and setters serve only Java callers. Every field is bound as an
 * attribute, never a child element, and the Java and XML names differ for decom (portDecommission)
 * and IsDefault (isDefault). Strings start empty and Booleans start false, so a new instance
 * writes those attributes even when no setter ran. The four Integer fields start null and are left
 * out until given a value. With no root element annotation here, marshalling it alone needs an
 * enclosing element or a JAXBElement wrapper.
 */
package com.obroren.dcm.maps.shared.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Rule")
public class MapsRuleXml {
    /**
     * On unmarshal JAXB starts from these initial values, so an attribute missing from the input
     * leaves the empty string or false in place rather than null.
     */
    @XmlAttribute(name = "ruleName")
    private String ruleName = "";
    @XmlAttribute(name = "thresholdType")
    private String thresholdType = "";
    @XmlAttribute(name = "opValue")
    private String opValue = "";
    @XmlAttribute(name = "operand")
    private String operand = "";
    @XmlAttribute(name = "timeBase")
    private String timeBase = "";
    @XmlAttribute(name = "rasLogEvent")
    private Boolean rasLogEvent = false;
    @XmlAttribute(name = "SNMPTrap")
    private Boolean SNMPTrap = false;
    @XmlAttribute(name = "email")
    private Boolean email = false;
    /**
     * The Java name decom is bound to the portDecommission attribute, so renaming the field leaves
     * the XML unchanged, while renaming the attribute breaks documents already written.
     */
    @XmlAttribute(name = "portDecommission")
    private Boolean decom = false;
    @XmlAttribute(name = "fence")
    private Boolean fence = false;
    @XmlAttribute(name = "switchStatusDown")
    private Boolean switchStatusDown = false;
    @XmlAttribute(name = "switchStatusMarginal")
    private Boolean switchStatusMarginal = false;
    @XmlAttribute(name = "sfpStatusMarginal")
    private Boolean sfpStatusMarginal = false;
    @XmlAttribute(name = "group")
    private String group = "";
    /**
     * Integer rather than int, so an unset group type stays null and its attribute is omitted; a
     * primitive default of 0 would always be written.
     */
    @XmlAttribute(name = "groupType")
    private Integer groupType;
    /**
     * Capitalised field whose accessors are getIsDefault and setIsDefault, while the XML name is
     * isDefault.
     */
    @XmlAttribute(name = "isDefault")
    private Boolean IsDefault = false;
    @XmlAttribute(name = "feature")
    private String feature = "";
    @XmlAttribute(name = "pattern")
    private String pattern = "";
    @XmlAttribute(name = "fms")
    private Boolean fms = false;
    @XmlAttribute(name = "uninstallvtap")
    private Boolean uninstallvtap = false;
    @XmlAttribute(name = "sddq")
    private Boolean sddq = false;
    @XmlAttribute(name = "toggle")
    private Boolean toggle = false;
    /**
     * toggleTimeout, quietTime and unquarTimeout, like groupType, have no initial value and are
     * written only once set.
     */
    @XmlAttribute(name = "toggleTimeout")
    private Integer toggleTimeout;
    @XmlAttribute(name = "quietTime")
    private Integer quietTime;
    @XmlAttribute(name = "unquar")
    private Boolean unquar = false;
    @XmlAttribute(name = "unquarTimeout")
    private Integer unquarTimeout;
    @XmlAttribute(name = "severity")
    private String severity = "";
    @XmlAttribute(name = "isRoR")
    private Boolean isRoR = false;
    @XmlAttribute(name = "monitorName")
    private String monitorName = "";
    @XmlAttribute(name = "reBalance")
    private Boolean reBalance = false;

    
    /**
     * Boolean getters return the boxed value, which is null only if a setter was passed null. In
     * that case JAXB omits the attribute, and callers unboxing into boolean get a
     * NullPointerException.
     */
    public Boolean getReBalance() {
        return reBalance;
    }

    public void setReBalance(Boolean reBalance) {
        this.reBalance = reBalance;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getThresholdType() {
        return thresholdType;
    }

    public void setThresholdType(String thresholdType) {
        this.thresholdType = thresholdType;
    }

    public String getOpValue() {
        return opValue;
    }

    public void setOpValue(String opValue) {
        this.opValue = opValue;
    }

    public String getOperand() {
        return operand;
    }

    public void setOperand(String operand) {
        this.operand = operand;
    }

    public String getTimeBase() {
        return timeBase;
    }

    public void setTimeBase(String timeBase) {
        this.timeBase = timeBase;
    }

    public Boolean getRasLogEvent() {
        return rasLogEvent;
    }

    public void setRasLogEvent(Boolean rasLogEvent) {
        this.rasLogEvent = rasLogEvent;
    }

    public Boolean getSNMPTrap() {
        return SNMPTrap;
    }

    /**
     * The attribute name keeps the upper-case SNMPTrap spelling, matching the field rather than
     * the parameter name trap.
     */
    public void setSNMPTrap(Boolean trap) {
        this.SNMPTrap = trap;
    }

    public Boolean getEmail() {
        return email;
    }

    public void setEmail(Boolean email) {
        this.email = email;
    }
    
    public Boolean getFence() {
        return fence;
    }

    public void setFence(Boolean fence) {
        this.fence = fence;
    }
    
    public Boolean getSwitchStatusDown() {
        return switchStatusDown;
    }

    public void setSwitchStatusDown(Boolean switchStatusDown) {
        this.switchStatusDown = switchStatusDown;
    }

    public Boolean getSwitchStatusMarginal() {
        return switchStatusMarginal;
    }

    public void setSwitchStatusMarginal(Boolean switchStatusMarginal) {
        this.switchStatusMarginal = switchStatusMarginal;
    }

    public Boolean getSfpStatusMarginal() {
        return sfpStatusMarginal;
    }

    public void setSfpStatusMarginal(Boolean sfpStatusMarginal) {
        this.sfpStatusMarginal = sfpStatusMarginal;
    }
    public Boolean getDecom() {
        return decom;
    }

    public void setDecom(Boolean decom) {
        this.decom = decom;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public Boolean getIsDefault() {
        return IsDefault;
    }

    /**
     * Assigns the capitalised field directly; the parameter isDefault differs in case from
     * IsDefault, so no this qualifier is needed.
     */
    public void setIsDefault(Boolean isDefault) {
        IsDefault = isDefault;
    }

    public Boolean getFms() {
        return fms;
    }

    public void setFms(Boolean fms) {
        this.fms = fms;
    }

    public Boolean getUninstallvtap() {
        return uninstallvtap;
    }

    public void setUninstallvtap(Boolean uninstallvtap) {
        this.uninstallvtap = uninstallvtap;
    }

    public Boolean getSddq() {
        return sddq;
    }

    public void setSddq(Boolean sddq) {
        this.sddq = sddq;
    }

    public Boolean getToggle() {
        return toggle;
    }
    
    public void setToggle(Boolean toggle) {
        this.toggle = toggle;
    }

    public Integer getToggleTimeout() {
        return toggleTimeout;
    }
    
    public void setToggleTimeout(Integer toggleTimeout) {
        this.toggleTimeout = toggleTimeout;
    }

    public Integer getQuietTime() {
        return quietTime;
    }
    
    public void setQuietTime(Integer quietTime) {
        this.quietTime = quietTime;
    }

    public Boolean getUnquar() {
        return unquar;
    }

    public void setUnquar(Boolean unquar) {
        this.unquar = unquar;
    }

    public Integer getUnquarTimeout() {
        return unquarTimeout;
    }
    
    public void setUnquarTimeout(Integer unquarTimeout) {
        this.unquarTimeout = unquarTimeout;
    }

    public String getSeverity() {
        return severity;
    }
    
    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public Boolean getIsRoR() {
        return this.isRoR;
    }
    
    public void setIsRoR(Boolean isRoR) {
        this.isRoR = isRoR;
    }

    public String getMonitorName() {
        return monitorName;
    }
    
    /**
     * Passing null here drops the monitorName attribute on marshal instead of writing the empty
     * default.
     */
    public void setMonitorName(String monitorName) {
        this.monitorName = monitorName;
    }

}
