/*
 * Builds a topology view around one storage-network host port and publishes it to user sessions.
 * The context id given to init is the host port's guid. getConnectivityViewData loads that port,
 * adds its connectivity and AG path, asks for the storage ports zoned with it, and adds each one
 * that passes validation. It then adds remote fabrics, alarms, health and zone aliases. Both
 * publishConnectivityViewData overloads send the result as "view" messages through the scheduler.
 * publishEventCountUpdates sends "status" data for the entity sets that the latest build stored in
 * the inherited entityToEntityIdsMap.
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
public final class HostPortTopologyContextDataProvider extends AbstractTopologyContextDataProvider {

    private static final Logger LOGGER = LoggerFactory.getLogger(HostPortTopologyContextDataProvider.class);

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
     * The session is appended, not swapped in, so repeated calls collect sessions while userId and
     * contextIdentifier are overwritten. The context id must parse as a UUID, or the build below
     * logs the error and returns an empty view.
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
        LOGGER.debug("HostPortTopologyContextDataProvider.publishConnectivityViewData invoked!");

        // The data is built once, with the first session's id used for session-scoped calls, and
        // the same TopologyData is shared by every session's task. get(0) throws if init never
        // added a session.
        TopologyData topologyData = getConnectivityViewData(sessionIdList.get(0));
        
        sessionIdList.forEach(
                sessionId -> threadPoolTaskScheduler.submit(
                        () -> TopologyViewServiceUtil.
                                publishTopologyViewMessage(topologyViewDataMessageProducer, sessionId, "view",
                                        topologyData)));
        // The publish tasks run asynchronously, so this time is stamped when they are submitted,
        // not when the messages are sent.
        setLastDataProvidedTime(Instant.now());
    }

    @Override
    public void publishConnectivityViewData(String sessionId) {
        
        // Unlike the no-argument overload, this builds with this session's id, publishes only to
        // it and leaves the last-provided time unchanged.
        TopologyData topologyData = getConnectivityViewData(sessionId);
        
        LOGGER.debug("HostPortTopologyContextDataProvider.TopologyData for session {} : {}", sessionId,
                topologyData);

        threadPoolTaskScheduler.submit(
                () -> TopologyViewServiceUtil.publishTopologyViewMessage(topologyViewDataMessageProducer, sessionId,
                        "view", topologyData));
    }
    
    private TopologyData getConnectivityViewData(String sessionId) {

        // Every helper below fills this object in place. If the outer try fails part-way, the
        // partly filled view is still returned.
        TopologyData topologyData = new TopologyData();

        String hostPortGuid = contextIdentifier.getContextId();
        LOGGER.info("Get Connectivity Data for Host Port [{}]", hostPortGuid);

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
       
        // The same sets go to the helpers on the host pass and on every member pass, so whatever
        // the host pass records is visible while members are added.
        try {
            //Fetch the host port information from database
            DevicePortInfo hostPort = devicePortInfoRepository.findByGuid(UUID.fromString(hostPortGuid));

            // Seeded with the context port's guid before any member is checked, because
            // validateDeviceMember receives this set for each zoned member.
            devicePortGuidSet.add(hostPortGuid);
            
            //Populate connectivity data for host port and get host side switch port info
            SwitchPortInfo hostSideSwPortInfo = topologyContextHelper.populateDevicePortConnectivity(hostPort, 
                    fabricIdSet, fabricGuidSet, switchGuidSet, switchPortGuidSet,
                    deviceGuidSet, topologyData, this);
            
            // If the connectivity call returns no switch port or switch guid, this throws into the
            // outer catch, and the view keeps only what the host pass added.
            topologyAGContextHelper.populateAGPath(hostPort, true, hostSideSwPortInfo.getSwitchGuid().toString(), 
                    agNPortWwnSet, switchGuidSet, switchPortGuidSet, swLinkSet, swPortLinkSet, swToFabricLinkSet, 
                    topologyData, this);
            
            String hostPortFabricGuid = hostPort.getFabricGuid().toString();

            //Fetch all the fabrics based on the customer aor for which user is authorized
            List<UUID> fabricsAccessibleToUser = topologyContextHelper.getAllFabricsByAOR(userId);
                        
            //Fetch zoned target members
            List<DeviceDetails> storagePortMembers = topologyRestHelper.getHostPortZonedTargetMembers(hostPortFabricGuid,
                    hostPortGuid, sessionId);

            LOGGER.info("Host Port Guid [{}] Fabric Guid [{}] zoned Storage Members size [{}]", hostPortGuid,
                    hostPortFabricGuid, storagePortMembers.size());

            // A member that fails validation against the port set and the user's accessible
            // fabrics is skipped. With no zoned members, the view holds only the host side.
            for (DeviceDetails storagePortMember : storagePortMembers) {
                if (!TopologyUtil.validateDeviceMember(storagePortMember,
                        devicePortGuidSet, fabricsAccessibleToUser)) {
                    continue;
                }

                // This lookup, including UUID.fromString on the member guid, is outside the inner
                // try, so a failure here ends the whole build instead of skipping one member.
                DevicePortInfo storagePort =
                        devicePortInfoRepository.findByGuid(UUID.fromString(storagePortMember.getGuid()));
                // Only TopologyException is caught per member, so a failing target is logged and
                // the loop continues. Its alias is recorded only if all three calls before the put
                // complete.
                try {
                    //Populate connectivity data for storage port and get storage side switch port info
                    SwitchPortInfo storageSideSwPortInfo = topologyContextHelper.populateDevicePortConnectivity(storagePort,
                            fabricIdSet, fabricGuidSet, switchGuidSet, switchPortGuidSet,
                            deviceGuidSet, topologyData, this);
                    
                    topologyAGContextHelper.populateAGPath(storagePort, true, storageSideSwPortInfo.getSwitchGuid().toString(), 
                            agNPortWwnSet, switchGuidSet, switchPortGuidSet, swLinkSet, swPortLinkSet, swToFabricLinkSet, 
                            topologyData, this);
                    
                    topologyContextHelper.checkAndPopulateRemoteFabrics(fcrFabricGuidSet,
                            hostPortFabricGuid, storagePortMember.getFabricGuid());

                    //Populate the zone aliases containing target members
                    zoneMemberToZoneAliasMap.put(storagePortMember.getDevicePortWwn(), storagePortMember.getAliasName());
                } catch (TopologyException topException) {
                    LOGGER.error("Error while fetching Storage Port - {}", topException.getLocalizedMessage());
                }
            }
            
            // Remote fabric details are added in one call after every member is done, and skipped
            // when no remote fabric guid was collected.
            if (!fcrFabricGuidSet.isEmpty()) {
                topologyContextHelper.populateInterFabricDetails(fcrFabricGuidSet, topologyData, this);
            }
            
            // Update entity to entity ids map
            entityToEntityIdsMap.put(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY, fabricGuidSet);
            // These puts replace the previous build's sets, which publishEventCountUpdates reads.
            // A build that fails before here leaves the earlier sets, or none, in place.
            entityToEntityIdsMap.put(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY, switchGuidSet);
            entityToEntityIdsMap.put(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY, switchPortGuidSet);

            // Alarms are fetched only once every fabric, switch and port is gathered, using the
            // sets just stored to name the entities.
            topologyContextHelper.populateAlarmsDataForFabrics(topologyData.getFabrics(),
                    entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY), sessionId, restTemplate);
            topologyContextHelper.populateAlarmsDataForSwitches(topologyData.getSwitches(),
                    entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY), sessionId, restTemplate);
            topologyContextHelper.populateAlarmsDataForSwitchPorts(topologyData.getSwitchPorts(),
                    entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY), sessionId, restTemplate);
            
            // Health is computed after the alarm calls. Zone aliases are then applied from all
            // collected fabric ids and the member aliases that reached zoneMemberToZoneAliasMap.
            topologyContextHelper.populateHealthForEntities(topologyData);
            
            //Populate Zone aliases for AG ports, host and storage ports
            TopologyUtil.populateZoneAliasesForDevicePorts(topologyData,
                    topologyContextHelper.createZoneMap(new ArrayList<>(fabricIdSet), zoneMemberToZoneAliasMap));

        } catch (Exception exception) {
            // The exception is logged and swallowed, so callers still publish whatever was built.
            // The first message names the context and the second carries the stack trace.
            LOGGER.error("Error publishing topology view message for context: {}.", contextIdentifier);
            LOGGER.error("Error publishing topology view message", exception);
        }
        return topologyData;
    }

    /**
     * The status data is fetched once with the first session's id and shared by every session's
     * task. It covers only the entities the last connectivity build stored, and the time is
     * stamped on submission.
     */
    @Override
    public void publishEventCountUpdates() {

        LOGGER.info("HostPortTopologyContextDataProvider.publishEventCountUpdates invoked!");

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
