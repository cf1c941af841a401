/*
 * Ignite-backed Spring Data repository for AchDeviceKey entries in AchDeviceKeyCache, keyed by
 * Integer; findByCoreSwitchId is derived from its method name.
 */
package com.obroren.dcm.domain.repositories.ach;

import com.obroren.dcm.domain.model.ach.AchDeviceKey;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "AchDeviceKeyCache")
public interface AchDeviceKeyRepository extends IgniteRepository<AchDeviceKey, Integer> {
    AchDeviceKey findByCoreSwitchId(Integer coreSwitchId);

}
