package com.obroren.dcm.perfmon.core;

import com.obroren.dcm.asyncjobexecutor.model.AsyncJobExecutionResult;
import com.obroren.dcm.asyncjobexecutor.model.AsyncJobResult;
import com.obroren.dcm.connector.snmp.SnmpConnectorFactory;
import com.obroren.dcm.connector.snmp.data.SnmpTableRow;
import com.obroren.dcm.connector.snmp.data.SnmpVariable;
import com.obroren.dcm.connector.snmp.exception.SnmpException;
import com.obroren.dcm.connector.snmp.interfaces.SnmpConnector;
import com.obroren.dcm.perfmon.common.PerfmonDataCollectionType;
import com.obroren.dcm.perfmon.common.ProtocolType;
import com.obroren.dcm.perfmon.common.exception.FailedToLoadPerfmonMetadataException;
import com.obroren.dcm.perfmon.common.util.PerfmonMetaDataLoader;
import com.obroren.dcm.perfmon.interfaces.PerfmonStatsCollector;
import com.obroren.dcm.perfmon.messaging.PerfmonStatisticsProducer;
import com.obroren.dcm.perfmon.model.Counter;
import com.obroren.dcm.perfmon.model.InvestigationViewStatsResponse;
import com.obroren.dcm.perfmon.model.PerfmonRTSwitchToPortDetails;
import com.obroren.dcm.perfmon.model.PerformanceStatisticsResponse;
import com.obroren.dcm.perfmon.model.PerformanceStatisticsResponse.ResponseStatus;
import com.obroren.dcm.perfmon.model.RealTimePerfmonStatsCollectionRequest;
import com.obroren.dcm.perfmon.model.SnmpCredentials;
import com.obroren.dcm.perfmon.model.SwitchInfo;
import com.obroren.dcm.perfmon.model.SwitchPort;
import com.obroren.dcm.perfmon.util.PerfmonUtil;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

/**
 * This class is responsible to issue SNMP commands to retrive Port Measures
 * from the switch the snmp counter values are then populated into a response
 * object which is sent through the statistics producer together with the job
 * key.
 */

public class PerfmonIviewPortStatsCollecter implements PerfmonStatsCollector {

        private static Logger LOGGER = LoggerFactory.getLogger(PerfmonIviewPortStatsCollecter.class);
        private static final double DEFAULT_SPEED = 1.0;
        private static final String FC_PORT = "ALL_SAN_FC_PORT";
        private static final String TE_PORT = "ALL_SAN_TE_PORT";
        private static final String GE_PORT = "ALL_SAN_GE_PORT";
        public static String ENCODE_ERROR_OID = "1.3.6.1.4.1.1588.2.1.1.1.6.2.1.26";

        // SFP Related measures OIDs
        private static final String SFP_UNIT_STATS_PREFIX = "1.3.6.1.4.1.1588.2.1.1.1.28.1";
        private static final String SW_SENSOR_VALUE_PREFIX = "1.3.6.1.4.1.1588.2.1.1.1.1.22.1.4";
        private static final String NI_OPTICS_PREFIX = "1.3.6.1.4.1.1991.1.1.3.3.6.1";
        private static final String NI_LANE_OPTICS_PREFIX = "1.3.6.1.4.1.1991.1.1.3.3.10";

        // ACL Stats OID
        private static final String ACL_COUNTER_OID = "1.3.6.1.4.1.1991.1.2.2.15.9.1.4";

        // Etherstats OID
        public static String ETHERSTATE_DATASOURCE_OID = ".1.3.6.1.2.1.16.1.1.1.2";
        public static final String IF_DESCR_OID = ".1.3.6.1.2.1.2.2.1.2";
        public static final String ETH_PORT_NAME_PREFIX = "ETH port";

        private static final int SLOT_NUM_INDEX = 0;
        private static final int PORT_NUM_INDEX = 1;
        private static final int SLOT_PORT_NUM_INDEX = 1;

        private static final Pattern ACL_INDEX_PATTERN = Pattern.compile("([0-9]+)\\.([0-9]+)\\.([0-9]+)");

        private static final Pattern ACL_VALUE_PATTERN = Pattern
                        .compile("([0-9]+)\\|([0-9]+)\\|([0-9]+)\\|([0-9]+)\\|(.+)");

        private RealTimePerfmonStatsCollectionRequest request;
        private String jobKey;
        private PerfmonStatisticsProducer messageProducer;

        public PerfmonIviewPortStatsCollecter(RealTimePerfmonStatsCollectionRequest request, String jobKey) {
                this.request = request;
                this.jobKey = jobKey;
                // A random suffix gives each collector instance its own producer client ID.
                String clientid = "REALTIMECOLLECTOR" + UUID.randomUUID();
                messageProducer = new PerfmonStatisticsProducer(
                                "perfmon.statistics.investigation", clientid);
        }

        @Override
        public AsyncJobExecutionResult process() {

                AsyncJobExecutionResult jobResult = null;
                try {
                        PerformanceStatisticsResponse responseObj = new PerformanceStatisticsResponse(request,
                                        ResponseStatus.SUCCESS, null, null, null);
                        responseObj.setCollectionType(PerfmonDataCollectionType.REALTIME);
                        responseObj.setJobKey(jobKey);

                        // Map which has Switch wise response objects if multiple switches are involved
                        Map<Integer, InvestigationViewStatsResponse> switchIdToStatsRespMap = new HashMap<Integer, InvestigationViewStatsResponse>();
                        responseObj.setSwitchIdToStatsRespMap(switchIdToStatsRespMap);

                        ProtocolType protocolType = request.getProtocolType();
                        Map<Integer, PerfmonRTSwitchToPortDetails> switchIdToDetailsMap = request
                                        .getSwitchIdToDetailsMap();

                        // Populate oid list with all oids from request.
                        Map<Integer, List<String>> measureIdToOidMap = request.getmeasureIdToOidMap();
                        // A request with no measures fails the whole job before any switch is
                        // contacted.
                        if (measureIdToOidMap == null || measureIdToOidMap.isEmpty()) {
                                String msg = "OID List cannot be empty in Product stats collection request";
                                return logErrorAndPostErrorToBroker(responseObj, msg);
                        }

                        // FinaL OID List :
                        List<String> oidLst = new ArrayList<String>();
                        Iterator<Integer> measureIdItr = measureIdToOidMap.keySet().iterator();
                        while (measureIdItr.hasNext()) {
                                oidLst.addAll(measureIdToOidMap.get(measureIdItr.next()));
                        }

                        // Lets send error back to Client. if oidlist is not valid
                        if (oidLst == null || oidLst.isEmpty()) {
                                String msg = "OID List cannot be empty in Product stats collection request";
                                return logErrorAndPostErrorToBroker(responseObj, msg);
                        }

                        LOGGER.info("** Client has requested following OIDs: {0}", new Object[] { oidLst.toString() });

                        if (switchIdToDetailsMap == null) {
                                String msg = "Switch Details to Requested Port and OID map cannot be null";
                                return logErrorAndPostErrorToBroker(responseObj, msg);
                        }

                        Iterator<Integer> switchIdItr = switchIdToDetailsMap.keySet().iterator();
                        while (switchIdItr.hasNext()) {
                                InvestigationViewStatsResponse switchResp = new InvestigationViewStatsResponse();
                                Integer switchId = switchIdItr.next();
                                PerfmonRTSwitchToPortDetails perfmonRTSwitchToPortDetails = switchIdToDetailsMap
                                                .get(switchId);
                                SnmpCredentials snmpCredentials = perfmonRTSwitchToPortDetails.getSnmpCredentials();
                                SwitchInfo switchInfo = perfmonRTSwitchToPortDetails.getSwitchInfo();
                                List<SwitchPort> portList = perfmonRTSwitchToPortDetails.getPortList();

                                // Failures for one switch are recorded in its response and the
                                // loop moves on, so the other switches are still collected.
                                if (portList == null || portList.isEmpty()) {
                                        String msg = "Port List cannot be empty for Port statistics collection";
                                        switchResp.setResponseStatus(ResponseStatus.FAILED);
                                        switchResp.setErrMsg(msg);
                                        responseObj.getSwitchIdToStatsRespMap().put(switchId, switchResp);
                                        LOGGER.error(msg, new Object[] {});
                                        continue;
                                }

                                LOGGER.info("******** PORT LIST for which we are collecting measures ********",
                                                new Object[] {});
                                for (SwitchPort port : portList) {
                                        LOGGER.info("{0}", new Object[] { port });
                                }

                                if (switchInfo == null) {
                                        String msg = "Switch Information cannot be empty";
                                        switchResp.setResponseStatus(ResponseStatus.FAILED);
                                        switchResp.setErrMsg(msg);
                                        responseObj.getSwitchIdToStatsRespMap().put(switchId, switchResp);
                                        LOGGER.error(msg, new Object[] {});
                                        continue;
                                } else {
                                        switchResp.setSwitchInfo(switchInfo);
                                        LOGGER.info("******** Switch INFO for which we are collecting port measures ********",
                                                        new Object[] {});
                                        LOGGER.info("{0}", new Object[] { switchInfo });
                                }

                                if (snmpCredentials == null) {
                                        String msg = "SNMP Credentials of the switch cannot be null for data collection";
                                        switchResp.setResponseStatus(ResponseStatus.FAILED);
                                        switchResp.setErrMsg(msg);
                                        responseObj.getSwitchIdToStatsRespMap().put(switchId, switchResp);
                                        LOGGER.error(msg, new Object[] {});
                                        continue;
                                }

                                // TE ports get a 30 second SNMP timeout on the credentials before
                                // the session is created.
                                if (ProtocolType.TE.equals(request.getProtocolType())) {
                                        snmpCredentials.setTimeout((short) 30);
                                }

                                // If the metadata fails to load, the error is only logged and
                                // collection goes on with this empty map.
                                Map<String, List<Counter>> protocolTypeToCounters = new HashMap<String, List<Counter>>();
                                try {
                                        protocolTypeToCounters = PerfmonMetaDataLoader.getInstance()
                                        .getProtocolTypeToCounters();
                                } catch (FailedToLoadPerfmonMetadataException e1) {
                                        String msg = "Failed to load the meta data for the OM statistics. Reason: "
                                                        + e1.getMessage();
                                        LOGGER.error("** Failed to load from JSON are {0}", new Object[] { msg });
                                }

                                List<Counter> listByPortType = new ArrayList<Counter>();
                                if (request.getProtocolType().equals(ProtocolType.FC)) {
                                        listByPortType = protocolTypeToCounters.get(FC_PORT);
                                }

                                // Create SNMP session
                                SnmpConnector snmpSession = null;
                                try {
                                        snmpSession = SnmpConnectorFactory.getSnmpConnector(
                                                        switchInfo.getSwitchIPAddress(),
                                                        PerfmonUtil.getDeviceSnmpCredentials(snmpCredentials));
                                        LOGGER.info("** Aquired an SNMP session successfully", new Object[] {});
                                } catch (SnmpException e) {
                                        String msg = "** Failed to create SNMP Session to switch"
                                                        + switchInfo.getSwitchIPAddress() + " Reason: " + e.getMessage();
                                        switchResp.setResponseStatus(ResponseStatus.FAILED);
                                        switchResp.setErrMsg(msg);
                                        responseObj.getSwitchIdToStatsRespMap().put(switchId, switchResp);
                                        LOGGER.error(msg, new Object[] {});
                                        continue;
                                }

                                if (ProtocolType.FC.equals(protocolType)) {

                                        // Building Switch OID

                                        String switchOID = getSwitchOid(switchInfo.getSwitchWWN());
                                        if (switchOID == null) {
                                                String msg = "** Failed to build the Switch OID for switch "
                                                                + switchInfo.getSwitchIPAddress();
                                                switchResp.setResponseStatus(ResponseStatus.FAILED);
                                                switchResp.setErrMsg(msg);
                                                responseObj.getSwitchIdToStatsRespMap().put(switchId, switchResp);
                                                LOGGER.error(msg, new Object[] {});
                                                continue;
                                        } else {
                                                LOGGER.info("** Switch OID is {0}", new Object[] { switchOID });
                                        }

                                        // Only FC collection removes the switch's unsupported
                                        // measures. Other protocol types request the full OID
                                        // list.
                                        List<String> filteredOidList = new ArrayList<>();
                                        if (CollectionUtils.isNotEmpty(perfmonRTSwitchToPortDetails.getUnSupportedMeasures())) {
                                                List<String> unSupportedOidList = new ArrayList<>();

                                                // Unsupported measure IDs that have no entry in the
                                                // request map are ignored.
                                                perfmonRTSwitchToPortDetails.getUnSupportedMeasures().forEach(measureId -> {
                                                        if (request.getmeasureIdToOidMap().containsKey(measureId)) {
                                                                unSupportedOidList.addAll(request.getmeasureIdToOidMap().get(measureId));
                                                        }
                                                });

                                                oidLst.forEach(oid -> {
                                                        if (!unSupportedOidList.contains(oid)) {
                                                                filteredOidList.add(oid);
                                                        } else {
                                                                LOGGER.debug("** Unsupported OID {0} for switch {1} {2}",
                                                                                new Object[] { oid, switchInfo.getSwitchIPAddress(),
                                                                                                switchInfo.getSwitchWWN() });
                                                        }
                                                });
                                        } else {
                                                filteredOidList.addAll(oidLst);
                                        }

                                        // Getting the performance statistics from switch
                                        for (SwitchPort port : portList) {

                                                // For a trunk, stats are collected from each trunk member and
                                                // aggregated under the trunk port.
                                                if (!port.getTrunkMembers().isEmpty()) {
                                                        for (SwitchPort trunkMember : port.getTrunkMembers()) {
                                                                try {
                                                                        collectFCPortStats(snmpSession, switchResp, port,
                                                                                        trunkMember, filteredOidList,
                                                                                        switchInfo.getSwitchIPAddress(),
                                                                                        switchOID);
                                                                } catch (SnmpException e) {
                                                                        LOGGER.error(
                                                                                        "Failed to retrive SNMP statistics {0}",
                                                                                        new Object[] {});
                                                                        jobResult = new AsyncJobExecutionResult(
                                                                                        AsyncJobResult.FAILED, jobKey, e);
                                                                } catch (Exception ex) {
                                                                        LOGGER.error("Failed to retrive SNMP statistics {0}",
                                                                                        new Object[] { trunkMember.getPortDbID(), ex });
                                                                        jobResult = new AsyncJobExecutionResult(
                                                                                        AsyncJobResult.FAILED, jobKey, ex);
                                                                }
                                                        }
                                                } else {
                                                        LOGGER.info("** Starting the port stats collection for switch: {0} - port: {1}",
                                                                        new Object[] { switchInfo.getSwitchIPAddress(),
                                                                                        port.getUserPortIndex() });
                                                        try {
                                                                collectFCPortStats(snmpSession, switchResp, port, port,
                                                                                filteredOidList,
                                                                                switchInfo.getSwitchIPAddress(),
                                                                                switchOID);
                                                        } catch (SnmpException e) {
                                                                LOGGER.error("Failed to retrive SNMP statistics {0} {1}",
                                                                                new Object[] { port.getPortDbID(), e });
                                                                jobResult = new AsyncJobExecutionResult(
                                                                                AsyncJobResult.FAILED, jobKey, e);
                                                        } catch (Exception ex) {
                                                                LOGGER.error("Failed to retrive SNMP statistics {0}",
                                                                                new Object[] { port.getPortDbID(), ex });
                                                                jobResult = new AsyncJobExecutionResult(
                                                                                AsyncJobResult.FAILED, jobKey, ex);
                                                        }
                                                }
                                        }

                                } else if (ProtocolType.TE.equals(protocolType)) {

                                        try {
                                                LOGGER.info("**  TE  SwitchPorts: {0}",
                                                                new Object[] { portList.toString() });

                                                Map<Integer, String> portIdIfIndexMap = PerfmonUtil
                                                                .getEthPortIfIndexes(snmpSession, portList);
                                                for (SwitchPort port : portList) {
                                                        LOGGER.info("**  Processing TE  SwitchPort: {0}",
                                                                        new Object[] { port.toString() });

                                                        // The requested OIDs are suffixed with this ifIndex
                                                        // below to address the port's row.
                                                        String ifIndex = "" + portIdIfIndexMap.get(port.getPortDbID());

                                                        // Requested OIDs suffixed with the port's ifIndex
                                                        List<String> oidLstForPort = new ArrayList<String>(oidLst);
                                                        // set() replaces elements without changing the
                                                        // list's size, so iterating while replacing does not
                                                        // throw ConcurrentModificationException. indexOf
                                                        // finds the current element, because earlier
                                                        // matching values were already replaced with
                                                        // prefixed forms. For example,
                                                        // "1.3.6.1.2.1.2.2.1.10" with ifIndex 346 becomes
                                                        // ".1.3.6.1.2.1.2.2.1.10.346".
                                                        for (String oid : oidLstForPort) {
                                                                oidLstForPort.set(oidLstForPort.indexOf(oid),
                                                                                "." + oid + "." + ifIndex);
                                                        }

                                                        LOGGER.info("** TE: Final list of OIDs retreived from switch {0}",
                                                                        new Object[] { oidLstForPort });

                                                        // Now using these OIDs, get the stats for this port
                                                        populatePortStats(snmpSession, oidLst, oidLstForPort,
                                                                        switchResp, port,
                                                                        switchInfo.getSwitchIPAddress());
                                                }
                                        } catch (SnmpException e) {
                                                LOGGER.error("Failed to retrive SNMP statistics {0}", e,
                                                                new Object[] {});
                                                jobResult = new AsyncJobExecutionResult(AsyncJobResult.FAILED, jobKey,
                                                                e);
                                        } catch (Exception ex) {
                                                LOGGER.error("Failed to retrive SNMP statistics for TE ports", ex,
                                                                new Object[] {});
                                                jobResult = new AsyncJobExecutionResult(AsyncJobResult.FAILED, jobKey,
                                                                ex);
                                        }

                                } else if (ProtocolType.GE.equals(protocolType)) {
                                        try {

                                                LOGGER.info("**  GE  SwitchPorts: {0}",
                                                                new Object[] { portList.toString() });

                                                Map<Integer, String> portIdIfIndexMap = PerfmonUtil
                                                                .getGigePortIfIndexes(snmpSession, portList);
                                                for (SwitchPort port : portList) {
                                                        LOGGER.info("**  Processing GE  SwitchPort: {0}",
                                                                        new Object[] { port.toString() });

                                                        // GE ports whose ifIndex was not found on the switch
                                                        // are skipped without an entry in the response.
                                                        String ifIndex = portIdIfIndexMap.get(port.getPortDbID());
                                                        if (ifIndex == null) {
                                                                continue;
                                                        }

                                                        List<String> oidLstForPort = new ArrayList<String>(oidLst);
                                                        for (String oid : oidLstForPort) {
                                                                oidLstForPort.set(oidLstForPort.indexOf(oid),
                                                                                "." + oid + "." + ifIndex);
                                                        }

                                                        LOGGER.info("** GE: Final list of OIDs retreived from switch {0}",
                                                                        new Object[] { oidLstForPort });

                                                        // Now using these OIDs, get the stats for this port
                                                        populatePortStats(snmpSession, oidLst, oidLstForPort,
                                                                        switchResp, port,
                                                                        switchInfo.getSwitchIPAddress());
                                                }
                                        } catch (SnmpException e) {
                                                LOGGER.error("Failed to retrive SNMP statistics {0}", e,
                                                                new Object[] {});
                                                jobResult = new AsyncJobExecutionResult(AsyncJobResult.FAILED, jobKey,
                                                                e);
                                        } catch (Exception ex) {
                                                LOGGER.error("Failed to retrive SNMP statistics for GE ports", ex,
                                                                new Object[] {});
                                                jobResult = new AsyncJobExecutionResult(AsyncJobResult.FAILED, jobKey,
                                                                ex);
                                        }
                                } else if (ProtocolType.FCIP_TUNNEL.equals(protocolType)) {
                                        // Get tunnel IFIndexes (keys)
                                        Map<SwitchPort, String> portToIfIndexMap = PerfmonUtil.getTunnelKeys(snmpSession, portList);
                                        // Collect stats for each tunnel
                                        for (SwitchPort port : portList) {
                                                String ifIndex = portToIfIndexMap.get(port);
                                                if (ifIndex == null) {
                                                        LOGGER.warn("Skipping port for missing Ifindex for port: {0}", new Object[]{port});
                                                        continue;
                                                }

                                                LOGGER.debug("Collecting stats for Tunnel: {0}", new Object[]{port});
                                                LOGGER.debug("Tunnel Ifindex: {0}", new Object[]{ifIndex});
                                                List<String> oidLstForPort = new ArrayList<String>(oidLst);
                                                for (String oid : oidLstForPort) {
                                                        oidLstForPort.set(oidLstForPort.indexOf(oid),
                                                                        "." + oid + "." + ifIndex);
                                                }

                                                LOGGER.debug("OIDs: {0}", new Object[]{oidLstForPort});

                                                // Now using these OIDs, get the stats for this port
                                                try {
                                                        populatePortStats(snmpSession, oidLst, oidLstForPort,
                                                                        switchResp, port,
                                                                        switchInfo.getSwitchIPAddress());
                                                } catch (SnmpException e) {
                                                        LOGGER.error("FCIP Tunnel: Stats collection failed for port: {0}", new Object[]{port});
                                                        LOGGER.error("OIDs: {0}", new Object[]{oidLstForPort});
                                                        LOGGER.error("Failed to retrive SNMP statistics {0}", e,
                                                                        new Object[] {});
                                                        jobResult = new AsyncJobExecutionResult(AsyncJobResult.FAILED, jobKey,
                                                                        e);
                                                } catch (Exception ex) {
                                                        LOGGER.error("FCIP Tunnel: Stats collection failed for port: {0}", new Object[]{port, ex});
                                                        jobResult = new AsyncJobExecutionResult(AsyncJobResult.FAILED, jobKey,
                                                                        ex);
                                                }
                                        }
                                } else if (ProtocolType.FCIP_CIRCUIT.equals(protocolType)) {
                                        // Get circuit IFIndexes (keys)
                                        Map<SwitchPort, String> portToCircuitIfIndexMap = PerfmonUtil.getCircuitIndexes(snmpSession, portList);
                                        // Collect stats for each circuit
                                        for (SwitchPort port : portList) {
                                                String circuitIndex = portToCircuitIfIndexMap.get(port);
                                                if (circuitIndex == null) {
                                                        LOGGER.warn("Missing circuit index for circuit in db: {0}", new Object[]{port});
                                                        continue;
                                                }

                                                LOGGER.debug("Collecting stats for Circuit : {0}", new Object[]{port});
                                                LOGGER.debug("Circuit IfIndex: {0}", new Object[]{circuitIndex});
                                                // Same instance-OID form as the other port types: a
                                                // leading dot, the requested OID, a dot, then the
                                                // circuit index.
                                                List<String> circuitOids = oidLst.stream()
                                                                .map(oid -> "." + oid + "." + circuitIndex.intern())
                                                                .collect(Collectors.toList());
                                                LOGGER.debug("Circuit Stat OIDs: {0}", new Object[]{circuitOids});

                                                // Now using these OIDs, get the stats for this port
                                                try {
                                                        populatePortStats(snmpSession, oidLst, circuitOids,
                                                                        switchResp, port,
                                                                        switchInfo.getSwitchIPAddress());
                                                } catch (SnmpException e) {
                                                        LOGGER.error("FCIP Tunnel Circuit: Stats collection failed for port: {0}",
                                                                        new Object[]{port});
                                                        LOGGER.error("OIDs: {0}", new Object[]{circuitOids});
                                                        LOGGER.error("Failed to retrive SNMP statistics {0}", e,
                                                                        new Object[] {});
                                                        jobResult = new AsyncJobExecutionResult(AsyncJobResult.FAILED, jobKey,
                                                                        e);
                                                } catch (Exception ex) {
                                                        LOGGER.error("FCIP Tunnel Circuit: Stats collection failed for port: {0}", new Object[]{port, ex});
                                                        jobResult = new AsyncJobExecutionResult(AsyncJobResult.FAILED, jobKey,
                                                                        ex);
                                                }
                                        }
                                }

                                // A status set earlier (partial failure or failure) is kept. Only
                                // an untouched response becomes SUCCESS.
                                if (switchResp.getResponseStatus() == null) {
                                        switchResp.setResponseStatus(ResponseStatus.SUCCESS);
                                }
                                responseObj.getSwitchIdToStatsRespMap().put(switchId, switchResp);
                        }

                        LOGGER.info("*** Response Object is {0}", new Object[] { responseObj.toString() });

                        if (messageProducer != null) {
                                messageProducer.sendPerfmonStatistics(responseObj);
                        }

                        if (jobResult == null) {
                                jobResult = new AsyncJobExecutionResult(AsyncJobResult.COMPLETED, jobKey, new Exception(""));
                        }
                } finally {
                        messageProducer.closeProducer();
                }
                return jobResult;
        }

        private void collectFCPortStats(SnmpConnector snmpSession, InvestigationViewStatsResponse switchResp,
                        SwitchPort requestingPort, SwitchPort trunkMember, List<String> originalOidLst, String switchIP,
                        String switchOID) throws SnmpException {

                // Starts as the switch OID suffix and, for FC ports, becomes the full instance
                // suffix appended to every requested OID except the encode error OID.
                String snmpOid = switchOID;
                Double portSpeed = DEFAULT_SPEED;
                if (portSpeed <= 0) {
                        portSpeed = DEFAULT_SPEED;
                }

                // For an FC port the instance suffix is the switch WWN OID, eight zero components,
                // then the member's user port index plus one. For example, the switch OID
                // "16.0.0.5." and user port index 3 give "16.0.0.5.0.0.0.0.0.0.0.0.4".
                if (requestingPort.getProtocolType().equals(ProtocolType.FC)) {
                        snmpOid = switchOID + "0.0.0.0.0.0.0.0."
                                        + (trunkMember.getUserPortIndex().shortValue() + 1);

                        // The speed comes from the trunk member, not the trunk port, because each
                        // member is queried on its own. A non-numeric speed string throws
                        // NumberFormatException, which the caller catches.
                        portSpeed = Double.parseDouble(trunkMember.getPortSpeed());
                }
                LOGGER.info("** Starting the port stats collection for switch: {0} - port: {1}",
                                new Object[] { switchIP, requestingPort.getUserPortIndex() });

                List<String> oidLstForPort = new ArrayList<>();

                for (String oid : originalOidLst) {
                        try {
                                // The encode error OID is indexed only by the port number (user
                                // port index plus one), not by the switch OID suffix, and is
                                // requested only for 4 and 8 Gbps ports.
                                if (oid.equals(ENCODE_ERROR_OID)) {
                                        if (portSpeed != 4d && portSpeed != 8d) {
                                                // Encode Error Out is not supported for speeds other than 4 and 8 gbps
                                                LOGGER.info("**Encode Error out unsupported for port {0}",
                                                                new Object[] { requestingPort.getPortDbID() });
                                                Map<SwitchPort, Map<String, String>> switchPortToOidValueMap = switchResp
                                                                .getPortToOidAndValueMap();
                                                if (switchPortToOidValueMap == null) {
                                                        switchPortToOidValueMap = new HashMap<SwitchPort, Map<String, String>>();
                                                }
                                                Map<String, String> oidToValueMap = switchPortToOidValueMap.get(requestingPort);
                                                if (oidToValueMap == null) {
                                                        oidToValueMap = new HashMap<String, String>();
                                                        switchPortToOidValueMap.put(requestingPort, oidToValueMap);
                                                }
                                                oidToValueMap.putIfAbsent(oid, null);
                                                continue;
                                        } else {
                                                oidLstForPort.add("." + oid + "."
                                                                + (trunkMember.getUserPortIndex().shortValue() + 1));
                                                continue;
                                        }
                                }
                                oidLstForPort.add("." + oid + "." + snmpOid);
                        } catch (Exception e) {
                                LOGGER.error("Failed to retrive SNMP statistics for port {0} oid {1}",
                                                new Object[] { requestingPort.getPortDbID(), oid, e });
                        }
                }

                LOGGER.info("** Final list of OIDs retreived from switch {0}", new Object[] { oidLstForPort });

                try {
                        // Now using these OIDs, get the stats for this port
                        if (CollectionUtils.isNotEmpty(oidLstForPort)) {
                                // Duplicate instance OIDs are dropped, so each value is requested
                                // once in the SNMP get.
                                List<String> uniqueOIDList = oidLstForPort.stream().distinct().collect(Collectors.toList());
                                populatePortStats(snmpSession, originalOidLst, uniqueOIDList,
                                                switchResp, requestingPort, switchIP);
                        }
                } catch (SnmpException e) {
                        LOGGER.error("Failed to retrive SNMP statistics {0}", e, new Object[] {});
                        throw e;
                }
        }

        private void populatePortStats(SnmpConnector snmpSession, List<String> originalOidLst, List<String> oidLst,
                        InvestigationViewStatsResponse responseObj, SwitchPort port, String switchIP)
                                        throws SnmpException {

                // The response's own map receives the values at the end, so it must already exist
                // on the response.
                Map<SwitchPort, Map<String, String>> switchPortToOidValueMap = responseObj.getPortToOidAndValueMap();
                if (switchPortToOidValueMap == null) {
                        switchPortToOidValueMap = new HashMap<SwitchPort, Map<String, String>>();
                }

                List<SnmpVariable> snmpVariableLst = new ArrayList<SnmpVariable>();

                try {
                        // An SNMP failure on the get marks the switch as a partial failure and
                        // returns without storing values for this port, instead of throwing.
                        snmpVariableLst = snmpSession.get(oidLst);
                } catch (SnmpException e) {
                        LOGGER.error("Failed to retreive port statistics. Reason: {0}", new Object[] { e.getMessage() });
                        responseObj.setResponseStatus(ResponseStatus.PARTIAL_FAILURE);
                        responseObj.setErrMsg(e.getMessage());
                        return;
                }

                Map<String, String> oidToValueMap = new HashMap<String, String>();
                for (SnmpVariable snmpVariable : snmpVariableLst) {
                        String oid = snmpVariable.getOid();
                        snmpVariable.getValue();

                        // An unexpected OID or the authentication error OID fails the whole request
                        if (!oidLst.contains("." + oid.toString())
                                        || oid.toString().equals(".1.3.6.1.6.3.15.1.1.3.0")) {
                                responseObj.setResponseStatus(ResponseStatus.FAILED);
                                if (oid.toString().equals(".1.3.6.1.6.3.15.1.1.3.0")) {
                                        responseObj.setResponseStatus(ResponseStatus.FAILED);
                                        responseObj.setErrMsg("Invalid SNMP Credentials");
                                        LOGGER.error("Failed to retreive port statistics, Invalid SNMP Credentials",
                                                        new Object[] {});
                                        throw new SnmpException("Invalid SNMP Credentials");
                                }

                                responseObj.setResponseStatus(ResponseStatus.FAILED);
                                responseObj.setErrMsg("Failed to retreive port measures from the switch " + switchIP);
                                LOGGER.error("Failed to retreive port measures from the switch {0} ",
                                                new Object[] { switchIP });
                                throw new SnmpException("Failed to retreive port measures from the switch " + switchIP);
                        }

                        String valueToSend = PerfmonUtil.convertVar(snmpVariable);
                        Double val = 0.0;
                        // For a trunk port, this adds the value to the total already stored for
                        // the trunk, so after all members are processed each original OID holds
                        // their sum. For example, members returning 100 and 250 leave "350.0". A
                        // value that does not parse as a number is logged and left out of the sum.
                        if (!port.getTrunkMembers().isEmpty() && (valueToSend != null)) {
                                LOGGER.info("\nNumber of trunk members to aggregate {0}",
                                                new Object[] { port.getTrunkMembers().size() });
                                try {
                                        // Starts from the map already stored for the trunk port,
                                        // so totals carry over from one member's call to the next.
                                        // The first member starts from an empty map.
                                        Map<String, String> oidvalMap = responseObj.getPortToOidAndValueMap().get(port);
                                        if (oidvalMap == null) {
                                                oidvalMap = oidToValueMap;
                                        }
                                        val = Double.parseDouble(valueToSend);
                                        // The summing key is the requested OID without its
                                        // instance suffix, so values from different members fall
                                        // on the same key.
                                        String prevval = oidvalMap.get(getOriginalOid(originalOidLst, oid));
                                        val += Double.parseDouble((prevval == null) ? "0" : prevval);
                                        oidvalMap.put(getOriginalOid(originalOidLst, oid), val.toString());
                                        oidToValueMap = oidvalMap;
                                        LOGGER.info("\nAggregated value for port {0} is {1}, previous value {2}",
                                                        new Object[] { port.getPortDbID(), val, prevval });
                                } catch (NumberFormatException e) {
                                        LOGGER.error(
                                                        "\nFailed to get value for port (db id) {0}. The returned value is {1}",
                                                        new Object[] { port.getPortDbID(), valueToSend });
                                }
                        } else {
                                LOGGER.info("\nSNMP Variable: {0}\n\t Converted value: {1}",
                                                new Object[] { snmpVariable, valueToSend });

                                // Non-trunk values are stored under the requested OID, not the
                                // instance OID, so clients look values up by the OID they sent.
                                oidToValueMap.put(getOriginalOid(originalOidLst, oid), valueToSend);
                        }
                }

                // Collect all values for a given port and add that to the switch response
                // object.
                responseObj.getPortToOidAndValueMap().put(port, oidToValueMap);
        }

        /**
         * If two counters share an ID, the later one replaces the earlier.
         */
        private Map<Integer, Counter> getcounterIdToCounterObjMap(List<Counter> list) {
                Map<Integer, Counter> counterIdToCounterObjMap = new HashMap<>();
                for (Counter counter : list) {
                        counterIdToCounterObjMap.put(new Integer(counter.getiD()), counter);
                }
                return counterIdToCounterObjMap;
        }

        /**
         * This method constructs the switch OID suffix from the switch WWN, one
         * decimal component per hex byte.
         *
         * @param wwn
         * @return switchOID
         */
        public static String getSwitchOid(String wwn) {

                StringTokenizer sToken = new StringTokenizer(wwn, ":");
                StringBuffer tempOid = new StringBuffer();
                while (sToken.hasMoreTokens()) {
                        tempOid.append(Long.parseLong((sToken.nextToken()), 16) + ".");
                }
                return tempOid.toString();
        }

        /**
         * Sends the failed response to the broker and closes the producer before returning a
         * FAILED job result.
         */
        private AsyncJobExecutionResult logErrorAndPostErrorToBroker(PerformanceStatisticsResponse responseObj,
                        String msg) {
                LOGGER.error("** Error Msg: " + msg, new Object[] {});
                AsyncJobExecutionResult result = new AsyncJobExecutionResult(AsyncJobResult.FAILED, jobKey,
                                new Exception(msg));
                responseObj.setResponseStatus(ResponseStatus.FAILED);
                responseObj.setErrorMessage(msg);
                messageProducer.sendPerfmonStatistics(responseObj);
                messageProducer.closeProducer();
                return result;
        }

        /**
         * Maps an instance OID returned by the switch back to the requested OID that it starts
         * with, followed by a dot. The first match in list order wins. If nothing matches, the
         * last OID in the list is
         * returned; for an empty list it returns "".
         */
        private String getOriginalOid(List<String> originalOidLst, String oidFromSnmpMib) {
                String oid = "";
                LOGGER.info("** Looking for {0} oid from the list {1}",
                                new Object[] { oidFromSnmpMib, originalOidLst });
                for (Iterator<String> oidItr = originalOidLst.iterator(); oidItr.hasNext();) {
                        oid = oidItr.next();
                        if (oidFromSnmpMib.startsWith(oid + ".")) {
                                return oid;
                        }
                }

                return oid;
        }

        /**
         * Maps each etherStats data source value to its etherStats row index. The index is the OID
         * with the table prefix and the following dot removed. A later row with the same data
         * source overwrites an earlier one. Any error is logged and the entries found so far are
         * returned.
         */
        private Map<String, String> getTEPortsEtherStatsIndexes(SnmpConnector snmpSession) {
                Map<String, String> dataSourceToEtherStatsIndexMap = new HashMap<String, String>();
                try {
                        List<SnmpTableRow> tableRowList = snmpSession
                                        .getTableValues(ETHERSTATE_DATASOURCE_OID);
                        LOGGER.info(">getTEPortsEtherStatsIndexes Snmp Table Count: {0}",
                                        new Object[] { tableRowList.size() });
                        for (SnmpTableRow tableRow : tableRowList) {
                                LOGGER.info("Snmp Table: {0}", new Object[] { tableRow.toString() });
                                List<SnmpVariable> variableList = tableRow.getAllColumns();
                                for (SnmpVariable snmpVariable : variableList) {
                                        LOGGER.info("\t{0}",
                                                        new Object[] { snmpVariable.getOid(), snmpVariable.getValue() });
                                        String etherStatIndex = "";
                                        etherStatIndex = snmpVariable.getOid()
                                                        .substring(ETHERSTATE_DATASOURCE_OID.length() + 1);
                                        dataSourceToEtherStatsIndexMap.put(snmpVariable
                                                        .getValue().toString(), etherStatIndex);

                                }
                        }
                } catch (Exception ex) {
                        LOGGER.error(">getTEPortsEtherStatsIndexes: Exception occured while getting TE Port Ether Stat Indexes",
                                        ex, new Object[] {});

                }
                return dataSourceToEtherStatsIndexMap;
        }

        /**
         * Maps port DB IDs to ifIndexes by reading ifDescr entries named "ETH port <slot>/<port>"
         * or "ETH port <port>". Entries whose slot and port do not match a requested port are
         * skipped.
         */
        private Map<Integer, String> getTEPortsIfIndexes(SnmpConnector snmpSession, List<SwitchPort> portList) {

                Map<String, SwitchPort> gigePortLookupMap = getGigePortLookUpMap(portList);
                LOGGER.info(">getTEPortsIfIndexes IN gigePortLookupMap: {0}",
                                new Object[] { gigePortLookupMap.toString() });

                Map<Integer, String> portIdToIfIndexMap = new HashMap<Integer, String>();
                try {
                        List<SnmpTableRow> tableRowList = snmpSession.getTableValues(IF_DESCR_OID);
                        for (SnmpTableRow tableRow : tableRowList) {
                                List<SnmpVariable> variableList = tableRow.getAllColumns();
                                for (SnmpVariable snmpVariable : variableList) {
                                        if (!snmpVariable.getValue().toString().startsWith(ETH_PORT_NAME_PREFIX)) {
                                                continue;
                                        }
                                        LOGGER.info("\t {0}", new Object[] { snmpVariable.toString() });
                                        // separate out only the ifindex from the OID.
                                        // Example 1.3.6.1.2.1.2.2.1.2.346 the last piece is the ifindex and we want
                                        // only that
                                        String oid = snmpVariable.getOid();
                                        // For example, the OID "1.3.6.1.2.1.2.2.1.2.346" gives the
                                        // ifIndex "346".
                                        String ifIndex = oid.substring(oid.lastIndexOf(".") + 1);

                                        // Skips the prefix plus the one character after it, so
                                        // "ETH port 2/7" gives "2/7".
                                        String slotPortNum = snmpVariable.getValue().toString()
                                                        .substring(ETH_PORT_NAME_PREFIX.length() + 1);
                                        if ((slotPortNum == null) || slotPortNum.isEmpty()) {
                                                LOGGER.error("ETH port slotPortNum is either empty or null",
                                                                new Object[] {});
                                                continue;
                                        }

                                        LOGGER.info("slotPortNum {0}", new Object[] { slotPortNum });

                                        String slotNum = "0";
                                        String portNum = null;
                                        if (slotPortNum.indexOf("/") != -1) {
                                                // We now have an slot or blade with an specific port
                                                slotNum = getValue(slotPortNum, "/", SLOT_NUM_INDEX);
                                                portNum = getValue(slotPortNum, "/", PORT_NUM_INDEX);
                                                if (slotNum.equals("") || portNum.equals("")) {
                                                        LOGGER.error("TE port missing slot or port number: {0} / {1} ",
                                                                        new Object[] { slotNum, portNum });
                                                }
                                        } else {
                                                // No slot given: the port is on slot 0
                                                slotNum = "0";
                                                portNum = slotPortNum;
                                        }

                                        LOGGER.info("slot {0}  /  port {1}", new Object[] { slotNum, portNum });
                                        // This key must be built the same way as in
                                        // getGigePortLookUpMap: the slot and port joined by "/",
                                        // for example "2" and "7" give "2/7".
                                        String gePortKey = slotNum.concat("/").concat(portNum);

                                        if (gigePortLookupMap != null && gigePortLookupMap.get(gePortKey) != null) {
                                                SwitchPort geDb = gigePortLookupMap.get(gePortKey);
                                                portIdToIfIndexMap.put(geDb.getPortDbID(), ifIndex);
                                        }
                                }
                        }
                        LOGGER.info(">getTEPortsIfIndexes OUT gigePortLookupMap: {0}",
                                        new Object[] { gigePortLookupMap.toString() });
                } catch (Exception ex) {
                        LOGGER.error(">getTEPortsIfIndexes: Exception occured while getting TE Port interface Indexes",
                                        ex, new Object[] {});
                }
                LOGGER.info(">getTEPortsIfIndexes OUT indexList: {0}", new Object[] { portIdToIfIndexMap.toString() });
                return portIdToIfIndexMap;
        }

        /**
         * The key is the slot number and the port number joined by "/". A later port with the
         * same key replaces the earlier one.
         */
        public HashMap<String, SwitchPort> getGigePortLookUpMap(List<SwitchPort> portList) {
                HashMap<String, SwitchPort> portLookUpMap = new HashMap<>();
                for (SwitchPort gePort : portList) {
                        StringBuffer sb = new StringBuffer();

                        sb.append(gePort.getSlotNumber());
                        sb.append("/");
                        sb.append(gePort.getPortNumber());
                        String key = sb.toString();
                        portLookUpMap.put(key, gePort);
                }
                return portLookUpMap;
        }

        /**
         * Returns the token at the zero-based index, or "" if there are too few. StringTokenizer
         * skips empty tokens, so for example "2//7" with index 1 gives "7".
         */
        private static String getValue(String value, String delimiter, int index) {
                StringTokenizer tokens = new StringTokenizer(value, delimiter);
                for (int i = 0; tokens.hasMoreTokens();) {
                        String val = tokens.nextToken();
                        if ((i++) == index) {
                                return val;
                        }
                }
                return "";
        }
}
