/*
 * Builds query criteria for PmCollectorMeasureSetting rows. The overridden factory supplies the
 * nested Criteria, whose single method adds a "collectorId in" condition with the given id list
 * through the inherited add.
 */
package com.obroren.dcm.domain.model.perfmon;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.List;

/**
 * Criteria of a PmCollectorMeasureSetting query (PmCollectorMeasureSettingMapper).
 */
public class PmCollectorMeasureSettingExample extends AbstractExample<PmCollectorMeasureSettingExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andCollectorIdIn(List<Integer> value)
        {
            return add("collectorId in", value);
        }
    }
}
