/*
 * Builds query criteria for SystemProperty rows. The overridden factory supplies the nested
 * Criteria, whose methods each add one condition on the name field through the inherited add. Each
 * returns a Criteria, so conditions can be chained.
 */
package com.obroren.dcm.domain.model.others;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.List;

/**
 * Criteria of a SystemProperty query (SystemPropertyMapper).
 */
public class SystemPropertyExample extends AbstractExample<SystemPropertyExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andNameEqualTo(String value)
        {
            return add("name =", value);
        }

        public Criteria andNameIn(List<String> value)
        {
            return add("name in", value);
        }

        /**
         * The value goes to add as given, and no wildcards are added here.
         */
        public Criteria andNameLike(String value)
        {
            return add("name like", value);
        }
    }
}
