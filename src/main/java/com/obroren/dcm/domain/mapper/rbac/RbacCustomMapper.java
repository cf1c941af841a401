/*
 * Declares the RBAC query that lists the state entries held for one user id.
 */
package com.obroren.dcm.domain.mapper.rbac;

import com.obroren.dcm.domain.model.rbac.UserStateMapKey;
import java.util.List;

/**
 * The RBAC's own queries (RbacCustomMapperImpl).
 */
public interface RbacCustomMapper
{
    List<UserStateMapKey> selectUserStatesByName(int userId);
}
