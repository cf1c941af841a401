/*
 * Spring Data repository over the Ignite cache UserdefinedNetworkScopeMembershipCache, keyed by
 * Integer, holding membership records of user-defined network scopes.
 */
package com.obroren.dcm.domain.repositories.networkscope;

import com.obroren.dcm.domain.model.dashboard.UserdefinedNetworkScopeMembership;

import java.util.List;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "UserdefinedNetworkScopeMembershipCache")
public interface UserdefinedNetworkScopeMembershipRepository extends IgniteRepository<UserdefinedNetworkScopeMembership, Integer> {

    /**
     * Derived query returning every membership whose scopeId equals the argument.
     */
    public List<UserdefinedNetworkScopeMembership> findByScopeId(Integer scopeId);

}
