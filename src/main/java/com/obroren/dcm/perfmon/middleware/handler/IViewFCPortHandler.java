/*
 * Turns one collector response for a real-time investigation view into time-series points and
 * publishes them over a web socket. run walks every switch in the response, then every port of
 * that switch, then every requested measure, and builds one ResourceTimeseries for each. A raw
 * SNMP value becomes a client value by pairing it with the previous raw sample from
 * PerfmonIViewCache. That cache is keyed by web-socket id, switch, port and measure, and the
 * sample is written back for the next poll. Expression measures do this for each component OID,
 * then evaluate a formula against a target entity chosen by protocol type. All series go into the
 * shared dataResponseToBeSentToSocket, which is published once at the end unless the request was
 * the first one.
 */
package com.obroren.dcm.perfmon.middleware.handler;

import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitConfig;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitInfo;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelConfig;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelInfo;
import com.obroren.dcm.domain.model.perfmon.Measure;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.perfmon.common.PerfmonMeasureConstants;
import com.obroren.dcm.perfmon.common.ProtocolType;
import com.obroren.dcm.perfmon.middleware.cache.PerfmonIViewCache;
import com.obroren.dcm.perfmon.middleware.cache.PerfmonIViewCacheException;
import com.obroren.dcm.perfmon.middleware.cache.PerfmonIViewCacheKey;
import com.obroren.dcm.perfmon.middleware.measures.AbstractMeasure;
import com.obroren.dcm.perfmon.middleware.measures.ExpressionMeasure;
import com.obroren.dcm.perfmon.middleware.measures.SnmpMibMeasure;
import com.obroren.dcm.perfmon.middleware.util.MeasureDataCacheUtil;
import com.obroren.dcm.perfmon.middleware.util.PerfmonInvestigationViewUtil;
import com.obroren.dcm.perfmon.middleware.util.PerfmonPersistenceManager;
import com.obroren.dcm.perfmon.middleware.util.PerfmonWebSocketMessageHelper;
import com.obroren.dcm.perfmon.model.InvestigationViewStatsResponse;
import com.obroren.dcm.perfmon.model.PerfmonStatsCollectionRequest;
import com.obroren.dcm.perfmon.model.PerformanceStatisticsResponse;
import com.obroren.dcm.perfmon.model.PerfmonRTSwitchToPortDetails;
import com.obroren.dcm.perfmon.model.RealTimePerfmonStatsCollectionRequest;
import com.obroren.dcm.perfmon.model.SwitchInfo;
import com.obroren.dcm.perfmon.model.SwitchPort;
import com.obroren.dcm.perfmon.model.TargetType;
import com.obroren.dcm.perfmon.model.TimeSeriesRawData;
import com.obroren.dcm.perfmon.util.PerfmonDisplayNameUtil;
import com.obroren.dcm.perfmon.util.PerfmonSharedUtil;
import com.obroren.dcm.perfmon.util.WidgetProviderUtil;
import com.obroren.swagger.model.pm.ResourceTimeseries;
import com.obroren.swagger.model.pm.TimeseriesData;
import com.obroren.swagger.model.pm.TimeseriesDataResponse;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * Data handler for FC/ISL ports, FCIP Tunnel and circuit. Responses from
 * Collector will be flattened and persisted to cache
 */
public class IViewFCPortHandler extends AbstractPortDataHandler implements Runnable {

	/**
	 * Shared by every handler instance, since it is static.
	 */
	private static Logger LOGGER = LoggerFactory.getLogger(IViewFCPortHandler.class);

	/**
	 * The response that run processes; it supplies the job key, the original request and the
	 * per-switch results.
	 */
	PerformanceStatisticsResponse responseFromCollector;

	/**
	 * Holds the window bounds and every series built during run; the per-switch lambda adds to it
	 * and it is sent once after all switches are done.
	 */
	TimeseriesDataResponse dataResponseToBeSentToSocket;

	/**
	 * Assigned in run from the request inside the response; its measure map picks the measures to
	 * load, and its first-request flag decides whether anything is published.
	 */
	RealTimePerfmonStatsCollectionRequest requestSentToCollector;

	/**
	 * Only stores the response and creates an empty outgoing message; the time window and series
	 * are filled when run executes.
	 */
	public IViewFCPortHandler(PerformanceStatisticsResponse responseFromCollector) {
		this.responseFromCollector = responseFromCollector;
		dataResponseToBeSentToSocket = new TimeseriesDataResponse();
	}

	/**
	 * Does nothing; all processing happens in run, using the response given to the constructor.
	 */
	@Override
	public void handleMessage(PerformanceStatisticsResponse statsResponse) {

	}

	/**
	 * Executed as a Runnable; reads state set by the constructor and fills
	 * dataResponseToBeSentToSocket as it goes.
	 */
	@Override
	public void run() {

		PerformanceStatisticsResponse.ResponseStatus responseStatus = responseFromCollector.getResponseStatus();
		// A failed overall status is only logged; processing still goes on with the per-switch
		// results below.
		if (responseStatus.equals(PerformanceStatisticsResponse.ResponseStatus.FAILED)) {
			LOGGER.error("Real-Time investigation view stats request is failed for job Key {} and the reason: {}",
					responseFromCollector.getJobKey(), responseFromCollector.getErrorMessage());
		}

		// The web-socket id is the publish target and also the first part of every cache key, so
		// each client session keeps its own previous samples.
		String webSocketId = PerfmonInvestigationViewUtil
				.getWebSockerIdFromJobKey(responseFromCollector.getJobKey());
		
		List<ResourceTimeseries> timeSeriesList = new ArrayList<>();
		long currentTimeMillis = System.currentTimeMillis();
		// The window covers the last ten seconds in epoch seconds, e.g. 1,700,000,012,345 ms gives
		// end 1,700,000,012 and start 1,700,000,002.
		dataResponseToBeSentToSocket.setEndTime(currentTimeMillis/1000);
		dataResponseToBeSentToSocket.setStartTime((currentTimeMillis-10000) / 1000);
		

		PerfmonStatsCollectionRequest request = responseFromCollector.getRequest();
		// Only a real-time request carries the measure-to-OID map and first-request flag used
		// below.
		if (request instanceof RealTimePerfmonStatsCollectionRequest) {
			requestSentToCollector = (RealTimePerfmonStatsCollectionRequest) request;
		} else {
			LOGGER.error("This should not happened unless this is processing wrong response. This happens only in case of bug");
		}

		Map<Integer, PerfmonRTSwitchToPortDetails> switchIdToDetailsMap = requestSentToCollector.getSwitchIdToDetailsMap();
		// Only the keys are used here; they are the ids of the measures loaded from the database.
		Map<Integer, List<String>> measureIdToOidMap = requestSentToCollector.getmeasureIdToOidMap();

		// get the measures from DB
		List<Measure> measuresRequested = PerfmonPersistenceManager.getMeasures(new ArrayList<>(measureIdToOidMap.keySet()));

		Timestamp timeStamp = responseFromCollector.getStatsCollectionTimestamp();

		Map<Integer, InvestigationViewStatsResponse> switchIdToStatsRespMap = responseFromCollector
				.getSwitchIdToStatsRespMap();

		// The key k is the switch id and becomes the second part of each cache key.
		switchIdToStatsRespMap.forEach((k, v) -> {

			SwitchInfo switchInfo = v.getSwitchInfo();
			LOGGER.info("** Processing the response for switch {}", switchInfo.toString());

			PerformanceStatisticsResponse.ResponseStatus switchCollStatus = v.getResponseStatus();

			// check if switch status is error.
			LOGGER.info("Response status for Switch {} is {}", switchInfo.getSwitchIPAddress(),
					switchCollStatus.toString());

			Map<SwitchPort, Map<String, String>> portToOidAndValueMap = v.getPortToOidAndValueMap();

			LOGGER.info("** For switch: {} .. The response per port is {}", switchInfo.getSwitchIPAddress(),
					portToOidAndValueMap);

			// A failed switch adds no series; return leaves only this lambda call, so the other
			// switches are still processed.
			if (switchCollStatus.equals(PerformanceStatisticsResponse.ResponseStatus.FAILED)) {

				// TODO: need to handle this
				LOGGER.error("** Failed the collection status for entire switch");
				return;
			}

			Iterator<SwitchPort> switchPortItr = portToOidAndValueMap.keySet().iterator();
			while (switchPortItr.hasNext()) {
				SwitchPort port = (SwitchPort) switchPortItr.next();
				
				// Looks up the port's database record by its DB id; the first entry gives the
				// name, WWN and id for ordinary ports and their target entity.
				List<SwitchPortInfo> switchPortInfoList = PerfmonPersistenceManager.getSwitchPortInfoList(Arrays.asList(port.getPortDbID()));

				//TODO -revisit the response processing - may be can be optimised

				Map<String, String> valuesForPort = portToOidAndValueMap.get(port);
				LOGGER.debug("** Received the port list from DB as {}", switchPortInfoList);

				// now it should be processed and aggregated
				LOGGER.info(
						"Iterating values for port DB ID: {} name: {} and values from collector are {}",
						port.getPortDbID(), port.getName(), valuesForPort);

				// for each measure requested, build a time series from the collected values.
				for (Measure measure : measuresRequested) {
					// A new series is made for each measure on each port; it is added at the end
					// of the loop unless an SNMP MIB measure finds no value for this port.
					ResourceTimeseries tSeries = new ResourceTimeseries();
					
					AbstractMeasure absMeasure = AbstractMeasure.createMeasure(measure);
					tSeries.setMeasureId(absMeasure.getDbId());
					
					String displayName = absMeasure.getName();
					String measureUnit = absMeasure.getUnit();
					// A known measure constant replaces the database name and unit for display.
					PerfmonMeasureConstants.PerfMonMeasure perfmonMeasure = PerfmonMeasureConstants.PerfMonMeasure.getPerfMonMeasure(absMeasure.getDbId());
					if(perfmonMeasure != null) {
						displayName = perfmonMeasure.getDisplayName();
						measureUnit = perfmonMeasure.getMeasureUnit().getUnit();
					}
					tSeries.setMeasureDisplayName(displayName);
					tSeries.setMeasureUnit(measureUnit);

					// setting the rest of the details
					String resourceDisplayName = "";
					Integer resourceId = -1;
					
					// Tunnels and circuits are named and identified by their own DB ids; other
					// ports use trunk details when trunk members exist, else the port record,
					// falling back to the WWN when the name is empty.
					if(ProtocolType.FCIP_TUNNEL.equals(port.getProtocolType())) {
						ExtnTunnelInfo extnTunnelInfo = PerfmonPersistenceManager.getExtnTunnelInfoBySrcOrDstId(port.getTunnelDbId());
						resourceDisplayName = PerfmonDisplayNameUtil.getTunnelDisplayName(extnTunnelInfo, port.getTunnelDbId());
						resourceId = port.getTunnelDbId();
					} else if (ProtocolType.FCIP_CIRCUIT.equals(port.getProtocolType())) {
						ExtnCircuitInfo extnCircuitInfo = PerfmonPersistenceManager.getExtnCircuitInfoBySrcOrDstId(port.getCircuitDbId());
						resourceDisplayName = PerfmonDisplayNameUtil.getCircuitDisplayName(extnCircuitInfo, port.getCircuitDbId());
						resourceId = port.getCircuitDbId();
					} else {
						SwitchPortInfo switchPortInfo = switchPortInfoList.get(0);
						if(port.getTrunkMembers() != null && port.getTrunkMembers().size() > 0) {
							resourceDisplayName = port.getResourceDisplayName();
							resourceId = port.getResourceId();
						} else {
							resourceDisplayName = switchPortInfo.getName();
							resourceId = switchPortInfoList.get(0).getId();
						}
						if(StringUtils.isEmpty(resourceDisplayName)) {
							resourceDisplayName = switchPortInfo.getWwn();
						}
					}
					
					tSeries.setResourceDisplayName(resourceDisplayName);
					tSeries.setResourceId(resourceId);
					
					

					if (absMeasure instanceof SnmpMibMeasure) {
						SnmpMibMeasure mibMeasure = (SnmpMibMeasure) absMeasure;
						String oid = mibMeasure.getOid();

						String valueReceivedFromColl = valuesForPort.get(oid);
						
						// The continue also skips adding this series to the response.
						if(valueReceivedFromColl == null) {
							//this means the request in not for this measure..continue
							continue;
						}
						
						TimeSeriesRawData tsrData = new TimeSeriesRawData();

						// an invalid value is reported to the client as an empty (null) value
						if ("NA".equalsIgnoreCase(valueReceivedFromColl)) {
							LOGGER.error("Received an invalid value {} for oid: {} for fc port: {} {}",
									valueReceivedFromColl, oid, port.getName(), port.getPortDbID());
							
							// The timestamp is the current time, not the collector's collection
							// timestamp.
							TimeseriesData tsData = new TimeseriesData();
							tsData.setTimestamp(System.currentTimeMillis()/1000);
							tsData.setValue(null);
							tSeries.setSeries(Arrays.asList(tsData));
							
						} else {

							double rawVal = 0;
							PerfmonIViewCacheKey key = null;
							try {
								rawVal = Double.parseDouble(valueReceivedFromColl);
								// E.g. switch 12, user port index 5 and measure 101 give the key
								// parts (wsId, "12", "5", "101").
								key = new PerfmonIViewCacheKey(webSocketId,
										Integer.toString(k.intValue()), // use switch id
										Short.toString(port.getUserPortIndex()),
										Integer.toString(mibMeasure.getDbId()));

								Map<String, TimeSeriesRawData> cacheObjectByKey = PerfmonIViewCache
										.getCacheInstance().getCacheObjectByKey(webSocketId, key);
								// The first cached entry for this key is used as the previous
								// sample.
								tsrData = new ArrayList<>(cacheObjectByKey.values()).get(0);

							} catch (PerfmonIViewCacheException e) {
								LOGGER.info("Cache Object not found for Key: {} and exception {}", key.toString(), e.getMessage());
								// nothing to be done by assigning zeroes
							} 

							// TODO - exception handling - if key is not found.
							// calculate the value by doing diff.
							Double valueToBeSentToClient = MeasureDataCacheUtil.TimeSeriesRawDataUtil.getValue(tsrData,
									(int) (System.currentTimeMillis() / 1000), rawVal, mibMeasure.getValueMode(), mibMeasure.getDbId());

							LOGGER.debug("Adding the following value to cache key: {} oid: {} tsrData: {}", key,
									oid, tsrData);
							// Add to/update the cache.
							PerfmonIViewCache.getCacheInstance().addCacheItem(key, oid, tsrData);

							LOGGER.debug("** Value calculated from diff of SNMP MIB and need to be sent to client is {} for OID {}", valueToBeSentToClient, mibMeasure.getOid());

							// just for the purpose of handling NULL, defaulting it to zeros.
							TimeseriesData tsData = new TimeseriesData();
							tsData.setTimestamp(System.currentTimeMillis()/1000);
							// A null computed value is sent as 0, while an "NA" reading is sent as
							// null.
							if(valueToBeSentToClient == null) {
								tsData.setValue(0D);
							} else {
								tsData.setValue(valueToBeSentToClient);
							}
							tSeries.setSeries(Arrays.asList(tsData));
									
							LOGGER.debug("Finished setting the object ... now continuing. tSeries is {}", tSeries);
						}
					} else if (absMeasure instanceof ExpressionMeasure) {
						// in this case, the measure is calculated using a formula. Need to work on it.
						ExpressionMeasure expMeasure = (ExpressionMeasure) absMeasure;

						// Gets one value for each component that had a usable reading, so the list
						// can be shorter than the list of components.
						List<Double> valuesForExpMeasure = new ArrayList<Double>();
						for (ExpressionMeasure.Component component : expMeasure.getComponents()) {
							AbstractMeasure snmpMibMeasure = component.getMeasure();
							// Only the first OID of each component is read.
							String oid = snmpMibMeasure.getOids().get(0);

							String valueReceivedFromColl = valuesForPort.get(oid);
							TimeSeriesRawData tsrData = new TimeSeriesRawData();

							// a missing or invalid value leaves this component out of the expression
							if (valueReceivedFromColl == null || "NA".equalsIgnoreCase(valueReceivedFromColl)) {
								LOGGER.error("Received an invalid value {} for oid: {} for fc port: {}", valueReceivedFromColl, oid, port.getPortWwn());
								continue;
							} 

							double rawVal = 0;
							PerfmonIViewCacheKey key = null;
							try {
								rawVal = Double.parseDouble(valueReceivedFromColl);

								// A fifth part, the component's measure id, gives each component
								// its own sample under the expression, e.g. (wsId, "12", "5",
								// "200", "101").
								key = new PerfmonIViewCacheKey(webSocketId,
										Integer.toString(k.intValue()), // use switch id
										Short.toString(port.getUserPortIndex()),
										Integer.toString(expMeasure.getDbId()),
										Integer.toString(snmpMibMeasure.getDbId()));

								Map<String, TimeSeriesRawData> cacheObjectByKey = PerfmonIViewCache
										.getCacheInstance().getCacheObjectByKey(webSocketId, key);

								LOGGER.debug("** Checking the cache for key {} ", cacheObjectByKey);

								// for formulae measure, need to get for the mib measure
								tsrData = cacheObjectByKey.get(oid);

							} catch (PerfmonIViewCacheException e) {
								LOGGER.info("Cache Object not found for Key: {}", key);
								// nothing to be done by assigning zeroes
							} 

							// Uses the component's own value mode and id; a null result goes into
							// the list unchanged.
							Double valueToBeSentToClient = MeasureDataCacheUtil.TimeSeriesRawDataUtil.getValue(tsrData,
									(int) (System.currentTimeMillis() / 1000), rawVal, snmpMibMeasure.getValueMode(), snmpMibMeasure.getDbId());

							valuesForExpMeasure.add(valueToBeSentToClient);
							// Add to/update the cache.
							PerfmonIViewCache.getCacheInstance().addCacheItem(key, oid, tsrData);
						}
						
						// The entity the formula is evaluated against; it is chosen by the port's
						// protocol type.
						TargetEntity targetEntity = null;

						switch (port.getProtocolType()) {
							case FC:
								// A trunked FC port is targeted by its trunk id, with the
								// SwitchPort itself as the object.
								if(port.getTrunkMembers() != null && port.getTrunkMembers().size() > 0){
									targetEntity = new TargetEntity(TargetType.E_F_PORT_TRUNK.getCode(), port.getTrunkId(),
											port);
								}else {
									targetEntity = new TargetEntity(TargetType.FC_PORT.getCode(), switchPortInfoList.get(0).getId(),
											switchPortInfoList.get(0));
								}
								break;
							case GE:
								targetEntity = new TargetEntity(TargetType.GE_PORT.getCode(), switchPortInfoList.get(0).getId(),
										switchPortInfoList.get(0));
								break;
							case FCIP_TUNNEL:
								List<ExtnTunnelConfig> extnTunnelConfigList = PerfmonPersistenceManager
										.getExtnTunnelConfigByIds(Arrays.asList(port.getTunnelDbId()));
								// Without a tunnel config the target stays null and no value is
								// computed.
								if (CollectionUtils.isNotEmpty(extnTunnelConfigList)) {
									targetEntity = new TargetEntity(TargetType.FCIP_TUNNEL.getCode(),
											extnTunnelConfigList.get(0).getId(), extnTunnelConfigList.get(0));
								} else {
									LOGGER.info("Tunnel Config not found for {}", port.getTunnelDbId());
								}
								break;
							case TE:
								targetEntity = new TargetEntity(TargetType.TE_PORT.getCode(), switchPortInfoList.get(0).getId(),
										switchPortInfoList.get(0));
								break;
							case FCIP_CIRCUIT:
								List<ExtnCircuitConfig> extnCircuitConfigList = PerfmonPersistenceManager
										.getExtnCircuitConfigByIds(Arrays.asList(port.getCircuitDbId()));
								if (CollectionUtils.isNotEmpty(extnCircuitConfigList)) {
									targetEntity = new TargetEntity(TargetType.FCIP_CIRCUIT.getCode(),
											extnCircuitConfigList.get(0).getId(), extnCircuitConfigList.get(0));
								} else {
									LOGGER.info("Circuit Config not found for {}", port.getCircuitDbId());
								}
								break;
							// An unsupported protocol leaves the target null.
							default:
								LOGGER.warn("protocol {} not supported", port.getProtocolType());
								break;
						}
						
						Double valueToBeSetForResponse = null;
						// With no target the value stays null, so the series gets no data point.
						if(targetEntity != null) {
							valueToBeSetForResponse = evaluateExpressionMeasure(expMeasure, valuesForExpMeasure, targetEntity);
							// Formatting is applied only to measures that PerfmonSharedUtil marks
							// by id.
							if (PerfmonSharedUtil.isFormatValueRequired(expMeasure.getDbId())) {
					            valueToBeSetForResponse = WidgetProviderUtil.formatValue(valueToBeSetForResponse);
					        }
						}

						LOGGER.debug("** Value calculated from diff of SNMP MIB for Measure {} and need to be sent to client is {} ", expMeasure.getName(), valueToBeSetForResponse);

						// only a real number is sent to the client
						if(valueToBeSetForResponse != null && !valueToBeSetForResponse.isNaN()){
							TimeseriesData tsData = new TimeseriesData();
							tsData.setTimestamp(System.currentTimeMillis()/1000);
							
							tsData.setValue(valueToBeSetForResponse);
							tSeries.setSeries(Arrays.asList(tsData));
						} else {
							LOGGER.warn("** Skip sending the message to client for Measure {} as the value is {} ", expMeasure.getName(), valueToBeSetForResponse);
						}
						
					}
					
					LOGGER.debug("*** Adding the Time Series item to response {}", tSeries);
					
					// Added for every measure that reaches this line, whether or not a data point
					// was set.
					dataResponseToBeSentToSocket.addTimeSeriesListItem(tSeries);
				}

			}

		});

		// nothing is published for the first request
		if (!requestSentToCollector.isFirstRequest()) {
			LOGGER.debug("** Hey...Ready to Send the message: {}", dataResponseToBeSentToSocket);
			// The message holds the series of every switch processed above and goes out in a
			// single publish.
			PerfmonWebSocketMessageHelper.publishTimeSeriesStats(webSocketId, dataResponseToBeSentToSocket);
		}

	}
}
