/*
 * Builds the storage health summary for one dashboard widget. The widget's network scope is
 * resolved to storage guids, their health records are read through the cache helper and sorted,
 * and each record is sorted into a good, degraded or poor list of detail objects with matching
 * counts. summarize drives the flow and calls convertObj once for each record it places in a list.
 * Both methods use the same cache field, summarize for the records and convertObj for display
 * names. Any exception inside the flow yields a summary marked as not retrieved, with no summary
 * data.
 */
package com.obroren.dcm.healthsummarydashboard.shared.provider;

import com.obroren.dcm.dashboard.common.model.HealthSummary;
import com.obroren.dcm.dashboard.common.model.HealthSummaryData;
import com.obroren.dcm.dashboard.common.model.HealthSummaryDetail;
import com.obroren.dcm.dashboard.common.model.WidgetPreference;
import com.obroren.dcm.dashboard.provider.AbstractSummaryProvider;
import com.obroren.dcm.domain.model.dashboard.StorageHealthSummary;
import com.obroren.dcm.healthsummarydashboard.shared.cacheutil.StorageHealthSummaryCacheUtil;
import com.obroren.dcm.healthsummarydashboard.shared.networkscope.HsdNetworkScopeHandler;
import com.obroren.dcm.healthsummarydashboard.shared.util.HealthSummaryConstants;
import com.obroren.dcm.healthsummarydashboard.shared.util.HealthSummaryScoreDetails;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Configurable;

/**
 * preConstruction lets Spring inject dependencies into instances created with new before the
 * constructor body runs.
 */
@Configurable(preConstruction = true, dependencyCheck = true)
public class StorageHealthSummaryProvider extends AbstractSummaryProvider
{

	private static final long serialVersionUID = 1L;
	
	private static final Logger LOGGER = LoggerFactory.getLogger(
			StorageHealthSummaryProvider.class);
	
	/**
	 * One cache helper per provider instance serves both the health records in summarize and the
	 * names in convertObj.
	 */
	StorageHealthSummaryCacheUtil cache = new StorageHealthSummaryCacheUtil();
	
	public StorageHealthSummaryProvider(){}
	

	@Override
	public Serializable summarize(WidgetPreference widgetPref)
	{
		List<StorageHealthSummary> healthSummaryDataList = null;
		List<HealthSummaryDetail> goodHealthDataList = new ArrayList<HealthSummaryDetail>();
		List<HealthSummaryDetail> degradedHealthDataList = new ArrayList<HealthSummaryDetail>();
		List<HealthSummaryDetail> poorHealthDataList = new ArrayList<HealthSummaryDetail>();
		HealthSummary  healthSummary = new HealthSummary();
		HealthSummaryData healthSummaryData = new HealthSummaryData();
		HsdNetworkScopeHandler scopeHandler = new HsdNetworkScopeHandler();
		int goodHealthObjectCount = 0;
		int degradedHealthObjectCount = 0;
		int poorHealthObjectCount = 0;
		int leastHealthScore = 0;
		boolean dataRetrieved = false;
		
		// Widget id, instance id and refresh time are set first, so they stay on the returned
		// summary even if a later step throws.
		try {
			healthSummary.setWidgetId(widgetPref.getWidgetId());
			healthSummary.setInstanceId(widgetPref.getInstanceId());
			healthSummary.setRefreshedTime(System.currentTimeMillis());

			List<String> scopeGuidList = new ArrayList<String>();
			// Scope comes from the widget's network scope plus the websocket id and user id in the
			// inherited summaryJobKey; a null user id throws here and ends in the catch.
			scopeGuidList.addAll(scopeHandler.applyAorAndNetworkScope(widgetPref.getNetworkScope(),
					summaryJobKey.getWebSocketId(), 
					HealthSummaryConstants.EntityType.STORAGE, summaryJobKey.getUserId().intValue()));
			
			healthSummaryDataList = cache.getStorageHealthSummaryByGuids(scopeGuidList);
			
			LOGGER.debug("Health Summary Data List Size: {}",healthSummaryDataList.size());
			
			// An empty result leaves dataRetrieved false, so the caller gets null summary data
			// rather than zero counts.
			if(healthSummaryDataList.size() > 0) {
				dataRetrieved = true;
				LOGGER.debug("Health Summary Data List: {}",healthSummaryDataList);
				Collections.sort(healthSummaryDataList, new HealthSummaryDataSort());
				LOGGER.debug("Health Summary Data List: {}",healthSummaryDataList);
				
				// Index 0 is taken as the least score, so this relies on HealthSummaryDataSort
				// placing the lowest overall score first; for scores 95, 40 and 75 that would give
				// 40.
				leastHealthScore = healthSummaryDataList.get(0).getOverallScore();
				healthSummaryData.setLeastHealthScore(leastHealthScore);
				
				// Statuses Healthy, Poor, Healthy give counts 2, 0 and 1. Any other status string
				// is left out of every list and count, and a null status throws into the catch.
				for(StorageHealthSummary storageHealthSummary : healthSummaryDataList) {
					if(storageHealthSummary.getStatus().equals("Healthy")) {
						goodHealthDataList.add(convertObj(storageHealthSummary));
						goodHealthObjectCount++;
					}else if(storageHealthSummary.getStatus().equals("Degraded")) {
						degradedHealthDataList.add(convertObj(storageHealthSummary));
						degradedHealthObjectCount++;
					}else if(storageHealthSummary.getStatus().equals("Poor")) {
						poorHealthDataList.add(convertObj(storageHealthSummary));
						poorHealthObjectCount++;
					}
				}
				
				healthSummaryData.setGoodHealthObjectCount(goodHealthObjectCount);
				healthSummaryData.setDegradedHealthObjectCount(degradedHealthObjectCount);
				healthSummaryData.setPoorHealthObjectCount(poorHealthObjectCount);
				
				healthSummaryData.setGoodHealthDataList(goodHealthDataList);
				healthSummaryData.setDegradedHealthDataList(degradedHealthDataList);
				healthSummaryData.setPoorHealthDataList(poorHealthDataList);
			}else{
				LOGGER.debug("No Data Found in DB for Switch Health Summary ");
			}
		}catch (Exception e) {
			// A failure here, including one from convertObj, discards any partly filled lists
			// because dataRetrieved is forced false.
			LOGGER.error("Exception occured while summarizing.", e);
			dataRetrieved = false;
		}
		healthSummary.setDataRetrieved(dataRetrieved);
		if(dataRetrieved){
			healthSummary.setSummaryData(healthSummaryData);
		}else{
			healthSummary.setSummaryData(null);
		}
		LOGGER.debug("Health Summary : {}",healthSummary);
		return healthSummary;
	}

	/**
	 * Copies one storage record into a detail with fixed entity type id 4 and a name looked up by
	 * guid. Details of another type, or a null guid, details or computation time, throw, and
	 * summarize turns that into an empty result.
	 */
	private HealthSummaryDetail convertObj(StorageHealthSummary summary) {
		HealthSummaryDetail healthSummary = new HealthSummaryDetail();
		healthSummary.setEntityTypeId(4);
		healthSummary.setName(cache.getStorageName(summary.getGuid()));
		healthSummary.setUuid(summary.getGuid().toString());
		healthSummary.setOverallScore(summary.getOverallScore());	
		healthSummary.setStatusScore(summary.getStatusScore());	
		healthSummary.setEventsScore(summary.getEventsScore());	
		healthSummary.setConfigScore(summary.getConfigScore());	
		healthSummary.setComputationTime(summary.getComputationTime().toString());	
		
		HealthSummaryScoreDetails scoreDetails = new HealthSummaryScoreDetails();
		scoreDetails = (HealthSummaryScoreDetails)summary.getDetails();
		
		// Each of the three detail parts is set only when present, so a missing part is left unset
		// on the detail.
		if(scoreDetails.getStatus() != null){
			healthSummary.setStatus(Arrays.asList(scoreDetails.getStatus()));
		}
		if(scoreDetails.getEvents() != null){
			healthSummary.setEvents(Arrays.asList(scoreDetails.getEvents()));
		}
		if(scoreDetails.getConfig() != null){
			healthSummary.setConfig(Arrays.asList(scoreDetails.getConfig()));
		}
		return healthSummary;
	}

}
