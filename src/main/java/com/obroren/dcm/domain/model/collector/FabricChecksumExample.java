/*
 * Builds query conditions on fabric checksums: an exact fabric id and an exact checksum key. Each
 * method returns the criteria for chaining.
 */
package com.obroren.dcm.domain.model.collector;

import com.obroren.dcm.domain.mapper.AbstractExample;

/**
 * Criteria of a FabricChecksum query (FabricChecksumMapper).
 */
public class FabricChecksumExample extends AbstractExample<FabricChecksumExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andFabricIdEqualTo(Integer value)
        {
            // Chaining this with andChecksumKeyEqualTo narrows the query to the pair that
            // FabricChecksumKey holds.
            return add("fabricId =", value);
        }

        public Criteria andChecksumKeyEqualTo(String value)
        {
            return add("checksumKey =", value);
        }
    }
}
