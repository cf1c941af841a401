/*
 * Fetches one window of historical performance data from the performance datastore over REST for a
 * UI websocket session, labels each returned series with display names and units, and publishes
 * the result back on that session. run first builds a datastore request from the caller's request:
 * it computes the time window in epoch seconds, picks a granularity, and swaps virtual switch ids
 * for their core switch ids. It then posts the request and branches on resource type. Port and
 * trunk series are labelled in place; virtual switch, tunnel and circuit series are rebuilt into a
 * new list keyed on the requested ids. The isFirstTimeExecuting flag makes the first run fetch the
 * whole relative window and later runs on the same instance fetch only a short trailing window.
 */
package com.obroren.dcm.perfmon.middleware.task;

import com.obroren.dcm.common.util.ServiceHelper;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitInfo;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelInfo;
import com.obroren.dcm.domain.model.perfmon.Measure;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.perfmon.common.PerfmonMeasureConstants;
import com.obroren.dcm.perfmon.common.PerfmonMeasureConstants.PerfMonMeasure;
import com.obroren.dcm.perfmon.middleware.util.PerfmonPersistenceManager;
import com.obroren.dcm.perfmon.middleware.util.PerfmonWebSocketMessageHelper;
import com.obroren.dcm.perfmon.util.PerfmonDisplayNameUtil;
import com.obroren.dcm.util.spring.SpringContextManager;
import com.obroren.swagger.model.pm.Granularity;
import com.obroren.swagger.model.pm.RelativeTime;
import com.obroren.swagger.model.pm.ResourceList;
import com.obroren.swagger.model.pm.ResourceListItems;
import com.obroren.swagger.model.pm.ResourceTimeseries;
import com.obroren.swagger.model.pm.ResourceType;
import com.obroren.swagger.model.pm.TimeseriesData;
import com.obroren.swagger.model.pm.TimeseriesDataRequest;
import com.obroren.swagger.model.pm.TimeseriesDataResponse;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.http.RequestEntity;
import org.springframework.web.client.RestTemplate;

public class PerfmonHistoricalDataCollectionTask implements Runnable {
    private static final Logger LOGGER = LoggerFactory.getLogger(PerfmonHistoricalDataCollectionTask.class);
    /**
     * The caller's request. run, buildRequestForDataStore and getRequestObject all read this
     * field, and its resource ids are what datastore results are matched back against.
     */
    private TimeseriesDataRequest request;
    /**
     * Websocket session id. It is the target for publishing and is also sent as the Authorization
     * header value on the datastore call.
     */
    private String webSocketId;
    /**
     * True selects the full relative window with AUTO granularity in buildRequestForDataStore; run
     * sets it to false after publishing, so later runs on the same instance fetch incrementally.
     */
    private Boolean isFirstTimeExecuting;
    /**
     * Fetched from the Spring context by the bean name "restTemplate", so the application context
     * must be up before a task is constructed.
     */
    private RestTemplate restTemplate;
    
    /**
     * These four constants give host, port and the path "/datastore/" + "data/timeseries" for
     * ServiceHelper.uriBuilder in getHistoricalTimeSeriesFromDataStore.
     */
    private final String PERFMON_DATASTORE_PATH = "/datastore/";
    private final String PERFMON_TIME_SERIES_PATH="data/timeseries";
    private final String PERFMON_DATASTORE_HOST="performancemanagement-datastore";
    private final String PERFMON_DATASTORE_HOST_PORT="7051";
    
    /**
     * Only stores state and resolves the RestTemplate; no network call happens until run.
     */
    public PerfmonHistoricalDataCollectionTask(TimeseriesDataRequest request, String webSocketId, Boolean isFirstTimeExecuting){
        this.request = request;
        this.webSocketId = webSocketId;
        this.isFirstTimeExecuting = isFirstTimeExecuting;
        this.restTemplate = (RestTemplate) SpringContextManager.getAppContext().getBean("restTemplate");
    }
    
    @Override
    public void run() {
        LOGGER.debug("Preparing Historical Data Request for Data Store: {}", request);
        // The request is built before anything else because getStartTime reads
        // isFirstTimeExecuting, which is only cleared at the end of run.
        TimeseriesDataRequest buildRequestForDataStore =  buildRequestForDataStore(request);
        LOGGER.info("Posting the Historical Data Request for Data Store: {}", buildRequestForDataStore);
        
        // Get the performance parameters from PM Datastore
        TimeseriesDataResponse responseFromDataStore = getHistoricalTimeSeriesFromDataStore(webSocketId,buildRequestForDataStore);
        LOGGER.info("Received a Historical Data response for Time Series: {}", responseFromDataStore);
        
        List<Integer> measureIdList = request.getMeasureIdList();
        // Every branch below resolves measuresMap.get(measureId).getId(), so each measure id the
        // datastore returns must be in the requested list; otherwise get yields null and the
        // dereference throws.
        Map<Integer, Measure> measuresMap = PerfmonPersistenceManager.getMeasuresMap(measureIdList);
        
        ResourceList resourceList = request.getResourceList();
        ResourceType resourceType = resourceList.getResourceType();
        
        List<ResourceListItems> resourceItems =  resourceList.getItems();
        
        // For the three port types, port info for every requested id across all items is merged
        // into one map keyed by port id, then each returned series is labelled in place without
        // changing the list.
        if (resourceType == ResourceType.FC_PORT || resourceType == ResourceType.TE_PORT || resourceType == ResourceType.GE_PORT) {
            Map<Integer, SwitchPortInfo> portToSwitchPortInfo = new HashMap<Integer, SwitchPortInfo>();
            for (ResourceListItems item : resourceItems) {
                List<Integer> portIdLst = item.getResourceIdList();
                List<SwitchPortInfo> switchPortInfoList = PerfmonPersistenceManager.getSwitchPortInfoList(portIdLst);
                for (SwitchPortInfo portInfo : switchPortInfoList) {
                    portToSwitchPortInfo.put(portInfo.getId(), portInfo);
                }
            }
            List<ResourceTimeseries> timeSeriesList =  responseFromDataStore.getTimeSeriesList();
            for (ResourceTimeseries timeSeriesItem : timeSeriesList) {
                Integer measureId  =  timeSeriesItem.getMeasureId();
                Integer portId =  timeSeriesItem.getResourceId();
                LOGGER.debug("Setting the data for meausre ID {} and port ID {}", measureId, portId);

                // The Measure row supplies the id used to pick the PerfMonMeasure constant, which
                // gives the display name and the unit string.
                PerfMonMeasure perfMonMeasure = PerfmonMeasureConstants.PerfMonMeasure.getPerfMonMeasure(measuresMap.get(measureId).getId());
                timeSeriesItem.setMeasureDisplayName(perfMonMeasure.getDisplayName());
                timeSeriesItem.setMeasureUnit(perfMonMeasure.getMeasureUnit().getUnit());
                // Every port id in the response must be among the requested ids, since a missing
                // map entry leaves switchPortInfo null.
                SwitchPortInfo switchPortInfo = portToSwitchPortInfo.get(portId);
                String portDisplayName = switchPortInfo.getName();
                // StringUtils.isEmpty is true for both null and "", so either case falls back to
                // the port's WWN as its label.
                if (StringUtils.isEmpty(portDisplayName)){
                    portDisplayName = switchPortInfo.getWwn();
                }
                timeSeriesItem.setResourceDisplayName(portDisplayName);
                LOGGER.debug("Updated the following values measure display name: {} measure unit: {}, port name: {}", perfMonMeasure.getDisplayName(), perfMonMeasure.getMeasureUnit().getUnit(), portDisplayName);
            }
        } else if (resourceType == ResourceType.FOS_PRODUCT) {

            // The datastore answered for core switch ids, because getRequestObject replaced each
            // virtual switch id; this loop maps those series back to the virtual switch ids the UI
            // asked for.
            List<ResourceTimeseries> cswTimeSeriesList = responseFromDataStore.getTimeSeriesList();
            List<ResourceTimeseries> vswTimeSeriesList = new ArrayList<>();

            for (ResourceListItems item : resourceItems) {
                List<Integer> vswIdList = item.getResourceIdList();

                for (Integer vswId : vswIdList) {
                    // cswId is a primitive int, so cswId == switchId unboxes switchId and compares
                    // numbers, not Integer identity.
                    int cswId = PerfmonPersistenceManager.getCoreSwitchIdByVirtualSwitchId(vswId);

                    for( ResourceTimeseries cswTimeSeriesItem : cswTimeSeriesList) {

                        Integer switchId = cswTimeSeriesItem.getResourceId();

                        // Several virtual switches can share one core switch. For example, with
                        // virtual switches 5 and 6 both on core switch 2 and one series for core
                        // 2, two output items with resource ids 5 and 6 are created, each carrying
                        // core 2's series.
                        if(cswId == switchId) {
                            ResourceTimeseries responseTimeSeriesItem = new ResourceTimeseries();
                            responseTimeSeriesItem.setMeasureId(cswTimeSeriesItem.getMeasureId());
                            responseTimeSeriesItem.setResourceId(vswId);
                            responseTimeSeriesItem.setSeries(cswTimeSeriesItem.getSeries());
                            vswTimeSeriesList.add(responseTimeSeriesItem);
                        }
                    }
                }
            }

            for (ResourceTimeseries vswTimeSeriesItem : vswTimeSeriesList) {
                Integer measureId  =  vswTimeSeriesItem.getMeasureId();
                Integer vswId =  vswTimeSeriesItem.getResourceId();

                // Get virtual switch information
                VirtualSwitch virtualSwitch = PerfmonPersistenceManager.getVirtualSwitchById(vswId);
                LOGGER.debug("Setting the data for meausre ID {} and switch ID {}", measureId, vswId);
                PerfMonMeasure perfMonMeasure = PerfmonMeasureConstants.PerfMonMeasure.getPerfMonMeasure(measuresMap.get(measureId).getId());
                vswTimeSeriesItem.setMeasureDisplayName(perfMonMeasure.getDisplayName());
                vswTimeSeriesItem.setMeasureUnit(perfMonMeasure.getMeasureUnit().getUnit());
                // Unlike the port branch, there is no fallback here; the virtual switch's name is
                // used as is.
                vswTimeSeriesItem.setResourceDisplayName(virtualSwitch.getName());
                LOGGER.debug("Updated the following values measure display name: {} measure unit: {}, switch name: {}", perfMonMeasure.getDisplayName(), perfMonMeasure.getMeasureUnit().getUnit(), virtualSwitch.getName());
            }
            // The response list is replaced, so only core switch series matched to a requested
            // virtual switch reach the UI, ordered by requested id.
            responseFromDataStore.setTimeSeriesList(vswTimeSeriesList);

        } else if (resourceType == ResourceType.E_F_PORT_TRUNK) {
            // Trunk names from all items are merged; with putAll, a later item wins if two items
            // name the same trunk id.
            Map<Integer, String> trunkIdDisplayNameMap = new HashMap<Integer, String>();
            for (ResourceListItems item : resourceItems) {
                List<Integer> trunkIdLst = item.getResourceIdList();
                Map<Integer, String> trunkToDisplayNameMap = PerfmonPersistenceManager.getDisplayNameForTrunks(trunkIdLst);
                // An empty or null lookup result is skipped, leaving those trunks without a name
                // entry.
                if (MapUtils.isNotEmpty(trunkToDisplayNameMap)) {
                    trunkIdDisplayNameMap.putAll(trunkToDisplayNameMap);
                }
            }
            List<ResourceTimeseries> timeSeriesList =  responseFromDataStore.getTimeSeriesList();
            for (ResourceTimeseries timeSeriesItem : timeSeriesList) {
                Integer measureId  =  timeSeriesItem.getMeasureId();
                Integer trunkId =  timeSeriesItem.getResourceId();
                LOGGER.debug("Setting the data for meausre ID {} and port ID {}", measureId, trunkId);

                PerfMonMeasure perfMonMeasure = PerfmonMeasureConstants.PerfMonMeasure.getPerfMonMeasure(measuresMap.get(measureId).getId());
                timeSeriesItem.setMeasureDisplayName(perfMonMeasure.getDisplayName());
                timeSeriesItem.setMeasureUnit(perfMonMeasure.getMeasureUnit().getUnit());
                // A trunk with no name entry is labelled with an empty string rather than null.
                timeSeriesItem.setResourceDisplayName(trunkIdDisplayNameMap.get(trunkId) == null ? "" : trunkIdDisplayNameMap.get(trunkId));
                LOGGER.debug("Updated the following values measure display name: {} measure unit: {}, master port name: {}", perfMonMeasure.getDisplayName(), perfMonMeasure.getMeasureUnit().getUnit(), trunkIdDisplayNameMap.get(trunkId));
            }
        } else if (resourceType == ResourceType.FCIP_TUNNEL) {
            // getRequestObject sends tunnel ids through unchanged, so the datastore series carry
            // the same ids; this loop only reorders and filters them by requested id.
            List<ResourceTimeseries> tunnelConfigTimeSeriesList = responseFromDataStore.getTimeSeriesList();
            List<ResourceTimeseries> tunnelTimeSeriesList = new ArrayList<>();

            for (ResourceListItems item : resourceItems) {
                List<Integer> tunnelIdList = item.getResourceIdList();

                for (Integer tunnelId : tunnelIdList) {
                    for(ResourceTimeseries tunnelConfigTimeSeriesItem : tunnelConfigTimeSeriesList) {

                        Integer dsTunnelConfigId = tunnelConfigTimeSeriesItem.getResourceId();

                        // intValue on both sides compares numbers; == on two Integer objects would
                        // compare references and fail for larger ids.
                        if(tunnelId.intValue() == dsTunnelConfigId.intValue()) {
                            ResourceTimeseries responseTimeSeriesItem = new ResourceTimeseries();
                            responseTimeSeriesItem.setMeasureId(tunnelConfigTimeSeriesItem.getMeasureId());
                            responseTimeSeriesItem.setResourceId(tunnelId);
                            responseTimeSeriesItem.setSeries(tunnelConfigTimeSeriesItem.getSeries());
                            tunnelTimeSeriesList.add(responseTimeSeriesItem);
                        }
                    }
                }
            }
            for (ResourceTimeseries tunnelTimeSeriesItem : tunnelTimeSeriesList) {
                Integer measureId = tunnelTimeSeriesItem.getMeasureId();
                Integer tunnelId = tunnelTimeSeriesItem.getResourceId();
                // The tunnel record and its id are both handed to PerfmonDisplayNameUtil, which
                // builds the label shown to the user.
                ExtnTunnelInfo extnTunnelInfo = PerfmonPersistenceManager.getExtnTunnelInfoBySrcOrDstId(tunnelId);

                LOGGER.info("Setting the data for measure ID {} and tunnel ID {}", measureId, tunnelId);
                PerfMonMeasure perfMonMeasure = PerfmonMeasureConstants.PerfMonMeasure.getPerfMonMeasure(measuresMap.get(measureId).getId());
                tunnelTimeSeriesItem.setMeasureDisplayName(perfMonMeasure.getDisplayName());
                tunnelTimeSeriesItem.setMeasureUnit(perfMonMeasure.getMeasureUnit().getUnit());

                String displayName  = PerfmonDisplayNameUtil.getTunnelDisplayName(extnTunnelInfo,tunnelId);
                tunnelTimeSeriesItem.setResourceDisplayName(displayName);
                LOGGER.info("Updated the following values measure display name: {} measure unit: {}, tunnel name: {}", perfMonMeasure.getDisplayName(), perfMonMeasure.getMeasureUnit().getUnit(), displayName);
            }
            // As in the switch branch, series whose id was not requested are dropped from the
            // published list.
            responseFromDataStore.setTimeSeriesList(tunnelTimeSeriesList);
        } else if (resourceType == ResourceType.FCIP_CIRCUIT) {

            // Circuits reuse the tunnel-style matching through processCircuitsTimeSeries, which
            // replaces the response's list itself. Any resource type not listed above is published
            // exactly as the datastore returned it.
            processCircuitsTimeSeries(responseFromDataStore, resourceItems,measuresMap);

        }
        // Call Websocket to send the data to UI as and when received

        sendWebSocketMessage(responseFromDataStore);
        LOGGER.debug("Sent websocket message successfully. So setting the first to false");
        // The flag is cleared only after the send returns; if publishing throws, the next run on
        // this instance still uses the full first-run window.
        isFirstTimeExecuting = false;
    }

    /**
     * Rebuilds the circuit series in requested order. For each requested circuit id, every
     * datastore series with the same resource id is copied into a new item, which is then given
     * the measure name, the unit and a label from PerfmonDisplayNameUtil.getCircuitDisplayName,
     * and the new list replaces the response's list. For example, with requested ids [4, 9] and
     * the datastore returning two measures each for 9 and 4, the output order is 4, 4, 9, 9. A
     * requested id listed twice yields its series twice.
     */
    public void processCircuitsTimeSeries(TimeseriesDataResponse responseFromDataStore, List<ResourceListItems> resourceItems, Map<Integer, Measure> measuresMap) {
        List<ResourceTimeseries> circuitConfigTimeSeriesList = responseFromDataStore.getTimeSeriesList();
        List<ResourceTimeseries> circuitTimeSeriesList = new ArrayList<>();

        for (ResourceListItems item : resourceItems) {
            List<Integer> circuitIdList = item.getResourceIdList();

            for (Integer circuitId : circuitIdList) {
                for (ResourceTimeseries circuitConfigTimeSeriesItem : circuitConfigTimeSeriesList) {

                    Integer dsCircuitConfigId = circuitConfigTimeSeriesItem.getResourceId();

                    // Numeric comparison through intValue, for the same reason as in the tunnel
                    // branch of run.
                    if(circuitId.intValue() == dsCircuitConfigId.intValue()) {
                        ResourceTimeseries responseTimeSeriesItem = new ResourceTimeseries();
                        responseTimeSeriesItem.setMeasureId(circuitConfigTimeSeriesItem.getMeasureId());
                        responseTimeSeriesItem.setResourceId(circuitId);
                        responseTimeSeriesItem.setSeries(circuitConfigTimeSeriesItem.getSeries());
                        circuitTimeSeriesList.add(responseTimeSeriesItem);
                    }
                }
            }
        }
        for (ResourceTimeseries circuitTimeSeriesItem : circuitTimeSeriesList) {
            Integer measureId = circuitTimeSeriesItem.getMeasureId();
            Integer circuitId = circuitTimeSeriesItem.getResourceId();
            // The circuit record is fetched per series item, once for each measure of a circuit.
            ExtnCircuitInfo extnCircuitInfo = PerfmonPersistenceManager.getExtnCircuitInfoBySrcOrDstId(circuitId);

            LOGGER.info("Setting the data for measure ID {} and circuit ID {}", measureId, circuitId);
            PerfMonMeasure perfMonMeasure = PerfmonMeasureConstants.PerfMonMeasure.getPerfMonMeasure(measuresMap.get(measureId).getId());
            circuitTimeSeriesItem.setMeasureDisplayName(perfMonMeasure.getDisplayName());
            circuitTimeSeriesItem.setMeasureUnit(perfMonMeasure.getMeasureUnit().getUnit());

            String displayName  = PerfmonDisplayNameUtil.getCircuitDisplayName(extnCircuitInfo,circuitId);
            circuitTimeSeriesItem.setResourceDisplayName(displayName);
            LOGGER.info("Updated the following values measure display name: {} measure unit: {}, circuit name: {}", perfMonMeasure.getDisplayName(), perfMonMeasure.getMeasureUnit().getUnit(), displayName);
        }
        responseFromDataStore.setTimeSeriesList(circuitTimeSeriesList);
    }

    /**
     * Builds a synthetic response without calling the datastore. For every requested resource id
     * and measure id, it creates one series of twelve points at five-minute steps ending now, with
     * whole-number values from 10.0 to 99.0.
     */
    public TimeseriesDataResponse getMockTimeseries(
            TimeseriesDataRequest timeseriesDataRequest) {

        final Boolean isRealTime = timeseriesDataRequest.getIsRealTime();
        final ResourceList resourceList = timeseriesDataRequest.getResourceList();
        final ResourceType resourceType = resourceList.getResourceType();
        final List<ResourceListItems> resources = resourceList.getItems();
        final List<Integer> measureIdList = timeseriesDataRequest
                .getMeasureIdList();
        final Long startTime;
        final Long endTime;
        final Boolean isCustomDuration = timeseriesDataRequest.getIsCustomDuration();
        // isCustomDuration must be non-null, because == false unboxes it.
        if (isCustomDuration == false) {
            final RelativeTime relativeTime = timeseriesDataRequest.getRelativeTime();
            // Relative requests always get the last 60 minutes here, whatever relativeTime says,
            // and the times are in milliseconds, unlike the seconds used in
            // buildRequestForDataStore.
            endTime = System.currentTimeMillis();
            
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.MINUTE, -60);
            startTime = cal.getTimeInMillis();

        } else {
            // Custom durations copy the request's start and end into the response unchanged.
            endTime = timeseriesDataRequest.getEndTime();
            startTime = timeseriesDataRequest.getStartTime();
        }
        final TimeseriesDataResponse response = new TimeseriesDataResponse();
        response.setStartTime(startTime);
        response.setEndTime(endTime);
        final Random random = new Random();
        final List<ResourceTimeseries> resourceTimeSeriesList = new ArrayList<>();
        for (final ResourceListItems resource : resources) {
           
                final List<Integer> resourceIdList = resource.getResourceIdList();
                for(final Integer resourceId:resourceIdList) {
                	String resourceName = "";
                
                	// Only tunnel resources get a name: "Tunnel " followed by a random digit from
                	// 0 to 6. All other types keep an empty display name.
                	if(resourceType== ResourceType.FCIP_TUNNEL) {
                		resourceName = new StringBuilder("Tunnel ").append(random.nextInt(7)).toString();;
                	}
                    for (final Integer measureId : measureIdList) {
                        final ResourceTimeseries resourceTimeseries = new ResourceTimeseries();
                        resourceTimeseries.setResourceId(resourceId);
                        resourceTimeseries.setResourceDisplayName(resourceName);
                        resourceTimeseries.setMeasureId(measureId);
                        
                        // Measure metadata is taken straight from the requested measure id here,
                        // with no database lookup.
                        PerfMonMeasure measure =  PerfmonMeasureConstants.PerfMonMeasure.getPerfMonMeasure(measureId);
                        resourceTimeseries.measureDisplayName(measure.getDisplayName());
                        resourceTimeseries.setMeasureUnit(measure.getMeasureUnit().getUnit());
                        // The offsets fall by 300,000 ms (five minutes) per step: i = 0 gives now
                        // − 3,300,000 ms, which is 55 minutes back, and i = 11 gives now. Each
                        // case reads the clock again, so the points can drift by the milliseconds
                        // the loop takes.
                        for (int i = 0; i < 12; i++) {
                            final TimeseriesData data = new TimeseriesData();
                            // nextInt(90) returns 0 to 89, so adding 10.0 gives values from 10.0
                            // to 99.0.
                            data.setValue(random.nextInt(90) + 10.0);
                            switch(i) {
                                case 0:
                                    data.setTimestamp(System.currentTimeMillis()-3300000);
                                    break;
                                case 1:  
                                    data.setTimestamp(System.currentTimeMillis()-3000000);
                                    break;
                                case 2:
                                    data.setTimestamp(System.currentTimeMillis()-2700000);
                                    break;
                                case 3:
                                    data.setTimestamp(System.currentTimeMillis()-2400000);
                                    break;
                                case 4:
                                    data.setTimestamp(System.currentTimeMillis()-2100000);
                                    break;
                                case 5:
                                    data.setTimestamp(System.currentTimeMillis()-1800000);
                                    break;
                                case 6:
                                    data.setTimestamp(System.currentTimeMillis()-1500000);
                                    break;
                                case 7:
                                    data.setTimestamp(System.currentTimeMillis()-1200000);
                                    break;
                                case 8:
                                    data.setTimestamp(System.currentTimeMillis()-900000);
                                    break;
                                case 9:
                                    data.setTimestamp(System.currentTimeMillis()-600000);
                                    break;
                                case 10:
                                    data.setTimestamp(System.currentTimeMillis()-300000);
                                    break;
                                case 11:
                                    data.setTimestamp(System.currentTimeMillis());
                                    break;
                            }
                            resourceTimeseries.addSeriesItem(data);
                        }
                        resourceTimeSeriesList.add(resourceTimeseries);
                    }
                }
        }
        response.setTimeSeriesList(resourceTimeSeriesList);
        return response;
    }

    /**
     * Publishes on the session held in webSocketId; run calls this for every resource type,
     * handled or not.
     */
    private void sendWebSocketMessage(TimeseriesDataResponse responseFromDataStore) {
        // Send the updated json to the client
        PerfmonWebSocketMessageHelper.publishTimeSeriesStats(webSocketId, responseFromDataStore);

    }
    
    /**
     * Read-only access to the caller's request and session id; neither is reassigned after
     * construction.
     */
    public final TimeseriesDataRequest getRequest() {
        return request;
    }

    public final String getWebSocketId() {
        return webSocketId;
    }
    
    

    /**
     * Helper to return performnce parameters for the resources retrieved from datastore
     * 
     * @param authorization
     *            Unique WebsocketId.
     * @param timeseriesDataRequest
     *            Request containing all the timeseries data.
     * @return {@link TimeseriesDataResponse} Data stored in PM Datastore.
     */
    public TimeseriesDataResponse getHistoricalTimeSeriesFromDataStore(final String authorization,
            final TimeseriesDataRequest timeseriesDataRequest) {
        // The host, port and the concatenated datastore path form the single endpoint every
        // historical fetch posts to.
        final String url = ServiceHelper.uriBuilder(PERFMON_DATASTORE_HOST, PERFMON_DATASTORE_HOST_PORT, new StringBuilder(
                PERFMON_DATASTORE_PATH).append(PERFMON_TIME_SERIES_PATH).toString());
        RequestEntity<TimeseriesDataRequest> requestEntity = null;
        // The entity declares JSON for both the body and the accepted reply, and carries the
        // Authorization value passed in. If the URL cannot be parsed, the error is logged and
        // execution still reaches the post with requestEntity left null.
        try {
            requestEntity = RequestEntity
                    .post(new URI(url))
                    .accept(MediaType.APPLICATION_JSON)
                    .contentType(MediaType.APPLICATION_JSON).header("Authorization", authorization)
                    .body(timeseriesDataRequest);
        } catch (final URISyntaxException ex) {
            LOGGER.error("** Failed to post the request to Perfmon Data Store. Reason: {}", ex.getReason());
        }
        // RequestEntity is an HttpEntity, so RestTemplate takes the body and headers from it and
        // posts to the url string, then maps the JSON reply to TimeseriesDataResponse.
        return restTemplate.postForObject(url, requestEntity, TimeseriesDataResponse.class);
    }
    
    /**
     * Converts the caller's request into the datastore request: it picks the window and
     * granularity for custom or relative time, then delegates the copying of fields and the
     * rewriting of resource ids to getRequestObject.
     */
    private TimeseriesDataRequest buildRequestForDataStore(final TimeseriesDataRequest request) {
        TimeseriesDataRequest requestToBeSentToDataStore = new TimeseriesDataRequest();
        Long startTimeInSeconds = null;
        // Now in whole seconds (milliseconds divided by 1000, truncated); only the relative branch
        // uses it.
        Long endTimeInSeconds = System.currentTimeMillis()/1000;
        Long startTimeInSec;
        Long endTimeInSec;
        LOGGER.info("Building the request to be sent to Data Store");
        // getIsCustomDuration unboxes, so it must be set on every request.
        if(request.getIsCustomDuration()){
            // Custom windows are passed through unchanged; no clock is read and no unit conversion
            // happens on this path.
            startTimeInSec = request.getStartTime();
            endTimeInSec = request.getEndTime();
            LOGGER.debug("The Historical request is custom Duration & First Time, startTime = {}, endTime = {}" , startTimeInSec, endTimeInSec);
            // AUTO is the default when the caller left granularity unset.
            Granularity selectedGranularity = Granularity.AUTO;
            if(request.getGranularity()!=null){
                selectedGranularity = request.getGranularity();
            }
            getRequestObject(startTimeInSec, requestToBeSentToDataStore, endTimeInSec,
                                selectedGranularity);
            
        }else{
            RelativeTime relativeTime = request.getRelativeTime();
            // With end = 10,000 s and ONEHOUR, the first run gives start = 6,400 s (one hour back)
            // and later runs give start = 9,700 s (five minutes back).
            startTimeInSeconds = getStartTime(relativeTime,endTimeInSeconds,isFirstTimeExecuting);
            Granularity granularity = Granularity.AUTO;
            // The first run sends AUTO. Later runs send the bucket size from getGranularity, which
            // equals the length of the incremental window chosen by getStartTime (five minutes,
            // one hour or one day).
            if(!isFirstTimeExecuting){
                 granularity = getGranularity(request.getRelativeTime());
            }
            
            LOGGER.debug("The historical request is Relative Time, startTime = {}, endTime = {}", startTimeInSeconds, endTimeInSeconds);
            getRequestObject(startTimeInSeconds, requestToBeSentToDataStore, endTimeInSeconds, granularity);
        }
        return requestToBeSentToDataStore;
    }

    /**
     * Fills the target from the instance field request, not from a parameter, plus the given times
     * and granularity. isRealTime and unloadTimeSeriesRequest are always false, and the resource
     * list is rewritten according to resource type.
     */
    private void getRequestObject(Long startTimeInSeconds, TimeseriesDataRequest requestToBeSentToDataStore,
            Long endTimeInSeconds, Granularity granularity) {
        requestToBeSentToDataStore.setStartTime(startTimeInSeconds); // Long.Date
        requestToBeSentToDataStore.setEndTime(endTimeInSeconds); // Long.Date
        requestToBeSentToDataStore.setIsRealTime(false); // Boolean
        requestToBeSentToDataStore.setIsCustomDuration(request.getIsCustomDuration()); // Boolean
        requestToBeSentToDataStore.setMeasureIdList(request.getMeasureIdList()); // List
        requestToBeSentToDataStore.setRelativeTime(request.getRelativeTime()); // RelativeTime
        requestToBeSentToDataStore.setGranularity(granularity);
        requestToBeSentToDataStore.setIsHighGranularDataView(request.getIsHighGranularDataView()); // Boolean
        
        ResourceList resourceList = request.getResourceList();
        ResourceType resourceType = resourceList.getResourceType();
        // Each virtual switch id is replaced by its core switch id, keeping the item structure and
        // the order. Duplicates are kept: virtual switches [5, 6] both on core switch 2 become [2,
        // 2], and run later maps the results back to 5 and 6.
        if (resourceType == ResourceType.FOS_PRODUCT) {
            ResourceList coreSwResourceList = new ResourceList();
            List<ResourceListItems> coreSwresourceItems = new ArrayList<>();
            List<ResourceListItems> resourceItems =  resourceList.getItems();

            for (ResourceListItems item : resourceItems) {
                List<Integer> coreSwitchIdList = new ArrayList<>();
                List<Integer> virtualSwitchIdList = item.getResourceIdList();
                for (Integer virtualSwitchId : virtualSwitchIdList) {
                    Integer coreSwitchId = PerfmonPersistenceManager.getCoreSwitchIdByVirtualSwitchId(virtualSwitchId);
                    coreSwitchIdList.add(coreSwitchId);
                    LOGGER.info("getRequestObject-> virtualSwitchId: {}, coreSwitchId: {}", virtualSwitchId, coreSwitchId);
                }
                ResourceListItems coreSwItems = new ResourceListItems();
                coreSwItems.setResourceIdList(coreSwitchIdList);
                coreSwresourceItems.add(coreSwItems);
            }
            coreSwResourceList.setItems(coreSwresourceItems);
            coreSwResourceList.setResourceType(resourceType);
            requestToBeSentToDataStore.setResourceList(coreSwResourceList); // ResourceList
        } else if (resourceType == ResourceType.FCIP_TUNNEL) {
            ResourceList extnTunnelConfigResourceList = new ResourceList();
            List<ResourceListItems> extnTunnelResourceItems = new ArrayList<>();
            List<ResourceListItems> originalResourceItems =  resourceList.getItems();

            for (ResourceListItems item : originalResourceItems) {
                List<Integer> tunnelIdList = item.getResourceIdList();
                ResourceListItems tunnelConfigItems = new ResourceListItems();
                tunnelConfigItems.setResourceIdList(tunnelIdList);
                extnTunnelResourceItems.add(tunnelConfigItems);
            }
            extnTunnelConfigResourceList.setItems(extnTunnelResourceItems);
            extnTunnelConfigResourceList.setResourceType(resourceType);
            requestToBeSentToDataStore.setResourceList(extnTunnelConfigResourceList); // ResourceList
        } else if (resourceType == ResourceType.FCIP_CIRCUIT) {
            ResourceList extnCircuitConfigResourceList = new ResourceList();
            List<ResourceListItems> extnCircuitResourceItems = new ArrayList<>();
            List<ResourceListItems> originalResourceItems =  resourceList.getItems();

            for (ResourceListItems item : originalResourceItems) {
                List<Integer> circuitIdList = item.getResourceIdList();
                ResourceListItems circuitConfigItems = new ResourceListItems();
                circuitConfigItems.setResourceIdList(circuitIdList);
                extnCircuitResourceItems.add(circuitConfigItems);
            }
            extnCircuitConfigResourceList.setItems(extnCircuitResourceItems);
            extnCircuitConfigResourceList.setResourceType(resourceType);
            requestToBeSentToDataStore.setResourceList(extnCircuitConfigResourceList); // ResourceList
        } else {
            // Any other type sends the caller's own ResourceList object.
            requestToBeSentToDataStore.setResourceList(request.getResourceList()); // ResourceList
        }
        requestToBeSentToDataStore.setUnloadTimeSeriesRequest(false); // Boolean
    }
    
    /**
     * Returns the end time minus a window in seconds. The first run uses the full relative span,
     * from 1,800 s for THIRTYMINUTES up to 3,628,800 s (six weeks) for SIXWEEKS; later runs step
     * back one granularity bucket. A null relativeTime makes the enum switch throw a
     * NullPointerException, and a constant not listed leaves the result at 0.
     */
    private Long getStartTime(final RelativeTime relativeTime,Long endTimeInSeconds, Boolean isFirstTime) {
        Long startTimeInSeconds = 0L;
        // isFirstTime is a Boolean and is unboxed here, so it must be non-null.
        if(isFirstTime){
            switch(relativeTime){
                    case THIRTYMINUTES:
                        startTimeInSeconds = endTimeInSeconds - 30*60;
                    break;
                    case ONEHOUR:
                        startTimeInSeconds = endTimeInSeconds - 60*60;
                   break;
                   case TWOHOURS:
                       startTimeInSeconds = endTimeInSeconds - 120*60;
                   break;
                   case ONEDAY:
                       startTimeInSeconds = endTimeInSeconds - 1440*60;
                   break;
                   case THREEDAYS:
                       // 4,320 minutes is three days, or 259,200 seconds.
                       startTimeInSeconds = endTimeInSeconds - 4320*60;
                   break;
                   case ONEWEEK:
                       startTimeInSeconds = endTimeInSeconds - 10080*60;
                   break;
                   case ONEMONTH:
                       // ONEMONTH counts as 30 days: 43,200 minutes, or 2,592,000 seconds.
                       startTimeInSeconds = endTimeInSeconds - 43200*60;
                   break;
                   case SIXWEEKS:
                       startTimeInSeconds = endTimeInSeconds - 60480*60;
                   break;
               }
        } else{
            // Later runs fetch only the most recent bucket, matching the granularity that
            // getGranularity returns for the same relative time.
            switch(relativeTime){
                case THIRTYMINUTES:
                case ONEHOUR:
                case TWOHOURS:
                    startTimeInSeconds = endTimeInSeconds - 5*60;
                break;
                case ONEDAY:
                case THREEDAYS:
                case ONEWEEK:
                    startTimeInSeconds = endTimeInSeconds - 60*60;
                break;
                case ONEMONTH:
                case SIXWEEKS:
                    startTimeInSeconds = endTimeInSeconds- 1440*60;
                break;
           }
        }
        return startTimeInSeconds;
    }
    
    /**
     * Maps a relative span to a bucket size: up to two hours uses FIVEMINUTES, one day to one week
     * uses ONEHOUR, and one month or six weeks uses ONEDAY. Null returns null, and a constant not
     * listed keeps AUTO.
     */
    private Granularity getGranularity(final RelativeTime relativeTime) {
        if(relativeTime == null){
            return null;
        }
        Granularity granularity = Granularity.AUTO;
        switch(relativeTime){
            case THIRTYMINUTES:
            case ONEHOUR:
            case TWOHOURS:
                granularity = Granularity.FIVEMINUTES;
            break;
            case ONEDAY:
            case THREEDAYS:
            case ONEWEEK:
                granularity = Granularity.ONEHOUR;
            break;
            case ONEMONTH:
            case SIXWEEKS:
                granularity = Granularity.ONEDAY;
            break;
       }
        return granularity;
    }
}
