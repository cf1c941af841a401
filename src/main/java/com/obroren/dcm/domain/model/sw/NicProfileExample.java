/*
 * Builds NicProfile query criteria on top of AbstractExample; its Criteria declares no conditions
 * of its own.
 */
package com.obroren.dcm.domain.model.sw;

import com.obroren.dcm.domain.mapper.AbstractExample;

/**
 * Criteria of a NicProfile query (NicProfileMapper).
 */
public class NicProfileExample extends AbstractExample<NicProfileExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        // Each call gives the base class a new Criteria of this file's type.
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
    }
}
