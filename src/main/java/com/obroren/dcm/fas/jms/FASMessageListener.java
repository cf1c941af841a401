package com.obroren.dcm.fas.jms;

import com.obroren.dcm.assets.container.SanPortContainer;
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
import com.obroren.dcm.domain.model.sw.SwitchPort;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.domain.model.zoning.ZoneDb;
import com.obroren.dcm.domain.model.zoning.ZoneSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Callback contract for change events about fabric inventory. Each method reports one kind of
 * entity and one kind of change (created, modified or deleted). This interface fixes only the
 * signatures; ordering, threading and null handling are left to the caller and the
 * implementations, so an implementation should not assume a list is non-empty or non-null unless
 * its dispatcher guarantees it.
 */
public interface FASMessageListener {
	
	void coreSwitchDetailsCreated(CoreSwitchDetails coreSwitchDetails);
	void coreSwitchDetailsModified(CoreSwitchDetails coreSwitchDetails);
	
	void switchModified(VirtualSwitch swInfo);
	void switchPortMembershipModified(VirtualSwitch swInfo);
	
	/**
	 * The plural port callbacks take a Collection, not a List, so an implementation should not
	 * rely on index access or ordering.
	 */
	void switchPortsCreated(Collection<SwitchPort> portInfo);
	void switchPortsModified(Collection<SwitchPort> portInfo);
	void switchPortsDeleted(Collection<SwitchPort> portInfo);
	
	/**
	 * Virtual FCoE ports use the local container type VirtualFcoePortInfoLocal rather than a
	 * domain model entity.
	 */
	void virtualFCoEPortsCreated(Collection<VirtualFcoePortInfoLocal> localPorts);
    void virtualFCoEPortsModified(Collection<VirtualFcoePortInfoLocal> localPorts);
    void virtualFCoEPortsDeleted(Collection<VirtualFcoePortInfoLocal> localPorts);
	
	void cardCreated(Card card);
	void cardModified(Card card);
	void cardDeleted(Card card);
	/**
	 * This singular method is separate from switchPortsModified, and an implementation may receive
	 * changes through either path.
	 */
	void switchPortModified(SwitchPort port);
	void capabilityCreated(CapabilityContainer capabilityInfo);
	void capabilityModified(CapabilityContainer capabilityInfo);
	
	/**
	 * Creates and modifies pass full Isl objects while the matching delete passes ids, so a shared
	 * handler for all three cannot treat the argument type uniformly.
	 */
	void islsCreated(List<Isl> isls);
	/**
	 * Deletions pass only integer ids, not entities, so an implementation cannot read attributes
	 * of the removed ISLs from this call and must look them up before it drops its own copy.
	 */
	void islsDeleted(List<Integer> islIds);
	void islsModified(List<Isl> isls);
	
	/**
	 * Trunks are delivered as IslTrunkContainer, not as a bare model type, unlike most other lists
	 * here.
	 */
	void trunksCreated(List<IslTrunkContainer> ts);
	void trunksModified(List<IslTrunkContainer> ts);
	/**
	 * Trunk deletions also arrive as ids only, which mirrors islsDeleted.
	 */
	void trunksDeleted(List<Integer> trunkId);
	
	/**
	 * Two discovery-done callbacks take a Fabric: this one and fabricDeviceDiscoveryDone. They are
	 * distinct events and one must not be wired in place of the other.
	 */
	void deviceDiscoveryDone(Fabric fabric);
	
	void devicePortsCreated(List<DevicePort> devicePorts);
	void devicePortsDeleted(List<DevicePort> devicePorts);
    void devicePortsModified(List<DevicePort> devicePorts);
	
	void devicesCreated(List<DeviceNode> deviceNodes);
	void devicesDeleted(List<DeviceNode> deviceNodes);
	void devicesModified(List<DeviceNode> deviceNodes);
	
	/**
	 * The LocalCore flag travels with every DevicePortInfo create, delete and modify, so an
	 * implementation can treat entries from the local core differently; the same list may hold
	 * many ports under one flag value.
	 */
	void devicePortInfoCreated(List<DevicePortInfo>  devicePorts, boolean LocalCore);
	void devicePortInfoDeleted(List<DevicePortInfo>  devicePorts, boolean LocalCore);
    void devicePortInfoModified(List<DevicePortInfo>  devicePorts, boolean LocalCore);
	
	/**
	 * DeviceNodeInfo changes carry the same LocalCore flag as the DevicePortInfo callbacks above,
	 * and it applies to the whole list.
	 */
	void deviceNodeInfoCreated(List<DeviceNodeInfo>  deviceNodeInfos, boolean LocalCore);
	void deviceNodeInfoDeleted(List<DeviceNodeInfo>  deviceNodeInfos, boolean LocalCore);
    void deviceNodeInfoModified(List<DeviceNodeInfo> deviceNodeInfos, boolean LocalCore);
	
	/**
	 * Do not confuse these callbacks with deviceEnclosureCreated and the related methods further
	 * down. Those take ArrayList<DeviceEnclosureInfo>, a different payload type, so the two
	 * families are separate events.
	 */
	void deviceEnclosuresCreated(List<DeviceEnclosureContainer> deviceEnclosureInfos);
	/**
	 * Enclosure deletions pass ids, while creates and modifies pass DeviceEnclosureContainer
	 * objects.
	 */
	void deviceEnclosuresDeleted(List<Integer> deviceEnclosureIds);
    void deviceEnclosuresModified(List<DeviceEnclosureContainer> deviceEnclosureInfos);
	
	void zoneDbCreated(ZoneDb zoneDb);
	void zoneDbModified(ZoneDb zoneDb);
	
	void activeZoneDbModified(ZoneDb zoneDb);
	/**
	 * activeCfgId names which configuration inside the given ZoneDb is now active. It is a boxed
	 * Integer, so a null value can reach the implementation.
	 */
	void activeZoneCfgModified(ZoneDb zoneDb, Integer activeCfgId);
	
	void zoneSetCreated(ZoneSet zoneSet);
	void zoneSetModified(ZoneSet zoneSet);
	/**
	 * Zone set deletion passes only the id, while creation and modification pass the ZoneSet
	 * itself.
	 */
	void zoneSetDeleted(Integer zoneSetId);
	
	/**
	 * Aliases for one zone database arrive as a String-to-String map keyed by zoneDbId. The key
	 * and value meaning is set by the sender.
	 */
	void zoneAliasMessage(Integer zoneDbId, Map<String, String> map);
	
	void launchSwitchDiscoveryDone(VirtualSwitch headSwitch);
	
	void topologyConfigurationModified(Fabric fabric);
	
	/**
	 * The enabled flag carries the new state, so one callback serves both switching the feature on
	 * and switching it off.
	 */
	void nameServerConfigurationModified(Fabric fabric, boolean enabled);
	
    /**
     * FDMI failure is reported as a start/end pair per fabricId. An implementation that tracks
     * failure state should expect an end event for each start, and errMsg arrives only with the
     * start.
     */
    void fabricFDMIFailureStart(int fabricId, String errMsg);
    void fabricFDMIFailureEnd(int fabricId);
    void fabricDeviceDiscoveryDone(Fabric fabric);
    
    /**
     * N-to-F port maps offer only create and delete, with no modify callback.
     */
    void n2fPortMapCreated(List<N2fPortMap> n2fPortMapList);
    /**
     * nPortWNNMap methods carry NPortWwnMap lists. The method names differ in spelling from the
     * type but refer to the same payload.
     */
    void nPortWNNMapCreated(List<NPortWwnMap> nPortWwnMapList);
    void n2fPortMapDeleted(List<N2fPortMap> n2fPortMapList);
    void nPortWNNMapDeleted(List<NPortWwnMap> nPortWwnMapList);
    void fportTrunksCreated(List<FportTrunkGroup> trunks);
    void fportTrunksModified(List<FportTrunkGroup> trunks);
    /**
     * F-port trunk deletions pass ids; creates and modifies pass FportTrunkGroup objects.
     */
    void fportTrunksDeleted(List<Integer> trunkIds);
    /**
     * There is no modified callback for licensed features, so a change must reach listeners as a
     * delete followed by a create.
     */
    void licensedFeaturesCreated(LicensedFeatureContainer licensedFeatures);
    void licensedFeaturesDeleted(LicensedFeatureContainer licensedFeatures);
    void iflsCreated(List<IflInfo> iflList);
    void iflsModified(List<IflInfo> iflList);
    /**
     * IFL deletions pass ids here, and so does iflConnectionsDeleted below; creates and modifies
     * pass entity lists.
     */
    void iflsDeleted(List<Integer> iflId);
    /**
     * Fcip Tunnel for this containing switch has been created
     * @param fcipTunnels Fcip tunnels information
     */
    void fcipTunnnelsCreated(List<FcipTunnelInfo> fcipTunnels);
    /**
     * Fcip Tunnel attributes for this containing switch has been modified
     * @param fcipTunnels Fcip tunnels information
     */
    void fcipTunnnelsModified(List<FcipTunnelInfo> fcipTunnels);
    /**
     * Fcip Tunnel for this containing switch has been deleted
     * @param fcipTunnelId ids of the deleted Fcip tunnels
     */
    void fcipTunnnelsDeleted(List<Integer> fcipTunnelId);
    /**
     * Information for this gigePort
     * @param gigePortList gigePortInfos
     */
    void gigePortCreated(List<GigePortInfo> gigePortList);
    /**
     * Information for this gigePort
     * @param gigePortList gigePorts
     */
    void gigePortModified(List<GigePortInfo> gigePortList);
    /**
     * Information for this devicePortGigePortLink
     * @param devicePortGigePortLinkList devicePortGigePortLinkInfos
     */
    void devicePortGigePortLinkInfoCreated(List<DevicePortGigePortLinkInfo> devicePortGigePortLinkList);
    /**
     * Delete devicePortGigePortLinkInfo entities as necessary
     * @param devicePortGigePortLinkList devicePortGigePortLinkInfos
     */
    void devicePortGigePortLinkInfoDeleted(List<DevicePortGigePortLinkInfo> devicePortGigePortLinkList);
    /**
     * Update devicePortGigePortLinkInfo entities as necessary
     * @param devicePortGigePortLinkList devicePortGigePortLinkInfos
     */
    void devicePortGigePortLinkInfoModified(List<DevicePortGigePortLinkInfo> devicePortGigePortLinkList);
    /**
     * Information for this FCOE (DCB+PFC) device within this fabric
     * @param fcoeDeviceInfoList fcoeDeviceInfos
     */
    void fcoeDeviceInfoCreated(List<FcoeDeviceInfo> fcoeDeviceInfoList);
    /**
     * Information for this FCOE (DCB+PFC) device within this fabric
     * @param fcoeDeviceInfoList fcoeDeviceInfos
     */
    void fcoeDeviceInfoDeleted(List<FcoeDeviceInfo> fcoeDeviceInfoList);
    /**
     * Information for this FCOE (DCB+PFC) device within this fabric
     * @param fcoeDeviceInfoList fcoeDeviceInfos
     */
    void fcoeDeviceInfoModified(List<FcoeDeviceInfo> fcoeDeviceInfoList);
    /**
     * Information for this port channel
     * @param lagList lags
     */
    void lagsCreated(List<Lag> lagList);
    /**
     * Information for this port channel
     * @param lagList lags
     */
    void lagsModified(List<Lag> lagList);
    /**
     * Information for this port channel
     * @param lagList lags
     */
    void lagsDeleted(List<Lag> lagList);
    /**
     * Information for this CEE physical port (port channel membership)
     * @param ceePort cee port
     */
    void ceePortCreated(CeePort ceePort);
    /**
     * Information for this CEE physical port (port channel membership)
     * @param ceePort cee port
     */
    void ceePortModified(CeePort ceePort);
    /**
     * Information for this CEE port instances (cached information)
     * @param ceePortInfoList cee port instances
     */
    void ceePortsModified(List<CeePortInfo> ceePortInfoList);
    /**
     * Information for this CEE port instances (cached information)
     * @param ceePortInfoList cee port instances
     */
    void ceePortsCreated(List<CeePortInfo> ceePortInfoList);
    /**
     * Circuit for this containing FcipTunnel has been created
     * @param fcipCircuitInfos Fcip circuit information
     */
    void fcipTunnnelCircuitsCreated(List<FcipTunnelCircuitInfo> fcipCircuitInfos);
    /**
     * Circuit attributes for this containing FcipTunnel has been modified
     * @param fcipCircuitInfos Fcip circuit information
     */
    void fcipTunnnelCircuitsModified(List<FcipTunnelCircuitInfo> fcipCircuitInfos);
    /**
     * Circuit for this containing FcipTunnel has been deleted
     * @param fcipTunnelCircuitId ids of the deleted Fcip circuits
     */
    void fcipTunnnelCircuitsDeleted(List<Integer> fcipTunnelCircuitId);
    /**
     * Fan FRU has been created
     * @param fanFrus Fan Fru information
     */
    void fanFruCreated(List<Fru> fanFrus);
    /**
     * Fan FRU has been modified
     * @param fanFrus Fan Fru information
     */
    void fanFruModified(List<Fru> fanFrus);
    /**
     * Fan FRU has been deleted
     * @param fanFrus Fan Fru information
     */
    void fanFruDeleted(List<Fru> fanFrus);
    /**
     * PowerSupply FRU has been created
     * @param powerSupplyFrus PowerSupply Fru information
     */
    void powerSupplyFruCreated(List<Fru> powerSupplyFrus);
    /**
     * PowerSupply FRU has been modified
     * @param powerSupplyFrus PowerSupply Fru information
     */
    void powerSupplyFruModified(List<Fru> powerSupplyFrus);
    /**
     * PowerSupply FRU has been deleted
     * @param powerSupplyFrus PowerSupply Fru information
     */
    void powerSupplyFruDeleted(List<Fru> powerSupplyFrus);
    /**
     * WwnCard FRU has been created
     * @param wwnCardFrus WwnCard Fru information
     */
    void wwnCardFruCreated(List<Fru> wwnCardFrus);
    /**
     * WwnCard FRU has been modified
     * @param wwnCardFrus WwnCard Fru information
     */
    void wwnCardFruModified(List<Fru> wwnCardFrus);
    /**
     * WwnCard FRU has been deleted
     * @param wwnCardFrus WwnCard Fru information
     */
    void wwnCardFruDeleted(List<Fru> wwnCardFrus);
    /**
     * Temperature Sensor has been created
     * @param temperatureSensors Temperature Sensor information
     */
    void temperatureSensorCreated(List<Sensor> temperatureSensors);
    /**
     * Temperature Sensor has been modified
     * @param temperatureSensors Temperature Sensor information
     */
    void temperatureSensorModified(List<Sensor> temperatureSensors);
    /**
     * Temperature Sensor has been deleted
     * @param temperatureSensors Temperature Sensor information
     */
    void temperatureSensorDeleted(List<Sensor> temperatureSensors);
    /**
     * Fan Sensor has been created
     * @param fanSensors Fan Sensor information
     */
    void fanSensorCreated(List<Sensor> fanSensors);
    /**
     * Fan Sensor has been modified
     * @param fanSensors Fan Sensor information
     */
    void fanSensorModified(List<Sensor> fanSensors);
    /**
     * Fan Sensor has been deleted
     * @param fanSensors Fan Sensor information
     */
    void fanSensorDeleted(List<Sensor> fanSensors);
    /**
     * Voltage Sensor has been created
     * @param voltageSensors Voltage Sensor information
     */
    void voltageSensorCreated(List<Sensor> voltageSensors);
    /**
     * Voltage Sensor has been modified
     * @param voltageSensors Voltage Sensor information
     */
    void voltageSensorModified(List<Sensor> voltageSensors);
    /**
     * Voltage Sensor has been deleted
     * @param voltageSensors Voltage Sensor information
     */
    void voltageSensorDeleted(List<Sensor> voltageSensors);
    /**
     * Switch bottleneck config has been created
     * @param switchBottleneckConfig SwitchBottleneckConfig
     */
    void switchBottleneckConfigCreated(SwitchBottleneckConfig switchBottleneckConfig);
    /**
     * Switch bottleneck config has been modified
     * @param switchBottleneckConfig SwitchBottleneckConfig
     */
    void switchBottleneckConfigModified(SwitchBottleneckConfig switchBottleneckConfig);
    /**
     * Switch bottleneck config has been deleted
     * @param caSwitchId switchId of the switch whose switch
     *  bottleneck config has been deleted
     */
    void switchBottleneckConfigDeleted(Integer caSwitchId);
    /**
     * list of Port bottleneck config has been created
     * @param portBottleneckConfigInfos List of PortBottleneckConfigInfo
     */
    void portBottleneckConfigInfoCreated(List<PortBottleneckConfigInfo>
                                                 portBottleneckConfigInfos);
    /**
     * list of Port bottleneck config has been modified
     * @param portBottleneckConfigInfos List of PortbottleneckConfigInfo
     */
    void portBottleneckConfigInfoModified(List<PortBottleneckConfigInfo> 
                                                  portBottleneckConfigInfos);
    /**
     * list of Port bottleneck config has been deleted
     * @param portBottleneckConfigInfos List of PortbottleneckConfigInfo
     */
    void portBottleneckConfigInfoDeleted(List<PortBottleneckConfigInfo> 
                                                 portBottleneckConfigInfos);
    /**
     * list of Port bottleneck status has been created
     * @param portBottleneckStatusInfos List of PortBottleneckStatusInfo
     */
    void portBottleneckStatusInfoCreated(List<PortBottleneckStatusInfo> portBottleneckStatusInfos);
    /**
     * list of Port bottleneck status has been modified
     * @param portBottleneckStatusInfos List of PortBottleneckStatusInfo
     */
    void portBottleneckStatusInfoModified(List<PortBottleneckStatusInfo> portBottleneckStatusInfos);
    /**
     * list of Port bottleneck status has been deleted
     * @param portBottleneckStatusInfos List of PortBottleneckStatusInfo
     */
    void portBottleneckStatusInfoDeleted(List<PortBottleneckStatusInfo> portBottleneckStatusInfos);
    /**
     * A list of NPort2DevicePortMap has been applied
     * @param nPortMaps list of NPort2DevicePortMap that was applied
     * @param applyId id of the apply request
     */
    void agNPort2DevicePortMapApplied(List<NPort2DevicePortMap> nPortMaps, int applyId);
    /**
     * Cleanup SanConnections
     * @param sanConnectionIds List of SanConnection Ids
     */
    void sanConnectionsDeleted(List<Integer> sanConnectionIds);
    /**
     * Information for SanConnections
     * @param sanConnections list of SanConnections
     */
    void sanConnectionsCreated(List<SanConnection> sanConnections);
    /**
     * Information for SanConnections modified
     * @param sanConnections list of SanConnections modified
     */
    void sanConnectionsModified(List<SanConnection> sanConnections);
    /**
     * DeviceFdmiDetails created
     * @param deviceFdmiDetails set of DeviceFdmiDetails
     */
    void deviceFdmiDetailsCreated(List<DeviceFdmiDetails> deviceFdmiDetails,boolean fromFLM);
    /**
     * DeviceFdmiDetails deleted
     * @param deviceFdmiDetails set of DeviceFdmiDetails
     */
    void deviceFdmiDetailsDeleted(List<DeviceFdmiDetails> deviceFdmiDetails,boolean fromFLM);
    /**
     * DeviceFdmiDetails modified
     * @param deviceFdmiDetails set of DeviceFdmiDetails
     */
    void deviceFdmiDetailsModified(List<DeviceFdmiDetails> deviceFdmiDetails,boolean fromFLM);
    /**
     * DeviceConnectionInfos created
     * @param deviceConnectionInfos set of DeviceConnectionInfo
     */
    void deviceConnectionsCreated(List<DeviceConnectionInfo> deviceConnectionInfos);
    /**
     * DeviceConnectionInfos modified
     * @param deviceConnectionInfos set of DeviceConnectionInfos
     */
    void deviceConnectionsModified(List<DeviceConnectionInfo> deviceConnectionInfos);
    /**
     * DeviceConnectionInfos deleted
     * @param deviceConnectionInfos set of DeviceConnectionInfos
     */
    void deviceConnectionsDeleted(List<DeviceConnectionInfo> deviceConnectionInfos);
    /*
     * SwitchPort commissioned
     */
    void switchPortsCommisioned(List<PortCommissionState> portsCommissionedInfo);
    /**
     * SwitchPort islConnectionsCreated
     * @param islConnections set of IslConnectionInfo
     */
    void islConnectionsCreated(List<IslConnectionInfo> islConnections);
    /**
     * SwitchPort islConnectionsModified
     * @param islConnectionsModified set of IslConnectionInfo
     */
    void islConnectionsModified(List<IslConnectionInfo> islConnectionsModified);
    /**
     * SwitchPort islConnectionsDeleted
     * @param islConnectionsDeleted set of IslConnectionInfo
     */
    void islConnectionsDeleted(List<IslConnectionInfo> islConnectionsDeleted);
    /**
     * SanPortContainer Added as Device Port,
     * SanPortContainer removed as Device Port,
     * or changed from Active to Passive
     * 
     * @param devicePorts
     */
    void devicePortAssociationModified(List<SanPortContainer> devicePorts);
    /**
     * SanPortContainer Added as Master Remote Port,
     * or changed from Active to Passive
     * 
     * @param revPorts
     */
    void remotePortAssociationModified(List<SanPortContainer> revPorts);
    /**
     * SanPortContainer Removed as remote port
     * or changed from Active to Passive
     * 
     * @param revPorts
     */
    void remotePortAssociationDeleted(List<SanPortContainer> revPorts);
    /**
     * ifl connection to be created
     * @param iflConnectionsCreated received ifl connections
     */
    void iflConnectionsCreated(List<IflConnection> iflConnectionsCreated);
    /**
     * ifl connection to be modified
     * @param iflConnectionsModified received ifl connections
     */
    void iflConnectionsModified(List<IflConnection> iflConnectionsModified);
    /**
     * ifl connection to be deleted
     * @param iflIds list of deleted ifl ids
     */
    void iflConnectionsDeleted(List<Integer> iflIds);
    /**
     * CedApplication to be created
     * @param cedApplication 
     */
    void cedApplicationCreated(CedApplication cedApplication);
    /**
     * CedApplication to be modified
     * @param cedApplication 
     */
    void cedApplicationModified(CedApplication cedApplication);
    /**
     * CedApplication to be deleted
     * @param cedApplication 
     */
    void cedApplicationDeleted(CedApplication cedApplication);
    /**
     * CedApplication members to be updated
     * @param cedApplicationMemberKeys
     */
    void cedApplicationMembersUpdated(List<CedApplicationMemberKey> cedApplicationMemberKeys);
    /**
     * CedApplication members to be deleted
     * @param cedApplicationId
     */
    void cedApplicationMembersDeleted(Integer cedApplicationId);
    /**
     * Device Port Info with Fabric Id as UserDefinedDeviceInfo to be created
     * @param deviceportinfo
     */
    void devicePortInfoUDDCreated(DevicePortInfo deviceportinfo);
    /**
     * Device Port Info with Fabric Id as UserDefinedDeviceInfo to be modified
     * @param deviceportinfo
     */
    void devicePortInfoUDDModified(DevicePortInfo deviceportinfo);
    /**
     * Device Port Info with Fabric Id as UserDefinedDeviceInfo to be Deleted
     * @param deviceportinfo
     */
    void devicePortInfoUDDDeleted(DevicePortInfo deviceportinfo);
    /**
     * Switch Port Info with Fabric Id as UserDefinedDeviceInfo to be created
     * @param switchPortInfo
     */
    void switchPortInfoUDDCreated(SwitchPortInfo switchPortInfo);
    /**
     * Switch Port Info with Fabric Id as UserDefinedDeviceInfo to be modified
     * @param switchPortInfo
     */
    void switchPortInfoUDDModified(SwitchPortInfo switchPortInfo);
    /**
     * Switch Port Info with Fabric Id as UserDefinedDeviceInfo to be deleted
     * @param switchPortInfo
     */
    void switchPortInfoUDDDeleted(SwitchPortInfo switchPortInfo);
    /**
     * Device Enclosure Info with Fabric Id as UserDefinedDeviceInfo to be created
     * @param deviceEnclosureinfo
     */
    void deviceEnclosureInfoUDDCreated(DeviceEnclosureInfo deviceEnclosureinfo);
    /**
     * Device Enclosure Info with Fabric Id as UserDefinedDeviceInfo to be modified
     * @param deviceEnclosureinfo
     */
    void deviceEnclosureInfoUDDModified(DeviceEnclosureInfo deviceEnclosureinfo);
    /**
     * Device Enclosure Info with Fabric Id as UserDefinedDeviceInfo to be deleted
     * @param deviceEnclosureinfo
     */
    void deviceEnclosureInfoUDDDeleted(DeviceEnclosureInfo deviceEnclosureinfo);
    /**
     * Device SAN Enclosure - Collection Of Device Enclosure Information to be created
     * @param deviceEnclosureinfos
     */
    void deviceEnclosureCreated(ArrayList<DeviceEnclosureInfo> deviceEnclosureinfos);
    /**
     * Device SAN Enclosure  - Collection Of Device Enclosure Information to be modified
     * @param deviceEnclosureinfos
     */
    void deviceEnclosureModified(ArrayList<DeviceEnclosureInfo> deviceEnclosureinfos);
    /**
     * Device SAN Enclosure  - Collection Of Device Enclosure Information to be deleted
     * @param deviceEnclosureinfos
     */
    void deviceEnclosureDeleted(ArrayList<DeviceEnclosureInfo> deviceEnclosureinfos);
}
