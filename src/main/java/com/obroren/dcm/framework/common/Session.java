/*
 * Holds one client session's identity, user, addresses and view name, plus an active flag. Every
 * change to that flag goes through fireSessionChanged, which calls the registered
 * SessionChangeListener objects synchronously on the caller's thread with one shared event. The IP
 * setters validate with IPAddressUtil before storing, so a rejected address leaves the old value
 * in place.
 */
package com.obroren.dcm.framework.common;

import com.obroren.dcm.common.util.IPAddressUtil;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.Arrays;
import java.util.List;

import javax.swing.event.EventListenerList;

public class Session {

    private static Logger logger = LoggerFactory.getLogger(Session.class
            .getName());

    private User user;

    private boolean isSessionActive = false;

    private String viewName = "No View";

    private long sessionStartTime = 0L;

    private String clientip;

    private String serverip;

    private String sessionId;

    /**
     * Stores listeners as class and instance pairs; add and remove are synchronized on this
     * session.
     */
    private javax.swing.event.EventListenerList listenerList = new EventListenerList();

    private String jSessionId;

    public Session() {

    }

    public Session(String sessionId) {
        this.sessionId = sessionId;
    }

    public long getSessionStartTime() {
        return sessionStartTime;
    }

    public String getViewName() {
        return viewName;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getSessionId() {
        return this.sessionId;

    }

    public void setClientIP(String clientip) {
        if (!IPAddressUtil.isValidAddress(clientip)) {
            throw new IllegalArgumentException(
                    "Argument is not a valid IP address: " + clientip);
        }

        this.clientip = clientip;
    }

    public String getClientIP() {
        return clientip;
    }

    public void setServerIP(String serverip) {

        // Strips square brackets, e.g. "[fe80::1]" becomes "fe80::1", and any text after the
        // closing bracket, such as a port, is dropped. A leading bracket with no closing one makes
        // substring throw StringIndexOutOfBoundsException.
        if (serverip.startsWith("[")) {

            serverip = serverip.substring(serverip.indexOf("[") + 1,
                    serverip.indexOf("]"));

        }

        if (!IPAddressUtil.isValidAddress(serverip)) {

            throw new IllegalArgumentException(
                    "Argument is not a valid IP address: " + serverip);
        }

        this.serverip = serverip;
    }

    public String getServerIP() {
        return serverip;
    }

    public String getJSessionId() {
        return this.jSessionId;
    }

    public void setJSessionId(String sessionId) {
        this.jSessionId = sessionId;
    }

    public void setViewName(String name) {
        this.viewName = name;
    }

    public boolean isSessionActive() {
        return isSessionActive;
    }

    /**
     * Sets this session to active or inactive and notifies the registered
     * session change listeners.
     *
     * @param b Is the current session active.
     */
    public void setSessionActive(boolean b) {
        // Listeners are notified even when b equals the current value, so logout on an inactive
        // session still fires.
        isSessionActive = b;
        fireSessionChanged();
    }

    public void logout() {
        this.setSessionActive(false);
    }

    @Override
    public String toString() {
        // E.g. "Client Session: abc, jSessionId:null" before setJSessionId is called.
        StringBuilder sb = new StringBuilder("Client Session: ").append(
                sessionId).append(", jSessionId:").append(jSessionId);
        return sb.toString();
    }

    public synchronized void addSessionChangeListener(SessionChangeListener l) {
        listenerList.add(SessionChangeListener.class, l);
    }

    public synchronized void removeSessionChangeListener(
            SessionChangeListener l) {
        listenerList.remove(SessionChangeListener.class, l);
    }

    public synchronized List<SessionChangeListener> getSessionChangeListeners() {

        // getListeners returns a new array, which Arrays.asList wraps as a fixed-size list:
        // changes to it do not alter registration, and add throws UnsupportedOperationException.
        return Arrays.asList(listenerList
                .getListeners(SessionChangeListener.class));

    }

    private void fireSessionChanged() {
        // Takes the current backing array without locking; EventListenerList replaces that array
        // on add or remove, so a listener added during this loop is not called in it.
        Object[] listeners = listenerList.getListenerList();

        SessionChangeEvent changeEvent = new SessionChangeEvent(this);
        // Each listener occupies two elements - the first is the listener class
        // and the second is the listener instance

        for (int i = listeners.length-2; i>=0; i-=2) {
            // Walking from the end calls the most recently added listener first.
            if (listeners[i]==SessionChangeListener.class) {
                ((SessionChangeListener) listeners[i+1]).sessionChanged(changeEvent);
            }
        }
    }
}
