/*
 * Chooses which collector class names apply to a collection source, based on the source's kind and
 * on the core switch's model, operating system and capabilities. A fabric source whose core switch
 * is the B model gets fabric-level collectors. For FOS these are the fabric, asset and zone lists
 * plus optional extras found through IgnitePersistenceManager; for NOS the list is picked by
 * cluster mode. A switch source gets switch-level lists in the same way, and
 * addSpecialSwitchCollectors adds per-feature collectors for FOS switches. Both paths read MAPS
 * status from DiscoverySwitchesCache.
 */
package com.obroren.dcm.san.collection;

import com.obroren.dcm.collection.interfaces.CollectionSource;
import com.obroren.dcm.collection.interfaces.CollectorMapper;
import com.obroren.dcm.common.util.ClusterMode;
import com.obroren.dcm.common.util.SwitchOsType;
import com.obroren.dcm.constants.collector.CollectorConstants;
import com.obroren.dcm.constants.fcs.FCSJmsConstants;
import com.obroren.dcm.domain.container.SwitchContainer;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.san.cache.DiscoverySwitchesCache;
import com.obroren.dcm.san.cache.IgnitePersistenceManager;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class SwitchSourceCollectorMapper implements CollectorMapper {
	private static final Logger log = LoggerFactory.getLogger(SwitchSourceCollectorMapper.class);
	@Override
	public List<String> getApplicableCollectors(CollectionSource cs) 
	{
		// The result stays null when cs is null, when a fabric source's core switch is not the B
		// model or runs neither FOS nor NOS, or when the source is of another type. A switch
		// source always gets a non-null list, which may be empty.
		List<String> applicableCollectors = null;
		if (cs != null) {
			try {
				if (cs instanceof FabricCollectionSource) 
				{

					SwitchContainer switchContainer = ((FabricCollectionSource) cs).getSwitchContainer();
					// The model's short value is compared with the enum constant's ordinal, so
					// this test depends on where B_MODEL sits in ModelType.
					if(switchContainer.getCoreSwitch().getModel().shortValue() == FCSJmsConstants.ModelType.B_MODEL.ordinal()){
						SwitchOsType type = switchContainer.getCoreSwitch().getSwitchOs();
						if(type == SwitchOsType.FOS){
							// A new ArrayList is built from the constant list so that the
							// additions below change only this list.
							applicableCollectors = new ArrayList<String>(CollectorConstants
									.getFabricCollectorClassNames());
							applicableCollectors.addAll(CollectorConstants.getFabricAssetsCollectorClassNames());
							applicableCollectors.addAll(CollectorConstants.getZoneCollectorClassNames());
							
							// The MetaSAN collector is added only when hasFCREnalbedSwitch reports
							// a matching switch in the fabric.
							if (IgnitePersistenceManager.getInstance().hasFCREnalbedSwitch(
									((FabricCollectionSource) cs).getFabricId()))
								applicableCollectors.add("com.obroren.dcm.metasan.core.MetaSANCollector");

							// Both AG collectors are added together, and only when the fabric has
							// an AG.
							if (IgnitePersistenceManager.getInstance().hasAG(
									((FabricCollectionSource) cs).getFabricId())) {
								applicableCollectors.add("com.obroren.dcm.fas.core.AGConnectedDeviceUpdateTask");
								applicableCollectors.add("com.obroren.dcm.fas.core.AGConnectionCollector");
							}
							
							log.debug("Collectors applicable for FOS fabric {0} are {1}", ((FabricCollectionSource) cs).getFabricId(), applicableCollectors);
							
						} else if (type == SwitchOsType.NOS){
							
							// The member switch's cluster mode picks the list: cluster mode gets
							// the common NOS list, and any other mode gets the standalone-mode
							// list.
							if(switchContainer.getMember().getClusterMode().shortValue() == ClusterMode.CLUSTER.getValue() ){

								applicableCollectors = new ArrayList<String>(CollectorConstants.getCommonNosFabricCollectorClassNames());

							} else {
								applicableCollectors = new ArrayList<String>(CollectorConstants.getCommonSaModeNosFabricCollectorClassNames());

							}
							log.debug("Collectors applicable for NOS fabric {0} are {1}", ((FabricCollectionSource) cs).getFabricId(), applicableCollectors);

						}
					}
				} else if (cs instanceof SwitchCollectionSource) {
					SwitchCollectionSource sc = (SwitchCollectionSource) cs;
					SwitchContainer switchContainer = sc.getSwitchContainer();
					applicableCollectors = new ArrayList<String>();
					if(switchContainer.getCoreSwitch().getModel().shortValue() == FCSJmsConstants.ModelType.B_MODEL.ordinal()){
						SwitchOsType type = switchContainer.getCoreSwitch().getSwitchOs();
						// The operating systems are compared through their getType() values rather
						// than by enum identity.
						if(type.getType() == SwitchOsType.FOS.getType()){
							applicableCollectors.addAll(CollectorConstants.getCommonSwitchCollectorClassNames());
							addSpecialSwitchCollectors(switchContainer.getMember(), applicableCollectors);
						} else if (type.getType() == SwitchOsType.NOS.getType()){
							// Cluster mode is read from the first virtual switch, so the container
							// must hold at least one.
							if(switchContainer.getVirtualSwitches().iterator().next().getClusterMode().shortValue() == ClusterMode.CLUSTER.getValue()){
							applicableCollectors.addAll(CollectorConstants.getCommonNosSwitchCollectorClassNames());
							} else {
								applicableCollectors.addAll(CollectorConstants.getCommonSaModeNosSwitchCollectorClassNames());
								
							}
							SwitchInfo sw = switchContainer.getMember();
							// MAPS collectors are added only when the member exists and its core
							// switch details in the cache report a non-null, non-zero MAPS flag. A
							// missing cache entry adds nothing.
							if (sw != null) {
								SwitchInfo csd = DiscoverySwitchesCache.getCoreSwitchDetails(sw.getCoreSwitch().getId());
								if (csd != null && csd.getMapsEnabled() != null && csd.getMapsEnabled().shortValue() != 0) {
									applicableCollectors.add("com.obroren.dcm.maps.dataprovider.MapsPolicyGroupDataCollector");
									applicableCollectors.add("com.obroren.dcm.maps.dataprovider.MAPSCollector");
								}
							}
						}
					}
					// Logs a null id when the switch container has no member.
					log.debug("Collectors applicable for switch {0} are {1}", switchContainer.getMember() != null ? switchContainer.getMember().getId() : null, applicableCollectors);
				} else {
					log.warn("Unexpected CollectionSource type: {0}", cs.getClass().getName());
				}
			} catch (ClassCastException cce) {
				log.warn("Error ", cce);
			}
		}
		return applicableCollectors;
	}
	
	/**
	 * Appends collectors according to the virtual switch's feature flags; sw and its virtual
	 * switch must be non-null. Each flag group is checked on its own, so a switch with both crypto
	 * and FCoE gets both groups.
	 */
	private void addSpecialSwitchCollectors(SwitchInfo sw, List<String> applicableCollectors) {
		VirtualSwitch vs = sw.getVirtualSwitch();
		DiscoverySwitchesCache.getCoreSwitch(vs.getCoreSwitchId());
		if (vs.isCryptoEnabledSwitch()) {
			applicableCollectors.add("com.obroren.efcm.crypto.server.core.EncryptionEngineCollector");
			applicableCollectors.add("com.obroren.efcm.crypto.server.core.EncryptionNodeCollector");
			applicableCollectors.add("com.obroren.efcm.crypto.server.core.EncryptionGroupCollector");
			applicableCollectors.add("com.obroren.efcm.crypto.server.core.GroupMemberCollector");
			applicableCollectors.add("com.obroren.efcm.crypto.server.core.HAClusterCollector");
			applicableCollectors.add("com.obroren.efcm.crypto.server.core.KeyVaultCollector");
			applicableCollectors.add("com.obroren.efcm.crypto.server.core.SmartCardCollector");
			applicableCollectors.add("com.obroren.efcm.crypto.server.core.TapePoolCollector");
			applicableCollectors.add("com.obroren.efcm.crypto.server.core.TargetContainerCollector");
			applicableCollectors.add("com.obroren.efcm.crypto.server.core.CryptoHostCollector");
			applicableCollectors.add("com.obroren.efcm.crypto.server.core.CryptoLUNCollector");
		}
		// Either FCIP flag is enough to add the three tunnel-related collectors.
		if (vs.isFcipSupported() || vs.isFcipCircuitSupported()) {
			applicableCollectors.add("com.obroren.dcm.fas.core.GigePortCollector");
			applicableCollectors.add("com.obroren.dcm.extensiontunnel.middleware.collector.XTunnelIPSecPolicyCollector");
			applicableCollectors.add("com.obroren.dcm.extensiontunnel.middleware.collector.XTunnelCollector");
		}
		if (vs.isFcoeSupported()) {
			log.debug("Virtual switch {0} is FCOE capable", vs.getId());
			applicableCollectors.add("com.obroren.dcm.fas.core.CeeSwitchCalCollector");
			applicableCollectors.add("com.obroren.dcm.fas.core.DCBCollector");
			applicableCollectors.add("com.obroren.dcm.vlanmanagement.server.collection.VLANCollector");
		}
		// This is the same MAPS check as on the NOS switch path, so FOS switches also get the MAPS
		// collectors when the flag is non-zero.
		SwitchInfo csDetails = DiscoverySwitchesCache.getCoreSwitchDetails(sw.getCoreSwitch().getId());
		if (csDetails != null && csDetails.getMapsEnabled() != null
				&& csDetails.getMapsEnabled().shortValue() != 0) {
			applicableCollectors.add("com.obroren.dcm.maps.dataprovider.MapsPolicyGroupDataCollector");
			applicableCollectors.add("com.obroren.dcm.maps.dataprovider.MAPSCollector");
		}
	}
}
