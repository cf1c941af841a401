/*
 * Builds the filter of a ScheduleEntry query, where each Criteria method adds one column condition
 * through the inherited add. newCriteria is the factory hook that returns this class's own
 * Criteria type.
 */
package com.obroren.dcm.domain.model.schedule;

import com.obroren.dcm.domain.mapper.AbstractExample;

/**
 * Criteria of a ScheduleEntry query (ScheduleEntryMapper).
 */
public class ScheduleEntryExample extends AbstractExample<ScheduleEntryExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        /**
         * Each method returns Criteria, so conditions chain, as in
         * andModuleEqualTo(m).andIdentityEqualTo(i).
         */
        public Criteria andIdentityEqualTo(String value)
        {
            return add("identity =", value);
        }

        public Criteria andModuleEqualTo(String value)
        {
            return add("module =", value);
        }

        public Criteria andScheduleEntryIdEqualTo(Integer value)
        {
            return add("scheduleEntryId =", value);
        }
    }
}
