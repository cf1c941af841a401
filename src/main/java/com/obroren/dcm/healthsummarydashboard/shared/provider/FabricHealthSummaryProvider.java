/*
 * Builds the fabric health summary widget payload. Fabric GUIDs within the user's AOR and network
 * scope come from HsdNetworkScopeHandler, and their health summaries come from the fabric health
 * cache. After sorting the summaries with HealthSummaryDataSort, it records the first entry's
 * overall score as the least health score. It then sorts every entry by its status text into
 * Healthy, Degraded and Poor lists, each with a matching count. The resulting HealthSummaryData is
 * attached to the HealthSummary only when at least one summary was found and no exception
 * occurred.
 */
package com.obroren.dcm.healthsummarydashboard.shared.provider;

import com.obroren.dcm.dashboard.common.model.HealthSummary;
import com.obroren.dcm.dashboard.common.model.HealthSummaryData;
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
 * Takes the same job-key inputs as the bottom-N provider, but groups entries by status instead of
 * returning one flat list.
 */
@Configurable(preConstruction = true, dependencyCheck = true)
public class FabricHealthSummaryProvider extends AbstractSummaryProvider {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = LoggerFactory.getLogger(FabricHealthSummaryProvider.class);

    /**
     * The same cache instance serves the summary lookup in summarize and the name lookup in
     * convertObj.
     */
    FabricHealthSummaryCacheUtil cache = new FabricHealthSummaryCacheUtil();

    public Serializable summarize(WidgetPreference widgetPref) {
        List<FabricHealthSummary> healthSummaryDataList = null;
        List<HealthSummaryDetail> goodHealthDataList = new ArrayList<HealthSummaryDetail>();
        List<HealthSummaryDetail> degradedHealthDataList = new ArrayList<HealthSummaryDetail>();
        List<HealthSummaryDetail> poorHealthDataList = new ArrayList<HealthSummaryDetail>();
        HealthSummary healthSummary = new HealthSummary();
        HealthSummaryData healthSummaryData = new HealthSummaryData();
        HsdNetworkScopeHandler scopeHandler = new HsdNetworkScopeHandler();
        int goodHealthObjectCount = 0;
        int degradedHealthObjectCount = 0;
        int poorHealthObjectCount = 0;
        // Stays 0 unless summaries are found, and it is written into healthSummaryData only in
        // that case.
        int leastHealthScore = 0;
        boolean dataRetrieved = false;

        try {
            healthSummary.setWidgetId(widgetPref.getWidgetId());
            healthSummary.setInstanceId(widgetPref.getInstanceId());
            healthSummary.setRefreshedTime(System.currentTimeMillis());
            
            List<String> scopeGuidList = new ArrayList<>();
            //applying network scope and A/OR for fabric health summary
            scopeGuidList.addAll(scopeHandler.applyAorAndNetworkScope(widgetPref.getNetworkScope(), summaryJobKey.getWebSocketId(), 
                    EntityType.FABRIC, summaryJobKey.getUserId()));
            
            //Load health summary data from cache.
            healthSummaryDataList = cache.getFabricHealthSummaryByGuids(scopeGuidList);
            LOGGER.debug("Health Summary Data List Size: {}", healthSummaryDataList.size());

            // An empty result, including the case where no GUIDs were in scope, leaves every list
            // and count unset on healthSummaryData and dataRetrieved false.
            if (healthSummaryDataList.size() > 0) {
                dataRetrieved = true;
                LOGGER.debug("Health Summary Data List: {}", healthSummaryDataList);
                Collections.sort(healthSummaryDataList, new HealthSummaryDataSort());
                LOGGER.debug("Health Summary Data List: {}", healthSummaryDataList);
                // Takes the overall score of whichever entry HealthSummaryDataSort places first.
                // The list is non-empty at this point, so index 0 exists.
                leastHealthScore = healthSummaryDataList.get(0).getOverallScore();
                healthSummaryData.setLeastHealthScore(leastHealthScore);

                for (FabricHealthSummary fabricHealthSummary : healthSummaryDataList) {
                    // Status text is compared exactly and is case-sensitive. An entry with any
                    // other status is neither converted nor counted, so the three counts can add
                    // up to less than the list size. Example: the statuses Healthy, Poor and
                    // Unknown give counts of 1, 0 and 1.
                    if (fabricHealthSummary.getStatus().equals("Healthy")) {
                        // Entries are appended while walking the sorted list, so each bucket keeps
                        // the sorted order.
                        goodHealthDataList.add(convertObj(fabricHealthSummary));
                        goodHealthObjectCount++;
                    } else if (fabricHealthSummary.getStatus().equals("Degraded")) {
                        degradedHealthDataList.add(convertObj(fabricHealthSummary));
                        degradedHealthObjectCount++;
                    } else if (fabricHealthSummary.getStatus().equals("Poor")) {
                        poorHealthDataList.add(convertObj(fabricHealthSummary));
                        poorHealthObjectCount++;
                    }
                }
                // Each count equals the size of its list, because every add is paired with an
                // increment.
                healthSummaryData.setGoodHealthObjectCount(goodHealthObjectCount);
                healthSummaryData.setDegradedHealthObjectCount(degradedHealthObjectCount);
                healthSummaryData.setPoorHealthObjectCount(poorHealthObjectCount);
                healthSummaryData.setGoodHealthDataList(goodHealthDataList);
                healthSummaryData.setDegradedHealthDataList(degradedHealthDataList);
                healthSummaryData.setPoorHealthDataList(poorHealthDataList);
            } else {
                LOGGER.debug("No Data Found in DB for Fabric Health Summary ");
            }

        } catch (Exception e) {
            LOGGER.error("Exception occured while summarizing.", e);
            // Resetting the flag matters because an exception can occur after it was set to true,
            // for example during conversion; the payload then carries null summary data rather
            // than a partly filled one.
            dataRetrieved = false;
        }
        
        healthSummary.setDataRetrieved(dataRetrieved);
        if (dataRetrieved) {
        	healthSummary.setSummaryData(healthSummaryData);
        } else {
        	healthSummary.setSummaryData(null);
        }
        LOGGER.debug("Health Summary : {}", healthSummary);
        return healthSummary;
    }
    private List<FabricHealthSummary> getFabricHealthSummary(){
  	  List<FabricHealthSummary> fabricHealthSummaryList = null;
  	   FabricHealthSummaryMapper  fabricHealthSummaryMapper = MapperConfig.getMapper(FabricHealthSummaryMapper.class);
         FabricHealthSummaryExample fabricHealthSummaryExample = new FabricHealthSummaryExample();
         fabricHealthSummaryList = fabricHealthSummaryMapper.selectByExample(fabricHealthSummaryExample);
         return fabricHealthSummaryList;
  }

    /**
     * Builds one detail from one summary, using the same mapping as the bottom-N converter: entity
     * type id 2, the cached fabric name looked up by GUID, the four scores, and the computation
     * time as text.
     */
    private HealthSummaryDetail convertObj(FabricHealthSummary summary){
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
        // The details object is cast to HealthSummaryScoreDetails, replacing the instance built on
        // the line above. Each of status, events and config is wrapped with Arrays.asList only
        // when it is non-null.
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
        return healthSummary;
    }
}
