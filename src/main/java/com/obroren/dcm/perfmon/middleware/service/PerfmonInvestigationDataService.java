/*
 * Keeps one scheduled performance-data collection per web socket session, and answers port, tunnel
 * and circuit lookups for the investigation view. Each incoming request is first validated and
 * then compared with the task already running for that socket. It is then scheduled on a shared
 * ScheduledThreadPoolExecutor, either as a fresh fixed-rate task or as one-off runs over the
 * changed measures and resources followed by a replacement fixed-rate task. Two concurrent maps
 * keyed by socket id hold the running task and its future, and a ten-second timer unloads sockets
 * whose session has gone from the session repository. The executor and the async job manager are
 * created on context refresh, so collection requests can only be scheduled after that event.
 */
package com.obroren.dcm.perfmon.middleware.service;

import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitInfo;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelInfo;
import com.obroren.dcm.domain.model.session.WebSocketCache;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.repositories.session.WebSocketSessionRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchPortInfoRepository;
import com.obroren.dcm.framework.asyncjobmanager.AsyncJobExecutionManagerService;
import com.obroren.dcm.perfmon.middleware.cache.PerfmonIViewCache;
import com.obroren.dcm.perfmon.middleware.task.PerfmonHistoricalDataCollectionTask;
import com.obroren.dcm.perfmon.middleware.task.PerfmonRealtimeDataCollectionTask;
import com.obroren.dcm.perfmon.util.PerfmonDisplayNameUtil;
import com.obroren.dcm.perfmon.util.PerfmonSharedUtil;
import com.obroren.dcm.perfmon.util.RepositoryUtil;
import com.obroren.swagger.model.common.SwitchPort;
import com.obroren.swagger.model.pm.Circuit;
import com.obroren.swagger.model.pm.RelativeTime;
import com.obroren.swagger.model.pm.ResourceList;
import com.obroren.swagger.model.pm.ResourceListItems;
import com.obroren.swagger.model.pm.TimeseriesDataRequest;
import com.obroren.swagger.model.pm.Tunnel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.ignite.IgniteSpringBean;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

@Service
public class PerfmonInvestigationDataService {

    private static final Logger LOGGER = LoggerFactory.getLogger(PerfmonInvestigationDataService.class);
    /**
     * Shared scheduler for every socket's tasks. It is created with 50 core threads on context
     * refresh and is null before that, so nothing can be scheduled earlier.
     */
    ScheduledThreadPoolExecutor threadPoolExecutor;

    /**
     * Future of each socket's recurring collection task, used to cancel later runs. Every path
     * below adds or removes a key here together with the same key in the runnable map.
     */
    private Map<String, ScheduledFuture> webSocketIdsToFuture;
    /**
     * Recurring task per socket. It is read back to get the running request for comparison and to
     * tell, by its class, whether a real-time or historical view is active. One-off diff runs and
     * custom-duration runs are never stored here.
     */
    private Map<String, Runnable> webSocketIdsToRunnableInProgress;
    
    @Autowired @Lazy
    private IgniteSpringBean igniteSpringBean;
    /**
     * Not injected: handleContextRefresh builds it. If that constructor throws, the field stays
     * null and real-time tasks created afterwards receive null.
     */
    private AsyncJobExecutionManagerService asyncJobManagerService;
    
    @Autowired @Lazy
    SwitchPortInfoRepository switchPortInfoRepository;
    
    @Autowired @Lazy
    WebSocketSessionRepository webSocketSessionRepository;
    
    private static final Integer DEFAULT_THREAD_POOL_SIZE = 50;
    /**
     * Real-time tasks repeat every 10 seconds; the same value is also the initial delay when a
     * running real-time view is replaced with the same resource type.
     */
    private static final Integer DEFAULT_TIME_PERIOD_REAL_TIME_SEC = 10;
    /**
     * 5 * 60 * 1000 = 300000 ms, which is five minutes. It is the historical period for the
     * shorter relative ranges and the fallback in getSchedulerTimeInMilliSeconds.
     */
    private static final Integer DEFAULT_TIME_PERIOD_HIST_TIME_MILLI_SEC = 5 * 60 * 1000;

    /**
     * Runs after injection and before the context refresh event, so both maps exist before
     * cleanUpTasks or any request reads them.
     */
    @PostConstruct
    private void init() {
        this.webSocketIdsToRunnableInProgress = new ConcurrentHashMap<>();
        this.webSocketIdsToFuture = new ConcurrentHashMap<>();
    }

    @EventListener
    public void handleContextRefresh(ContextRefreshedEvent event) {
        LOGGER.info("** Called init for service: {} ", getClass().getName());
        // A new executor is created on each refresh event this listener receives.
        this.threadPoolExecutor = new ScheduledThreadPoolExecutor(DEFAULT_THREAD_POOL_SIZE);
        
        try {
            // Any failure here is only logged, so the executor above is still usable for
            // historical tasks even when this constructor throws.
            asyncJobManagerService = new AsyncJobExecutionManagerService(igniteSpringBean, "perfmonrealtimejobqueue", 1000);
            LOGGER.debug("Initializing the CollectorManager");
        } catch (Exception e) {
            LOGGER.error("Exception occurred while initializing service.", e);
        }
    }

    /**
     * ScheduledThreadPoolExecutor.shutdown by default drops periodic tasks, while one-off delayed
     * runs already queued may still execute. It does not wait for running tasks.
     */
    @PreDestroy
    private void destroy() {
        LOGGER.info("** Called the destroy for the service: {}", getClass().getName());
        if (threadPoolExecutor != null) {
            threadPoolExecutor.shutdown();
        }
    }

    /**
     * Runs every 10000 ms. A socket whose id no longer resolves to a WebSocketCache has its
     * recurring task cancelled, both map entries removed and its cache cleared through
     * unloadInvestigationViewDataCollectionRequest.
     */
    @Scheduled(fixedRate=10000)
    public void cleanUpTasks() {
    	try {
    	// The map is a ConcurrentHashMap, whose iterator is weakly consistent. Entries removed by
    	// the unload call inside the loop therefore do not raise ConcurrentModificationException.
    	Iterator<Map.Entry<String, Runnable>> it = webSocketIdsToRunnableInProgress.entrySet().iterator();
    	while(it.hasNext()) {
    		Map.Entry<String, Runnable> entry = it.next();
    		WebSocketCache webSocketCache = webSocketSessionRepository.findByWebsocketSessionId(entry.getKey());
    		if(webSocketCache == null) {
    			LOGGER.info("Removing Data task for expired WebSocket sessionId: {}", entry.getKey());
    			// Catching per entry lets a failed unload for one socket leave the remaining
    			// sockets to be checked; the outer catch covers failures of the repository lookup
    			// or the iteration itself.
    			try {
    				unloadInvestigationViewDataCollectionRequest(entry.getKey());
    			} catch(Exception e) {
    				LOGGER.error("Exception occured while clearing tasks for expired session.", e);
    			}
    		}
    	}
    	} catch(Exception ex) {
    		LOGGER.error("Exception occurred while cleaning up the tasks for expired sessions.", ex);
    	}
    }
    
    
    /**
     * Returns the result of cancel(false), or true when the socket has no recurring future. The
     * socket's cache is deleted in both cases, so calling this for an unknown id still clears its
     * cache.
     */
    public boolean unloadInvestigationViewDataCollectionRequest(String webSocketId) throws Exception {
        boolean isUnloadedSuccessfully = true;
        if(this.webSocketIdsToFuture.get(webSocketId) != null) {
            // cancel(false) returns false when the task has already completed or been cancelled,
            // and it does not interrupt a run in progress.
            isUnloadedSuccessfully = this.webSocketIdsToFuture.get(webSocketId).cancel(false);
            // removeIf on key equality removes at most the one entry for this id, the same effect
            // as remove(webSocketId).
            this.webSocketIdsToRunnableInProgress.entrySet().removeIf(entry -> entry.getKey().equals(webSocketId));
            this.webSocketIdsToFuture.entrySet().removeIf(entry -> entry.getKey().equals(webSocketId));
        }
        LOGGER.info("Removed the Historical or Real-Time for websocket {} successfully and clearing the cache.", webSocketId);
        // Runs even when no future existed, which is the only cleanup available for a
        // custom-duration run because those are never stored in the maps.
        PerfmonIViewCache.getCacheInstance().deleteCacheForUser(webSocketId);
        LOGGER.info("Cleared the cache successfully. Current views in progress {}", this.webSocketIdsToRunnableInProgress.keySet());
        return isUnloadedSuccessfully;
    }
    
    /**
     * Returns false when the measure list is null or empty, or when the resource list is null or
     * has no items. Only the presence of at least one item is checked; the id lists inside the
     * items are not.
     */
    private boolean validateTimeSeriesDataRequest(TimeseriesDataRequest request) {
        boolean validRequest = false;
        
        if(CollectionUtils.isEmpty(request.getMeasureIdList())) {
            return validRequest;
        }
        
        if(request.getResourceList() == null || (request.getResourceList() != null && CollectionUtils.isEmpty(request.getResourceList().getItems()))) {
            return validRequest;
        }
        
        validRequest = true;
        return validRequest;
    }
    
    
    /**
     * Returns false only when validation fails; every scheduling path returns true, and exceptions
     * from the cache, scheduler or unboxing propagate to the caller. The socket's current view
     * decides the outcome: a different resource type replaces the task, the same type schedules
     * one-off diff runs and a delayed replacement, and no view schedules a first task.
     */
    public boolean addNewInvestigationViewDataCollectionRequest(TimeseriesDataRequest request, String webSocketId) throws Exception {
        boolean isDataRequestSubmittedSuccessfully = true;
        LOGGER.info("** Received a request for investigation view");
        
        if(!validateTimeSeriesDataRequest(request)) {
            LOGGER.warn("Timeseriesdata not published as Measure Id or resource list is empty {}", request);
            return false;
        }

        // A switch between real-time and historical, or to a custom-duration historical request,
        // drops the running view and its cache, so the request below is scheduled as the socket's
        // first view of its own kind.
        Runnable viewInProgress = this.webSocketIdsToRunnableInProgress.get(webSocketId);
        // Example: a historical task is running and the request has isRealTime true, so true !=
        // false and the view is unloaded. With isRealTime null, this check is skipped entirely.
        if (viewInProgress != null && request.getIsRealTime() != null
                && (request.getIsRealTime() != (viewInProgress instanceof PerfmonRealtimeDataCollectionTask)
                        || !request.getIsRealTime() && Boolean.TRUE.equals(request.getIsCustomDuration()))) {
            unloadInvestigationViewDataCollectionRequest(webSocketId);
        }

        // Still true only when the running view is the same kind as the request and not replaced
        // by a custom-duration historical request.
        if (this.webSocketIdsToRunnableInProgress.containsKey(webSocketId)) {
        	LOGGER.info("There is already one view in progress for websocket {}", webSocketId);
            Runnable instanceOfRunnable = this.webSocketIdsToRunnableInProgress.get(webSocketId);

            if (instanceOfRunnable instanceof PerfmonRealtimeDataCollectionTask) {
                LOGGER.info("Currently running view for this websocket channel is Realtime data collection");
                PerfmonRealtimeDataCollectionTask dataReq = (PerfmonRealtimeDataCollectionTask) instanceOfRunnable;
                TimeseriesDataRequest currentTimeSeriesReq = dataReq.getRequest();
                TimeseriesDataRequest newTimeSeriesReq = request;
                
                // Both resource lists passed validation, so neither is null. A different resource
                // type means the measures and ids cannot be diffed, so the whole task is replaced.
                if (!currentTimeSeriesReq.getResourceList().getResourceType().equals(newTimeSeriesReq.getResourceList().getResourceType())) {
                    LOGGER.info("User has selected new Protocol. So destroy existing and schedule a new one");
                    // Cancel, map removal and cache deletion match
                    // unloadInvestigationViewDataCollectionRequest; the new task starts at once
                    // with delay 0.
                    this.webSocketIdsToFuture.get(webSocketId).cancel(false);
                    this.webSocketIdsToRunnableInProgress.entrySet().removeIf(entry -> entry.getKey().equals(webSocketId));
                    this.webSocketIdsToFuture.entrySet().removeIf(entry -> entry.getKey().equals(webSocketId));
                    LOGGER.info("Now Clear the cache for socket ID {}", webSocketId);
                    PerfmonIViewCache.getCacheInstance().deleteCacheForUser(webSocketId);
                    LOGGER.info("Cleared the cache successfully");
                    PerfmonRealtimeDataCollectionTask collectionReq = new PerfmonRealtimeDataCollectionTask(request, webSocketId, this.asyncJobManagerService, false);
                    ScheduledFuture<?> scheduleAtFixedRate = this.threadPoolExecutor.scheduleAtFixedRate(collectionReq, 0, DEFAULT_TIME_PERIOD_REAL_TIME_SEC, TimeUnit.SECONDS);
                    this.webSocketIdsToFuture.put(webSocketId, scheduleAtFixedRate); 
                    this.webSocketIdsToRunnableInProgress.put(webSocketId, collectionReq);
                    LOGGER.info("** Added a real-time data collection schedule for web socket ID: {}", webSocketId);
                    return isDataRequestSubmittedSuccessfully;
                } else {
                	LOGGER.info("User has not changed a Protocol. So find a diff and schedule a new one from next schedule");
                	// Example: current measures [1,2] and new [2,3] with unchanged resources gives
                	// a diff of measures [3] over the full new resource list. That diff runs once
                	// now so the added measure shows up without waiting a full period.
                	TimeseriesDataRequest diffTimeSeriesReq = compareOldReqWithNewAndReturnDiff(currentTimeSeriesReq, newTimeSeriesReq, true);
                	LOGGER.info("$$$ *** -> The Diff time request is {}", diffTimeSeriesReq);
                	if(validateTimeSeriesDataRequest(diffTimeSeriesReq)) {
                		PerfmonRealtimeDataCollectionTask diffCollectionReq = new PerfmonRealtimeDataCollectionTask(diffTimeSeriesReq, webSocketId, this.asyncJobManagerService, false);
                		// A one-off run that is kept in neither map, so neither cancel nor
                		// cleanUpTasks can reach it.
                		this.threadPoolExecutor.schedule(diffCollectionReq, 0, TimeUnit.SECONDS);
                	}
                	PerfmonRealtimeDataCollectionTask newCollectionReq = new PerfmonRealtimeDataCollectionTask(newTimeSeriesReq, webSocketId, this.asyncJobManagerService, false);
                	// The old recurring task is cancelled and the full new request is rescheduled
                	// with a 10 second initial delay. The one-off diff run above covers the gap
                	// before its first run.
                	this.webSocketIdsToFuture.get(webSocketId).cancel(false);
                	this.webSocketIdsToFuture.remove(webSocketId);
                	ScheduledFuture<?> scheduleAtFixedRate = this.threadPoolExecutor.scheduleAtFixedRate(newCollectionReq, DEFAULT_TIME_PERIOD_REAL_TIME_SEC, DEFAULT_TIME_PERIOD_REAL_TIME_SEC, TimeUnit.SECONDS);
                	// put overwrites the runnable entry, so only the future needed the explicit
                	// remove above.
                	this.webSocketIdsToRunnableInProgress.put(webSocketId, newCollectionReq);
                	this.webSocketIdsToFuture.put(webSocketId, scheduleAtFixedRate); 
                	LOGGER.info("Removed the Existing Schedule and added a new one. And current one in active {} And current active tasks scheduled is {}", this.webSocketIdsToRunnableInProgress, this.threadPoolExecutor.getTaskCount());
                	return isDataRequestSubmittedSuccessfully;
                }   
            }
            else if (instanceOfRunnable instanceof PerfmonHistoricalDataCollectionTask) {
            	LOGGER.info("Currently running view for this websocket channel is Historical data collection");
                PerfmonHistoricalDataCollectionTask dataReq = (PerfmonHistoricalDataCollectionTask) instanceOfRunnable;
                TimeseriesDataRequest currentTimeSeriesReq = dataReq.getRequest();
                TimeseriesDataRequest newTimeSeriesReq = request;
                
                // Unlike the real-time branch, this path removes the two map entries directly and
                // schedules the replacement with the flag true and an initial delay of 0.
                if (!currentTimeSeriesReq.getResourceList().getResourceType().equals(newTimeSeriesReq.getResourceList().getResourceType())) {
                	this.webSocketIdsToFuture.get(webSocketId).cancel(false);
                	this.webSocketIdsToRunnableInProgress.remove(webSocketId);
                	this.webSocketIdsToFuture.remove(webSocketId);
                	PerfmonHistoricalDataCollectionTask collectionReq = new PerfmonHistoricalDataCollectionTask(request, webSocketId, true);
                	// The period follows the new request's relative time, for example 3600000 ms
                	// for ONEDAY.
                	long schedulerTimeInMilliSec = getSchedulerTimeInMilliSeconds(request.getRelativeTime());
        	        ScheduledFuture<?> scheduleAtFixedRate = this.threadPoolExecutor.scheduleAtFixedRate(collectionReq, 0, schedulerTimeInMilliSec, TimeUnit.MILLISECONDS);
        	        this.webSocketIdsToRunnableInProgress.put(webSocketId, collectionReq);
        	        this.webSocketIdsToFuture.put(webSocketId, scheduleAtFixedRate);
        	        LOGGER.info("** Added a Historical data collection schedule for web socket ID: {}", webSocketId);
        	        return isDataRequestSubmittedSuccessfully;
                } else {
                	//We need to check the old and new request and cancel earlier one and start one from now time
                	
                	TimeseriesDataRequest diffNewTimeSeriesReq = compareOldReqWithNewAndReturnDiff(currentTimeSeriesReq, newTimeSeriesReq, true);
                	if(validateTimeSeriesDataRequest(diffNewTimeSeriesReq)) {
                		PerfmonHistoricalDataCollectionTask diffCollectionReq = new PerfmonHistoricalDataCollectionTask(diffNewTimeSeriesReq, webSocketId, true);
                		this.threadPoolExecutor.schedule(diffCollectionReq, 0, TimeUnit.SECONDS);
                	}
                	
                	// Kept measures over kept resource ids run once now with the flag false. With
                	// nothing kept on either axis, validation fails and no run is scheduled.
                	TimeseriesDataRequest diffExistingTimeSeriesReq = compareOldReqWithNewAndReturnDiff(currentTimeSeriesReq, newTimeSeriesReq, false);
                	if(validateTimeSeriesDataRequest(diffExistingTimeSeriesReq)) {
                		PerfmonHistoricalDataCollectionTask existingCollectionReq = new PerfmonHistoricalDataCollectionTask(diffExistingTimeSeriesReq, webSocketId, false);
                		this.threadPoolExecutor.schedule(existingCollectionReq, 0, TimeUnit.SECONDS);
                	}
                	
                	// When both the measures and the resources changed, the two runs above leave out the added
                	// measures on the kept resources and the kept measures on the added resources: these are
                	// first runs too, once now with the flag true.
                	if (diffNewTimeSeriesReq.getMeasureIdList() != newTimeSeriesReq.getMeasureIdList() && diffNewTimeSeriesReq.getResourceList() != newTimeSeriesReq.getResourceList()) {
                		// Example: measures [1,2] become [2,3] and resource ids [10,11] become
                		// [11,12]. The runs above cover [3] on [12] and [2] on [11], so this loop
                		// adds [3] on [11] and [2] on [12].
                		for (TimeseriesDataRequest crossTimeSeriesReq : Arrays.asList(
                				compareOldReqWithNewAndReturnDiff(currentTimeSeriesReq, newTimeSeriesReq, true).resourceList(diffExistingTimeSeriesReq.getResourceList()),
                				compareOldReqWithNewAndReturnDiff(currentTimeSeriesReq, newTimeSeriesReq, false).resourceList(diffNewTimeSeriesReq.getResourceList()))) {
                			if(validateTimeSeriesDataRequest(crossTimeSeriesReq)) {
                				this.threadPoolExecutor.schedule(new PerfmonHistoricalDataCollectionTask(crossTimeSeriesReq, webSocketId, true), 0, TimeUnit.SECONDS);
                			}
                		}
                	}
                	
                	// The replacement task carries the full new request with the flag false.
                	PerfmonHistoricalDataCollectionTask newCollectionReq = new PerfmonHistoricalDataCollectionTask(newTimeSeriesReq, webSocketId, false);
                	this.webSocketIdsToFuture.get(webSocketId).cancel(false);
                	this.webSocketIdsToFuture.remove(webSocketId);
                	long schedulerTimeInMilliSec = getSchedulerTimeInMilliSeconds(request.getRelativeTime());
        	        // The full request starts only after one full period, since the one-off runs
        	        // above have just covered the current data.
        	        ScheduledFuture<?> scheduleAtFixedRate = this.threadPoolExecutor.scheduleAtFixedRate(newCollectionReq, schedulerTimeInMilliSec, schedulerTimeInMilliSec, TimeUnit.MILLISECONDS);
        	        this.webSocketIdsToRunnableInProgress.put(webSocketId, newCollectionReq);
        	        this.webSocketIdsToFuture.put(webSocketId, scheduleAtFixedRate);
        	        
        	        LOGGER.info("** the Historical investigation view is updated. So placed the request for new object. Now we will process the diff");
                	return isDataRequestSubmittedSuccessfully;
                }
            }
        }
        
        // Reached when the socket had no view, when the check above unloaded it, or when the
        // stored runnable is of neither task class.
        LOGGER.info("This websocket: {} does not have any active investigation view", webSocketId);

        // isRealTime is unboxed here, so it must be non-null on this path.
        if (request.getIsRealTime()) {
        	LOGGER.info("Received a request for realtime investigation vieww");
            // Only a socket's first real-time view is built with the flag true; real-time
            // replacements and diff runs above pass false.
            PerfmonRealtimeDataCollectionTask collectionReq = new PerfmonRealtimeDataCollectionTask(request, webSocketId, this.asyncJobManagerService, true);
            ScheduledFuture<?> scheduleAtFixedRate = this.threadPoolExecutor.scheduleAtFixedRate(collectionReq, 0, DEFAULT_TIME_PERIOD_REAL_TIME_SEC, TimeUnit.SECONDS);
            LOGGER.info("** Successfully scheduled an realtime investigation view for websocket: {}", webSocketId);
            this.webSocketIdsToRunnableInProgress.put(webSocketId, collectionReq);
            this.webSocketIdsToFuture.put(webSocketId, scheduleAtFixedRate);
            LOGGER.info("** Added a real-time data collection schedule for web socker ID: {}", webSocketId);
            return isDataRequestSubmittedSuccessfully;
        } else {
        	// isCustomDuration is unboxed here, so it must be non-null on this path.
        	if(request.getIsCustomDuration()) {
        		LOGGER.info("Received a request for Historical investigation view custom duration");
        		PerfmonHistoricalDataCollectionTask collectionReq = new PerfmonHistoricalDataCollectionTask(request, webSocketId, true);
        		// A single run one second from now that is recorded in neither map. A later
        		// request therefore finds no view in progress for this socket.
        		this.threadPoolExecutor.schedule(collectionReq, 1, TimeUnit.SECONDS);
                LOGGER.info("Executed the Historical Custom Duration request");
                return isDataRequestSubmittedSuccessfully;
        	} else {
        		LOGGER.info("Received a request for Historical investigation view with relative schedule (5 min)");
            	PerfmonHistoricalDataCollectionTask collectionReq = new PerfmonHistoricalDataCollectionTask(request, webSocketId, true);
            	// The period comes from the relative time while the first run is immediate, so for
            	// example a ONEMONTH view runs now and then every 86400000 ms.
            	long schedulerTimeInMilliSec = getSchedulerTimeInMilliSeconds(request.getRelativeTime());
    	        ScheduledFuture<?> scheduleAtFixedRate = this.threadPoolExecutor.scheduleAtFixedRate(collectionReq, 0, schedulerTimeInMilliSec, TimeUnit.MILLISECONDS);
    	        this.webSocketIdsToRunnableInProgress.put(webSocketId, collectionReq);
    	        this.webSocketIdsToFuture.put(webSocketId, scheduleAtFixedRate);
    	        LOGGER.info("** Successfully scheduled historical data collection schedule for web socker ID: {}", webSocketId);
    	        return isDataRequestSubmittedSuccessfully;
        	}
        }
    }
    
    /**
     * Builds a request holding either only what the new request added (returnOnlyNew true) or only
     * what it kept from the current one (false). Measures and resource ids are each diffed on
     * their own, and an unchanged axis is carried over whole from the new request. All timing and
     * flag fields come from the new request, and the unload flag is forced to false.
     */
    private TimeseriesDataRequest compareOldReqWithNewAndReturnDiff(TimeseriesDataRequest currentTimeSeriesReq, TimeseriesDataRequest newTimeSeriesReq, boolean returnOnlyNew) {
		
    	List<Integer> currentMeasureIdList = currentTimeSeriesReq.getMeasureIdList();
        List<Integer> newMeasureIdList = newTimeSeriesReq.getMeasureIdList();
        
        TimeseriesDataRequest diffTimeSeriesReq = new TimeseriesDataRequest();
        // This default stays in place when both measure lists hold the same elements.
        diffTimeSeriesReq.setMeasureIdList(newMeasureIdList);
        
        // isEqualCollection ignores order but compares counts, so [1,2] and [2,1] are equal, while
        // [1,1,2] and [1,2] are not.
        if (!CollectionUtils.isEqualCollection(currentMeasureIdList, newMeasureIdList)) {
        	List<Integer> newMeasureLst = new ArrayList<Integer>();
        	// Example: current [1,2] and new [2,3] give added [3]. In the kept mode, the new list
        	// minus added gives [2]. Measures dropped from the current request appear in neither
        	// result.
        	newMeasureIdList.forEach(k -> {
        		if(!currentMeasureIdList.contains(k)) {
        			newMeasureLst.add(k);
        		}
        	});
        	if(returnOnlyNew) {
        		diffTimeSeriesReq.setMeasureIdList(newMeasureLst);
        	} else {
        		List<Integer> existingMeasureLst = new ArrayList<Integer>(newMeasureIdList);
        		existingMeasureLst.removeAll(newMeasureLst);
        		diffTimeSeriesReq.setMeasureIdList(existingMeasureLst);
        	}
        }
        
        // The new resource list is kept unless the id lists below differ.
        diffTimeSeriesReq.setResourceList(newTimeSeriesReq.getResourceList());
        
        if (CollectionUtils.isNotEmpty(currentTimeSeriesReq.getResourceList().getItems()) && CollectionUtils.isNotEmpty(newTimeSeriesReq.getResourceList().getItems())) {
        	// Only the first item of each resource list is compared. Any further items take no
        	// part in the diff, and the diff list below holds a single item.
        	List<Integer> currentResourceIdList = currentTimeSeriesReq.getResourceList().getItems().get(0).getResourceIdList();
        	List<Integer> newResourceIdList = newTimeSeriesReq.getResourceList().getItems().get(0).getResourceIdList();
        	if (!CollectionUtils.isEqualCollection(currentResourceIdList, newResourceIdList)) {
        		List<Integer> newResourceList = new ArrayList<Integer>();
        		newResourceIdList.forEach(k -> {
            		if(!currentResourceIdList.contains(k)) {
            			newResourceList.add(k);
            		}
            	});
        		
        		ResourceList diffResourceList = new ResourceList();
        		// The resource type is copied from the new request, so the diff matches what the
        		// replacement task will collect.
        		diffResourceList.setResourceType(newTimeSeriesReq.getResourceList().getResourceType());
        		ResourceListItems diffResourceItem = new ResourceListItems();
        		diffResourceList.addItemsItem(diffResourceItem);
        		if(returnOnlyNew) {
        			diffResourceItem.setResourceIdList(newResourceList);
        		} else {
            		List<Integer> existingResourceLst = new ArrayList<Integer>(newResourceIdList);
            		// removeAll drops every occurrence of each added id, so the kept list holds
            		// only ids also present in the current request.
            		existingResourceLst.removeAll(newResourceList);
            		diffResourceItem.setResourceIdList(existingResourceLst);
            	}
        		diffTimeSeriesReq.setResourceList(diffResourceList);
        	}
        }
        
        diffTimeSeriesReq.setEndTime(newTimeSeriesReq.getEndTime());
        diffTimeSeriesReq.setIsCustomDuration(newTimeSeriesReq.getIsCustomDuration());
        diffTimeSeriesReq.setIsRealTime(newTimeSeriesReq.getIsRealTime());
        diffTimeSeriesReq.setRelativeTime(newTimeSeriesReq.getRelativeTime());
        diffTimeSeriesReq.setStartTime(newTimeSeriesReq.getStartTime());
        diffTimeSeriesReq.setViewChanged(newTimeSeriesReq.getViewChanged());
        diffTimeSeriesReq.setUnloadTimeSeriesRequest(false);
        
        return diffTimeSeriesReq;
	}

	private TimeseriesDataRequest getDifferentialDataRequest(TimeseriesDataRequest currentReq, TimeseriesDataRequest newReq) {
        TimeseriesDataRequest defReq = new TimeseriesDataRequest();
        if (newReq.getIsRealTime()) {
            LOGGER.info("** Calculating the diff request fo Real-Time investigation view");
            defReq.setIsRealTime(true);
            List<Integer> newMeasureIdList = newReq.getMeasureIdList();
            ResourceList newResourceList = newReq.getResourceList();
            List<Integer> currentMeasureIdList = currentReq.getMeasureIdList();
            ResourceList currentResourceList = currentReq.getResourceList();
            List<Integer> diffMeasureIdLst = new ArrayList<>();
            for (Integer measureId : newMeasureIdList) {
                if (!currentMeasureIdList.contains(measureId)) {
                    diffMeasureIdLst.add(measureId);
                }
            }
            defReq.setMeasureIdList(diffMeasureIdLst);
            
            ResourceList diffResourceList = new ResourceList();
            diffResourceList.setResourceType(newResourceList.getResourceType());
            List<ResourceListItems> newItems = newResourceList.getItems();
            List<ResourceListItems> currItems = currentResourceList.getItems();
            List<ResourceListItems> diffItems = new ArrayList<>();
            for (ResourceListItems resourceItem : newItems) {
                if (!currItems.contains(resourceItem)) {
                    diffItems.add(resourceItem);
                }
            }
            diffResourceList.setItems(diffItems);
            defReq.setResourceList(diffResourceList);
            
            return defReq;
        }
        return defReq;
	}
	
	/**
	 * Maps the relative time range to a refresh period: up to two hours gives 300000 ms, one day
	 * to one week gives 3600000 ms, and one month or six weeks gives 86400000 ms.
	 */
	private long getSchedulerTimeInMilliSeconds(RelativeTime relativeTime) {
		long schedulerTimeInMilliSeconds = DEFAULT_TIME_PERIOD_HIST_TIME_MILLI_SEC;
		// Switching on a null enum throws NullPointerException, so relativeTime must be non-null.
		// A constant not listed below keeps the 300000 ms default.
		switch(relativeTime) {
		case THIRTYMINUTES:
		    schedulerTimeInMilliSeconds = DEFAULT_TIME_PERIOD_HIST_TIME_MILLI_SEC;
		    break;
		case ONEHOUR:
		    schedulerTimeInMilliSeconds = DEFAULT_TIME_PERIOD_HIST_TIME_MILLI_SEC;
		    break;
		case TWOHOURS:
		    schedulerTimeInMilliSeconds = DEFAULT_TIME_PERIOD_HIST_TIME_MILLI_SEC;
		    break;
		case ONEDAY:
		    schedulerTimeInMilliSeconds = (60 * 60 * 1000);
		    break;
		case THREEDAYS:
		    schedulerTimeInMilliSeconds = (60 * 60 * 1000);
		    break;
		case ONEWEEK:
		    schedulerTimeInMilliSeconds = (60 * 60 * 1000);
		    break;
		case ONEMONTH:
		    schedulerTimeInMilliSeconds = (24 * 60 * 60 * 1000);
		    break;
		case SIXWEEKS:
		    schedulerTimeInMilliSeconds = (24 * 60 * 60 * 1000);
		    break;
		}
		return schedulerTimeInMilliSeconds;
	}
	
    private TimeseriesDataRequest getUpdatedDataRequest(TimeseriesDataRequest currentReq, TimeseriesDataRequest newReq) {
        TimeseriesDataRequest updatedReq = new TimeseriesDataRequest();
        if (newReq.getIsRealTime()) {
            LOGGER.info("** Calculating the updated request fo Real-Time investigation view");
            List<Integer> newMeasureIdList = newReq.getMeasureIdList();
            ResourceList newResourceList = newReq.getResourceList();
            List<Integer> currentMeasureIdList = currentReq.getMeasureIdList();
            ResourceList currentResourceList = currentReq.getResourceList();
            List<Integer> diffMeasureIdLst = new ArrayList<>();
        }
        return updatedReq;
    }
    
    /**
     * The three GUID lists are converted to UUIDs and used as filters. The port types and the
     * protocol are both derived from the resource type string, and each matching row is mapped
     * through createSwitchPort.
     */
    public List<SwitchPort> fetchSwitchPorts(List<String> fabricGuidList, List<String> switchGuidList, List<String> portGuidList, String strResourceType){
        
        List<UUID> fabricUuidList = RepositoryUtil.convertToUUIDs(fabricGuidList);
        List<UUID> switchUuidList = RepositoryUtil.convertToUUIDs(switchGuidList);
        List<UUID> portUuidList = RepositoryUtil.convertToUUIDs(portGuidList);
        List<String> portTypeList = RepositoryUtil.getPortTypes(strResourceType);
        String protocol = RepositoryUtil.getProtocol(strResourceType); 
        LOGGER.debug("Ports Query Params:  \nfabricIds: {}\nswitchIds: {}\nPortIds:{}\nTypes:{}", fabricUuidList, switchUuidList, portUuidList, portTypeList);
        List<SwitchPortInfo> ports = RepositoryUtil.fetchSwitchPorts(fabricUuidList, switchUuidList, portUuidList, portTypeList,protocol);
        LOGGER.debug("Ports fetched from Database : {}",ports.size());
        
        return ports.stream().map(port -> createSwitchPort(port)).collect(Collectors.toList());
    }
    
    /**
     * Runs two queries. The first finds ports by fabric and port filters with no switch filter.
     * The second then returns every port of the type list on the switches those ports belong to.
     */
    public List<SwitchPort> fetchAllPortsFromSwitches(List<String> fabricGuidList, List<String> portGuidList, String strResourceType){
        
        List<UUID> fabricUuidList = RepositoryUtil.convertToUUIDs(fabricGuidList);
        List<UUID> switchUuidList = new ArrayList<UUID>();
        List<UUID> portUuidList = RepositoryUtil.convertToUUIDs(portGuidList);
        List<String> portTypeList = RepositoryUtil.getPortTypes(strResourceType);
        String protocol = RepositoryUtil.getProtocol(strResourceType); 
        LOGGER.debug("Ports Query Params:  \nfabricIds: {}\nPortIds:{}\nTypes:{}", fabricUuidList, portUuidList, portTypeList);
        List<SwitchPortInfo> ports = RepositoryUtil.fetchSwitchPorts(fabricUuidList, switchUuidList, portUuidList, portTypeList,protocol);
        LOGGER.debug("Ports fetched from Database: {}",ports.size());
        
        //For all the ports fetched using filters, get the switches and fetch all ports for those switches 
        List<Integer> switchIdList = ports.stream().map(port -> port.getVirtualSwitchId()).collect(Collectors.toList());
        LOGGER.debug("Switches idenfied are: {}", switchIdList);
        // The switch id list has one entry per matched port, so it can repeat ids. This query
        // filters on switch ids and port types only, not on protocol.
        ports = RepositoryUtil.fetchSwitchPortByVirtualSwitchIdInAndTypeIn(switchIdList, portTypeList);
        LOGGER.debug("The total ports for above switches are: {}", ports.size());
        
        return ports.stream().map(port -> createSwitchPort(port)).collect(Collectors.toList());
    }
    

	/**
	 * A null row maps to null. Guid, category, switch guid, physical port and fabric guid must be
	 * non-null, because they are dereferenced directly.
	 */
	private SwitchPort createSwitchPort(SwitchPortInfo dbObject) {
        if (dbObject == null) {
            return null;
        }
        SwitchPort swPort = new SwitchPort();
        swPort.setId(String.valueOf(dbObject.getId()));
        swPort.setGuid(dbObject.getGuid().toString());
        swPort.setName(dbObject.getName());
        swPort.setType(dbObject.getType());
        // category 2 ports are identified by MAC address instead of WWN
        swPort.setWwn((dbObject.getCategory().shortValue() == 2) ? dbObject.getMacAddress() : dbObject.getWwn());

        swPort.setFabricName(dbObject.getFabricName());
        swPort.setSwitchName(dbObject.getSwitchName());
        swPort.setStatus(dbObject.getStatus());
        swPort.setState(dbObject.getState());
        swPort.setAdminProgressState(dbObject.getPortAdminProgState());
        swPort.setSpeed(getPortSpeed(dbObject.getSpeed()));
        swPort.setAttachedPort(dbObject.getRemotePortWwn());
        swPort.setConnectedDeviceType(getRemoteDetails(dbObject.getConnectedDeviceType()));
        swPort.setConnectedDevice(dbObject.getRemoteNodeWwn());
        swPort.setProtocol(dbObject.getProtocol());
        // A null user port number becomes 0, while a null port number below stays null.
        swPort.setUserPort(dbObject.getUserPortNumber() == null ? 0: dbObject.getUserPortNumber());
        // String concatenation. For example, area 3 and port index 12 give "3/12", and a null area
        // gives "null/12".
        swPort.setPortIndex(dbObject.getAreaId()+"/"+dbObject.getPortIndex());
        swPort.setAreaId(dbObject.getAreaId() == null ? null: dbObject.getAreaId().toString());
        swPort.setPort(dbObject.getPortNumber() != null ? dbObject.getPortNumber().intValue() : null);
        swPort.setSlot(dbObject.getSlotNumber());

        swPort.setTags(dbObject.getTags());
        swPort.setSwitchId(String.valueOf(dbObject.getVirtualSwitchId()));
        swPort.setDescription(dbObject.getDescription());
        swPort.setSwitchGuid(dbObject.getSwitchGuid().toString());
        swPort.setPhysicalPort(Short.toString(dbObject.getPhysicalPort().shortValue()));
        swPort.setFabricGuid(dbObject.getFabricGuid().toString());
        return swPort;
    }
	
	/**
	 * Examples: "16" gives "16 Gb/s", "0" stays "0", and null or "" gives "-". A non-numeric speed
	 * makes Integer.parseInt throw NumberFormatException.
	 */
	private String getPortSpeed(String portSpeed) {
        String portSpeedforPort = "-";
        if (StringUtils.isNotEmpty(portSpeed)) {
            portSpeedforPort = (Integer.parseInt(portSpeed) == 0) ? portSpeed.toString() : (portSpeed) + " " + "Gb/s";
        }
        return portSpeedforPort;
    }
	
	/**
	 * Returns "-" for null or empty input and the input unchanged otherwise.
	 */
	public static String getRemoteDetails(String remoteDeviceProp) {
        String remoteValue = "-";
        if (StringUtils.isNotEmpty(remoteDeviceProp)) {
            remoteValue = remoteDeviceProp;
        }
        return remoteValue;
    }

	/**
	 * Loads tunnels by one of four routes and maps each onto a Tunnel with source and peer end
	 * details. A positive id wins. Otherwise, when both end arrays are null, the plain switch-id
	 * array selects tunnels, and with that also null every tunnel is loaded. Any other case
	 * filters by source and destination switch ids.
	 */
	public List<Tunnel> getTunnel(int tunnelId, Integer[] arrayOfSrcSwitchIds, Integer[] arrayOfDrcSwitchIds, Integer[] arrayOfSwitchIds) {
		
        List <Tunnel> tunnels = new ArrayList<>();
		
        List<ExtnTunnelInfo> tunnelinfos = new ArrayList<>();
		ExtnTunnelInfo tunnelInfoFromDb = null;
		
		if(tunnelId > 0) {
        	Integer[] tunnelids ={tunnelId};
        	LOGGER.info("getTunnel Retrieving tunnels for {} ", tunnelids);
            tunnelinfos.addAll( PerfmonSharedUtil.getExtnTunnelInfoById(tunnelids));
        } else if(arrayOfSrcSwitchIds == null && arrayOfDrcSwitchIds == null ){
        	if(arrayOfSwitchIds != null) {
        		LOGGER.info("getTunnel Retrieving tunnels for arrayOfSwitchIds {} ", arrayOfSwitchIds);
        		// The same array is passed as both the source and the destination switch filter.
        		tunnelinfos.addAll(PerfmonSharedUtil.getAllTunnelsBySwitchIds(arrayOfSwitchIds, arrayOfSwitchIds));
        	} else {
        		LOGGER.info("getTunnel Retrieving all tunnels");
                tunnelinfos.addAll(PerfmonSharedUtil.getAllExtnTunnels());
            }
        	
        }else {
        	LOGGER.info("getTunnel Retrieving tunnels for arrayOfSrcSwitchIds {}  arrayOfDrcSwitchIds {}", arrayOfSrcSwitchIds, arrayOfDrcSwitchIds);
            tunnelinfos.addAll( PerfmonSharedUtil.getAllTunnelsBySwitchIds(arrayOfSrcSwitchIds, arrayOfDrcSwitchIds));
        }
		for (ExtnTunnelInfo tunnelInfoFromList  : tunnelinfos) {
			
			tunnelInfoFromDb = tunnelInfoFromList;
			
			Tunnel tunnel = new Tunnel();
			
			tunnel.setTunnelId(tunnelInfoFromDb.getId());
			tunnel.setName(tunnelInfoFromDb.getName());
			tunnel.setInvestigateName(PerfmonDisplayNameUtil.getTunnelDisplayName(tunnelInfoFromDb, tunnelInfoFromDb.getSrcTunnelId()));
			
			// The source end is filled only for a non-null id of 0 or more; otherwise those fields
			// keep the model's defaults.
			if(tunnelInfoFromDb.getSrcTunnelId() != null && tunnelInfoFromDb.getSrcTunnelId().intValue() > -1) {
				LOGGER.info("SRC PORT NO for Tunnel {} is {}", tunnelInfoFromDb.getId(), tunnelInfoFromDb.getSrcPortNumber());
			    // A missing port number is reported as -1.
			    tunnel.setPortNo(tunnelInfoFromDb.getSrcPortNumber() != null ? tunnelInfoFromDb.getSrcPortNumber().intValue(): -1);
				tunnel.setSlotNo(tunnelInfoFromDb.getSrcSlotNumber());
				tunnel.setStatus(tunnelInfoFromDb.getSrcStatusString());
				tunnel.setSwitchName(tunnelInfoFromDb.getSrcSwitchName());
				tunnel.setConfigSwitchId(tunnelInfoFromDb.getSrcTunnelId());
				addSwitchIpAddressDetails(tunnel, tunnelInfoFromDb.getSrcSwitchId(), true);
			}
			// The peer end follows the same rule, filling the peer fields and the peer switch IP
			// instead.
			if(tunnelInfoFromDb.getDstTunnelId() != null && tunnelInfoFromDb.getDstTunnelId().intValue() > -1) {
				LOGGER.info("DST  PORT NO for Tunnel {} is {}", tunnelInfoFromDb.getId(), tunnelInfoFromDb.getDstPortNumber());
				  tunnel.setPeerPortNo(tunnelInfoFromDb.getDstPortNumber() != null ? tunnelInfoFromDb.getDstPortNumber().intValue(): -1);
				tunnel.setPeerSlotNo(tunnelInfoFromDb.getDstSlotNumber());
				tunnel.setPeerStatus(tunnelInfoFromDb.getDstStatusString());
				tunnel.setPeerSwitchName(tunnelInfoFromDb.getDstSwitchName());
				tunnel.setPeerConfigSwitchId(tunnelInfoFromDb.getDstTunnelId());
				addSwitchIpAddressDetails(tunnel, tunnelInfoFromDb.getDstSwitchId(), false);
			}
			
			tunnels.add(tunnel);
		}
		return tunnels;
    }
    
    /**
     * Method to get the Switch Ip Address
     * @param pmTunnelInfo
     * @param switchId
     * @param isSourceEnd
     */
    private void addSwitchIpAddressDetails(Tunnel pmTunnelInfo, Integer switchId, boolean isSourceEnd) {
        
        // A null switch id skips the lookup and takes the logged-error path, the same as a switch
        // that is not found.
        SwitchInfo switchInfo = switchId != null ? PerfmonSharedUtil.getSwitchInfo(switchId) : null;
        
        if(switchInfo != null) {
            if(isSourceEnd) {
                pmTunnelInfo.setSwitchIP(switchInfo.getIpAddress());
            } else {
                pmTunnelInfo.setPeerSwitchIP(switchInfo.getIpAddress());
            }
        }else {
            LOGGER.error("Switch Info/IpAddress is null for the switchId {}", switchId);
        }
}

/**
 * A circuitId of -1 loads every circuit of the given tunnel; any other value loads that single
 * circuit by id. Each result is mapped onto a Circuit with source and peer end details.
 */
public List<Circuit> getCircuit(int circuitId, int tunnelId) {
	
		List <Circuit> circuits = new ArrayList<>();
		
	    List<ExtnCircuitInfo> circuitinfos = new ArrayList<>();
		ExtnCircuitInfo circuitinfoFromDb = null;
			
		if (circuitId == -1) {
			circuitinfos.addAll(PerfmonSharedUtil.getAllExtnCircuits(tunnelId));
		} else {
			Integer[] circuitIds = { circuitId };
			circuitinfos.addAll(PerfmonSharedUtil.getExtnCircuitInfoById(circuitIds));
		}
			
		for (ExtnCircuitInfo circuitinfoFromList  : circuitinfos) {
			
			circuitinfoFromDb = circuitinfoFromList;
			
			Circuit cirucit = new Circuit();
			
			cirucit.setCircuitId(circuitinfoFromDb.getCircuitId());
			// The display name is the source circuit number, or "-" when it is null.
			cirucit.setName(circuitinfoFromDb.getSrcCircuitNumber() != null ? circuitinfoFromDb.getSrcCircuitNumber().toString(): "-");
			cirucit.setInvestigateName(PerfmonDisplayNameUtil.getCircuitDisplayName(circuitinfoFromDb, circuitinfoFromDb.getSrcCircuitId()));
			
			// Unlike tunnels, an end is filled only for an id greater than 0, so an id of 0 leaves
			// it empty.
			if(circuitinfoFromDb.getSrcCircuitId() != null && circuitinfoFromDb.getSrcCircuitId().intValue() > 0) {
				LOGGER.info("SRC PORT NO for Circuit {} is {}", circuitinfoFromDb.getCircuitId(), circuitinfoFromDb.getSrcPortNumber());
				cirucit.setPortNo(circuitinfoFromDb.getSrcPortNumber());
				cirucit.setSlotNo(circuitinfoFromDb.getSrcSlotNumber());
				cirucit.setStatus(circuitinfoFromDb.getSrcStatusString());
				cirucit.setConfigSwitchId(circuitinfoFromDb.getSrcCircuitId());
				// Switch name and IP come from a fresh switch lookup rather than the circuit row,
				// and both stay unset when no switch is found.
				SwitchInfo srcSwitch = PerfmonSharedUtil.getSwitchInfo(circuitinfoFromDb.getSrcSwitchId());
				if (srcSwitch != null) {
					cirucit.setSwitchName(srcSwitch.getName());
					cirucit.setSwitchIP(srcSwitch.getIpAddress());
				}
			}
			if(circuitinfoFromDb.getDstCircuitId() != null && circuitinfoFromDb.getDstCircuitId().intValue() > 0) {
				LOGGER.info("DST PORT NO for Circuit {} is {}", circuitinfoFromDb.getCircuitId(), circuitinfoFromDb.getDstPortNumber());
				cirucit.setPeerPortNo(circuitinfoFromDb.getDstPortNumber());
				cirucit.setPeerSlotNo(circuitinfoFromDb.getDstSlotNumber());
				cirucit.setPeerStatus(circuitinfoFromDb.getDstStatusString());
				cirucit.setPeerConfigSwitchId(circuitinfoFromDb.getDstCircuitId());
				SwitchInfo dstSwitch = PerfmonSharedUtil.getSwitchInfo(circuitinfoFromDb.getDstSwitchId());
				if (dstSwitch != null) {
					cirucit.setPeerSwitchName(dstSwitch.getName());
					cirucit.setPeerSwitchIP(dstSwitch.getIpAddress());
				}
			
			}
			
			circuits.add(cirucit);
		}
		    	
		return circuits;
    }
}
