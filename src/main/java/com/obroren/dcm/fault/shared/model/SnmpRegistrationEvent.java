/*
 * Carries one step of an SNMP registration exchange under an event ID, as either a request or a
 * response depending on which constructor is used. Each constructor sets only its own payload, so
 * the other field stays null until a setter fills it. A reader tells the kind of event by which
 * getter returns a non-null value. Serializing the event also writes whichever payload it holds.
 */
package com.obroren.dcm.fault.shared.model;

import java.io.Serializable;
import java.util.UUID;

/**
 * Transfer object for SNMP registration and de-registration events.
 */
public class SnmpRegistrationEvent implements Serializable {
private static final long serialVersionUID = 1L;
	
	private UUID eventID;
	
	/* set only if event is a registration request/de-registration request */
	private SnmpRegistrationRequest snmpRegistrationRequest;
	
	/* set only if event is a registration response/de-registration response*/
	private SnmpRegistrationResponse snmpRegistrationResponse;
	
	/**
	 * Both constructors take a UUID and one object, so a bare null as the second argument will not
	 * compile; cast it to the intended type.
	 */
	public SnmpRegistrationEvent(
            final UUID eventID,
            final SnmpRegistrationRequest snmpRegistrationRequest) {
        super();
        this.eventID = eventID;
        this.snmpRegistrationRequest = snmpRegistrationRequest;
    }

	public SnmpRegistrationEvent(
	        final UUID eventID,
	        final SnmpRegistrationResponse snmpRegistrationResponse) {
        super();
        this.eventID = eventID;
        this.snmpRegistrationResponse = snmpRegistrationResponse;
    }

    public SnmpRegistrationRequest getSnmpRegistrationRequest() {
		return snmpRegistrationRequest;
	}

	public void setSnmpRegistrationRequest(SnmpRegistrationRequest snmpRegistrationRequest) {
		this.snmpRegistrationRequest = snmpRegistrationRequest;
	}

	public SnmpRegistrationResponse getSnmpRegistrationResponse() {
		return snmpRegistrationResponse;
	}

	public void setSnmpRegistrationResponse(
			SnmpRegistrationResponse snmpRegistrationResponse) {
		this.snmpRegistrationResponse = snmpRegistrationResponse;
	}

	public UUID getEventID() {
		return eventID;
	}

	public void setEventID(UUID eventID) {
		this.eventID = eventID;
	}

	@Override
	public String toString() {
		return "SnmpRegistrationEvent [eventID=" + eventID
				+ ", snmpRegistrationRequest=" + snmpRegistrationRequest
				+ ", snmpRegistrationResponse=" + snmpRegistrationResponse
				+ "]";
	}
}
