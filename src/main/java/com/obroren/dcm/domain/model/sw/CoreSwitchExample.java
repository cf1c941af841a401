/*
 * Builds the filter of a CoreSwitch query from chained Criteria calls, each passing a
 * column-and-operator string and its value to the inherited add.
 */
package com.obroren.dcm.domain.model.sw;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.List;

/**
 * Criteria of a CoreSwitch query (CoreSwitchMapper).
 */
public class CoreSwitchExample extends AbstractExample<CoreSwitchExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andIdEqualTo(Integer value)
        {
            return add("id =", value);
        }

        /**
         * Passes the whole list as the single value of the model in condition; andTypeNotIn does
         * the same for type not in.
         */
        public Criteria andModelIn(List<Short> value)
        {
            return add("model in", value);
        }

        public Criteria andTypeNotIn(List<Short> value)
        {
            return add("type not in", value);
        }

        public Criteria andWwnEqualTo(String value)
        {
            return add("wwn =", value);
        }
    }
}
