/*
 * Builds the expansion data for one device in a topology view, using the context's entity id
 * rather than its context id. It loads the enclosure and its managed ports and keeps only ports
 * that are directly attached to a switch listed in the request's entity ids. For each kept port it
 * adds the switch, the switch port, the device port and the link between that port and the switch
 * port. It then adds switch alarms, health and zone aliases. Publishing sends the single built
 * TopologyData as "view" messages through threadPoolTaskScheduler, and any exception during the
 * build is logged while the partial data is still returned.
 */
package com.obroren.dcm.topology.middleware.provider;

import com.obroren.dcm.domain.model.device.DeviceEnclosureInfo;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.repositories.device.DeviceEnclosureInfoRepository;
import com.obroren.dcm.domain.repositories.device.DevicePortInfoRepository;
import com.obroren.dcm.topology.middleware.common.TopologyContextHelper;
import com.obroren.dcm.topology.middleware.common.TopologyUtil;
import com.obroren.dcm.topology.middleware.common.TopologyViewDataMessageProducer;
import com.obroren.dcm.topology.middleware.service.TopologyViewServiceUtil;
import com.obroren.swagger.model.topology.ContextIdentifier;
import com.obroren.swagger.model.topology.TopologyData;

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

/**
 * This class provides expanded context data for device contexts.
 */
@Configurable(preConstruction=true)
public class DeviceTopologyEntityDataProvider extends AbstractTopologyContextDataProvider {

    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceTopologyEntityDataProvider.class);

    @Autowired
    @Lazy
    private TopologyViewDataMessageProducer topologyViewDataMessageProducer;

    @Autowired
    @Lazy
    private DeviceEnclosureInfoRepository deviceEnclosureInfoRepo;

    @Autowired
    @Lazy
    private DevicePortInfoRepository devicePortInfoRepo;

    @Autowired
    private TopologyContextHelper topologyContextHelper;

    @Autowired
    @Lazy
    @Qualifier("restTemplate")
    private RestTemplate restTemplate;

    public DeviceTopologyEntityDataProvider() {
        super();
    }

    /**
     * Initialise topology context data provider.
     * @param userId Top Down User Id
     * @param sessionId Top Down WS Session Id
     * @param contextIdentifier Context Identifier
     */
    @Override
    public void init(Integer userId, String sessionId, ContextIdentifier contextIdentifier) {
        // Unlike the context provider, this init does not seed entityToEntityIdsMap, and nothing
        // in this class reads that map.
        this.userId = userId;
        this.sessionIdList.add(sessionId);
        this.contextIdentifier = contextIdentifier;
    }

    @Override
    public void cleanUp() {
    }

    /**
     * Publish Connectivity data to relevant listeners.
     */
    @Override
    public void publishConnectivityViewData() {
        LOGGER.debug("DeviceTopologyEntityDataProvider.publishConnectivityViewData invoked!");

        // The data is built once with the first session and the same object is sent to every
        // session in the list.
        TopologyData topologyData = getConnectivityViewData(sessionIdList.get(0));

        sessionIdList.forEach(sId -> threadPoolTaskScheduler.submit(() -> TopologyViewServiceUtil
                .publishTopologyViewMessage(topologyViewDataMessageProducer, sId, "view", topologyData)));

        setLastDataProvidedTime(Instant.now());
    }

    /**
     * Publish connectivity topology data for given session Id.
     * @param sessionId Top Down WS Session Id
     */
    @Override
    public void publishConnectivityViewData(String sessionId) {
        // Sends to one session only and leaves the last-data-provided time unchanged.
        TopologyData topologyData = getConnectivityViewData(sessionId);
        LOGGER.debug("DeviceTopologyEntityDataProvider.TopologyData for session {} : {}", sessionId, topologyData);
        threadPoolTaskScheduler.submit(() -> TopologyViewServiceUtil
                .publishTopologyViewMessage(topologyViewDataMessageProducer, sessionId, "view", topologyData));
    }


    private TopologyData getConnectivityViewData(String sessionId) {
        TopologyData topologyData = new TopologyData();

        // Uses the entity id and entity ids from the request. The ids are copied into a HashSet so
        // the check for each port is a set lookup.
        String deviceGuid = this.contextIdentifier.getEntityId();
        Integer contextTypeId = this.contextIdentifier.getEntityTypeId();
        Set<String> connectedEntitiesSet = new HashSet<>(this.contextIdentifier.getEntityIds());

        LOGGER.info("Get expansion Data for device id: {}, for contextTypeId {} and connected entity ids: {}",
                deviceGuid, contextTypeId, connectedEntitiesSet.size());

        // Collects the fabric ids of the ports that are kept; these ids later select the zones
        // used for aliases.
        Set fabricIdSet = new HashSet<>();
        Map zoneMemberToZoneAliasMap = new HashMap<>();
        try {
            DeviceEnclosureInfo deviceEnclosureInfo = deviceEnclosureInfoRepo
                    .findByGuid(UUID.fromString(deviceGuid));
            if (deviceEnclosureInfo == null) {
                LOGGER.error("Device Enclosure {} not exist", deviceGuid);
                return topologyData;
            }
            // Populate Host or Storage devices in topology data.
            LOGGER.debug("Populating HOST/STORAGE entity....");
            // Adds the enclosure as the host or storage entity; this two-argument overload does
            // not track device guids.
            TopologyUtil.populateDeviceEntity(deviceEnclosureInfo, topologyData);

            Set<String> switchGuidSet = new HashSet<>();

            // The value (short) 1 limits the lookup to managed ports.
            List<DevicePortInfo> devicePortInfoList = devicePortInfoRepo
                    .findByDeviceEnclosureGuidAndManaged(UUID.fromString(deviceGuid), (short) 1);

            LOGGER.info("Device Name [{}] Id [{}] Base Type [{}] Type [{}] Port Size [{}]",
                    deviceEnclosureInfo.getName(), deviceEnclosureInfo.getId(), deviceEnclosureInfo.getBaseType(),
                    deviceEnclosureInfo.getType(), devicePortInfoList.size());

            // With no managed ports the result holds only the device entity.
            if (devicePortInfoList.isEmpty()) {
                LOGGER.error("Device Ports Empty !!!!");
                return topologyData;
            }

            for (DevicePortInfo devicePortInfo : devicePortInfoList) {

                // Device expansion should ensure direct connectivity of switch ports
                // to host/storage ports.
                if (devicePortInfo.getNpvPhysical().shortValue() != 0) {
                    continue;
                }

                // Identify connected switch guid and switch port guid
                SwitchPortInfo connectedSwPortInfo = null;
                // When virtualFcoePortId is positive and a switch port id is present, the switch
                // port is looked up by that id. Otherwise it is looked up by the switch port WWN;
                // for example, a virtualFcoePortId of 0 or null falls back to the WWN.
                if((devicePortInfo.getVirtualFcoePortId() != null) &&
                        devicePortInfo.getVirtualFcoePortId() > 0 && devicePortInfo.getSwitchPortId() != null) {
                    connectedSwPortInfo = topologyContextHelper.getSwitchPort(devicePortInfo.getSwitchPortId(),
                            devicePortInfo.getFabricId());
                } else {
                    connectedSwPortInfo = topologyContextHelper.getSwitchPort(
                            devicePortInfo.getSwitchPortWwn(), devicePortInfo.getFabricId());
                }

                // Ports with no matching switch port are skipped.
                if ( connectedSwPortInfo == null) {
                    continue;
                }

                String connectedSwGuid = connectedSwPortInfo.getSwitchGuid().toString();
                String connectedFabricGuid = connectedSwPortInfo.getFabricGuid().toString();

                LOGGER.debug("connectedSwPortInfo id: {}, connected switch vs id: {} guid: {}",
                        connectedSwPortInfo.getId(), connectedSwPortInfo.getVirtualSwitchId(), connectedSwGuid);

                // skip switch ports not set in Top Down request.
                if (!connectedEntitiesSet.contains(connectedSwGuid)) {
                    continue;
                }

                fabricIdSet.add(devicePortInfo.getFabricId());

                LOGGER.debug("Populating fabric entity for id: {}", devicePortInfo.getFabricId());
                // switchGuidSet is passed in here and is the same set later handed to the alarm
                // lookup.
                topologyContextHelper.populateSwitchEntity(connectedSwGuid, connectedFabricGuid, switchGuidSet,
                        topologyData);

                // populate connected switch port entity
                LOGGER.debug("Populating Switch Port entity for sw port info id: {}", connectedSwPortInfo.getId());
                String connectedSwPortGuid = connectedSwPortInfo.getGuid().toString();
                topologyContextHelper.populateSwitchPortEntity(connectedSwPortGuid,
                        connectedFabricGuid, topologyData);

                //Add Host Ports and links
                String devicePortRole = devicePortInfo.getPortRole();
                // A role of "Initiator", in any letter case, is treated as a host port; every
                // other role is treated as a storage port.
                if (devicePortRole.equalsIgnoreCase("Initiator")) {
                    LOGGER.debug("Populating host port entity and HP {} to SP {} link.", devicePortInfo.getPortId(),
                            devicePortInfo.getSwitchName());

                    TopologyUtil.populateHostPort(devicePortInfo, deviceEnclosureInfo, topologyData);
                    // A link id is taken from getNextAvailableFabricatedLinkId for each link
                    // added.
                    topologyContextHelper.populateHostPortToSwPortLink(devicePortInfo.getGuid().toString(),
                            connectedSwPortGuid, getNextAvailableFabricatedLinkId(),
                            topologyData);
                } else {
                    LOGGER.debug("Populating host port entity and SP {} to SP {} link: ",
                            devicePortInfo.getPortId(), devicePortInfo.getSwitchName());

                    TopologyUtil.populateStoragePort(devicePortInfo, deviceEnclosureInfo, topologyData);
                    topologyContextHelper.populateStoragePortToSwPortLink(devicePortInfo.getGuid().toString(),
                            connectedSwPortGuid, getNextAvailableFabricatedLinkId(),
                            topologyData);
                }
            }

            // Alarms are requested only for the switches collected in switchGuidSet.
            topologyContextHelper.populateAlarmsDataForSwitches(topologyData.getSwitches(), switchGuidSet, sessionId,
                    restTemplate);

            topologyContextHelper.populateHealthForEntities(topologyData);

            // The zone map is built from the fabric ids of the kept ports, and an empty map is
            // passed in to be filled.
            TopologyUtil.populateZoneAliasesForDevicePorts(topologyData,
                    topologyContextHelper.createZoneMap(new ArrayList<>(fabricIdSet), zoneMemberToZoneAliasMap));

        } catch (Exception e) {
            // The exception ends the build at that point; the partial topologyData is still
            // returned.
            LOGGER.error("Error publishing topology view message for context: {}.", this.contextIdentifier);
            LOGGER.error("Error publishing topology view message", e);
        }

        return topologyData;
    }

    // Only logs; no event count updates are published for device expansion.
    @Override
    public void publishEventCountUpdates() {
        LOGGER.debug("DeviceTopologyEntityDataProvider.publishEventCountUpdates invoked!");
    }

}
