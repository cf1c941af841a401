/*
 * Implements the fault backend client by POSTing JSON to the fault-management backend through an
 * injected RestTemplate and mapping each reply to the requested model type. Every method builds
 * its URL with getProviderUrl, puts headers and body into a RequestEntity and calls postForObject.
 * It then either returns the reply or logs the failure and rethrows it as a RuntimeException. The
 * five widget methods send the WidgetPreference as the body and the webSocketId as the
 * Authorization header. The two report methods send the ReportDataRequest without that header and
 * wrap the reply in a ResponseEntity with status 200.
 */
package com.obroren.dcm.fault.shared.rest;

import static org.springframework.http.MediaType.APPLICATION_JSON;

import com.obroren.dcm.common.util.ServiceHelper;
import com.obroren.dcm.dashboard.common.model.WidgetPreference;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.model.response.composite.ReportCompositeResponse;
import com.obroren.dcm.report.model.response.table.ReportTableModel;
import com.obroren.dcm.report.model.response.table.ReportTableResponse;
import com.obroren.swagger.model.common.ReportDataRequest;
import com.obroren.swagger.model.fault.shared.EventSummaryDataResponse;
import com.obroren.swagger.model.fault.shared.EventSummaryDataResponseTopNEntity;
import com.obroren.swagger.model.fault.shared.MapsOutOfRangeViolationSummary;
import com.obroren.swagger.model.fault.shared.MapsPortHealthViolationSummary;
import com.obroren.swagger.model.fault.shared.MapsVMViolationsSummary;

import java.net.URI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpStatus;
import org.springframework.http.RequestEntity;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class FaultBackendRestClientImpl implements FaultBackendRestClient {

    /**
     * Set once by the constructor and shared by every call, so timeouts, message converters and
     * error handling come from however the caller configured it.
     */
    private RestTemplate restTemplate;

    private static final Logger LOGGER = LoggerFactory.getLogger(
            FaultBackendRestClientImpl.class);

    /**
     * The template is stored as given; a null one fails only at the first request, as a
     * NullPointerException that the methods' catch blocks turn into a RuntimeException.
     */
    public FaultBackendRestClientImpl(RestTemplate restTemplate) {
        this.restTemplate = restTemplate;
    }

    @Override
    public MapsPortHealthViolationSummary getMapsPortHealthViolationSummary(String webSocketId,
            Integer userId, WidgetPreference widgetPreference) {

        // getProviderUrl prefixes the slash, so this path becomes "/fm/backend/mapsporthealth" on
        // the backend.
        String url = getProviderUrl("fm/backend/mapsporthealth");
        MapsPortHealthViolationSummary mapsPortHealthViolationSummary = null;
        HttpEntity<WidgetPreference> httpRequest = null;

        try {
            LOGGER.info("Get MapsPortHealthViolationSummary: params URL: {} ", url);
            // new URI throws a checked URISyntaxException for a malformed URL, which is why
            // building the request sits inside the try; the webSocketId goes out unchanged as the
            // Authorization header value.
            RequestEntity entity = RequestEntity.post(new URI(url)).accept(APPLICATION_JSON)
                    .contentType(APPLICATION_JSON).header("Authorization", webSocketId)
                    .body(widgetPreference);
            LOGGER.info("Get MapsPortHealthViolationSummary: params URL: {} and request :{} ", url,
                    widgetPreference);
            // postForObject takes headers and body from the RequestEntity but posts to its own url
            // argument, not the URI stored in the entity; with Spring's default error handler a
            // 4xx or 5xx reply throws here, and an empty body yields null.
            mapsPortHealthViolationSummary =
                    restTemplate.postForObject(url, entity, MapsPortHealthViolationSummary.class);

        } catch (Exception e) {
            // A failure at any step, whether URL syntax, connection, error status or JSON mapping,
            // is logged with its stack trace and rethrown unchecked with the cause kept.
            LOGGER.error("Excpetion occured while fetching MapsPortHealthViolationSummary", e);
            throw new RuntimeException("Exception occured while fetching "
                    + "MapsPortHealthViolationSummary", e);
        }
        return mapsPortHealthViolationSummary;
    }

    /**
     * Same request shape as the port-health call, sent to the VM violation path and mapped to
     * MapsVMViolationsSummary.
     */
    @Override
    public MapsVMViolationsSummary getVMViolationSummary(String webSocketId, Integer userId,
            WidgetPreference widgetPreference) {
        String url = getProviderUrl("fm/backend/mapsvmviolation");
        MapsVMViolationsSummary mapsVMViolationSummary = null;
        HttpEntity<WidgetPreference> httpRequest = null;

        try {
            LOGGER.info("Get MapsPortHealthViolationSummary: params URL: {} ", url);
            RequestEntity entity = RequestEntity.post(new URI(url)).accept(APPLICATION_JSON)
                    .contentType(APPLICATION_JSON).header("Authorization", webSocketId)
                    .body(widgetPreference);
            LOGGER.info("Get MapsPortHealthViolationSummary: params URL: {} and request :{} ", url,
                    widgetPreference);
            mapsVMViolationSummary =
                    restTemplate.postForObject(url, entity, MapsVMViolationsSummary.class);

        } catch (Exception e) {
            LOGGER.error("Excpetion occured while fetching MapsVMViolationsSummary", e);
            throw new RuntimeException("Exception occured while fetching "
                    + "MapsVMViolationsSummary", e);
        }
        return mapsVMViolationSummary;
    }

    /**
     * Builds the backend URL from the service name "faultmanagement-backend", port 9091 and the
     * path; a slash is always prepended, so callers pass paths without one, e.g.
     * "fm/backend/event/Report" becomes "/fm/backend/event/Report".
     */
    private String getProviderUrl(String queryPath) {
        return ServiceHelper.uriBuilder("faultmanagement-backend",
                "9091", "/" + queryPath);
    }

    /**
     * Posts the widget preferences to the out-of-range path and returns the mapped reply, or null
     * when the body is empty.
     */
    @Override
    public MapsOutOfRangeViolationSummary getMapsOutOfRangeViolationSummary(String webSocketId,
            Integer userId, WidgetPreference widgetPreference) {

        String url = getProviderUrl("fm/backend/mapsoutofrange");
        MapsOutOfRangeViolationSummary mapsOutOfRangeViolationSummary = null;
        HttpEntity<WidgetPreference> httpRequest = null;

        try {
            LOGGER.info("Get MapsPortHealthViolationSummary: params URL: {} ", url);
            RequestEntity entity = RequestEntity.post(new URI(url)).accept(APPLICATION_JSON)
                    .contentType(APPLICATION_JSON).header("Authorization", webSocketId)
                    .body(widgetPreference);
            LOGGER.info("Get MapsOutOfRangeViolationSummary: params URL: {} and request :{} ", url,
                    widgetPreference);
            mapsOutOfRangeViolationSummary =
                    restTemplate.postForObject(url, entity, MapsOutOfRangeViolationSummary.class);
        } catch (Exception e) {
            LOGGER.error("Excpetion occured while fetching MapsOutOfRangeViolationSummary", e);
            throw new RuntimeException("Exception occured while fetching "
                    + "MapsOutOfRangeViolationSummary", e);
        }
        return mapsOutOfRangeViolationSummary;
    }

    /**
     * Dashboard event-summary counts follow the same POST pattern, with the result mapped to
     * EventSummaryDataResponse.
     */
    @Override
    public EventSummaryDataResponse getEventsSummaryForDashboard(String webSocketId, Integer userId,
            WidgetPreference widgetPreference) {

        String url = getProviderUrl("fm/backend/dashboard/eventsummary");

        EventSummaryDataResponse eventsCountSummary = null;
        HttpEntity<WidgetPreference> httpRequest = null;
        try {
            LOGGER.info("Get EventsSummaryDashboard: params URL: {} ", url);
            RequestEntity entity = RequestEntity.post(new URI(url)).accept(APPLICATION_JSON)
                    .contentType(APPLICATION_JSON).header("Authorization", webSocketId)
                    .body(widgetPreference);
            LOGGER.info("Get EventsSummaryDashboard: params URL: {} and request :{} ", url,
                    widgetPreference);
            eventsCountSummary =
                    restTemplate.postForObject(url, entity, EventSummaryDataResponse.class);
        } catch (Exception e) {
            LOGGER.error("Excpetion occured while fetching EventsSummary", e);
            throw new RuntimeException("Exception occured while fetching EventsCountSummary", e);
        }
        return eventsCountSummary;
    }

    @Override
    public EventSummaryDataResponseTopNEntity getEventsSummaryTopNEntityForDashboard(
            String webSocketId, Integer userId, WidgetPreference widgetPreference) {
        // The mixed-case path segment is sent exactly as written.
        String url = getProviderUrl("fm/backend/dashboard/eventsummarytopNentity");

        EventSummaryDataResponseTopNEntity eventsCountSummary = null;
        HttpEntity<WidgetPreference> httpRequest = null;
        try {
            LOGGER.info("Get EventsTopNEnitySummary: params URL: {} ", url);
            RequestEntity entity = RequestEntity.post(new URI(url)).accept(APPLICATION_JSON)
                    .contentType(APPLICATION_JSON).header("Authorization", webSocketId)
                    .body(widgetPreference);
            LOGGER.info("Get EventsTopNEntitySummaryDashboard: params URL: {} and request :{} ", url,
                    widgetPreference);
            eventsCountSummary = restTemplate.postForObject(url, entity,
                    EventSummaryDataResponseTopNEntity.class);
        } catch (Exception e) {
            LOGGER.error("Excpetion occured while fetching EventsTopNEnitySummary", e);
            throw new RuntimeException("Exception occured while fetching EventsTopNEnitySummary", e);
        }
        return eventsCountSummary;
    }

    /**
     * The ReportDataRequest is the JSON body and, unlike the widget calls, no Authorization header
     * is set.
     */
    @Override
    public ResponseEntity<ReportResponse> getFaultReport(ReportDataRequest request) {
        String url = getProviderUrl("fm/backend/event/Report");
        HttpEntity<ReportDataRequest> httpRequest = null;
        ReportCompositeResponse reportCompositeResponse = new ReportCompositeResponse();
        try {
            LOGGER.info("Get EventsReport: params URL: {} ", url);
            RequestEntity entity = RequestEntity.post(new URI(url)).accept(APPLICATION_JSON)
                    .contentType(APPLICATION_JSON).body(request);
            LOGGER.info("Get EventsReport: params URL: {} and request :{} ", url, entity);
             // The reply is read as ReportCompositeResponse and returned under the ReportResponse
             // type the interface declares.
             reportCompositeResponse = restTemplate.postForObject(url, entity, ReportCompositeResponse.class);
        } catch (Exception e) {
            LOGGER.error("Excpetion occured while fetching EventsReport", e);
            throw new RuntimeException("Exception occured while fetching EventsReport", e);
        }
        // The status is fixed at 200: failures never reach this line because they throw inside the
        // try, so the backend's own status and headers are not passed on.
        return new ResponseEntity<>(reportCompositeResponse, HttpStatus.OK);
    }

    /**
     * Same flow as getFaultReport, but posted to the mapsReport path and read as a table response.
     */
    @Override
    public ResponseEntity<ReportResponse<ReportTableModel>> getViolationReport(ReportDataRequest request) {
        String url = getProviderUrl("fm/backend/event/mapsReport");
        HttpEntity<ReportDataRequest> httpRequest = null;
        ReportTableResponse reportTableResponse=new ReportTableResponse();
        try {
            RequestEntity entity = RequestEntity.post(new URI(url)).accept(APPLICATION_JSON)
                    .contentType(APPLICATION_JSON).body(request);
            LOGGER.info("Get ViolationsReport: params ReportDataRequest: {} URL:{} and httpRequest:{} ", request,url,entity);
            reportTableResponse = restTemplate.postForObject(url, entity, ReportTableResponse.class);
        } catch (Exception e) {
            LOGGER.error("Excpetion occured while fetching ViolationsReport", e);
            throw new RuntimeException("Exception occured while fetching ViolationsReport", e);
        }
        // Wraps the table reply, which is null if the body was empty, in a 200 response typed as
        // ReportResponse<ReportTableModel>.
        return new ResponseEntity<>(reportTableResponse,HttpStatus.OK);
    }
}
