/*
 * Builds SwitchSnmpInfo query conditions: newCriteria gives AbstractExample this Criteria, whose
 * only method adds an id equality on the indexed id field.
 */
package com.obroren.dcm.domain.model.sw;

import com.obroren.dcm.domain.mapper.AbstractExample;

/**
 * Criteria of a SwitchSnmpInfo query (SwitchSnmpInfoMapper).
 */
public class SwitchSnmpInfoExample extends AbstractExample<SwitchSnmpInfoExample.Criteria>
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
    }
}
