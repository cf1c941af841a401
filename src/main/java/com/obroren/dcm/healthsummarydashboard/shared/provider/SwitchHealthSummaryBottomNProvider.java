/*
 * Builds the bottom-N switch health view for one widget. It resolves the switch guids in the
 * widget's network scope, reads their health records from the cache helper and sorts them. Every
 * record then becomes a detail object enriched with connection data from the cached switch info.
 * The result is one flat sorted list with no grouping by status and no counts.
 */
package com.obroren.dcm.healthsummarydashboard.shared.provider;

import com.obroren.dcm.dashboard.common.model.HealthSummaryBottomN;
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
 * preConstruction lets Spring inject dependencies into instances created with new before the
 * constructor body runs.
 */
@Configurable(preConstruction = true, dependencyCheck = true)
public class SwitchHealthSummaryBottomNProvider extends AbstractSummaryProvider{

	private static final long serialVersionUID = 1L;
	
	private static final Logger LOGGER = LoggerFactory
			.getLogger(SwitchHealthSummaryBottomNProvider.class);
	
	/**
	 * One cache helper per instance supplies health records, switch names and switch info.
	 */
	SwitchHealthSummaryCacheUtil cache = new SwitchHealthSummaryCacheUtil();

	/**
	 * Conversion runs after the try block, so an exception thrown from convertObj is not caught
	 * here and reaches the caller.
	 */
	@Override
	protected Serializable summarize(WidgetPreference widgetPref)
	{
		boolean dataRetrieved = false;
		List<SwitchHealthSummary> healthSummaryDataList = null;
		HealthSummaryBottomN healthSummaryBottomN = new HealthSummaryBottomN();
		HsdNetworkScopeHandler scopeHandler = new HsdNetworkScopeHandler();
		try {
			healthSummaryBottomN.setWidgetId(widgetPref.getWidgetId());
			healthSummaryBottomN.setInstanceId(widgetPref.getInstanceId());
			healthSummaryBottomN.setRefreshedTime(System.currentTimeMillis());
			List<String> scopeGuidList = new ArrayList<String>();
			// Scope uses the websocket id and user id from the inherited summaryJobKey; a null
			// user id throws and leaves dataRetrieved false.
			scopeGuidList.addAll(scopeHandler.applyAorAndNetworkScope(widgetPref.getNetworkScope(),
					summaryJobKey.getWebSocketId(), 
					HealthSummaryConstants.EntityType.SWITCH, summaryJobKey.getUserId().intValue()));
			
			healthSummaryDataList = cache.getSwitchHealthSummaryByGuids(scopeGuidList);
			
			LOGGER.debug("Health Summary Data List Size: {}",healthSummaryDataList.size());
			
			// Only a non-empty list sets dataRetrieved. The catch does not reset the flag, so its
			// value shows how far the try block got.
			if(healthSummaryDataList.size() > 0) {
				dataRetrieved = true;
				LOGGER.debug("Health Summary Data List: {}",healthSummaryDataList);
				Collections.sort(healthSummaryDataList, new HealthSummaryDataSort());
				LOGGER.debug("Health Summary Data List: {}",healthSummaryDataList);
			}else{
				LOGGER.debug("No Data Found in DB for Switch Health Summary ");
			}
		}catch (Exception e) {
			LOGGER.error("Exception occured while summarizing.", e);
		}
		healthSummaryBottomN.setDataRetrieved(dataRetrieved);
		if(dataRetrieved){
			// Every record in scope is converted, in the order produced by HealthSummaryDataSort;
			// no cut to a fixed count happens in this method.
			healthSummaryBottomN.setSummaryData(convertObj(healthSummaryDataList));
		}else{
			healthSummaryBottomN.setSummaryData(null);
		}
		LOGGER.debug("Health Summary BottomN: {}",healthSummaryBottomN);
		return healthSummaryBottomN;
	}
	
	/**
	 * Reads switch health rows straight from the mapper, bypassing the cache and the network
	 * scope. Only rows with an overall score of 90 or less are kept, so a switch at 90 is returned
	 * and one at 91 is not.
	 */
	private List<SwitchHealthSummary> getSwitchHealthSummary() {
		List<SwitchHealthSummary> switchHealthSummaryList = null;
		SwitchHealthSummaryMapper switchHealthSummaryMapper = MapperConfig
				.getMapper(SwitchHealthSummaryMapper.class);
		SwitchHealthSummaryExample switchHealthSummaryExample = new SwitchHealthSummaryExample();
		switchHealthSummaryExample.createCriteria().andOverallScoreLessThanOrEqualTo(90);
		switchHealthSummaryList = switchHealthSummaryMapper.selectByExample(switchHealthSummaryExample);
		return switchHealthSummaryList;
	}
	
	/**
	 * Builds one detail per record with fixed entity type id 1, the cached switch name, the copied
	 * scores and whichever score-detail parts are present, then adds connection fields. A null
	 * details object or computation time throws.
	 */
	private List<HealthSummaryDetail> convertObj(List<SwitchHealthSummary> switchHealthSummary) {
		
		List<HealthSummaryDetail> healthSummarylist = new ArrayList<HealthSummaryDetail>();
		for(SwitchHealthSummary summary : switchHealthSummary) {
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
			
			if(scoreDetails.getStatus() != null){
				healthSummary.setStatus(Arrays.asList(scoreDetails.getStatus()));
			}
			if(scoreDetails.getEvents() != null){
				healthSummary.setEvents(Arrays.asList(scoreDetails.getEvents()));
			}
			if(scoreDetails.getConfig() != null){
				healthSummary.setConfig(Arrays.asList(scoreDetails.getConfig()));
			}
			
			// When no switch info is cached for the guid, the four connection fields become empty
			// strings instead of failing.
			SwitchInfo switchInfo = cache.getSwitchInfo(summary.getGuid());
			
			healthSummary.setFabricGuid(switchInfo!=null? switchInfo.getFabricGuid().toString() : "");
			healthSummary.setResourceId(switchInfo!=null? switchInfo.getId().toString() : "");
			healthSummary.setIpAddress(switchInfo!=null? switchInfo.getIpAddress() : "");
			// Protocol 1 maps to http and any other non-null value to https; a null protocol or
			// missing switch info gives an empty string.
			healthSummary.setSwitchProtocol(switchInfo!=null 
					&& switchInfo.getProtocol() != null
					? ( switchInfo.getProtocol().intValue() == 1?"http":"https") : "");

			healthSummarylist.add(healthSummary);
		}
		
		return healthSummarylist;
	}

}
