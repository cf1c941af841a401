package com.obroren.dcm.fault.shared.model;

import java.io.Serializable;

/**
 * An event raised on a managed element (a switch), as the collection sources of the discovery
 * service read it: the element, its virtual fabric and the event's message id.
 */
public class EventDetails implements Serializable {
    private static final long serialVersionUID = 1L;

    private int meId;
    private int virtualFabricId;
    private String messageId;

    public int getMeId() {
        return meId;
    }

    public void setMeId(int meId) {
        this.meId = meId;
    }

    public int getVirtualFabricId() {
        return virtualFabricId;
    }

    public void setVirtualFabricId(int virtualFabricId) {
        this.virtualFabricId = virtualFabricId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
