/*
 * Builds query criteria for UserRoleMapKey rows. The overridden factory supplies the nested
 * Criteria, whose methods add either a userId equality or a roleId-in condition through the
 * inherited add and return a Criteria for chaining.
 */
package com.obroren.dcm.domain.model.rbac;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.List;

/**
 * Criteria of a UserRoleMapKey query (UserRoleMapMapper).
 */
public class UserRoleMapExample extends AbstractExample<UserRoleMapExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andUserIdEqualTo(Integer value)
        {
            return add("userId =", value);
        }

        public Criteria andRoleIdIn(List<Integer> value)
        {
            return add("roleId in", value);
        }
    }
}
