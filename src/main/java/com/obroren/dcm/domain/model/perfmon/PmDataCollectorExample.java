/*
 * Builds query criteria for PmDataCollector rows. The overridden factory supplies the nested
 * Criteria, whose methods add equality conditions on status and isSystem through the inherited
 * add; both take boxed Short values.
 */
package com.obroren.dcm.domain.model.perfmon;

import com.obroren.dcm.domain.mapper.AbstractExample;

/**
 * Criteria of a PmDataCollector query (PmDataCollectorMapper).
 */
public class PmDataCollectorExample extends AbstractExample<PmDataCollectorExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andStatusEqualTo(Short value)
        {
            return add("status =", value);
        }

        public Criteria andIsSystemEqualTo(Short value)
        {
            return add("isSystem =", value);
        }
    }
}
