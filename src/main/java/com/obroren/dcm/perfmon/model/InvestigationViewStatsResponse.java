package com.obroren.dcm.perfmon.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Class for representing response of investigation view
 */
public class InvestigationViewStatsResponse implements Serializable {
    
    /* Switch information */
    private SwitchInfo switchInfo;
    
    /* Response Status */
    private PerformanceStatisticsResponse.ResponseStatus responseStatus;
    
    /* Port to OID value map. */
    private Map<SwitchPort, Map<String, String>> portToOidAndValueMap;

    /* Error message. */
    private String errMsg;
    
    /**
     * Default constructor.
     */
    public InvestigationViewStatsResponse() {
        // The default constructor starts with an empty map, while errMsg stays null until it is
        // set.
        portToOidAndValueMap = new HashMap<SwitchPort, Map<String,String>>();
    }
    
    /**
     * Constructor.
     * @param switchInfo - Switch information
     * @param responseStatus - Response status
     * @param portToOidAndValueMap - Port to OID and value map
     */
    public InvestigationViewStatsResponse(
            SwitchInfo switchInfo, 
            PerformanceStatisticsResponse.ResponseStatus responseStatus, 
            Map<SwitchPort, Map<String, String>> portToOidAndValueMap) {
        this.switchInfo = switchInfo;
        this.responseStatus = responseStatus;
        // The given map is stored as passed, so later changes by the caller show here; errMsg
        // starts as an empty string.
        this.portToOidAndValueMap = portToOidAndValueMap;
        this.errMsg = "";
    }
    
    /**
     * Returns the Switch information.
     * @return - Returns the Switch information
     */
    public final SwitchInfo getSwitchInfo() {
        return switchInfo;
    }
    
    /**
     * Sets the Switch information.
     * @param switchInfo - the switch information
     */
    public final void setSwitchInfo(SwitchInfo switchInfo) {
        this.switchInfo = switchInfo;
    }
    
    /**
     * Returns the Response status.
     * @return - Returns the Response status
     */
    public final PerformanceStatisticsResponse.ResponseStatus getResponseStatus() {
        return responseStatus;
    }
    
    /**
     * Sets the Response status.
     * @param responseStatus - the response status
     */
    public final void setResponseStatus(PerformanceStatisticsResponse.ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }
    
    /**
     * Returns the Port to OID value map.
     * @return - Returns the Port to OID value map.
     */
    public final Map<SwitchPort, Map<String, String>> getPortToOidAndValueMap() {
        // Returns the stored map itself, so callers can change it.
        return portToOidAndValueMap;
    }
    
    /**
     * Sets the Port to OID value map.
     * @param portToOidAndValueMap - Port to OID value map.
     */
    public final void setPortToOidAndValueMap(
            Map<SwitchPort, Map<String, String>> portToOidAndValueMap) {
        this.portToOidAndValueMap = portToOidAndValueMap;
    }
    
    /**
     * Returns the Error message if any.
     * @return - Returns the Error message if any.
     */
    public final String getErrMsg() {
        return errMsg;
    }
    
    /**
     * Sets the error message.
     * @param errMsg - Error message.
     */
    public final void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
    
    /**
     * Writes the whole port-to-OID map, which can be large for many ports.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("** SwitchInfo: ");
        sb.append(switchInfo);
        sb.append("** ResponseStatus: ");
        sb.append(responseStatus);
        sb.append("** portToOidAndValueMap: ");
        sb.append(portToOidAndValueMap);
        sb.append("** errMsg: ");
        sb.append(errMsg);
        return sb.toString();
    }
}
