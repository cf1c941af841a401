/*
 * Builds query conditions on call-center settings, with one condition: an exact match on the
 * setting key.
 */
package com.obroren.dcm.domain.model.ach;

import com.obroren.dcm.domain.mapper.AbstractExample;

/**
 * Criteria of an AchCallCenterConfig query (AchCallCenterConfigMapper).
 */
public class AchCallCenterConfigExample extends AbstractExample<AchCallCenterConfigExample.Criteria>
{
    /**
     * Lets the generic base create criteria of this subclass's own type.
     */
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andKeyEqualTo(String value)
        {
            // Returns the criteria from add, so further conditions can be chained.
            return add("key =", value);
        }
    }
}
