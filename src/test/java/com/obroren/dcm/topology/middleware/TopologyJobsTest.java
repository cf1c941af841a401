package com.obroren.dcm.topology.middleware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.obroren.dcm.DcmApplication;
import com.obroren.dcm.configuration.IgniteTestServer;
import com.obroren.dcm.domain.model.device.DeviceEnclosureInfo;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.rbac.UserAorInfo;
import com.obroren.dcm.domain.model.rbac.UserAorInfoKey;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoKey;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoKey;
import com.obroren.dcm.domain.model.session.SessionInfoCache;
import com.obroren.dcm.domain.model.session.WebSocketCache;
import com.obroren.dcm.domain.repositories.fabric.FabricInfoRepository;
import com.obroren.dcm.domain.repositories.session.SessionRepository;
import com.obroren.dcm.domain.repositories.session.WebSocketSessionRepository;
import com.obroren.dcm.framework.kafka.KafkaTestBroker;
import com.obroren.dcm.framework.kafka.config.ConsumerConfig;
import com.obroren.dcm.topology.middleware.common.TopologyContextDataProvider;
import com.obroren.dcm.topology.middleware.common.TopologyExtnContextHelper;
import com.obroren.dcm.topology.middleware.service.TopologyViewService;
import com.obroren.swagger.model.topology.TopologyData;

import stubs.zoning.ZoningServiceStandIn;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.ignite.Ignite;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.Mockito;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.context.embedded.LocalServerPort;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.web.socket.TextMessage;
import org.springframework.web.socket.WebSocketSession;
import org.springframework.web.socket.client.standard.StandardWebSocketClient;
import org.springframework.web.socket.handler.TextWebSocketHandler;

/**
 * The topology middleware jobs in the running program (TopologyServiceController), on the Ignite server node
 * (IgniteTestServer: sessions, definitions, discovery caches) and the Kafka broker (KafkaTestBroker: dcm.topology,
 * topic_dcm_auth), the zoning service (ZoningServiceStandIn at fe-consolidated-2:8022, the name mapped to loopback by a
 * hosts file given to this JVM). The caller is known by its websocket session id (Authorization), as the code resolves it.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = DcmApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "topology-data-refresh-interval=1")
public class TopologyJobsTest {

    /**
     * The template is bound to the random server port, so the tests pass only paths.
     */
    @Autowired
    private TestRestTemplate rest;

    /**
     * This port is needed to build the websocket URL, because the websocket client does not go
     * through the template.
     */
    @LocalServerPort
    private int port;

    /**
     * session() saves the logged-in user's record here, keyed by the session id.
     */
    @Autowired
    private SessionRepository sessions;

    /**
     * session() saves the websocket record here, linking the websocket id to the session id.
     */
    @Autowired
    private WebSocketSessionRepository webSockets;

    @Autowired
    private FabricInfoRepository fabrics;

    /**
     * This may be a Spring proxy. viewsOf() unwraps it before reading its private field.
     */
    @Autowired
    private TopologyViewService views;

    /**
     * The circuits test calls this helper directly rather than going through HTTP.
     */
    @Autowired
    private TopologyExtnContextHelper extnContextHelper;

    static final ZoningServiceStandIn ZONING = new ZoningServiceStandIn();

    static {
        try {
            // the code calls the zoning service by the name fe-consolidated-2:8022: map it (and this host) to loopback
            String host = new String(Files.readAllBytes(Paths.get("/proc/sys/kernel/hostname")), StandardCharsets.UTF_8).trim();
            File hosts = File.createTempFile("hosts", ".txt");
            // Writes a single hosts line that maps localhost, fe-consolidated-2 and the machine's
            // name to 127.0.0.1.
            Files.write(hosts.toPath(), ("127.0.0.1 localhost fe-consolidated-2 " + host + "\n").getBytes(StandardCharsets.UTF_8));
            // This runs in the static initializer, so the property is set when the class loads,
            // before the Spring context and the servers started below.
            System.setProperty("jdk.net.hosts.file", hosts.getAbsolutePath());
        } catch (Exception e) {
            // Wrapping the error makes class initialization fail, so no test runs without the
            // hosts mapping.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Tests write entities straight into the named caches of this instance.
     */
    @Autowired
    @Qualifier("igniteInstance")
    private Ignite ignite;

    @BeforeClass
    public static void startHosts() throws Exception {
        // Each of these servers is started once for the whole class, before any test runs.
        KafkaTestBroker.start();
        IgniteTestServer.start();
        ZONING.start(8022);
    }

    @AfterClass
    public static void stopZoning() {
        ZONING.stop();
    }

    /** A logged-in user's session (as the login stores it) with one websocket. */
    private String session(int userId, String sessionId) {
        // Stores a session of type 1 for the user, then a websocket "ws-" + sessionId linked to
        // that session. The returned websocket id is what the tests send as Authorization and what
        // keys their Kafka messages. For example, session(31, "s-31") returns "ws-s-31".
        SessionInfoCache session = new SessionInfoCache();
        session.setSessionId(sessionId);
        session.setUserId(userId);
        session.setUserAlias("user" + userId);
        session.setType(1);
        sessions.save(sessionId, session);
        String wsId = "ws-" + sessionId;
        webSockets.save(wsId, new WebSocketCache(wsId, sessionId));
        return wsId;
    }

    /**
     * Sends any method with the given Authorization header and parses the response body as JSON.
     * GET and DELETE calls pass a null body.
     */
    private ResponseEntity<JsonNode> call(String path, HttpMethod method, String authorization, Object body) {
        HttpHeaders headers = new HttpHeaders();
        headers.add("Authorization", authorization);
        return rest.exchange(path, method, new HttpEntity<Object>(body, headers), JsonNode.class);
    }

    /**
     * Builds a definition body with the name, a shared flag (1 or 0), the tag "core", and
     * customizations for context type 1 with id "f1". Visualization and health are set to 1 and
     * alarm badging to 0. Callers change this node before sending it, for example by removing
     * visualization or changing the context.
     */
    private static ObjectNode definition(String name, int shared) {
        ObjectNode definition = JsonNodeFactory.instance.objectNode();
        definition.put("name", name).put("description", "core switches").put("shared", shared);
        definition.putArray("tags").add("core");
        ObjectNode customizations = definition.putObject("customizations");
        customizations.putObject("context").put("contextTypeId", 1).put("contextId", "f1");
        customizations.put("visualization", 1).put("health", 1).put("alarmBadging", 0);
        return definition;
    }

    /** Create, list, read, update and delete a definition; the creator is the session's user. */
    @Test
    public void definitionsAreCreatedListedReadUpdatedAndDeletedForTheSessionUser() {
        String ws = session(31, "s-31");
        // Creating a definition answers CREATED with the new id, and createdBy is the session's
        // user (31), not a value taken from the body.
        ResponseEntity<JsonNode> created = call("/topology/definitions", HttpMethod.POST, ws, definition("core", 0));
        assertEquals(HttpStatus.CREATED, created.getStatusCode());
        assertEquals(31, created.getBody().get("createdBy").asInt());
        int id = created.getBody().get("id").asInt();

        assertEquals("core", listed(ws, id).get("name").asText());
        JsonNode read = call("/topology/definitions/" + id, HttpMethod.GET, ws, null).getBody();
        assertEquals("core", read.get("tags").get(0).asText());
        assertEquals("f1", read.get("customizations").get("context").get("contextId").asText());

        // the client sends back the definition as read (with its creator), renamed
        ObjectNode update = definition("core and edge", 0).put("id", id).put("createdBy", 31);
        assertEquals(HttpStatus.OK, call("/topology/definitions", HttpMethod.PUT, ws, update).getStatusCode());
        assertEquals("core and edge", call("/topology/definitions/" + id, HttpMethod.GET, ws, null).getBody()
                .get("name").asText());

        assertEquals(HttpStatus.NO_CONTENT, call("/topology/definitions/" + id, HttpMethod.DELETE, ws, null).getStatusCode());
        // After the delete, the definition is either missing from the list or the list call fails,
        // and in both cases listed() returns null.
        assertEquals(null, listed(ws, id));
    }

    /** The definition of that id in the caller's list (own and shared ones), or null (an empty list is an error). */
    private JsonNode listed(String ws, int id) {
        // A status other than OK counts as "not listed", because an empty list is answered as an
        // error.
        ResponseEntity<JsonNode> list = call("/topology/definitions", HttpMethod.GET, ws, null);
        if (list.getStatusCode() != HttpStatus.OK) {
            return null;
        }
        // Searches the caller's own and shared definitions by id and returns the first match.
        for (JsonNode definition : list.getBody()) {
            if (definition.get("id").asInt() == id) {
                return definition;
            }
        }
        return null;
    }

    /** Rules: a name is unique per user; another user sees a shared definition but cannot change or delete it,
     *  and does not see a private one. */
    @Test
    public void namesAreUniquePerUserAndOnlyTheOwnerChangesADefinition() {
        String owner = session(41, "s-41");
        String other = session(42, "s-42");
        int shared = call("/topology/definitions", HttpMethod.POST, owner, definition("shared view", 1)).getBody()
                .get("id").asInt();
        int own = call("/topology/definitions", HttpMethod.POST, owner, definition("own view", 0)).getBody()
                .get("id").asInt();
        // Creating a second definition with the same name for the same user is refused with
        // CONFLICT.
        assertEquals(HttpStatus.CONFLICT, call("/topology/definitions", HttpMethod.POST, owner, definition("own view", 0))
                .getStatusCode());
        // The same name used by a different user is accepted, so names are unique only within one
        // user's definitions.
        assertEquals(HttpStatus.CREATED, call("/topology/definitions", HttpMethod.POST, other, definition("own view", 0))
                .getStatusCode());

        // The other user can read the shared definition.
        assertEquals("shared view", call("/topology/definitions/" + shared, HttpMethod.GET, other, null).getBody()
                .get("name").asText());
        // The private one answers UNAUTHORIZED to anyone but its owner.
        assertEquals(HttpStatus.UNAUTHORIZED, call("/topology/definitions/" + own, HttpMethod.GET, other, null)
                .getStatusCode());
        // Even with the owner's createdBy in the body, a PUT from another session is refused,
        // because the caller is taken from the session.
        assertEquals(HttpStatus.UNAUTHORIZED, call("/topology/definitions", HttpMethod.PUT, other,
                definition("taken over", 1).put("id", shared).put("createdBy", 41)).getStatusCode());
        assertEquals(HttpStatus.UNAUTHORIZED, call("/topology/definitions/" + shared, HttpMethod.DELETE, other, null)
                .getStatusCode());
    }

    /** A create that fails on its customizations (answered 500) leaves the definitions created after it listed. */
    @Test
    public void definitionsCreatedAfterOneWhoseCustomizationsFailedAreListed() {
        String ws = session(43, "s-43");
        ObjectNode broken = definition("half saved", 0);
        ((ObjectNode) broken.get("customizations")).remove("visualization");
        assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, call("/topology/definitions", HttpMethod.POST, ws, broken)
                .getStatusCode());
        // Two creates made after the failed one must both succeed and both appear in the list.
        int first = call("/topology/definitions", HttpMethod.POST, ws, definition("after one", 0)).getBody().get("id")
                .asInt();
        int second = call("/topology/definitions", HttpMethod.POST, ws, definition("after two", 0)).getBody().get("id")
                .asInt();
        assertEquals("after one", listed(ws, first).get("name").asText());
        assertEquals("after two", listed(ws, second).get("name").asText());
    }

    /** The contexts and entities catalogue. */
    @Test
    public void contextsAndEntitiesCatalogueIsServed() {
        String ws = session(51, "s-51");
        JsonNode contexts = call("/topology/contexts", HttpMethod.GET, ws, null).getBody();
        // Both catalogues must be non-empty, and the first physical entity must be the switch.
        assertTrue(contexts.get("physicalContexts").size() > 0);
        assertTrue(contexts.get("logicalContexts").size() > 0);
        assertEquals("Switch", call("/topology/entities", HttpMethod.GET, ws, null).getBody()
                .get("physicalEntities").get(0).get("entityName").asText());
    }

    /** Live data of a fabric entity is pushed on dcm.topology and through the relay to the browser's websocket, and
     *  refreshed; DELETE stops it,
     *  and so does the user's logout (the program's auth middleware, which /auth/logout forwards to). */
    @Test
    public void liveFabricDataIsPushedOnKafkaRefreshedAndStoppedOnDeleteAndLogout() throws Exception {
        UUID fabricGuid = UUID.randomUUID();
        FabricInfo fabric = new FabricInfo();
        fabric.setId(61);
        fabric.setGuid(fabricGuid);
        fabric.setName("fabric-61");
        fabric.setManaged((short) 1);
        // The fabric and the user share the number 61, and the fabric is saved through its
        // repository with managed set to 1.
        fabrics.save(61, fabric);
        String ws = session(61, "s-61");
        BlockingQueue<String> frames = new LinkedBlockingQueue<String>();
        // Acts as the browser by connecting to /ws/{sessionId}/{wsId} and queuing every text frame
        // it receives. The handshake is given at most 10 seconds.
        WebSocketSession browser = new StandardWebSocketClient().doHandshake(new TextWebSocketHandler() {
            @Override
            protected void handleTextMessage(WebSocketSession session, TextMessage message) {
                frames.add(message.getPayload());
            }
        }, "ws://127.0.0.1:" + port + "/ws/s-61/" + ws).get(10, TimeUnit.SECONDS);
        String fabricEntity = "/topology/entities/" + fabricEntityTypeId() + "/" + fabricGuid + "/connectivitydata";

        // ACCEPTED means the data does not come back in the response body but is published on
        // Kafka.
        assertEquals(HttpStatus.ACCEPTED, call(fabricEntity, HttpMethod.GET, ws, null).getStatusCode());
        JsonNode view = await(ws, "view");
        assertEquals(fabricGuid.toString(), view.get("payload").get("fabrics").get(0).get("entity").get("entityId").asText());
        assertEquals("topology", view.get("header").get("module").asText());
        // A status message comes after the view and carries the fabric's name.
        assertEquals("fabric-61", await(ws, "status").get("payload").get("fabrics").get(0).get("entityName").asText());
        // Views are counted by user session id, not by websocket id.
        assertEquals(1, viewsOf("s-61"));
        // and through the websocket relay (dcm.topology) to the browser
        String frame = frames.poll(30, TimeUnit.SECONDS);
        assertTrue(String.valueOf(frame), frame != null && frame.contains("fabric-61"));

        assertEquals(HttpStatus.NO_CONTENT, call(fabricEntity, HttpMethod.DELETE, ws, null).getStatusCode());
        assertEquals(0, viewsOf("s-61"));

        // The view is started again so the test can check that logout also removes it.
        assertEquals(HttpStatus.ACCEPTED, call(fabricEntity, HttpMethod.GET, ws, null).getStatusCode());
        assertEquals(1, viewsOf("s-61"));
        // The logout call sends the session id itself as Authorization, not the websocket id.
        assertEquals(HttpStatus.OK, call("/auth/middleware/logout", HttpMethod.POST, "s-61", null).getStatusCode());
        // The test checks every 200 ms for up to 60 seconds, because it asserts only that the view
        // is gone eventually, not the moment logout returns.
        long deadline = System.currentTimeMillis() + 60000;
        while (viewsOf("s-61") > 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
        }
        assertEquals(0, viewsOf("s-61"));
        browser.close();
    }

    /** A definition's live view is its saved context's: a fabric-context definition read by its owner pushes the
     *  fabric's view to the owner's websocket; DELETE stops it. */
    @Test
    public void definitionViewOfAFabricContextIsPushedAndStoppedOnDelete() throws Exception {
        UUID[] san = san(91);
        String ws = session(91, "s-91");
        // Context type 7, with the fabric guid from san(91) as the context id, makes the
        // definition's data a fabric view.
        ObjectNode fabricContext = definition("fabric 91", 0);
        ((ObjectNode) fabricContext.get("customizations").get("context")).put("contextTypeId", 7)
                .put("contextId", san[0].toString());
        String data = "/topology/definitions/" + call("/topology/definitions", HttpMethod.POST, ws, fabricContext)
                .getBody().get("id").asInt() + "/data";

        assertEquals(HttpStatus.ACCEPTED, call(data, HttpMethod.GET, ws, null).getStatusCode());
        // The switch that san(91) seeds is named "switch-" + 91*100, which is "switch-9100".
        assertEquals("switch-9100", await(ws, "view").get("payload").get("switches").get(0).get("entityName").asText());
        assertEquals(1, viewsOf("s-91"));
        assertEquals(HttpStatus.NO_CONTENT, call(data, HttpMethod.DELETE, ws, null).getStatusCode());
        assertEquals(0, viewsOf("s-91"));
    }

    /** A view that fails to start (an unknown context type) answers 500 and leaves no view behind. */
    @Test
    public void aViewThatFailsToStartLeavesNothingBehind() {
        String ws = session(92, "s-92");
        // Context type 99 is unknown, so starting the view fails with 500, and the count below
        // shows that no view was left registered.
        assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, call("/topology/contexts/99/x/data", HttpMethod.GET, ws, null)
                .getStatusCode());
        assertEquals(0, viewsOf("s-92"));
    }

    /** Live data of a host port context: the host port, its switch port, switch and fabric, and the storage ports
     *  that the zoning service says it is zoned with, each with its own switch port. */
    @Test
    public void hostPortContextShowsTheZonedStoragePortsFromTheZoningService() throws Exception {
        UUID[] san = san(71);
        UUID fabricGuid = san[0];
        UUID hostPort = san[1];
        UUID storagePort = san[2];
        // Gives user 71 an area of responsibility on this fabric, stored under a default key in
        // the cache.
        UserAorInfo aor = new UserAorInfo();
        aor.setUserId(71);
        aor.setAorId(2);
        aor.setFabricGuid(fabricGuid);
        ignite.cache("UserAorCache").put(new UserAorInfoKey(), aor);
        ZONING.addConnectedDevicePort(fabricGuid.toString(), "hostPortId", hostPort.toString(), 7112,
                storagePort.toString(), fabricGuid.toString(), "50:00:00:24:ff:00:71:02", "Target", "array-a");
        String ws = session(71, "s-71");

        String context = "/topology/contexts/4/" + hostPort + "/data";
        assertEquals(HttpStatus.ACCEPTED, call(context, HttpMethod.GET, ws, null).getStatusCode());
        JsonNode view = await(ws, "view").get("payload");
        assertEquals(hostPort.toString(), view.get("hostPorts").get(0).get("entity").get("entityId").asText());
        assertEquals(storagePort.toString(), view.get("storagePorts").get(0).get("entity").get("entityId").asText());
        assertEquals("array-a", view.get("storagePorts").get(0).get("zoneAlias").asText());
        // There are two switch ports in the view: the one the host port is attached to and the one
        // the storage port is attached to.
        assertEquals(2, view.get("switchPorts").size());
        assertEquals("switch-7100", view.get("switches").get(0).get("entityName").asText());
        // The program forwards the caller's websocket id as Authorization to the zoning service.
        assertEquals(ws, ZONING.authorizations().get(0));
        assertEquals(HttpStatus.NO_CONTENT, call(context, HttpMethod.DELETE, ws, null).getStatusCode());
    }

    /** Live data of a switch port context whose ISL goes to a switch of another fabric: that switch is linked to
     *  its fabric. */
    @Test
    public void switchPortContextLinksTheRemoteSwitchOfAnIslToItsFabric() throws Exception {
        UUID fabricGuid = san(93)[0];
        UUID remoteFabricGuid = san(94)[0];
        // Switch port 9301 is port 1 of san(93), with id 93*100+1. It is turned into an ISL to
        // port 9401, which is port 1 of san(94) on switch 9400.
        SwitchPortInfo port = (SwitchPortInfo) ignite.cache("SwitchPortInfoCache").get(new SwitchPortInfoKey(9301, 93));
        port.setConnectedDeviceType("Switch");
        port.setRemoteSwitchPortId(9401);
        port.setPhysicalPort((short) 1);
        port.setTrunked((short) 0);
        ignite.cache("SwitchPortInfoCache").put(new SwitchPortInfoKey(9301, 93), port);
        String remoteSwitchGuid = ((SwitchInfo) ignite.cache("SwitchesCache").get(new SwitchInfoKey(9400, 94))).getGuid()
                .toString();
        String ws = session(93, "s-93");

        // Context type 2 is the switch port, and the parentId names its own fabric.
        String context = "/topology/contexts/2/" + port.getGuid() + "/data?parentId=" + fabricGuid;
        assertEquals(HttpStatus.ACCEPTED, call(context, HttpMethod.GET, ws, null).getStatusCode());
        List<String> switchToFabric = new ArrayList<>();
        for (JsonNode link : await(ws, "view").get("payload").get("links")) {
            // Keeps the links whose second endpoint is the remote fabric. Exactly one is expected,
            // and it starts at the remote switch.
            if (remoteFabricGuid.toString().equals(link.get("endPoints").get(1).get("entityId").asText())) {
                switchToFabric.add(link.get("endPoints").get(0).get("entityId").asText());
            }
        }
        assertEquals(Arrays.asList(remoteSwitchGuid), switchToFabric);
        assertEquals(HttpStatus.NO_CONTENT, call(context, HttpMethod.DELETE, ws, null).getStatusCode());
    }

    /** End devices of a fabric entity (isDeviceOnly): hosts then storages, each in batches of the requested size, every
     *  message telling the number of batches. */
    @Test
    public void endDevicesOfAFabricArePushedInHostAndStorageBatches() throws Exception {
        UUID[] san = san(81);
        String ws = session(81, "s-81");
        // A host batch size of 1 and a storage batch size of 5 give one host batch and one storage
        // batch for the single host and storage port of san(81), so two batches in total.
        String devices = "/topology/entities/" + fabricEntityTypeId() + "/" + san[0]
                + "/connectivitydata?isDeviceOnly=true&hostBatchSize=1&storageBatchSize=5";
        assertEquals(HttpStatus.ACCEPTED, call(devices, HttpMethod.GET, ws, null).getStatusCode());
        List<JsonNode> batches = await(ws, "view", 2);
        // The two messages may arrive in either order, so the host batch is identified as the one
        // with host ports.
        JsonNode hosts = batches.get(0).get("payload").get("hostPorts").size() > 0 ? batches.get(0) : batches.get(1);
        JsonNode storages = hosts == batches.get(0) ? batches.get(1) : batches.get(0);
        // Every message's header reports the total number of batches, so both messages carry "2".
        assertEquals("2", hosts.get("header").get("batchcount").asText());
        assertEquals("2", storages.get("header").get("batchcount").asText());
        assertEquals(san[1].toString(), hosts.get("payload").get("hostPorts").get(0).get("entity").get("entityId").asText());
        assertEquals(0, hosts.get("payload").get("storagePorts").size());
        assertEquals(san[2].toString(), storages.get("payload").get("storagePorts").get(0).get("entity").get("entityId").asText());
        assertEquals("switch-8100", hosts.get("payload").get("switches").get(0).get("entityName").asText());
        assertEquals(HttpStatus.NO_CONTENT, call(devices, HttpMethod.DELETE, ws, null).getStatusCode());
    }

    /** Expansion: two circuits from two local ports reach one remote port whose switch is not in the expansion list;
     *  neither adds a link. */
    @Test
    public void circuitsToAPortOfASwitchOutsideTheExpansionAddNoLink() {
        san(95);
        san(96);
        TopologyData data = new TopologyData();
        Set<String> links = new HashSet<>();
        Set<String> ports = new HashSet<>();
        // Local ports 9501 and 9502 both lead to remote port 9601, on switch 9600. The expansion
        // list holds only a random guid, so switch 9600 is not in it.
        for (int local : new int[] { 9501, 9502 }) {
            extnContextHelper.checkAndPopulateSwPortLink(portGuid(local, 95), portGuid(9601, 96),
                    Arrays.asList(UUID.randomUUID().toString()), links, ports, new HashSet<>(), new HashSet<>(), data,
                    Mockito.mock(TopologyContextDataProvider.class));
        }
        assertEquals(0, data.getLinks().size());
    }

    private String portGuid(int id, int f) {
        // Reads the port entity saved by san() and returns its guid as text.
        return ((SwitchPortInfo) ignite.cache("SwitchPortInfoCache").get(new SwitchPortInfoKey(id, f))).getGuid().toString();
    }

    /** A fabric (id f) with a switch, two F ports, a host port on one and a storage port on the other: the fabric guid,
     *  the host port guid, the storage port guid. */
    private UUID[] san(int f) {
        // Every id is derived from f. For f = 71, the fabric is 71, the switch is 7100, the switch
        // ports are 7101 and 7102, the device ports are 7111 and 7112, and the enclosures are 7121
        // and 7122. The guids are random in each call, and cache puts with the same ids replace
        // earlier entries.
        UUID fabricGuid = UUID.randomUUID();
        FabricInfo fabric = new FabricInfo();
        fabric.setId(f);
        fabric.setGuid(fabricGuid);
        fabric.setName("fabric-" + f);
        fabric.setManaged((short) 1);
        fabrics.save(f, fabric);
        UUID switchGuid = UUID.randomUUID();
        SwitchInfo sw = new SwitchInfo();
        sw.setId(f * 100);
        sw.setGuid(switchGuid);
        sw.setName("switch-" + f * 100);
        sw.setWwn("10:00:00:05:1e:00:" + f + ":00");
        sw.setFabricId(f);
        sw.setFabricGuid(fabricGuid);
        sw.setStatus("1");
        sw.setSwitchMode((short) 0);
        sw.setType((short) 62);
        sw.setVirtualFabricId(-1);
        sw.setPhysicalSwitchGuid(switchGuid);
        sw.setDisplaySwitchStatus("Healthy");
        sw.setMonitored(1);
        // The switch is stored under the key (switch id, fabric id), which is the key the tests
        // later read it back with.
        ignite.cache("SwitchesCache").put(new SwitchInfoKey(f * 100, f), sw);
        // The returned wwn of each F port is what links a device port to its switch port.
        String hostSide = switchPort(f, 1, fabricGuid, switchGuid);
        String storageSide = switchPort(f, 2, fabricGuid, switchGuid);
        return new UUID[] { fabricGuid,
                devicePort(f, 1, "Initiator", "21:00:00:24:ff:00:" + f + ":01", hostSide, fabricGuid, "HBA Host"),
                devicePort(f, 2, "Target", "50:00:00:24:ff:00:" + f + ":02", storageSide, fabricGuid, "Storage Array") };
    }

    private String switchPort(int f, int number, UUID fabricGuid, UUID switchGuid) {
        // For number 1 or 2 this gives the ids f*100+1 and f*100+2, which are also used as the
        // port keys.
        int id = f * 100 + number;
        SwitchPortInfo port = new SwitchPortInfo();
        port.setId(id);
        port.setGuid(UUID.randomUUID());
        port.setName("port" + number);
        port.setWwn("20:0" + number + ":00:05:1e:00:" + f + ":00");
        port.setType("F_PORT");
        port.setPortId("0a0" + number + "00");
        port.setPortNumber(number);
        port.setUserPortNumber(number);
        port.setSlotNumber(0);
        port.setPortIndex((short) number);
        port.setFabricId(f);
        port.setFabricGuid(fabricGuid);
        port.setSwitchGuid(switchGuid);
        port.setVirtualSwitchId(f * 100);
        ignite.cache("SwitchPortInfoCache").put(new SwitchPortInfoKey(id, f), port);
        return port.getWwn();
    }

    private UUID devicePort(int f, int number, String role, String wwn, String switchPortWwn, UUID fabricGuid, String type) {
        // Device port ids are f*100+10+number and enclosure ids are f*100+20+number, so they never
        // collide with the switch port ids.
        int id = f * 100 + 10 + number;
        int enclosureId = f * 100 + 20 + number;
        DeviceEnclosureInfo enclosure = new DeviceEnclosureInfo();
        enclosure.setId(enclosureId);
        enclosure.setGuid(UUID.randomUUID());
        enclosure.setName(type + " " + enclosureId);
        enclosure.setType(type);
        enclosure.setBaseType(type);
        ignite.cache("DeviceEnclosureInfoCache").put(enclosureId, enclosure);
        DevicePortInfo port = new DevicePortInfo();
        port.setId(id);
        port.setGuid(UUID.randomUUID());
        port.setWwn(wwn);
        port.setPortRole(role);
        port.setNpvPhysical((short) 0);
        port.setLoggedToAg((short) 0);
        port.setFabricId(f);
        port.setFabricGuid(fabricGuid);
        port.setSwitchPortWwn(switchPortWwn);
        // The node wwn is the port wwn with its first two characters replaced by "20". For
        // example, "21:00:..." becomes "20:00:...".
        port.setDeviceNodeWwn(wwn.replaceFirst("^..", "20"));
        port.setDeviceEnclosureId(enclosureId);
        port.setDeviceEnclosureGuid(enclosure.getGuid());
        port.setDeviceEnclosureName(enclosure.getName());
        ignite.cache("DevicePortInfoCache").put(id, port);
        return port.getGuid();
    }

    private static int fabricEntityTypeId() {
        // Gives the entity type id for a fabric, which the connectivitydata URLs use.
        return com.obroren.dcm.topology.middleware.common.TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY
                .getEntityTypeId();
    }

    /** The live views held for a user session. */
    @SuppressWarnings("unchecked")
    private int viewsOf(String userSessionId) {
        // Reads the service's private map from session id to held views, after unwrapping any
        // proxy. It returns the size of that session's inner map, or 0 if the session has none.
        Map<String, Map<?, ?>> held = (Map<String, Map<?, ?>>) ReflectionTestUtils.getField(
                (Object) AopTestUtils.getUltimateTargetObject(views), "sessionIdContextIdentifierTopologyDataMgrMap");
        return held.containsKey(userSessionId) ? held.get(userSessionId).size() : 0;
    }

    /** The first message of the given submodule pushed on dcm.topology for the websocket. */
    private static JsonNode await(String wsId, String submodule) throws Exception {
        return await(wsId, submodule, 1).get(0);
    }

    /** The first {@code count} messages of the given submodule pushed on dcm.topology for the websocket. */
    private static List<JsonNode> await(String wsId, String submodule, int count) throws Exception {
        // Keys are read as strings, which are the websocket ids, and values are read as JSON
        // messages.
        ConsumerConfig config = new ConsumerConfig();
        config.setConsumerKeyDeserializer("org.apache.kafka.common.serialization.StringDeserializer");
        config.setConsumerValueDeserializer("org.apache.kafka.connect.json.JsonDeserializer");
        long deadline = System.currentTimeMillis() + 60000;
        // found is rebuilt on every pass, so all count messages must come from the records of a
        // single receive call. After 60 seconds without that, the wait fails.
        while (System.currentTimeMillis() < deadline) {
            List<ConsumerRecord<String, JsonNode>> records = KafkaTestBroker.receive(config.getConsumerConfig(),
                    "dcm.topology", 1000, 3);
            List<JsonNode> found = new ArrayList<>();
            for (ConsumerRecord<String, JsonNode> record : records) {
                // A record counts only if its key is this websocket and its header submodule
                // matches. Records beyond count are ignored.
                if (wsId.equals(record.key()) && submodule.equals(record.value().get("header").get("submodule").asText())
                        && found.size() < count) {
                    found.add(record.value());
                }
            }
            if (found.size() == count) {
                return found;
            }
        }
        throw new AssertionError("no " + submodule + " message for " + wsId);
    }
}
