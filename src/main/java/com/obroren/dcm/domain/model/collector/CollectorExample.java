/*
 * Builds query conditions on collectors: that the class name is set, and an exact service name.
 * Each method returns the criteria for chaining.
 */
package com.obroren.dcm.domain.model.collector;

import com.obroren.dcm.domain.mapper.AbstractExample;

/**
 * Criteria of a Collector query (CollectorMapper).
 */
public class CollectorExample extends AbstractExample<CollectorExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andClassNameIsNotNull()
        {
            // Takes no value, because this condition is complete on its own.
            return add("className is not null");
        }

        public Criteria andServiceNameEqualTo(String value)
        {
            return add("serviceName =", value);
        }
    }
}
