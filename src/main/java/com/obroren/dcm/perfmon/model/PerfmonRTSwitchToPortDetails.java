package com.obroren.dcm.perfmon.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Groups one switch's ports with the SNMP credentials used to poll them, plus the measures the
 * switch does not support.
 */
public class PerfmonRTSwitchToPortDetails implements Serializable {

    private SwitchInfo switchInfo;
    private SnmpCredentials snmpCredentials;
    private List<SwitchPort> portList;
    
    /**
     * Starts as an empty list so addUnSupportedMeasure works without a setter call first.
     */
    private List<Integer> unSupportedMeasures = new ArrayList<>();
    
    /**
     * Default Constructor
     */
    public PerfmonRTSwitchToPortDetails() {};
    
    /**
     * Constructor
     * @param switchInfo   - switch information.
     * @param snmpCredentials - snmp credentials to be used when fetching perfmon statistics.
     * @param portList - list of switch ports
     */
    public PerfmonRTSwitchToPortDetails(SwitchInfo switchInfo, SnmpCredentials snmpCredentials, 
            List<SwitchPort> portList) {
        this.switchInfo = switchInfo;
        this.snmpCredentials = snmpCredentials;
        this.portList = portList;
    }
    
    /**
     * Method to return switch information.
     * @return - switch information
     */
    public final SwitchInfo getSwitchInfo() {
        return switchInfo;
    }
    
    /**
     * Method to set the switch information.
     * @param switchInfo -switch information
     */
    public final void setSwitchInfo(SwitchInfo switchInfo) {
        this.switchInfo = switchInfo;
    }

    /**
     * Method to return snmp credentials.
     * @return - snmp credentials
     */
    public final SnmpCredentials getSnmpCredentials() {
        return snmpCredentials;
    }

    /**
     * Method to set the snmp credentials to be used for the
     * list of ports passed in the list of ports.
     * @param snmpCredentials - snmp credentials
     */
    public final void setSnmpCredentials(SnmpCredentials snmpCredentials) {
        this.snmpCredentials = snmpCredentials;
    }

    /**
     * Method to return th list of switch port.
     * @return - list of switch port
     */
    public final List<SwitchPort> getPortList() {
        return portList;
    }

    /**
     * Method to set list of switch ports for a particular
     * switch.
     * @param portList - list of switch ports
     */
    public final void setPortList(List<SwitchPort> portList) {
        this.portList = portList;
    }
    
    /**
     * Get the unsupported measures.
     * @return - unsupported measures.
     */
    public List<Integer> getUnSupportedMeasures() {
        return unSupportedMeasures;
    }

    /**
     * Set list of unsupported measures
     * @param unSupportedMeasures - unsupported measures
     */
    public void setUnSupportedMeasures(List<Integer> unSupportedMeasures) {
        // A null list passed here makes later addUnSupportedMeasure calls throw
        // NullPointerException.
        this.unSupportedMeasures = unSupportedMeasures;
    }
    
    /**
     * Add a unsupported measure.
     * @param unSupportedMeasure - unsupported measure
     */
    public void addUnSupportedMeasure(Integer unSupportedMeasure) {
        unSupportedMeasures.add(unSupportedMeasure);
    }

    /**
     * Unsupported measures are left out, and the full credential object is written.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("** switchInfo : ");
        sb.append(switchInfo);
        
        sb.append('\n');
        
        sb.append("** snmpCredentials : ");
        sb.append(snmpCredentials);
        
        sb.append('\n');
        
        sb.append("** portList : ");
        sb.append(portList);
        
        return sb.toString();
    }

}
