/*
 * Base for handlers that turn SNMP collection results into measure values and publish them. Raw
 * strings keyed by OID are trimmed, screened for sentinel values and parsed. They then go through
 * the shared MeasureDataCacheUtil singleton together with the managed element, measure id, target
 * type and id, collection time and value mode. Expression measures gather one value per component
 * and give up entirely if any component has no value. Finished series go to the
 * PerfmonTimeSeriesDataProducer singleton. TargetEntity pairs a target's type and id with the one
 * entity object it was built from.
 */
package com.obroren.dcm.perfmon.middleware.handler;

import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitConfig;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelConfig;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.perfmon.common.ProtocolType;
import com.obroren.dcm.perfmon.middleware.measures.ExpressionMeasure;
import com.obroren.dcm.perfmon.middleware.measures.SnmpMibMeasure;
import com.obroren.dcm.perfmon.middleware.messaging.PerfmonTimeSeriesDataProducer;
import com.obroren.dcm.perfmon.middleware.util.MeasureDataCacheUtil;
import com.obroren.dcm.perfmon.middleware.util.PerfmonDataUtil;
import com.obroren.dcm.perfmon.model.PerformanceStatisticsResponse;
import com.obroren.dcm.perfmon.model.ProcessedPortTimeSeriesData;
import com.obroren.dcm.perfmon.model.SwitchInfo;
import com.obroren.dcm.perfmon.model.SwitchPort;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractDataHandler implements DataHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractDataHandler.class.getName());

    /**
     * Builds "SNMP collection <phrase> with error <error>" and logs it at info level, not error. A
     * null status throws NullPointerException from the enum switch. switchInfo must be non-null
     * because its IP address is read.
     */
    protected void handlerError(PerformanceStatisticsResponse.ResponseStatus status, String error, SwitchInfo switchInfo, String resourceType) {

        StringBuilder errorMessage = new StringBuilder("SNMP collection ");

        switch (status) {
            case FAILED:
                errorMessage.append("failed");

                break;
            case PARTIAL_FAILURE:
                errorMessage.append("partially failed");

                break;
            case TIMED_OUT:
                errorMessage.append("timed out");

                break;
            // Any other status adds no phrase, which leaves a double space, as in "SNMP collection
            // with error x".
            default:
        }

        errorMessage.append(" with error ").append(error);
        LOGGER.info(" {} for switch {} for {}", errorMessage, switchInfo.getSwitchIPAddress(), resourceType);
    }

    /**
     * Logs the payload at debug before handing it to the shared producer instance.
     */
    protected void postTimeSeriesData(ProcessedPortTimeSeriesData coreTimeSeriesData) {
        LOGGER.debug("Data to be sent to PM Data store for persistence. {}", coreTimeSeriesData);
        PerfmonTimeSeriesDataProducer.getInstance().sendTimeSeriesData(coreTimeSeriesData);
    }

    /**
     * Returns values in component order, all or nothing. For components A, B and C where B yields
     * null, the result is an empty list even though A had a value. Callers read an empty list as
     * "cannot evaluate". A measure with no components also gives an empty list.
     */
    protected List<Double> getComponentValues(ExpressionMeasure expressionMeasure, Integer managedElementId, short targetType,
                                            Integer targetId, int collectionTimeInSeconds, Map<String, String> oidToValueMap) {

        List<Double> componentValues = new ArrayList<>();
        MeasureDataCacheUtil dataCache = MeasureDataCacheUtil.getInstance();

        for (ExpressionMeasure.Component component : expressionMeasure.getComponents()) {

            Double v = component.getValue(dataCache, managedElementId, targetType, targetId, collectionTimeInSeconds
                    , oidToValueMap);

            // Stops at the first missing component, so later components are not asked for values.
            if (v == null) {
                return new ArrayList<>();
            }

            componentValues.add(v);
        }
        return componentValues;
    }

    /**
     * Returns null when the OID is absent from the map, when the value is a sentinel, or when it
     * does not parse. Otherwise it returns what the cache gives for the parsed number. The value
     * is trimmed first, so " 42 " parses as 42.0.
     */
    protected Double getSnmpMibMeasureValue(SnmpMibMeasure mibMeasure, Map<String, String> oidToValueMap, Integer managedElementId, short targetType,
                                            Integer targetId, int collectionTimeInSeconds) {

        Double calculatedValue = null;

        String oid = mibMeasure.getOid();

        if (oidToValueMap.containsKey(oid)) {

            String rawValue = oidToValueMap.get(oid).trim();
            LOGGER.debug("Received raw data {} for measure {}", rawValue, mibMeasure.getName());

            // Compared without regard to case. Double.parseDouble rejects "-inf", so without this
            // check that sentinel would reach the catch block and be logged as an error instead of
            // at debug.
            if ("NA".equalsIgnoreCase(rawValue)
                    || "-inf".equalsIgnoreCase(rawValue)) {

                LOGGER.debug("Received an invalid value {} for oid: {} for type {}, targetId {}",
                        rawValue, oid, targetType, targetId);

            } else {

                try {

                    double rawVal = Double.parseDouble(rawValue);

                    // The cache receives the measure's db id and value mode alongside the parsed
                    // number, and its result becomes the returned value.
                    calculatedValue = MeasureDataCacheUtil.getInstance().getValue(managedElementId, mibMeasure.getDbId(),
                            targetType, targetId, rawVal, collectionTimeInSeconds, mibMeasure.getValueMode());

                    LOGGER.debug("Obtained the value {} for oid: {} for type {}, targetId {}",
                            calculatedValue, oid, targetType, targetId);

                } catch (NumberFormatException numEx) {

                    // The failure is only logged, and calculatedValue stays null, so the caller
                    // sees the same result as for a missing OID.
                    LOGGER.error("Exception when parsing  oid: {}, value: {} type {}, targetId {} Ex: {}",
                           oid, rawValue, targetType, targetId, numEx);
                }
            }
        }

        return calculatedValue;
    }

    protected short getTargetType(ProtocolType protocolType) {
        // Delegates the protocol-to-target-type mapping to PerfmonDataUtil.
        return PerfmonDataUtil.getTargetType(protocolType);
    }


    /**
     * This inner class is a wrapper for the target type, the targetId and the measured entity
     * (port, tunnel, circuit or switch port)
     */
    public class TargetEntity {
        /**
         * Each constructor sets exactly one of the four entity fields and leaves the other three
         * null. Callers must use the getter that matches how the entity was built. As a non-static
         * inner class, an instance needs an enclosing handler.
         */
        private short targetType;
        private int targetId;
        private SwitchPortInfo switchPortInfo;
        private ExtnTunnelConfig extnTunnelConfig;
        private ExtnCircuitConfig extnCircuitConfig;
        private SwitchPort switchPort;

        public TargetEntity(short targetType, int targetId, SwitchPortInfo switchPortInfo) {
            this.targetType = targetType;
            this.targetId = targetId;
            this.switchPortInfo = switchPortInfo;
        }

        public TargetEntity(short targetType, int targetId, ExtnTunnelConfig extnTunnelConfig) {
            this.targetType = targetType;
            this.targetId = targetId;
            this.extnTunnelConfig = extnTunnelConfig;
        }

        public TargetEntity(short targetType, int targetId, ExtnCircuitConfig extnCircuitConfig) {
            this.targetType = targetType;
            this.targetId = targetId;
            this.extnCircuitConfig = extnCircuitConfig;
        }

        public TargetEntity(short targetType, int targetId, SwitchPort port) {
            this.targetType = targetType;
            this.targetId = targetId;
            switchPort = port;
        }

        public short getTargetType() {
            return targetType;
        }

        public int getTargetId() {
            return targetId;
        }

        public SwitchPortInfo getSwitchPortInfo() {
            return switchPortInfo;
        }

        public ExtnTunnelConfig getExtnTunnelConfig() {
            return extnTunnelConfig;
        }

        public ExtnCircuitConfig getExtnCircuitConfig() {
            return extnCircuitConfig;
        }

        public SwitchPort getSwitchPort() {
            return switchPort;
        }

        /**
         * The switch port is the only entity that can be replaced after construction.
         */
        public void setSwitchPort(SwitchPort switchPort) {
            this.switchPort = switchPort;
        }
    }


}
