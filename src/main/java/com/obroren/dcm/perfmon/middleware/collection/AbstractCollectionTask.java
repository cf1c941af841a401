package com.obroren.dcm.perfmon.middleware.collection;

import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.perfmon.common.PerfmonDataCollectionType;
import com.obroren.dcm.perfmon.common.ProtocolType;
import com.obroren.dcm.perfmon.core.PerfmonStatsCollector;
import com.obroren.dcm.perfmon.model.PortPerfmonStatsCollectionRequest;
import com.obroren.dcm.perfmon.model.SnmpCredentials;
import com.obroren.dcm.perfmon.model.SwitchPort;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class represents the abstract collection task implementation.
 * 
 */
public abstract class AbstractCollectionTask implements CollectionTask {

    private static final Logger LOGGER = LoggerFactory
            .getLogger(AbstractCollectionTask.class);

    protected SwitchInfo dbSwitchInfo;
    protected SnmpCredentials switchSnmpCredentials;


    public AbstractCollectionTask(SwitchInfo dbSwitchInfo, SnmpCredentials switchSnmpCredentials) {
        this.dbSwitchInfo = dbSwitchInfo;
        this.switchSnmpCredentials = switchSnmpCredentials;
    }

    /**
     * Gets the job key.
     * 
     * @param type the type
     * @param switchIPAddress the switch ip address
     * @param switchWwn the switch WWN
     * @return jobKey
     */
    protected String getJobKey(String type, String switchIPAddress, String switchWwn) {
        StringBuilder jobKey = new StringBuilder();
        // The key ends with the current Date's toString, which has one-second resolution, so two
        // jobs built for the same type and switch within the same second get identical keys.
        jobKey.append(type).append(":").append(switchIPAddress).append(":").append(switchWwn)
                .append(":").append(new Date());
        return jobKey.toString();
    }

    /**
     * @return the dbSwitchInfo
     */
    public SwitchInfo getDbSwitchInfo() {
        return dbSwitchInfo;
    }

    /**
     * @param dbSwitchInfo the dbSwitchInfo to set
     */
    public void setDbSwitchInfo(SwitchInfo dbSwitchInfo) {
        this.dbSwitchInfo = dbSwitchInfo;
    }

    /**
     * @return the collectorSwitchInfo
     */
    public com.obroren.dcm.perfmon.model.SwitchInfo getCollectorSwitchInfo() {
        // A new collector-side SwitchInfo is built on every call, so it reflects dbSwitchInfo as
        // it stands then; a null dbSwitchInfo fails here with a NullPointerException.
        return new com.obroren.dcm.perfmon.model.SwitchInfo(dbSwitchInfo.getIpAddress(),
                dbSwitchInfo.getWwn());
    }

    /**
     * @return the switchSnmpCredentials
     */
    public SnmpCredentials getSwitchSnmpCredentials() {
        return switchSnmpCredentials;
    }

    /**
     * @param switchSnmpCredentials the switchSnmpCredentials to set
     */
    public void setSwitchSnmpCredentials(SnmpCredentials switchSnmpCredentials) {
        this.switchSnmpCredentials = switchSnmpCredentials;
    }

    /**
     * This method creates and returns the {@link PerfmonStatsCollector} for the specified protocol type.
     * 
     * @param protocolType
     * @param switchPortList
     * @param measureIdToOidMap
     * @return portStatsCollector
     */
    protected PerfmonStatsCollector createPortCollector(ProtocolType protocolType,
            List<SwitchPort> switchPortList, Map<Integer, List<String>> measureIdToOidMap) {

        // Port collection requests are always marked HISTORICAL; the OID map and port list are
        // passed through unchanged.
        PortPerfmonStatsCollectionRequest portCollectionReq =
                new PortPerfmonStatsCollectionRequest(protocolType, measureIdToOidMap,
                        getCollectorSwitchInfo(), switchSnmpCredentials, switchPortList,
                        PerfmonDataCollectionType.HISTORICAL);

        // The job key uses the protocol type's string form, e.g. FCIP_TUNNEL:ip:wwn:date for a
        // tunnel collector.
        String jobKey = getJobKey(protocolType.toString(), dbSwitchInfo.getIpAddress(),
                dbSwitchInfo.getWwn());
        PerfmonStatsCollector portStatsCollector =
                new PerfmonStatsCollector(portCollectionReq, jobKey);

        LOGGER.debug("Created port collector for switch {} with jobKey {}. Request: {} ",
                dbSwitchInfo.getIpAddress(), jobKey, portCollectionReq);

        return portStatsCollector;
    }
}
