package com.obroren.dcm.domain.mapper.rbac;

import com.obroren.dcm.domain.model.rbac.RolePrivilegeMap;
import com.obroren.dcm.domain.model.rbac.RolePrivilegeMapExample;
import java.util.List;

/**
 * Mapper of RolePrivilegeMap rows, run by MapperConfig on the Ignite cache RolePrivilegeMapCache.
 */
public interface RolePrivilegeMapMapper
{
    /**
     * Read-only: RolePrivilegeMap rows are fetched only by example.
     */
    List<RolePrivilegeMap> selectByExample(RolePrivilegeMapExample example);
}
