/*
 * Builds LicenseRule query criteria through AbstractExample's add, one method per condition. Each
 * returns a Criteria, so both conditions can be chained.
 */
package com.obroren.dcm.domain.model.license;

import com.obroren.dcm.domain.mapper.AbstractExample;

/**
 * Criteria of a LicenseRule query (LicenseRuleMapper).
 */
public class LicenseRuleExample extends AbstractExample<LicenseRuleExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        /**
         * Needs a Short, so callers write andCategoryEqualTo((short) 2); passing 2 alone does not
         * compile.
         */
        public Criteria andCategoryEqualTo(Short value)
        {
            return add("category =", value);
        }

        public Criteria andEnableEqualTo(Short value)
        {
            return add("enable =", value);
        }
    }
}
