/*
 * Builds filter criteria for circuit queries: newCriteria hands AbstractExample a fresh Criteria,
 * and each Criteria method adds one condition made of a field, an operator and a value.
 */
package com.obroren.dcm.domain.model.extensiontunnel;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.List;

/**
 * Criteria of a ExtnCircuitInfo query (ExtnCircuitInfoMapper).
 */
public class ExtnCircuitInfoExample extends AbstractExample<ExtnCircuitInfoExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        /**
         * Adds an "in" condition on srcTunnelId and passes the list on unchanged.
         */
        public Criteria andSrcTunnelIdIn(List<Integer> value)
        {
            return add("srcTunnelId in", value);
        }
    }
}
