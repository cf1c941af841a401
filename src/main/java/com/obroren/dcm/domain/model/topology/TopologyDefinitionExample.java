/*
 * Holds filter conditions for topology definition queries: newCriteria returns a fresh Criteria on
 * each call, and each of its and-methods hands one condition string plus the caller's value to add
 * and returns that result, so conditions can be chained.
 */
package com.obroren.dcm.domain.model.topology;

import com.obroren.dcm.domain.mapper.AbstractExample;

/**
 * Criteria of a TopologyDefinition query (TopologyDefinitionMapper).
 */
public class TopologyDefinitionExample extends AbstractExample<TopologyDefinitionExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andCreatedByEqualTo(Integer value)
        {
            return add("createdBy =", value);
        }

        public Criteria andNameLike(String value)
        {
            return add("name like", value);
        }
    }
}
