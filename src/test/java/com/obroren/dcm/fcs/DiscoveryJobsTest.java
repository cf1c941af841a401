/*
 * Runs inside the full Spring Boot application on a random port, with a Kafka test broker and an
 * Ignite test server started once for the class. A helper seeds one managed switch into three
 * Ignite caches: a core switch, a virtual switch on it, and the SwitchInfo entry keyed by switch
 * and fabric. The messaging, inventory and task tests read that switch back. Messaging tests
 * republish until the background consumers report each expected callback, then check routing and
 * that stopped dispatchers go silent. The remaining tests cover the fabric lock, the
 * managed-fabric query, a collection framework task, REST error parsing, status ranking and
 * posting names over HTTP.
 */
package com.obroren.dcm.fcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obroren.dcm.DcmApplication;
import com.obroren.dcm.collection.CollectionFrameworkManager;
import com.obroren.dcm.configuration.IgniteTestServer;
import com.obroren.dcm.constants.fcs.FCSJmsConstants.Action;
import com.obroren.dcm.constants.fcs.FCSJmsConstants.Category;
import com.obroren.dcm.constants.fcs.FCSJmsConstants.ObjectType;
import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.domain.model.sw.CoreSwitch;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoKey;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.fas.jms.FASMessagePublisher;
import com.obroren.dcm.fcs.jms.FCSJmsDispatcher;
import com.obroren.dcm.fcs.jms.FCSJmsListenerAdapter;
import com.obroren.dcm.fcs.jms.FCSJmsPublisher;
import com.obroren.dcm.fcs.jms.FCSMessage;
import com.obroren.dcm.fcs.jms.RegistrationDispatcher;
import com.obroren.dcm.fcs.jms.RegistrationListener;
import com.obroren.dcm.fcs.jms.RegistrationMessage;
import com.obroren.dcm.fcs.jms.RegistrationPublisher;
import com.obroren.dcm.fcs.util.HttpHelper;
import com.obroren.dcm.framework.kafka.KafkaTestBroker;
import com.obroren.dcm.helper.ManagedStatusUtil;
import com.obroren.dcm.helper.RestExceptionHandler;
import com.obroren.dcm.san.cache.CacheUpdateUtil;
import com.obroren.dcm.san.cache.IgnitePersistenceManager;
import com.obroren.dcm.san.collection.async.SwitchAsyncTask;
import com.obroren.swagger.model.common.ErrorResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.ignite.Ignite;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpStatus;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.web.client.HttpClientErrorException;

import stubs.switchweb.SwitchWebStandIn;

/**
 * The discovery service library in the running program: FCS messaging, the registration
 * bridge the program starts, the inventory layer on the Ignite caches, switch tasks run by the
 * collection framework, and the switch web interface (SwitchWebStandIn).
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = DcmApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class DiscoveryJobsTest {

    /**
     * Fixed ids tie the seeded entries together. SWITCH keys the virtual switch and, together with
     * FABRIC, the SwitchInfo entry. CORE keys the core switch that the virtual switch points to.
     */
    private static final int FABRIC = 5;
    private static final int CORE = 70;
    private static final int SWITCH = 7;

    /**
     * The Ignite instance from the Spring context; tests write its caches directly to set up and
     * clean up entries.
     */
    @Autowired
    private Ignite ignite;

    @BeforeClass
    public static void startHosts() throws Exception {
        // Both hosts start in @BeforeClass, which runs before SpringRunner loads the application
        // context for the first test, so the application finds them running.
        KafkaTestBroker.start();
        IgniteTestServer.start();
    }

    /**
     * Puts under the same keys on every call, so several tests can seed without creating
     * duplicates. The returned SwitchInfo refers to the same core and virtual switch objects that
     * were put in the caches.
     */
    private SwitchInfo seedManagedSwitch() {
        CoreSwitch core = new CoreSwitch();
        core.setId(CORE);
        core.setIpAddress("127.0.0.1");
        ignite.cache("CoreSwitchCache").put(CORE, core);
        VirtualSwitch vs = new VirtualSwitch();
        vs.setId(SWITCH);
        vs.setCoreSwitchId(CORE);
        // nameUUIDFromBytes returns the same UUID for the same input, so the seeded GUID is
        // identical on every call and every run.
        vs.setGuid(UUID.nameUUIDFromBytes("sw7".getBytes()));
        vs.setName("edge-7");
        vs.setWwn("10:00:00:00:00:00:00:07");
        vs.setVirtualFabricId((short) -1);
        ignite.cache("VirtualSwitchCache").put(SWITCH, vs);
        SwitchInfo info = new SwitchInfo();
        info.setId(SWITCH);
        info.setFabricId(FABRIC);
        info.setPhysicalSwitchId(CORE);
        info.setGuid(vs.getGuid());
        info.setName("edge-7");
        info.setWwn(vs.getWwn());
        info.setIpAddress("127.0.0.1");
        info.setVirtualFabricId(-1);
        // The monitored, fabric-managed and not-missing flags are set so the entry is a managed
        // switch; the registration case below expects the bridge to find it in the cache.
        info.setMonitored(1);
        info.setFabricManaged((short) 1);
        info.setMissing((short) 0);
        info.setModel((short) 0);
        info.setCoreSwitch(core);
        info.setVirtualSwitch(vs);
        // The key pairs switch id and fabric id, so the same switch in another fabric would be a
        // separate entry.
        ignite.cache("SwitchesCache").put(new SwitchInfoKey(SWITCH, FABRIC), info);
        return info;
    }

    @Test
    public void fcsEventsReachListenersAndTheBridgeRegistersMonitoredSwitches() throws Exception {
        SwitchInfo sw = seedManagedSwitch();
        // Shared by the consumer threads of two dispatchers; keys are prefixed by source so FCS
        // and registration callbacks cannot overwrite each other.
        Map<String, Object> seen = new ConcurrentHashMap<String, Object>();
        FCSJmsDispatcher fcs = new FCSJmsDispatcher("TEST");
        fcs.addFCSJmsListener(new FCSJmsListenerAdapter() {
            @Override
            public void switchMonitored(SwitchInfo s) {
                seen.put("fcs:switchMonitored", s);
            }
        });
        // This test publishes no registration message itself, so the registrations asserted below
        // come from the program's bridge reacting to the FCS and FAS messages.
        RegistrationDispatcher registrations = new RegistrationDispatcher("TEST");
        registrations.addFCSJmsListener(new RegistrationListener() {
            @Override
            public void switchRegistered(SwitchInfo s, Action action) {
                // Including the action in the key keeps the SWITCH_MONITORED and MODIFIED
                // registrations apart.
                seen.put("registered:" + action, s);
            }

            @Override
            public void switchUnRegistered(SwitchInfo s, Action action) {
                seen.put("unregistered:" + action, s);
            }
        });
        VirtualSwitch vs = sw.getVirtualSwitch();
        long end = System.currentTimeMillis() + 60000;
        // consumers join their topics in the background: publish until each message has arrived
        while (!(seen.containsKey("fcs:switchMonitored") && seen.containsKey("registered:SWITCH_MONITORED")
                && seen.containsKey("registered:MODIFIED")) && System.currentTimeMillis() < end) {
            FCSJmsPublisher.getInstance().sendSwitchMonitoredMessage(sw);
            // The FAS Action is fully qualified because this file imports the FCS Action under the
            // same simple name.
            FASMessagePublisher.getInstance().publishSwitchMessage(vs, com.obroren.dcm.constants.fas.FASJmsConstants.Action.MODIFIED);
            Thread.sleep(500);
        }
        assertEquals("edge-7", ((SwitchInfo) seen.get("fcs:switchMonitored")).getName());
        // FCS switch monitored -> REGISTER carrying the switch
        assertEquals(Integer.valueOf(SWITCH), ((SwitchInfo) seen.get("registered:SWITCH_MONITORED")).getId());
        // FAS switch modified -> REGISTER/MODIFIED carrying the managed switch from the cache
        assertEquals("edge-7", ((SwitchInfo) seen.get("registered:MODIFIED")).getName());
    }

    @Test
    public void stoppedFcsAndRegistrationDispatchersDeliverNoMoreMessages() throws Exception {
        Map<String, Object> seen = new ConcurrentHashMap<String, Object>();
        FCSJmsDispatcher fcs = new FCSJmsDispatcher("TEST_STOP");
        fcs.addFCSJmsListener(new FCSJmsListenerAdapter() {
            @Override
            public void fabricModified(Fabric f) {
                seen.put("fcs", f);
            }
        });
        RegistrationDispatcher registrations = new RegistrationDispatcher("TEST_STOP");
        registrations.addFCSJmsListener(new RegistrationListener() {
            @Override
            public void switchRegistered(SwitchInfo s, Action action) {
                seen.put("registered", s);
            }

            @Override
            public void switchUnRegistered(SwitchInfo s, Action action) {
            }
        });
        Fabric fabric = new Fabric();
        fabric.setId(FABRIC);
        SwitchInfo sw = new SwitchInfo();
        sw.setId(SWITCH);
        // Built and sent directly through RegistrationPublisher, so this case does not depend on
        // the bridge.
        RegistrationMessage register = new RegistrationMessage(Action.MODIFIED, Category.REGISTER, ObjectType.SWITCH, sw);
        long end = System.currentTimeMillis() + 60000;
        // There is one key per dispatcher and repeated deliveries overwrite it, so a size of 2
        // means both dispatchers have delivered.
        while (seen.size() < 2 && System.currentTimeMillis() < end) {
            FCSJmsPublisher.getInstance().sendFabricModifiedMessage(fabric);
            RegistrationPublisher.getInstance().send(register);
            Thread.sleep(500);
        }
        assertEquals(2, seen.size());

        fcs.stop();
        registrations.stop();
        // The pause lets both stops take effect; clear then discards anything delivered meanwhile.
        Thread.sleep(2000);
        seen.clear();
        // About three seconds of sends to both topics; the empty map afterwards shows that neither
        // stopped dispatcher delivered.
        for (int i = 0; i < 6; i++) {
            FCSJmsPublisher.getInstance().sendFabricModifiedMessage(fabric);
            RegistrationPublisher.getInstance().send(register);
            Thread.sleep(500);
        }
        assertTrue(seen.isEmpty());
    }

    @Test
    public void inventoryIsReadThroughTheMappersAndUpdatedUnderTheFabricLock() throws Exception {
        seedManagedSwitch();
        IgnitePersistenceManager ipm = IgnitePersistenceManager.getInstance();
        // Reads back the seeded entries: the switch by its id, and the virtual switches by their
        // core switch id, of which there is one.
        assertEquals("edge-7", ipm.findSwitch(SWITCH).getName());
        assertEquals(1, ipm.findVirtualSwitches(CORE).size());

        VirtualSwitch renamed = ipm.findVirtualSwitch(SWITCH);
        renamed.setName("edge-7-renamed");
        List<FCSMessage> messages = new ArrayList<FCSMessage>();
        // After the update, the test expects the virtual switch cache, the SwitchInfo entry and
        // one message in the supplied list to carry the new name.
        ipm.updateVirtualSwitch(renamed, messages, false);
        assertEquals("edge-7-renamed", ipm.findVirtualSwitch(SWITCH).getName());
        // the switch entry and the MODIFIED message are rebuilt from the renamed virtual switch
        assertEquals("edge-7-renamed", ((SwitchInfo) ignite.cache("SwitchesCache").get(new SwitchInfoKey(SWITCH, FABRIC))).getName());
        assertEquals(1, messages.size());
        assertEquals("edge-7-renamed", ((SwitchInfo) messages.get(0).getObject()).getName());

        CacheUpdateUtil cache = CacheUpdateUtil.getInstance();
        // The lock is released right away so that later tests do not find the fabric held by this
        // thread.
        assertTrue(cache.lock(Collections.singleton(FABRIC)));
        cache.unlock(Collections.singleton(FABRIC));
    }

    @Test
    public void aFabricThisThreadHoldsCountsAsLockedWhenLockedAgain() {
        CacheUpdateUtil cache = CacheUpdateUtil.getInstance();
        assertTrue(cache.lock(Collections.singleton(FABRIC)));
        try {
            // A second lock on the same fabric by the same thread is expected to succeed rather
            // than block or fail. The finally unlocks once either way; whether a single unlock
            // releases both holds is not checked.
            assertTrue(cache.lock(Collections.singleton(FABRIC)));
        } finally {
            cache.unlock(Collections.singleton(FABRIC));
        }
    }

    @Test
    public void onlyManagedFabricsAreListedAsManaged() {
        // Both fabrics have the same type and differ only in the managed flag, so that flag alone
        // decides the result.
        Fabric managed = new Fabric();
        managed.setId(51);
        managed.setType((short) 0);
        managed.setManaged((short) 1);
        Fabric unmanaged = new Fabric();
        unmanaged.setId(52);
        unmanaged.setType((short) 0);
        unmanaged.setManaged((short) 0);
        ignite.cache("FabricCache").put(51, managed);
        ignite.cache("FabricCache").put(52, unmanaged);
        List<Integer> ids = new ArrayList<Integer>();
        for (Fabric fabric : IgnitePersistenceManager.getInstance().getAllManagedFabrics()) {
            ids.add(fabric.getId());
        }
        // The entries are removed before the assertions so that a failed assertion does not leave
        // them in the cache.
        ignite.cache("FabricCache").remove(51);
        ignite.cache("FabricCache").remove(52);
        assertTrue(ids.contains(51));
        assertFalse(ids.contains(52));
    }

    @Test
    public void aSwitchTaskRunsThroughTheCollectionFramework() throws Exception {
        seedManagedSwitch();
        CountDownLatch ran = new CountDownLatch(1);
        // The anonymous subclass replaces run. The latch opens only if the framework runs the task
        // with switchContainer already set and with the virtual switch id it was given.
        CollectionFrameworkManager.getInstance().invoke(new SwitchAsyncTask(SWITCH) {
            @Override
            public void run() {
                if (switchContainer != null && virtualSwitchId == SWITCH) {
                    ran.countDown();
                }
            }
        });
        // A false result means the task did not run within 30 seconds or its check failed.
        assertTrue(ran.await(30, TimeUnit.SECONDS));
    }

    @Test
    public void anErrorReplyWithAMessageButNoCodeFallsBackToItsBody() {
        // The body has a message element but no code. The test expects the whole body as the error
        // message and the code taken from the HTTP status, 400.
        String body = "<ResponseMessage>busy</ResponseMessage>";
        ErrorResponse error = (ErrorResponse) RestExceptionHandler.handleAndParseException(
                new HttpClientErrorException(HttpStatus.BAD_REQUEST, "Bad Request", body.getBytes(), null)).getBody();
        assertEquals(body, error.getErrorMessage());
        assertEquals(Integer.valueOf(400), error.getCode());
    }

    @Test
    public void aStatusWithParenthesesRanksAsItsState() {
        // The parenthesised part is kept, while the text after the colon and the trailing space
        // are dropped.
        assertEquals("Decommissioned F Port (Switch Port Online)", ManagedStatusUtil.getInstance()
                .getCriticalFabricStatus("Decommissioned F Port (Switch Port Online): Online "));
    }

    @Test
    public void statesMatchingNoKnownStateAreReturnedUnchanged() {
        // An unrecognised state comes back unchanged, including the part after its colon.
        assertEquals("Pending: Retrying", ManagedStatusUtil.getInstance().getCriticalFabricStatus("Pending: Retrying"));
    }

    @Test
    public void aFabricWithNoMonitoredSwitchHasNoCriticalStatus() {
        // With no switch states to rank, the result is null.
        assertNull(ManagedStatusUtil.getInstance().getCriticalFabricStatus(Collections.<Integer, String>emptyMap()));
    }

    @Test
    public void switchAndPortNamesArePostedToTheSwitchWebInterface() throws Exception {
        // Serves "OK" for the two settings pages to the configured admin user and records the body
        // posted to each page.
        SwitchWebStandIn web = new SwitchWebStandIn();
        web.addUser("admin", "password", "admin");
        web.setVirtualFabrics(java.util.Arrays.asList(1, 2));
        web.setAdminDomains(java.util.Arrays.asList(0));
        web.put("/SwitchSetting.html", "OK");
        web.put("/PortSetting.html", "OK");
        // Port 0 lets the server pick a free port. That port is then set for both the plain and
        // the SSL setting so the helper reaches it whichever one it uses.
        int port = web.start(0);
        System.setProperty("connector.http.port", String.valueOf(port));
        System.setProperty("connector.http.ssl.port", String.valueOf(port));
        System.setProperty("dcm.server.switch.comm.preference", "0");
        try {
            HttpHelper helper = HttpHelper.getInstance();
            Map<String, String> params = new java.util.LinkedHashMap<String, String>();
            // The space checks form encoding: encodeParams turns "edge 7" into "edge+7".
            params.put("swName", "edge 7");
            assertNotNull(helper.postSwitchName("127.0.0.1", 1, "admin", "password", helper.encodeParams(params)));
            assertEquals("swName=edge+7", web.getPosted("/SwitchSetting.html"));
            // This body is passed already encoded and is expected to arrive exactly as given.
            assertNotNull(helper.postPortName("127.0.0.1", -1, "admin", "password", "portName=p1"));
            assertEquals("portName=p1", web.getPosted("/PortSetting.html"));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            web.stop();
        }
    }
}
