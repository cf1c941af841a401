/*
 * Purges measure data cache entries for switches, keyed by managed element id, when a switch is
 * unmonitored or deleted or when a whole fabric is unmonitored. Every path funnels into one purge
 * of a set of ids, and a null argument is logged and ignored. For a fabric, its switches are
 * loaded from persistence and all their ids are purged together.
 */
package com.obroren.dcm.perfmon.middleware.messaging;

import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.perfmon.middleware.util.MeasureDataCacheUtil;
import com.obroren.dcm.perfmon.middleware.util.PerfmonPersistenceManager;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Switch Discovery will interact with Perfmon through this implementation.
 * </p>
 * All Perfmon specific local caches interaction needed for Discovery should be here.
 */
public class PerfmonDiscoveryMessageHandler extends BaseDiscoveryMessageHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(PerfmonDiscoveryMessageHandler.class);

    @Override
    public void switchUnMonitored(SwitchInfo switchInfo) {
        if (null == switchInfo) {
            LOGGER.error("MeasureDataCache not cleared as SwitchInfo is null");
            return;
        }
        cleanUpMeasureDataCache(switchInfo);
    }

    @Override
    public void switchDeleted(SwitchInfo switchInfo) {
        if (null == switchInfo) {
            LOGGER.error("MeasureDataCache not cleared as SwitchInfo is null");
            return;
        }
        cleanUpMeasureDataCache(switchInfo);
    }

    /**
     * Replaces the base behaviour of calling switchDeleted once per switch with a single batched
     * purge of all the fabric's ids.
     */
    @Override
    public void fabricUnMonitored(Fabric fabric) {
        if (null == fabric) {
            LOGGER.error("Cache not cleared as Fabric is null");
            return;
        }
        List<SwitchInfo> switchList = PerfmonPersistenceManager.getSwitchInfos(fabric.getId());
        if (CollectionUtils.isNotEmpty(switchList)) {
            // Collecting into a set drops duplicate managed element ids before the purge.
            Set<Integer> meIds = switchList.stream().map(SwitchInfo::getManagedElementId).collect(Collectors.toSet());
            cleanUpMeasureDataCache(meIds);
        }
    }

    /**
     * Wraps one switch's id in a one-element set so single-switch events reuse the batched purge.
     */
    private void cleanUpMeasureDataCache(SwitchInfo switchInfo) {
        Set<Integer> meIds = new HashSet<>();
        meIds.add(switchInfo.getManagedElementId());
        cleanUpMeasureDataCache(meIds);
    }

    private void cleanUpMeasureDataCache(Set<Integer> meIds) {
        // Purges the given ids from the shared singleton cache obtained through getInstance.
        MeasureDataCacheUtil.getInstance().purgeMeIds(meIds);
    }

}
