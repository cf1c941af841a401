/*
 * Builds and publishes a topology view centred on one switch, named by the context identifier's id
 * and parent fabric id. getConnectivityViewData looks the switch up and adds it. It then adds
 * either AG links or ISL and switch-to-AG links, plus FCIP GigE links for FCIP switches and any
 * FCR backbone or edge fabrics the user can reach. After that it adds fabric entities, device
 * connectivity batches, alarms and health. The switch and fabric GUIDs it gathers are stored in
 * entityToEntityIdsMap, which publishEventCountUpdates later reads. init must run first, since it
 * sets the context and creates the sets that the later code adds to.
 */
package com.obroren.dcm.topology.middleware.provider;

import com.obroren.dcm.domain.model.metasan.IflConnection;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.repositories.device.DeviceEnclosureInfoRepository;
import com.obroren.dcm.domain.repositories.device.DevicePortInfoRepository;
import com.obroren.dcm.domain.repositories.metasan.IflConnectionRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchPortInfoRepository;
import com.obroren.dcm.topology.middleware.common.TopologyAGContextHelper;
import com.obroren.dcm.topology.middleware.common.TopologyConstants.TopologyEntityEnum;
import com.obroren.dcm.topology.middleware.common.TopologyContextHelper;
import com.obroren.dcm.topology.middleware.common.TopologyExtnContextHelper;
import com.obroren.dcm.topology.middleware.common.TopologyUtil;
import com.obroren.dcm.topology.middleware.common.TopologyViewDataMessageProducer;
import com.obroren.dcm.topology.middleware.service.TopologyViewServiceUtil;
import com.obroren.swagger.model.topology.ContextIdentifier;
import com.obroren.swagger.model.topology.TopologyData;

import java.time.Instant;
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
 * preConstruction lets Spring inject the autowired fields into instances created with new, before
 * the constructor body runs.
 */
@Configurable(preConstruction=true)
public class SwitchTopologyContextDataProvider extends AbstractTopologyContextDataProvider {
	private static final Logger LOGGER = LoggerFactory
			.getLogger(SwitchTopologyContextDataProvider.class);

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
	private IflConnectionRepository iflConnectionRepository;
	
	@Autowired
	@Lazy
	private DevicePortInfoRepository devicePortInfoRepository;

	@Autowired
	@Lazy
	private DeviceEnclosureInfoRepository deviceEnclosureInfoRepo;
	
	@Autowired @Lazy @Qualifier("restTemplate")
	private RestTemplate restTemplate;
	
	@Autowired
	private TopologyContextHelper topologyContextHelper;

	@Autowired
	private TopologyAGContextHelper topologyAgContextHelper;
	
	@Autowired
	private TopologyExtnContextHelper extnContextHelper;
	
	public SwitchTopologyContextDataProvider() {
	}
	
	Integer entityIdCount = 0;
	
	@Override
	public void init(Integer userId, String sessionId,  ContextIdentifier contextIdentifier) {
		this.userId = userId;
		this.sessionIdList.add(sessionId);
		this.contextIdentifier = contextIdentifier;
		entityToEntityIdsMap.put(TopologyEntityEnum.FABRIC_ENTITY, new HashSet<String>());
		entityToEntityIdsMap.put(TopologyEntityEnum.SWITCH_ENTITY, new HashSet<String>());
	}
	
	@Override
	public void cleanUp() {
		//Do nothing here
	}

	@Override
	public void publishConnectivityViewData()  {
		LOGGER.debug("SwitchTopologyContextDataProvider.publishConnectivityViewData invoked!");
		// The data is built once, with the first session id used for the alarm queries, and the
		// same TopologyData instance is sent to every session. At least one session must already
		// be present.
		TopologyData topologyData = getConnectivityViewData(sessionIdList.get(0));		
		sessionIdList.forEach(sessionId -> {
			threadPoolTaskScheduler.submit(() -> {
				TopologyViewServiceUtil.publishTopologyViewMessage(topologyViewDataMessageProducer, sessionId, "view", topologyData);
			});
		});
		// Set once all publish tasks are submitted, not when they finish, because the tasks run
		// asynchronously on the scheduler.
		setLastDataProvidedTime(Instant.now());
		
	}

	@Override
	public void publishConnectivityViewData(String sessionId)  {
		// Unlike the no-argument variant, this one serves a single session and leaves the
		// last-data-provided time unchanged.
		TopologyData topologyData = getConnectivityViewData(sessionId);		
		LOGGER.debug("SwitchTopologyContextDataProvider.TopologyData for session {} : {}", sessionId, topologyData);
		threadPoolTaskScheduler.submit(() -> {
			TopologyViewServiceUtil.publishTopologyViewMessage(topologyViewDataMessageProducer, sessionId, "view", topologyData);
		});
	}

	public TopologyData getConnectivityViewData(String sessionId)  {
		String localSwitchGuid = contextIdentifier.getContextId();
		String localSwFabricGuid = contextIdentifier.getParentId();
		TopologyData topologyData = new TopologyData();
		Set<String> fabricGuidSet = new HashSet<>();
		Set<String> switchGuidSet = new HashSet<>();
		try {
			LOGGER.info("Fetch switch context connectivity data for switch [{}] fabric [{}]", localSwitchGuid, localSwFabricGuid);	
			// A malformed or null id makes UUID.fromString throw, which the catch below logs; an
			// empty TopologyData is returned.
			SwitchInfo localSwitch = switchInfoRepo.findByGuidAndFabricGuid(UUID.fromString(localSwitchGuid), UUID.fromString(localSwFabricGuid));
			if(localSwitch == null) {
				LOGGER.info("Switch [{}] not exist", localSwitchGuid);
				// An unknown switch yields empty data and leaves entityToEntityIdsMap untouched,
				// so later status updates cover only what was gathered before.
				return topologyData;
			}
			Integer localSwitchId = localSwitch.getId();
			topologyContextHelper.populateSwitchEntity(localSwitch, switchGuidSet, topologyData);
			fabricGuidSet.add(localSwitch.getFabricGuid().toString());
			
			// An AG switch gets only its AG-to-switch links; any other switch gets its ISL
			// neighbours first, then any AG links.
			if(TopologyUtil.isAGSwitch(localSwitch.getDisplayProductType())) {
				LOGGER.info("Switch Id [{}] Guid [{}] Fabric Guid [{}] is an AG. Populate AG Links ...", localSwitchId, localSwitchGuid, localSwFabricGuid);
				topologyAgContextHelper.populateAGToSwitchLinks(localSwitch, localSwFabricGuid, switchGuidSet, topologyData, this);
			} else {
				LOGGER.info("Switch Id [{}] Guid [{}] is not an AG. Populate ISL Links ...", localSwitchId, localSwitchGuid);
				this.populateIslLinks(localSwitch, switchGuidSet, topologyData);
				LOGGER.info("Populate AG Links if exist ...");
				topologyAgContextHelper.populateSwitchAndSwitchToAGLinks(localSwitch, switchGuidSet, topologyData, this);
			}
			if(extnContextHelper.isFcipSwitch(localSwitch)) {
				LOGGER.info("Populate FCIP GigE Links if not exist in the ISL Links ...");
				extnContextHelper.populateSwitchContextGigeLinks(localSwitch, switchGuidSet, fabricGuidSet, topologyData, this);
			}
			// Adding the FCR fabrics here means the fabric entities, device batches and fabric
			// alarms below also cover them.
			Set<String> bbOrEdgeFabricIdSet = getFCRDetails(localSwitchId);
			fabricGuidSet.addAll(bbOrEdgeFabricIdSet);
			topologyContextHelper.populateFabricEntities(fabricGuidSet, topologyData);
			//Populate device entities
			entityToEntityIdsMap.putAll(TopologyViewServiceUtil.publishPhysicalDeviceConnectivityTopologyViewMessageInBatches(this, "view", 
					topologyViewDataMessageProducer, restTemplate, devicePortInfoRepository, threadPoolTaskScheduler, topologyContextHelper, deviceEnclosureInfoRepo, fabricGuidSet));
			// These sets are added to and never cleared here, so GUIDs build up across repeated
			// calls for the life of this provider.
			entityToEntityIdsMap.get(TopologyEntityEnum.SWITCH_ENTITY).addAll(switchGuidSet);
			entityToEntityIdsMap.get(TopologyEntityEnum.FABRIC_ENTITY).addAll(fabricGuidSet);
			//Populate alarms and health for entities
			topologyContextHelper.populateAlarmsDataForFabrics(topologyData.getFabrics(), entityToEntityIdsMap.get(TopologyEntityEnum.FABRIC_ENTITY), sessionId, restTemplate);
			topologyContextHelper.populateAlarmsDataForSwitches(topologyData.getSwitches(), entityToEntityIdsMap.get(TopologyEntityEnum.SWITCH_ENTITY), sessionId, restTemplate);
			topologyContextHelper.populateHealthForEntities(topologyData);
		}   catch(Exception e) {
			LOGGER.error("Error publishing topology view message for context: {}.", contextIdentifier);
			LOGGER.error("Error publishing topology view message", e);
		}
		return topologyData;
	}
	
	/**
	 * Walks the ports of the local switch and adds one neighbour switch entity plus one link per
	 * remote switch reached through a port of type Switch or Analytics Monitoring Platform,
	 * compared case-insensitively. A port is skipped if its type is empty, it has no remote port
	 * id, or its remote port is not found as managed.
	 */
	public void populateIslLinks(SwitchInfo localSwitch, Set<String> switchGuidSet, TopologyData topologyData) {
		Integer localSwitchId = localSwitch.getId();
		String localSwitchGuid = localSwitch.getGuid().toString();
		Integer fabricId = localSwitch.getFabricId();
		List<SwitchPortInfo> localSwPorts = switchPortInfoRepo.findByVirtualSwitchIdAndFabricId(localSwitchId, fabricId);
		LOGGER.info("Populating ISL links for Switch Id [{}] Guid [{}] Port Size [{}]", localSwitchId, localSwitchGuid, localSwPorts.size());
		for(SwitchPortInfo localSwPort : localSwPorts) {
			String connectedDeviceType = localSwPort.getConnectedDeviceType();
			LOGGER.debug("Type [{}] Local Switch Port Id [{}] Guid [{}] Remote Switch Port Id [{}] Remote Device Port Id [{}]",
					connectedDeviceType, localSwPort.getId(), localSwPort.getGuid(),
					localSwPort.getRemoteSwitchPortId(), localSwPort.getRemoteDevicePortId());
			// Ports with no connected type, such as unconnected ports, are ignored.
			if(StringUtils.isEmpty(connectedDeviceType)) {
				continue;
			} else if(connectedDeviceType.equalsIgnoreCase("Switch") 
					|| connectedDeviceType.equalsIgnoreCase("Analytics Monitoring Platform")) {
				LOGGER.debug("Type [{}] Local Switch Port Id [{}] Guid [{}] Remote Switch Port Id [{}] Remote Device Port Id [{}]",
						connectedDeviceType, localSwPort.getId(), localSwPort.getGuid(),
						localSwPort.getRemoteSwitchPortId(), localSwPort.getRemoteDevicePortId());
				Integer remoteSwitchPortId = localSwPort.getRemoteSwitchPortId();
				if(remoteSwitchPortId == null) {
					LOGGER.info("Remote Switch Port not exist for Local Sw Port [{}]", localSwPort.getId());
					continue;
				}
				SwitchPortInfo remoteSwPort = switchPortInfoRepo.findManagedSwitchPortById(remoteSwitchPortId);
				if(remoteSwPort == null) {
					LOGGER.info("Remote Switch Port [{}] not exist", remoteSwitchPortId);
					continue;
				}
				String remoteSwitchGuid = remoteSwPort.getSwitchGuid().toString();
				// Deduplicates by remote switch. For example, if ports 3 and 7 both reach switch
				// B, port 3 adds B and a link, and port 7 is skipped, so one link is drawn. A
				// switch already put in the set by an earlier step gets no link from this loop.
				if(switchGuidSet.contains(remoteSwitchGuid)) {
					LOGGER.info("Remote Switch [{}] already exists", remoteSwitchGuid);
					continue;
				}
				topologyContextHelper.populateSwitchEntity(remoteSwitchGuid, remoteSwPort.getFabricGuid().toString(), switchGuidSet, topologyData);
				// Each link receives its own id from getNextAvailableFabricatedLinkId.
				topologyContextHelper.populateSwToSwLink(localSwitchGuid, remoteSwitchGuid, getNextAvailableFabricatedLinkId(), topologyData);
			}
		}
	}
	
	/**
	 * Returns GUIDs of fabrics linked to this switch through IFL connections, filtered to those in
	 * the user's area of responsibility.
	 */
	public Set<String> getFCRDetails(Integer virtualSwitchId){
		LOGGER.info(new StringBuilder("Obtaining FCR Details for VS ID:").append(virtualSwitchId).toString());
		List<UUID> fabricsAccessibleToUser = topologyContextHelper.getAllFabricsByAOR(userId);
		Set<String> bbOrEdgeFabricSet = new HashSet<>();
		//Exec BB or Edge switches related query
		List<IflConnection> bbIflConnectionList = iflConnectionRepository.findByBbSwitchId(virtualSwitchId);
		// A switch with backbone connections is treated only as a backbone switch, and the edge
		// query is skipped. For a switch with no backbone connections, edge connections are
		// checked instead.
		if(bbIflConnectionList != null && bbIflConnectionList.size() > 0) {
			LOGGER.debug("Current switch is BB switch... obtaining edge switch fabrics...");
			bbIflConnectionList.forEach(iflConnection -> {
				Integer edgeFabricDbId = iflConnection.getEdgeFabricDbId();
				// Null or non-positive fabric database ids are skipped. Duplicate fabrics from
				// several connections collapse in the set.
				if(edgeFabricDbId != null && edgeFabricDbId > 0) {
					String edgeFabricGuid = topologyContextHelper.getFabricGuidFromId(edgeFabricDbId);
					if(TopologyUtil.isFabricAccessibleToUser(edgeFabricGuid, fabricsAccessibleToUser)) {
						bbOrEdgeFabricSet.add(edgeFabricGuid);
					} else {
						LOGGER.info("Fabric [{}] not accessible to user", edgeFabricGuid);
					}
				}
			});
		} else {
			List<IflConnection> edgeIflConnectionList = iflConnectionRepository.findByEdgeSwitchId(virtualSwitchId);
			if(edgeIflConnectionList != null && edgeIflConnectionList.size() > 0) {
				LOGGER.debug("Current switch is Edge switch... obtaining BB switch fabrics...");
				edgeIflConnectionList.forEach(iflConn -> {
					Integer bbFabricId = iflConn.getBbFabricId();
					if(bbFabricId != null && bbFabricId > 0) {
						String bbFabricGuid = topologyContextHelper.getFabricGuidFromId(bbFabricId);
						if(TopologyUtil.isFabricAccessibleToUser(bbFabricGuid, fabricsAccessibleToUser)) {
							bbOrEdgeFabricSet.add(bbFabricGuid);
						} else {
							LOGGER.info("Fabric [{}] not accessible to user", bbFabricGuid);
						}

					}
				});
			}
		}
		return bbOrEdgeFabricSet;
	}
	
	@Override
	public void publishEventCountUpdates() {
		LOGGER.info("SwitchTopologyEntityDataProvider.publishEventCountUpdates invoked!");
		// Reads the GUIDs gathered by getConnectivityViewData. If that has not run yet, the sets
		// from init are still empty. The first session's id is used for the query.
		TopologyData topologyData = topologyContextHelper.get5minTopologyData(entityToEntityIdsMap, sessionIdList.get(0), restTemplate);
		LOGGER.debug(new StringBuilder("Obtained 5 min data: ").append(topologyData).toString());
		sessionIdList.forEach(sessionId -> {
			// Sent with message type status, as distinct from the full view message, and the same
			// data goes to every session.
			threadPoolTaskScheduler.submit(() -> {
				TopologyViewServiceUtil.publishTopologyViewMessage(topologyViewDataMessageProducer, sessionId, "status", topologyData);
			});
		});
		setLastDataProvidedTime(Instant.now());
	}
}
