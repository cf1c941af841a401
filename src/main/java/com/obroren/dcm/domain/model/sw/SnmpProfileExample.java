/*
 * Builds SnmpProfile query criteria; its Criteria adds no conditions beyond what
 * AbstractExample.Criteria supplies.
 */
package com.obroren.dcm.domain.model.sw;

import com.obroren.dcm.domain.mapper.AbstractExample;

/**
 * Criteria of a SnmpProfile query (SnmpProfileMapper).
 */
public class SnmpProfileExample extends AbstractExample<SnmpProfileExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        // Supplies the base class with a new Criteria of this file's type.
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
    }
}
