/*
 * Builds and publishes the topology view for one zone. getConnectivityViewData fetches the zone
 * over REST, drops members that are untyped or on fabrics the user cannot access, turns each
 * remaining member into device port GUIDs, and passes each new port to helpers that fill one
 * TopologyData and a set of shared GUID sets. It then stores the fabric, switch and switch-port
 * GUID sets in entityToEntityIdsMap, adds alarms, health and zone aliases, and returns the result.
 * The publish methods send that data to sessions as tasks on the thread pool scheduler. init must
 * run first, because it sets the user, the first session and the context identifier that every
 * fetch reads.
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
import com.obroren.swagger.model.zoning.Zone;
import com.obroren.swagger.model.zoning.ZoneMember;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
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
 * Lets the autowired fields below be injected into instances created outside the container, and
 * preConstruction has that happen before the constructor body runs.
 */
@Configurable(preConstruction = true)
public final class ZoneTopologyContextDataProvider extends AbstractTopologyContextDataProvider {

    private static final Logger LOGGER = LoggerFactory.getLogger(ZoneTopologyContextDataProvider.class);

    /**
     * Member type labels, always compared case-insensitively; TYPE_DI is also matched against
     * getMembertype to find members that name a switch port instead of a device port.
     */
    private static final String TYPE_INITIATOR = "Initiator";
    private static final String TYPE_TARGET = "Target";
    private static final String TYPE_DI = "Domain,Port Index";

    /**
     * Lazy injection supplies a proxy, so the real producer bean is only resolved when a message
     * is first published.
     */
    @Autowired
    @Lazy
    protected TopologyViewDataMessageProducer topologyViewDataMessageProducer;

    /**
     * The qualified RestTemplate is passed to the helper calls that fetch alarm data and the
     * five-minute data.
     */
    @Autowired
    @Lazy
    @Qualifier("restTemplate")
    private RestTemplate restTemplate;

    @Autowired
    private TopologyRestHelper topologyRestHelper;

    @Autowired
    private TopologyContextHelper topologyContextHelper;

    /**
     * Used both to expand a switch port into its device ports by WWN and to load each device port
     * by GUID.
     */
    @Autowired
    @Lazy
    private DevicePortInfoRepository devicePortInfoRepository;

    @Autowired
    private TopologyAGContextHelper topologyAGContextHelper;

    public ZoneTopologyContextDataProvider() {
        // Default constructor
    }

    @Override
    public void init(final Integer userId, final String sessionId, final ContextIdentifier contextIdentifier) {
        // The first session added here is the one whose id is used for data fetches in the
        // no-argument publish methods.
        this.userId = userId;
        this.sessionIdList.add(sessionId);
        this.contextIdentifier = contextIdentifier;
    }

    @Override
    public void cleanUp() {
    }

    @Override
    public void publishConnectivityViewData() {
        LOGGER.debug("ZoneTopologyContextDataProvider.publishConnectivityViewData invoked.");
        // The data is built once, using the first session's id, and the same object is sent to
        // every session; an empty session list makes get(0) throw.
        final TopologyData topologyData = getConnectivityViewData(this.sessionIdList.get(0));
        // Each session gets its own scheduled task, so one slow publish does not hold up the
        // others.
        this.sessionIdList.forEach(sessionId ->
            threadPoolTaskScheduler.submit(
                    () -> TopologyViewServiceUtil.publishTopologyViewMessage(topologyViewDataMessageProducer,
                            sessionId, "view", topologyData)));
        // Records when the sends were submitted, not when they finished.
        this.setLastDataProvidedTime(Instant.now());
    }

    @Override
    public void publishConnectivityViewData(final String sessionId) {
        // Unlike the no-argument variant, this one serves a single session and does not update the
        // last-provided time.
        final TopologyData topologyData = getConnectivityViewData(sessionId);
        LOGGER.debug("ZoneTopologyContextDataProvider.TopologyData for session {} : {}", sessionId, topologyData);
        threadPoolTaskScheduler.submit(
                () -> TopologyViewServiceUtil.publishTopologyViewMessage(topologyViewDataMessageProducer,
                        sessionId, "view", topologyData));
    }

    /**
     * Any exception in the build is caught and logged below, so the caller always gets a
     * TopologyData object, possibly only partly filled or empty.
     */
    private TopologyData getConnectivityViewData(final String sessionId) {
        final TopologyData topologyData = new TopologyData();

        // Zone Identifier name
        final String zoneName = this.contextIdentifier.getContextName();
        LOGGER.info("Get connectivity view data for zone Identifier [{}] Fabric Guid [{}]", zoneName,
                this.contextIdentifier.getParentId());

        try {
            // get zone details based on zone name and fabricGuid
            final Zone zone = this.topologyRestHelper.getZone(this.contextIdentifier.getParentId(), zoneName, sessionId);
            LOGGER.info("ZoneTopologyContextDataProvider.getConnectivityViewData, zone : {}.", zone);

            // The sets live for the whole member loop, so a fabric, switch or port reached through
            // several members is recorded only once by the helpers.
            final Set<String> switchPortGuidSet = new HashSet<>();
            final Set<String> switchGuidSet = new HashSet<>();
            final Set<String> fabricGuidSet = new HashSet<>();
            final Set<Integer> fabricIdSet = new HashSet<>();
            final Map<String, String> zoneMemberToZoneAliasMap = new HashMap<>();
            final Set<String> agNPortWwnSet = new HashSet<>();
            final Set<String> swLinkSet = new HashSet<>();
            final Set<String> swPortLinkSet = new HashSet<>();
            final Set<String> devicePortGuidSet = new HashSet<>();
            final Set<String> swToFabricLinkSet = new HashSet<>();
            final Set<String> deviceGuidSet = new HashSet<>();
            // UUIDs of fabrics the user may see; members on any other fabric are skipped.
            final List<UUID> fabricsAccessibleToUser = topologyContextHelper.getAllFabricsByAOR(this.userId);

            LOGGER.info("Zone [{}] Member Size [{}]", zoneName, zone.getMembers().size());
            // Iterate over all zone members
            zone.getMembers().forEach(zoneMember -> {
                // Returning from the lambda skips only this member, like continue in a loop.
                if (!isValidZoneMember(zoneMember, fabricsAccessibleToUser)) {
                    return;
                }
                final List<String> connectedDevicePortGuidList = new ArrayList<>();
                LOGGER.info("member type: {}, sw port id: {}, deviceportguid: {}", zoneMember.getMembertype(), zoneMember.getSwitchportId(), zoneMember.getDevicePortGuid());
                // A domain,port-index member expands into every device port whose edge switch port
                // WWN matches, except ports with agPort equal to 1; for example, a switch port
                // with two physical device ports and one AG port gives two GUIDs.
                if (TYPE_DI.equalsIgnoreCase(zoneMember.getMembertype()) && zoneMember.getSwitchportId() != null) {
                    // A non-numeric switch port id throws here, and the outer catch then ends the
                    // whole build.
                    final SwitchPortInfo switchPortInfo = this.topologyContextHelper.getSwitchPort(
                            Integer.parseInt(zoneMember.getSwitchportId()),
                            zoneMember.getFabricGuid());
                    LOGGER.debug("switch port wwn: {} and connected deviceports: {}",
                            switchPortInfo.getWwn(), switchPortInfo.getConnectedDevicePorts());
                    final List<DevicePortInfo> devicePortInfoList = devicePortInfoRepository.findByEdgeSwitchPortWwn(switchPortInfo.getWwn());
                    if (devicePortInfoList != null && !devicePortInfoList.isEmpty()) {
                        for (final DevicePortInfo devicePortInfo : devicePortInfoList) {
                            if (devicePortInfo.getAgPort() == 1) {
                                LOGGER.info("Skipping as it is an AG-PORT or virtual device port");
                                continue;
                            }
                            connectedDevicePortGuidList.add(devicePortInfo.getGuid().toString());
                        }
                    }
                } else {
                    // All other members name their device port directly.
                    connectedDevicePortGuidList.add(zoneMember.getDevicePortGuid());
                }

                for (final String connectedDevicePortGuid : connectedDevicePortGuidList) {
                    // Only Initiator, Target or domain,port-index types are drawn, and
                    // devicePortGuidSet keeps a port reached through several members from being
                    // processed twice.
                    if ((TYPE_INITIATOR.equalsIgnoreCase(zoneMember.getType())
                            || TYPE_TARGET.equalsIgnoreCase(zoneMember.getType())
                            || TYPE_DI.equalsIgnoreCase(zoneMember.getType()))
                            && !devicePortGuidSet.contains(connectedDevicePortGuid)) {
                        final DevicePortInfo devicePortInfo = this.devicePortInfoRepository
                                .findByGuid(UUID.fromString(connectedDevicePortGuid));
                        LOGGER.debug("Populating connectivity: devicePort: {}", devicePortInfo);
                        try {
                            // The returned switch port is the one the device attaches to, and its
                            // switch GUID is where the AG path is traced from.
                            final SwitchPortInfo connectedSwitchPortInfo = topologyContextHelper.populateDevicePortConnectivity(
                                    devicePortInfo, fabricIdSet, fabricGuidSet, switchGuidSet,
                                    switchPortGuidSet, deviceGuidSet, topologyData, this);
                            topologyAGContextHelper.populateAGPath(devicePortInfo, true, connectedSwitchPortInfo.getSwitchGuid().toString(),
                                    agNPortWwnSet, switchGuidSet, switchPortGuidSet, swLinkSet, swPortLinkSet, swToFabricLinkSet, topologyData, this);
                            // The fabric id is collected for the zone alias lookup after the loop.
                            fabricIdSet.add(devicePortInfo.getFabricId());
                            // The GUID is marked only after both helpers succeed, so a port that
                            // failed can be tried again if a later member yields it.
                            devicePortGuidSet.add(connectedDevicePortGuid);
                        } catch (final TopologyException e) {
                            // A TopologyException affects only this port, and the loop goes on
                            // with the others.
                            LOGGER.error("Error while processing zone member", e);
                        }
                    }
                }
            });
            // LSAN zones span fabrics, so inter-fabric details are added for every fabric GUID
            // collected above.
            if (zone.getZonetype().toUpperCase().startsWith("LSAN")) {
                topologyContextHelper.populateInterFabricDetails(fabricGuidSet, topologyData, this);
            }
            // populate entityToEntityIdsMap from the collected GUID sets
            this.entityToEntityIdsMap.put(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY, fabricGuidSet);
            this.entityToEntityIdsMap.put(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY, switchGuidSet);
            this.entityToEntityIdsMap.put(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY, switchPortGuidSet);

            // Alarms are requested only for the GUIDs collected in this build, read back from the
            // map just filled.
            topologyContextHelper.populateAlarmsDataForFabrics(topologyData.getFabrics(),
                    this.entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY), sessionId, this.restTemplate);
            topologyContextHelper.populateAlarmsDataForSwitches(topologyData.getSwitches(),
                    this.entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY), sessionId, this.restTemplate);
            topologyContextHelper.populateAlarmsDataForSwitchPorts(topologyData.getSwitchPorts(),
                    this.entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY), sessionId, this.restTemplate);

            topologyContextHelper.populateHealthForEntities(topologyData);
            // Zone aliases are looked up across the fabric ids collected from the processed device
            // ports.
            TopologyUtil.populateZoneAliasesForDevicePorts(topologyData,
                    topologyContextHelper.createZoneMap(new ArrayList<>(fabricIdSet), zoneMemberToZoneAliasMap));
        } catch (final Exception ex) {
            LOGGER.error("Error publishing topology view message for context: {}.", this.contextIdentifier);
            // The context is logged on its own line, and the stack trace is logged separately.
            LOGGER.error("Error publishing topology view message", ex);
        }
        return topologyData;
    }

    @Override
    public void publishEventCountUpdates() {
        LOGGER.info("ZoneTopologyContextDataProvider.publishEventCountUpdates invoked!");
        // Refreshes counts only for the entities that the last connectivity build stored in
        // entityToEntityIdsMap, fetched with the first session's id, then sent to all sessions in
        // the same way as the view data.
        final TopologyData topologyData = topologyContextHelper.get5minTopologyData(
                this.entityToEntityIdsMap, this.sessionIdList.get(0), this.restTemplate);
        LOGGER.debug("Obtained 5 min data: " + topologyData);
        this.sessionIdList.forEach(sessionId ->
                threadPoolTaskScheduler.submit(
                        () -> TopologyViewServiceUtil.publishTopologyViewMessage(topologyViewDataMessageProducer,
                                sessionId, "view", topologyData)));
        this.setLastDataProvidedTime(Instant.now());
    }

    /**
     * A member is valid when its type is neither null nor empty and its fabric GUID is among the
     * fabrics the user may access.
     */
    private boolean isValidZoneMember(final ZoneMember zoneMember, final List<UUID> fabricsAccessibleToUser) {
        if (StringUtils.isEmpty(zoneMember.getType())) {
            LOGGER.info("Zone member type EMPTY. Skipping Zone Member [{}]", zoneMember);
            return false;
        }
        if (!TopologyUtil.isFabricAccessibleToUser(zoneMember.getFabricGuid(), fabricsAccessibleToUser)) {
            LOGGER.info("Fabric not accessible. Skipping Zone Member [{}]", zoneMember);
            return false;
        }
        return true;
    }
}
