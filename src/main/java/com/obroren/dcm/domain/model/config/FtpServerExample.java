/*
 * Builds filter conditions for FtpServer queries: newCriteria hands the AbstractExample base this
 * class's own Criteria type, and each Criteria method adds one column comparison and returns the
 * Criteria so that further conditions can be chained.
 */
package com.obroren.dcm.domain.model.config;

import com.obroren.dcm.domain.mapper.AbstractExample;

/**
 * Criteria of a FtpServer query (FtpServerMapper).
 */
public class FtpServerExample extends AbstractExample<FtpServerExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andTypeEqualTo(Short value)
        {
            // The Short argument goes to add unchanged, with the text "type =" as its comparison.
            return add("type =", value);
        }

        public Criteria andUserIdEqualTo(Integer value)
        {
            return add("userId =", value);
        }
    }
}
