/*
 * Builds query criteria for IslConnectionInfo through AbstractExample, whose add method receives a
 * field name with an operator and a value. Each method returns a Criteria, so conditions can be
 * chained.
 */
package com.obroren.dcm.domain.model.isl;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.List;
import java.util.UUID;

/**
 * Criteria of a IslConnectionInfo query (IslConnectionInfoMapper).
 */
public class IslConnectionInfoExample extends AbstractExample<IslConnectionInfoExample.Criteria>
{
    /**
     * Supplies the generic base class with instances of this file's Criteria, which carries the
     * field-specific methods below.
     */
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andSrcSwitchGuidEqualTo(UUID value)
        {
            return add("srcSwitchGuid =", value);
        }
            /**
             * The "in" conditions take a List of values of the field's type: for example, [12, 15]
             * matches connections from either source port.
             */
            public Criteria andSourceSwitchPortIdIn(List<Integer> value)
        {
            return add("sourceSwitchPortId in", value);
        }

        public Criteria andSrcSwitchIpAddressEqualTo(String value)
        {
            return add("srcSwitchIpAddress =", value);
        }

        public Criteria andSrcSwitchPortGuidEqualTo(UUID value)
        {
            return add("srcSwitchPortGuid =", value);
        }

        public Criteria andSrcSwitchPortGuidIn(List<UUID> value)
        {
            return add("srcSwitchPortGuid in", value);
        }

        public Criteria andTargetSwitchPortIdIn(List<Integer> value)
        {
            return add("targetSwitchPortId in", value);
        }

        public Criteria andTrunkIdEqualTo(Integer value)
        {
            return add("trunkId =", value);
        }
    }
}
