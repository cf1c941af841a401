/*
 * Runs the datastore client against a local datastore server seeded once for the class, then
 * checks top-N, time-series, port-filter and congestion queries against values fixed by that seed.
 * The server starts in the class setup on the port taken from PERFMON_DATASTORE_SERVICE_NAME and
 * stops after all tests, so both tests read the same samples. The congestion test passes the
 * client's response straight into the consolidation utility, so it covers the path from query to
 * severity counts.
 */
package com.obroren.dcm.perfmon.dao;

import static org.junit.Assert.assertEquals;

import com.obroren.dcm.perfmon.util.CongestionPortProviderUtil;
import com.obroren.swagger.model.pm.CongestionPortSummaryDistribution;
import com.obroren.swagger.model.pm.CongestionPortsTimeseriesRequest;
import com.obroren.swagger.model.pm.CongestionPortsTimeseriesResponse;
import com.obroren.swagger.model.pm.Granularity;
import com.obroren.swagger.model.pm.MeasureCriteria;
import com.obroren.swagger.model.pm.PortFilterRequest;
import com.obroren.swagger.model.pm.ResourceList;
import com.obroren.swagger.model.pm.ResourceListItems;
import com.obroren.swagger.model.pm.ResourceType;
import com.obroren.swagger.model.pm.TimeseriesDataRequest;
import com.obroren.swagger.model.pm.TimeseriesDataResponse;
import com.obroren.swagger.model.pm.TopNByMeasureDataRequest;
import com.obroren.swagger.model.pm.TopNByMeasureDataResponse;

import java.util.Arrays;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.web.client.RestTemplate;

import stubs.perfmon.PerfmonDatastoreStandIn;

/**
 * The datastore client the providers use (PmDataGetterDAOBean) against the datastore stand-in at
 * PERFMON_DATASTORE_SERVICE_NAME (surefire), and the congested-ports consolidation the dashboard widget rests on.
 */
public class PmDataGetterDAOBeanTest {

    /**
     * Static because the class-level hooks and both tests share it; instance fields are made anew
     * for each test method.
     */
    private static PerfmonDatastoreStandIn datastore;
    private final PmDataGetterDAO dao = new PmDataGetterDAOBean(new RestTemplate());

    @BeforeClass
    public static void startDatastore() throws Exception {
        datastore = new PerfmonDatastoreStandIn();
        // Takes the text after the first colon as the port, so the value must look like host:port;
        // an unset variable makes getenv return null and the split throws.
        datastore.start(Integer.parseInt(System.getenv("PERFMON_DATASTORE_SERVICE_NAME").split(":")[1]));
        // The assertions read the arguments as port, measure, timestamp and value: port 1 has two
        // samples of measure 10 and one of measure 11, and port 2 has one of measure 10.
        datastore.sample(1, 10, 100, 4.0);
        datastore.sample(1, 10, 200, 6.0);
        datastore.sample(1, 11, 100, 2.0);
        datastore.sample(2, 10, 100, 9.0);
        // Time 500 lies outside the 0 to 300 window every query uses, which is why port 3, despite
        // the largest value, never reaches the top-N result.
        datastore.sample(3, 10, 500, 99.0);
        // Congestion events read as port, timestamp and severity; port 5 is not in the requested
        // port list, so only ports 1 and 2 count.
        datastore.congestion(1, 100, "frameLoss");
        datastore.congestion(2, 110, "medium");
        datastore.congestion(5, 100, "frameLoss");
    }

    @AfterClass
    public static void stopDatastore() {
        datastore.stop();
    }

    /**
     * Builds a one-item FC port resource list with parent id -1 holding the given ids, used by the
     * top-N and time-series requests.
     */
    private static ResourceList ports(Integer... ids) {
        return new ResourceList().resourceType(ResourceType.FC_PORT)
                .items(Collections.singletonList(new ResourceListItems().parentId(-1).resourceIdList(Arrays.asList(ids))));
    }

    @Test
    public void topNTimeseriesAndFilterComeFromTheDatastore() {
        TopNByMeasureDataResponse topN = dao.getTopNPortDataByMeasure("wsid-12345678", new TopNByMeasureDataRequest()
                .measureId(10).associatedMeasureIdList(Collections.singletonList(11)).resourceList(ports(1, 2, 3))
                .startTime(0L).endTime(300L).aggregationType(0).numberOfEntitesForTopN(2));
        // Port 2 averages 9.0 and port 1 averages (4.0 + 6.0) / 2 = 5.0, so with two entries asked
        // for, port 2 comes first and port 1 second; aggregation type 0 is expected to average.
        assertEquals(2, topN.getTopNList().size());
        assertEquals(Integer.valueOf(2), topN.getTopNList().get(0).getResourceId());
        assertEquals(5.0, topN.getTopNList().get(1).getValue().doubleValue(), 0.001);
        assertEquals(Double.valueOf(2.0), topN.getTopNList().get(1).getAssociatedMeasuresList().get(0).getValue());

        TimeseriesDataResponse ts = dao.getTimeseries("wsid-12345678", new TimeseriesDataRequest().resourceList(ports(1))
                .measureIdList(Collections.singletonList(10)).startTime(0L).endTime(300L).granularity(Granularity.AUTOREPORT));
        assertEquals(Granularity.AUTOREPORT, ts.getCurrentGranularity());
        // The second point of port 1's measure 10 series is the sample at 200, after the one at
        // 100.
        assertEquals(Long.valueOf(200), ts.getTimeSeriesList().get(0).getSeries().get(1).getTimestamp());

        PortFilterRequest filter = new PortFilterRequest();
        filter.setPortIds(Arrays.asList(1, 2, 3));
        filter.setStartTime(0L);
        filter.setEndTime(300L);
        filter.setMeasureCriteriaList(Collections.singletonList(new MeasureCriteria().measureId(11)));
        // Only port 1 has any measure 11 sample, so the filter keeps just that port.
        assertEquals(Collections.singletonList(1), dao.getFilteredPorts("wsid-12345678", filter).getPortIds());
    }

    @Test
    public void congestedPortsOfTheScopeAreCountedBySeverity() {
        CongestionPortsTimeseriesRequest request = new CongestionPortsTimeseriesRequest();
        request.setStartTime(60L);
        request.setEndTime(180L);
        request.setGranularity(60);
        request.setPortIdList(Arrays.asList(1, 2));
        CongestionPortsTimeseriesResponse ePorts = dao.getPortCongestionSummary("ws", request);
        CongestionPortSummaryDistribution summary = CongestionPortProviderUtil.getConsolidatedPortSummaryDistribution(ePorts, null);
        // Port 1's frameLoss event counts as severe and port 2's medium event as mild, and both
        // are expected in one summary entry.
        assertEquals(1, summary.getSummaryData().size());
        assertEquals(Integer.valueOf(1), summary.getSummaryData().get(0).getTotalSevereCount());
        assertEquals(Integer.valueOf(1), summary.getSummaryData().get(0).getTotalMildCount());
    }
}
