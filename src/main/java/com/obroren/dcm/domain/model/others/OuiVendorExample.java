/*
 * Builds OuiVendor query conditions: newCriteria hands the inherited example code a fresh Criteria
 * each time, and that Criteria offers one condition, equality on vendorCategory.
 */
package com.obroren.dcm.domain.model.others;

import com.obroren.dcm.domain.mapper.AbstractExample;

/**
 * Criteria of a OuiVendor query (OuiVendorMapper).
 */
public class OuiVendorExample extends AbstractExample<OuiVendorExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andVendorCategoryEqualTo(String value)
        {
            // Passes the column-and-operator text together with the value to the inherited add and
            // returns its result, so calls can chain.
            return add("vendorCategory =", value);
        }
    }
}
