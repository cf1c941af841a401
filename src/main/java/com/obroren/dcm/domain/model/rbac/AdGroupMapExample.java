/*
 * Builds query criteria for AdGroupMap rows. The nested Criteria, created by the overridden
 * factory, offers one method that adds a "name in" condition for the given names.
 */
package com.obroren.dcm.domain.model.rbac;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.List;

/**
 * Criteria of an AdGroupMap query (AdGroupMapMapper).
 */
public class AdGroupMapExample extends AbstractExample<AdGroupMapExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andNameIn(List<String> value)
        {
            return add("name in", value);
        }
    }
}
