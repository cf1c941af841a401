/*
 * Converts a product-level (switch) statistics response into ProcessedSwitchTimeSeriesData and
 * sends it through PerfmonTimeSeriesDataProducer. handleMessage accepts only SUCCESS responses,
 * takes the SWITCH collector's measures and passes them to doProcess. doProcess computes one value
 * per requested measure from the switch's OID-to-value map. That calculation chooses between SNMP
 * MIB lookup and expression evaluation based on the measure's class. Unlike the port handler, a
 * PARTIAL_FAILURE status is reported as an error here and is not processed.
 */
package com.obroren.dcm.perfmon.middleware.handler;

import com.obroren.dcm.perfmon.common.util.CollectorType;
import com.obroren.dcm.perfmon.middleware.collection.CollectionManager;
import com.obroren.dcm.perfmon.middleware.collection.CollectorMeasureWrapper;
import com.obroren.dcm.perfmon.middleware.measures.AbstractMeasure;
import com.obroren.dcm.perfmon.middleware.measures.ExpressionMeasure;
import com.obroren.dcm.perfmon.middleware.measures.SnmpMibMeasure;
import com.obroren.dcm.perfmon.middleware.messaging.PerfmonTimeSeriesDataProducer;
import com.obroren.dcm.perfmon.middleware.util.PerfmonPersistenceManager;
import com.obroren.dcm.perfmon.model.PerformanceStatisticsResponse;
import com.obroren.dcm.perfmon.model.PerformanceStatisticsResponse.ResponseStatus;
import com.obroren.dcm.perfmon.model.ProcessedSwitchTimeSeriesData;
import com.obroren.dcm.perfmon.model.ProcessedSwitchTimeSeriesData.SwitchMeasureData;
import com.obroren.dcm.perfmon.model.ProductPerfmonStatsCollectionRequest;
import com.obroren.dcm.perfmon.model.SwitchInfo;
import com.obroren.dcm.perfmon.model.TargetType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * handle the switch level perfmon data.
 */
public class SwitchDataHandler extends AbstractDataHandler {

    /**
     * Logger for this class
     */
    private static final Logger LOGGER =
            LoggerFactory.getLogger(SwitchDataHandler.class.getName());

    /**
     * {@inheritDoc}
     */
    @Override
    public void handleMessage(PerformanceStatisticsResponse statsResponse) {

        ProductPerfmonStatsCollectionRequest request =
                (ProductPerfmonStatsCollectionRequest) statsResponse.getRequest();
        // Only SUCCESS is processed; every other status, PARTIAL_FAILURE included, is reported
        // through handlerError with the FOS_PRODUCT target name.
        if (statsResponse.getResponseStatus() == ResponseStatus.SUCCESS) {

            // Switch measures always come from the SWITCH collector; no protocol decides the
            // choice here.
            CollectorMeasureWrapper wrapper = CollectionManager.getInstance()
                    .getCollectorMeasureWrapperById(CollectorType.SWITCH.getId());

            Map<Integer, AbstractMeasure> measureMap = wrapper.getMeasures();
            ProcessedSwitchTimeSeriesData switchTimeSeriesData =
                    doProcess(request, statsResponse, measureMap);

            // The result is null only when the switch is unknown; otherwise it is sent, even when
            // its measure list is empty or an exception cut processing short.
            if (switchTimeSeriesData != null) {
                PerfmonTimeSeriesDataProducer.getInstance().sendSwitchTimeSeriesData(
                        switchTimeSeriesData);
            }
        } else {
            handlerError(statsResponse.getResponseStatus(), statsResponse.getErrorMessage(),
                    request.getSwitchInfo(), TargetType.FOS_PRODUCT.name());
        }

    }

    /**
     * Do the processing of the data collected.
     * 
     * @param request the request
     * @param statsResponse the stats response
     * @param measureMap the measure map
     */
    protected ProcessedSwitchTimeSeriesData doProcess(
            ProductPerfmonStatsCollectionRequest request,
            PerformanceStatisticsResponse statsResponse, Map<Integer, AbstractMeasure> measureMap) {

        final ProcessedSwitchTimeSeriesData switchTimeSeriesData =
                new ProcessedSwitchTimeSeriesData();

        // This map is keyed by the model SwitchInfo, which is a different type from the domain
        // SwitchInfo loaded below.
        final Map<SwitchInfo, Map<String, String>> switchToMeasureValueMap =
                statsResponse
                .getSwitchToMeasureValue();

        LOGGER.info("Successfully received switch stats {}", switchToMeasureValueMap);

        final Map<Integer, List<String>> measureIdToOidMap = request.getmeasureIdToOidMap();
        try {

            // The domain SwitchInfo is named in full because the model SwitchInfo holds the short
            // name in this file.
            com.obroren.dcm.domain.model.sw.SwitchInfo domainSwitchInfo =
                    PerfmonPersistenceManager.getSwitchInfo(request.getSwitchInfo()
                            .getSwitchWWN());

            if (domainSwitchInfo == null) {
                LOGGER.warn("Received data for deleted or unmonitored switch {} {}", request
                        .getSwitchInfo().getSwitchIPAddress(), request.getSwitchInfo()
                        .getSwitchWWN());
                return null;
            }

            // Milliseconds are truncated to whole seconds, so 12,999 ms becomes 12 s, before the
            // value is narrowed to int.
            int collectionTimeInSeconds =
                    (int) (statsResponse.getStatsCollectionTimestamp().getTime() / 1000);
            switchTimeSeriesData.setTimeInSeconds(collectionTimeInSeconds);
            // The result is identified by the physical switch id, and the same id is used as the
            // target id for every measure.
            switchTimeSeriesData.setCoreSwitchId(domainSwitchInfo.getPhysicalSwitchId());

            List<SwitchMeasureData> switchMeasureDataList = new ArrayList<>();
            switchTimeSeriesData.setSwitchMeasureData(switchMeasureDataList);

            // The lookup uses the request's own SwitchInfo as the key; Map.get gives null when no
            // entry matches, and that null is passed on to every measure calculation.
            Map<String, String> oidToValueMap = switchToMeasureValueMap.get(request.getSwitchInfo());

            // Each measure id in the request is resolved against the collector's measure map and
            // evaluated once for the switch.
            measureIdToOidMap.forEach((measureId, oidList) -> {
                final AbstractMeasure measure = measureMap.get(measureId);
                final Double calculatedValue =
                        getCalculatedValueForMeasure(measure,
                                domainSwitchInfo.getCoreManagedElementId(),
                                TargetType.FOS_PRODUCT.getCode(),
                                domainSwitchInfo.getPhysicalSwitchId(),
                                oidToValueMap, collectionTimeInSeconds);

                LOGGER.debug("Calculated value is {} for measure {} for switch: {}",
                        calculatedValue, measure.getName(), domainSwitchInfo.getIpAddress());
                // Null values are left out of the result and logged as warnings, so the list can
                // end up shorter than the number of requested measures.
                if (calculatedValue != null) {
                    final SwitchMeasureData tsMeasureData =
                            switchTimeSeriesData.new SwitchMeasureData(
                                    measureId, calculatedValue);
                    switchMeasureDataList.add(tsMeasureData);
                } else {
                    LOGGER.warn("Calculated value is {} for measure {} for switch: {}",
                            calculatedValue, measure.getName(), domainSwitchInfo.getIpAddress());
                }
            });

            LOGGER.info("Successfully processed the switch stats for {} {}",
                    domainSwitchInfo.getIpAddress(), domainSwitchInfo.getName());
        } catch (Exception ex) {
            // The exception is logged and processing stops; the partly filled result is still
            // returned and sent by handleMessage.
            LOGGER.error("Unable to process the switch stats for {}, Ex: {}", request
                    .getSwitchInfo().getSwitchIPAddress(), ex);
        }
        return switchTimeSeriesData;
    }

    /**
     * Gets the calculated value for measure.
     *
     * @param measure the measure
     * @param managedElementId the managed element id
     * @param targetType the target type
     * @param targetId the target id
     * @param oidToValueMap the oid to value map
     * @param collectionTimeInSeconds the collection time in seconds
     * @return the calculated value for measure
     */
    private Double getCalculatedValueForMeasure(final AbstractMeasure measure,
            Integer managedElementId, short targetType, final Integer targetId,
            Map<String, String> oidToValueMap, int collectionTimeInSeconds) {
        // Stays null for a measure that is neither an SnmpMibMeasure nor an ExpressionMeasure, and
        // the caller then skips that measure.
        Double calculatedValue = null;

        if (measure instanceof SnmpMibMeasure) {
            SnmpMibMeasure mibMeasure = (SnmpMibMeasure) measure;
            // For an SNMP MIB measure, the value is read from the OID-to-value map through the
            // inherited getSnmpMibMeasureValue, together with the element, target and collection
            // time.
            calculatedValue =
                    getSnmpMibMeasureValue(mibMeasure, oidToValueMap, managedElementId,
                            targetType, targetId,
                            collectionTimeInSeconds);
        } else if (measure instanceof ExpressionMeasure) {
            ExpressionMeasure expMeasure = (ExpressionMeasure) measure;
            // The expression's component values are gathered first with the same target details
            // and map, and eval then combines them into one value.
            final List<Double> componentValues =
                    getComponentValues(expMeasure, managedElementId, targetType, targetId,
                            collectionTimeInSeconds, oidToValueMap);
            calculatedValue = expMeasure.eval(componentValues);
        }
        return calculatedValue;
    }
}
