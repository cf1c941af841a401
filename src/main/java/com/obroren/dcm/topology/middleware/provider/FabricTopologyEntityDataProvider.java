/*
 * Builds and publishes the topology view for a fabric context. The view holds the fabric, its
 * switches except FCR front-domain and translate-domain types, ISL links, inter-fabric IFL links
 * to backbone or edge fabrics and the remote fabrics and switches they reach, AG and GigE links,
 * and then alarms and health. init must run before any publish call, because publishing reads
 * userId, the session list and the context identifier it sets. A publish either takes the
 * end-device batch path or builds one TopologyData and submits one send task per session to the
 * thread pool scheduler. The fabric and switch GUID sets stored in entityToEntityIdsMap by a build
 * are reused by publishEventCountUpdates to fetch status data.
 */
package com.obroren.dcm.topology.middleware.provider;

import com.obroren.dcm.common.util.SwitchType;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.metasan.IflConnection;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.repositories.device.DeviceEnclosureInfoRepository;
import com.obroren.dcm.domain.repositories.device.DevicePortInfoRepository;
import com.obroren.dcm.domain.repositories.fabric.FabricInfoRepository;
import com.obroren.dcm.domain.repositories.metasan.IflConnectionRepository;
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
import com.obroren.swagger.model.topology.FabricEntityData;
import com.obroren.swagger.model.topology.LinkEntityData;
import com.obroren.swagger.model.topology.SwitchEntityData;
import com.obroren.swagger.model.topology.TopologyData;

import java.time.Instant;
import java.util.HashSet;
import java.util.List;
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
public final class FabricTopologyEntityDataProvider extends AbstractTopologyContextDataProvider {

	private final static Logger LOGGER = LoggerFactory.getLogger(FabricTopologyEntityDataProvider.class);
	/**
	 * Board type codes of FCR front-domain and translate-domain switches, narrowed to short so
	 * isValidSwitch can compare them directly with SwitchInfo.getType().
	 */
	private static final short SWITCH_FCR_FD_TYPE = (short) SwitchType.FCR_FD_SWITCH_TYPE.getSwBdType();
	private static final short SWITCH_FCR_XD_TYPE = (short) SwitchType.FCR_XD_SWITCH_TYPE.getSwBdType();
	@Autowired
	@Lazy
	private TopologyViewDataMessageProducer topologyViewDataMessageProducer;

	@Autowired
	@Lazy
	private SwitchInfoRepository swInfoRepository;

	@Autowired
	@Lazy
	private FabricInfoRepository fabricInfoRepository;
	
	@Autowired
	@Lazy
	private IflConnectionRepository iflConnectionRepository;

	@Autowired
	@Lazy
	private SwitchPortInfoRepository swPortInfoRepository;
	
	@Autowired
	@Lazy
	private DevicePortInfoRepository devicePortInfoRepository;
	
	@Autowired
	@Lazy
	@Qualifier("restTemplate")
	private RestTemplate restTemplate;

	/**
	 * Not lazy: used in almost every build step for ISL links, id/GUID conversions, AOR lookups,
	 * alarms and health.
	 */
	@Autowired
	private TopologyContextHelper topologyContextHelper;

	@Autowired
	@Lazy
	private DeviceEnclosureInfoRepository deviceEnclosureInfoRepo;

	@Autowired
	private TopologyAGContextHelper agContextHelper;

	@Autowired
	private TopologyExtnContextHelper extnContextHelper;


	/**
	 * Empty, because all collaborators arrive by field injection.
	 */
	public FabricTopologyEntityDataProvider() {

	}
	

	/**
	 * The session ID is appended, so each call adds one more session to the list and the first one
	 * added stays at index 0, where the publish methods read it.
	 */
	@Override
    public void init(Integer userId, String sessionId, ContextIdentifier contextIdentifier) {
		this.userId = userId;
        this.sessionIdList.add(sessionId);
        this.contextIdentifier = contextIdentifier;  
    }

	/**
	 * Holds no resources of its own, so there is nothing to release.
	 */
	@Override
	public void cleanUp() {
	}
	
	@Override
	public void publishConnectivityViewData() {
		LOGGER.debug("FabricTopologyEntityDataProvider.publishConnectivityViewData invoked!");
		// Resets the fabric ID set before each publish so IDs from an earlier build do not carry
		// over; on the end-device path it then holds only the context fabric GUID.
		initializeEntityIdMap();
		if(TopologyViewServiceUtil.isShowEndDevicesRequest(this.contextIdentifier)) {
			LOGGER.info("Fetching end devices for fabric entity context: {}", this.contextIdentifier);
            //Publish physical device
			entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY).add(this.contextIdentifier.getEntityId());
			// The returned map replaces entityToEntityIdsMap as a whole, so the later status
			// refresh works from whatever this batch publish recorded.
			entityToEntityIdsMap = TopologyViewServiceUtil.publishPhysicalDeviceConnectivityTopologyViewMessageInBatches(this, 
					"view", 
					topologyViewDataMessageProducer, restTemplate, devicePortInfoRepository, 
					threadPoolTaskScheduler, topologyContextHelper, deviceEnclosureInfoRepo, 
					entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY));
        } else {
        	// The data is built once, with the first session's ID used for alarm lookups, and the
        	// same object is shared by every session's task; for sessions [a, b] there is one
        	// build and two submitted sends.
        	TopologyData topologyData = getConnectivityViewData(this.sessionIdList.get(0));
    		sessionIdList.forEach(sessionId -> threadPoolTaskScheduler.submit(() -> TopologyViewServiceUtil.publishTopologyViewMessage(this.topologyViewDataMessageProducer,
                    sessionId, "view", topologyData)));
        }
		// Only this overload stamps the provided time; the single-session overload below does not.
		this.setLastDataProvidedTime(Instant.now());
	}

	@Override
	public void publishConnectivityViewData(String sessionId) {
		initializeEntityIdMap();
		if(TopologyViewServiceUtil.isShowEndDevicesRequest(this.contextIdentifier)) {
			LOGGER.info("Fetching end devices for fabric entity context: {} for session: {}", this.contextIdentifier, sessionId);
            //Publish physical device
			entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY).add(this.contextIdentifier.getEntityId());
			entityToEntityIdsMap = TopologyViewServiceUtil.publishPhysicalDeviceConnectivityTopologyViewMessageInBatches(this, 
					"view", 
					topologyViewDataMessageProducer, 
					restTemplate, 
					devicePortInfoRepository, 
					threadPoolTaskScheduler, 
					topologyContextHelper, 
					deviceEnclosureInfoRepo, 
					entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY));
        } else {
        	// Unlike the broadcast overload, the build uses this session's own ID and the result
        	// goes only to this session.
        	TopologyData topologyData = getConnectivityViewData(sessionId);
        	LOGGER.debug("FabricTopologyEntityDataProvider.TopologyData for session {} : {}", sessionId, 
        			topologyData);
			threadPoolTaskScheduler.submit(() -> TopologyViewServiceUtil.publishTopologyViewMessage(this.topologyViewDataMessageProducer,
                    sessionId, "view", topologyData));
        }
	}
	
	/**
	 * Step order matters: the intra-fabric step fills the local switches; the inter-fabric step
	 * treats those switches as edge switches and adds remote ones; the AG and GigE steps then see
	 * the full switch set; alarms and health come last. Any exception is logged and the partly
	 * filled data is still returned, and entityToEntityIdsMap keeps its previous sets for any put
	 * that was not reached.
	 */
	private TopologyData getConnectivityViewData(String sessionId) {
		TopologyData topologyData = new TopologyData();
		String fabricGuid = contextIdentifier.getEntityId();
		List<String> entityIdList = contextIdentifier.getEntityIds();
		LOGGER.info("Fetch fabric expansion connectivity data for fabric Guid [{}] WS Id [{}] Entity Ids {}", 
				fabricGuid, sessionId, entityIdList);
		
		// The same set is handed to the ISL step and the GigE step, so both work on one collection
		// of switch link keys.
		Set<String> swLinkSet = new HashSet<String>();
		try {
			populateIntraFabricDetails(fabricGuid, topologyData, swLinkSet);
			populateInterFabricDetails(entityIdList, fabricGuid, topologyData);
			
			// Computed after the inter-fabric step, so it includes remote switches added there,
			// not only the context fabric's own.
			Set<String> switchGuidSet = TopologyUtil.getSwitchGuidSet(topologyData.getSwitches());
			Set<Integer> agIdSet = this.agContextHelper.getAgSwitchIdSet(topologyData.getSwitches());
			this.agContextHelper.populateAGLinks(switchGuidSet, agIdSet, fabricGuid, 
					topologyData, this);
			
			this.extnContextHelper.populateFabricContextGigeLinks(this.extnContextHelper.getFcipSwitchIds(topologyData.getSwitches()), 
					 switchGuidSet, swLinkSet, topologyData, this);
			
			Set<String> fabricGuidSet = TopologyUtil.getFabricGuidSet(topologyData.getFabrics());
			// Replaces the empty set made by initializeEntityIdMap with every fabric in the view,
			// including remote backbone and edge fabrics.
			entityToEntityIdsMap.put(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY, fabricGuidSet);
			// Populate alarms for FE
			this.topologyContextHelper.populateAlarmsDataForFabrics(topologyData.getFabrics(), 
					fabricGuidSet, sessionId, restTemplate);

			entityToEntityIdsMap.put(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY, switchGuidSet);
			// Populate alarms for SE
			this.topologyContextHelper.populateAlarmsDataForSwitches(topologyData.getSwitches(), 
					switchGuidSet, sessionId, restTemplate);
			
			// Runs after both alarm steps, over the whole TopologyData.
			this.topologyContextHelper.populateHealthForEntities(topologyData);
		} catch (Exception e) {
			LOGGER.error("Error publishing topology view message for context: {}.", contextIdentifier);
			LOGGER.error("Error publishing topology view message", e);
		}
		return topologyData;
	}

	@Override
	public void publishEventCountUpdates() {
		LOGGER.info("FabricTopologyEntityDataProvider.publishEventCountUpdates invoked!");
		// Reuses the GUID sets from the last build and the first session's ID; the result is sent
		// as a "status" message rather than "view".
		TopologyData topologyData = this.topologyContextHelper.get5minTopologyData(entityToEntityIdsMap, 
						sessionIdList.get(0), restTemplate);
		
		LOGGER.debug(new StringBuilder("Obtained 5 min data: ").append(topologyData).toString());
		sessionIdList.forEach(sessionId -> threadPoolTaskScheduler.submit(() -> TopologyViewServiceUtil.publishTopologyViewMessage(this.topologyViewDataMessageProducer,
                sessionId, "status", topologyData)));
		this.setLastDataProvidedTime(Instant.now());
	}
	
	/**
	 * The fabric and its switches must be added before ISL links are populated from them.
	 */
	private void populateIntraFabricDetails(String fabricGuid, TopologyData topologyData, Set<String> swLinkSet) {
		populateFabric(fabricGuid, topologyData);
		populateSwitches(fabricGuid, topologyData);
		
		//Populate IslLinks in FE context
		this.topologyContextHelper.populateIslLinks(fabricGuid, topologyData, this, swLinkSet);
	}
	
	private void populateFabric(String fabricGuid, TopologyData topologyData) {
		// fabricGuid must parse as a UUID; UUID.fromString throws IllegalArgumentException
		// otherwise, and getConnectivityViewData catches it.
		FabricInfo fabricInfo = fabricInfoRepository.findByGuid(UUID.fromString(fabricGuid));
		FabricEntityData fabricEntityData = TopologyUtil.createFabricEntity(fabricInfo);
		topologyData.addFabricsItem(fabricEntityData);
		LOGGER.info("Populate Fabric Id[{}] Name [{}] Guid [{}]", fabricInfo.getId(), fabricInfo.getName(), fabricGuid);
	}
	
	private void populateSwitches(String fabricGuid, TopologyData topologyData) {
		// Every switch of the fabric is fetched, then FCR front-domain and translate-domain
		// switches are dropped by isValidSwitch.
		List<SwitchInfo> swInfoList = swInfoRepository.findByFabricGuid(UUID.fromString(fabricGuid));
		LOGGER.debug("Popolating switches for fabric: {}, Switch list size {}", fabricGuid, swInfoList.size());
		for (SwitchInfo swInfo : swInfoList) {
			if (!isValidSwitch(swInfo))
				continue;

			SwitchEntityData switchEntityData = TopologyUtil.createSwitchEntity(swInfo);
			topologyData.addSwitchesItem(switchEntityData);
			
			LOGGER.debug("Populate Switch Id [{}] Name [{}] Guid [{}] ", swInfo.getId(), swInfo.getName(), swInfo.getGuid());
		}
	}
	
	/**
	 * Two passes. The first treats each local switch as an edge switch and links it to the
	 * backbone switch of each of its IFL connections. The second treats the context fabric as a
	 * backbone and links its switches to connected edge switches. Both passes skip a connection if
	 * its backbone switch ID is null, if its far fabric is outside a non-null expansion list, if
	 * its link key is already used, or if the user's AOR does not include the far fabric.
	 */
	private void populateInterFabricDetails(List<String> entityIdList, String fabricGuid, TopologyData topologyData) {

		/* Bb Fabric Guid Set to include */
		Set<String> bbFabricGuidSet = new HashSet<>();

		/* Edge Fabric Guid Set to include */
		Set<String> edgeFabricGuidSet = new HashSet<>();

		/**
		 * Switch Guid Set to include once link is created and will be used to collect
		 * switch details.
		 */
		Set<String> remoteSwitchGuidSet = new HashSet<>();
		
		Set<String> iflLinkSet = new HashSet<>();
		List<UUID> fabricsAccessibleToUser = this.topologyContextHelper.getAllFabricsByAOR(this.userId);
		// Only the context fabric's valid switches are present at this point, because remote
		// switches are added after both passes.
		for (SwitchEntityData swEntity : topologyData.getSwitches()) {

			String switchGuid = swEntity.getEntity().getEntityId();
			Integer switchId = this.topologyContextHelper.getSwitchId(switchGuid, swEntity.getFabricId());
			
			List<IflConnection> iflConnectionList = iflConnectionRepository.findByEdgeSwitchId(switchId);
			
			LOGGER.info("IFL connections for edge switch id [{}] Guid [{}] size [{}]", 
					switchId, switchGuid, iflConnectionList.size());
			for(IflConnection iflConnection : iflConnectionList) {
				
				Integer bbSwitchId = iflConnection.getBbSwitchId();
				
				if(bbSwitchId == null) {
					LOGGER.info("Skipping IFL link from Edge. BB Switch ID not exist for BB Port WWN [{}]",
							iflConnection.getBbPortWwn());
					continue;
				}
				
				String bbSwitchGuid = this.topologyContextHelper.getSwitchGuid(bbSwitchId, iflConnection.getBbFabricId());
				String bbFabricGuid = this.topologyContextHelper.getFabricGuidFromId(iflConnection.getBbFabricId());
				
				// A null expansion list places no restriction; a non-null one admits only the
				// fabric GUIDs it lists.
				if(entityIdList != null && !entityIdList.contains(bbFabricGuid)) {
					LOGGER.info("BB Fabric [{}] not exist in the expansion list. Skipping from Link Creation.", bbFabricGuid);
					continue;
				}
				
				String linkId = TopologyUtil.getUniqueId(switchGuid, bbSwitchGuid);
				
				// iflLinkSet spans both passes, so a key recorded in the first pass also blocks a
				// link with the same key in the second.
				if(iflLinkSet.contains(linkId)) {
					LOGGER.info("Duplicate IFL link between Edge Switch: Id [{}] Guid [{}] and BB Switch : Id [{}] Guid [{}] BB Fabric Guid [{}]",
							switchId, switchGuid, bbSwitchId, bbSwitchGuid, bbFabricGuid);
					continue;
				}
				
				if(!TopologyUtil.isFabricAccessibleToUser(bbFabricGuid, fabricsAccessibleToUser)) {
					LOGGER.info("Fabric [{}] not accessible to user", bbFabricGuid);
					continue;
				}
				
				// Each accepted link gets a fresh generated link ID, and its far switch and fabric
				// are queued for expansion after the loops.
				LinkEntityData linkEntityData = TopologyUtil.createSwitchLinkEntity(switchGuid, bbSwitchGuid, getNextAvailableFabricatedLinkId());
				remoteSwitchGuidSet.add(bbSwitchGuid);
				topologyData.addLinksItem(linkEntityData);
				bbFabricGuidSet.add(bbFabricGuid);
				iflLinkSet.add(linkId);
				LOGGER.info("Populate IFL link between Edge Switch: Id [{}] Guid [{}] and BB Switch : Id [{}] Guid [{}] BB Fabric Guid [{}]",
						switchId, switchGuid, bbSwitchId, bbSwitchGuid, bbFabricGuid);
			}
		}
		
		// The second pass looks up the context fabric's numeric ID and fetches the IFL connections
		// where it is the backbone fabric.
		Integer fabricId = this.topologyContextHelper.getFabricIdFromGuid(fabricGuid);
		List<IflConnection> iflConnectionList = this.iflConnectionRepository.findByBbFabricId(fabricId);
		LOGGER.info("IFL connections for BB Fabric Id [{}] Guid [{}] size [{}]", 
				fabricId, fabricGuid, iflConnectionList.size());
		
		for(IflConnection iflConnection : iflConnectionList) {
			
			Integer edgeSwitchId = iflConnection.getEdgeSwitchId();
			String edgeSwitchGuid = this.topologyContextHelper.getSwitchGuid(edgeSwitchId, iflConnection.getEdgeFabricDbId());
			String edgeFabricGuid = this.topologyContextHelper.getFabricGuidFromId(iflConnection.getEdgeFabricDbId());
			
			Integer bbSwitchId = iflConnection.getBbSwitchId();
			
			// Here the expansion-list check comes before the null backbone-switch check, the
			// reverse of the first pass, so the edge fabric GUID is resolved for every connection.
			if(entityIdList != null && !entityIdList.contains(edgeFabricGuid)) {
				LOGGER.info("Edge Fabric [{}] not exist in the expansion list. Skipping from Link Creation.", edgeFabricGuid);
				continue;
			}
			
			if(bbSwitchId == null) {
				LOGGER.info("Skipping IFL link from BB. BB Switch ID not exist for BB Port WWN [{}]",
						iflConnection.getBbPortWwn());
				continue;
			}
			
			String bbSwitchGuid = this.topologyContextHelper.getSwitchGuid(bbSwitchId, iflConnection.getBbFabricId());
			
			String linkId = TopologyUtil.getUniqueId(bbSwitchGuid, edgeSwitchGuid);
			if(iflLinkSet.contains(linkId)) {
				LOGGER.info("Duplicate IFL link between BB Switch: Id [{}] Guid [{}] and Edge Switch: Id [{}] Guid [{}] Edge Fabric Guid [{}]",
						bbSwitchId, bbSwitchGuid, edgeSwitchId, edgeSwitchGuid, edgeFabricGuid);
				continue;
			}
			
			if(!TopologyUtil.isFabricAccessibleToUser(edgeFabricGuid, fabricsAccessibleToUser)) {
				LOGGER.info("Fabric [{}] not accessible to user", edgeFabricGuid);
				continue;
			}
			
			LinkEntityData linkEntityData = TopologyUtil.createSwitchLinkEntity(bbSwitchGuid, edgeSwitchGuid, getNextAvailableFabricatedLinkId());
			remoteSwitchGuidSet.add(edgeSwitchGuid);
			topologyData.addLinksItem(linkEntityData);
			edgeFabricGuidSet.add(edgeFabricGuid);
			iflLinkSet.add(linkId);
			LOGGER.info("Populate IFL link between BB Switch: Id [{}] Guid [{}] and Edge Switch: Id [{}] Guid [{}] Edge Fabric Guid [{}]",
					bbSwitchId, bbSwitchGuid, edgeSwitchId, edgeSwitchGuid, edgeFabricGuid);
		}
		/**
		 * Expand Fabrics, if not present
		 */

		populateFabrics(bbFabricGuidSet, topologyData);
		// Each GUID in either set adds one fabric entry through populateFabric; nothing here
		// checks whether that fabric is already in the data.
		populateFabrics(edgeFabricGuidSet, topologyData);

		/**
		 * Expand Switches, if not present
		 */
		this.topologyContextHelper.populateSwitchEntities(remoteSwitchGuidSet, topologyData);
		
	}
	
	/**
	 * One repository lookup and one added fabric entry per GUID; an empty set adds nothing.
	 */
	private void populateFabrics(Set<String> fabricGuids, TopologyData topologyData) {
		for(String fabricGuid : fabricGuids) {
			populateFabric(fabricGuid, topologyData);
		}
	}

	/*
	 * Do not publish FCR front domain and FCR translate domain switches
	 */
	private boolean isValidSwitch(SwitchInfo swInfo) {

		// A switch is published unless its type equals one of the two FCR codes, so every other
		// type, including unknown ones, passes.
		short swType = swInfo.getType();
		if (swType == SWITCH_FCR_FD_TYPE || swType == SWITCH_FCR_XD_TYPE) {
			return false;
		}
		return true;
	}
	
	/**
	 * Public and called at the start of both publish methods; it touches only the fabric entry,
	 * and other entity sets stay until a later build or batch publish replaces them.
	 */
	public void initializeEntityIdMap() {
		this.entityToEntityIdsMap.put(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY, new HashSet<>());
	}
}
