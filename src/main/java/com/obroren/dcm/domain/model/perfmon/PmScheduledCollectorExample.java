/*
 * Builds query criteria for PmScheduledCollector rows. The overridden factory supplies the nested
 * Criteria, whose methods add either an id equality or an id-in condition through the inherited
 * add. andIdEqualTo takes a single id and andIdIn takes a list of them.
 */
package com.obroren.dcm.domain.model.perfmon;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.List;

/**
 * Criteria of a PmScheduledCollector query (PmScheduledCollectorMapper).
 */
public class PmScheduledCollectorExample extends AbstractExample<PmScheduledCollectorExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andIdEqualTo(Integer value)
        {
            return add("id =", value);
        }

        public Criteria andIdIn(List<Integer> value)
        {
            return add("id in", value);
        }
    }
}
