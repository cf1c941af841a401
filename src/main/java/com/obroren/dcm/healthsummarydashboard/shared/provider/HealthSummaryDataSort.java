/*
 * Orders health summaries by ascending overall score, so the lowest-scoring entry comes first when
 * providers sort their lists. The type of the first argument picks which summary type both
 * arguments are read as, so a list must hold only one type.
 */
package com.obroren.dcm.healthsummarydashboard.shared.provider;

import com.obroren.dcm.domain.model.dashboard.FabricHealthSummary;
import com.obroren.dcm.domain.model.dashboard.HostHealthSummary;
import com.obroren.dcm.domain.model.dashboard.StorageHealthSummary;
import com.obroren.dcm.domain.model.dashboard.SwitchHealthSummary;

import java.util.Comparator;

/**
 * @Description     :  To sort the List of HealthSummary values based on ascending order of Overall
 *                     Score.
 */
public class HealthSummaryDataSort implements Comparator<Object> {
    /**
     * Returns the first score minus the second: scores 40 and 70 give -30, so the 40 entry sorts
     * ahead.
     */
    @Override
    public int compare(Object h1, Object h2) {
        if (h1 instanceof SwitchHealthSummary) {
            return ((SwitchHealthSummary) h1).getOverallScore() - ((SwitchHealthSummary) h2).getOverallScore();
        } else if (h1 instanceof FabricHealthSummary) {
            return ((FabricHealthSummary) h1).getOverallScore() - ((FabricHealthSummary) h2).getOverallScore();
        } else if (h1 instanceof HostHealthSummary) {
            return ((HostHealthSummary) h1).getOverallScore() - ((HostHealthSummary) h2).getOverallScore();
        } else if (h1 instanceof StorageHealthSummary) {
            return ((StorageHealthSummary) h1).getOverallScore() - ((StorageHealthSummary) h2).getOverallScore();
        }
        // Objects of any other type compare equal, so a stable sort keeps them in their existing
        // order.
        return 0;
    }
}
