/*
 * A top-N product summary that takes its measure from the first measure id in the user's widget
 * preference rather than from the dashboard widget passed in. Summarization is otherwise inherited
 * unchanged.
 */
package com.obroren.dcm.perfmon.dashboard.provider;

import com.obroren.dcm.dashboard.common.model.WidgetPreference;
import com.obroren.dcm.domain.model.dashboard.PmDashboardWidget;
import com.obroren.dcm.perfmon.common.MeasureType;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class CustomTopnProductSummaryProvider extends TopnProductSummaryProvider {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = LoggerFactory.getLogger(CustomTopnProductSummaryProvider.class);

    @Override
    protected Serializable summarize(WidgetPreference widgetPreference) {
        return super.summarize(widgetPreference);
    }
    
    @Override
    protected MeasureType getMeasure(PmDashboardWidget pmWidget) {
        // Falls back to MeasureType.NONE's type when the preference holds no measure ids. Any ids
        // after the first are ignored.
        Integer measureId = MeasureType.NONE.getType();
        List<Integer> measureIds = widgetPreference.getMeasureIds();
        if (!CollectionUtils.isEmpty(measureIds)) {
            measureId = measureIds.get(0);
        }
        return MeasureType.getMeasureType(measureId);
    }
    
}
