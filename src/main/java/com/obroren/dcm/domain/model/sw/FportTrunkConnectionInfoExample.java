/*
 * Builds the filter of a FportTrunkConnectionInfo query from chained Criteria calls over the UUID
 * columns of the source and target ends. Each call passes a column-and-operator string and its
 * value to the inherited add.
 */
package com.obroren.dcm.domain.model.sw;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.List;
import java.util.UUID;

/**
 * Criteria of a FportTrunkConnectionInfo query (FportTrunkConnectionInfoMapper).
 */
public class FportTrunkConnectionInfoExample extends AbstractExample<FportTrunkConnectionInfoExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andSourceSwitchGuidEqualTo(UUID value)
        {
            return add("sourceSwitchGuid =", value);
        }

        public Criteria andSourceSwitchPortGuidEqualTo(UUID value)
        {
            return add("sourceSwitchPortGuid =", value);
        }

        /**
         * The in forms take a list of port guids so one query can cover several ports, while the
         * equality forms take a single UUID.
         */
        public Criteria andSourceSwitchPortGuidIn(List<UUID> value)
        {
            return add("sourceSwitchPortGuid in", value);
        }

        public Criteria andTargetSwitchGuidEqualTo(UUID value)
        {
            return add("targetSwitchGuid =", value);
        }

        public Criteria andTargetSwitchPortGuidEqualTo(UUID value)
        {
            return add("targetSwitchPortGuid =", value);
        }

        public Criteria andTargetSwitchPortGuidIn(List<UUID> value)
        {
            return add("targetSwitchPortGuid in", value);
        }
    }
}
