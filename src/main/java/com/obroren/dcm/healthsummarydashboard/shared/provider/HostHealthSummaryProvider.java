package com.obroren.dcm.healthsummarydashboard.shared.provider;

import com.obroren.dcm.dashboard.common.model.HealthSummary;
import com.obroren.dcm.dashboard.common.model.HealthSummaryData;
import com.obroren.dcm.dashboard.common.model.HealthSummaryDetail;
import com.obroren.dcm.dashboard.common.model.WidgetPreference;
import com.obroren.dcm.dashboard.provider.AbstractSummaryProvider;
import com.obroren.dcm.domain.model.dashboard.HostHealthSummary;
import com.obroren.dcm.healthsummarydashboard.shared.cacheutil.HostHealthSummaryCacheUtil;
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
 * This is the HostHealthSummaryProvider class which extends {@link AbstractSummaryProvider},
 * it is responsible for Database data to compute all the Host Summary details.
 */
@Configurable(preConstruction = true, dependencyCheck = true)
public class HostHealthSummaryProvider extends AbstractSummaryProvider {

    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = LoggerFactory.getLogger(HostHealthSummaryProvider.class);

    HostHealthSummaryCacheUtil cache = new HostHealthSummaryCacheUtil();

    @SuppressWarnings("unchecked")
    public Serializable summarize(WidgetPreference widgetPref) {
        List<HostHealthSummary> healthSummaryDataList = null;
        List<HealthSummaryDetail> goodHealthDataList = new ArrayList<>();
        List<HealthSummaryDetail> degradedHealthDataList = new ArrayList<>();
        List<HealthSummaryDetail> poorHealthDataList = new ArrayList<>();
        HealthSummary healthSummary = new HealthSummary();
        HealthSummaryData healthSummaryData = new HealthSummaryData();
        // Used new object to get the NetWork Scope
        HsdNetworkScopeHandler scopeHandler = new HsdNetworkScopeHandler();
        int goodHealthObjectCount = 0;
        int degradedHealthObjectCount = 0;
        int poorHealthObjectCount = 0;
        // This stays 0 when nothing is found, but summary data is then null, so the value is never
        // sent.
        int leastHealthScore = 0;
        // This becomes true before the per-host loop; a failure partway through the loop sets it
        // back to false, so no partly filled data is attached below.
        boolean dataRetrieved = false;
        try {
            healthSummary.setWidgetId(widgetPref.getWidgetId());
            healthSummary.setInstanceId(widgetPref.getInstanceId());
            healthSummary.setRefreshedTime(System.currentTimeMillis());

            List<String> scopeGuidList = new ArrayList<>();
            // The scoped GUIDs are copied into a fresh list before the cache is queried with them.
            scopeGuidList.addAll(scopeHandler.applyAorAndNetworkScope(widgetPref.getNetworkScope(), summaryJobKey.getWebSocketId(), HealthSummaryConstants.EntityType.HOST, summaryJobKey.getUserId().intValue()));
            healthSummaryDataList = cache.getHostHealthSummaryByGuids(scopeGuidList);
            LOGGER.debug("Health Summary Data List Size: {}", healthSummaryDataList.size());

            /* To check weather records with net work scope exists or not if exists then
             * send response to UI otherwise send no data available message.
             */
            if (healthSummaryDataList.size() > 0) {
                dataRetrieved = true;
                LOGGER.debug("Health Summary Data List: {}", healthSummaryDataList);
                /* Sort the List Of DataList based on Overall Score */
                Collections.sort(healthSummaryDataList, new HealthSummaryDataSort());
                /*
                 * Get the Minimum Health Score from the sorted List which is passed to UI
                 */
                LOGGER.debug("Health Summary Data List: {}", healthSummaryDataList);
                // After the ascending sort, index 0 holds the lowest score. For example, scores
                // 55, 80 and 92 give 55. The size check above guarantees the list is not empty.
                leastHealthScore = healthSummaryDataList.get(0).getOverallScore();
                healthSummaryData.setLeastHealthScore(leastHealthScore);
                /*
                 * To get good health, degraded health and poor health based on Health Status.
                 */
                for (HostHealthSummary hostHealthSummary : healthSummaryDataList) {
                    // Status is matched exactly and case-sensitively. Any other value lands in no
                    // bucket, so the three counts can add up to less than the list size. A null
                    // status throws and is caught below.
                    if (hostHealthSummary.getStatus().equals("Healthy")) {
                        // Each bucket keeps the ascending score order from the sort.
                        goodHealthDataList.add(convertObj(hostHealthSummary));
                        ++goodHealthObjectCount;
                    } else if (hostHealthSummary.getStatus().equals("Degraded")) {
                        degradedHealthDataList.add(convertObj(hostHealthSummary));
                        ++degradedHealthObjectCount;
                    } else if (hostHealthSummary.getStatus().equals("Poor")) {
                        poorHealthDataList.add(convertObj(hostHealthSummary));
                        ++poorHealthObjectCount;
                    }
                }
                // Each count always equals the size of its matching list, since both grow
                // together.
                healthSummaryData.setGoodHealthObjectCount(goodHealthObjectCount);
                healthSummaryData.setDegradedHealthObjectCount(degradedHealthObjectCount);
                healthSummaryData.setPoorHealthObjectCount(poorHealthObjectCount);
                healthSummaryData.setGoodHealthDataList(goodHealthDataList);
                healthSummaryData.setDegradedHealthDataList(degradedHealthDataList);
                healthSummaryData.setPoorHealthDataList(poorHealthDataList);
            } else {
                LOGGER.debug("No Data Found in DB for Switch Health Summary ");
            }
        } catch (Exception e) {
            LOGGER.error("Exception occured while summarizing.", e);
            dataRetrieved = false;
        }
        /* To set false if records with network scope is not exists otherwise true */
        healthSummary.setDataRetrieved(dataRetrieved);
        // Summary data is attached only when data was found and summarizing did not fail.
        if (dataRetrieved) {
            healthSummary.setSummaryData(healthSummaryData);
        } else {
            healthSummary.setSummaryData(null);
        }
        LOGGER.debug("Health Summary : {}", healthSummary);
        return healthSummary;
    }

    /**
     * This method is used to map a HostHealthSummary value to HealthSummaryDetail. This data will
     * be send to UI.
     *
     * @param summary {@link HostHealthSummary} It contain the value of HostHealthSummary Details
     * @return healthSummary {@link HealthSummaryDetail} ,return the Health Summary Details.
     */
    private HealthSummaryDetail convertObj(HostHealthSummary summary) {
        // This is called inside the try block of summarize, so an exception here is logged there
        // rather than propagated.
        HealthSummaryDetail healthSummary = new HealthSummaryDetail();
        // Every host detail carries the fixed entity type id 3.
        healthSummary.setEntityTypeId(3);
        healthSummary.setName(cache.getHostName(summary.getGuid()));
        healthSummary.setUuid(summary.getGuid().toString());
        healthSummary.setOverallScore(summary.getOverallScore());
        healthSummary.setStatusScore(summary.getStatusScore());
        healthSummary.setEventsScore(summary.getEventsScore());
        healthSummary.setConfigScore(summary.getConfigScore());
        // The computation time must be non-null, or toString throws here.
        healthSummary.setComputationTime(summary.getComputationTime().toString());

        /*
         * To set Status, Events and Config Details into HealthSummaryDetail Object
         */
        HealthSummaryScoreDetails scoreDetails = new HealthSummaryScoreDetails();
        // The stored details must be a non-null HealthSummaryScoreDetails, otherwise the cast or
        // the following getters throw.
        scoreDetails = (HealthSummaryScoreDetails) summary.getDetails();
        // A missing status, events or config value leaves that field unset instead of setting an
        // empty list.
        if (scoreDetails.getStatus() != null) {
            healthSummary.setStatus(Arrays.asList(scoreDetails.getStatus()));
        }
        if (scoreDetails.getEvents() != null) {
            healthSummary.setEvents(Arrays.asList(scoreDetails.getEvents()));
        }
        if (scoreDetails.getConfig() != null) {
            healthSummary.setConfig(Arrays.asList(scoreDetails.getConfig()));
        }
        return healthSummary;
    }
}
