/*
 * Builds VirtualSwitch query conditions: newCriteria gives AbstractExample this Criteria, which
 * offers equality on coreSwitchId and on id, each passing the bean field name and "=" to the
 * inherited add.
 */
package com.obroren.dcm.domain.model.sw;

import com.obroren.dcm.domain.mapper.AbstractExample;

/**
 * Criteria of a VirtualSwitch query (VirtualSwitchMapper).
 */
public class VirtualSwitchExample extends AbstractExample<VirtualSwitchExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andCoreSwitchIdEqualTo(Integer value)
        {
            return add("coreSwitchId =", value);
        }

        public Criteria andIdEqualTo(Integer value)
        {
            return add("id =", value);
        }
    }
}
