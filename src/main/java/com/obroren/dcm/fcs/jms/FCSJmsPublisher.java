/*
 * Publishes fabric, fabric-membership, switch and SNMP-credential change events to the
 * topic_dcm_FCS topic through one shared producer. getInstance creates the single publisher on
 * first use, and its constructor runs init to build the producer. Each typed helper builds an
 * FCSMessage with a fixed category and object type, then hands it to the synchronized
 * send(FCSMessage), which keys the record by the action's string form. The list overloads feed
 * that same method one message at a time. stop drops the producer, so it belongs after the last
 * send.
 */
package com.obroren.dcm.fcs.jms;

import com.obroren.dcm.constants.fcs.FCSJmsConstants.Action;
import com.obroren.dcm.constants.fcs.FCSJmsConstants.Category;
import com.obroren.dcm.constants.fcs.FCSJmsConstants.ModelType;
import com.obroren.dcm.constants.fcs.FCSJmsConstants.ObjectType;
import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.domain.model.fabric.FabricMember;
import com.obroren.dcm.domain.model.sw.SnmpCredentials;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.framework.kafka.DCMMessageProducer;
import com.obroren.dcm.framework.kafka.config.ProducerConfig;
import com.obroren.dcm.framework.kafka.exception.runtime.DCMMessageException;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class FCSJmsPublisher  {

	/**
	 * Set once by getInstance and never reset afterwards, not even by stop.
	 */
	private static FCSJmsPublisher instance;
	/**
	 * Built once in init and replaced only by stop, which sets it to null.
	 */
	private DCMMessageProducer<String, FCSMessage> dcmMessageProducer = null;
	private static final Logger LOG = LoggerFactory.getLogger(FCSJmsPublisher.class.getName());

	/**
	 * Synchronized so that concurrent first callers end up with one publisher; if the constructor
	 * throws, instance stays null and the next call tries again.
	 */
	public static synchronized FCSJmsPublisher getInstance() throws DCMMessageException {
		if(instance == null) {
			instance = new FCSJmsPublisher();
		}
		return instance;
	}

	private FCSJmsPublisher() throws DCMMessageException {
		init();
	}

	private void init() throws DCMMessageException {
		// set up kafka producer and set to dcmMessageProducer
		List<String> topics = new ArrayList<>();
		// The producer is bound to this one topic, which the error log and exception text in send
		// also name.
		topics.add("topic_dcm_FCS");
		ProducerConfig produceConfig = new ProducerConfig();
		// Keys are Strings because send uses the action's string form as the record key.
		produceConfig.setProducerKeySerializer("org.apache.kafka.common.serialization.StringSerializer");
		dcmMessageProducer= new DCMMessageProducer(produceConfig, topics);
	}

	/**
	 * Synchronized on the singleton so that sends from different threads reach the producer one at
	 * a time; an interrupted or failed send is rethrown as DCMMessageException with the cause
	 * kept.
	 */
	public synchronized void send(FCSMessage message) throws DCMMessageException {
		try {
			// Messages with the same action share a key, whatever their category or object.
			dcmMessageProducer.sendMessage(message.getAction().toString(), message);
			// Guarded so that toString, which also renders the whole payload object, is only built
			// when trace logging is on.
			if(LOG.isTraceEnabled()) {
				LOG.trace("Produced: " + message.toString());
			}
		} catch (InterruptedException | ExecutionException e) {
			if (e instanceof InterruptedException) {
				// Catching InterruptedException clears the thread's interrupt flag, so it is set
				// again here and callers can still see the interruption after the exception is
				// wrapped.
				Thread.currentThread().interrupt();
			}
			LOG.error("Failed to Publish message on topic topic_dcm_FCS. {0}", e.getMessage());
			throw new DCMMessageException(DCMMessageException.ErrorCode.UNKNOWN, "Failed to publish message on topic topic_dcm_FCS", e);
		}
	}

	/**
	 * Sends in list order and stops at the first failure, so earlier messages are already
	 * published. A null or empty aorIds leaves each message's own value; otherwise it overwrites
	 * aorIds on the caller's message objects.
	 */
	public void send(List<FCSMessage> messages, String aorIds) throws DCMMessageException {
		for (FCSMessage fcsMessage : messages) {
			if (aorIds != null && !aorIds.isEmpty()) {
				fcsMessage.setAorIds(aorIds);
			}
			send(fcsMessage);
		}
	}

	/**
	 * Same order and failure behaviour as the aorIds overload, but the messages are sent
	 * unchanged.
	 */
	public void send(List<FCSMessage> messages) throws DCMMessageException {
		for (FCSMessage fcsMessage : messages) {
			send(fcsMessage);
		}
	}

	/**
	 * Clears only the producer reference; the singleton stays in place, so getInstance afterwards
	 * returns this same publisher with no producer.
	 */
	public void stop() throws DCMMessageException {
		dcmMessageProducer = null;
	}

	/***
	 * This message indicates a fabric associated with a seed switch has completed discovery
	 * @param fabric the discovered fabric
	 * @throws DCMMessageException
	 */
	public void sendFabricMembershipDiscoveryDone(Fabric fabric) throws DCMMessageException {
		// Uses the constructor taking objectId then fabricId, so both are the fabric id, modelType
		// is NOT_APPLICABLE and isDiscoveryTime is false.
		FCSMessage message = new FCSMessage(Action.FABRIC_MEMBERSHIP_DISCOVERY_DONE,
				Category.FABRIC_DISCOVERY,
				ObjectType.INTEGER,
				fabric.getId(),
				fabric.getId(),
				fabric);
		send(message);
	}

	/**
	 * Shared by the fabric created, modified, deleted, monitored and unmonitored helpers, which
	 * differ only in the action they pass.
	 */
	public void sendFabricDiscoveryMessage(Fabric fabric, Action action) throws DCMMessageException {
		FCSMessage message = new FCSMessage(action,
				Category.FABRIC_DISCOVERY,
				ObjectType.FABRIC,
				fabric.getId(),
				fabric.getId(),
				fabric);
		send(message);
	}

	public void sendFabricCreatedMessage(Fabric fabric) throws DCMMessageException {
		sendFabricDiscoveryMessage(fabric, Action.CREATED);
	}

	public void sendFabricModifiedMessage(Fabric fabric) throws DCMMessageException {
		sendFabricDiscoveryMessage(fabric, Action.MODIFIED);
	}

	public void sendFabricDeletedMessage(Fabric fabric) throws DCMMessageException {
		sendFabricDiscoveryMessage(fabric, Action.DELETED);
	}

	public void sendFabricMonitoredMessage(Fabric fabric) throws DCMMessageException {
		sendFabricDiscoveryMessage(fabric, Action.FABRIC_MONITORED);
	}

	public void sendFabricUnMonitoredMessage(Fabric fabric) throws DCMMessageException {
		sendFabricDiscoveryMessage(fabric, Action.FABRIC_UNMONITORED);
	}

	public void sendFabricMembershipMessage(int fabricId, FabricMember member, Action action) throws DCMMessageException {
		// The object id is the member's virtual switch id, and the fabric id is read from the
		// member itself.
		FCSMessage message = new FCSMessage(action,
				Category.FABRIC_MEMBERSHIP,
				ObjectType.FABRIC_MEMBER,
				member.getVirtualSwitchId(),
				member.getFabricId(),
				member);
		send(message);
	}

	public void sendSwitchJoinedFabricMessage(int fabricId, FabricMember member) throws DCMMessageException {
		sendFabricMembershipMessage(fabricId, member, Action.SWITCH_JOINED);
	}

	public void sendSwitchLeftFabricMessage(int fabricId, FabricMember member) throws DCMMessageException {
		sendFabricMembershipMessage(fabricId, member, Action.SWITCH_LEFT);
	}

	public void sendSwitchMissingFromFabricMessage(int fabricId, FabricMember member) throws DCMMessageException {
		sendFabricMembershipMessage(fabricId, member, Action.SWITCH_MISSING);
	}

	public void sendSwitchFoundInFabricMessage(int fabricId, FabricMember member) throws DCMMessageException {
		sendFabricMembershipMessage(fabricId, member, Action.SWITCH_FOUND);
	}

	public void sendSwitchDiscoveryMessage(SwitchInfo sw, Action action) throws DCMMessageException {
		// The switch's model string is turned into a ModelType before anything is sent, so if that
		// conversion throws, no message goes out. This constructor leaves fabricId at 0.
		FCSMessage message = new FCSMessage(action,
				Category.SWITCH_DISCOVERY,
				ObjectType.SWITCH,
				ModelType.valueOf(sw.getModel()),
				sw.getId(),
				sw);
		send(message);
	}

	public void sendSwitchCreatedMessage(SwitchInfo sw) throws DCMMessageException {
		sendSwitchDiscoveryMessage(sw, Action.CREATED);
	}

	public void sendSwitchModifiedMessage(SwitchInfo sw) throws DCMMessageException {
		sendSwitchDiscoveryMessage(sw, Action.MODIFIED);
	}

	public void sendSwitchDeletedMessage(SwitchInfo sw) throws DCMMessageException {
		sendSwitchDiscoveryMessage(sw, Action.DELETED);
	}

	public void sendSnmpCredentialsMessage(SnmpCredentials snmpCredentials, SwitchInfo sw, Action action) throws DCMMessageException {
		// The model type comes from the switch, while the object id and payload are the
		// credentials.
		FCSMessage message = new FCSMessage(action,
				Category.SNMP,
				ObjectType.SNMP_CREDENTIALS,
				ModelType.valueOf(sw.getModel()),
				snmpCredentials.getId(),
				snmpCredentials);
		send(message);
	}

	public void sendSnmpCredentialsModifiedMessage(SnmpCredentials snmpCredentials, SwitchInfo sw) throws DCMMessageException {
		sendSnmpCredentialsMessage(snmpCredentials, sw, Action.MODIFIED);
	}

	public void sendSwitchMonitoredMessage(SwitchInfo sw) throws DCMMessageException {
		sendSwitchDiscoveryMessage(sw, Action.SWITCH_MONITORED);
	}

	public void sendSwitchUnMonitoredMessage(SwitchInfo sw) throws DCMMessageException {
		sendSwitchDiscoveryMessage(sw, Action.SWITCH_UNMONITORED);
	}
}
