/*
 * Builds query criteria for IslTrunkGroupMemberInfo by passing a field name with an operator and a
 * value to AbstractExample's add. Each method returns a Criteria for chaining.
 */
package com.obroren.dcm.domain.model.isl;

import com.obroren.dcm.domain.mapper.AbstractExample;

/**
 * Criteria of a IslTrunkGroupMemberInfo query (IslTrunkGroupMemberInfoMapper).
 */
public class IslTrunkGroupMemberInfoExample extends AbstractExample<IslTrunkGroupMemberInfoExample.Criteria>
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

        public Criteria andTypeEqualTo(String value)
        {
            return add("type =", value);
        }

        public Criteria andVirtualSwitchIdEqualTo(Integer value)
        {
            return add("virtualSwitchId =", value);
        }

        /**
         * Takes a Short, so a literal must be cast, as in andMasterUserPortEqualTo((short) 1); a
         * plain 1 does not compile.
         */
        public Criteria andMasterUserPortEqualTo(Short value)
        {
            return add("masterUserPort =", value);
        }
    }
}
