/*
 * Builds SwitchPortDetailsInventoryInfo query conditions: newCriteria hands the inherited
 * AbstractExample this Criteria, whose one method adds a membership condition on switchPortDbId.
 */
package com.obroren.dcm.domain.model.sw;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.List;

/**
 * Criteria of a SwitchPortDetailsInventoryInfo query (SwitchPortDetailsInventoryInfoMapper).
 */
public class SwitchPortDetailsInventoryInfoExample extends AbstractExample<SwitchPortDetailsInventoryInfoExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andSwitchPortDbIdIn(List<Integer> value)
        {
            // The literal repeats the bean field name, and the whole list is passed as a single
            // value.
            return add("switchPortDbId in", value);
        }
    }
}
