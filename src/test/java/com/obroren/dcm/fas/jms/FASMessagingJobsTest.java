/*
 * Checks asset change messaging end to end against a Kafka test broker that is started once for
 * the class. A publisher sends switch and ISL-deleted events, and a named dispatcher hands each
 * one to a listener. The listener is a reflective proxy that records each callback's arguments
 * under the callback's name in a concurrent map. The dispatcher's consumer joins in the
 * background, so the tests republish every 500 ms until the expected callbacks appear or 60
 * seconds pass. Further cases check that a stopped publisher reports a send as an exception and
 * that a stopped dispatcher stops delivering.
 */
package com.obroren.dcm.fas.jms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.obroren.dcm.constants.fas.FASJmsConstants.Action;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.framework.kafka.KafkaTestBroker;
import com.obroren.dcm.framework.kafka.exception.runtime.DCMMessageException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Asset change events: published by FASMessagePublisher on the FAS topic, consumed by a
 * FASMessageDispatcher and handed to the callback of its listeners that fits the message.
 */
public class FASMessagingJobsTest {

    @BeforeClass
    public static void startBroker() throws Exception {
        // Runs before any publisher or dispatcher is created, and all three tests share the one
        // broker.
        KafkaTestBroker.start();
    }

    @Test
    public void publishedAssetChangesReachTheFittingListenerCallback() throws Exception {
        // A ConcurrentHashMap is used because the proxy writes from the dispatcher's consumer
        // thread while this thread polls containsKey.
        Map<String, Object[]> calls = new ConcurrentHashMap<String, Object[]>();
        FASMessageListener listener = recordingListener(calls);
        FASMessageDispatcher dispatcher = new FASMessageDispatcher("TEST");
        dispatcher.addFASMessageListener(listener);

        VirtualSwitch sw = new VirtualSwitch();
        sw.setId(7);
        sw.setName("edge-7");
        FASMessagePublisher publisher = FASMessagePublisher.getInstance();
        // The deadline bounds the loop, so a message that never arrives fails the assertions below
        // instead of hanging the test.
        long end = System.currentTimeMillis() + 60000;
        // the consumer joins the topic in the background: publish until both have arrived
        while ((!calls.containsKey("switchModified") || !calls.containsKey("islsDeleted"))
                && System.currentTimeMillis() < end) {
            // Both messages are sent on every pass, so duplicates can arrive; put overwrites, and
            // only the last arguments per callback remain.
            publisher.publishSwitchMessage(sw, Action.MODIFIED);
            publisher.publishIslDeletedMessage(new ArrayList<Integer>(Arrays.asList(3, 4)), 11);
            Thread.sleep(500);
        }
        assertTrue(calls.containsKey("switchModified"));
        assertEquals("edge-7", ((VirtualSwitch) calls.get("switchModified")[0]).getName());
        // Only the ISL id list is checked; the 11 sent alongside it is not asserted.
        assertEquals(Arrays.asList(3, 4), (List<?>) calls.get("islsDeleted")[0]);
        // Confirms that the callback is chosen by message type and action: a MODIFIED switch
        // message does not reach switchDeleted, and an ISL-deleted message does not reach
        // islsCreated.
        assertTrue(!calls.containsKey("switchDeleted") && !calls.containsKey("islsCreated"));
    }

    @Test
    public void aPublishOnAStoppedPublisherFailsInsteadOfBeingLost() throws Exception {
        // a publisher of its own, so the shared instance stays usable for the other cases
        Constructor<FASMessagePublisher> constructor = FASMessagePublisher.class.getDeclaredConstructor();
        // setAccessible lets the test call the constructor even if it is not public.
        constructor.setAccessible(true);
        FASMessagePublisher publisher = constructor.newInstance();
        // The publisher is stopped before its first send; the test expects the send to throw
        // rather than return as if it had succeeded.
        publisher.stop();
        VirtualSwitch sw = new VirtualSwitch();
        sw.setId(8);
        try {
            publisher.publishSwitchMessage(sw, Action.MODIFIED);
            fail("the message was not sent, but the publish reported no error");
        } catch (DCMMessageException expected) {
            // Pins how the failure surfaces: a NullPointerException wrapped in
            // DCMMessageException.
            assertTrue(expected.getCause() instanceof NullPointerException);
        }
    }

    @Test
    public void aStoppedDispatcherDeliversNoMoreMessages() throws Exception {
        Map<String, Object[]> calls = new ConcurrentHashMap<String, Object[]>();
        FASMessageListener listener = recordingListener(calls);
        FASMessageDispatcher dispatcher = new FASMessageDispatcher("TEST_STOP");
        dispatcher.addFASMessageListener(listener);
        FASMessagePublisher publisher = FASMessagePublisher.getInstance();
        long end = System.currentTimeMillis() + 60000;
        // Waits until the dispatcher is known to be receiving before stopping it, so the later
        // empty map proves the stop and not a consumer that had not yet joined.
        while (!calls.containsKey("islsDeleted") && System.currentTimeMillis() < end) {
            publisher.publishIslDeletedMessage(new ArrayList<Integer>(Arrays.asList(5)), 12);
            Thread.sleep(500);
        }
        assertTrue(calls.containsKey("islsDeleted"));

        dispatcher.stop();
        // The pause gives the stop time to take effect; anything delivered during it is then
        // discarded by clear.
        Thread.sleep(2000);
        calls.clear();
        // Six sends half a second apart give about three seconds in which a dispatcher that was
        // still running would have recorded islsDeleted.
        for (int i = 0; i < 6; i++) {
            publisher.publishIslDeletedMessage(new ArrayList<Integer>(Arrays.asList(6)), 12);
            Thread.sleep(500);
        }
        assertTrue(calls.isEmpty());
    }

    /** A listener that records each callback's arguments under the callback's name. */
    static FASMessageListener recordingListener(Map<String, Object[]> calls) {
        // A proxy records every callback of the interface, whatever its name, without implementing
        // each one.
        return (FASMessageListener) Proxy.newProxyInstance(FASMessagingJobsTest.class.getClassLoader(),
                new Class<?>[] { FASMessageListener.class }, (proxy, method, args) -> {
                    // Object methods also reach the handler: equals compares identity and hashCode
                    // uses identityHashCode, so the proxy behaves as a distinct object.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0] : System.identityHashCode(proxy);
                    }
                    // Callbacks without parameters pass null args; an empty array is stored
                    // instead because ConcurrentHashMap rejects null values.
                    calls.put(method.getName(), args == null ? new Object[0] : args);
                    return null;
                });
    }
}
