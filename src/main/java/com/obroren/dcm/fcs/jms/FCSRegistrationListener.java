package com.obroren.dcm.fcs.jms;

import com.obroren.dcm.constants.fcs.FCSJmsConstants.Action;
import com.obroren.dcm.constants.fcs.FCSJmsConstants.Category;
import com.obroren.dcm.constants.fcs.FCSJmsConstants.ObjectType;
import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.fabric.FabricMember;
import com.obroren.dcm.domain.model.sw.SnmpCredentials;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.vcs.FabricVcsClusterMapKey;
import com.obroren.dcm.san.cache.DiscoverySwitchesCache;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * This class acts as listener for change events (Create ,Delete, Monitor, UnMonitor)
 * of switches and fabrics and transferring the same to FCS Bundles via messagebus.
 */

public class FCSRegistrationListener implements FCSJmsListener {

	private Logger LOGGER = LoggerFactory.getLogger(FCSRegistrationListener.class);

	/**
	 * Constructor of FCSRegistrationListener
	 */
	public FCSRegistrationListener() {
		super();
	}

	/**
	 * On change event of fabric created, do nothing
	 * @param fabric
	 */
	@Override
	public void fabricCreated(Fabric fabric) {
		//Do nothing
	}

	/**
	 * On change event of fabric modified, do nothing
	 * @param fabric
	 */
	@Override
	public void fabricModified(Fabric fabric) {
		//Do nothing
	}

	/**
	 * On change event of monitored fabric, publish register message for all member switches on the fabric
	 * @param fabric
	 */
	@Override
	public void fabricMonitored(Fabric fabric) {
		// Only switches whose fabricManaged and monitored flags are both 1 are sent; a fabric with
		// no such switch publishes nothing.
		List<SwitchInfo> monitoredSwitches = getMonitoredSwitchesByFabric(fabric.getId());
		LOGGER.trace("Sending fabric monitored switches message to registration topic for fabric  {0} is : {1}", new Object[]{fabric, monitoredSwitches});
		// One REGISTER message per switch, each sent synchronously in list order through the
		// shared publisher.
		monitoredSwitches.forEach(swInfo -> {
				RegistrationMessage msg = new RegistrationMessage(Action.FABRIC_MONITORED,Category.REGISTER,ObjectType.SWITCH_DETAILS,swInfo);
				RegistrationPublisher.getInstance().send(msg);
			});
	}

	/**
	 * On change event of un-monitored fabric, publish un-register message for all member switches 
	 * associated with the fabric
	 * @param fabric
	 */
	@Override
	public void fabricUnMonitored(Fabric fabric) {
		// A switch is included only if every switch sharing its core (physical) switch is
		// un-monitored, so a partly monitored chassis is never un-registered here.
		List<SwitchInfo> unMonitoredSwitches = getUnMonitoredSwitchesByFabric(fabric.getId());
		LOGGER.trace("Sending fabric un monitored switches message to registration topic for fabric  {0} is : {1}", new Object[]{fabric, unMonitoredSwitches});
		unMonitoredSwitches.forEach(swInfo -> {
				RegistrationMessage msg = new RegistrationMessage(Action.FABRIC_UNMONITORED,Category.UN_REGISTER,ObjectType.SWITCH_DETAILS,swInfo);
				RegistrationPublisher.getInstance().send(msg);
			});
	}

	/**
	 * On change event of fabric deleted, do nothing
	 * @param fabric
	 */
	@Override
	public void fabricDeleted(Fabric fabric) {
		//Do nothing
	}
	
	/**
	 * On change event of switch creation, sends register message to registration topic
	 * @param sw
	 */
	@Override
	public void switchCreated(SwitchInfo sw) {
		LOGGER.trace("Sending switch created message to registration topic  is : {0}", new Object[]{sw});
		RegistrationMessage msg = new RegistrationMessage(Action.CREATED,Category.REGISTER,ObjectType.SWITCH_DETAILS,sw);
		RegistrationPublisher.getInstance().send(msg);
	}

	/**
	 * On change event of switch modified, sends register message to registration topic
	 * @param sw
	 */
	@Override
	public void switchModified(SwitchInfo sw) {
		LOGGER.trace("Sending switch modified message to registration topic  is : {0}", new Object[]{sw});
		RegistrationMessage msg = new RegistrationMessage(Action.MODIFIED,Category.REGISTER,ObjectType.SWITCH_DETAILS,sw);
		RegistrationPublisher.getInstance().send(msg);
	}

	/**
	 * On change event of switch deleted, do nothing
	 * @param sw
	 */
	@Override
	public void switchDeleted(SwitchInfo sw) {
		//Do nothing
	}
	
	/**
	 * On change event of core switch deleted, sends un-register message to registration topic
	 * @param sw
	 */
	@Override
	public void coreSwitchDeleted(SwitchInfo sw) {
		LOGGER.trace("Sending core switch deleted message to registration topic  is : {0}", new Object[]{sw});
		RegistrationMessage msg = new RegistrationMessage(Action.CHASSIS_DELETED,Category.UN_REGISTER,ObjectType.SWITCH_DETAILS,sw);
		RegistrationPublisher.getInstance().send(msg);
	}


	/**
	 * On change event of switch joining of fabric, do nothing
	 * @param member
	 */
	@Override
	public void switchJoinedFabric(FabricMember member) {
		//Do nothing
	}

	/**
	 * On change event of switch left fabric, do nothing
	 * @param member
	 */
	@Override
	public void switchLeftFabric(FabricMember member) {
		//Do nothing
	}

	/**
	 * On change event of switch found in fabric, do nothing
	 * @param member
	 */
	@Override
	public void switchFoundInFabric(FabricMember member) {
		//Do nothing
	}

	/**
	 * On change event of missing switch from fabric, do nothing
	 * @param member
	 */
	@Override
	public void switchMissingFromFabric(FabricMember member) {
		//Do nothing
	}

	/**
	 * On change event fabricMembershipDiscoveryDone, do nothing
	 * @param fabric
	 */
	@Override
	public void fabricMembershipDiscoveryDone(Fabric fabric) {
		//Do nothing
	}

	/**
	 * On change event snmpCredentialsCreated, do nothing
	 * @param snmpCredentials
	 */
	@Override
	public void snmpCredentialsCreated(SnmpCredentials snmpCredentials) {
		//Do nothing
	}

	/**
	 * On change event snmpCredentialsDeleted, do nothing
	 * @param snmpCredentials
	 */
	@Override
	public void snmpCredentialsDeleted(SnmpCredentials snmpCredentials) {
		//Do nothing
	}

	/**
	 * On change event snmpCredentialsModified, do nothing
	 * @param snmpCredentials
	 */
	@Override
	public void snmpCredentialsModified(SnmpCredentials snmpCredentials) {
		//Do nothing
	}

	/**
	 * On change event fabricMerged, do nothing
	 * @param fabric
	 */
	@Override
	public void fabricMerged(Fabric fabric) {
		//Do nothing
	}

	/**
	 * On change event fabricSegmented, do nothing
	 * @param fabric
	 */
	@Override
	public void fabricSegmented(Fabric fabric) {
		//Do nothing
	}

	/**
	 * On change event fabricConvertedToFull, do nothing
	 * @param fabric
	 */
	@Override
	public void fabricConvertedToFull(Fabric fabric) {
		//Do nothing
	}

	/**
	 * On change event clusterModeChanged, do nothing
	 * @param swtch
	 */
	@Override
	public void clusterModeChanged(SwitchInfo swtch) {
		//Do nothing
	}

	/**
	 * On change event clusterTypeChanged, do nothing
	 * @param swtch
	 */
	@Override
	public void clusterTypeChanged(SwitchInfo swtch) {
		//Do nothing
	}

	/**
	 * On change event clusterFabricMapCreated, do nothing
	 * @param fabricClusterMap
	 */
	@Override
	public void clusterFabricMapCreated(FabricVcsClusterMapKey fabricClusterMap) {
		//Do nothing
	}

	/**
	 * On change event clusterFabricMapDeleted, do nothing
	 * @param fabricClusterMap
	 */
	@Override
	public void clusterFabricMapDeleted(FabricVcsClusterMapKey fabricClusterMap) {
		//Do nothing
	}

	/**
	 * On change event of switch monitored, publish register message to registration topic
	 * @param sw
	 */
	@Override
	public void switchMonitored(SwitchInfo sw) {
		LOGGER.trace("Sending switch monitored message to registration topic  is : {0}", new Object[]{sw});
		RegistrationMessage msg = new RegistrationMessage(Action.SWITCH_MONITORED,Category.REGISTER,ObjectType.SWITCH_DETAILS,sw);
		RegistrationPublisher.getInstance().send(msg);
	}

	/**
	 * On change event of switch un-monitored, publish un-register message to registration topic
	 * @param sw
	 */
	@Override
	public void switchUnMonitored(SwitchInfo sw) {
		// The un-register is sent only when no switch on the same core switch is still monitored;
		// otherwise the chassis stays registered.
		List<SwitchInfo> unMonitoredSwitches = getUnMonitoredSwitchesBySwitch(sw);
		LOGGER.trace("Sending switch un monitored message to registration topic  is : {0}", new Object[]{unMonitoredSwitches});
		// An empty list means either some sibling is still monitored or the cache knows no switch
		// for this core id; both cases send nothing.
		if (unMonitoredSwitches.size() > 0) {
			// The message carries the switch passed in, not the list, so one message stands for
			// the whole core switch.
			RegistrationMessage msg = new RegistrationMessage(Action.SWITCH_UNMONITORED,Category.UN_REGISTER,ObjectType.SWITCH_DETAILS,sw);
			RegistrationPublisher.getInstance().send(msg);
		}
	}

	/**
	 * Validates and returns the list of switches sharing the switch's core switch, if all are in monitored state
	 * @param swInfo
	 * @return
	 */
	private List<SwitchInfo> getMonitoredSwitchesBySwitch(SwitchInfo swInfo) {
		return validateAndGetSwitchesToPublishBySwitch(swInfo, true);
	}
	
	/**
	 * Validates and returns the list of switches sharing the switch's core switch, if all are in un-monitored state
	 * @param swInfo
	 * @return
	 */
	private List<SwitchInfo> getUnMonitoredSwitchesBySwitch(SwitchInfo swInfo) {
		return validateAndGetSwitchesToPublishBySwitch(swInfo, false);
	}

	/**
	 * Returns the list of switches sharing the switch's core switch based on the flag values isMonitorSwitch;
	 * the list is empty if any of them is in the opposite state
	 * @param sw
	 * @param isMonitorSwitch
	 * @return
	 */
	private List<SwitchInfo> validateAndGetSwitchesToPublishBySwitch(SwitchInfo sw, boolean isMonitorSwitch) {
		// All-or-nothing rule: the returned list is the switches in the requested state, or empty
		// if even one switch on the same core switch is in the other state. Example: three
		// siblings with two monitored and one not give an empty list for either flag.
		LOGGER.debug("Validate Switch and Publish monitor and Unmonitor message method invoked!, SwitchInfo : {0}", new Object[] {sw});
		List<SwitchInfo> monitorSwitchResponse = new ArrayList<>();
		List<SwitchInfo> unMonitorSwitchResponse = new ArrayList<>();
		// Siblings are looked up by this switch's physical switch id, used as the core switch id
		// of the cache.
		int physicalSwitchId = sw.getPhysicalSwitchId();
		List<SwitchInfo> switchesByCoreSwitchId = DiscoverySwitchesCache.getSwitchesByCoreSwitchId(physicalSwitchId);
		for (SwitchInfo swInfo : switchesByCoreSwitchId) {
			if (isMonitoredSwitch(swInfo)) {
				monitorSwitchResponse.add(swInfo);
			} else {
				unMonitorSwitchResponse.add(swInfo);
			}
		}
		LOGGER.debug("Validate switch and publish monitor and unmonitor completed!!! SwitchInfo : "
				+ "{0}, monitorSwitches:{1}, unmonitorSwitches:{2}", 
				new Object[] {sw, monitorSwitchResponse, unMonitorSwitchResponse});
		if (isMonitorSwitch) {
			// Clearing rather than returning a new list keeps a single return value per branch;
			// callers only test for emptiness or iterate.
			if (unMonitorSwitchResponse.size() > 0) {
				monitorSwitchResponse.clear();
			}
			return monitorSwitchResponse;
		} else {
			if (monitorSwitchResponse.size() > 0) {
				unMonitorSwitchResponse.clear();
			}
			return unMonitorSwitchResponse;
		}
	}
	
	/**
	 * On change event when switch credential edited by user, do nothing
	 * @param sw
	 */
	@Override
	public void switchCredentialsEditedByUser(SwitchInfo sw) {
		//Do nothing
	}

	/**
	 * Validates and returns the switches of the fabric that are in monitored state
	 * @param fabricId
	 * @return
	 */
	private List<SwitchInfo> getMonitoredSwitchesByFabric(int fabricId) {
		return validateAndGetSwitchesToPublishByFabric(fabricId, true);
	}

	/**
	 * Validates and returns the switches of the fabric that are in un-monitored state
	 * @param fabricId
	 * @return
	 */
	private List<SwitchInfo> getUnMonitoredSwitchesByFabric(int fabricId) {
		return validateAndGetSwitchesToPublishByFabric(fabricId, false);
	}

	/**
	 * Returns the list of monitored or un-monitored switches under the fabric, based on the flag monitoredSwitch
	 * @param fabricId
	 * @param monitoredSwitch
	 * @return
	 */
	private List<SwitchInfo> validateAndGetSwitchesToPublishByFabric(int fabricId, boolean monitoredSwitch) {
		LOGGER.debug("Validate and publish un-monitor message for fabric method invoked!!! FabricId:{0}",
				new Object[] {fabricId});
		List<SwitchInfo> responseSwitches = new ArrayList<>();
		List<SwitchInfo> switchesByFabricId = DiscoverySwitchesCache.getSwitches(fabricId);
		for (SwitchInfo swInfo : switchesByFabricId) {
			if (monitoredSwitch) {
				if (isMonitoredSwitch(swInfo)) {
					responseSwitches.add(swInfo);
				}
			} else {
				// Un-monitored selection reuses the per-switch all-or-nothing check, so a fabric
				// switch is skipped while any switch on its core switch is still monitored. Each
				// call re-queries the cache, so this costs one lookup per fabric switch.
				if (getUnMonitoredSwitchesBySwitch(swInfo).size() > 0) {
					responseSwitches.add(swInfo);
				}
			}
		}
		LOGGER.debug("Validate and publish un-monitor message for fabric completed!!! FabricId :{0}, responseSwitches:{1}, SwitchesInFabric:{2}",
				new Object[] {fabricId, responseSwitches.size(), switchesByFabricId.size()});
		return responseSwitches;
	}
	
	@Override
	public void fabricUDDUpdated(FabricInfo fabricInfo) {
		// nothing to do here yet
	}

	@Override
	public void fabricUDDCreated(FabricInfo fabricInfo) {
		// nothing to do here yet
	}

	@Override
	public void fabricUDDDeleted(FabricInfo fabricInfo) {
		// nothing to do here yet
	}

	@Override
	public void switchUDDCreated(SwitchInfo switchInfo) {
		// nothing to do here yet
	}

	@Override
	public void switchUDDUpdated(SwitchInfo switchInfo) {
		// nothing to do here yet
	}

	@Override
	public void switchUDDDeleted(SwitchInfo switchInfo) {
		// nothing to do here yet
	}

	@Override
	public void zonePortMappingModified(FabricInfo fabricInfo) {
		// Do Nothing
	}

	@Override
	public void acceptChangesCompleted(int fabricId) {
		// Do Nothing
		
	}

	/**
	 * Validate the state of the switch and returns true is the switch is monitored, else false
	 * @param swInfo
	 * @return
	 */
	private boolean isMonitoredSwitch(SwitchInfo swInfo) {
		boolean monitored = false;
		// A null flag is treated as 0, so a switch with unknown state counts as un-monitored.
		int fabricManaged = (swInfo.getFabricManaged() != null) ? swInfo.getFabricManaged() : 0;
		int switchMonitored = (swInfo.getMonitored() != null) ? swInfo.getMonitored() : 0;
		LOGGER.debug("Validating monitor state of the switch!!! FabricManaged:{0}, "
				+ "monitored:{1}, SwitchInfo:{2}",
				new Object[] {fabricManaged, switchMonitored, swInfo});
		// Both flags must equal exactly 1; any other value, including 2 or a negative number,
		// means not monitored.
		if (fabricManaged == 1 && switchMonitored == 1) {
			monitored = true; 
		}
		return monitored;
	}
}
