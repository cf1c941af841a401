package com.obroren.dcm.healthsummarydashboard.shared.provider;

import com.obroren.dcm.dashboard.common.model.HealthSummaryBottomN;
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
 * This is the HostHealthSummaryBottomNProvider class which extends {@link AbstractSummaryProvider},
 * it is responsible for DB data to compute all the bottom N Host details.
 */
@Configurable(preConstruction = true, dependencyCheck = true)
public class HostHealthSummaryBottomNProvider extends AbstractSummaryProvider {
    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = LoggerFactory.getLogger(HostHealthSummaryBottomNProvider.class);

    /**
     * One cache helper per provider instance serves both the summary lookup and the host name
     * lookup.
     */
    HostHealthSummaryCacheUtil cache = new HostHealthSummaryCacheUtil();

    /**
     * This method is used to execute a background job which is invoked from AbstractSummaryJob.
     *
     * @param widgetPref {@link WidgetPreference} WidgetPreference Details related to widget
     * @return healthSummaryBottomN {@link Serializable} It holds the Summary of HealthSummary bottom N Details.
     */
    @SuppressWarnings("unchecked")
    protected Serializable summarize(WidgetPreference widgetPref) {
        boolean dataRetrieved = false;
        List<HostHealthSummary> healthSummaryDataList = null;
        HealthSummaryBottomN healthSummaryBottomN = new HealthSummaryBottomN();
        HsdNetworkScopeHandler scopeHandler = new HsdNetworkScopeHandler();
        // Any exception inside this block, such as a null list from the cache or a null user id,
        // is logged and leaves dataRetrieved false. The widget then reports no data instead of
        // failing the job.
        try {
            healthSummaryBottomN.setWidgetId(widgetPref.getWidgetId());
            healthSummaryBottomN.setInstanceId(widgetPref.getInstanceId());
            // The refresh time is stamped before the lookup, so it marks when summarizing began,
            // not when data was read.
            healthSummaryBottomN.setRefreshedTime(System.currentTimeMillis());

            List<String> scopeGuidList = new ArrayList<>();
            // The scoped GUIDs are copied into a fresh list before the cache is queried with them.
            scopeGuidList.addAll(scopeHandler.applyAorAndNetworkScope(widgetPref.getNetworkScope(), summaryJobKey.getWebSocketId(), HealthSummaryConstants.EntityType.HOST, summaryJobKey.getUserId().intValue()));
            healthSummaryDataList = cache.getHostHealthSummaryByGuids(scopeGuidList);
            LOGGER.debug("Health Summary Data List Size: {}", healthSummaryDataList.size());

            /* To check weather records with net work scope exists or not if exists then send response to UI otherwise send no data available message.
             */
            if (healthSummaryDataList.size() > 0) {
                // This is set only once a non-empty list is found, and it decides below whether
                // the list is converted or summary data is left null.
                dataRetrieved = true;
                LOGGER.debug("Health Summary Data List: {}", healthSummaryDataList);
                /* Sort the List Of DataList based on Overall Score */
                Collections.sort(healthSummaryDataList, new HealthSummaryDataSort());
                LOGGER.debug("Health Summary Data List: {}", healthSummaryDataList);
            } else {
                LOGGER.debug("No Data Found in DB for Switch Health Summary ");
            }
        } catch (Exception e) {
            LOGGER.error("Exception occured while summarizing.", e);
        }
        /* To set false if records with network scope is not exists otherwise true */
        healthSummaryBottomN.setDataRetrieved(dataRetrieved);
        // Conversion runs outside the try block, so an exception thrown while mapping an entry is
        // not caught here and reaches the caller of summarize.
        if (dataRetrieved) {
            // The whole list is passed in ascending overall-score order, and no trimming to a
            // count happens in this method.
            healthSummaryBottomN.setSummaryData(convertObj(healthSummaryDataList));
        } else {
            healthSummaryBottomN.setSummaryData(null);
        }
        LOGGER.debug("Health Summary BottomN: {}", healthSummaryBottomN);
        return healthSummaryBottomN;
    }

    /**
     * This method is used to map all the HostHealthSummary value to HealthSummaryDetail. This data will
     * be send to UI.
     *
     * @param hostHealthSummary {@link List<HostHealthSummary>} It contain all the value of HostHealthSummary Details
     * @return healthSummarylist {@link List<HealthSummaryDetail>} ,return a list with all the value of Health Summary Details.
     */
    private List<HealthSummaryDetail> convertObj(List<HostHealthSummary> hostHealthSummary) {
        List<HealthSummaryDetail> healthSummarylist = new ArrayList<>();
        for (HostHealthSummary summary : hostHealthSummary) {
            HealthSummaryDetail healthSummary = new HealthSummaryDetail();
            // Every host detail carries the fixed entity type id 3, while the storage provider
            // uses 4.
            healthSummary.setEntityTypeId(3);
            // The name comes from a separate cache lookup by GUID, and the GUID must be non-null
            // because it is also converted to a string below.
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
            // The stored details must be a non-null HealthSummaryScoreDetails, otherwise the cast
            // or the following getters throw.
            scoreDetails = (HealthSummaryScoreDetails) summary.getDetails();
            // A missing status, events or config value leaves that field unset on the detail
            // instead of setting an empty list.
            if (scoreDetails.getStatus() != null) {
                healthSummary.setStatus(Arrays.asList(scoreDetails.getStatus()));
            }
            if (scoreDetails.getEvents() != null) {
                healthSummary.setEvents(Arrays.asList(scoreDetails.getEvents()));
            }
            if (scoreDetails.getConfig() != null) {
                healthSummary.setConfig(Arrays.asList(scoreDetails.getConfig()));
            }
            healthSummarylist.add(healthSummary);
        }
        return healthSummarylist;
    }
}
