/*
 * Stores user-to-role links in UserRoleCache under a composite key and finds them by user id or by
 * alias. Bulk removal by user or by role takes two steps: each default method first selects the
 * matching cache keys through SQL, then deletes those entries one at a time by key.
 */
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
    List<UserRoleInfo> findByUserId(Integer userId);

    List<UserRoleInfo> findByUserAlias(String userAlias);

    /**
     * Removes every role entry held by this user: the keys of its entries are selected, then removed.
     */
    default void deleteByUserId(int userId) {
        selectKeysByUserId(userId).forEach(this::delete);
    }

    /**
     * _key is Ignite's SQL column for the cache key, so the list holds UserRoleInfoKey values that
     * can be passed straight to delete.
     */
    @Query("SELECT _key FROM UserRoleInfo WHERE userId = ?")
    List<UserRoleInfoKey> selectKeysByUserId(int userId);

    default void deleteByRoleId(int roleId) {
        selectKeysByRoleId(roleId).forEach(this::delete);
    }

    @Query("SELECT _key FROM UserRoleInfo WHERE roleId = ?")
    List<UserRoleInfoKey> selectKeysByRoleId(int roleId);
}
