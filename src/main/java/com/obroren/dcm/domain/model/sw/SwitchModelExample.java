/*
 * Builds filter conditions for SwitchModel queries: newCriteria supplies this Criteria type to the
 * inherited AbstractExample.
 */
package com.obroren.dcm.domain.model.sw;

import com.obroren.dcm.domain.mapper.AbstractExample;

/**
 * Criteria of a SwitchModel query (SwitchModelMapper).
 */
public class SwitchModelExample extends AbstractExample<SwitchModelExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andChassisTypeEqualTo(Integer value)
        {
            // The literal repeats the SwitchModel field name chassisType, so renaming that field
            // needs this string changed too.
            return add("chassisType =", value);
        }
    }
}
