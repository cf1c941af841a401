package com.obroren.dcm.perfmon.model;

import com.obroren.dcm.perfmon.common.PerfmonDataCollectionType;

import java.util.List;
import java.util.Map;

/**
 * Represents the request for fetching product specific stats.
 *
 */
public final class ProductPerfmonStatsCollectionRequest extends PerfmonStatsCollectionRequest {

    /** For Java Serialization. */
    private static final long serialVersionUID = 6715486684863634689L;

    /**
     * Instantiates a new product perfmon stats collection request.
     *
     * @param measureIdToOidMap
     *            the map of measure id to oid list
     * @param switchInfo
     *            the switch information
     * @param snmpCredentials
     *            the snmp credentials
     * @param collectionType
     *            the data collection type
     */
    public ProductPerfmonStatsCollectionRequest(Map<Integer, List<String>> measureIdToOidMap, SwitchInfo switchInfo,
            SnmpCredentials snmpCredentials, PerfmonDataCollectionType collectionType) {
        // Adds no fields; it differs from the base only by its fixed timeout.
        super(measureIdToOidMap, switchInfo, snmpCredentials, collectionType);
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Same fixed 290 as the port request.
     */
    @Override
    public int getRequestTimeout() {
        return 290;
    }

}
