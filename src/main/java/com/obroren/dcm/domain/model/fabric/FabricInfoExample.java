/*
 * Filter criteria for fabric-info queries by guid (one value or a list), id, or switch GUID. The
 * factory gives AbstractExample a fresh Criteria, and each method adds one condition and returns
 * it.
 */
package com.obroren.dcm.domain.model.fabric;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.List;
import java.util.UUID;

/**
 * Criteria of a FabricInfo query (FabricInfoMapper).
 */
public class FabricInfoExample extends AbstractExample<FabricInfoExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andGuidEqualTo(UUID value)
        {
            return add("guid =", value);
        }

        /**
         * The "in" form of the guid match; add receives the list of GUIDs unchanged.
         */
        public Criteria andGuidIn(List<UUID> value)
        {
            return add("guid in", value);
        }

        public Criteria andIdEqualTo(Integer value)
        {
            return add("id =", value);
        }

        public Criteria andSwitchGuidEqualTo(UUID value)
        {
            return add("switchGuid =", value);
        }
    }
}
