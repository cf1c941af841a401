/*
 * When a fabric is discovered, sets its initial data collection state from the SAN-wide collection
 * state and persists it as a one-entry map keyed by the fabric id.
 */
package com.obroren.dcm.perfmon.middleware.messaging;

import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.perfmon.common.PerfmonConstants;
import com.obroren.dcm.perfmon.middleware.util.PerfmonPersistenceManager;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FabricDataCollectionHandler extends BaseDiscoveryMessageHandler {

    public static final Logger LOGGER = LoggerFactory.getLogger(FabricDataCollectionHandler.class);

    @Override
    public void fabricCreated(Fabric fabric) {
        LOGGER.info(">fabricMonitored: About to update fabric collection state based on SAN State.");
        LOGGER.info(">fabricMonitored: Param -> Fabric: {}", fabric.getName());
        try {
            PerfmonConstants.State sanState = PerfmonPersistenceManager.getSANCollectionState();
            LOGGER.info(">fabricMonitored: San STATE: {}", sanState.name());
            // Holds only this fabric, so only its state is written by setFabricsCollectionState.
            Map<Integer, PerfmonConstants.State> fabricCollectionStateMap = new HashMap<>();
            // Stays UNSET for any SAN state other than the two tested below.
            PerfmonConstants.State fabricState = PerfmonConstants.State.UNSET;
            // Mapping: ENABLE_AND_INCLUDE_ALL_NEWFABRICS turns collection on for the new fabric,
            // while a plain ENABLE leaves the new fabric disabled.
            if (PerfmonConstants.State.ENABLE_AND_INCLUDE_ALL_NEWFABRICS.equals(sanState)) {
                fabricState = PerfmonConstants.State.ENABLE;
            } else if (PerfmonConstants.State.ENABLE.equals(sanState)) {
                fabricState = PerfmonConstants.State.DISABLE;
            }
            fabricCollectionStateMap.put(fabric.getId(), fabricState);
            LOGGER.info(">fabricMonitored: Fabric {} ->  STATE: {}", fabric.getName(), fabricState.name());
            PerfmonPersistenceManager.setFabricsCollectionState(fabricCollectionStateMap);
        } catch (Exception e) {
            LOGGER.error(">fabricMonitored: Error occured while updating fabric collection state. ", e);
        }
    }

}
