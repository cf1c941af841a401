/*
 * Publishes change events for switches, cards, ports, ISLs, fabrics, zones, devices, sensors,
 * bottleneck settings and related objects to the Kafka topic "topic_dcm_FAS" through one lazily
 * created shared instance. Each typed helper fixes a Category and ObjectType and supplies an id,
 * then goes through the shorter publishMessage overloads to the ten-argument form. That form wraps
 * the values in a FASMessage and sends it keyed by the action name. When debug logging is on, each
 * successful send also bumps a static per-name counter through collectProfilingStats and
 * incrementMessageCountByMessageName. Callers obtain the object with getInstance; after stop, the
 * producer is gone and every later send fails.
 */
package com.obroren.dcm.fas.jms;

import com.obroren.dcm.collection.jms.CollectionJmsConstants.CollectionAction;
import com.obroren.dcm.common.container.CollectionContainer;
import com.obroren.dcm.constants.fas.FASJmsConstants;
import com.obroren.dcm.constants.fas.FASJmsConstants.Action;
import com.obroren.dcm.constants.fas.FASJmsConstants.Category;
import com.obroren.dcm.constants.fas.FASJmsConstants.ObjectType;
import com.obroren.dcm.domain.container.DeviceEnclosureContainer;
import com.obroren.dcm.domain.container.LicensedFeatureContainer;
import com.obroren.dcm.domain.model.collector.VirtualSwitchCollection;
import com.obroren.dcm.domain.model.config.Sensor;
import com.obroren.dcm.domain.model.device.DeviceEnclosureInfo;
import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.domain.model.fcip.FcipTunnelCircuitInfo;
import com.obroren.dcm.domain.model.fcip.FcipTunnelInfo;
import com.obroren.dcm.domain.model.isl.Isl;
import com.obroren.dcm.domain.model.isl.IslTrunkGroup;
import com.obroren.dcm.domain.model.metasan.IflInfo;
import com.obroren.dcm.domain.model.sw.Card;
import com.obroren.dcm.domain.model.sw.CoreSwitchDetails;
import com.obroren.dcm.domain.model.sw.FportTrunkGroup;
import com.obroren.dcm.domain.model.sw.N2fPortMap;
import com.obroren.dcm.domain.model.sw.PortBottleneckConfigInfo;
import com.obroren.dcm.domain.model.sw.PortBottleneckStatusInfo;
import com.obroren.dcm.domain.model.sw.SwitchBottleneckConfig;
import com.obroren.dcm.domain.model.sw.SwitchPort;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.framework.kafka.DCMMessageProducer;
import com.obroren.dcm.framework.kafka.config.ProducerConfig;
import com.obroren.dcm.framework.kafka.exception.runtime.DCMMessageException;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * The generic casts of getDto() to List and CollectionContainer types in collectProfilingStats are
 * unchecked, and this annotation silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public class FASMessagePublisher {

	static Logger log = LoggerFactory.getLogger(FASMessagePublisher.class.getName());
	/**
	 * Assigned only inside getInstance and never reset by stop, so once built it is returned for
	 * the life of the class.
	 */
	private static FASMessagePublisher instance = null;
	/**
	 * The key is the action name String and the value is the FASMessage built in publishMessage.
	 * It is set once by init and set to null by stop.
	 */
	private DCMMessageProducer<String, FASMessage> dcmMessageProducer = null;
	/**
	 * Maps a counter name such as "cardCreated" to the number of such sends. It is static, so it
	 * is shared by every caller and never cleared. It is only written when debug logging is
	 * enabled. HashMap is not thread-safe, and it is only touched from static synchronized
	 * methods, so all access holds the class lock.
	 */
	private static Map<String, Integer> statsMap = new HashMap<String, Integer>();

	/**
	 * Synchronized on the class, so racing threads build at most one instance. If the constructor
	 * throws DCMMessageException, instance stays null and the next call tries again.
	 */
	public synchronized static FASMessagePublisher getInstance() throws DCMMessageException {
		if (instance == null) {
			instance = new FASMessagePublisher();
		}
		return instance;
	}

	/**
	 * Private, so the only way to get an object is getInstance.
	 */
	private FASMessagePublisher() throws DCMMessageException {
		init();
	}

	/**
	 * Builds the producer bound to a single topic. Only the key serializer is configured here, and
	 * it must match the String key that publishMessage passes as action.toString().
	 */
	private void init() throws DCMMessageException {
		List<String> topics = new ArrayList<>();
		// This is the same topic name that the error messages in publishMessage report.
		topics.add("topic_dcm_FAS");

		ProducerConfig produceConfig = new ProducerConfig();
		produceConfig.setProducerKeySerializer("org.apache.kafka.common.serialization.StringSerializer");
		dcmMessageProducer = new DCMMessageProducer<String, FASMessage>(produceConfig,
				topics);
	}

	/**
	 * After this, dcmMessageProducer is null, and later sends fail inside publishMessage, where
	 * the error is logged and thrown as DCMMessageException. The singleton is not cleared, so
	 * getInstance still returns this object.
	 */
	public void stop() throws DCMMessageException {
		dcmMessageProducer = null;
	}

	/**
	 * Sends the list in order, one element at a time, through the synchronized full overload. This
	 * method itself is not synchronized, so messages from other threads can be interleaved between
	 * batch items. The first failure throws and ends the loop, leaving earlier messages sent and
	 * later ones unsent. An empty list logs a size of 0 and sends nothing, and a null list throws
	 * NullPointerException at messages.size().
	 */
	public void publishMessages(List<FASMessage> messages) throws DCMMessageException {
		log.debug("JMS Profiling: batch publish - number of messages to be published: {0}", messages.size());
		
		int size = messages.size();
		for(int i=0; i<size; i++) {
			FASMessage message = messages.get(i);
			// Unpacks every field of the given message, including messageId, the bulk flag and
			// collectionAction. The full overload then builds a fresh FASMessage from them rather
			// than sending this object itself.
			publishMessage(message.getDto(), message.getAction(), message.getCategory(), message.getObjectType(), 
					message.getDbId(), message.getFabricId(), message.getMessageId(), message.isDiscoveryTime(), 
					message.isBulkMessage(), message.getCollectionAction());
		} // for
	}

	/**
	 * Shortest form: it defaults fabricId to 0 and isDiscoveryTime to false. The chain runs
	 * through the seven-argument overload to the full one.
	 */
	public synchronized void publishMessage(Serializable dto, Action action, Category category, ObjectType objectType, int dbId) throws DCMMessageException{
		publishMessage(dto, action, category, objectType, dbId, 0, false);
	}

	/**
	 * Same as above but lets the caller set the discovery flag, while fabricId is still 0.
	 */
	public synchronized void publishMessage(Serializable dto, Action action, Category category, ObjectType objectType, int dbId, boolean isDiscoveryTime) throws DCMMessageException{
		publishMessage(dto, action, category, objectType, dbId, 0, isDiscoveryTime);
	}

	/**
	 * Lets the caller set fabricId, while the discovery flag is false.
	 */
	public synchronized void publishMessage(Serializable dto, Action action, Category category, ObjectType objectType, int dbId, int fabricId) throws DCMMessageException{
		publishMessage(dto, action, category, objectType, dbId, fabricId, false);
	}

	/**
	 * Fills the remaining full-form arguments with a null messageId, bulk false and
	 * CollectionAction.UNKNOWN. Every typed helper that does not use the batch path ends up here.
	 */
	public synchronized void publishMessage(Serializable dto, Action action, Category category, ObjectType objectType, int dbId, int fabricId, boolean isDiscoveryTime) throws DCMMessageException{
		publishMessage(dto, action, category, objectType, dbId, fabricId, null, isDiscoveryTime, false, CollectionAction.UNKNOWN);
	}

	/**
	 * Full form of publishMessage that every shorter overload and the batch path reach. It is
	 * synchronized on the instance, so sends from different threads go out one at a time. A failed
	 * or interrupted send, or any other exception raised while building or sending, is logged and
	 * thrown as DCMMessageException.
	 */
	public synchronized void publishMessage(Serializable dto, Action action, Category category, ObjectType objectType, int dbId, int fabricId, String messageId, boolean isDiscoveryTime, boolean isBulkMessage, CollectionAction collectionAction) throws DCMMessageException{
		// The try covers the debug block too, so a ClassCastException from the VirtualSwitch cast
		// is reported the same way as a failed send.
		try {

		// Runs only with debug on, and only for VIRTUAL_SWITCH objects in SWITCH_ASSET_MESSAGE,
		// the pair that publishSwitchMessage sends. Comparing ordinals of the same enum is
		// equivalent to comparing the constants. publishSwitchPortMembershipMessage also uses
		// VIRTUAL_SWITCH but with SWITCH_PORT_MEMBERSHIP, so it skips this block.
		if (log.isDebugEnabled() && objectType.ordinal() == FASJmsConstants.ObjectType.VIRTUAL_SWITCH.ordinal() 
				&& category.equals(FASJmsConstants.Category.SWITCH_ASSET_MESSAGE)) {
			// With debug on, any dto sent with this object type and category must be a
			// VirtualSwitch; otherwise the cast throws before anything is sent.
			VirtualSwitch vs= (VirtualSwitch) dto;
			log.debug("publishing virtual switch jms message with wwn {0}",vs.getWwn());
			log.debug("state {0}, status {1}, status reason {2} for switch {3}",vs.getState(), vs.getStatus(), vs.getStatusReason(), vs.getWwn());
			// Passing a new, unthrown Exception makes the logger print the current stack, which
			// shows which caller triggered the switch message.
			log.debug("stack trace for fas switch modified publisher", new Exception());
		}

		FASMessage dcmMessage = new FASMessage(dto, action, category, objectType, dbId, fabricId, messageId, isDiscoveryTime, isBulkMessage, collectionAction);

		// action.toString() becomes the record key. Something in this try declares
		// InterruptedException and ExecutionException, which the first catch handles. After stop,
		// dcmMessageProducer is null and this line throws NullPointerException, which the general
		// catch reports. A null action also fails here.
		dcmMessageProducer.sendMessage(action.toString(), dcmMessage);

		// Counting happens only after sendMessage returns without throwing, so failed sends are
		// never counted.
		if (log.isDebugEnabled()) {
			collectProfilingStats(dcmMessage);
		}
		} catch(InterruptedException | ExecutionException e) {
			// The InterruptedException is converted into DCMMessageException, so the thread's
			// interrupt flag is set again for code further up the stack to see.
			if (e instanceof InterruptedException) {
				Thread.currentThread().interrupt();
			}
			// Logs only the message text; the full exception is kept as the cause of the thrown
			// DCMMessageException, which always uses ErrorCode.UNKNOWN.
			log.error("Failed to Publish message on topic topic_dcm_FAS. {0}", e.getMessage());
			throw new DCMMessageException(DCMMessageException.ErrorCode.UNKNOWN, "Failed to Publish message on topic topic_dcm_FAS", e);
		} catch(Exception e) {
			log.error("Failed to Publish message on topic topic_dcm_FAS. {0}", e.getMessage());
			throw new DCMMessageException(DCMMessageException.ErrorCode.UNKNOWN, "Failed to Publish message on topic topic_dcm_FAS", e);
		}
	}
	
	/**
	 * Maps the message's object type, then for some types its category, and then its action, to a
	 * counter name, and increments that counter. For collection types it also logs the payload
	 * size. Combinations with no matching case are skipped silently. Object types with no case at
	 * all reach the default branch. It is static synchronized, sharing the class lock with
	 * incrementMessageCountByMessageName, and it swallows every exception, so profiling never
	 * turns a completed send into an error.
	 */
	private static synchronized void collectProfilingStats(FASMessage message) {
		try {
			Action action = message.getAction();
			Category category = message.getCategory();
			ObjectType objType = message.getObjectType();
			message.getDbId();

			// A null objType makes this switch throw NullPointerException, which the catch at the
			// end logs at debug.
			switch (objType) {
			case CORE_SWITCH_DETAILS:
				switch (action) {
				case CREATED:
					incrementMessageCountByMessageName("coreSwitchDetailsCreated");
					break;
				case MODIFIED:
					incrementMessageCountByMessageName("coreSwitchDetailsModified");
					break;
				}
				break;
			case CARD:
				switch (action) {
				case CREATED:
					incrementMessageCountByMessageName("cardCreated");
					break;
				case MODIFIED:
					incrementMessageCountByMessageName("cardModified");
					break;
				case DELETED:
					incrementMessageCountByMessageName("cardDeleted");
					break;
				}
				break;
			case SWITCH_PORT:
				switch (action) {
				case MODIFIED:
					incrementMessageCountByMessageName("switchPortModified");
					break;
				}
				break;
			// VIRTUAL_SWITCH is split by category first. For example, SWITCH_ASSET_MESSAGE with
			// MODIFIED counts "switchModified", while SWITCH_PORT_MEMBERSHIP with MODIFIED counts
			// "switchPortMembershipModified".
			case VIRTUAL_SWITCH:
				switch (category) {
				case SWITCH_PORT_MEMBERSHIP:
					switch (action) {
					case MODIFIED:
						incrementMessageCountByMessageName("switchPortMembershipModified");
						break;
					}
					break;
				case SWITCH_ASSET_MESSAGE:
					switch (action) {
					case MODIFIED:
						incrementMessageCountByMessageName("switchModified");
						break;
					case LAUNCH_SWITCH_DISCOVERY_DONE:
						incrementMessageCountByMessageName("launchSwitchDiscoveryDone");
						break;
					}
					break;
				}
				break;
			case ISL_COLLECTION:
				switch (action) {
				case CREATED:
					incrementMessageCountByMessageName("islsCreated");
					break;
				case MODIFIED:
					incrementMessageCountByMessageName("islsModified");
					break;
				}
				// This cast holds for ISL messages from publishIslMessage, which always wraps the
				// list in a CollectionContainer. The counter is incremented before the cast, so a
				// payload of another type is still counted and only the size log is lost.
				log.debug("JMS Profiling: ISL list size is {0}", ((CollectionContainer<Isl>) message.getDto()).size());
				break;
			case ISL_ID_COLLECTION:
				switch (action) {
				case DELETED:
					incrementMessageCountByMessageName("islsDeleted");
					break;
				}
				// publishIslDeletedMessage wraps the id list in a CollectionContainer, which
				// matches this cast.
				log.debug("JMS Profiling: ISL ID list size is {0}", ((CollectionContainer<Integer>) message.getDto()).size());
				break;
			case CAPABILITY_CONTAINER:
				switch (action) {
				case CREATED:
					incrementMessageCountByMessageName("capabilityCreated");
					break;
				case MODIFIED:
					incrementMessageCountByMessageName("capabilityModified");
					break;
				}
				break;
			case DEVICE_NODE_COLLECTION:
				switch (action) {
				case CREATED:
					incrementMessageCountByMessageName("devicesCreated");
					break;
				case MODIFIED:
					incrementMessageCountByMessageName("devicesModified");
					break;
				case DELETED:
					incrementMessageCountByMessageName("devicesDeleted");
					break;
				}
				// The device collections are cast to plain List. A non-List payload throws here
				// after the counter was already bumped, and the exception is only logged at debug.
				log.debug("JMS Profiling: DeviceNode list size is {0}", ((List<?>) message.getDto()).size());
				break;
			case DEVICE_NODE_INFO_COLLECTION:
				switch (action) {
				case CREATED:
					incrementMessageCountByMessageName("deviceNodeInfoCreated");
					break;
				case MODIFIED:
					incrementMessageCountByMessageName("deviceNodeInfoModified");
					break;
				case DELETED:
					incrementMessageCountByMessageName("deviceNodeInfoDeleted");
					break;
				}
				log.debug("JMS Profiling: DeviceNodeInfo list size is {0}", ((List<?>) message.getDto()).size());
				break;
			case DEVICE_ENCLOSURE_CONTAINER_COLLECTION:
				switch (action) {
				case CREATED:
					incrementMessageCountByMessageName("deviceEnclosuresCreated");
					break;
				case MODIFIED:
					incrementMessageCountByMessageName("deviceEnclosuresModified");
					break;
				}
				log.debug("JMS Profiling: DeviceEnclosureContainer list size is {0}", ((List<DeviceEnclosureContainer>) message.getDto()).size());
				break;
			case DEVICE_ENCLOSURE_ID_COLLECTION:
				switch (action) {
				case DELETED:
					incrementMessageCountByMessageName("deviceEnclosuresDeleted");
					break;
				}
				log.debug("JMS Profiling: DeviceEnclosure ID list size is {0}", ((List<Integer>) message.getDto()).size());
				break;
			case DEVICE_PORT_COLLECTION:
				switch (action) {
				case CREATED:
					incrementMessageCountByMessageName("devicePortsCreated");
					break;
				case MODIFIED:
					incrementMessageCountByMessageName("devicePortsModified");
					break;
				case DELETED:
					incrementMessageCountByMessageName("devicePortsDeleted");
					break;
				}
				log.debug("JMS Profiling: DevicePort list size is {0}", ((List<?>) message.getDto()).size());
				break;
			case DEVICE_PORT_INFO_COLLECTION:
				switch (action) {
				case CREATED:
					incrementMessageCountByMessageName("devicePortInfoCreated");
					break;
				case MODIFIED:
					incrementMessageCountByMessageName("devicePortInfoModified");
					break;
				case DELETED:
					incrementMessageCountByMessageName("devicePortInfoDeleted");
					break;
				}
				log.debug("JMS Profiling: DevicePortInfo list size is {0}", ((List<?>) message.getDto()).size());
				break;
			case ISL_TRUNK_CONTAINER_COLLECTION:
				switch (action) {
				case CREATED:
					incrementMessageCountByMessageName("trunksCreated");
					break;
				case MODIFIED:
					incrementMessageCountByMessageName("trunksModified");
					break;
				}
				log.debug("JMS Profiling: IslTrunkContainer list size is {0}", ((List<?>) message.getDto()).size());
				break;
			case ISL_TRUNK_GROUP_ID_COLLECTION:
				switch (action) {
				case DELETED:
					incrementMessageCountByMessageName("trunksDeleted");
					break;
				}
				log.debug("JMS Profiling: IslTrunkGroup ID list size is {0}", ((List<Integer>) message.getDto()).size());
				break;
			// Only four categories of FABRIC_DETAIL are counted. FABRIC_ZONE_MESSAGE from
			// publishZoneConfigurationMessage and FABRIC_DETAIL_MESSAGE from
			// publishFabricDetailMessage have no case, so those sends add to no counter.
			case FABRIC_DETAIL:
				switch (category) {
				case FABRIC_TOPOLOGY_MESSAGE:
					switch (action) {
					case MODIFIED:
						incrementMessageCountByMessageName("topologyConfigurationModified");
						break;
					}
					break;
				case FABRIC_ACTIVE_ZONE_MESSAGE:
					switch (action) {
					// The name "zoneDbCreated" is also used by ZONE_DB with CREATED below, so both
					// paths add to one shared count.
					case CREATED:
						incrementMessageCountByMessageName("zoneDbCreated");
						break;
					case MODIFIED:
						incrementMessageCountByMessageName("activeZoneDbModified");
						break;
					}
					break;
				case FABRIC_NAMESERVER_MESSAGE:
					switch (action) {
					case MODIFIED:
						incrementMessageCountByMessageName("nameServerConfigurationModified");
						break;
					case DEVICE_DISCOVERY_DONE:
						incrementMessageCountByMessageName("fabricDeviceDiscoveryDone");
						break;
					}
					break;
				// publishFabricFDMIAlertMessage sends this category: a CREATED action counts as a
				// failure start and a DELETED action as a failure end.
				case FABRIC_FDMI_COLLECTION_MESSAGE:
					switch (action) {
					case CREATED:
						incrementMessageCountByMessageName("fabricFDMIFailureStart");
						break;
					case DELETED:
						incrementMessageCountByMessageName("fabricFDMIFailureEnd");
						break;
					}
					break;
				}
				break;
			case ZONE_SET:
				switch (action) {
				case MODIFIED:
					incrementMessageCountByMessageName("activeZoneCfgModified");
					break;
				}
				break;
			case ZONE_SET_ID:
				switch (action) {
				case DELETED:
					incrementMessageCountByMessageName("zoneSetDeleted");
					break;
				}
				break;
			case ZONE_DB:
				switch (action) {
				case CREATED:
					incrementMessageCountByMessageName("zoneDbCreated");
					break;
				case MODIFIED:
					incrementMessageCountByMessageName("zoneDbModified");
					break;
				}
				break;
			case N2F_PORT_MAP_COLLECTION:
				switch (action) {
				case CREATED:
					incrementMessageCountByMessageName("n2fPortMapCreated");
					break;
				case DELETED:
					incrementMessageCountByMessageName("n2fPortMapDeleted");
					break;
				}
				log.debug("JMS Profiling: N2fPortMap list size is {0}", ((List<N2fPortMap>) message.getDto()).size());
				break;
			case FPORT_TRUNK_GROUP_COLLECTION:
				switch (action) {
				case CREATED:
					incrementMessageCountByMessageName("fportTrunksCreated");
					break;
				case MODIFIED:
					incrementMessageCountByMessageName("fportTrunksModified");
					break;
				}
				log.debug("JMS Profiling: FportTrunkGroup list size is {0}", ((List<FportTrunkGroup>) message.getDto()).size());
				break;
			case FPORT_TRUNK_GROUP_ID_COLLECTION:
				switch (action) {
				case DELETED:
					incrementMessageCountByMessageName("fportTrunksDeleted");
					break;
				}
				log.debug("JMS Profiling: FportTrunkGroup ID list size is {0}", ((List<Integer>) message.getDto()).size());
				break;
			case LICENSED_FEATURE_CONTAINER:
				switch (action) {
				case CREATED:
					incrementMessageCountByMessageName("LicensedFeaturesCreated");
					break;
				case DELETED:
					incrementMessageCountByMessageName("LicensedFeaturesDeleted");
					break;
				}
				break;
			case IFL_COLLECTION:
				switch (action) {
				case CREATED:
					incrementMessageCountByMessageName("iflsCreated");
					break;
				case MODIFIED:
					incrementMessageCountByMessageName("iflsModified");
					break;
				}
				log.debug("JMS Profiling: IFL list size is {0}", ((List<IflInfo>) message.getDto()).size());
				break;
			case IFL_ID_COLLECTION:
				switch (action) {
				case DELETED:
					incrementMessageCountByMessageName("iflsDeleted");
					break;
				}
				log.debug("JMS Profiling: IFL ID list size is {0}", ((List<Integer>) message.getDto()).size());
				break;
			case FCIP_TUNNEL_COLLECTION:
				switch (action) {
				case CREATED:
					incrementMessageCountByMessageName("tunnelsCreated");
					break;
				case MODIFIED:
					incrementMessageCountByMessageName("tunnelsModified");
					break;
				}
				log.debug("JMS Profiling: Tunnel list size is {0}", ((List<FcipTunnelInfo>) message.getDto()).size());
				break;
			case FCIP_TUNNEL_ID_COLLECTION:
				switch (action) {
				case DELETED:
					incrementMessageCountByMessageName("tunnelsDeleted");
					break;
				}
				log.debug("JMS Profiling: Tunnel ID list size is {0}", ((List<Integer>) message.getDto()).size());
				break;
			case FCIP_CIRCUIT_COLLECTION:
				switch (action) {
				case CREATED:
					incrementMessageCountByMessageName("circuitsCreated");
					break;
				case MODIFIED:
					incrementMessageCountByMessageName("circuitsModified");
					break;
				}
				log.debug("JMS Profiling: Circuit list size is {0}", ((List<FcipTunnelCircuitInfo>) message.getDto()).size());
				break;
			case FCIP_CIRCUIT_ID_COLLECTION:
				switch (action) {
				case DELETED:
					incrementMessageCountByMessageName("circuitsDeleted");
					break;
				}
				log.debug("JMS Profiling: Circuit ID list size is {0}", ((List<Integer>) message.getDto()).size());
				break;
			// FRU counters are split by category into fan, power supply and WWN, each with its own
			// created, modified and deleted names.
			case FRU:
				switch (category) {
				case FAN_FRU_MESSAGE:
					switch (action) {
					case CREATED:
						incrementMessageCountByMessageName("fanFruCreated");
						break;
					case MODIFIED:
						incrementMessageCountByMessageName("fanFruModified");
						break;
					case DELETED:
						incrementMessageCountByMessageName("fanFruDeleted");
						break;
					}
					break;
				case PS_FRU_MESSAGE:
					switch (action) {
					case CREATED:
						incrementMessageCountByMessageName("psFruCreated");
						break;
					case MODIFIED:
						incrementMessageCountByMessageName("psFruModified");
						break;
					case DELETED:
						incrementMessageCountByMessageName("psFruDeleted");
						break;
					}
					break;
				case WWN_FRU_MESSAGE:
					switch (action) {
					case CREATED:
						incrementMessageCountByMessageName("wwnFruCreated");
						break;
					case MODIFIED:
						incrementMessageCountByMessageName("wwnFruModified");
						break;
					case DELETED:
						incrementMessageCountByMessageName("wwnFruDeleted");
						break;
					}
					break;
				}
				break;
			// Sensor counts follow the category chosen by the three sensor helpers near the end of
			// the class, so one object type yields nine possible names.
			case SENSOR:
				switch (category) {
				case FAN_SENSOR_MESSAGE:
					switch (action) {
					case CREATED:
						incrementMessageCountByMessageName("fanSensorCreated");
						break;
					case MODIFIED:
						incrementMessageCountByMessageName("fanSensorModified");
						break;
					case DELETED:
						incrementMessageCountByMessageName("fanSensorDeleted");
						break;
					}
					break;
				case VOLTAGE_SENSOR_MESSAGE:
					switch (action) {
					case CREATED:
						incrementMessageCountByMessageName("voltSensorCreated");
						break;
					case MODIFIED:
						incrementMessageCountByMessageName("voltSensorModified");
						break;
					case DELETED:
						incrementMessageCountByMessageName("voltSensorDeleted");
						break;
					}
					break;
				case TEMPERATURE_SENSOR_MESSAGE:
					switch (action) {
					case CREATED:
						incrementMessageCountByMessageName("temperatureSensorCreated");
						break;
					case MODIFIED:
						incrementMessageCountByMessageName("temperatureSensorModified");
						break;
					case DELETED:
						incrementMessageCountByMessageName("temperatureSensorDeleted");
						break;
					}
					break;
				}
				break;
			case SWITCH_BOTTLENECK_CONFIG:
				switch (action) {
				case CREATED:
					incrementMessageCountByMessageName("switchBottleneckConfigCreated");
					break;
				case MODIFIED:
					incrementMessageCountByMessageName("switchBottleneckConfigModified");
					break;
				}
				break;
			// This type is counted for any action, unlike the others. Its only sender here,
			// publishSwitchBottleneckConfigDeletedMessage, always uses DELETED.
			case SWITCH_BOTTLENECK_CONFIG_ID:
				incrementMessageCountByMessageName("switchBottleneckConfigDeleted");
				break;
			case PORT_BOTTLENECK_CONFIG_INFO_COLLECTION:
				switch (action) {
				case CREATED:
					incrementMessageCountByMessageName("PortBottleneckConfigInfoCreated");
					break;
				case MODIFIED:
					incrementMessageCountByMessageName("PortBottleneckConfigInfoModified");
					break;
				case DELETED:
					incrementMessageCountByMessageName("PortBottleneckConfigInfoDeleted");
					break;
				}
				break;
			case PORT_BOTTLENECK_STATUS_INFO_COLLECTION:
				switch (action) {
				case CREATED:
					incrementMessageCountByMessageName("PortBottleneckStatusInfoCreated");
					break;
				case MODIFIED:
					incrementMessageCountByMessageName("PortBottleneckStatusInfoModified");
					break;
				case DELETED:
					incrementMessageCountByMessageName("PortBottleneckStatusInfoDeleted");
					break;
				}
				break;
			case NPORT_WNN_MAP_COLLECTION:
				switch (action) {
				case CREATED:
					incrementMessageCountByMessageName("NPortWwnMapInfoCreated");
					break;
				case DELETED:
					incrementMessageCountByMessageName("NPortWwnMapInfoDeleted");
					break;
				}
				break;
			// Only APPLIED is counted. The CREATED and DELETED sends from the publishNPortWnnMap
			// helpers therefore pass through without a count.
			case N2_DEVICE_PORT_MAP_COLLECTION:
				switch (action) {
				case APPLIED:
					incrementMessageCountByMessageName("N2DevicePortMapApplied");
					break;
				}
				break;
			case DEVICE_FDMI_DETAILS_COLLECTION:
				switch (action) {
				case CREATED:
					incrementMessageCountByMessageName("deviceFdmiDetailsCreated");
					break;
				case MODIFIED:
					incrementMessageCountByMessageName("deviceFdmiDetailsModified");
					break;
				case DELETED:
					incrementMessageCountByMessageName("deviceFdmiDetailsDeleted");
					break;
				}
				log.debug("JMS Profiling: DeviceNodeInfo list size is {0}", ((List<?>) message.getDto()).size());
				break;
			case DEVICE_CONNECTION_COLLECTION:
				switch (action) {
				case CREATED:
					incrementMessageCountByMessageName("deviceConnectionsCreated");
					break;
				case MODIFIED:
					incrementMessageCountByMessageName("deviceConnectionsModified");
					break;
				case DELETED:
					incrementMessageCountByMessageName("deviceConnectionsDeleted");
					break;
				}
				break;
			case ISL_CONNECTION_COLLECTION:
				switch (action) {
				case CREATED:
					incrementMessageCountByMessageName("islConnectionsCreated");
					break;
				case MODIFIED:
					incrementMessageCountByMessageName("islConnectionsModified");
					break;
				case DELETED:
					incrementMessageCountByMessageName("islConnectionsDeleted");
					break;
				}
				break;
			case REMOTE_PORT_MAPPING:
				switch (action) {
				case DELETED:
					incrementMessageCountByMessageName("remotePortAssociationDeleted");
					break;
				case MEMBERSHIP_MODIFIED:
					incrementMessageCountByMessageName("remotePortAssociationModified");
					break;
				}
				break;
			case DEVICE_PORT_MAPPING:
				switch (action) {
				case MEMBERSHIP_MODIFIED:
					incrementMessageCountByMessageName("devicePortAssociationModified");
					break;
				}
				break;
			// Reached by object types without a case, among them SWITCH_COLLECTION, ISL_TRUNK_INFO
			// and DEVICE_ENCLOSURE_INFO, which helpers in this class do send.
			default:
				if (log.isDebugEnabled()) {
					log.debug("Unsupported object type: " + objType);
				}
			}
		} catch (Exception e) {
			// Logged at debug only; the message has already been sent, so no error reaches the
			// caller.
			log.debug("Unable to collect JMS stats: ", e);
		}
	}

	/**
	 * A missing name starts from 0, and the pre-increment unboxes, adds one and stores the new
	 * value. For example, the first "cardCreated" stores 1 and logs "1 time(s)", and the next
	 * stores 2. Past Integer.MAX_VALUE the count wraps to a negative number. The class lock is
	 * already held when called from collectProfilingStats and is simply re-entered.
	 */
	private static synchronized void incrementMessageCountByMessageName(String messageName) {
		Integer count = statsMap.get(messageName);
		if (count == null) {
			count = new Integer(0);
		}

		statsMap.put(messageName, ++count);
		log.debug("JMS Profiling: {0} has been published {1} time(s)", messageName, count);
	}

	/**
	 * The virtual switch id goes into dbId. fabricId is 0, and SWITCH_COLLECTION is not counted by
	 * the profiling switch.
	 */
	public void publishSwitchCollectionMessage(VirtualSwitchCollection dto, Action action) throws DCMMessageException{
		publishMessage(dto, action, Category.SWITCH_ASSET_MESSAGE, ObjectType.SWITCH_COLLECTION, dto.getVirtualSwitchId(), false);

	}

	/**
	 * Switch details and cards use their own ids as dbId under SWITCH_ASSET_MESSAGE. Only the
	 * object type tells them apart.
	 */
	public void publishSwitchDetailMessage(CoreSwitchDetails dto, Action action) throws DCMMessageException{
		publishMessage(dto, action, Category.SWITCH_ASSET_MESSAGE, ObjectType.CORE_SWITCH_DETAILS, dto.getCoreSwitchId(), false);
	}
	public void publishCardMessage(Card dto, Action action) throws DCMMessageException{
		publishMessage(dto, action, Category.SWITCH_ASSET_MESSAGE, ObjectType.CARD, dto.getId(), false);
	}
	public void publishSwitchPortMessage(SwitchPort dto, Action action) throws DCMMessageException{


		// Logs the action's ordinal rather than its name. Any null dto throws NullPointerException
		// here, before publishMessage is entered, so it is not wrapped in DCMMessageException.
		log.debug("publishSwitchPortMessage - port number {0} - virtualSwitchId - {1} action - {2}", dto.getPortNumber(), dto.getVirtualSwitchId(), action.ordinal());
		publishMessage(dto, action, Category.SWITCH_ASSET_MESSAGE, ObjectType.SWITCH_PORT, dto.getId(), false);

	}
	public void publishSwitchPortMembershipMessage(VirtualSwitch dto, Action action) throws DCMMessageException{
		publishMessage(dto, action, Category.SWITCH_PORT_MEMBERSHIP, ObjectType.VIRTUAL_SWITCH, dto.getId(), false);
	}

	/**
	 * ISL messages carry the fabric in fabricId and always use 0 for dbId.
	 */
	public void publishIslMessage(CollectionContainer<Isl> dto, Action action, int fabricId) throws DCMMessageException{
		publishMessage(dto, action, Category.FABRIC_TOPOLOGY_MESSAGE, ObjectType.ISL_COLLECTION, 0, fabricId, false);
	}

	/**
	 * Wrapping the list in a CollectionContainer is what the ISL_COLLECTION cast in
	 * collectProfilingStats relies on.
	 */
	public void publishIslCreatedMessage(ArrayList<Isl> dto, int fabricId) throws DCMMessageException{
		publishIslMessage(new CollectionContainer<Isl>(dto), Action.CREATED, fabricId);
	}

	public void publishIslModifiedMessage(ArrayList<Isl> dto, int fabricId) throws DCMMessageException{
		publishIslMessage(new CollectionContainer<Isl>(dto), Action.MODIFIED, fabricId);
	}

	/**
	 * Deletes send only ids, under a separate ID_COLLECTION object type, so consumers and the
	 * profiling switch can tell them from full objects.
	 */
	public void publishIslDeletedMessage(ArrayList<Integer> dto, int fabricId) throws DCMMessageException{
		publishMessage(new CollectionContainer<Integer>(dto), Action.DELETED, Category.FABRIC_TOPOLOGY_MESSAGE, ObjectType.ISL_ID_COLLECTION, 0, fabricId, false);
	}

	public void publishSwitchMessage(VirtualSwitch dto, Action action) throws DCMMessageException{
		publishMessage(dto, action, Category.SWITCH_ASSET_MESSAGE, ObjectType.VIRTUAL_SWITCH, dto.getId(), false);
	}
	/**
	 * The payload is the plain String msg, and the fabric id goes into dbId rather than fabricId,
	 * which stays 0.
	 */
	public void publishFabricFDMIAlertMessage(int fabricId, String msg, Action action) throws DCMMessageException{
		publishMessage(msg, action, Category.FABRIC_FDMI_COLLECTION_MESSAGE, ObjectType.FABRIC_DETAIL, fabricId, false);
	}

	/**
	 * The zone, topology and fabric-detail helpers all send a Fabric as FABRIC_DETAIL with its id.
	 * Only the category differs among them.
	 */
	public void publishZoneConfigurationMessage(Fabric dto, Action action) throws DCMMessageException{
		publishMessage(dto, action, Category.FABRIC_ZONE_MESSAGE, ObjectType.FABRIC_DETAIL, dto.getId(), false);
	}

	public void publishTopologyMessage(Fabric dto, Action action) throws DCMMessageException{
		publishMessage(dto, action, Category.FABRIC_TOPOLOGY_MESSAGE, ObjectType.FABRIC_DETAIL, dto.getId(), false);
	}

	/**
	 * The switch id is used as dbId for trunk info. ISL_TRUNK_INFO reaches the default profiling
	 * branch.
	 */
	public void publishTrunkInfoMessage(IslTrunkGroup info, Action action, int switch_id) throws DCMMessageException{
		publishMessage(info, action,Category.SWITCH_TRUNKINFO_MESSAGE, ObjectType.ISL_TRUNK_INFO, switch_id, false);
	}

	public void publishFabricDetailMessage(Fabric dto, Action action) throws DCMMessageException{
		publishMessage(dto, action, Category.FABRIC_DETAIL_MESSAGE, FASJmsConstants.ObjectType.FABRIC_DETAIL, dto.getId(), false);
	}

	/**
	 * The helpers from here onward only fix the action and delegate to the matching generic method
	 * above.
	 */
	public void publishSwitchDetailCreated(CoreSwitchDetails dto) throws DCMMessageException{
		publishSwitchDetailMessage(dto, Action.CREATED);
	}
	public void publishSwitchDetailModified(CoreSwitchDetails dto) throws DCMMessageException{
		publishSwitchDetailMessage(dto, Action.MODIFIED);
	}

	public void publishCardCreated(Card dto) throws DCMMessageException{
		publishCardMessage(dto, Action.CREATED);
	}

	public void publishCardModified(Card dto) throws DCMMessageException{
		publishCardMessage(dto, Action.MODIFIED);
	}

	public void publishCardDeleted(Card dto) throws DCMMessageException{
		publishCardMessage(dto, Action.DELETED);
	}


	public void publishSwitchPortModified(SwitchPort dto) throws DCMMessageException{
		publishSwitchPortMessage(dto, Action.MODIFIED);
	}

	public void publishSwitchPortMembershipModified(VirtualSwitch dto) throws DCMMessageException{
		publishSwitchPortMembershipMessage(dto, Action.MODIFIED);
	}


	public void publishSwitchModified(VirtualSwitch dto) throws DCMMessageException{
		publishSwitchMessage(dto, Action.MODIFIED);
	}

	public void publishZoneConfigurationModified(Fabric dto) throws DCMMessageException{
		publishZoneConfigurationMessage(dto, Action.MODIFIED);
	}

	public void publishTopologyModified(Fabric dto) throws DCMMessageException{
		publishTopologyMessage(dto, Action.MODIFIED);
	}

	public void publishTrunkInfoModified(IslTrunkGroup info, int switch_id) throws DCMMessageException{
		publishTrunkInfoMessage(info, Action.MODIFIED, switch_id);
	}

	public void publishFabricDetailModified(Fabric dto) throws DCMMessageException{
		publishFabricDetailMessage(dto, Action.MODIFIED);
	}

	/**
	 * N2F port maps use -1 as dbId, while most other collections use 0.
	 */
	public void publishN2fPortMapMessage(ArrayList<N2fPortMap> dto, Action action) throws DCMMessageException {
		publishMessage(dto, action, Category.N2F_MAP_MESSAGE, ObjectType.N2F_PORT_MAP_COLLECTION, -1, false);
	}

	public void publishN2fPortMapCreated(ArrayList<N2fPortMap> dto) throws DCMMessageException {
		publishN2fPortMapMessage(dto, Action.CREATED);
	}

	public void publishN2FPortMapDeleted(ArrayList<N2fPortMap> dto) throws DCMMessageException {
		publishN2fPortMapMessage(dto, Action.DELETED);
	}

	/**
	 * Sends category NPORT_WNN_MAP_MESSAGE with object type N2_DEVICE_PORT_MAP_COLLECTION.
	 * Profiling looks at the object type only, so the NPORT_WNN_MAP_COLLECTION case is not reached
	 * by this helper.
	 */
	public void publishNPortWnnMapMessage(ArrayList<N2fPortMap> dto,
			Action action) throws DCMMessageException{
		publishMessage(dto, action, Category.NPORT_WNN_MAP_MESSAGE, ObjectType.N2_DEVICE_PORT_MAP_COLLECTION, -1, false);
	}

	public void publishNPortWnnMapCreated(ArrayList<N2fPortMap> dto) throws DCMMessageException{
		publishNPortWnnMapMessage(dto, Action.CREATED);
	}

	public void publishNPortWnnMapDeleted(ArrayList<N2fPortMap> dto) throws DCMMessageException{
		publishNPortWnnMapMessage(dto, Action.DELETED);
	}


	/**
	 * F-port trunk messages carry no owner id: dbId and fabricId are both 0. Deletes send ids
	 * under FPORT_TRUNK_GROUP_ID_COLLECTION.
	 */
	public void publishFportTrunksCreated(ArrayList<FportTrunkGroup> dto) throws DCMMessageException{
		publishMessage(dto, Action.CREATED, Category.FPORT_TRUNKING_MESSAGE, ObjectType.FPORT_TRUNK_GROUP_COLLECTION, 0, false);
	}

	public void publishFportTrunksModified(ArrayList<FportTrunkGroup> dto) throws DCMMessageException{
		publishMessage(dto, Action.MODIFIED, Category.FPORT_TRUNKING_MESSAGE, ObjectType.FPORT_TRUNK_GROUP_COLLECTION, 0, false);
	}

	public void publishFportTrunksDeleted(ArrayList<Integer> dto) throws DCMMessageException{
		publishMessage(dto, Action.DELETED, Category.FPORT_TRUNKING_MESSAGE, ObjectType.FPORT_TRUNK_GROUP_ID_COLLECTION, 0, false);
	}

	/**
	 * Licensed features are keyed by the core switch id taken from the container.
	 */
	public void publishLicensedFeaturesCreated(LicensedFeatureContainer dto) throws DCMMessageException{
		publishMessage(dto, Action.CREATED, Category.LICENSED_FEATURE_MESSAGE, ObjectType.LICENSED_FEATURE_CONTAINER, dto.getCoreSwitchId(), false);
	}

	public void publishLicensedFeaturesDeleted(LicensedFeatureContainer dto) throws DCMMessageException{
		publishMessage(dto, Action.DELETED, Category.LICENSED_FEATURE_MESSAGE, ObjectType.LICENSED_FEATURE_CONTAINER, dto.getCoreSwitchId(), false);
	}

	/**
	 * The enclosure list goes out with dbId and fabricId both 0. The debug line runs only if
	 * publishMessage returned, because any failure throws first.
	 */
	public void publishDeviceEnclosureCreated(ArrayList<DeviceEnclosureContainer> dto, ArrayList<Integer> fabricIds) throws DCMMessageException{
		publishMessage(dto, Action.CREATED, Category.DEVICE_ENCLOSURE_MESSAGE, ObjectType.DEVICE_ENCLOSURE_CONTAINER_COLLECTION, 0, 0, false);
		log.debug("deviceEnclosuresCreated message published: {0}", dto);
	}

	public void publishDeviceEnclosureModified(ArrayList<DeviceEnclosureContainer> dto, ArrayList<Integer> fabricIds) throws DCMMessageException{
		publishMessage(dto, Action.MODIFIED, Category.DEVICE_ENCLOSURE_MESSAGE, ObjectType.DEVICE_ENCLOSURE_CONTAINER_COLLECTION, 0, 0, false);
		log.debug("deviceEnclosuresModified message published: {0}", dto);
	}

	public void publishDeviceEnclosureDeleted(ArrayList<Integer> dto, ArrayList<Integer> fabricIds) throws DCMMessageException{
		publishMessage(dto, Action.DELETED, Category.DEVICE_ENCLOSURE_MESSAGE, ObjectType.DEVICE_ENCLOSURE_ID_COLLECTION, 0, 0, false);
		log.debug("deviceEnclosuresDeleted message published: {0}", dto);
	}

	/**
	 * Accepts any Serializable, but profiling casts IFL_COLLECTION payloads to List, so the
	 * created and modified helpers pass an ArrayList.
	 */
	public void publishIflMessage(Serializable dto, Action action, int fabricId) throws DCMMessageException{
		publishMessage(dto, action, Category.FABRIC_TOPOLOGY_MESSAGE, ObjectType.IFL_COLLECTION, 0, fabricId, false);
	}

	public void publishIflCreatedMessage(ArrayList<IflInfo> dto, int fabricId) throws DCMMessageException{
		publishIflMessage(dto, Action.CREATED, fabricId);
	}

	public void publishIflModifiedMessage(ArrayList<IflInfo> dto, int fabricId) throws DCMMessageException{
		publishIflMessage(dto, Action.MODIFIED, fabricId);
	}

	public void publishIflDeletedMessage(ArrayList<Integer> dto, int fabricId) throws DCMMessageException{
		publishMessage(dto, Action.DELETED, Category.FABRIC_TOPOLOGY_MESSAGE, ObjectType.IFL_ID_COLLECTION, 0, fabricId, false);
	}

	/**
	 * FCIP tunnels follow the same pattern as IFLs: dbId 0, the fabric id in fabricId, and deletes
	 * under FCIP_TUNNEL_ID_COLLECTION.
	 */
	public void publishFcipTunnelMessage(Serializable dto, Action action, int fabricId) throws DCMMessageException{
		publishMessage(dto, action, Category.FABRIC_TOPOLOGY_MESSAGE, ObjectType.FCIP_TUNNEL_COLLECTION, 0, fabricId, false);
	}

	public void publishFcipTunnelCreatedMessage(ArrayList<FcipTunnelInfo> dto, int fabricId) throws DCMMessageException{
		publishFcipTunnelMessage(dto, Action.CREATED, fabricId);
	}

	public void publishFcipTunnelModifiedMessage(ArrayList<FcipTunnelInfo> dto, int fabricId) throws DCMMessageException{
		publishFcipTunnelMessage(dto, Action.MODIFIED, fabricId);
	}

	public void publishFcipTunnelDeletedMessage(ArrayList<Integer> dto, int fabricId) throws DCMMessageException{
		publishMessage(dto, Action.DELETED, Category.FABRIC_TOPOLOGY_MESSAGE, ObjectType.FCIP_TUNNEL_ID_COLLECTION, 0, fabricId, false);
	}

	/**
	 * Circuits use the same layout under their own collection and id-collection object types.
	 */
	public void publishFcipTunnelCircuitMessage(Serializable dto, Action action, int fabricId) throws DCMMessageException{
		publishMessage(dto, action, Category.FABRIC_TOPOLOGY_MESSAGE, ObjectType.FCIP_CIRCUIT_COLLECTION, 0, fabricId, false);
	}

	public void publishFcipTunnelCircuitCreatedMessage(ArrayList<FcipTunnelCircuitInfo> dto, int fabricId) throws DCMMessageException{
		publishFcipTunnelCircuitMessage(dto, Action.CREATED, fabricId);
	}

	public void publishFcipTunnelCircuitModifiedMessage(ArrayList<FcipTunnelCircuitInfo> dto, int fabricId) throws DCMMessageException{
		publishFcipTunnelCircuitMessage(dto, Action.MODIFIED, fabricId);
	}

	public void publishFcipTunnelCircuitDeletedMessage(ArrayList<Integer> dto, int fabricId) throws DCMMessageException{
		publishMessage(dto, Action.DELETED, Category.FABRIC_TOPOLOGY_MESSAGE, ObjectType.FCIP_CIRCUIT_ID_COLLECTION, 0, fabricId, false);
	}

	/**
	 * For sensors, the core switch id goes into the fabricId slot and dbId is 0. The discovery
	 * flag is passed through. The three sensor helpers differ only in category.
	 */
	public void publishFanSensorMessage(ArrayList<Sensor> dto, Action action, int coreSwitchId, boolean isDiscoveryTime) throws DCMMessageException{
		publishMessage(dto, action, Category.FAN_SENSOR_MESSAGE, ObjectType.SENSOR, 0, coreSwitchId, isDiscoveryTime);
	}

	public void publishTemperatureSensorMessage(ArrayList<Sensor> dto, Action action, int coreSwitchId, boolean isDiscoveryTime) throws DCMMessageException{
		publishMessage(dto, action, Category.TEMPERATURE_SENSOR_MESSAGE, ObjectType.SENSOR, 0, coreSwitchId, isDiscoveryTime);
	}

	public void publishVoltageSensorMessage(ArrayList<Sensor> dto, Action action, int coreSwitchId, boolean isDiscoveryTime) throws DCMMessageException{
		publishMessage(dto, action, Category.VOLTAGE_SENSOR_MESSAGE, ObjectType.SENSOR, 0, coreSwitchId, isDiscoveryTime);
	}

	/**
	 * Uses the five-argument overload, so fabricId is 0 and the discovery flag is false.
	 */
	public void publishSwitchBottleneckConfigMessage(SwitchBottleneckConfig dto, Action action) throws DCMMessageException{
		publishMessage(dto, action, Category.BOTTLENECK_DETECTION_MESSAGE, ObjectType.SWITCH_BOTTLENECK_CONFIG, dto.getVirtualSwitchId());
	}

	/**
	 * The Integer id is both the payload and the dbId. It is unboxed at this call, outside
	 * publishMessage's try, so a null id throws a bare NullPointerException rather than
	 * DCMMessageException.
	 */
	public void publishSwitchBottleneckConfigDeletedMessage(Integer dto) throws DCMMessageException{
		publishMessage(dto, Action.DELETED, Category.BOTTLENECK_DETECTION_MESSAGE, ObjectType.SWITCH_BOTTLENECK_CONFIG_ID, dto);
	}

	/**
	 * Port bottleneck config and status lists are sent with dbId 0 through the same five-argument
	 * overload.
	 */
	public void publishPortBottleneckConfigInfoMessage(ArrayList<PortBottleneckConfigInfo> dto, Action action) throws DCMMessageException {
		publishMessage(dto, action, Category.BOTTLENECK_DETECTION_MESSAGE, ObjectType.PORT_BOTTLENECK_CONFIG_INFO_COLLECTION, 0);
	}

	public void publishPortBottleneckStatusInfoMessage(ArrayList<PortBottleneckStatusInfo> dto, Action action) throws DCMMessageException {
		publishMessage(dto, action, Category.BOTTLENECK_DETECTION_MESSAGE, ObjectType.PORT_BOTTLENECK_STATUS_INFO_COLLECTION, 0);
	}

	/**
	 * This overload takes one argument, unlike the two-argument DeviceEnclosureContainer version,
	 * so the two never clash. It sends DEVICE_ENCLOSURE_INFO, which the profiling switch handles
	 * only in its default branch.
	 */
	public void publishDeviceEnclosureCreated(ArrayList<DeviceEnclosureInfo> dto) throws DCMMessageException{
		publishMessage(dto, Action.CREATED, Category.DEVICE_ENCLOSURE_MESSAGE, ObjectType.DEVICE_ENCLOSURE_INFO, 0, 0, false);
		log.debug("deviceEnclosuresCreated message published: {0}", dto);
	}

	/**
	 * Same as the created form, with MODIFIED; the list is logged only after a successful send.
	 */
	public void publishDeviceEnclosureModified(ArrayList<DeviceEnclosureInfo> encInfoList) throws DCMMessageException{
		publishMessage(encInfoList, Action.MODIFIED, Category.DEVICE_ENCLOSURE_MESSAGE, ObjectType.DEVICE_ENCLOSURE_INFO, 0, 0, false);
		log.debug("deviceEnclosuresModified message published: {0}", encInfoList);
	}

	/**
	 * Unlike the id-list delete above, this sends full DeviceEnclosureInfo objects with DELETED.
	 */
	public void publishDeviceEnclosureDeleted(ArrayList<DeviceEnclosureInfo> dto) throws DCMMessageException{
		publishMessage(dto, Action.DELETED, Category.DEVICE_ENCLOSURE_MESSAGE, ObjectType.DEVICE_ENCLOSURE_INFO, 0, 0, false);
		log.debug("deviceEnclosuresDeleted message published: {0}", dto);
	}

}
