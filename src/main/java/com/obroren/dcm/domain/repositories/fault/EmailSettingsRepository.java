/*
 * Spring Data repository over the Ignite cache EmailSettingsCache, holding EmailSetup entities by
 * Integer key; it adds nothing to the inherited operations and is created lazily.
 */
package com.obroren.dcm.domain.repositories.fault;

import com.obroren.dcm.domain.model.event.EmailSetup;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "EmailSettingsCache")
public interface EmailSettingsRepository extends IgniteRepository<EmailSetup, Integer> {

}
