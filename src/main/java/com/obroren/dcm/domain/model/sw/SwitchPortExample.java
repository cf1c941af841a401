/*
 * Builds SwitchPort query conditions: newCriteria gives AbstractExample this Criteria type. Each
 * method returns a Criteria, so calls can be written as a chain, such as
 * andIdIn(ids).andVirtualSwitchIdEqualTo(7).
 */
package com.obroren.dcm.domain.model.sw;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.List;

/**
 * Criteria of a SwitchPort query (SwitchPortMapper).
 */
public class SwitchPortExample extends AbstractExample<SwitchPortExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andIdIn(List<Integer> value)
        {
            // Both literals repeat SwitchPort field names, so renaming a field means updating
            // them.
            return add("id in", value);
        }

        public Criteria andVirtualSwitchIdEqualTo(Integer value)
        {
            return add("virtualSwitchId =", value);
        }
    }
}
