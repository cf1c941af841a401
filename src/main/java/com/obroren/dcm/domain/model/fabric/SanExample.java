/*
 * Query criteria holder for San that adds no conditions of its own; its Criteria has only what
 * AbstractExample.Criteria provides.
 */
package com.obroren.dcm.domain.model.fabric;

import com.obroren.dcm.domain.mapper.AbstractExample;

/**
 * Criteria of a San query (SanMapper).
 */
public class SanExample extends AbstractExample<SanExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
    }
}
