/*
 * Builds the single switch-level historical stats collector job, keyed by the switch's core
 * switch. prepareCollectionJobs calls the private createSwitchCollector, which reads the SWITCH
 * collector's measure-to-OID map from CollectionManager and gives up with null when it is empty.
 * Otherwise the protected overload wraps the map, the switch info from getCollectorSwitchInfo and
 * the SNMP credentials in a HISTORICAL ProductPerfmonStatsCollectionRequest. Unlike the port task,
 * no measure is dropped based on what the switch supports.
 */
package com.obroren.dcm.perfmon.middleware.collection;

import com.obroren.dcm.domain.model.sw.CoreSwitch;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.perfmon.common.PerfmonDataCollectionType;
import com.obroren.dcm.perfmon.common.util.CollectorType;
import com.obroren.dcm.perfmon.core.PerfmonStatsCollector;
import com.obroren.dcm.perfmon.model.ProductPerfmonStatsCollectionRequest;
import com.obroren.dcm.perfmon.model.SnmpCredentials;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SwitchCollectionTask extends AbstractCollectionTask {

    private static final Logger LOGGER = LoggerFactory.getLogger(SwitchCollectionTask.class);

    public SwitchCollectionTask(SwitchInfo dbSwitchInfo, SnmpCredentials switchSnmpCredentials) {
        super(dbSwitchInfo, switchSnmpCredentials);
    }

    @Override
    public List<PerfmonStatsCollector> prepareCollectionJobs() {
        // Returns a new list of zero or one job, never null.
        List<PerfmonStatsCollector> switchStatsCollectorJobList = new ArrayList<>();
        PerfmonStatsCollector switchStatsCollector = createSwitchCollector();
        if (switchStatsCollector != null) {
            switchStatsCollectorJobList.add(switchStatsCollector);
        }
        return switchStatsCollectorJobList;
    }

    private PerfmonStatsCollector createSwitchCollector() {
        PerfmonStatsCollector switchStatsCollector = null;
        // The id always comes from CollectorType.SWITCH, so this task builds only the switch
        // collector whatever type the factory was asked for.
        CollectorMeasureWrapper collectorMeasureWrapper = CollectionManager.getInstance().getCollectorMeasureWrapperById(CollectorType.SWITCH.getId());
        Map<Integer, List<String>> measureIdToOidMap = collectorMeasureWrapper.getMeasureIdOIDsMap();
        LOGGER.debug("Dumping measureIdToOidMap for switch coreIP:{} coreWwn:{} wwn:{} {}",
            dbSwitchInfo.getCoreSwitch().getIpAddress(),
            dbSwitchInfo.getCoreSwitch().getWwn(), dbSwitchInfo.getWwn(),
            measureIdToOidMap);
        // An empty or null map leads to a null collector and so to an empty job list.
        if (MapUtils.isEmpty(measureIdToOidMap)) {
          LOGGER.warn("Collector not created as measureIdToOidMap is empty for collector {}", CollectorType.SWITCH.getId());
          return null;
        }
        switchStatsCollector = createSwitchCollector(measureIdToOidMap);
        return switchStatsCollector;
    }

    protected PerfmonStatsCollector createSwitchCollector(Map<Integer, List<String>> measureIdToOidMap) {
        ProductPerfmonStatsCollectionRequest productCollectionReq = new ProductPerfmonStatsCollectionRequest(measureIdToOidMap, getCollectorSwitchInfo(),
            switchSnmpCredentials, PerfmonDataCollectionType.HISTORICAL);
        CoreSwitch coreSwitch = dbSwitchInfo.getCoreSwitch();
          // The key uses the core switch's address and WWN, not the member switch's own, so all
          // switches sharing a core switch would yield the same key. The handler therefore submits
          // this collector once per core switch.
          String jobKey = getJobKey("SWITCH", coreSwitch.getIpAddress(), coreSwitch.getWwn());
        PerfmonStatsCollector switchStatsCollector = new PerfmonStatsCollector(productCollectionReq, jobKey);

        LOGGER.debug("Switch stats collector for switch {} wwn: {} with jobKey {}. Request: {} ", coreSwitch.getIpAddress(), coreSwitch.getWwn(),
            jobKey, productCollectionReq);
        return switchStatsCollector;
    }
}
