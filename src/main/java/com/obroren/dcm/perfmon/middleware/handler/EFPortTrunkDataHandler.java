/*
 * Computes per-trunk performance values for E/F-port trunk groups on a switch from one
 * port-statistics response, and publishes them as time-series data. handleMessage resolves the
 * switch and its trunk membership from persistence and fetches the E_F_PORT_TRUNK collector's
 * measures. It then calls doProcessTrunks. doProcessTrunks evaluates every measure for every trunk
 * through getExpressionMeasureValueForTrunk, which sums each expression component over a trunk's
 * member ports. Measure definitions, the value cache and the producer are shared singletons read
 * on each call.
 */
package com.obroren.dcm.perfmon.middleware.handler;

import com.obroren.dcm.domain.model.isl.IslTrunkGroupMemberInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.perfmon.common.util.CollectorType;
import com.obroren.dcm.perfmon.common.util.PerfmonUtil;
import com.obroren.dcm.perfmon.middleware.collection.CollectionManager;
import com.obroren.dcm.perfmon.middleware.collection.CollectorMeasureWrapper;
import com.obroren.dcm.perfmon.middleware.measures.AbstractMeasure;
import com.obroren.dcm.perfmon.middleware.measures.ExpressionMeasure;
import com.obroren.dcm.perfmon.middleware.messaging.PerfmonTimeSeriesDataProducer;
import com.obroren.dcm.perfmon.middleware.util.MeasureDataCacheUtil;
import com.obroren.dcm.perfmon.middleware.util.PerfmonPersistenceManager;
import com.obroren.dcm.perfmon.model.PerformanceStatisticsResponse;
import com.obroren.dcm.perfmon.model.PortPerfmonStatsCollectionRequest;
import com.obroren.dcm.perfmon.model.PortStatisticsResponse;
import com.obroren.dcm.perfmon.model.ProcessedTrunkTimeSeriesData;
import com.obroren.dcm.perfmon.model.SwitchPort;
import com.obroren.dcm.perfmon.model.TargetType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The handler processes the data points for multiple trunk groups.
 */
public class EFPortTrunkDataHandler extends AbstractDataHandler {

	private static final Logger LOGGER = LoggerFactory.getLogger(EFPortTrunkDataHandler.class.getName());

	public EFPortTrunkDataHandler() {
		super();
	}

	/**
	 * Entry point for one collection response; every failure is logged and the response is dropped
	 * without rethrowing.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(PerformanceStatisticsResponse statsResponse) {
		final PortPerfmonStatsCollectionRequest request = (PortPerfmonStatsCollectionRequest) statsResponse
				.getRequest();
		// PARTIAL_FAILURE is still processed, because member-port failures are handled later by
		// skipping only the trunks that contain such a port.
		if (statsResponse.getResponseStatus() == PerformanceStatisticsResponse.ResponseStatus.SUCCESS || 
				statsResponse.getResponseStatus() == PerformanceStatisticsResponse.ResponseStatus.PARTIAL_FAILURE) {
			try {
				// The switch is looked up by WWN, and a null result means it is deleted or no
				// longer monitored, so the data is discarded.
				final SwitchInfo domainSwitchInfo = PerfmonPersistenceManager
						.getSwitchInfo(request.getSwitchInfo().getSwitchWWN());
				if (domainSwitchInfo == null) {
					LOGGER.warn("Received data for deleted or unmonitored switch {} {}",
							request.getSwitchInfo().getSwitchIPAddress(), request.getSwitchInfo().getSwitchWWN());
					return;
				}
				// Maps each trunk id to its member list, keyed by the switch's persisted id rather
				// than by WWN.
				Map<Integer, List<IslTrunkGroupMemberInfo>> trunkMap = PerfmonPersistenceManager
						.getEFportTrunkMemberMapVsId(domainSwitchInfo.getId());
				if (MapUtils.isEmpty(trunkMap)) {
					LOGGER.warn("No trunks found for {}", request.getSwitchInfo().getSwitchIPAddress(),
							request.getSwitchInfo().getSwitchWWN());
					return;
				}
				// The wrapper supplies both the measure definitions by id and the
				// measure-id-to-OID map whose keys drive which measures are evaluated.
				CollectorMeasureWrapper wrapper = CollectionManager.getInstance()
						.getCollectorMeasureWrapperById(CollectorType.E_F_PORT_TRUNK.getId());
				if (wrapper != null) {
					ProcessedTrunkTimeSeriesData processedTrunkTimeSeriesData = doProcessTrunks(request, statsResponse, wrapper.getMeasures(),
							wrapper.getMeasureIdOIDsMap(), domainSwitchInfo, trunkMap);
					// Publishes only when at least one trunk measure was computed, so a response
					// with all trunks skipped sends nothing.
					if (processedTrunkTimeSeriesData != null
							&& CollectionUtils.isNotEmpty(processedTrunkTimeSeriesData.getTrunkMeasureData())) {
						PerfmonTimeSeriesDataProducer.getInstance().sendTrunkTimeSeriesData(
								processedTrunkTimeSeriesData);
					}
				} else {
					LOGGER.error("No collector measure wrapper found for E_F_Port Trunk");
				}
			} catch (Exception ex) {
				LOGGER.error("Unable to process the trunk for {}, Ex:", request.getProtocolType().name(),
						request.getSwitchInfo().getSwitchIPAddress(), ex);
			}
		} else {
			// Any other status is delegated to the shared error handler, labelled with the
			// protocol type.
			handlerError(statsResponse.getResponseStatus(), statsResponse.getErrorMessage(),
					request.getSwitchInfo(), request.getProtocolType().toString() + " Ports");
		}
	}

	/**
	 * Builds the result container first and returns it even when an exception interrupts
	 * processing, so callers may receive partial or empty trunk data.
	 */
	protected ProcessedTrunkTimeSeriesData doProcessTrunks(PortPerfmonStatsCollectionRequest request,
			PerformanceStatisticsResponse statsResponse, Map<Integer, AbstractMeasure> measureMap,
			Map<Integer, List<String>> measureIdToOidMap,
			SwitchInfo domainSwitchInfo, Map<Integer, List<IslTrunkGroupMemberInfo>> trunkMap) {

		final ProcessedTrunkTimeSeriesData processedTrunkTimeSeriesData = new ProcessedTrunkTimeSeriesData();
		try {
			// Converts the millisecond timestamp to whole seconds by truncation, for example
			// 1234567890123 ms becomes 1234567890.
			final int collectionTimeInSeconds = (int) (statsResponse.getStatsCollectionTimestamp().getTime() / 1000);
			processedTrunkTimeSeriesData.setTimeInSeconds(collectionTimeInSeconds);
			processedTrunkTimeSeriesData.setVirtualSwitchMeId(domainSwitchInfo.getId());
			
			final List<ProcessedTrunkTimeSeriesData.TrunkMeasureData> trunkMeasureDataList = new ArrayList<>();
			// The list is attached before it is filled, so entries added before an exception
			// remain in the returned object.
			processedTrunkTimeSeriesData.setTrunkMeasureData(trunkMeasureDataList);

			// Port DB ids from the response keys are used to fetch all port records in one batch
			// lookup.
			List<Integer> portIdList = statsResponse.getSwitchPortToMeasureValue().keySet().stream()
					.map((p) -> p.getPortDbID()).collect(Collectors.toList());
			Map<Integer, SwitchPortInfo> switchPortMap = PerfmonPersistenceManager
					.getSwitchPortsInfoByIds(portIdList);

			// Collectors.toMap throws on duplicate port DB ids, which the surrounding catch turns
			// into an empty result.
			Map<Integer, PortStatisticsResponse> portIdToMeasureValueMap = statsResponse
					.getSwitchPortToMeasureValue().entrySet().stream()
					.collect(Collectors.toMap(p -> p.getKey().getPortDbID(), p -> p.getValue()));

			trunkMap.forEach((trunkId, islTrunkGroupMemberInfoList)->{
				LOGGER.debug("Processing the trunk {} for switch {}",trunkId, domainSwitchInfo.getName());
				// Trunks with no members produce no measure entries.
				if(CollectionUtils.isEmpty(islTrunkGroupMemberInfoList)) { 
					return;
				}
				List<Integer> trunkSwitchPortIdList = islTrunkGroupMemberInfoList.stream().map((islTrunk)->{
					return islTrunk.getSwitchPortId();
				}).collect(Collectors.toList());
				
				// Each measure id in the OID map is evaluated for this trunk. Only
				// ExpressionMeasure instances yield a value; all others stay null and are logged
				// as warnings.
				measureIdToOidMap.forEach((measureId, oidList)->{
					AbstractMeasure measure = measureMap.get(measureId);
					Double calculatedValue = null;
					if (measure instanceof ExpressionMeasure) {
						final ExpressionMeasure expMeasure = (ExpressionMeasure) measure;
						calculatedValue = getExpressionMeasureValueForTrunk(trunkSwitchPortIdList, 
								portIdToMeasureValueMap, switchPortMap, expMeasure, domainSwitchInfo.getManagedElementId(), collectionTimeInSeconds);
					} 
					LOGGER.debug("Calculated value is {} for measure {} for trunk {}", calculatedValue, measure.getName(), trunkId);
					if (calculatedValue != null) {
						// TrunkMeasureData is an inner class, so each entry is created through the
						// container instance it belongs to.
						ProcessedTrunkTimeSeriesData.TrunkMeasureData tsMeasureData = processedTrunkTimeSeriesData.new TrunkMeasureData(measureId,
								trunkId, calculatedValue);
						trunkMeasureDataList.add(tsMeasureData);
					} else {
						LOGGER.warn("Calculated value is {} for measure {} for trunk: {}", calculatedValue,
								measure.getName(), trunkId);
					}
				});
			});
			LOGGER.info("Processed the trunks for switch {} {} ,size:{}", domainSwitchInfo.getIpAddress(),
					domainSwitchInfo.getName(), trunkMeasureDataList.size());
		} catch (Exception ex) {
			LOGGER.error("Unable to process the {} Trunk data for {}, Ex:", request.getProtocolType().name(),
					request.getSwitchInfo().getSwitchIPAddress(), ex);
		}
		return processedTrunkTimeSeriesData;
	}
	
	/**
	 * Returns null unless every member port has a successful response, an OID value map and a
	 * persisted port record, and every component value was available. Otherwise it sums each
	 * component across the member ports and then evaluates the measure.
	 */
	public static Double getExpressionMeasureValueForTrunk(List<Integer> trunkSwitchPortIdList, 
			Map<Integer, PortStatisticsResponse> portIdToMeasureValueMap, Map<Integer, SwitchPortInfo> switchPortMap,
			ExpressionMeasure expressionMeasure, Integer managedElementId, int collectionTimeInSeconds) {
		
		List<Double> componentValues = new ArrayList<>();
		double aggregatedPortSpeed = 0.0;
		String errMsg = null;
		MeasureDataCacheUtil dataCache = MeasureDataCacheUtil.getInstance();
		// Utilization handling is selected purely by these two exact measure names.
		boolean isUtilization = (expressionMeasure.getName().equals("Trunk Rx Utilization") ||
				expressionMeasure.getName().equals("Trunk Tx Utilization"));
		
		for (ExpressionMeasure.Component component : expressionMeasure.getComponents()) {
			double aggregatedComponentValue = 0.0;
			// Speed is reset per component because each component iterates the same ports. With
			// two components and two ports of speed 8, the result is 16 rather than 32.
			aggregatedPortSpeed = 0.0;
			for(Integer switchPortId: trunkSwitchPortIdList) {
				PortStatisticsResponse portStatsResponse = portIdToMeasureValueMap.get(switchPortId);
				if (portStatsResponse == null || 
					portStatsResponse.getResponseStatus() != PerformanceStatisticsResponse.ResponseStatus.SUCCESS) {
					LOGGER.info("portStatsResponse is null/failure for portId {} measure {}", 
							switchPortId, component.getMeasure().getName());
					// One missing or failed member abandons the whole trunk value, not just this
					// component.
					return null;
				}
				
				Map<String, String> oidToValueMap = portStatsResponse.getOidToValueMap();
				if (oidToValueMap == null) {
					LOGGER.info("oidToValueMap is null for portId {} measure {}", 
							switchPortId, component.getMeasure().getName());
					return null;
				}
				
				SwitchPortInfo domainSwitchPortInfo = switchPortMap.get(switchPortId);
				if (domainSwitchPortInfo == null) {
					LOGGER.info("domainSwitchPortInfo not found in DB for portId {} for measure",
							switchPortId, component.getMeasure().getName());
					return null;
				}
				
				if (isUtilization) {
					Double portSpeed = PerfmonUtil.getPortSpeed(domainSwitchPortInfo.getSpeed(), domainSwitchPortInfo.getId());
					//Port speed may be unavailable; such ports add nothing to the aggregated speed.
					if (portSpeed != null) {
						aggregatedPortSpeed += portSpeed;
					}
				}

				// A null here does not stop the loop, but it marks the whole measure as
				// unavailable.
				Double dv = component.getValue(dataCache, managedElementId, TargetType.E_F_PORT_TRUNK.getCode(),
						switchPortId,collectionTimeInSeconds, oidToValueMap);
				if (dv != null) {
					aggregatedComponentValue += dv;
				} else {
					// errMsg is never cleared, so this and all later components are excluded and
					// the method returns null.
					errMsg = "MIB Value is not available for measure {} port Id {} portName {}";
					LOGGER.warn(errMsg, component.getMeasure().getName(), domainSwitchPortInfo.getPortId(), domainSwitchPortInfo.getName());
				}
			}
			// Component sums are kept in component order, which the expression evaluation below
			// depends on.
			if (errMsg == null) {
				componentValues.add(aggregatedComponentValue);
			}
		}
		
		Double measureValue = null;	
		if (errMsg == null) {
			LOGGER.debug("Trunk:Calculating the measure {} value based on component values {} ", expressionMeasure.getName(),
				componentValues);

			// Utilization adds all component sums into one traffic value, such as 3 plus 5 giving
			// 8, then converts it against the trunk's total port speed.
			if (isUtilization) {
				Double aggregatedValue = 0.0;
				for (Double componentValue : componentValues) {
					aggregatedValue += componentValue;
				}
				// A NaN component makes the sum NaN, in which case no utilization is reported and
				// null is returned.
				if(!Double.isNaN(aggregatedValue)) {
					measureValue = PerfmonUtil.getFcPortPercentUtil(aggregatedValue, aggregatedPortSpeed);
				}
			} else {
				// Non-utilization measures apply the measure's own expression to the per-component
				// trunk sums.
				measureValue = expressionMeasure.eval(componentValues);
			}
		}
		
		return measureValue;
	}

}
