/*
 * Builds SnmpCredentials query criteria, with conditions on the virtualSwitchId column.
 */
package com.obroren.dcm.domain.model.sw;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.List;

/**
 * Criteria of a SnmpCredentials query (SnmpCredentialsMapper).
 */
public class SnmpCredentialsExample extends AbstractExample<SnmpCredentialsExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        /**
         * Adds an equality condition and returns the Criteria that add gives back, so calls can be
         * chained.
         */
        public Criteria andVirtualSwitchIdEqualTo(Integer value)
        {
            return add("virtualSwitchId =", value);
        }

        /**
         * Matches rows whose virtualSwitchId is any of the listed values, as an SQL in condition.
         */
        public Criteria andVirtualSwitchIdIn(List<Integer> value)
        {
            return add("virtualSwitchId in", value);
        }
    }
}
