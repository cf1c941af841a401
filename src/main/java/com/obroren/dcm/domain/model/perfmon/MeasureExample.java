/*
 * Builds query criteria for Measure rows. The overridden factory supplies the nested Criteria,
 * whose methods add "in" conditions on id or name through the inherited add and return a Criteria,
 * so calls can be chained.
 */
package com.obroren.dcm.domain.model.perfmon;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.List;

/**
 * Criteria of a Measure query (MeasureMapper).
 */
public class MeasureExample extends AbstractExample<MeasureExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andIdIn(List<Integer> value)
        {
            return add("id in", value);
        }

        public Criteria andNameIn(List<String> value)
        {
            return add("name in", value);
        }
    }
}
