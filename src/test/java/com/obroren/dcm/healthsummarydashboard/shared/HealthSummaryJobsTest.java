/*
 * Runs the health summary computation inside the running Spring Boot application and checks what
 * it stores and publishes. Each test saves fabrics, switches, ports, device enclosures or sessions
 * through the application's repositories, then runs HealthSummaryComputationJob on the local
 * Ignite node. It reads the results back through the health summary cache utils, the network scope
 * handler or the widget providers. The Ignite server, the Kafka test broker and three helper
 * servers for fault, policy/zoning and perfmon datastore data are started once for the class, so
 * they are already up when the application context is built for the first test. All tests share
 * the same grid caches, so each test creates its own managed fabric and uses its own object ids.
 */
package com.obroren.dcm.healthsummarydashboard.shared;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obroren.dcm.DcmApplication;
import com.obroren.dcm.configuration.IgniteTestServer;
import com.obroren.dcm.common.NetworkScope;
import com.obroren.dcm.common.NetworkScopeType;
import com.obroren.dcm.dashboard.common.model.HealthSummary;
import com.obroren.dcm.dashboard.common.model.HealthSummaryBottomN;
import com.obroren.dcm.dashboard.common.model.HealthSummaryData;
import com.obroren.dcm.dashboard.common.model.HealthSummaryDetail;
import com.obroren.dcm.dashboard.common.model.SummaryDataTaskKey;
import com.obroren.dcm.dashboard.common.model.WidgetPreference;
import com.obroren.dcm.domain.model.rbac.User;
import com.obroren.dcm.domain.model.rbac.UserAorInfo;
import com.obroren.dcm.domain.model.rbac.UserAorInfoKey;
import com.obroren.dcm.domain.model.session.SessionInfoCache;
import com.obroren.dcm.domain.model.session.WebSocketCache;
import com.obroren.dcm.healthsummarydashboard.shared.provider.FabricHealthSummaryProvider;
import com.obroren.dcm.healthsummarydashboard.shared.provider.SwitchHealthSummaryBottomNProvider;
import com.obroren.dcm.healthsummarydashboard.shared.provider.SwitchHealthSummaryProvider;
import com.obroren.dcm.domain.model.dashboard.FabricHealthSummary;
import com.obroren.dcm.domain.model.dashboard.HostHealthSummary;
import com.obroren.dcm.domain.model.dashboard.StorageHealthSummary;
import com.obroren.dcm.domain.model.dashboard.SwitchHealthSummary;
import com.obroren.dcm.domain.model.device.DeviceEnclosureInfo;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.schedule.ScheduleEntryWithBLOBs;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoKey;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoKey;
import com.obroren.dcm.domain.repositories.device.DeviceEnclosureInfoRepository;
import com.obroren.dcm.domain.repositories.device.DevicePortInfoRepository;
import com.obroren.dcm.domain.repositories.fabric.FabricInfoRepository;
import com.obroren.dcm.domain.repositories.rbac.UserAorRepository;
import com.obroren.dcm.domain.repositories.rbac.UserRepository;
import com.obroren.dcm.domain.repositories.session.SessionRepository;
import com.obroren.dcm.domain.repositories.session.WebSocketSessionRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchPortInfoRepository;
import com.obroren.dcm.fault.shared.model.SnmpRawTrapWrapper;
import com.obroren.dcm.framework.asyncjobscheduler.persistence.AsyncJobSchedulerPersistenceManager;
import com.obroren.dcm.framework.kafka.KafkaTestBroker;
import com.obroren.dcm.framework.kafka.config.ConsumerConfig;
import com.obroren.dcm.healthsummarydashboard.shared.cacheutil.FabricHealthSummaryCacheUtil;
import com.obroren.dcm.healthsummarydashboard.shared.cacheutil.HostHealthSummaryCacheUtil;
import com.obroren.dcm.healthsummarydashboard.shared.cacheutil.StorageHealthSummaryCacheUtil;
import com.obroren.dcm.healthsummarydashboard.shared.cacheutil.SwitchHealthSummaryCacheUtil;
import com.obroren.dcm.healthsummarydashboard.shared.message.HSDScoreMessage;
import com.obroren.dcm.healthsummarydashboard.shared.networkscope.HsdNetworkScopeHandler;
import com.obroren.dcm.healthsummarydashboard.shared.util.HealthSummaryComputationJob;
import com.obroren.dcm.healthsummarydashboard.shared.util.HealthSummaryConstants.EntityType;
import com.obroren.dcm.healthsummarydashboard.shared.util.HealthSummaryScoreDetails;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.apache.ignite.Ignite;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.test.context.junit4.SpringRunner;

import stubs.faultbackend.FaultBackendStandIn;
import stubs.healthsummary.PolicyConfigZoningStandIn;
import stubs.perfmon.PerfmonDatastoreStandIn;

/**
 * The health summary jobs in the running program: the score computation job on the grid (Ignite server node),
 * publishing status changes (Kafka broker), the app event, the summaries topology reads, and the dashboard widgets. The fault backend and the
 * policy-config / zoning middleware and the performance datastore are stand-ins at FAULT_BE_SERVICE_NAME,
 * POLICYCONFIG/ZONING_MW_SERVICE_NAME and PERFMON_DATASTORE_SERVICE_NAME (surefire).
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = DcmApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class HealthSummaryJobsTest {

    private static final FaultBackendStandIn FAULT_BACKEND = new FaultBackendStandIn();
    private static final PolicyConfigZoningStandIn POLICY_ZONING = new PolicyConfigZoningStandIn();
    private static final PerfmonDatastoreStandIn DATASTORE = new PerfmonDatastoreStandIn();

    /**
     * Repositories and the Ignite bean come from this context, so the data the tests save goes
     * into the same application whose job is run.
     */
    @Autowired
    private ApplicationContext context;

    @BeforeClass
    public static void startHosts() throws Exception {
        // The grid and the broker start first, then each helper server starts on the port parsed
        // from its environment setting.
        IgniteTestServer.start();
        KafkaTestBroker.start();
        FAULT_BACKEND.start(port("FAULT_BE_SERVICE_NAME"));
        POLICY_ZONING.start(port("POLICYCONFIG_MW_SERVICE_NAME"));
        DATASTORE.start(port("PERFMON_DATASTORE_SERVICE_NAME"));
    }

    @AfterClass
    public static void stopHosts() {
        // Only the three helper servers are stopped here, and IgniteTestServer and KafkaTestBroker
        // get no stop call in this class.
        FAULT_BACKEND.stop();
        POLICY_ZONING.stop();
        DATASTORE.stop();
    }

    private static int port(String setting) {
        // Takes a host:port environment value and returns the part after the first colon, e.g.
        // "localhost:9090" gives 9090. A variable that is not set makes getenv return null, so
        // split throws NullPointerException, and a value with no colon throws
        // ArrayIndexOutOfBoundsException.
        return Integer.parseInt(System.getenv(setting).split(":")[1]);
    }

    @Test
    public void computesStoresAndPublishesSwitchAndFabricScores() throws Exception {
        // Switch 1 gets status "1" and protocol 2, and switch 2 gets status "3" and protocol 1.
        // The assertions below expect switch 2's status to cost 30 points and its protocol to
        // produce the HTTPS finding.
        UUID fabricGuid = managedFabric(10);
        SwitchInfo good = switchInfo(1, fabricGuid, "1", 2);
        SwitchInfo down = switchInfo(2, fabricGuid, "3", 1);
        // With edge hold times of 500 and 220, the fabric config check below names only switch-1,
        // so a value of exactly 220 does not count as greater than 220.
        good.setEdgeHoldTime(500);
        down.setEdgeHoldTime(220);
        SwitchInfoRepository switches = context.getBean(SwitchInfoRepository.class);
        switches.save(new SwitchInfoKey(1, 10), good);
        switches.save(new SwitchInfoKey(2, 10), down);
        for (SwitchInfo edge : Arrays.asList(good, down)) { // edge switches: an F-Port each
            // Port ids become 101 and 102 (100 plus the switch id). The fabric id is reset to 10
            // because switchPort defaults to 20, and the switch GUID ties each port to its switch.
            SwitchPortInfo port = switchPort(100 + edge.getId(), "HEALTHY");
            port.setFabricId(10);
            port.setSwitchGuid(edge.getGuid());
            port.setType("F-Port");
            context.getBean(SwitchPortInfoRepository.class).save(new SwitchPortInfoKey(port.getId(), 10), port);
        }
        // The configuration monitor registered for the good switch is the source of the -10 config
        // drift in its expected score of 80.
        POLICY_ZONING.addConfigurationMonitor(good.getGuid().toString(), 2);
        // The event's sourceGuid is the good switch, and the later check that the down switch
        // lists no events expects the event to be attributed only through this GUID.
        FAULT_BACKEND.addEvent("{\"sourceGuid\":\"" + good.getGuid() + "\",\"sourceType\":\"VIRTUAL_SWITCH\","
                + "\"violationCategory\":\"Port Health\",\"ruleName\":\"crc\",\"objectName\":\"port 3\"}");

        // the program's start runs the job on its own executor: it stores no schedule row for it
        List<String> scheduled = new ArrayList<>();
        // Collects the job class name of every persisted schedule row so the next assertion can
        // check that the computation job is not among them.
        for (ScheduleEntryWithBLOBs entry : AsyncJobSchedulerPersistenceManager.getCurrentSchedulesFromDb()) {
            scheduled.add(entry.getJobClassName());
        }
        assertFalse(scheduled.contains(HealthSummaryComputationJob.class.getName()));

        Ignite ignite = context.getBean("igniteInstance", Ignite.class);
        // Ignite's call blocks until the job returns, and the job is restricted to the local node,
        // so the caches are filled before the reads below.
        ignite.compute(ignite.cluster().forLocal()).call(new HealthSummaryComputationJob("HSD"));

        // good: -10 (its MAPS Port Health event) -10 (config drift) = 80; down: -30 (status) -10 (HTTPS not enabled) = 60
        SwitchHealthSummaryCacheUtil switchCache = new SwitchHealthSummaryCacheUtil();
        SwitchHealthSummary goodSummary = switchCache.getAnSwitchEntityDetails(good.getGuid());
        assertEquals(Integer.valueOf(80), goodSummary.getOverallScore());
        // Status follows the thresholds used at the end of the second test: above 90 is Healthy,
        // above 70 is Degraded, anything else is Poor. So 80 gives Degraded and 60 gives Poor.
        assertEquals("Degraded", goodSummary.getStatus());
        SwitchHealthSummary downSummary = switchCache.getAnSwitchEntityDetails(down.getGuid());
        assertEquals(Integer.valueOf(60), downSummary.getOverallScore());
        assertEquals(Integer.valueOf(-30), downSummary.getStatusScore());
        assertEquals("Poor", downSummary.getStatus());
        // topology's read: the summaries with their details parsed back
        HealthSummaryScoreDetails details = null;
        for (SwitchHealthSummary summary : switchCache.getSwitchHealthSummary()) {
            if (summary.getGuid().equals(down.getGuid())) {
                // Summaries read back from the cache expose their details as an Object, so the
                // test casts them to HealthSummaryScoreDetails.
                details = (HealthSummaryScoreDetails) summary.getDetails();
            }
        }
        assertArrayEquals(new String[] { "HTTPS Protocol not enabled." }, details.getConfig());
        assertArrayEquals(new String[0], details.getEvents()); // none of the good switch's events
        FabricHealthSummary fabricSummary = null;
        for (FabricHealthSummary summary : new FabricHealthSummaryCacheUtil().getFabricHealthSummary()) {
            if (summary.getGuid().equals(fabricGuid)) {
                fabricSummary = summary;
            }
        }
        // The fabric takes -30 on status because one of its switches, switch-2, is Poor at this
        // point.
        assertEquals(Integer.valueOf(-30), fabricSummary.getStatusScore());
        assertArrayEquals(new String[] { "One or more switches are in poor health." },
                ((HealthSummaryScoreDetails) fabricSummary.getDetails()).getStatus());
        // the edge hold time check: only the edge switch above 220 ms is named
        assertTrue(Arrays.asList(((HealthSummaryScoreDetails) fabricSummary.getDetails()).getConfig())
                .contains("Edge Hold Time configured is greater than 220 ms for the switches switch-1."));

        // the down switch comes back: its status change is published and raised as the app event SSMP-HLTH-1001
        down.setStatus("1");
        // Saving under the same key replaces switch 2. With status "1" it loses the -30 and scores
        // 100 - 10 = 90, which is Degraded because 90 is not above 90.
        switches.save(new SwitchInfoKey(2, 10), down);
        // The second run compares against the Poor status stored by the first run, which yields
        // the Poor->Degraded change checked below.
        ignite.compute(ignite.cluster().forLocal()).call(new HealthSummaryComputationJob("HSD"));
        assertEquals("Degraded", switchCache.getAnSwitchEntityDetails(down.getGuid()).getStatus());

        // Score messages are read as raw bytes and rebuilt as HSDScoreMessage with Java
        // serialization, so the value deserializer must be the byte array one.
        ConsumerConfig bytes = new ConsumerConfig();
        bytes.setConsumerKeyDeserializer("org.apache.kafka.common.serialization.StringDeserializer");
        bytes.setConsumerValueDeserializer("org.apache.kafka.common.serialization.ByteArrayDeserializer");
        List<String> changes = new ArrayList<>();
        // Collects every record the broker returns from the score details topic; the record key is
        // the entity type, such as SWITCH.
        for (ConsumerRecord<String, byte[]> record : KafkaTestBroker.<String, byte[]>receive(bytes.getConsumerConfig(),
                "topic_dcm_HSD_SCORE_DETAILS", 10, 20)) {
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(record.value()))) {
                HSDScoreMessage message = (HSDScoreMessage) in.readObject();
                // Each change is flattened to "key old->new", e.g. "SWITCH Poor->Degraded", so the
                // list can be checked with contains in any order.
                changes.add(record.key() + " " + message.getOldStatus() + "->" + message.getNewStatus());
            }
        }
        // A switch's first score is expected to be published with old status UNKNOWN. Both
        // first-run switches and the second-run change must appear.
        assertTrue(changes.toString(), changes.contains("SWITCH UNKNOWN->Degraded"));
        assertTrue(changes.toString(), changes.contains("SWITCH UNKNOWN->Poor"));
        assertTrue(changes.toString(), changes.contains("SWITCH Poor->Degraded"));

        ConsumerConfig traps = new ConsumerConfig();
        traps.setConsumerKeyDeserializer("org.apache.kafka.common.serialization.StringDeserializer");
        // Trap values are deserialized straight into SnmpRawTrapWrapper by class name. The
        // application event inside each one carries the message id and description.
        traps.setConsumerValueDeserializerClass(SnmpRawTrapWrapper.class.getName());
        List<String> events = new ArrayList<>();
        for (ConsumerRecord<String, SnmpRawTrapWrapper> record : KafkaTestBroker.<String, SnmpRawTrapWrapper>receive(
                traps.getConsumerConfig(), "dcm_traps", 1, 60)) {
            events.add(record.value().getApplicationEvent().getMessageId() + " "
                    + record.value().getApplicationEvent().getDescription());
        }
        // The event text carries the switch name and the old and new statuses from the second run.
        assertTrue(events.toString(), events.contains("SSMP-HLTH-1001 The health of SWITCH switch-2 changed from Poor to Degraded."));
    }

    @Test
    public void scoresHostsAndStorageFromTheirPorts() throws Exception {
        // Fabric 20 matches the fabric id that switchPort and devicePort set by default, so no ids
        // need resetting in this test.
        UUID fabricGuid = managedFabric(20);
        // Switch port 300 is OFFLINE and 301 is HEALTHY. The host's device port points at 300 and
        // the storage's at 301 through switchPortId.
        context.getBean(SwitchPortInfoRepository.class).save(new SwitchPortInfoKey(300, 20), switchPort(300, "OFFLINE"));
        context.getBean(SwitchPortInfoRepository.class).save(new SwitchPortInfoKey(301, 20), switchPort(301, "HEALTHY"));
        DeviceEnclosureInfo host = enclosure(50, "Server");
        DeviceEnclosureInfo storage = enclosure(60, "Storage Array");
        DevicePortInfoRepository devicePorts = context.getBean(DevicePortInfoRepository.class);
        // The Server enclosure gets an Initiator port and the Storage Array gets a Target port,
        // and each device port carries its enclosure's id and GUID.
        devicePorts.save(500, devicePort(500, host, 300, "Initiator", fabricGuid));
        devicePorts.save(600, devicePort(600, storage, 301, "Target", fabricGuid));

        Ignite ignite = context.getBean("igniteInstance", Ignite.class);
        ignite.compute(ignite.cluster().forLocal()).call(new HealthSummaryComputationJob("HSD"));

        // the host's port sits on an offline switch port: -30 (EndDevice.Status.PortOffline); the storage's is online
        HostHealthSummary hostSummary = new HostHealthSummaryCacheUtil().getAnHostEntityDetails(host.getGuid());
        assertEquals(Integer.valueOf(-30), hostSummary.getStatusScore());
        // Reads the same host a second time, by GUID string, through getHostHealthSummaryByGuids.
        // get(0) expects the single GUID to return at least one summary.
        assertArrayEquals(new String[] { "The Attached Switch Port is Offline for Host." },
                ((HealthSummaryScoreDetails) new HostHealthSummaryCacheUtil().getHostHealthSummaryByGuids(
                        Collections.singletonList(host.getGuid().toString())).get(0).getDetails()).getStatus());
        StorageHealthSummary storageSummary = null;
        for (StorageHealthSummary summary : new StorageHealthSummaryCacheUtil().getStorageHealthSummary()) {
            if (summary.getGuid().equals(storage.getGuid())) {
                storageSummary = summary;
            }
        }
        // The storage's device port sits on the HEALTHY switch port, so it takes no status
        // deduction.
        assertEquals(Integer.valueOf(0), storageSummary.getStatusScore());
        // Derives the expected status from the overall score using the same thresholds, e.g. 100
        // gives Healthy and 90 gives Degraded. The check therefore holds whatever other deductions
        // the storage gets.
        assertEquals(storageSummary.getOverallScore().intValue() > 90 ? "Healthy"
                : storageSummary.getOverallScore().intValue() > 70 ? "Degraded" : "Poor", storageSummary.getStatus());
    }

    @Test
    public void fabricScopeGivesNoHostsOfAFabricOutsideTheSessionsAor() throws Exception {
        UUID fabricGuid = managedFabric(40);
        // Only the host's device port is saved, on switch port 400. The enclosure itself is never
        // stored, and only its id 70 and random GUID reach the port.
        DeviceEnclosureInfo host = new DeviceEnclosureInfo();
        host.setId(70);
        host.setGuid(UUID.randomUUID());
        context.getBean(DevicePortInfoRepository.class).save(700, devicePort(700, host, 400, "Initiator", fabricGuid));

        // websocket ws-none has no session, so its area of responsibility holds no fabric
        assertFalse(new HsdNetworkScopeHandler().applyAorAndNetworkScope(new NetworkScope(NetworkScopeType.FABRIC,
                "fabric-40", 40), "ws-none", EntityType.HOST, 9).contains(host.getGuid().toString()));
    }

    @Test
    public void donutAndBottomNWidgetsSummarizeTheScoresTheUserSees() throws Exception {
        // user 8 with AOR 1 (all fabrics), logged in with websocket ws-h
        User user = new User();
        user.setId(8);
        user.setUserAlias("hsd");
        context.getBean(UserRepository.class).save(8, user);
        UserAorInfo aor = new UserAorInfo();
        aor.setUserId(8);
        aor.setAorId(1);
        // The row is saved under a fresh UserAorInfoKey, with the user and AOR ids set on the
        // value.
        context.getBean(UserAorRepository.class).save(new UserAorInfoKey(), aor);
        SessionInfoCache session = new SessionInfoCache();
        session.setSessionId("s-h");
        session.setUserId(8);
        session.setUserAlias("hsd");
        session.setType(1);
        context.getBean(SessionRepository.class).save("s-h", session);
        // This completes the chain the providers follow from the task key: websocket ws-h maps to
        // session s-h, s-h belongs to user 8, and user 8 has AOR 1.
        context.getBean(WebSocketSessionRepository.class).save("ws-h", new WebSocketCache("ws-h", "s-h"));
        UUID fabricGuid = managedFabric(30);
        // Switch 31 has the same status "3" and protocol 1 as the down switch of the first test,
        // so the -30 status score and the HTTPS finding are expected again. setFabricId(30)
        // replaces the 10 that switchInfo sets.
        SwitchInfo poor = switchInfo(31, fabricGuid, "3", 1);
        poor.setFabricId(30);
        context.getBean(SwitchInfoRepository.class).save(new SwitchInfoKey(31, 30), poor);

        Ignite ignite = context.getBean("igniteInstance", Ignite.class);
        ignite.compute(ignite.cluster().forLocal()).call(new HealthSummaryComputationJob("HSD"));

        SummaryDataTaskKey key = new SummaryDataTaskKey().wsSessionId("ws-h").userId(8);
        // One preference with scope ALL serves all three providers below.
        WidgetPreference preference = new WidgetPreference().widgetId(4).instanceId(1)
                .networkScope(new NetworkScope(NetworkScopeType.ALL, "All", 0));
        HealthSummary donut = (HealthSummary) new SwitchHealthSummaryProvider().summarize(key, preference);
        assertTrue(donut.getDataRetrieved());
        HealthSummaryData data = donut.getSummaryData();
        List<String> poorSwitches = new ArrayList<>();
        // Collects the names of the switches in the poor bucket so switch-31 can be looked up by
        // name.
        data.getPoorHealthDataList().forEach(detail -> poorSwitches.add(detail.getName()));
        assertTrue(poorSwitches.toString(), poorSwitches.contains("switch-31"));
        // The poor object count must equal the length of the poor list.
        assertEquals(data.getPoorHealthDataList().size(), data.getPoorHealthObjectCount().intValue());
        // least starts at Integer.MAX_VALUE so that any score lowers it, and it ends as the
        // minimum over the good, degraded and poor lists. If all three lists are empty it stays at
        // MAX_VALUE.
        int least = Integer.MAX_VALUE;
        for (List<HealthSummaryDetail> bucket : Arrays.asList(data.getGoodHealthDataList(),
                data.getDegradedHealthDataList(), data.getPoorHealthDataList())) {
            for (HealthSummaryDetail detail : bucket) {
                least = Math.min(least, detail.getOverallScore());
            }
        }
        assertEquals(least, data.getLeastHealthScore().intValue());

        HealthSummary fabrics = (HealthSummary) new FabricHealthSummaryProvider().summarize(key, preference);
        List<String> poorFabrics = new ArrayList<>();
        // Despite the list's name, degraded fabrics are added too, so fabric 30 passes whether the
        // provider files it as Poor or Degraded.
        fabrics.getSummaryData().getPoorHealthDataList().forEach(detail -> poorFabrics.add(detail.getUuid()));
        fabrics.getSummaryData().getDegradedHealthDataList().forEach(detail -> poorFabrics.add(detail.getUuid()));
        assertTrue(poorFabrics.toString(), poorFabrics.contains(fabricGuid.toString()));

        // bottom-N: lowest overall score first
        HealthSummaryBottomN bottom = (HealthSummaryBottomN) new SwitchHealthSummaryBottomNProvider().summarize(key, preference);
        List<HealthSummaryDetail> rows = bottom.getSummaryData();
        // Compares each pair of neighbouring rows for ascending overall score, so an empty or
        // one-row list passes trivially.
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(rows.get(i - 1).getOverallScore() <= rows.get(i).getOverallScore());
        }
        // If switch-31 is not among the rows, row31 stays null and the assertion below throws a
        // NullPointerException.
        HealthSummaryDetail row31 = null;
        for (HealthSummaryDetail row : rows) {
            if ("switch-31".equals(row.getName())) {
                row31 = row;
            }
        }
        assertEquals(Integer.valueOf(-30), row31.getStatusScore());
        assertTrue(row31.getConfig().contains("HTTPS Protocol not enabled."));
    }

    private DeviceEnclosureInfo enclosure(int id, String type) {
        // Saves an enclosure under its id with a random GUID and a name such as "Server-50", and
        // returns it so callers can read the GUID.
        DeviceEnclosureInfo enclosure = new DeviceEnclosureInfo();
        enclosure.setId(id);
        enclosure.setGuid(UUID.randomUUID());
        enclosure.setName(type + "-" + id);
        enclosure.setType(type);
        context.getBean(DeviceEnclosureInfoRepository.class).save(id, enclosure);
        return enclosure;
    }

    private static SwitchPortInfo switchPort(int id, String health) {
        // Builds a switch port without saving it and with fabric id 20. Callers on another fabric
        // reset the id, as the first test does.
        SwitchPortInfo port = new SwitchPortInfo();
        port.setId(id);
        port.setFabricId(20);
        port.setHealth(health);
        return port;
    }

    private static DevicePortInfo devicePort(int id, DeviceEnclosureInfo enclosure, int switchPortId, String role,
            UUID fabricGuid) {
        // The WWN is "10:00:00:00:00:00:0" followed by the id, e.g. 500 gives
        // "10:00:00:00:00:00:0500". The fabric id is always 20, the fabric GUID comes from the
        // caller, and the missing and proxy flags are 0.
        DevicePortInfo port = new DevicePortInfo();
        port.setId(id);
        port.setGuid(UUID.randomUUID());
        port.setWwn("10:00:00:00:00:00:0" + id);
        port.setFabricId(20);
        port.setFabricGuid(fabricGuid);
        port.setSwitchPortId(switchPortId);
        port.setPortRole(role);
        port.setDeviceEnclosureId(enclosure.getId());
        port.setDeviceEnclosureGuid(enclosure.getGuid());
        port.setMissing((short) 0);
        port.setProxyDevice((short) 0);
        return port;
    }

    /** Stores managed fabric "fabric-<id>" and gives its GUID. */
    private UUID managedFabric(int id) {
        FabricInfo fabric = new FabricInfo();
        fabric.setId(id);
        fabric.setGuid(UUID.randomUUID());
        fabric.setName("fabric-" + id);
        fabric.setManaged((short) 1);
        // The fabric is saved under its plain id, and the random GUID that is returned is what the
        // tests compare against the summaries' GUIDs.
        context.getBean(FabricInfoRepository.class).save(id, fabric);
        return fabric.getGuid();
    }

    private static SwitchInfo switchInfo(int id, UUID fabricGuid, String status, int protocol) {
        // Builds an unsaved switch named "switch-<id>" with IP "10.0.0.<id>" and fabric id 10,
        // with the monitored, managed and fabric-managed flags set and maintenance mode 0. The
        // caller's status and protocol drive the status score and the HTTPS finding.
        SwitchInfo info = new SwitchInfo();
        info.setId(id);
        info.setGuid(UUID.randomUUID());
        info.setName("switch-" + id);
        info.setFabricId(10);
        info.setFabricGuid(fabricGuid);
        info.setIpAddress("10.0.0." + id);
        info.setType((short) 1);
        info.setMonitored(1);
        info.setFabricManaged((short) 1);
        info.setMaintenanceMode((short) 0);
        info.setManaged(true);
        info.setStatus(status);
        info.setProtocol(protocol);
        return info;
    }
}
