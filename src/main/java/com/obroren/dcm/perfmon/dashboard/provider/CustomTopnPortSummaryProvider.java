/*
 * A top-N port summary whose port type, measure and target type are taken from the user's widget
 * preference instead of fixed values. Summarization itself is inherited unchanged. These hooks
 * read the inherited widgetPreference field.
 */
package com.obroren.dcm.perfmon.dashboard.provider;

import com.obroren.dcm.common.PortType;
import com.obroren.dcm.dashboard.common.model.WidgetPreference;
import com.obroren.dcm.perfmon.common.MeasureType;
import com.obroren.dcm.perfmon.model.TargetType;
import com.obroren.dcm.perfmon.util.WidgetProviderUtil;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class CustomTopnPortSummaryProvider extends TopnPortSummaryProvider {


    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = LoggerFactory.getLogger(CustomTopnPortSummaryProvider.class);

    @Override
    protected Serializable summarize(WidgetPreference widgetPreference) {
        return super.summarize(widgetPreference);
    }

    @Override
    protected PortType getPortType() {
        return PortType.getPortType(widgetPreference.getPortType());
    }

    @Override
    protected MeasureType getMeasure() {
        // When the preference has no measure ids, -1 is passed to MeasureType.getMeasureType. When
        // several ids are selected, only the first is used.
        Integer measureId = -1;
        List<Integer> measureIds = widgetPreference.getMeasureIds();
        if (!CollectionUtils.isEmpty(measureIds)) {
            measureId = measureIds.get(0);
        }
        return MeasureType.getMeasureType(measureId);
    }

    @Override
    protected TargetType getTargetType() {
        // Derives the target from the same preference port type that getPortType uses, mapped
        // through WidgetProviderUtil, so the two hooks agree.
        PortType portType = PortType.getPortType(widgetPreference.getPortType());
        return WidgetProviderUtil.getTargetType(portType);
    }


}
