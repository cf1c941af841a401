/*
 * Supplies EventDescription queries with a Criteria type that adds no conditions of its own, so
 * only what AbstractExample.Criteria offers is available.
 */
package com.obroren.dcm.domain.model.event;

import com.obroren.dcm.domain.mapper.AbstractExample;

/**
 * Criteria of an EventDescription query (EventDescriptionMapper).
 */
public class EventDescriptionExample extends AbstractExample<EventDescriptionExample.Criteria>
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
