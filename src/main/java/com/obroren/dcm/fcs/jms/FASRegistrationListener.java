/*
 * Relays FAS change events to the registration topic, but only switch modifications are acted on;
 * every other callback, including those with an empty body and no comment, returns without reading
 * its argument. For a switch modification with a positive id, the listener takes
 * SwitchInfoRepository from the application context that DiscoveryContextManager holds. It loads
 * the managed switch for that id, wraps it in a RegistrationMessage tagged MODIFIED, REGISTER and
 * SWITCH_DETAILS, and hands it to RegistrationPublisher. The listener keeps no state between calls
 * apart from its logger, so nothing in it depends on the order in which callbacks arrive.
 */
package com.obroren.dcm.fcs.jms;

import com.obroren.dcm.assets.container.SanPortContainer;
import com.obroren.dcm.constants.fcs.FCSJmsConstants;
import com.obroren.dcm.domain.container.CapabilityContainer;
import com.obroren.dcm.domain.container.DeviceEnclosureContainer;
import com.obroren.dcm.domain.container.IslTrunkContainer;
import com.obroren.dcm.domain.container.LicensedFeatureContainer;
import com.obroren.dcm.domain.container.VirtualFcoePortInfoLocal;
import com.obroren.dcm.domain.model.ced.CedApplication;
import com.obroren.dcm.domain.model.ced.CedApplicationMemberKey;
import com.obroren.dcm.domain.model.config.Fru;
import com.obroren.dcm.domain.model.config.Sensor;
import com.obroren.dcm.domain.model.device.DeviceConnectionInfo;
import com.obroren.dcm.domain.model.device.DeviceEnclosureInfo;
import com.obroren.dcm.domain.model.device.DeviceFdmiDetails;
import com.obroren.dcm.domain.model.device.DeviceNode;
import com.obroren.dcm.domain.model.device.DeviceNodeInfo;
import com.obroren.dcm.domain.model.device.DevicePort;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.domain.model.fcip.FcipTunnelCircuitInfo;
import com.obroren.dcm.domain.model.fcip.FcipTunnelInfo;
import com.obroren.dcm.domain.model.fcoe.CeePort;
import com.obroren.dcm.domain.model.fcoe.CeePortInfo;
import com.obroren.dcm.domain.model.fcoe.DevicePortGigePortLinkInfo;
import com.obroren.dcm.domain.model.fcoe.FcoeDeviceInfo;
import com.obroren.dcm.domain.model.fcoe.Lag;
import com.obroren.dcm.domain.model.isl.Isl;
import com.obroren.dcm.domain.model.isl.IslConnectionInfo;
import com.obroren.dcm.domain.model.metasan.IflConnection;
import com.obroren.dcm.domain.model.metasan.IflInfo;
import com.obroren.dcm.domain.model.others.PortCommissionState;
import com.obroren.dcm.domain.model.sw.Card;
import com.obroren.dcm.domain.model.sw.CoreSwitchDetails;
import com.obroren.dcm.domain.model.sw.FportTrunkGroup;
import com.obroren.dcm.domain.model.sw.GigePortInfo;
import com.obroren.dcm.domain.model.sw.N2fPortMap;
import com.obroren.dcm.domain.model.sw.NPort2DevicePortMap;
import com.obroren.dcm.domain.model.sw.NPortWwnMap;
import com.obroren.dcm.domain.model.sw.PortBottleneckConfigInfo;
import com.obroren.dcm.domain.model.sw.PortBottleneckStatusInfo;
import com.obroren.dcm.domain.model.sw.SanConnection;
import com.obroren.dcm.domain.model.sw.SwitchBottleneckConfig;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchPort;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.domain.model.zoning.ZoneDb;
import com.obroren.dcm.domain.model.zoning.ZoneSet;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.fas.jms.FASMessageListener;
import com.obroren.dcm.fcs.util.DiscoveryContextManager;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * @description FASRegistrationListener listens to FAS Registration Messages.
 */
public class FASRegistrationListener implements FASMessageListener {

    /**
     * Per-instance logger; only switchModified writes to it, and only at trace level.
     */
    private Logger LOGGER = LoggerFactory
            .getLogger(FASRegistrationListener.class);

    /**
     * Core switch detail events are ignored here. Switch changes reach subscribers only through
     * switchModified, which reads the switch from the repository rather than from the event.
     */
    @Override
    public void coreSwitchDetailsCreated(CoreSwitchDetails dto) {
        // Not used.
    }

    @Override
    public void coreSwitchDetailsModified(CoreSwitchDetails dto) {
        // Not used.
    }

    /**
     * Publishes one registration message for the switch whose id the event carries. The payload is
     * not the incoming VirtualSwitch but the SwitchInfo that findManagedSwitch returns for the
     * same id, so subscribers get the repository's view of the switch.
     */
    @Override
    public void switchModified(VirtualSwitch dto) {
        // The null test has to come first: && short-circuits, so intValue() is never called on a
        // null id. Ids of zero or below are also skipped. For example, id 0 or -5 leads to no
        // lookup and no message, while id 42 goes on to load managed switch 42.
        if (dto.getId() != null && dto.getId().intValue() > 0) {
            // Logs the incoming VirtualSwitch, not the SwitchInfo that is actually sent.
            LOGGER.trace(
                    "Sending switch modified FAS message to registration topic  is : {0}",
                    dto);
            // The repository is fetched from the shared application context on every call instead
            // of being held in a field. The listener therefore needs no wiring of its own, but it
            // relies on DiscoveryContextManager.getAppContext() returning a context at call time.
            SwitchInfoRepository switchesCache = (SwitchInfoRepository) DiscoveryContextManager
                    .getAppContext().getBean(SwitchInfoRepository.class);
            // Looks up the same id that passed the guard; whatever this returns becomes the
            // message payload unchanged.
            SwitchInfo switchInfo = switchesCache.findManagedSwitch(dto.getId());
            // Action, category and object type together label the message for registration
            // subscribers. MODIFIED with SWITCH_DETAILS is the only combination this class ever
            // builds.
            RegistrationMessage msg = new RegistrationMessage(
                    FCSJmsConstants.Action.MODIFIED,
                    FCSJmsConstants.Category.REGISTER,
                    FCSJmsConstants.ObjectType.SWITCH_DETAILS, switchInfo);
            // The send sits inside the guard, so each accepted event produces exactly one message
            // and a rejected id produces none.
            RegistrationPublisher.getInstance().send(msg);
        }
    }

    /**
     * Membership changes are dropped even though they carry a VirtualSwitch just as switchModified
     * does; no repository lookup happens here.
     */
    @Override
    public void switchPortMembershipModified(VirtualSwitch dto) {
        // Not supported
    }

    /**
     * Port create, modify and delete batches are all ignored. The collection is never read, so a
     * null or empty collection causes no error.
     */
    @Override
    public void switchPortsCreated(Collection<SwitchPort> dto) {
        // Not supported
    }

    @Override
    public void switchPortsModified(Collection<SwitchPort> dto) {
        // Not supported
    }

    @Override
    public void switchPortsDeleted(Collection<SwitchPort> dto) {
        // Not supported
    }

    /**
     * Virtual FCoE port events are dropped the same way, with no lookup and no publish.
     */
    @Override
    public void virtualFCoEPortsCreated(
            Collection<VirtualFcoePortInfoLocal> dto) {
        // Not supported
    }

    @Override
    public void virtualFCoEPortsModified(
            Collection<VirtualFcoePortInfoLocal> dto) {
        // Not supported
    }

    @Override
    public void virtualFCoEPortsDeleted(
            Collection<VirtualFcoePortInfoLocal> dto) {
        // Not supported
    }

    /**
     * Card lifecycle callbacks do nothing, so a card change does not trigger a switch-details
     * message from this listener.
     */
    @Override
    public void cardCreated(Card dto) {
        // Not supported
    }

    @Override
    public void cardModified(Card dto) {
        // Not supported
    }

    @Override
    public void cardDeleted(Card dto) {
        // Not supported
    }

    @Override
    public void switchPortModified(SwitchPort dto) {
        // Not supported
    }

    /**
     * Capability containers are not read; a capability change publishes nothing.
     */
    @Override
    public void capabilityCreated(CapabilityContainer dto) {
        // Not supported
    }

    @Override
    public void capabilityModified(CapabilityContainer dto) {
        // Not supported
    }

    /**
     * ISL create and modify receive Isl lists while delete receives only database ids. All three
     * are ignored, so the shape of the parameter makes no difference.
     */
    @Override
    public void islsCreated(List<Isl> islList) {
        // Not supported
    }

    @Override
    public void islsDeleted(List<Integer> islDbIdList) {
        // Not supported
    }

    @Override
    public void islsModified(List<Isl> islList) {
        // Not supported
    }

    /**
     * Trunk events follow the ISL pattern (containers for create and modify, ids for delete), and
     * none of them is relayed.
     */
    @Override
    public void trunksCreated(List<IslTrunkContainer> trunkContainerList) {
        // Not supported
    }

    @Override
    public void trunksModified(List<IslTrunkContainer> trunkContainerList) {
        // Not supported
    }

    @Override
    public void trunksDeleted(List<Integer> trunkDbIdList) {
        // Not supported
    }

    /**
     * Completion of device discovery for a fabric publishes nothing; fabricDeviceDiscoveryDone
     * below is ignored as well.
     */
    @Override
    public void deviceDiscoveryDone(Fabric dto) {
        // Not supported
    }

    /**
     * Device port and device node events are not relayed, whatever the size of the list.
     */
    @Override
    public void devicePortsCreated(List<DevicePort> devicePortList) {
        // Not supported
    }

    @Override
    public void devicePortsDeleted(List<DevicePort> devicePortList) {
        // Not supported
    }

    @Override
    public void devicePortsModified(List<DevicePort> devicePortList) {
        // Not supported
    }

    @Override
    public void devicesCreated(List<DeviceNode> deviceList) {
        // Not supported
    }

    @Override
    public void devicesDeleted(List<DeviceNode> deviceList) {
        // Not supported
    }

    @Override
    public void devicesModified(List<DeviceNode> deviceList) {
        // Not supported
    }

    /**
     * The isBulkMsg flag is never read here, so bulk and single updates are handled alike: both
     * are dropped.
     */
    @Override
    public void devicePortInfoCreated(List<DevicePortInfo> devicePortInfoList,
            boolean isBulkMsg) {
        // Not supported
    }

    @Override
    public void devicePortInfoDeleted(List<DevicePortInfo> devicePortInfoList,
            boolean isBulkMsg) {
        // Not supported
    }

    @Override
    public void devicePortInfoModified(List<DevicePortInfo> devicePortInfoList,
            boolean isBulkMsg) {
        // Not supported
    }

    @Override
    public void deviceNodeInfoCreated(List<DeviceNodeInfo> deviceNodeInfoList,
            boolean isBulkMsg) {
        // Not supported
    }

    @Override
    public void deviceNodeInfoDeleted(List<DeviceNodeInfo> deviceNodeInfoList,
            boolean isBulkMsg) {
        // Not supported
    }

    @Override
    public void deviceNodeInfoModified(List<DeviceNodeInfo> deviceNodeInfoList,
            boolean isBulkMsg) {
        // Not supported
    }

    /**
     * Enclosure containers and enclosure ids are both ignored.
     */
    @Override
    public void deviceEnclosuresCreated(
            List<DeviceEnclosureContainer> deviceEnclosureList) {
        // Not supported
    }

    @Override
    public void deviceEnclosuresDeleted(List<Integer> deviceEnclosureDbIdList) {
        // Not supported
    }

    @Override
    public void deviceEnclosuresModified(
            List<DeviceEnclosureContainer> deviceEnclosureList) {
        // Not supported
    }

    /**
     * Zoning database and zone set events are not relayed to the registration topic.
     */
    @Override
    public void zoneDbCreated(ZoneDb dto) {
        // Not supported
    }

    @Override
    public void zoneDbModified(ZoneDb dto) {
        // Not supported
    }

    @Override
    public void activeZoneDbModified(ZoneDb dto) {
        // Not supported
    }

    /**
     * Neither the zone database nor the fabricId is read.
     */
    @Override
    public void activeZoneCfgModified(ZoneDb message, Integer fabricId) {
        // Not supported
    }

    @Override
    public void zoneSetCreated(ZoneSet dto) {
        // Not supported
    }

    @Override
    public void zoneSetModified(ZoneSet dto) {
        // Not supported
    }

    @Override
    public void zoneSetDeleted(Integer zoneSetDbId) {
        // Not supported
    }

    /**
     * The alias map is never touched, so a null map does not throw.
     */
    @Override
    public void zoneAliasMessage(Integer fabricId,
            Map<String, String> zoneAliasMessage) {
        // Not supported
    }

    /**
     * Finishing discovery of a switch does not publish SWITCH_DETAILS; only a later switchModified
     * with a positive id does that.
     */
    @Override
    public void launchSwitchDiscoveryDone(VirtualSwitch dto) {
        // Not supported
    }

    @Override
    public void topologyConfigurationModified(Fabric dto) {
        // Not supported
    }

    /**
     * The name server change is dropped whatever the value of isBulkMsg.
     */
    @Override
    public void nameServerConfigurationModified(Fabric dto, boolean isBulkMsg) {
        // Not supported
    }

    /**
     * FDMI failure start and end are both ignored, so no message marks the period between them.
     */
    @Override
    public void fabricFDMIFailureStart(int fabricId, String msg) {
        // Not supported
    }

    @Override
    public void fabricFDMIFailureEnd(int fabricId) {
        // Not supported
    }

    @Override
    public void fabricDeviceDiscoveryDone(Fabric dto) {
        // Not supported
    }

    /**
     * N-port to F-port maps and N-port WWN maps are not relayed on create or delete.
     */
    @Override
    public void n2fPortMapCreated(List<N2fPortMap> n2fPortMapList) {
        // Not supported
    }

    @Override
    public void nPortWNNMapCreated(List<NPortWwnMap> nPortWnnMapList) {
        // Not supported
    }

    @Override
    public void n2fPortMapDeleted(List<N2fPortMap> n2fPortMapList) {
        // Not supported
    }

    @Override
    public void nPortWNNMapDeleted(List<NPortWwnMap> n2fPortMapList) {
        // Not supported
    }

    /**
     * F-port trunk group events, including deletes by id, publish nothing.
     */
    @Override
    public void fportTrunksCreated(List<FportTrunkGroup> trunkGroupList) {
        // Not supported
    }

    @Override
    public void fportTrunksModified(List<FportTrunkGroup> trunkGroupList) {
        // Not supported
    }

    @Override
    public void fportTrunksDeleted(List<Integer> trunkDbIdList) {
        // Not supported
    }

    /**
     * Licensed feature changes are dropped; the container is not inspected.
     */
    @Override
    public void licensedFeaturesCreated(LicensedFeatureContainer featureContainer) {
        // Not supported
    }

    @Override
    public void licensedFeaturesDeleted(LicensedFeatureContainer featureContainer) {
        // Not supported
    }

    /**
     * IFL events are ignored for all three lifecycle steps.
     */
    @Override
    public void iflsCreated(List<IflInfo> iflList) {
        // Not supported
    }

    @Override
    public void iflsModified(List<IflInfo> iflList) {
        // Not supported
    }

    @Override
    public void iflsDeleted(List<Integer> iflDbIdList) {
        // Not supported
    }

    /**
     * FCIP tunnel events are ignored; the tunnel circuit callbacks further down behave the same
     * way.
     */
    @Override
    public void fcipTunnnelsCreated(List<FcipTunnelInfo> tunnelList) {
        // Not supported
    }

    @Override
    public void fcipTunnnelsModified(List<FcipTunnelInfo> tunnelList) {
        // Not supported
    }

    @Override
    public void fcipTunnnelsDeleted(List<Integer> tunnelIdList) {
        // Not supported
    }

    /**
     * GigE port lists are not read.
     */
    @Override
    public void gigePortCreated(List<GigePortInfo> gigePorts) {
        // Not supported
    }

    @Override
    public void gigePortModified(List<GigePortInfo> gigePorts) {
        // Not supported
    }

    /**
     * Links between device ports and GigE ports are not relayed.
     */
    @Override
    public void devicePortGigePortLinkInfoCreated(
            List<DevicePortGigePortLinkInfo> objDevicePortGigePortLinkInfoList) {
        // Not supported
    }

    @Override
    public void devicePortGigePortLinkInfoDeleted(
            List<DevicePortGigePortLinkInfo> objDevicePortGigePortLinkInfoList) {
        // Not supported
    }

    @Override
    public void devicePortGigePortLinkInfoModified(
            List<DevicePortGigePortLinkInfo> objDevicePortGigePortLinkInfoList) {
        // Not supported
    }

    /**
     * FCoE device info events publish nothing.
     */
    @Override
    public void fcoeDeviceInfoCreated(List<FcoeDeviceInfo> objFcoeDeviceInfoList) {
        // Not supported
    }

    @Override
    public void fcoeDeviceInfoDeleted(List<FcoeDeviceInfo> objFcoeDeviceInfoList) {
        // Not supported
    }

    @Override
    public void fcoeDeviceInfoModified(List<FcoeDeviceInfo> objFcoeDeviceInfoList) {
        // Not supported
    }

    /**
     * LAG create, modify and delete are ignored alike.
     */
    @Override
    public void lagsCreated(List<Lag> lags) {
        // Not supported
    }

    @Override
    public void lagsModified(List<Lag> lags) {
        // Not supported
    }

    @Override
    public void lagsDeleted(List<Lag> lags) {
        // Not supported
    }

    /**
     * Both the single CeePort callbacks and the CeePortInfo list callbacks are ignored.
     */
    @Override
    public void ceePortCreated(CeePort ceePort) {
        // Not supported
    }

    @Override
    public void ceePortModified(CeePort ceePort) {
        // Not supported
    }

    @Override
    public void ceePortsModified(List<CeePortInfo> ceePorts) {
        // Not supported
    }

    @Override
    public void ceePortsCreated(List<CeePortInfo> ceePorts) {
        // Not supported
    }

    /**
     * Circuit lists and circuit id lists are not read.
     */
    @Override
    public void fcipTunnnelCircuitsCreated(List<FcipTunnelCircuitInfo> circuitList) {
        // Not supported
    }

    @Override
    public void fcipTunnnelCircuitsModified(List<FcipTunnelCircuitInfo> circuitList) {
        // Not supported
    }

    @Override
    public void fcipTunnnelCircuitsDeleted(List<Integer> circuitIdList) {
        // Not supported
    }

    /**
     * Fan, power-supply and WWN-card FRU events all take List<Fru>, and every one of them is
     * dropped here.
     */
    @Override
    public void fanFruCreated(List<Fru> fruList) {
        // Not supported
    }

    @Override
    public void fanFruModified(List<Fru> fruList) {
        // Not supported
    }

    @Override
    public void fanFruDeleted(List<Fru> fruList) {
        // Not supported
    }

    @Override
    public void powerSupplyFruCreated(List<Fru> fruList) {
        // Not supported
    }

    @Override
    public void powerSupplyFruModified(List<Fru> fruList) {
        // Not supported
    }

    @Override
    public void powerSupplyFruDeleted(List<Fru> fruList) {
        // Not supported
    }

    @Override
    public void wwnCardFruCreated(List<Fru> fruList) {
        // Not supported
    }

    @Override
    public void wwnCardFruModified(List<Fru> fruList) {
        // Not supported
    }

    @Override
    public void wwnCardFruDeleted(List<Fru> fruList) {
        // Not supported
    }

    /**
     * Temperature, fan and voltage sensor events are ignored for create, modify and delete.
     */
    @Override
    public void temperatureSensorCreated(List<Sensor> sensorList) {
        // Not supported
    }

    @Override
    public void temperatureSensorModified(List<Sensor> sensorList) {
        // Not supported
    }

    @Override
    public void temperatureSensorDeleted(List<Sensor> sensorList) {
        // Not supported
    }

    @Override
    public void fanSensorCreated(List<Sensor> sensorList) {
        // Not supported
    }

    @Override
    public void fanSensorModified(List<Sensor> sensorList) {
        // Not supported
    }

    @Override
    public void fanSensorDeleted(List<Sensor> sensorList) {
        // Not supported
    }

    @Override
    public void voltageSensorCreated(List<Sensor> sensorList) {
        // Not supported
    }

    @Override
    public void voltageSensorModified(List<Sensor> sensorList) {
        // Not supported
    }

    @Override
    public void voltageSensorDeleted(List<Sensor> sensorList) {
        // Not supported
    }

    /**
     * Switch-level bottleneck configuration, including delete by switch id, is not relayed.
     */
    @Override
    public void switchBottleneckConfigCreated(SwitchBottleneckConfig config) {
        // Not supported
    }

    @Override
    public void switchBottleneckConfigModified(SwitchBottleneckConfig config) {
        // Not supported
    }

    @Override
    public void switchBottleneckConfigDeleted(Integer switchId) {
        // Not supported
    }

    /**
     * Port bottleneck configuration and status lists are never read.
     */
    @Override
    public void portBottleneckConfigInfoCreated(
            List<PortBottleneckConfigInfo> configList) {
        // Not supported
    }

    @Override
    public void portBottleneckConfigInfoModified(
            List<PortBottleneckConfigInfo> configList) {
        // Not supported
    }

    @Override
    public void portBottleneckConfigInfoDeleted(
            List<PortBottleneckConfigInfo> configList) {
        // Not supported
    }

    @Override
    public void portBottleneckStatusInfoCreated(
            List<PortBottleneckStatusInfo> statusList) {
        // Not supported
    }

    @Override
    public void portBottleneckStatusInfoModified(
            List<PortBottleneckStatusInfo> statusList) {
        // Not supported
    }

    @Override
    public void portBottleneckStatusInfoDeleted(
            List<PortBottleneckStatusInfo> statusList) {
        // Not supported
    }

    /**
     * Neither the map list nor fabricId is read.
     */
    @Override
    public void agNPort2DevicePortMapApplied(
            List<NPort2DevicePortMap> nPort2DevicePortMaps, int fabricId) {
        // Not supported
    }

    /**
     * SAN connection events, whether given as ids or as objects, publish nothing.
     */
    @Override
    public void sanConnectionsDeleted(List<Integer> sanConnectionDbIdList) {
        // Not supported
    }

    @Override
    public void sanConnectionsCreated(List<SanConnection> sanConnections) {
        // Not supported
    }

    @Override
    public void sanConnectionsModified(List<SanConnection> sanConnections) {
        // Not supported
    }

    /**
     * FDMI detail events ignore both the list and isBulkMsg.
     */
    @Override
    public void deviceFdmiDetailsCreated(
            List<DeviceFdmiDetails> deviceFdmiDetailsList, boolean isBulkMsg) {
        // Not supported
    }

    @Override
    public void deviceFdmiDetailsDeleted(
            List<DeviceFdmiDetails> deviceFdmiDetailsList, boolean isBulkMsg) {
        // Not supported
    }

    @Override
    public void deviceFdmiDetailsModified(
            List<DeviceFdmiDetails> deviceFdmiDetailsList, boolean isBulkMsg) {
        // Not supported
    }

    /**
     * Device connection changes are not relayed.
     */
    @Override
    public void deviceConnectionsCreated(
            List<DeviceConnectionInfo> createdConnections) {
        // Not supported
    }

    @Override
    public void deviceConnectionsModified(
            List<DeviceConnectionInfo> modifiedConnections) {
        // Not supported
    }

    @Override
    public void deviceConnectionsDeleted(
            List<DeviceConnectionInfo> deletedConnections) {
        // Not supported
    }

    /**
     * Port commission state changes are dropped.
     */
    @Override
    public void switchPortsCommisioned(List<PortCommissionState> portCommissionStatusList) {
        // Not supported
    }

    /**
     * ISL connection events are ignored, as are the ISL events above.
     */
    @Override
    public void islConnectionsCreated(List<IslConnectionInfo> createdConnections) {
        // Not supported
    }

    @Override
    public void islConnectionsModified(List<IslConnectionInfo> modifiedConnections) {
        // Not supported
    }

    @Override
    public void islConnectionsDeleted(List<IslConnectionInfo> deletedConnections) {
        // Not supported
    }

    /**
     * Device and remote port association lists are not read.
     */
    @Override
    public void devicePortAssociationModified(List<SanPortContainer> list) {
        // Not supported
    }

    @Override
    public void remotePortAssociationModified(List<SanPortContainer> list) {
        // Not supported
    }

    @Override
    public void remotePortAssociationDeleted(List<SanPortContainer> list) {
        // Not supported
    }

    /**
     * IFL connection events publish nothing.
     */
    @Override
    public void iflConnectionsCreated(List<IflConnection> createdConnections) {
        // Not supported
    }

    @Override
    public void iflConnectionsModified(List<IflConnection> modifiedConnections) {
        // Not supported
    }

    @Override
    public void iflConnectionsDeleted(List<Integer> deletedConnections) {
        // Not supported
    }

    /**
     * CED application and member events are ignored, including deletes of members by application
     * id.
     */
    @Override
    public void cedApplicationCreated(CedApplication cedApplication) {
        // Not supported
    }

    @Override
    public void cedApplicationModified(CedApplication cedApplication) {
        // Not supported
    }

    @Override
    public void cedApplicationDeleted(CedApplication cedApplication) {
        // Not supported
    }

    @Override
    public void cedApplicationMembersUpdated(List<CedApplicationMemberKey> cedMembers) {
        // Not supported
    }

    @Override
    public void cedApplicationMembersDeleted(Integer cedApplicationId) {
        // Not supported
    }

	/**
	 * UDD events for device ports are dropped like the other callbacks.
	 */
	@Override
	public void devicePortInfoUDDCreated(DevicePortInfo dto) {
		// Not supported
		
	}

	@Override
	public void devicePortInfoUDDModified(DevicePortInfo dto) {
		// Not supported
		
	}

	@Override
	public void devicePortInfoUDDDeleted(DevicePortInfo dto) {
		// Not supported
		
	}

	/**
	 * This body is empty with no comment, unlike the callbacks above, but the effect is the same:
	 * the switch port UDD event is ignored and nothing is published.
	 */
	@Override
	public void switchPortInfoUDDCreated(SwitchPortInfo dto) {
		
	}

	@Override
	public void switchPortInfoUDDModified(SwitchPortInfo dto) {
		
		
	}

	@Override
	public void switchPortInfoUDDDeleted(SwitchPortInfo dto) {
		
		
	}

	/**
	 * Enclosure UDD callbacks likewise do nothing with their argument.
	 */
	@Override
	public void deviceEnclosureInfoUDDCreated(DeviceEnclosureInfo dto) {
		
		
	}

	@Override
	public void deviceEnclosureInfoUDDModified(DeviceEnclosureInfo dto) {
		
		
	}

	@Override
	public void deviceEnclosureInfoUDDDeleted(DeviceEnclosureInfo dto) {
		
		
	}

	/**
	 * These take an ArrayList rather than the List used by deviceEnclosuresCreated; both forms are
	 * ignored.
	 */
	@Override
	public void deviceEnclosureCreated(ArrayList<DeviceEnclosureInfo> dto) {
		
	}

	@Override
	public void deviceEnclosureModified(ArrayList<DeviceEnclosureInfo> dto) {
		
	}

	@Override
	public void deviceEnclosureDeleted(ArrayList<DeviceEnclosureInfo> dto) {
		
	}


}
