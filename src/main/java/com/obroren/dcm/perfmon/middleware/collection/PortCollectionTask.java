/*
 * Builds at most one historical stats collector job for a switch's FC, TE or GE ports.
 * prepareCollectionJobs calls the no-argument createCollector, which picks the port query from
 * collectorType and passes the ports to the two-argument createCollector. That overload reads the
 * collector's measure-to-OID map from the CollectionManager singleton, trims it by port type and
 * by what the switch's FOS supports, then delegates to the inherited createPortCollector. The
 * wrapper from getCollectorMeasureWrapperById is dereferenced directly, so CollectionManager must
 * hold a wrapper for the collector's id.
 */
package com.obroren.dcm.perfmon.middleware.collection;

import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.perfmon.common.ProtocolType;
import com.obroren.dcm.perfmon.common.util.CollectorType;
import com.obroren.dcm.perfmon.core.PerfmonStatsCollector;
import com.obroren.dcm.perfmon.middleware.util.PerfmonPersistenceManager;
import com.obroren.dcm.perfmon.model.SnmpCredentials;
import com.obroren.dcm.perfmon.model.SwitchPort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PortCollectionTask extends AbstractCollectionTask {
    private static final Logger LOGGER = LoggerFactory.getLogger(PortCollectionTask.class);
    /**
     * Chooses both the port query and the measure filtering; any value other than FC_PORT, TE_PORT
     * or GE_PORT yields no collector.
     */
    protected CollectorType collectorType;

    public PortCollectionTask(SwitchInfo dbSwitchInfo, SnmpCredentials switchSnmpCredentials, CollectorType collectorType) {
        super(dbSwitchInfo, switchSnmpCredentials);
        this.collectorType = collectorType;
    }

    public CollectorType getCollectorType() {
        return collectorType;
    }

    /**
     * A change here affects which ports and measures the next prepareCollectionJobs call uses.
     */
    public void setCollectorType(CollectorType collectorType) {
        this.collectorType = collectorType;
    }

    @Override
    public List<PerfmonStatsCollector> prepareCollectionJobs() {
        // The result is always a new list holding zero or one job, so callers can iterate it
        // without a null check.
        List<PerfmonStatsCollector> portStatsCollectorJobList = new ArrayList<>();
        PerfmonStatsCollector portStatsCollector = createCollector();
        if (portStatsCollector != null) {
            portStatsCollectorJobList.add(portStatsCollector);
        }
        return portStatsCollectorJobList;
    }

    protected PerfmonStatsCollector createCollector() {
        PerfmonStatsCollector portStatsCollector = null;
        // FC ports come from their own query, while TE and GE share getSwitchPortsForCollector and
        // differ only in the protocol type passed.
        if (CollectorType.FC_PORT.equals(collectorType)) {
            List<SwitchPort> switchPortList = PerfmonPersistenceManager.getSwitchFCPortsForCollector(dbSwitchInfo.getId());
            portStatsCollector = createCollector(switchPortList, ProtocolType.FC);
        }
        else if (CollectorType.TE_PORT.equals(collectorType)) {
            List<SwitchPort> switchPortList = PerfmonPersistenceManager.getSwitchPortsForCollector(dbSwitchInfo.getId(), ProtocolType.TE);
            portStatsCollector = createCollector(switchPortList, ProtocolType.TE);
        }
        else if (CollectorType.GE_PORT.equals(collectorType)) {
            List<SwitchPort> switchPortList = PerfmonPersistenceManager.getSwitchPortsForCollector(dbSwitchInfo.getId(), ProtocolType.GE);
            portStatsCollector = createCollector(switchPortList, ProtocolType.GE);
        }

        // Null when collectorType matches no branch or when the overload declines to build a
        // collector.
        return portStatsCollector;
    }

    protected PerfmonStatsCollector createCollector(List<SwitchPort> switchPortList, ProtocolType protocolType) {
        PerfmonStatsCollector portStatsCollector = null;
        // A null or empty port list skips the measure lookup entirely, since there is nothing to
        // poll.
        if (CollectionUtils.isNotEmpty(switchPortList)) {
            CollectorMeasureWrapper collectorMeasureWrapper = CollectionManager.getInstance().getCollectorMeasureWrapperById(collectorType.getId());
            Map<Integer, List<String>> measureIdToOidMap = collectorMeasureWrapper.getMeasureIdOIDsMap();
            if (collectorType.getId() == CollectorType.TE_PORT.getId()) {
              // in case of TE Port, keep only measures 193 to 196 in measureIdToOidMap
              measureIdToOidMap.keySet().retainAll(Arrays.asList(new Integer[]{193, 194, 195, 196}));
            }
            // Each of the three optional FC measures stays only if isFOSSupportedMeasure accepts
            // it for this switch. The containsKey guard means a measure that is already absent
            // needs no support check.
            if (collectorType.getId() == CollectorType.FC_PORT.getId()) {
              // remove measure 366 (FC_ENCODE_ERROR_OUT_ID) under FC_PORT collector when the switch's FOS does not support it
              if (measureIdToOidMap.containsKey(366)) {
                if(!PerfmonPersistenceManager.isFOSSupportedMeasure(366, dbSwitchInfo)) {
                  // remove from collector
                  measureIdToOidMap.remove(Integer.valueOf(366));
                } else {
                  LOGGER.debug("isFOSSupportedMeasure is true, do not remove FC_ENCODE_ERROR_OUT_ID measure");
                }
              }
              
              // measure 244 is FC_FEC_CORRECTED_MEASURE_ID
              if(measureIdToOidMap.containsKey(244)) {
                if(!PerfmonPersistenceManager.isFOSSupportedMeasure(244, dbSwitchInfo)) {
                  LOGGER.debug("isFOSSupportedMeasure is NOT true, remove FC_FEC_CORRECTED_MEASURE_ID measure");
                  measureIdToOidMap.remove(Integer.valueOf(244));
                } else{
                  LOGGER.debug("isFOSSupportedMeasure is true, do not remove FEC measures");
                }
              }
              
              // measure 245 is FC_FEC_UNCORRECTED_MEASURE_ID
              if(measureIdToOidMap.containsKey(245)){
                if(!PerfmonPersistenceManager.isFOSSupportedMeasure(245, dbSwitchInfo)) {
                  LOGGER.debug("isFOSSupportedMeasure is NOT true, remove FEC measures");
                  measureIdToOidMap.remove(Integer.valueOf(245));
                }else{
                  LOGGER.debug("isFOSSupportedMeasure is true, do not remove FC_FEC_UNCORRECTED_MEASURE_ID measures");
                }
              } 
            }
          
            LOGGER.debug("Dumping measureIdToOidMap for switch ports {} {} {}", dbSwitchInfo.getIpAddress(),
                dbSwitchInfo.getWwn(), measureIdToOidMap);
            // Filtering can empty the map, for example a TE collector whose map had none of 193 to
            // 196. The method then returns null instead of building a collector with nothing to
            // collect.
            if (MapUtils.isEmpty(measureIdToOidMap)) {
              LOGGER.warn("Collector not created as measureIdToOidMap is empty for collector {}", collectorType.getId());
              return null;
            }
            portStatsCollector = createPortCollector(protocolType, switchPortList, measureIdToOidMap);
        }
        else {
            LOGGER.warn("{} Collector not created as SwitchPort list is empty for {} {} ", protocolType, dbSwitchInfo.getIpAddress(), dbSwitchInfo.getWwn());
        }

        return portStatsCollector;
    }

}
