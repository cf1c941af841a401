/*
 * Builds a topology view around one storage port and publishes it to user sessions. The context id
 * given to init is the storage port's guid. getConnectivityViewData adds that port's connectivity
 * and AG path, then fetches the host ports zoned with it and adds each valid one. It then adds
 * remote fabrics, alarms, health and zone aliases. Views go out as "view" messages on the
 * scheduler. publishEventCountUpdates sends "status" data for the fabric, switch and port sets the
 * latest build left in the inherited entityToEntityIdsMap.
 */
package com.obroren.dcm.topology.middleware.provider;

import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.repositories.device.DevicePortInfoRepository;
import com.obroren.dcm.topology.middleware.common.TopologyAGContextHelper;
import com.obroren.dcm.topology.middleware.common.TopologyConstants;
import com.obroren.dcm.topology.middleware.common.TopologyContextHelper;
import com.obroren.dcm.topology.middleware.common.TopologyRestHelper;
import com.obroren.dcm.topology.middleware.common.TopologyUtil;
import com.obroren.dcm.topology.middleware.common.TopologyViewDataMessageProducer;
import com.obroren.dcm.topology.middleware.exception.TopologyException;
import com.obroren.dcm.topology.middleware.service.TopologyViewServiceUtil;
import com.obroren.swagger.model.topology.ContextIdentifier;
import com.obroren.swagger.model.topology.TopologyData;
import com.obroren.swagger.model.zoning.DeviceDetails;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Lazy;
import org.springframework.web.client.RestTemplate;

@Configurable(preConstruction = true)
public final class StoragePortTopologyContextDataProvider extends AbstractTopologyContextDataProvider {

    private static final Logger LOGGER = LoggerFactory.getLogger(StoragePortTopologyContextDataProvider.class);

    @Autowired
    @Lazy
    private TopologyViewDataMessageProducer topologyViewDataMessageProducer;

    @Autowired
    private TopologyContextHelper topologyContextHelper;

    @Autowired
    private TopologyRestHelper topologyRestHelper;

    @Autowired
    @Lazy
    private DevicePortInfoRepository devicePortInfoRepository;

    @Lazy
    @Qualifier("restTemplate")
    @Autowired
    private RestTemplate restTemplate;

    @Autowired
    private TopologyAGContextHelper topologyAGContextHelper;

    /**
     * Sessions accumulate across calls, while the user and context are replaced each time. A
     * context id that UUID.fromString rejects makes the build log an error and return an empty
     * view.
     */
    @Override
    public void init(Integer userId, String sessionId, ContextIdentifier contextIdentifier) {

        this.userId = userId;
        this.sessionIdList.add(sessionId);
        this.contextIdentifier = contextIdentifier;
    }

    @Override
    public void cleanUp() {
    }

    @Override
    public void publishConnectivityViewData() {
        LOGGER.debug("StoragePortTopologyContextDataProvider.publishConnectivityViewData invoked!");

        // One build serves all sessions, and its REST calls use the first session id. The shared
        // TopologyData goes to every task, and an empty session list makes get(0) throw.
        TopologyData topologyData = getConnectivityViewData(sessionIdList.get(0));
        
        sessionIdList.forEach(
                sessionId -> threadPoolTaskScheduler.submit(
                        () -> TopologyViewServiceUtil.
                                publishTopologyViewMessage(topologyViewDataMessageProducer, sessionId, "view",
                                        topologyData)));
        // Stamped right after the tasks are queued, before the scheduler has necessarily sent any
        // message.
        setLastDataProvidedTime(Instant.now());
    }

    @Override
    public void publishConnectivityViewData(String sessionId) {
        // Built with this session's id and sent only to it. Unlike the other overload, the
        // last-provided time is not touched.
        TopologyData topologyData = getConnectivityViewData(sessionId);
        LOGGER.debug("StoragePortTopologyContextDataProvider.TopologyData for session {} : {}",
                sessionId, topologyData);

        threadPoolTaskScheduler.submit(() -> TopologyViewServiceUtil.publishTopologyViewMessage(
                topologyViewDataMessageProducer, sessionId, "view", topologyData));
    }
    
    private TopologyData getConnectivityViewData(String sessionId) {
        // Filled in place by the helpers. An exception caught below returns it as it stands,
        // possibly partly filled.
        TopologyData topologyData = new TopologyData();

        String storagePortGuid = contextIdentifier.getContextId();
        LOGGER.info("Get Connectivity Data for Storage Port [{}]", storagePortGuid);

        // Stores unique fabric guids added to topology view
        Set<String> fabricGuidSet = new HashSet<>();
        // Stores unique fabric ids added to topology view
        Set<Integer> fabricIdSet = new HashSet<>();

        // Stores unique fabric guids of remote fabrics
        Set<String> fcrFabricGuidSet = new HashSet<>();
        // Stores unique switch guids added to topology view
        Set<String> switchGuidSet = new HashSet<>();
        // Stores unique switch port guids added to topology view
        Set<String> switchPortGuidSet = new HashSet<>();
        // Stores unique device guids added to topology view
        Set<String> deviceGuidSet = new HashSet<>();
        // Stores device port wwn as key and zone aliases containing port as value
        Map<String, String> zoneMemberToZoneAliasMap = new HashMap<>();
        // Stores unique agNPort wwn added to topology view
        Set<String> agNPortWwnSet = new HashSet<>();
        // Stores unique links guids between switches
        Set<String> swLinkSet = new HashSet<>();
        // Stores unique fabric links guids between switches
        Set<String> swPortLinkSet = new HashSet<>();

        // Stores the device port guids already taken into the view
        Set<String> devicePortGuidSet = new HashSet<>();

        // Stores unique fabric links guids between switches and fabrics
        Set<String> swToFabricLinkSet = new HashSet<>();
        
        // The storage pass and every host-member pass share these sets, so entities recorded while
        // handling the storage port are visible when members are added.
        try {
            //Fetch the storage port information from database
            DevicePortInfo storagePort = devicePortInfoRepository.findByGuid(UUID.fromString(storagePortGuid));

            // Added before the loop so the set passed to validateDeviceMember already holds the
            // context port.
            devicePortGuidSet.add(storagePortGuid);
            
            //Populate connectivity data for storage port and get storage side switch port info
            SwitchPortInfo storageSideSwPortInfo = topologyContextHelper.populateDevicePortConnectivity(storagePort,
                    fabricIdSet, fabricGuidSet, switchGuidSet, switchPortGuidSet,
                    deviceGuidSet, topologyData, this);
            
            // A null switch port or switch guid from the connectivity call throws here. The outer
            // catch then returns only the storage port's own connectivity.
            topologyAGContextHelper.populateAGPath(storagePort, true, storageSideSwPortInfo.getSwitchGuid().toString(), 
                    agNPortWwnSet, switchGuidSet, switchPortGuidSet, swLinkSet, swPortLinkSet, swToFabricLinkSet, 
                    topologyData, this);
            
            // Scopes the zoned-host lookup and is paired with each member's fabric guid in
            // checkAndPopulateRemoteFabrics.
            String stPortFabricGuid = storagePort.getFabricGuid().toString();

            //Fetch all the fabrics based on the customer aor for which user is authorized
            List<UUID> fabricsAccessibleToUser = topologyContextHelper.getAllFabricsByAOR(userId);
        
            //Fetch zoned host members
            List<DeviceDetails> hostPortMembers = topologyRestHelper.getStoragePortZonedHostMembers(stPortFabricGuid,
                    storagePortGuid, sessionId);

            LOGGER.info("Storage Port Guid [{}] Fabric Guid [{}] zoned Host Members size [{}]", storagePortGuid,
                    stPortFabricGuid, hostPortMembers.size());

            // Members rejected by validateDeviceMember, which checks against the port set and the
            // user's AOR fabrics, are skipped. If nothing is zoned, only the storage side appears.
            for (DeviceDetails hostPortMember : hostPortMembers) {
                if (!TopologyUtil.validateDeviceMember(hostPortMember,
                        devicePortGuidSet, fabricsAccessibleToUser)) {
                    continue;
                }

                // A malformed member guid or failing lookup here is outside the inner try, so it
                // aborts the rest of the build rather than just this member.
                DevicePortInfo hostPort = 
                        devicePortInfoRepository.findByGuid(UUID.fromString(hostPortMember.getGuid()));
                // A TopologyException from any call in this block is logged and the next member is
                // tried. The alias put comes last, so it only happens after all three calls
                // succeed.
                try {
                    //Populate connectivity data for host port and get host side switch port info
                    SwitchPortInfo hostSideSwPortInfo = topologyContextHelper.populateDevicePortConnectivity(hostPort, 
                            fabricIdSet, fabricGuidSet, switchGuidSet, switchPortGuidSet,
                            deviceGuidSet, topologyData, this);

                    topologyAGContextHelper.populateAGPath(hostPort, true, hostSideSwPortInfo.getSwitchGuid().toString(), 
                            agNPortWwnSet, switchGuidSet, switchPortGuidSet, swLinkSet, swPortLinkSet, swToFabricLinkSet, 
                            topologyData, this);
                    
                    topologyContextHelper.checkAndPopulateRemoteFabrics(fcrFabricGuidSet,
                            stPortFabricGuid, hostPortMember.getFabricGuid());

                    //Populate the zone aliases containing host members
                    zoneMemberToZoneAliasMap.put(hostPortMember.getDevicePortWwn(), hostPortMember.getAliasName());
                } catch (TopologyException topException) {
                    LOGGER.error("Error while fetching Host Port - {} ", topException.getLocalizedMessage());
                }
            }

            // Inter-fabric details are added once, after the loop, and only if some member gave a
            // remote fabric guid.
            if (!fcrFabricGuidSet.isEmpty()) {
                topologyContextHelper.populateInterFabricDetails(fcrFabricGuidSet, topologyData, this);
            }
            
            // Update entity to entity ids map
            entityToEntityIdsMap.put(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY, fabricGuidSet);
            // Overwrites the previous build's switch and port sets for later status updates. If
            // the build failed earlier, the old sets remain, or none exist.
            entityToEntityIdsMap.put(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY, switchGuidSet);
            entityToEntityIdsMap.put(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY, switchPortGuidSet);

            // Alarm lookups wait until every entity is gathered, and name their targets through
            // the sets just stored.
            topologyContextHelper.populateAlarmsDataForFabrics(topologyData.getFabrics(),
                    entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY), sessionId, restTemplate);
            topologyContextHelper.populateAlarmsDataForSwitches(topologyData.getSwitches(),
                    entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY), sessionId, restTemplate);
            topologyContextHelper.populateAlarmsDataForSwitchPorts(topologyData.getSwitchPorts(),
                    entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY), sessionId, restTemplate);
            
            // Health runs on the data after alarms are attached. Aliases are then applied from the
            // gathered fabric ids plus the aliases of members that completed the loop.
            topologyContextHelper.populateHealthForEntities(topologyData);
            
            //Populate Zone aliases for host and storage ports
            TopologyUtil.populateZoneAliasesForDevicePorts(topologyData,
                    topologyContextHelper.createZoneMap(new ArrayList<>(fabricIdSet), zoneMemberToZoneAliasMap));
        } catch (Exception exception) {
            // Logged and swallowed, so the caller still sends the partial view. The context goes
            // in one message and the stack trace in the other.
            LOGGER.error("Error publishing topology view message for context: {}.", contextIdentifier);
            LOGGER.error("Error publishing topology view message", exception);
        }
        return topologyData;
    }

    /**
     * Fetched once with the first session id, this status data covers the entities the last build
     * stored and goes to every session asynchronously. The time is stamped once the tasks are
     * queued.
     */
    @Override
    public void publishEventCountUpdates() {

        LOGGER.info("StoragePortTopologyContextDataProvider.publishEventCountUpdates invoked!");

        // Fetch 5 minute data per context
        TopologyData topologyData =
                topologyContextHelper.get5minTopologyData(entityToEntityIdsMap, sessionIdList.get(0), restTemplate);
        LOGGER.debug("Obtained 5 min data: " + topologyData);

        sessionIdList.forEach(
                sessionId -> threadPoolTaskScheduler.submit(
                        () -> TopologyViewServiceUtil.publishTopologyViewMessage(topologyViewDataMessageProducer,
                                sessionId, "status", topologyData)));
        setLastDataProvidedTime(Instant.now());
    }
}
