/*
 * Builds query criteria for IslTrunkInfo. Its one condition, andIdIn, passes "id in" and a list of
 * ids to AbstractExample's add: for example, [3, 7] selects those two trunks.
 */
package com.obroren.dcm.domain.model.isl;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.List;

/**
 * Criteria of a IslTrunkInfo query (IslTrunkInfoMapper).
 */
public class IslTrunkInfoExample extends AbstractExample<IslTrunkInfoExample.Criteria>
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
    }
}
