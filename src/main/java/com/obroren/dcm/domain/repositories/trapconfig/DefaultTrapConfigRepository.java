/*
 * Spring Data repository for TrapConfigurationInfo entries in the Ignite cache
 * DefaultTrapConfigCache, keyed by String, offering only the inherited IgniteRepository
 * operations.
 */
package com.obroren.dcm.domain.repositories.trapconfig;

import com.obroren.dcm.domain.model.event.TrapConfigurationInfo;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "DefaultTrapConfigCache")
public interface DefaultTrapConfigRepository extends IgniteRepository<TrapConfigurationInfo, String> {


}
