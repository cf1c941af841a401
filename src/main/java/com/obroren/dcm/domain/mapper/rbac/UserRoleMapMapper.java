package com.obroren.dcm.domain.mapper.rbac;

import com.obroren.dcm.domain.model.rbac.UserRoleMapExample;
import com.obroren.dcm.domain.model.rbac.UserRoleMapKey;
import java.util.List;

/**
 * Mapper of UserRoleMapKey rows, run by MapperConfig on the Ignite cache UserRoleMapCache.
 */
public interface UserRoleMapMapper
{
    /**
     * The rows are UserRoleMapKey objects, since there is no separate row class.
     */
    List<UserRoleMapKey> selectByExample(UserRoleMapExample example);
}
