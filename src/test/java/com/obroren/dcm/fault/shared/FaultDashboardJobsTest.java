/*
 * Drives the fault dashboard summary providers and report agents inside the running Spring Boot
 * application against BACKEND, a local HTTP server that answers with events the test queues. The
 * JVM's http.proxyHost and http.proxyPort point at BACKEND, so requests are routed there. The
 * first test queues events inside and outside a one-hour window. It then checks the widget
 * summaries, the authorization value and paths that BACKEND recorded, how a failed answer is
 * handled, and the table and composite report responses. The second test puts rows into Ignite
 * caches through the application's IgniteSpringBean and checks that the event description and
 * switch port caches load them and resolve lookups.
 */
package com.obroren.dcm.fault.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.fasterxml.jackson.databind.JsonNode;
import com.obroren.dcm.DcmApplication;
import com.obroren.dcm.configuration.IgniteTestServer;
import com.obroren.dcm.dashboard.common.model.SummaryDataTaskKey;
import com.obroren.dcm.dashboard.common.model.TimeScope;
import com.obroren.dcm.dashboard.common.model.TimeScopeDateRange;
import com.obroren.dcm.dashboard.common.model.WidgetPreference;
import com.obroren.dcm.dashboard.provider.ContextProvider;
import com.obroren.dcm.domain.model.event.EventDescription;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoKey;
import com.obroren.dcm.fault.shared.provider.EventsSummaryProvider;
import com.obroren.dcm.fault.shared.provider.MapsOutOfRangeSummaryProvider;
import com.obroren.dcm.fault.shared.provider.MapsPortHealthSummaryProvider;
import com.obroren.dcm.fault.shared.provider.MapsVmSummaryProvider;
import com.obroren.dcm.fault.shared.report.agent.EventSummaryDataProviderAgent;
import com.obroren.dcm.fault.shared.report.agent.ViolationsSummaryDataProviderAgent;
import com.obroren.dcm.fault.shared.util.EventDescriptionCache;
import com.obroren.dcm.fault.shared.util.FaultSharedUtil;
import com.obroren.dcm.fault.shared.util.SwitchPortInfoCache;
import com.obroren.dcm.report.model.response.composite.ReportCompositeResponse;
import com.obroren.dcm.report.model.response.table.ReportTableResponse;
import com.obroren.swagger.model.common.ReportDataRequest;
import com.obroren.swagger.model.common.TemplateWidgetPreference;
import com.obroren.swagger.model.common.WidgetDataCriteria;
import com.obroren.swagger.model.fault.shared.EventSummaryDataResponse;
import com.obroren.swagger.model.fault.shared.MapsOutOfRangeViolationSummary;
import com.obroren.swagger.model.fault.shared.MapsPortHealthViolationSummary;

import java.util.Arrays;
import java.util.List;

import org.apache.ignite.IgniteSpringBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

import stubs.faultbackend.FaultBackendStandIn;

/**
 * The fault dashboard widgets and reports in the running program, against the fault backend stand-in (reached as the
 * HTTP proxy of faultmanagement-backend:9091), and the caches of event descriptions and switch ports (Ignite server node).
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = DcmApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class FaultDashboardJobsTest {

    /**
     * Shared by both tests. BACKEND keeps the requests it receives, and getRequests reads them
     * back for the checks below.
     */
    private static final FaultBackendStandIn BACKEND = new FaultBackendStandIn();

    @BeforeClass
    public static void startHosts() throws Exception {
        IgniteTestServer.start();
        // Passes 0 and uses the port BACKEND returns, so that port becomes the proxy port.
        int port = BACKEND.start(0);
        // These are JVM-wide proxy settings. HTTP clients that honour them send their requests to
        // BACKEND, whatever host they address.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @AfterClass
    public static void stopBackend() {
        BACKEND.stop();
    }

    @Test
    public void widgetsAndReportsComeFromTheFaultBackend() throws Exception {
        // The window below is built from this same now, so every event stamped with it falls
        // inside the window.
        long now = System.currentTimeMillis();
        for (String event : new String[] { "\"eventCategory\":\"Product Event\",\"severity\":\"Warning\"",
                "\"eventCategory\":\"Product Event\",\"severity\":\"Error\"",
                "\"violationCategory\":\"Port Health\",\"switchPortId\":17,\"objectName\":\"port 17\",\"ruleName\":\"crc\"",
                "\"violationCategory\":\"Port Health\",\"switchPortId\":17,\"objectName\":\"port 17\",\"ruleName\":\"itw\"",
                "\"violationCategory\":\"Traffic Performance\",\"switchPortId\":17,\"ruleName\":\"util\"" }) {
            // Each event becomes one JSON object: the fragment plus lastOccurrenceHostTime, giving
            // {...,"lastOccurrenceHostTime":now}.
            BACKEND.addEvent("{" + event + ",\"lastOccurrenceHostTime\":" + now + "}");
        }
        // older than the last hour the widgets and reports ask for
        BACKEND.addEvent("{\"eventCategory\":\"Security Event\",\"severity\":\"Error\",\"lastOccurrenceHostTime\":" + (now - 7200000) + "}");
        // 7200000 ms is two hours, outside the one-hour window, so this port 18 violation must not
        // be counted.
        BACKEND.addEvent("{\"violationCategory\":\"Port Health\",\"switchPortId\":18,\"lastOccurrenceHostTime\":" + (now - 7200000) + "}");
        // 3600000 ms is one hour, so the range runs from an hour before now up to now.
        TimeScope lastHour = new TimeScope().timeScopeType(1)
                .dateRange(new TimeScopeDateRange().startDate(now - 3600000).endDate(now));
        // The asserts below check that BACKEND receives wsSessionId "ws-3" as the authorization
        // value.
        SummaryDataTaskKey key = new SummaryDataTaskKey().wsSessionId("ws-3").userId(11);

        EventSummaryDataResponse events = (EventSummaryDataResponse) new EventsSummaryProvider().summarize(key,
                new WidgetPreference().widgetId(5).instanceId(2).timeScope(lastHour));
        assertEquals(Integer.valueOf(2), events.getInstanceId());
        // Two product events fall in the window. The security event is two hours old, so its count
        // stays null rather than 0.
        assertEquals(Integer.valueOf(2), events.getEventCategorySummary().getProductEventCount());
        assertNull(events.getEventCategorySummary().getSecurityEventCount());
        // Only one recent product event has severity Error. The older security Error falls outside
        // the window and is not counted.
        assertEquals(Integer.valueOf(1), events.getEventSeveritySummary().getErrorEventCount());
        assertEquals("ws-3", BACKEND.getRequests().get(0).get("authorization").asText());

        MapsPortHealthViolationSummary ports = (MapsPortHealthViolationSummary) new MapsPortHealthSummaryProvider()
                .summarize(key, new WidgetPreference().widgetId(6).timeScope(lastHour));
        assertEquals(1, ports.getSummaryData().size());
        // Port 17 has two in-window Port Health violations, crc and itw. The Traffic Performance
        // violation and the older port 18 one are not counted, which leaves one port with a total
        // of 2.
        assertEquals(Long.valueOf(2), ports.getSummaryData().get(0).getMapsPortHealthViolationCount().getTotalCount());

        // no answer from the backend: out-of-range answers an empty summary, the VM widget none
        MapsOutOfRangeViolationSummary failed = (MapsOutOfRangeViolationSummary) new MapsOutOfRangeSummaryProvider()
                .summarize(key, new WidgetPreference().widgetId(7).instanceId(4));
        // dataRetrieved false marks the failed fetch, while the instance id still echoes the
        // preference's 4.
        assertFalse(failed.getDataRetrieved());
        assertEquals(Integer.valueOf(4), failed.getInstanceId());
        // The VM provider returns null for the same failure, yet BACKEND still records its
        // request, as the last entry shows.
        assertNull(new MapsVmSummaryProvider().summarize(key, new WidgetPreference().widgetId(7)));
        List<JsonNode> requests = BACKEND.getRequests();
        assertEquals("/fm/backend/mapsvmviolation", requests.get(requests.size() - 1).get("path").asText());
        // The widget id from the preference, 7, is sent in the request body.
        assertEquals(7, requests.get(requests.size() - 1).get("body").get("widgetId").asInt());

        // Only the ruleName column is selected, so each table row is a one-element list.
        ReportDataRequest report = new ReportDataRequest().timeScope(lastHour).templateWidgetPreference(
                new TemplateWidgetPreference().widgetDataCriteria(new WidgetDataCriteria().widgetId(9).addSelectedColumnsItem("ruleName")));
        ReportTableResponse violations = (ReportTableResponse) new ViolationsSummaryDataProviderAgent().doFetch(report);
        assertEquals(9, violations.getWidgetId());
        // The expected rows are the three in-window violations in the order crc, itw, util. The
        // older port 18 violation is not expected.
        assertEquals(Arrays.asList(Arrays.asList("crc"), Arrays.asList("itw"), Arrays.asList("util")),
                violations.getData().get(0).getData());
        ReportCompositeResponse faults = (ReportCompositeResponse) new EventSummaryDataProviderAgent().doFetch(report);
        // Two product events in the window give a record count of 2 in the first table of the
        // first composite entry.
        assertEquals(Long.valueOf(2), ((ReportTableResponse) faults.getData().get(0).getWidgetsData().get(0))
                .getData().get(0).getRecordCount());
    }

    @Test
    public void eventDescriptionAndSwitchPortCachesLoadFromTheGrid() {
        EventDescription description = new EventDescription();
        description.setId(31);
        description.setDescription("Port fenced");
        // Takes the application's own Ignite bean from the Spring context, so the puts reach the
        // grid that the caches load from.
        IgniteSpringBean ignite = ContextProvider.getBean(IgniteSpringBean.class);
        ignite.cache("EventDescriptionCache").put(31, description);
        // populateCache has to run after the put. The lookup then maps the text "Port fenced" back
        // to id 31.
        EventDescriptionCache.populateCache();
        assertEquals(Integer.valueOf(31), EventDescriptionCache.getEventDescId("Port fenced"));

        SwitchPortInfo port = new SwitchPortInfo();
        port.setId(1);
        port.setFabricId(1);
        port.setIpAddress("10.0.0.5");
        port.setVirtualFabricId(128);
        port.setPortIndex((short) 17);
        port.setSlotNumber(2);
        port.setPortNumber(1);
        ignite.cache("SwitchPortInfoCache").put(new SwitchPortInfoKey(1, 1), port);
        SwitchPortInfoCache.populateCache();
        SwitchPortInfo cached = SwitchPortInfoCache.getSwitchPortInfo("10.0.0.5", (short) 128, (short) 17);
        // The display name comes from slot 2 and port 1, giving "Slot2/Port1".
        assertEquals("Slot2/Port1", FaultSharedUtil.getSwitchPortDisplayName(cached));
    }
}
