/*
 * Holds the result of one stats-collection request: the request itself, an outcome status, a
 * collection timestamp, per-port and per-switch measure maps, a map keyed by integer switch id, an
 * error message, a collection type and a job key. The constructor fills in defaults, so status,
 * timestamp and both measure maps are non-null right after construction, and it starts the
 * integer-keyed map and the error message empty. Collection type and job key are set only through
 * their setters. Maps are stored and returned by reference, so whoever fills or reads them works
 * on the same live map.
 */
package com.obroren.dcm.perfmon.model;

import com.obroren.dcm.perfmon.common.PerfmonDataCollectionType;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

public class PerformanceStatisticsResponse implements Serializable {

    private static final long serialVersionUID = -1772968575764578185L;

    private Timestamp statsCollectionTimestamp;
    /**
     * Per-port results keyed by SwitchPort; each PortStatisticsResponse value carries its own
     * ResponseStatus and oid-to-value map, separate from the status of this whole response.
     */
    private Map<SwitchPort, PortStatisticsResponse> switchPortToMeasureValue;
    private Map<SwitchInfo, Map<String, String>> switchToMeasureValue;

    /**
     * Package-private, unlike the other fields, so classes in this package can read or assign it
     * directly as well as through the final getter and setter.
     */
    PerfmonStatsCollectionRequest request;
    private ResponseStatus responseStatus;
    private String errorMessage;
    /**
     * Starts as the empty string rather than null, and the constructor leaves it alone, so it
     * stays empty until setJobKey is called.
     */
    private String jobKey = "";

    /**
     * Keyed by an integer switch id; the constructor always replaces this with a new empty map, so
     * any content has to be added afterwards or supplied through the setter.
     */
    private Map<Integer, InvestigationViewStatsResponse> switchIdToStatsRespMap;
    /**
     * No constructor argument sets this, so it is null until setCollectionType runs, and toString
     * prints "null" in that case.
     */
    private PerfmonDataCollectionType collectionType;

    /**
     * The same enum is also used by PortStatisticsResponse for each port's own outcome.
     */
    public enum ResponseStatus {
        /** Success. */
        SUCCESS,
        /** Failure. */
        FAILED,
        /** Partially failed. */
        PARTIAL_FAILURE,
        /** Response time limit exceeded. */
        TIMED_OUT;
    }

    public PerformanceStatisticsResponse(PerfmonStatsCollectionRequest request, ResponseStatus responseStatus,
            Timestamp statsCollectionTimestamp, Map<SwitchInfo, Map<String, String>> switchToMeasureValue,
            Map<SwitchPort, PortStatisticsResponse> switchPortToMeasureValue) {
        this.request = request;
        // A null status defaults to SUCCESS, so a response built without a status reads as
        // successful.
        if (responseStatus == null) {
            this.responseStatus = ResponseStatus.SUCCESS;
        } else {
            this.responseStatus = responseStatus;
        }
        // A null timestamp becomes the current wall-clock time at construction, which is when the
        // object was built, not when any data was gathered.
        if (statsCollectionTimestamp == null) {
            this.statsCollectionTimestamp = new Timestamp(System.currentTimeMillis());
        } else {
            this.statsCollectionTimestamp = statsCollectionTimestamp;
        }
        // Null maps become new empty HashMaps; a non-null map is kept by reference, so later
        // changes made by the caller show up here and changes made here show up for the caller.
        if (switchPortToMeasureValue == null) {
            this.switchPortToMeasureValue = new HashMap<SwitchPort, PortStatisticsResponse>();
        } else {
            this.switchPortToMeasureValue = switchPortToMeasureValue;
        }
        if (switchToMeasureValue == null) {
            this.switchToMeasureValue = new HashMap<SwitchInfo, Map<String, String>>();
        } else {
            this.switchToMeasureValue = switchToMeasureValue;
        }
        // The integer-keyed map and the error message always start empty, whatever the caller
        // holds; other values for them can only come through the setters after construction.
        this.switchIdToStatsRespMap = new HashMap<>();
        this.errorMessage = "";
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

    public Timestamp getStatsCollectionTimestamp() {
        return statsCollectionTimestamp;
    }

    public void setStatsCollectionTimestamp(Timestamp statsCollectionTimestamp) {
        this.statsCollectionTimestamp = statsCollectionTimestamp;
    }

    public Map<SwitchPort, PortStatisticsResponse> getSwitchPortToMeasureValue() {
        return switchPortToMeasureValue;
    }

    /**
     * Replaces the map reference outright and accepts null; toString skips a map that is null or
     * empty.
     */
    public void setSwitchPortToMeasureValue(Map<SwitchPort, PortStatisticsResponse> switchPortToMeasureValue) {
        this.switchPortToMeasureValue = switchPortToMeasureValue;
    }

    public Map<SwitchInfo, Map<String, String>> getSwitchToMeasureValue() {
        return switchToMeasureValue;
    }

    public void setSwitchToMeasureValue(Map<SwitchInfo, Map<String, String>> switchToMeasureValue) {
        this.switchToMeasureValue = switchToMeasureValue;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public final PerfmonStatsCollectionRequest getRequest() {
        return request;
    }

    public final void setRequest(PerfmonStatsCollectionRequest request) {
        this.request = request;
    }

    public final Map<Integer, InvestigationViewStatsResponse> getSwitchIdToStatsRespMap() {
        return switchIdToStatsRespMap;
    }

    public final void setSwitchIdToStatsRespMap(Map<Integer, InvestigationViewStatsResponse> switchIdToStatsRespMap) {
        this.switchIdToStatsRespMap = switchIdToStatsRespMap;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();

        sb.append("** Statistics response for request : ");
        sb.append(request);
        sb.append('\n');

        sb.append("**statisticsResponseType :");
        sb.append(responseStatus.toString());
        sb.append('\n');

        sb.append(" **statsCollectionTimestamp: ");
        sb.append(statsCollectionTimestamp.toString());
        sb.append('\n');

        // Each map section is written only when its map is non-null and non-empty, so a response
        // with no data prints only the request, status and timestamp lines followed by the
        // trailing fields.
        if (switchPortToMeasureValue != null && !switchPortToMeasureValue.isEmpty()) {
            sb.append(" **switchPortToMeasureValue: ");
            sb.append(switchPortToMeasureValue.toString());
            sb.append('\n');
        }

        if (switchToMeasureValue != null && !switchToMeasureValue.isEmpty()) {
            sb.append(" **switchToMeasureValue: ");
            sb.append(switchToMeasureValue.toString());
            sb.append('\n');
        }

        if (switchIdToStatsRespMap != null && !switchIdToStatsRespMap.isEmpty()) {
            sb.append(" ** switchIdToStatsRespMap: ");
            sb.append(switchIdToStatsRespMap.toString());
            sb.append('\n');
        }

        // The error message is printed only for FAILED; PARTIAL_FAILURE and TIMED_OUT responses
        // leave it out even when it is set.
        if (responseStatus.equals(ResponseStatus.FAILED)) {
            sb.append(" **errorMessage: ");
            sb.append(errorMessage);
        }

        // Collection type and job key are always appended, one right after the other, with no
        // newline between them.
        sb.append(" **collectionType: ");
        sb.append(collectionType);

        sb.append("** jobKey: ");
        sb.append(jobKey);

        return sb.toString();
    }

    /**
     * @return the collectionType
     */
    public final PerfmonDataCollectionType getCollectionType() {
        return collectionType;
    }

    /**
     * @param collectionType
     *            the collectionType to set
     */
    public final void setCollectionType(PerfmonDataCollectionType collectionType) {
        this.collectionType = collectionType;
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

}
