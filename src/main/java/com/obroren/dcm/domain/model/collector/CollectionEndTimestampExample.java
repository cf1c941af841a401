/*
 * Builds query conditions on collection end timestamps: an exact collector name, a LIKE pattern on
 * the source and an exact last status. Each method returns the criteria so conditions can be
 * chained.
 */
package com.obroren.dcm.domain.model.collector;

import com.obroren.dcm.domain.mapper.AbstractExample;

/**
 * Criteria of a CollectionEndTimestamp query (CollectionEndTimestampMapper).
 */
public class CollectionEndTimestampExample extends AbstractExample<CollectionEndTimestampExample.Criteria>
{
    /**
     * Lets the generic base create criteria of this subclass's type.
     */
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andCollectorNameEqualTo(String value)
        {
            return add("collectorName =", value);
        }

        /**
         * The value is passed unchanged as the whole pattern. Nothing adds wildcards such as %
         * here, so the caller must include them.
         */
        public Criteria andCollectorSourceLike(String value)
        {
            return add("collectorSource like", value);
        }

        public Criteria andLastCollectedStatusEqualTo(Short value)
        {
            return add("lastCollectedStatus =", value);
        }
    }
}
