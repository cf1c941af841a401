/*
 * Extends a stored MAPS event with its detail records, the event OID and a message id. It adds a
 * compact toString for logs that mixes these with the inherited database id, origin fabric and
 * managed element.
 */
package com.obroren.dcm.maps.shared.domain;

import com.obroren.dcm.domain.model.maps.MapsEvent;
import com.obroren.dcm.domain.model.maps.MapsEventDetails;

import java.util.List;

/**
 * MAPS event extended with its details, event OID and message id.
 *
 */
public class MapsEventWrapper extends MapsEvent {
    /**
     * Stored exactly as handed to the setter; no copy is made.
     */
    private List<MapsEventDetails> eventDetailsList;
    private String oid;
    private String messageId;

    public List<MapsEventDetails> getEventDetailsList() {
        return eventDetailsList;
    }

    public void setEventDetailsList(List<MapsEventDetails> eventDetailsList) {
        this.eventDetailsList = eventDetailsList;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("Maps Event[dbId:").append(this.getId());
        buf.append(",Event Oid:").append(this.oid);
        buf.append(",Message Id:").append(this.messageId);
        buf.append(",Source Fabric:").append(this.getOriginFabricId());
        buf.append(",Source ME Id:").append(this.getManagedElementId());
        // Only the number of detail objects is printed, not their contents; the list must be set
        // before calling, since size() is called on it.
        buf.append(",Num of Details Objects:").append(this.getEventDetailsList().size());
        buf.append("]");

        return buf.toString();
    }
}
