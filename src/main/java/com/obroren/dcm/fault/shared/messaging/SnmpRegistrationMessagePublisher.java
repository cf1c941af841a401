/*
 * Sends SnmpRegistrationEvent objects to the dcm_snmp_reg topic, keyed by event id, through a
 * MessagePublisherHandler that sets no JSON serializer; Spring creates the bean lazily on first
 * use.
 */
package com.obroren.dcm.fault.shared.messaging;

import com.obroren.dcm.fault.shared.kafka.MessagePublisherHandler;
import com.obroren.dcm.fault.shared.model.SnmpRegistrationEvent;

import java.util.concurrent.ExecutionException;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * Snmp Registration Event Message Publisher will publish the Snmp registration
 * message on to dcm_snmp_reg registration Topic
 * 
 *
 */


@Lazy
@Service
public class SnmpRegistrationMessagePublisher {

	private MessagePublisherHandler<SnmpRegistrationEvent> snmpRegistrationMessagePublisher;

	public SnmpRegistrationMessagePublisher() {
		snmpRegistrationMessagePublisher = new MessagePublisherHandler<SnmpRegistrationEvent>(false, "dcm_snmp_reg");
	}

	public void sendMessage(SnmpRegistrationEvent snmpRegistrationEvent) throws InterruptedException, ExecutionException {
		// The string form of the event id is the key; a null id throws NullPointerException before
		// anything is sent.
		snmpRegistrationMessagePublisher.sendMessage(snmpRegistrationEvent.getEventID().toString(), snmpRegistrationEvent);
	}
}
