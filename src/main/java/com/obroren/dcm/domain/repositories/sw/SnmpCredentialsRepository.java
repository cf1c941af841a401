/*
 * Spring Data repository over the Ignite cache SnmpCredentialsCache, keyed by Integer, whose one
 * derived query looks up credentials by the virtualSwitchId field.
 */
package com.obroren.dcm.domain.repositories.sw;

import com.obroren.dcm.domain.model.sw.SnmpCredentials;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@RepositoryConfig(cacheName = "SnmpCredentialsCache")
@Lazy
public interface SnmpCredentialsRepository extends IgniteRepository<SnmpCredentials, Integer> {

	public SnmpCredentials findByVirtualSwitchId(Integer virtualSwitchId);
}
