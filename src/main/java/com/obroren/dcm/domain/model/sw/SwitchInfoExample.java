/*
 * Builds SwitchInfo query criteria: each method adds one condition, a SwitchInfo field name with
 * an operator plus a value, through add and returns the Criteria, so calls chain. The column names
 * in these strings are SwitchInfo's field names.
 */
package com.obroren.dcm.domain.model.sw;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.List;
import java.util.UUID;

/**
 * Criteria of a SwitchInfo query (SwitchInfoMapper).
 */
public class SwitchInfoExample extends AbstractExample<SwitchInfoExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andFabricIdEqualTo(Integer value)
        {
            return add("fabricId =", value);
        }

        public Criteria andFabricIdIn(List<Integer> value)
        {
            return add("fabricId in", value);
        }

        /**
         * Equality on guid, one of the two indexed columns.
         */
        public Criteria andGuidEqualTo(UUID value)
        {
            return add("guid =", value);
        }

        public Criteria andIdEqualTo(Integer value)
        {
            return add("id =", value);
        }

        /**
         * Matches any of the listed managed element ids.
         */
        public Criteria andManagedElementIdIn(List<Integer> value)
        {
            return add("managedElementId in", value);
        }

        public Criteria andPhysicalSwitchIdEqualTo(Integer value)
        {
            return add("physicalSwitchId =", value);
        }

        /**
         * Adds the same "id =" condition as andIdEqualTo, so the two methods can be used
         * interchangeably.
         */
        public Criteria andSwitchIdEqualTo(Integer value)
        {
            return add("id =", value);
        }

        public Criteria andWwnEqualTo(String value)
        {
            return add("wwn =", value);
        }
            public Criteria andFabricGuidEqualTo(UUID value)
        {
            return add("fabricGuid =", value);
        }

        public Criteria andPhysicalSwitchGuidEqualTo(UUID value)
        {
            return add("physicalSwitchGuid =", value);
        }

        /**
         * Takes List<Short> because SwitchInfo.type is a Short; andTypeNotIn adds the negated
         * form, which leaves out the listed types.
         */
        public Criteria andTypeIn(List<Short> value)
        {
            return add("type in", value);
        }

        public Criteria andTypeNotIn(List<Short> value)
        {
            return add("type not in", value);
        }

        /**
         * Takes an Integer to match the monitored column, while andFabricManagedEqualTo takes a
         * Short for its column.
         */
        public Criteria andMonitoredEqualTo(Integer value)
        {
            return add("monitored =", value);
        }

        public Criteria andFabricManagedEqualTo(Short value)
        {
            return add("fabricManaged =", value);
        }
    }
}
