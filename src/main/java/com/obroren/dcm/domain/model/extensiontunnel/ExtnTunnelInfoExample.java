/*
 * Filter criteria for tunnel-info queries that match either end of a tunnel by switch GUID. Calls
 * on one Criteria chain, and each call adds one equality condition through add.
 */
package com.obroren.dcm.domain.model.extensiontunnel;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.UUID;

/**
 * Criteria of a ExtnTunnelInfo query (ExtnTunnelInfoMapper).
 */
public class ExtnTunnelInfoExample extends AbstractExample<ExtnTunnelInfoExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andDstSwitchGuidEqualTo(UUID value)
        {
            return add("dstSwitchGuid =", value);
        }

        /**
         * Same form as the destination match but on the source end. It can be chained on the same
         * Criteria with andDstSwitchGuidEqualTo.
         */
        public Criteria andSrcSwitchGuidEqualTo(UUID value)
        {
            return add("srcSwitchGuid =", value);
        }
    }
}
