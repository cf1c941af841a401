/*
 * Spring Data repository over the Ignite cache UserdefinedNetworkScopeCache, storing user-defined
 * network scopes under Integer keys, with derived finders by name, owning user and tags.
 */
package com.obroren.dcm.domain.repositories.networkscope;

import com.obroren.dcm.domain.model.dashboard.UserdefinedNetworkScope;

import java.util.List;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "UserdefinedNetworkScopeCache")
public interface UserdefinedNetworkScopeRepository extends IgniteRepository<UserdefinedNetworkScope, Integer> {

    /**
     * Derived query on the name field, declared to return a single scope rather than a list.
     */
    public UserdefinedNetworkScope findByName(String name);
    
    /**
     * Derived query listing every scope whose userId field equals the argument.
     */
    public List<UserdefinedNetworkScope> findByUserId(Integer UserId);
    
    /**
     * Derived query on the tags field.
     */
    public List<UserdefinedNetworkScope> findByTags(Object tags);
}
