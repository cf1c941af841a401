package com.obroren.dcm.dashboard.provider;

import com.obroren.dcm.dashboard.common.model.SummaryDataTaskKey;
import com.obroren.dcm.dashboard.common.model.WidgetPreference;
import com.obroren.dcm.dashboard.shared.util.DashboardDbUtil;
import com.obroren.dcm.domain.model.dashboard.DashboardWidget;

import java.io.Serializable;

/**
 * Base of the dashboard widget summary providers. summarize(key, preference) sets the job key (the
 * requesting websocket session and user), the preference and the widget definition of the
 * preference's widget id, then asks the subclass for the widget's summary data.
 */
public abstract class AbstractSummaryProvider implements Serializable {

    private static final long serialVersionUID = 1L;

    protected SummaryDataTaskKey summaryJobKey;
    protected DashboardWidget dashboardWidget;
    protected WidgetPreference widgetPreference;

    /**
     * widgetPreference must not be null, because its widget id is read here. The three fields are
     * set before the subclass call because subclasses read them during it.
     */
    public Serializable summarize(SummaryDataTaskKey summaryJobKey, WidgetPreference widgetPreference) {
        this.summaryJobKey = summaryJobKey;
        this.widgetPreference = widgetPreference;
        this.dashboardWidget = DashboardDbUtil.findWidgetById(widgetPreference.getWidgetId());
        return summarize(widgetPreference);
    }

    protected abstract Serializable summarize(WidgetPreference widgetPreference);

    /**
     * The preference's Top-N limit, or the given default when the preference sets none.
     */
    protected Integer getTopNLimit(Integer preferenceLimit, int defaultLimit) {
        // A null preference limit with a default of 10 gives 10, and a limit of 5 gives 5. Zero or
        // negative limits pass through unchanged.
        return preferenceLimit != null ? preferenceLimit : defaultLimit;
    }
}
