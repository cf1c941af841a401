/*
 * Declares the calls that fetch performance data from the datastore analytics service. These cover
 * top-N by measure for ports or products, distribution by measure, congestion timeseries, plain
 * timeseries and port filtering. Every method takes a websocket identifier followed by a request
 * model and returns the matching response model.
 */
package com.obroren.dcm.perfmon.dao;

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

/**
 * Interface for stub client API to fetch data from datastore analytics module
 *
 */
public interface PmDataGetterDAO {

    /**
     * PmDataGetterDAOBean sends the identifier unchanged as the Authorization header value.
     */
    public TopNByMeasureDataResponse getTopNPortDataByMeasure(String webScoketId, TopNByMeasureDataRequest topNByMeasureDataRequest);

    /**
     * In PmDataGetterDAOBean this uses the same endpoint and request type as the port variant, so
     * whatever tells ports from products has to be carried in the request itself.
     */
    public TopNByMeasureDataResponse getTopNProductDataByMeasure(String webScoketId, TopNByMeasureDataRequest topNByMeasureDataRequest);

    public DistributionByMeasureDataResponse getDistributionDataByMeasure(String webScoketId, DistributionByMeasureDataRequest distributionByMeasureDataRequest);

    public CongestionPortsTimeseriesResponse getPortCongestionSummary(String webScoketId, CongestionPortsTimeseriesRequest congestionPortsTimeseriesRequest);

    public TimeseriesDataResponse getTimeseries(String webScoketId, TimeseriesDataRequest timeseriesDataRequest);

    public PortFilterResponse getFilteredPorts(String webScoketId, PortFilterRequest portFilterRequest);
}
