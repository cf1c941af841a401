/*
 * Pairs one local FCPort with a list of remote FCPorts in a Serializable holder. Callers either
 * hand over a ready list or a single remote port that gets wrapped into a one-element list. The
 * setters can later replace either side.
 */
package com.obroren.dcm.assets.container;

import com.obroren.dcm.connector.cal.dto.FCPort;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SanPortContainer implements Serializable {

    private static final long serialVersionUID = 3175657244450597093L;
    private FCPort            localPort;
    private List<FCPort>      remotePortsList;

    /**
     * Keeps the caller's list reference as is, without copying. Later changes the caller makes to
     * that list show up here, and a null list stays null.
     */
    public SanPortContainer(FCPort localPort, List<FCPort> remotePortsList) {
        this.localPort = localPort;
        this.remotePortsList = remotePortsList;
    }

    /**
     * Builds a new mutable ArrayList of size one. A null remotePort gives a list holding one null
     * entry, not an empty list.
     */
    public SanPortContainer(FCPort localPort, FCPort remotePort) {
        List<FCPort> remPortList = new ArrayList<FCPort>();
        remPortList.add(remotePort);
        this.localPort = localPort;
        this.remotePortsList = remPortList;
    }

    public FCPort getLocalPort() {
        return localPort;
    }

    public void setLocalPort(FCPort localPort) {
        this.localPort = localPort;
    }

    /**
     * Returns the held list itself, so adding to or removing from the result changes this
     * container's contents.
     */
    public List<FCPort> getRemotePortsList() {
        return remotePortsList;
    }

    public void setRemotePortsList(List<FCPort> remotePortsList) {
        this.remotePortsList = remotePortsList;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SanPortContainer [");
        builder.append("localPort=");
        builder.append(localPort);
        builder.append(", ");
        builder.append("remotePortsList=");
        builder.append(remotePortsList);
        builder.append("]");
        return builder.toString();
    }

}
