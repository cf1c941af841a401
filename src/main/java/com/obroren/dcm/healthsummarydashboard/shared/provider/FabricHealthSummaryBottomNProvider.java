/*
 * Builds the payload for the bottom-N fabric health widget. It asks HsdNetworkScopeHandler for the
 * fabric GUIDs within the user's AOR and network scope, then loads those fabrics' health summaries
 * from the fabric health cache. The summaries are sorted with HealthSummaryDataSort and each is
 * converted into a HealthSummaryDetail. The widget id, instance id and refresh time are stamped
 * before any loading, so they are present even when loading fails. Summary data is attached only
 * when dataRetrieved is true; otherwise it is set to null.
 */
package com.obroren.dcm.healthsummarydashboard.shared.provider;

import com.obroren.dcm.dashboard.common.model.HealthSummaryBottomN;
import com.obroren.dcm.dashboard.common.model.HealthSummaryDetail;
import com.obroren.dcm.dashboard.common.model.WidgetPreference;
import com.obroren.dcm.dashboard.provider.AbstractSummaryProvider;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.dashboard.FabricHealthSummaryMapper;
import com.obroren.dcm.domain.model.dashboard.FabricHealthSummary;
import com.obroren.dcm.domain.model.dashboard.FabricHealthSummaryExample;
import com.obroren.dcm.healthsummarydashboard.shared.cacheutil.FabricHealthSummaryCacheUtil;
import com.obroren.dcm.healthsummarydashboard.shared.networkscope.HsdNetworkScopeHandler;
import com.obroren.dcm.healthsummarydashboard.shared.util.HealthSummaryConstants.EntityType;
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
 * Relies on summaryJobKey, inherited from AbstractSummaryProvider, to supply the websocket id that
 * serves as the session id and the user id for scope resolution.
 */
@Configurable(preConstruction = true, dependencyCheck = true)
public class FabricHealthSummaryBottomNProvider extends AbstractSummaryProvider {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = LoggerFactory.getLogger(FabricHealthSummaryBottomNProvider.class);

    /**
     * Used by both summarize and convertObj: the same cache instance supplies the summaries and
     * the fabric display names.
     */
    FabricHealthSummaryCacheUtil cache = new FabricHealthSummaryCacheUtil();

    /**
     * Exceptions raised inside the try block are logged, not rethrown, and the payload is still
     * returned with whatever flag value had been reached.
     */
    protected Serializable summarize(WidgetPreference widgetPref) {
        boolean dataRetrieved = false;
        List<FabricHealthSummary> healthSummaryDataList = null;
        HealthSummaryBottomN healthSummaryBottomN = new HealthSummaryBottomN();
        HsdNetworkScopeHandler scopeHandler = new HsdNetworkScopeHandler();
        try {
            healthSummaryBottomN.setWidgetId(widgetPref.getWidgetId());
            healthSummaryBottomN.setInstanceId(widgetPref.getInstanceId());
            healthSummaryBottomN.setRefreshedTime(System.currentTimeMillis());

            List<String> scopeGuidList = new ArrayList<>();

            scopeGuidList.addAll(scopeHandler.applyAorAndNetworkScope(widgetPref.getNetworkScope(), summaryJobKey.getWebSocketId(), 
                    EntityType.FABRIC, summaryJobKey.getUserId()));

            //Load health summary data from cache.
            healthSummaryDataList = cache.getFabricHealthSummaryByGuids(scopeGuidList);
            LOGGER.debug("Health Summary Data List Size: {}", healthSummaryDataList.size());
            // Zero summaries, which includes the case where no GUIDs were in scope, leave
            // dataRetrieved false, so the summary data becomes null.
            if (healthSummaryDataList.size() > 0) {
                dataRetrieved = true;
                LOGGER.debug("Health Summary Data List: {}", healthSummaryDataList);
                // The list is sorted in place, and convertObj walks it in order, so the details
                // keep the order set by HealthSummaryDataSort.
                Collections.sort(healthSummaryDataList, new HealthSummaryDataSort());
                LOGGER.debug("Health Summary Data List: {}", healthSummaryDataList);
            } else {
                LOGGER.debug("No Data Found in DB for Fabric Health Summary ");
            }

        } catch (Exception e) {
            LOGGER.error("Exception occured while summarizing.", e);
        }

        healthSummaryBottomN.setDataRetrieved(dataRetrieved);
        if (dataRetrieved) {
        	// Conversion runs outside the try, so an exception thrown while converting reaches the
        	// caller instead of being logged here.
        	healthSummaryBottomN.setSummaryData(convertObj(healthSummaryDataList));
        } else {
        	healthSummaryBottomN.setSummaryData(null);
        }
        LOGGER.debug("Health Summary BottomN: {}", healthSummaryBottomN);
        return healthSummaryBottomN;
    }
    
    private List<FabricHealthSummary> getFabricHealthSummary(){
    	  List<FabricHealthSummary> fabricHealthSummaryList = null;
    	   FabricHealthSummaryMapper  fabricHealthSummaryMapper = MapperConfig.getMapper(FabricHealthSummaryMapper.class);
           FabricHealthSummaryExample fabricHealthSummaryExample = new FabricHealthSummaryExample();
           fabricHealthSummaryExample.createCriteria().andOverallScoreLessThanOrEqualTo(90);
           fabricHealthSummaryList = fabricHealthSummaryMapper.selectByExample(fabricHealthSummaryExample);
           return fabricHealthSummaryList;
    }
    
    /**
     * Maps each summary one-to-one, in input order, to a detail carrying entity type id 2, the
     * fabric name looked up in the cache by GUID, the four scores, and the computation time as
     * text.
     */
    private List<HealthSummaryDetail> convertObj(List<FabricHealthSummary> fabricHealthSummary){
        List<HealthSummaryDetail> healthSummarylist = new ArrayList<HealthSummaryDetail>();
            for (FabricHealthSummary summary : fabricHealthSummary) {
                HealthSummaryDetail healthSummary = new HealthSummaryDetail();
                healthSummary.setEntityTypeId(2);
                healthSummary.setName(cache.getFabricName(summary.getGuid().toString()));
                healthSummary.setUuid(summary.getGuid().toString());
                healthSummary.setOverallScore(summary.getOverallScore());
                healthSummary.setStatusScore(summary.getStatusScore());
                healthSummary.setEventsScore(summary.getEventsScore());
                healthSummary.setConfigScore(summary.getConfigScore());
                healthSummary.setComputationTime(summary.getComputationTime().toString());
                HealthSummaryScoreDetails scoreDetails = new HealthSummaryScoreDetails();
                // The summary's details object is cast to HealthSummaryScoreDetails, replacing the
                // instance built on the line above. Status, events and config are each wrapped
                // with Arrays.asList only when they are non-null; otherwise the field stays unset
                // on the detail.
                scoreDetails  = (HealthSummaryScoreDetails)summary.getDetails();
                if (scoreDetails.getStatus() != null){
                    healthSummary.setStatus(Arrays.asList(scoreDetails.getStatus()));
                }
                if (scoreDetails.getEvents() != null){
                    healthSummary.setEvents(Arrays.asList(scoreDetails.getEvents()));
                }
                if (scoreDetails.getConfig() != null){
                    healthSummary.setConfig(Arrays.asList(scoreDetails.getConfig()));
                }
                healthSummarylist.add(healthSummary);
            }
        return healthSummarylist;
    }

}
