/*
 * Declares lookups of users in UserCache by integer id or by alias, plus a removal by user id that
 * runs as an SQL delete.
 */
package com.obroren.dcm.domain.repositories.rbac;

import com.obroren.dcm.domain.model.rbac.User;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.Query;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

/**
 * Repository interface for User database operations.
 *
 */
@Lazy
@RepositoryConfig(cacheName = "UserCache")
public interface UserRepository extends IgniteRepository<User, Integer> {
	User findById(Integer id);
	
	User findByUserAlias(String userAlias);
	
	/**
	 * Removes by matching the userId column, not through the cache key.
	 */
	@Query("delete from User WHERE userId = ?")
    void deleteByUserId(int userId);

}
