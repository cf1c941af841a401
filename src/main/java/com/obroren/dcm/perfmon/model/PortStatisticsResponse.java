package com.obroren.dcm.perfmon.model;

import java.io.Serializable;
import java.util.Map;

/**
 * The Class PortStatisticsResponse.
 */
public class PortStatisticsResponse implements Serializable {

    /** The response status. */
    private PerformanceStatisticsResponse.ResponseStatus responseStatus;

    /** The oid to value map. */
    private Map<String, String> oidToValueMap;

    /**
     * Instantiates a new port statistics response.
     *
     * @param responseStatus
     *            the response status
     * @param oidToValueMap
     *            the oid to value map
     */
    public PortStatisticsResponse(PerformanceStatisticsResponse.ResponseStatus responseStatus,
            Map<String, String> oidToValueMap) {
        // Neither argument is checked. toString dereferences both, so a null status or map makes
        // it throw.
        this.responseStatus = responseStatus;
        this.oidToValueMap = oidToValueMap;
    }

    /**
     * Gets the response status.
     *
     * @return the response status
     */
    public final PerformanceStatisticsResponse.ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    /**
     * Sets the response status.
     *
     * @param responseStatus
     *            the new response status
     */
    public final void setResponseStatus(PerformanceStatisticsResponse.ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

    /**
     * Gets the oid to value map.
     *
     * @return the oid to value map
     */
    public final Map<String, String> getOidToValueMap() {
        return oidToValueMap;
    }

    /**
     * Sets the oid to value map.
     *
     * @param oidToValueMap
     *            the oid to value map
     */
    public final void setOidToValueMap(Map<String, String> oidToValueMap) {
        this.oidToValueMap = oidToValueMap;
    }

    @Override
    public String toString() {
        // Prints only the status and the map, with no trailing newline.
        final StringBuffer sb = new StringBuffer();

        sb.append(" ** responseStatus: ");
        sb.append(responseStatus.toString());

        sb.append(" ** oidToValueMap: ");
        sb.append(oidToValueMap.toString());

        return sb.toString();
    }
}
