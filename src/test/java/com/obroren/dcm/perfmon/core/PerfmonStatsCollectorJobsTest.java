/*
 * Runs the perfmon collection jobs through PerfmonStatsCollector.call() against an SNMPv3 agent
 * and a Kafka broker, both started once for the class, then reads each job's response back from
 * Kafka and checks the values per port or per switch. start seeds the agent with counters for FC
 * ports, Ethernet and GE interfaces, an FCIP tunnel and circuit, and two switch scalars. Some
 * tests add entries of their own, and these stay on the agent for the rest of the run. Historical
 * jobs publish to perfmon.statistics and real-time jobs to perfmon.statistics.investigation.
 * Because these topics keep every earlier message, two static counters track each topic's total so
 * that published can read far enough to reach the current job's record.
 */
package com.obroren.dcm.perfmon.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obroren.dcm.asyncjobexecutor.model.AsyncJobExecutionResult;
import com.obroren.dcm.asyncjobexecutor.model.AsyncJobResult;
import com.obroren.dcm.connector.snmp.SnmpTestAgent;
import com.obroren.dcm.framework.kafka.KafkaTestBroker;
import com.obroren.dcm.framework.kafka.config.ConsumerConfig;
import com.obroren.dcm.perfmon.common.PerfmonDataCollectionType;
import com.obroren.dcm.perfmon.common.ProtocolType;
import com.obroren.dcm.perfmon.model.InvestigationViewStatsResponse;
import com.obroren.dcm.perfmon.model.PerfmonRTSwitchToPortDetails;
import com.obroren.dcm.perfmon.model.PerformanceStatisticsResponse;
import com.obroren.dcm.perfmon.model.PerformanceStatisticsResponse.ResponseStatus;
import com.obroren.dcm.perfmon.model.PortPerfmonStatsCollectionRequest;
import com.obroren.dcm.perfmon.model.PortStatisticsResponse;
import com.obroren.dcm.perfmon.model.ProductPerfmonStatsCollectionRequest;
import com.obroren.dcm.perfmon.model.RealTimePerfmonStatsCollectionRequest;
import com.obroren.dcm.perfmon.model.SnmpCredentials;
import com.obroren.dcm.perfmon.model.SwitchInfo;
import com.obroren.dcm.perfmon.model.SwitchPort;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.PrivAES128;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;

/**
 * The perfmon core collection jobs as the async job worker runs them (PerfmonStatsCollector.call()), reading
 * the switch's SNMP agent (SnmpTestAgent, v3) and publishing to Kafka (KafkaTestBroker).
 */
public class PerfmonStatsCollectorJobsTest {

    private static final String WWN = "10:00:00:05:1e:00:00:01";
    /**
     * The first eight components are the bytes of WWN in decimal (0x10 is 16, 0x05 is 5, 0x1e is
     * 30), followed by eight zero components. Each FC counter OID then appends the port number,
     * which is the user port index plus 1.
     */
    private static final String FC_SUFFIX = ".16.0.0.5.30.0.0.1.0.0.0.0.0.0.0.0.";
    private static final String RX = "1.3.6.1.3.94.4.5.1.7";
    private static final String TX = "1.3.6.1.3.94.4.5.1.6";
    private static final String IF_HC_IN = "1.3.6.1.2.1.31.1.1.1.6";
    private static final String CIRCUIT_TX = "1.3.6.1.4.1.1588.4.5.1.4";
    // tunnel interface: type 8 (FCIP tunnel) << 26, port index 18 << 4, tunnel number 3
    private static final int TUNNEL_IFINDEX = (8 << 26) | (18 << 4) | 3;
    // xFCIP link index 5, tunnel "0003", circuit "02", last component 1
    private static final String CIRCUIT_INDEX = "5.48.48.48.51.48.50.1";

    /**
     * This agent is shared by all tests and closed once in stop, so entries put by one test remain
     * visible to later ones.
     */
    private static SnmpTestAgent agent;
    /**
     * These are running totals of the responses this class has sent to perfmon.statistics and to
     * perfmon.statistics.investigation. Each is pre-incremented once per job, so published asks
     * for every record up to and including that job's.
     */
    private static int historicalSent;
    private static int realTimeSent;

    @BeforeClass
    public static void start() throws Exception {
        // The broker and the agent come up once before any test, since every job reads the agent
        // and publishes to the broker.
        KafkaTestBroker.start();
        agent = new SnmpTestAgent("public");
        // credentials() uses this same v3 user with SHA and AES-128 and the same passwords.
        agent.addUser("admin", AuthSHA.ID, "authpass123", PrivAES128.ID, "privpass123");
        // FC ports 1 and 4 (user port index 0 and 3), encode errors by port number
        agent.put(RX + FC_SUFFIX + "1", new Counter64(1000));
        agent.put(TX + FC_SUFFIX + "1", new Counter64(2000));
        agent.put(RX + FC_SUFFIX + "4", new Counter64(3000));
        agent.put(TX + FC_SUFFIX + "4", new Counter64(4000));
        // Only port 1 gets an encode error counter. Port 4 is the 16 Gbps port in the tests, for
        // which none is read.
        agent.put(PerfmonIviewPortStatsCollecter.ENCODE_ERROR_OID + ".1", new Counter64(7));
        // interfaces: a TE port, a GE port, an FCIP tunnel; the xFCIP link table
        agent.put("1.3.6.1.2.1.2.2.1.2.1001", new OctetString("ETH port 2/7"));
        // The descriptions carry slot/port as text: 2/7 at index 1001 and 0/3 at index 1002. The
        // TE and GE tests expect a port's slot and port number to be found through these strings,
        // giving counters 11 and 22.
        agent.put("1.3.6.1.2.1.2.2.1.2.1002", new OctetString("FCIP GIGE port 0/3"));
        // TUNNEL_IFINDEX works out to 536870912 + 288 + 3 = 536871203. The agent lists that value
        // as an interface of its own with counter 33.
        agent.put("1.3.6.1.2.1.2.2.1.1." + TUNNEL_IFINDEX, new Integer32(TUNNEL_IFINDEX));
        agent.put(IF_HC_IN + ".1001", new Counter64(11));
        agent.put(IF_HC_IN + ".1002", new Counter64(22));
        agent.put(IF_HC_IN + "." + TUNNEL_IFINDEX, new Counter64(33));
        // The circuit row under CIRCUIT_INDEX holds the tunnel's interface index 536871203, and
        // its transmit counter is 44.
        agent.put("1.3.6.1.4.1.1588.4.2.1.2." + CIRCUIT_INDEX, new Integer32(TUNNEL_IFINDEX));
        agent.put(CIRCUIT_TX + "." + CIRCUIT_INDEX, new Counter64(44));
        // switch scalars: CPU and memory usage
        agent.put("1.3.6.1.4.1.1588.2.1.1.1.26.1.0", new Integer32(12));
        // The values live at the .0 instance, while the switch test requests these OIDs without
        // it.
        agent.put("1.3.6.1.4.1.1588.2.1.1.1.26.6.0", new Integer32(40));
    }

    @AfterClass
    public static void stop() throws Exception {
        agent.close();
    }

    @Test
    public void historicalFcPortStatsAreReadPerPortAndPublished() throws Exception {
        // Measure ids map to lists of OIDs, and each OID listed is read for every port of the job.
        Map<Integer, List<String>> measures = new HashMap<>();
        measures.put(3, Collections.singletonList(RX));
        measures.put(4, Collections.singletonList(TX));
        measures.put(26, Collections.singletonList(PerfmonIviewPortStatsCollecter.ENCODE_ERROR_OID));
        // Port 1 (user index 0, 8 Gbps) reads the .1 counters 1000, 2000 and encode errors 7. Port
        // 2 (user index 3, 16 Gbps) reads the .4 counters 3000 and 4000.
        PerformanceStatisticsResponse sent = runPortJob("FC:job", ProtocolType.FC, measures,
                fcPort(1, 0, "8"), fcPort(2, 3, "16"));

        assertEquals(ResponseStatus.SUCCESS, sent.getResponseStatus());
        assertEquals(PerfmonDataCollectionType.HISTORICAL, sent.getCollectionType());
        Map<String, String> port1 = values(sent, 1);
        assertEquals("1000", port1.get(RX));
        assertEquals("2000", port1.get(TX));
        assertEquals("7", port1.get(PerfmonIviewPortStatsCollecter.ENCODE_ERROR_OID));
        Map<String, String> port2 = values(sent, 2);
        assertEquals("3000", port2.get(RX));
        assertEquals("4000", port2.get(TX));
        // encode errors are read only for 4 and 8 Gbps ports
        assertTrue(!port2.containsKey(PerfmonIviewPortStatsCollecter.ENCODE_ERROR_OID));
    }

    @Test
    public void historicalTeAndGePortStatsAreReadByIfIndexAndAPortWithoutOneFails() throws Exception {
        Map<Integer, List<String>> measures = Collections.singletonMap(25, Collections.singletonList(IF_HC_IN));
        // No interface description reads slot 2 port 8, so this port alone fails. The overall
        // status drops to PARTIAL_FAILURE while port 21 still gets 11.
        SwitchPort missing = port(22, ProtocolType.TE);
        missing.setSlotNumber(2);
        missing.setPortNumber((short) 8);
        PerformanceStatisticsResponse te = runPortJob("TE:job", ProtocolType.TE, measures,
                ethPort(21, ProtocolType.TE, 2, 7), missing);
        assertEquals("11", values(te, 21).get(IF_HC_IN));
        assertEquals(ResponseStatus.PARTIAL_FAILURE, te.getResponseStatus());
        // values() asserts success, so the failed port is checked through portResponse instead.
        assertEquals(ResponseStatus.FAILED, portResponse(te, 22).getResponseStatus());

        PerformanceStatisticsResponse ge = runPortJob("GE:job", ProtocolType.GE, measures,
                ethPort(23, ProtocolType.GE, 0, 3));
        assertEquals(ResponseStatus.SUCCESS, ge.getResponseStatus());
        assertEquals("22", values(ge, 23).get(IF_HC_IN));
    }

    @Test
    public void teStatsOfSlot1Port12AndSlot11Port2StayWithTheirPorts() throws Exception {
        // These descriptions are added here and stay on the shared agent. 1/12 and 11/2 give the
        // same digits once the slash is dropped, so each port still has to get its own counter, 55
        // and 66.
        agent.put("1.3.6.1.2.1.2.2.1.2.1003", new OctetString("ETH port 1/12"));
        agent.put("1.3.6.1.2.1.2.2.1.2.1004", new OctetString("ETH port 11/2"));
        agent.put(IF_HC_IN + ".1003", new Counter64(55));
        agent.put(IF_HC_IN + ".1004", new Counter64(66));
        PerformanceStatisticsResponse te = runPortJob("TE2:job", ProtocolType.TE,
                Collections.singletonMap(25, Collections.singletonList(IF_HC_IN)),
                ethPort(24, ProtocolType.TE, 1, 12), ethPort(25, ProtocolType.TE, 11, 2));
        assertEquals("55", values(te, 24).get(IF_HC_IN));
        assertEquals("66", values(te, 25).get(IF_HC_IN));
    }

    @Test
    public void historicalFcipTunnelAndCircuitStatsAreReadByTheirIndexes() throws Exception {
        // port() sets the port index to the db id, so it is overwritten with 18 to make the tunnel
        // match TUNNEL_IFINDEX.
        SwitchPort tunnel = port(31, ProtocolType.FCIP_TUNNEL);
        tunnel.setPortIndex((short) 18);
        tunnel.setTunnelNumber(3);
        PerformanceStatisticsResponse tunnels = runPortJob("FCIP_TUNNEL:job", ProtocolType.FCIP_TUNNEL,
                Collections.singletonMap(40, Collections.singletonList(IF_HC_IN)), tunnel);
        assertEquals("33", values(tunnels, 31).get(IF_HC_IN));

        // The circuit carries its tunnel's port index 18 and tunnel 3 plus circuit number 2. This
        // matches the agent's circuit row, whose value is TUNNEL_IFINDEX and whose index holds
        // tunnel 0003 and circuit 02.
        SwitchPort circuit = port(32, ProtocolType.FCIP_CIRCUIT);
        circuit.setPortIndex((short) 18);
        circuit.setTunnelNumber(3);
        circuit.setCircuitNumner(2);
        PerformanceStatisticsResponse circuits = runPortJob("FCIP_CIRCUIT:job", ProtocolType.FCIP_CIRCUIT,
                Collections.singletonMap(41, Collections.singletonList(CIRCUIT_TX)), circuit);
        assertEquals(ResponseStatus.SUCCESS, circuits.getResponseStatus());
        assertEquals("44", values(circuits, 32).get(CIRCUIT_TX));
    }

    @Test
    public void historicalSwitchStatsAreReadAsScalarsAndPublished() throws Exception {
        Map<Integer, List<String>> measures = new HashMap<>();
        // The scalar OIDs are given without the .0 instance. The response keys the values by the
        // OID as requested, giving 12 and 40.
        measures.put(1, Collections.singletonList("1.3.6.1.4.1.1588.2.1.1.1.26.1"));
        measures.put(2, Collections.singletonList("1.3.6.1.4.1.1588.2.1.1.1.26.6"));
        ProductPerfmonStatsCollectionRequest request = new ProductPerfmonStatsCollectionRequest(measures,
                switchInfo(), credentials(), PerfmonDataCollectionType.HISTORICAL);
        // Switch jobs go through ProductPerfmonStatsCollectionRequest and still have to report
        // COMPLETED.
        AsyncJobExecutionResult result = (AsyncJobExecutionResult) new PerfmonStatsCollector(request, "SWITCH:job").call();
        assertEquals(AsyncJobResult.COMPLETED, result.getJobResult());

        PerformanceStatisticsResponse sent = published("perfmon.statistics", ++historicalSent, "SWITCH:job");
        // The switch-level map holds a single entry for the one switch, so its first value is
        // taken.
        Map<String, String> values = sent.getSwitchToMeasureValue().values().iterator().next();
        assertEquals("12", values.get("1.3.6.1.4.1.1588.2.1.1.1.26.1"));
        assertEquals("40", values.get("1.3.6.1.4.1.1588.2.1.1.1.26.6"));
    }

    @Test
    public void realTimeFcPortStatsAreReadPerSwitchTrunksSummedAndTheJobCompletes() throws Exception {
        // Trunk port 5 stands for members 1 and 2, and its RX is their sum: 1000 (.1) + 3000 (.4)
        // = 4000, reported as the double text 4000.0. The separate port 2 entry keeps the integer
        // text 3000.
        SwitchPort trunk = fcPort(5, 0, "8");
        trunk.addTrunkMember(fcPort(1, 0, "8"));
        trunk.addTrunkMember(fcPort(2, 3, "8"));
        PerfmonRTSwitchToPortDetails details = new PerfmonRTSwitchToPortDetails(switchInfo(), credentials(),
                Arrays.asList(fcPort(2, 3, "16"), trunk));
        Map<Integer, List<String>> measures = Collections.singletonMap(3, Collections.singletonList(RX));
        // A real-time request maps switch ids (7 here) to the switch, its credentials and the
        // ports to read, and carries the job key itself.
        RealTimePerfmonStatsCollectionRequest request = new RealTimePerfmonStatsCollectionRequest(measures,
                PerfmonDataCollectionType.REALTIME, ProtocolType.FC, Collections.singletonMap(7, details), "RT:job");

        AsyncJobExecutionResult result = (AsyncJobExecutionResult) new PerfmonStatsCollector(request, "RT:job").call();
        assertEquals(AsyncJobResult.COMPLETED, result.getJobResult());

        PerformanceStatisticsResponse sent = published("perfmon.statistics.investigation", ++realTimeSent, "RT:job");
        // The real-time response is keyed by switch id, with a per-port map of OID values inside
        // each entry.
        InvestigationViewStatsResponse switchResp = sent.getSwitchIdToStatsRespMap().get(7);
        assertEquals(ResponseStatus.SUCCESS, switchResp.getResponseStatus());
        Map<Integer, Map<String, String>> byPort = new HashMap<>();
        // The port keys are SwitchPort objects, so they are re-keyed by db id for lookup.
        switchResp.getPortToOidAndValueMap().forEach((p, v) -> byPort.put(p.getPortDbID(), v));
        assertEquals("3000", byPort.get(2).get(RX));
        assertEquals("4000.0", byPort.get(5).get(RX));
    }

    @Test
    public void realTimeTrunkTotalsAreKeptWhenEncodeErrorsAreNotReadForTheMemberSpeed() throws Exception {
        // These members are 16 Gbps, for which encode errors are not read. The RX total must still
        // come out as 1000 + 3000 = 4000.0.
        SwitchPort trunk = fcPort(6, 0, "16");
        trunk.addTrunkMember(fcPort(1, 0, "16"));
        trunk.addTrunkMember(fcPort(2, 3, "16"));
        Map<Integer, List<String>> measures = new HashMap<>();
        measures.put(3, Collections.singletonList(RX));
        measures.put(26, Collections.singletonList(PerfmonIviewPortStatsCollecter.ENCODE_ERROR_OID));
        Map<String, String> values = realTimeSwitch("RT16:job", ProtocolType.FC, credentials(), measures, trunk)
                .getPortToOidAndValueMap().values().iterator().next();
        assertEquals("4000.0", values.get(RX));
    }

    @Test
    public void realTimeTeSwitchWithoutSnmpCredentialsFailsAndTheResponseIsStillSent() throws Exception {
        // Null credentials make the switch FAILED. realTimeSwitch still counts and reads a
        // published response, so the job has to publish even when the switch fails.
        InvestigationViewStatsResponse switchResp = realTimeSwitch("RTTE:job", ProtocolType.TE, null,
                Collections.singletonMap(25, Collections.singletonList(IF_HC_IN)), ethPort(21, ProtocolType.TE, 2, 7));
        assertEquals(ResponseStatus.FAILED, switchResp.getResponseStatus());
    }

    /**
     * Runs one real-time job for a single port under switch id 8, counts its response on the
     * investigation topic and returns that switch's entry.
     */
    private InvestigationViewStatsResponse realTimeSwitch(String jobKey, ProtocolType type, SnmpCredentials creds,
            Map<Integer, List<String>> measures, SwitchPort port) throws Exception {
        PerfmonRTSwitchToPortDetails details = new PerfmonRTSwitchToPortDetails(switchInfo(), creds,
                Collections.singletonList(port));
        RealTimePerfmonStatsCollectionRequest request = new RealTimePerfmonStatsCollectionRequest(measures,
                PerfmonDataCollectionType.REALTIME, type, Collections.singletonMap(8, details), jobKey);
        // The async result is not checked here; callers judge the outcome from the published
        // status.
        new PerfmonStatsCollector(request, jobKey).call();
        return published("perfmon.statistics.investigation", ++realTimeSent, jobKey).getSwitchIdToStatsRespMap().get(8);
    }

    /**
     * Runs a historical port job and checks that the async result is COMPLETED and carries the job
     * key. It then counts the response on perfmon.statistics and returns the record published
     * under that key.
     */
    private PerformanceStatisticsResponse runPortJob(String jobKey, ProtocolType type,
            Map<Integer, List<String>> measures, SwitchPort... ports) throws Exception {
        PortPerfmonStatsCollectionRequest request = new PortPerfmonStatsCollectionRequest(type, measures,
                switchInfo(), credentials(), Arrays.asList(ports), PerfmonDataCollectionType.HISTORICAL);
        AsyncJobExecutionResult result = (AsyncJobExecutionResult) new PerfmonStatsCollector(request, jobKey).call();
        assertEquals(AsyncJobResult.COMPLETED, result.getJobResult());
        assertEquals(jobKey, result.getJobKey());
        return published("perfmon.statistics", ++historicalSent, jobKey);
    }

    /** The response of the job read back from its topic (the topic holds every earlier test's too). */
    private static PerformanceStatisticsResponse published(String topic, int count, String jobKey) throws Exception {
        ConsumerConfig config = new ConsumerConfig();
        config.setConsumerValueDeserializerClass(PerformanceStatisticsResponse.class.getName());
        // count is the running total for the topic, so the records requested reach this job's
        // message as well as every earlier one.
        List<ConsumerRecord<Object, PerformanceStatisticsResponse>> records = KafkaTestBroker
                .receive(config.getConsumerConfig(), topic, count, 60);
        for (ConsumerRecord<Object, PerformanceStatisticsResponse> record : records) {
            // Matching on the job key rather than on position finds the right record among all the
            // earlier jobs' records.
            if (jobKey.equals(record.value().getJobKey())) {
                return record.value();
            }
        }
        // Reaching this line means none of the received records carried the job key.
        throw new AssertionError(jobKey + " not published on " + topic);
    }

    private static PortStatisticsResponse portResponse(PerformanceStatisticsResponse response, int portDbId) {
        // The lookup scans linearly because the map is keyed by SwitchPort objects, not by db id.
        for (Map.Entry<SwitchPort, PortStatisticsResponse> e : response.getSwitchPortToMeasureValue().entrySet()) {
            if (e.getKey().getPortDbID() == portDbId) {
                return e.getValue();
            }
        }
        throw new AssertionError("no entry for port " + portDbId);
    }

    private static Map<String, String> values(PerformanceStatisticsResponse response, int portDbId) {
        PortStatisticsResponse port = portResponse(response, portDbId);
        // values() asserts SUCCESS and a non-null map before returning, so callers can read OID
        // values directly and a failed port fails the test here.
        assertEquals(ResponseStatus.SUCCESS, port.getResponseStatus());
        assertNotNull(port.getOidToValueMap());
        return port.getOidToValueMap();
    }

    private static SwitchInfo switchInfo() {
        return new SwitchInfo("127.0.0.1", WWN);
    }

    private static SnmpCredentials credentials() {
        // This is the v3 user registered on the agent in start, with SHA authentication and
        // AES-128 privacy.
        SnmpCredentials c = new SnmpCredentials();
        c.setVersion(SnmpCredentials.SNMP_VERSION.V3);
        c.setUserName("admin");
        c.setAuthProtocol(SnmpCredentials.SNMP_AUTH_PROTOCOL.SHA);
        c.setAuthPassword("authpass123");
        c.setPrivProtocol(SnmpCredentials.SNMP_PRIV_PROTOCOL.AES_128);
        c.setPrivPassword("privpass123");
        c.setRetryCount((short) 1);
        c.setTimeout((short) 3);
        return c;
    }

    /**
     * The port index defaults to the db id, and tests that need a particular index set it
     * afterwards.
     */
    private static SwitchPort port(int dbId, ProtocolType type) {
        SwitchPort p = new SwitchPort();
        p.setPortDbID(dbId);
        p.setProtocolType(type);
        p.setPortIndex((short) dbId);
        return p;
    }

    /**
     * The user port index picks the FC counter instance (index 3 reads .4), and the speed string
     * decides whether encode errors are read.
     */
    private static SwitchPort fcPort(int dbId, int userPortIndex, String speed) {
        SwitchPort p = port(dbId, ProtocolType.FC);
        p.setUserPortIndex((short) userPortIndex);
        p.setPortSpeed(speed);
        return p;
    }

    /**
     * The slot and port number are what the TE and GE lookups match against the interface
     * descriptions, such as 2/7.
     */
    private static SwitchPort ethPort(int dbId, ProtocolType type, int slot, int portNumber) {
        SwitchPort p = port(dbId, type);
        p.setSlotNumber(slot);
        p.setPortNumber((short) portNumber);
        return p;
    }
}
