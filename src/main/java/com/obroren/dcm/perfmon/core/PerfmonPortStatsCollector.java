/*
 * process() checks the request, opens an SNMP session to the switch and works out each port's
 * instance suffix by protocol type. It then issues one GET per port through collectPortStats and
 * stores each port's result in the shared response map. A failure at the level of the whole
 * request goes through logErrorAndPostErrorToBroker, which sends a FAILED response and returns at
 * once. A failure on one port goes through portFailed, which marks the response PARTIAL_FAILURE
 * and moves on to the next port. Each path sends at most one message, and the producer is closed
 * in finally on every path.
 */
package com.obroren.dcm.perfmon.core;

import com.obroren.dcm.asyncjobexecutor.model.AsyncJobExecutionResult;
import com.obroren.dcm.asyncjobexecutor.model.AsyncJobResult;
import com.obroren.dcm.connector.snmp.SnmpConnectorFactory;
import com.obroren.dcm.connector.snmp.data.SnmpVariable;
import com.obroren.dcm.connector.snmp.exception.SnmpException;
import com.obroren.dcm.connector.snmp.interfaces.SnmpConnector;
import com.obroren.dcm.perfmon.common.PerfmonDataCollectionType;
import com.obroren.dcm.perfmon.common.ProtocolType;
import com.obroren.dcm.perfmon.interfaces.PerfmonStatsCollector;
import com.obroren.dcm.perfmon.messaging.PerfmonStatisticsProducer;
import com.obroren.dcm.perfmon.model.PerformanceStatisticsResponse;
import com.obroren.dcm.perfmon.model.PerformanceStatisticsResponse.ResponseStatus;
import com.obroren.dcm.perfmon.model.PortPerfmonStatsCollectionRequest;
import com.obroren.dcm.perfmon.model.PortStatisticsResponse;
import com.obroren.dcm.perfmon.model.SwitchPort;
import com.obroren.dcm.perfmon.util.PerfmonUtil;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Collects the historical port statistics of one switch (FC, TE, GE ports, FCIP tunnels and
 * circuits) over SNMP, one GET per port, and sends them to the statistics topic. Values are keyed
 * by the requested (measure) OID.
 */
public class PerfmonPortStatsCollector implements PerfmonStatsCollector {

    private static Logger LOGGER = LoggerFactory.getLogger(PerfmonPortStatsCollector.class);

    private PortPerfmonStatsCollectionRequest request;
    private String jobKey;
    private PerfmonStatisticsProducer messageProducer;

    public PerfmonPortStatsCollector(PortPerfmonStatsCollectionRequest request, String jobKey) {
        this.request = request;
        this.jobKey = jobKey;
        // The WWN without colons plus a random UUID makes each collector's client id distinct,
        // e.g. "10:00" gives "1000" followed by the UUID.
        String clientid = request.getSwitchInfo().getSwitchWWN().replace(":", "").trim() + UUID.randomUUID();
        // Created here and closed when process() ends, so an instance serves only one process()
        // call.
        messageProducer = new PerfmonStatisticsProducer("perfmon.statistics", clientid);
    }

    @Override
    public AsyncJobExecutionResult process() {
        try {
            LOGGER.info("Received a job with Job Key: {0} and port statistics request {1}", jobKey, request);

            // Starts as SUCCESS; portFailed downgrades it.
            PerformanceStatisticsResponse responseObj = new PerformanceStatisticsResponse(this.request,
                    ResponseStatus.SUCCESS, null, null, null);
            responseObj.setCollectionType(PerfmonDataCollectionType.HISTORICAL);
            responseObj.setJobKey(jobKey);
            responseObj.setSwitchPortToMeasureValue(new HashMap<SwitchPort, PortStatisticsResponse>());

            Map<Integer, List<String>> measureIdToOidMap = request.getmeasureIdToOidMap();
            List<String> oidLst = new ArrayList<String>();
            if (measureIdToOidMap != null) {
                // All measures' OIDs are flattened into one list, and values are later keyed by
                // OID alone, not by measure id.
                measureIdToOidMap.values().forEach(oids -> oidLst.addAll(oids));
            }
            // Checked in this order; the first failing check sends the FAILED response and no port
            // is read.
            if (oidLst.isEmpty()) {
                return logErrorAndPostErrorToBroker(responseObj, "OID List cannot be empty in Port stats collection request");
            }
            if (request.getSnmpCredentials() == null) {
                return logErrorAndPostErrorToBroker(responseObj, "SNMP Credentials of the switch cannot be null for data collection");
            }
            List<SwitchPort> portList = request.getPortList();
            if (portList == null || portList.isEmpty()) {
                return logErrorAndPostErrorToBroker(responseObj, "Port List cannot be empty for Port statistics collection");
            }

            String switchIP = request.getSwitchInfo().getSwitchIPAddress();
            SnmpConnector snmpSession = null;
            try {
                snmpSession = SnmpConnectorFactory.getSnmpConnector(switchIP,
                        PerfmonUtil.getDeviceSnmpCredentials(request.getSnmpCredentials()));
            } catch (SnmpException e) {
                return logErrorAndPostErrorToBroker(responseObj,
                        "Failed to create SNMP Session to switch" + switchIP + " Reason: " + e.getMessage());
            }

            // The instance suffix of each port's counters, by protocol type
            Map<SwitchPort, String> portToIndex = new HashMap<SwitchPort, String>();
            ProtocolType protocolType = request.getProtocolType();
            if (ProtocolType.FC.equals(protocolType)) {
                String switchOID = PerfmonIviewPortStatsCollecter.getSwitchOid(request.getSwitchInfo().getSwitchWWN());
                // FC suffix: the switch OID, the fixed text and the user port index plus one, e.g.
                // index 5 ends the suffix with ".6".
                portList.forEach(port -> portToIndex.put(port,
                        switchOID + "0.0.0.0.0.0.0.0." + (port.getUserPortIndex().shortValue() + 1)));
            } else if (ProtocolType.TE.equals(protocolType) || ProtocolType.GE.equals(protocolType)) {
                Map<Integer, String> portIdIfIndexMap = ProtocolType.TE.equals(protocolType)
                        ? PerfmonUtil.getEthPortIfIndexes(snmpSession, portList)
                        : PerfmonUtil.getGigePortIfIndexes(snmpSession, portList);
                for (SwitchPort port : portList) {
                    // TE or GE ports the lookup did not return get no entry and are reported below
                    // as missing an index.
                    if (portIdIfIndexMap.get(port.getPortDbID()) != null) {
                        portToIndex.put(port, portIdIfIndexMap.get(port.getPortDbID()));
                    }
                }
            } else if (ProtocolType.FCIP_TUNNEL.equals(protocolType)) {
                portToIndex.putAll(PerfmonUtil.getTunnelKeys(snmpSession, portList));
            } else if (ProtocolType.FCIP_CIRCUIT.equals(protocolType)) {
                portToIndex.putAll(PerfmonUtil.getCircuitIndexes(snmpSession, portList));
            } else {
                // A null protocol type also ends here, since none of the equals checks above match
                // null.
                return logErrorAndPostErrorToBroker(responseObj, "Unsupported protocol type for port statistics collection " + protocolType);
            }

            // Every listed port ends up in the response map, with values or as failed, and one
            // port's failure does not stop the others.
            for (SwitchPort port : portList) {
                String index = portToIndex.get(port);
                if (index == null) {
                    portFailed(responseObj, port, "Missing SNMP index for port " + port.getPortDbID() + " on switch " + switchIP);
                    continue;
                }
                try {
                    collectPortStats(snmpSession, responseObj, port, oidLst, index);
                } catch (Exception e) {
                    portFailed(responseObj, port, "Failed to retreive port statistics of port " + port.getPortDbID()
                            + " from the switch " + switchIP + " Reason: " + e.getMessage());
                }
            }

            // Stamped after every port is done.
            responseObj.setStatsCollectionTimestamp(new Timestamp(System.currentTimeMillis()));
            LOGGER.info("*** RESPONSE IS *** {0}", responseObj);
            messageProducer.sendPerfmonStatistics(responseObj);

            // COMPLETED even when some or all ports failed, in which case the response itself says
            // PARTIAL_FAILURE.
            return new AsyncJobExecutionResult(AsyncJobResult.COMPLETED, jobKey, new Exception(""));
        } finally {
            // Runs after the send on every return, early error returns included.
            messageProducer.closeProducer();
        }
    }

    /**
     * One GET for the port's instance OIDs; each value is stored under its requested OID. The
     * encode error OID is indexed by the port number alone and is read only for 4 and 8 Gbps FC
     * ports.
     */
    private void collectPortStats(SnmpConnector snmpSession, PerformanceStatisticsResponse responseObj,
            SwitchPort port, List<String> oidLst, String index) throws SnmpException {
        // Maps each instance OID, with a leading dot, to the requested OID in request order;
        // duplicate OIDs from different measures collapse into one entry.
        Map<String, String> instanceToOriginalOid = new LinkedHashMap<String, String>();
        for (String oid : oidLst) {
            if (ProtocolType.FC.equals(request.getProtocolType())
                    && oid.equals(PerfmonIviewPortStatsCollecter.ENCODE_ERROR_OID)) {
                // The speed must parse as a number or the port fails; "4" or "8" adds the OID,
                // while e.g. "16" leaves it out of the GET.
                double portSpeed = Double.parseDouble(port.getPortSpeed());
                if (portSpeed == 4d || portSpeed == 8d) {
                    // Suffixed with the port number alone (user port index plus one), not the
                    // switch index used for the other OIDs.
                    instanceToOriginalOid.put("." + oid + "." + (port.getUserPortIndex().shortValue() + 1), oid);
                }
                continue;
            }
            // E.g. OID "1.2.3" with index "7" is requested as ".1.2.3.7".
            instanceToOriginalOid.put("." + oid + "." + index, oid);
        }

        List<SnmpVariable> snmpVariableLst = snmpSession.get(new ArrayList<String>(instanceToOriginalOid.keySet()));
        Map<String, String> oidToValueMap = new HashMap<String, String>();
        for (SnmpVariable snmpVariable : snmpVariableLst) {
            // Reply OIDs are looked up with a leading dot added to match the keys built above.
            String originalOid = instanceToOriginalOid.get("." + snmpVariable.getOid());
            if (originalOid == null) {
                // One unmatched OID fails the whole port and discards the values already read for
                // it.
                throw new SnmpException("Unexpected OID " + snmpVariable.getOid() + " in the reply");
            }
            oidToValueMap.put(originalOid, PerfmonUtil.convertVar(snmpVariable));
        }
        responseObj.getSwitchPortToMeasureValue().put(port, new PortStatisticsResponse(ResponseStatus.SUCCESS, oidToValueMap));
    }

    private void portFailed(PerformanceStatisticsResponse responseObj, SwitchPort port, String msg) {
        LOGGER.error(msg);
        // Each failure overwrites the error message, so the response keeps the last failed port's
        // text, and it stays PARTIAL_FAILURE even if every port failed.
        responseObj.setResponseStatus(ResponseStatus.PARTIAL_FAILURE);
        responseObj.setErrorMessage(msg);
        // A failed port is sent with an empty value map.
        responseObj.getSwitchPortToMeasureValue().put(port,
                new PortStatisticsResponse(ResponseStatus.FAILED, new HashMap<String, String>()));
    }

    /**
     * Marks the response FAILED and sends it; the producer is closed by process().
     */
    private AsyncJobExecutionResult logErrorAndPostErrorToBroker(PerformanceStatisticsResponse responseObj, String msg) {
        LOGGER.error(msg);
        responseObj.setResponseStatus(ResponseStatus.FAILED);
        responseObj.setErrorMessage(msg);
        // Stamped here because an early return skips the timestamp set at the end of process().
        responseObj.setStatsCollectionTimestamp(new Timestamp(System.currentTimeMillis()));
        messageProducer.sendPerfmonStatistics(responseObj);
        // The returned exception carries the same message as the response.
        return new AsyncJobExecutionResult(AsyncJobResult.FAILED, jobKey, new Exception(msg));
    }
}
