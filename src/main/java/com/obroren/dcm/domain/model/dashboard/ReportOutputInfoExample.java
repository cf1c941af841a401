/*
 * Builds filter conditions for ReportOutputInfo queries; its Criteria can only restrict
 * generatedBy to one value.
 */
package com.obroren.dcm.domain.model.dashboard;

import com.obroren.dcm.domain.mapper.AbstractExample;

/**
 * Criteria of a ReportOutputInfo query (ReportOutputInfoMapper).
 */
public class ReportOutputInfoExample extends AbstractExample<ReportOutputInfoExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andGeneratedByEqualTo(Integer value)
        {
            // The Integer goes to add with the text "generatedBy =", which selects the outputs of
            // one user.
            return add("generatedBy =", value);
        }
    }
}
