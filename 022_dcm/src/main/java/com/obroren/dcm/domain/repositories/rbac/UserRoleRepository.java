package com.obroren.dcm.domain.repositories.rbac;

import com.obroren.dcm.domain.model.rbac.UserRoleInfo;
import com.obroren.dcm.domain.model.rbac.UserRoleInfoKey;

import java.util.List;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.Query;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

/**
 * Repository interface for UserRoleInfo database operations.
 *
 */
@Lazy
@RepositoryConfig(cacheName = "UserRoleCache")
public interface UserRoleRepository extends IgniteRepository<UserRoleInfo, UserRoleInfoKey> {
    /**
     * A user can hold several roles, so lookups by user return a list, empty when none match.
     */
    List<UserRoleInfo> findByUserId(Integer userId);

    List<UserRoleInfo> findByUserAlias(String userAlias);

    /**
     * Only the WHERE clause is given; the delete applies to every role entry held by this user.
     */
    @Query("userId = ?")
    void deleteByUserId(int userId);

    /**
     * Removes every user-role link that points at this role, across all users.
     */
    @Query("roleId = ?")
    void deleteByRoleId(int roleId);
}
