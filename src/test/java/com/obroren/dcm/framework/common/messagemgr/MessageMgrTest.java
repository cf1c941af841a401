/*
 * Checks the MessageMgr singleton. Listeners registered under a class key get messages published
 * under that key, except messages they published themselves. An unregistered listener gets nothing
 * more, and a listener under another key gets nothing. The assertions follow straight after the
 * publish calls, so delivery must finish inside publishMessage.
 */
package com.obroren.dcm.framework.common.messagemgr;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import org.junit.Test;

public class MessageMgrTest {

    /**
     * Stores the payload from both receiveMessage forms in one list, so single and list messages
     * can be counted together.
     */
    static class Recorder implements MessageListener {
        final List<Object> received = new ArrayList<Object>();

        @Override
        public void receiveMessage(Object publisher, Class cls, int eventType, String subject, EventObject evt,
                Object message, Object extra, int objectType) {
            received.add(message);
        }

        @Override
        public void receiveMessage(Object publisher, Class cls, int eventType, String subject, EventObject evt,
                List messages, Object extra, int objectType) {
            // A list delivery adds each element, not the list itself.
            received.addAll(messages);
        }
    }

    @Test
    public void messagesReachListenersOfTheirClassButNotThePublisher() {
        MessageMgr bus = MessageMgr.getInstance();
        Recorder fabricListener = new Recorder();
        Recorder switchListener = new Recorder();
        // Listeners are keyed by class: Integer for one, Long for the other.
        bus.registerMessageListener(Integer.class, fabricListener);
        bus.registerMessageListener(Long.class, switchListener);

        // Published by an unrelated object, so the Integer listener receives "fabric-7".
        bus.publishMessage(new Object(), Integer.class, MessageMgr.MSGTYPE_FABRIC_UPDATED, "fabric", null, "fabric-7",
                null, MessageMgr.OBJTYPE_FABRIC);
        // Here the publisher is the listener itself, so "own" must not be delivered back to it.
        bus.publishMessage(fabricListener, Integer.class, MessageMgr.MSGTYPE_FABRIC_UPDATED, "fabric", null, "own",
                null, MessageMgr.OBJTYPE_FABRIC);
        bus.unRegisterMessageListener(Integer.class, fabricListener);
        // Published after unregistering, so "late" must not arrive.
        bus.publishMessage(new Object(), Integer.class, MessageMgr.MSGTYPE_FABRIC_DELETED, "fabric", null, "late",
                null, MessageMgr.OBJTYPE_FABRIC);

        assertEquals(1, fabricListener.received.size());
        assertEquals("fabric-7", fabricListener.received.get(0));
        // Everything went out under Integer, so the Long listener receives nothing.
        assertEquals(0, switchListener.received.size());
    }
}
