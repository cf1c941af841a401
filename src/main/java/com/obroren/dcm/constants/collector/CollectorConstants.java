/*
 * Each collector or async task is identified by a fully qualified class-name string. A static
 * initializer runs once at class load and groups those names into private lists and three priority
 * maps; later code only reads them. Callers get the lists through read-only views, ask
 * isFabricwideCollection whether a name belongs to any fabric-level list, and look up priorities
 * with fallback defaults: 1020 for fabric collectors and async tasks, 3020 for switch collectors,
 * and 9999 from the consolidated lookup. The NOS cluster-mode lists are computed inside the
 * initializer from lists filled earlier in it, so the order of its statements matters. The file
 * also holds polling-period values and their property keys, thread pool names, message IDs, and a
 * seconds-to-milliseconds parser.
 */
package com.obroren.dcm.constants.collector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Constants for collector applications
 * 
 */
public abstract class CollectorConstants {
    /**
     * included Collector list
     */
    public static final String CLASS_NAME_MEOS_SWITCH_ASSET_COLLECTOR = "com.obroren.efcm.fas.core.MEosSwitchAssetCollector";
    /**
     * Every list and map below is keyed by these exact strings, and lookups use equals or
     * contains, so a name passed in by a caller must match character for character.
     */
    public static final String CLASS_NAME_MEOS_TOPOLOGY_ASSET_COLLECTOR = "com.obroren.efcm.fas.core.MEosTopologyCollector";
    public static final String CLASS_NAME_MEOS_NAME_SERVER_ASSET_COLLECTOR = "com.obroren.efcm.fas.core.MEosNameServerInfoCollector";
    public static final String CLASS_NAME_MEOS_ZONING_ASSET_COLLECTOR = "com.obroren.efcm.fas.core.MEosZoneInfoCollector";
    public static final String CLASS_NAME_SWITCH_ASSET_COLLECTOR = "com.obroren.dcm.fas.core.SwitchAssetCollector";
    public static final String CLASS_NAME_VIRTUAL_FABRIC_CONFIG_COLLECTOR = "com.obroren.dcm.virtualfabric.middleware.collector.VirtualFabricConfigCollector";
    public static final String CLASS_NAME_FABRIC_ASSET_COLLECTOR = "com.obroren.dcm.fas.core.FabricAssetCollector";
    public static final String CLASS_NAME_ACTIVE_ZONE_COLLECTOR = "com.obroren.dcm.zoning.server.zonecollector.ActiveZoneInfoCollector";
    public static final String CLASS_NAME_ZONE_COLLECTOR = "com.obroren.dcm.zoning.server.zonecollector.ZoneInfoCollector";
    public static final String CLASS_NAME_DEVICE_ASSET_COLLECTOR = "com.obroren.efcm.fas.core.DeviceAssetCollector";
    public static final String CLASS_NAME_GIGE_PORT_COLLECTOR = "com.obroren.dcm.fas.core.GigePortCollector";
    public static final String CLASS_NAME_IPSEC_POLICY_COLLECTOR = "com.obroren.dcm.fas.core.IpsecPolicyCollector";
    public static final String CLASS_NAME_NAME_SERVER_COLLECTOR = "com.obroren.dcm.fas.core.NameServerInfoCollector";
    public static final String CLASS_NAME_TOPOLOGY_COLLECTOR = "com.obroren.dcm.fas.core.TopologyCollector";
    public static final String CLASS_NAME_TRUNKING_COLLECTOR = "com.obroren.dcm.fas.core.TrunkInfoCollector";
    public static final String CLASS_NAME_FPORT_TRUNKING_COLLECTOR = "com.obroren.dcm.fas.core.FportTrunkCollector";
    public static final String CLASS_NAME_LICENSE_COLLECTOR = "com.obroren.dcm.fas.core.LicenseCollector";
    /**
     * Used twice below: in the specialty fabric list and as fabric priority 1007.
     */
    public static final String CLASS_NAME_METASAN_COLLECTOR = "com.obroren.dcm.metasan.core.MetaSANCollector";
    // Encryption and WtJars collectors
    public static final String CLASS_NAME_ENCRYPTION_COLLECTOR = "com.obroren.efcm.crypto.server.core.EncryptionCollector";
    /**
     * Appears in no list or priority map here, so getCollectorPriority returns the 9999 default
     * for it.
     */
    public static final String CLASS_NAME_WTJARS_COLLECTOR = "com.obroren.efcm.wtproxy.core.WtJarsCollector";
    // for maps data purging
    public static final String CLASS_NAME_MAPS_EVENTS_PURGER_COLLECTOR = "com.obroren.dcm.maps.server.core.MapsEventsPurger";
    /**
     * Neither purger has a priority entry, so getCollectorPriority gives 9999 for both, and
     * isFabricwideCollection returns false for both.
     */
    public static final String CLASS_NAME_NETWORK_PATROLLER_SUB_FLOWS_PURGER_COLLECTOR = "com.obroren.dcm.np.server.collection.SubFlowsPurger";

    /**
     * Not placed in any list or map here; getSwitchCollectorPriority would return 3020 for it and
     * getCollectorPriority 9999.
     */
    public static final String CLASS_NAME_LITE_SWITCH_ASSET_COLLECTOR = "com.obroren.efcm.fas.core.LiteSwitchAssetCollector";
    public static final String CLASS_NAME_CEE_SWITCH_CAL_COLLECTOR = "com.obroren.dcm.fas.core.CeeSwitchCalCollector";

    // Encryption collectors
    public static final String CLASS_NAME_ENCRYPTION_ENGINE_COLLECTOR = "com.obroren.efcm.crypto.server.core.EncryptionEngineCollector";
    /**
     * All twelve names in this group are in SPECIALITY_COLLECTORS and have switch priorities from
     * 3001 to 3012. The node collector gets 3001, ahead of the engine collector's 3002, even
     * though the engine constant is declared first.
     */
    public static final String CLASS_NAME_ENCRYPTION_NODE_COLLECTOR = "com.obroren.efcm.crypto.server.core.EncryptionNodeCollector";
    public static final String CLASS_NAME_ENCRYPTION_GROUP_COLLECTOR = "com.obroren.efcm.crypto.server.core.EncryptionGroupCollector";
    public static final String CLASS_NAME_GROUP_MEMBER_COLLECTOR = "com.obroren.efcm.crypto.server.core.GroupMemberCollector";
    public static final String CLASS_NAME_HA_CLUSTER_COLLECTOR = "com.obroren.efcm.crypto.server.core.HAClusterCollector";
    public static final String CLASS_NAME_KEYVAULT_COLLECTOR = "com.obroren.efcm.crypto.server.core.KeyVaultCollector";
    public static final String CLASS_NAME_SMARTCARD_COLLECTOR = "com.obroren.efcm.crypto.server.core.SmartCardCollector";
    public static final String CLASS_NAME_TAPE_POOL_COLLECTOR = "com.obroren.efcm.crypto.server.core.TapePoolCollector";
    public static final String CLASS_NAME_TARGET_CONTAINER_COLLECTOR = "com.obroren.efcm.crypto.server.core.TargetContainerCollector";
    public static final String CLASS_NAME_CRYPTO_HOST_COLLECTOR = "com.obroren.efcm.crypto.server.core.CryptoHostCollector";
    public static final String CLASS_NAME_CRYPTO_LUN_COLLECTOR = "com.obroren.efcm.crypto.server.core.CryptoLUNCollector";
    public static final String CLASS_NAME_ENCRYPTION_END_COLLECTOR = "com.obroren.efcm.crypto.server.core.EncryptionEndCollector";

    /**
     * The connection collector, unlike the other two tunnel names, is in no list or map, so it
     * falls to the default priorities.
     */
    public static final String CLASS_NAME_XTUNNEL_IPSECPOLICY_COLLECTOR = "com.obroren.dcm.extensiontunnel.middleware.collector.XTunnelIPSecPolicyCollector";
    public static final String CLASS_NAME_XTUNNEL_COLLECTOR = "com.obroren.dcm.extensiontunnel.middleware.collector.XTunnelCollector";
    public static final String CLASS_NAME_XTUNNEL_CONNECTION_COLLECTOR = "com.obroren.dcm.extensiontunnel.middleware.collector.XTunnelConnectionCollector";
    public static final String CLASS_NAME_FLOW_COLLECTOR = "com.obroren.dcm.flowvision.collector.FlowCollector";
    /**
     * Listed in SPECIALITY_COLLECTORS and given switch priority 2022.
     */
    public static final String CLASS_NAME_DYNAMIC_FLOW_COLLECTOR = "com.obroren.dcm.np.server.collection.VirtualSwitchDynamicDataCollector";
    public static final String CLASS_NAME_FLOW_HISTORICAL_COLLECTOR = "com.obroren.dcm.flowvision.collector.FlowHistoricalCollector";
    // NOS collectors
    public static final String CLASS_NAME_NOS_LAG_COLLECTOR = "com.obroren.dcm.nos.collection.NosLagCollector";
    public static final String CLASS_NAME_NOS_LICENSE_COLLECTOR = "com.obroren.dcm.nos.collection.NosLicenseCollector";
    public static final String CLASS_NAME_NOS_TOPOLOGY_COLLECTOR = "com.obroren.dcm.nos.collection.NosTopologyCollector";
    public static final String CLASS_NAME_NOS_MC_LAG_COLLECTOR = "com.obroren.dcm.nos.collection.NosMCLagCollector";
    /**
     * The NOS name-server constant holds the name of a generic collector class; it is fabric
     * priority 1012 and is in the NOS fabric assets list.
     */
    public static final String CLASS_NAME_NOS_NAMESERVER_COLLECTOR = "com.obroren.dcm.nos.collection.GenericNameServerInfoCollector";
    public static final String CLASS_NAME_NOS_ZONE_INFO_COLLECTOR = "com.obroren.dcm.nos.collection.NosZoneInfoCollector";
    public static final String CLASS_NAME_NOS_ACTIVE_ZONE_INFO_COLLECTOR = "com.obroren.dcm.nos.collection.ActiveNosZoneInfoCollector";
    public static final String CLASS_NAME_NOS_TRUNK_COLLECTOR = "com.obroren.dcm.nos.collection.NosTrunkCollector";
    /**
     * The host, vCenter and VM host collectors have no priority entries and are in no list here.
     */
    public static final String CLASS_NAME_HBA_COLLECTOR = "com.obroren.dcm.hbamgmt.assets.collection.HostCollector";
    public static final String CLASS_NAME_VCENTER_COLLECTOR = "com.obroren.dcm.vcenter.collection.VCenterCollector";
    public static final String CLASS_NAME_VM_HOST_COLLECTOR = "com.obroren.dcm.vcenter.collection.VmHostCollector";
    /**
     * Shared by the SAN and NOS paths: it is in the general fabric list, the NOS core list and the
     * NOS SA-mode list, and has fabric priority 1001.
     */
    public static final String CLASS_NAME_FABRIC_COLLECTOR = "com.obroren.dcm.san.collection.FabricCollector";

    public static final String CLASS_NAME_SWITCHREBOOT_EVENT_PROCESSOR = "com.obroren.dcm.fas.core.SwitchRebootEventProcessaor";
    public static final String CLASS_NAME_VIRTUAL_CONNECT_COLLECTOR = "com.obroren.dcm.vconnect.server.collection.VirtualConnectCollector";
    /**
     * This name ends in UpdateTask, yet it is handled as a fabric collector: it is in the
     * specialty fabric list and has priority 1008.
     */
    public static final String CLASS_NAME_AG_CONNECTED_DEVICE_COLLECTOR = "com.obroren.dcm.fas.core.AGConnectedDeviceUpdateTask";
    /**
     * The constants declared with the CLASS_ prefix instead of CLASS_NAME_ are used the same way;
     * the DCB collector is in SPECIALITY_COLLECTORS and has switch priority 2007.
     */
    public static final String CLASS_DCB_COLLECTOR = "com.obroren.dcm.fas.core.DCBCollector";
    public static final String CLASS_VLAN_COLLECTOR = "com.obroren.dcm.vlanmanagement.server.collection.VLANCollector";
    /**
     * Only in SPECIALITY_COLLECTORS, so its priority is 3020 through the switch lookup or 9999
     * through getCollectorPriority.
     */
    public static final String CLASS_GLOBAL_VLAN_COLLECTOR = "com.obroren.dcm.vlanmanagement.server.collection.GlobalVLANProcessor";
    public static final String CLASS_NAME_AG_CONNECTION_COLLECTOR = "com.obroren.dcm.fas.core.AGConnectionCollector";
    public static final String CLASS_NAME_CONNECTION_COLLECTOR = "com.obroren.dcm.fas.core.ConnectionCollector";
    public static final String CLASS_NAME_IP_ASSET_COLLECTOR = "com.obroren.dcm.discovery.ip.core.collection.IPAssetCollector";
    public static final String CLASS_NAME_VPWWN_INFO_COLLECTOR = "com.obroren.dcm.vpwwn.server.core.VPWwnInfoCollector";
    public static final String CLASS_NAME_FDMI_COLLECTOR = "com.obroren.dcm.fas.core.DeviceFDMICollector";
    /**
     * Its switch priority is 2002, right after the non-NOS asset collector's 2001. It is also the
     * first entry of both NOS switch lists.
     */
    public static final String CLASS_NAME_NOS_SWITCH_ASSET_COLLECTOR = "com.obroren.dcm.nos.collection.NosSwitchAssetCollector";
    public static final String CLASS_NAME_NOS_PORT_PROFILE_COLLECTOR = "com.obroren.dcm.ampp.server.collection.PortProfileCollector";
    public static final String CLASS_NAME_NOS_FCOE_COLLECTOR = "com.obroren.dcm.nos.collection.NosFCoECollector";
    /**
     * In the NOS fabric assets list with fabric priority 1015, so isFabricwideCollection returns
     * true for it.
     */
    public static final String CLASS_NAME_NOS_IP_END_DEVICE_COLLECTOR = "com.obroren.dcm.ipstorage.server.collection.IPEndDeviceCollector";

    /**
     * VCS/Fabric asynchronous task collectors
     */
    public static final String CLASS_NAME_VCS_AGGREGATOR_TASK = "com.obroren.dcm.san.collection.async.VcsAggregatorTask";
    /**
     * These names are only keys of fabricAsyncTaskPriorityMap, where they take 1001–1006. That
     * range overlaps the fabric collector numbers, but the two maps are read separately.
     */
    public static final String CLASS_NAME_FABRIC_DELETE_TASK = "com.obroren.dcm.san.collection.async.FabricDeleteTask";
    public static final String CLASS_NAME_FABRIC_MONITOR_TASK = "com.obroren.dcm.san.collection.async.FabricMonitorTask";
    public static final String CLASS_NAME_FABRIC_SEED_CHANGE_TASK = "com.obroren.dcm.san.collection.async.FabricSeedChangeTask";
    public static final String CLASS_NAME_VCS_FABRIC_MEMBER_DELETE_TASK = "com.obroren.dcm.san.collection.async.VcsFabricMemberDeleteTask";
    public static final String CLASS_NAME_VCS_FABRIC_MERGE_TASK = "com.obroren.dcm.san.collection.async.VcsFabricMergeHandlerTask";

    /**
     * In the general fabric list and given fabric priority 1002.
     */
    public static final String CLASS_NAME_FABRIC_STATUS_COLLECTOR = "com.obroren.dcm.san.collection.FabricStatusAggregatorCollector";

    /** Status Update Collectors **/
    public static final String CLASS_NAME_FABRIC_COLLECTION_STATUS_COLLECTOR = "com.obroren.dcm.fas.core.FabricCollectionStatusCollector";
    /**
     * Both status collectors are set to 9999, the same value as LOWEST_COLLECTOR_PRIORITY, though
     * the code writes the literal rather than the constant.
     */
    public static final String CLASS_NAME_SWITCH_COLLECTION_STATUS_COLLECTOR = "com.obroren.dcm.fas.core.SwitchCollectionStatusCollector";
    public static final String CLASS_NAME_MAPS_COLLECTOR = "com.obroren.dcm.maps.dataprovider.MAPSCollector";
    /**
     * Both MAPS collectors appear only in SPECIALITY_COLLECTORS, with no priority entry.
     */
    public static final String CLASS_NAME_MAPS_GROUPS_POLICY_COLLECTOR = "com.obroren.dcm.maps.dataprovider.MapsPolicyGroupDataCollector";
    
    
    /**
     * Holds 24 names: the twelve encryption collectors plus tunnel, VLAN, DCB, flow, MAPS and
     * other switch-side collectors. No method in this class reads it, and isFabricwideCollection
     * does not check it.
     */
    public static final String SPECIALITY_COLLECTORS[] = {
        CLASS_NAME_GIGE_PORT_COLLECTOR,
        CLASS_NAME_ENCRYPTION_ENGINE_COLLECTOR,
        CLASS_NAME_ENCRYPTION_NODE_COLLECTOR,
        CLASS_NAME_ENCRYPTION_GROUP_COLLECTOR,
        CLASS_NAME_GROUP_MEMBER_COLLECTOR,
        CLASS_NAME_HA_CLUSTER_COLLECTOR,
        CLASS_NAME_KEYVAULT_COLLECTOR,
        CLASS_NAME_SMARTCARD_COLLECTOR,
        CLASS_NAME_TAPE_POOL_COLLECTOR,
        CLASS_NAME_TARGET_CONTAINER_COLLECTOR,
        CLASS_NAME_CRYPTO_HOST_COLLECTOR,
        CLASS_NAME_CRYPTO_LUN_COLLECTOR,
        CLASS_NAME_ENCRYPTION_END_COLLECTOR,
        CLASS_NAME_XTUNNEL_IPSECPOLICY_COLLECTOR,
        CLASS_NAME_XTUNNEL_COLLECTOR,
        CLASS_NAME_CEE_SWITCH_CAL_COLLECTOR,
        CLASS_NAME_IPSEC_POLICY_COLLECTOR,
        CLASS_DCB_COLLECTOR,
        CLASS_VLAN_COLLECTOR,
        CLASS_GLOBAL_VLAN_COLLECTOR,
        CLASS_NAME_FLOW_COLLECTOR,
        CLASS_NAME_MAPS_GROUPS_POLICY_COLLECTOR,
        CLASS_NAME_MAPS_COLLECTOR,
        CLASS_NAME_DYNAMIC_FLOW_COLLECTOR
    };
    
    /**
     * These fabric lists are filled only in the static block. Callers see them as unmodifiable
     * wrappers, and isFabricwideCollection reads them directly.
     */
    private static final ArrayList<String> fabricCollectors = new ArrayList<String>();
    private static final ArrayList<String> fabricAssetsCollectors = new ArrayList<String>();    
    private static final ArrayList<String> zoneCollectors = new ArrayList<String>();
    private static final ArrayList<String> specialityFabricCollectors = new ArrayList<String>();
    private static final ArrayList<String> coreSwitchCollectors = new ArrayList<String>();
    
    /**
     * The NOS switch lists have two tiers: a full core list and a smaller standalone-mode list.
     */
    private static final ArrayList<String> coreNosSwitchCollectors = new ArrayList<String>();
    private static final ArrayList<String> coreSaModeNosSwitchCollectors = new ArrayList<String>();
    /**
     * Neither cluster-only list is filled by hand: each is the core list minus its SA-mode
     * counterpart, computed in the static block.
     */
    private static final ArrayList<String> clusterModeOnlyNosSwitchCollectors = new ArrayList<String>();
    private static final ArrayList<String> coreNosFabricCollectors = new ArrayList<String>();
    private static final ArrayList<String> coreNosFabricAssetsCollectors = new ArrayList<String>();
    private static final ArrayList<String> coreNosZoneCollectors = new ArrayList<String>();
    private static final ArrayList<String> coreSaModeNosFabricCollectors = new ArrayList<String>();
    private static final ArrayList<String> clusterModeOnlyNosFabricCollectors = new ArrayList<String>();
    
    /**
     * Holds only the IP asset collector and is not checked by isFabricwideCollection.
     */
    private static final ArrayList<String> coreIOSCollectors = new ArrayList<String>();
    
    /**
     * Times are in milliseconds: ONE_MINUTE is 60,000 and ONE_HOUR is 3,600,000.
     */
    public static final long ONE_MINUTE = 1000 * 60;
    public static final long ONE_HOUR = (60 * ONE_MINUTE);
    /**
     * Numerically equal to the default that getCollectorPriority returns and to the priority of
     * both status collectors.
     */
    public static final int LOWEST_COLLECTOR_PRIORITY = 9999;
    /**
     * Minus one second in milliseconds.
     */
    public static final long NEGATIVE_SECOND = -1000;
    /**
     * Half an hour, 1,800,000 ms.
     */
    public static final long DEFAULT_LAZY_POLLING_PERIOD_FAST = ONE_HOUR / 2;
    /**
     * One hour, 3,600,000 ms.
     */
    public static final long DEFA_META_SAN_LAZY_POLLING_PERIOD = ONE_HOUR;
        
    // lazy collector polling period configuration
    public static final String LAZY_POLLING_PERIOD_REGULAR = "FAS.core.collectors.lazy.pollingPeriod.regular";
    public static final String LAZY_POLLING_PERIOD_FAST = "FAS.core.collectors.lazy.pollingPeriod.fast";
    
    /**
     * Four kinds of lazy polling period, including DEFAULT and SLOW, which have no property key in
     * this class.
     */
    public static enum LAZY_POLLING_PERIOD_TYPE {
        DEFAULT, REGULAR, FAST, SLOW
    }
    
    // collection thread pool names
    public static final String SWITCH_ASSET_THREAD_POOL = "switchAssetCollectionThreadPool";
    public static final String FABRIC_ASSET_THREAD_POOL = "fabricAssetCollectionThreadPool";
    public static final String HOST_THREAD_POOL = "hostCollectionThreadPool";
    public static final String VMPLUGIN_THREAD_POOL = "vCenterCollectionThreadPool";
    public static final String VCONNECT_THREAD_POOL = "vconnectCollectionThreadPool";
    public static final String IP_ASSET_THREAD_POOL = "ipAssetCollectionThreadPool";
    
    /**
     * Maps each class name to its priority. getCollectorPriority checks these three maps in the
     * order they are declared here.
     */
    private static final HashMap<String, Integer> fabricCollectorPriorityMap = new HashMap<String, Integer>();
    private static final HashMap<String, Integer> switchCollectorPriorityMap = new HashMap<String, Integer>();
    private static final HashMap<String, Integer> fabricAsyncTaskPriorityMap = new HashMap<String, Integer>();
    
    static {
        
        // Runs once at class load and is the only place that changes the lists and maps. Later
        // statements depend on lists filled earlier in the block.
        fabricCollectors.add(CLASS_NAME_FABRIC_COLLECTOR);
        fabricCollectors.add(CLASS_NAME_FABRIC_STATUS_COLLECTOR);

        fabricAssetsCollectors.add(CLASS_NAME_TOPOLOGY_COLLECTOR);
        fabricAssetsCollectors.add(CLASS_NAME_NAME_SERVER_COLLECTOR);
        fabricAssetsCollectors.add(CLASS_NAME_FDMI_COLLECTOR);

        zoneCollectors.add(CLASS_NAME_ZONE_COLLECTOR);
        zoneCollectors.add(CLASS_NAME_ACTIVE_ZONE_COLLECTOR);
        
        // These three names make up the specialty fabric list, which is separate from the
        // SPECIALITY_COLLECTORS array.
        specialityFabricCollectors.add(CLASS_NAME_AG_CONNECTED_DEVICE_COLLECTOR);
        specialityFabricCollectors.add(CLASS_NAME_METASAN_COLLECTOR);
        specialityFabricCollectors.add(CLASS_NAME_AG_CONNECTION_COLLECTOR);
        
        // Fabric priorities run from 1001 to 1015 in the order written; the general default of
        // 1020 sits above them all.
        fabricCollectorPriorityMap.put(CLASS_NAME_FABRIC_COLLECTOR,           1001);
        fabricCollectorPriorityMap.put(CLASS_NAME_FABRIC_STATUS_COLLECTOR,    1002);
        fabricCollectorPriorityMap.put(CLASS_NAME_TOPOLOGY_COLLECTOR,         1003);
        fabricCollectorPriorityMap.put(CLASS_NAME_NAME_SERVER_COLLECTOR,      1004);
        fabricCollectorPriorityMap.put(CLASS_NAME_ZONE_COLLECTOR,             1005);
        fabricCollectorPriorityMap.put(CLASS_NAME_ACTIVE_ZONE_COLLECTOR,      1006);
        fabricCollectorPriorityMap.put(CLASS_NAME_METASAN_COLLECTOR,          1007);
        fabricCollectorPriorityMap.put(CLASS_NAME_AG_CONNECTED_DEVICE_COLLECTOR,   1008);
        fabricCollectorPriorityMap.put(CLASS_NAME_AG_CONNECTION_COLLECTOR,    1009);
        // FDMI is in the fabric assets list, but its priority of 1010 comes after the zone,
        // MetaSAN and AG entries.
        fabricCollectorPriorityMap.put(CLASS_NAME_FDMI_COLLECTOR,             1010);

        // NOS fabric-side priorities follow straight on from the SAN ones. The MC-LAG collector is
        // in the NOS assets list but has no entry here, so it gets 1020 from
        // getFabricCollectorPriority and 9999 from getCollectorPriority.
        fabricCollectorPriorityMap.put(CLASS_NAME_NOS_TOPOLOGY_COLLECTOR,          1011);
        fabricCollectorPriorityMap.put(CLASS_NAME_NOS_NAMESERVER_COLLECTOR,        1012);
        fabricCollectorPriorityMap.put(CLASS_NAME_NOS_ZONE_INFO_COLLECTOR,         1013);
        fabricCollectorPriorityMap.put(CLASS_NAME_NOS_ACTIVE_ZONE_INFO_COLLECTOR, 1014);
        fabricCollectorPriorityMap.put(CLASS_NAME_NOS_IP_END_DEVICE_COLLECTOR,     1015);
        
        // A 9999 placed in the fabric map.
        fabricCollectorPriorityMap.put(CLASS_NAME_FABRIC_COLLECTION_STATUS_COLLECTOR, 9999);
        
        
        // In Switch Collectors
        coreSwitchCollectors.add(CLASS_NAME_SWITCH_ASSET_COLLECTOR);
        // The virtual fabric config collector is a core switch collector but has no priority
        // entry, so it gets 3020 from the switch lookup.
        coreSwitchCollectors.add(CLASS_NAME_VIRTUAL_FABRIC_CONFIG_COLLECTOR);
        coreSwitchCollectors.add(CLASS_NAME_TRUNKING_COLLECTOR);
        coreSwitchCollectors.add(CLASS_NAME_FPORT_TRUNKING_COLLECTOR);
        coreSwitchCollectors.add(CLASS_NAME_LICENSE_COLLECTOR);
        
        // Switch priorities use the 2001–2023 range, with 2016 and 2021 unassigned; the encryption
        // block follows at 3001 and up.
        switchCollectorPriorityMap.put(CLASS_NAME_SWITCH_ASSET_COLLECTOR,  2001);
        switchCollectorPriorityMap.put(CLASS_NAME_NOS_SWITCH_ASSET_COLLECTOR,  2002);
        switchCollectorPriorityMap.put(CLASS_NAME_TRUNKING_COLLECTOR,          2003);
        switchCollectorPriorityMap.put(CLASS_NAME_FPORT_TRUNKING_COLLECTOR,    2004);
        switchCollectorPriorityMap.put(CLASS_NAME_LICENSE_COLLECTOR,           2005);
        switchCollectorPriorityMap.put(CLASS_NAME_IPSEC_POLICY_COLLECTOR,      2006);
        switchCollectorPriorityMap.put(CLASS_DCB_COLLECTOR,                    2007);
        switchCollectorPriorityMap.put(CLASS_NAME_CEE_SWITCH_CAL_COLLECTOR,    2008);
        switchCollectorPriorityMap.put(CLASS_NAME_NOS_LAG_COLLECTOR,           2009);
        switchCollectorPriorityMap.put(CLASS_NAME_CONNECTION_COLLECTOR,        2010);
        switchCollectorPriorityMap.put(CLASS_NAME_NOS_LICENSE_COLLECTOR,       2011);
        switchCollectorPriorityMap.put(CLASS_VLAN_COLLECTOR,                   2012);
        switchCollectorPriorityMap.put(CLASS_NAME_NOS_PORT_PROFILE_COLLECTOR,  2013);
        switchCollectorPriorityMap.put(CLASS_NAME_NOS_TRUNK_COLLECTOR,         2014);
        switchCollectorPriorityMap.put(CLASS_NAME_NOS_FCOE_COLLECTOR,          2015);
        switchCollectorPriorityMap.put(CLASS_NAME_FLOW_COLLECTOR,              2017);
        switchCollectorPriorityMap.put(CLASS_NAME_GIGE_PORT_COLLECTOR,         2018);
        switchCollectorPriorityMap.put(CLASS_NAME_XTUNNEL_IPSECPOLICY_COLLECTOR, 2019);
        switchCollectorPriorityMap.put(CLASS_NAME_XTUNNEL_COLLECTOR,           2020);
        switchCollectorPriorityMap.put(CLASS_NAME_DYNAMIC_FLOW_COLLECTOR,      2022);
        switchCollectorPriorityMap.put(CLASS_NAME_FLOW_HISTORICAL_COLLECTOR,   2023);
        // Encryption collectors run at low priority
        switchCollectorPriorityMap.put(CLASS_NAME_ENCRYPTION_NODE_COLLECTOR,   3001);
        switchCollectorPriorityMap.put(CLASS_NAME_ENCRYPTION_ENGINE_COLLECTOR, 3002);
        switchCollectorPriorityMap.put(CLASS_NAME_ENCRYPTION_GROUP_COLLECTOR,  3003);
        switchCollectorPriorityMap.put(CLASS_NAME_GROUP_MEMBER_COLLECTOR,      3004);
        switchCollectorPriorityMap.put(CLASS_NAME_HA_CLUSTER_COLLECTOR,        3005);
        switchCollectorPriorityMap.put(CLASS_NAME_KEYVAULT_COLLECTOR,          3006);
        switchCollectorPriorityMap.put(CLASS_NAME_SMARTCARD_COLLECTOR,         3007);
        switchCollectorPriorityMap.put(CLASS_NAME_TAPE_POOL_COLLECTOR,         3008);
        switchCollectorPriorityMap.put(CLASS_NAME_TARGET_CONTAINER_COLLECTOR,  3009);
        switchCollectorPriorityMap.put(CLASS_NAME_CRYPTO_HOST_COLLECTOR,       3010);
        switchCollectorPriorityMap.put(CLASS_NAME_CRYPTO_LUN_COLLECTOR,        3011);
        switchCollectorPriorityMap.put(CLASS_NAME_ENCRYPTION_END_COLLECTOR,    3012);
        
        // The same 9999 placed in the switch map.
        switchCollectorPriorityMap.put(CLASS_NAME_SWITCH_COLLECTION_STATUS_COLLECTOR, 9999);

        // NOS Switch collectors
        coreNosSwitchCollectors.add(CLASS_NAME_NOS_SWITCH_ASSET_COLLECTOR);
        // The core NOS list has seven entries, and the SA-mode list below repeats its first five
        // in the same order.
        coreNosSwitchCollectors.add(CLASS_NAME_NOS_PORT_PROFILE_COLLECTOR);
        coreNosSwitchCollectors.add(CLASS_VLAN_COLLECTOR);
        coreNosSwitchCollectors.add(CLASS_NAME_NOS_LAG_COLLECTOR);
        coreNosSwitchCollectors.add(CLASS_NAME_NOS_LICENSE_COLLECTOR);
        coreNosSwitchCollectors.add(CLASS_NAME_NOS_FCOE_COLLECTOR);
        coreNosSwitchCollectors.add(CLASS_NAME_NOS_TRUNK_COLLECTOR);

        // This list must be complete before the removeAll below, because the cluster-only list is
        // computed from it.
        coreSaModeNosSwitchCollectors.add(CLASS_NAME_NOS_SWITCH_ASSET_COLLECTOR);
        coreSaModeNosSwitchCollectors.add(CLASS_NAME_NOS_PORT_PROFILE_COLLECTOR);
        coreSaModeNosSwitchCollectors.add(CLASS_VLAN_COLLECTOR);
        coreSaModeNosSwitchCollectors.add(CLASS_NAME_NOS_LAG_COLLECTOR);
        coreSaModeNosSwitchCollectors.add(CLASS_NAME_NOS_LICENSE_COLLECTOR);
        
        // NOS cluster mode specific collectors
        clusterModeOnlyNosSwitchCollectors.addAll(coreNosSwitchCollectors);
        // Removing the SA-mode names from the copy of the core list leaves the FCoE and trunk
        // collectors, in that order.
        clusterModeOnlyNosSwitchCollectors.removeAll(coreSaModeNosSwitchCollectors);
        
        // NOS collectors for Fabric 
        coreNosFabricCollectors.add(CLASS_NAME_FABRIC_COLLECTOR);
        
        // The NOS MC-LAG collector is in this list, so isFabricwideCollection treats it as
        // fabric-wide even though it has no priority entry.
        coreNosFabricAssetsCollectors.add(CLASS_NAME_NOS_TOPOLOGY_COLLECTOR);
        coreNosFabricAssetsCollectors.add(CLASS_NAME_NOS_NAMESERVER_COLLECTOR);
        coreNosFabricAssetsCollectors.add(CLASS_NAME_NOS_IP_END_DEVICE_COLLECTOR);
        coreNosFabricAssetsCollectors.add(CLASS_NAME_NOS_MC_LAG_COLLECTOR);
        
        // NOS counterparts of the zone and active zone collectors, with priorities 1013 and 1014.
        coreNosZoneCollectors.add(CLASS_NAME_NOS_ZONE_INFO_COLLECTOR);
        coreNosZoneCollectors.add(CLASS_NAME_NOS_ACTIVE_ZONE_INFO_COLLECTOR);
        
        // NOS specific Fabric collectors for only SA mode
        coreSaModeNosFabricCollectors.add(CLASS_NAME_FABRIC_COLLECTOR);
        // NOS specific Fabric collectors for only cluster mode
        clusterModeOnlyNosFabricCollectors.addAll(coreNosFabricCollectors);
        // Both lists hold only the fabric collector, so the cluster-only NOS fabric list ends up
        // empty.
        clusterModeOnlyNosFabricCollectors.removeAll(coreSaModeNosFabricCollectors);
        // Collectors for IOS devices 
        coreIOSCollectors.add(CLASS_NAME_IP_ASSET_COLLECTOR);
        
        // Async Task Priority Map
        fabricAsyncTaskPriorityMap.put(CLASS_NAME_FABRIC_DELETE_TASK,          1001);
        // Async task priorities 1001–1006; any other name falls back to 1020 in
        // getFabricAsyncTaskPriority.
        fabricAsyncTaskPriorityMap.put(CLASS_NAME_VCS_FABRIC_MERGE_TASK,       1002);
        fabricAsyncTaskPriorityMap.put(CLASS_NAME_VCS_FABRIC_MEMBER_DELETE_TASK, 1003);
        fabricAsyncTaskPriorityMap.put(CLASS_NAME_FABRIC_MONITOR_TASK,         1004);
        fabricAsyncTaskPriorityMap.put(CLASS_NAME_FABRIC_SEED_CHANGE_TASK,     1005);
        fabricAsyncTaskPriorityMap.put(CLASS_NAME_VCS_AGGREGATOR_TASK,         1006);
    }
    
    /**
     * Returns the mapped value, or 1020 when the name is absent. For example, the topology
     * collector gives 1003, the fabric collection status collector 9999, and an unknown name 1020.
     */
    public static Integer getFabricCollectorPriority(String key) {
        Integer priority = fabricCollectorPriorityMap.get(key);
        if (priority == null) {
            // When direct lookup misses, this loop compares every key with String.equals and takes
            // the value of a key that matches.
            Set<String> keySet = fabricCollectorPriorityMap.keySet();
            for (String actualKey: keySet) {
                if (actualKey.equals(key))
                    priority = fabricCollectorPriorityMap.get(actualKey);
            }
           }
        // The 1020 default sits above every fabric collector entry except the 9999 one.
        if (priority==null)
            priority = 1020;
        return priority;
        }

    /**
     * Switch-side version of the same lookup, which falls back to 3020. For example, the license
     * collector gives 2005 and the crypto LUN collector 3011.
     */
    public static Integer getSwitchCollectorPriority(String key) {
        Integer priority = switchCollectorPriorityMap.get(key);
        if (priority == null) {
            Set<String> keySet = switchCollectorPriorityMap.keySet();
            for (String actualKey: keySet) {
                if (actualKey.equals(key))
                    priority = switchCollectorPriorityMap.get(actualKey);
            }
        }
        // The 3020 default sits above all the encryption priorities, which end at 3012, and below
        // 9999.
        if (priority==null)
            priority = 3020;
        return priority;
    }

    
    /**
     * Each getter returns a read-only view of the backing list, so a caller that tries to add or
     * remove an element gets UnsupportedOperationException.
     */
    public static List<String> getFabricCollectorClassNames() {
        return Collections.unmodifiableList(fabricCollectors);
    }
    public static List<String> getFabricAssetsCollectorClassNames() {
        return Collections.unmodifiableList(fabricAssetsCollectors);
    }
    public static List<String> getZoneCollectorClassNames() {
        return Collections.unmodifiableList(zoneCollectors);
    }
    public static List<String> getSpecialtyFabricCollectorClassNames() {
        return Collections.unmodifiableList(specialityFabricCollectors);
    }
    public static List<String> getCommonSwitchCollectorClassNames() {
        return Collections.unmodifiableList(coreSwitchCollectors);
    }
    
    public static List<String> getCommonNosSwitchCollectorClassNames() {
        return Collections.unmodifiableList(coreNosSwitchCollectors);
    }
    
    public static List<String> getCommonSaModeNosSwitchCollectorClassNames() {
        return Collections.unmodifiableList(coreSaModeNosSwitchCollectors);
    }

    /**
     * Holds the two NOS switch collectors that run only in cluster mode.
     */
    public static List<String> getClusterModeOnlyNosSwitchCollectorClassNames() {
        return Collections.unmodifiableList(clusterModeOnlyNosSwitchCollectors);
    }
    
    public static List<String> getCommonNosFabricCollectorClassNames() {
        return Collections.unmodifiableList(coreNosFabricCollectors);
    }
    
    public static List<String> getCommonSaModeNosFabricCollectorClassNames() {
        return Collections.unmodifiableList(coreSaModeNosFabricCollectors);
    }

    /**
     * Always empty, because the lists it was computed from are identical.
     */
    public static List<String> getClusterModeOnlyNosFabricCollectorClassNames() {
        return Collections.unmodifiableList(clusterModeOnlyNosFabricCollectors);
    }
    
    /**
     * Read-only view of the one-element IOS collector list.
     */
    public static List<String> getCommonIOSCollectorClassNames() {
        return Collections.unmodifiableList(coreIOSCollectors);
    }
    
    /*
     * Whether the given collector is one of the fabric wide collectors
     * rather than a per switch collector.
     */
    public static boolean isFabricwideCollection(String collectorClassName) {
        // Checks seven lists: the three fabric lists, the specialty fabric list and the three NOS
        // fabric-side lists. Null gives false. For example, the NOS MC-LAG collector returns true,
        // while the NOS switch asset collector returns false because the switch lists are not
        // checked.
        boolean result = false;
        if (collectorClassName != null) {
            if (fabricCollectors.contains(collectorClassName) 
                    || fabricAssetsCollectors.contains(collectorClassName)
                    || zoneCollectors.contains(collectorClassName)
                    || specialityFabricCollectors.contains(collectorClassName)
                    || coreNosFabricCollectors.contains(collectorClassName)
                    || coreNosFabricAssetsCollectors.contains(collectorClassName)
                    || coreNosZoneCollectors.contains(collectorClassName)) {
                result = true;
            }
        }
        
        return result;
    }
    
    /**
     * Parses the text as an int of seconds. Text that is null or not a plain integer, such as an
     * empty string or one with spaces, gives 0. For example, "90" gives 90,000.
     */
    public static long getMilliseconds(String valInSecs) {
        long result = 0;
        if (valInSecs != null) {
            try {
                // The multiplication is done in int and only then widened to long, so a value
                // above 2,147,483 seconds wraps. A negative value such as "-5" gives -5000.
                result = Integer.parseInt(valInSecs) * 1000;
            } catch (NumberFormatException ex) {
            }
        }
        return result;
    }
    
    /*
   * Identify if the collector message is an aggregator task or not
   */  
  public static boolean isAggregatorTask(String collector) {
    // Only an exact match with the VCS aggregator task name returns true; null returns false
    // without calling equals.
    if (collector != null)
      return CLASS_NAME_VCS_AGGREGATOR_TASK.equals(collector);
    
    return false;
  }
  
  /*
   * Get priority for asynchronous Fabric task i.e fabric delete, seed change etc
   */
  public static Integer getFabricAsyncTaskPriority(String key) {
    // Looks up the async task map with no key scan; anything not in it, including null, gives
    // 1020.
    Integer priority = fabricAsyncTaskPriorityMap.get(key);
    if (priority==null)
      priority = 1020;
    return priority;
  }

  /*
   * Consolidated API to get the priority from the fabric collector, switch
   * collector or fabric async task priorities; 9999 if none matches.
   */
  public static Integer getCollectorPriority(String key) {
    // The first map containing the key wins, so a name present in more than one map would take its
    // fabric priority. Null and unknown names keep 9999, not the 1020 or 3020 that the specialised
    // lookups use; for example, the license collector gives 2005, while the global VLAN processor
    // gives 9999.
    Integer priority = 9999;
    if (fabricCollectorPriorityMap.containsKey(key)) {
      priority = getFabricCollectorPriority(key);
    } else if (switchCollectorPriorityMap.containsKey(key)){
      priority = getSwitchCollectorPriority(key);
    } else if (fabricAsyncTaskPriorityMap.containsKey(key)) {
      priority = getFabricAsyncTaskPriority(key);
    } 
    
    return priority;
  }
  
  /**
   * Name of the thread pool for fabric discovery, kept as a plain string like the other pool
   * names.
   */
  public static final String FABRIC_DISCOVERY_THREAD_POOL = "fabricCollectionDiscoveryThreadPool";
  
  /**
   * Fabric collection lazy polling period (six minutes)
   */
  public static final long DEFAULT_FAB_COL_LAZY_POLLING_PERIOD_FAST = ONE_MINUTE * 6;
  /**
   * Property key for the fabric collector's regular lazy polling period; the six-minute value
   * above is 360,000 ms.
   */
  public static final String FABRIC_COLLECTOR_POLLING_PERIOD = "FabricCollector.lazy.pollingPeriod.regular";
  
  /**
   * Fixed message identifiers; the aggregator and fabric aggregator IDs differ only by their
   * prefix.
   */
  public static final String AGGREGATOR_MESSAGE_ID = "AGGREGATE";
  public static final String FABRIC_AGGREGATOR_MESSAGE_ID = "FABRICAGGREGATE";

  /**
   * The connection collector and the fake port task share the CONNECTION- prefix and differ by
   * suffix, 1001 and 1002.
   */
  public static final String CONNECTION_COLLECTOR_MESSAGE_ID = "CONNECTION-1001";
  public static final String FAKE_PORT_TASK_MESSAGE_ID = "CONNECTION-1002";
  
  /**
   * constant 0 for epoch time
   */
  public static final long EPOCH_TIME = 0;
}
