/*
 * Spring Data repository over the Ignite cache "NetworkScopeCache", holding NetworkScopeEntity
 * values under NetworkScopeCacheKey. It declares no methods and relies on inherited operations.
 */
package com.obroren.dcm.domain.repositories.networkscope;

import com.obroren.dcm.common.keys.NetworkScopeCacheKey;
import com.obroren.dcm.common.model.networkscope.NetworkScopeEntity;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName="NetworkScopeCache")
public interface NetworkScopeCache extends IgniteRepository<NetworkScopeCacheKey, NetworkScopeEntity>{

}
