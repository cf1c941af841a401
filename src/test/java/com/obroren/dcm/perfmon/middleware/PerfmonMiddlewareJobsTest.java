package com.obroren.dcm.perfmon.middleware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obroren.dcm.configuration.IgniteTestServer;
import com.obroren.dcm.connector.snmp.SnmpTestAgent;
import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.domain.model.fabric.San;
import com.obroren.dcm.domain.model.others.SystemProperty;
import com.obroren.dcm.domain.model.perfmon.Measure;
import com.obroren.dcm.domain.model.perfmon.PmCollectorMeasureSetting;
import com.obroren.dcm.domain.model.perfmon.PmDataCollector;
import com.obroren.dcm.domain.model.session.WebSocketCache;
import com.obroren.dcm.domain.model.sw.CoreSwitch;
import com.obroren.dcm.domain.model.sw.NicProfile;
import com.obroren.dcm.domain.model.sw.SnmpCredentials;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoKey;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoKey;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.constants.fcs.FCSJmsConstants;
import com.obroren.dcm.fcs.jms.FCSJmsPublisher;
import com.obroren.dcm.fcs.jms.RegistrationMessage;
import com.obroren.dcm.fcs.jms.RegistrationPublisher;
import com.obroren.dcm.framework.kafka.KafkaTestBroker;
import com.obroren.dcm.framework.kafka.config.ConsumerConfig;
import com.obroren.dcm.perfmon.common.PerfmonConstants;
import com.obroren.dcm.perfmon.middleware.collection.PerfmonCollectionHandler;
import com.obroren.dcm.perfmon.middleware.core.BindUnBindHandler;
import com.obroren.dcm.perfmon.middleware.measures.AbstractMeasure.CalculationType;
import com.obroren.dcm.perfmon.middleware.service.DataCollectionConfigurationService;
import com.obroren.dcm.perfmon.middleware.service.PerfmonInvestigationDataService;
import com.obroren.dcm.perfmon.middleware.service.PerfmonServiceHelper;
import com.obroren.dcm.perfmon.middleware.task.PerfmonHistoricalDataCollectionTask;
import com.obroren.dcm.perfmon.middleware.util.MeasureDataCacheUtil;
import com.obroren.dcm.perfmon.middleware.util.PerfmonPersistenceManager;
import com.obroren.dcm.perfmon.model.ProcessedPortTimeSeriesData;
import com.obroren.dcm.perfmon.model.ProcessedTimeSeriesData;
import com.obroren.dcm.util.security.CryptoUtil;
import com.obroren.swagger.model.pm.CollectionState;
import com.obroren.swagger.model.pm.FabricCollectionState;
import com.obroren.swagger.model.pm.RelativeTime;
import com.obroren.swagger.model.pm.ResourceList;
import com.obroren.swagger.model.pm.ResourceListItems;
import com.obroren.swagger.model.pm.ResourceType;
import com.obroren.swagger.model.pm.ResourceTypes;
import com.obroren.swagger.model.pm.State;
import com.obroren.swagger.model.pm.TimeseriesDataRequest;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.ignite.Ignite;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.PrivAES128;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Integer32;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

import stubs.cal.CalStandIn;
import stubs.perfmon.PerfmonDatastoreStandIn;
import stubs.switchweb.SwitchWebStandIn;

/**
 * The perfmon middleware jobs in the running program: the Ignite server node (IgniteTestServer), the Kafka broker
 * (KafkaTestBroker), the switch's SNMP agent (SnmpTestAgent, v3) and the program's async job workers on
 * perfmonjobqueue / perfmonrealtimejobqueue.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class PerfmonMiddlewareJobsTest {

    /**
     * The seeded fabric and the switch whose FC ports are collected; every seeded port, credential
     * and switch row refers to these ids.
     */
    static final int FABRIC = 61;
    static final int SWITCH = 610;
    /**
     * The WWN whose octets, written in decimal, make up FC_SUFFIX.
     */
    static final String WWN = "10:00:00:05:1e:00:00:61";
    // connUnitPortStat OIDs are indexed by the switch WWN (16 octets) and the user port index + 1
    static final String FC_SUFFIX = ".16.0.0.5.30.0.0.97.0.0.0.0.0.0.0.0.";
    /**
     * OIDs of the receive and transmit counters, stored as the detail of measures 3 and 4.
     */
    static final String RX = "1.3.6.1.3.94.4.5.1.7";
    static final String TX = "1.3.6.1.3.94.4.5.1.6";
    /**
     * Measure id of the expression measure that adds the two counters; the test reads it back from
     * the published series by this id.
     */
    static final int RX_TX_SUM = 900;
    /**
     * OID of the per-port gauge (measure GAUGE), answered with 42 and 43 by the agent.
     */
    static final String GAUGE_OID = "1.3.6.1.4.1.1588.2.1.1.1.6.2.1.20";
    static final int GAUGE = 901;
    static final PerfmonDatastoreStandIn DATASTORE = new PerfmonDatastoreStandIn();
    /**
     * Switch id used only by the telemetry registration test, kept apart from SWITCH, the switch
     * whose ports are collected.
     */
    static final int STREAMING = 620;
    static final String STREAMING_WWN = "10:00:00:05:1e:00:06:20";
    /**
     * CAL class name of the switch row; it is the key used both to seed the row and to read
     * BoundApplication back.
     */
    static final String CAL_SWITCH = "Obroren_Switch";
    static SwitchWebStandIn switchWeb;
    static CalStandIn CAL;

    static {
        // Runs once when the class is initialized, before the @BeforeClass hosts start. The JDK
        // reads jdk.net.hosts.file to resolve names from that file instead of the system resolver.
        // The line maps localhost, the datastore name and this machine's own host name to
        // 127.0.0.1.
        try {
            // the code calls the performance datastore by the name performancemanagement-datastore:7051: map it (and
            // this host) to loopback
            String host = new String(Files.readAllBytes(Paths.get("/proc/sys/kernel/hostname")), StandardCharsets.UTF_8).trim();
            // The hosts file is a fresh temporary file, so nothing on the machine is changed.
            File hosts = File.createTempFile("hosts", ".txt");
            Files.write(hosts.toPath(), ("127.0.0.1 localhost performancemanagement-datastore " + host + "\n")
                    .getBytes(StandardCharsets.UTF_8));
            System.setProperty("jdk.net.hosts.file", hosts.getAbsolutePath());
        } catch (Exception e) {
            // A failure here surfaces as an ExceptionInInitializerError and no test in the class
            // runs.
            throw new IllegalStateException(e);
        }
    }

    /**
     * SNMP v3 agent that answers the port counters and gauges put into it in startHosts.
     */
    static SnmpTestAgent agent;
    /** The Ignite server node: the virtual switch rows go through it, so the program's node opens their cache itself. */
    static Ignite server;

    /**
     * The Spring context's own Ignite node, used for most cache reads and writes; the server node
     * in the field above is used only for VirtualSwitchCache.
     */
    @Autowired
    @Qualifier("igniteInstance")
    private Ignite ignite;

    @Autowired
    private PerfmonCollectionHandler collectionHandler;

    @Autowired
    private DataCollectionConfigurationService collectionConfiguration;

    @Autowired
    private PerfmonInvestigationDataService investigationData;

    /**
     * Starts every host the context needs before its beans use them.
     */
    @BeforeClass
    public static void startHosts() throws Exception {
        KafkaTestBroker.start();
        server = IgniteTestServer.start();
        // The agent also accepts the v3 user added on the next line, whose protocols and passwords
        // match the SnmpCredentials row seeded for SWITCH.
        agent = new SnmpTestAgent("public");
        agent.addUser("admin", AuthSHA.ID, "authpass123", PrivAES128.ID, "privpass123");
        // The suffix ends in the port index plus one. Port 6101 has index 0 and answers at ...1,
        // with Rx 1000 and Tx 2000. Port 6102 has index 3 and answers at ...4, with Rx 3000 and Tx
        // 4000.
        agent.put(RX + FC_SUFFIX + "1", new Counter64(1000));
        agent.put(TX + FC_SUFFIX + "1", new Counter64(2000));
        agent.put(RX + FC_SUFFIX + "4", new Counter64(3000));
        agent.put(TX + FC_SUFFIX + "4", new Counter64(4000));
        agent.put(GAUGE_OID + FC_SUFFIX + "1", new Integer32(42));
        agent.put(GAUGE_OID + FC_SUFFIX + "4", new Integer32(43));
        // Same port the hosts-file comment names for performancemanagement-datastore.
        DATASTORE.start(7051);
        // the switch's web interface and CAL endpoint, reached at 127.0.0.1 on the stand-in's port
        switchWeb = new SwitchWebStandIn();
        switchWeb.addUser("admin", "password", "admin");
        CAL = new CalStandIn(switchWeb);
        int port = switchWeb.start(0);
        System.setProperty("connector.http.port", String.valueOf(port));
        System.setProperty("connector.http.ssl.port", String.valueOf(port));
        System.setProperty("dcm.server.switch.comm.preference", "0");
        CAL.setKeys(CAL_SWITCH, "CreationClassName", "Name");
        CAL.setKeys("Obroren_telemetryProfile", "profileName");
        Map<String, CalStandIn.Prop> calSwitch = new LinkedHashMap<>();
        calSwitch.put("CreationClassName", new CalStandIn.Prop("string", CAL_SWITCH));
        calSwitch.put("Name", new CalStandIn.Prop("string", STREAMING_WWN));
        calSwitch.put("BoundApplication", new CalStandIn.Prop("string", "0.0.0.0"));
        CAL.put(CAL_SWITCH, calSwitch);
    }

    @AfterClass
    public static void stopAgent() throws Exception {
        agent.close();
        DATASTORE.stop();
        switchWeb.stop();
    }

    /** B1: the 5-minute run collects the FC ports over SNMP, computes the expression measure and publishes it. */
    @Test
    public void historicalCollectionComputesExpressionMeasuresAndPublishesTheTimeSeries() throws Exception {
        // Seeding must come before the run, since the collection reads switches, credentials,
        // ports and measures from the caches.
        seedSanFabricAndSwitch();
        seedMeasures();
        // One collector (id 11) whose three settings name the two counter measures and the
        // expression measure.
        PmDataCollector fcPorts = new PmDataCollector();
        fcPorts.setId(11);
        fcPorts.setName("FC ports");
        fcPorts.setStatus((short) 1);
        fcPorts.setIsSystem((short) 1);
        ignite.cache("PmDataCollectorCache").put(11, fcPorts);
        for (int measureId : new int[] { 3, 4, RX_TX_SUM }) {
            PmCollectorMeasureSetting setting = new PmCollectorMeasureSetting();
            setting.setCollectorId(11);
            setting.setMeasureId(measureId);
            // Setting keys are "collectorId:measureId", for example "11:900" for the expression
            // measure.
            ignite.cache("PmCollectorMeasureSettingCache").put("11:" + measureId, setting);
        }

        // The trigger is a private method, so it is called by reflection on the bean behind any
        // Spring proxy; a proxy class would not have it.
        ReflectionTestUtils.invokeMethod(AopTestUtils.getUltimateTargetObject(collectionHandler),
                "scheduleAndStartHistoricCollection");

        // Blocks until a processed series appears on perfmon.timeseriesdata.processed and takes
        // its port data.
        ProcessedPortTimeSeriesData published = publishedPortSeries();
        assertEquals(Integer.valueOf(SWITCH), published.getVirtualSwitchMeId());
        // The expression "rxWords.ABS + txWords.ABS" adds the two counters per port. Port 6101
        // gives 1000 + 2000 = 3000 and port 6102 gives 3000 + 4000 = 7000.
        Map<Integer, Double> sums = new HashMap<>();
        published.getTimeSeriesMeasureData().stream().filter(d -> d.getMeasureId() == RX_TX_SUM)
                .forEach(d -> sums.put(d.getTargetId(), d.getValue()));
        assertEquals(3000.0, sums.get(6101), 0);
        assertEquals(7000.0, sums.get(6102), 0);
    }

    /**
     * B2: the investigation view of two FC ports, live (SNMP every 10 s through perfmonrealtimejobqueue) and
     * historical (the performance datastore), each pushed as time series to the browser's websocket topic.
     */
    @Test
    public void investigationViewPushesLiveAndHistoricalSeriesOfChosenPortsToTheWebsocket() throws Exception {
        seedSanFabricAndSwitch();
        seedMeasures();
        // Registers the socket in WebsocketCacheInfo before the request, under a socket id used by
        // no other test, so frames for this view can be told apart on the shared topic.
        ignite.cache("WebsocketCacheInfo").put("ws-live", new WebSocketCache("ws-live", "session-1"));
        TimeseriesDataRequest live = new TimeseriesDataRequest().isRealTime(true).addMeasureIdListItem(GAUGE)
                .resourceList(new ResourceList().resourceType(ResourceType.FC_PORT)
                        .addItemsItem(new ResourceListItems().resourceIdList(Arrays.asList(6101, 6102))));
        // A live request polls the agent's gauge, which is 42 for port index 0 and 43 for port
        // index 3.
        assertTrue(investigationData.addNewInvestigationViewDataCollectionRequest(live, "ws-live"));
        JsonNode frame = awaitFrame("ws-live");
        Map<Integer, Double> values = new HashMap<>();
        frame.get("timeSeriesList").forEach(t -> values.put(t.get("resourceId").asInt(),
                t.get("series").get(0).get("value").asDouble()));
        assertEquals(42.0, values.get(6101), 0);
        assertEquals(43.0, values.get(6102), 0);
        // Unloading stops the live view before the historical one is requested.
        assertTrue(investigationData.unloadInvestigationViewDataCollectionRequest("ws-live"));

        // The datastore samples sit 600 s back, inside the one-hour custom window that ends now.
        long now = System.currentTimeMillis() / 1000;
        DATASTORE.sample(6101, 3, now - 600, 1500);
        DATASTORE.sample(6102, 3, now - 600, 2500);
        TimeseriesDataRequest history = new TimeseriesDataRequest().isRealTime(false).isCustomDuration(true)
                .startTime(now - 3600).endTime(now).addMeasureIdListItem(3)
                .resourceList(new ResourceList().resourceType(ResourceType.FC_PORT)
                        .addItemsItem(new ResourceListItems().resourceIdList(Arrays.asList(6101, 6102))));
        // A second socket id, so awaitFrame cannot return a frame left on the topic by the live
        // view.
        assertTrue(investigationData.addNewInvestigationViewDataCollectionRequest(history, "ws-history"));
        frame = awaitFrame("ws-history");
        values.clear();
        frame.get("timeSeriesList").forEach(t -> values.put(t.get("resourceId").asInt(),
                t.get("series").get(0).get("value").asDouble()));
        assertEquals(1500.0, values.get(6101), 0);
        assertEquals(2500.0, values.get(6102), 0);
        // Display names come from the seeded port names, "port0" and "port3".
        assertTrue(frame.get("timeSeriesList").get(0).get("resourceDisplayName").asText().startsWith("port"));
    }

    /** A live view switched to a historical one on the same socket is replaced by a historical collection. */
    @Test
    public void investigationViewSwitchedFromLiveToHistoricalRunsAsAHistoricalView() throws Exception {
        ignite.cache("WebsocketCacheInfo").put("ws-switch", new WebSocketCache("ws-switch", "session-2"));
        ResourceList ports = new ResourceList().resourceType(ResourceType.FC_PORT)
                .addItemsItem(new ResourceListItems().resourceIdList(Arrays.asList(6101, 6102)));
        // Ports are not seeded here; the test only checks which task the service keeps for the
        // socket.
        investigationData.addNewInvestigationViewDataCollectionRequest(
                new TimeseriesDataRequest().isRealTime(true).addMeasureIdListItem(GAUGE).resourceList(ports), "ws-switch");
        investigationData.addNewInvestigationViewDataCollectionRequest(new TimeseriesDataRequest().isRealTime(false)
                .relativeTime(RelativeTime.ONEHOUR).addMeasureIdListItem(3).resourceList(ports), "ws-switch");
        // The private map from socket id to running task is read by reflection on the bean behind
        // any proxy.
        Map<?, ?> views = (Map<?, ?>) ReflectionTestUtils.getField(
                (Object) AopTestUtils.getUltimateTargetObject(investigationData), "webSocketIdsToRunnableInProgress");
        assertTrue(views.get("ws-switch") instanceof PerfmonHistoricalDataCollectionTask);
        investigationData.unloadInvestigationViewDataCollectionRequest("ws-switch");
    }

    /** A custom-duration request on a socket with a recurring historical view replaces that view and runs once. */
    @Test
    public void customDurationRequestDuringARecurringHistoricalViewReplacesIt() throws Exception {
        ignite.cache("WebsocketCacheInfo").put("ws-custom", new WebSocketCache("ws-custom", "session-3"));
        ResourceList ports = new ResourceList().resourceType(ResourceType.FC_PORT)
                .addItemsItem(new ResourceListItems().resourceIdList(Arrays.asList(6101, 6102)));
        investigationData.addNewInvestigationViewDataCollectionRequest(new TimeseriesDataRequest().isRealTime(false)
                .relativeTime(RelativeTime.ONEHOUR).addMeasureIdListItem(3).resourceList(ports), "ws-custom");
        long now = System.currentTimeMillis() / 1000;
        // Replacing the view with a custom-duration request must still report success.
        assertTrue(investigationData.addNewInvestigationViewDataCollectionRequest(new TimeseriesDataRequest()
                .isRealTime(false).isCustomDuration(true).startTime(now - 3600).endTime(now).addMeasureIdListItem(3)
                .resourceList(ports), "ws-custom"));
        Map<?, ?> views = (Map<?, ?>) ReflectionTestUtils.getField(
                (Object) AopTestUtils.getUltimateTargetObject(investigationData), "webSocketIdsToRunnableInProgress");
        // A one-shot run leaves no task behind, so the socket has no entry in the map.
        assertNull(views.get("ws-custom"));
    }

    /**
     * A recurring historical view given a new measure and a new port in one update fetches at once the history of the
     * new measure on the old port and of the old measure on the new port.
     */
    @Test
    public void historicalViewGivenANewMeasureAndANewPortFetchesTheirCrossSeriesAtOnce() throws Exception {
        seedSanFabricAndSwitch();
        seedMeasures();
        ignite.cache("WebsocketCacheInfo").put("ws-grow", new WebSocketCache("ws-grow", "session-4"));
        long now = System.currentTimeMillis() / 1000;
        // Only the cross series have samples: GAUGE on the old port 6101 (1100) and measure 4 on
        // the new port 6102 (1200). A frame carrying either value must come from the update's
        // immediate fetch.
        DATASTORE.sample(6101, GAUGE, now - 600, 1100);
        DATASTORE.sample(6102, 4, now - 600, 1200);
        investigationData.addNewInvestigationViewDataCollectionRequest(new TimeseriesDataRequest().isRealTime(false)
                .relativeTime(RelativeTime.ONEHOUR).addMeasureIdListItem(4).resourceList(new ResourceList()
                        .resourceType(ResourceType.FC_PORT).addItemsItem(new ResourceListItems().resourceIdList(Arrays.asList(6101)))),
                "ws-grow");
        // The update adds measure GAUGE and port 6102 to the same socket in one request.
        investigationData.addNewInvestigationViewDataCollectionRequest(new TimeseriesDataRequest().isRealTime(false)
                .relativeTime(RelativeTime.ONEHOUR).measureIdList(new ArrayList<>(Arrays.asList(4, GAUGE))).resourceList(new ResourceList()
                        .resourceType(ResourceType.FC_PORT).addItemsItem(new ResourceListItems().resourceIdList(Arrays.asList(6101, 6102)))),
                "ws-grow");
        // awaitSeriesValue gives null after 30 s, so a missing series fails the equality check.
        // The finally block unloads the recurring view so it stops pushing frames.
        try {
            assertEquals(Double.valueOf(1100), awaitSeriesValue("ws-grow", 6101, GAUGE));
            assertEquals(Double.valueOf(1200), awaitSeriesValue("ws-grow", 6102, 4));
        } finally {
            investigationData.unloadInvestigationViewDataCollectionRequest("ws-grow");
        }
    }

    /** A default network interface configured in the system properties gives the address of that NIC profile. */
    @Test
    public void theConfiguredDefaultNetworkInterfaceGivesTheServerAddressOfItsNicProfile() throws Exception {
        // The system property's value "7" is the id of this NIC profile.
        NicProfile nic = new NicProfile();
        nic.setId(7);
        nic.setIpAddress("127.0.0.7");
        ignite.cache("NicProfileCache").put(7, nic);
        SystemProperty defaultNic = new SystemProperty();
        defaultNic.setName("system.network.interface.defaultProfile");
        defaultNic.setValue("7");
        ignite.cache("SystemPropertyCache").put(defaultNic.getName(), defaultNic);
        try {
            assertEquals("127.0.0.7", BindUnBindHandler.getSouthBoundIpAdress("127.0.0.1", 443));
        } finally {
            // Both rows are removed afterwards so later tests see no default profile.
            ignite.cache("SystemPropertyCache").remove(defaultNic.getName());
            ignite.cache("NicProfileCache").remove(7);
        }
    }

    /**
     * B4: a discovered switch registered on the registration topic gets the telemetry stream and schema servers and
     * the port metrics profile through CAL and is saved as bound; the FCS switch created / unmonitored messages bind
     * it to this server and unbind it.
     */
    @Test
    public void discoveredSwitchIsRegisteredForTelemetryStreamingAndBoundAndUnbound() throws Exception {
        seedSanFabricAndSwitch();
        SwitchInfo sw = new SwitchInfo();
        sw.setId(STREAMING);
        sw.setFabricId(FABRIC);
        sw.setGuid(UUID.randomUUID());
        sw.setPhysicalSwitchGuid(UUID.randomUUID());
        sw.setName("switch620");
        sw.setIpAddress("127.0.0.1");
        sw.setWwn(STREAMING_WWN);
        sw.setType((short) 0xA2);
        sw.setModel((short) 0);
        sw.setSwitchMode((short) 0);
        sw.setFirmwareVersion("8.2.1");
        sw.setMonitored(1);
        sw.setFabricManaged((short) 1);
        sw.setBound((short) 0);
        sw.setVirtualFabricId(-1);
        sw.setUserName("admin");
        sw.setPassword(CryptoUtil.encrypt("password"));
        CoreSwitch core = new CoreSwitch();
        core.setId(STREAMING);
        core.setIpAddress("127.0.0.1");
        ignite.cache("CoreSwitchCache").put(STREAMING, core);
        VirtualSwitch vs = new VirtualSwitch();
        vs.setId(STREAMING);
        vs.setCoreSwitchId(STREAMING);
        vs.setGuid(sw.getGuid());
        vs.setName("switch620");
        vs.setWwn(STREAMING_WWN);
        vs.setVirtualFabricId((short) -1);
        vs.setBound((short) 0);
        // The core and virtual switch rows share the id STREAMING and are linked both by id and as
        // objects on the switch row.
        sw.setPhysicalSwitchId(STREAMING);
        sw.setMissing((short) 0);
        sw.setCoreSwitch(core);
        sw.setVirtualSwitch(vs);
        ignite.cache("SwitchesCache").put(new SwitchInfoKey(STREAMING, FABRIC), sw);
        // Written through the server node, as the field comment on server explains.
        server.cache("VirtualSwitchCache").put(STREAMING, vs);

        // The registration message carries the whole switch row; the test then polls SwitchesCache
        // for up to 90 s until bound is 1.
        RegistrationPublisher.getInstance().send(new RegistrationMessage(FCSJmsConstants.Action.CREATED,
                FCSJmsConstants.Category.REGISTER, FCSJmsConstants.ObjectType.SWITCH, sw));
        long deadline = System.currentTimeMillis() + 90000;
        while (!Short.valueOf((short) 1).equals(switchInfo(STREAMING).getBound())) {
            assertTrue("switch not registered for streaming", System.currentTimeMillis() < deadline);
            Thread.sleep(500);
        }
        assertEquals("127.0.0.1", switchInfo(STREAMING).getBoundBnaIpAddress());
        List<String> servers = new ArrayList<>();
        CAL.get("Obroren_telemetryServer").forEach(server -> server.forEach((type, prop) -> servers.add(type + "=" + prop.values().get(0))));
        assertTrue(servers.toString(), servers.contains("schemaServer=Obroren_Perfmon_Schema_Server;127.0.0.1:8081"));
        // The stream server's port is not fixed, so only its prefix is checked.
        assertTrue(servers.toString(), servers.stream().anyMatch(v -> v.startsWith("streamServer=Obroren_Perfmon_Stream_Server;127.0.0.1:")));
        assertEquals("Obroren_PortMetrics_Profile", CalStandIn.value(CAL.get("Obroren_telemetryProfile").get(0), "profileName"));
        assertEquals("PortMetrics", CalStandIn.value(CAL.get("Obroren_telemetryProfile").get(0), "feature"));

        // A created message binds the switch: the CAL row then reports this host, and the stored
        // virtual switch gets bound 1 and bound address 127.0.0.1.
        FCSJmsPublisher.getInstance().sendSwitchCreatedMessage(sw);
        assertEquals("127.0.0.1", awaitBoundApplication("127.0.0.1"));
        assertEquals("127.0.0.1", awaitVirtualSwitchBound((short) 1).getBoundBnaIpAddress());
        // The switch object is sent with bound 1, the state the created message left it in.
        sw.setBound((short) 1);
        FCSJmsPublisher.getInstance().sendSwitchUnMonitoredMessage(sw);
        // Unmonitoring clears BoundApplication to "" and stores bound 0 with bound address
        // 0.0.0.0.
        assertEquals("", awaitBoundApplication(""));
        assertEquals("0.0.0.0", awaitVirtualSwitchBound((short) 0).getBoundBnaIpAddress());

        // a switch bound to another management application is taken over and saved as bound at once (not only by the
        // rebind of every switch a minute after the start)
        CAL.get(CAL_SWITCH).get(0).put("BoundApplication", new CalStandIn.Prop("string", "10.0.0.9"));
        sw.setBound((short) 0);
        FCSJmsPublisher.getInstance().sendSwitchCreatedMessage(sw);
        assertEquals("127.0.0.1", awaitBoundApplication("127.0.0.1"));
        // The fixed 5 s wait lets the bound state be saved before the cache is read once.
        Thread.sleep(5000);
        assertEquals(Short.valueOf((short) 1), ((VirtualSwitch) server.cache("VirtualSwitchCache").get(STREAMING)).getBound());
    }

    /** B3: statistics collection switched per SAN and fabric; the measures of a resource type listed. */
    @Test
    public void collectionIsEnabledAndDisabledPerSanAndFabricAndMeasuresAreListed() throws Exception {
        seedSanFabricAndSwitch();
        // SAN enabled with new fabrics included, but fabric 61 disabled, so no switch is
        // PM-enabled.
        collectionConfiguration.saveCollectionState(new CollectionState().sanState(State.ENABLE).includeNewFabrics(true)
                .addFabricCollectionStateListItem(new FabricCollectionState().fabricID(FABRIC).state(State.DISABLE)));
        CollectionState saved = collectionConfiguration.getCollectionState();
        assertEquals(State.ENABLE, saved.getSanState());
        assertEquals(Boolean.TRUE, saved.getIncludeNewFabrics());
        assertEquals(State.DISABLE, saved.getFabricCollectionStateList().get(0).getState());
        assertTrue(PerfmonPersistenceManager.getAllPMEnabledSwitches(false).isEmpty());

        // Omitting includeNewFabrics saves it as FALSE; with the SAN and fabric 61 enabled, switch
        // 610 becomes PM-enabled.
        collectionConfiguration.saveCollectionState(new CollectionState().sanState(State.ENABLE)
                .addFabricCollectionStateListItem(new FabricCollectionState().fabricID(FABRIC).state(State.ENABLE)));
        assertEquals(Boolean.FALSE, collectionConfiguration.getCollectionState().getIncludeNewFabrics());
        assertTrue(PerfmonPersistenceManager.getAllPMEnabledSwitches(false).stream().anyMatch(sw -> sw.getId() == SWITCH));

        // A disabled SAN leaves no PM-enabled switch even though fabric 61 is enabled.
        collectionConfiguration.saveCollectionState(new CollectionState().sanState(State.DISABLE)
                .addFabricCollectionStateListItem(new FabricCollectionState().fabricID(FABRIC).state(State.ENABLE)));
        assertEquals(State.DISABLE, collectionConfiguration.getCollectionState().getSanState());
        assertTrue(PerfmonPersistenceManager.getAllPMEnabledSwitches(false).isEmpty());

        ResourceTypes types = new ResourceTypes();
        types.add(ResourceType.FC_PORT);
        types.add(ResourceType.E_PORT);
        // Serialized to JSON so the list can be checked by field name.
        JsonNode list = new ObjectMapper().valueToTree(PerfmonServiceHelper.getInstance().getPerfomanceMeasures(types))
                .get("measuresByResourceType");
        // One entry per requested type, in the requested order: FC_PORT first, then E_PORT.
        assertEquals(2, list.size());
        assertEquals("FC_PORT", list.get(0).get("resourceType").asText());
        JsonNode first = list.get(0).get("measures").get(0);
        assertNotNull(first.get("measureId"));
        assertEquals(2, first.get("operators").size());
        // a type with no measures still gets its entry
        assertEquals(0, list.get(1).get("measures").size());
    }

    /** B5: a fabric created on the FCS topic gets its collection state from the SAN's; an unmonitored switch's samples are dropped. */
    @Test
    public void discoveryEventsSetNewFabricStateAndDropSamplesOfUnmonitoredSwitches() throws Exception {
        seedSanFabricAndSwitch();
        // With the SAN set to enable and include all new fabrics, fabric 62 is expected to be
        // enabled.
        PerfmonPersistenceManager.setSANCollectionState(PerfmonConstants.State.ENABLE_AND_INCLUDE_ALL_NEWFABRICS);
        Fabric created = new Fabric();
        created.setId(62);
        created.setName("fabric62");
        created.setManaged((short) 1);
        created.setType((short) 2);
        ignite.cache("FabricCache").put(62, created);
        FCSJmsPublisher.getInstance().sendFabricCreatedMessage(created);
        assertEquals(PerfmonConstants.State.ENABLE, awaitFabricState(62));

        // With the SAN only enabled, the new fabric 63 is expected to be disabled.
        PerfmonPersistenceManager.setSANCollectionState(PerfmonConstants.State.ENABLE);
        // The same Fabric object is reused under id 63 and put into the cache before the message
        // is sent.
        created.setId(63);
        ignite.cache("FabricCache").put(63, created);
        FCSJmsPublisher.getInstance().sendFabricCreatedMessage(created);
        assertEquals(PerfmonConstants.State.DISABLE, awaitFabricState(63));

        // a DELTA sample kept for the switch's managed element: the next one gives the difference
        MeasureDataCacheUtil samples = MeasureDataCacheUtil.getInstance();
        // DELTA trace: the first value (100 at time 1000) has nothing to subtract from and gives
        // null. The second (150 at 1020) gives 150 - 100 = 50.
        int time = 1000;
        assertNull(samples.getValue(SWITCH, 3, (short) 1, 6101, 100, time, CalculationType.DELTA));
        assertEquals(50.0, samples.getValue(SWITCH, 3, (short) 1, 6101, 150, time += 20, CalculationType.DELTA), 0);
        SwitchInfo sw = PerfmonPersistenceManager.getSwitch(SWITCH);
        // The switch row is read back from the caches and sent as unmonitored.
        FCSJmsPublisher.getInstance().sendSwitchUnMonitoredMessage(sw);
        long deadline = System.currentTimeMillis() + 60000;
        // once the samples are dropped, the next one starts afresh and gives no value
        while (samples.getValue(SWITCH, 3, (short) 1, 6101, 150, time += 20, CalculationType.DELTA) != null) {
            assertTrue("samples of the unmonitored switch not dropped", System.currentTimeMillis() < deadline);
            Thread.sleep(200);
        }
    }

    /**
     * Puts the SAN, fabric 61, switch 610, its SNMP v3 credentials and its two FC ports into the
     * caches. Every key is fixed, so each call overwrites the rows from earlier calls.
     */
    private void seedSanFabricAndSwitch() {
        San san = new San();
        san.setId(1);
        // Fabric 61 below is given the same value 2, so stats collection is on at both levels.
        san.setStatsCollection((short) 2); // ENABLE
        ignite.cache("SanCache").put(1, san);
        Fabric fabric = new Fabric();
        fabric.setId(FABRIC);
        fabric.setName("fabric61");
        fabric.setManaged((short) 1);
        fabric.setType((short) 2);
        fabric.setStatsCollection((short) 2);
        ignite.cache("FabricCache").put(FABRIC, fabric);

        SwitchInfo sw = new SwitchInfo();
        sw.setId(SWITCH);
        sw.setFabricId(FABRIC);
        sw.setName("switch610");
        sw.setIpAddress("127.0.0.1");
        sw.setWwn(WWN);
        sw.setType((short) 66);
        sw.setMonitored(1);
        sw.setFabricManaged((short) 1);
        // The managed element id equals the switch id; the DELTA samples test uses SWITCH for
        // both.
        sw.setManagedElementId(SWITCH);
        sw.setModel((short) 0);
        sw.setSwitchMode((short) 0);
        sw.setFirmwareVersion("8.1.0");
        ignite.cache("SwitchesCache").put(new SwitchInfoKey(SWITCH, FABRIC), sw);

        SnmpCredentials credentials = new SnmpCredentials();
        credentials.setId(SWITCH);
        credentials.setVirtualSwitchId(SWITCH);
        credentials.setUserName("admin");
        // HMAC_SHA and CFB_AES128 match the AuthSHA and PrivAES128 user added to the agent.
        credentials.setAuthProtocol("HMAC_SHA");
        credentials.setAuthPassword("authpass123");
        credentials.setPrivProtocol("CFB_AES128");
        credentials.setPrivPassword("privpass123");
        credentials.setRetryCount((short) 1);
        ignite.cache("SnmpCredentialsCache").put(SWITCH, credentials);

        // Port indexes 0 and 3 give the agent suffixes ...1 and ...4.
        ignite.cache("SwitchPortInfoCache").put(new SwitchPortInfoKey(6101, FABRIC), fcPort(6101, 0));
        ignite.cache("SwitchPortInfoCache").put(new SwitchPortInfoKey(6102, FABRIC), fcPort(6102, 3));
    }

    /**
     * The expression measure names rxWords and txWords, so measures 3 and 4 must carry those
     * names.
     */
    private void seedMeasures() {
        ignite.cache("MeasureCache").put(3, measure(3, "rxWords", RX, "SNMP_MIB"));
        ignite.cache("MeasureCache").put(4, measure(4, "txWords", TX, "SNMP_MIB"));
        ignite.cache("MeasureCache").put(RX_TX_SUM, measure(RX_TX_SUM, "Rx Plus Tx", "rxWords.ABS + txWords.ABS", "EXPRESSION"));
        ignite.cache("MeasureCache").put(GAUGE, measure(GAUGE, "bufferCredits", GAUGE_OID, "SNMP_MIB"));
    }

    /**
     * Builds an FC port on SWITCH whose name, WWN tail, port index and port number all come from
     * portIndex, for example "port3" for index 3.
     */
    private static SwitchPortInfo fcPort(int id, int portIndex) {
        SwitchPortInfo port = new SwitchPortInfo();
        port.setId(id);
        port.setFabricId(FABRIC);
        port.setVirtualSwitchId(SWITCH);
        port.setName("port" + portIndex);
        port.setWwn("20:00:00:05:1e:00:61:0" + portIndex);
        port.setProtocol("FC");
        port.setSpeed("16");
        port.setPortIndex((short) portIndex);
        port.setPortNumber(portIndex);
        port.setSlotNumber(0);
        return port;
    }

    /**
     * For SNMP_MIB measures the detail is an OID; for the EXPRESSION measure it is the formula
     * over other measures' names.
     */
    private static Measure measure(int id, String name, String detail, String type) {
        Measure m = new Measure();
        m.setId(id);
        m.setName(name);
        m.setDetail(detail);
        m.setMeasureType(type);
        m.setUnit("words");
        m.setIsSystem((short) 1);
        return m;
    }

    /**
     * Reads the switch row from the context's node, keyed by switch id and FABRIC.
     */
    private SwitchInfo switchInfo(int id) {
        return (SwitchInfo) ignite.cache("SwitchesCache").get(new SwitchInfoKey(id, FABRIC));
    }

    /** The switch's stored bind state, once it is the one expected. */
    private VirtualSwitch awaitVirtualSwitchBound(short bound) throws InterruptedException {
        // Polls the server node's row every 200 ms for up to 60 s, then asserts on the last row
        // read, so a timeout fails with the actual bind state.
        long deadline = System.currentTimeMillis() + 60000;
        VirtualSwitch vs = (VirtualSwitch) server.cache("VirtualSwitchCache").get(STREAMING);
        while (!Short.valueOf(bound).equals(vs.getBound()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
            vs = (VirtualSwitch) server.cache("VirtualSwitchCache").get(STREAMING);
        }
        assertEquals(Short.valueOf(bound), vs.getBound());
        return vs;
    }

    /** The address the switch (CAL stand-in) reports as its bound management application, once it is the one expected. */
    private static String awaitBoundApplication(String expected) throws InterruptedException {
        // Polls every 200 ms for up to 60 s and returns the last value read, even on timeout, so
        // the caller's assertEquals shows what the switch reports.
        long deadline = System.currentTimeMillis() + 60000;
        String bound = null;
        while (System.currentTimeMillis() < deadline) {
            bound = CalStandIn.value(CAL.get(CAL_SWITCH).get(0), "BoundApplication");
            if (expected.equals(bound)) {
                break;
            }
            Thread.sleep(200);
        }
        return bound;
    }

    /** The frames on the websocket topic so far. */
    private static List<ConsumerRecord<String, JsonNode>> receiveWebsocketFrames() throws Exception {
        ConsumerConfig config = new ConsumerConfig();
        config.setConsumerKeyDeserializer("org.apache.kafka.common.serialization.StringDeserializer");
        config.setConsumerValueDeserializer("org.apache.kafka.connect.json.JsonDeserializer");
        // Reads the websocket topic with String keys and JSON values; each record's key is the
        // socket id.
        return KafkaTestBroker.receive(config.getConsumerConfig(), "com.obroren.dcm.websocket", 1000, 5);
    }

    /** The payload of the first time-series frame pushed for the websocket (the topic holds every frame so far). */
    private static JsonNode awaitFrame(String wsId) throws Exception {
        // Each pass re-reads the topic and returns the first frame keyed by wsId, so a socket id
        // reused across views would return an older frame; after 90 s it fails with an
        // AssertionError.
        long deadline = System.currentTimeMillis() + 90000;
        while (System.currentTimeMillis() < deadline) {
            List<ConsumerRecord<String, JsonNode>> records = receiveWebsocketFrames();
            for (ConsumerRecord<String, JsonNode> record : records) {
                if (wsId.equals(record.key())) {
                    return record.value().get("payload");
                }
            }
        }
        throw new AssertionError("no frame for " + wsId);
    }

    /** The first value pushed for the websocket in a series of the resource and measure, or null after 30 s. */
    private static Double awaitSeriesValue(String wsId, int resourceId, int measureId) throws Exception {
        // Same polling as awaitFrame, but it looks for a series of the given resource and measure
        // and skips series with no points.
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline) {
            List<ConsumerRecord<String, JsonNode>> records = receiveWebsocketFrames();
            for (ConsumerRecord<String, JsonNode> record : records) {
                if (wsId.equals(record.key())) {
                    for (JsonNode t : record.value().get("payload").get("timeSeriesList")) {
                        if (t.get("resourceId").asInt() == resourceId && t.get("measureId").asInt() == measureId
                                && t.get("series").size() > 0) {
                            return t.get("series").get(0).get("value").asDouble();
                        }
                    }
                }
            }
        }
        // Reached only after 30 s with no matching series.
        return null;
    }

    /**
     * Waits up to 60 s for the created fabric's stats collection to be filled, then returns its
     * state from the collection state map. That may be null if the map has no entry.
     */
    private static PerfmonConstants.State awaitFabricState(int fabricId) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60000;
        // The fabrics created in the test have no stats collection set, so a non-null value means
        // the message has been handled.
        while (PerfmonPersistenceManager.getFabric(fabricId).getStatsCollection() == null
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
        }
        return PerfmonPersistenceManager.getFabricsCollectionStateMap().get(fabricId);
    }

    private static ProcessedPortTimeSeriesData publishedPortSeries() throws Exception {
        ConsumerConfig config = new ConsumerConfig();
        // Values are read as ProcessedTimeSeriesData, the type whose port data the collection test
        // checks.
        config.setConsumerValueDeserializerClass(ProcessedTimeSeriesData.class.getName());
        List<ConsumerRecord<Object, ProcessedTimeSeriesData>> records = KafkaTestBroker
                .receive(config.getConsumerConfig(), "perfmon.timeseriesdata.processed", 1, 90);
        // Only the first record is used; an empty result makes get(0) throw.
        return records.get(0).value().getPortTimeSeriesData();
    }
}
