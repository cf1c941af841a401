package com.obroren.dcm.san.cache;

import com.obroren.dcm.constants.fas.FASJmsConstants;
import com.obroren.dcm.constants.fcs.FCSJmsConstants;
import com.obroren.dcm.domain.model.device.DeviceEnclosureInfo;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.fas.jms.FASMessagePublisher;
import com.obroren.dcm.fcs.jms.FCSJmsPublisher;
import com.obroren.dcm.fcs.jms.FCSMessage;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * DiscoveryMessagePublisher Class to publish discovery as JMS messages
 * 
 */
public class DiscoveryMessagePublisher {

	/**
	 * Instantiates a new discovery message publisher.
	 */
	private DiscoveryMessagePublisher() {
	}

	/**
	 * Inner class to maintain Singleton.
	 */
	public static class DiscoveryUDDMessagePublisherHolder {
		/**
		 * The holder class is initialized on first use of getInstance, which gives lazy creation
		 * that is safe across threads without locking.
		 */
		private static DiscoveryMessagePublisher instance = new DiscoveryMessagePublisher();
	}

	/**
	 * Gets the single instance of DiscoveryMessagePublisher.
	 * 
	 * @return single instance of DiscoveryMessagePublisher
	 */
	public static DiscoveryMessagePublisher getInstance() {
		return DiscoveryUDDMessagePublisherHolder.instance;
	}

	/**
	 * Method to publish fabric UDD.
	 * 
	 * @param action Action
	 * @param type ObjectType
	 * @param fabricInfo FabricInfo
	 */
	public void publishFabricUDDMessage(FCSJmsConstants.Action action, FCSJmsConstants.ObjectType type, FabricInfo fabricInfo) {
		// This is logged before sending; the other methods log only after a send returns.
		LOG.info("publishing FabricUDDMessage  for fabric :: {0}", fabricInfo.getId());
		// The fabric id serves as the message object id and the whole FabricInfo is the payload.
		FCSMessage message = new FCSMessage(action, FCSJmsConstants.Category.FABRIC_UDD, type, fabricInfo.getId(), fabricInfo);
		FCSJmsPublisher.getInstance().send(message);
	}

	/**
	 * Publish Switch UDD Message.
	 * 
	 * @param action Action
	 * @param type ObjectType
	 * @param switchInfo SwitchInfo
	 */
	public void publishSwitchUDDMessage(FCSJmsConstants.Action action, FCSJmsConstants.ObjectType type, SwitchInfo switchInfo) {
		FCSMessage message = new FCSMessage(action, FCSJmsConstants.Category.SWITCH_UDD, type, switchInfo.getId(), switchInfo);
		FCSJmsPublisher.getInstance().send(message);
		LOG.info("Published SwitchUDDMessage  for Switch :: {0}", switchInfo.getId());

	}

	/**
	 * Publish Switch Port UDD Message
	 * 
	 * 
	 * @param action Action
	 * @param type ObjectType
	 * @param switchPortInfo SwitchPortInfo
	 */
	public void publishSwitchPortUDDMessage(FASJmsConstants.Action action, FASJmsConstants.ObjectType type, SwitchPortInfo switchPortInfo) {
		// Switch port messages are keyed by the virtual switch id.
		FASMessagePublisher.getInstance().publishMessage(switchPortInfo, action, FASJmsConstants.Category.SWITCH_PORT_UDD, type,
				switchPortInfo.getVirtualSwitchId());
		LOG.info("Published SwitchPortUDDMessage  for Switch :: {0}", switchPortInfo.getVirtualSwitchId());
	}

	/**
	 * Publish Device Port UDD Message
	 * 
	 * 
	 * @param action Action
	 * @param type ObjectType
	 * @param devicePortInfo DevicePortInfo
	 */
	public void publishDevicePortUDDMessage(FASJmsConstants.Action action, FASJmsConstants.ObjectType type, DevicePortInfo devicePortInfo) {
		List<DevicePortInfo> devicePortInfoList = new ArrayList<DevicePortInfo>();
		devicePortInfoList.add(devicePortInfo);
		// The UDD variant wraps the single port in a list, while publishDevicePortDetails sends
		// the bare object under the same category, so consumers must accept both shapes.
		FASMessagePublisher.getInstance().publishMessage((Serializable) devicePortInfoList, action, FASJmsConstants.Category.DEVICE_PORT_UDD, type,
				devicePortInfo.getSwitchId());
		LOG.info("Published DevicePortUDDMessage  for Switch :: {0}", devicePortInfo.getSwitchId());
	}
	
	/**
	 * Publish Device Port Details
	 * 
	 * 
	 * @param action Action
	 * @param type ObjectType
	 * @param devicePortInfo DevicePortInfo
	 */
	public void publishDevicePortDetails(FASJmsConstants.Action action, FASJmsConstants.ObjectType type, DevicePortInfo devicePortInfo) {
		FASMessagePublisher.getInstance().publishMessage(devicePortInfo, action, FASJmsConstants.Category.DEVICE_PORT_UDD, type,
				devicePortInfo.getSwitchId());
		LOG.info("Published DevicePortUDDMessage  for Device Port :: {0}", devicePortInfo.getWwn());
	}

	/**
	 * Publish Device Enclosure UDD Message
	 * 
	 * 
	 * @param action Action
	 * @param type ObjectType
	 * @param deviceEnclosureInfo DeviceEnclosureInfo
	 */
	public void publishDeviceEnclosureUDDMessage(FASJmsConstants.Action action, FASJmsConstants.ObjectType type, DeviceEnclosureInfo deviceEnclosureInfo) {
		List<DeviceEnclosureInfo> deviceEnclosureInfoList = new ArrayList<DeviceEnclosureInfo>();
		deviceEnclosureInfoList.add(deviceEnclosureInfo);
		// The enclosure id takes the place of a switch id here, though the log text says Switch.
		FASMessagePublisher.getInstance().publishMessage((Serializable) deviceEnclosureInfoList, action, FASJmsConstants.Category.DEVICE_ENCLOSURE_UDD, type,
				deviceEnclosureInfo.getId());
		LOG.info("Published DeviceEnclosureUDDMessage  for Switch :: {0}", deviceEnclosureInfo.getId());
	}
	
	/**
	 * Publish Device Enclosure Details Message
	 * 
	 * 
	 * @param action Action
	 * @param type ObjectType
	 * @param deviceEnclosureInfo DeviceEnclosureInfo
	 */
	public void publishDeviceEnclosureDetails(FASJmsConstants.Action action, FASJmsConstants.ObjectType type, DeviceEnclosureInfo deviceEnclosureInfo) {
		FASMessagePublisher.getInstance().publishMessage(deviceEnclosureInfo, action, FASJmsConstants.Category.DEVICE_ENCLOSURE_UDD, type,
				deviceEnclosureInfo.getId());
		LOG.info("Published DeviceEnclosureUDDMessage  for Device Enclosure :: {0}", deviceEnclosureInfo.getId());
	}
	
	/**
	 * Publishes Zone Port Mapping Message.
	 * 
	 * @param action the action
	 * @param type the type
	 * @param fabricInfo the fabric info
	 */
	public void publishZonePortMapping(FCSJmsConstants.Action action, FCSJmsConstants.ObjectType type, FabricInfo fabricInfo) {
		// Zone mapping messages carry the same fabric payload as fabric UDD messages and differ
		// only in category.
		FCSMessage message = new FCSMessage(action, FCSJmsConstants.Category.ZONE_MAPPING, type, fabricInfo.getId(), fabricInfo);
		FCSJmsPublisher.getInstance().send(message);
		LOG.info("Published FabricUDDMessage  for fabric :: {0}", fabricInfo.getId());
	}

	/** The Constant LOG. */
	private static Logger LOG = LoggerFactory.getLogger(DiscoveryMessagePublisher.class.getName());

}
