/*
 * Spring Data repository for TrapConfiguration entries in the Ignite cache CustomTrapConfigCache,
 * keyed by TrapConfigurationKey; it adds no methods beyond those IgniteRepository provides.
 */
package com.obroren.dcm.domain.repositories.trapconfig;

import com.obroren.dcm.domain.model.event.TrapConfiguration;
import com.obroren.dcm.domain.model.event.TrapConfigurationKey;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "CustomTrapConfigCache")
public interface CustomTrapConfigRepository extends IgniteRepository<TrapConfiguration, TrapConfigurationKey> {

}
