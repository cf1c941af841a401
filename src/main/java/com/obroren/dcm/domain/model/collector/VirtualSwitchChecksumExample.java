/*
 * Builds one query condition: keep checksums whose virtual switch id is in a given list.
 */
package com.obroren.dcm.domain.model.collector;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.List;

/**
 * Criteria of a VirtualSwitchChecksum query (VirtualSwitchChecksumMapper).
 */
public class VirtualSwitchChecksumExample extends AbstractExample<VirtualSwitchChecksumExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andVirtualSwitchIdIn(List<Integer> value)
        {
            // The whole list goes to add as a single value, and the criteria is returned so
            // conditions can be chained.
            return add("virtualSwitchId in", value);
        }
    }
}
