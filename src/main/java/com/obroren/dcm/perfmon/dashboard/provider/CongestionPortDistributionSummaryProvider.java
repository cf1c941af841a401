/*
 * Builds a congestion distribution summary for a dashboard widget. It finds the streaming-capable
 * switches in the widget's network scope, collects their E and F port ids, and asks the
 * performance data store for a congestion summary of each port group over the widget's time range.
 * The E and F responses are merged into one distribution tagged with the widget and instance ids.
 * A scope with no ports, or any exception, yields a summary holding only those ids, so the method
 * never returns null.
 */
package com.obroren.dcm.perfmon.dashboard.provider;

import com.obroren.dcm.common.NetworkScope;
import com.obroren.dcm.common.keys.NetworkScopeKey;
import com.obroren.dcm.common.util.PortType;
import com.obroren.dcm.dashboard.common.model.TimeScope;
import com.obroren.dcm.dashboard.common.model.TimeScopeDateRange;
import com.obroren.dcm.dashboard.common.model.TimeScopeTypeEnum;
import com.obroren.dcm.dashboard.common.model.WidgetPreference;
import com.obroren.dcm.dashboard.provider.AbstractSummaryProvider;
import com.obroren.dcm.dashboard.provider.ContextProvider;
import com.obroren.dcm.dashboard.shared.util.DashboardUtils;
import com.obroren.dcm.domain.repositories.networkscope.NetworkScopeService;
import com.obroren.dcm.perfmon.dao.PmDataGetterDAO;
import com.obroren.dcm.perfmon.util.CongestionPortProviderUtil;
import com.obroren.dcm.perfmon.util.WidgetProviderUtil;
import com.obroren.swagger.model.pm.CongestionPortSummaryDistribution;
import com.obroren.swagger.model.pm.CongestionPortsTimeseriesRequest;
import com.obroren.swagger.model.pm.CongestionPortsTimeseriesResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.web.client.RestClientResponseException;

/**
 * Spring configures instances created with new, but the beans used here are looked up through
 * ContextProvider at call time instead.
 */
@Configurable(preConstruction = true, dependencyCheck = true)
public class CongestionPortDistributionSummaryProvider extends AbstractSummaryProvider {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = LoggerFactory.getLogger(CongestionPortDistributionSummaryProvider.class);

    /**
     * The steps run in a fixed order: scope key, switch and port lookup, time range, then one
     * data-store query per port group. Each later step relies on what the earlier ones produced.
     */
    @Override
    protected Serializable summarize(WidgetPreference widgetPref) {
        // Starts null and is assigned on every path (early return, success or either catch) before
        // it is returned.
        CongestionPortSummaryDistribution summary = null;
        try {
            NetworkScopeService networkScopeService = ContextProvider.getBean(NetworkScopeService.class);
            LOGGER.info("networkScopeService: {}", networkScopeService);
            LOGGER.info("Widget: {}", dashboardWidget);
            LOGGER.info("Widget Prefs: {}", widgetPref);

            // Get Widget Port Type
            Integer widgetPortType = widgetPref.getPortType();

            //Get Dashboard Widget Port Type
            Integer dashboardPortType = dashboardWidget.getPortType();
            LOGGER.info("dashboardPortType: {}; widgetPortType = {}", dashboardPortType, widgetPortType);

            // Local codes that choose which port groups to query: 0 for E ports only, 1 for F
            // ports only, 2 for both.
            int E_PORT = 0;
            int F_PORT = 1;
            int E_F_PORT = 2;

            // The preference's port type read above is only logged. Overwriting it with E_F_PORT
            // makes both the E and F branches below eligible to run.
            widgetPortType = E_F_PORT;


            // Get the User Id
            Integer userId = summaryJobKey.getUserId();

            // Get Network Scope
            NetworkScope nsScope = widgetPref.getNetworkScope();

            // A missing scope is replaced with a new NetworkScope so the key below can still be
            // built from its id and scope type.
            if (nsScope == null) {
                LOGGER.error("NetworkScope is Empty/Null");
                nsScope = new NetworkScope();
            }

            NetworkScopeKey nsKey = new NetworkScopeKey(nsScope.getId(), nsScope.getScopeType().getId());

            List<Integer> ePortIds = new ArrayList<>();
            List<Integer> fPortIds = new ArrayList<>();

            // Get Virtual switches from network scope
            Collection<Integer> virtualSwitchMeIds = WidgetProviderUtil.getVirtualSwitches(userId, nsKey);

            // From the virtual switch Ids, get streaming enabled switch ids
            List<Integer> streamingSupportedSwitchMeIdsInScope =
                                CongestionPortProviderUtil.getStreamingSupportedSwitchMeIds(new ArrayList<>(virtualSwitchMeIds));

            // Get All PortIds In the scope for type: E Port
            ePortIds = CongestionPortProviderUtil.getPortIdsInTheScopeForType(new ArrayList(streamingSupportedSwitchMeIdsInScope), PortType.E_PORT.getName());

            // Get All PortIds In the scope for type: F Port
            fPortIds = CongestionPortProviderUtil.getPortIdsInTheScopeForType(new ArrayList(streamingSupportedSwitchMeIdsInScope), PortType.F_PORT.getName());


            LOGGER.info("ePortIdsInTheScope: {}", ePortIds);
            LOGGER.info("fPortIdsInTheScope: {}", fPortIds);

            // The data store is skipped only when both groups are empty. A scope with only E ports
            // or only F ports still goes on to query.
            if (ePortIds.isEmpty() && fPortIds.isEmpty()) {
                LOGGER.warn("No ports are found in network scope. Hence summary computation is not performed.");
                summary = getBasicCongestionPortSummaryDistributionResponseContent(widgetPref,false);
                return summary;
            }

            TimeScope timeScope = widgetPref.getTimeScope();
            LOGGER.info(" TimeScope: {}", timeScope);

            // Defaulting the id to thirty minutes before resolving lets a relative time scope that
            // has no id still resolve to a concrete range.
            if (timeScope.getTimeScopeId() == null) {
                LOGGER.info("No TimescopeId set. Setting the same to 30 minutes");
                timeScope.setTimeScopeId(TimeScopeTypeEnum.THIRTYMINUTES);
            }

            TimeScopeDateRange dateRange = null;
            // Type 0 is a relative scope, resolved against the current time by DashboardUtils.
            // Type 1 is absolute and uses the stored range as is.
            if (timeScope.getTimeScopeType() == 0) { // if it is relative time
                dateRange = DashboardUtils.resolveRelativeTime(timeScope);
            } else if (timeScope.getTimeScopeType() == 1) {
                dateRange = timeScope.getDateRange();
            }


            // Both responses start as empty objects, so a port group that is not queried still
            // passes a non-null, empty response into the consolidation below.
            CongestionPortsTimeseriesResponse ePortsummaryResponse = new CongestionPortsTimeseriesResponse();
            CongestionPortsTimeseriesResponse fPortsummaryResponse = new CongestionPortsTimeseriesResponse();


            // One request object serves both queries, and only its port id list changes between
            // them. Start, end and granularity must therefore be set before either call.
            CongestionPortsTimeseriesRequest congestionPortRequest = new CongestionPortsTimeseriesRequest();
            // Dates are epoch milliseconds. Dividing by 60,000 truncates to whole minutes, and
            // multiplying by 60 gives seconds on a minute boundary: 125,000 ms becomes 2 minutes,
            // then 120 s.
            congestionPortRequest.setStartTime(((dateRange.getStartDate() / (60 * 1000)) * 60));
            congestionPortRequest.setEndTime(((dateRange.getEndDate() / (60 * 1000)) * 60));
            congestionPortRequest.setGranularity(60);

            LOGGER.info("Data Store: http request: {}", congestionPortRequest);

            // The DAO is fetched from the application context on each call rather than held in a
            // field.
            PmDataGetterDAO pmDataGetterDao = ContextProvider.getBean(PmDataGetterDAO.class);

            // for E Port
            if (widgetPortType == E_PORT || widgetPortType == E_F_PORT) {
                // When there are no E ports, ePortsummaryResponse stays the empty default and no
                // request is sent for E ports.
                if (ePortIds != null && ePortIds.size() > 0) {

                    congestionPortRequest.setPortIdList(ePortIds);
                    ePortsummaryResponse = pmDataGetterDao.getPortCongestionSummary(summaryJobKey.getWebSocketId(), congestionPortRequest);
                } else {
                    LOGGER.info("No ePorts In the scope. Not sending the datastore request for eports: ");
                }
            }


            // for F Port
            if (widgetPortType == F_PORT || widgetPortType == E_F_PORT) {
                if (fPortIds != null && fPortIds.size() > 0) {
                    // This replaces the E port list on the shared request, so the E call above
                    // must already have run; this call covers F ports only.
                    congestionPortRequest.setPortIdList(fPortIds);
                    fPortsummaryResponse = pmDataGetterDao.getPortCongestionSummary(summaryJobKey.getWebSocketId(), congestionPortRequest);
                } else {
                    LOGGER.info("No fPorts In the scope. Not sending the datastore request for fports: ");
                }
            }


            // Consolidate both e port and f port  summary
            summary = CongestionPortProviderUtil.getConsolidatedPortSummaryDistribution(ePortsummaryResponse, fPortsummaryResponse);
            summary.setWidgetId(widgetPref.getWidgetId());
            summary.setInstanceId(widgetPref.getInstanceId());
        } catch (RestClientResponseException rce) {
            LOGGER.error("RestClientResponseException occured while summarizing. ResponseBody: {}; Exception: {}",
                            rce.getResponseBodyAsString(), rce);
            summary = getBasicCongestionPortSummaryDistributionResponseContent(widgetPref,false);
        } catch (Exception e) {
            LOGGER.error("Exception occured while summarizing.", e);
            summary = getBasicCongestionPortSummaryDistributionResponseContent(widgetPref,false);
        }
        return summary;
    }

    /**
     * Returns a summary carrying only the widget and instance ids. A null preference gives an
     * entirely empty summary instead of throwing.
     */
    private CongestionPortSummaryDistribution getBasicCongestionPortSummaryDistributionResponseContent(WidgetPreference widgetPref, boolean dataRetrieved) {
        CongestionPortSummaryDistribution summary = new CongestionPortSummaryDistribution();
        if(null !=  widgetPref ) {
            summary.setWidgetId(widgetPref.getWidgetId());
            summary.setInstanceId(widgetPref.getInstanceId());
        }
        return summary;
    }
}
