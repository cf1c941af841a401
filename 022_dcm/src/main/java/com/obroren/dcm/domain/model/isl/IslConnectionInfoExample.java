package com.obroren.dcm.domain.model.isl;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.UUID;

/**
 * Criteria of a IslConnectionInfo query (IslConnectionInfoMapper).
 */
public class IslConnectionInfoExample extends AbstractExample<IslConnectionInfoExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andSrcSwitchGuidEqualTo(UUID value)
        {
            return add("srcSwitchGuid =", value);
        }
    }
}
