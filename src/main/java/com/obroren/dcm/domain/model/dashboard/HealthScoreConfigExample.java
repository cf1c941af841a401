/*
 * Builds filter conditions for HealthScoreConfig queries. Criteria declares no methods of its own,
 * so only what AbstractExample.Criteria provides is available.
 */
package com.obroren.dcm.domain.model.dashboard;

import com.obroren.dcm.domain.mapper.AbstractExample;

/**
 * Criteria of a HealthScoreConfig query (HealthScoreConfigMapper).
 */
public class HealthScoreConfigExample extends AbstractExample<HealthScoreConfigExample.Criteria>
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
