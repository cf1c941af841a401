/*
 * Builds one query condition: keep checksums whose core switch id is in a given list.
 */
package com.obroren.dcm.domain.model.collector;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.List;

/**
 * Criteria of a CoreSwitchChecksum query (CoreSwitchChecksumMapper).
 */
public class CoreSwitchChecksumExample extends AbstractExample<CoreSwitchChecksumExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andCoreSwitchIdIn(List<Integer> value)
        {
            // The whole list goes to add as a single value, not as one condition for each id.
            return add("coreSwitchId in", value);
        }
    }
}
