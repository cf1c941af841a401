/*
 * Implements PmDataGetterDAO through the injected RestTemplate. Each method POSTs a request model
 * as JSON to a path on the datastore service and reads the JSON reply into the matching response
 * type. Every method takes the same steps in order: build the URL with getDataStoreUrl, wrap the
 * body in a RequestEntity with the websocket identifier as the Authorization header, log the body,
 * then post. A malformed URL is logged and rethrown as a RuntimeException. Errors raised by
 * RestTemplate during the post are not caught and reach the caller as thrown.
 */
package com.obroren.dcm.perfmon.dao;

import com.obroren.dcm.common.util.ServiceHelper;
import com.obroren.swagger.model.pm.CongestionPortsTimeseriesRequest;
import com.obroren.swagger.model.pm.CongestionPortsTimeseriesResponse;
import com.obroren.swagger.model.pm.DistributionByMeasureDataRequest;
import com.obroren.swagger.model.pm.DistributionByMeasureDataResponse;
import com.obroren.swagger.model.pm.PortFilterRequest;
import com.obroren.swagger.model.pm.PortFilterResponse;
import com.obroren.swagger.model.pm.TimeseriesDataRequest;
import com.obroren.swagger.model.pm.TimeseriesDataResponse;
import com.obroren.swagger.model.pm.TopNByMeasureDataRequest;
import com.obroren.swagger.model.pm.TopNByMeasureDataResponse;

import java.net.URI;
import java.net.URISyntaxException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.http.RequestEntity;
import org.springframework.web.client.RestTemplate;

/**
 * Implementation of the interface for stub client API to fetch data from
 * datastore analytics module
 *
 */
public class PmDataGetterDAOBean implements PmDataGetterDAO {

    private static final Logger LOGGER = LoggerFactory.getLogger(PmDataGetterDAOBean.class);

    /**
     * This is the only state the class holds. It is set once by the constructor and used by every
     * call, so all requests share its JSON conversion and error handling.
     */
    private RestTemplate restTemplate;

    public PmDataGetterDAOBean(RestTemplate restTemplate) {

        this.restTemplate = restTemplate;
    }

    @Override
    public TopNByMeasureDataResponse getTopNPortDataByMeasure(String webScoketId, TopNByMeasureDataRequest topNByMeasureDataRequest) {

        // Declared outside the try so the catch block can log it. It is still null there, because
        // the URISyntaxException comes from new URI before the builder chain runs.
        RequestEntity<TopNByMeasureDataRequest> httpRequest = null;
        // Port and product top-N calls both post to this endpoint.
        String url = getDataStoreUrl("/datastore/data/topNByMeasure");
        LOGGER.debug(">getTopNPortDataByMeasure  : Datastore URL: {}", url);

        try {
            // Accept and Content-Type are both JSON, so the request model is serialized as JSON
            // and the reply is read as JSON.
            httpRequest = RequestEntity.post(new URI(url)).accept(MediaType.APPLICATION_JSON)
                                                    .contentType(MediaType.APPLICATION_JSON)
                                                    .header("Authorization", webScoketId)
                                                    .body(topNByMeasureDataRequest);
            // only the body is logged so the Authorization header stays out of the log
            LOGGER.debug(">getTopNPortDataByMeasure  : Datastore Http request: {}", httpRequest.getBody());

        } catch (URISyntaxException e1) {
            // The URL is logged at info first so the failing value is on record next to the stack
            // trace that the error line logs.
            LOGGER.info(">getTopNPortDataByMeasure: params URL: {} and request :{} ", url, httpRequest );
            LOGGER.error("Excpetion occured while fetching top N Port by measure", e1);
            throw new RuntimeException("Excpetion occured while fetching top N Port by measure",e1);
        }

        // Because RequestEntity is an HttpEntity, postForObject sends its headers and body. The
        // method is always POST and the target is url, the same string the URI was built from.
        return restTemplate.postForObject(url, httpRequest, TopNByMeasureDataResponse.class);
    }

    /**
     * Differs from getTopNPortDataByMeasure only in its log and exception text. The endpoint,
     * request type and response type are the same.
     */
    @Override
    public TopNByMeasureDataResponse getTopNProductDataByMeasure(String webScoketId, TopNByMeasureDataRequest topNByMeasureDataRequest) {

        RequestEntity<TopNByMeasureDataRequest> httpRequest = null;
        String url = getDataStoreUrl("/datastore/data/topNByMeasure");
        LOGGER.debug(">getTopNProductDataByMeasure  : Datastore URL: {}", url);

        try {
            httpRequest = RequestEntity.post(new URI(url)).accept(MediaType.APPLICATION_JSON)
                                                    .contentType(MediaType.APPLICATION_JSON)
                                                    .header("Authorization", webScoketId)
                                                    .body(topNByMeasureDataRequest);
            LOGGER.debug(">getTopNProductDataByMeasure  : Datastore Http request: {}", httpRequest.getBody());
        } catch (URISyntaxException e1) {
            LOGGER.info(">getTopNProductDataByMeasure: params URL: {} and request :{} ", url, httpRequest );
            LOGGER.error("Excpetion occured while fetching top N Product by measure", e1);
            throw new RuntimeException("Excpetion occured while fetching top N Product by measure",e1);
        }


        return restTemplate.postForObject(url, httpRequest, TopNByMeasureDataResponse.class);
    }

    /**
     * Every datastore URL is built here by ServiceHelper.uriBuilder from the datastore service
     * name and the given path, so a change to the target service affects all six calls.
     */
    private String getDataStoreUrl(String queryPath) {

        return ServiceHelper.uriBuilder(ServiceHelper.ENV_PM_DATA_STORE_SERVICE_NAME, queryPath);
    }

    @Override
    public DistributionByMeasureDataResponse getDistributionDataByMeasure(String webScoketId, DistributionByMeasureDataRequest distributionByMeasureDataRequest) {

        RequestEntity<DistributionByMeasureDataRequest> httpRequest = null;
        // Distribution requests use their own endpoint but follow the same build, log and post
        // sequence as the top-N calls.
        String url = getDataStoreUrl("/datastore/data/distributionDataByMeasure");
        LOGGER.debug(">getDistributionDataByMeasure  : Datastore URL: {}", url);

        try {
            httpRequest = RequestEntity.post(new URI(url)).accept(MediaType.APPLICATION_JSON)
                                                    .contentType(MediaType.APPLICATION_JSON)
                                                    .header("Authorization", webScoketId)
                                                    .body(distributionByMeasureDataRequest);
            LOGGER.debug(">getDistributionDataByMeasure  : Datastore http request: {}", httpRequest.getBody());
        } catch (URISyntaxException e1) {
            LOGGER.info(">getDistributionDataByMeasure: params URL: {} and request :{} ", url, httpRequest );
            LOGGER.error("Excpetion occured while fetching Port Distribution by measure", e1);
            throw new RuntimeException("Exceetion occured while fetching Product Distribution by measure",e1);
        }

        // The reply body is converted to DistributionByMeasureDataResponse by the RestTemplate
        // message converters.
        return restTemplate.postForObject(url, httpRequest, DistributionByMeasureDataResponse.class);
    }

    @Override
    public CongestionPortsTimeseriesResponse getPortCongestionSummary(String webScoketId, CongestionPortsTimeseriesRequest congestionPortsTimeseriesRequest) {

        RequestEntity<CongestionPortsTimeseriesRequest> httpRequest = null;
        // Congestion data comes as a timeseries from its own endpoint, separate from the plain
        // timeseries call below.
        String url = getDataStoreUrl("/datastore/data/congestionPortsTimeseries");
        LOGGER.debug(">getPortCongestionSummary  : Datastore URL: {}", url);

        try {
            httpRequest = RequestEntity.post(new URI(url)).accept(MediaType.APPLICATION_JSON)
                                                    .contentType(MediaType.APPLICATION_JSON)
                                                    .header("Authorization", webScoketId)
                                                    .body(congestionPortsTimeseriesRequest);
            LOGGER.debug(">getPortCongestionSummary  : Datastore Http request: {}", httpRequest.getBody());
        } catch (URISyntaxException exception) {
            LOGGER.info(">getPortCongestionSummary: params URL: {} and request :{} ", url, httpRequest );
            LOGGER.error("Excpetion occured while executing getPortCongestionSummary", exception);
            throw new RuntimeException("Excpetion occured while executing getPortCongestionSummary",exception);
        }

        // Any HTTP or connection error thrown here is not wrapped, unlike the URI failure above.
        return restTemplate.postForObject(url, httpRequest, CongestionPortsTimeseriesResponse.class);

    }

    @Override
    public TimeseriesDataResponse getTimeseries(String webScoketId, TimeseriesDataRequest timeseriesDataRequest) {

        RequestEntity<TimeseriesDataRequest> httpRequest = null;
        // Plain timeseries data comes from this path. The request and reply models differ from the
        // congestion variant.
        String url = getDataStoreUrl("/datastore/data/timeseries");
        LOGGER.debug(">getTimeseries  : Datastore URL: {}", url);

        try {
            httpRequest = RequestEntity.post(new URI(url)).accept(MediaType.APPLICATION_JSON)
                                                    .contentType(MediaType.APPLICATION_JSON)
                                                    .header("Authorization", webScoketId)
                                                    .body(timeseriesDataRequest);
            LOGGER.debug(">getTimeseries  : Datastore Http request: {}", httpRequest.getBody());
        } catch (URISyntaxException exception) {
            LOGGER.info(">getTimeseries: params URL: {} and request :{} ", url, httpRequest );
            LOGGER.error(">getTimeseries: Excpetion occured while executing getTimeseries",exception);
            // The original URISyntaxException is kept as the cause, so callers can still inspect
            // the malformed-URL detail.
            throw new RuntimeException(">getTimeseries: Excpetion occured while executing", exception);

        }

        return restTemplate.postForObject(url, httpRequest, TimeseriesDataResponse.class);

    }

    @Override
    public PortFilterResponse getFilteredPorts(String webScoketId, PortFilterRequest portFilterRequest) {

        RequestEntity<PortFilterRequest> httpRequest = null;
        // Port filtering posts to the filter endpoint with the same Authorization handling as the
        // data calls.
        String url = getDataStoreUrl("/datastore/data/filter");
        LOGGER.debug(">getFilteredPorts  : Datastore URL: {}", url);

        try {
            httpRequest = RequestEntity.post(new URI(url)).accept(MediaType.APPLICATION_JSON)
                                        .contentType(MediaType.APPLICATION_JSON)
                                        .header("Authorization", webScoketId)
                                        .body(portFilterRequest);
            LOGGER.debug(">getFilteredPorts  : Datastore Http request: {}", httpRequest.getBody());
        } catch (URISyntaxException exception) {
            LOGGER.info(">getFilteredPorts: params URL: {} and request :{} ", url, httpRequest );
            LOGGER.error(">getFilteredPorts: Excpetion occured while executing getFilteredPorts",exception);
            throw new RuntimeException(">getFilteredPorts: Excpetion occured while executing", exception);
        }

        // The caller receives the converted PortFilterResponse directly. Any failure from
        // RestTemplate during the post propagates to the caller unhandled.
        return restTemplate.postForObject(url, httpRequest, PortFilterResponse.class);

    }

}
