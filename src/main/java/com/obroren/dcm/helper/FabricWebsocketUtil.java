/*
 * Pushes one fabric's current details to web clients. It reads the fabric from the
 * FabricsCollection singleton, looks up the fabric's GUID through the repository bean from the
 * discovery Spring context, and publishes both under the discovery_fabric_update message type with
 * privilege id 2.
 */
package com.obroren.dcm.helper;

import com.obroren.dcm.domain.repositories.fabric.FabricInfoRepositoryImpl;
import com.obroren.dcm.fcs.util.DiscoveryContextManager;
import com.obroren.dcm.san.util.DiscoveryWebsocketUtil;
import com.obroren.dcm.san.util.WebSessionUtil;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.Set;
import java.util.UUID;

public class FabricWebsocketUtil {

	/**
	 * Filled from WebSessionUtil each time an instance is created.
	 */
	Set<String> sessionMap = WebSessionUtil.getSessionMap();
	private static final Logger log = LoggerFactory.getLogger(FabricWebsocketUtil.class.getName());

	/**
	 * intern() returns the pooled copy, and for a string literal that is the same object.
	 */
	private static final String DISCOVERY_FABRIC_UPDATE = "discovery_fabric_update".intern();
	final private static int DISCOVERY_PREVILEGE_ID = 2;

	public void sendFabricMonitorStatus(int fabricId) {
		FabricDetailsInfo fabric = FabricsCollection.getInstance().getFabricById(fabricId);

		FabricInfoRepositoryImpl fabricInfoRepositoryImpl = DiscoveryContextManager.getAppContext()
				.getBean(FabricInfoRepositoryImpl.class);
		UUID fabricGuid = fabricInfoRepositoryImpl.getFabricGuidById(fabricId);
		log.info("got fabric guid for fabric {0} and guid is ::{1}", fabricId, fabricGuid);

		DiscoveryWebsocketUtil.publishDiscoveryDynamicMessage(null, DISCOVERY_FABRIC_UPDATE, fabric,
				DISCOVERY_PREVILEGE_ID, fabricGuid);
	}
}
