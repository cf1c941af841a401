package com.obroren.dcm.domain.mapper.rbac;

import com.obroren.dcm.domain.model.rbac.User;
import com.obroren.dcm.domain.model.rbac.UserExample;
import java.util.List;

/**
 * Mapper of User rows, run by MapperConfig on the Ignite cache UserCache.
 */
public interface UserMapper
{
    /**
     * Read-only: User rows are fetched only by example.
     */
    List<User> selectByExample(UserExample example);
}
