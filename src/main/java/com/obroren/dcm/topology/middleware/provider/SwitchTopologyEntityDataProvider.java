/*
 * Builds and publishes topology view data centred on one switch, which is named by the context
 * identifier stored in init. For a device-only request it hands the parent fabric to the batch
 * publisher of physical device connectivity. Otherwise getConnectivityViewData looks up the switch
 * and adds its switch links, AG port links and FCIP GigE links. Which of these it adds depends on
 * whether the switch is an AG, whether entity IDs narrow the expansion and whether the view is
 * port level; it then adds fabrics, alarms and health. View and status messages go out as tasks on
 * the inherited thread pool scheduler. The GUIDs gathered build up in entityToEntityIdsMap, which
 * publishEventCountUpdates later reads to fetch five-minute status data.
 */
package com.obroren.dcm.topology.middleware.provider;

import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.repositories.device.DeviceEnclosureInfoRepository;
import com.obroren.dcm.domain.repositories.device.DevicePortInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchPortInfoRepository;
import com.obroren.dcm.topology.middleware.common.TopologyAGContextHelper;
import com.obroren.dcm.topology.middleware.common.TopologyConstants;
import com.obroren.dcm.topology.middleware.common.TopologyContextHelper;
import com.obroren.dcm.topology.middleware.common.TopologyExtnContextHelper;
import com.obroren.dcm.topology.middleware.common.TopologyUtil;
import com.obroren.dcm.topology.middleware.common.TopologyViewDataMessageProducer;
import com.obroren.dcm.topology.middleware.service.TopologyViewServiceUtil;
import com.obroren.swagger.model.topology.ContextIdentifier;
import com.obroren.swagger.model.topology.TopologyData;

import java.time.Instant;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Lazy;
import org.springframework.web.client.RestTemplate;

/**
 * Lets Spring inject the autowired fields into instances created with new rather than by the
 * container; preConstruction makes that injection happen before the constructor body runs.
 */
@Configurable(preConstruction = true)
public class SwitchTopologyEntityDataProvider extends AbstractTopologyContextDataProvider {

    private static final Logger LOGGER = LoggerFactory.getLogger(SwitchTopologyEntityDataProvider.class);

    Integer entityIdCount = 0;

    @Autowired
    @Lazy
    private TopologyViewDataMessageProducer topologyViewDataMessageProducer;

    @Autowired
    @Lazy
    SwitchPortInfoRepository switchPortInfoRepo;

    @Autowired
    @Lazy
    SwitchInfoRepository switchInfoRepo;

    @Autowired
    @Lazy
    private DevicePortInfoRepository devicePortInfoRepository;

    /**
     * The qualified REST client passed to the alarm lookups, the five-minute data fetch and the
     * physical device batch publisher.
     */
    @Qualifier("restTemplate")
    @Autowired
    @Lazy
    private RestTemplate restTemplate;

    @Autowired
    private TopologyContextHelper topologyContextHelper;

    @Autowired
    @Lazy
    private DeviceEnclosureInfoRepository deviceEnclosureInfoRepo;

    @Autowired
    private TopologyAGContextHelper topologyAgContextHelper;

    @Autowired
    private TopologyExtnContextHelper extnContextHelper;

    public SwitchTopologyEntityDataProvider() {
    }

    /**
     * Must run before any publish method, because later code calls get on these three keys and
     * adds to the returned sets. Each call replaces the three sets with empty ones, but it appends
     * to the session list, so several sessions can share one provider.
     */
    @Override
    public void init(Integer userId, String sessionId, ContextIdentifier contextIdentifier) {
        this.userId = userId;
        // Sessions build up in order; the first one added is the one used for the default data
        // fetch and for status data.
        this.sessionIdList.add(sessionId);
        this.contextIdentifier = contextIdentifier;
        entityToEntityIdsMap.put(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY, new HashSet<>());
        entityToEntityIdsMap.put(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY, new HashSet<>());
        entityToEntityIdsMap.put(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY, new HashSet<>());
    }

    @Override
    public void cleanUp() {
    }

    @Override
    public void publishConnectivityViewData() {

        LOGGER.info("SwitchTopologyEntityDataProvider.publishConnectivityViewData invoked!");

        // A device-only request skips switch expansion: the parent fabric GUID is added to the
        // fabric set and passed to the batch publisher.
        if (isShowEndDevicesRequest(contextIdentifier)) {
            LOGGER.info("Fetching end devices for switch entity context: {}", contextIdentifier);
            entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY).add(contextIdentifier.getParentId());
            // Here the whole map is replaced by the one the publisher returns, unlike
            // getConnectivityViewData, which merges with putAll.
            entityToEntityIdsMap = TopologyViewServiceUtil.publishPhysicalDeviceConnectivityTopologyViewMessageInBatches(this,
                "view", topologyViewDataMessageProducer, restTemplate, devicePortInfoRepository,
                threadPoolTaskScheduler, topologyContextHelper, deviceEnclosureInfoRepo,
                entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY));
        } else {
            // Collect connections with entityFilter
            TopologyData topologyData = getConnectivityViewData(sessionIdList.get(0));

            //publish connection data
            sessionIdList.forEach(sessionId -> threadPoolTaskScheduler.submit(() -> TopologyViewServiceUtil
                .publishTopologyViewMessage(topologyViewDataMessageProducer, sessionId,
                    "view", topologyData)));
        }

        // Stamped once the publish work has been started, in both branches; the submitted tasks
        // may still be running.
        setLastDataProvidedTime(Instant.now());
    }

    /**
     * Same branching as the no-argument version, but the data is built and sent for just the given
     * session, and the last-data-provided time is left unchanged.
     */
    @Override
    public void publishConnectivityViewData(String sessionId) {

        if (isShowEndDevicesRequest(contextIdentifier)) {
            LOGGER.info("Fetching end devices for switch entity context: {} for session: {}", contextIdentifier, sessionId);
            entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY).add(contextIdentifier.getParentId());
            entityToEntityIdsMap = TopologyViewServiceUtil.publishPhysicalDeviceConnectivityTopologyViewMessageInBatches(this,
                "view", topologyViewDataMessageProducer, restTemplate, devicePortInfoRepository,
                threadPoolTaskScheduler, topologyContextHelper, deviceEnclosureInfoRepo,
                entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY));
        } else {
            // Collect connections with entityFilter
            TopologyData topologyData = getConnectivityViewData(sessionId);

            LOGGER.info("SwitchTopologyEntityDataProvider.TopologyData for session {} : {}", sessionId, topologyData);
            //publish connection data
            threadPoolTaskScheduler.submit(() -> TopologyViewServiceUtil
                .publishTopologyViewMessage(topologyViewDataMessageProducer, sessionId,
                    "view", topologyData));
        }
    }

    /**
     * Reads the switch GUID from entityId, its fabric GUID from parentId and the optional filter
     * from entityIds. It always returns a TopologyData: empty if the switch is missing, and partly
     * filled if any step throws, because the catch below only logs.
     */
    public TopologyData getConnectivityViewData(String sessionId) {
        List<String> entityIdList =  this.contextIdentifier.getEntityIds();
        TopologyData topologyData = new TopologyData();
        String localSwitchGuid = this.contextIdentifier.getEntityId();
        String localSwFabricGuid = this.contextIdentifier.getParentId();
        // The numeric ID is only logged here; populateIslLinks reads the ID from the SwitchInfo
        // itself.
        Integer localSwitchId = topologyContextHelper.getSwitchId(localSwitchGuid);

        LOGGER.info("Fetch switch expansion connectivity data for Switch Id: [{}] Guid:[{}] Fabric Guid:[{}] Entity Ids: [{}] ",
                    localSwitchId, localSwitchGuid, localSwFabricGuid, entityIdList);
        // These three sets are shared by every populate call below. They record which fabrics,
        // switches and ports are already in topologyData, and each helper may both read and add to
        // them.
        Set<String> fabricGuidSet = new HashSet<>();
        Set<String> switchGuidSet = new HashSet<>();
        Set<String> switchPortGuidSet = new HashSet<>();

        try {
            // A null or malformed GUID makes UUID.fromString throw, which lands in the catch below
            // and yields empty data.
            SwitchInfo localSwitch = switchInfoRepo.findByGuidAndFabricGuid(UUID.fromString(localSwitchGuid),
                                                    UUID.fromString(localSwFabricGuid));
            // An unknown switch returns before the entity map is touched, so no alarms or status
            // are later fetched for it.
            if (localSwitch == null) {
                LOGGER.info("Switch [{}] not exist", localSwitchGuid);
                return topologyData;
            }

            // create switch entity
            topologyContextHelper.populateSwitchEntity(localSwitch, switchGuidSet, topologyData);

            // The local fabric is recorded first so that it gets a fabric entity. It also means
            // remote switches in this same fabric get no switch-to-fabric link in
            // populateIslLinks, whose check finds the fabric already present.
            fabricGuidSet.add(localSwitch.getFabricGuid().toString());

            // entity Ids exist - filter connected entities for expansion
            if (entityIdList != null && !entityIdList.isEmpty()) {
                // A non-empty entityIds list means an expansion toward chosen neighbours. An
                // absent or empty list falls through to the unfiltered branch, where isPortLevel
                // decides between port and switch granularity.
                switchConnectivityWithFilteringForExpansion(entityIdList, localSwitch, localSwFabricGuid,
                                topologyData, localSwitchGuid, localSwitchId,
                                fabricGuidSet, switchGuidSet, switchPortGuidSet);
            } else {
                // no entity Ids - all connected entities at port or switch level
                switchConnectivityWithoutFilteringForConnectedEntities(localSwitch, localSwFabricGuid,
                                topologyData, localSwitchGuid, localSwitchId,
                                fabricGuidSet, switchGuidSet, switchPortGuidSet,
                                this.contextIdentifier.getIsPortLevel());
            }

            // create fabric entity
            topologyContextHelper.populateFabricEntities(fabricGuidSet, topologyData);

            //publish physical device data
            entityToEntityIdsMap.putAll(TopologyViewServiceUtil.publishPhysicalDeviceConnectivityTopologyViewMessageInBatches(this,
                    "view", topologyViewDataMessageProducer, restTemplate, devicePortInfoRepository,
                    threadPoolTaskScheduler, topologyContextHelper, deviceEnclosureInfoRepo, fabricGuidSet));

            // putAll above may have swapped in the publisher's own sets for these keys. The GUIDs
            // gathered here are added afterwards; adding them first would lose them whenever the
            // returned map holds the same key.
            entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY).addAll(switchGuidSet);
            entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY).addAll(fabricGuidSet);
            entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY).addAll(switchPortGuidSet);

            // Alarm lookups use the accumulated sets, which may hold GUIDs from earlier calls and
            // from the physical device publisher, not only what this call found.
            topologyContextHelper.populateAlarmsDataForFabrics(topologyData.getFabrics(), entityToEntityIdsMap
                .get(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY), sessionId, restTemplate);

            topologyContextHelper.populateAlarmsDataForSwitches(topologyData.getSwitches(), entityToEntityIdsMap
                .get(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY), sessionId, restTemplate);

            topologyContextHelper.populateAlarmsDataForSwitchPorts(topologyData.getSwitchPorts(), entityToEntityIdsMap
                .get(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY), sessionId, restTemplate );

            // Health is filled in only after all entities and their alarm data are in
            // topologyData.
            topologyContextHelper.populateHealthForEntities(topologyData);

        } catch (Exception e) {
            // The context is logged on its own line so a failure can be matched to its request;
            // the next line logs the stack trace.
            LOGGER.error("Error publishing topology view message for context: {}.", this.contextIdentifier);
            LOGGER.error("Error publishing topology view message", e);
        }

        return topologyData;
    }

    /**
     * Adds only the connections whose remote end is in entityIdList. For an AG, only AG port to
     * switch port links are added. For any other switch it adds port-level ISLs, then links from
     * switch ports to AG ports, then FCIP GigE links if the switch has FCIP tunnels. The three
     * sets are updated in place for the caller.
     */
    public void switchConnectivityWithFilteringForExpansion(List<String> entityIdList,
                                                            SwitchInfo localSwitch,
                                                            String localSwFabricGuid,
                                                            TopologyData topologyData,
                                                            String localSwitchGuid,
                                                            Integer localSwitchId,
                                                            Set<String> fabricGuidSet,
                                                            Set<String> switchGuidSet,
                                                            Set<String> switchPortGuidSet) {
        // local switch is an AG
        if (TopologyUtil.isAGSwitch(localSwitch.getDisplayProductType())) {
            LOGGER.info("Switch Id [{}] Guid [{}] is an AG. Populate AG Links ...",
                    localSwitchId, localSwitchGuid);

            topologyAgContextHelper.populateAGPortToSwPortLinks(localSwitch, localSwFabricGuid, switchGuidSet,
                    switchPortGuidSet, entityIdList, topologyData, SwitchTopologyEntityDataProvider.this);
        } else {
            LOGGER.info("Switch Id [{}] Guid [{}] is not an AG. Populate ISL Links ...",
                    localSwitchId, localSwitchGuid);

            // Expansion always works at port level, so the final argument is fixed to true
            // whatever the context says.
            populateIslLinks(localSwitch, entityIdList, topologyData, switchPortGuidSet,
                    switchGuidSet, fabricGuidSet, true);

            LOGGER.info("Populate AG Links if exist ...");
            topologyAgContextHelper.populateSwPortToAGPortLinks(localSwitch, switchGuidSet,
                    switchPortGuidSet, entityIdList, topologyData, this);

            // local switch has fcip tunnels
            if (extnContextHelper.isFcipSwitch(localSwitch)) {
                LOGGER.info("Check and populate FCIP GigE links !!!");
                extnContextHelper.populateSwitchExpGigeLinks(localSwitch, entityIdList, switchPortGuidSet,
                        switchGuidSet, fabricGuidSet, topologyData, this);
            }
        }

    }

    /**
     * Picks the kind of links from two tests, whether the switch is an AG and isPortLevel, with no
     * filter on the remote end. isPortLevel is a Boolean that is unboxed, so null throws here;
     * getConnectivityViewData catches that and returns whatever it had built.
     */
    public void switchConnectivityWithoutFilteringForConnectedEntities(SwitchInfo localSwitch,
                                                                       String localSwFabricGuid,
                                                                       TopologyData topologyData,
                                                                       String localSwitchGuid,
                                                                       Integer localSwitchId,
                                                                       Set<String> fabricGuidSet,
                                                                       Set<String> switchGuidSet,
                                                                       Set<String> switchPortGuidSet,
                                                                       Boolean isPortLevel) {

        // local switch is an AG
        if (TopologyUtil.isAGSwitch(localSwitch.getDisplayProductType())) {
            LOGGER.info("Switch Id [{}] Guid [{}] is an AG. Populate AG Links ...",
                    localSwitchId, localSwitchGuid);

            // For an AG at port level, links go from its ports to switch ports; otherwise a single
            // AG-to-switch link view is built.
            if (isPortLevel) {
                topologyAgContextHelper.populateAGPortToSwPortLinks(localSwitch, localSwFabricGuid, switchGuidSet,
                        switchPortGuidSet, null, topologyData, SwitchTopologyEntityDataProvider.this);
            } else {
                // populate AG links at switch level
                topologyAgContextHelper.populateAGToSwitchLinks(localSwitch, localSwFabricGuid, switchGuidSet,
                        topologyData, SwitchTopologyEntityDataProvider.this);
            }
        } else {
            LOGGER.info("Switch Id [{}] Guid [{}] is not an AG. Populate ISL Links ...",
                    localSwitchId, localSwitchGuid);

            // populate isl links at port level
            if (isPortLevel) {
                // Passing null as the entity list makes populateIslLinks keep every remote switch,
                // because its filter applies only to a non-empty list.
                populateIslLinks(localSwitch, null, topologyData, switchPortGuidSet,
                        switchGuidSet, fabricGuidSet, true);

                LOGGER.info("Populate AG Links at portlevel if exists ...");
                topologyAgContextHelper.populateSwPortToAGPortLinks(localSwitch, switchGuidSet,
                        switchPortGuidSet, null, topologyData, this);

                // local switch has fcip tunnels
                if (extnContextHelper.isFcipSwitch(localSwitch)) {
                    LOGGER.info("Check and populate FCIP GigE links !!!");
                    // The port-level unfiltered case passes an empty list where the other calls in
                    // this branch pass null.
                    extnContextHelper.populateSwitchExpGigeLinks(localSwitch, Collections.emptyList(), switchPortGuidSet,
                        switchGuidSet, fabricGuidSet, topologyData, this);
                }
            } else {
                // populate isl links at switchlevel
                populateIslLinks(localSwitch, null, topologyData, switchPortGuidSet,
                        switchGuidSet, fabricGuidSet, false);

                // At switch level the ISLs above were collapsed to switch-to-switch links, and AG
                // links are likewise built between whole switches.
                LOGGER.info("Populate AG Links at switch level if exists ...");
                topologyAgContextHelper.populateSwitchToAGLinks(localSwitch, switchGuidSet,
                        topologyData, this);

                // local switch has fcip tunnels
                if (extnContextHelper.isFcipSwitch(localSwitch)) {
                    LOGGER.info("Populate FCIP GigE Links if not exist in the ISL Links ...");
                    // Switch-context GigE links are used here instead of the expansion variant
                    // used at port level.
                    extnContextHelper.populateSwitchContextGigeLinks(localSwitch, switchGuidSet,
                            fabricGuidSet, topologyData, this);
                }
            }
        }

    }

    /**
     * Walks the local switch's ports, fetched by its ID as a virtual switch plus its fabric ID,
     * and turns each switch-facing port into a link. The remote end is found through the port's
     * remote switch port ID. At port level both ports become entities joined by one port link. At
     * switch level one switch link is made per remote switch, unless switchGuidSet already holds
     * that switch. Each remote switch and any newly seen fabric are then added.
     */
    public void populateIslLinks(SwitchInfo localSwitch, List<String> entityIdList, TopologyData topologyData,
                                 Set<String> switchPortGuidSet, Set<String> switchGuidSet,
                                 Set<String> fabricGuidSet, Boolean isPortLevel) {
        Integer localSwitchId = localSwitch.getId();
        String localSwitchGuid = localSwitch.getGuid().toString();
        Integer fabricId = localSwitch.getFabricId();

        // fetch list of local ports
        List<SwitchPortInfo> localSwPorts = switchPortInfoRepo.findByVirtualSwitchIdAndFabricId(localSwitchId, fabricId);
        LOGGER.info("Switch Id [{}] Guid [{}] Port Size [{}]", localSwitchId, localSwitchGuid, localSwPorts.size());

        for (SwitchPortInfo localSwPort : localSwPorts) {
            String connectedDeviceType = localSwPort.getConnectedDeviceType();
            String localSwitchPortGuid = localSwPort.getGuid().toString();

            // Ports with no connected device type are ignored.
            if (!StringUtils.isEmpty(connectedDeviceType)) {
                // skip trunk members that are not the trunk master
                if (localSwPort.getTrunked().shortValue() == 1 && localSwPort.getTrunkMaster().shortValue() == 0) {
                    // A trunked port that is not the trunk master is skipped, so a trunk of four
                    // ports gives one link, drawn from its master port only.
                    continue;
                }

                // Only ports facing a switch or an analytics monitoring platform are treated as
                // ISLs; the match ignores case, so "SWITCH" also counts.
                if (connectedDeviceType.equalsIgnoreCase("Switch")
                        || connectedDeviceType.equalsIgnoreCase("Analytics Monitoring Platform")) {

                    LOGGER.debug("Type [{}] Local Switch Port Id [{}] Guid [{}] Remote Switch Port Id [{}]"
                            + " Remote Device Port Id [{}]",
                            connectedDeviceType, localSwPort.getId(), localSwitchPortGuid, localSwPort.getRemoteSwitchPortId(),
                            localSwPort.getRemoteDevicePortId());

                    Integer remoteSwitchPortId = localSwPort.getRemoteSwitchPortId();
                    // A switch-facing port with no recorded remote port cannot be linked and is
                    // skipped.
                    if (remoteSwitchPortId == null) {
                        LOGGER.info("Remote Switch Port not exist for Local Sw Port [{}]", localSwPort.getId());
                        continue;
                    }

                    // Only a managed remote port is returned; a null result means the far side is
                    // not known and the port is skipped.
                    SwitchPortInfo remoteSwPort = switchPortInfoRepo.findManagedSwitchPortById(remoteSwitchPortId);
                    if (remoteSwPort == null) {
                        LOGGER.info("Remote Switch Port [{}] not exist", remoteSwitchPortId);
                        continue;
                    }

                    String remoteSwitchPortGuid = remoteSwPort.getGuid().toString();
                    String remoteSwitchGuid = remoteSwPort.getSwitchGuid().toString();

                    // A null or empty list keeps every remote switch. With list ["A"], a port
                    // whose remote switch GUID is "B" is skipped, and neither the remote switch
                    // nor its fabric is added.
                    if ((entityIdList != null && !entityIdList.isEmpty()) && !entityIdList.contains(remoteSwitchGuid)) {
                        continue;
                    }

                    // The link type is derived from the local port, and the local port's ID is
                    // passed along with the link.
                    if (isPortLevel) {
                        topologyContextHelper.populateSwitchPortEntity(remoteSwPort, switchPortGuidSet, topologyData);
                        topologyContextHelper.populateSwitchPortEntity(localSwPort, switchPortGuidSet, topologyData);
                        topologyContextHelper.populateSwPortToSwPortLink(localSwitchPortGuid, remoteSwitchPortGuid, topologyData,
                                this, TopologyUtil.getSwitchPortLinkType(localSwPort), localSwPort.getId());

                        LOGGER.info("Created link between Local Switch Port: Id [{}] Name [{}] Guid [{}] and "
                                + "Remote Switch Port: Id [{}] Name [{}] Guid [{}]", localSwPort.getId(), localSwPort.getName(),
                                localSwitchPortGuid, remoteSwPort.getId(), remoteSwPort.getName(), remoteSwitchPortGuid);

                    } else {
                        // The check uses switchGuidSet, which is handed to populateSwitchEntity
                        // below for each remote switch. If that helper records the GUID, parallel
                        // ISLs to one neighbour give a single switch link. Each link made takes a
                        // fresh fabricated ID.
                        if (!switchGuidSet.contains(remoteSwitchGuid)) {
                            topologyContextHelper.populateSwToSwLink(localSwitchGuid, remoteSwitchGuid,
                                    getNextAvailableFabricatedLinkId(), topologyData);

                            LOGGER.info("Created Switch link between Local Switch: Id [{}] Name [{}] Guid [{}] and "
                                    + "Remote Switch whose port is: Guid [{}]", localSwitchId, localSwitch.getName(),
                                    localSwitchGuid, remoteSwitchGuid, remoteSwitchPortGuid);
                        }
                    }

                    // Add remote switch and fabrics
                    UUID remoteSwFabricGuid = remoteSwPort.getFabricGuid();
                    // The remote switch is added in both modes, and also when no new link was
                    // made.
                    topologyContextHelper.populateSwitchEntity(remoteSwitchGuid, remoteSwFabricGuid,
                            switchGuidSet, topologyData);

                    // Each fabric gets at most one switch-to-fabric link per call. With two remote
                    // switches in a new fabric F, only the first adds F and links to it. A null
                    // fabric GUID adds neither.
                    if (remoteSwFabricGuid != null && !fabricGuidSet.contains(remoteSwFabricGuid.toString())) {
                        fabricGuidSet.add(remoteSwPort.getFabricGuid().toString());

                        topologyContextHelper.populateSwitchToFabricLink(remoteSwitchGuid,
                                remoteSwPort.getFabricGuid().toString(),
                                getNextAvailableFabricatedLinkId(), topologyData);
                    }
                }
            }
        }
    }

    /**
     * True only when the context and its device-only flag are both present and the flag is true; a
     * null context or null flag gives false.
     */
    private static final boolean isShowEndDevicesRequest(ContextIdentifier contextIdentifier) {
        return contextIdentifier != null && contextIdentifier.getIsDeviceOnly() != null
                ? contextIdentifier.getIsDeviceOnly().booleanValue()
                : false;
    }

    /**
     * Fetches five-minute status data for every GUID gathered so far, using the first session's ID
     * for the lookup. It then sends the same data as "status" to each session and stamps the
     * last-data-provided time.
     */
    @Override
    public void publishEventCountUpdates() {
        LOGGER.info("SwitchTopologyEntityDataProvider.publishEventCountUpdates invoked!");
        //get 5 min data
        TopologyData topologyData = topologyContextHelper.get5minTopologyData(entityToEntityIdsMap, this.sessionIdList.get(0), restTemplate);
        LOGGER.debug(new StringBuilder("Obtained 5 min data: ").append(topologyData).toString());

        //publish 5min data
        sessionIdList.forEach(sessionId -> threadPoolTaskScheduler.submit(() -> TopologyViewServiceUtil
            .publishTopologyViewMessage(topologyViewDataMessageProducer, sessionId,
                "status", topologyData)));

        //update last data provided time
        setLastDataProvidedTime(Instant.now());
    }
}
