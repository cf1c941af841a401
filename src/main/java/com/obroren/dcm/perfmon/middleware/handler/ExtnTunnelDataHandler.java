/*
 * Turns an extension tunnel or circuit statistics response into time-series measure data and
 * passes it to the messaging producer. handleMessage screens the response status, picks the
 * collector measure wrapper for the request's protocol type and hands that wrapper's measure map
 * to doProcess. doProcess checks that the switch is still known to persistence and loads the
 * tunnel or circuit configs in one batch. For each collected object and each requested measure, it
 * computes a value with the inherited getCalculatedValueForMeasure and keeps the non-null results.
 * The result is sent only when it holds at least one entry.
 */
package com.obroren.dcm.perfmon.middleware.handler;

import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitConfig;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelConfig;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.perfmon.common.ProtocolType;
import com.obroren.dcm.perfmon.common.util.CollectorType;
import com.obroren.dcm.perfmon.middleware.collection.CollectionManager;
import com.obroren.dcm.perfmon.middleware.collection.CollectorMeasureWrapper;
import com.obroren.dcm.perfmon.middleware.measures.AbstractMeasure;
import com.obroren.dcm.perfmon.middleware.messaging.PerfmonTimeSeriesDataProducer;
import com.obroren.dcm.perfmon.middleware.util.PerfmonPersistenceManager;
import com.obroren.dcm.perfmon.model.PerformanceStatisticsResponse;
import com.obroren.dcm.perfmon.model.PortPerfmonStatsCollectionRequest;
import com.obroren.dcm.perfmon.model.PortStatisticsResponse;
import com.obroren.dcm.perfmon.model.ProcessedExtnTunnelOrCircuitTimeSeriesData;
import com.obroren.dcm.perfmon.model.ProcessedPortTimeSeriesData;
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
 * Handles responses whose request protocol type is FCIP_TUNNEL or FCIP_CIRCUIT; other types stop
 * at the missing-wrapper check in handleMessage.
 */
public class ExtnTunnelDataHandler extends AbstractPortDataHandler {

	private static final Logger LOGGER = LoggerFactory.getLogger(ExtnTunnelDataHandler.class.getName());

	@Override
	public void handleMessage(PerformanceStatisticsResponse statsResponse) {
		// The cast needs the response's request to be a PortPerfmonStatsCollectionRequest; any
		// other request type throws ClassCastException before the status checks run.
		PortPerfmonStatsCollectionRequest request = (PortPerfmonStatsCollectionRequest) statsResponse.getRequest();

		// Any status other than SUCCESS or PARTIAL_FAILURE is reported through handlerError and
		// ends handling, so nothing is sent for that response.
		if (statsResponse.getResponseStatus() != PerformanceStatisticsResponse.ResponseStatus.SUCCESS
				&& statsResponse.getResponseStatus() != PerformanceStatisticsResponse.ResponseStatus.PARTIAL_FAILURE) {
			handlerError(statsResponse.getResponseStatus(), statsResponse.getErrorMessage(), request.getSwitchInfo(),
					request.getProtocolType().toString() + " objects");
			return;
		}

		if (statsResponse.getResponseStatus() == PerformanceStatisticsResponse.ResponseStatus.PARTIAL_FAILURE) {
			// Still continue the collected stats processing
			handlerError(statsResponse.getResponseStatus(), statsResponse.getErrorMessage(), request.getSwitchInfo(),
					request.getProtocolType().toString() + " objects");
		}

		CollectorMeasureWrapper wrapper = null;
		// Only the two FCIP protocol types select a collector; for any other type, or when
		// CollectionManager has no wrapper for the id, wrapper stays null and the next check logs
		// and returns.
		if (ProtocolType.FCIP_TUNNEL.equals(request.getProtocolType()))
			wrapper = CollectionManager.getInstance().getCollectorMeasureWrapperById(CollectorType.FCIP_TUNNEL.getId());
		else if (ProtocolType.FCIP_CIRCUIT.equals(request.getProtocolType()))
			wrapper = CollectionManager.getInstance().getCollectorMeasureWrapperById(CollectorType.FCIP_CIRCUIT.getId());
		if (wrapper == null) {
			LOGGER.error("No collector measure wrapper found for {}", request.getProtocolType());
			return;
		}
		Map<Integer, AbstractMeasure> measureMap = wrapper.getMeasures();
		ProcessedExtnTunnelOrCircuitTimeSeriesData processedExtnTunnelTimeSeriesData = doProcess(request,
				statsResponse, measureMap);
		// Send measures to messaging queue
		if (processedExtnTunnelTimeSeriesData != null && CollectionUtils.isNotEmpty(processedExtnTunnelTimeSeriesData.getTimeSeriesMeasureData())) {
			// doProcess returns null for an unknown switch or an empty response, and it can return
			// an empty list when no value was computed, so both checks above are needed before
			// sending.
			PerfmonTimeSeriesDataProducer.getInstance().sendExtnTunnelOrCircuitTimeSeriesData(processedExtnTunnelTimeSeriesData);
		}
	}

	/**
	 * Returns null when the switch is not in persistence or the response carries no objects.
	 * Otherwise it returns the data object, even after an exception is caught, so the list may
	 * hold only the entries added before the failure.
	 */
	protected ProcessedExtnTunnelOrCircuitTimeSeriesData doProcess(PortPerfmonStatsCollectionRequest request,
			PerformanceStatisticsResponse statsResponse, Map<Integer, AbstractMeasure> measureMap) {
		ProcessedExtnTunnelOrCircuitTimeSeriesData processedExtnTunnelTimeSeriesData = new ProcessedExtnTunnelOrCircuitTimeSeriesData();

		Map<SwitchPort, PortStatisticsResponse> switchPortToMeasureValueMap = statsResponse.getSwitchPortToMeasureValue();
		LOGGER.debug("Successfully received {} port stats {}", request.getProtocolType().name(), switchPortToMeasureValueMap);

		// The keys of this map decide which measures are computed for every object. The OID lists
		// are not read here, because the values come from each object's own oidToValueMap.
		Map<Integer, List<String>> measureIdToOidMap = request.getmeasureIdToOidMap();
		try {
			SwitchInfo domainSwitchInfo = PerfmonPersistenceManager.getSwitchInfo(request.getSwitchInfo().getSwitchWWN());
			if (domainSwitchInfo == null) {
				LOGGER.warn("Received data for deleted or unmonitored switch {} {}", request.getSwitchInfo().getSwitchIPAddress(), request.getSwitchInfo().getSwitchWWN());
				return null;
			}
			// This runs after the switch lookup, so a deleted switch is reported even when the
			// response is empty.
			if (MapUtils.isEmpty(switchPortToMeasureValueMap)) {
				LOGGER.info("Received empty SNMP response for {} {}", request.getSwitchInfo().getSwitchIPAddress(), request.getSwitchInfo().getSwitchWWN());
				return null;
			}

			// The same target type is stamped on the result and on every TargetEntity built below.
			short targetType = getTargetType(request.getProtocolType());
			// Converts the millisecond timestamp to whole seconds by truncation. For example,
			// 1700000000123 ms becomes 1700000000 s, which fits in an int up to 2147483647
			// seconds.
			int collectionTimeInSeconds = (int) (statsResponse.getStatsCollectionTimestamp().getTime() / 1000);
			processedExtnTunnelTimeSeriesData.setTimeInSeconds(collectionTimeInSeconds);
			processedExtnTunnelTimeSeriesData.setTargetType(targetType);
			processedExtnTunnelTimeSeriesData.setVirtualSwitchMeId(domainSwitchInfo.getManagedElementId());
			List<ProcessedPortTimeSeriesData.TimeSeriesMeasureData> extnTunnelMeasureDataList = new ArrayList<>();
			// The list is attached before it is filled, so the entries the lambdas add appear in
			// the returned object without a later set.
			processedExtnTunnelTimeSeriesData.setTimeSeriesMeasureData(extnTunnelMeasureDataList);
			
			if (ProtocolType.FCIP_TUNNEL.equals(request.getProtocolType())) {
				// Collects every tunnel DB id for a single batch lookup; the map it returns is
				// keyed by the same id that the per-object lookup uses below.
				List<Integer> tunnelConfigDbIdList = switchPortToMeasureValueMap.keySet().stream()
						.map(SwitchPort::getTunnelDbId).collect(Collectors.toList());
				Map<Integer, ExtnTunnelConfig> tunnelConfigMap = PerfmonPersistenceManager
						.getExtnTunnelConfigMapByIds(tunnelConfigDbIdList);

				switchPortToMeasureValueMap.forEach((switchPort, portStatsResponse) -> {
					Map<String, String> oidToValueMap = portStatsResponse.getOidToValueMap();
					ExtnTunnelConfig tunnelConfig = tunnelConfigMap.get(switchPort.getTunnelDbId());
					// A return inside the forEach lambda acts like continue: only this object is
					// skipped, and the others are still processed.
					if (tunnelConfig == null) {
						LOGGER.error("Extn tunnel Id {}, number {} NOT found in DB for the switch {} {}",
								switchPort.getTunnelDbId(), switchPort.getTunnelNumber(),
								domainSwitchInfo.getIpAddress(), domainSwitchInfo.getWwn());
						return;
					}
					// Status is also checked per object, so inside a PARTIAL_FAILURE response the
					// objects that failed are skipped while the successful ones are kept.
					if (portStatsResponse.getResponseStatus() != PerformanceStatisticsResponse.ResponseStatus.SUCCESS) {
						LOGGER.error(
								"Error getting stats for tunnel db id {}, number {} in the switch {} {}, Error response {}",
								switchPort.getTunnelDbId(), switchPort.getTunnelNumber(),
								domainSwitchInfo.getIpAddress(), domainSwitchInfo.getWwn(),
								portStatsResponse.getResponseStatus());
						return;
					}

					measureIdToOidMap.forEach((measureId, oidList) -> {
						AbstractMeasure measure = measureMap.get(measureId);
						// The value is computed from this object's OID values, with a TargetEntity
						// made of the target type, the config's numeric id and the config itself.
						// A null result means no value, which the warning below treats as expected
						// on a first collection.
						Double calculatedValue = getCalculatedValueForMeasure(measure, oidToValueMap,
								domainSwitchInfo.getManagedElementId(),
								new TargetEntity(targetType, tunnelConfig.getId().intValue(), tunnelConfig),
								collectionTimeInSeconds);
						LOGGER.debug("Calculated value is {} for measure {} for tunnel db: {} number {}", 
								calculatedValue, measure.getName(), switchPort.getTunnelDbId(), switchPort.getTunnelNumber());
						if (calculatedValue != null) {
							// TimeSeriesMeasureData is an inner class of
							// ProcessedPortTimeSeriesData, so it is created through the result
							// instance. Each entry pairs the measure id with the tunnel DB id.
							ProcessedPortTimeSeriesData.TimeSeriesMeasureData tsMeasureData = processedExtnTunnelTimeSeriesData.new TimeSeriesMeasureData(
									measureId, switchPort.getTunnelDbId(), calculatedValue);
							extnTunnelMeasureDataList.add(tsMeasureData);
						} else {
							LOGGER.warn(
									"Calculated value is {} for measure {} for tunnel db: {} number {} and switch {}. Ignore if it's a first collection.",
									calculatedValue, measure.getName(), switchPort.getTunnelDbId(),
									switchPort.getTunnelNumber(), domainSwitchInfo.getWwn());
						}

					});
				});
			} else if (ProtocolType.FCIP_CIRCUIT.equals(request.getProtocolType())) {
				// Follows the same flow as the tunnel branch, keyed by circuit DB ids, and adds
				// its entries to the same list.
				List<Integer> circuitConfigDbIdList = switchPortToMeasureValueMap.keySet().stream()
						.map(SwitchPort::getCircuitDbId).collect(Collectors.toList());
				Map<Integer, ExtnCircuitConfig> circuitConfigMap = PerfmonPersistenceManager
						.getExtnCircuitConfigMapByIds(circuitConfigDbIdList);

				switchPortToMeasureValueMap.forEach((switchPort, portStatsResponse) -> {
					Map<String, String> oidToValueMap = portStatsResponse.getOidToValueMap();
					// Looks the circuit up by the DB id taken from the key; objects with no stored
					// config are logged and skipped.
					ExtnCircuitConfig circuitConfig = circuitConfigMap.get(switchPort.getCircuitDbId());
					if (circuitConfig == null) {
						LOGGER.error("Extn circuit Id {}, number {} NOT found in DB for the switch {} {}",
								switchPort.getCircuitDbId(), switchPort.getCircuitNumner(),
								domainSwitchInfo.getIpAddress(), domainSwitchInfo.getWwn());
						return;
					}
					// A non-SUCCESS status for this circuit skips it without affecting the other
					// circuits in the response.
					if (portStatsResponse.getResponseStatus() != PerformanceStatisticsResponse.ResponseStatus.SUCCESS) {
						LOGGER.error(
								"Error getting stats for circuit db id {}, number {} in the switch {} {}, Error response {}",
								switchPort.getCircuitDbId(), switchPort.getCircuitNumner(),
								domainSwitchInfo.getIpAddress(), domainSwitchInfo.getWwn(),
								portStatsResponse.getResponseStatus());
						return;
					}

					measureIdToOidMap.forEach((measureId, oidList) -> {
						AbstractMeasure measure = measureMap.get(measureId);
						Double calculatedValue = getCalculatedValueForMeasure(measure, oidToValueMap,
								domainSwitchInfo.getManagedElementId(),
								new TargetEntity(targetType, circuitConfig.getId().intValue(), circuitConfig),
								collectionTimeInSeconds);
						LOGGER.debug("Calculated value is {} for measure {} for circuit db: {} number {}", 
								calculatedValue, measure.getName(), switchPort.getCircuitDbId(), switchPort.getCircuitNumner());
						if (calculatedValue != null) {
							// For circuits, the entry's target id is the circuit DB id rather than
							// a tunnel id.
							ProcessedPortTimeSeriesData.TimeSeriesMeasureData tsMeasureData = processedExtnTunnelTimeSeriesData.new TimeSeriesMeasureData(
									measureId, switchPort.getCircuitDbId(), calculatedValue);
							extnTunnelMeasureDataList.add(tsMeasureData);						
						} else {
							LOGGER.warn(
									"Calculated value is {} for measure {} for circuit db: {} number {} and switch {}. Ignore if it's a first collection.",
									calculatedValue, measure.getName(), switchPort.getCircuitDbId(),
									switchPort.getCircuitNumner(), domainSwitchInfo.getWwn());
						}
					});
				});
			}
			// The reported size counts only the entries whose computed value was non-null.
			LOGGER.info("Processed the {} stats for switch {}, {} size:{}", request.getProtocolType().name(),
					domainSwitchInfo.getIpAddress(), domainSwitchInfo.getName(), extnTunnelMeasureDataList.size());
		} catch (Exception ex) {
			// Any exception, including one from the persistence lookups, is logged and swallowed,
			// and the method still returns the partly filled data object.
			LOGGER.error("Unable to process the {} Extn Tunnel data for {}, Ex:", request.getProtocolType().name(),
					request.getSwitchInfo().getSwitchIPAddress(), ex);
		}
		return processedExtnTunnelTimeSeriesData;
	}

}
