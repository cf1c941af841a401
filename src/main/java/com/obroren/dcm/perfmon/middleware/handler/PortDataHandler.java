/*
 * Turns one switch's port statistics response into a single ProcessedPortTimeSeriesData holding a
 * value for each port and measure. handleMessage checks the response status and chooses the
 * measure set for the FC, TE or GE protocol. It then calls doProcess and posts any values through
 * the inherited postTimeSeriesData. For FC it also passes the same response to an
 * EFPortTrunkDataHandler. doProcess loads the switch and all reported ports from persistence in
 * bulk, and it skips ports that are absent from the database or that have a non-success status.
 */
package com.obroren.dcm.perfmon.middleware.handler;

import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.perfmon.common.ProtocolType;
import com.obroren.dcm.perfmon.common.util.CollectorType;
import com.obroren.dcm.perfmon.middleware.collection.CollectionManager;
import com.obroren.dcm.perfmon.middleware.collection.CollectorMeasureWrapper;
import com.obroren.dcm.perfmon.middleware.measures.AbstractMeasure;
import com.obroren.dcm.perfmon.middleware.util.PerfmonPersistenceManager;
import com.obroren.dcm.perfmon.model.PerformanceStatisticsResponse;
import com.obroren.dcm.perfmon.model.PerformanceStatisticsResponse.ResponseStatus;
import com.obroren.dcm.perfmon.model.PortPerfmonStatsCollectionRequest;
import com.obroren.dcm.perfmon.model.PortStatisticsResponse;
import com.obroren.dcm.perfmon.model.ProcessedPortTimeSeriesData;
import com.obroren.dcm.perfmon.model.ProcessedPortTimeSeriesData.TimeSeriesMeasureData;
import com.obroren.dcm.perfmon.model.SwitchPort;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles the respective perfmon message received from perfmon data processor.
 */
public class PortDataHandler extends AbstractPortDataHandler {

	
	/**
     * Logger for this class
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(PortDataHandler.class.getName());
    
    
    /**
     * Only SUCCESS and PARTIAL_FAILURE responses are turned into time series data; any other
     * status goes straight to handlerError.
     */
    @Override


	public void handleMessage(PerformanceStatisticsResponse statsResponse) {


		// The cast depends on PerfmonDataProcessor sending only port requests to this handler.
		PortPerfmonStatsCollectionRequest request = (PortPerfmonStatsCollectionRequest) statsResponse.getRequest();
		if (statsResponse.getResponseStatus() == ResponseStatus.SUCCESS
				|| statsResponse.getResponseStatus() == ResponseStatus.PARTIAL_FAILURE) {

			// On partial failure the error is reported first, and the ports that did succeed are
			// still processed below.
			if (statsResponse.getResponseStatus() == ResponseStatus.PARTIAL_FAILURE) {
				// it means error has been returned for some of the ports.
				handlerError(statsResponse.getResponseStatus(), statsResponse.getErrorMessage(), request.getSwitchInfo(),
						request.getProtocolType().toString() + " Ports");
			}

			CollectorMeasureWrapper wrapper = null;
			// The protocol selects the collector: FC maps to FC_PORT, TE to TE_PORT and GE to
			// GE_PORT. Any other protocol leaves wrapper null, and the message is dropped at the
			// check below.
			if (ProtocolType.FC.equals(request.getProtocolType())) {
				wrapper = CollectionManager.getInstance().getCollectorMeasureWrapperById(CollectorType.FC_PORT.getId());
			} else if (ProtocolType.TE.equals(request.getProtocolType())) {
				wrapper = CollectionManager.getInstance().getCollectorMeasureWrapperById(CollectorType.TE_PORT.getId());
			} else if (ProtocolType.GE.equals(request.getProtocolType())) {
				wrapper = CollectionManager.getInstance().getCollectorMeasureWrapperById(CollectorType.GE_PORT.getId());
			}

			if (wrapper == null) {
				LOGGER.error("No collectormeasure wrapper found for {}", request.getProtocolType());
				return;
			}

			// Measures are keyed by measure id, and doProcess looks them up with the ids from the
			// request's measure-to-OID map.
			Map<Integer, AbstractMeasure> measureMap = wrapper.getMeasures();

			// this is to process all the time series data for a switch together
			// in one handler.

			ProcessedPortTimeSeriesData processedPortTimeSeriesData = doProcess(request, statsResponse, measureMap);

			// doProcess returns null when no port data arrived or the switch is unknown, and it
			// returns an empty list when nothing was computed; neither case is posted.
			if (processedPortTimeSeriesData != null
					&& CollectionUtils.isNotEmpty(processedPortTimeSeriesData.getTimeSeriesMeasureData())) {
				postTimeSeriesData(processedPortTimeSeriesData);
			}
			
			// Trunk handling runs for FC only, after posting, and even when no port values were
			// posted.
			if(ProtocolType.FC.equals(request.getProtocolType())) {
			    processEFPortTrunks(statsResponse);
			}
		} else {
			handlerError(statsResponse.getResponseStatus(), statsResponse.getErrorMessage(), request.getSwitchInfo(),
					request.getProtocolType().toString() + " Ports");
		}
	}
    
    /**
     * Creates a new trunk handler for each call and gives it the whole response, not the values
     * computed here.
     */
    private void processEFPortTrunks(PerformanceStatisticsResponse statsResponse) {
        EFPortTrunkDataHandler trunkHandler = new EFPortTrunkDataHandler();
        trunkHandler.handleMessage(statsResponse);
    }


    /**
     * Do the processing.
     *
     * @param request the request
     * @param statsResponse the stats response
     * @param measureMap the measure map
     */
    @SuppressWarnings({"unchecked"})
    protected ProcessedPortTimeSeriesData doProcess(PortPerfmonStatsCollectionRequest request,
            PerformanceStatisticsResponse statsResponse, Map<Integer, AbstractMeasure> measureMap) {

        // we store measures for all the ports of this switch
        ProcessedPortTimeSeriesData coreTimeSeriesData = new ProcessedPortTimeSeriesData();

        // Each port's entry carries its own response status and its OID-to-value map.
        Map<SwitchPort, PortStatisticsResponse> switchPortToMeasureValueMap =
                statsResponse.getSwitchPortToMeasureValue();
        LOGGER.debug("Received {} port stats {}", request.getProtocolType().name(),
                switchPortToMeasureValueMap);
        // A null or empty map gives null rather than an empty result, so the caller posts nothing.
        if (MapUtils.isEmpty(switchPortToMeasureValueMap)) {
            return null;
        }

        Map<Integer, List<String>> measureIdToOidMap = request.getmeasureIdToOidMap();

        try {
            // The switch is looked up by WWN; a null result means the switch is no longer known,
            // and the whole response is discarded.
            SwitchInfo domainSwitchInfo =
                    PerfmonPersistenceManager.getSwitchInfo(request.getSwitchInfo().getSwitchWWN());

            if (domainSwitchInfo == null) {
                LOGGER.warn("Received data for deleted or unmonitored switch {} {}",
                        request.getSwitchInfo().getSwitchIPAddress(),
                        request.getSwitchInfo().getSwitchWWN());
                return null;
            }

            // The target type comes from the inherited getTargetType, and the same value is stored
            // on the result and passed into each TargetEntity.
            short targetType = getTargetType(request.getProtocolType());
            // The millisecond timestamp is converted to whole seconds by truncating division, so
            // 12,345 ms becomes 12 s, then narrowed to int.
            int collectionTimeInSeconds =
                    (int) (statsResponse.getStatsCollectionTimestamp().getTime() / 1000);
            coreTimeSeriesData.setTimeInSeconds(collectionTimeInSeconds);
            coreTimeSeriesData.setTargetType(targetType);
            coreTimeSeriesData.setVirtualSwitchMeId(domainSwitchInfo.getId());

            // The list is attached to the result before it is filled, so values added inside the
            // lambdas below end up in the returned object.
            List<TimeSeriesMeasureData> timeSeriesMeasureDataList = new ArrayList<>();
            coreTimeSeriesData.setTimeSeriesMeasureData(timeSeriesMeasureDataList);

            // acquiring the bulk of ports at once
            List<Integer> portDbIdList = switchPortToMeasureValueMap.keySet().stream()
                    .map(SwitchPort::getPortDbID)
                    .collect(Collectors.toList());
            // Loads every reported port in one call, keyed by port DB id, instead of querying once
            // per port inside the loop.
            Map<Integer, SwitchPortInfo> switchPortMap =
                    PerfmonPersistenceManager.getSwitchPortsInfoByIds(portDbIdList);

            // process all the measures for each port and aggregate them
            switchPortToMeasureValueMap.forEach((switchPort, portStatsResponse) -> {

                Map<String, String> oidToValueMap = portStatsResponse.getOidToValueMap();
                SwitchPortInfo domainSwitchPortInfo = switchPortMap.get(switchPort.getPortDbID());

                // The return inside the lambda skips only this port; the remaining ports are still
                // processed.
                if (domainSwitchPortInfo == null) {
                    LOGGER.error(
                            "Switch port {} NOT found in DB for the switch {} {}",
                            switchPort.getPortWwn(), domainSwitchInfo.getIpAddress(),
                            domainSwitchInfo.getWwn());
                    return;
                }

                // A port whose own status is not SUCCESS contributes no values, even when the
                // overall response status is PARTIAL_FAILURE.
                if (portStatsResponse.getResponseStatus() != ResponseStatus.SUCCESS) {
                    LOGGER.error("Error getting stats for port {} in the switch {} {}, Error response {}",
                            domainSwitchPortInfo.getName(),
                            domainSwitchPortInfo.getIpAddress(),
                            domainSwitchPortInfo.getVirtualSwitchWwn(),
                            portStatsResponse.getResponseStatus());
                    return;
                }

                // Every measure id listed in the request is evaluated for this port; the OID list
                // itself is not used here, and the values come from oidToValueMap.
                measureIdToOidMap.forEach((measureId, oidList) -> {

                    AbstractMeasure measure = measureMap.get(measureId);
                    // The inherited calculation gets the switch's managed element id, a
                    // TargetEntity built from the target type, the port id and the port record,
                    // and the collection time in seconds.
                    Double calculatedValue =
                            getCalculatedValueForMeasure(measure, oidToValueMap,
                                    domainSwitchInfo.getManagedElementId(),
                                    new TargetEntity(targetType,
                                            domainSwitchPortInfo.getId().intValue(),
                                            domainSwitchPortInfo),
                                    collectionTimeInSeconds);

                    if (calculatedValue != null) {
                        LOGGER.debug("Calculated value {} for measure {}, port:{}, id:{}",
                                calculatedValue, measure.getName(),
                                domainSwitchPortInfo.getName(), domainSwitchPortInfo.getId());

                        // TimeSeriesMeasureData is an inner class, so each entry is created
                        // through, and bound to, coreTimeSeriesData.
                        final TimeSeriesMeasureData tsMeasureData =
                                coreTimeSeriesData.new TimeSeriesMeasureData(measureId,
                                        domainSwitchPortInfo.getId(), calculatedValue);
                        timeSeriesMeasureDataList.add(tsMeasureData);

                    } else {
                        LOGGER.debug(
                                "Calculated value null for measure {} for port: {},{}. ",
                                measure.getName(), domainSwitchPortInfo.getName(),
                                domainSwitchPortInfo.getId());
                    }
                });

            });

            LOGGER.info("Processed the {} port stats for switch {}, {} ,size:{}",
                    request.getProtocolType().name(),
                    domainSwitchInfo.getIpAddress(), domainSwitchInfo.getName(),
                    timeSeriesMeasureDataList.size());

        } catch (Exception ex) {
            // After an exception is logged, processing stops, but the method still returns the
            // object built so far, which may hold a partial list.
            LOGGER.error("Unable to process the {} Ports data for {}, Ex:",
                    request.getProtocolType().name(), request.getSwitchInfo()
                    .getSwitchIPAddress(), ex);
        }

        return coreTimeSeriesData;
    }
}
