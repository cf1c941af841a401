package com.obroren.dcm.perfmon.model;

import com.obroren.dcm.perfmon.common.PerfmonDataCollectionType;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Base class for SNMP statistics requests; subclasses set the timeout through getRequestTimeout.
 */
public abstract class PerfmonStatsCollectionRequest implements Serializable {
    /**
     * Changing this value makes serialized instances from before the change unreadable.
     */
    private static final long serialVersionUID = 2428229724230305092L;
    
    /** Switch information. */
    private SwitchInfo switchInfo;
    
    /** SNMP Credentials. */
    private SnmpCredentials snmpCredentials;
     
    /** Map of measure Ids to OIDs that needs to be fetched. */
    private Map<Integer,List<String>> measureIdToOidMap;
    
    /** Holds the collection type whether we are collecting Static or Dynamic measures */
    private PerfmonDataCollectionType collectionType;

    /**
     * Default constructor.
     */
    public PerfmonStatsCollectionRequest() {
    }
    
    /**
     * Constructor.
     * @param measureIdToOidMap  - Perfmon measure id to list of OIDs.
     * @param switchInfo - Switch information.
     * @param snmpCredentials - SNMP credentials.
     * @param collectionType - Static/Dynamic collection type.
     */
    public PerfmonStatsCollectionRequest(Map<Integer, List<String>> measureIdToOidMap,
            SwitchInfo switchInfo, SnmpCredentials snmpCredentials, 
            PerfmonDataCollectionType collectionType) {
        // The map is stored as passed, not copied.
        this.measureIdToOidMap = measureIdToOidMap;
        this.switchInfo = switchInfo;
        this.snmpCredentials = snmpCredentials;
        this.collectionType = collectionType;
    }
    
    /**
     * Method to get the SNMP credentials.
     * @return - SNMP credentials
     */
    public SnmpCredentials getSnmpCredentials() {
        return snmpCredentials;
    }
    
    /**
     * Method to set the SNMP credentials. 
     * @param snmpCredentials - SNMP Credentials
     */
    public void setSnmpCredentials(SnmpCredentials snmpCredentials) {
        this.snmpCredentials = snmpCredentials;
    }
    
    /**
     * Method to return the measure id to OID map.
     * @return - The map of OIDs to measure Ids
     */
    public Map<Integer, List<String>> getmeasureIdToOidMap() {
        return measureIdToOidMap;
    }
    
    /**
     * Method to set the OIDs to Measure Id Map.
     * @param measureIdToOidMap - The map containing OIDs and measure Ids
     */
    public void setmeasureIdToOidMap(Map<Integer, List<String>> measureIdToOidMap) {
        this.measureIdToOidMap = measureIdToOidMap;
    }
    
    /**
     * Method to return the switch information.
     * @return - switch information
     */
    public SwitchInfo getSwitchInfo() {
        return switchInfo;
    }
    
    /**
     * Method to set switch information.
     * @param switchInfo - switch information of when fetching perfmon statistics.
     */
    public void setSwitchInfo(SwitchInfo switchInfo) {
        this.switchInfo = switchInfo;
    }
    
    /**
     * Returns the collection Type - Static/Dynamic.
     * @return - PerfmonDataCollectionType
     */
    public final PerfmonDataCollectionType getCollectionType() {
        return collectionType;
    }

    /**
     * Method to return the request timeout.
     * @return - request timeout
     */
    public abstract int getRequestTimeout();
    
    /**
     * Throws NullPointerException when switchInfo or snmpCredentials is null, as after the default
     * constructor. collectionType is left out of the text.
     */
    @Override
    public String toString() {
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append("Request for perfor statistics collection : ");
        sBuilder.append("switchInfo: " + switchInfo.toString());
        sBuilder.append("snmpCredentials: " + snmpCredentials.toString());
        sBuilder.append("measureIdToOidMap: " + measureIdToOidMap);
        return sBuilder.toString();
    }
}
