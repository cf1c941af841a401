/*
 * Carries one MAPS bootstrap event reported by a switch as a serializable bean. It records which
 * threshold type and time base fired, the rule name and condition, the observed value, the host
 * and switch timestamps, and an optional port and circuit. Callers fill it through setters and
 * read it back, or render it with toString as a single comma-separated key=value line.
 */
package com.obroren.dcm.maps.shared.domain;

import com.obroren.dcm.maps.shared.ThresholdType;
import com.obroren.dcm.maps.shared.TimeBase;

import java.io.Serializable;
import java.util.Date;

/**
 * MAPS switch bootstrap event: threshold type, time base, rule and the values that triggered it.
 */
public class MapsBootstrapEvent implements Serializable {
    private static final long serialVersionUID = 1L;

    private ThresholdType type;

    private TimeBase timebase;

    private String ruleName;

    /**
     * Set once when the object is built and never changed, since there is no setter; it records
     * creation time on this host, apart from the switch's own timestamp.
     */
    private Date hostTimeStamp = new Date();

    private Date switchTimeStamp;

    private String currentValue;
    
    private String ruleCondition;
    
    /**
     * Stays -1 unless setPortNumber is called; circuitNumber below follows the same rule with
     * setCircuitNumber.
     */
    private int portNumber = -1;
    
    private int circuitNumber = -1; 


    public ThresholdType getType() {
        return type;
    }

    public void setType(ThresholdType type) {
        this.type = type;
    }

    public TimeBase getTimeBase() {
        return timebase;
    }

    public void setTimeBase(TimeBase timebase) {
        this.timebase = timebase;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public Date getHostTimeStamp() {
        return hostTimeStamp;
    }

    public Date getSwitchTimeStamp() {
        return switchTimeStamp;
    }

    public void setSwitchTimeStamp(Date switchTimeStamp) {
        this.switchTimeStamp = switchTimeStamp;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }
    
    public String getCondition() {
        return ruleCondition;
    }

    public void setCondition(String ruleCondition) {
        this.ruleCondition = ruleCondition;
    }    
    
    public int getPortNumber() {
    	return portNumber;    
    }
    
    public void setPortNumber(int portNumber) {
    	this.portNumber = portNumber;    
    }

    public int getCircuitNumber() {
    	return circuitNumber;    
    }
    
    public void setCircuitNumber(int circuitNumber) {
    	this.circuitNumber = circuitNumber;    
    }
    @Override
    public String toString() {
        // Type and time base must be set before calling, because both are dereferenced here; a
        // null rule name, condition, value or switch timestamp just prints as "null".
        StringBuffer sb = new StringBuffer();
        // The category lookup receives the type's ordinal rather than the constant, so its result
        // depends on the declaration order of the ThresholdType constants.
        sb.append("Category=").append(ThresholdType.getThresholdCategory(getType().ordinal())
                .toString());
        sb.append(",Threshold=").append(getType().getThresholdType());
        sb.append(",HostTimeStamp=").append(getHostTimeStamp());
        sb.append(",SwTimeStamp=").append(getSwitchTimeStamp());
        sb.append(",RuleName=").append(getRuleName());
        sb.append(",Condition=").append(getCondition());
        sb.append(",CurrentValue=").append(getCurrentValue());
        sb.append(",TimeBase=").append(getTimeBase().toString());
        sb.append(",UserPortNumber=").append(getPortNumber());
        sb.append(",Circuit=").append(getCircuitNumber());
        return sb.toString();
    }
}
