/*
 * Spring Data repository over the Ignite cache SystemPropertiesCache, holding
 * SystemPropertyWrapper entities by String key; it offers only the inherited operations and is
 * created lazily.
 */
package com.obroren.dcm.domain.repositories.fault;

import com.obroren.dcm.domain.model.event.SystemPropertyWrapper;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "SystemPropertiesCache")
public interface SystemPropertiesRepository extends IgniteRepository<SystemPropertyWrapper, String> {
}
