/*
 * Spring Data repository over the Ignite cache UserAorCache, keyed by UserAorInfoKey.
 * RbacCustomRepositoryImpl uses it to read a user's AOR ids and assigned fabric ids and GUIDs.
 */
package com.obroren.dcm.domain.repositories.rbac;

import com.obroren.dcm.domain.model.rbac.UserAorInfo;
import com.obroren.dcm.domain.model.rbac.UserAorInfoKey;

import java.util.List;
import java.util.UUID;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.Query;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "UserAorCache")
public interface UserAorRepository extends IgniteRepository<UserAorInfo, UserAorInfoKey> {
    List<UserAorInfo> findByUserId(Integer userId);

    List<UserAorInfo> findByUserAlias(String userAlias);

    /**
     * Each select filters out null columns, so a row with no fabric never adds a null fabric id or
     * GUID.
     */
    @Query("SELECT fabricId FROM UserAorInfo WHERE userId = ? and fabricId is not null")
    List<Integer> selectFabricId(int userId);

    @Query("SELECT fabricGuid FROM UserAorInfo WHERE userId = ? and fabricGuid is not null")
    List<UUID> selectFabricGuid(int userId);

    @Query("SELECT aorId FROM UserAorInfo WHERE userId = ? and aorId is not null")
    List<Integer> selectAorId(int userId);
}
