/*
 * Builds query criteria for User rows. The overridden factory supplies the nested Criteria, whose
 * single method adds a "userAlias =" equality condition through the inherited add.
 */
package com.obroren.dcm.domain.model.rbac;

import com.obroren.dcm.domain.mapper.AbstractExample;

/**
 * Criteria of a User query (UserMapper).
 */
public class UserExample extends AbstractExample<UserExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andUserAliasEqualTo(String value)
        {
            return add("userAlias =", value);
        }
    }
}
