package com.obroren.dcm.topology.middleware.common;

import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.repositories.extensiontunnel.ExtnCircuitInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchPortInfoRepository;
import com.obroren.swagger.model.topology.SwitchEntityData;
import com.obroren.swagger.model.topology.TopologyData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * The {@link TopologyExtnContextHelper} class helps to build the extension context for a FABRIC
 */
@Service
public class TopologyExtnContextHelper {

	@Autowired
	@Lazy
	private ExtnCircuitInfoRepository extnCircuitInfoRepository;
	@Autowired
	@Lazy
	private SwitchInfoRepository swInfoRepository;
	@Autowired
	@Lazy
	SwitchPortInfoRepository swPortInfoRepo;
	@Autowired
	private TopologyContextHelper topologyContextHelper;
	
	
	public static final Logger LOGGER = LoggerFactory.getLogger(TopologyExtnContextHelper.class);
	
	/**
	 * Resolves each switch entity to its stored SwitchInfo by switch GUID and fabric GUID, and
	 * keeps only the ids of FCIP-capable switches, in input order.
	 */
	public List<Integer> getFcipSwitchIds(Collection<SwitchEntityData> switchEntities) {
		List<Integer> fcipSwIdList = new ArrayList<>();
		
		for(SwitchEntityData swEntity : switchEntities) {
			// UUID.fromString throws IllegalArgumentException if the entity id or fabric id is not
			// a UUID string, which aborts the whole loop. A switch that is not found gives null,
			// and isFcipSwitch rejects it.
			SwitchInfo swInfo = swInfoRepository.findByGuidAndFabricGuid(UUID.fromString(swEntity.getEntity().getEntityId()), UUID.fromString(swEntity.getFabricId()));
			
			if(isFcipSwitch(swInfo)) {
				fcipSwIdList.add(swInfo.getId());
			}
		}
		LOGGER.info("FCIP Switch Ids {} ", fcipSwIdList);
		return fcipSwIdList;
	}
	
	/**
	 * Adds one GigE link per active circuit whose source is one of the given FCIP switches, unless
	 * swLinkSet already holds a link between the two switches.
	 */
	public void populateFabricContextGigeLinks(List<Integer> fcipSwIdList, Set<String> switchGuidSet,
			Set<String> swLinkSet,
			TopologyData topologyData, TopologyContextDataProvider provider) {
		// Returning here means the repository is never queried with an empty id array.
		if(fcipSwIdList.isEmpty()) {
			LOGGER.info("FCIP Switches not exist...");
			return;
		}
		List<ExtnCircuitInfo> circuits = extnCircuitInfoRepository
				.getAllActiveCircuitsBySrcSwitchIds(fcipSwIdList.stream().toArray(Integer[]::new));
		LOGGER.info("Number of circuits configured across FCIP switches is [{}]", circuits.size());
		
		for (ExtnCircuitInfo circuit : circuits) {
			//If the same switch link exist already, no need to find the neighbor FCIP switch
			//If Same link exist, then there is no need to create link again for the same FABRIC.
			//But, if it is inter fabric link, then the link need to be created as each switch will be part of
			//different fabrics.
			if(TopologyUtil.isLinkExist(circuit.getSrcSwitchId(), circuit.getDstSwitchId(), swLinkSet))
				continue;
			
			// A circuit without a destination switch is logged and skipped inside
			// populateFcipSwitchLink.
			populateFcipSwitchLink(circuit,topologyData, provider);
		}
		
		LOGGER.info("End of GigE link identification!!!");
	}
	
	//From the fcip switch[local], this API will find the neighbour fcip switch [remote]
	//and create the links between them.
	public void populateSwitchContextGigeLinks(SwitchInfo localSwitch, Set<String> switchGuidSet,
			Set<String> fabricGuidSet, 
			TopologyData topologyData, TopologyContextDataProvider provider) {
		
		// Circuits are read in both directions so the local switch is linked whether it is the
		// source or the destination end.
		Integer localSwitchId = localSwitch.getId(); //Source Switch Id
		String localSwitchGuid = localSwitch.getGuid().toString(); //Source Switch Guid
		
		//Create links with local switch as source switch
		List<ExtnCircuitInfo> localCircuits = extnCircuitInfoRepository
				 .getAllActiveCircuitsBySrcSwitchId(localSwitchId);
		
		LOGGER.info("Number of circuits with local switch as source [{}]", localCircuits.size());
		
		for (ExtnCircuitInfo circuit : localCircuits) {
			// An active circuit with no destination switch cannot be drawn as a link, so it is
			// logged and skipped rather than failing the whole request.
			if(circuit.getDstSwitchId() == null) {
				LOGGER.error("FCIP Link connectivity error. Destination Switch Id not exist for the active circuit. "
						+ "Circuit Id [{}] Tunnel Id [{}] Src Switch Id [{}] Src Port Id [{}] Src Port Name [{}]", 
				circuit.getCircuitId(), circuit.getTunnelId(), circuit.getSrcSwitchId(), 
				circuit.getSrcPortId(), circuit.getSrcPortName());
				continue;
			}
			// The remote end is always the destination switch here and the source switch in the
			// second loop, so the local GUID is always the first argument.
			checkAndPopulateSwitchLink(localSwitchGuid, circuit.getDstSwitchId(), switchGuidSet, 
					fabricGuidSet, topologyData, provider);
		}
		
		//Create links with local switch as destination Switch
		List<ExtnCircuitInfo> remoteCircuits = extnCircuitInfoRepository
				 .getAllActiveCircuitsByDstSwitchId(localSwitchId);
		
		LOGGER.info("Number of circuits with local switch as destination [{}]", remoteCircuits.size());
		
		for (ExtnCircuitInfo circuit : remoteCircuits) {
			if(circuit.getSrcSwitchId() == null) {
				LOGGER.error("FCIP Link connectivity error. Source Switch Id not exist for the active circuit. "
						+ "Circuit Id [{}] Tunnel Id [{}] Dest Switch Id [{}] Dest Port Id [{}] Dest Port Name [{}]", 
				circuit.getCircuitId(), circuit.getTunnelId(), circuit.getDstSwitchId(), 
				circuit.getDstPortId(), circuit.getDstPortName());
				continue;
			}
			checkAndPopulateSwitchLink(localSwitchGuid, circuit.getSrcSwitchId(), switchGuidSet, 
					fabricGuidSet, topologyData, provider);
		}
		
	}

	/**
	 * Port-level variant used for expansion. It links the local switch's ports to the remote ports
	 * over each active circuit, in both directions.
	 */
	public void populateSwitchExpGigeLinks(SwitchInfo localSwitch, List<String> entityIdList,
			Set<String> switchPortGuidSet,Set<String> switchGuidSet, Set<String> fabricGuidSet, 
			TopologyData topologyData, TopologyContextDataProvider provider) {
		// This set lives for one call only. It removes duplicates across both loops, for example
		// when the same circuit is returned by the source and destination queries.
		Set<String> swPortLinkSet = new HashSet<>();

		//Create links with local switch as source switch
		List<ExtnCircuitInfo> localCircuits = extnCircuitInfoRepository
				 .getAllActiveCircuitsBySrcSwitchId(localSwitch.getId());
		
		LOGGER.info("Number of circuits with local switch as source [{}]", localCircuits.size());
		
		for (ExtnCircuitInfo circuit : localCircuits) {
			if(circuit.getDstSwitchId() == null) {
				LOGGER.error("FCIP Link connectivity error. Destination Switch Id not exist for the active circuit. "
						+ "Circuit Id [{}] Tunnel Id [{}] Src Switch Id [{}] Src Port Id [{}] Src Port Name [{}]", 
				circuit.getCircuitId(), circuit.getTunnelId(), circuit.getSrcSwitchId(), 
				circuit.getSrcPortId(), circuit.getSrcPortName());
				continue;
			}
			// The local port GUID is passed first and the remote port second. The second loop
			// swaps the circuit's source and destination to keep that order.
			checkAndPopulateSwPortLink(circuit.getSrcPortGuid().toString(), circuit.getDstPortGuid().toString(), 
					entityIdList, swPortLinkSet,
					switchPortGuidSet,switchGuidSet, fabricGuidSet, 
					topologyData, provider);
		}
		
		//Create links with local switch as destination Switch
		List<ExtnCircuitInfo> remoteCircuits = extnCircuitInfoRepository
				 .getAllActiveCircuitsByDstSwitchId(localSwitch.getId());
		
		LOGGER.info("Number of circuits with local switch as destination [{}]", remoteCircuits.size());
		
		for (ExtnCircuitInfo circuit : remoteCircuits) {
			if(circuit.getSrcSwitchId() == null) {
				LOGGER.error("FCIP Link connectivity error. Source Switch Id not exist for the active circuit. "
						+ "Circuit Id [{}] Tunnel Id [{}] Dest Switch Id [{}] Dest Port Id [{}] Dest Port Name [{}]", 
				circuit.getCircuitId(), circuit.getTunnelId(), circuit.getDstSwitchId(), 
				circuit.getDstPortId(), circuit.getDstPortName());
				continue;
			}
			// Here the local switch is the destination, so the destination port is the local port.
			checkAndPopulateSwPortLink(circuit.getDstPortGuid().toString(), circuit.getSrcPortGuid().toString(), 
					entityIdList, swPortLinkSet,
					switchPortGuidSet,switchGuidSet, fabricGuidSet, 
					topologyData, provider);
		}
	}
	
	/**
	 * Adds the remote port and its switch, then the local port, then the GigE port-to-port link.
	 * Each port is added only once per switchPortGuidSet.
	 */
	public void checkAndPopulateSwPortLink(String localSwPortGuid, String remoteSwPortGuid,
			List<String> entityIdList, Set<String> swPortLinkSet,
			Set<String> switchPortGuidSet, Set<String> switchGuidSet, Set<String> fabricGuidSet, 
			TopologyData topologyData, TopologyContextDataProvider provider) {
		String linkId = TopologyUtil.getUniqueId(localSwPortGuid, remoteSwPortGuid);
		//If the link exist, no need to broadcast it once again. This condition will be true
		//especially when both switch are part of requested switch list in expand.
		if(swPortLinkSet.contains(linkId)) {
			LOGGER.info("Link [{}] already exists!!!", linkId);
			return;
		}
		
		// The link id is recorded before the expansion check below. A link rejected by that check
		// is therefore not tried again in this call.
		swPortLinkSet.add(linkId);
		
		//First finalize the remote switch and switch port
		if(!switchPortGuidSet.contains(remoteSwPortGuid)) {
			SwitchPortInfo remoteSwPort = swPortInfoRepo
					.findManagedSwitchPortByGuid(UUID.fromString(remoteSwPortGuid));
			
			// An empty entityIdList means there is no expansion filter, so every remote switch is
			// accepted.
			if(!entityIdList.isEmpty() 
					&& !entityIdList.contains(remoteSwPort.getSwitchGuid().toString())) {
				LOGGER.info("Switch Name [{}] Guid [{}] not exist in expansion list.", remoteSwPort.getSwitchName(), remoteSwPort.getSwitchGuid());
				return;
			}
			// The port GUID is marked as seen only once the filter accepts it, so a later circuit
			// to a rejected port is checked again.
			switchPortGuidSet.add(remoteSwPortGuid);
			topologyContextHelper.populateSwitchPortEntity(remoteSwPort, topologyData);
			LOGGER.info("Populate Remote Switch Port Name [{}] Guid [{}]", remoteSwPort.getName(), remoteSwPort.getGuid());
			//Broadcast remote switch along with the switch port.
			topologyContextHelper.populateSwitchEntity(remoteSwPort.getSwitchGuid().toString(), 
					remoteSwPort.getFabricGuid(), 
					switchGuidSet,
					topologyData);
			// Records the remote switch's fabric so the caller knows which fabrics the view
			// touches.
			fabricGuidSet.add(remoteSwPort.getFabricGuid().toString());
		}
		if(!switchPortGuidSet.contains(localSwPortGuid)) {
			switchPortGuidSet.add(localSwPortGuid);
			
			SwitchPortInfo localSwPort = swPortInfoRepo
					.findManagedSwitchPortByGuid(UUID.fromString(localSwPortGuid));
						
			topologyContextHelper.populateSwitchPortEntity(localSwPort, topologyData);
			LOGGER.info("Populate Local Switch Port Name [{}] Guid [{}]", localSwPort.getName(), localSwPort.getGuid());
		}
		
		// The link is created only when neither the duplicate check nor the expansion filter
		// returned early.
		topologyContextHelper.populateSwPortToSwPortLink(localSwPortGuid, remoteSwPortGuid,  
				topologyData, provider, TopologyConstants.LinkTypeEnum.GIGE_LINK.getLinkTypeId(),
				-1);
		
		LOGGER.info("Populate GigE Link. Src Port [{}] and Dst Port [{}]", 
				 localSwPortGuid, remoteSwPortGuid);
	}
	
	/**
	 * {@link #checkAndPopulateSwitchLink(String, Integer, Set, Set, TopologyData, TopologyContextDataProvider)} help to find the link and create the link 
	 * between the switches. 
	 * @param localSwitchGuid
	 * @param remoteSwitchId
	 * @param switchGuidSet
	 * @param fabricGuidSet
	 * @param topologyData
	 * @param provider
	 */
	public void checkAndPopulateSwitchLink(String localSwitchGuid, Integer remoteSwitchId, Set<String> switchGuidSet, 
			Set<String> fabricGuidSet,
			TopologyData topologyData, TopologyContextDataProvider provider) {
		// Finds the switch at the far end of the circuit and adds it with a switch-to-switch link,
		// unless its GUID is already in switchGuidSet.
		SwitchInfo remoteSwitch = swInfoRepository.findManagedSwitch(remoteSwitchId);
		String remoteSwitchGuid = remoteSwitch.getGuid().toString();
		// A GUID already in the set is treated as an existing link, so no new entity or link is
		// added.
		if(switchGuidSet.contains(remoteSwitchGuid)) {
			//There is link exist already between these two switches, hence no need to broadcast again.
			LOGGER.info("Link already exists between [{}] and [{}]", localSwitchGuid, remoteSwitchGuid);
			return;
		}
		LOGGER.info("Create FCIP Remote Switch entity. Id [{}] Guid [{}]", remoteSwitchId, remoteSwitchGuid);
		TopologyUtil.createSwitchEntity(remoteSwitch, switchGuidSet, fabricGuidSet, topologyData);
		//Broadcast link
		topologyContextHelper.populateSwToSwLink(localSwitchGuid,remoteSwitchGuid, 
				provider.getNextAvailableFabricatedLinkId(), topologyData
				);
	}
	
	/**
	 * Only a non-null switch whose FCIP circuit capability flag equals 1 counts. A null switch or
	 * a null flag gives false.
	 */
	public boolean isFcipSwitch(SwitchInfo switchInfo) {
		if(switchInfo != null) {
			return (switchInfo.getFcipCircuitCapable() != null
					&& switchInfo.getFcipCircuitCapable().shortValue() == 1);
		}
		return false;
	}
	
	public void populateFcipSwitchLink(ExtnCircuitInfo circuit, TopologyData topologyData, TopologyContextDataProvider provider) {
		String srcSwitchGuid, destSwitchGuid;
		// The source switch is looked up before the destination null check, so it is read even for
		// circuits that are then skipped.
		srcSwitchGuid = swInfoRepository.findManagedSwitch(circuit.getSrcSwitchId()).getGuid().toString();
		
		if(circuit.getDstSwitchId() == null) {
			LOGGER.error("FCIP Link connectivity error. Destination Switch Id not exist for the active circuit. "
					+ "Circuit Id [{}] Tunnel Id [{}] Src Switch Id [{}] Src Port Id [{}] Src Port Name [{}]", 
			circuit.getCircuitId(), circuit.getTunnelId(), circuit.getSrcSwitchId(), 
			circuit.getSrcPortId(), circuit.getSrcPortName());
			return;
		}
		destSwitchGuid = swInfoRepository.findManagedSwitch(circuit.getDstSwitchId()).getGuid().toString();
		
		//Broadcast link
		topologyContextHelper.populateSwToSwLink(srcSwitchGuid,destSwitchGuid, 
				provider.getNextAvailableFabricatedLinkId(), topologyData
				);
	}
}
