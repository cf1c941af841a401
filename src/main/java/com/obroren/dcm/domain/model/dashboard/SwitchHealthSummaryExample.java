/*
 * Builds filter conditions for SwitchHealthSummary queries; its Criteria offers one inclusive
 * upper bound on the overall score.
 */
package com.obroren.dcm.domain.model.dashboard;

import com.obroren.dcm.domain.mapper.AbstractExample;

/**
 * Criteria of a SwitchHealthSummary query (SwitchHealthSummaryMapper).
 */
public class SwitchHealthSummaryExample extends AbstractExample<SwitchHealthSummaryExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andOverallScoreLessThanOrEqualTo(Integer value)
        {
            // With the text "overallScore <=", a limit of 60 admits a score of 60 but not one of
            // 61.
            return add("overallScore <=", value);
        }
    }
}
