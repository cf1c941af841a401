package com.obroren.dcm.perfmon.model;

import com.obroren.dcm.perfmon.common.PerfmonDataCollectionType;
import com.obroren.dcm.perfmon.common.ProtocolType;

import java.util.List;
import java.util.Map;

/**
 * The Class PortPerfmonStatsCollectionRequest.
 */
public final class PortPerfmonStatsCollectionRequest extends PerfmonStatsCollectionRequest {

    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = 1481851156587108104L;

    /** The port list. */
    private List<SwitchPort> portList;

    /** The protocol type. */
    private ProtocolType protocolType;

    /**
     * Instantiates a new port perfmon stats collection request.
     *
     * @param protocolType
     *            the protocol type
     * @param measureIdToOidMap
     *            the measure id to oid map
     * @param switchInfo
     *            the switch info
     * @param snmpCredentials
     *            the snmp credentials
     * @param portList
     *            the port list
     * @param collectionType
     *            the collection type
     */
    public PortPerfmonStatsCollectionRequest(ProtocolType protocolType,
            Map<Integer, List<String>> measureIdToOidMap, SwitchInfo switchInfo, SnmpCredentials snmpCredentials,
            List<SwitchPort> portList, PerfmonDataCollectionType collectionType) {
        // Holds the port-specific part of a request; the measure map, switch, credentials and
        // collection type go to the base class.
        super(measureIdToOidMap, switchInfo, snmpCredentials, collectionType);
        // The list is stored by reference, so later changes by the caller show up in this request.
        this.portList = portList;
        this.protocolType = protocolType;
    }

    /**
     * Gets the port list.
     *
     * @return the portList
     */
    public List<SwitchPort> getPortList() {
        return portList;
    }

    /**
     * Sets the port list.
     *
     * @param portList
     *            the portList to set
     */
    public void setPortList(List<SwitchPort> portList) {
        this.portList = portList;
    }

    /**
     * Gets the protocol type.
     *
     * @return the protocolType
     */
    public final ProtocolType getProtocolType() {
        return protocolType;
    }

    /**
     * Sets the protocol type.
     *
     * @param protocolType
     *            the protocolType to set
     */
    public final void setProtocolType(ProtocolType protocolType) {
        this.protocolType = protocolType;
    }

    /**
     * Fixed timeout of 290, the same value used by the product request; the units come from how
     * callers read getRequestTimeout.
     */
    @Override
    public int getRequestTimeout() {
        return 290;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        sb.append("portList : " + portList);
        // Throws NullPointerException when protocolType is null, while a null portList prints as
        // "null".
        sb.append("protocolType: " + protocolType.toString());
        return sb.toString();
    }
}
