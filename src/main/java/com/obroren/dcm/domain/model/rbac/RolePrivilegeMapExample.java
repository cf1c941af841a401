/*
 * Builds query criteria for RolePrivilegeMap rows. The overridden factory supplies the nested
 * Criteria, whose methods each add one condition through the inherited add: an equality on
 * permission or on privilegeId, or an "in" test on roleId. Each method returns a Criteria, so
 * conditions can be chained.
 */
package com.obroren.dcm.domain.model.rbac;

import com.obroren.dcm.domain.mapper.AbstractExample;
import java.util.List;

/**
 * Criteria of a RolePrivilegeMap query (RolePrivilegeMapMapper).
 */
public class RolePrivilegeMapExample extends AbstractExample<RolePrivilegeMapExample.Criteria>
{
    @Override
    protected Criteria newCriteria()
    {
        return new Criteria();
    }

    public static class Criteria extends AbstractExample.Criteria<Criteria>
    {
        public Criteria andPermissionEqualTo(Short value)
        {
            return add("permission =", value);
        }

        public Criteria andPrivilegeIdEqualTo(Integer value)
        {
            return add("privilegeId =", value);
        }

        public Criteria andRoleIdIn(List<Integer> value)
        {
            return add("roleId in", value);
        }
    }
}
