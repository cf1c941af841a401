/*
 * Builds the switch health summary for one widget, using the same flow as the storage provider but
 * over switch records. summarize resolves the switch guids in the widget's network scope and reads
 * their health records through the cache helper. It sorts them, records the first record's overall
 * score as the least score, and places each record in a Healthy, Degraded or Poor list with
 * counts. convertObj builds each detail and adds connection fields taken from the cached switch
 * info. A failure anywhere in that flow produces a summary marked as not retrieved, with null
 * data.
 */
package com.obroren.dcm.healthsummarydashboard.shared.provider;

import com.obroren.dcm.dashboard.common.model.HealthSummary;
import com.obroren.dcm.dashboard.common.model.HealthSummaryData;
import com.obroren.dcm.dashboard.common.model.HealthSummaryDetail;
import com.obroren.dcm.dashboard.common.model.WidgetPreference;
import com.obroren.dcm.dashboard.provider.AbstractSummaryProvider;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.dashboard.SwitchHealthSummaryMapper;
import com.obroren.dcm.domain.model.dashboard.SwitchHealthSummary;
import com.obroren.dcm.domain.model.dashboard.SwitchHealthSummaryExample;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.healthsummarydashboard.shared.cacheutil.SwitchHealthSummaryCacheUtil;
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
 *
 * The health summary Provider.
 */
@Configurable(preConstruction = true, dependencyCheck = true)
public class SwitchHealthSummaryProvider extends AbstractSummaryProvider
{

	private static final long serialVersionUID = 1L;

	private static final Logger LOGGER = LoggerFactory.getLogger(
			SwitchHealthSummaryProvider.class);

	/**
	 * Shared by summarize for the health records and by convertObj for switch names and switch
	 * info.
	 */
	SwitchHealthSummaryCacheUtil cache = new SwitchHealthSummaryCacheUtil();
	
	
	public SwitchHealthSummaryProvider() {}
	
	
	public Serializable summarize(WidgetPreference widgetPref)
	{
		boolean dataRetrieved = false;
		List<SwitchHealthSummary> healthSummaryDataList = null;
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
		
		// Widget id, instance id and refresh time are set before anything that can fail, so they
		// survive an exception later in the block.
		try {
			healthSummary.setWidgetId(widgetPref.getWidgetId());
			healthSummary.setInstanceId(widgetPref.getInstanceId());
			healthSummary.setRefreshedTime(System.currentTimeMillis());

			List<String> scopeGuidList = new ArrayList<String>();
			// Guids come from the widget's network scope, limited by the websocket id and user id
			// in the inherited summaryJobKey; a null user id throws into the catch.
			scopeGuidList.addAll(scopeHandler.applyAorAndNetworkScope(widgetPref.getNetworkScope(),
					summaryJobKey.getWebSocketId(), 
					HealthSummaryConstants.EntityType.SWITCH, summaryJobKey.getUserId().intValue()));
			
			healthSummaryDataList = cache.getSwitchHealthSummaryByGuids(scopeGuidList);
			LOGGER.debug("Health Summary Data List Size: {}",healthSummaryDataList.size());
			
			// An empty list keeps dataRetrieved false, so the summary carries null data instead of
			// zero counts.
			if(healthSummaryDataList.size() > 0) {
				dataRetrieved = true;
				LOGGER.debug("Health Summary Data List: {}",healthSummaryDataList);
				Collections.sort(healthSummaryDataList, new HealthSummaryDataSort());
				LOGGER.debug("Health Summary Data List: {}",healthSummaryDataList);
				
				// Index 0 is read as the least score, which relies on HealthSummaryDataSort
				// putting the lowest overall score first; sorted scores 30, 60 and 88 give 30.
				leastHealthScore = healthSummaryDataList.get(0).getOverallScore();
				healthSummaryData.setLeastHealthScore(leastHealthScore);
				
				// Statuses Degraded, Healthy, Degraded give counts 1, 2 and 0, and each list keeps
				// the sorted order. Any other status string is left out of every list and count,
				// and a null status throws into the catch.
				for(SwitchHealthSummary switchHealthSummary : healthSummaryDataList) {
					if(switchHealthSummary.getStatus().equals("Healthy")) {
						goodHealthDataList.add(convertObj(switchHealthSummary));
						goodHealthObjectCount++;
					}else if(switchHealthSummary.getStatus().equals("Degraded")) {
						degradedHealthDataList.add(convertObj(switchHealthSummary));
						degradedHealthObjectCount++;
					}else if(switchHealthSummary.getStatus().equals("Poor")) {
						poorHealthDataList.add(convertObj(switchHealthSummary));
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
			// Resetting the flag here discards lists filled before the failure, including failures
			// raised inside convertObj.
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
	 * Selects through the mapper with an Example that has no criteria added, so every switch
	 * health row is returned, bypassing both the cache and the network scope.
	 */
	private List<SwitchHealthSummary> getSwitchHealthSummary() {
		List<SwitchHealthSummary> switchHealthSummaryList = null;
		SwitchHealthSummaryMapper switchHealthSummaryMapper = MapperConfig
				.getMapper(SwitchHealthSummaryMapper.class);
		SwitchHealthSummaryExample switchHealthSummaryExample = new SwitchHealthSummaryExample();
		switchHealthSummaryList = switchHealthSummaryMapper.selectByExample(switchHealthSummaryExample);
		return switchHealthSummaryList;
	}
	
	/**
	 * Copies one switch record into a detail with fixed entity type id 1, the cached name and the
	 * scores. A details object of another type, or a null guid, details or computation time,
	 * throws and empties the whole summary.
	 */
	private HealthSummaryDetail convertObj(SwitchHealthSummary summary) {
		
		HealthSummaryDetail healthSummary = new HealthSummaryDetail();
		healthSummary.setEntityTypeId(1);
		healthSummary.setName(cache.getSwitchName(summary.getGuid()));
		healthSummary.setUuid(summary.getGuid().toString());
		healthSummary.setOverallScore(summary.getOverallScore());	
		healthSummary.setStatusScore(summary.getStatusScore());	
		healthSummary.setEventsScore(summary.getEventsScore());	
		healthSummary.setConfigScore(summary.getConfigScore());	
		healthSummary.setComputationTime(summary.getComputationTime().toString());	
		
		HealthSummaryScoreDetails scoreDetails = new HealthSummaryScoreDetails();
		scoreDetails = (HealthSummaryScoreDetails)summary.getDetails();
		
		// Each score-detail part is set only when present, so a missing part stays unset on the
		// detail.
		if(scoreDetails.getStatus() != null){
			healthSummary.setStatus(Arrays.asList(scoreDetails.getStatus()));
		}
		if(scoreDetails.getEvents() != null){
			healthSummary.setEvents(Arrays.asList(scoreDetails.getEvents()));
		}
		if(scoreDetails.getConfig() != null){
			healthSummary.setConfig(Arrays.asList(scoreDetails.getConfig()));
		}
		
		// A missing switch info yields empty strings for fabric guid, resource id, IP address and
		// protocol.
		SwitchInfo switchInfo = cache.getSwitchInfo(summary.getGuid());
		
		// When switch info exists, its fabric guid and id must be non-null, since toString is
		// called on both.
		healthSummary.setFabricGuid(switchInfo!=null? switchInfo.getFabricGuid().toString() : "");
		healthSummary.setResourceId(switchInfo!=null? switchInfo.getId().toString() : "");
		healthSummary.setIpAddress(switchInfo!=null? switchInfo.getIpAddress() : "");
		// Protocol 1 maps to http and any other non-null value to https; a null protocol gives an
		// empty string.
		healthSummary.setSwitchProtocol(switchInfo!=null 
				&& switchInfo.getProtocol() != null
				? ( switchInfo.getProtocol().intValue() == 1?"http":"https") : "");
		return healthSummary;
	}

	
}
