/*
 * Builds filter conditions for DashboardTemplatePreferences queries; newCriteria supplies this
 * Criteria subclass, whose methods each add an equality on one column.
 */
package com.obroren.dcm.domain.model.dashboard;

import com.obroren.dcm.domain.mapper.AbstractExample;

/**
 * Criteria of a DashboardTemplatePreferences query (DashboardTemplatePreferencesMapper).
 */
public class DashboardTemplatePreferencesExample extends AbstractExample<DashboardTemplatePreferencesExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        /**
         * Combined with andUserIdEqualTo, this narrows a query to one user's preferences for one
         * template.
         */
        public Criteria andTemplateIdEqualTo(Integer value)
        {
            return add("templateId =", value);
        }

        public Criteria andUserIdEqualTo(Integer value)
        {
            return add("userId =", value);
        }
    }
}
