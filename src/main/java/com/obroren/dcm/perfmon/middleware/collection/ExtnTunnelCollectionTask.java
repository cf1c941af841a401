/*
 * Builds the collection job for an FCIP tunnel or FCIP circuit collector on one switch.
 * createCollector chooses the switch ports to poll by collectorType, reading tunnels or circuits
 * from PerfmonPersistenceManager by the switch's database id. It passes them, with the matching
 * ProtocolType, to the two-argument createCollector inherited from PortCollectionTask, and
 * prepareCollectionJobs wraps the result in a list.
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
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class represents the extension tunnel and circuit related collection task.
 * 
 */
public class ExtnTunnelCollectionTask extends PortCollectionTask {

    private static final Logger LOGGER = LoggerFactory.getLogger(ExtnTunnelCollectionTask.class);

    /**
     * Instantiates {@link ExtnTunnelCollectionTask}.
     * 
     * @param dbSwitchInfo
     * @param switchSnmpCredentials
     * @param collectorType
     */
    public ExtnTunnelCollectionTask(SwitchInfo dbSwitchInfo, SnmpCredentials switchSnmpCredentials,
            CollectorType collectorType) {
        super(dbSwitchInfo, switchSnmpCredentials, collectorType);
    }

    @Override
    public List<PerfmonStatsCollector> prepareCollectionJobs() {
        List<PerfmonStatsCollector> extnTunnelStatsCollectorJobList = new ArrayList<>();
        // When collectorType is neither FCIP type, this is null and the returned list stays empty.
        PerfmonStatsCollector extnTunnelStatsCollector = createCollector();

        if (null != extnTunnelStatsCollector) {
            extnTunnelStatsCollectorJobList.add(extnTunnelStatsCollector);
        }
        // Logged whether or not a job was added to the list.
        LOGGER.info("Created the collection job for {}", collectorType);
        return extnTunnelStatsCollectorJobList;
    }

    /**
     * This method creates the {@link PerfmonStatsCollector} for extension tunnel/circuit.
     * 
     * @return extnTunnelStatsCollector
     */
    @Override
    protected PerfmonStatsCollector createCollector() {
        PerfmonStatsCollector extnTunnelStatsCollector = null;

        // Calling equals on the constant gives false rather than an exception when collectorType
        // is null.
        if (CollectorType.FCIP_TUNNEL.equals(collectorType)) {
            List<SwitchPort> extnTunnelSwitchPortList =
                    PerfmonPersistenceManager.getExtnTunnelsForCollector(dbSwitchInfo.getId());
            extnTunnelStatsCollector =
                    createCollector(extnTunnelSwitchPortList, ProtocolType.FCIP_TUNNEL);
        } else if (CollectorType.FCIP_CIRCUIT.equals(collectorType)) {
            List<SwitchPort> extnCircuitSwitchPortList =
                    PerfmonPersistenceManager.getExtnCircuitsForCollector(dbSwitchInfo.getId());
            extnTunnelStatsCollector =
                    createCollector(extnCircuitSwitchPortList, ProtocolType.FCIP_CIRCUIT);
        }

        // Null for any collector type other than FCIP_TUNNEL and FCIP_CIRCUIT.
        return extnTunnelStatsCollector;
    }
}
