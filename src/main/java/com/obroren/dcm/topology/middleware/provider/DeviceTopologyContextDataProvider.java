/*
 * Builds a connectivity view centred on one device enclosure and sends it to the sessions held in
 * sessionIdList. getConnectivityViewData loads the enclosure and its managed ports. For each port
 * the user may see, it adds the local switch path, the access-gateway path, and every zoned remote
 * device port with that port's own paths, gathering guids into sets that are shared across the
 * helper calls. After the loop it adds inter-fabric details, alarms, health and zone aliases, then
 * stores the fabric and switch guid sets in entityToEntityIdsMap for publishEventCountUpdates to
 * read. init must run before any publish call, because it sets contextIdentifier, userId and the
 * first session id.
 */
package com.obroren.dcm.topology.middleware.provider;

import com.obroren.dcm.domain.model.device.DeviceEnclosureInfo;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.repositories.device.DeviceEnclosureInfoRepository;
import com.obroren.dcm.domain.repositories.device.DevicePortInfoRepository;
import com.obroren.dcm.topology.middleware.common.TopologyAGContextHelper;
import com.obroren.dcm.topology.middleware.common.TopologyConstants;
import com.obroren.dcm.topology.middleware.common.TopologyContextHelper;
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

/**
 * This class provides context data for device contexts.
 */
@Configurable(preConstruction=true)
public final class DeviceTopologyContextDataProvider extends AbstractTopologyContextDataProvider{

    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceTopologyContextDataProvider.class);
    @Autowired
    @Lazy
    private TopologyViewDataMessageProducer topologyViewDataMessageProducer;

    @Autowired
    private TopologyContextHelper topologyContextHelper;

    @Autowired
    @Lazy
    private DeviceEnclosureInfoRepository deviceEnclosureInfoRepository;

    @Autowired
    @Lazy
    private DevicePortInfoRepository devicePortInfoRepository;

    @Autowired
    @Lazy
    @Qualifier("restTemplate")
    private RestTemplate restTemplate;

    @Autowired
    private TopologyAGContextHelper topologyAGContextHelper;

    public DeviceTopologyContextDataProvider() {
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
        // Seeds the map with empty sets for the three entity kinds, so publishEventCountUpdates
        // has keys to read even before a connectivity build has run. A successful build later
        // replaces the fabric and switch entries.
        this.userId = userId;
        // Each init call appends a session; the first one in the list is the session used to build
        // the shared data in publishConnectivityViewData().
        sessionIdList.add(sessionId);
        this.contextIdentifier = contextIdentifier;
        entityToEntityIdsMap.put(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY, new HashSet<>());
        entityToEntityIdsMap.put(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY, new HashSet<>());
        entityToEntityIdsMap.put(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY, new HashSet<>());
    }

    @Override
    public void cleanUp() {
    }

    /**
     * Publish Connectivity data to relevant listeners.
     */
    @Override
    public void publishConnectivityViewData() {
        LOGGER.debug("DeviceTopologyContextDataProvider.publishConnectivityViewData invoked!");

        // The data is built once, using the first session for zoned-member and alarm lookups, and
        // that same object is then sent to every session.
        TopologyData topologyData = getConnectivityViewData(sessionIdList.get(0));

        // Each send runs as its own scheduled task, so this method returns before any message goes
        // out. All tasks share one TopologyData instance, so it must not be changed after this
        // point.
        sessionIdList.forEach(sId -> threadPoolTaskScheduler.submit(() -> TopologyViewServiceUtil
                .publishTopologyViewMessage(topologyViewDataMessageProducer, sId, "view", topologyData)));

        // The timestamp records when the sends were submitted, not when they were delivered.
        setLastDataProvidedTime(Instant.now());
    }

    /**
     * Publish connectivity topology data for given session Id.
     * @param sessionId Top Down WS Session Id
     */
    @Override
    public void publishConnectivityViewData(String sessionId) {
        // Builds and sends for a single session only. Unlike the no-argument variant, it does not
        // update the last-data-provided time.
        TopologyData topologyData = getConnectivityViewData(sessionId);
        LOGGER.debug("DeviceTopologyContextDataProvider.TopologyData for session {} : {}", sessionId, topologyData);
        threadPoolTaskScheduler.submit(() -> TopologyViewServiceUtil
                .publishTopologyViewMessage(topologyViewDataMessageProducer, sessionId, "view", topologyData));
    }


    private TopologyData getConnectivityViewData(String sessionId) {
        TopologyData topologyData = new TopologyData();

        // The context id must parse as a UUID. If it does not, UUID.fromString throws
        // IllegalArgumentException, the outer catch logs it, and an empty TopologyData is
        // returned.
        String deviceGuid = this.contextIdentifier.getContextId();
        LOGGER.info("Get Connectivity Data for Device [{}]", deviceGuid);

        try {
            DeviceEnclosureInfo deviceEnclosureInfo = deviceEnclosureInfoRepository
                    .findByGuid(UUID.fromString(deviceGuid));
            if (deviceEnclosureInfo == null) {
                LOGGER.error("Device [{}] not exist", deviceGuid);
                // When no enclosure is found, empty data is returned and entityToEntityIdsMap
                // keeps whatever sets it held before.
                return topologyData;
            }

            // The local device is recorded here, and the same set is later passed to
            // populateRemoteDeviceConnectivity, so local and remote devices share one guid set.
            Set<String> deviceGuidSet = new HashSet<>();
            TopologyUtil.populateDeviceEntity(deviceEnclosureInfo, deviceGuidSet, topologyData);

            Set<String> fabricGuidSet = new HashSet<>();
            Set<String> fcrFabricGuidSet = new HashSet<>();
            Set<String> switchGuidSet = new HashSet<>();
            Set<String> switchPortGuidSet = new HashSet<>();
            Set<String> deviceSideLinkSet = new HashSet<>();
            // Starts empty and is filled only through createZoneMap at the end of the build.
            Map zoneMemberToZoneAliasMap = new HashMap<>();
            Set<String> agNPortWwnSet = new HashSet<>();
            Set<String> swLinkSet = new HashSet<>();
            Set<String> swPortLinkSet = new HashSet<>();

            // The value (short) 1 restricts the lookup to managed ports.
            List<DevicePortInfo> localDevicePorts = devicePortInfoRepository.findByDeviceEnclosureGuidAndManaged(
                    UUID.fromString(deviceGuid), (short) 1);

            LOGGER.info("Device Name [{}] Base Type [{}] Type [{}] Id [{}] Port Size [{}]", deviceEnclosureInfo.getName(),
                    deviceEnclosureInfo.getBaseType(), deviceEnclosureInfo.getType(), deviceEnclosureInfo.getId(),
                    localDevicePorts.size());

            // With no managed ports the result holds only the device entity, and the fabric and
            // switch sets in entityToEntityIdsMap are left unchanged.
            if(localDevicePorts.isEmpty()) {
                return topologyData;
            }

            // The fabrics in the user's area of responsibility are fetched once and used to filter
            // both local ports and zoned remote members.
            List fabricsAccessibleToUser = topologyContextHelper.getAllFabricsByAOR(this.userId);
            
            // The same devicePortGuidSet goes to both validateDevicePort and validateDeviceMember,
            // so whatever those checks record carries over between local ports and zoned members.
            // swToFabricLinkSet is likewise shared by every populateAGPath call.
            Set<String> devicePortGuidSet = new HashSet<>();
            Set<String> swToFabricLinkSet = new HashSet<>();
            for (DevicePortInfo localDevicePort : localDevicePorts) {
                // skip invalid ports and those not accessible by user
                if (!TopologyUtil.validateDevicePort(localDevicePort, devicePortGuidSet, fabricsAccessibleToUser)) {
                    continue;
                }

                // This line sits outside the inner try, so only a TopologyException from the calls
                // below is confined to this port.
                String localDevicePortFabricGuid = localDevicePort.getFabricGuid().toString();
                try {
                    // The storage flag picks how the device side is drawn. The returned switch
                    // port supplies the switch guid from which the access-gateway path is traced.
                    SwitchPortInfo localDeviceSideSwPortInfo = topologyContextHelper.populateLocalDeviceConnectivity(
                            TopologyUtil.isDeviceStorage(deviceEnclosureInfo), localDevicePort, fabricGuidSet, switchGuidSet, deviceSideLinkSet, topologyData,
                            this);

                    topologyAGContextHelper.populateAGPath(localDevicePort, false,
                            localDeviceSideSwPortInfo.getSwitchGuid().toString(), agNPortWwnSet, switchGuidSet,
                            switchPortGuidSet, swLinkSet, swPortLinkSet, swToFabricLinkSet, topologyData, this);
                } catch (TopologyException topologyException) {
                    // A failure here skips this port and its zoned members entirely; the remaining
                    // local ports are still processed.
                    LOGGER.error("Error while processing Device Port [{}]", localDevicePort.getId(), topologyException);
                    continue;
                }

                // Get information (guid) for zoned devices in switch and process further
                List<DeviceDetails> remoteDevicePortMembers = topologyContextHelper.getZonedMembers(localDevicePort,
                        sessionId);

                // One log line per accepted local port, including how many zoned members were
                // returned for it.
                LOGGER.info(
                        "Device Port Id [{}] Guid [{}] Fabric Guid [{}] Role [{}] zoned Device Members size [{}]",
                        localDevicePort.getId(), localDevicePort.getGuid(), localDevicePortFabricGuid, localDevicePort.getPortRole(),
                        remoteDevicePortMembers.size());


                for (DeviceDetails remoteDevicePortMember : remoteDevicePortMembers) {
                    // skip zoned members that are invalid or not accessible by user
                    if (!TopologyUtil.validateDeviceMember(remoteDevicePortMember, devicePortGuidSet, fabricsAccessibleToUser)) {
                        continue;
                    }
                    // The zoned member's guid is resolved to a stored device port. Members with no
                    // matching record are logged and skipped.
                    DevicePortInfo remoteDevicePort = devicePortInfoRepository
                            .findByGuid(UUID.fromString(remoteDevicePortMember.getGuid()));
                    if(remoteDevicePort == null) {
                        LOGGER.info("Remote Device Port not available for zoned member Id [{}] Guid [{}]", remoteDevicePortMember.getId(),
                                remoteDevicePortMember.getGuid());
                        continue;
                    }

                    try {
                        SwitchPortInfo remoteDeviceSideSwPortInfo = topologyContextHelper.populateRemoteDeviceConnectivity(remoteDevicePort, fabricGuidSet,
                                switchGuidSet, switchPortGuidSet, deviceGuidSet, deviceSideLinkSet, topologyData,
                                this);

                        // Compares the local port's fabric with the member's fabric and fills
                        // fcrFabricGuidSet. A non-empty set after the loop triggers
                        // populateInterFabricDetails.
                        topologyContextHelper.checkAndPopulateRemoteFabrics(fcrFabricGuidSet, localDevicePortFabricGuid,
                                remoteDevicePortMember.getFabricGuid());

                        topologyAGContextHelper.populateAGPath(remoteDevicePort, false,
                                remoteDeviceSideSwPortInfo.getSwitchGuid().toString(), agNPortWwnSet, switchGuidSet,
                                switchPortGuidSet, swLinkSet, swPortLinkSet, swToFabricLinkSet, topologyData, this);

                    } catch (TopologyException topologyException) {
                        // A failure affects only this zoned member; the loop moves on to the next
                        // member.
                        LOGGER.error("Error while fetching Remote Device Port",
                                topologyException);
                    }
                }
            }

            // populate information about Fabric connected that are connected to Edge Fabric
            if (!fcrFabricGuidSet.isEmpty()) {
                topologyContextHelper.populateInterFabricDetails(fcrFabricGuidSet, topologyData, this);
            }

            // These guid sets replace the entries seeded in init, and they are what
            // get5minTopologyData later receives for status updates.
            entityToEntityIdsMap.put(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY, fabricGuidSet);
            entityToEntityIdsMap.put(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY, switchGuidSet);

            // The alarm calls use the session and restTemplate and apply to the fabrics and
            // switches gathered during the loop.
            topologyContextHelper.populateAlarmsDataForFabrics(topologyData.getFabrics(), fabricGuidSet, sessionId, restTemplate);

            topologyContextHelper.populateAlarmsDataForSwitches(topologyData.getSwitches(), switchGuidSet, sessionId, restTemplate);

            // Health is filled in after both alarm calls have run on the same topologyData.
            topologyContextHelper.populateHealthForEntities(topologyData);

            Set fabricIdSet = new HashSet<>();
            // Fabric guids are turned into fabric ids for the zone map. Because fabricIdSet is a
            // set, two guids that map to the same id count once.
            fabricGuidSet.forEach(fabricGuid -> fabricIdSet.add(topologyContextHelper.getFabricIdFromGuid(fabricGuid)));

            TopologyUtil.populateZoneAliasesForDevicePorts(topologyData,
                    topologyContextHelper.createZoneMap(new ArrayList<>(fabricIdSet), zoneMemberToZoneAliasMap));

        } catch (Exception e) {
            // Any exception in the build ends it at that point; it is logged, and whatever
            // topologyData holds so far is still returned and published.
            LOGGER.error("Error publishing topology view message for context: {}.", this.contextIdentifier);
            LOGGER.error("Error publishing topology view message", e);
        }

        return topologyData;
    }

    /**
     * Publish frequent updates data to relevant listeners.
     */
    @Override
    public void publishEventCountUpdates() {
        LOGGER.info("DeviceTopologyContextDataProvider.publishEventCountUpdates invoked!");

        // Reads the sets stored by the last build; before any build these are the empty sets from
        // init. The first session is used for the lookups.
        TopologyData topologyData = topologyContextHelper.get5minTopologyData(entityToEntityIdsMap, sessionIdList
                .get(0), restTemplate);

        LOGGER.debug("Obtained 5 min data: " + topologyData);

        // Sent with message type "status", whereas the connectivity view uses "view".
        sessionIdList.forEach(sId -> threadPoolTaskScheduler.submit(() -> TopologyViewServiceUtil
                .publishTopologyViewMessage(topologyViewDataMessageProducer, sId, "status", topologyData)));

        setLastDataProvidedTime(Instant.now());
    }

}
