package com.obroren.dcm.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obroren.dcm.DcmApplication;
import com.obroren.dcm.configuration.IgniteTestServer;
import com.obroren.dcm.dashboard.common.model.SummaryDataTaskKey;
import com.obroren.dcm.dashboard.common.model.WidgetPreference;
import com.obroren.dcm.dashboard.provider.AbstractSummaryProvider;
import com.obroren.dcm.dashboard.provider.ContextProvider;
import com.obroren.dcm.dashboard.shared.util.DashboardDbUtil;
import com.obroren.dcm.domain.model.dashboard.DashboardWidget;
import com.obroren.dcm.domain.model.dashboard.PmDashboardWidget;

import java.io.Serializable;

import org.apache.ignite.IgniteSpringBean;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * The dashboard provider framework in the running program: a summary provider gets the job key, the
 * preference and its widget's definition (from the dashboard caches of the Ignite server node) before it
 * summarizes, and reaches the program's beans through ContextProvider.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = DcmApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class DashboardProviderFrameworkTest {

    /**
     * Runs before SpringRunner builds the program's context, so the program's Ignite node finds
     * this server when it starts.
     */
    @BeforeClass
    public static void startIgniteServer() {
        IgniteTestServer.start();
    }

    /** A widget provider as the fault, health summary and perfmon dashboard providers write them: it reads the inherited fields. */
    static class PortWidgetProvider extends AbstractSummaryProvider {
        private static final long serialVersionUID = 1L;

        @Override
        protected Serializable summarize(WidgetPreference preference) {
            // getTopNLimit falls back to 10 when the preference sets no limit.
            return dashboardWidget.getTitle() + "/" + dashboardWidget.getPortType() + "/" + summaryJobKey.getWebSocketId() + "/"
                    + summaryJobKey.getUserId() + "/" + getTopNLimit(widgetPreference.getTopNlimit(), 10);
        }
    }

    @Test
    public void summaryProviderSummarizesWithItsWidgetKeyAndPreference() {
        IgniteSpringBean ignite = ContextProvider.getBean(IgniteSpringBean.class);
        DashboardWidget widget = new DashboardWidget();
        widget.setId(7);
        widget.setTitle("Top ports");
        widget.setPortType(2);
        // Cached under the same id the preference names, so the provider finds this definition.
        ignite.cache("DashboardWidgetCache").put(7, widget);
        PmDashboardWidget pmWidget = new PmDashboardWidget();
        pmWidget.setId(7);
        pmWidget.setTopOrBottomN(25);
        ignite.cache("PmDashboardWidgetCache").put(7, pmWidget);

        SummaryDataTaskKey key = new SummaryDataTaskKey().wsSessionId("ws-1").userId(42);
        WidgetPreference preference = new WidgetPreference().widgetId(7);
        // No top-N limit is set, so the default 10 applies. The PM widget's 25 is not used here.
        assertEquals("Top ports/2/ws-1/42/10", new PortWidgetProvider().summarize(key, preference));
        preference.setTopNlimit(5);
        assertEquals("Top ports/2/ws-1/42/5", new PortWidgetProvider().summarize(key, preference));
        // Read back through DashboardDbUtil from the cache filled above.
        assertEquals(Integer.valueOf(25), DashboardDbUtil.findPmWidgetById(7).getTopOrBottomN());

        // a widget id with no definition leaves the provider without one
        PortWidgetProvider provider = new PortWidgetProvider() {
            private static final long serialVersionUID = 1L;

            @Override
            protected Serializable summarize(WidgetPreference preference) {
                return dashboardWidget;
            }
        };
        // Widget 8 is not in the cache, so dashboardWidget is null when summarize runs.
        assertNull(provider.summarize(key, new WidgetPreference().widgetId(8)));
    }
}
