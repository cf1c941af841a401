/*
 * Builds and publishes the connectivity topology for one switch port. getConnectivityViewData
 * loads the port and its switch and fabric, then picks one way to find the far end: an AG link
 * through the SAN connection table, an attached device port, an ISL to another switch port, or an
 * IFL across fabrics. After that it adds alarm counts from a REST call and health values. The
 * GUIDs of every fabric, switch and port added are kept in entityToEntityIdsMap, and
 * publishEventCountUpdates later reads them to rebuild a status-only update. Messages go out as
 * tasks on threadPoolTaskScheduler, one per session id gathered by init.
 */
package com.obroren.dcm.topology.middleware.provider;

import com.obroren.dcm.domain.model.device.DeviceEnclosureInfo;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.metasan.IflConnection;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.repositories.device.DeviceEnclosureInfoRepository;
import com.obroren.dcm.domain.repositories.device.DevicePortInfoRepository;
import com.obroren.dcm.domain.repositories.fabric.FabricInfoRepository;
import com.obroren.dcm.domain.repositories.metasan.IflConnectionRepository;
import com.obroren.dcm.domain.repositories.sw.SanConnectionsRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchPortInfoRepository;
import com.obroren.dcm.topology.middleware.common.TopologyAGContextHelper;
import com.obroren.dcm.topology.middleware.common.TopologyConstants;
import com.obroren.dcm.topology.middleware.common.TopologyContextHelper;
import com.obroren.dcm.topology.middleware.common.TopologyUtil;
import com.obroren.dcm.topology.middleware.common.TopologyViewDataMessageProducer;
import com.obroren.dcm.topology.middleware.service.TopologyViewServiceUtil;
import com.obroren.swagger.model.fault.shared.EventCountDataTopologyRequest;
import com.obroren.swagger.model.topology.ContextIdentifier;
import com.obroren.swagger.model.topology.FabricEntityData;
import com.obroren.swagger.model.topology.LinkEntityData;
import com.obroren.swagger.model.topology.SwitchEntityData;
import com.obroren.swagger.model.topology.SwitchPortEntityData;
import com.obroren.swagger.model.topology.TopologyData;

import java.time.Instant;
import java.util.ArrayList;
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
 * The Class SwitchPortTopologyContextDataProvider.
 *
 * Provides connectivity topology data for a switch port context.
 *
 */
@Configurable(preConstruction = true)
public final class SwitchPortTopologyContextDataProvider extends AbstractTopologyContextDataProvider {

	private static final Logger LOGGER = LoggerFactory.getLogger(SwitchPortTopologyContextDataProvider.class);

	/** The topology view data message producer. */
	@Autowired
	@Lazy
	private TopologyViewDataMessageProducer topologyViewDataMessageProducer;

	/** The sw port info repository. */
	@Autowired
	@Lazy
	private SwitchPortInfoRepository swPortInfoRepository;

	/**
	 * Used to look up the local switch (for the AG test), to build switch entities, and to reload
	 * switches by GUID for status updates.
	 */
	@Autowired
	@Lazy
	private SwitchInfoRepository swInfoRepository;

	/** The device port info repository. */
	@Autowired
	@Lazy
	private DevicePortInfoRepository devicePortInfoRepository;

	/** The ifl connection repository. */
	@Autowired
	@Lazy
	private IflConnectionRepository iflConnectionRepository;

	/**
	 * Looks up fabrics by one GUID when building the view, and by a set of GUIDs when building
	 * status updates.
	 */
	@Autowired
	@Lazy
	private FabricInfoRepository fabricInfoRepository;

	/**
	 * Passed to TopologyUtil.getAlarmsForEntity, which fetches the alarm count for each fabric,
	 * switch and port.
	 */
	@Autowired
	@Lazy
    @Qualifier("restTemplate")
	private RestTemplate restTemplate;

	/**
	 * Builds switch port entities and links, gives the fabrics a user may access and fabric GUIDs
	 * for fabric ids, and fills in health values.
	 */
	@Autowired
	private TopologyContextHelper topologyContextHelper;

	/**
	 * Gives the enclosure of a remote device port, which becomes the device entity shown next to a
	 * host or storage port.
	 */
	@Autowired
	@Lazy
	private DeviceEnclosureInfoRepository deviceEnclosureInfoRepo;

	/**
	 * In AG handling, a row whose source port is the local port marks an AG switch uplink. A row
	 * whose destination port is the local port marks a non-AG port that an AG switch connects to.
	 */
	@Autowired
	@Lazy
	private SanConnectionsRepository sanConRepository;

	/**
	 * Adds the AG port link. The boolean says whether the local switch is the AG side (true) or
	 * the switch it connects to (false).
	 */
	@Autowired
	private TopologyAGContextHelper topologyAgContextHelper;

	/**
	 * Compared case-insensitively with the port's connected device type. A match sends the port
	 * down the ISL path.
	 */
	private String DEVICE_TYPE_SW = "Switch";
	/**
	 * A connected device of this type is also treated as switch-like and handled through the ISL
	 * path.
	 */
	private String DEVICE_TYPE_AMP = "Analytics Monitoring Platform";

	/**
	 * Instantiates a new switch port topology context data provider.
	 */
	public SwitchPortTopologyContextDataProvider() {
	}

	/**
	 * Init.
	 *
	 * @param userId            the user id
	 * @param sessionId         the session id
	 * @param contextIdentifier the context identifier
	 */
	@Override
	public void init(Integer userId, String sessionId, ContextIdentifier contextIdentifier) {
		// Read by populateIflDetails to limit IFL peers to fabrics this user may access.
		this.userId = userId;
		// Appended, not replaced, so every session that calls init receives the published view.
		// The first entry is also the session id sent with alarm-count requests.
		this.sessionIdList.add(sessionId);
		// Its context id must be the switch port GUID and its parent id the fabric GUID. Both are
		// parsed as UUIDs inside getConnectivityViewData.
		this.contextIdentifier = contextIdentifier;
	}

	/**
	 * Clean up.
	 */
	@Override
	public void cleanUp() {
	}

	/**
	 * Publish connectivity view data.
	 */
	@Override
	public void publishConnectivityViewData() {
		// Builds the data once and hands the same instance to one task per session, so all
		// sessions get the same snapshot.
		LOGGER.debug("SwitchPortTopologyContextDataProvider.publishConnectivityViewData invoked!!!!");
		TopologyData topologyData = getConnectivityViewData();
		this.sessionIdList.forEach(
				sessionId -> {
					// Publishing runs on the scheduler's threads, so this method returns before
					// any message is sent.
					this.threadPoolTaskScheduler.submit(
							() -> TopologyViewServiceUtil.publishTopologyViewMessage(this.topologyViewDataMessageProducer,
									sessionId, "view", topologyData));
				});
		// Stamped right after the tasks are queued, not when they finish.
		setLastDataProvidedTime(Instant.now());
	}

	/**
	 * Publish connectivity view data.
	 *
	 * @param sessionId the session id
	 */
	@Override
	public void publishConnectivityViewData(String sessionId) {
		// Builds a fresh view for one session only. Unlike the no-argument version, it does not
		// update the last-data-provided time.
		TopologyData topologyData = getConnectivityViewData();
		LOGGER.debug("SwitchPortTopologyContextDataProvider.TopologyData for session {} : {}", sessionId, topologyData);
		this.threadPoolTaskScheduler.submit(
				() -> TopologyViewServiceUtil.publishTopologyViewMessage(this.topologyViewDataMessageProducer,
						sessionId, "view", topologyData));
	}

	/**
	 * Gets the connectivity view data.
	 *
	 * @return the connectivity view data
	 */
	public TopologyData getConnectivityViewData() {
		// Stays empty, or partly filled, when the port is not found or when any step throws.
		// Callers still get a non-null object.
		TopologyData topologyData = new TopologyData();
		// Only read here. A malformed value fails in UUID.fromString inside the try, so the caught
		// exception leaves the result empty.
		String localSwPortGuid = this.contextIdentifier.getContextId();
		String localSwFabricGuid = this.contextIdentifier.getParentId();

		LOGGER.info("Fetch switch port context connectivity data for Port [{}] Fabric [{}]", localSwPortGuid,
				localSwFabricGuid);
		try {
			// 1.Fetch Details of local port
			SwitchPortInfo localSwPortDetails = swPortInfoRepository
					.findByGuidAndFabricGuid(UUID.fromString(localSwPortGuid), UUID.fromString(localSwFabricGuid));

			// Returns before initializeEntityIdMap runs, so the GUID sets from any earlier call
			// remain for publishEventCountUpdates.
			if (localSwPortDetails == null) {
				LOGGER.info("Switch port [{}] not exist", localSwPortGuid);
				return topologyData;
			}

			// Replaces the fabric, switch and port GUID sets with empty ones before anything is
			// added. Without this, entities from an earlier build would stay tracked and receive
			// alarm and status updates.
			initializeEntityIdMap();
			// 2. Populate local port specific topology components
			populateLocalSwitchPortDetails(localSwPortDetails, topologyData);

			// 3. Populate remote
			Integer localSwPortId = localSwPortDetails.getId();

			// The local switch row decides whether the port sits on an AG switch, which changes
			// how the remote end is found.
			SwitchInfo localSwDetails = swInfoRepository.findByGuidAndFabricGuid(localSwPortDetails.getSwitchGuid(),
					localSwPortDetails.getFabricGuid());

			// Set by whichever branch finds a device port. Stays null on the AG-link, ISL and IFL
			// paths.
			DevicePortInfo remoteDevicePortInfo = null;
			// On an AG switch, a SAN connection sourced at this port gives the AG link. Otherwise
			// the first device port whose switch port WWN matches, with npvPhysical 0 in this
			// fabric, is used. If neither exists, no remote end is added.
			if (TopologyUtil.isAGSwitch(localSwDetails.getDisplayProductType())) {
				LOGGER.info("Local Switch Type is AG ...");
				if (sanConRepository.findBySourcePortId(localSwPortId) != null) {
					topologyAgContextHelper.populateAGPortLink(localSwPortDetails, true, entityToEntityIdsMap,
							topologyData, this);
				} else {
					// check for remote device details
					List<DevicePortInfo> remoteDevicePortInfoList = devicePortInfoRepository
							.findBySwitchPortWwnAndNpvPhysicalAndFabricGuid(localSwPortDetails.getWwn(), (short) 0,
									localSwPortDetails.getFabricGuid());

					// The assignment inside the condition takes the first element and also rejects
					// a null first entry.
					if (remoteDevicePortInfoList != null && !remoteDevicePortInfoList.isEmpty()
							&& (remoteDevicePortInfo = remoteDevicePortInfoList.get(0)) != null) {
						LOGGER.info("Populate from Device Port Details ...");
						populateRemoteDeviceDetails(localSwPortGuid, remoteDevicePortInfo, topologyData);
					} else {
						LOGGER.info(
								"FAILED to create AG Link. Remote connection not exit in SAN_CONNECTION nor is connected to Device !!!!");
					}

				}
			} else {

				// On non-AG switches this value, matched against the two device-type fields,
				// chooses the ISL path unless the port type has already chosen the device-port
				// path.
				String connectedDeviceType = localSwPortDetails.getConnectedDeviceType();
				LOGGER.info(
						"Type [{}] Local Switch Port Id [{}] Guid [{}] Remote Switch Port Id [{}] Remote Device Port Id [{}] Remote Device Ports [{}], Port Type [{}]",
						connectedDeviceType, localSwPortId, localSwPortGuid, localSwPortDetails.getRemoteSwitchPortId(),
						localSwPortDetails.getRemoteDevicePortId(), localSwPortDetails.getConnectedDevicePorts(),
						localSwPortDetails.getType());

				// Ethernet, VF and GigE ports take their remote device straight from the device
				// port table by port id and fabric id. Only the first match is used. An empty
				// result adds no remote device.
				if (localSwPortDetails.getType().equals(TopologyConstants.PortTypeEnum.ETH_PORT.getPortType())
						|| localSwPortDetails.getType().equals(TopologyConstants.PortTypeEnum.VF_PORT.getPortType())
						|| localSwPortDetails.getType().equals(TopologyConstants.PortTypeEnum.GIGE_PORT.getPortType())) {
					// The match is by the local port's numeric id and fabric id, not by WWN as on
					// the other device-port lookups.
					List<DevicePortInfo> portDevicePortInfoList = devicePortInfoRepository
							.findBySwitchPortIdAndFabricId(localSwPortDetails.getId(),
									localSwPortDetails.getFabricId());
					if (portDevicePortInfoList != null && !portDevicePortInfoList.isEmpty()) {
						remoteDevicePortInfo = portDevicePortInfoList.get(0);
						populateRemoteDeviceDetails(localSwPortGuid, remoteDevicePortInfo, topologyData);
					}
				} else if (connectedDeviceType.equalsIgnoreCase(DEVICE_TYPE_SW)
						|| connectedDeviceType.equalsIgnoreCase(DEVICE_TYPE_AMP)
						|| (localSwPortDetails.getTrunked() == 1)) {
					// Reached when the connected type is a switch or analytics platform, or when
					// the trunked flag equals 1, even for other connected types.
					LOGGER.info("Populate from ISL Connection Details ...");
					populateIslDetails(localSwPortDetails, topologyData);
				} else {
					// A SAN connection whose destination is this port means an AG switch connects
					// here, so the AG helper builds the link with the non-AG flag.
					if (sanConRepository.findByDestinationPortId(localSwPortId) != null) { // check for AG

						LOGGER.info("Populate from SAN Connection Details ...");
						topologyAgContextHelper.populateAGPortLink(localSwPortDetails, false, entityToEntityIdsMap,
								topologyData, this);
					} else {
						// check for remote device details
						List<DevicePortInfo> remoteDevicePortInfoList = devicePortInfoRepository
								.findBySwitchPortWwnAndNpvPhysicalAndFabricGuid(localSwPortDetails.getWwn(),
										(short) 0, localSwPortDetails.getFabricGuid());

						// Fallback order: an attached device port first. Only when none matches is
						// an IFL peer tried, so a port with a device never shows an IFL link.
						if (remoteDevicePortInfoList != null && !remoteDevicePortInfoList.isEmpty()
								&& (remoteDevicePortInfo = remoteDevicePortInfoList.get(0)) != null) {
							LOGGER.info("Populate from Device Port Details ...");
							populateRemoteDeviceDetails(localSwPortGuid, remoteDevicePortInfo, topologyData);
						} else {

							LOGGER.info("Populate IFL Details if exists !");
							populateIflDetails(localSwPortDetails, topologyData);
						}

					}

				}
			}

			// Alarm counts are filled only after every branch has added its entities. Each call
			// sends a request for every GUID tracked for that entity kind.
			populateAlarmsDataForFabrics(topologyData.getFabrics());
			populateAlarmsDataForSwitches(topologyData.getSwitches());
			populateAlarmsDataForSwitchPorts(topologyData.getSwitchPorts());

			// Runs last so health values see the complete set of fabrics, switches and ports.
			topologyContextHelper.populateHealthForEntities(topologyData);
		} catch (Exception e) {
			LOGGER.error(
					"Error publishing topology view message for context: {}.",
							contextIdentifier);

			LOGGER.error("Error publishing topology view message", e);
		}
		LOGGER.debug("Returning topology data:" + topologyData);

		return topologyData;
	}

	/**
	 * Populate local switch port details.
	 *
	 * @param localSwPortDetails the local sw port details
	 * @param topologyData       the topology data
	 */
	public void populateLocalSwitchPortDetails(SwitchPortInfo localSwPortDetails, TopologyData topologyData) {

		// Converted once because the GUID sets hold strings, not UUIDs.
		String localSwPortGuid = localSwPortDetails.getGuid().toString();

		topologyContextHelper.populateSwitchPortEntity(localSwPortDetails, topologyData);

		// Registering the GUID makes the port part of the alarm request and of later status
		// updates.
		entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY).add(localSwPortGuid);

		LOGGER.info("Populate Switch Port Id [{}] Name [{}] WWN [{}] Guid [{}]", localSwPortDetails.getId(),
				localSwPortDetails.getName(), localSwPortDetails.getWwn(), localSwPortDetails.getGuid());

		// The local switch and fabric are always requested. A missing repository row silently
		// leaves that entity out.
		populateSwitch(localSwPortDetails.getSwitchGuid(), localSwPortDetails.getFabricGuid(), topologyData);

		LOGGER.info("Populate Local Switch Id [{}] Guid [{}]", localSwPortDetails.getVirtualSwitchId(),
				localSwPortDetails.getSwitchGuid());

		// The local fabric is always added here. The ISL and IFL paths rely on this to avoid
		// adding it twice.
		populateFabric(localSwPortDetails.getFabricGuid(), topologyData);

		LOGGER.info("Populate Local Fabric Guid [{}]", localSwPortDetails.getFabricGuid());
	}

	/**
	 * Populate isl details.
	 *
	 * @param localSwPortDetails the local sw port details
	 * @param topologyData       the topology data
	 */
	public void populateIslDetails(SwitchPortInfo localSwPortDetails, TopologyData topologyData) {
		// Resolved in two ways: by the stored remote switch port id when it is set, otherwise by
		// the remote port WWN.
		SwitchPortInfo remoteSwPortDetails = null;

		if (localSwPortDetails.getRemoteSwitchPortId() != null) {
			remoteSwPortDetails = swPortInfoRepository
					.findManagedSwitchPortById(localSwPortDetails.getRemoteSwitchPortId());
		} else {
			List<SwitchPortInfo> remoteSwPortInfoList = swPortInfoRepository
					.findByWwn(localSwPortDetails.getRemotePortWwn());
			// Only a single WWN match is accepted. Zero or several matches, for example the same
			// WWN in two fabrics, leave the remote port unresolved so no link is drawn.
			if (remoteSwPortInfoList != null && !remoteSwPortInfoList.isEmpty() && remoteSwPortInfoList.size() == 1) {
				remoteSwPortDetails = remoteSwPortInfoList.get(0);
			}
		}

		if (remoteSwPortDetails == null) {
			// On the WWN path this logs the remote id, which is null there.
			LOGGER.info("Switch port [{}] not exist", localSwPortDetails.getRemoteSwitchPortId());
			return;
		}

		// The remote port is added as an entity and tracked for alarms before the link is created.
		topologyContextHelper.populateSwitchPortEntity(remoteSwPortDetails, topologyData);

		this.entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY)
				.add(remoteSwPortDetails.getGuid().toString());

		LOGGER.info("Populate Remote Switch Port. Id [{}] Name [{}] WWN [{}] Guid [{}]", remoteSwPortDetails.getId(),
				remoteSwPortDetails.getName(), remoteSwPortDetails.getWwn(), remoteSwPortDetails.getGuid());

		// The link type comes from the local port's settings. The local port's numeric id is
		// passed along with the two GUIDs.
		topologyContextHelper.populateSwPortToSwPortLink(localSwPortDetails.getGuid().toString(),
				remoteSwPortDetails.getGuid().toString(), topologyData, this,
				TopologyUtil.getSwitchPortLinkType(localSwPortDetails), localSwPortDetails.getId());

		LOGGER.info("Populate link between Local switch port Guid [{}] and Remote switch port Guid [{}]",
				localSwPortDetails.getGuid(), remoteSwPortDetails.getGuid());

		// The remote switch is added even when it is the local switch. The GUID set keeps one
		// entry, but addSwitchesItem appends on every call.
		populateSwitch(remoteSwPortDetails.getSwitchGuid(), remoteSwPortDetails.getFabricGuid(), topologyData);

		LOGGER.info("Populate Remote Switch. Id [{}] Guid [{}]", remoteSwPortDetails.getVirtualSwitchId(),
				remoteSwPortDetails.getSwitchGuid());

		// Only a remote port in another fabric adds that fabric and a switch-to-fabric link. For
		// example, local fabric A and remote fabric B add fabric B and link the remote switch to
		// B. If both are A, nothing is added, since A is already present.
		if (!remoteSwPortDetails.getFabricGuid().equals(localSwPortDetails.getFabricGuid())) {

			populateFabric(remoteSwPortDetails.getFabricGuid(), topologyData);

			topologyContextHelper.populateSwitchToFabricLink(remoteSwPortDetails.getSwitchGuid().toString(),
					remoteSwPortDetails.getFabricGuid().toString(), getNextAvailableFabricatedLinkId(), topologyData);

		}
	}

	/**
	 * Populate ifl details.
	 *
	 * @param localSwPortDetails the local sw port details
	 * @param topologyData       the topology data
	 */
	public void populateIflDetails(SwitchPortInfo localSwPortDetails, TopologyData topologyData) {

		// Computed up front so that whichever side of the IFL the local port is on, the far fabric
		// can be checked against the user's access list.
		List<UUID> fabricsAccessibleToUser = topologyContextHelper.getAllFabricsByAOR(this.userId);

		String localPortWwn = localSwPortDetails.getWwn();
		Integer localSwPortId = localSwPortDetails.getId();
		String localSwPortGuid = localSwPortDetails.getGuid().toString();
		String localSwPortName = localSwPortDetails.getName();

		// The local WWN is first tried as an edge port. If found, the far end is the backbone
		// port. Otherwise it is tried as a backbone port, and the far end is the edge port.
		IflConnection iflConnection = iflConnectionRepository.findByEdgePortWwn(localPortWwn);

		if (iflConnection != null) { // local Port is EDGE port- populate BB port details
			Integer bbFabricId = iflConnection.getBbFabricId();
			String bbFabricGuid = topologyContextHelper.getFabricGuidFromId(bbFabricId);
			LOGGER.info(
					"Local Port Id [{}] Guid [{}] Name [{}] is an Edge Port ... Connecting to BB : Port Id [{}] WWN [{}] Switch Id [{}] Fabric Id [{}] Fabric Guid [{}]",
					localSwPortId, localSwPortGuid, localSwPortName, iflConnection.getBbPortId(),
					iflConnection.getBbPortWwn(), iflConnection.getBbSwitchId(), bbFabricId, bbFabricGuid);

			// The check uses the GUID mapped from the backbone fabric id. The remote port is then
			// looked up by WWN together with that same fabric id.
			if (TopologyUtil.isFabricAccessibleToUser(bbFabricGuid, fabricsAccessibleToUser)) {
				populateIflConnectivity(localSwPortDetails, iflConnection.getBbPortWwn(), iflConnection.getBbFabricId(),
						topologyData);
			} else {
				LOGGER.info("Fabric Id [{}] Guid [{}] not accessible to user", bbFabricId, bbFabricGuid);
			}
		} else { // Local Port is NOT Edge Port - check for BB

			LOGGER.info("Local Port is not an Edge Port ... Check for BB");
			// Reached only when no edge entry matches, so a WWN listed as both edge and backbone
			// is always treated as edge.
			iflConnection = iflConnectionRepository.findByBbPortWwn(localPortWwn);

			if (iflConnection != null) {
				Integer edgeFabricId = iflConnection.getEdgeFabricId();
				String edgeFabricGuid = topologyContextHelper.getFabricGuidFromId(edgeFabricId);
				LOGGER.info(
						"Local Port Id [{}] Guid [{}] Name [{}] is a BB Port ... Connecting to Edge : Port Id [{}] WWN [{}] Switch Id [{}] Fabric Id [{}] Fabric Guid [{}]",
						localSwPortId, localSwPortGuid, localSwPortName, iflConnection.getEdgePortId(),
						iflConnection.getEdgePortWwn(), iflConnection.getEdgeSwitchId(), edgeFabricId,
						edgeFabricGuid);
				// Access is checked with the GUID of the edge fabric id, while the remote port
				// lookup below is given the edge fabric DB id.
				if (TopologyUtil.isFabricAccessibleToUser(edgeFabricGuid, fabricsAccessibleToUser)) {
					populateIflConnectivity(localSwPortDetails, iflConnection.getEdgePortWwn(),
							iflConnection.getEdgeFabricDbId(), topologyData);
				} else {
					LOGGER.info("Fabric Id [{}] Guid [{}] not accessible to user", edgeFabricId, edgeFabricGuid);
				}
			} else {
				LOGGER.info("IFL Connection not exist for this local switch port !!!!");
			}
		}
	}

	/**
	 * Populate IFL connectivity components.
	 *
	 * @param localSwPortDetails the local sw port details
	 * @param remotePortWwn      the remote port wwn
	 * @param fabricId           the fabric id
	 * @param topologyData       the topology data
	 */
	private void populateIflConnectivity(SwitchPortInfo localSwPortDetails, String remotePortWwn, Integer fabricId,
			TopologyData topologyData) {

		// Remote Port Details
		SwitchPortInfo remoteSwitchPort = getSwitchPort(remotePortWwn, fabricId);
		// Nothing is added when the remote port is missing, not even the remote switch or fabric.
		if (remoteSwitchPort == null) {
			LOGGER.info("Remote Switch Port for WWN [{}] not exist", remotePortWwn);
			return;
		}

		// Used only in the log below, since the link is built from the port GUID directly.
		String localSwPortGuid = localSwPortDetails.getGuid().toString();
		String remoteSwPortGuid = remoteSwitchPort.getGuid().toString();

		topologyContextHelper.populateSwitchPortEntity(remoteSwitchPort, topologyData);

		// Tracked so the IFL peer port gets alarm counts and status updates.
		entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY).add(remoteSwPortGuid);

		populateSwitch(remoteSwitchPort.getSwitchGuid(), remoteSwitchPort.getFabricGuid(), topologyData);

		// Checking the fabric GUID set stops a second entity for a fabric already present, for
		// example the local fabric.
		if (!entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY)
				.contains(remoteSwitchPort.getFabricGuid().toString())) {
			populateFabric(remoteSwitchPort.getFabricGuid(), topologyData);
		}

		// Create link between local switch port and remote switch port
		LinkEntityData swPortLinkEntity = TopologyUtil.createSwitchPortLinkEntity(localSwPortDetails.getGuid().toString(),
				remoteSwPortGuid, getNextAvailableFabricatedLinkId(), TopologyUtil.getSwitchPortLinkType(localSwPortDetails));

		// Built here through TopologyUtil with a fabricated link id, unlike the ISL path, which
		// goes through the context helper.
		topologyData.addLinksItem(swPortLinkEntity);

		LOGGER.info("Populate IFL link between Local Port Guid [{}] and Remote Port Guid [{}] Remote Fabric Guid [{}]",
				localSwPortGuid, remoteSwPortGuid, remoteSwitchPort.getFabricGuid());

	}

	/**
	 * Populate remote device details.
	 *
	 * @param localSwPortGuid      the local sw port guid
	 * @param remoteDevicePortInfo the remote device port info
	 * @param topologyData         the topology data
	 */
	private void populateRemoteDeviceDetails(String localSwPortGuid, DevicePortInfo remoteDevicePortInfo,
			TopologyData topologyData) {
		// The role decides whether the device shows as a host (initiator) or storage (target)
		// port.
		String remoteDevicePortRole = remoteDevicePortInfo.getPortRole();

		LOGGER.info("Device Port Id [{}] WWN [{}] Role [{}] Guid [{}]", remoteDevicePortInfo.getId(),
				remoteDevicePortInfo.getWwn(), remoteDevicePortRole, remoteDevicePortInfo.getGuid());

		// Stays null when the port has no enclosure id or no enclosure row exists. The null is
		// then passed on to the host or storage port builder.
		DeviceEnclosureInfo deviceEnclosureInfo = null;

		// The enclosure entity is added whatever the port role, so a device whose role is neither
		// initiator nor target shows with no port or link.
		if (remoteDevicePortInfo.getDeviceEnclosureId() != null) {
			deviceEnclosureInfo = deviceEnclosureInfoRepo
					.findById(remoteDevicePortInfo.getDeviceEnclosureId());
			if (deviceEnclosureInfo != null) {
				LOGGER.info("Device Enclosure Name [{}] Base Type [{}] Type [{}]", deviceEnclosureInfo.getName(),
						deviceEnclosureInfo.getBaseType(), deviceEnclosureInfo.getType());
				TopologyUtil.populateDeviceEntity(deviceEnclosureInfo, topologyData);
			}
		}

		// Initiator ports become host ports linked to the local switch port with a new fabricated
		// link id. Target ports become storage ports.
		if (TopologyUtil.isInitiator(remoteDevicePortRole)) {
			// Populate host port and link between switch port & host port
			TopologyUtil.populateHostPort(remoteDevicePortInfo, deviceEnclosureInfo, topologyData);
			topologyData.addLinksItem(TopologyUtil.constructSwitchPortToHostPortLinkEntity(localSwPortGuid,
					remoteDevicePortInfo.getGuid().toString(), getNextAvailableFabricatedLinkId()));
			LOGGER.info(
					"Populate link between Local Sw port: Guid [{}] and remote host port: Id [{}] Guid [{}] WWN [{}]",
					localSwPortGuid, remoteDevicePortInfo.getId(), remoteDevicePortInfo.getGuid(),
					remoteDevicePortInfo.getWwn());

		} else if (TopologyUtil.isTarget(remoteDevicePortRole)) {
			TopologyUtil.populateStoragePort(remoteDevicePortInfo, deviceEnclosureInfo, topologyData);
			topologyData.addLinksItem(TopologyUtil.constructSwitchPortToStoragePortLinkEntity(localSwPortGuid,
					remoteDevicePortInfo.getGuid().toString(), getNextAvailableFabricatedLinkId()));

			LOGGER.info(
					"Populate link between Local Sw port: Guid [{}] and remote storage port: Id[{}] Guid [{}] WWN [{}]",
					localSwPortGuid, remoteDevicePortInfo.getId(), remoteDevicePortInfo.getGuid(),
					remoteDevicePortInfo.getWwn());
		}
	}

	/**
	 * Populate alarms data for switch ports.
	 *
	 * @param switchPortEntityDataList the switch port entity data list
	 */
	private void populateAlarmsDataForSwitchPorts(List<SwitchPortEntityData> switchPortEntityDataList) {
		// An empty or null list returns before any REST call.
		if (switchPortEntityDataList == null || switchPortEntityDataList.size() <= 0)
			return;

		// The request uses every tracked port GUID, which may include ports not in the given list.
		// Counts for those are simply not matched.
		Set<String> portIdList = this.entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY);

		EventCountDataTopologyRequest eventCountDataTopologyRequest = TopologyUtil
				.getEventCountDataTopologyRequest(portIdList, EventCountDataTopologyRequest.EntityTypeEnum.PORT);

		// Always sends the first registered session id, so init must have run at least once before
		// this.
		Map<String, Integer> entityIdToAlarmCountsMap = TopologyUtil.getAlarmsForEntity(eventCountDataTopologyRequest,
				this.sessionIdList.get(0), restTemplate);

		// With no counts returned, existing alarm values on the entities are left as they are.
		if (entityIdToAlarmCountsMap == null || entityIdToAlarmCountsMap.isEmpty()) {
			return;
		}

		switchPortEntityDataList.forEach(switchPortEntityData -> {
			// Counts are matched by entity id. Ports with no count keep their current alarm value.
			Integer alarmCount = entityIdToAlarmCountsMap.get(switchPortEntityData.getEntity().getEntityId());
			if (alarmCount != null)
				switchPortEntityData.setAlarms(alarmCount);
		});
	}

	/**
	 * Populate switch.
	 *
	 * @param virtualSwitchGuid the virtual switch guid
	 * @param fabricGuid        the fabric guid
	 * @param topologyData      the topology data
	 */
	private void populateSwitch(UUID virtualSwitchGuid, UUID fabricGuid, TopologyData topologyData) {
		// A missing switch row adds no entity and no GUID, so that switch gets no alarm or status
		// updates.
		SwitchInfo switchInfo = swInfoRepository.findByGuidAndFabricGuid(virtualSwitchGuid, fabricGuid);
		if (switchInfo != null) {
			SwitchEntityData switchEntity = TopologyUtil.createSwitchEntity(switchInfo);

			topologyData.addSwitchesItem(switchEntity);
			// The tracked GUID is the one passed in, not one read back from the switch row.
			entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY)
					.add(virtualSwitchGuid.toString());
		}
	}

	/**
	 * Populate alarms data for switches.
	 *
	 * @param switchEntityDataList the switch entity data list
	 */
	private void populateAlarmsDataForSwitches(List<SwitchEntityData> switchEntityDataList) {
		// An empty or null list returns before any REST call.
		if (switchEntityDataList == null || switchEntityDataList.size() <= 0)
			return;

		// Alarm counts are asked for every tracked switch GUID at once, under the virtual-switch
		// entity type.
		Set<String> switchIdList = this.entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY);

		EventCountDataTopologyRequest eventCountDataTopologyRequest = TopologyUtil.getEventCountDataTopologyRequest(
				switchIdList, EventCountDataTopologyRequest.EntityTypeEnum.VIRTUAL_SWITCH);

		// Depends on at least one session id, as with the port and fabric variants.
		Map<String, Integer> entityIdToAlarmCountsMap = TopologyUtil.getAlarmsForEntity(eventCountDataTopologyRequest,
				this.sessionIdList.get(0), restTemplate);

		// With no counts returned, existing switch alarm values are left as they are.
		if (entityIdToAlarmCountsMap == null || entityIdToAlarmCountsMap.isEmpty()) {
			return;
		}

		switchEntityDataList.forEach(switchEntityData -> {
			// Switches without a matching count keep their current alarm value.
			Integer alarmCount = entityIdToAlarmCountsMap.get(switchEntityData.getEntity().getEntityId());
			if (alarmCount != null)
				switchEntityData.setAlarms(alarmCount);
		});
	}

	/**
	 * Populate fabric.
	 *
	 * @param fabricGuid   the fabric guid
	 * @param topologyData the topology data
	 */
	private void populateFabric(UUID fabricGuid, TopologyData topologyData) {
		// A missing fabric row adds neither the entity nor its GUID.
		FabricInfo fabricInfo = fabricInfoRepository.findByGuid(fabricGuid);

		if (fabricInfo != null) {
			topologyData.addFabricsItem(TopologyUtil.createFabricEntity(fabricInfo));
			entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY).add(fabricGuid.toString());

		}
	}

	/**
	 * Populate alarms data for fabrics.
	 *
	 * @param fabricEntityDataList the fabric entity data list
	 */
	private void populateAlarmsDataForFabrics(List<FabricEntityData> fabricEntityDataList) {
		// An empty or null list returns before any REST call.
		if (fabricEntityDataList == null || fabricEntityDataList.size() <= 0)
			return;

		// Request ids come from the tracked fabric GUIDs, not from the list passed in.
		Set<String> fabricIdList = this.entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY);

		EventCountDataTopologyRequest eventCountDataTopologyRequest = TopologyUtil
				.getEventCountDataTopologyRequest(fabricIdList, EventCountDataTopologyRequest.EntityTypeEnum.FABRIC);

		// Depends on at least one session id, as with the port and switch variants.
		Map<String, Integer> entityIdToAlarmCountsMap = TopologyUtil.getAlarmsForEntity(eventCountDataTopologyRequest,
				this.sessionIdList.get(0), restTemplate);

		// With no counts returned, existing fabric alarm values are left as they are.
		if (entityIdToAlarmCountsMap == null || entityIdToAlarmCountsMap.isEmpty()) {
			return;
		}

		fabricEntityDataList.forEach(fabricEntityData -> {
			// Fabrics without a matching count keep their current alarm value.
			Integer alarmCount = entityIdToAlarmCountsMap.get(fabricEntityData.getEntity().getEntityId());
			if (alarmCount != null)
				fabricEntityData.setAlarms(alarmCount);
		});
	}

	/**
	 * Publish event count updates.
	 */
	@Override
	public void publishEventCountUpdates() {
		// Builds a status-only message from the GUID sets left by the last getConnectivityViewData
		// call. It has no links and no device entities, only fabrics, switches and ports.
		TopologyData topologyData = new TopologyData();

		List<FabricInfo> fabricInfoList = new ArrayList<>();

		// The fabric query runs only when fabrics are tracked. Otherwise the empty list above is
		// used.
		if (entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY).size() > 0) {
			fabricInfoList = fabricInfoRepository.getFabricInfoByGuids(
					entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY));
		}
		List<FabricEntityData> fabricEntityDataList = new ArrayList<>();
		fabricInfoList.forEach(fabricInfo -> {
			fabricEntityDataList.add(TopologyUtil.createFabricEntity(fabricInfo));
		});
		populateAlarmsDataForFabrics(fabricEntityDataList);

        topologyData.fabrics(fabricEntityDataList);
		
		// Unlike the fabric query, this runs whether or not the switch set is empty.
		List<SwitchInfo> switchInfoList = swInfoRepository.getSwitchInfoByGuid(
				entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY));
		LOGGER.debug("Switch GUIDs {} Cache Size {}",
				entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY),
				switchInfoList.size());

		List<SwitchEntityData> switchEntityDataList = new ArrayList<>();
		switchInfoList.forEach(switchInfo -> {
			switchEntityDataList.add(TopologyUtil.createSwitchEntity(switchInfo));
		});

		populateAlarmsDataForSwitches(switchEntityDataList);

        topologyData.switches(switchEntityDataList);

		List<SwitchPortEntityData> switchPortEntityDataList = new ArrayList<>();
		// Ports are fetched one at a time by GUID through the managed-port lookup. GUIDs with no
		// row are skipped.
		entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY).forEach(switchPortGuid -> {
			SwitchPortInfo swPortDetails = swPortInfoRepository
					.findManagedSwitchPortByGuid(UUID.fromString(switchPortGuid));

			if (swPortDetails != null) {
				switchPortEntityDataList.add(TopologyUtil.createSwitchPortEntity(swPortDetails));
			}
		});

		populateAlarmsDataForSwitchPorts(switchPortEntityDataList);

        topologyData.switchPorts(switchPortEntityDataList);

		LOGGER.debug("Publishing 5 MIN alarms data for SWITCH-PORT connectivity view: " + topologyData);

		// Health is computed from the freshly rebuilt entities, after the alarm counts are
		// attached.
		topologyContextHelper.populateHealthForEntities(topologyData);

		// Each session gets its own task, all sharing the same object, tagged "status" rather than
		// "view".
		this.sessionIdList.forEach(sessionId ->
				this.threadPoolTaskScheduler
						.submit(() -> TopologyViewServiceUtil.publishTopologyViewMessage(
								this.topologyViewDataMessageProducer, sessionId, "status", topologyData)));

		// Marks the time once all status tasks are queued, as the full view publish does.
		setLastDataProvidedTime(Instant.now());
	}

	/**
	 * Gets the switch port.
	 *
	 * @param portWwn  the port wwn
	 * @param fabricId the fabric id
	 * @return the switch port
	 */
	private SwitchPortInfo getSwitchPort(String portWwn, Integer fabricId) {

		// The match is by WWN within one numeric fabric id, so the same WWN in another fabric is
		// not returned. A missing row gives null.
		SwitchPortInfo swPort = swPortInfoRepository
				.findByWwnAndFabricId(portWwn, fabricId);

		return swPort;
	}

	/**
	 * Public so the three GUID sets can be reset from outside. Each call drops the old sets for
	 * new empty ones.
	 */
	public void initializeEntityIdMap() {
		entityToEntityIdsMap.put(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY, new HashSet<String>());
		entityToEntityIdsMap.put(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY, new HashSet<String>());
		entityToEntityIdsMap.put(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY, new HashSet<String>());
	}

}
