/*
 * Checks Session and SessionManager. A launch counts as remote only when the client address is not
 * a loopback address. Listeners hear about logout and not about address changes. An invalid client
 * IP throws and leaves the old value in place.
 */
package com.obroren.dcm.framework.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SessionManagerTest {

    @Test
    public void currentSessionTellsLocalFromRemoteClientsAndNotifiesListeners() {
        Session session = new Session("s1");
        final List<Session> changed = new ArrayList<Session>();
        session.addSessionChangeListener(new SessionChangeListener() {
            @Override
            public void sessionChanged(SessionChangeEvent event) {
                changed.add(event.getChangedSession());
            }
        });
        // isRemoteClientLaunch reads whatever session is current here, so the setters below change
        // its answer.
        SessionManager.getInstance().setCurrentSession(session);

        // The bracketed IPv6 loopback server with an IPv6 loopback client counts as local, and so
        // does "localhost" below.
        session.setServerIP("[::1]");
        session.setClientIP("::1");
        assertFalse(SessionManager.getInstance().isRemoteClientLaunch());
        session.setServerIP("localhost");
        assertFalse(SessionManager.getInstance().isRemoteClientLaunch());
        // A non-loopback client makes the launch remote even with a loopback server.
        session.setClientIP("10.1.2.3");
        session.setServerIP("127.0.0.1");
        assertTrue(SessionManager.getInstance().isRemoteClientLaunch());

        session.logout();
        assertFalse(session.isSessionActive());
        // Only the logout notifies; the address changes made after the listener was added fire
        // nothing, so there is exactly one event.
        assertEquals(1, changed.size());
        assertEquals(session, changed.get(0));
    }

    @Test
    public void invalidAddressIsRefusedAndTheOldOneKept() {
        Session session = new Session("s2");
        session.setClientIP("10.1.2.3");
        try {
            // 300 is outside an octet's 0 to 255 range, so the setter must throw and keep
            // 10.1.2.3.
            session.setClientIP("10.1.2.300");
        } catch (IllegalArgumentException expected) {
            assertEquals("10.1.2.3", session.getClientIP());
            return;
        }
        // Reached only when the bad address was accepted.
        throw new AssertionError("10.1.2.300 was accepted");
    }
}
