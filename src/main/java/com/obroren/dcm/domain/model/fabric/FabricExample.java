/*
 * Filter criteria for fabric queries: equality on id, equality on the managed and statsCollection
 * flags, and exclusion of type values. Each method adds one condition and returns the Criteria for
 * chaining.
 */
package com.obroren.dcm.domain.model.fabric;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.List;

/**
 * Criteria of a Fabric query (FabricMapper).
 */
public class FabricExample extends AbstractExample<FabricExample.Criteria>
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

        public Criteria andManagedEqualTo(Short value)
        {
            return add("managed =", value);
        }

        public Criteria andStatsCollectionEqualTo(Short value)
        {
            return add("statsCollection =", value);
        }

        /**
         * Takes Short values to compare with the type field. For example, a list holding (short) 0
         * leaves out PARTIAL_FABRIC rows under the ordinal mapping of Fabric.FabricType.
         */
        public Criteria andTypeNotIn(List<Short> value)
        {
            return add("type not in", value);
        }
    }
}
