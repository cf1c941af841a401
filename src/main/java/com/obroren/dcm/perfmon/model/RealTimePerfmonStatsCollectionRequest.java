package com.obroren.dcm.perfmon.model;

import com.obroren.dcm.perfmon.common.PerfmonDataCollectionType;
import com.obroren.dcm.perfmon.common.ProtocolType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Real-time request: the switch and credentials passed to the base are null, and per-switch
 * targets come from switchIdToDetailsMap instead.
 */
public class RealTimePerfmonStatsCollectionRequest extends PerfmonStatsCollectionRequest {

    private ProtocolType protocolType;
    private Map<Integer, PerfmonRTSwitchToPortDetails> switchIdToDetailsMap;

    /**
     * Key of the job this request belongs to.
     */
    private String jobKey;

    /**
     * False unless setFirstRequest is called; neither constructor sets it.
     */
    private boolean isFirstRequest = false;

    /**
     * Default constructor.
     */
    public RealTimePerfmonStatsCollectionRequest() {
        // The no-arg form starts with an empty map and an empty job key, so neither is null; the
        // argument constructor stores whatever it is given, including null.
        switchIdToDetailsMap = new HashMap<>();
        jobKey = "";
    }

    /**
     * Instantiates a new real time perfmon request.
     *
     * @param measureIdToOidMap
     *            the measure id to oid map
     * @param collectionType
     *            the collection type
     * @param protocolType
     *            the protocol type
     * @param switchIdToDetailsMap
     *            the switch id to details map.
     * @param jobKey
     *            the job key whose data is required
     */
    public RealTimePerfmonStatsCollectionRequest(Map<Integer, List<String>> measureIdToOidMap,
            PerfmonDataCollectionType collectionType, ProtocolType protocolType,
            Map<Integer, PerfmonRTSwitchToPortDetails> switchIdToDetailsMap, String jobKey) {
        // Passes null switch info and credentials to the base, so base-class code that
        // dereferences either will fail for this request type.
        super(measureIdToOidMap, null, null, collectionType);
        this.protocolType = protocolType;
        this.switchIdToDetailsMap = switchIdToDetailsMap;
        this.jobKey = jobKey;
    }

    /**
     * @return the protocolType
     */
    public final ProtocolType getProtocolType() {
        return protocolType;
    }

    /**
     * @return the switchIdToDetailsMap
     */
    public final Map<Integer, PerfmonRTSwitchToPortDetails> getSwitchIdToDetailsMap() {
        return switchIdToDetailsMap;
    }

    /**
     * @param protocolType
     *            the protocolType to set
     */
    public final void setProtocolType(ProtocolType protocolType) {
        this.protocolType = protocolType;
    }

    /**
     * @param switchIdToDetailsMap
     *            the switchIdToDetailsMap to set
     */
    public final void setSwitchIdToDetailsMap(Map<Integer, PerfmonRTSwitchToPortDetails> switchIdToDetailsMap) {
        this.switchIdToDetailsMap = switchIdToDetailsMap;
    }

    /**
     * @return the jobKey
     */
    public final String getJobKey() {
        return jobKey;
    }

    /**
     * @param jobKey
     *            the jobKey to set
     */
    public final void setJobKey(String jobKey) {
        this.jobKey = jobKey;
    }

    /**
     * @return the isFirstRequest
     */
    public final boolean isFirstRequest() {
        return isFirstRequest;
    }

    /**
     * @param isFirstRequest
     *            the isFirstRequest to set
     */
    public final void setFirstRequest(boolean isFirstRequest) {
        this.isFirstRequest = isFirstRequest;
    }

    /**
     * Returns -1 where the other request types return 290; the code only shows the value differs,
     * not how callers handle it.
     */
    @Override
    public int getRequestTimeout() {
        return -1;
    }

    @Override
    public String toString() {
        // Unlike the port request, this does not include super.toString(), so base-class fields
        // such as the measure map and collection type are not printed.
        final StringBuffer sb = new StringBuffer();
        sb.append("** isFirstRequest : ");
        sb.append(isFirstRequest);

        sb.append("** protocolType : ");
        sb.append(protocolType);
        sb.append('\n');

        sb.append("** switchIdToDetailsMap : ");
        sb.append(switchIdToDetailsMap);
        sb.append('\n');

        sb.append("** jobKey: ");
        sb.append(jobKey);

        return sb.toString();
    }

}
